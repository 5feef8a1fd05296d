/*
 * Carries one user's session state as a Serializable bean: an authentication flag, a session id,
 * user and organisation ids in several forms, tpd and proxy identities, names, a locale and a
 * timeout. Every accessor stores or returns its field unchanged, with no checks and no derived
 * values. Many fields are public as well as having accessors, so code may assign them directly. A
 * few public fields have no accessors at all.
 */
package com.fennorio.collab.installedclient.persistence.transfer;

import com.fennorio.i18n.domain.LocaleVO;

import java.io.Serializable;
import java.util.Date;

/**
 * Serialization uses the serial version the JVM computes from the class shape. Changing its fields
 * or non-private methods changes that version, and instances serialized before the change no
 * longer read back.
 */
public class AsiteNavigatorUSP implements Serializable {


	/**
	 * Read through getIsUserAuthenticated and written through setIsUserAuthenticated rather than
	 * the usual isX names; false until set.
	 */
	private boolean isUserAuthenticated;
    private String aSessionId;

    /**
     * Public with no accessors, so it is only set and read directly; null until assigned.
     */
    public String errorMessage;
    /**
     * Wrapper type, so unlike the int fields it is null until set rather than 0.
     */
    private Integer userID;
    private String hashedUserID; // hashed/encrypted user id
    private Integer orgID;
    public String tpdOrgID;
    public String tpdUserID;
    public String tpdUserName;
    public String tpdOrgName;
    private String huserId;
    private String horgId;
    private Integer proxyUserID;

    private Integer proxyOrgID;
    public String proxyUserName;
    public String proxyOrgName;
    /**
     * String forms kept apart from the Integer proxyUserID and proxyOrgID. No method touches them,
     * so nothing keeps the two forms in step.
     */
    public String proxy_user_id;
    public String proxy_org_id;
    public Integer userTypeId;
    /**
     * May be null, and getProxyUserWorking returns the Boolean itself, so unboxing it into a
     * boolean throws NullPointerException when unset.
     */
    public Boolean isProxyUserWorking;
    /**
     * Shares its name with the isContinuePressed() method, which Java allows because fields and
     * methods have separate namespaces; the explicit false equals the default.
     */
    public boolean isContinuePressed = false;
    public int userSubscriptionId;
    private String userFirstName;
    private String screenName;
    private int sessionTimeoutDuration;
    /**
     * The setter keeps the caller's Date object and the getter hands it back, so changing that
     * object elsewhere alters this bean's value.
     */
    private Date userCurrentDate;
    public LocaleVO localeVO;

    /**
     * Read through getSecondaryAuth rather than isSecondaryAuth; false until set.
     */
    private boolean secondaryAuth;



    public boolean isContinuePressed() {
        return isContinuePressed;
    }

    public void setContinuePressed(boolean continuePressed) {
        isContinuePressed = continuePressed;
    }

    public Integer getProxyUserID() {
        return proxyUserID;
    }

    public void setProxyUserID(Integer proxyUserID) {
        this.proxyUserID = proxyUserID;
    }

    public Integer getProxyOrgID() {
        return proxyOrgID;
    }

    public void setProxyOrgID(Integer proxyOrgID) {
        this.proxyOrgID = proxyOrgID;
    }


    public Integer getUserTypeId() {
        return userTypeId;
    }

    public void setUserTypeId(Integer userTypeId) {
        this.userTypeId = userTypeId;
    }

    public Boolean getProxyUserWorking() {
        return isProxyUserWorking;
    }

    public void setProxyUserWorking(Boolean proxyUserWorking) {
        isProxyUserWorking = proxyUserWorking;
    }

    public String getProxyUserName() {
        return proxyUserName;
    }

    public void setProxyUserName(String proxyUserName) {
        this.proxyUserName = proxyUserName;
    }

    public String getProxyOrgName() {
        return proxyOrgName;
    }

    public void setProxyOrgName(String proxyOrgName) {
        this.proxyOrgName = proxyOrgName;
    }

    public void setUserID(Integer userID) {
        this.userID = userID;
    }
    public Integer getUserID() {
        return userID;
    }
    public void setOrgID(Integer orgID) {
        this.orgID = orgID;
    }
    public Integer getOrgID() {
        return orgID;
    }
    public void setTpdOrgID(String tpdOrgID) {
        this.tpdOrgID = tpdOrgID;
    }

    public String getTpdOrgID() {
        return tpdOrgID;
    }

    public void setTpdUserID(String tpdUserID) {
        this.tpdUserID = tpdUserID;
    }

    public String getTpdUserID() {
        return tpdUserID;
    }

    public void setTpdOrgName(String tpdOrgName) {
        this.tpdOrgName = tpdOrgName;
    }

    public String getTpdOrgName() {
        return tpdOrgName;
    }

    public void setTpdUserName(String tpdUserName) {
        this.tpdUserName = tpdUserName;
    }

    public String getTpdUserName() {
        return tpdUserName;
    }

    public void setIsUserAuthenticated(boolean isUserAuthenticated) {
        this.isUserAuthenticated = isUserAuthenticated;
    }
    public boolean getIsUserAuthenticated() {
        return isUserAuthenticated;
    }

    public void setASessionId(String aSessionId) {
        this.aSessionId = aSessionId;
    }

    public String getASessionId() {
        return aSessionId;
    }
    public int getUserSubscriptionId() {
        return userSubscriptionId;
    }
    public void setUserSubscriptionId(int userSubscriptionId) {
        this.userSubscriptionId = userSubscriptionId;
    }
    public String getUserFirstName() {
        return userFirstName;
    }

    public void setUserFirstName(String userFirstName) {
        this.userFirstName = userFirstName;
    }

    public String getScreenName() {
        return screenName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public String getHuserId() {
        return huserId;
    }

    public void setHuserId(String huserId) {
        this.huserId = huserId;
    }

    public String getHorgId() {
        return horgId;
    }

    public void setHorgId(String horgId) {
        this.horgId = horgId;
    }

    public String getHashedUserID() {
        return hashedUserID;
    }

    public void setHashedUserID(String hashedUserID) {
        this.hashedUserID = hashedUserID;
    }
    public int getSessionTimeoutDuration() {
        return sessionTimeoutDuration;
    }

    public void setSessionTimeoutDuration(int sessionTimeoutDuration) {
        this.sessionTimeoutDuration = sessionTimeoutDuration;
    }

    public LocaleVO getLocaleVO() {
        return localeVO;
    }

    public void setLocaleVO(LocaleVO localeVO) {
        this.localeVO = localeVO;
    }
    public Date getUserCurrentDate() {
        return userCurrentDate;
    }

    public void setUserCurrentDate(Date userCurrentDate) {
        this.userCurrentDate = userCurrentDate;
    }

    public void setSecondaryAuth(boolean secondaryAuth){
        this.secondaryAuth = secondaryAuth;
    }

    public boolean getSecondaryAuth(){
        return secondaryAuth;
    }

}

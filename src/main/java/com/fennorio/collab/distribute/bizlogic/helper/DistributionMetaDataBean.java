/*
 * Bundles the settings of one distribution request into a serializable bean: commit and
 * distribution types, module and parent module IDs, project, branding and folder IDs, the
 * distributed document list, the client commit target and several flags. Each field is private and
 * is read and written only through its own getter and setter, which store and return values as
 * given, with no checks. Some fields start with defaults, so on a fresh bean those flags read
 * false and those IDs read -1 instead of null.
 */
package com.fennorio.collab.distribute.bizlogic.helper;

import java.io.Serializable;
import java.util.Collection;

public class DistributionMetaDataBean implements Serializable {
    private Integer commitType;

    private Integer distributionType;

    private Integer parentModuleID;

    //Include Module ID of Document Create Form
    private Integer moduleID;

    //Include Associated Module ID of Document Create Form
    private Integer associatedModuleID;

    private String msgType;

    private String msgNum;

    /**
     * Raw Collection, so the compiler does not fix its element type and users must cast what they
     * take out.
     */
    private Collection documentDistributionVOList;

    /**
     * new Boolean(false) makes a separate instance, so code testing these flags should use
     * booleanValue or equals rather than == against Boolean.FALSE.
     */
    private Boolean checkFolderUserAccess = new Boolean(false);

    private String clientCommitURL;

    private String clientCommitFrame;

    /**
     * isNewComment has no default, so getIsNewComment returns null until it is set, and unboxing
     * it then throws NullPointerException.
     */
    private Boolean isNewComment;

    private String clientAction;
    
    private Boolean isFolderfromDrawingVO = new Boolean(false);
    
    private Boolean isLink = new Boolean(false);

    /**
     * Unlike the other Boolean defaults, this one holds the shared Boolean.FALSE constant.
     */
    private Boolean isFromLinking = Boolean.FALSE;
    /**
     * -1 is the default for projectID, brandingID and folderID until a setter replaces it.
     */
    private Integer projectID = new Integer(-1);

    private Integer brandingID = new Integer(-1);

    private Integer folderID= new Integer(-1);

    private Boolean is_placeholder = new Boolean(false);

    private Integer distributerProxyUserID;

    private Integer distributerUserTypeId;
    
    /**
     * A primitive boolean, so it defaults to false and can never be null.
     */
    private boolean pendingDestributionAction;
    
    private Integer caller;
    
    private String userWorkspacePrivileges;
    
    private String comingFrom;
    
    public String getComingFrom() {
		return comingFrom;
	}

	public void setComingFrom(String comingFrom) {
		this.comingFrom = comingFrom;
	}

	public Integer getDistributerProxyUserID() {
		return distributerProxyUserID;
	}

	public void setDistributerProxyUserID(Integer distributerProxyUserID) {
		this.distributerProxyUserID = distributerProxyUserID;
	}

	public Integer getDistributerUserTypeId() {
		return distributerUserTypeId;
	}

	public void setDistributerUserTypeId(Integer distributerUserTypeId) {
		this.distributerUserTypeId = distributerUserTypeId;
	}

	public Boolean getIsNewComment() {
        return isNewComment;
    }

    public void setIsNewComment(Boolean isNewComment) {
        this.isNewComment = isNewComment;
    }

    public String getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(String msgNum) {
        this.msgNum = msgNum;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public Boolean getCheckFolderUserAccess() {
        return checkFolderUserAccess;
    }

    public void setCheckFolderUserAccess(Boolean checkFolderUserAccess) {
        this.checkFolderUserAccess = checkFolderUserAccess;
    }

    /**
     * Returns the stored collection itself, so changes a caller makes to it also show in this
     * bean.
     */
    public Collection getDocumentDistributionVOList() {
        return documentDistributionVOList;
    }

    public void setDocumentDistributionVOList(
            Collection documentDistributionVOList) {
        this.documentDistributionVOList = documentDistributionVOList;
    }

    public String getClientAction() {
        return clientAction;
    }

    public void setClientAction(String clientAction) {
        this.clientAction = clientAction;
    }

    public void setAssociatedModuleID(Integer associatedModuleID) {
        this.associatedModuleID = associatedModuleID;
    }

    public Integer getAssociatedModuleID() {
        return associatedModuleID;
    }

    public void setModuleID(Integer moduleID) {
        this.moduleID = moduleID;
    }

    public Integer getModuleID() {
        return moduleID;
    }

    public Integer getCommitType() {
        return commitType;
    }

    public void setCommitType(Integer commitType) {
        this.commitType = commitType;
    }

    public Integer getDistributionType() {
        return distributionType;
    }

    public void setDistributionType(Integer distributionType) {
        this.distributionType = distributionType;
    }

    public Integer getParentModuleID() {
        return parentModuleID;
    }

    public void setParentModuleID(Integer parentModuleID) {
        this.parentModuleID = parentModuleID;
    }

    public String getClientCommitURL() {
        return clientCommitURL;
    }

    public void setClientCommitURL(String clientCommitURL) {
        this.clientCommitURL = clientCommitURL;
    }

    public String getClientCommitFrame() {
        return clientCommitFrame;
    }

    public void setClientCommitFrame(String clientCommitFrame) {
        this.clientCommitFrame = clientCommitFrame;
    }

    public Boolean getIsFolderfromDrawingVO() {
        return isFolderfromDrawingVO;
    }

    public void setIsFolderfromDrawingVO(Boolean isFolderfromDrawingVO) {
        this.isFolderfromDrawingVO = isFolderfromDrawingVO;
    }

    /**
     * The getter and setter drop the is prefix that the field isFromLinking carries.
     */
    public Boolean getFromLinking() {
        return isFromLinking;
    }

    public void setFromLinking(Boolean fromLinking) {
        isFromLinking = fromLinking;
    }

    public Boolean getIsLink() {
        return isLink;
    }

    public void setIsLink(Boolean isLink) {
        this.isLink = isLink;
    }

    /**
     * Returns -1 unless set, and null if setProjectID was given null.
     */
    public Integer getProjectID() {
        return projectID;
    }

    public void setProjectID(Integer projectID) {
        this.projectID = projectID;
    }

    public Integer getBrandingID() {
        return brandingID;
    }

    public void setBrandingID(Integer brandingID) {
        this.brandingID = brandingID;
    }

    public Integer getFolderID() {
        return folderID;
    }

    public void setFolderID(Integer folderID) {
        this.folderID = folderID;
    }

    /**
     * Reads the is_placeholder field, which is false by default.
     */
    public Boolean getIsPlaceHolder() {
        return is_placeholder;
    }

    /**
     * Any value, including null, replaces the false default.
     */
    public void setIsPlaceHolder(Boolean is_place_holder) {
        this.is_placeholder = is_place_holder;
    }

	public Integer getCaller() {
		return caller;
	}

	public void setCaller(Integer caller) {
		this.caller = caller;
	}

	public boolean isPendingDestributionAction() {
		return pendingDestributionAction;
	}

	/**
	 * Takes a primitive, so unlike the Boolean flags this one cannot be cleared to null.
	 */
	public void setPendingDestributionAction(boolean pendingDestributionAction) {
		this.pendingDestributionAction = pendingDestributionAction;
	}

	public String getUserWorkspacePrivileges() {
		return userWorkspacePrivileges;
	}

	public void setUserWorkspacePrivileges(String userWorkspacePrivileges) {
		this.userWorkspacePrivileges = userWorkspacePrivileges;
	}
    
    
}

/*
 * Holds three login-session values behind plain getters and setters: an int email code, an
 * overridden time string and an already-logged-in flag. Until set, they keep their defaults of 0,
 * null and false.
 */
package com.fennorio.collab.installedclient.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

public class ANLoginSessionVO extends BaseVO
{

    public int getEmailCode()
    {
        return emailCode;
    }

    public void setEmailCode(int emailCode)
    {
        this.emailCode = emailCode;
    }

    private int emailCode;


    public String getOverriddenTime()
    {
        return overriddenTime;
    }

    public void setOverriddenTime(String overriddenTime)
    {
        this.overriddenTime = overriddenTime;
    }

    public boolean isAlreadyLoggedIn()
    {
        return isAlreadyLoggedIn;
    }

    public void setAlreadyLoggedIn(boolean alreadyLoggedIn)
    {
        isAlreadyLoggedIn = alreadyLoggedIn;
    }

    private String overriddenTime;
    private boolean isAlreadyLoggedIn;


}

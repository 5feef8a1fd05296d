/*
 * Holds revision ids, file details and a parent revision id as public wrapper and String fields,
 * all null until assigned.
 */
package com.fennorio.collab.installedclient.persistence.transfer;

import java.io.Serializable;

public class ICRevisionVO implements Serializable
{

    public Integer revision_id;
    public String hRevision_id;

    public String filetype;
    public Integer doc_id;

    public String filename;

    public String sys_location;

    public Integer parent_revision_id;

}

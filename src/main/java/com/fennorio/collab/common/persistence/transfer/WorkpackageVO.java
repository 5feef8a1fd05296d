/*
 * Carries one work package record in public fields; equals returns true only when documentId and
 * the five object fields code, description, workpackageID, wp_group_id and isActive all match.
 */
package com.fennorio.collab.common.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.io.Serializable;

/**
 * This VO class is to reference Workpackage - Records
 */
public class WorkpackageVO  extends BaseVO implements Serializable {

	public  Integer workpackageID;
	public  String code;
	public  String description;
	public  Boolean isActive;
	public  Integer wp_group_id;
    /**
     * documentId is a primitive int, so it defaults to 0, is never null and is compared with !=
     * rather than equals.
     */
    public int documentId;

    public WorkpackageVO(){
    	

    }

    public boolean equals(Object object){
   	 if(this==object)
   		 return true;
   	 
   	 if(!(object instanceof WorkpackageVO))
   		 return false;
   	 
   	 WorkpackageVO that = (WorkpackageVO)object;
   	 
   	 if(this.documentId!=that.documentId)
   		 return false;
   	 
   	 if(this.code != null ? !this.code.equals(that.code) : that.code!=null)
   		 return false;
   	 
   	 if(this.description != null ? !this.description.equals(that.description) : that.description != null)
   		 return false;
   	 
   	 if(this.workpackageID != null ? !this.workpackageID.equals(that.workpackageID) : that.workpackageID != null)
   		 return false;
   	 
   	 if(this.wp_group_id!= null ? !this.wp_group_id.equals(that.wp_group_id) : that.wp_group_id!= null)
   		 return false;
   	 
   	 // For isActive a null and Boolean.FALSE differ, so an unset flag does not match an explicit
   	 // false.
   	 if(this.isActive!= null ? !this.isActive.equals(that.isActive) : that.isActive!= null)
   		 return false;
   	 return true;
   	 
    }
    
}

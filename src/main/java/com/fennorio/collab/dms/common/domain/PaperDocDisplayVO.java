/*
 * Bundles option lists (drawing series, purposes of issue, statuses, paper sizes and document
 * refs) and one publish-revision flag, all private behind get/set pairs. The lists are raw
 * ArrayLists stored by reference, so a caller that changes a list after setting it also changes
 * what later getters return.
 */
package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

public class PaperDocDisplayVO extends BaseVO
{
	
	/**
	 * Every list stays null until its setter runs, so a getter may return null.
	 */
	private ArrayList drawingSerieses;
	

	private ArrayList purposeOfIssues;
	

	private ArrayList statuses;
	
	
	private ArrayList paperSizes;
	
	private boolean publishRevPref;
	
	private ArrayList docRefs;
	
	
	
	public ArrayList getDocRefs() 
	{
		return docRefs;
	}

	public void setDocRefs(ArrayList docRefs) 
	{
		this.docRefs = docRefs;
	}
	
	
	public ArrayList getPurposeOfIssues() 
	{
		return purposeOfIssues;
	}

	public void setPurposeOfIssues(ArrayList purposeOfIssues) 
	{
		this.purposeOfIssues = purposeOfIssues;
	}

	public ArrayList getStatuses() 
	{
		return statuses;
	}

	public void setStatuses(ArrayList statuses) 
	{
		this.statuses = statuses;
	}


	public ArrayList getDrawingSerieses() 
	{
		return drawingSerieses;
	}

	public void setDrawingSerieses(ArrayList drawingSerieses) 
	{
		this.drawingSerieses = drawingSerieses;
	}

	public ArrayList getPaperSizes() 
	{
		return paperSizes;
	}

	public void setPaperSizes(ArrayList paperSizes) 
	{
		this.paperSizes = paperSizes;
	}
	
	public boolean getPublishRevPref()
	{
		return publishRevPref;
	}
	
	public void setPublishRevPref(boolean publishRevPref)
	{
		this.publishRevPref = publishRevPref;
	}
	
}

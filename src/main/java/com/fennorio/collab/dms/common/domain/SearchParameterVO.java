package com.fennorio.collab.dms.common.domain;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

/**
 * Holds the search form choices and the option lists offered for them. All are public fields with
 * no accessors or checks.
 */
public class SearchParameterVO extends BaseVO {

	/**
	 * Free text, and no set of allowed values is enforced here.
	 */
	public String searchType;
	/**
	 * <P>ArrayList of publishers
	 */
	public ArrayList publishers;

	/**
	 * <P>ArrayList of action assigners
	 */
	public ArrayList actionAssigners;

	/**
	 * <P>ArrayList of recepients
	 */
	public ArrayList recepients;

	/**
	 * <P>ArrayList of all possible actions
	 */
	public ArrayList actionStatus;

	/**
	 * <P>ArrayList of all work packages
	 */
	public ArrayList workPackages;

	/**
	 * <P>ArrayList of all drawing series
	 */
	public ArrayList drawingSeries;

	/**
	 * <P>ArrayList of all the document statuses
	 */
	public ArrayList documentStatus;

	/**
	 * <P>ArrayList of all the recepient actions
	 */
	public ArrayList recepientAction;

	/**
	 * <P>ArrayList of all the viewed by a recepient
	 */
	public ArrayList viewedByRecepient;

	/**
	 * The lists in this class are raw. Element types are not declared, so readers must cast, and a
	 * wrong element fails only at that cast.
	 */
	public ArrayList purposeOfIssue;

	/**
	 * Primitive ints such as this one, user_id, latestIssue and is_placeholder default to 0 when
	 * unset. The Integer ids can stay null, so a missing selection differs from 0. An unset
	 * is_placeholder reads as 0, the default mode in its comment.
	 */
	public int folder_id;
	public int project_id;
	/**
	 * <P>Hold the file name entered by user. (For 'File Property' tab)
	 */
	public String filename;

	/**
	 * <P>Hold the description entered by user. (For 'File Property' tab)
	 */
	public String description;

	/**
	 * <P>Hold the id of user selected in 'Publisher' field.
	 * (For 'File Property' tab)
	 */
	public Integer publisherUserId;

	/**
	 * <P>Hold the id of the organization of user selected in 'Publisher' field.
	 * (For 'File Property' tab)
	 */
	public Integer publisherOrgId;

	/**
	 * <P> Hold the id of user selected in 'Action Assigned By' field.
	 * (For 'Action' tab)
	 */
	public Integer actionAssignerUserId;

	/**
	 * <P> Hold the id of organization of user selected in 'Action Assigned By' field.
	 * (For 'Action' tab)
	 */
	public Integer actionAssignerOrgId;

	/**
	 * <P> Hold the id of user selected in 'Recipient' field.
	 * (For 'Action' tab)
	 */
	public Integer recipientUserId;

	/**
	 * <P> Hold the id of organization of user selected in 'Recipient' field.
	 * (For 'Action' tab)
	 */
	public Integer recipientOrgId;

	/**
	 * <P> Hold the id of selected in 'Action Status' field.
	 */
	public Integer recipientActionId;

	/**
	 * <P>Hold the selected option in 'Action Status' field. (For 'Action' tab)
	 */
	public String selectedActionStatus;

	/**
	 * <P>Hold the selected option in 'Viewed' field. (For 'Action' tab)
	 */
	public String viewed;

	/**
	 * Hold the selected work packages in 'Work Package' field. (For 'Project Property' tab)
	 */
	public String[] workpackages;

	/**
	 * <P> Hold the id of drawing series selected in 'Drawing Series' field. (For 'Project Property' tab)
	 */
	public Integer drawingSeriesId;

	/**
	 * <P> Hold the id of document status selected in 'Status' field. (For 'Project Property' tab)
	 */
	public Integer documentStatusId;

	/**
	 * <P> Contain the date entered in 'Issue Date Greater Than' (As string) field. (For 'Project Property' tab)
	 */
	public String issueDateGreaterThan;

	/**
	 * <P> Contain the date entered in 'Issue Date Less Than' (As string) field. (For 'Project Property' tab)
	 */
	public String issueDateLessThan;

	/**
	 * <P> Contain the value selected in 'Latest Issue' field. (For 'Project Property' tab)
	 */
	public int latestIssue;

	/**
	 * <P> Contain the value of 'Include Inactive Documents' checkbox. (For 'Project Property' tab)
	 */
	public boolean incInactiveDocs;

	/**
	 * <P> Contain the value of 'Include Subfolders' checkbox. (For 'Project Property' tab)
	 */
	public boolean incSubfolders;

	/**
	 * <P> Contain the value of 'Include Link' checkbox. (For 'Project Property' tab)
	 */
	public boolean incLink;

	/**
	 * <P> Contain the value of user_id
	 */
	public int user_id;

	/**
	 * <P> Contain the value selected in 'Purpose of Issue' field. (For 'Project Property' tab)
	 */
	public Integer purposeOfIssueId;

	/**
	 * <P> Contain the document reference entered by the user. (For 'Project Property' tab)
	 */
	public String doc_ref;

	/**
	 * <P>it is value of is_placeholder
	 * 0. By default (Simple Document + Place Holder Document)
	 * 1. only placeholder document
	 */
	public int is_placeholder;

	//Variable for Function Recipient available in all reports
	public int recipient_user_id;

	/**
	 * <P> Contain the value of all active users
	 */
	public ArrayList activeUsers;

	/**
	 * <P> Contain the value of all inactive users
	 */
	public ArrayList inactiveUsers;

	/**
	 * The form lists, like the user lists above, are raw and stay null until assigned.
	 */
	public ArrayList activeForms;

	public ArrayList inactiveForms;
	/**
	 * Raw list, and nothing here ties its entries to publishers or publisherOrgId.
	 */
	public ArrayList publishingOrgs;

}

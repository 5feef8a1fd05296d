/*
 * Adds four collections to what PaperDocDisplayVO already carries, each stored and returned
 * through a plain getter and setter pair that neither copies nor checks its argument.
 */
package com.fennorio.collab.dms.common.domain;

import java.util.ArrayList;
import java.util.HashMap;

public class PublishDocDisplayVO extends PaperDocDisplayVO {
    /**
     * Raw ArrayList with no element type, so anything read back must be cast by the caller.
     */
    private ArrayList placeHoldersWithNoForPublishing;
    private ArrayList emptyPlaceHolders;
    /**
     * The explicit null here matches the default the other two fields already get, so every
     * collection stays null until its setter runs.
     */
    private ArrayList customAttributeList = null;
    private HashMap compoundAttributeMap = null;
	public ArrayList getPlaceHoldersWithNoForPublishing() {
		return placeHoldersWithNoForPublishing;
	}
	public void setPlaceHoldersWithNoForPublishing(
			ArrayList placeHoldersWithNoForPublishing) {
		this.placeHoldersWithNoForPublishing = placeHoldersWithNoForPublishing;
	}
	public ArrayList getEmptyPlaceHolders() {
		return emptyPlaceHolders;
	}
	public void setEmptyPlaceHolders(ArrayList emptyPlaceHolders) {
		this.emptyPlaceHolders = emptyPlaceHolders;
	}
	public ArrayList getCustomAttributeList() {
		return customAttributeList;
	}
	public void setCustomAttributeList(ArrayList customAttributeList) {
		this.customAttributeList = customAttributeList;
	}
	/**
	 * @return the compoundAttributeMap
	 */
	public HashMap getCompoundAttributeMap() {
		return compoundAttributeMap;
	}
	/**
	 * @param compoundAttributeMap the compoundAttributeMap to set
	 */
	public void setCompoundAttributeMap(
			HashMap compoundAttributeMap) {
		this.compoundAttributeMap = compoundAttributeMap;
	}


}

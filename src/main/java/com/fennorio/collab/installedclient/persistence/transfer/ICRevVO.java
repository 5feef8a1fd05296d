/*
 * Holds one record as private int, String, boolean and long fields, each with a getter and setter
 * that store or return the value unchanged. drawingActionVO is the exception: it is public, has
 * only a getter and starts as an empty raw ArrayList. Boolean getters mix is and get prefixes.
 * islink has two getters, getIsLink and isIslink, so bean introspection sees a read-write isLink
 * property and a read-only islink property over the same field.
 */
package com.fennorio.collab.installedclient.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;

import java.util.ArrayList;

public class ICRevVO extends BaseVO {

	/**
	 * id and revId are separate fields with their own accessors; setting one leaves the other
	 * unchanged.
	 */
	private int id;

	private int revId;

	private int did;

	private String dref;

	private String dtit;

	private String sysloc;

	private int dtype;

	private String fname;

	private boolean hascom;

	private boolean hasatt;

	private String poi;

	private String sts;

	private String rnum;

	private int inum;

	private String porg;

	private String puser;

	private String pdate;

	/**
	 * The only long field; its accessors take and return long, so values beyond the int range are
	 * kept.
	 */
	private long fsz;

	private String prevrev;

	/**
	 * Read through isIsact, while isdact below is read through getIsdact.
	 */
	private boolean isact;

	private boolean isdact;
	
	private boolean islink;

	private boolean isfp;

	private String ftype;

	private boolean hxref;

	private String loc;
	
    /**
     * Defaults to 0, so an unset ckoutsts cannot be told apart from an explicit 0.
     */
    private int ckoutsts;

    private int cid;

    private String cnm;

    private String corg;

    private String cdt;
	
    public int getCid() {
		return cid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public String getCnm() {
		return cnm;
	}

	public void setCnm(String cnm) {
		this.cnm = cnm;
	}

	public String getCorg() {
		return corg;
	}

	public void setCorg(String corg) {
		this.corg = corg;
	}

	public String getCdt() {
		return cdt;
	}

	public void setCdt(String cdt) {
		this.cdt = cdt;
	}

	public int getCkoutsts() {
		return ckoutsts;
	}

	public void setCkoutsts(int ckoutsts) {
		this.ckoutsts = ckoutsts;
	}

	public String getLtype() {
		return ltype;
	}

	public void setLtype(String ltype) {
		this.ltype = ltype;
	}

	private String ltype;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getDid() {
		return did;
	}

	public void setDid(int did) {
		this.did = did;
	}

	public String getDref() {
		return dref;
	}

	public void setDref(String dref) {
		this.dref = dref;
	}

	public String getDtit() {
		return dtit;
	}

	public void setDtit(String dtit) {
		this.dtit = dtit;
	}

	public String getSysloc() {
		return sysloc;
	}

	public void setSysloc(String sysloc) {
		this.sysloc = sysloc;
	}

	public int getDtype() {
		return dtype;
	}

	public void setDtype(int dtype) {
		this.dtype = dtype;
	}

	public String getFname() {
		return fname;
	}

	public void setFname(String fname) {
		this.fname = fname;
	}

	public boolean isHascom() {
		return hascom;
	}

	public void setHascom(boolean hascom) {
		this.hascom = hascom;
	}

	public boolean isHasatt() {
		return hasatt;
	}

	public void setHasatt(boolean hasatt) {
		this.hasatt = hasatt;
	}

	public String getPoi() {
		return poi;
	}

	public void setPoi(String poi) {
		this.poi = poi;
	}

	public String getSts() {
		return sts;
	}

	public void setSts(String sts) {
		this.sts = sts;
	}

	public String getRnum() {
		return rnum;
	}

	public void setRnum(String rnum) {
		this.rnum = rnum;
	}

	public int getInum() {
		return inum;
	}

	public void setInum(int inum) {
		this.inum = inum;
	}

	public String getPorg() {
		return porg;
	}

	public void setPorg(String porg) {
		this.porg = porg;
	}

	public String getPuser() {
		return puser;
	}

	public void setPuser(String puser) {
		this.puser = puser;
	}

	public String getPdate() {
		return pdate;
	}

	public void setPdate(String pdate) {
		this.pdate = pdate;
	}

	public long getFsz() {
		return fsz;
	}

	public void setFsz(long fsz) {
		this.fsz = fsz;
	}

	public String getPrevrev() {
		return prevrev;
	}

	public void setPrevrev(String prevrev) {
		this.prevrev = prevrev;
	}

	public boolean isIsact() {
		return isact;
	}

	public void setIsact(boolean isact) {
		this.isact = isact;
	}

	public boolean getIsdact() {
		return isdact;
	}

	public void setIsdact(boolean isdact) {
		this.isdact = isdact;
	}
	
	public boolean getIsLink() {
		return islink;
	}
	
	public boolean isIslink() {
		return islink;
	}

	/**
	 * Setter for islink; its name pairs with getIsLink, not isIslink.
	 */
	public void setIsLink(boolean islink) {
		this.islink = islink;
	}
	public boolean getIsfp() {
		return isfp;
	}

	public void setIsfp(boolean isfp) {
		this.isfp = isfp;
	}

	public String getFtype() {
		return ftype;
	}

	public void setFtype(String ftype) {
		this.ftype = ftype;
	}

	public boolean isHxref() {
		return hxref;
	}

	public void setHxref(boolean hxref) {
		this.hxref = hxref;
	}

	public String getLoc() {
		return loc;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}

	public String getAttnm() {
		return attnm;
	}

	public void setAttnm(String attnm) {
		this.attnm = attnm;
	}
	/**
	 * Returns the list itself, not a copy, so adding to the result changes this object's list.
	 */
	public ArrayList getDrawingActionVO() {
		return drawingActionVO;
	}

	private String attnm;

	/**
	 * Each instance starts with its own empty list. The field is public and has no setter, so only
	 * direct assignment replaces it, and assigning null makes the getter return null.
	 */
	public ArrayList drawingActionVO = new ArrayList();

	private int fid;

	/**
	 * Separate from fid; no accessor links the two.
	 */
	private int folderId;

	private int pid;

	private boolean privateDoc;

	public int getFid()
	{
		return fid;
	}

	public void setFid(int fid)
	{
		this.fid = fid;
	}

	public int getPid()
	{
		return pid;
	}

	public void setPid(int pid)
	{
		this.pid = pid;
	}

	public int getRevId() {
		return revId;
	}

	public void setRevId(int revId) {
		this.revId = revId;
	}

	public int getFolderId() {
		return folderId;
	}

	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}

	/**
	 * Read through a get prefix, like getIsdact and getIsfp.
	 */
	public boolean getPrivateDoc() {
		return privateDoc;
	}

	public void setPrivateDoc(boolean privateDoc) {
		this.privateDoc = privateDoc;
	}
}

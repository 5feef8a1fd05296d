/*
 * Carries one custom attribute's definition and, where filled in, its current and previous value
 * as a bean whose state is plain fields read and written through getters and setters. Equality and
 * hashing depend on attributeId alone, so instances with the same id but different names or values
 * are treated as the same element in sets and map keys. Two orders are offered: compareTo picks
 * its field from the static sortField shared by all instances, which must be set before any sort
 * that uses it, while compare orders by inputTypeId, highest first, and ignores sortField.
 * getAttributeNameValueXML renders the name and current value as one XML element.
 */
package com.fennorio.collab.admin.customattributes.persistence.transfer;

import com.fennorio.base.persistence.transfer.BaseVO;
import com.fennorio.collab.admin.customattributes.shared.constants.ICustomAttributesConstants;
import com.fennorio.collab.dms.common.utils.EncodeUtil;

import java.util.Comparator;
import java.util.List;

/**
 * Raw Comparable and Comparator are implemented on the same class, so any instance, whatever its
 * own fields hold, can be passed as a Comparator, since compare reads only its two arguments.
 */
public class CustomAttributeVO extends BaseVO implements Comparable,Cloneable,Comparator 
{

	/**
	 * Starts true, whereas every other boolean field here starts false until a setter changes it.
	 */
	private boolean isDisplaySearch=true;
	

			private String attributeIds;
			
			public boolean isDisplaySearch() {
					return isDisplaySearch;
				}
	
	
			public void setDisplaySearch(boolean isDisplaySearch) {
					this.isDisplaySearch = isDisplaySearch;
				}
	
				/**
				 * @return Returns the attributeIds.
				 */
				public String getAttributeIds() {
					return attributeIds;
				}
			
			
				/**
				 * @param attributeIds The attributeIds to set.
				 */
				public void setAttributeIds(String attributeIds) {
					this.attributeIds = attributeIds;
				}
			

	private int projectId;
	private int userId;
	private int proxyUserId;
	private int userType;
    /**
     * Of these ids, only attributeId takes part in equals and hashCode; the rest are carried data.
     */
    private int attributeId,attributeTypeId,inputTypeId,inputValueTypeId,inputDataTypeId;
    private String attributeTypeName;
	private String attributeName,description;
	private int setLanguageLabel;
	private List langLabelsList;
	private int autoGenSequence;
    private String autoGenSequenceApplied;
    private int autoSeqLevel;
    private int charLimit;
    private int startsFrom;
    private int applyAsPrefix;
    private List inputValueList;
	private String defaultValue;
	private boolean valueRequired;
	private int validationTypeId;
	private String seperator,entityName;
	private int applicableEntityId;
	private int isEditable;
	private int scope;
	private String assignedAttributeIds;
	private String xmlData;
	private int applyToAllEntities;
	private List assignedAtrributesList;
	private String inputTypeName;
	/**
	 * Starts at 1 rather than the int default of 0, so a new instance reports active unless
	 * setIsActive changes it.
	 */
	private int isActive=1;
	/**
	 * A single value for the whole class, not per instance: setting it for one sort changes the
	 * field used by every later compareTo call anywhere in the program, so set it immediately
	 * before sorting.
	 */
	public static String sortField;

	private String attributeValue;
	private String oldAttributeValue;
	
	private String sHTML;
	private boolean inherited;
	private boolean assignedToCompound;
	private boolean isSystemAttribute;
	private String compoundAttributeNames;
	private int seqNum;
	private int attIndexId;
	private int originalAttributeId;
	private int rowId;
	private int folderId;
	
	private String fieldName;
	
	public int getFolderId() {
		return folderId;
	}

	public void setFolderId(int folderId) {
		this.folderId = folderId;
	}

	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}

	public int getOriginalAttributeId() {
		return originalAttributeId;
	}

	public void setOriginalAttributeId(int originalAttributeId) {
		this.originalAttributeId = originalAttributeId;
	}

	public int getAttIndexId() {
		return attIndexId;
	}

	public void setAttIndexId(int attIndexId) {
		this.attIndexId = attIndexId;
	}

	public int getProjectId() {
		return projectId;
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getSeperator() 
	{
		return seperator;
	}
	
	public String getAssignedAttributeIds() 
	{
		return assignedAttributeIds;
	}
	
	public void setAssignedAttributeIds(String assignedAttributeIds) {
		this.assignedAttributeIds = assignedAttributeIds;
	}
	
	public void setSeperator(String seperator) {
		this.seperator = seperator;
	}

	public int getIsEditable() {
		return isEditable;
	}

	public void setIsEditable(int isEditable) {
		this.isEditable = isEditable;
	}

	public int getScope() {
		return scope;
	}

	public void setScope(int scope) {
		this.scope = scope;
	}

	public int getAttributeId() {
		return attributeId;
	}

	public void setAttributeId(int attributeId) {
		this.attributeId = attributeId;
	}

	public int getAttributeTypeId() {
		return attributeTypeId;
	}

	public void setAttributeTypeId(int attributeTypeId) {
		this.attributeTypeId = attributeTypeId;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public void setAttributeName(String attributeName) {
		this.attributeName = attributeName;
	}

	public int getInputTypeId() {
		return inputTypeId;
	}

	public void setInputTypeId(int inputTypeId) {
		this.inputTypeId = inputTypeId;
	}

	public int getInputValueTypeId() {
		return inputValueTypeId;
	}

	public void setInputValueTypeId(int inputValueTypeId) {
		this.inputValueTypeId = inputValueTypeId;
	}

	public List getInputValueList() {
		return inputValueList;
	}

	public void setInputValueList(List inputValueList) {
		this.inputValueList = inputValueList;
	}

	public int getInputDataTypeId() {
		return inputDataTypeId;
	}

	public void setInputDataTypeId(int inputDataTypeId) {
		this.inputDataTypeId = inputDataTypeId;
	}

	public String getDefaultValue() {
		return defaultValue;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	public boolean isValueRequired() {
		return valueRequired;
	}

	public void setValueRequired(boolean valueRequired) {
		this.valueRequired = valueRequired;
	}

	public int getValidationTypeId() {
		return validationTypeId;
	}

	public void setValidationTypeId(int validationTypeId) {
		this.validationTypeId = validationTypeId;
	}
	
	public int getApplicableEntityId() {
		return applicableEntityId;
	}

	public void setApplicableEntityId(int applicableEntityId) {
		this.applicableEntityId = applicableEntityId;
	}

	public String getXmlData() {
		return xmlData;
	}

	public void setXmlData(String xmlData) {
		this.xmlData = xmlData;
	}
	public List getAssignedAtrributesList() {
		return assignedAtrributesList;
	}

	public void setAssignedAtrributesList(List assignedAtrributesList) {
		this.assignedAtrributesList = assignedAtrributesList;
	}

	public String getEntityName() {
		return entityName;
	}

	public void setEntityName(String entityName) {
		this.entityName = entityName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSetLanguageLabel() {
		return setLanguageLabel;
	}

	public void setSetLanguageLabel(int setLanguageLabel) {
		this.setLanguageLabel = setLanguageLabel;
	}

	public List getLangLabelsList() {
		return langLabelsList;
	}

	public void setLangLabelsList(List langLabelsList) {
		this.langLabelsList = langLabelsList;
	}

	public int getAutoGenSequence() {
		return autoGenSequence;
	}

	public void setAutoGenSequence(int autoGenSequence) {
		this.autoGenSequence = autoGenSequence;
	}

	public int getAutoSeqLevel() {
		return autoSeqLevel;
	}

	public void setAutoSeqLevel(int autoSeqLevel) {
		this.autoSeqLevel = autoSeqLevel;
	}

	public int getCharLimit() {
		return charLimit;
	}

	public void setCharLimit(int charLimit) {
		this.charLimit = charLimit;
	}

	public int getStartsFrom() {
		return startsFrom;
	}

	public void setStartsFrom(int startsFrom) {
		this.startsFrom = startsFrom;
	}

	public int getApplyAsPrefix() {
		return applyAsPrefix;
	}

	public void setApplyAsPrefix(int applyAsPrefix) {
		this.applyAsPrefix = applyAsPrefix;
	}
	public int getApplyToAllEntities() {
		return applyToAllEntities;
	}

	public void setApplyToAllEntities(int applyToAllEntities) {
		this.applyToAllEntities = applyToAllEntities;
	}
	public String getInputTypeName() {
		return inputTypeName;
	}

	public void setInputTypeName(String inputTypeName) {
		this.inputTypeName = inputTypeName;
	}

	public String getAttributeTypeName() {
		return attributeTypeName;
	}

	public void setAttributeTypeName(String attributeTypeName) {
		this.attributeTypeName = attributeTypeName;
	}
	
	public String getAutoGenSequenceApplied() {
		return autoGenSequenceApplied;
	}

	public void setAutoGenSequenceApplied(String autoGenSequenceApplied) {
		this.autoGenSequenceApplied = autoGenSequenceApplied;
	}
	
	public int getIsActive() {
		return isActive;
	}

	public void setIsActive(int isActive) {
		this.isActive = isActive;
	}
	
	public static String getSortField() {
		return sortField;
	}

	/**
	 * Assigns the class-wide field, so the call takes effect for all instances at once.
	 */
	public static void setSortField(String sortField) {
		CustomAttributeVO.sortField = sortField;
	}
	
	public int getProxyUserId() {
		return proxyUserId;
	}

	public void setProxyUserId(int proxyUserId) {
		this.proxyUserId = proxyUserId;
	}

	public int getUserType() {
		return userType;
	}

	public void setUserType(int userType) {
		this.userType = userType;
	}
	
	public String getsHTML() {
		return sHTML;
	}

	public void setsHTML(String sHTML) {
		this.sHTML = sHTML;
	}
	
	public boolean equals(Object o) {
		
		if (this == o) return true;
        // instanceof is false for null, so equals(null) returns false; subclass instances pass
        // this check and are compared by id too.
        if (!(o instanceof CustomAttributeVO)) return false;

        final CustomAttributeVO cusAttributeVO = (CustomAttributeVO) o;

        // No other field is compared, e.g. two objects with attributeId 7 and different
        // attributeName values are equal.
        if (attributeId != cusAttributeVO.getAttributeId()) return false;
        
		return true;
	}

	public int hashCode() {
		 
		// equality is by attributeId only, so the hash must not depend on other fields
		int result;
        // Integer.hashCode returns the wrapped int, so the hash is attributeId itself, e.g. id 42
        // hashes to 42, which keeps it consistent with equals.
        result = (new Integer(this.attributeId).hashCode());
        
		return result;
	}

	/**
	 * Casts without checking, so an argument of another type throws ClassCastException, and a null
	 * argument throws NullPointerException once a matching branch reads its fields.
	 */
	public int compareTo(Object o) 
	{
		CustomAttributeVO caVO = (CustomAttributeVO) o;
	
		
		// sortField is dereferenced first, so a null sortField throws NullPointerException; keys
		// are matched case-sensitively against the exact literal strings below.
		if( sortField.equals ("attribute-name") )
		{
			// Name comparison ignores case, so "Alpha" and "alpha" compare as 0; a null
			// attributeName on this instance throws, and a null on the argument also throws inside
			// compareToIgnoreCase.
			return this.attributeName.compareToIgnoreCase (caVO.attributeName);
		}
		else if( sortField.equals ("description") )
		{
			return this.description.compareToIgnoreCase (caVO.description);
		}
		else if( sortField.equals ("attribute-type-id") )
		{
			// Numbers are compared as decimal strings, so the order is lexical, not numeric: 10
			// sorts before 9 because '1' is less than '9'.
			return Integer.toString(this.attributeTypeId).compareToIgnoreCase (Integer.toString(caVO.attributeTypeId));
		}
		else if( sortField.equals ("auto-gen-seq") )
		{
			// Same string-based ordering as the type id branch, e.g. autoGenSequence 2 sorts after
			// 12.
			return Integer.toString(this.autoGenSequence).compareToIgnoreCase (Integer.toString(caVO.autoGenSequence));
		}
		else if( sortField.equals ("applies-to") )
		{
			// A null entityName on either side throws, as with the other string keys.
			return this.entityName.compareToIgnoreCase (caVO.entityName);
		}
		else if( sortField.equals ("input-type") )
		{
			return this.inputTypeName.compareToIgnoreCase (caVO.inputTypeName);
		}
		else
		{
			// An unrecognized sortField makes every pair compare as 0, so a stable sort leaves the
			// list in its input order.
			return 0;	
		}// End if
	}//end compareTo()

	public String getAttributeValue() {
		return attributeValue;
	}

	public void setAttributeValue(String attributeValue) {
		this.attributeValue = attributeValue;
	}

	public String getOldAttributeValue() {
		return oldAttributeValue;
	}

	public void setOldAttributeValue(String oldAttributeValue) {
		this.oldAttributeValue = oldAttributeValue;
	}

	public boolean isInherited() {
		return inherited;
	}

	public void setInherited(boolean inherited) {
		this.inherited = inherited;
	}

	public boolean isAssignedToCompound() {
		return assignedToCompound;
	}

	public void setAssignedToCompound(boolean assignedToCompound) {
		this.assignedToCompound = assignedToCompound;
	}

	public boolean isSystemAttribute() {
		return isSystemAttribute;
	}

	public void setSystemAttribute(boolean isSystemAttribute) {
		this.isSystemAttribute = isSystemAttribute;
	}

	public String getCompoundAttributeNames() {
		return compoundAttributeNames;
	}

	public void setCompoundAttributeNames(String compoundAttributeNames) {
		this.compoundAttributeNames = compoundAttributeNames;
	}

	/**
	 * Copying is left entirely to the superclass clone; this class adds no copying of its List
	 * fields or of caSolrIndexList.
	 */
	public Object clone()throws CloneNotSupportedException {
		return super.clone ();
	}
	
	public int getSeqNum() {
		return seqNum;
	}

	public void setSeqNum(int seqNum) {
		this.seqNum = seqNum;
	}

	public String getFieldName() {
		return fieldName;
	}

	public void setFieldName(String fieldName) {
		this.fieldName = fieldName;
	}

	/**
	 * Reads only its two arguments, so the instance it is called on and the static sortField have
	 * no effect on the result.
	 */
	public int compare(Object o1, Object o2) 
	{
		CustomAttributeVO cvo1 = (CustomAttributeVO) o1;
		CustomAttributeVO cvo2 = (CustomAttributeVO) o2;
		
		int VO1inputTypeId= cvo1.getInputTypeId();
		int VO2inputTypeId= cvo2.getInputTypeId();
			
		// Orders by inputTypeId, highest first: ids 3 and 1 give -1, so 3 comes before 1; explicit
		// comparison instead of subtraction cannot overflow for extreme int values.
		return VO1inputTypeId > VO2inputTypeId ? -1 : (VO1inputTypeId == VO2inputTypeId ? 0 : 1);
	}

	/**
	 * Set and read only through the accessors below; equals and hashCode ignore it.
	 */
	private boolean isRevisionFound;

	public boolean isRevisionFound() {
		return isRevisionFound;
	}

	public void setRevisionFound(boolean isRevisionFound) {
		this.isRevisionFound = isRevisionFound;
	}
	
	public String getAttributeNameValueXML(){
		
		StringBuilder sb = new StringBuilder();
		// Each match of INVALID_CHARS_PATTERN in the name becomes "__" so the name can serve as a
		// tag name; a null attributeName throws NullPointerException from the matcher.
		String name=ICustomAttributesConstants.INVALID_CHARS_PATTERN.matcher(attributeName).replaceAll("__");
		  
		  // Opening and closing tags use the same sanitized name, so the element is always
		  // balanced.
		  sb.append("<").append(name).append(">");
		  // A null value gives an empty element rather than the text "null". The value is appended
		  // with XML markup characters escaped.
		  sb.append(attributeValue!=null ? EncodeUtil.encodeInvalidDBXMLStringList(attributeValue) : "");
		  sb.append("</").append(name).append(">");
		  
		// The result is a single element with no XML declaration or wrapping root, suited to being
		// concatenated with the output of other instances.
		return sb.toString();
	}
	
	/**
	 * Unlike the raw List fields above, this list is typed to CASolrIndexVO elements.
	 */
	private List<CASolrIndexVO> caSolrIndexList;

	public List<CASolrIndexVO> getCaSolrIndexList() {
		return caSolrIndexList;
	}

	public void setCaSolrIndexList(List<CASolrIndexVO> caSolrIndexList) {
		this.caSolrIndexList = caSolrIndexList;
	}
	
	
}

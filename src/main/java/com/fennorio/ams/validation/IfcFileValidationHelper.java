/*
 * Stores a schema file and a caller-supplied map, then reports whether an upload is valid; the
 * check returns true without reading either stored value.
 */
package com.fennorio.ams.validation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class IfcFileValidationHelper {

	private File schemaFile;
	private Map ifcFileMap;

	/**
	 * Leaves schemaFile null; the map is kept by reference, so later changes by the caller show
	 * through.
	 */
	public IfcFileValidationHelper(Map ifcFilesPathMap) {
		this.ifcFileMap = ifcFilesPathMap;

	}

	public IfcFileValidationHelper(File validationSchemaFile, Map ifcFilesPathMap) {
		this.ifcFileMap = ifcFilesPathMap;
		this.schemaFile = validationSchemaFile;

	}

	public boolean isValidIFCUpload() {
		Map ifcReportResult = new HashMap();

		boolean isValid = true;

		return isValid;

	}

	private String getIfcErrorString(Map resultsMap) {
		return null;
	}
}

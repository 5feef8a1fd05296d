package com.fennorio.client.upload.transfer;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.login.LoginHelper;
import com.fennorio.client.core.error.ClientException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.MessageDialogs;
import com.fennorio.client.transfer.ProgressTracker;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.model.UploadRequest;
import com.fennorio.client.upload.view.AttributeComboEditor;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.common.FormField;
import com.fennorio.common.RequestException;
import com.fennorio.common.RequestWriter;
import com.fennorio.dms.bizlogic.persist.RevisionVO;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class FileUploader extends LoginHelper {

	private String fileName = null;
	private UploadFilePanel filePanel;
	int retryCount;
	boolean cancelled2;
	public String uploadKey;
	int chunkCount;
	UploadHelper handler;

	private Logger logger3 = Logger.getLogger(getClass());

	public HashMap uploadDocuments(UploadRequest request,
			int versionOption, Vector filesVec, ClientSession u, String path,
			String folderName, UploadModel model, long fileSize,
			int timeout, boolean ignoreDuplicateFileNames)
			throws ClientException {
		logger3.debug(StringDecoder.decode(""));
		boolean fileTotalInited = false;
		String fileListForDF = StringDecoder.decode("");
		String fileForDF = StringDecoder.decode("");
		boolean firstTime = true;
		String filePath = request.getOwnerName();
		File checkFile = new File(filePath);
		RequestWriter sender = null;

		// time estimate from the configured factor, the file size and the row count
		int userSpeed = (int) (u.getIntSettingD()
				* (checkFile.length() / 1000L) + filesVec.size() * 200);
		System.out.println(StringDecoder.decode("") + userSpeed + StringDecoder.decode(""));
		if (userSpeed > u.getIntSettingB()) {
			sender = createWriter(userSpeed);
		} else {
			sender = createWriter(u.getIntSettingB());
		}

		boolean isWorkFlowMetaData = Boolean
				.valueOf(u.getConfigValue(StringDecoder.decode("")));

		HashMap responseMap = null;
		String uploadFileName = StringDecoder.decode("");
		long totalSize = 0L;
		String rowData = StringDecoder.decode("");
		String rowDataForDF = StringDecoder.decode("");

		String summaryList;
		ArrayList queue, filesList;
		summaryList = request.getSummary();
		queue = request.getQueue();
		filesList = request.getFileList();
		request.getResults();

		ArrayList missingFiles = new ArrayList<>();
		int cancelledFiles = 0;
		String appliedAs = null;

		int OSType = 0;
		long longTimeout = Long.parseLong(SettingsReader.getResource(StringDecoder.decode("")));
		if (u.getColumnCount() == 2) {
			OSType = 2;
		} else {
			OSType = 1;
			u.setAppVersion(u.getSourceName());
			u.setLocale(u.getSourceName());
		}

		int mode = 107;

		if (model.isActive() && isWorkFlowMetaData) {
			mode = 97;
		}
		String purposeActionType = StringDecoder.decode("");
		if ((((String) (filePanel.getPurposeCombo().getSelectedItem()))
				.equalsIgnoreCase(AppConstants.TRANSMIT_PURPOSE))
				|| (((String) (filePanel.getPurposeCombo().getSelectedItem()))
						.equalsIgnoreCase(AppConstants.TRANSMIT_PURPOSE_ALT))) {
			purposeActionType = StringDecoder.decode("");
		} else if ((filePanel.getPurposeCombo().getSelectedItem()
				.equals(AppConstants.STANDARD_PURPOSE))
				|| (filePanel.getPurposeCombo().getSelectedItem()
						.equals(AppConstants.STANDARD_PURPOSE_ALT))) {
			purposeActionType = StringDecoder.decode("");
		} else {
			purposeActionType = StringDecoder.decode("");
		}
		appliedAs = request.getFolderName();
		try {
			sender.addFields(
					new FormField[] {
							new FormField(StringDecoder.decode(""), u.getLastKey()),
							new FormField(StringDecoder.decode(""), u.getSourceName()),
							new FormField(StringDecoder.decode(""),
									u.getLocale()),
							new FormField(StringDecoder.decode(""), u.getLastError()),
							new FormField(StringDecoder.decode(""), String.valueOf(u.getRowLimit())),
							new FormField(StringDecoder.decode(""), path),
							new FormField(StringDecoder.decode(""), String.valueOf(mode)),
							new FormField(StringDecoder.decode(""), folderName),
							new FormField(StringDecoder.decode(""),
									new Boolean(model.isActive()).toString()),
							new FormField(StringDecoder.decode(""), appliedAs),
							new FormField(StringDecoder.decode(""), u.getQueryString()),
							new FormField(StringDecoder.decode(""), purposeActionType),
							new FormField(StringDecoder.decode(""), StringDecoder.decode("") + OSType),
							new FormField(StringDecoder.decode(""),
									u.getRawText()),
							new FormField(StringDecoder.decode(""), StringDecoder.decode("") + u.getRowLimit()),
							new FormField(StringDecoder.decode(""), getClientVersion()),
							new FormField(StringDecoder.decode(""),
									u.getLocaleInfo().getTimezone()
											.getID()),
							new FormField(StringDecoder.decode(""), String.valueOf(longTimeout)),
							new FormField(StringDecoder.decode(""),
									String.valueOf(checkFile.length())) });

			HashMap sizeMap = model.getSizeMap();
			HashMap statusMap = model.getStatusMap();
			HashMap smap = model.getFileMap();

			// one-based and zero-based index lists of all rows
			String frincmIndex = StringDecoder.decode("");
			String filenumIndex = StringDecoder.decode("");
			for (int i = 0; i < filesVec.size(); i++) {
				if (i == filesVec.size() - 1) {
					frincmIndex += (i + 1);
					filenumIndex += i;
				} else {
					frincmIndex += (i + 1) + StringDecoder.decode("");
					filenumIndex += i + StringDecoder.decode("");
				}
			}

			sender.addIntParam(StringDecoder.decode(""), (filesVec.size()));
			sender.addParam(StringDecoder.decode(""), frincmIndex);
			sender.addParam(StringDecoder.decode(""), filenumIndex);
			sender.addParam(StringDecoder.decode(""), folderName);
			sender.addParam(StringDecoder.decode(""), String.valueOf(versionOption));
			sender.addParam(StringDecoder.decode(""), String.valueOf(StringDecoder.decode("")));

			if (model.isActive()) {
				HashMap timeMap = model.getTimeMap();
				ArrayList rowList = model.getRowList();

				int counter = 0;
				for (Iterator iterator = rowList.iterator(); iterator.hasNext();) {
					Object rowIndex = (Object) iterator.next();
					String selDate = timeMap.get(rowIndex.toString()).toString();
					BIMModelVO vo = (BIMModelVO) model.getModelMap().get(selDate);
					if (vo.bim_model_name != null) {
						sender.addParam(StringDecoder.decode("") + (counter + 1),
								vo.bim_model_name);
					}

					if (vo.bim_repo_name != null) {
						sender.addParam(StringDecoder.decode("") + (counter + 1),
								vo.bim_repo_name);
					}

					if (vo.bimModelId != null) {
						sender.addParam(StringDecoder.decode("") + (counter + 1),
								vo.bimModelId);
					}

					counter++;
				}
			}

			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));

			if (model.isActive() && isWorkFlowMetaData) {
				sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));

			boolean showAsDefaultDoc = false;

			if (StringDecoder.decode("").equals(filePanel.getActionType())) {
				showAsDefaultDoc = true;
			}

			sender.addParam(StringDecoder.decode(""), String.valueOf(showAsDefaultDoc));

			sender.addParam(StringDecoder.decode(""), Messages.localize(StringDecoder.decode("")));

			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			sender.addParam(StringDecoder.decode(""),
					StringDecoder.decode(""));

			if (uploadKey != null
					&& uploadKey.equals(StringDecoder.decode(""))) {
				sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			} else {
				sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));
			}
			ArrayList skipFiles = filePanel.getActionListener()
					.getSkippedFiles();
			boolean skip = false;
			if (ignoreDuplicateFileNames) {
				skip = false;
			} else {
				if (skipFiles.size() > 0) {
					skip = true;
				}
			}
			int startIndex = 1;
			boolean updateRevision[] = new boolean[filesVec
					.size()];
			boolean currentVersion[] = new boolean[filesVec
					.size()];

			HashMap header = request.getHeaders();
			HashMap filePathMap = model.getPathMap();

			for (int i = 0; i < filesVec.size(); i++) {
				updateRevision[i] = false;
				currentVersion[i] = false;
				Vector rowData1 = (Vector) filesVec.get(i);

				String rowKey = rowData1.get(2).toString();

				sender.addParam(StringDecoder.decode(""),
						rowData1.get(0).toString());
				sender.addParam(StringDecoder.decode("") + (i + 1),
						StringDecoder.decode(""));
				sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));

				if (ignoreDuplicateFileNames) {
					sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				} else if (skip && skipFiles.contains(rowKey)) {
					sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				} else {
					sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				}

				String linkAttachments = StringDecoder.decode("");
				String parentFile = StringDecoder.decode("");

				if (UploadHelper.isArchive(uploadFileName = rowData1.get(1)
						.toString())) {
					if (!rowData1
							.get(13)
							.toString()
							.equals(Messages
									.localize(StringDecoder.decode("")))) {
						linkAttachments = rowData1.get(13).toString();
					}
				}
				if (!rowData1.get(12).toString().equals
						(Messages.localize(StringDecoder.decode("")))) {
					parentFile = rowData1.get(12).toString();
				}

				String shortName = uploadFileName;
				if (uploadFileName.indexOf(StringDecoder.decode("")) != -1) {
					shortName = shortName.substring(shortName.lastIndexOf(StringDecoder.decode("")) + 1);
				}

				fileForDF += shortName + StringDecoder.decode("");

				sender.addParam(StringDecoder.decode("") + i, String.valueOf(1));
				sender.addParam(StringDecoder.decode(""), StringDecoder.decode(""));

				ArrayList rowData2 = (ArrayList) model.getRowData().get(
						new Integer(i).toString());

				rowData = StringDecoder.decode("");
				if (rowData2 != null) {
					for (int j = 0; j < rowData2.size(); j++) {
						rowData += rowData2.get(j).toString() + StringDecoder.decode("");
					}
				}
				sender.addParam(StringDecoder.decode("") + (i + 1), rowData);
				sender.addParam(StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				sender.addParam(StringDecoder.decode("") + i, rowData1.get(1).toString());
				sender.addParam(StringDecoder.decode("") + i, StringDecoder.decode(""));

				sender.addParam(StringDecoder.decode("") + (i + 1), rowKey);
				fileListForDF += rowKey + StringDecoder.decode("");
				if (filePathMap.get(shortName) != null) {
					fileListForDF += filePathMap.get(shortName) + StringDecoder.decode("");
				} else {
					fileListForDF += StringDecoder.decode("");
				}

				String purpose = rowData1.get(14).toString();
				sender.addParam(StringDecoder.decode("") + (i + 1), purpose);

				String attach = rowData1.get(8).toString();
				if (StringDecoder.decode("").equals(attach)) {
					sender.addParam(
							StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				} else {
					sender.addParam(
							StringDecoder.decode("") + (i + 1), StringDecoder.decode(""));
				}

				String rev = rowData1.get(9).toString();
				sender.addParam(StringDecoder.decode("") + (i + 1), rev);

				String revision = rowData1.get(5).toString();
				sender.addParam(StringDecoder.decode("") + (i + 1), revision);

				sender.addParam(StringDecoder.decode("") + (i + 1), linkAttachments);

				String category = rowData1.get(4).toString();
				sender.addParam(StringDecoder.decode("") + (i + 1), category);

				String revDate;
				if ((revDate = rowData1.get(6).toString()).length() > 0) {
					String revDateValue = sizeMap.get(revDate.toUpperCase()).toString();
					sender.addParam(
							StringDecoder.decode("") + (i + 1),
							revDateValue.substring(0, revDateValue.indexOf(StringDecoder.decode(""))));
				}

				if (parentFile.equals(StringDecoder.decode("")) || smap.get(parentFile) == null) {
					sender.addParam(StringDecoder.decode("") + (i + 1),
							StringDecoder.decode(""));
				} else {
					sender.addParam(StringDecoder.decode("") + (i + 1),
							smap.get(parentFile).toString());
				}

				String pCode;
				if ((pCode = rowData1.get(7).toString()).length() > 0) {
					String revDesc = statusMap.get(pCode.toUpperCase()).toString();
					sender.addParam(StringDecoder.decode("") + (i + 1),
							revDesc.substring(0, revDesc.indexOf(StringDecoder.decode(""))));
				}
				File tempFile = new File(rowData1.get(11).toString());

				String filesNumValue = rowData1.get(11).toString();
				sender.addParam(StringDecoder.decode("") + i, filesNumValue);
				if (!filesList.contains(filesNumValue)) {
					queue.add(filesNumValue);
				} else {
					updateRevision[i] = true;
				}

				if (tempFile.exists() && tempFile.isFile()) {
					totalSize += tempFile.length();
				} else {
					missingFiles.add(rowData1.get(11).toString());
				}

				String currentDoc;
				if ((currentDoc = rowData1.get(10).toString()).length() > 0) {

					File currFile = new File(currentDoc);

					if (currFile.exists()) {
						String currentDocPath = rowData1.get(10).toString();

						sender.addParam(StringDecoder.decode("") + (i + 1),
								currentDocPath);

						if (queue.contains(rowData1.get(10).toString())) {
							updateRevision[queue.indexOf(rowData1
									.get(10).toString())] = true;
							currentVersion[i] = true;
						} else if (filesList.contains(rowData1.get(10)
								.toString())) {
							currentVersion[((Integer) header.get(rowData1.get(10).toString()))
									.intValue()] = true;
							currentVersion[i] = true;
						} else {
							header.put(rowData1.get(10).toString(), new Integer(i));
							filesList.add(rowData1.get(10).toString());
						}

					} else {
						sender.addParam(StringDecoder.decode("") + (i + 1),
								StringDecoder.decode(""));
						rowDataForDF += currentDoc + StringDecoder.decode("");
						summaryList += tempFile + StringDecoder.decode("");
					}
					startIndex++;
				} else {
					sender.addParam(StringDecoder.decode("") + (i + 1),
							StringDecoder.decode(""));
				}
				ArrayList attributRow;
				if ((attributRow = ClientSession.getInstance().getCustomAttributes()) != null
						&& attributRow.size() > 0) {
					String languageId = u.getLocaleInfo().getLocale().getLanguage() + StringDecoder.decode("")
							+ u.getLocaleInfo().getLocale().getCountry();
					new ArrayList<>();
					String multivalueId = StringDecoder.decode("");
					String multivalues = StringDecoder.decode("");
					CustomAttributeVO customAttributeVO = null;
					int j = 16;
					for (int k = 0; k < attributRow.size(); k++) {
						customAttributeVO = (CustomAttributeVO) attributRow.get(k);
						if (!customAttributeVO.isSystemAttribute()) {
							if (customAttributeVO.getInputTypeId() == 24) {
								String cvalues = rowData1.get(j).toString();
								String value = StringDecoder.decode("");
								String values[] = cvalues.split(StringDecoder.decode(""));
								int iterator = 0;
								ArrayList<InputValueVO> inputValueList = (ArrayList) customAttributeVO
										.getInputValueList();
								InputValueVO inputValueVO = null;

								for (int phaseValuesIterator = 0; phaseValuesIterator < inputValueList
										.size(); phaseValuesIterator++) {
									inputValueVO = (InputValueVO) inputValueList
											.get(phaseValuesIterator);

									if (inputValueVO.getLanguageId() != null
											&& languageId.equalsIgnoreCase(inputValueVO
													.getLanguageId())) {
										if (values[iterator].equals(StringDecoder.decode(""))) {
											value = value + inputValueVO.getValue() + StringDecoder.decode("");
										}
										iterator++;
									} else {
										if (inputValueVO.getInputValSubList() != null) {
											List<InputValueVO> inputValueVoList = inputValueVO
													.getInputValSubList();
											InputValueVO inputValueSubListVO = null;
											Iterator<InputValueVO> inputValueIterator = inputValueVoList
													.iterator();
											boolean isLocaleAvailable = false;
											// only the first sub-value in the user's language counts
											while (inputValueIterator.hasNext()) {
												inputValueSubListVO = (InputValueVO) inputValueIterator
														.next();
												if (inputValueSubListVO.getLanguageId() != null
														&& languageId.equalsIgnoreCase(inputValueSubListVO
																.getLanguageId())) {
													if (values[iterator].equals(StringDecoder.decode(""))) {
														value += inputValueVO.getValue() + StringDecoder.decode("");
													}
													iterator++;
													isLocaleAvailable = true;
													break;
												}
											}
											if (!isLocaleAvailable) {
												if (values[iterator].equals(StringDecoder.decode(""))) {
													value += inputValueVO.getValue() + StringDecoder.decode("");
												}
												iterator++;
											}
											isLocaleAvailable = false;

										} else {
											if (values[iterator].equals(StringDecoder.decode(""))) {
												value += inputValueVO.getValue() + StringDecoder.decode("");
											}
											iterator++;
										}
									}
								}

								if (value.length() > 0) {
									value = value.substring(0, value.length() - 1);
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");

									String presentMultiDDLvalues = value;
									multivalues += presentMultiDDLvalues + StringDecoder.decode("");
								} else {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += StringDecoder.decode("") + StringDecoder.decode("");
								}
							} else if (customAttributeVO.getInputTypeId() == 23) {
								String cvalues = rowData1.get(j).toString();
								String value = StringDecoder.decode("");
								String values[] = cvalues.split(StringDecoder.decode(""));
								ArrayList<InputValueVO> inputValueList = (ArrayList) customAttributeVO
										.getInputValueList();
								InputValueVO inputValueVO = null;
								if (values[0].equals(StringDecoder.decode(""))) {
									value += StringDecoder.decode("");
								} else if (values[1].equals(StringDecoder.decode(""))) {
									value += StringDecoder.decode("");
								}
								if (value.length() > 0) {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");

									String presentMultiDDLvalues = value;
									multivalues += presentMultiDDLvalues + StringDecoder.decode("");
								} else {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += StringDecoder.decode("") + StringDecoder.decode("");
								}

							} else if (customAttributeVO.getInputTypeId() == 26) {
								if ((rowData1.get(j)).toString().equals(Messages.localize(StringDecoder.decode("")))) {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += StringDecoder.decode("") + StringDecoder.decode("");
								} else {

									AttributeComboEditor editor = (AttributeComboEditor) filePanel.getTablePanel()
											.getTableView().getJTable().getCellEditor(i, j);
									String[] optionValues = editor.options;

									String selectedOption = rowData1.get(j).toString();
									int count = 0;

									for (count = 0; count < optionValues.length; count++) {
										if (optionValues[count].trim().equals(selectedOption.trim())) {
											break;
										}
									}

									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");

									ArrayList<InputValueVO> inputValueList = (ArrayList) customAttributeVO
											.getInputValueList();

									if (inputValueList.size() > 0) {
										InputValueVO inputValueVO = (InputValueVO) inputValueList.get(count - 1);
										multivalues += inputValueVO.getValue() + StringDecoder.decode("");

									} else {
										multivalues += StringDecoder.decode("") + StringDecoder.decode("");
									}
								}
							} else if (customAttributeVO.getInputTypeId() == 22) {
								if (!rowData1.get(j).toString().equals(StringDecoder.decode(""))) {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("")
											+ StringDecoder.decode("");

									multivalues += rowData1.get(j).toString() + StringDecoder.decode("");
								} else {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("")
											+ StringDecoder.decode("");

									multivalues += StringDecoder.decode("") + StringDecoder.decode("");
								}
							} else {
								if (rowData1.get(j) == null
										|| rowData1.get(j).toString().equals(StringDecoder.decode(""))) {

									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += StringDecoder.decode("") + StringDecoder.decode("");

								} else {
									multivalueId += customAttributeVO.getAttributeId() + StringDecoder.decode("");
									multivalues += rowData1.get(j).toString() + StringDecoder.decode("");
								}
							}
							// date attributes take two columns
							if (customAttributeVO.getInputTypeId() == 22) {
								j = j + 2;
							} else {
								j = j + 1;
							}
						}
					}

					if (!multivalueId.equals(StringDecoder.decode(""))) {
						// drop the trailing separator
						multivalueId = multivalueId.substring(0, multivalueId.length() - 2);
						sender.addParam(StringDecoder.decode("") + (i + 1), multivalueId);
					}

					if (!multivalues.equals(StringDecoder.decode(""))) {
						multivalues = multivalues.substring(0, multivalues.length() - 2);
						sender.addParam(StringDecoder.decode("") + (i + 1), multivalues);
					}
				}
			}

			List queuedList = filePanel.getQueuedList();
			List selectedList = filePanel.getSelectedList();
			Map rowMap = filePanel.getRowMap();
			List fileList = filePanel.getFiles();

			Map revsMap = new HashMap<>();
			Iterator iterator;
			RevisionVO vo = null;
			String parentFilesList = StringDecoder.decode("");
			if (u.isAutoRefresh()) {
				// revisions with the same key are merged by joining their parents
				for (iterator = fileList.iterator(); iterator.hasNext();) {
					RevisionVO fileRevision = (RevisionVO) iterator.next();
					if (revsMap.get(fileRevision.getFilename()) != null) {
						vo = (RevisionVO) revsMap.get(fileRevision.getFilename());
						vo.setParentFilename(vo.getParentFilename() + StringDecoder.decode("")
								+ fileRevision.getParentFilename());
						vo.setXrefImmParent(vo.getXrefImmParent() + StringDecoder.decode("")
								+ fileRevision.getXrefImmParent());
						revsMap.put(vo.getFilename(), vo);
					} else {
						revsMap.put(fileRevision.getFilename(), fileRevision);
					}
				}

				for (int i = 0; i < queuedList.size(); i++) {
					if (revsMap.get(queuedList.get(i).toString()) != null) {
						vo = (RevisionVO) revsMap.get(queuedList.get(i).toString());
						sender.addParam(StringDecoder.decode("") + i, vo.getFilename()
								+ StringDecoder.decode(""));
						sender.addParam(StringDecoder.decode("") + i, vo.getFilename());
						sender.addParam(StringDecoder.decode("") + i, vo.getSys_location());
						sender.addParam(StringDecoder.decode("") + i,
								vo.getParentFilename());
						if (!parentFilesList.contains(vo.getParentFilename() + StringDecoder.decode(""))) {
							parentFilesList += vo.getParentFilename() + StringDecoder.decode("");
						}
						if (vo.getxRefParentAndImmParent() != null
								&& !StringDecoder.decode("").equals(vo.getxRefParentAndImmParent())) {

							sender.addParam(StringDecoder.decode("") + i,
									vo.getxRefParentAndImmParent());
						}

						sender.addParam(StringDecoder.decode("") + i,
								vo.getXrefImmParent());

						sender.addLongParam(StringDecoder.decode("") + i,
								new File(vo.getSys_location()).length());
						if (rowMap.get(vo.getFilename()) != null) {
							sender.addParam(StringDecoder.decode("") + i,
									rowMap.get(vo.getFilename()).toString());
						}

					}
				}
				sender.addIntParam(StringDecoder.decode(""), queuedList.size());
			} else {
				for (iterator = fileList.iterator(); iterator.hasNext();) {
					RevisionVO fileRevision = (RevisionVO) iterator.next();
					if (revsMap.get(fileRevision.getFilename() + StringDecoder.decode("")
							+ fileRevision.getParentFilename()) != null) {
						vo = (RevisionVO) revsMap.get(fileRevision.getFilename() + StringDecoder.decode("")
								+ fileRevision.getParentFilename());
						vo.setParentFilename(vo.getParentFilename() + StringDecoder.decode("")
								+ fileRevision.getParentFilename());
						vo.setXrefImmParent(vo.getXrefImmParent() + StringDecoder.decode("")
								+ fileRevision.getXrefImmParent());
						revsMap.put(vo.getFilename() + StringDecoder.decode("") + fileRevision.getParentFilename(),
								vo);
					} else {
						revsMap.put(fileRevision.getFilename() + StringDecoder.decode("")
								+ fileRevision.getParentFilename(), fileRevision);
					}
				}
				for (int i = 0; i < selectedList.size(); i++) {
					if (revsMap.get(selectedList.get(i).toString()) != null) {
						vo = (RevisionVO) revsMap.get(selectedList.get(i).toString());
						sender.addParam(StringDecoder.decode("") + i, vo.getFilename()
								+ StringDecoder.decode(""));
						sender.addParam(StringDecoder.decode("") + i, vo.getFilename());
						sender.addParam(StringDecoder.decode("") + i, vo.getSys_location());
						sender.addParam(StringDecoder.decode("") + i,
								vo.getParentFilename());
						if (!parentFilesList.contains(vo.getParentFilename() + StringDecoder.decode(""))) {
							parentFilesList += vo.getParentFilename() + StringDecoder.decode("");
						}
						if (vo.getxRefParentAndImmParent() != null
								&& !StringDecoder.decode("").equals(vo.getxRefParentAndImmParent())) {

							sender.addParam(StringDecoder.decode("") + i,
									vo.getxRefParentAndImmParent());
						}

						sender.addParam(StringDecoder.decode("") + i,
								vo.getXrefImmParent());

						sender.addLongParam(StringDecoder.decode("") + i,
								new File(vo.getSys_location()).length());

						if (u.isAutoRefresh() && rowMap.get(vo.getFilename()) != null) {
							sender.addParam(StringDecoder.decode("") + i,
									rowMap.get(vo.getFilename()).toString());
						} else if (rowMap.get(vo.getFilename()
								+ StringDecoder.decode("") + vo.getParentFilename()) != null) {
							sender.addParam(StringDecoder.decode("") + i,
									rowMap.get(vo.getFilename() + StringDecoder.decode("")
											+ vo.getParentFilename()).toString());
						}

					}
				}
				sender.addIntParam(StringDecoder.decode(""), selectedList.size());
			}

			int len = 0;
			Map attributeRowsMap = filePanel.getAttributes();
			if (attributeRowsMap.size() > 0) {
				Iterator rowIterator = attributeRowsMap.keySet().iterator();
				RevisionVO revisionVO;

				for (len = 0; rowIterator.hasNext(); len++) {
					revisionVO = (RevisionVO) attributeRowsMap.get(rowIterator.next());
					sender.addParam(StringDecoder.decode("") + len, revisionVO.getFilename());
					sender.addIntParam(StringDecoder.decode("") + len, revisionVO.getDoc_id().intValue());
					sender.addIntParam(StringDecoder.decode("") + len, revisionVO.getRevision_id().intValue());
					sender.addParam(StringDecoder.decode("") + len, revisionVO.getParentFilename());
					if (!parentFilesList.contains(revisionVO.getParentFilename() + StringDecoder.decode(""))) {
						parentFilesList += revisionVO.getParentFilename() + StringDecoder.decode("");
					}
					sender.addParam(StringDecoder.decode("") + len, revisionVO.getxRefParentAndImmParent());
				}
			}

			sender.addIntParam(StringDecoder.decode(""), attributeRowsMap.size());
			sender.addParam(StringDecoder.decode(""), parentFilesList);
			sender.addBooleanParam(StringDecoder.decode(""), u.isAutoRefresh());

			if (rowDataForDF.length() > 0) {
				String[] missingDocs = rowDataForDF.split(StringDecoder.decode(""));
				String[] missingRows = summaryList.split(StringDecoder.decode(""));
				StringBuffer buffer = new StringBuffer();
				for (int j = 0; j < missingDocs.length; j++) {
					buffer.append(StringDecoder.decode("") + missingDocs[j] + StringDecoder.decode("")
							+ missingRows[j] + StringDecoder.decode(""));
				}
				MessageDialogs.showMessageDialog(u.getMainFrame(), buffer, 1);
				filePanel.placeholderText = StringDecoder.decode("");
				filePanel.statusMessage = StringDecoder.decode("");
				responseMap = new HashMap<>();
				responseMap.put(StringDecoder.decode(""), StringDecoder.decode(""));
				return responseMap;
			}

			for (int j = 0; j < updateRevision.length; j++) {
				sender.addParam(StringDecoder.decode("") + (j + 1), StringDecoder.decode("") + updateRevision[j]);
			}

			for (int j = 0; j < currentVersion.length; j++) {
				sender.addParam(StringDecoder.decode("") + (j + 1), StringDecoder.decode("") + currentVersion[j]);
			}

			if (fileSize == 0L) {
				// rows whose files are missing are dropped and the rest is sent again
				for (int i = 0; i < filesVec.size(); i++) {

					Vector rowData1 = (Vector) filesVec.get(i);

					for (int j = 0; j < missingFiles.size(); j++) {
						if (rowData1.get(11).toString().equals(missingFiles.get(j).toString())) {
							cancelledFiles++;
							filesVec.remove(i);
							i--;
						} else if (filesList.contains(missingFiles.get(j).toString())) {
							filesVec.remove(i);
							i--;
						}
					}
				}

				if (cancelledFiles > 0) {
					int remainsaleft;
					if ((remainsaleft = queue.size() + filesList.size() - cancelledFiles) > 0) {
						responseMap = uploadDocuments(request, versionOption, filesVec, u, path, folderName, model,
								fileSize, timeout, ignoreDuplicateFileNames);
					}
					if (responseMap == null) {
						responseMap = new HashMap<>();
						responseMap.put(StringDecoder.decode(""), new ArrayList<>());
					}

					ArrayList failedFiles = (ArrayList) responseMap.get(StringDecoder.decode(""));
					if (failedFiles == null) {
						failedFiles = new ArrayList<>();
					}
					failedFiles.addAll(missingFiles);
					responseMap.put(StringDecoder.decode(""), failedFiles);
					return responseMap;
				}
			}

			computeChunkCount();
			System.out.println(StringDecoder.decode("") + filePath);

			if (!checkFile.exists()) {
				HashMap failedMap = new HashMap<>();
				ArrayList failedFiles = new ArrayList<>();

				String missingName = null;
				for (int index = 0; index < missingFiles.size(); index++) {
					missingName = UploadHelper.getFileName(missingFiles.get(index).toString());
					failedFiles.add(missingName);
				}

				failedMap.put(StringDecoder.decode(""), new ArrayList<>());
				failedMap.put(StringDecoder.decode(""), failedFiles);
				return failedMap;
			}

			sender.addParam(StringDecoder.decode(""), getSessionId());
			sender.addParam(StringDecoder.decode(""), StringDecoder.decode("") + getFileSize());
			ProgressTracker.fileTotal = checkFile.length();
			fileTotalInited = true;
			System.out.println(StringDecoder.decode("") + getSessionId());

			if (!filePanel.getPurposeCombo().getSelectedItem().equals(AppConstants.TRANSMIT_PURPOSE)
					&& !filePanel.getPurposeCombo().getSelectedItem().equals(AppConstants.TRANSMIT_PURPOSE_ALT)) {
				ArrayList docexchange;
				if (filePanel.getFileInfo() == null) {
					docexchange = filePanel.filterMissingFiles(
							filePanel.getTablePanel().getTableView().getTableModel().getDataVector());
				} else {
					docexchange = filePanel.getFileInfo().getRows();
				}
				DocumentExchangeService docExService = new DocumentExchangeService(getContext(), handler);
				docExService.writeDocumentFields(docexchange, filePanel.getSelectedPaths(), u,
						purposeActionType, sender);
			}

			int respCode = settings.send(sender);
			logger3.debug(StringDecoder.decode("") + respCode);
			System.out.println(StringDecoder.decode("") + respCode);

			if (respCode == 200) {
				System.out.println(StringDecoder.decode(""));

				InputStream in = sender.getInputStream();
				System.out.println(StringDecoder.decode(""));
				ObjectInputStream is = new ObjectInputStream(in);
				System.out.println(StringDecoder.decode(""));
				Object anObject = is.readObject();
				System.out.println(StringDecoder.decode(""));
				responseMap = (HashMap) anObject;
				System.out.println(StringDecoder.decode(""));
			} else if (respCode == 500) {
				System.out.println(StringDecoder.decode(""));
				if (sender != null)
					sender.close();
				sender = null;
			} else if (respCode == 217) {
				System.out.println(StringDecoder.decode(""));
				if (sender != null)
					sender.close();
				sender = null;
			} else if (respCode == 503) {
				InputStream errorstream = sender.getInputStream();
				ObjectInputStream objectinput = new ObjectInputStream(errorstream);
				Object errorObject = objectinput.readObject();
				handleResponse(errorObject);
			} else if (respCode == 211) {
				firstTime = false;
				JOptionPane.showMessageDialog(filePanel, UploadMessages.UPLOAD_FAILED_MESSAGE,
						AppConstants.DIALOG_TITLE, 0);
				responseMap = null;
			} else if (respCode == 212) {
				InputStream errorstream = sender.getInputStream();
				ObjectInputStream errorobj = new ObjectInputStream(errorstream);
				HashMap permitMessage = (HashMap) errorobj.readObject();
				JTextArea permitError = new JTextArea((String) permitMessage.get(new Integer(212)));
				permitError.setRows(4);
				permitError.setColumns(62);
				permitError.setOpaque(false);
				permitError.setEditable(false);
				permitError.setBorder(null);
				permitError.setLineWrap(true);
				JScrollPane permitPane = new JScrollPane(permitError);
				JOptionPane.showMessageDialog(filePanel, permitPane, AppConstants.DIALOG_TITLE,
						JOptionPane.INFORMATION_MESSAGE);
				responseMap = new HashMap<>();
				responseMap.put(StringDecoder.decode(""), new ArrayList<>());
				responseMap.put(StringDecoder.decode(""), queue);
			} else if (respCode == 504) {
				responseMap = sendRequestMap(u.getLastKey(), u.getSourceName(), u.getLocale(),
						u.getLastError(), path, folderName, fileListForDF, StringDecoder.decode(""), fileForDF,
						StringDecoder.decode(""));
			} else {
				System.out.println(StringDecoder.decode(""));
				if (sender != null) {
					sender.close();
				}
				sender = null;
			}
			System.out.println(StringDecoder.decode(""));
		} catch (RequestException ae) {
			System.out.println(StringDecoder.decode("") + ae.getMessage());
			logger3.error(StringDecoder.decode("") + ae.getMessage());
			ae.printStackTrace();
			if (fileTotalInited) {
				System.out.println(StringDecoder.decode(""));
				if (sender != null)
					sender.close();
				sender = null;
			} else {
				throw new ClientException(ae.getMessage());
			}
		} catch (IOException e) {
			if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
				JOptionPane.showOptionDialog(null, UploadEvents.EXIT_MESSAGE,
						StringDecoder.decode(""), 0, 0,
						null, new String[] { StringDecoder.decode("") }, StringDecoder.decode(""));
				System.exit(0);
			} else if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
				UploadHelper uploadHelper = handler;
				uploadHelper.onClose(u);
			} else if (e.getMessage() != null
					&& e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
				responseMap = sendRequestMap(u.getLastKey(), u.getSourceName(), u.getLocale(),
						u.getLastError(), path, folderName, fileListForDF, StringDecoder.decode(""), fileForDF,
						StringDecoder.decode(""));
			} else {
				System.out.println(StringDecoder.decode("") + e.getMessage());
				logger3.error(StringDecoder.decode("") + e.getMessage());
				e.printStackTrace();
				if (e.getMessage() != null && e.getMessage().indexOf(StringDecoder.decode("")) != -1
						&& e.getMessage().indexOf(StringDecoder.decode("")) != -1) {
					cancelled2 = true;
				}

				if (fileTotalInited) {
					System.out.println(StringDecoder.decode(""));
					if (sender != null)
						sender.close();
					sender = null;
				} else {
					throw new ClientException(e.getMessage());
				}
			}
		} catch (Exception ex) {
			System.out.println(StringDecoder.decode("") + ex.getMessage());
			logger3.error(StringDecoder.decode("") + ex.getMessage());
			ex.printStackTrace();
			throw new ClientException(ex.getMessage());
		} finally {
			System.out.println(StringDecoder.decode(""));
			if (sender != null)
				sender.close();
			System.out.println(StringDecoder.decode(""));
		}
		if (firstTime && (responseMap == null
				|| responseMap.get(StringDecoder.decode("")) == null
				|| responseMap.get(StringDecoder.decode("")) == null)) {
			responseMap = sendRequestMap(u.getLastKey(), u.getSourceName(), u.getLocale(),
					u.getLastError(), path, folderName, fileListForDF, StringDecoder.decode(""), fileForDF,
					StringDecoder.decode(""));
		}
		logger3.debug(StringDecoder.decode(""));
		System.out.println(StringDecoder.decode(""));
		return responseMap;
	}
}

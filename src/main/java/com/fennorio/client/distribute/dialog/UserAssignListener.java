/*
 * Handles the assign action of a distribution panel: it takes the users picked in the left list,
 * asks DocumentExchangeService which of them already match, reports those matches against the
 * panel's selected documents in a ResultDialog, and adds the rest as rows of the right-hand action
 * table. refreshRows and addUserActions both build table rows the same way: a row array, a
 * per-user list of action names for a combo editor, a date button column, and a grown copy of the
 * panel's emptyData. Both methods keep the table model, the panel's settings, selectionMap and
 * userMap, and the distModel titles map in step, keyed by row index or user id. refreshComboModels
 * runs after each row and reloads every row's combo model from the titles map, so it needs
 * selectionMap to hold an editor for every key index.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.collab.common.persistence.transfer.ActionVO;
import com.fennorio.collab.distribute.persistence.transfer.UserActionVO;
import com.fennorio.collab.dms.common.domain.UploadDocVO;
import com.fennorio.common.persistence.transfer.RoleUserVO;
import com.fennorio.common.persistence.transfer.UserVO;
import com.fennorio.data.remote.api.model.RecordData;
import com.fennorio.date.DateUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

/**
 * Action listener bound to one DistributionPanel; it reads and changes that panel's fields and its
 * distModel directly.
 */
public class UserAssignListener extends ComponentWrapper implements ActionListener {

    /**
     * Set from the constructor argument; some calls go through this field while others go through
     * getPanel(), which reads the component held by ComponentWrapper.
     */
    DistributionPanel panel;
    private Logger log = Logger.getLogger(getClass());

    /**
     * Rows are added only for selected users who are not reported as matches, and only when
     * refreshRows's condition holds. Any exception is logged and turned into an EventBus error
     * event sent with the main frame, so nothing escapes to the Swing event thread.
     */
    @Override
    public void actionPerformed(ActionEvent ae) {
        log.debug(StringDecoder.decode(""));
        try {

            // Commits any edit still open in the action combo column, so a value being edited
            // reaches the model before new rows are added.
            TableColumnModel lTableColumnModel = getPanel().rightTable.getColumnModel();
            if (null != lTableColumnModel) {
                TableColumn lTableColumn = null;

                // With maxRows 1 or 7 the table has an extra enabled column at index 1, which
                // moves the combo column from index 2 to index 3.
                if ((ClientSession.getInstance().getMaxRows() == 1)
                        || (ClientSession.getInstance().getMaxRows() == 7)) {
                    lTableColumn = lTableColumnModel.getColumn(3);
                } else {
                    lTableColumn = lTableColumnModel.getColumn(2);
                }

                if (null != lTableColumn) {
                    // A cell editor that is not a ComboCellEditor fails this cast, and the catch
                    // below reports it as an error event.
                    ComboCellEditor lComboCellEditor = (ComboCellEditor) lTableColumn.getCellEditor();
                    if (null != lComboCellEditor) {
                        lComboCellEditor.commitEdit();
                    }
                }

            }

            // Get the users from the list on the left(users and user groups)
            int[] lIndexArray = getPanel().getUserList().getSelectedIndices();
            // Boxed copy of the selected positions; matched users are later removed from it by
            // position, and what remains is passed to refreshRows.
            ArrayList lIndexList = new ArrayList();
            for (int i = 0; i < lIndexArray.length; i++) {
                lIndexList.add(new Integer(lIndexArray[i]));
            }

            // The columns list holds the left list's entries in list order, so a selected index
            // picks the matching value object; its class depends on the group type combo.
            ArrayList lUserList = getPanel().distModel.getColumns();
            ArrayList lUserActionList = getPanel().distModel.getKeys();
            String lUserId = StringDecoder.decode("");
            String lUserIds = StringDecoder.decode("");
            ArrayList lUserIdList = new ArrayList();
            ArrayList lUserNameList = new ArrayList();
            // Keeps the model's key list non-null so refreshRows can add rows to it.
            if (null == lUserActionList) {
                lUserActionList = new ArrayList();
                getPanel().distModel.setKeys(lUserActionList);
            }

            // add to the list on the right
            for (int i = 0; i < lIndexList.size(); i++) {
                // Combo index 0 holds UserActionVO, 1 UserVO and 2 RoleUserVO entries; each branch
                // records the id and name at the same position in lUserIdList and lUserNameList,
                // so index i in those lists refers to the same user.
                if (getPanel().groupTypeCombo.getSelectedIndex() == 0) {

                    UserActionVO lUserActionVO = (UserActionVO) lUserList.get(((Integer) lIndexList.get(i)).intValue());
                    lUserId = String.valueOf(lUserActionVO.userID);
                    lUserIdList.add(lUserId);
                    lUserNameList.add(lUserActionVO.username);
                    // cacheMap maps a user id to its display text and is read back below to label
                    // the rows of the result dialog.
                    getPanel().cacheMap.put(lUserActionVO.userID,
                                             lUserActionVO.username + StringDecoder.decode("")
                            + lUserActionVO.orgName);

                } else if (getPanel().groupTypeCombo.getSelectedIndex() == 1) {
                    UserVO lUserVO = (UserVO) lUserList.get(((Integer) lIndexList.get(i)).intValue());

                    lUserId = String.valueOf(lUserVO.userID);
                    lUserIdList.add(lUserId);
                    lUserNameList.add(lUserVO.username);
                    getPanel().cacheMap.put(lUserVO.userID,
                                             lUserVO.username + StringDecoder.decode("")
                            + lUserVO.orgName);

                } else if (getPanel().groupTypeCombo.getSelectedIndex() == 2) {
                    RoleUserVO lRoleUserVO = (RoleUserVO) lUserList.get(((Integer) lIndexList.get(i)).intValue());
                    lUserId = String.valueOf(lRoleUserVO.userID);
                    lUserIdList.add(lUserId);
                    lUserNameList.add(lRoleUserVO.username);
                    getPanel().cacheMap.put(lRoleUserVO.userID,
                                             lRoleUserVO.username + StringDecoder.decode("")
                            + lRoleUserVO.orgName);
                }
                // Adding the current user id to the lUserIds string
                if (lUserIds.equals(StringDecoder.decode(""))) {
                    // The first id is appended bare while lUserIds still equals its decoded
                    // starting value; later ids get a decoded string put in front, giving one
                    // combined argument for the service call.
                    lUserIds = lUserIds + lUserId;
                } else {
                    lUserIds = lUserIds + StringDecoder.decode("") + lUserId;
                }
            }// End for i

            // Ids of selected users the service reports as matches, without duplicates, in the
            // order of the selection.
            ArrayList lExistingUserIdList = new ArrayList();
            // look up the selected user ids through the service
            DocumentExchangeService docExchServ = new DocumentExchangeService(getPanel().userContext, panel.session);
            // Each returned entry is a string whose first field, after splitting, is compared with
            // a selected user id.
            ArrayList lExistingUserList = docExchServ.searchDocuments(lUserIds, getPanel().userContext);

            String lAlreadyExistUserNames = StringDecoder.decode("");
            ArrayList lUserIndices = new ArrayList();
            // For each selected user the inner loop stops at the first matching entry, so a user's
            // name and position are recorded at most once even when several entries match.
            if (null != lExistingUserList) {
                for (int i = 0; i < lUserIdList.size(); i++) {
                    for (int j = 0; j < lExistingUserList.size(); j++) {
                        String lCheckStatementStr = (String) lExistingUserList.get(j);
                        String[] lCheckArray = lCheckStatementStr.split(StringDecoder.decode(""));
                        if (lCheckArray[0].equals(lUserIdList.get(i))) {
                            // This contains check keeps an id from being listed twice when the
                            // same user was picked more than once.
                            if (!lExistingUserIdList.contains(lUserIdList.get(i))) {
                                lExistingUserIdList.add(lUserIdList.get(i));
                            }

                            if (lAlreadyExistUserNames.equals(StringDecoder.decode(""))) {
                                lAlreadyExistUserNames = lAlreadyExistUserNames + lUserNameList.get(i);
                            } else {
                                lAlreadyExistUserNames = lAlreadyExistUserNames + StringDecoder.decode("")
                                        + lUserNameList.get(i);
                            }

                            // Positions are added in rising order because i only grows; the
                            // removal loop below depends on that order.
                            lUserIndices.add(new Integer(i));
                            break;
                        }// end of if
                    }// end of for
                }// end of for
            } else {
                // No result list: every selected user is treated as a match
                for (int j = 0; j < lUserIdList.size(); j++) {
                    if (!lExistingUserIdList.contains(lUserIdList.get(j))) {
                        lExistingUserIdList.add(lUserIdList.get(j));
                    }

                    if (lAlreadyExistUserNames.equals(StringDecoder.decode(""))) {
                        lAlreadyExistUserNames = lAlreadyExistUserNames + lUserNameList.get(j);
                    } else {
                        lAlreadyExistUserNames = lAlreadyExistUserNames + StringDecoder.decode("")
                                + lUserNameList.get(j);
                    }
                    lUserIndices.add(new Integer(j));
                }
            }// end else

            // Remove the matched entries from the selected index list; each removal
            // shifts the later positions down by one
            int lPlaceHolder = 0;
            // Worked case: matches at positions 1 and 3 of a four-item list; the first pass
            // removes index 1, leaving three items, so the second pass removes index 3 minus 1,
            // which is 2, the entry that was at position 3.
            for (int i = 0; i < lUserIndices.size(); i++) {
                // adjust the position of the concerned array list entry
                int lPos = ((Integer) lUserIndices.get(i)).intValue() - lPlaceHolder;
                lIndexList.remove(lPos);
                ++lPlaceHolder;
            }

            // The result dialog lists one row per matched user and selected document, so with no
            // matches no dialog is shown.
            if (lExistingUserIdList.size() > 0) {

                ArrayList lUserSelectedDocs = panel.getDocuments();
                // Two matched users and three documents give six rows of three cells: display
                // text, document reference and folder path.
                String[][] lDisplayArr = new String[lUserSelectedDocs.size() * lExistingUserIdList.size()][3];

                // frame the string array for resultdialogue
                int count = 0;
                // Rows are filled user by user, so user i and document j land at row i times the
                // document count plus j.
                for (int i = 0; i < lExistingUserIdList.size(); i++) {
                    String lCurrUserActionIDStr = (String) lExistingUserIdList.get(i);

                    for (int j = 0; j < lUserSelectedDocs.size(); j++) {
                        UploadDocVO lUploadDocVO = (UploadDocVO) lUserSelectedDocs.get(j);

                        // The id string is turned back into an Integer because cacheMap was filled
                        // with the value objects' userID as key.
                        lDisplayArr[count][0] =
                                (String) getPanel().cacheMap.get(
                                        new Integer(lCurrUserActionIDStr));

                        lDisplayArr[count][1] = lUploadDocVO.doc_ref;
                        lDisplayArr[count][2] = lUploadDocVO.folderPath;
                        ++count;
                    }
                }

                // Fire up a result dialogue here
                new ResultDialog(lDisplayArr, panel);
            }

            // Runs even when matches were found; refreshRows then adds rows only if the panel is
            // expanded, otherwise nothing is added.
            refreshRows(lExistingUserIdList, lIndexList);
        } catch (Exception e) {
            // A decoded prefix plus the exception message is logged.
            log.error(StringDecoder.decode("")
                    + e.getMessage());
            // The message is compared with two decoded strings to choose between a matched error
            // event and a general error event.
            if (e != null && (StringDecoder.decode("").equals(e.getMessage()) || StringDecoder.decode("").equals(e.getMessage()))) {
                EventBus.publish(UploadEvents.MATCHED_ERROR,
                                 getPanel().userContext.getMainFrame());
            } else {
                EventBus.publish(UploadEvents.GENERAL_ERROR,
                                 getPanel().userContext.getMainFrame());
            }
        }
        log.debug(StringDecoder.decode(""));
    }

    /**
     * Adds rows to the right-hand table in one of two modes. With pIndexList null it rebuilds one
     * row for each entry in the model's keys, taking status, label and key from the matching
     * RecordData in the rows list. Otherwise it appends one row for each left-list position in
     * pIndexList. Any exception is rethrown as ClientStateException carrying the original message.
     */
    public void refreshRows(ArrayList pExistingUserIdList, ArrayList pIndexList) throws ClientStateException {
        log.debug(StringDecoder.decode(""));
        try {
            ClientSession lClientSession = ClientSession.getInstance();

            // Does nothing when matches were reported and the panel is not expanded.
            if ((pExistingUserIdList.size() <= 0) || (getPanel().expanded)) {
                ArrayList lRowList = new ArrayList();
                ArrayList lUserActionList = getPanel().distModel.getKeys();
                ArrayList lUsers = getPanel().distModel.getColumns();
                HashMap lActionMap = getPanel().distModel.getScores();
                HashMap lSelectionMap = getPanel().distModel.getTitles();

                ActionTableModel lActionTableModel = (ActionTableModel) getPanel().rightTable.getModel();

                // The loop count comes from the keys list in rebuild mode and from the passed
                // positions in append mode.
                int lCount = 0;

                if (pIndexList == null) {
                    lCount = lUserActionList.size();
                } else {
                    lCount = pIndexList.size();
                }
                for (int i = 0; i < lCount; ++i) {

                    // The row array always has seven slots; in other modes only the first three
                    // are filled.
                    Object[] lRow = new Object[7];
                    Boolean lEnabled = new Boolean(false);
                    Boolean lGroup = new Boolean(false);
                    String lActionId = StringDecoder.decode("");
                    Boolean lEnableCombo = new Boolean(false);
                    String lLabel = StringDecoder.decode("");
                    int lCol = 0;
                    // lCol tracks the next free column; with maxRows 1 or 7 the row becomes combo
                    // flag, enabled, name, status text and three more cells, lCol 7; otherwise
                    // combo flag, name, status text, lCol 3.
                    lRow[lCol++] = lEnableCombo;
                    // An enabled placeholder is reserved here; in rebuild mode it is set from the
                    // record further down, and when an action value is known it is replaced
                    // through uploadView.
                    if ((getPanel().userContext.getMaxRows() == 1)
                            || (getPanel().userContext.getMaxRows() == 7)) {
                        lRow[lCol++] = lEnabled;
                    }

                    String lStatus = StringDecoder.decode("");
                    int lDefaultDays = -1;
                    Integer lUserId = null;
                    Integer lActionValue = new Integer(-1);
                    int lUserTypeId = 0;
                    String lDocCode = StringDecoder.decode("");

                    // In rebuild mode key i and row i of the model must belong to the same user,
                    // since both are read with the same index.
                    if (pIndexList == null) {
                        ArrayList lUserRecordList = getPanel().distModel.getRows();

                        Object lUserAction = lUserActionList.get(i);
                        if (lUserAction instanceof UserVO) {
                            UserVO lUserVO = (UserVO) lUserAction;
                            lRowList.add(lUserVO);
                            lRow[lCol++] = lUserVO.username
                                    + StringDecoder.decode("")
                                    + lUserVO.orgName;
                            lUserId = lUserVO.userID;
                            lUserTypeId = lUserVO.user_type;
                        } else if (lUserAction instanceof UserActionVO) {
                            UserActionVO lUserActionVO = (UserActionVO) lUserAction;
                            lRowList.add(lUserActionVO);
                            lRow[lCol++] = lUserActionVO.username
                                    + StringDecoder.decode("")
                                    + lUserActionVO.orgName;
                            lUserId = lUserActionVO.userID;
                            lUserTypeId = lUserActionVO.user_type;
                        } else if (lUserAction instanceof RoleUserVO) {
                            RoleUserVO lRoleUserVO = (RoleUserVO) lUserAction;
                            lRowList.add(lRoleUserVO);

                            lRow[lCol++] = lRoleUserVO.username
                                    + StringDecoder.decode("")
                                    + lRoleUserVO.orgName;
                            lUserId = lRoleUserVO.userID;
                            lUserTypeId = lRoleUserVO.user_type;
                        }

                        // The record at the same index supplies the enabled flag, status text,
                        // numeric action value, owner label and key used for columns 1, 4 and 6
                        // below.
                        RecordData lRecord = (RecordData) lUserRecordList.get(i);
                        lEnabled = lRecord.enabled;
                        lStatus = lRecord.label;
                        lActionValue = lRecord.status;
                        lLabel = lRecord.owner;
                        lRecord.owner = lLabel;

                        lDocCode = lRecord.key;
                    } else if (getPanel().groupTypeCombo.getSelectedIndex() == 0) {
                        UserActionVO lUserActionVO =
                                (UserActionVO) lUsers.get(((Integer) pIndexList.get(i)).intValue());
                        lUserTypeId = lUserActionVO.user_type;

                        lRowList.add(lUserActionVO);
                        lRow[lCol++] = lUserActionVO.username
                                + StringDecoder.decode("")
                                + lUserActionVO.orgName;

                        lUserActionList.add(lUserActionVO);

                        // The status text comes from the scores map, keyed by the entry's action
                        // id; a missing entry leaves lStatus null and the action value at -1.
                        lStatus = (String) lActionMap.get(lUserActionVO.actionID);
                        if (lStatus != null) {
                            // For user type 2, a status equal to one localized text is swapped for
                            // another and the action value reset to -1, so no action name lookup
                            // is done below.
                            if ((lUserTypeId == 2)
                                    && (lStatus.equals(Messages.localize(StringDecoder.decode(""))))) {
                                lStatus = Messages.localize(StringDecoder.decode(""));
                                lActionValue = new Integer(-1);
                            } else {
                                lActionValue = lUserActionVO.actionID;
                            }

                        }
                        lDefaultDays = lUserActionVO.defaultDays;
                        lUserId = lUserActionVO.userID;
                    } else if (getPanel().groupTypeCombo.getSelectedIndex() == 1) {
                        UserVO lUserVO = (UserVO) lUsers.get(((Integer) pIndexList.get(i)).intValue());
                        lRowList.add(lUserVO);
                        lRow[lCol++] = lUserVO.username
                                + StringDecoder.decode("")
                                + lUserVO.orgName;
                        lUserActionList.add(lUserVO);
                        lUserId = lUserVO.userID;
                        lActionValue = new Integer(-1);
                        lUserTypeId = lUserVO.user_type;
                        lGroup = new Boolean(false);
                    } else if (getPanel().groupTypeCombo.getSelectedIndex() == 2) {
                        RoleUserVO lRoleUserVO =
                                (RoleUserVO) lUsers.get(((Integer) pIndexList.get(i)).intValue());
                        lRowList.add(lRoleUserVO);

                        lRow[lCol++] = lRoleUserVO.username
                                + StringDecoder.decode("")
                                + lRoleUserVO.orgName;
                        lUserActionList.add(lRoleUserVO);
                        lUserId = lRoleUserVO.userID;
                        lActionValue = new Integer(-1);
                        lUserTypeId = lRoleUserVO.user_type;
                        lGroup = new Boolean(false);
                    }

                    // Only with a known action value and maxRows 1 or 7 is the action name looked
                    // up; it sets column 1 and the group flag stored in userMap below.
                    if ((lActionValue.intValue() != -1)
                            && ((getPanel().userContext.getMaxRows() == 1)
                            || (getPanel().userContext.getMaxRows() == 7))) {
                        lActionId = getPanel().findActionName(lUserId, lActionValue);
                        lRow[1] = getPanel().uploadView.getEnabledValue(lActionId);
                        lGroup = getPanel().uploadView.isGroup(lActionId);

                    }

                    // Fills the status column with a localized default; a known status is written
                    // over it after the row is added.
                    lRow[lCol++] = Messages.localize(StringDecoder.decode(""));

                    if ((getPanel().userContext.getMaxRows() == 1)
                            || (getPanel().userContext.getMaxRows() == 7)) {
                        lRow[lCol++] = StringDecoder.decode("");
                        lRow[lCol++] = StringDecoder.decode("");
                        lRow[lCol++] = StringDecoder.decode("");
                    }

                    // The row has to be in the model before its index is taken from the table row
                    // count below.
                    lActionTableModel.addRow(lRow);

                    TableColumnModel lTableColumnModel = getPanel().rightTable.getColumnModel();

                    TableColumn lTableColumn = null;

                    // Same choice of combo column as in actionPerformed: index 3 with the extra
                    // enabled column, index 2 without it.
                    if ((getPanel().userContext.getMaxRows() == 1)
                            || (getPanel().userContext.getMaxRows() == 7)) {
                        lTableColumn = lTableColumnModel.getColumn(3);
                    } else {
                        lTableColumn = lTableColumnModel.getColumn(2);
                    }

                    // The list of all actions is read from the titles map under a decoded key;
                    // slot 0 of the option array holds a localized entry and kept action names
                    // follow from slot 1.
                    ArrayList lActionList = (ArrayList) lSelectionMap.get(StringDecoder.decode(""));
                    String[] lStringArray = new String[lActionList.size() + 1];
                    int lPosition = 0;

                    boolean isActionRemoved = false;
                    ArrayList<Integer> lArrayList = new ArrayList<Integer>();
                    lStringArray[lPosition] = Messages.localize(StringDecoder.decode(""));
                    HashMap lMap = getPanel().distModel.getCounts();
                    // Left-out actions leave slot positions unfilled, so unused null slots collect
                    // at the end of the array, one per left-out action.
                    for (int k = 0; k < lActionList.size(); k++) {
                        ActionVO lActionVO = (ActionVO) lActionList.get(k);
                        // Action 14 is left out unless the user's state is 25
                        if ((lActionVO.actionID.intValue() == 14)
                                && ((lMap.get(lUserId) == null) || !((Integer) lMap.get(lUserId)).equals(new Integer(25)))) {
                            isActionRemoved = true;

                            lArrayList.add(new Integer(k));
                            System.out.println(StringDecoder.decode("")
                                    + lUserId
                                    + StringDecoder.decode("")
                                    + lActionVO.actionID
                                    + StringDecoder.decode("")
                                    + lMap.get(lUserId));

                        } else if ((lActionVO.actionID.intValue() == 10) && (lUserTypeId == 2)) {
                            // Action 10 is left out for user type 2
                            isActionRemoved = true;
                            lArrayList.add(new Integer(k));
                            System.out.println(StringDecoder.decode("")
                                    + lUserId
                                    + StringDecoder.decode("")
                                    + lActionVO.actionID
                                    + StringDecoder.decode("")
                                    + lMap.get(lUserId));
                        } else {
                            // Kept names are packed in order; for example, five actions with one
                            // left out fill slots 0 to 4 of a six-slot array.
                            ++lPosition;
                            lStringArray[lPosition] = lActionVO.getActionName();
                        }

                    }
                    // Each pass cuts the last slot through removeAt, one per left-out action,
                    // which removes exactly the unused trailing slots; in the example above the
                    // six-slot array becomes five.
                    if (isActionRemoved) {
                        int lPlaceHolder = 0;
                        for (int i1 = 0; i1 < lArrayList.size(); i1++) {
                            int lPos = lArrayList.get(i1).intValue() - lPlaceHolder;
                            lPos = lStringArray.length - 1;
                            lStringArray = removeAt(lPos, lStringArray);
                            ++lPlaceHolder;
                        }
                    }

                    // Both maps receive the trimmed array before the padding and insertion below,
                    // so refreshComboModels later loads this version.
                    lSelectionMap.put(lUserId, lStringArray);
                    // Index of the row added above, used as the key for settings, selectionMap and
                    // userMap.
                    int lRow1 = getPanel().rightTable.getRowCount() - 1;
                    getPanel().settings.put(new Integer(lRow1), lStringArray);
                    // An eight-entry array is padded to nine with a decoded string.
                    if (lStringArray.length == 8) {
                        String[] lStrList = new String[9];
                        for (int index = 0; index < 8; index++) {
                            lStrList[index] = lStringArray[index];
                        }
                        lStrList[8] = StringDecoder.decode("");
                        lStringArray = lStrList;
                    }

                    // Insert an extra item at position 4
                    if (!lStringArray[4].equalsIgnoreCase(StringDecoder.decode(""))) {
                        String[] lTempArray = new String[lStringArray.length + 1];

                        // Copies the array into one a slot longer, placing a localized entry at
                        // index 4 and moving the rest up; for nine entries a0 to a8, a4 to a8 move
                        // to indexes 5 to 9.
                        for (int d = 0, f = 0; d < lStringArray.length + 1; d++) {

                            if (d == 4) {
                                lTempArray[d] = Messages.localize(StringDecoder.decode(""));
                            }

                            else {
                                lTempArray[d] = lStringArray[f];
                                ++f;
                            }
                        }
                        lStringArray = lTempArray;
                    }

                    // The editor is built with the final array and a key made from the row index,
                    // and is stored in selectionMap under the same key for refreshComboModels.
                    ComboCellEditor lComboCellEditor =
                            new ComboCellEditor(lStringArray, StringDecoder.decode("") + lRow1 + StringDecoder.decode("")
                                    + StringDecoder.decode(""), panel,
                                                ((getPanel().userContext.getMaxRows() == 1)
                                        || (getPanel().userContext.getMaxRows() == 7)));

                    getPanel().selectionMap.put(StringDecoder.decode("") + lRow1 + StringDecoder.decode("")
                                                + StringDecoder.decode(""),
                                                lComboCellEditor);

                    getPanel().userMap.put(StringDecoder.decode("") + lRow1 + StringDecoder.decode("")
                                           + StringDecoder.decode(""),
                                           lGroup);

                    // A TableColumn holds a single editor and renderer, so each new row replaces
                    // the ones set for earlier rows; the per-row editors remain reachable through
                    // selectionMap.
                    lTableColumn.setCellEditor(lComboCellEditor);

                    lTableColumn.setCellRenderer(
                            new ComboCellRenderer(
                                    lStringArray,
                                    ((getPanel().userContext.getMaxRows() == 1)
                                    || (getPanel().userContext.getMaxRows() == 7))));

                    // emptyData is copied into an array one row longer; with rows 0 to 2 present,
                    // the new row index 3 gives a four-row array that ends with this row.
                    Object[][] lTempTableData = getPanel().emptyData;

                    getPanel().emptyData = new Object[lRow1 + 1][lCol];
                    if (lTempTableData.length > 0) {
                        for (int f = 0; f < lTempTableData.length; f++) {
                            getPanel().emptyData[f] = lTempTableData[f];
                        }
                    }
                    getPanel().emptyData[lRow1] = lRow;

                    // Outside maxRows 1 or 7 the status is always set to a localized text.
                    if ((getPanel().userContext.getMaxRows() == 1)
                            || (getPanel().userContext.getMaxRows() == 7)) {
                    } else {
                        lStatus = Messages.localize(StringDecoder.decode(""));
                    }

                    // A status equal to the decoded string, or null, leaves the default status
                    // text in the table.
                    if ((lStatus != null) && (!lStatus.equals(StringDecoder.decode("")))) {
                        if ((getPanel().userContext.getMaxRows() == 1)
                                || (getPanel().userContext.getMaxRows() == 7)) {
                            // In this mode a status equal to a decoded text is swapped for another
                            // localized text unless the counts map holds 25 for the user, the same
                            // test that leaves out action 14.
                            if (lStatus.equalsIgnoreCase(StringDecoder.decode(""))) {
                                if ((lMap.get(lUserId) == null)
                                        || !((Integer) lMap.get(lUserId)).equals(new Integer(25))) {
                                    lStatus = Messages.localize(StringDecoder.decode(""));
                                }
                            }

                            lActionTableModel.setValueAt(lStatus, lRow1, 3);
                        } else {
                            lActionTableModel.setValueAt(lStatus, lRow1, 2);
                        }
                    }

                    String lDate = new String();

                    // A default-days value of -1 means no due date; otherwise the current date
                    // plus that many days is formatted in the session's time zone and locale and
                    // written to column 4.
                    if (((lDefaultDays = lDefaultDays) != -1)
                            && ((getPanel().userContext.getMaxRows() == 1)
                            || (getPanel().userContext.getMaxRows() == 7))) {
                        String lCurrDate = com.fennorio.date.util.DateUtil.getInstance().getCurrentDate(false);

                        lDate = DateUtil.addDays(lCurrDate, lDefaultDays);
                        String lFinalDate =
                                DateUtil.formatDateInZone(StringDecoder.decode(""), lDate,
                                                         lClientSession.isInitialized(),
                                                         lClientSession.getLocaleInfo().getTimezone(),
                                                         lClientSession.getLocaleInfo().getLocale());
                        lActionTableModel.setValueAt(lFinalDate, lRow1, 4);
                    }

                    // In rebuild mode these values come from the record; column 4 then gets the
                    // owner label, replacing any date written above.
                    if (pIndexList == null) {
                        if ((getPanel().userContext.getMaxRows() == 1)
                                || (getPanel().userContext.getMaxRows() == 7)) {
                            lActionTableModel.setValueAt(lEnabled, lRow1, 1);
                            lActionTableModel.setValueAt(lLabel, lRow1, 4);
                            lActionTableModel.setValueAt(lDocCode, lRow1, 6);
                        }
                    }

                    // Column 5 gets a date button renderer and a date editor built with the table,
                    // the computed date and the number 4.
                    if ((getPanel().userContext.getMaxRows() == 1)
                            || (getPanel().userContext.getMaxRows() == 7)) {
                        TableColumn lColumn = lTableColumnModel.getColumn(5);
                        lColumn.setCellRenderer(new DateButtonCellRenderer(StringDecoder.decode("")));
                        lColumn.setCellEditor(new DateCellEditor(
                                new JCheckBox(), getPanel().rightTable,
                                StringDecoder.decode(""), lDate, 4));
                    }

                    // Runs once per added row, reloading every row's combo model each time.
                    refreshComboModels();
                }
            }
        } catch (Exception e) {
            // A decoded message is logged and the failure is rethrown as ClientStateException with
            // the original message.
            log.error(StringDecoder.decode(""));
            throw new ClientStateException(e.getMessage());
        }
        log.debug(StringDecoder.decode(""));
    }

    private DistributionPanel getPanel() {
        return (DistributionPanel) getComponent();
    }

    /**
     * Reloads each row's combo box from the titles map, matching row i with key i of the model. A
     * row index with no editor in selectionMap, or a user with no array in the titles map, throws
     * inside the try and is rethrown as ClientStateException.
     */
    public void refreshComboModels() throws ClientStateException {
        log.debug(StringDecoder.decode(""));
        try {

            HashMap lSelectionMap = getPanel().distModel.getTitles();

            ArrayList lRowList = getPanel().distModel.getKeys();
            // Relies on the key list order matching table rows, since the editor key is built from
            // the loop index.
            for (int i = 0; i < lRowList.size(); ++i) {
                ComboCellEditor lComboCellEditor;

                // Uses the same key scheme as refreshRows and addUserActions: decoded strings
                // around the row index.
                lComboCellEditor =
                        (ComboCellEditor) getPanel().selectionMap.get(StringDecoder.decode("") + i
                                + StringDecoder.decode("")
                                + StringDecoder.decode(""));

                // The editor's model must be a DefaultComboBoxModel, because elements are removed
                // and added directly.
                DefaultComboBoxModel lComboBoxModel =
                        (DefaultComboBoxModel) lComboCellEditor.getModel();

                String[] lStrArray = null;
                Object lUserAction = lRowList.get(i);
                if (lUserAction instanceof UserActionVO) {
                    UserActionVO lUserActionVO = (UserActionVO) lRowList.get(i);

                    // The array comes from the titles map by user id; it is the one stored before
                    // the padding and index-4 insertion step.
                    lStrArray = (String[]) lSelectionMap.get(lUserActionVO.userID);
                } else if (lUserAction instanceof UserVO) {
                    UserVO lUserVO = (UserVO) lRowList.get(i);
                    lStrArray = (String[]) lSelectionMap.get(lUserVO.userID);
                } else if (lUserAction instanceof RoleUserVO) {
                    RoleUserVO lRoleUserVO = (RoleUserVO) lRowList.get(i);
                    lStrArray = (String[]) lSelectionMap.get(lRoleUserVO.userID);
                }

                // Clears the model and refills it, so old and new options are never mixed.
                if (lComboBoxModel.getSize() > 0) {
                    lComboBoxModel.removeAllElements();
                }

                for (int j = 0; j < lStrArray.length; ++j) {
                    lComboBoxModel.addElement(lStrArray[j]);
                }
            }
        } catch (Exception e) {
            // Failures are logged and rethrown as ClientStateException with the original message.
            log.error(StringDecoder.decode(""));
            throw new ClientStateException(e.getMessage());
        }
        log.debug(StringDecoder.decode(""));
    }

    /**
     * Returns a new array one shorter than the input, with the element at pIndex left out and
     * later elements moved down one. For example, removing index 1 from a, b, c, d gives a, c, d.
     * An empty input makes the size negative; that exception is logged and rethrown as
     * ClientStateException.
     */
    private String[] removeAt(int pIndex, String[] StringArray) throws ClientStateException {
        String[] Strings = null;
        String[] temp = null;
        try {
            Strings = StringArray;
            // The input array is read but never written.
            temp = new String[StringArray.length - 1];
            // Elements before pIndex keep their positions.
            for (int i = 0; i < pIndex; i++)
                temp[i] = Strings[i];
            // place the last elements only when they exist...
            if (pIndex < Strings.length - 1) {
                // Elements after pIndex are copied one slot lower; when pIndex is the last index
                // this loop is skipped.
                for (int i = pIndex + 1, j = pIndex; i < Strings.length; i++, j++)
                    temp[j] = Strings[i];
            }
        } catch (Exception e) {
            log.error(StringDecoder.decode(""));
            throw new ClientStateException(e.getMessage());
        }
        StringArray = temp;
        return temp;
    }

    /**
     * Hands the panel to ComponentWrapper, which getPanel() reads through getComponent(), and also
     * keeps it in the panel field.
     */
    public UserAssignListener(DistributionPanel panel) {
        super(panel);
        this.panel = panel;
        log.debug(StringDecoder.decode(""));
    }

    /**
     * Builds the table from stored user actions. Each element is a list of raw values read by
     * fixed index: 0 user id, 1 org name, 2 and 3 first and last name, 4 action, 5 action name, 6
     * default days, 7 column 6 value, 9 enabled, 10 user type, 11 combo flag, 12 hUserID. Parse
     * failures are not caught here and propagate to the caller.
     */
    public void addUserActions(ArrayList pUserActionList) throws ClientStateException {
        log.debug(StringDecoder.decode(""));
        ClientSession lClientSession = ClientSession.getInstance();
        ActionTableModel lActionTableModel =
                (ActionTableModel) getPanel().rightTable.getModel();
        HashMap lSelectionMap = getPanel().distModel.getTitles();

        ArrayList lUserActionIDList = null;
        ArrayList lRowList = new ArrayList();

        for (int i = 0; i < pUserActionList.size(); ++i) {

            lUserActionIDList = (ArrayList) pUserActionList.get(i);
            // A new value object is filled from the raw list so the model's keys hold UserActionVO
            // entries that refreshComboModels can match by user id.
            UserActionVO lUserActionVO = new UserActionVO();
            lUserActionVO.userID = new Integer(lUserActionIDList.get(0).toString());
            lUserActionVO.orgName = lUserActionIDList.get(1).toString();
            lUserActionVO.user_type = new Integer(lUserActionIDList.get(10).toString());
            lUserActionVO.fname = lUserActionIDList.get(2).toString();
            lUserActionVO.lname = lUserActionIDList.get(3).toString();
            lUserActionVO.username = lUserActionVO.fname + StringDecoder.decode("")
                    + lUserActionVO.lname;

            // The action id is the text of field 4 up to a decoded marker; with no marker, indexOf
            // returns -1 and substring throws.
            lUserActionVO.actionID =
                    new Integer(
                            (lUserActionIDList.get(4).toString()).substring(
                            0,
                            (lUserActionIDList.get(4).toString()).indexOf(StringDecoder.decode(""))));

            lUserActionVO.actionName = lUserActionIDList.get(5).toString();
            lUserActionVO.hUserID = (lUserActionIDList.get(12)).toString();

            // Field 6 is parsed here for the value object and again below for the date.
            lUserActionVO.defaultDays = new Integer(lUserActionIDList.get(6).toString()).intValue();

            lRowList.add(lUserActionVO);
            Object[] lRow = new Object[7];
            Boolean lEnabled = Boolean.valueOf(lUserActionIDList.get(9).toString());
            Boolean lEnableCombo = new Boolean(false);
            String lActionId = StringDecoder.decode("");

            Boolean lChecked = new Boolean(false);
            int lCol = 0;
            String lActionValue = StringDecoder.decode("");
            lRow[lCol++] = lChecked;
            String lStatus = StringDecoder.decode("");
            int lDefaultDays = -1;
            Integer lUserId = null;

            lUserId = lUserActionVO.userID;
            // The model's keys are replaced with this call's list each pass, so when
            // refreshComboModels runs it sees exactly the rows added so far.
            getPanel().distModel.setKeys(lRowList);

            // Unlike refreshRows, the row always uses the seven-column layout, whatever the
            // maxRows value.
            lRow[lCol++] = Boolean.valueOf(lUserActionIDList.get(9).toString());
            lEnableCombo = Boolean.valueOf(lUserActionIDList.get(11).toString());

            lRow[lCol++] = lUserActionIDList.get(2).toString()
                    + StringDecoder.decode("")
                    + lUserActionIDList.get(3).toString()
                    + StringDecoder.decode("")
                    + lUserActionIDList.get(1).toString(); // first name, last name and org name
            // The action name goes into column 3, with three decoded strings after it.
            lRow[lCol++] = lUserActionIDList.get(5).toString();
            lRow[lCol++] = StringDecoder.decode("");
            lRow[lCol++] = StringDecoder.decode("");
            lRow[lCol++] = StringDecoder.decode("");

            // Added before the row count is read, so lRow1 below is this row's index.
            lActionTableModel.addRow(lRow);

            // User type 2 leaves out action 10 in the option list below.
            int lUserTypeId = Integer.parseInt(lUserActionIDList.get(10).toString());

            TableColumnModel lTableColumnModel =
                    getPanel().rightTable.getColumnModel();

            TableColumn lTableColumn = null;

            // The combo column is still chosen by maxRows, even though the row itself always has
            // seven cells.
            if ((getPanel().userContext.getMaxRows() == 1)
                    || (getPanel().userContext.getMaxRows() == 7)) {
                lTableColumn = lTableColumnModel.getColumn(3);
            } else {
                lTableColumn = lTableColumnModel.getColumn(2);
            }
            // Same option-array build as refreshRows: localized entry at slot 0, kept action names
            // after it, unused trailing slots trimmed.
            ArrayList lActionList = (ArrayList) lSelectionMap.get(StringDecoder.decode(""));
            String[] lStringArray = new String[lActionList.size() + 1];
            int lPosition = 0;

            boolean isActionRemoved = false;
            ArrayList<Integer> lArrayList = new ArrayList<Integer>();
            lStringArray[lPosition] = Messages.localize(StringDecoder.decode(""));
            HashMap lMap = getPanel().distModel.getCounts();
            for (int k = 0; k < lActionList.size(); k++) {
                ActionVO lActionVO = (ActionVO) lActionList.get(k);
                // Action 14 is left out unless the user's state is 25
                if ((lActionVO.actionID.intValue() == 14)
                        && ((lMap.get(lUserId) == null) || !((Integer) lMap.get(lUserId)).equals(new Integer(25)))) {
                    isActionRemoved = true;

                    lArrayList.add(new Integer(k));
                    System.out.println(StringDecoder.decode("")
                            + lUserId
                            + StringDecoder.decode("")
                            + lActionVO.actionID
                            + StringDecoder.decode("")
                            + lMap.get(lUserId));

                } else if ((lActionVO.actionID.intValue() == 10) && (lUserTypeId == 2)) {
                    // Action 10 is left out for user type 2
                    isActionRemoved = true;
                    lArrayList.add(new Integer(k));
                    System.out.println(StringDecoder.decode("")
                            + lUserId
                            + StringDecoder.decode("")
                            + lActionVO.actionID
                            + StringDecoder.decode("")
                            + lMap.get(lUserId));
                } else {
                    ++lPosition;
                    lStringArray[lPosition] = lActionVO.getActionName();
                }

            }
            // One removeAt per left-out action cuts the unused slots from the end of the array.
            if (isActionRemoved) {
                int lPlaceHolder = 0;
                for (int i1 = 0; i1 < lArrayList.size(); i1++) {
                    int lPos = lArrayList.get(i1).intValue() - lPlaceHolder;
                    lPos = lStringArray.length - 1;
                    lStringArray = removeAt(lPos, lStringArray);
                    ++lPlaceHolder;
                }
            }

            // Stored by user id before padding and insertion, matching what refreshComboModels
            // reads.
            lSelectionMap.put(lUserId, lStringArray);

            // Index of the row just added; it keys settings, selectionMap and userMap.
            int lRow1 = getPanel().rightTable.getRowCount() - 1;

            getPanel().settings.put(new Integer(lRow1), lStringArray);

            // An eight-entry array gets a ninth decoded entry.
            if (lStringArray.length == 8) {
                String[] lStrList = new String[9];
                for (int index = 0; index < 8; index++) {
                    lStrList[index] = lStringArray[index];
                }

                lStrList[8] = StringDecoder.decode("");
                lStringArray = lStrList;
            }

            // Insert an extra item at position 4
            if (!lStringArray[4].equalsIgnoreCase(StringDecoder.decode(""))) {
                // A localized entry goes in at index 4 and the entries from index 4 on move up
                // one.
                String[] lTempArray = new String[lStringArray.length + 1];
                for (int d = 0, f = 0; d < lStringArray.length + 1; d++) {
                    if (d == 4) {
                        lTempArray[d] = Messages.localize(StringDecoder.decode(""));
                    } else {
                        lTempArray[d] = lStringArray[f];
                        ++f;
                    }
                }
                lStringArray = lTempArray;
            }

            // The editor's key matches the selectionMap key below, which refreshComboModels builds
            // from the row index.
            ComboCellEditor lComboCellEditor = new ComboCellEditor(lStringArray,
                    StringDecoder.decode("") + lRow1 + StringDecoder.decode("")
                    + StringDecoder.decode(""), panel,
                                                                   (getPanel().userContext.getMaxRows() == 1)
                    || (getPanel().userContext.getMaxRows() == 7)
                    );

            getPanel().selectionMap.put(
                    StringDecoder.decode("") + lRow1 + StringDecoder.decode("")
                    + StringDecoder.decode(""),
                    lComboCellEditor);

            getPanel().userMap.put(
                    StringDecoder.decode("") + lRow1 + StringDecoder.decode("")
                    + StringDecoder.decode(""), lEnableCombo);

            // Replaces the column-wide editor and renderer; earlier rows keep theirs only in
            // selectionMap.
            lTableColumn.setCellEditor(lComboCellEditor);

            lTableColumn.setCellRenderer(new ComboCellRenderer(
                    lStringArray, (getPanel().userContext.getMaxRows() == 1)
                    || (getPanel().userContext.getMaxRows() == 7)));

            // Grows emptyData by one row and copies the old row references over, the same as in
            // refreshRows.
            Object[][] lTempTableData = getPanel().emptyData;

            getPanel().emptyData = new Object[lRow1 + 1][lCol];

            if (lTempTableData.length > 0) {
                for (int f = 0; f < lTempTableData.length; f++) {
                    getPanel().emptyData[f] = lTempTableData[f];
                }
            }

            getPanel().emptyData[lRow1] = lRow;

            // Column 3 shows the stored action name.
            lActionTableModel.setValueAt(lUserActionIDList.get(5), lRow1, 3);

            String lDate = new String();
            // Default days of -1 skips the date; otherwise today plus that many days, formatted
            // for the session locale and time zone, goes to column 4, but only with maxRows 1 or
            // 7.
            if (((lDefaultDays = Integer.parseInt(lUserActionIDList.get(6).toString())) != -1)
                    && ((getPanel().userContext.getMaxRows() == 1)
                    || (getPanel().userContext.getMaxRows() == 7))) {
                String lCurrDate = com.fennorio.date.util.DateUtil.getInstance().getCurrentDate(false);

                lDate = DateUtil.addDays(lCurrDate, lDefaultDays);
                String lFinalDate =
                        DateUtil.formatDateInZone(StringDecoder.decode(""), lDate,
                                                 lClientSession.isInitialized(),
                                                 lClientSession.getLocaleInfo().getTimezone(),
                                                 lClientSession.getLocaleInfo().getLocale());

                lActionTableModel.setValueAt(lFinalDate, lRow1, 4);
            }

            // Column 1 is set from field 9 whatever the maxRows mode.
            lActionTableModel.setValueAt(lEnabled, lRow1, 1);

            // Field 7 is written to column 6.
            lActionTableModel.setValueAt(lUserActionIDList.get(7), lRow1, 6);

            // With maxRows 1 or 7, column 5 gets the date button renderer and an editor holding
            // the computed date.
            if ((getPanel().userContext.getMaxRows() == 1)
                    || (getPanel().userContext.getMaxRows() == 7)) {

                TableColumn lColumn = lTableColumnModel.getColumn(5);
                lColumn.setCellRenderer(new DateButtonCellRenderer(StringDecoder.decode("")));
                lColumn.setCellEditor(new DateCellEditor(
                        new JCheckBox(), getPanel().rightTable, StringDecoder.decode(""), lDate, 4));
            }

            // Runs after every added row, refilling all combo models for the keys stored so far.
            refreshComboModels();
        }
        log.debug(StringDecoder.decode(""));

    }
}

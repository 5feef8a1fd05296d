/*
 * Lets a table cell act as a button that pulls a document's distribution records into the
 * distribution panel's right-hand table. getTableCellEditorComponent records the edited row and
 * returns the shared button. Clicking the button runs actionPerformed, which reads that row's
 * folder id and document number from the upload panel, fetches records through
 * DocumentExchangeService and appends one row per record. Each appended row updates shared panel
 * state: the emptyData mirror, settings, selectionMap, userMap, the model's keys list and the
 * action column's choice list. getMaxRows values 1 and 7 add a second flag, a due date and a
 * date-button column, which moves the action column from index 2 to 3.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.collab.common.persistence.transfer.ActionVO;
import com.fennorio.collab.distribute.persistence.transfer.DistributionListSelection_VO;
import com.fennorio.collab.distribute.persistence.transfer.UserActionVO;
import com.fennorio.common.persistence.transfer.UserVO;
import com.fennorio.date.util.DateUtil;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class DistributionCellEditor extends DefaultCellEditor implements ActionListener {

   private DistributionPanel distributionPanel;
   private Logger logger = Logger.getLogger(DistributionCellEditor.class);
   private JButton editorButton = new JButton();
   private UploadFilePanel uploadView;
   /**
    * Row from the latest getTableCellEditorComponent call; actionPerformed reads it, so a click
    * acts on the row most recently opened for editing.
    */
   private int editingRow;

   public DistributionCellEditor(UploadFilePanel view, DistributionPanel distPanel) {
      // DefaultCellEditor needs a component, so a checkbox is passed, but
      // getTableCellEditorComponent returns editorButton instead.
      super(new JCheckBox());
      this.uploadView = view;
      this.distributionPanel = distPanel;
      // The editor handles its own button's clicks, which run actionPerformed.
      this.editorButton.addActionListener(this);
   }

   /**
    * Returns a copy of values one element shorter, with the entry at index dropped and later
    * entries shifted down; for example, index 1 of [a, b, c] gives [a, c]. An empty array or an
    * index outside the array raises a runtime exception, which is logged and rethrown as
    * ClientStateException.
    */
   private String[] removeAt(int index, String[] values) throws ClientStateException {
      String[] result = null;

      try {
         result = new String[values.length - 1];

         for(int k = 0; k < index; ++k) {
            result[k] = values[k];
         }

         // Skipped when the last element is removed, since nothing follows it.
         if (index < values.length - 1) {
            int target = index;

            for(int source = index + 1; source < values.length; ++source) {
               result[target] = values[source];
               ++target;
            }
         }
      } catch (Exception ex) {
         this.logger.error(StringDecoder.decode(""));
         throw new ClientStateException(ex.getMessage());
      }

      values = result;
      return result;
   }

   /**
    * Counts from the current system time and adds days through Calendar, so month and year
    * rollovers are handled; a negative days value gives an earlier date.
    */
   public String formatDateAfterDays(String presentDate, int days) {
      SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(""));
      Calendar calendar = GregorianCalendar.getInstance();
      calendar.setTime(new Date());
      calendar.add(Calendar.DATE, days);
      return sdf.format(calendar.getTime());
   }

   /**
    * Returns 1 for a null userId. Otherwise the model's columns list is searched first, with its
    * element class taken from the first entry (UserVO or UserActionVO; any other class skips that
    * search). If there is no match, the tags list is searched as UserActionVO entries. The first
    * matching userID wins, and null is returned if neither list holds the user.
    */
   private Integer getUserType(Integer userId) {
      Integer user_type = null;
      boolean isFound = false;
      if (userId == null) {
         return new Integer(1);
      } else {
         List actionList;
         int j;
         if ((actionList = this.distributionPanel.distModel.getColumns()).size() > 0) {
            if (actionList.get(0) instanceof UserVO) {
               for(j = 0; j < actionList.size(); ++j) {
                  UserVO userVO = (UserVO)actionList.get(j);
                  if (userId.intValue() == userVO.userID.intValue()) {
                     user_type = userVO.user_type;
                     isFound = true;
                     break;
                  }
               }
            } else if (actionList.get(0) instanceof UserActionVO) {
               for(j = 0; j < actionList.size(); ++j) {
                  UserActionVO userVO = (UserActionVO)actionList.get(j);
                  if (userId.intValue() == userVO.userID.intValue()) {
                     user_type = userVO.user_type;
                     isFound = true;
                     break;
                  }
               }
            }
         }

         if (isFound) {
            return user_type;
         } else {
            actionList = this.distributionPanel.distModel.getTags();

            for(j = 0; j < actionList.size(); ++j) {
               UserActionVO userVO = (UserActionVO)actionList.get(j);
               if (userId.intValue() == userVO.userID.intValue()) {
                  user_type = userVO.user_type;
                  isFound = true;
                  break;
               }
            }

            return user_type;
         }
      }
   }

   @Override
   public void actionPerformed(ActionEvent e) {
      this.logger.debug(StringDecoder.decode("") + this.editingRow);
      // fileInfoMap is keyed by table row number; its value holds the folder id and the document
      // number on either side of a separator.
      String row = (String)this.uploadView.fileInfoMap.get(new Integer(this.editingRow));
      String folder_id = row.substring(0, row.indexOf(StringDecoder.decode("")));
      // The document number starts two characters past the separator's start index.
      String doc_no = row.substring(row.indexOf(StringDecoder.decode("")) + 2);

      try {
         DocumentExchangeService docExService =
            new DocumentExchangeService(this.uploadView.context, this.uploadView.connection2);
         List documentList;
         // A null record list adds nothing; otherwise each record becomes one appended row, in
         // list order.
         if ((documentList = docExService.fetchDocumentRecords(doc_no, folder_id)) != null) {
            for(int i = 0; i < documentList.size(); ++i) {
               DistributionListSelection_VO docVO = (DistributionListSelection_VO)documentList.get(i);
               this.addDistributionRow(docVO);
            }
         }
      } catch (ClientStateException ex) {
         this.logger.error(StringDecoder.decode("") + ex);
         ex.printStackTrace();
      }

   }

   @Override
   public Component getTableCellEditorComponent(JTable table, Object value, boolean is_selected, int row, int column) {
      // Only non-null values whose text differs from the decoded constant get the button; for any
      // other value null is returned.
      if (value != null && !StringDecoder.decode("").equals(value.toString())) {
         this.editingRow = row;
         // The label key depends on the getMaxRows mode; both branches return the same shared
         // button instance.
         if (this.distributionPanel.userContext.getMaxRows() != 1 && this.distributionPanel.userContext.getMaxRows() != 7) {
            this.editorButton.setText(Messages.localize(StringDecoder.decode("")));
            return this.editorButton;
         } else {
            this.editorButton.setText(Messages.localize(StringDecoder.decode("")));
            return this.editorButton;
         }
      } else {
         return null;
      }
   }

   /**
    * Builds the action choices for the row just appended and installs them on the action column.
    * Slot 0 holds a localized entry, followed by each action from selectedActions that survives
    * the filters. The array is stored under userId in selectedActions and under the row index in
    * settings, then padded and extended before the combo editor and renderer are built from it.
    */
   private void updateActionRow(HashMap selectedActions, ActionTableModel actionModel, Integer userId, Integer user_type, String actionRequired)
      throws ClientStateException {
      ArrayList list = (ArrayList)selectedActions.get(StringDecoder.decode(""));
      // Sized for every action plus the leading entry; filtered actions leave unused slots at the
      // end, because c is not advanced for them.
      String[] actions = new String[list.size() + 1];
      int c = 0;
      boolean isScoRemove = false;
      ArrayList indexList = new ArrayList();
      actions[c++] = Messages.localize(StringDecoder.decode(""));
      boolean sco = false;
      HashMap roleMap = this.distributionPanel.distModel.getCounts();

      int position;
      for(position = 0; position < list.size(); ++position) {
         ActionVO actionVO = (ActionVO)list.get(position);
         // Action 14 is dropped unless the user's count in roleMap equals 25, and action 10 is
         // dropped for user type 2; sco records that one of these dropped actions had the matching
         // name.
         if (actionVO.actionID.intValue() == 14 && (roleMap.get(userId) == null || !((Integer)roleMap.get(userId)).equals(new Integer(25)))
            || actionVO.actionID.intValue() == 10 && user_type.intValue() == 2) {
            if (StringDecoder.decode("").equalsIgnoreCase(actionVO.getActionName())) {
               sco = true;
            }

            isScoRemove = true;
            indexList.add(new Integer(position));
            System.out.println(StringDecoder.decode("") + userId + StringDecoder.decode("") + actionVO.actionID + StringDecoder.decode("") + roleMap.get(userId));
         } else if (user_type.intValue() == 2 && StringDecoder.decode("").equalsIgnoreCase(actionVO.getActionName())) {
            isScoRemove = true;
            indexList.add(new Integer(position));
         } else {
            actions[c++] = actionVO.getActionName();
         }
      }

      if (isScoRemove) {
         int r = 0;

         // skipped actions leave empty slots at the end of the array, which are trimmed here
         for(position = 0; position < indexList.size(); ++position) {
            int index = (Integer)indexList.get(position) - r;
            // Each pass removes the current last slot, once per filtered action; for example, 4
            // actions with 1 filtered give a 5-slot array holding 4 names and a trailing null,
            // which is trimmed to 4.
            index = actions.length - 1;
            actions = this.removeAt(index, actions);
            ++r;
         }
      }

      selectedActions.put(userId, actions);
      // The row being set up is the table's last row, so this must run after addDistributionRow
      // has called addRow.
      int rowIndex = this.distributionPanel.rightTable.getRowCount() - 1;
      this.distributionPanel.settings.put(new Integer(rowIndex), actions);
      String[] newActions;
      // An array of exactly 7 entries gets an eighth, constant entry appended.
      if (actions.length == 7) {
         newActions = new String[8];

         int a;
         for(a = 0; a < 7; ++a) {
            newActions[a] = actions[a];
         }

         newActions[7] = StringDecoder.decode("");
         actions = newActions;
      }

      // actions must hold at least four entries here, or indexing [3] throws.
      if (!actions[3].equalsIgnoreCase(StringDecoder.decode(""))) {
         // insert an extra entry at position 3
         newActions = new String[actions.length + 1];
         int a = 0;
         int newRowIndex = 0;

         // a walks the target and newRowIndex walks the source, skipping the source step at a ==
         // 3; for example, [A0, A1, A2, A3, A4] becomes [A0, A1, A2, X, A3, A4].
         for(int arownIndex = a; arownIndex < actions.length + 1; arownIndex = a) {
            if (a == 3) {
               newActions[a] = Messages.localize(StringDecoder.decode(""));
            } else {
               newActions[a] = actions[newRowIndex];
               ++newRowIndex;
            }

            ++a;
         }

         actions = newActions;
      }

      // The editor's name combines rowIndex with fixed parts, and the same key registers it in
      // selectionMap below; the boolean tells the editor whether the 1-or-7 layout is active.
      ComboCellEditor editor = new ComboCellEditor(
         actions,
         StringDecoder.decode("") + rowIndex + StringDecoder.decode("") + StringDecoder.decode(""),
         this.distributionPanel,
         this.distributionPanel.userContext.getMaxRows() == 1 || this.distributionPanel.userContext.getMaxRows() == 7
      );
      TableColumnModel model = this.distributionPanel.rightTable.getColumnModel();
      TableColumn action;
      // In the 1-or-7 layout an extra flag column sits before the name, pushing the action column
      // from index 2 to 3.
      if (this.distributionPanel.userContext.getMaxRows() != 1 && this.distributionPanel.userContext.getMaxRows() != 7) {
         action = model.getColumn(2);
      } else {
         action = model.getColumn(3);
      }

      this.distributionPanel.selectionMap.put(StringDecoder.decode("") + rowIndex + StringDecoder.decode("") + StringDecoder.decode(""), editor);
      // The editor and renderer are set on the whole column, so each call replaces those installed
      // for earlier rows.
      action.setCellEditor(editor);
      action.setCellRenderer(
         new ComboCellRenderer(
            actions,
            this.distributionPanel.userContext.getMaxRows() == 1 || this.distributionPanel.userContext.getMaxRows() == 7
         )
      );
      // A non-empty preselected action is written into the row, except in two cases: user type 2
      // with a match on one name, or a match on another name when sco was set by the filter.
      if (actionRequired != null && !actionRequired.equals(StringDecoder.decode(""))) {
         if (user_type.intValue() == 2
            && StringDecoder.decode("").equalsIgnoreCase(actionRequired)) {
            System.out.println(StringDecoder.decode(""));
         } else if (!StringDecoder.decode("").equalsIgnoreCase(actionRequired)
            || !sco) {
            if (this.distributionPanel.userContext.getMaxRows() != 1 && this.distributionPanel.userContext.getMaxRows() != 7) {
               actionModel.setValueAt(actionRequired, rowIndex, 2);
            } else {
               actionModel.setValueAt(actionRequired, rowIndex, 3);
            }
         }
      }

   }

   /**
    * Appends one table row for a distribution record, then wires its action choices and registers
    * a UserActionVO for the user. rowData uses i to count filled slots. The default layout fills
    * 3: flag, name and the action placeholder. The 1-or-7 layout fills 7: flag, second flag, name,
    * placeholder, due date, a localized entry and a constant.
    */
   private void addDistributionRow(DistributionListSelection_VO document) throws ClientStateException {
      this.logger.debug(StringDecoder.decode(""));
      HashMap selectedAction = this.distributionPanel.distModel.getTitles();
      ActionTableModel actionModel = (ActionTableModel)this.distributionPanel.rightTable.getModel();
      TableColumnModel columnModel = this.distributionPanel.rightTable.getColumnModel();
      Object[] rowData = new Object[7];
      int i = 0;
      rowData[i++] = new Boolean(false);
      Boolean original = new Boolean(false);
      if (this.distributionPanel.userContext.getMaxRows() == 1 || this.distributionPanel.userContext.getMaxRows() == 7) {
         // The second flag is true only when the action name splits into exactly 3 parts and part
         // 1 equals the expected constant; original applies the same test to part 2. Both default
         // to false.
         String userAction = this.distributionPanel.findActionName(document.getUserID(), document.getActionId());
         if (StringDecoder.decode("").equals(userAction)
            || userAction.split(StringDecoder.decode("")).length != 3
            || !userAction.split(StringDecoder.decode(""))[1].equals(StringDecoder.decode(""))) {
            rowData[i++] = new Boolean(false);
         } else {
            rowData[i++] = new Boolean(true);
         }

         if (StringDecoder.decode("").equals(userAction)
            || userAction.split(StringDecoder.decode("")).length != 3
            || !userAction.split(StringDecoder.decode(""))[2].equals(StringDecoder.decode(""))) {
            original = new Boolean(false);
         } else {
            original = new Boolean(true);
         }
      }

      // The user must resolve to a non-null type, since intValue is called on it here and in
      // updateActionRow.
      Integer user_type = this.getUserType(document.getUserID());
      if (user_type.intValue() == 2) {
         rowData[i++] =
            document.getFname() + StringDecoder.decode("") + document.getLname() + StringDecoder.decode("") + document.getUserOrgName();
      } else {
         rowData[i++] = document.getFname() + StringDecoder.decode("") + document.getLname() + StringDecoder.decode("") + document.getUserOrgName();
      }

      rowData[i++] = Messages.localize(StringDecoder.decode(""));
      if (this.distributionPanel.userContext.getMaxRows() == 1 || this.distributionPanel.userContext.getMaxRows() == 7) {
         DateUtil util = DateUtil.getInstance();
         String currentDate = util.getCurrentDate(false);
         String newDate = StringDecoder.decode("");
         // The due date is today plus the record's day count, and is computed only when the record
         // carries a due-by date; otherwise newDate keeps its constant value and the zone
         // formatting below is skipped.
         if (document.getActionDue_by_date() != null) {
            newDate = com.fennorio.date.DateUtil.addDays(currentDate, document.getNoOfDaysForAction());
         }

         if (!newDate.equals(StringDecoder.decode(""))) {
            ClientSession session = ClientSession.getInstance();
            // Reformatted using the session's timezone and locale.
            newDate = com.fennorio.date.DateUtil.formatDateInZone(
               StringDecoder.decode(""),
               newDate,
               session.isInitialized(),
               session.getLocaleInfo().getTimezone(),
               session.getLocaleInfo().getLocale()
            );
         }

         rowData[i++] = newDate;
         rowData[i++] = Messages.localize(StringDecoder.decode(""));
         rowData[i++] = StringDecoder.decode("");
         TableColumn dateButtonColumn;
         (dateButtonColumn = columnModel.getColumn(5)).setCellRenderer(
            new DateButtonCellRenderer(StringDecoder.decode(""))
         );
         DateCellEditor dateEditor = new DateCellEditor(
            new JCheckBox(),
            this.distributionPanel.rightTable,
            StringDecoder.decode(""),
            newDate,
            4
         );
         dateButtonColumn.setCellEditor(dateEditor);
      }

      actionModel.addRow(rowData);
      // Index of the row just added; userMap, emptyData and updateActionRow all key on it.
      int rowIndex = this.distributionPanel.rightTable.getRowCount() - 1;
      this.distributionPanel.userMap.put(StringDecoder.decode("") + rowIndex + StringDecoder.decode("") + StringDecoder.decode(""), original);
      Object[][] tableData = this.distributionPanel.emptyData;
      // emptyData is rebuilt one row longer on each call, with earlier rows copied across and the
      // new rowData in the last slot, so its length follows the table's row count.
      this.distributionPanel.emptyData = new Object[rowIndex + 1][i];
      if (tableData.length > 0) {
         for(int j = 0; j < tableData.length; ++j) {
            this.distributionPanel.emptyData[j] = tableData[j];
         }
      }

      this.distributionPanel.emptyData[rowIndex] = rowData;
      this.updateActionRow(selectedAction, actionModel, document.getUserID(), user_type, document.getActionRequired());
      ArrayList actionList;
      // The keys list is created and stored on first use, so every added user lands in the same
      // list.
      if ((actionList = this.distributionPanel.distModel.getKeys()) == null) {
         actionList = new ArrayList();
         this.distributionPanel.distModel.setKeys(actionList);
      }

      UserActionVO actionVO;
      (actionVO = new UserActionVO()).actionID = document.getActionId();
      actionVO.actionName = document.getActionRequired();
      actionVO.fname = document.getFname();
      actionVO.lname = document.getLname();
      actionVO.orgID = new Integer(document.getUserOrgId());
      actionVO.orgName = document.getUserOrgName();
      actionVO.user_type = user_type;
      actionVO.userID = document.getUserID();
      actionVO.hUserID = document.getHashedUserID();
      // User type 2 gets an extra suffix on the stored username.
      if (user_type.intValue() == 2) {
         actionVO.username =
            document.getFname() + StringDecoder.decode("") + document.getLname() + StringDecoder.decode("");
      } else {
         actionVO.username = document.getFname() + StringDecoder.decode("") + document.getLname();
      }

      actionList.add(actionVO);
      this.logger.debug(StringDecoder.decode(""));
   }
}

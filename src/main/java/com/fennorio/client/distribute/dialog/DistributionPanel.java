/*
 * Builds a Swing dialog for distributing uploaded documents to users, chosen by distribution
 * group, organisation or role. Construction runs open, which picks mode-specific texts, registers
 * a UserAssignListener as the wrapper and then calls buildUI. buildUI fetches a
 * DistributionPresentation_TO through DocumentExchangeService, copies it into the RecordSet
 * distModel, and lays out the document table, the group-type combo, the group and user lists, an
 * ActionTablePanel and an ActionButtonsPanel. Changing the combo reloads the group list; changing
 * the group selection reloads the user list and stores the shown members as distModel's columns,
 * which syncUserSelection then selects. userMap is shared by reference with the upload view and
 * the action table, and getMaxRows values 1 and 7 switch texts and combo behaviour throughout.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.upload.view.UploadFilePanel;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.records.RecordSet;
import com.fennorio.client.docexchange.DocumentExchangeService;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.upload.messages.UploadMessages;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.swing.DesktopUtils;
import com.fennorio.shared.ui.text.labels.ActionCommands;
import com.fennorio.data.view.table.model.TableHolder;
import com.fennorio.collab.common.persistence.transfer.ActionVO;
import com.fennorio.collab.distribute.persistence.transfer.DistributionGroup_VO;
import com.fennorio.collab.distribute.persistence.transfer.DistributionPresentation_TO;
import com.fennorio.collab.distribute.persistence.transfer.UserActionVO;
import com.fennorio.collab.distribute.persistence.transfer.UserGroupingType_VO;
import com.fennorio.collab.distribute.persistence.transfer.UserPrivilegeVO;
import com.fennorio.collab.dms.common.domain.EmailPreferenceVO;
import com.fennorio.collab.dms.common.domain.UploadDocVO;
import com.fennorio.common.persistence.transfer.OrgVO;
import com.fennorio.common.persistence.transfer.RoleUserVO;
import com.fennorio.common.persistence.transfer.RoleVO;
import com.fennorio.common.persistence.transfer.UserVO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

   /**
    * UserAssignListener, ActionTablePanel, ActionButtonsPanel and DistributionCellEditor are each
    * constructed with a reference to this panel, and the getters below expose its lists, tables
    * and record set to them.
    */
   public class DistributionPanel   extends WrapperDialog
   {


    // Test listener that walks the rows of the action table
    public class testActionListener implements ActionListener
    {
            /**
             * Loops over the current row count of rightTable, the table taken from the
             * ActionTablePanel in buildUI; rightTable stays null until buildUI has run.
             */
            private void countRows (ActionEvent actionEvent)
            {
                    for (int i=0;i<rightTable.getRowCount();i++){
                    }

            }


            public void actionPerformed(ActionEvent actionEvent)
            {

                    countRows (actionEvent);

            }

    }

    /**
     * UploadDocVO items shown in the document table, in row order; set from the upload view in
     * buildUI and replaced by showDocuments.
     */
    ArrayList documents;
    private JList userList;
    /**
     * Holds the presentation data laid out by populateRecordSet: lookup keys 1, 2 and 3 for
     * distribution groups, organisations and roles, plus user, membership, action, privilege and
     * email-preference data; its columns hold the members of the currently selected group.
     */
    RecordSet distModel;
    /**
     * Created fresh in each buildUI and handed by reference to the upload view's state map and to
     * the ActionTablePanel, so all three see the same entries.
     */
    HashMap userMap;
    /**
     * Model of docTable, rebuilt from TableHolder rows in buildUI and again in showDocuments.
     */
    DocumentTableModel tableModel;
    /**
     * Seven headers, the last being the button column at index 6; columnWidths must have at least
     * as many entries for setColumnWidths.
     */
    String[] columnNames;
    int[] columnWidths;
    public Object emptyData[][] = {};
    JScrollPane treeScroll;
    /**
     * Kept in a field so refreshGroupList can detach and reattach the same listener instance while
     * it rebuilds the group list.
     */
    ListSelectionListener selectionListener;
    JTable docTable;
    /**
     * A new empty map per buildUI, returned by getSelectionMap.
     */
    HashMap selectionMap;
    JScrollPane docScroll;
    ArrayList presentations;
    HashMap cacheMap = new HashMap();


    /**
     * Upload view the dialog was opened from; buildUI reads its documents, mode, completed flags
     * and file info map, so it must be set before open runs.
     */
    UploadFilePanel uploadView;
    /**
     * Helper passed to DocumentExchangeService in buildUI when the presentation is fetched.
     */
    UploadHelper session;
    /**
     * Session stored at the start of open; a getMaxRows value of 1 or 7 selects the alternate
     * titles, button caption and combo behaviour.
     */
    ClientSession userContext;
    private Logger log;
    public boolean expanded = true;
    /**
     * Set by buildUI and applied by open through setSize; most preferred sizes in buildUI are
     * derived from these two values.
     */
    public int dialogWidth;
    public int dialogHeight;
    /**
     * Indices 0, 1 and 2 are read as distribution group, organisation and role by
     * refreshGroupList, refreshUserList and syncUserSelection.
     */
    JComboBox groupTypeCombo;
    private JList groupList;
    JTable rightTable;
    /**
     * Mode-dependent texts chosen in open from ActionCommands; caption appears in the header and
     * buttonLabel on the assign button.
     */
    String caption;
    String title;
    String buttonLabel;
    /**
     * Created in buildUI and added to the panel but kept hidden.
     */
    JTextField searchField;
    /**
     * Users handed to the assign listener after the UI is built; the second constructor replaces
     * this empty default.
     */
    ArrayList preselected = new ArrayList();
    ActionButtonsPanel actionPanel;
    String footerText;
    ActionTablePanel tree;
    /**
     * A fresh map is created on each call to open.
     */
    HashMap settings;
    /**
     *  Constructor for the DistributionPanel object
     *
     * @param userCtx  The client session context
     */
    public DistributionPanel(ClientSession userCtx)
    {
        // Parents the dialog on the session's main frame with a fixed title; open then builds and
        // shows it, with uploadView, session and preselected left at their field defaults.
        super(userCtx.getMainFrame(), unnamed.a.a(""), true);
        log = Logger.getLogger(getClass());
        open(userCtx);

        log.debug(unnamed.a.a(""));
    }

    public ArrayList getDocuments() {
          return documents;
    }

  public HashMap getUserMap() {

        return userMap;

    }


  /** Constructor for the DistributionPanel object */
     public DistributionPanel(ClientSession userCtx, UploadFilePanel view, UploadHelper sess,
                ArrayList preselectedList){

          // Uses the upload view's owner frame as parent; the view, helper and preselected users
          // are stored before open because buildUI and open read them.
          super(view.getOwnerFrame(), unnamed.a.a(""), true);
          log = Logger.getLogger(getClass());
          uploadView = view;
          session = sess;
          preselected = preselectedList;
          open(userCtx);

          log.debug(unnamed.a.a(""));
      }


     public JList getGroupList() {
      return groupList;
  }





  /**
   *  Fills the group list for the selected group type - distribution group,
   *  organisation or role
   */
  private void refreshGroupList()
  {
          log.debug(unnamed.a.a(""));

          // Assumes the group list was created with a DefaultListModel, as buildUI does.
          DefaultListModel list = (DefaultListModel) groupList.getModel();


          // Detaching the listener keeps removeAllElements and addElement from firing selection
          // changes that would rebuild the user list against a half-filled group list. After
          // refilling, the listener is reattached and setSelectedIndex(0) fires it once for the
          // first entry; on an empty list JList ignores that index and fires nothing.
          groupList.removeListSelectionListener(selectionListener);
          list.removeAllElements();

          ArrayList grouplist;
          // Lookup keys 1, 2 and 3 were filled by populateRecordSet from the distribution group,
          // organisation and role lists, matching combo indices 0, 1 and 2.
          HashMap groupMap = distModel.getLookup();
          boolean state = false;

          if (groupTypeCombo.getSelectedIndex() == 0)
          {
                  // Add distribution group items
                  grouplist = (ArrayList) groupMap.get(new Integer(1));
                  // With no distribution groups no selection event will follow, so the user list
                  // is cleared here directly.
                  if (grouplist.size() > 0)
                  {
                          state = true;
                  }
                  else
                  {
                          DefaultListModel userListModel = (DefaultListModel) userList.getModel();
                          userListModel.removeAllElements();
                  }

                  for (int n = 0; n < grouplist.size(); n++)
                  {
                          DistributionGroup_VO val = (DistributionGroup_VO) grouplist.get(n);
                          // Only names go into the list; refreshUserList maps the selected index
                          // back to the same position in the lookup list, so both must keep the
                          // same order.
                          list.addElement(val.distGroupName);

                  }
          }
          else if (groupTypeCombo.getSelectedIndex() == 1)
          { // Org based distribution

                  // Organisations are listed by name in the order stored under lookup key 2.
                  ArrayList orglist = (ArrayList) groupMap.get(new Integer(2));

                  for (int m = 0; m < orglist.size(); m++)
                  {
                          OrgVO orgval = (OrgVO) orglist.get(m);
                          list.addElement(orgval.orgName);
                  }


          }
          else if (groupTypeCombo.getSelectedIndex() == 2)
          { // Role based distribution
                  // Roles are listed by name in the order stored under lookup key 3.
                  ArrayList roleList = (ArrayList) groupMap.get(new Integer(3));
                  for (int r = 0; r < roleList.size(); r++)
                  {
                          RoleVO roleval = (RoleVO) roleList.get(r);
                          list.addElement(roleval.roleName);
                  }
          }



          // Assign listener for changes in group selection
          groupList.addListSelectionListener(selectionListener);

        // Sync the user list data with the selected group
          groupList.setSelectedIndex(0);
          log.debug(unnamed.a.a(""));
  }



  /**
   * Replaces only the reference; the selection listener and model attached in buildUI stay on the
   * previous list.
   */
  public void setGroupList(JList grouplist)
  {
          groupList = grouplist;
  }



  public HashMap getSelectionMap()
  {
          return selectionMap;
  }


    public HashMap getSettings() {
      return settings;
  }

  /**
   *  Fills the record set from a presentation object
   *
   * @param presentation  The presentation object for the UI Panel
   * @param target        The target recordset
   */
  private void populateRecordSet(
          DistributionPresentation_TO presentation,
          RecordSet target)
  {
          log.debug(unnamed.a.a(""));

          // The three group lists go under Integer keys 1, 2 and 3, the keys refreshGroupList and
          // refreshUserList read back for combo indices 0, 1 and 2.
          ArrayList uglist = (ArrayList) presentation.getDistributionGroupList();
          ArrayList oglist = (ArrayList) presentation.getOrgList();
          ArrayList rglist = (ArrayList) presentation.getRoleList();

          HashMap lStore = new HashMap();

          lStore.put(new Integer(1), uglist);
          lStore.put(new Integer(2), oglist);
          lStore.put(new Integer(3), rglist);

          target.setLookup(lStore);

          // Users, distribution-group memberships and role memberships are stored as labels, tags
          // and values; refreshUserList filters them by organisation, group and role id
          // respectively.
          ArrayList ulist = (ArrayList) presentation.getUserList();
          target.setLabels(ulist);
          ArrayList glist = (ArrayList) presentation.getGroupUserList();
          target.setTags(glist);
          ArrayList rlist = (ArrayList) presentation.getRoleUserList();
          target.setValues(rlist);
          HashMap titlemap = new HashMap();

          // Titles hold the whole action list under a single fixed key.
          titlemap.put(unnamed.a.a(""), presentation.getActionList());

          target.setTitles(titlemap);

          HashMap nmap = new HashMap();
          HashMap smap = new HashMap();
          HashMap imap = new HashMap();

          ArrayList actions = (ArrayList) presentation.getActionList();

          // Builds three lookups per action: name to id in extras, id to name in scores and id to
          // hActionID in index; a repeated name or id keeps the last action seen.
          for (int i = 0; i < actions.size(); i++)
          {
                  ActionVO a = (ActionVO) actions.get(i);
                  nmap.put(a.actionName, a.actionID);
                  smap.put(a.actionID, a.actionName);
                  imap.put(a.actionID, a.hActionID);
          }


          target.setExtras(nmap);
          target.setScores(smap);
          target.setIndex(imap);

          ArrayList clist = (ArrayList) presentation.getPrivilegeList();
          HashMap cmap = new HashMap();

          // Counts map each user id to a privilege id; a user listed twice keeps the privilege of
          // the last row.
          for (int c = 0; c < clist.size(); c++)
          {
                  UserPrivilegeVO row = (UserPrivilegeVO) clist.get(c);
                  cmap.put(row.userID, row.privilegeID);
          }


          target.setCounts(cmap);

          //fill email preferences
          ArrayList epList = presentation.getEmailPreferenceList();
          HashMap emailPreferenceMap = new HashMap();
          // Each preference becomes one string keyed by its position 0, 1, 2 and so on, joining
          // user id, preference name and value with a fixed separator; a row for user 42, name 5
          // and value V is stored as 42, 5 and V joined that way. findActionName depends on these
          // consecutive keys.
          for (int e = 0; e < epList.size(); e++)
          {
                  EmailPreferenceVO row = (EmailPreferenceVO) epList.get(e);
                  emailPreferenceMap.put(new Integer(e), row.getUserId() + unnamed.a.a("") + row.getPreferenceName() + unnamed.a.a("") + row.getPreferenceValue());
          }

          target.setWeights(emailPreferenceMap);
          log.debug(unnamed.a.a(""));
  }



  /**
   * Replaces the shown documents: fills the holder's rows from the list, then installs a new
   * DocumentTableModel built with the upload view's completed flags.
   */
  public void showDocuments(ArrayList list, TableHolder model){
      documents = list;

      fillDocumentTable(list, model);

      tableModel = new DocumentTableModel(model.getRows(), columnNames,uploadView.completed);
      // setModel makes JTable rebuild its columns from the new model, so the widths and the
      // column-6 renderer and editor are set again below, as buildUI does.
      docTable.setModel(tableModel);

      setColumnWidths(docTable, columnNames, columnWidths);
      // One column found by its localized header is capped at 40 pixels, the same as its preferred
      // width.
      docTable.getColumn(Messages.localize(unnamed.a.a(""))).setMaxWidth(40);

      docTable.setRowHeight(20);

      TableColumn tc = docTable.getColumnModel().getColumn(6);
     
      	String buttonTitle = Messages.localize(unnamed.a.a(""));
              
       // Maximum-rows values 1 and 7 switch the button caption to the alternate localized text.
       if ( (userContext.getMaxRows() == 1) || (userContext.getMaxRows() == 7)){
    	   buttonTitle = Messages.localize(unnamed.a.a(""));

       }
      tc.setCellRenderer(new ButtonCellRenderer(buttonTitle));
      tc.setCellEditor(new DistributionCellEditor(uploadView, this));


      // Five rows or fewer gets width dialogWidth-65, more rows dialogWidth-46; with a width of
      // 1024 that is 959 or 978, at a fixed height of 123.
      if (tableModel.getRowCount() <= 5)
              docScroll.setPreferredSize(new Dimension(dialogWidth - 65,123));
      else
              docScroll.setPreferredSize(new Dimension(dialogWidth - 46,123));

  }

  /**
   *  Fills document table with data from uvolist
   *
   * @param uvolist  The list of uvos
   * @param model    The table holder containing columns and rows for object
   *                 table
   */
  public void fillDocumentTable(
          ArrayList uvolist,
          TableHolder model)
  {
          log.debug(unnamed.a.a(""));
          // Seven string columns per document; column 6 stays null unless the upload view flags
          // that row.
          String[][] rows = new String[uvolist.size()][7];

          for (int i = 0; i < uvolist.size(); i++)
          {

                  UploadDocVO vo = (UploadDocVO) uvolist.get(i);

                  rows[i][0] = vo.ext;
                  rows[i][1] = vo.file_name;
                  rows[i][2] = vo.doc_ref;
                  rows[i][3] = vo.file_desc;
                  // A status id of 0 shows a fixed text instead of the status name.
                  if (vo.status_id != 0)
                  {
                  	rows[i][4] = vo.status_name;
                  }
                  else
                  {
                          rows[i][4] = unnamed.a.a("");
                  }
                  rows[i][5] = vo.rev_num;

                  // fileInfoMap is keyed by row position as an Integer, so document i is matched
                  // with entry i of the upload view's map; an absent entry or one whose text
                  // equals a fixed string leaves the cell null.
                  Object flagobj = uploadView.fileInfoMap.get(new Integer(i));
                  if (flagobj != null
                                  && !unnamed.a.a("").equals(flagobj.toString()))
                  {
                          rows[i][6] = unnamed.a.a("");
                  }
          }

          // Rows and items are stored together, so row i of the holder describes item i of the
          // list.
          model.setRows(rows);
          model.setItems(uvolist);
          log.debug(unnamed.a.a(""));
  }


  public JList getUserList()
  {
          return userList;
  }

  private void setColumnWidths(JTable table, String[] labels,
          int[] widths)
  {
          // Widths are applied by position for each label; the table needs at least labels.length
          // columns and widths at least as many entries, or getColumn or the array index throws.
          TableColumn column = null;

          for (int i = 0; i < labels.length; i++)
          {
                  column = table.getColumnModel().getColumn(i);
                  column.setPreferredWidth(widths[i]);
          }
  }

  /**
   *  Reloads user list based on group selection from group list
   */
  private void refreshUserList()
  {
          log.debug(unnamed.a.a(""));
          int selected;

          // Clears the shown users first; uglist collects the matching value objects in the same
          // order as the list text and becomes distModel's columns, which syncUserSelection
          // selects by index.
          DefaultListModel list = (DefaultListModel) userList.getModel();
          list.removeAllElements();

          int selectedGroupType = groupTypeCombo.getSelectedIndex();
          HashMap lookup = distModel.getLookup();
          selected = groupList.getSelectedIndex();
          ArrayList uglist = new ArrayList();

          // Distribution groups are read up front because the type-0 branch checks them for
          // emptiness.
          ArrayList grouplist = (ArrayList) lookup.get(new Integer(1));

          // Nothing is loaded when no group is selected, which leaves the list empty and
          // distModel's columns unchanged.
          if (selected >= 0)
          {
                  // If distribution group cannot be found - switch to organisation distribution
                  if (selectedGroupType == 0)
                  {
                          if (grouplist.size() == 0)
                          { // Switch to organisation based distribution
                                  // Switching the combo to index 1 fires GrpItemListener, which
                                  // rebuilds the group list with organisations and selects the
                                  // first one, so the nested refreshUserList loads that
                                  // organisation's users and sets the columns; the local values
                                  // assigned here are not read again because the else-if chain has
                                  // already been passed.
                                  selectedGroupType = 1;
                                  groupTypeCombo.setSelectedIndex(1);
                                  selected = 0;
                          }
                          else
                          {
                                  DistributionGroup_VO row = (DistributionGroup_VO) grouplist.get(selected);

                                  int groupID = row.distGroupID;
                                  ArrayList tags = distModel.getTags();
                                  UserActionVO ug;

                                  for (int n = 0; n < tags.size(); n++)
                                  {
                                          ug = (UserActionVO) tags.get(n);
                                          // Each membership whose group id equals the selected
                                          // group's distGroupID is shown with the user name and
                                          // action name between fixed strings, and the whole
                                          // UserActionVO goes into uglist.
                                          if (ug.distGroupId.intValue() == groupID)
                                          {
                                                  list.addElement(ug.username + unnamed.a.a("") + ug.actionName + unnamed.a.a(""));
                                                  uglist.add(ug);
                                          }
                                  }


                                  distModel.setColumns(uglist);
                          }
                  }
                  else if (selectedGroupType == 1)
                  {
                          // The selected index points at the same position in lookup key 2, and
                          // users are matched on orgID.
                          grouplist = (ArrayList) lookup.get(new Integer(2));
                          OrgVO org = (OrgVO
                                  ) grouplist.get(selected);
                          int orgID = org.orgID;

                          ArrayList ulist = distModel.getLabels();
                          UserVO user;

                          for (int m = 0; m < ulist.size(); m++)
                          {
                                  user = (UserVO) ulist.get(m);
                                  if (user.orgID.intValue() == orgID)
                                  {
                                          list.addElement(user.username);
                                          uglist.add(user);
                                  }
                          }

                          distModel.setColumns(uglist);

                  }
                  else if (selectedGroupType == 2)
                  { // Role based distribution
                          // The selected index points at the same position in lookup key 3, and
                          // role users are matched on roleID.
                          grouplist = (ArrayList) lookup.get(new Integer(3));
                          RoleVO rrow = (RoleVO) grouplist.get(selected);
                          int roleID = rrow.roleID;

                          ArrayList rlist = distModel.getValues();
                          RoleUserVO ruser;

                          for (int r = 0; r < rlist.size(); r++)
                          {
                                  ruser = (RoleUserVO) rlist.get(r);
                                  if (ruser.roleID.intValue() == roleID)
                                  {
                                          list.addElement(ruser.username);
                                          uglist.add(ruser);
                                  }
                          }
                          distModel.setColumns(uglist);
                  }

          }

          log.debug(unnamed.a.a(""));
  }



  public ActionTablePanel getTree()
  {
          return tree;

  }

  /**
   *  Fill user interface panel based on model
   *
   * @exception  ClientStateException  If the panel cannot be built
   */
  private void buildUI()
                throws ClientStateException
  {
          log.debug(unnamed.a.a(""));

          try
          {
                  // Documents come from the data vector of the upload view's displayed table, so
                  // the dialog shows the rows currently listed there.
                  documents = uploadView.buildDocs(uploadView.getDisplayPanel().getTable().getTableModel().getDataVector());


                  // Content pane
                  Container contentPane = getContentPane();
                  FlowLayout cpLayout = new FlowLayout();
                  contentPane.setLayout(cpLayout);

                  // Either upload-view mode sizes the dialog to 1024 by 734.
                  if (uploadView.getMode() == 1)
                  {
                          dialogWidth = 1024;
                          dialogHeight = 734;

                  }
                  else
                  {
                          dialogWidth = 1024;
                          dialogHeight = 734;

                  }
                  // Main viewer
                  JPanel viewer = new JPanel();
                  JScrollPane lscroll = new JScrollPane(ScrollPaneConstants.
                          VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.
                          HORIZONTAL_SCROLLBAR_AS_NEEDED);

                  // Layout panels
                  JPanel topPane = new JPanel();
                  JPanel ioPane = new JPanel();
                  JPanel bottomPane = new JPanel();
                  JPanel groupPane = new JPanel();
                  JPanel userPane = new JPanel();
                  JPanel middlePane = new JPanel();

                  // New maps per build; the same userMap object is later given to the tree, so the
                  // upload view, the tree and this panel share its entries.
                  userMap = new HashMap();
                  selectionMap = new HashMap();
                  if (uploadView != null)
                  {
                          uploadView.setStateMap(userMap);
                  }

                  // Add header pane
                  topPane.setLayout(new FlowLayout(FlowLayout.LEADING));


                  JLabel spacer = new JLabel(unnamed.a.a(""));
                  spacer.setPreferredSize(new Dimension(1, 10));

                  JLabel labelDataList = new JLabel(AppConstants.HEADER_PREFIX + unnamed.a.a(""));
                  labelDataList.setFont(new Font(unnamed.a.a(""),Font.BOLD,16));
                  JLabel captionLabel = new JLabel(caption);
                  captionLabel.setFont(new Font(unnamed.a.a(""),Font.PLAIN,16));

                  topPane.add(spacer);
                  topPane.add(labelDataList);
                  topPane.add(captionLabel);


                  //Document exchange service object
                  DocumentExchangeService documentExchangeService = new DocumentExchangeService(userContext,session);

                  // Only the first presentation in the returned list is used; an empty list makes
                  // get(0) throw, which the catch below turns into a ClientStateException.
                  presentations = documentExchangeService.fetchDocumentList(userContext);

                  DistributionPresentation_TO presentation = (DistributionPresentation_TO) presentations.get(0);

                  TableHolder tableHolder = new TableHolder();
                  // Document rows are filled into a fresh TableHolder before the column names
                  // exist, since the names are needed only when the model is created.
                  fillDocumentTable(documents,tableHolder);
                  // Main viewer pane
                  viewer.setLayout(new BoxLayout(viewer, BoxLayout.Y_AXIS));

                  DesktopUtils.setSystemLookAndFeel();

                  GridBagLayout uplTableLayout = new GridBagLayout();

                  ioPane.setLayout(uplTableLayout);

                  // Add a table of the documents
                  columnNames = new String[] {Messages.localize(unnamed.a.a("")),Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")), Messages.localize(unnamed.a.a("")),Messages.localize(unnamed.a.a("")),unnamed.a.a("")};

          	  String rows[][] = tableHolder.getRows();
          	  tableModel = new DocumentTableModel(rows, columnNames ,  uploadView.completed);
                  docTable = new JTable(tableModel){
                    public Component prepareRenderer(TableCellRenderer renderer,int row, int column) {
                         Component c = super.prepareRenderer(renderer, row, column);
                         if(c instanceof JComponent){
                              // Columns 1 to 5 take their cell text as tooltip; other columns
                              // clear it because the renderer component is reused across cells and
                              // would otherwise keep the tooltip of the previous cell.
                              if(column==1 || column==2 || column==3 || column==4 || column==5){
                                   JComponent jc = (JComponent)c;
                                   jc.setToolTipText((String)getValueAt(row, column));
                                   jc.setPreferredSize(new Dimension(15,5));
                              } else{
                                   JComponent jc = (JComponent)c;
                                   jc.setToolTipText(null);
                              }
                         }
                         return c;
                    }
               };
 		// Column 6 holds a button per row: the renderer draws it with the mode's caption and
 		// DistributionCellEditor, given the upload view and this panel, edits it.
 		TableColumn tc = docTable.getColumnModel().getColumn(6);
		String buttonTitle = Messages.localize(unnamed.a.a(""));
                if ((userContext.getMaxRows() == 1) || (userContext.getMaxRows() == 7)){
                       buttonTitle = Messages.localize(unnamed.a.a(""));
		}
		tc.setCellRenderer(new ButtonCellRenderer(buttonTitle));
                tc.setCellEditor(new DistributionCellEditor( uploadView, this));

                 // Seven widths for the seven headers; AUTO_RESIZE_OFF below keeps them fixed and
                 // lets the horizontal scrollbar appear instead of squeezing columns.
                 columnWidths = new int[] {40, 200, 130, 260, 110, 80, 120};
                  setColumnWidths(docTable, columnNames, columnWidths);
                  docTable.getColumn(Messages.localize(unnamed.a.a(""))).setMaxWidth(40);

                  docTable.setRowHeight(20);
                  docTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);


                  docScroll = new JScrollPane(ScrollPaneConstants.
                          VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.
                          HORIZONTAL_SCROLLBAR_AS_NEEDED);
                  docScroll.setViewportView(docTable);

                  if (tableModel.getRowCount() <= 5)
                          docScroll.setPreferredSize(new Dimension(dialogWidth - 65,123));
                  else
                          docScroll.setPreferredSize(new Dimension(dialogWidth - 46,123));

                  docScroll.getViewport().setBackground(Color.WHITE);

			JLabel DocumentRemoveMsg = new JLabel(Messages.localize(unnamed.a.a("")));
            DocumentRemoveMsg.setForeground(Color.RED);
            DocumentRemoveMsg.setFont(new Font(unnamed.a.a(""),Font.BOLD,16));
                  // The red message sits in grid cell (1,0) with a 5-pixel gap below and the
                  // document table in (1,1); the same constraints object can be reused because
                  // setConstraints stores a copy, which is why insets are reset in between.
                  GridBagConstraints cns = new GridBagConstraints();
         		cns.anchor = GridBagConstraints.NORTHWEST;
                  cns.gridx = 1;
         		cns.gridy = 0;
         		cns.insets = new Insets(0, 0, 5, 0);
         		uplTableLayout.setConstraints(DocumentRemoveMsg, cns);
         		ioPane.add(DocumentRemoveMsg);
                  cns.insets = new Insets(0, 0, 0, 0);
                  cns.anchor = GridBagConstraints.NORTHWEST;
         		cns.gridx = 1;
         		cns.gridy = 1;
                  // Add the document table below the message
         		uplTableLayout.setConstraints(docScroll, cns);
         		ioPane.add(docScroll);

                  // spacer1 is given cell (1,1) here but is added to distributionButtonPanel
                  // further down, and a Swing component has only one parent, so it ends up in that
                  // panel.
                  JLabel spacer1 = new JLabel(unnamed.a.a(""));
                  cns.anchor = GridBagConstraints.NORTHWEST;
         		cns.gridx = 1;
         		cns.gridy = 1;
         		uplTableLayout.setConstraints(spacer1, cns);
         		ioPane.add(spacer1);

                  groupPane.setLayout(new BoxLayout(groupPane, BoxLayout.Y_AXIS));

                  JPanel distributionButtonPanel = new JPanel();
                  distributionButtonPanel.setLayout (new BoxLayout (distributionButtonPanel, BoxLayout.X_AXIS));
                  distributionButtonPanel.setBackground(getBackground());
                  JLabel distributionTypeLabel = new JLabel (Messages.localize (unnamed.a.a("")) + unnamed.a.a(""));
                  distributionTypeLabel.setFont(new Font(unnamed.a.a(""), Font.BOLD, 12));
                  // Group type control
                  groupTypeCombo = new JComboBox();
                  populateGroupTypes(presentation);
                  groupTypeCombo.addItemListener(new GrpItemListener());
      String userTheme = userContext.getTheme();
      String userURL = userContext.getCurrentUrl();
      // A blank theme or URL from the session is resolved from the access map of the current path:
      // the stored entry is tested for a fixed substring and one of two fixed values is chosen.
      if (userTheme == null || userTheme.trim().equals(unnamed.a.a(""))){
              HashMap accessMap = (HashMap)userContext.getTypeMap().get(userContext.getCurrentPath());
              String tempTheme = accessMap.get(unnamed.a.a("")).toString();
              if (tempTheme != null && tempTheme.indexOf(unnamed.a.a("")) != -1){
                      userTheme = unnamed.a.a("");
              } else{
                      userTheme = unnamed.a.a("");
              }

      }
      if (userURL == null || userURL.trim().equals(unnamed.a.a(""))){
              HashMap accessMap = (HashMap)userContext.getTypeMap().get(userContext.getCurrentPath());
              String tempUrl = accessMap.get(unnamed.a.a("")).toString();
              if (tempUrl != null && tempUrl.indexOf(unnamed.a.a("")) != -1){
                      userURL = unnamed.a.a("");
              } else{
                      userURL = unnamed.a.a("");
              }
      }
      // In the 1-or-7 mode the combo starts on distribution groups and moves to organisations when
      // there are no groups and the theme or URL matches a fixed value; in any other mode it is
      // locked on organisations and greyed.
      if ( userContext.getMaxRows() == 1 || userContext.getMaxRows() == 7 ){

    	  groupTypeCombo.setSelectedIndex(0);
         if ( (presentation.getDistributionGroupList().isEmpty()) && ((userTheme.equalsIgnoreCase(unnamed.a.a(""))) || (userURL.equalsIgnoreCase(unnamed.a.a("")))) )
              groupTypeCombo.setSelectedIndex(1);

      }
      else{
              groupTypeCombo.setSelectedIndex(1);
              groupTypeCombo.setEnabled(false);
              groupTypeCombo.setBackground(Color.gray);
      }

                  spacer1.setPreferredSize(new Dimension(200,20));
                  distributionButtonPanel.add(spacer1);
                  distributionButtonPanel.add(distributionTypeLabel);
                  distributionButtonPanel.add(groupTypeCombo);
                  distributionTypeLabel.setPreferredSize(new Dimension(50, 20));
                  groupTypeCombo.setPreferredSize(new Dimension(13,20));
                  distributionButtonPanel.setPreferredSize(new Dimension(33,20));
                  distributionButtonPanel.setBackground(groupPane.getBackground());
                  groupPane.add(distributionButtonPanel);

                  // (dialogWidth-55)/2.5 with 1024 is 387.6, cast to 387 pixels; the group pane,
                  // both list scroll panes and the user pane share this width.
                  groupPane.setPreferredSize( new Dimension(  (int)((dialogWidth-55)/2.5),170 )  );

                  JLabel groupTypeSpacer = new JLabel(unnamed.a.a(""));
                  groupTypeSpacer.setPreferredSize(new Dimension(30,7));
                  groupPane.add(groupTypeSpacer);

                  // Pane containing the user list
                  userPane.setLayout(new BoxLayout(userPane, BoxLayout.Y_AXIS));
                  JLabel userLabelSpacer = new JLabel(unnamed.a.a(""));
                  userLabelSpacer.setPreferredSize(new Dimension(30,7));
                  userLabelSpacer.setAlignmentX(Component.LEFT_ALIGNMENT);
                  JLabel availUsersLabel = new JLabel (Messages.localize (unnamed.a.a("")) + unnamed.a.a(""));
                  availUsersLabel.setFont(new Font(unnamed.a.a(""), Font.BOLD, 12));
                  availUsersLabel.setAlignmentX(Component.LEFT_ALIGNMENT);
                  JLabel userTopSpacer = new JLabel(unnamed.a.a(""));
                  userTopSpacer.setPreferredSize(new Dimension(40, 8));
                  userPane.add(userTopSpacer);
                  userPane.add(availUsersLabel);
                  userPane.add(userLabelSpacer);

                  // distModel is filled only here, after the combo is set up; refreshGroupList
                  // reads its lookup, so it cannot run before this point.
                  distModel = new RecordSet();
                  populateRecordSet(presentation, distModel);

                  availUsersLabel.setPreferredSize(new Dimension(50, 20));
                  // Group list
                  DefaultListModel glist = new DefaultListModel();
                  groupList = new JList(glist);
                  JScrollPane geScrollPane = new JScrollPane(groupList, ScrollPaneConstants.
                                  VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.
                                  HORIZONTAL_SCROLLBAR_AS_NEEDED);
                  geScrollPane.setPreferredSize(new Dimension(  (int)((dialogWidth-55)/2.5),130 )  );
                  groupPane.add(geScrollPane);
                  // The listener instance is kept in a field so refreshGroupList can remove and
                  // re-add it.
                  selectionListener = new GrpCoListSelectionListener();
                  groupList.addListSelectionListener(selectionListener);
                  groupList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

                  JLabel groupListSpacer = new JLabel(unnamed.a.a(""));
                  groupListSpacer.setPreferredSize(new Dimension(30,18));
                  groupPane.add(groupListSpacer);

                  DefaultListModel ulist = new DefaultListModel();
                  userList = new JList(ulist);
                  JScrollPane userScrollPane = new JScrollPane(userList, ScrollPaneConstants.
                                  VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.
                                  HORIZONTAL_SCROLLBAR_AS_NEEDED);
                  userPane.add(userScrollPane);
                  userScrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);

                  userScrollPane.setPreferredSize(new Dimension(  (int)((dialogWidth-55)/2.5),130 )  );
                  // Add hidden search field, icon and action button
                  searchField = new JTextField(unnamed.a.a(""));

                  JLabel searchIcon = new JLabel(UploadHelper.loadIcon(
                                                          unnamed.a.a("")));
                  JButton action = new JButton(unnamed.a.a("") + buttonLabel + unnamed.a.a(""));
                  // The assign button is wired to the UserAssignListener that open registered
                  // through setWrapper before calling buildUI; the cast depends on that order.
                  action.addActionListener((UserAssignListener)getWrapper());

                  JPanel rightPanel = new JPanel();
                  rightPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
                  rightPanel.setBackground(getBackground());

                  rightPanel.add(searchField);
                  searchField.setVisible(false);

                  rightPanel.add(searchIcon);
                  rightPanel.add(action);


                  userPane.add(rightPanel);
                  rightPanel.setAlignmentX(Component.LEFT_ALIGNMENT);

                  // Add the two new panels
                  middlePane.setLayout(new FlowLayout(FlowLayout.CENTER));

                  rightPanel.setBackground(groupPane.getBackground());
      middlePane.add(groupPane);
                  middlePane.add(userPane);
                  // (1024-85)/2.5 is 375.6, cast to 375, and integer division by 20 gives an
                  // 18-pixel-wide icon.
                  searchIcon.setPreferredSize(new Dimension( (int)((dialogWidth-85)/2.5)/20, 23));

                  rightPanel.setPreferredSize(new Dimension(  (int)((dialogWidth-85)/2.5),27));





                  userPane.setPreferredSize(new Dimension(  (int)((dialogWidth-55)/2.5),190));
        	groupPane.setPreferredSize(new Dimension(  (int)((dialogWidth-55)/2.5),174));

          // Set up tree in pane
                  tree = new ActionTablePanel(distModel,this,userContext);

                  // The tree receives userMap both as row-flags cache and as flags, the same
                  // object already given to the upload view.
                  tree.setRowFlagsCache(userMap);

                  tree.setFlags(userMap);

                  rightTable = tree.getTable();
                  // The action table scrolls only vertically.
                  treeScroll = new JScrollPane(ScrollPaneConstants.
                          VERTICAL_SCROLLBAR_AS_NEEDED,ScrollPaneConstants.
                          HORIZONTAL_SCROLLBAR_NEVER);
                  treeScroll.setViewportView(tree);

          // Set up action panel
                  actionPanel = new ActionButtonsPanel(this,distModel,documents, userContext);

                  JPanel bottomLabelPane = new JPanel();
        bottomLabelPane.setLayout(new BoxLayout(bottomLabelPane, BoxLayout.Y_AXIS));
                  JLabel closeButton = new JLabel(unnamed.a.a(""));
                  bottomLabelPane.add(closeButton,unnamed.a.a(""));

        JPanel bottomPane1 = new JPanel();
        JButton close = new JButton(UploadMessages.CLOSE);
        close.setPreferredSize(new Dimension(110, 16));
        close.setActionCommand(UploadMessages.CLOSE);
        // Close disposes the dialog and takes no other step.
        close.addActionListener(new ActionListener(){

         public void actionPerformed(ActionEvent evt){

                  dispose();

          }

        });
        bottomPane1.setLayout(new BoxLayout(bottomPane1, BoxLayout.Y_AXIS));
        bottomPane1.add(close,unnamed.a.a(""));
        bottomPane1.setBackground(Color.WHITE);


        JPanel bottomPane2 = new JPanel();
        bottomPane2.setLayout(new BoxLayout(bottomPane2, BoxLayout.Y_AXIS));
        bottomPane2.setBackground(Color.WHITE);
        JLabel label = new JLabel(unnamed.a.a(""));
        bottomPane2.add(label,unnamed.a.a(""));

        JPanel treePane = new JPanel();
        treePane.setLayout(new BoxLayout(treePane, BoxLayout.Y_AXIS));
        treePane.add(treeScroll,unnamed.a.a(""));


                  // Section widths range from dialogWidth-55 to dialogWidth-35 inside the scroll
                  // pane's dialogWidth-10; with 1024 that is 969 to 989 within 1014.
                  topPane.setPreferredSize(new Dimension( dialogWidth - 45,60));
                  bottomPane.setPreferredSize(new Dimension( dialogWidth-55,60));
                  middlePane.setPreferredSize(new Dimension( (int)((dialogWidth-55)/2.5),200));
                  treePane.setPreferredSize(new Dimension(dialogWidth-35,200));
                  actionPanel.setPreferredSize(new Dimension( dialogWidth - 55,20));
                  bottomLabelPane.setPreferredSize(new Dimension( dialogWidth - 55,20));
                  bottomPane1.setPreferredSize(new Dimension( dialogWidth - 55,20));
                  bottomPane2.setPreferredSize(new Dimension( dialogWidth - 55,25));

                  // Sections stack top to bottom in this order along the viewer's Y axis.
                  viewer.add(topPane);
                  viewer.add(ioPane);
                  viewer.add(middlePane);
                  viewer.add(treePane);
                  viewer.add(actionPanel);
                  viewer.add(bottomPane2);
        viewer.add(bottomPane1);
        viewer.add(bottomLabelPane);
          viewer.setMinimumSize(new Dimension(dialogWidth-55,dialogHeight-30));
                  // Wrap it up!
                  treeScroll.setMinimumSize(new Dimension(dialogWidth-35,dialogHeight-30));
                  lscroll.setViewportView(viewer);

                  JPanel cpanel = new JPanel();
                  cpanel.setLayout(new FlowLayout());
                  cpanel.add(lscroll);
                  lscroll.setPreferredSize(new Dimension(dialogWidth-10,dialogHeight-30));
                  cpanel.setPreferredSize(new Dimension(dialogWidth-10,dialogHeight-30));
                  contentPane.add(cpanel);



                  // Fill the group list for the selected group type
                  refreshGroupList();
                  // refreshGroupList has already selected index 0 when the list is not empty, so
                  // this call fires no new event in that case; the explicit calls below load and
                  // select users either way.
                  groupList.setSelectedIndex(0);
                  // Force refresh of group member list though.
                  refreshUserList();
                  syncUserSelection();

                  // Backgrounds are set to white last, overriding the dialog and group-pane
                  // backgrounds copied onto some panels earlier.
                  viewer.setBackground(Color.WHITE);
                  lscroll.setBackground(Color.WHITE);
                  topPane.setBackground(Color.WHITE);
                  ioPane.setBackground(Color.WHITE);
                  viewer.setBackground(Color.WHITE);
                  bottomPane.setBackground(Color.WHITE);
                  cpanel.setBackground(Color.WHITE);
                  groupPane.setBackground(Color.WHITE);
                  userPane.setBackground(Color.WHITE);
                  middlePane.setBackground(Color.WHITE);
                  distributionButtonPanel.setBackground(Color.WHITE);
                  rightPanel.setBackground(Color.WHITE);
                  bottomLabelPane.setBackground(Color.WHITE);
                  treePane.setBackground(Color.WHITE);
          }
          catch (Exception ex)
          {
                  // Any failure while building is logged and rethrown as a ClientStateException
                  // carrying only the original message; open catches it.
                  log.error(unnamed.a.a(""));
                  throw new ClientStateException(ex.getMessage());
          }
          log.debug(unnamed.a.a(""));
  }



  class GrpCoListSelectionListener
          implements ListSelectionListener
  {
          /**
           * Runs on every selection change of the group list, including the one fired by
           * setSelectedIndex(0) in refreshGroupList.
           */
          public void valueChanged(ListSelectionEvent lse)
          {
                  // Refresh the user list for the selected group
                  refreshUserList();
                  syncUserSelection();

          }
  }



  class GrpItemListener
          implements ItemListener
  {
          /**
           * JComboBox fires one event for the deselected item and one for the newly selected item,
           * so a single change runs refreshGroupList twice.
           */
          public void itemStateChanged(ItemEvent iev)
          {
                  // Risk that group list will not be created before callback received.
                  if (groupList != null)
                  {
                          // On the first build distModel is also still unfilled at the time
                          // groupList is null, so skipping here avoids reading its lookup.
                          refreshGroupList();
                  }
          }

  }



  /**
   *  Finds the stored email preference value for a user and preference
   *
   * @param userId  User id
   * @param preferenceName  Preference name
   * @return     The preference value, or an empty string
   */
  public String findActionName(Integer userId, Integer preferenceName)
  {
          // Scans weights under keys 0 to size-1, the consecutive keys populateRecordSet writes,
          // splits each entry on the same separator expression and returns the third part of the
          // first entry whose user id and preference name texts match; user 42 with preference 5
          // matches the entry built from 42, 5 and its value. split takes a regular expression,
          // and no match returns a fixed string.
          HashMap map = distModel.getWeights();

          for (int i = 0; i < map.size(); i++)
          {
                  String text = map.get(new Integer(i)).toString();
                  String[] funcPerm = text.split(unnamed.a.a(""));

                  if (funcPerm[0].equals(userId.toString())
                                  && funcPerm[1].equals(preferenceName.toString()))
                  {
                          return funcPerm[2];
                  }
          }

          return unnamed.a.a("");
  }



  /**
   * Cell editor whose own editing component is a new check box labelled text, while the check box
   * passed in is only made to select itself on any action it fires.
   */
  class MyCheckBoxEditor extends DefaultCellEditor
          implements ActionListener
  {
          JTable table;
          JCheckBox checkBox;

          public MyCheckBoxEditor(final String text, JTable table, final JCheckBox checkBox)
          {
                  super(new JCheckBox(text));
                  this.table = table;
                  this.checkBox = checkBox;
                  this.checkBox.addActionListener(this);
          }

          public void actionPerformed(ActionEvent ae)
          {
                  checkBox.setSelected(true);
          }
  }



  class CheckBoxRenderer extends JCheckBox
          implements TableCellRenderer
  {

          public CheckBoxRenderer(String text)
          {
                  super(text);
          }

          public Component getTableCellRendererComponent(JTable table,
                  Object value, boolean isSelected, boolean hasFocus, int row, int column)
          {

                  // Selected rows take the table's selection colours, other rows the table's
                  // normal colours.
                  if (isSelected)
                  {
                          setForeground(table.getSelectionForeground());
                          super.setBackground(table.getSelectionBackground());
                  }
                  else
                  {
                          setForeground(table.getForeground());
                          setBackground(table.getBackground());
                  }
                  // A null value renders unchecked; any non-null value must be a Boolean or the
                  // cast throws.
                  setSelected((value != null && ((Boolean) value).booleanValue()));

                  return this;
          }
  }



  /**
   *  Selects the users of the current group in the user list
   */
  public void syncUserSelection()
  {
          log.debug(unnamed.a.a(""));
          // Works on distModel's columns as left by refreshUserList; with no columns set or none
          // found, nothing is selected.
          if (distModel.getColumns() != null && distModel.getColumns().size() > 0)
          {
                  if (groupTypeCombo.getSelectedIndex() == 0)
                  { // Distribution group - select all users
                          // For a distribution group every shown user is selected, e.g. three
                          // members give indices 0, 1 and 2; this relies on the user list holding
                          // exactly the columns in the same order. Organisations and roles select
                          // only the first user.
                          int[] selected = new int[distModel.getColumns().size()];
                          for (int i = 0; i < selected.length; i++)
                          {
                                  selected[i] = i;
                          }

                          userList.setSelectedIndices(selected);
                  }
                  else userList.setSelectedIndex(0);
          }

          log.debug(unnamed.a.a(""));
  }



  /**
   *  Sets the expanded attribute of the DistributionPanel object
   *
   * @param state  The new expanded value
   */
  public void setExpanded(boolean state)
  {
          expanded = state;
  }



  public ActionButtonsPanel getActionPanel()
  {
          return actionPanel;
  }



  public JTable getRightTable()
  {
          return rightTable;
  }



  public RecordSet getDistModel()
  {
          return distModel;
  }



  /**
   *  Create the dialog, set title and buttons
   *
   * @param userCtx  The client session context
   */
    public void open(ClientSession userCtx){
          log.debug(unnamed.a.a(""));
          try
          {
                  // The session is stored first because the mode check below and buildUI both read
                  // it.
                  userContext = userCtx;
                  // getMaxRows of 1 or 7 selects the MODE_ texts from ActionCommands, any other
                  // value the plain ones.
                  if ( (userContext.getMaxRows() == 1) || (userContext.getMaxRows() == 7)){

                    title = ActionCommands.MODE_TITLE;
                    caption = ActionCommands.MODE_CAPTION;
                    footerText = ActionCommands.MODE_FOOTER;
                    buttonLabel = ActionCommands.MODE_BUTTON_LABEL;
                  	}
                  else{
                    title = ActionCommands.TITLE;
                    caption = ActionCommands.CAPTION;
                    footerText = ActionCommands.FOOTER;
                    buttonLabel = ActionCommands.BUTTON_LABEL;
                  }

                  settings = new HashMap();
                  // The assign listener is registered as wrapper before buildUI, which fetches it
                  // through getWrapper to wire the assign button.
                  UserAssignListener assign = new UserAssignListener( this );
                  setWrapper(assign);



                  buildUI();

                  // Preselected users are passed to the listener only after buildUI has created
                  // the tables and record set.
                  if(preselected.size() > 0){
                  	assign.addUserActions(preselected);
                  }

                  // Size comes from the values buildUI set; the dialog is then shown centred on
                  // the main frame and cannot be resized.
                  setSize(dialogWidth, dialogHeight);

                  setResizable(false);
          setLocationRelativeTo(userCtx.getMainFrame());
          setVisible(true);
          // Closing from the title bar disposes the dialog, as the close button does.
          addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
              dispose();
            }
          });

          }

        catch (Exception ex){
              log.error(unnamed.a.a(""));
	      setVisible(false);
              String errmsg = ex.getMessage();
              // After hiding the dialog, KNOWN_ERROR is published with the main frame when the
              // message equals one of two fixed strings, and GENERIC_ERROR otherwise, including
              // when the message is null.
              if(unnamed.a.a("").equals(errmsg) || unnamed.a.a("").equals(ex.getMessage())) {
                  EventBus.publish(UploadEvents.KNOWN_ERROR, userCtx.getMainFrame());
              } else {
                 EventBus.publish(UploadEvents.GENERIC_ERROR, userCtx.getMainFrame());
              }
          }
          log.debug(unnamed.a.a(""));
  }



  /**
   *  Populates drop down list for group types from the presentation
   *
   * @param presentation          The presentation object
   * @exception  ClientStateException  If the group types cannot be added
   */
  private void populateGroupTypes(DistributionPresentation_TO presentation)
                throws ClientStateException
  {
          log.debug(unnamed.a.a(""));

          ArrayList list = (ArrayList) presentation.getUserGroupingTypeList();

          try {
          // The theme is read from the shared ClientSession instance, not from userContext, and
          // resolved from the current path's access map when blank, as in buildUI.
          ClientSession client = ClientSession.getInstance();

          String userTheme = client.getTheme();
          if (userTheme == null || userTheme.trim().equals(unnamed.a.a(""))){
                  HashMap accessMap =  (HashMap) client.getTypeMap().get(client.getCurrentPath());
                  String tempTheme = accessMap.get(unnamed.a.a("")).toString();
                  if (tempTheme != null && tempTheme.indexOf(unnamed.a.a("")) != -1){
                          userTheme = unnamed.a.a("");
                  } else{
                          userTheme = unnamed.a.a("");
                  }

          }

          for (int n = 0; n < list.size(); n++)
          {
                  UserGroupingType_VO row = (UserGroupingType_VO) list.get(n);
                  // Every type except id 3 is added in presentation order, and type 3 only when
                  // the theme matches a fixed value, so combo indices follow list order rather
                  // than type ids. Labels are localized from the name lowercased with spaces as
                  // hyphens, so "Distribution Group" becomes distribution-group.
                  if (row.userGroupingTypeID.intValue() != 3)
                  {
                          groupTypeCombo.addItem(Messages.localize(row.userGroupingTypeName.
                        		  toLowerCase().replace(' ', '-')));
                  }
                  if (row.userGroupingTypeID.intValue() == 3 && userTheme.equalsIgnoreCase(unnamed.a.a("")))
                  {
                          groupTypeCombo.addItem(Messages.localize(row.userGroupingTypeName.
                        		  toLowerCase().replace(' ', '-')));
                  }
         }
          }
          catch (Exception ex)
          {
                  // Failures, including a null type list or access-map entry, become a
                  // ClientStateException, which the catch in buildUI wraps again.
                  log.error(unnamed.a.a(""));
                  throw new ClientStateException(ex.getMessage());
          }

          log.debug(unnamed.a.a(""));
  }



  /**
   *  Gets the groupTypeCombo attribute of the DistributionPanel object
   *
   * @return    The groupTypeCombo value
   */
  public JComboBox getGroupTypeCombo()
  {
          return groupTypeCombo;
  }



  /**
   *  Sets the tree attribute of the DistributionPanel object
   *
   * @param distTable  The new tree value
   */
  public void setTree(ActionTablePanel distTable)
  {
          // Replaces only the reference; rightTable and the action panel built in buildUI are not
          // updated.
          tree = distTable;
  }



  /**
   *  Sets the userList attribute of the DistributionPanel object
   *
   * @param jlist  The new userList value
   */
  public void setUserList(JList jlist)
  {
          // Replaces only the reference; refreshUserList and syncUserSelection then work on the
          // new list, which must use a DefaultListModel.
          userList = jlist;
  }

}

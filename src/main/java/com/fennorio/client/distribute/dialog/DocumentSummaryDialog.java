/*
 * Shows a resizable summary dialog over the main frame, listing uploaded documents and their
 * distribution recipients. The caller passes a list whose element 0 holds UploadDocVO records and
 * whose element 1 holds ExtRecipientPresentation_VO records. Each list is flattened to a string
 * grid and shown in its own JTable, beneath a title, a description and three step labels. The
 * constructor runs buildContent first, because buildContent sets dialogWidth and dialogHeight from
 * the main frame size; it then sizes, centres and shows the dialog, and the confirm button
 * disposes it.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.swing.DesktopUtils;
import com.fennorio.collab.dms.common.domain.ExtRecipientPresentation_VO;
import com.fennorio.collab.dms.common.domain.UploadDocVO;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

import unnamed.StringDecoder;

public class DocumentSummaryDialog extends WrapperDialog {

   /**
    * Created in buildContent; its only listener disposes the dialog.
    */
   JButton confirmButton;
   /**
    * Set in buildContent from the main frame size and read by the constructor's setSize.
    */
   int dialogWidth;
   int dialogHeight;

   /**
    * One row per UploadDocVO with seven values in this order: ext, file_name, doc_ref, file_desc,
    * status_name, issue_number, rev_num. issue_number is concatenated onto a string so that it
    * becomes text. An empty list gives a zero-row array.
    */
   private String[][] toDocumentRows(ArrayList documents) {
      String[][] rows = new String[documents.size()][7];

      for(int i = 0; i < documents.size(); ++i) {
         UploadDocVO document = (UploadDocVO)documents.get(i);
         rows[i][0] = document.ext;
         rows[i][1] = document.file_name;
         rows[i][2] = document.doc_ref;
         rows[i][3] = document.file_desc;
         rows[i][4] = document.status_name;
         rows[i][5] = StringDecoder.decode("") + document.issue_number;
         rows[i][6] = document.rev_num;
      }

      return rows;
   }

   void buildContent(ArrayList class_info, ClientSession session) {
      JPanel mainPanel = new JPanel();
      JPanel topPanel = new JPanel();
      JPanel northPanel = new JPanel();
      Container contentPane = this.getContentPane();
      // The dialog is the main frame size less 40 pixels wide and 80 high; a frame smaller than
      // that gives a non-positive size.
      this.dialogWidth = session.getMainFrame().getWidth() - 40;
      this.dialogHeight = session.getMainFrame().getHeight() - 80;
      // FlowLayout alignment 0 is LEFT.
      topPanel.setLayout(new FlowLayout(0));
      JLabel title = new JLabel(StringDecoder.decode(""));
      // Style 1 is Font.BOLD.
      title.setFont(new Font(StringDecoder.decode(""), 1, 16));
      JLabel description = new JLabel(StringDecoder.decode(""));
      description.setPreferredSize(new Dimension(500, 100));
      // Alignment 2 is SwingConstants.LEFT, which places each step's icon and text at the left.
      JLabel step1 = new JLabel(StringDecoder.decode(""), UploadHelper.loadIcon(StringDecoder.decode("")), 2);
      JLabel step2 = new JLabel(StringDecoder.decode(""), UploadHelper.loadIcon(StringDecoder.decode("")), 2);
      JLabel step3 = new JLabel(StringDecoder.decode(""), UploadHelper.loadIcon(StringDecoder.decode("")), 2);
      DesktopUtils.setSystemLookAndFeel();
      topPanel.add(title);
      topPanel.add(description);
      topPanel.add(step1);
      topPanel.add(step2);
      topPanel.add(step3);
      // class_info must hold at least two elements: the document list here and the recipient list
      // at index 1.
      ArrayList inputSource = (ArrayList)class_info.get(0);
      String[][] rowData = this.toDocumentRows(inputSource);
      String[] columnNames = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
      DocumentTableModel documentModel = new DocumentTableModel(rowData, columnNames, false);
      JTable files = new JTable();
      files.setModel(documentModel);
      files.setRowHeight(20);
      // JTable.getColumn looks the column up by its header identifier and throws
      // IllegalArgumentException if no column has it; the 40-pixel cap keeps that column narrow.
      files.getColumn(StringDecoder.decode("")).setMaxWidth(40);
      files.getTableHeader().setReorderingAllowed(false);
      // Policies 20 and 30 are JScrollPane's as-needed vertical and horizontal scroll bars.
      JScrollPane upperScrollpanel = new JScrollPane(files, 20, 30);
      upperScrollpanel.setPreferredSize(new Dimension(925, 200));

      JLabel infoLabel = new JLabel(Messages.localize(StringDecoder.decode("")));
      infoLabel.setForeground(Color.RED);
      infoLabel.setFont(new Font(StringDecoder.decode(""), 1, 16));
      infoLabel.setPreferredSize(new Dimension(300, 20));
      GridBagLayout gridbag = new GridBagLayout();
      northPanel.setLayout(gridbag);
      GridBagConstraints c = new GridBagConstraints();
      // Anchor 18 is NORTHWEST; the negative left inset pulls the label 500 pixels to the left of
      // its cell.
      c.anchor = 18;
      c.weighty = 5.0D;
      c.ipady = 0;
      c.insets = new Insets(0, -500, 0, 0);
      gridbag.setConstraints(infoLabel, c);
      northPanel.add(infoLabel);

      // c is reused, so this label keeps the -500 left inset set for infoLabel.
      JLabel infoLabel3 = new JLabel(StringDecoder.decode(""));
      c.anchor = 18;
      c.gridx = 1;
      c.gridy = 3;
      c.weighty = 1.0D;
      c.ipady = 5;
      gridbag.setConstraints(infoLabel3, c);
      northPanel.add(infoLabel3);
      northPanel.setBackground(this.getBackground());
      // Axis 1 is Y_AXIS, stacking the sections vertically in the order they are added.
      mainPanel.setLayout(new BoxLayout(mainPanel, 1));
      mainPanel.add(topPanel);
      mainPanel.add(northPanel);
      mainPanel.add(upperScrollpanel);
      JPanel centerPanel = new JPanel();
      GridBagLayout centerGridbag = new GridBagLayout();
      centerPanel.setLayout(centerGridbag);
      ArrayList rightOutputList = (ArrayList)class_info.get(1);
      String[] rightTableHeaders = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
      String[][] recipientData = this.toRecipientRows(rightOutputList);
      JTable rightTable = new JTable(recipientData, rightTableHeaders);
      rightTable.setRowHeight(20);
      this.setColumnWidths(rightTable, rightTableHeaders);
      rightTable.getTableHeader().setReorderingAllowed(false);
      JScrollPane middleScrollpanel = new JScrollPane(rightTable, 20, 30);
      middleScrollpanel.setPreferredSize(new Dimension(20, 100));
      JLabel recipientLabel = new JLabel(StringDecoder.decode(""));
      recipientLabel.setFont(new Font(StringDecoder.decode(""), 1, 14));
      GridBagConstraints centerConstraints = new GridBagConstraints();
      recipientLabel.setPreferredSize(new Dimension(200, 10));
      JLabel centerLabel3 = new JLabel(StringDecoder.decode(""));
      centerConstraints.anchor = 18;
      centerConstraints.gridx = 1;
      centerConstraints.gridy = 4;
      centerGridbag.setConstraints(centerLabel3, centerConstraints);
      centerPanel.add(centerLabel3);
      // centerConstraints is reused, so recipientLabel takes the 40-pixel ipady and the -450 left
      // inset, and those values carry into the bottom panel's constraints below.
      centerConstraints.anchor = 18;
      centerConstraints.gridx = 1;
      centerConstraints.gridy = 5;
      centerConstraints.ipady = 40;
      centerConstraints.insets = new Insets(0, -450, 0, 0);
      centerGridbag.setConstraints(recipientLabel, centerConstraints);
      centerPanel.add(recipientLabel);
      centerPanel.setBackground(this.getBackground());
      mainPanel.add(centerPanel);
      mainPanel.add(middleScrollpanel);
      JPanel bottomPanel = new JPanel();
      // bottomPanel shares centerGridbag with centerPanel; GridBagLayout stores constraints per
      // component, so each panel's children keep their own settings.
      bottomPanel.setLayout(centerGridbag);
      JLabel bottomLabel1 = new JLabel(StringDecoder.decode(""));
      // Anchor 14 is SOUTHEAST.
      centerConstraints.anchor = 14;
      centerConstraints.gridx = 0;
      centerConstraints.gridy = 1;
      centerConstraints.ipady = 25;
      centerGridbag.setConstraints(bottomLabel1, centerConstraints);
      bottomPanel.add(bottomLabel1);
      this.confirmButton = new JButton(StringDecoder.decode(""), UploadHelper.loadIcon(StringDecoder.decode("")));
      this.confirmButton.setPreferredSize(new Dimension(170, 23));
      centerConstraints.anchor = 14;
      centerConstraints.gridx = 2;
      centerConstraints.gridy = 1;
      centerConstraints.ipady = 5;
      centerConstraints.weighty = 1.0D;
      // The negative right inset widens the button's display area 450 pixels past the right edge
      // of its cell.
      centerConstraints.insets = new Insets(0, 0, 0, -450);
      centerGridbag.setConstraints(this.confirmButton, centerConstraints);
      bottomPanel.add(this.confirmButton);
      bottomPanel.setBackground(this.getBackground());
      mainPanel.add(bottomPanel);
      this.confirmButton.addActionListener(new ActionListener() {
         @Override
         public void actionPerformed(ActionEvent e) {
            DocumentSummaryDialog.this.dispose();
         }
      });
      contentPane.setLayout(new FlowLayout());
      contentPane.add(mainPanel);
   }

   public DocumentSummaryDialog(ArrayList class_info, ClientSession session) {
      super(session.getMainFrame(), StringDecoder.decode(""));
      this.buildContent(class_info, session);
      this.setSize(new Dimension(this.dialogWidth, this.dialogHeight));
      this.setLocationRelativeTo(session.getMainFrame());
      this.setResizable(true);
      this.setVisible(true);
   }

   /**
    * Sets every column's preferred width to 20, with columnIndex and i advancing together; the
    * table needs at least as many columns as headers, or getColumn throws.
    */
   private void setColumnWidths(JTable rightTable, String[] rightTableHeaders) {
      TableColumn column = null;
      int[] columnWidth = new int[rightTableHeaders.length];
      int columnIndex = 0;

      for(int i = 0; i < rightTableHeaders.length; ++i) {
         columnWidth[columnIndex] = 20;
         column = rightTable.getColumnModel().getColumn(columnIndex++);
         column.setPreferredWidth(columnWidth[i]);
      }

   }

   /**
    * One row per recipient: a name built from fname, lname and userOrgName joined by constant
    * separators, then the action name, then the due date from rsVO. An empty list gives zero rows.
    */
   private String[][] toRecipientRows(ArrayList rightOutputList) {
      String[][] distributionList = new String[rightOutputList.size()][3];

      for(int i = 0; i < rightOutputList.size(); ++i) {
         ExtRecipientPresentation_VO recipientVO = (ExtRecipientPresentation_VO)rightOutputList.get(i);
         distributionList[i][0] = recipientVO.fname + StringDecoder.decode("") + recipientVO.lname + StringDecoder.decode("") + recipientVO.userOrgName;
         distributionList[i][1] = recipientVO.actionName;
         distributionList[i][2] = recipientVO.rsVO.actionDueDate;
      }

      return distributionList;
   }
}

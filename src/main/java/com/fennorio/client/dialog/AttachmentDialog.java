/*
 * Opens a modal dialog for the row selected in the upload model's table. The dialog shows that
 * row's file name with an icon chosen from its extension, then a file-moving panel and two
 * buttons. Construction runs setup, which installs a ConfirmListener as wrapper, builds the
 * layout, lets the listener copy the row's cached lists and then shows the dialog. The selected
 * row, turned into a string, is the key that links the dialog to the per-row caches. Both buttons
 * and the window-closing handler go through that one ConfirmListener.
 */
package com.fennorio.client.dialog;

import com.fennorio.client.config.constants.AppConstants;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.login.WrapperDialog;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.view.UploadFilePanel;

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import org.apache.log4j.Logger;

/**
 * Dialog that moves files between two lists for the row
 * selected in the upload table.
 * <p>
 * The buttons are handled by {@link ConfirmListener},
 * the lists by {@link UploadListPanel}.
 * </p>
 */
public class AttachmentDialog extends WrapperDialog 
{
	private Logger log = Logger.getLogger(getClass());
	  /**
	   * Passed to UploadListPanel as its third model; it is created fresh in buildLayout.
	   */
	  DefaultListModel selectedModel;
	  UploadModel uploadContext;
	  private JTable table;
	  /**
	   * Created in buildLayout; ConfirmListener reads its fileCache and listCache, so it must
	   * exist before loadState runs.
	   */
	  UploadListPanel attachmentsPanel;
	  DefaultListModel attachedModel;
	  /**
	   * The selected row as a decimal string, for example row 3 gives "3"; with no selection
	   * getSelectedRow returns -1, which gives "-1".
	   */
	  String rowIndex;
  
  /**
   * Creates the dialog with the given parent frame.
   * 
   * @param uploadView
   */
  public AttachmentDialog(UploadFilePanel uploadView, JTable table,Frame parent)
  {
    // The third argument makes the dialog modal.
    super(parent, AppConstants.title, true);
    this.log.debug(unnamed.a.a(""));
    setup(uploadView, table);
    this.log.debug(unnamed.a.a(""));
  }
  
  /**
   * Order matters here: the wrapper must be set before buildLayout, which registers getWrapper()
   * on the buttons, and loadState must follow buildLayout because it reads attachmentsPanel.
   */
  public void setup(UploadFilePanel uploadView, JTable table)
  {
    this.log.debug(unnamed.a.a(""));
    this.uploadContext = uploadView.getUploadHandler();
    this.rowIndex = new Integer(this.uploadContext.getTable().getSelectedRow()).toString();
    this.table = table;
    setWrapper(new ConfirmListener(this));
    buildLayout(uploadView);
    ((ConfirmListener)getWrapper()).loadState();
    setSize(600, 370);
    setLocationRelativeTo(uploadView);
    // For a modal dialog setVisible(true) blocks until the dialog is disposed, so the constructors
    // return only after it closes.
    setVisible(true);
    this.log.debug(unnamed.a.a(""));
  }
  
  /**
   * Builds nothing: setup is not run and every field stays unset.
   */
  public AttachmentDialog() {}
  
  /**
   * Creates the dialog owned by the frame of the upload view.
   * 
   * @param uploadView
   */
  
  public AttachmentDialog(UploadFilePanel uploadView, JTable table)
  {
    // The owner is whatever getSettings() returns; the dialog is modal, as in the other
    // constructor.
    super(uploadView.getSettings(), AppConstants.title, true);
    this.log.debug(unnamed.a.a(""));
    setup(uploadView, table);
    this.log.debug(unnamed.a.a(""));
  }
  
  /**
   * Builds main layout.
   * 
   * @param uploadView
   */
  void buildLayout(UploadFilePanel uploadView)
  {
    this.log.debug(unnamed.a.a(""));
    Container contentPane = getContentPane();
    contentPane.setBackground(Color.white);
    contentPane.setLayout(new FlowLayout());
    JPanel app = new JPanel();
    // Two stacked rows: the heading label and the icon-plus-name panel.
    app.setLayout(new GridLayout(2, 1));
    JPanel title = new JPanel();
    GridBagLayout gb = new GridBagLayout();
    GridBagConstraints constraints = new GridBagConstraints();
    title.setLayout(gb);
    JLabel label = new JLabel(unnamed.a.a("") + Messages.localize(unnamed.a.a("")) + unnamed.a.a("") + Messages
      .localize(unnamed.a.a("")) + unnamed.a.a(""));
    
    // Column 1 of the passed table is read at the row parsed back from rowIndex. That row came
    // from the upload model's table, so both tables need the same row order, and a row must be
    // selected.
    String sfile = this.table.getValueAt(new Integer(this.rowIndex).intValue(), 1).toString();
    // When the separator is absent, lastIndexOf gives -1, so the start is 0 and the whole name
    // becomes the extension; Math.min keeps the start at or below the length.
    String ext = sfile.substring(Math.min(sfile.lastIndexOf(unnamed.a.a("")) + 1, sfile.length()));
    String iconName = ext;
    // An extension not found in the settings key list falls back to a default icon name.
    if (SettingsReader.getKeyList().indexOf(unnamed.a.a("") + ext.toLowerCase() + unnamed.a.a("")) == -1) {
      iconName = unnamed.a.a("");
    }
    // A completed upload with one particular extension overrides the icon chosen above.
    if ((uploadView.completed) && (ext.equalsIgnoreCase(unnamed.a.a("")))) {
      iconName = unnamed.a.a("");
    }
    // The 2 is SwingConstants.LEFT; the icon file name is iconName followed by a fixed suffix.
    JLabel picture = new JLabel(unnamed.a.a(""), UploadHelper.loadIcon(iconName + unnamed.a.a("")), 2);
    JLabel file = new JLabel(sfile);
    // Style 1 is Font.BOLD, at 12 points.
    file.setFont(new Font(unnamed.a.a(""), 1, 12));
    app.add(label);
    // 18 is GridBagConstraints.NORTHWEST; weights of 2 and 98 give the name column nearly all the
    // spare width.
    constraints.anchor = 18;
    constraints.gridx = 0;
    constraints.gridy = 0;
    constraints.weightx = 2.0D;
    constraints.ipadx = 0;
    constraints.insets = new Insets(0, 0, 0, 0);
    gb.setConstraints(picture, constraints);
    title.add(picture);
    constraints.anchor = 18;
    constraints.gridx = 1;
    constraints.gridy = 0;
    constraints.weightx = 98.0D;
    constraints.ipadx = 0;
    constraints.insets = new Insets(0, 0, 0, 0);
    gb.setConstraints(file, constraints);
    file.setPreferredSize(new Dimension(530, 50));
    title.add(file);
    title.setPreferredSize(new Dimension(580, 50));
    title.setBackground(Color.white);
    app.add(title);
    app.setPreferredSize(new Dimension(580, 50));
    this.attachedModel = new DefaultListModel();
    this.selectedModel = new DefaultListModel();
    this.attachmentsPanel = new UploadListPanel(uploadView, this.attachedModel, this.selectedModel);
    
    JPanel panel = new JPanel();
    GridBagLayout gbl = new GridBagLayout();
    GridBagConstraints c = new GridBagConstraints();
    panel.setLayout(gbl);
    JButton closeButton = new JButton(Messages.localize(unnamed.a.a("")));
    closeButton.setPreferredSize(new Dimension(70, 20));
    closeButton.setActionCommand(unnamed.a.a(""));
    // Both buttons share the listener installed in setup, which tells them apart by action
    // command.
    closeButton.addActionListener((ConfirmListener)getWrapper());
    JButton saveButton = new JButton(Messages.localize(unnamed.a.a("")));
    saveButton.setPreferredSize(new Dimension(70, 20));
    saveButton.setActionCommand(unnamed.a.a(""));
    saveButton.addActionListener((ConfirmListener)getWrapper());
    panel.setPreferredSize(new Dimension(500, 25));
    panel.setBackground(Color.white);
    
    c.gridx = 0;
    c.gridy = 0;
    c.weightx = 90.0D;
    // The 330-pixel left inset pushes the save button to the right; the close button follows with
    // a 25-pixel right inset.
    c.insets = new Insets(0, 330, 0, 0);
    gbl.setConstraints(saveButton, c);
    panel.add(saveButton);
    c.gridx = 1;
    c.gridy = 0;
    c.weightx = 10.0D;
    c.insets = new Insets(0, 0, 0, 25);
    gbl.setConstraints(closeButton, c);
    panel.add(closeButton);
    
    app.setBackground(Color.white);
    contentPane.add(app);
    contentPane.add(this.attachmentsPanel);
    contentPane.add(panel);
    // Closing from the title bar calls saveState, so the lists are stored just as they are by the
    // action command that saves.
    addWindowListener(new WindowAdapter()
    {
      @Override
	public void windowClosing(WindowEvent e)
      {
        ((ConfirmListener)getWrapper()).saveState();
      }
    });
    this.log.debug(unnamed.a.a(""));
  }
  
}

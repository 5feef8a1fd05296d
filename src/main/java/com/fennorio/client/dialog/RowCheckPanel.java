package com.fennorio.client.dialog;

import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.model.UploadModel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.BoxLayout;

import org.apache.log4j.Logger;

import unnamed.Strings;

/**
* 
* Panel listing each table row with a check box, an icon, the file name and the
* files selected for it, plus a check box that selects or unselects all rows.
*/
class RowCheckPanel extends JPanel implements ActionListener {
	JList[] rowLists;
	HashMap rowCache;
	HashMap rowSelections;
	HashMap selectedFlags = new HashMap();
	ArrayList pendingRows = new ArrayList();
	JCheckBox[] rowCheckBoxes;
	private Logger log = Logger.getLogger(getClass());

	/**
	* Creates a new RowCheckPanel object.
	*
	* @param rowTotal sets how many rows will be displayed
	* @param session to get the file names and icons
	* @param cache holds the file selections per row
	* @param rowCache receives the selection lists created for rows without one
	*/
	public RowCheckPanel(int rowTotal, UploadModel session, HashMap cache, HashMap rowCache) {
		log.debug(Strings.decode(""));

		// keep the cache that receives new row lists
		this.rowCache = rowCache;

		// build the rows
		buildRows(rowTotal, session, cache);
		log.debug(Strings.decode(""));
	}

	/**
	* Creates a new RowCheckPanel object.
	*
	* @param rowTotal sets how many rows will be displayed
	* @param session to get the file names and icons
	* @param cache holds the file selections per row
	*/
	public RowCheckPanel(int rowTotal, UploadModel session, HashMap cache) {
		log.debug(Strings.decode(""));

		// no separate cache: new row lists go to the selection cache alone
		this.rowCache = cache;
		buildRows(rowTotal, session, cache);
		log.debug(Strings.decode(""));
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// find out which check box was selected
		boolean flag = ((JCheckBox) e.getSource()).isSelected();

		// cache the selection flag
		selectedFlags.put(e.getActionCommand(), new Boolean(flag));
	}

	public HashMap getSelectedFlags() {
		return selectedFlags;
	}

	public void setRowData(int row, Object[] data) {
		rowLists[row].setListData(data);
	}

	public void buildRows(int rowTotal, UploadModel session, HashMap cache) {
		log.debug(Strings.decode(""));
		this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
 		JCheckBox selectAll;
 		GridBagConstraints cons = null;

		JLabel[] rowLabels;

		// initialize information containers
		JScrollPane[] pane;
		rowSelections = cache;
		int count = rowTotal;
		rowCheckBoxes = new JCheckBox[count];
		rowLabels = new JLabel[count];
		rowLists = new JList[count];
		pane = new JScrollPane[count];

		// initialize background color
		JPanel rowPanel;
		rowPanel = new javax.swing.JPanel();
		rowPanel.setBackground(Color.white);

		// add a grid bag layout for aligning results
		GridBagLayout gridbag = new GridBagLayout();
		rowPanel.setLayout(gridbag);
		cons = new GridBagConstraints();

		// add a select all check box
		selectAll = new JCheckBox();
		selectAll.setBackground(Color.white);
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridx = 1;
		cons.gridy = 0;
		cons.weighty = 5;
		cons.ipady = 10;
		gridbag.setConstraints(selectAll, cons);
		rowPanel.add(selectAll);
 		selectAll.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				boolean selected = selectAll.isSelected();
				int j = 0;

				for (; j < count; j++) {
					rowCheckBoxes[j].setSelected(selected);
					rowCheckBoxes[j].setBackground(Color.white);
					selectedFlags.put(new Integer(j).toString(), new Boolean(selected));
				}
			}
		});
		JLabel rows = new JLabel(Strings.decode(""));
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridx = 2;
		cons.gridy = 0;
		cons.weighty = 2;
		cons.ipady = 10;
		gridbag.setConstraints(rows, cons);
		rowPanel.add(rows);

		JLabel booInformation = new JLabel(Messages.localize(Strings.decode("")));
		booInformation.setFont(new Font(Strings.decode(""), Font.BOLD, 12));
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridx = 3;
		cons.gridy = 0;
		cons.weighty = 5;
		cons.ipady = 10;
		gridbag.setConstraints(booInformation, cons);
		rowPanel.add(booInformation);

		JLabel selectionNumber = new JLabel(Messages.localize(Strings.decode("")));
		selectionNumber.setFont(new Font(Strings.decode(""), Font.BOLD, 12));
		cons.anchor = GridBagConstraints.NORTHWEST;
		cons.gridx = 4;
		cons.gridy = 0;
		cons.weighty = 5;
		cons.ipady = 10;
		gridbag.setConstraints(selectionNumber, cons);
		rowPanel.add(selectionNumber);

		// lookup of the list entries for the cached file keys
		HashMap rowData = session.getProgressMap();

		// create and aligh the table rows
		for (int i = 0; i < rowTotal; i++) {
			// 
			// CheckBox: add the check boxes to each grid row
			// 
			rowCheckBoxes[i] = new JCheckBox();
			rowCheckBoxes[i].setSelected(false);
			rowCheckBoxes[i].setBackground(Color.white);
			cons.anchor = GridBagConstraints.NORTHWEST;
			cons.gridx = 1;
			cons.gridy = i + 1;
			cons.weighty = 5;
			cons.ipady = 10;
			gridbag.setConstraints(rowCheckBoxes[i], cons);
			rowPanel.add(rowCheckBoxes[i]);

			// 
			// Icon: add the icons to each row
			// 
			Icon icon = null;

			// get the file path from the backing transfer table data
			String fname = session.getTable().getValueAt(i, 1).toString();

			// extract the file extension
			String fnameOnly = fname.substring(Math.min(fname.lastIndexOf(Strings.decode("")) + 1, fname.length()));

			// use the default file icon for extensions not found
			String iconName = SettingsReader.getKeyList().indexOf(Strings.decode("") + fnameOnly.toLowerCase() + Strings.decode("")) != -1
				? fnameOnly
				: Strings.decode("");

			// special icon for this extension while the model is active
			if (session.isActive() && fnameOnly.equalsIgnoreCase(Strings.decode(""))) {
				iconName = Strings.decode("");
			}

			// get the extension icon from the application associations
			icon = UploadHelper.loadIcon(iconName + Strings.decode(""));

			// create the image icon label for this file
			JLabel iconLabel = new JLabel(Strings.decode(""), icon, JLabel.LEFT);
			cons.anchor = GridBagConstraints.NORTHWEST;
			cons.gridx = 2;
			cons.gridy = i + 1;
			cons.weighty = 2;
			cons.ipady = 10;
			gridbag.setConstraints(iconLabel, cons);
			rowPanel.add(iconLabel);

			// 
			// Filename: create the upload file names
			// 
			rowLabels[i] = new JLabel(fname);
			cons.anchor = GridBagConstraints.NORTHWEST;
			cons.gridx = 3;
			cons.gridy = i + 1;
			cons.weighty = 5;
			cons.ipady = 10;
			gridbag.setConstraints(rowLabels[i], cons);
			rowPanel.add(rowLabels[i]);

			// 
			// JScrollPane: add the upload file list
			//           
			// create a row index number key
			Integer rowInteger = new Integer(i);

			// look up the cached selection for this row
			ArrayList itemList = (ArrayList) rowSelections.get(rowInteger.toString());

			if (itemList == null) {
				itemList = new ArrayList();
				rowSelections.put(Strings.decode("") + i, itemList);
				rowCache.put(Strings.decode("") + i, itemList);
			}

			// create a subset of files for this row
			ArrayList fileIndex = new ArrayList();

			for (int j = 0; j < itemList.size(); j++) {
				fileIndex.add(rowData.get(itemList.get(j)));
			}

			// add the list to the panel
			rowLists[i] = new JList(fileIndex.toArray());
			rowLists[i].setEnabled(false);
			pane[i] = new JScrollPane(rowLists[i], JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			rowLists[i].setBorder(BorderFactory.createLoweredBevelBorder());

			cons.anchor = GridBagConstraints.NORTHEAST;
			cons.gridx = 4;
			cons.gridy = i + 1;
			cons.weighty = 5;
			cons.ipady = 10;
			gridbag.setConstraints(pane[i], cons);
			rowPanel.add(pane[i]);

			// Set the sizes
			pane[i].setPreferredSize(new Dimension(325, 80));
			rowLabels[i].setPreferredSize(new Dimension(200, 20));
			iconLabel.setPreferredSize(new Dimension(20, 20));
			rowCheckBoxes[i].setPreferredSize(new Dimension(20, 20));

			// Initialize all rows as selected
			rowCheckBoxes[i].setSelected(true);

			// Add this object as a listener for checkbox state
			rowCheckBoxes[i].setActionCommand(new Integer(i).toString());
			rowCheckBoxes[i].addActionListener(this);

			// Initialize the status to "selected" in the check box data
			selectedFlags.put((new Integer(i)).toString(), Boolean.TRUE);
		}

		// set the top row default selection
		selectAll.setSelected(true);

		add(rowPanel, Strings.decode(""));
		this.setVisible(true);

		log.debug(Strings.decode(""));
	}
}

package com.fennorio.client.dialog;

import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.upload.model.UploadModel;
import com.fennorio.client.upload.view.UploadFilePanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import org.apache.log4j.Logger;

import unnamed.Strings;

/**
* 
* Panel with two file lists for the selected table row and move and revert
* buttons between them.
*/
class UploadListPanel extends WrapperPanel {
	private static int count = 0;

	// application model
	UploadModel session;
	private Logger log = Logger.getLogger(getClass());

	HashMap fileCache;
	HashMap listCache;
	private String rowKey;
	DefaultListModel model;
	DefaultListModel fileModel;
	JList pendingList;
	JList rowList;
	UploadFilePanel uploadView;

	public UploadListPanel() {
		// default instantiation
	}

	/**
	* Creates a new UploadListPanel object.
	*
	* @param view supplies the upload model and the display mode.
	*/
	public UploadListPanel(UploadFilePanel view, DefaultListModel model, DefaultListModel fileModel) {
		log.debug(Strings.decode(""));
		session = view.getUploadHandler();
		fileCache = session.getRowData();
		listCache = session.getCache();
		rowKey = new Integer(session.getTable().getSelectedRow()).toString();
		uploadView = view;

		this.model = model;
		this.fileModel = fileModel;
		this.setWrapper(new RevertTransferListener(this));

		// set the background color to white
		this.setBackground(Color.white);

		// build the graphical overhead
		buildLayout();

		log.debug(Strings.decode(""));
	}

	void buildLayout() {
		log.debug(Strings.decode(""));

		this.setLayout(new FlowLayout());

		// 
		// LeftSide: build the upper left component
		// build and populate a model for the list box
		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new FlowLayout());

		JLabel upperLeft = new JLabel(Strings.decode("") + Messages.localize(Strings.decode("")) + Strings.decode("")
			+ Messages.localize(Strings.decode("")) + Strings.decode(""));
		upperLeft.setPreferredSize(new Dimension(150, 35));
		leftPanel.setBackground(Color.white);

		// pull the upper left-hand selected files from the cache
		ArrayList selected = (ArrayList) listCache.get(rowKey);
		if (selected == null) {
			selected = (ArrayList) session.getSelectedFiles().clone();
			listCache.put(rowKey, selected);
		}

		// lookup of the list entries for the cached file keys
		HashMap rowData = session.getProgressMap();

		// add selections to this model
		if ((selected != null) && (selected.size() > 0)) {
			for (int i = 0; i < selected.size(); i++) {
				model.addElement(rowData.get(selected.get(i)));
			}
		}

		// create left-hand scrollable box
		rowList = new JList(model);

		JScrollPane leftPane = new JScrollPane(rowList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		leftPane.setPreferredSize(new Dimension(175, 160));
		rowList.setBorder(BorderFactory.createLoweredBevelBorder());

		// attach the left side components into the aligned panel
		leftPanel.setPreferredSize(new Dimension(175, 210));
		leftPanel.add(upperLeft);
		leftPanel.add(leftPane);

		// 
		// Layout: build the center component, horizontal alignment
		// supporting the middle layout
		// 
		JPanel moveFileLayout = new JPanel();
		moveFileLayout.setBackground(Color.white);
		moveFileLayout.setLayout(new FlowLayout());

		// add move buttons
		JButton moveButton = new JButton(Messages.localize(Strings.decode("")) + Strings.decode(""));
		moveButton.setPreferredSize(new Dimension(90, 20));
		moveButton.setActionCommand(Messages.localize(Strings.decode("")));
		moveButton.addActionListener((RevertTransferListener) getWrapper());

		JButton revertButton = new JButton(Strings.decode("") + Messages.localize(Strings.decode("")));
		revertButton.setPreferredSize(new Dimension(90, 20));
		revertButton.setActionCommand(Messages.localize(Strings.decode("")));
		revertButton.addActionListener((RevertTransferListener) getWrapper());

		moveFileLayout.setPreferredSize(new Dimension(90, 50));
		moveFileLayout.add(moveButton);
		moveFileLayout.add(revertButton);

		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new FlowLayout());

		JLabel topRight = new JLabel(Strings.decode("") + Messages.localize(Strings.decode("")) + Strings.decode("")
			+ Messages.localize(Strings.decode("")) + Strings.decode(""));
		topRight.setPreferredSize(new Dimension(150, 35));
		rightPanel.setBackground(Color.white);

		// add existing file selections to the pending list
		ArrayList files = (ArrayList) fileCache.get(rowKey);

		// create a pending file container for this row if necessary
		if (files == null) {
			files = new ArrayList();
			fileCache.put(rowKey, files);
		}

		// record the pending file count once after the model changed
		if (session.isModified()) {
			count = files.size();
			session.setDirty(false);
		}

		if ((files != null) && (files.size() > 0)) {
			for (int i = 0; i < files.size(); i++) {
				if (rowData.get(files.get(i)) != null) {
					fileModel.addElement(rowData.get(files.get(i)));
				}
			}
		}


		pendingList = new JList(fileModel);

		// in single mode, the first file and the recorded pending files are shown disabled and cannot be selected
		if (uploadView.isSingleMode()) {
			ThresholdCellRenderer rowRenderer = new ThresholdCellRenderer(count);
			pendingList.setCellRenderer(rowRenderer);
			SelectionRangeListener selectionLimit = new SelectionRangeListener(0, Math.max(count - 1, 0));
			pendingList.getSelectionModel().addListSelectionListener(selectionLimit);
		}

		// create right-hand scrollable box
		JScrollPane rightScroller = new JScrollPane(pendingList, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
			JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);

		rightScroller.setPreferredSize(new Dimension(175, 160));
		pendingList.setBorder(BorderFactory.createLoweredBevelBorder());

		// size the right panel
			rightPanel.setPreferredSize(new Dimension(175, 215));

		rightPanel.add(topRight);
		rightPanel.add(rightScroller);

		// add left, center and right sections
		this.add(leftPanel);
		this.add(moveFileLayout);
		this.add(rightPanel);
		this.setPreferredSize(new Dimension(600, 235));

		log.debug(Strings.decode(""));
	}
}

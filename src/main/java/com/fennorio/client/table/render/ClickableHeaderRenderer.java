/*
 * Acts as both the header renderer and the header's mouse listener for one check box column.
 * Painting copies the header's colours and font and registers the renderer on the header. A click
 * toggles the box and hands the new state to the upload panel for that model column.
 */
package com.fennorio.client.table.render;

import com.fennorio.client.upload.view.UploadFilePanel;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

/**
 * Header of a check box column: a click on it checks or clears the column in
 * all rows of the upload view's table.
 */
public class ClickableHeaderRenderer extends JCheckBox implements TableCellRenderer, MouseListener {
	JTable table;
	UploadFilePanel panel;

	public ClickableHeaderRenderer(JTable table, UploadFilePanel panel, String header) {
		super(header);
		this.table = table;
		this.panel = panel;
		setHorizontalAlignment(SwingConstants.CENTER);
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		JTableHeader header = table.getTableHeader();
		if (header != null) {
			setForeground(header.getForeground());
			setBackground(header.getBackground());
			setFont(header.getFont());
			// The header keeps its listeners across repaints, so this check stops every repaint
			// from adding the renderer again; without it, one click would toggle the box once per
			// registered copy.
			if (!Arrays.asList(header.getMouseListeners()).contains(this)) {
				header.addMouseListener(this);
			}
		}
		setBorder(UIManager.getBorder("TableHeader.cellBorder"));
		setBorderPainted(true);
		return this;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		JTableHeader header = (JTableHeader) e.getSource();
		int viewColumn = header.getColumnModel().getColumnIndexAtX(e.getX());
		// The listener covers the whole header, so clicks outside any column (index -1), double
		// clicks and clicks on columns drawn by another renderer are ignored.
		if (viewColumn == -1 || e.getClickCount() != 1
				|| header.getColumnModel().getColumn(viewColumn).getHeaderRenderer() != this) {
			return;
		}
		setSelected(!isSelected());
		// The view index is converted to a model index, so the right model column is set even
		// after the user has dragged columns around.
		panel.setColumnValue(table.convertColumnIndexToModel(viewColumn), isSelected());
		// The header is repainted because it only shows the new check state on its next paint.
		header.repaint();
	}

	@Override
	public void mousePressed(MouseEvent e) {
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}
}

package com.fennorio.client.table;

import com.fennorio.client.messages.Messages;

import java.awt.Color;
import java.util.HashMap;

import javax.swing.JButton;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Renders a button in the table cells; buttons of locked rows are shown
 * greyed out.
 * 
 */
public class ButtonCellRenderer extends JButton implements
		javax.swing.table.TableCellRenderer {

	JButton button;
	UploadListDialog highlighter;
	String actionCommand;

	private Logger logger = Logger.getLogger(this.getClass());
	HashMap rowHighlights;

	/**
	 * Sets the HashMap of rows whose buttons are shown greyed out.
	 * 
	 * @param rowHighlights
	 */
	public void setRowHighlights(HashMap rowHighlights) {
		this.rowHighlights = rowHighlights;
	}

	/**
	 * Constructor
	 * 
	 * @param actionCommandLocal
	 * @param isBordered
	 * @param buttonLocal
	 */

	public ButtonCellRenderer(String actionCommandLocal, boolean isBordered,
			JButton buttonLocal) {
		logger.debug(StringDecoder.decode(""));
		this.button = buttonLocal;


		this.actionCommand = actionCommandLocal;
		button.setActionCommand(actionCommandLocal);

		button.setOpaque(isBordered);


		logger.debug(StringDecoder.decode(""));
	}

	@Override
	public java.awt.Component getTableCellRendererComponent(
			javax.swing.JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {

		// Check if row needs to be Disabled
		if (rowHighlights.containsKey(new Integer(row))) {
			button.setBackground(Color.LIGHT_GRAY);
			button.setForeground(Color.GRAY);
		} else {
			button.setBackground(Color.GRAY);
			button.setForeground(Color.BLACK);
		}
		button.setText(Messages.localize(StringDecoder.decode("")));
		return button;
	}
}

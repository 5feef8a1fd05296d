/*
 * Header panel for one date attribute. The text field holds a date in the session locale's
 * pattern. The picker button opens a JCalendar popup seeded from that text, and picking a day
 * writes the formatted date back. The apply button calls applyDate, which stops any open edit,
 * finds the attribute's date column from the session history through findColumn and matches, and
 * writes the text into the rows that the owner's caption selects.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.messages.Messages;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.date.DateUtil;
import com.toedter.calendar.JCalendar;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Header panel of a date attribute: a date field with a calendar picker and an
 * apply button that writes the date into the attribute's date column of every
 * row, or only of the empty ones (as the fill mode of the attribute page says).
 */
public class DatePickerPanel extends WrapperPanel {

	private Logger log = Logger.getLogger(getClass());

	AttributeTablePanel table;
	UploadAttributePanel owner;
	String label;
	JTextField textField;
	JButton pickerButton;
	public JButton attributeButton;
	JPopupMenu popup;
	JCalendar calendar;

	public DatePickerPanel(AttributeTablePanel table, UploadAttributePanel owner, String label) {
		this.table = table;
		this.owner = owner;
		this.label = label;
		GridBagLayout gridbag = new GridBagLayout();
		GridBagConstraints c = new GridBagConstraints();
		setLayout(gridbag);
		c.fill = GridBagConstraints.BOTH;
		c.weightx = 2.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		JLabel title = new JLabel(label);
		title.setFont(new Font("Dialog", Font.BOLD, 12));
		gridbag.setConstraints(title, c);
		add(title);

		c.weightx = 1.0;
		c.gridwidth = GridBagConstraints.RELATIVE;
		textField = new JTextField();
		textField.setPreferredSize(new Dimension(80, 20));
		gridbag.setConstraints(textField, c);
		add(textField);

		pickerButton = new JButton(UploadHelper.loadIcon(StringDecoder.decode("")));
		pickerButton.setPreferredSize(new Dimension(25, 20));
		gridbag.setConstraints(pickerButton, c);
		add(pickerButton);

		c.weightx = 0.0;
		c.gridwidth = GridBagConstraints.REMAINDER;
		attributeButton = new JButton(UploadHelper.loadIcon(StringDecoder.decode("")));
		attributeButton.setActionCommand(label);
		attributeButton.setPreferredSize(new Dimension(20, 18));
		gridbag.setConstraints(attributeButton, c);
		add(attributeButton);
		attributeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				applyDate();
			}
		});

		final Locale locale = ClientSession.getInstance().getLocaleInfo().getLocale();
		calendar = new JCalendar(new Date(), locale);
		// With always-fire on, clicking the day that is already selected still sends a "day"
		// property change, so choosing the shown date also fills the field and closes the popup.
		calendar.getDayChooser().setAlwaysFireDayProperty(true);
		popup = new JPopupMenu();
		popup.add(calendar);
		pickerButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				try {
					// The calendar opens on the date typed in the field. Text that the locale
					// pattern cannot parse falls back to today.
					calendar.setDate(getFormat().parse(textField.getText()));
				}
				catch (ParseException pe) {
					calendar.setDate(new Date());
				}
				popup.show(pickerButton, 0, pickerButton.getHeight());
			}
		});
		calendar.getDayChooser().addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				// The visibility check stops the day change caused by seeding the calendar, which
				// happens before the popup is shown, from overwriting the field.
				if ("day".equals(e.getPropertyName()) && popup.isVisible()) {
					textField.setText(getFormat().format(calendar.getDate()));
					popup.setVisible(false);
				}
			}
		});
		setSize(140, 80);
		setVisible(true);
	}

	private SimpleDateFormat getFormat() {
		Locale locale = ClientSession.getInstance().getLocaleInfo().getLocale();
		// A new formatter is built on each call, so a locale change in the session takes effect at
		// once.
		return new SimpleDateFormat(DateUtil.localeDatePattern(locale), locale);
	}

	/**
	 * The date column of this panel's attribute: type 22 attributes take two
	 * columns (the date and its picker button), the date comes first.
	 */
	int findColumn() {
		ArrayList history = ClientSession.getInstance().getHistory();
		// The columns before the custom attributes end at 15, and each non-system attribute moves
		// the count forward by its width. Example: a non-system text attribute followed by a
		// matching type 22 attribute give 16 and then 18, and the method returns 17, the first
		// column of the date pair.
		int column = 15;
		for (int i = 0; history != null && i < history.size(); i++) {
			CustomAttributeVO vo = (CustomAttributeVO) history.get(i);
			if (!vo.isSystemAttribute()) {
				column += vo.getInputTypeId() == 22 ? 2 : 1;
			}
			if (vo.getInputTypeId() == 22 && !vo.isSystemAttribute() && matches(vo)) {
				return column - 1;
			}
		}
		return -1;
	}

	private boolean matches(CustomAttributeVO vo) {
		// A label matches when it starts with the attribute's name. When language labels are on
		// (flag 1), it also matches when it starts with any non-null language label value.
		if (label.startsWith(vo.getAttributeName())) {
			return true;
		}
		List labels = vo.getLangLabelsList();
		for (int i = 0; vo.getSetLanguageLabel() == 1 && labels != null && i < labels.size(); i++) {
			String value = ((InputValueVO) labels.get(i)).getValue();
			if (value != null && label.startsWith(value)) {
				return true;
			}
		}
		return false;
	}

	void applyDate() {
		JTable jt = table.getTable();
		if (jt.isEditing()) {
			// Stopping the edit commits a value that is still being typed, so the blank test below
			// sees it.
			jt.getCellEditor().stopCellEditing();
		}
		int column = findColumn();
		// If no date attribute matches, the table is left untouched.
		if (column < 0) {
			return;
		}
		String date = textField.getText();
		String caption = owner.getCaption();
		for (int row = 0; row < table.getTableModel().getRowCount(); row++) {
			if (caption.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
				table.getTableModel().setValueAt(date, row, column);
			}
			else if (caption.equalsIgnoreCase(Messages.localize(StringDecoder.decode("")))) {
				Object value = table.getTableModel().getValueAt(row, column);
				// Blank means null, or text that is empty after trimming.
				if (value == null || value.toString().trim().length() == 0) {
					table.getTableModel().setValueAt(date, row, column);
				}
			}
		}
		log.debug("date applied to column " + column);
	}
}

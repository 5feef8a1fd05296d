/*
 * A JComboBox that works as a table cell editor with type-ahead. Typing in its text field opens
 * the popup and highlights the first item that starts with the typed text, ignoring case. Enter,
 * or a combo action when the editor is editable, commits the edit. Committing tells the registered
 * CellEditorListeners that editing stopped. It then works on the owner's right table, for the
 * selected row or for every row when editAllRows is set. For each such row it looks up the user id
 * and the action code, and turns the permission string from owner.findActionName into a Boolean in
 * column 1 and a Boolean in owner.userMap.
 */
package com.fennorio.client.distribute.dialog;

import com.fennorio.collab.distribute.persistence.transfer.UserActionVO;
import com.fennorio.common.persistence.transfer.RoleUserVO;
import com.fennorio.common.persistence.transfer.UserVO;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.EventObject;
import java.util.HashMap;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.table.TableCellEditor;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class ComboCellEditor extends JComboBox implements TableCellEditor,
		CaretListener {

	/**
	 * Kept so that the handlers can reach the popup's JList through MyComboUI.getList, to read and
	 * move the highlighted item.
	 */
	private MyComboUI comboUi;

	/**
	 * Set from the constructor's editable flag and returned unchanged by isCellEditable.
	 */
	boolean cellEditable;

	private Logger log;
	/**
	 * The combo's editor component, cached once by the constructor; getTableCellEditorComponent
	 * also declares a local of the same name.
	 */
	private JTextField textField;
	DistributionPanel owner;
	String label;
	/**
	 * When true, commitEdit processes every row; ValuePanel.applySelection turns it on only around
	 * a single commitEdit call.
	 */
	boolean editAllRows;
	/**
	 * Maps action code text to a value whose toString is parsed as an Integer code id.
	 */
	HashMap codeMap;
	protected EventListenerList listeners = new EventListenerList();
	protected ChangeEvent changeEvent = new ChangeEvent(this);
	/**
	 * Last highlighted list value, recorded by caretUpdate, returned by getCellEditorValue and
	 * cleared by reset.
	 */
	Object selectedValue;
	/**
	 * Holds UserActionVO, UserVO or RoleUserVO objects; findUserId skips elements of any other
	 * type.
	 */
	ArrayList users;
	/**
	 * Defaults are user column 2 and action column 3; the constructor shifts both left by one when
	 * the owner's maxRows is neither 1 nor 7.
	 */
	int userColumn = 2;
	int actionColumn = 3;

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {

		log.debug(StringDecoder.decode(""));
		// show the editor again after an earlier cell hid it below
		this.setVisible(true);
		this.setEditable(true);
		JTextField textField = (JTextField) this.getEditor()
				.getEditorComponent();
		textField.setEditable(false);
		// For columns 9 and 10, the column 0 text is cut after the last separator, and the
		// lowercased suffix, wrapped in fixed strings, is looked up in a fixed list. A hit returns
		// the combo without reloading its items; a miss hides it and returns null. If the
		// separator is absent or at index 0, loading falls through to the normal path below.
		if (column == 9 || column == 10) {
			String str = table.getValueAt(row, 0).toString();
			int index = str.lastIndexOf(StringDecoder.decode(""));
			if (index > 0) {
				str = str.substring(index + 1);
				if (StringDecoder.decode("")
						.indexOf(StringDecoder.decode("")
								+ str.toLowerCase()
								+ StringDecoder.decode("")) > -1) {
					return this;
				} else {
					this.setVisible(false);
					this.setEditable(false);
					return null;
				}
			}
		}

		// Each row has its own item array in owner.settings, keyed by the boxed row index; an
		// entry must exist, because setItems reads its length.
		this.removeAllItems();
		String[] arr = (String[]) owner.settings.get(new Integer(row));
		setItems(arr);

		// Only column 3 copies the current cell value into the cached text field.
		if (column == 3 && value != null) {
			this.textField.setText(value.toString());
		}
		return this;
	}

	public void removeCellEditorListener(CellEditorListener l) {
		listeners.remove(CellEditorListener.class, l);
	}

	/**
	 * Builds username, a fixed separator and orgName for each VO and returns the userID of the
	 * first exact match, or -1 when none match; users must be non-null.
	 */
	public Integer findUserId(String userName) {
		log.debug(StringDecoder.decode(""));
		for (int i = 0; i < users.size(); i++) {

			Object o = users.get(i);

			if (o instanceof UserActionVO) {

				UserActionVO user = (UserActionVO) o;
				String userStr = user.username
						+ StringDecoder.decode("")
						+ user.orgName;
				if (userName.equals(userStr)) {
					return user.userID;
				}
			} else if (o instanceof UserVO) {

				UserVO user = (UserVO) o;
				String userStr = user.username
						+ StringDecoder.decode("")
						+ user.orgName;
				if (userName.equals(userStr)) {
					return user.userID;
				}

			} else if (o instanceof RoleUserVO) {

				RoleUserVO user = (RoleUserVO) o;
				String userStr = user.username
						+ StringDecoder.decode("")
						+ user.orgName;
				if (userName.equals(userStr)) {
					return user.userID;
				}

			}

		}
		log.debug(StringDecoder.decode(""));

		return new Integer(-1);
	}

	public boolean isCellEditable(EventObject arg) {
		return cellEditable;
	}

	public void addCellEditorListener(CellEditorListener l) {
		listeners.add(CellEditorListener.class, l);
	}

	/**
	 * The listener list stores pairs of (class, listener), so the listener always sits at i+1
	 * after its class entry.
	 */
	protected void fireEditingCanceled() {
		Object[] listenersList = listeners.getListenerList();
		for (int i = 0; i < listenersList.length; i++) {
			if (listenersList[i] == CellEditorListener.class) {
				((CellEditorListener) listenersList[i + 1])
						.editingCanceled(changeEvent);
			}
		}
	}

	protected void commitEdit() {

		log.debug(StringDecoder.decode(""));
		// Listeners are told first, so a JTable listener has stored the edited value before the
		// rows below are read.
		Object[] listenersList = listeners.getListenerList();
		for (int i = 0; i < listenersList.length; i++) {
			if (listenersList[i] == CellEditorListener.class) {
				((CellEditorListener) listenersList[i + 1])
						.editingStopped(changeEvent);
			}
		}

		// getSelectedRow gives -1 when no row is selected; the single-row branch is then skipped.
		int selectedRow = owner.getRightTable().getSelectedRow();

		if (editAllRows) {
			int rowCount = owner.getRightTable().getRowCount();

			// A row is left unchanged when its code is missing from codeMap or column 1 already
			// holds a value; the user and action cells must be non-null for toString.
			if (users != null && codeMap != null) {
				for (int i = 0; i < rowCount; i++) {

					String user = owner.getRightTable().getValueAt(i,
							userColumn).toString();
					String code = owner.getRightTable().getValueAt(i,
							actionColumn).toString();
					Integer userId = findUserId(user);

					if (codeMap.containsKey(code)) {
						Integer codeID = Integer.valueOf(codeMap.get(code)
								.toString());
						// Only fill in the flags while the copies cell is still empty.
						if (owner.getRightTable().getValueAt(i,
								1) == null) {
							String permission = owner.findActionName(userId,
									codeID);
							// The permission must differ from a fixed value and split into exactly
							// three parts. Column 1 becomes true only when the second part equals
							// a fixed token; for example, a two-part string gives false.
							if (!StringDecoder.decode("").equals(permission)
									&& permission.split(
											StringDecoder.decode("")).length == 3
									&& permission
											.split(StringDecoder.decode(""))[1]
											.equals(StringDecoder.decode(""))) {
								owner.getRightTable().setValueAt(
										new Boolean(true), i,
										1);
							} else {
								owner.getRightTable().setValueAt(
										new Boolean(false), i,
										1);
							}
							// The third part sets the userMap Boolean under a key made from the
							// row index between fixed strings, so each row has its own entry.
							if (!StringDecoder.decode("").equals(permission)
									&& permission.split(
											StringDecoder.decode("")).length == 3
									&& permission
											.split(StringDecoder.decode(""))[2]
											.equals(StringDecoder.decode(""))) {
								owner.userMap.put(StringDecoder.decode("") + i
										+ StringDecoder.decode("")
										+ StringDecoder.decode(""),
										new Boolean(true));
							} else {
								owner.userMap.put(StringDecoder.decode("") + i
										+ StringDecoder.decode("")
										+ StringDecoder.decode(""),
										new Boolean(false));
							}

						}
					}
				}
			}
		} else if (selectedRow != -1) {

			// Single-row mode applies the same rules to the selected row only; here the cells are
			// read before the users and codeMap null check.
			String user = owner.getRightTable().getValueAt(
					selectedRow, userColumn).toString();
			String code = owner.getRightTable().getValueAt(
					selectedRow, actionColumn).toString();

			if (users != null && codeMap != null) {
				Integer userId = findUserId(user);

				if (codeMap.containsKey(code)) {
					Integer codeID = Integer.valueOf(codeMap.get(code)
							.toString());
					// Only fill in the flags while the copies cell is still empty.
					if (owner.getRightTable().getValueAt(selectedRow,
							1) == null) {
						String permission = owner.findActionName(userId,
								codeID);
						if (!StringDecoder.decode("").equals(permission)
								&& permission
										.split(StringDecoder.decode("")).length == 3
								&& permission
										.split(StringDecoder.decode(""))[1]
										.equals(StringDecoder.decode(""))) {
							owner.getRightTable().setValueAt(new Boolean(true),
									selectedRow, 1);
						} else {
							owner.getRightTable()
									.setValueAt(new Boolean(false),
											selectedRow,
											1);
						}
						if (!StringDecoder.decode("").equals(permission)
								&& permission
										.split(StringDecoder.decode("")).length == 3
								&& permission
										.split(StringDecoder.decode(""))[2]
										.equals(StringDecoder.decode(""))) {
							owner.userMap
									.put(StringDecoder.decode("")
											+ selectedRow
											+ StringDecoder.decode("")
											+ StringDecoder.decode(""),
											new Boolean(true));
						} else {
							owner.userMap
									.put(StringDecoder.decode("")
											+ selectedRow
											+ StringDecoder.decode("")
											+ StringDecoder.decode(""),
											new Boolean(false));
						}
					}
				}
			}
		}

		log.debug(StringDecoder.decode(""));

	}

	@SuppressWarnings("unchecked")
	public ComboCellEditor(String[] items, String label,
			DistributionPanel owner, boolean editable) {

		// The logger must be assigned before setItems runs below, because setItems logs through
		// it.
		log = Logger.getLogger(this.getClass());

		this.owner = owner;
		this.cellEditable = editable;

		// users and codeMap are read from the owner's model only here, at construction.
		comboUi = new MyComboUI();
		users = owner.getDistModel().getColumns();
		codeMap = owner.getDistModel().getExtras();
		if (owner.userContext.getMaxRows() != 1 && owner.userContext.getMaxRows() != 7) {
			userColumn = 1;
			actionColumn = 2;
		}
		this.label = StringDecoder.decode("") + label;

		// The custom UI must be the installed one, so that getList returns the list the popup
		// actually shows.
		setUI(comboUi);
		setItems(items);
		setEditable(true);
		// The text field exists only after setEditable(true); it receives the caret listener for
		// type-ahead and the Enter key handler.
		textField = (JTextField) this.getEditor().getEditorComponent();
		textField.addCaretListener(this);

		textField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent event) {

				// On Enter, focus leaves the field and the popup closes before committing; the
				// highlighted value is only logged, since caretUpdate has already stored it.
				if (event.getKeyCode() == KeyEvent.VK_ENTER) {
					Object object = comboUi.getList().getSelectedValue();
					textField.transferFocus();
					hidePopup();
					log.debug(StringDecoder.decode("") + object);
					commitEdit();

				}
			}
		});

		// Only editable editors commit on combo actions; the others commit through Enter or
		// stopCellEditing.
		if (editable) {
			addActionListener(new ActionListener() {

				public void actionPerformed(ActionEvent event) {

					Object object = comboUi.getList().getSelectedValue();

					textField.transferFocus();
					hidePopup();
					log.debug(StringDecoder.decode("") + object);
					commitEdit();

					// Setting the row height to its current value makes the table resize and
					// repaint.
					owner.getRightTable().setRowHeight(
							owner.getRightTable().getRowHeight());

				}

			});
		}

		log.debug(StringDecoder.decode(""));
	}

	/**
	 * Appends without clearing, so callers that reload items call removeAllItems first.
	 */
	public void setItems(String[] items) {

		log.debug(StringDecoder.decode(""));

		for (int i = 0; i < items.length; i++) {
			addItem(items[i]);
		}
		log.debug(StringDecoder.decode(""));
	}

	/**
	 * Always reports success, so the table never keeps this editor open.
	 */
	public boolean stopCellEditing() {

		log.debug(StringDecoder.decode(""));
		commitEdit();

		return true;
	}

	public boolean shouldSelectCell(EventObject anEvent) {

		return true;

	}

	public void caretUpdate(CaretEvent event) {

		// The popup opens only for a visible, focused field, so text changes made while the field
		// is hidden don't open it.
		if (!isPopupVisible() && textField.isShowing() && textField.hasFocus()) {
			showPopup();
		}

		JTextField textField = (JTextField) event.getSource();
		String text = textField.getText();
		int selectedIndex = -1;
		text = text.toLowerCase();

		// Example: with items "Alpha" and "Beta", typing "be" highlights index 1. Empty text
		// matches index 0, because every string starts with the empty string.
		for (int i = 0; i < super.getItemCount(); i++) {
			String item = (String) getItemAt(i);
			item = item.toLowerCase();
			if (item.startsWith(text)) {
				selectedIndex = i;
				break;
			}
		}
		if (selectedIndex != -1) {
			comboUi.getList().setSelectedIndex(selectedIndex);
		} else {
			// With no match, the selection is cleared, so selectedValue becomes null.
			comboUi.getList().clearSelection();
		}

		selectedValue = comboUi.getList().getSelectedValue();
	}

	/**
	 * Ends a pending edit without writing it, so that no stale value lands
	 * in a row that is removed next.
	 */
	public void reset() {
		fireEditingCanceled();
		selectedValue = null;
	}

	public void cancelCellEditing() {
		log.debug(StringDecoder.decode(""));
		fireEditingCanceled();
	}

	public Object getCellEditorValue() {

		log.debug(StringDecoder.decode("") + selectedValue);

		// The text field is set to the stored value so that the cell shows what is returned; the
		// method returns null when nothing is highlighted.
		if (selectedValue != null) {
			textField.setText(selectedValue.toString());
		}

		return selectedValue;
	}

	/**
	 * Exposes BasicComboBoxUI's protected listBox, the list shown in the popup.
	 */
	class MyComboUI extends BasicComboBoxUI {
		public JList getList() {
			return listBox;
		}
	}

}

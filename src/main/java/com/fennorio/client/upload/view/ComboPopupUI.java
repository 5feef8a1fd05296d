/*
 * BasicComboBoxUI's protected popup list is exposed, so editors can read and set its selection.
 */
package com.fennorio.client.upload.view;

import javax.swing.JList;
import javax.swing.plaf.basic.BasicComboBoxUI;

class ComboPopupUI extends BasicComboBoxUI
{
	public JList getList()
	{
		return listBox;
	}
}

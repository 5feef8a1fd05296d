/*
 * A table cell is painted with a CheckComboPanel whose state is loaded from the session's ordered
 * map, keyed by row, a decoded separator and column. The value the table passes in is not used.
 * For example, row 2, column 17 gives key "2" plus the separator plus "17".
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.transfer.model.ClientSession;

import unnamed.StringDecoder;

import java.awt.Component;
import java.io.Serializable;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

public class ValueCellRenderer extends CheckComboPanel implements
	TableCellRenderer, Serializable
{
	ClientSession dataService;

	public ValueCellRenderer( String[] items, Boolean[] map,int mode )
	{
		super( items, map,mode );
		dataService = ClientSession.getInstance();
		setName( StringDecoder.decode("") );
	}

	public Component getTableCellRendererComponent( JTable table,
		Object value, boolean isSelected, boolean hasFocus, int row, int column )
	{
		applyValue( dataService.getOrderedMap().get( row + StringDecoder.decode("")
			+ column ) );
		return this;
	}
}

/*
 * Draws a checkbox in a table header cell and toggles it when that header column is clicked. It
 * renders itself with the header's colours and font, records the rendered column and registers
 * itself as a mouse listener on the header. A click counts only after mousePressed sets pressed;
 * mouseClicked then maps the x-position to a view column and calls doClick on a match, which fires
 * the ItemListener passed to the constructor.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.messages.Messages;

import java.awt.Component;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

import unnamed.StringDecoder;

public class HeaderCheckBoxRenderer extends JCheckBox implements
        TableCellRenderer, MouseListener {
    protected int columnIndex;

    protected HeaderCheckBoxRenderer rendererComponent;

    protected boolean pressed = false;

    @Override
    public void mouseClicked(MouseEvent event) {
        handleHeaderClick(event);
        ((JTableHeader) event.getSource()).repaint();

    }

    protected void handleHeaderClick(MouseEvent event) {
        // The flag is reset at once, so each press allows at most one toggle.
        if (pressed) {
            pressed = false;

            JTableHeader header = (JTableHeader) event.getSource();
            JTable table = header.getTable();
            TableColumnModel columnModel = table.getColumnModel();
            int viewColumn = columnModel.getColumnIndexAtX(event.getX());
            int column = table.convertColumnIndexToModel(viewColumn);
            // Only a single click on this renderer's own column toggles the box.
            if (viewColumn == this.columnIndex && event.getClickCount() == 1
                    && column != -1) {
                doClick();
            }
        }
    }

    @Override
    public void mouseEntered(MouseEvent event) {

    }

    @Override
    public void mouseExited(MouseEvent event) {

    }

    @Override
    public void mouseReleased(MouseEvent event) {

    }

    protected void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column) {

        JTableHeader header;
        if ((table != null) && ((header = table.getTableHeader()) != null)) {
            rendererComponent.setForeground(header.getForeground());
            rendererComponent.setBackground(header.getBackground());
            rendererComponent.setFont(header.getFont());
            // Removing before adding keeps repeated painting from registering the listener more
            // than once.
            header.removeMouseListener(rendererComponent);
            header.addMouseListener(rendererComponent);
        }
        // Records the view column painted most recently, which handleHeaderClick compares against.
        setColumnIndex(column);
        rendererComponent
                .setText(value == null ? StringDecoder
                        .decode("") : value.toString());
        setBorder(UIManager.getBorder(StringDecoder.decode("")));
        rendererComponent.setHorizontalAlignment(SwingConstants.CENTER);
        return rendererComponent;
    }

    public HeaderCheckBoxRenderer(final ItemListener listener) {
        super();
        this.rendererComponent = this;
        super.setToolTipText(Messages.localize(StringDecoder
                .decode("")));
        rendererComponent.addItemListener(listener);
    }

    @Override
    public void mousePressed(MouseEvent arg0) {
        // Arms the next mouseClicked to be handled.
        pressed = true;

    }

    public int getColumnIndex() {
        return this.columnIndex;
    }
}

/*
 * Shows modal Swing option dialogs titled AppConstants.DIALOG_TITLE through one static JOptionPane
 * that every method reconfigures and reuses; since the methods return nothing, the chosen button
 * is left in dialogPane.getValue().
 */
package com.fennorio.client.transfer;

import com.fennorio.client.config.constants.AppConstants;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

public class MessageDialogs {
    public static JOptionPane dialogPane = new JOptionPane() {
        @Override
        public int getMaxCharactersPerLineCount() {
            return 150;
        }
    };

    public static void showConfirmDialog(Component parent, Object message, int timeoutSeconds, int typeCode) {
        dialogPane.setMessage(message);
        dialogPane.setMessageType(typeCode);
        dialogPane.setOptionType(timeoutSeconds);
        // Options, icon and initial value are cleared on every call because the shared pane would
        // otherwise keep those of the previous dialog.
        dialogPane.setOptions(null);
        dialogPane.setIcon(null);
        dialogPane.setInitialValue(null);
        JDialog dialog = dialogPane.createDialog(parent, AppConstants.DIALOG_TITLE);
        // Blocks until the user closes the dialog, because createDialog returns a modal dialog.
        dialog.setVisible(true);
    }
    
    public static void showMessageDialog(Component component, Object message, int messageType) {
        dialogPane.setMessage(message);
        dialogPane.setMessageType(messageType);
        dialogPane.setOptionType(JOptionPane.DEFAULT_OPTION);
        dialogPane.setOptions(null);
        dialogPane.setIcon(null);
        dialogPane.setInitialValue(null);
        JDialog dialog = dialogPane.createDialog(component, AppConstants.DIALOG_TITLE);
        dialog.setVisible(true);
    }
    
    public static void showOptionDialog(Component parent, Object message, int optionType, 
            int messageType, Icon icon, Object[] options, Object initialValue) {
        dialogPane.setMessage(message);
        dialogPane.setMessageType(messageType);
        dialogPane.setOptionType(optionType);
        // With options null the pane falls back to the standard buttons for optionType.
        dialogPane.setOptions(options);
        dialogPane.setIcon(icon);
        dialogPane.setInitialValue(initialValue);
        JDialog dialog = dialogPane.createDialog(parent, AppConstants.DIALOG_TITLE);
        dialog.setVisible(true);
    }
}

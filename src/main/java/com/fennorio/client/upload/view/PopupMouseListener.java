/*
 * Shows the upload panel's context menu at the pointer over the given component when a press or
 * release is a popup trigger. The first menu item is enabled only if the clipboard holds files,
 * checked anew at each trigger. Nothing is shown once the panel's layoutBuilt flag is set.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.transfer.UploadHelper;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

public class PopupMouseListener implements MouseListener {
    Component component;
    
    UploadFilePanel uploadPanel;
    
    public void mouseClicked(MouseEvent e) {
        
    }
    

    public void mouseReleased(MouseEvent e) {
        
        if (this.uploadPanel.layoutBuilt) {
            return;
        }
        
        if( e.isPopupTrigger()) {
            // Set the first menu item enabled/disabled at the time the context menu is requested
            if(!UploadHelper.clipboardHasFiles(this)) {
                // Component 0 of the menu is its first item; its state is refreshed just before
                // every display.
                uploadPanel.getContextMenu().getComponent(0).setEnabled(false);
            } else {
                uploadPanel.getContextMenu().getComponent(0).setEnabled(true);
            }
            uploadPanel.getContextMenu().show(component, e.getX(), e.getY());
        }
     
    }

    
    public void mousePressed(MouseEvent e) {
        // some platforms report the popup trigger on the press, not the release
        mouseReleased(e);
    }

    public PopupMouseListener(Component component, UploadFilePanel panel) {
        this.component = component;
        this.uploadPanel = panel;
    }

    
    public void mouseEntered(MouseEvent e) {
        
        
    }

    
    public void mouseExited(MouseEvent e) {
        
        
    }
}

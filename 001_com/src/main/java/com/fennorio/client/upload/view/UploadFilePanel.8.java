package com.fennorio.client.upload.view;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.apache.log4j.Logger;

@SuppressWarnings({ "serial", "unused" })
public class UploadFilePanel extends JPanel {
    
    
    private UploadApplet applet;
    public FileTableModel fileTableModel;
    public String folderName;
    public boolean readOnly;
    private List defaultList;
    private UploadController controller ;
    private List files2;
    public FileTableModel attributeTableModel;
    private String statusText;
    
    protected boolean enabledFlag;
    
    

    public void setSelectedItems(List a){
        files2 = a;
    }


    JButton browseButton2;
    JButton clearAllButton;
    JButton clearButton;
    JButton clearButton2;
    public JTabbedPane tabbedPane;
    public boolean completed;

    
    public void updateButtonStates() {
        logger.debug(unnamed.a.a(""));
        if (attributeTableModel.getRowCount() > 0 || fileTableModel.getRowCount() > 0) {
            submitButton.setEnabled(true);
            if(folderName.equals(unnamed.a.a(""))){
                clearButton2.setEnabled(true);
            }
        } else {
            submitButton.setEnabled(false);
            if(folderName.equals(unnamed.a.a(""))){
                clearButton2.setEnabled(false);
            }
        }
        if (attributeTableModel.getRowCount() <= 0) {
            closeButton.setEnabled(false);
            docTable.getSelectionModel().removeListSelectionListener(docSelectionListener);
            docTable.getColumnModel().getSelectionModel().removeListSelectionListener(docSelectionListener);
            if (completed || unnamed.a.a("").equals(folderName)) {
                browseButton2.setEnabled(true);
            }
        }

        if (fileTableModel.getRowCount() <= 0) {
            fileSelectionTable.getSelectionModel().removeListSelectionListener(dialogHost);
            fileSelectionTable.getColumnModel().getSelectionModel().removeListSelectionListener(dialogHost);
            
            if (completed || unnamed.a.a("").equals(folderName)) {
                clearButton.setEnabled(true);
            }
        }

        if ((tabbedPane.getSelectedIndex() == 0) && (docTable.getSelectedRowCount() == 0)) {
            closeButton.setEnabled(false);
        } else if ((tabbedPane.getSelectedIndex() == 1) && (fileSelectionTable.getSelectedRowCount() == 0)) {
            clearAllButton.setEnabled(false);
        }

        if (completed && attributeTableModel.getRowCount() + fileTableModel.getRowCount() == 0) {
            modelCombo.setEnabled(false);
        } else if (completed) {
            modelCombo.setEnabled(true);
        }
        if(completed && folderName.equals(unnamed.a.a("")) && applet.modelID != -1){
            modelCombo.setEnabled(false);
        }
        

        logger.debug(unnamed.a.a(""));
    }

    public void setController(UploadController a) {
        this.controller = a;
    }


    public void setLocked(boolean a) {
        this.enabledFlag = a;
    }
    
    private Logger logger;
    JTable fileSelectionTable;
    JButton submitButton;
    SelectionHandler dialogHost;
    SelectionHandler docSelectionListener;
    JTable docTable;
    JButton closeButton;
    JComboBox modelCombo;
    
    // Applies a toggled button's selection state to column 0.
    class MyItemListener implements ItemListener {
        @Override
        public void itemStateChanged(ItemEvent e) {
            logger.debug(unnamed.a.a(""));
            Object source = e.getSource();
            if (source instanceof AbstractButton == false) {
                return;
            }
            ((AbstractButton)source).getText();
            boolean selected = e.getStateChange() == ItemEvent.SELECTED;
            setColumnValue(0, selected);
            logger.debug(unnamed.a.a(""));
        }
    }
}

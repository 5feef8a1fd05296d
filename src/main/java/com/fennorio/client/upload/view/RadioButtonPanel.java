package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperPanel;

import java.awt.Color;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

/**
 * The custom <code>JPanel</code> that contains two radio buttons.
 */
public class RadioButtonPanel extends WrapperPanel {

    /** The group of the two radio buttons.*/
    public ButtonGroup buttonGroup;
    
    public JRadioButton[] buttons = new JRadioButton[2];
    
    private static final String systemProperty = 
        System.getProperties().getProperty(unnamed.a.a(""));//$NON-NLS-1$

    
    String[] labels;
    
    /**
     * The constructor for the custom <code>JPanel</code> panel.
     * @param labels The labels for the radio buttons.
     */
    public RadioButtonPanel(String[] labels){
        
        this.labels = labels;
        
        this.buttonGroup = new ButtonGroup();
        
        this.setOpaque(false);
        
        this.setBackground(new Color(0,0,0,0));
        
        this.setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        
        addButtons(labels);
        
    }

    /**
     * Adds radio buttons to the panel.
     * @param labels The labels for the radio buttons.
     */
    
    protected void addButtons(String[] labels) {
        
        if(labels.length >= 2){
            
            JRadioButton yesRb = new JRadioButton(labels[0]);
            yesRb.setOpaque(false);
            yesRb.setFocusable(false);
            yesRb.setRolloverEnabled(false);
            yesRb.setBackground(new Color(0,0,0,0));
            this.buttonGroup.add(yesRb);
            this.add(yesRb);
            this.add(Box.createHorizontalStrut(5));
            this.buttons[0] = yesRb;
            
            JRadioButton noRb = new JRadioButton(labels[1]);
            noRb.setOpaque(false);
            noRb.setFocusable(false);
            noRb.setRolloverEnabled(false);
            noRb.setBackground(new Color(0,0,0,0));
            this.buttonGroup.add(noRb);
            this.add(noRb);
            this.add(Box.createHorizontalStrut(5));
            this.buttons[1] = noRb;
            
        }
        
    }

    /**
     * Sets the selected radio button.
     * @param value The value to identify selected radio button.
     */
    
    protected void setSelection(Object value) {

        if(unnamed.a.a("").equals(RadioButtonPanel.systemProperty)){
            
            for (JRadioButton button : this.buttons) this.buttonGroup.remove(button);
            this.removeAll();
            this.addButtons(this.labels);

        }

        String[] selectedButtonStates = null;

        if (value != null && value instanceof String) {            
            
            selectedButtonStates = ((String) value).split(unnamed.a.a(""));
        }
        
        if (selectedButtonStates != null) {
            for(int i=0;i<selectedButtonStates.length; i++){
                
                this.buttons[i].setSelected(new Boolean(selectedButtonStates[i]));
                
            }
        }
        
    }

}

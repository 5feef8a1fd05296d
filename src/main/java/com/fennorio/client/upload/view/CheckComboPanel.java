/*
 * Shows a combo box whose entries are check boxes and keeps their states in step with a string in
 * the shared ClientSession ordered map. The constructor sets up the grid-bag layout and calls
 * buildCombo, which wraps each label and Boolean in a store item. Choosing an entry toggles it,
 * mirrors the new state into storeItems and values, and rewrites the joined string in the session
 * under a key built from keyPrefix and index. applyValue pushes a stored string back into the
 * items.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.login.WrapperPanel;
import com.fennorio.client.transfer.model.ClientSession;

import java.awt.Color;
import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import unnamed.StringDecoder;

public class CheckComboPanel extends WrapperPanel
{
	String[] labels				=  null;
	Boolean[] values			=	null; 
	CheckComboStore[] storeItems	= null;
	GridBagLayout layout		= null;
	GridBagConstraints constraints	= null;
	CheckCombo combo;
	int keyPrefix = 0;
	/**
	 * Read once per class from a system property; applyValue compares it to decide whether to
	 * rebuild the combo.
	 */
	private static final String osName = System.getProperties().getProperty(StringDecoder.decode(""));
	ClientSession settings = ClientSession.getInstance();
	int index = 0;
	/**
	 * values must hold at least labels.length entries, and storeItems must already be sized to
	 * labels.length, which the constructor does before calling this.
	 */
	public void buildCombo(Boolean[] values)
	{
		combo							= new CheckCombo();
			
		for(int i = 0; i < labels.length; i++){
			storeItems[i]	= new CheckComboStore(labels[i], values[i]);
			combo.addItem(storeItems[i]);
		}
		// The combo listens to itself, so each selection runs CheckCombo.actionPerformed.
		combo.addActionListener(combo);
        combo.setMaximumRowCount(5);
        add(combo);
          
        layout.setConstraints(combo, constraints);
	}
    public CheckComboPanel(String[] labels, Boolean[] values, int index )
    {
		this.labels				= labels;
		this.values				= values;
		this.index				= index;
		layout				= new GridBagLayout();
		constraints				= new GridBagConstraints();
		setLayout(layout);
		constraints.fill		= GridBagConstraints.BOTH;
		constraints.weightx		= 2.0D;
		
		constraints.gridwidth	= GridBagConstraints.REMAINDER;
		storeItems				= new CheckComboStore[labels.length];	
		buildCombo(values);
    }
	
	/**
	 * Only a String is applied; it is split into tokens, and token i sets the state of entry i in
	 * both storeItems and values.
	 */
	public void applyValue(Object value){
		
		String[] valuesArr = null;
		if(value!=null && value instanceof String){
			valuesArr	= ((String)value).split(StringDecoder.decode(""));
			for(int i=0; i<valuesArr.length; i++){
				storeItems[i].checked = new Boolean(valuesArr[i]);
				values[i]=new Boolean(valuesArr[i]);
			}
			// On the matching OS the panel is emptied and the combo rebuilt from the updated
			// values so the new states appear.
			if(StringDecoder.decode("").equals(osName)){
				removeAll();
				buildCombo(values);
			}
		}
	}
	
	class CheckCombo extends JComboBox
    {
    	CheckComboRenderer renderer;
	    public CheckCombo()
	    {
	        renderer = new CheckComboRenderer();
	        setRenderer(renderer);
	    }
	    /**
	     * Overridden to do nothing, so calls that would open or close the popup have no effect.
	     */
	    public void setPopupVisible(boolean status){;}
	    public void actionPerformed(ActionEvent e){
	    	CheckComboStore store = (CheckComboStore)getSelectedItem();
	    	store.checked = !store.checked;
	    	storeItems[getSelectedIndex()] = store;
	    	values[getSelectedIndex()] = store.checked;
	    	
	    	// The stored string is split into one token per entry, and the token at the selected
	    	// index is replaced by the new state.
	    	String[] storedChecks = settings.getOrderedMap().get(keyPrefix+StringDecoder.decode("")+index).toString().split(StringDecoder.decode(""));
	    	storedChecks[getSelectedIndex()] = (store.checked).toString();
	    	
	    	String strValues = StringDecoder.decode("");
	    	for(int i=0; i<storedChecks.length; i++){
	    		strValues +=storedChecks[i]+StringDecoder.decode("");
	    	}
	    	// Drops the final character of the string joined by the loop above.
	    	strValues = strValues.substring(0, strValues.length()-1);
	    	
	    	settings.getOrderedMap().put(keyPrefix+StringDecoder.decode("")+index, strValues);
	    	repaint();
    	}
    }
    
    class CheckComboStore
    {
    	String text;
    	Boolean checked;
    	public CheckComboStore(String textToUse, Boolean value)
    	{
    		text = textToUse;
    		checked = value;
    	}
    }
    
    class CheckComboRenderer implements ListCellRenderer
    {
    	JCheckBox checkBox;
    	public CheckComboRenderer()
    	{
    		checkBox = new JCheckBox();
    	}
    	
    	public Component getListCellRendererComponent(  
    			JList list, Object object, int index, boolean isSelected, boolean hasFocus)
    	{
    		CheckComboStore store = (CheckComboStore)object;
    		checkBox.setText(store.text);
    		checkBox.setSelected(store.checked);
    		checkBox.setBackground(isSelected ? Color.gray : Color.white);
    		checkBox.setForeground(isSelected ? Color.white : Color.black);
    		return checkBox;
    	}
    }
}

/*
 * Reacts to event bus topics by showing an information dialog with the message of the first upload
 * topic group containing the topic, or by asking the upload helper to refresh. Groups are tested
 * in order, so a topic in several groups triggers only the first match.
 */
package com.fennorio.client.event;

import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.config.constants.AppConstants;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JOptionPane;

import org.bushe.swing.event.EventTopicSubscriber;

import unnamed.StringDecoder;

public class MessageDialogSubscriber implements EventTopicSubscriber{
	
	UploadHelper controller;
	
	public MessageDialogSubscriber(UploadHelper controller) {
		this.controller = controller;
	}
	
	@Override
	public void onEvent(String topic, Object component) {
		
		// Each check wraps the topic array in a list view and searches it linearly.
		if(Arrays.asList(UploadEvents.INFO_TOPICS).contains(topic)){
			JOptionPane.showMessageDialog((Component)component,UploadEvents.INFO_MESSAGE,AppConstants.DIALOG_TITLE,JOptionPane.INFORMATION_MESSAGE);
		}else if(Arrays.asList(UploadEvents.NOTICE_TOPICS).contains(topic)){
			JOptionPane.showMessageDialog((Component)component,UploadEvents.NOTICE_MESSAGE,AppConstants.DIALOG_TITLE,JOptionPane.INFORMATION_MESSAGE);
		}else if(Arrays.asList(UploadEvents.ALERT_TOPICS).contains(topic)){
			JOptionPane.showMessageDialog((Component)component,UploadEvents.ALERT_MESSAGE,AppConstants.DIALOG_TITLE,JOptionPane.INFORMATION_MESSAGE);
			
		}else if(Arrays.asList(UploadEvents.REFRESH_TOPICS).contains(topic)){
			
			controller.refresh();
		}else if(topic.equals(StringDecoder.decode(""))||topic.equals(StringDecoder.decode(""))){
			
		}
		
	}

}

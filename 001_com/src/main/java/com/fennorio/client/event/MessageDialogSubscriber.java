package com.fennorio.client.event;

import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.config.constants.AppConstants;

import java.awt.Component;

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
		
		if(topic.equals(UploadEvents.INFO_TOPIC)){
			JOptionPane.showMessageDialog((Component)component,UploadEvents.INFO_MESSAGE,AppConstants.DIALOG_TITLE,JOptionPane.INFORMATION_MESSAGE);
		}else if(topic.equals(UploadEvents.NOTICE_TOPIC)){
			JOptionPane.showMessageDialog((Component)component,UploadEvents.NOTICE_MESSAGE,AppConstants.DIALOG_TITLE,JOptionPane.INFORMATION_MESSAGE);
		}else if(topic.equals(UploadEvents.ALERT_TOPIC)){
			JOptionPane.showMessageDialog((Component)component,UploadEvents.ALERT_MESSAGE,AppConstants.DIALOG_TITLE,JOptionPane.INFORMATION_MESSAGE);
			
		}else if(topic.equals(UploadEvents.REFRESH_TOPIC)){
			
			controller.refresh();
		}else if(topic.equals(StringDecoder.decode(""))||topic.equals(StringDecoder.decode(""))){
			
		}
		
	}

}

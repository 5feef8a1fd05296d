/*
 * Holds one AWT component and prints a decoded prefix plus the component's name to standard output
 * each time one is set.
 */
package com.fennorio.client.login;

import java.awt.Component;

import unnamed.StringDecoder;

public class ComponentWrapper {
	private Component component;
	
	public Component getComponent() {
		return component;
	}
	public ComponentWrapper() {
	}
	
	public void setComponent(Component component) {
		// A null component throws NullPointerException here, before the field is assigned.
		System.out.println(StringDecoder.decode("")+component.getName());
		this.component = component;
	}
	
	public ComponentWrapper(Component component) {
		// Routes through setComponent so the name is printed here too.
		setComponent( component);
	}
	
	
}

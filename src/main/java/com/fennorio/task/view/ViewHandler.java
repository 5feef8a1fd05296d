/*
 * Contract for a view handler that attaches, registers, detaches and unregisters TaskController
 * instances, asks for confirmation over a JFrame, and exposes a raw entries Map.
 */
package com.fennorio.task.view;

import com.fennorio.task.TaskController;

import java.awt.Component;
import java.util.Map;

import javax.swing.JFrame;

public interface ViewHandler {
	public void attach(TaskController controller);

	public void register(TaskController controller);

	public boolean confirm(JFrame frame, Component jComponent, String message);

	public void detach(TaskController controller);

	public void unregister(TaskController controller);

	public Map getEntries();
}

package com.fennorio.client.upload.view;

import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.swing.PasteListener;

import java.awt.Component;
import java.awt.Container;
import java.awt.dnd.DragSourceListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.HashMap;

/**
 * This class defines component registration of events. UploadDialog as
 * owner, it registers events to it's associated component.
 * 
 * 
 */
public class ComponentEventRegistrar extends ComponentWrapper implements
		ContainerListener {
	private PasteListener kl;
	private HashMap mouseHandlers = new HashMap();
	private HashMap dragHandlers = new HashMap();

	public ComponentEventRegistrar(UploadDialog uc, UploadHelper client) {
		super(uc);
		kl = new PasteListener(getController().session, client);
	}

	/**
	 * This method will attach drag and drop handlers to the given component
	 * and all components inside it
	 * 
	 * @see Component
	 */
	public void attachDragHandlers(Component component) {
		FileDropHandler dropHandler = new FileDropHandler(component,
				getController().session, getController().panel);
		dragHandlers.put(component, dropHandler);
		if (component instanceof Container) {
			Component[] comp = ((Container) component).getComponents();
			for (int index = 0; index < comp.length; index++) {
				attachDragHandlers(comp[index]);
			}
		}
	}
	/**
	 * This method attaches the key listener to the given component and all
	 * components inside it
	 * @see Component
	 */
	public void addKeyListeners(Component component) {
		component.addKeyListener(kl);
		if (component instanceof Container) {
			Component[] comp = ((Container) component).getComponents();
			for (int index = 0; index < comp.length; index++) {
				addKeyListeners(comp[index]);
			}
		}
	}
	/**
	 * @see UploadDialog
	 * Returns the wrapped component as UploadDialog
	 * 
	 */
	public UploadDialog getController() {
		return (UploadDialog) getComponent();
	}
	/**
	 * @see PasteListener
	 * 
	 * 
	 */
	public PasteListener getKeyListener() {
		return kl;
	}
	/**
	 * This method configure component with PopUpMouseListener 
	 * Existence of this event is known by map of handlers
	 * 
	 * @see Component
	 */
	public void addMouseListeners(Component c) {
		PopupMouseListener ml = new PopupMouseListener(c,
				getController().panel);
		c.addMouseListener(ml);
		mouseHandlers.put(c, ml);
		if (c instanceof Container) {
			Component[] comp = ((Container) c).getComponents();
			for (int index = 0; index < comp.length; index++) {
				addMouseListeners(comp[index]);
			}
		}
	}
	/**
	 * @see MouseListener
	 * @see Container
	 * @see Component
	 * @see PopupMouseListener
	 * This method removes PopUpMouseListener from given component
	 */
	public void removeMouseListeners(Component c) {
		PopupMouseListener ml = (PopupMouseListener) mouseHandlers.get(c);
		if (ml != null) {
			c.removeMouseListener(ml);
		}
		if (c instanceof Container) {
			Container con = (Container) c;
			con.addContainerListener(this);
			Component[] comp = con.getComponents();
			for (int i = 0; i < comp.length; i++) {
				removeMouseListeners(comp[i]);
			}
		}
	}
	/**
	 * @see Component
	 * @see Container
	 * @see KeyListener
	 * @see ComponentWrapper
	 * This method removes the key listener from given component and all components inside it
	 * @param c component to remove keylistener from it if available
	 * 
	 */
	public void removeKeyListeners(Component c) {
		c.removeKeyListener(kl);
		if (c instanceof Container) {
			Container con = (Container) c;
			con.addContainerListener(this);
			Component[] comp = con.getComponents();
			for (int i = 0; i < comp.length; i++) {
				removeKeyListeners(comp[i]);
			}
		}
	}
	/**
	 * @see MouseListener
	 * @see ComponentWrapper
	 * 
	 * 
	 */
	public void removeDefaultMouseListeners() {
		PopupMouseListener ml = (PopupMouseListener) mouseHandlers
				.get(getController().panel.tabbedPane);
		if (ml != null) {
			getController().panel.tabbedPane.removeMouseListener(ml);
		}
		ml = (PopupMouseListener) mouseHandlers
				.get(getController().panel.purposeCombo);
		if (ml != null) {
			getController().panel.purposeCombo.removeMouseListener(ml);
		}
	}

	@Override
	public void componentAdded(ContainerEvent e) {

	}

	@Override
	public void componentRemoved(ContainerEvent e) {

	}
	/**
	 * @see DragSourceListener
	 * @see FileDropHandler
	 * @see Component
	 * Remove Drag and Drop listener from given component
	 */
	public void removeDragHandler(Component c) {
		FileDropHandler dropHandler = (FileDropHandler) dragHandlers.remove(c);
		if (dropHandler == null) {
			return;
		}
		DragSourceListener[] dragListeners = dropHandler.dragSource.getDragSourceListeners();
		for (int i = 0; i < dragListeners.length; i++) {
			dropHandler.dragSource.removeDragSourceListener(dragListeners[i]);
		}
		dropHandler.dropTarget.removeDropTargetListener(dropHandler);
		dropHandler.gestureRecognizer.removeDragGestureListener(dropHandler);
		dropHandler.component = null;
		dropHandler.dragSource = null;
		dropHandler.gestureRecognizer = null;
		dropHandler = null;
	}

}

/*
 * Installs listeners on the components of an UploadApplet and removes them again. As a
 * ContainerListener, componentAdded installs a popup mouse listener and a FileDropHandler on the
 * new child and all its descendants, recording each in a map keyed by component. componentRemoved
 * detaches the key, mouse and drag listeners from the removed subtree, looks up in those maps what
 * was installed, and stops listening to every removed container. Key listeners come only from
 * installKeyListeners, and they all share a single PasteListener.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.swing.PasteListener;
import com.fennorio.client.login.ComponentWrapper;
import com.fennorio.client.transfer.UploadHelper;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.util.HashMap;

/**
 * Wraps an UploadApplet and listens to container events in order to install
 * listeners on newly added components and remove them from removed ones.
 */
public class ComponentListenerRegistrar extends ComponentWrapper implements ContainerListener {

	/**
	 * One instance built from the applet's appData is added to every component that gets key
	 * listeners, so removal can detach it by identity.
	 */
	private PasteListener keyListener;
	/**
	 * Maps each component to its FileDropHandler so that removal can unregister it.
	 */
	private HashMap dropTargets;
	/**
	 * Maps each component to its PopupMouseListener; installing again on the same component
	 * replaces the entry.
	 */
	private HashMap mouseListeners = new HashMap();

	public void componentRemoved(ContainerEvent e) {
		removeKeyListeners(e.getChild());
		removeMouseListeners(e.getChild());
		removeDragListeners(e.getChild());
	}

	/**
	 * Installs mouse and drag listeners on every newly added child component.
	 */
	public void componentAdded(ContainerEvent e) {
		installMouseListeners(e.getChild());
		installDragListeners(e.getChild());
	}

	public UploadApplet getApplet() {
		return (UploadApplet) getComponent();
	}

	/**
	 * Detaches the recorded popup listeners from the tabbed pane and the purpose combo; a
	 * component with no entry is skipped.
	 */
	public void removeUploadPanelListeners() {
		PopupMouseListener listener = (PopupMouseListener) mouseListeners.get(getApplet().uploadPanel.tabbedPane);
		if (listener != null) {
			getApplet().uploadPanel.tabbedPane.removeMouseListener(listener);
		}

		listener = (PopupMouseListener) mouseListeners.get(getApplet().uploadPanel.purposeCombo);
		if (listener != null) {
			getApplet().uploadPanel.purposeCombo.removeMouseListener(listener);
		}
	}

	/**
	 * The applet's appData is read here, so it must be set before this registrar is built.
	 */
	public ComponentListenerRegistrar(UploadApplet applet) {
		super(applet);
		dropTargets = new HashMap();
		keyListener = new PasteListener(getApplet().appData, new UploadHelper());
	}

	/**
	 * Once the upload panel's layout is built, the whole subtree is skipped; otherwise each
	 * component gets its own listener, and the map entry points to it.
	 */
	public void installMouseListeners(Component child) {
		if (getApplet().uploadPanel.layoutBuilt) {
			return;
		}

		PopupMouseListener listener = new PopupMouseListener(child,
				getApplet().uploadPanel);
		child.addMouseListener(listener);
		mouseListeners.put(child, listener);
		if (child instanceof Container) {
			Component[] cs = ((Container) child).getComponents();
			for (int i = 0; i < cs.length; i++) {
				installMouseListeners(cs[i]);
			}
		}
	}

	public void installKeyListeners(Component child) {
		child.addKeyListener(keyListener);
		if (child instanceof Container) {
			Component[] cs = ((Container) child).getComponents();
			for (int i = 0; i < cs.length; i++) {
				installKeyListeners(cs[i]);
			}
		}
	}

	public PasteListener getKeyListener() {
		return keyListener;
	}

	/**
	 * Besides the shared key listener, this unregisters the registrar from each removed container,
	 * so later changes inside it send no events here.
	 */
	public void removeKeyListeners(Component child) {
		child.removeKeyListener(keyListener);
		if (child instanceof Container) {

			Container container = (Container) child;
			container.removeContainerListener(this);
			Component[] cs = container.getComponents();
			for (int i = 0; i < cs.length; i++) {
				removeKeyListeners(cs[i]);
			}
		}
	}

	public void removeMouseListeners(Component child) {
		PopupMouseListener listener = (PopupMouseListener) mouseListeners.get(child);
		if (listener != null) {
			child.removeMouseListener(listener);
		}

		if (child instanceof Container) {
			Container container = (Container) child;
			container.removeContainerListener(this);
			Component[] cs = container.getComponents();
			for (int i = 0; i < cs.length; i++) {
				removeMouseListeners(cs[i]);
			}
		}
	}

	/**
	 * A new FileDropHandler is built for every component in the subtree, and any earlier entry for
	 * the same component is replaced.
	 */
	public void installDragListeners(Component child) {
		FileDropHandler dropHandler = new FileDropHandler(child, getApplet().appData,
				getApplet().uploadPanel);
		dropTargets.put(child, dropHandler);
		if (child instanceof Container) {
			Component[] cs = ((Container) child).getComponents();
			for (int i = 0; i < cs.length; i++) {
				installDragListeners(cs[i]);
			}
		}
	}

	/**
	 * Unregisters whichever of drop target, drag source and gesture recognizer the handler holds,
	 * then clears its references for each component in the subtree.
	 */
	public void removeDragListeners(Component child) {
		FileDropHandler dropHandler = (FileDropHandler) dropTargets.get(child);
		if (dropHandler != null) {

			if (dropHandler.dropTarget != null) {
				dropHandler.dropTarget.removeDropTargetListener(dropHandler);
			}
			if (dropHandler.dragSource != null) {
				dropHandler.dragSource.removeDragSourceListener(dropHandler);
			}
			if (dropHandler.gestureRecognizer != null) {
				dropHandler.gestureRecognizer.removeDragGestureListener(dropHandler);
			}
			dropHandler.component = null;
			dropHandler.dragSource = null;
			dropHandler.gestureRecognizer = null;
			dropHandler = null;
		}

		if (child instanceof Container) {
			Container container = (Container) child;
			container.removeContainerListener(this);
			Component[] cs = container.getComponents();
			for (int i = 0; i < cs.length; i++) {
				removeDragListeners(cs[i]);
			}
		}
	}
}

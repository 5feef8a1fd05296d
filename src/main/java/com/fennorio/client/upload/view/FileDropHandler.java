/*
 * Accepts native file drops on a component and passes the files to an UploadFilePanel through
 * UploadHelper. The constructor registers the component as a copy-only drop target and as a drag
 * source with a gesture recognizer; the drag-source callbacks are empty. drop ignores drops once
 * target.layoutBuilt is set. Otherwise it reads the javaFileListFlavor files and, depending on
 * target.completed, the selected tab and target.folderName, filters them or uploads them directly.
 * Every drop is completed as successful.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;

import java.awt.Component;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.io.File;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

/**
 * Drop target listener that passes files dropped from the native system to
 * the upload file panel.
 */
public class FileDropHandler implements DropTargetListener,
		DragSourceListener, DragGestureListener {
	private Logger logger;

	UploadFilePanel target;

	DropTarget dropTarget;

	public ClientSession manager;

	DragSource dragSource;

	String propertyValue;

	int dropAction;

	DragGestureRecognizer gestureRecognizer;

	Component component;

	/**
	 * Registers the given component as drop target and drag source.
	 * 
	 * @param comp
	 * @param cm
	 */
	public FileDropHandler(Component comp, ClientSession cm,
			UploadFilePanel target) {
		dropTarget = new DropTarget(component, this);
		dragSource = DragSource.getDefaultDragSource();
		dropAction = DnDConstants.ACTION_COPY;
		logger = Logger.getLogger(this.getClass());
		logger.debug(StringDecoder.decode(""));
		manager = cm;
		component = comp;
		this.target = target;

		// Registers comp, now assigned, as an active drop target for copy only.
		dropTarget = new DropTarget(component, DnDConstants.ACTION_COPY, this,
				true);

		gestureRecognizer = dragSource.createDefaultDragGestureRecognizer(comp,
				DnDConstants.ACTION_COPY, this);

		propertyValue = System.getProperties().getProperty(StringDecoder.decode(""));
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Accepts the drag with the copy action.
	 */
	public void dragEnter(DropTargetDragEvent dtde) {
		// Accepts every drag as a copy without checking its flavors.
		dtde.acceptDrag(dropAction);
	}

	public void dragEnter(DragSourceDragEvent dsde) {
	}

	/**
	 * Passes the dropped files to the upload panel, filtered according to the
	 * panel's state, and completes the drop.
	 */
	public synchronized void drop(DropTargetDropEvent dtde) {
		// synchronized makes concurrent drops on this handler run one after another.
		logger.debug(StringDecoder.decode(""));
		// Once the panel's layout is built, drops are completed without reading any files.
		if (target.layoutBuilt) {
			dtde.getDropTargetContext().dropComplete(true);
			return;
		}

		Transferable tr = dtde.getTransferable();
		if (tr
				.isDataFlavorSupported(java.awt.datatransfer.DataFlavor.javaFileListFlavor)) {
			dtde.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);

			File[] files = new File[0];
					File[] draggedFiles = new UploadHelper()
							.extractClipboardFiles(tr);
			// When completed and on tab 0, files are filtered. On another tab, all dragged files
			// are uploaded at once and files stays empty, so the upload below is skipped.
			if (this.target.completed) {
				if (this.target.tabbedPane.getSelectedIndex() == 0) {
					files = target.getActionListener().filterNamed(draggedFiles);
				} else {
					new UploadHelper().uploadFiles(target,
							draggedFiles);
				}
			} else {
				// When not completed, files are filtered by name unless folderName equals the
				// decoded marker.
				if (!target.folderName
						.equals(StringDecoder.decode(""))) {
					files = target.getActionListener().filterByName(draggedFiles);
				} else {
					files = draggedFiles;
				}
			}

			// Before completion an upload runs even with no files; after completion only if the
			// filter kept some.
			if (!this.target.completed || files.length > 0) {
				new UploadHelper().uploadFiles(target, files);
			}
		}
		// Drops without a file list are also reported as successful.
		dtde.getDropTargetContext().dropComplete(true);
		logger.debug(StringDecoder.decode(""));
	}

	public void dragOver(DropTargetDragEvent dtde) {
	}

	public void dropActionChanged(DropTargetDragEvent dtde) {
	}

	public void dragExit(DropTargetEvent dte) {
	}

	public void dragOver(DragSourceDragEvent dsde) {
	}

	public void dropActionChanged(DragSourceDragEvent dsde) {
	}

	public void dragExit(DragSourceEvent dse) {
	}

	public void dragGestureRecognized(DragGestureEvent dge) {
	}

	public void dragDropEnd(DragSourceDropEvent dsde) {
	}
}

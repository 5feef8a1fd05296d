package com.fennorio.client.upload.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.rules.ExternalResource;

import stubs.host.AppletHost;
import stubs.server.DocumentServer;

/**
 * Test helper, a JUnit rule: the upload page as a browser shows it (UploadApplet
 * in the host stand-in, its code base at the server stand-in), opened before a
 * test and closed after it with every window left open; the page's first steps;
 * the Swing look-ups the client tests share.
 */
public class PageSteps extends ExternalResource {

	public DocumentServer server;
	public AppletHost host;
	public UploadApplet applet;
	public UploadFilePanel panel;

	protected void before() throws Exception {
		server = DocumentServer.start(0);
		applet = new UploadApplet();
		host = AppletHost.launch(applet, new URL(server.getBaseUrl()), AppletHost.loadParameters());
		panel = applet.getUploadPanel();
	}

	protected void after() {
		host.close();
		try {
			SwingUtilities.invokeAndWait(() -> {
				for (Window w : Window.getWindows()) {
					w.dispose();
				}
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		} finally {
			server.stop();
		}
	}

	/**
	 * Adds a new file of size bytes to the document table with UploadFilePanel.addFile,
	 * the step the page's add button (ActionHandler ACTION_ADD_FILES) takes for each
	 * file, then clicks the page's "next" button (submitButton, ActionHandler's
	 * ACTION_UPLOAD branch, which builds the attribute step).
	 */
	public File addFileAndClickNext(int size) throws Exception {
		final File doc = File.createTempFile("plan", ".txt");
		doc.deleteOnExit();
		Files.write(doc.toPath(), new byte[size]);
		onEdt(() -> {
			panel.addFile(doc);
			panel.submitButton.doClick();
			return null;
		});
		return doc;
	}

	/** Clicks the button on the event thread and waits until the click has run. */
	public static void click(final AbstractButton button) throws Exception {
		onEdt(() -> {
			button.doClick();
			return null;
		});
	}

	public static <T> T find(Container c, Class<T> type) {
		return find(c, type, t -> true);
	}

	/** The first component below c (depth first) of the type that which accepts, or null. */
	public static <T> T find(Container c, Class<T> type, Predicate<T> which) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && which.test(type.cast(child))) {
				return type.cast(child);
			}
			T found = child instanceof Container ? find((Container) child, type, which) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Waits for a showing window of the type that holds a component of class part (any, when part is null). */
	public static <T extends Window> T waitForWindow(final Class<T> type, final Class<?> part) throws Exception {
		final AtomicReference<T> found = new AtomicReference<T>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (type.isInstance(w) && w.isShowing() && (part == null || find(w, part) != null)) {
					found.set(type.cast(w));
					return true;
				}
			}
			return false;
		});
		return found.get();
	}

	public static <T extends Window> T waitForWindow(Class<T> type) throws Exception {
		return waitForWindow(type, null);
	}

	/** Waits for a showing option pane, closes its dialog and hands the pane back. */
	public static JOptionPane closeOptionPane() throws Exception {
		final JDialog dialog = waitForWindow(JDialog.class, JOptionPane.class);
		return onEdt(() -> { // the pane is taken before the dialog goes, which may empty it
			JOptionPane pane = find(dialog, JOptionPane.class);
			dialog.dispose();
			return pane;
		});
	}

	public static void waitFor(final Callable<Boolean> condition) throws Exception {
		for (int i = 0; i < 150; i++) {
			if (onEdt(condition)) {
				return;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("timed out");
	}

	public static <T> T onEdt(final Callable<T> job) throws Exception {
		final AtomicReference<T> result = new AtomicReference<T>();
		final AtomicReference<Exception> error = new AtomicReference<Exception>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				result.set(job.call());
			} catch (Exception e) {
				error.set(e);
			}
		});
		if (error.get() != null) {
			throw error.get();
		}
		return result.get();
	}
}

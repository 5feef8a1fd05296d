package com.fennorio.client.upload.view;

import static com.fennorio.client.upload.view.PageSteps.find;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.rules.ExternalResource;

/**
 * Test helper, a JUnit rule: while a test runs, it closes every modal dialog
 * the program opens, after noting its text (labels, text areas, table cells,
 * option pane message), and answers a file chooser with the files given to
 * {@link #choose(File...)}, noting the folder it opened at. An option pane is
 * answered with its first option, another dialog with its first button when
 * the dialog itself listens to it (as UploadChoiceDialog does).
 */
public class DialogWatcher extends ExternalResource implements Runnable {

	public final List<String> texts = Collections.synchronizedList(new ArrayList<String>());
	private volatile File[] chosen;
	private volatile boolean running;

	protected void before() {
		running = true;
		Thread thread = new Thread(this, "dialog-watcher");
		thread.setDaemon(true);
		thread.start();
	}

	protected void after() {
		running = false;
	}

	public void choose(File... files) {
		chosen = files;
	}

	/** All noted dialog texts joined, for contains() checks. */
	public String all() {
		synchronized (texts) {
			return String.join("\n", texts);
		}
	}

	public void run() {
		while (running) {
			try {
				Thread.sleep(100);
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						for (Window w : Window.getWindows()) {
							if (w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal()) {
								handle((Dialog) w);
							}
						}
					}
				});
			} catch (Exception e) {
				// keep watching
			}
		}
	}

	private void handle(Dialog d) {
		JFileChooser chooser = find(d, JFileChooser.class);
		if (chooser != null) {
			texts.add("JFileChooser: " + chooser.getCurrentDirectory());
			File[] files = chosen;
			chosen = null;
			if (files != null) {
				chooser.setSelectedFiles(files);
				chooser.approveSelection();
			} else {
				chooser.cancelSelection();
			}
			return;
		}
		StringBuilder sb = new StringBuilder(d.getClass().getSimpleName()).append(':');
		List<AbstractButton> buttons = new ArrayList<AbstractButton>();
		collect(d, sb, buttons);
		JOptionPane pane = find(d, JOptionPane.class);
		if (pane != null) {
			if (pane.getMessage() instanceof String) {
				sb.append(' ').append(pane.getMessage());
			}
			texts.add(sb.toString());
			Object[] options = pane.getOptions();
			pane.setValue(options != null && options.length > 0 ? options[0] : Integer.valueOf(JOptionPane.OK_OPTION));
		} else {
			texts.add(sb.toString());
			for (AbstractButton button : buttons) {
				if (Arrays.asList(button.getActionListeners()).contains(d)) {
					button.doClick();
					break;
				}
			}
		}
		d.dispose();
	}

	private static void collect(Component c, StringBuilder sb, List<AbstractButton> buttons) {
		if (c instanceof JLabel) {
			sb.append(' ').append(((JLabel) c).getText());
		} else if (c instanceof JTextComponent) {
			sb.append(' ').append(((JTextComponent) c).getText());
		} else if (c instanceof AbstractButton) {
			sb.append(' ').append(((AbstractButton) c).getText());
			buttons.add((AbstractButton) c);
		} else if (c instanceof JTable) {
			JTable t = (JTable) c;
			for (int r = 0; r < t.getRowCount(); r++) {
				for (int col = 0; col < t.getColumnCount(); col++) {
					sb.append(' ').append(t.getValueAt(r, col));
				}
			}
		}
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				collect(child, sb, buttons);
			}
		}
	}
}

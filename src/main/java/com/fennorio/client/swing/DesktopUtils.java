package com.fennorio.client.swing;

import java.awt.Color;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class DesktopUtils {

    private static Logger logger = Logger.getLogger(DesktopUtils.class);

    public static JFrame showFrame(Container desktop, int width, int height) {
        JFrame frame = DesktopUtils.createFrame(desktop, width, height, 
        desktop.getClass().getName(), Color.white);
        return frame;
    }

    /**
     * Applies the application's default Look-and-Feel.
     */
    public static void applyLookAndFeel() {
        try {
            UIManager.setLookAndFeel(StringDecoder.decode(""));
        } catch (Exception ex) {
            logger.error(StringDecoder.decode("") + ex.getMessage());
        }
    }

    /**
     * Applies the system Look-and-Feel of the current platform.
     */
    public static void setSystemLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception ex) {
            logger.error(StringDecoder.decode("") + ex.getMessage());
        }
    }

    /**
     * Creates a frame that is already made visible. Create a frame by supplying
     * an <code>Container</code>, the desired size of the frame and the title of
     * the frame. The background color will be applied to the frame and the
     * <code>Container</code> before the frame is made visible.
     * 
     * @param contentPane
     *            The <code>Container</code> that will be nested in the frame.
     * @param width
     *            The desired width for the frame.
     * @param height
     *            The desired height for the frame.
     * @param title
     *            The title for the frame.
     * @param backgroundColor
     *            The desired background color for the frame.
     * @return A <code>Frame</code> is returned that is already made visible.
     */
    public static JFrame createFrame(Container contentPane, int width,
            int height, String title, Color backgroundColor) {
        JFrame frame = new JFrame(title);
        frame.setBackground(backgroundColor);
        contentPane.setBackground(backgroundColor);
        frame.setSize(width, height);
        frame.setContentPane(contentPane);
        frame.addWindowListener(new ExitOnCloseAdapter());
        frame.setVisible(true);
        return frame;
    }

    /**
     * Creates a frame that is already made visible. Create a frame by supplying
     * an <code>Container</code>, the desired size of the frame and the title of
     * the frame. The background color will be applied to the frame and the
     * <code>Container</code> before the frame is made visible.
     * 
     * @param contentPanel
     *            The <code>Container</code> that will be nested in the frame.
     * @param width
     *            The desired width for the frame.
     * @param height
     *            The desired height for the frame.
     * @param title
     *            The title for the frame.
     * @return A <code>Frame</code> is returned that is already made visible.
     */
    public static JFrame showFrameTitled(Container contentPanel, int width,
            int height, String title) {
        /**
         * Our desktop uses a white background color.
         */
        JFrame frame = createFrame(contentPanel, 
        		width, height, title, Color.white);
        return frame;
    }

    /**
     * Applies the Cross-platform Look-and-Feel. This Look-and-Feel runs on all
     * platforms.
     */
    public static void setCrossPlatformLookAndFeel() {
        try {
            UIManager.setLookAndFeel(UIManager
                    .getCrossPlatformLookAndFeelClassName());
        } catch (Exception ex) {
            logger.error(StringDecoder.decode("") + ex.getMessage());
        }
    }

    /**
     * Executes a native command using Java's Runtime.
     * 
     * @param command
     */
    public static void execCommand(String command) {
        try {
            Runtime.getRuntime().exec(command);
        } catch (java.io.IOException ex) {
            logger.error(StringDecoder.decode("") + ex.getMessage());
        }
    }
}

package com.huawei.pms.common.util;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JFrame;

/**
 * This class contains the utility methods for the UI applications.
 */
public class WindowUtil {
	/**
	 * To get the screen size if the screen resolution is set.
	 * 
	 * @return The dimension object with screen width and height.
	 * @see #getDailogSize(JFrame, int, int)
	 * @see #getDailogSize(int, int)
	 * @see #getVerticalCenterofTheScreen()
	 */
	public static Dimension getScreenSize() {
		// The size is read fresh on every call, so it follows resolution changes.
		return Toolkit.getDefaultToolkit().getScreenSize();
	}
	
	/**
	 * To get the dialog size by subtracting the given width and height from the
	 * screen width and screen height. This method calls the
	 * {@link #getScreenSize()} method first to get the screen width and screen
	 * height.
	 * 
	 * @param width
	 *            The width value to be subtracted from screen width.
	 * @param height
	 *            The height value to be subtracted from screen height.
	 * @return The dimension object with dialog size.
	 * @see #getDailogSize(JFrame, int, int)
	 * @see #getScreenSize()
	 * @see #getVerticalCenterofTheScreen()
	 */
	public static Dimension getDailogSize(int width, int height) {
		// The result can be zero or negative when the subtracted amount is at least the screen
		// size, for example 1920 - 2000 = -80. Callers need to keep the arguments smaller than the
		// screen.
		Dimension screenSize = getScreenSize();

		Dimension dailogSize = new Dimension();
		dailogSize.setSize(screenSize.width - width, screenSize.height - height);
		return dailogSize;
	}
	
	/**
	 * To get the dialog size by subtracting the given width and height from the
	 * given frame size. This method doesn't call the {@link #getScreenSize()}
	 * method, but calls <code>getSize()</code> method of the given frame.
	 * 
	 * @param mainFrame
	 *            The frame whose height and width needs to be subtracted by the
	 *            given width and height.
	 * @param width
	 *            The width value to be subtracted from frame width.
	 * @param height
	 *            The height value to be subtracted from frame height.
	 * @return The dimension object with dialog size.
	 * @see #getDailogSize(int, int)
	 * @see #getScreenSize()
	 * @see #getVerticalCenterofTheScreen()
	 */
	public static Dimension getDailogSize(JFrame mainFrame,int width, int height) {
		// This uses the frame's current size, so a frame that has not been sized or shown yet
		// gives a size near zero, which then goes negative after subtraction.
		Dimension screenSize = mainFrame.getSize();
		Dimension dailogSize = new Dimension();
		dailogSize.setSize(screenSize.width - width, screenSize.height - height);
		return dailogSize;
	}

	/**
	 * To get the vertical center of the screen.
	 * 
	 * @return an integer as the vertical center of the screen.
	 * @see #getScreenSize()
	 * @see #getDailogSize(int, int)
	 * @see #getDailogSize(JFrame, int, int)
	 */
	public static int getVerticalCenterofTheScreen() {
		Dimension oDim = Toolkit.getDefaultToolkit().getScreenSize();
		// The point is 100 pixels above the true midpoint. For example, a screen height of 1080
		// gives 540 - 100 = 440.
		int verticalCenterofTheScreen = (oDim.height / 2) - 100;
		return verticalCenterofTheScreen;
	}	
}

package com.huawei.pmsutility.common.listener;

import com.huawei.u2000.framework.help.HelpManager;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * this class used for listener when clicks the question symbol
 * Class HelpLinkMouseInputAdapter.
 * 
 */
public class HelpLinkMouseInputAdapter extends MouseInputAdapter
{
	private String strHelpId;

	private Component parentComponent;

	/**
	 * Instantiates a new help link mouse input adapter.
	 *
	 * @param parentComponent parent component
	 */
	public HelpLinkMouseInputAdapter(Component parentComponent)
	{
		super();
		this.parentComponent = parentComponent;
	}

	/**
	 * Will be invoked when mouse clicks on particular component
	 *
	 * @param event is mouse event
	 */
	@Override
	public void mouseClicked(MouseEvent event)
	{
		// Only a left click with click count 1 opens help. In a double click, the first click
		// still opens it and the second is ignored.
		if (SwingUtilities.isLeftMouseButton(event) && 1 == event.getClickCount())
		{
			// strHelpId stays null until setStrHelpId is called.
			HelpManager.getInstance().showHelpOnDialog(parentComponent, strHelpId);
		}
	}

	/**
	 * Will be invoked when mouse move on particular component
	 *
	 * @param event mouse event
	 */
	@Override
	public void mouseMoved(MouseEvent event)
	{
		// Set again on every move over the component. mouseExited puts the default cursor back.
		parentComponent.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
	}

	/**
	 * Will be invoked when mouse exits particular component
	 *
	 * @param event mouse event
	 */
	@Override
	public void mouseExited(MouseEvent event)
	{
		parentComponent.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Sets the str help id.
	 *
	 * @param strHelpId help id
	 */
	public void setStrHelpId(String strHelpId)
	{
		this.strHelpId = strHelpId;
	}

}

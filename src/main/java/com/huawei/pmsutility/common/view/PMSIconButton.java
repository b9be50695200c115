/*
 * Button drawn as a bare 30 by 30 icon area that shows a highlight only while it has focus. The
 * constructor makes it transparent with an empty border. The inner focus listener switches to the
 * table focus border and a filled light-grey background when focus is gained, and switches back
 * when focus is lost.
 */
package com.huawei.pmsutility.common.view;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.UIManager;

public class PMSIconButton extends JButton
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Transient, so this field is null after deserialization; readObject does not recreate it.
	 */
	private transient FocusListener focusListener;
	
	public PMSIconButton()
	{
		// The listener must exist before paintButton registers it.
		focusListener = new IconButtonFocusListener();
		paintButton();
	}
	
	private void paintButton()
	{
		setOpaque(false);
		// HSB 0,0,0 is black, but the colour only shows while the content area is filled and
		// opaque.
		setBackground(Color.getHSBColor(0, 0, 0));
		setBorder(BorderFactory.createEmptyBorder());
		setPreferredSize(new Dimension(30,30));
		addFocusListener(focusListener);
		setContentAreaFilled(false);
	}

	
	class IconButtonFocusListener implements FocusListener
	{
		public void focusGained(FocusEvent e) 
		{
			PMSIconButton.this.setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
			PMSIconButton.this.setContentAreaFilled(true);
			PMSIconButton.this.setOpaque(true);
			PMSIconButton.this.setBackground(Color.lightGray);
		}

		public void focusLost(FocusEvent e)
		{
			PMSIconButton.this.setBorder(BorderFactory.createEmptyBorder());
			PMSIconButton.this.setContentAreaFilled(false);
			PMSIconButton.this.setOpaque(false);
			PMSIconButton.this.setBackground(Color.getHSBColor(0, 0, 0));
		}
	}
	
	private void writeObject(ObjectOutputStream out) throws IOException
	{
        // Only the default field handling runs, so the transient listener field is not written.
        out.defaultWriteObject();
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
	}
}

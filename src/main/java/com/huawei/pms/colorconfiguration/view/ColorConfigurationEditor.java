package com.huawei.pms.colorconfiguration.view;

import com.huawei.pmsutility.colorconfiguration.model.ColorConfigurationRowModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ComboBoxEditor;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.event.EventListenerList;

/**
 * Cell editor for the color column. The table passes in the row model, and the editor gives back a
 * Color, which the table model's setValueAt casts. Choices are a fixed palette plus a button
 * editor that opens a color chooser.
 */
public class ColorConfigurationEditor extends DefaultCellEditor
{
	private static final long		serialVersionUID	= -9178991118702964749L;
	
	/** Stores the combo box (color values). */
	private JComboBox<Color>		colorEditorCombo	= null;
	/**
	 * The colorCombolistener
	 */
	private transient ItemListener	comboBoxListener;

	/**
	 * Holds the selected color.
	 */
	private Color					selectedColor		= null;
	
	/**
	 * Constructor
	 */
	public ColorConfigurationEditor(
			final JComboBox<Color> combox)
	{
		super(combox);
		colorEditorCombo = combox;
		jbInit();
	}
	
	/* 
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.DefaultCellEditor#getTableCellEditorComponent(javax.swing.JTable, java.lang.Object, boolean, int, int)
	 */
	public Component getTableCellEditorComponent(
			final JTable oTable,
			final Object value,
			final boolean isSelected,
			final int row,
			final int col)
	{
		if (value instanceof ColorConfigurationRowModel)
		{
			final ColorConfigurationRowModel modelData = (ColorConfigurationRowModel) value;
			// selectedColor is reset to the row's color first, so stopping the edit without a new
			// pick hands back the existing color.
			selectedColor = modelData.getSelectedColor();
			if (null != selectedColor)
			{
				// Selecting the item also fires the item listener, which keeps selectedColor in
				// step.
				colorEditorCombo.setSelectedItem(selectedColor);
			}
		}
		return colorEditorCombo;
	}
	
	/**
	 * This function initializes all the combo box menu items and itemstateChanged Listener.
	 */
	private void jbInit()
	{
		//-- Add all the items to combo box
		addComboBoxItems();
		// Items are added before the editor is built, so the editor button starts from the combo's
		// current selection.
		colorEditorCombo.setRenderer(new KPIColorCellRenderer());

		final Color color = (Color) colorEditorCombo.getSelectedItem();
		final ComboBoxEditor editor =
				new ColorConfigurationComboBoxEditor(color);
		colorEditorCombo.setEditor(editor);
		// Keeps selectedColor matching the combo so getCellEditorValue returns the latest pick.
		comboBoxListener = new ItemListener()
		{
			public void itemStateChanged(final ItemEvent e)
			{
				selectedColor = (Color) colorEditorCombo.getSelectedItem();
			}
		};
		colorEditorCombo.addItemListener(comboBoxListener);
	}
	
	/**
	 * This function adds all the colors to the colorEditorCombo
	 */
	private void addComboBoxItems()
	{
		// Fixed palette of eight colors. The table model separately warns when a row picks a color
		// that another row already uses.
		colorEditorCombo.addItem(Color.BLUE);
		colorEditorCombo.addItem(Color.CYAN);
		colorEditorCombo.addItem(Color.GREEN);
		colorEditorCombo.addItem(Color.MAGENTA);
		colorEditorCombo.addItem(Color.ORANGE);
		colorEditorCombo.addItem(Color.PINK);
		colorEditorCombo.addItem(Color.RED);
		colorEditorCombo.addItem(Color.YELLOW);
	}
	
	/**
	 * This function return the selected color value
	 * 
	 * @return Object
	 */
	public Object getCellEditorValue()
	{
		return selectedColor;
	}
	
	/**
	 * <code>KPIColorCellRenderer</code> is a <code>ListCellRenderer</code> for the
	 * color values.
	 */
	static class KPIColorCellRenderer implements ListCellRenderer<Object>
	{
		/**
		 * Width 0 leaves the width to the list layout; each swatch is 20 pixels high.
		 */
		private final static Dimension	prefSize	= new Dimension(0, 20);
		protected DefaultListCellRenderer renderer = new DefaultListCellRenderer();

		/*
		 * (non-Javadoc)
		 * 
		 * @see javax.swing.ListCellRenderer#getListCellRendererComponent
		 * (javax.swing.JList, java.lang.Object, int, boolean, boolean)
		 */
		public Component getListCellRendererComponent(
				JList<? extends Object> list,
				Object val,
				int index,
				boolean isSelected,
				boolean hasFocus)
		{
			//-- Render into a label
			JLabel label =
					(JLabel) renderer.getListCellRendererComponent(
							list,
							val,
							index,
							isSelected,
							hasFocus);

			//-- Decorate based on value
			if (val instanceof Color)
			{
				label.setBackground((Color) val);
			}
			// Text is cleared so only the background color shows as the swatch.
			label.setText("");
			label.setPreferredSize(prefSize);
			return label;
		}
	}
	
	/**
	 * <code>ColorConfigurationComboBoxEditor</code> edits a color through a button.
	 */
	static class ColorConfigurationComboBoxEditor implements ComboBoxEditor
	{
		/**
		 * The editorComponent is a <CODE>JButton</CODE> because a button's background color is easily changed.
		 */
		protected final JButton		editorButton;
		/** Holds listeners */
		protected transient EventListenerList	eventListListener	= new EventListenerList();
		
		/**
		 * Constructor
		 * 
		 * @param initalColor
		 *            Color to represent initally selected color
		 */
		public ColorConfigurationComboBoxEditor(
				final Color initalColor)
		{
			// Initialize the button so that it brings up a color chooser when it is
			// pressed.
			editorButton = new JButton("");
			editorButton.setBackground(initalColor);
			final ActionListener editorButtonActionListener =
					new ActionListener()
					{
						public void actionPerformed(
								final ActionEvent ae)
						{
							Color color = null;
							final Color currentbckground =
									editorButton.getBackground();
							color =
									JColorChooser.showDialog(
											editorButton,
											"Color Chooser",
											currentbckground);
							// Cancelling the chooser returns null and changes nothing. The check
							// compares references, so any newly returned Color object counts as a
							// change.
							if (color != null && currentbckground != color)
							{
								editorButton.setBackground(color);
								fireActionEvent(color);
							}
						}
					};
			editorButton.addActionListener(editorButtonActionListener);
		}
		
		/**
		 * Adds a listener that is notified when a new color is chosen in the editor.
		 * 
		 * @see #getItem
		 * @see #removeActionListener
		 * @see EventListenerList
		 */
		public void addActionListener(
				final ActionListener al)
		{
			eventListListener.add(ActionListener.class, al);
		}
		
		/**
		 * Return the component that should be added to the tree hierarchy for this editor.
		 */
		public Component getEditorComponent()
		{
			return editorButton;
		}
		
		/**
		 * Return the edited item.
		 * 
		 * @return Color
		 */
		public Object getItem()
		{
			return editorButton.getBackground();
		}
		
		/**
		 * Set the item that should be edited.
		 * 
		 * @param Object
		 */
		public void setItem(
				final Object newVal)
		{
			if (newVal instanceof Color)
			{
				final Color color = (Color) newVal;
				editorButton.setBackground(color);
			}
			else if (newVal != null)
			{
				try
				{
					// Text items are parsed with Color.decode, e.g. "#FF0000" or "0xFF0000".
					// Unparsable text is logged and the button keeps its color.
					final Color color = Color.decode(newVal.toString());
					editorButton.setBackground(color);
				}
				catch (final NumberFormatException e)
				{
					DebugTracer.trace(e);
				}
			}
		}
		
		/**
		 * Removes an ActionListener from the ComboBoxEditor.
		 * 
		 * @see #getItem
		 * @see #addActionListener
		 * @see EventListenerList
		 */
		public void removeActionListener(
				final ActionListener al)
		{
			eventListListener.remove(ActionListener.class, al);
		}
		
		/**
		 * Nothing to select on a button editor.
		 */
		public void selectAll()
		{
		}
		
		/**
		 * Notify all listeners that have registered interest for notification on this event type.
		 * 
		 * @param color
		 *            The newly chosen color.
		 */
		protected void fireActionEvent(
				final Color color)
		{
			// Guaranteed to return a non-null array
			final Object[] listeners = eventListListener.getListenerList();
			// Process the listeners last to first, notifying
			// those that are interested in this event
			for (int i = listeners.length - 2; i >= 0; i -= 2)
			{
				// The listener list holds pairs of listener class then listener, so the loop steps
				// by two and the listener sits at i + 1.
				if (listeners[i] == ActionListener.class)
				{
					// The event's source is the editor button and its command string is empty.
					final ActionEvent actionEvent =
							new ActionEvent(editorButton, ActionEvent.ACTION_PERFORMED, "");
					((ActionListener) listeners[i + 1]).actionPerformed(actionEvent);
				}
			}
		}
	}
}

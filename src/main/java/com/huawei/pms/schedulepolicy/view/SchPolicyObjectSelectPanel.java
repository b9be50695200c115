/*
 * A Swing panel for picking items with two lists and four arrow buttons between them. The left
 * list holds items not yet chosen and the right list holds chosen ones. initList fills both lists
 * from column names and per-column flags. The buttons move the highlighted items, or all items,
 * from one list to the other. addColumnItem keeps each list ordered by item index, and
 * getSelectedIndexData reads the right list back as an int array. Each handler enables or disables
 * buttons depending on whether the list they draw from is empty.
 */
package com.huawei.pms.schedulepolicy.view;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Children are placed with absolute bounds, so the panel has a fixed size and does not resize its
 * contents.
 */
public class SchPolicyObjectSelectPanel extends JPanel
{

	private static final long serialVersionUID = 3834291573588156818L;

	// Holds the list of days which are not selected
	private JPanel				m_oDaysToselectPanel	= null;

	/**
	 * Its model is the DefaultListModel set in createDaysToSelectPanel. Every move method casts to
	 * that type, so installing a different model type would throw ClassCastException.
	 */
	private JList<PerfDaysColumnItem>				m_oDaysToselectList	= null;

	/**
	 * Fetched once when the field is initialised and used for the label texts; setComponentCodes
	 * calls getInstance again instead.
	 */
	private PerfResourceMgr			m_oResMgr				= PerfResourceMgr.getInstance();

	// a panel containing the buttons
	private JPanel				m_oButtonjPanel			= null;

	// Holds the list of selected days
	private JPanel				m_oSelectedPanel		= null;

	private JButton				m_oSelectOneButton		= null;

	private JButton				m_oSelectAllButton		= null;

	private JButton				m_oUnselectOneButton	= null;

	private JButton				m_oUnselectAllbutton	= null;

	/**
	 * The order of this list's model is what getSelectedIndexData returns.
	 */
	private JList<PerfDaysColumnItem> m_oSelectedList			= null;

	/**
	 * Default constructor
	 * 
	 */
	public SchPolicyObjectSelectPanel()
	{
		// The lists and buttons are null until jbInit runs, so initList and the handlers depend on
		// the constructor having run first.
		jbInit();
	}

	/**
	 * Method called to construct the panel
	 */
	final void jbInit()
	{
		// The three create methods must run before setBounds and add, because they assign the
		// panel fields. setComponentCodes comes last because it names components they create.
		createDaysToSelectPanel();
		createButtonPanel();
		createSelectedDaysPanel();
		// With a null layout, the three bounds place the panels side by side: x 15 to 165, 165 to
		// 215 and 215 to 365, all from y 10 to 220.
		setLayout(null);
		m_oDaysToselectPanel.setBounds(new Rectangle(15, 10, 150, 210));
		m_oButtonjPanel.setBounds(new Rectangle(165, 10, 50, 210));
		m_oSelectedPanel.setBounds(new Rectangle(215, 10, 150, 210));
		add(m_oDaysToselectPanel, null);
		add(m_oButtonjPanel, null);
		add(m_oSelectedPanel, null);
		setComponentCodes();
	}

	private void setComponentCodes()
	{
		// Each component name is read from a resource key rather than written as a literal.
		m_oDaysToselectList.setName(PerfResourceMgr.getInstance().getResString(
		        "PMS_SCHEDULEPOLICY_OBJECTSELECT_PANEL_DaysToselectList"));
		m_oDaysToselectPanel.setName(PerfResourceMgr.getInstance().getResString(
		        "PMS_SCHEDULEPOLICY_OBJECTSELECT_PANEL_DaysToselectPanel"));
		m_oSelectAllButton.setName(PerfResourceMgr.getInstance().getResString(
		        "PMS_SCHEDULEPOLICY_OBJECTSELECT_PANEL_SelectAllButton"));
		m_oSelectedList.setName(PerfResourceMgr.getInstance().getResString(
		        "PMS_SCHEDULEPOLICY_OBJECTSELECT_PANEL_SelectedList"));
		m_oSelectOneButton.setName(PerfResourceMgr.getInstance().getResString(
		        "PMS_SCHEDULEPOLICY_OBJECTSELECT_PANEL_SelectOneButton"));
		m_oUnselectAllbutton.setName(PerfResourceMgr.getInstance().getResString(
		        "PMS_SCHEDULEPOLICY_OBJECTSELECT_PANEL_UnselectAllbutton"));
		m_oUnselectOneButton.setName(PerfResourceMgr.getInstance().getResString(
		        "PMS_SCHEDULEPOLICY_OBJECTSELECT_PANEL_UnselectOneButton"));
		setName(PerfResourceMgr.getInstance().getResString(
		        "PMS_SCHEDULEPOLICY_OBJECTSELECT_PANEL"));
	}

	/**
	 * Create the panel which contains days to be selected
	 * 
	 */
	public void createDaysToSelectPanel()
	{
		m_oDaysToselectPanel = new JPanel();
		m_oDaysToselectPanel.setLayout(new BorderLayout());
		m_oDaysToselectList = new JList<PerfDaysColumnItem>();
		m_oDaysToselectList.setModel(new DefaultListModel<PerfDaysColumnItem>());
		JLabel l_oDaysToselectLabel = new JLabel();
		l_oDaysToselectLabel.setText(m_oResMgr
		        .getResString("DaysTObeSelectedLabel"));
		JScrollPane l_oDaysToselectScrollPane = new JScrollPane();
		l_oDaysToselectScrollPane.getViewport().add(m_oDaysToselectList, null);
		m_oDaysToselectPanel.add(l_oDaysToselectScrollPane, BorderLayout.CENTER);
		m_oDaysToselectPanel.add(l_oDaysToselectLabel, BorderLayout.NORTH);
	}

	/**
	 * Create the Button Panel.Buttons to select,deselect days
	 * 
	 */
	public void createButtonPanel()
	{
		m_oButtonjPanel = new JPanel();
		// The null layout means the vertical Box below is placed only by its setBounds call.
		m_oButtonjPanel.setLayout(null);
		m_oSelectOneButton = new JButton(ResourceMng.getInstance()
		        .getIconDirect("pms/next.gif"));
		// A BoxLayout stretches components up to their maximum size, so this caps each button at
		// 30 by 21.
		m_oSelectOneButton.setMaximumSize(new Dimension(30, 21));
		m_oSelectOneButton.setOpaque(false);
		// The listener only forwards to a public handler, so the same move can also be triggered
		// by calling the handler directly.
		m_oSelectOneButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_oSelectOneButton_actionPerformed();
			}
		});
		m_oSelectAllButton = new JButton(ResourceMng.getInstance()
		        .getIconDirect("pms/nextall.gif"));
		m_oSelectAllButton.setMaximumSize(new Dimension(30, 21));
		m_oSelectAllButton.setOpaque(false);
		m_oSelectAllButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_oSelectAllButton_actionPerformed();
			}
		});
		m_oUnselectOneButton = new JButton(ResourceMng.getInstance()
		        .getIconDirect("pms/previous.gif"));
		m_oUnselectOneButton.setMaximumSize(new Dimension(30, 21));
		m_oUnselectOneButton.setOpaque(false);
		m_oUnselectOneButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_oUnselectOneButton_actionPerformed();
			}
		});
		m_oUnselectAllbutton = new JButton(ResourceMng.getInstance()
		        .getIconDirect("pms/previousall.gif"));
		m_oUnselectAllbutton.setMaximumSize(new Dimension(30, 21));
		m_oUnselectAllbutton.setOpaque(false);
		m_oUnselectAllbutton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				m_oUnselectAllbutton_actionPerformed();
			}
		});
		// The struts leave 30 pixels above the first button, 10 between buttons and 40 below the
		// last one.
		Box box = Box.createVerticalBox();
		m_oSelectOneButton.setMargin(new Insets(2, 0, 2, 0));
		m_oSelectAllButton.setMargin(new Insets(2, 0, 2, 0));
		m_oUnselectOneButton.setMargin(new Insets(2, 0, 2, 0));
		m_oUnselectAllbutton.setMargin(new Insets(2, 0, 2, 0));
		box.add(Box.createVerticalStrut(30));
		box.add(m_oSelectOneButton);
		box.add(Box.createVerticalStrut(10));
		box.add(m_oSelectAllButton);
		box.add(Box.createVerticalStrut(10));
		box.add(m_oUnselectOneButton);
		box.add(Box.createVerticalStrut(10));
		box.add(m_oUnselectAllbutton);
		box.add(Box.createVerticalStrut(10));
		box.add(Box.createVerticalStrut(30));
		box.setBounds(new Rectangle(10, 10, 50, 200));
		m_oButtonjPanel.add(box, null);
	}

	/**
	 * Creates the panel which holds the selected days
	 * 
	 */
	public void createSelectedDaysPanel()
	{
		m_oSelectedPanel = new JPanel();
		m_oSelectedPanel.setLayout(new BorderLayout());
		m_oSelectedList = new JList<PerfDaysColumnItem>();
		m_oSelectedList.setModel(new DefaultListModel<PerfDaysColumnItem>());
		JLabel l_oSelectedLabel = new JLabel();
		l_oSelectedLabel.setText(m_oResMgr.getResString("SelectedDaysLabel"));
		JScrollPane l_oSelectedScrollPane = new JScrollPane();
		l_oSelectedScrollPane.getViewport().add(m_oSelectedList, null);
		m_oSelectedPanel.add(l_oSelectedScrollPane, BorderLayout.CENTER);
		m_oSelectedPanel.add(l_oSelectedLabel, BorderLayout.NORTH);
	}

	/**
	 * initialize the lists on this panel.
	 * 
	 * @param aColumns
	 *            the column names; each item gets its position plus one as index
	 * @param aIsIndexed
	 *            flags marking the columns that start in the selected list;
	 *            if null, all columns start in the list to be selected
	 */
	public void initList(String[] aColumns, boolean[] aIsIndexed)
	{
		// With null columns, both lists stay empty and all four buttons keep the enabled state
		// they were created with.
		if (aColumns == null)
			return;
		PerfDaysColumnItem l_oColumnItem = null;
		if (null == aIsIndexed)
		{
			for (int i = 0; i < aColumns.length; i++)
			{
				l_oColumnItem = new PerfDaysColumnItem(aColumns[i], i + 1);
				((DefaultListModel<PerfDaysColumnItem>) m_oDaysToselectList.getModel())
				        .addElement(l_oColumnItem);
			}
		}
		else
		{
			for (int i = 0; i < aColumns.length; i++)
			{
				// aIsIndexed must be at least as long as aColumns, or this throws
				// ArrayIndexOutOfBoundsException. For example, columns {"Mon","Tue","Wed"} with
				// flags {false,true,false} put Mon(1) and Wed(3) on the left and Tue(2) on the
				// right.
				if (!aIsIndexed[i])
				{
					l_oColumnItem = new PerfDaysColumnItem(aColumns[i], i + 1);
					((DefaultListModel<PerfDaysColumnItem>) m_oDaysToselectList.getModel())
					        .addElement(l_oColumnItem);
				}
				else
				{
					l_oColumnItem = new PerfDaysColumnItem(aColumns[i], i + 1);
					((DefaultListModel<PerfDaysColumnItem>) m_oSelectedList.getModel())
					        .addElement(l_oColumnItem);
				}
			}
		}
		// Highlighting the first item gives the single-move buttons something to act on without a
		// click.
		if (m_oDaysToselectList.getModel().getSize() > 0)
		{
			m_oDaysToselectList.setSelectedIndex(0);
		}
		if (m_oSelectedList.getModel().getSize() > 0)
		{
			m_oSelectedList.setSelectedIndex(0);
		}
		// Buttons are only ever disabled here, never re-enabled. A second call also appends to the
		// existing models without clearing them.
		if (m_oDaysToselectList.getModel().getSize() <= 0)
		{
			m_oSelectOneButton.setEnabled(false);
			m_oSelectAllButton.setEnabled(false);
		}
		if (m_oSelectedList.getModel().getSize() <= 0)
		{
			m_oUnselectOneButton.setEnabled(false);
			m_oUnselectAllbutton.setEnabled(false);
		}
	}

	// ///////////////////////////////////////////////
	// Button Actions
	// ///////////////////////////////////////////////
	/**
	 * Select One Column button event handler
	 * 
	 */
	public void m_oSelectOneButton_actionPerformed()
	{
		// All four buttons are enabled first, and then only the select pair is turned off if the
		// source list became empty. The unselect pair stays on because the right list has just
		// received items.
		moveItems(m_oDaysToselectList, m_oSelectedList);
		m_oSelectAllButton.setEnabled(true);
		m_oSelectOneButton.setEnabled(true);
		m_oUnselectAllbutton.setEnabled(true);
		m_oUnselectOneButton.setEnabled(true);
		if (0 == m_oDaysToselectList.getModel().getSize())
		{
			m_oSelectAllButton.setEnabled(false);
			m_oSelectOneButton.setEnabled(false);
		}
	}

	/**
	 * Select All Columns button event handler
	 * 
	 */
	public void m_oSelectAllButton_actionPerformed()
	{
		// After a full move the left list is empty, so only the unselect pair can do anything.
		moveAllItems(m_oDaysToselectList, m_oSelectedList);
		m_oSelectAllButton.setEnabled(false);
		m_oSelectOneButton.setEnabled(false);
		m_oUnselectAllbutton.setEnabled(true);
		m_oUnselectOneButton.setEnabled(true);
	}

	/**
	 * Deselect One Column button event handler
	 * 
	 */
	public void m_oUnselectOneButton_actionPerformed()
	{
		moveItems(m_oSelectedList, m_oDaysToselectList);
		m_oSelectAllButton.setEnabled(true);
		m_oSelectOneButton.setEnabled(true);
		m_oUnselectAllbutton.setEnabled(true);
		m_oUnselectOneButton.setEnabled(true);
		if (0 == m_oSelectedList.getModel().getSize())
		{
			m_oUnselectAllbutton.setEnabled(false);
			m_oUnselectOneButton.setEnabled(false);
		}
	}

	/**
	 * Deselect All Columns button event handler
	 * 
	 */
	public void m_oUnselectAllbutton_actionPerformed()
	{
		// Mirrors the select-all handler: the right list is now empty, so the unselect pair is off
		// and the select pair is on.
		moveAllItems(m_oSelectedList, m_oDaysToselectList);
		m_oUnselectAllbutton.setEnabled(false);
		m_oUnselectOneButton.setEnabled(false);
		m_oSelectAllButton.setEnabled(true);
		m_oSelectOneButton.setEnabled(true);
	}

	/**
	 * @param aFromList
	 *            ,list from which the selected item is be be moved
	 * @param aToList
	 *            ,list to which the selected item is be be moved
	 */
	private void moveItems(JList<PerfDaysColumnItem> aFromList, JList<PerfDaysColumnItem> aToList)
	{
		DefaultListModel<PerfDaysColumnItem> l_oFromListModel = (DefaultListModel<PerfDaysColumnItem>) aFromList.getModel();
		// getSelectedIndices returns the indices in ascending order, which the reverse loop and
		// the reselection below rely on.
		int selectedIdx[] = aFromList.getSelectedIndices();
		if (selectedIdx.length == 0)
		{
			return;
		}
		// Removing from the highest index down keeps the lower indices still to be removed valid.
		// For selection {1,3}, removing 1 first would shift the item at 3 to 2.
		for (int i = selectedIdx.length - 1; i >= 0; i--)
		{
			addColumnItem(aToList, l_oFromListModel
			        .getElementAt(selectedIdx[i]));
			l_oFromListModel.removeElementAt(selectedIdx[i]);
		}
		// The source list reselects at the position of the first removed item, or at the last item
		// if that position is past the end. For example, with 4 items and selection {2,3}, size
		// drops to 2, and since 2 is not less than 2 the index becomes 1. If the list is emptied,
		// the index is -1.
		int iIndex = 0;
		if (selectedIdx[0] >= l_oFromListModel.getSize())
		{
			iIndex = l_oFromListModel.getSize() - 1;
		}
		else
		{
			iIndex = selectedIdx[0];
		}
		aFromList.setSelectedIndex(iIndex);
	}

	/**
	 * Items are taken from the end so removals do not shift pending indices. addColumnItem sorts
	 * each item into place, so the destination order does not depend on this loop's direction.
	 */
	private void moveAllItems(JList<PerfDaysColumnItem> aFromList, JList<PerfDaysColumnItem> aToList)
	{
		DefaultListModel<PerfDaysColumnItem> oFromListModel = (DefaultListModel<PerfDaysColumnItem>) aFromList.getModel();
		int size = oFromListModel.getSize();
		for (int i = size - 1; i >= 0; i--)
		{
			addColumnItem(aToList, oFromListModel.getElementAt(i));
			oFromListModel.removeElementAt(i);
		}
	}

	// ///////////////////////////////////////////////
	// Common function
	// ///////////////////////////////////////////////
	private void addColumnItem(JList<PerfDaysColumnItem> aToList, PerfDaysColumnItem colItem)
	{
		// One insertion-sort step that places colItem before the first item with a strictly larger
		// itemIndex, so an equal index goes after existing ones. For example, with destination
		// indexes [1,4], adding 3 inserts it at position 1. Each call replaces the destination's
		// selection with the new item, so after moveItems the item from the lowest source position
		// is left highlighted.
		DefaultListModel<PerfDaysColumnItem> oTolistModel = (DefaultListModel<PerfDaysColumnItem>) aToList.getModel();
		int iSize = oTolistModel.getSize();
		PerfDaysColumnItem oTempDayItem = null;
		boolean iSAdded = false;
		// Insert the item before the first one with a larger index so the
		// list model stays ordered by item index
		for (int i = 0; i < iSize; i++)
		{
			oTempDayItem = oTolistModel.getElementAt(i);

			// The outer class can read itemIndex even though it is private, because
			// PerfDaysColumnItem is nested in it.
			if (oTempDayItem.itemIndex > colItem.itemIndex)
			{
				oTolistModel.insertElementAt(colItem, i);
				aToList.setSelectedIndex(i);
				iSAdded = true;
				break;
			}
		}
		if (!iSAdded)
		{
			oTolistModel.insertElementAt(colItem, iSize);
			aToList.setSelectedIndex(iSize);
		}
	}

	/*
	 * This function returns an int array holding the item indexes of the
	 * elements in the selected list
	 */
	public int[] getSelectedIndexData()
	{
		// The values are the 1-based positions that initList assigned, in ascending order because
		// the list is kept sorted. For example, a right list of Tue(2) and Wed(3) gives {2,3}. An
		// empty list gives a zero-length array.
		DefaultListModel<?> lSelectedLoist = (DefaultListModel<?>) m_oSelectedList
		        .getModel();
		int iSize = lSelectedLoist.getSize();
		int[] liSelectedata = new int[iSize];
		PerfDaysColumnItem loTempDayObject = null;
		for (int i = 0; i < iSize; i++)
		{
			loTempDayObject = (PerfDaysColumnItem) lSelectedLoist.getElementAt(i);
			liSelectedata[i] = loTempDayObject.itemIndex;
		}
		return liSelectedata;
	}

	public JButton getM_oSelectOneButton()
	{
		return m_oSelectOneButton;
	}

	/**
	 * This only replaces the field reference. The replacement is not added to the button panel and
	 * gets no listener, but the handlers will enable and disable it from then on.
	 */
	public void setM_oSelectOneButton(JButton selectOneButton)
	{
		m_oSelectOneButton = selectOneButton;
	}

	public JButton getM_oSelectAllButton()
	{
		return m_oSelectAllButton;
	}

	public void setM_oSelectAllButton(JButton selectAllButton)
	{
		m_oSelectAllButton = selectAllButton;
	}

	// ///////////////////////////////////////////////
	// Sub Class
	// ///////////////////////////////////////////////
	static class PerfDaysColumnItem
	{
		private String	columnName;

		private int		itemIndex;

		public PerfDaysColumnItem(String name, int index)
		{
			columnName = name;
			itemIndex = index;
		}

		@Override
		public String toString()
		{
			return columnName;
		}
	}
}

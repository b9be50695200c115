/*
 * Builds the multi-filter dialog's row of four buttons: Filter, Filter in Result, Apply and
 * Cancel. Each button carries an action command, and one shared listener routes clicks by that
 * command. Filter, Filter in Result and Apply each call the matching method on the owning dialog.
 * Cancel first strips the listener from all four buttons and then disposes the dialog. GroupLayout
 * puts the buttons on one baseline row against the trailing edge.
 */
package com.huawei.pms.common.multifilter.view;

import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * 
 * Button panel of the multi filter dialog with the filter, filter in result, apply and cancel buttons.
 *
 */
public class PerfMultiFilterButtonPanel extends JPanel
{
	/**
	 * actionPerformed compares against these command strings, so a button whose command matches
	 * none of them does nothing when clicked.
	 */
	private static final String ACTION_APPLY = "ACTION_APPLY";
	
	private static final String ACTION_IN_RES = "ACTION_IN_RES";
	
	private static final String ACTION_FILTER = "ACTION_FILTER";
	
	private static final String ACTION_CANCEL = "ACTION_CANCEL";
	
	private static final long serialVersionUID = 1466097034091106243L;

	private JButton butFilter;

	private JButton butCancel;

	private JButton butApply;

	private JButton butFilterInRes;

	/**
	 * The dialog that every click except Cancel is forwarded to; it must be set before any button
	 * is pressed.
	 */
	private PerfMultiFilterDailog baseDialog;

	public PerfMultiFilterButtonPanel(PerfMultiFilterDailog parent)
	{
		this.baseDialog = parent;
		// Field initializers run before the constructor body, so actionListner is already assigned
		// when initComponents registers it.
		initComponents();
	}

	/**
	 * 
	 * <p>
	 * This will be used to initialize the components and add to Button panel.
	 */
	private void initComponents()
	{
		butCancel = new JButton();
		butCancel.setName("com.huawei.pms.common.multifilter.view.PerfMultiFilterButtonPanel.butCancel");
		butApply = new JButton();
		butApply.setName("com.huawei.pms.common.multifilter.view.PerfMultiFilterButtonPanel.butApply");
		butFilterInRes = new JButton();
		butFilterInRes.setName("com.huawei.pms.common.multifilter.view.PerfMultiFilterButtonPanel.butFilterInRes");
		butFilter = new JButton();
		butFilter.setName("com.huawei.pms.common.multifilter.view.PerfMultiFilterButtonPanel.butFilter");

		butCancel.setText(PerfResourceMgr.getInstance().getResString("MULTIFILTER_DIALOG_Cancel"));
		butApply.setText(PerfResourceMgr.getInstance().getResString("MULTIFILTER_DIALOG_Apply"));
		butFilterInRes.setText(PerfResourceMgr.getInstance().getResString("MULTIFILTER_DIALOG_Filter_in_Result"));
		butFilter.setText(PerfResourceMgr.getInstance().getResString("MULTIFILTER_DIALOG_Filter"));

		butApply.setMnemonic('A');
		butFilterInRes.setMnemonic('R');
		butFilter.setMnemonic('F');

		butCancel.setActionCommand(ACTION_CANCEL);
		butApply.setActionCommand(ACTION_APPLY);
		butFilterInRes.setActionCommand(ACTION_IN_RES);
		butFilter.setActionCommand(ACTION_FILTER);

		// The same listener instance is added to all four buttons, which lets disposePanel remove
		// it again by reference.
		butCancel.addActionListener(actionListner);
		butApply.addActionListener(actionListner);
		butFilterInRes.addActionListener(actionListner);
		butFilter.addActionListener(actionListner);

		butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

		butApply.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butApply.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butApply.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

		butFilter.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butFilter.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butFilter.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);

		// Preferred, minimum and maximum sizes are all 125 x 21, so GroupLayout can neither
		// stretch nor shrink this button.
		butFilterInRes.setPreferredSize(new Dimension(125, 21));
		butFilterInRes.setMaximumSize(new Dimension(125, 21));
		butFilterInRes.setMinimumSize(new Dimension(125, 21));

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The leading container gap is at least 90 and can grow to Short.MAX_VALUE, so it takes up
		// any extra width and keeps the buttons, in order Filter, Filter in Result, Apply, Cancel,
		// against the trailing edge.
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
				GroupLayout.Alignment.TRAILING,
				layout.createSequentialGroup().addContainerGap(90, Short.MAX_VALUE).addComponent(butFilter).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(butFilterInRes).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(butApply)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(butCancel).addContainerGap()));
		// A single baseline-aligned parallel group places all four buttons in one row.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(butCancel).addComponent(butApply)
								.addComponent(butFilterInRes).addComponent(butFilter)));
	}

	/**
	 * Action listener to handle button actions
	 */
	private transient ActionListener actionListner = new ActionListener()
	{
		public void actionPerformed(ActionEvent e)
		{
			// Listeners are removed before the dialog is disposed, and only on this path; the
			// other commands leave them registered.
			if (e.getActionCommand().equals(ACTION_CANCEL))
			{
				disposePanel();
				baseDialog.dispose();
			}
			else if (e.getActionCommand().equals(ACTION_FILTER))
			{
				baseDialog.filter();
			}
			else if (e.getActionCommand().equals(ACTION_APPLY))
			{
				baseDialog.apply();
			}
			else if (e.getActionCommand().equals(ACTION_IN_RES))
			{
				baseDialog.filterInResult();
			}
		}
	};

	/**
	 * 
	 * <p>
	 * This will be used to dispose the added action listeners.
	 */
	public void disposePanel()
	{
		// Once this runs, none of the four buttons responds to clicks, because the only listener
		// they shared is gone.
		butCancel.removeActionListener(actionListner);
		butApply.removeActionListener(actionListner);
		butFilterInRes.removeActionListener(actionListner);
		butFilter.removeActionListener(actionListner);
	}

	public JButton getButFilter()
	{
		return butFilter;
	}

	public void setButFilter(JButton butFilter)
	{
		// Only the field changes; the new button is not added to this panel and is not given the
		// listener.
		this.butFilter = butFilter;
	}

	/**
	 * Writes the object with default serialization.
	 * 
	 * @param out
	 * @throws IOException
	 */
	private void writeObject(ObjectOutputStream out) throws IOException
	{
		// actionListner is transient, so default serialization leaves it out of the stream.
		out.defaultWriteObject();
	}

	/**
	 * Reads the object with default serialization.
	 * 
	 * @param in
	 * @throws IOException
	 * @throws ClassNotFoundException
	 */
	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
	}
}

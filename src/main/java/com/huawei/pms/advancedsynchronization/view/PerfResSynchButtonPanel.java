/*
 * Builds a single-row panel with an auto-remove check box, a stretching filler, and four buttons
 * (remove, cancel, details, synchronize), all wired to one listener from PerfResSynchTablePanel
 * that tells the controls apart by action command. The four buttons start disabled, and callers
 * enable or disable them together, either from a PerfSynchMenuBtnStatus or with one flag, while
 * isAutoRemoveEnabled reports the check box. setToNull detaches the listener and empties the
 * panel; later calls to the setters and isAutoRemoveEnabled still run without error because each
 * one checks its field for null.
 */
package com.huawei.pms.advancedsynchronization.view;

import com.huawei.pms.advancedsynchronization.model.PerfSynchMenuBtnStatus;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

class PerfResSynchButtonPanel extends JPanel
{
	private static final long serialVersionUID = 7562757505774959621L;

	private JButton mDetailBtn = null;
	private JButton mSynchBtn = null;
	private JButton mDelAllBtn = null;
	private JButton mCancelBtn = null;
	private JCheckBox mAutoRmCheckBox = null;
	
	/**
	 * Shared by all five controls; transient, so default serialization skips it and a deserialized
	 * panel holds null here.
	 */
	private transient PerfResSynchTablePanel.ButtonActionListener buttonActionListener = null;

	/**
	 * The listener must be stored before jbinit runs, because initialzeButtons registers this
	 * field on every control.
	 */
	PerfResSynchButtonPanel(PerfResSynchTablePanel.ButtonActionListener btnActionLstnr)
	{
		buttonActionListener = btnActionLstnr;
		jbinit();
	}

	private void jbinit()
	{
		DebugTracer.trace(1, getClass().getName(), "jbinit", "Entering jbinit");
		setLayout(new GridBagLayout());
		setName("PerfResSynchButtonPanel");
		initialzeButtons();
		DebugTracer.trace(1, getClass().getName(), "jbinit", "Exiting jbinit");
	}

	private void initialzeButtons()
	{
		DebugTracer.trace(1, getClass().getName(), "initialzeButtons","Entering initialzeButtons");
		PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
		mDetailBtn = new JButton(resMgr.getResString("SYNCHDETAILS_BUTTON"));
		mDetailBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mDetailBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mDetailBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mDetailBtn.setMnemonic('D');
		mDetailBtn.setName("SynchDetailBtn");
		mDetailBtn.setActionCommand("SYNCH_RES_DETAIL");
		mDetailBtn.addActionListener(buttonActionListener);
		// Each button starts disabled and stays so until setAllButtonsStatus is called.
		mDetailBtn.setEnabled(false);
		
		mSynchBtn= new JButton(resMgr.getResString("SYNCHRONIZE_BUTTON"));
		mSynchBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mSynchBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mSynchBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mSynchBtn.setMnemonic('Y');
		mSynchBtn.setName("SynchBtn");
		mSynchBtn.setActionCommand("SYNCHRONIZE_RES");
		mSynchBtn.addActionListener(buttonActionListener);
		mSynchBtn.setEnabled(false);
		
		mDelAllBtn = new JButton(resMgr.getResString("SYNCH_REMOVE"));
		mDelAllBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mDelAllBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mDelAllBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mDelAllBtn.setMnemonic('R');
		mDelAllBtn.setName("SynchDeleteBtn");
		mDelAllBtn.setActionCommand("DELETE_ALL_COMMAND");
		mDelAllBtn.addActionListener(buttonActionListener);
		mDelAllBtn.setEnabled(false);
		
		mCancelBtn = new JButton(resMgr.getResString("CANCEL_BUTTON"));
		mCancelBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mCancelBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mCancelBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
		mCancelBtn.setMnemonic('C');
		mCancelBtn.setName("synchCancelBtn");
		mCancelBtn.setActionCommand("CANCEL_COMMAND");
		mCancelBtn.addActionListener(buttonActionListener);
		mCancelBtn.setEnabled(false);
		
		mAutoRmCheckBox = new JCheckBox();
		mAutoRmCheckBox.setText(resMgr.getResString("AUTO_REMOVE_FINISHED_SYNCH"));
		// Starts unchecked; its action command lets the shared listener react to each toggle just
		// as it does to a button press.
		mAutoRmCheckBox.setSelected(false);
		mAutoRmCheckBox.setActionCommand("AUTOCHECKBOX_COMMAND");
		mAutoRmCheckBox.addActionListener(buttonActionListener);
		mAutoRmCheckBox.setName("sychautoRemoveCheckBox");
		
		// The check box and the filler in column 1 both have weightx 1.0 and the buttons 0.0, so
		// spare width is split between columns 0 and 1; for example, 200 spare pixels give each
		// 100, pushing the buttons to the right edge at their fixed size.
		add(mAutoRmCheckBox, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
				, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.NONE, new Insets(
						0, 0, 0, 0), 0, 0));

		add(new JPanel(), new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0
				, GridBagConstraints.FIRST_LINE_START, GridBagConstraints.BOTH, new Insets(
						0, 0, 0, 0), 0, 0));

		// Each button gets a 10-pixel gap below and to its right; the check box and filler get
		// none.
		int bottom = 10;
		int right = 10;
		
		add(mDelAllBtn, new GridBagConstraints(2, 0, 1, 1, 0.0, 1.0
				, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0,
						bottom, right), 0, 0));
		
		add(mCancelBtn, new GridBagConstraints(3, 0, 1, 1, 0.0, 1.0
				, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0,
						bottom, right), 0, 0));
		
		add(mDetailBtn, new GridBagConstraints(4, 0, 1, 1, 0.0, 1.0
				, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0,
						bottom, right), 0, 0));

		add(mSynchBtn, new GridBagConstraints(5, 0, 1, 1, 0.0, 1.0
				, GridBagConstraints.FIRST_LINE_END, GridBagConstraints.NONE, new Insets(0, 0,
						bottom, right), 0, 0));

		DebugTracer.trace(1, getClass().getName(), "initialzeButtons","Exiting initialzeButtons");
	}

	/**
	 * Applies each flag to its own button; the check box is never enabled or disabled here.
	 */
	public void setAllButtonsStatus(PerfSynchMenuBtnStatus btnStatus)
	{
		setEnableDetailBtnMenu(btnStatus.isDetailEnable());
		setEnableSynchBtnMenu(btnStatus.isSynchEnable());
		setEnableDeleteBtnMenu(btnStatus.isDeleteEnable());
		setEnableCancelBtnMenu(btnStatus.isCancelEnable());
	}

	/**
	 * Applies the same flag to all four buttons, e.g. false disables every action at once.
	 */
	public void setAllButtonsStatus(boolean isEnable)
	{
		setEnableDetailBtnMenu(isEnable);
		setEnableSynchBtnMenu(isEnable);
		setEnableDeleteBtnMenu(isEnable);
		setEnableCancelBtnMenu(isEnable);
	}

	/**
	 * The null check keeps these setters from throwing if the field is null.
	 */
	private void setEnableDetailBtnMenu(boolean isEnable)
	{
		if(null != mDetailBtn )
		{
			mDetailBtn.setEnabled(isEnable);
		}
	}

	private void setEnableSynchBtnMenu(boolean isEnable)
	{
		if(null != mSynchBtn)
		{
			mSynchBtn.setEnabled(isEnable);
		}
	}

	private void setEnableDeleteBtnMenu(boolean isEnable)
	{
		if(null != mDelAllBtn)
		{
			mDelAllBtn.setEnabled(isEnable);
		}
	}

	private void setEnableCancelBtnMenu(boolean isEnable)
	{
		if(null != mCancelBtn)
		{
			mCancelBtn.setEnabled(isEnable);
		}
	}

	/**
	 * Returns false once setToNull has cleared the check box.
	 */
	public boolean isAutoRemoveEnabled()
	{
		if (null != mAutoRmCheckBox)
		{
			return mAutoRmCheckBox.isSelected();
		}

		return false;
	}
	
	/** Detaches the listener and child components of the buttons and the check box
     *	and removes all components of this panel, so that they can be released
     * 	once the panel is no longer used.
     */
    void setToNull()
    {
        nullifyComponent(mDetailBtn);
        nullifyComponent(mSynchBtn);
        nullifyComponent(mDelAllBtn);
        nullifyComponent(mCancelBtn);
        if (null != mAutoRmCheckBox)
        {
        	 // Removal matches on the stored listener reference, so this must run before
        	 // buttonActionListener is cleared.
        	 mAutoRmCheckBox.removeActionListener(buttonActionListener);
             mAutoRmCheckBox.removeAll();
             mAutoRmCheckBox = null;
        }
        // Cleared only after every control has been detached; clearing it earlier would pass null
        // to removeActionListener and leave the real listener registered.
        buttonActionListener = null;
        // Removes the check box, filler and buttons from this panel itself.
        removeAll();
    }

    private void nullifyComponent(JButton btnComp)
    {
    	// Unlike the check box, the button fields are not set to null, so the setters can still
    	// reach the detached buttons.
    	JButton btnCompCopy=btnComp;
        if (btnCompCopy != null)
        {
        	btnCompCopy.removeActionListener(buttonActionListener);
        	// Removes child components added to the button; its listener was removed on the line
        	// above.
        	btnCompCopy.removeAll();
        }
    }
    
    private void writeObject(ObjectOutputStream stream) throws IOException 
	 {
       // Default serialization writes the non-transient fields; the listener is left out.
       stream.defaultWriteObject();
	 }

	 private void readObject( ObjectInputStream stream)throws IOException, ClassNotFoundException
	 {
       stream.defaultReadObject();
	 }
}

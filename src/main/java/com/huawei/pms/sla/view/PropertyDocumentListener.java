/*
 * Forwards text document edits from an SLA editor to the change listeners: attribute changes run
 * the source component's linked-value handling, while inserts and removals only notify the
 * registered change listener.
 */
package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class PropertyDocumentListener implements DocumentListener
{
	/**
	 * Static, so one flag is shared by every instance; this class only stores and returns it.
	 */
	private static boolean isFocusHandled;
	ISLAComponent m_oSLAComponent=null;

	private ISLAParamChangeListener slaListener;

	public static boolean isFocusHandled() {
		return isFocusHandled;
	}
	public static void setFocusHandled(boolean isFocusHandled) {
		PropertyDocumentListener.isFocusHandled = isFocusHandled;
	}
	public ISLAComponent getSource() {
		return m_oSLAComponent;
	}
	public void setSource(ISLAComponent source) {
		m_oSLAComponent = source;
	}
	
	/**
	 * setSource must be called first, since the source component is used without a null check.
	 */
	@Override
	public void changedUpdate(DocumentEvent e) {

		m_oSLAComponent.onValueChange();
	
	}
	
	@Override
	public void insertUpdate(DocumentEvent e) {
		SLAParamChangeEvent event = new SLAParamChangeEvent();
		if(null != slaListener) {
			slaListener.notifyEvent(event);
		}

	}

	@Override
	public void removeUpdate(DocumentEvent e) {
		SLAParamChangeEvent event = new SLAParamChangeEvent();
		if(null != slaListener) {
			slaListener.notifyEvent(event);
		}
	}
	public void initSLAParamListener(ISLAParamChangeListener slaListener) {
		this.slaListener = slaListener;
	}
}

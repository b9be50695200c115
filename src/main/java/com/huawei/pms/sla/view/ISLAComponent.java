/*
 * Base Swing panel for editing one SLA MIB parameter attribute, which subclasses render, validate
 * and write back. When its value changes, it looks up listeners registered for its attribute ID,
 * finds the sibling panel in the same parent whose attribute ID matches each listener's responder,
 * and lets the subclass handle the link; then it notifies any registered change listener. Default
 * values and mode handling are shared here, with abstract hooks for the rest.
 */
package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.ISLAParamChangeListener;
import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.datamodel.SLAParamChangeEvent;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.sla.IMibAttrListenerMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.MibAttrListenerMgr;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.huawei.pmsutility.sla.model.SLAPara;

import java.awt.Component;
import java.util.List;

import javax.swing.JPanel;

public abstract class ISLAComponent extends JPanel{
	
	private static final long serialVersionUID = 5113945021405322153L;
	protected SLAMibParamAttr m_oSLAMibParamAttr	= null;
	protected String					m_strResId			= null;
	protected ISLAParamChangeListener slaListener;
	
	public ISLAComponent(
		SLAMibParamAttr	mibParaAttribute,
			String			strResId)
	{
		m_oSLAMibParamAttr = mibParaAttribute;
		m_strResId = strResId;
	}
	
	public abstract SLAMibParamAttr getDataModel();
	
	public abstract void updateDataModel();
	
	public abstract void refreshComponent();

	public abstract ErrorResponseStructure doSelfValidate();
	public abstract void notifyEvent(SLAEventObject event);
	
	/**
	 * Default reports success with error code 0; subclasses that carry rules can override it.
	 */
	public ErrorResponseStructure validateRules()
	{
		ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
		oErrorStructure.setErrorCode(0);
		return oErrorStructure;
	}
	
	protected SLAEventObject getEventObject() {
		SLAEventObject eventObj = new SLAEventObject(this);
		return eventObj;
	}

	public void onValueChange() {
		IMibAttrListenerMgr oMibAttrListenerMgr = MibAttrListenerMgr.getInstance();
		if(null != oMibAttrListenerMgr)
		{
			// Listeners come from a shared manager keyed by this component's attribute ID, so the
			// model must be set before any value change.
			List<MibAttrListener> oMibAttrListenersLst= oMibAttrListenerMgr.getMibAttrListeners(m_oSLAMibParamAttr.getAttrID());
			
			
			for(MibAttrListener sourceMibAttrListener: oMibAttrListenersLst)
			{
				this.processEvent(sourceMibAttrListener,oMibAttrListenerMgr);
			}
		}
		// The change listener is notified after all linked siblings have been processed, and even
		// when no listener manager exists.
		SLAParamChangeEvent event = new SLAParamChangeEvent();
		if(null != slaListener) {
			slaListener.notifyEvent(event);
		}
	}
	private void processEvent (MibAttrListener sourceMibAttrListener,IMibAttrListenerMgr oMibAttrListenerMgr)
	{
		ISLAComponent oSLAComponent = null;
		oSLAComponent = getSLAComponent(sourceMibAttrListener.getResponerAttrId());
		 if(null != oSLAComponent)
		 {
			this.handleEvent(sourceMibAttrListener,oSLAComponent);
		 } 
	}

	protected abstract void handleEvent(MibAttrListener sourceMibAttrListener,ISLAComponent oSLAComponent);
	
	/**
	 * Scans only direct siblings, returning the first whose model has the given attribute ID,
	 * possibly this panel itself, or null when there is no parent or no match.
	 */
	protected ISLAComponent getSLAComponent(int iAttrId)
	{
		ISLAComponent oChildComponent = null;
		ISLAComponent oSLAComponent = null;
		
		if(null == this.getParent())
		{
			return oSLAComponent;
		}
		
		Component[] oComponents = this.getParent().getComponents();
		
		for (Component oSiblingComponent : oComponents)
		  {
			if(oSiblingComponent instanceof ISLAComponent)
			{
				oChildComponent = (ISLAComponent) oSiblingComponent;
				if(iAttrId == oChildComponent.getDataModel().getAttrID())
				{
					oSLAComponent = oChildComponent;
					break;
				}
			}
		  }
		return oSLAComponent;
	}

	public void handleEditMode(){
		// Does nothing by default; subclasses may override
	}
	
	public abstract void handleViewMode();
	
	/**
	 * Resets the model to the parameter's default, then refreshes so the display shows it.
	 */
	public void setDefaultValue() {
		SLAPara para = m_oSLAMibParamAttr.getSLAPara();
		
		m_oSLAMibParamAttr.setValue(para.getDefaultValue());
		refreshComponent();
	}

	public abstract void setFocus();
	
	public void initSLAParamListener(ISLAParamChangeListener slaListener) {
		this.slaListener = slaListener;
	}

	/**
	 * @return the m_oSLAMibParamAttr
	 */
	public SLAMibParamAttr getM_oSLAMibParamAttr() {
		return m_oSLAMibParamAttr;
	}

}

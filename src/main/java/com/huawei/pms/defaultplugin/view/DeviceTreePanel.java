package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.defaultplugin.model.DeviceSubmapFilterCriteria;

import javax.swing.JPanel;
import javax.swing.JTree;

/**
 *This class is used for displaying the device tree panel.
 */
public abstract class  DeviceTreePanel extends JPanel{

	/**
	 * Serial version ID for serialization
	 */
	private static final long serialVersionUID = -3802543523588766893L;

	/**
	 * Subclasses supply the concrete tree with its selection and filtering, so callers can work
	 * with any device tree through this type.
	 */
	public abstract void setFocus();
	public abstract void setResTypeID(int resID);
	public abstract void deviceSelectionChange();

	public abstract Object getSelectedNodeInfo();

	public abstract void selectNodeForDevice(int aiEmsID);

	public abstract void filterTree();

	public abstract void setFilterCriteria(DeviceSubmapFilterCriteria deviceTreeFilterCriteria);

	public abstract JTree getTree();	
	
}

package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.dq.common.IResourceSelection;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.monitorconfiguration.slip.view.CompositeResListPanel;

import java.util.List;

/**
 * <code>GlobalInstanceCompositeResListPanel</code> lists resources of global
 * instances.
 */
public class GlobalInstanceCompositeResListPanel extends CompositeResListPanel {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = -8428668582465584598L;

	/**
	 * 
	 * Creates a new instance of <code>GlobalInstanceCompositeResListPanel</code>.
	 * 
	 * @param osimpleRes
	 * @param isComposite
	 * @param resources
	 */
	public GlobalInstanceCompositeResListPanel(IResourceSelection osimpleRes,
			boolean isComposite, List<IResourceInfo> resources) {
		super(osimpleRes, isComposite, resources);
		// Runs after the superclass constructor so the table shows the given resources at once.
		refreshTable();

	}

	/**
	 * Uses a GlobalInstanceResourceListQuery over globalResources as this panel's query.
	 */
	protected void initializeQueryInterface() {
		queryInterface = new GlobalInstanceResourceListQuery(m_oSimpleRes,
				globalResources);
	}
}

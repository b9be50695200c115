/*
 * Builds a composite monitoring-template panel whose resources and indicators can be narrowed by a
 * role id. initialize swaps the given resource type info for a role-filtered one before handing it
 * to the inherited initialize. constructPanels walks each sub type, sub members first, and for
 * each one fetches a template resource model from the data or TCA controller, fills in its style
 * and parent fields, and stores a GranularityPanel in the inherited panelMap keyed by sub type id.
 * A roleId of -1 selects the plain controller calls throughout; any other value selects the
 * role-aware overloads.
 */
package com.huawei.pms.common.view;

import com.huawei.pms.common.util.CompositeTempPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitortemplate.common.TemplateUtil;
import com.huawei.pms.monitortemplate.controller.datamonitortemplate.PerfDataMonitorTemplateMgmtController;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateIndicatorInfo;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateResModel;
import com.huawei.pms.monitortemplate.view.common.DataTabbedPane;
import com.huawei.pms.monitortemplate.view.common.GranularityPanel;
import com.huawei.pms.monitortemplate.view.common.IResTabListener;
import com.huawei.pms.monitortemplate.view.common.LinkTabPanel;
import com.huawei.pms.monitortemplate.view.common.SimpleTabPanel;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.DataMonitorPanelFactory;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JPanel;

public class AccessCompositeTempPanel extends CompositeTempPanel {

	/**
	 * @see java.io.Serializable
	 */
	private static final long serialVersionUID = 4924570249879283571L;

	/**
	 * Stays fixed after construction; -1 means no role filtering, and each lookup below branches
	 * on it.
	 */
	private int roleId = -1;

	public AccessCompositeTempPanel (int dialogType, int operationType, int roleId) {
		super(dialogType, operationType);
		this.roleId = roleId;
	}

	@Override
	public JPanel initialize(ResourceTypeInfo resourceTypeInfo)
			throws PerfException {
		// The filtered info, not the argument, is what the inherited initialize receives.
		ResourceTypeInfo resourceTypeInfo_new = getResourceTypeInfoByRole(
				resourceTypeInfo, roleId);
		JPanel retPanel = super.initialize(resourceTypeInfo_new);
		return retPanel;
	}

	private ResourceTypeInfo getResourceTypeInfoByRole(
			ResourceTypeInfo resourceTypeInfo, int role) throws PerfException {

		ResourceTypeInfo resTypeInfo = resourceTypeInfo;
		// The lookup runs only for roleId 0 or above. If it throws, the error is traced and
		// rethrown, so no panels are built from the unfiltered info passed in.
		if (roleId > -1) {
			try {
				resTypeInfo = PerfCommonController.getInstance()
						.getResourceTypeInfoWithRole(
								resourceTypeInfo.getResTypeID(), role);
			} catch (PerfException e) {
				DebugTracer.trace(e);
				throw e;
			}
		}
		return resTypeInfo;
	}

	@Override
	protected void constructPanels(ResourceTypeInfo resourceTypeInfo,
			int dialogType) throws PerfException {
		// Panels are keyed by sub type id, so the map holds one panel per distinct id across all
		// levels.
		int resListSize = resourceTypeInfo.getResSubTypeInfoList().size();
		ResSubTypeInfo oResSubTypeInfo = null;
		for (int i = 0; i < resListSize; i++) {
			oResSubTypeInfo = resourceTypeInfo
					.getResSubTypeInfoList().get(i);

			// For a resource with sub members, the panels of its sub members
			// are added first, then the panel of the resource itself.
			JComponent jCom = null;
			if (CommonUtility.hasQosSubMembers(oResSubTypeInfo)) {
				int subResListSize = oResSubTypeInfo.getResSubTypeInfoList()
						.size();
				ResSubTypeInfo oSubResSubTypeInfo = null;
				for (int j = 0; j < subResListSize; j++) {

					oSubResSubTypeInfo = oResSubTypeInfo
							.getResSubTypeInfoList().get(j);
					jCom = addTemplateResModelToTreePane(resourceTypeInfo,
							oSubResSubTypeInfo, dialogType);
					// A panel is still built for a repeated sub type id, but only the first one
					// built is kept in panelMap.
					if (!panelMap.containsKey(oSubResSubTypeInfo.getSubTypeId()))
						panelMap.put(oSubResSubTypeInfo.getSubTypeId(), jCom);
				}
			}
			jCom = addTemplateResModelToTreePane(resourceTypeInfo,
					oResSubTypeInfo, dialogType);
			if (!panelMap.containsKey(oResSubTypeInfo.getSubTypeId()))
				panelMap.put(oResSubTypeInfo.getSubTypeId(), jCom);
		}
	}

	/**
	 * This method builds the template res model of the given sub type and
	 * creates its panel. One of DataTabbedPane, SimpleTabPanel or LinkTabPanel
	 * is created based on the resource style of the model.
	 * 
	 * @param resourceTypeInfo
	 * @param oResSubTypeInfo
	 * @param dialogType
	 * @return
	 * @throws PerfException
	 */
	@Override
	protected JComponent addTemplateResModelToTreePane(
			ResourceTypeInfo resourceTypeInfo, ResSubTypeInfo oResSubTypeInfo,
			int dialogType) throws PerfException {

		TemplateResModel oTemplateResModel = null;
		// Get template res model based on the monitoring type.
		if (dialogType == 0) {
			if (roleId == -1) {
				oTemplateResModel = PerfCommonController.getInstance()
				.getIndicatorListforResourceType(resourceTypeInfo.getResTypeID(),
						oResSubTypeInfo.getSubTypeId());
			} else {
				oTemplateResModel = PerfCommonController.getInstance()
						.getIndicatorListforResourceType(resourceTypeInfo.getResTypeID(),
								oResSubTypeInfo.getSubTypeId(), roleId);
			}
			// Only the composite child sub type known to DataMonitorPanelFactory gets its
			// indicators filtered by the factory; the cast assumes this path returned a
			// DataTemplateResModel.
			if (oResSubTypeInfo.getSubTypeId() == DataMonitorPanelFactory
					.getInstance().getCompositeChildResID()) {
				DataMonitorPanelFactory.getInstance()
						.setFilteredIndicatorsToModel(
								(DataTemplateResModel) oTemplateResModel);
			}
		} else {
			if (roleId == -1) {
				oTemplateResModel = PerfTCAMonitorTemplateController
						.getInstance().getIndicatorListforTCAResourceType(
								oResSubTypeInfo.getSubTypeId());
			} else {
				oTemplateResModel = PerfTCAMonitorTemplateController
						.getInstance().getIndicatorListforTCAResourceType(
								oResSubTypeInfo.getSubTypeId(), roleId);
			}
		}

		// This style is overwritten below by the style type looked up for the sub type id, so
		// addPanel sees the sub type's own style.
		oTemplateResModel.setResStyle(oResSubTypeInfo.getSubTypeId());
		oTemplateResModel.setResTypeName(oResSubTypeInfo.getSubTypeName());
		oTemplateResModel.setResType(oResSubTypeInfo.getSubTypeId());
		oTemplateResModel.setParentResTypeId(resourceTypeInfo.getResTypeID());
		// The parent fields tie the sub type's model to the resource whose panels are being built.
		oTemplateResModel.setParentResStyleId(resourceTypeInfo
				.getResStyleType());

		ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance()
				.getResourceTypeInfo(oResSubTypeInfo.getSubTypeId());
		oTemplateResModel.setResStyle(oResourceTypeInfo.getResStyleType());

		return addPanel(oTemplateResModel);
	}

	@Override
	public JComponent addPanel(TemplateResModel oTemplateResModel)
			throws PerfException {
		JComponent oComponent = null;
		// Every model passed here is set to show its error panel before any panel is created.
		oTemplateResModel.setShowErrorPanel(true);

		// Data Types Panel
		if (1 == oTemplateResModel.getResStyle()) {
			if (oTemplateResModel instanceof DataTemplateResModel
					&& oTemplateResModel.isSupportTrend()
					&& PerfModule.getInstance().isTrendEnabled())
				oComponent = new DataTabbedPane(oTemplateResModel, null);
			else
				oComponent = new SimpleTabPanel(oTemplateResModel, null);
		}
		// Link Type Panel
		else {
			oComponent = new LinkTabPanel(oTemplateResModel);
		}
		// Every panel is returned wrapped in a GranularityPanel; the cast throws
		// ClassCastException if the chosen panel does not implement IResTabListener.
		return new GranularityPanel((IResTabListener) oComponent,
				oTemplateResModel.getResType(), oTemplateResModel, this);
	}

	@Override
	protected List<TemplateIndicatorInfo> getDataTempIndicators(int resTypeId) {
		// Starting from an empty list means a PerfException leaves the caller an empty list rather
		// than null.
		List<TemplateIndicatorInfo> allIndicatorLst = new ArrayList<TemplateIndicatorInfo>();
		try {

			if (roleId == -1) {
				allIndicatorLst = PerfDataMonitorTemplateMgmtController
				.getInstance()
				.getIndicatorListforResourceType(resTypeId)
				.getIndicatorGrpLst();
			} else {
				allIndicatorLst = PerfDataMonitorTemplateMgmtController
						.getInstance()
						.getIndicatorListforResourceType(resTypeId, roleId)
						.getIndicatorGrpLst();
			}
		} catch (PerfException e) {
			// The failure is only traced, so callers see no error, just no indicators.
			DebugTracer.trace(e);
		}
		return allIndicatorLst;
	}

	@Override
	protected List<TemplateIndicatorInfo> getTCATempIndicators(int resTypeId) {
		List<TemplateIndicatorInfo> allIndicatorLst = new ArrayList<TemplateIndicatorInfo>();
		try {
			TCATemplateResModel oModel = null;
			if (roleId == -1) {
				oModel = PerfTCAMonitorTemplateController.getInstance()
						.getIndicatorListforTCAResourceType(resTypeId);
			} else {
				oModel = PerfTCAMonitorTemplateController.getInstance()
						.getIndicatorListforTCAResourceType(resTypeId, roleId);
			}
			// The indicator group list of the TCA model is returned as the full indicator set for
			// the resource type.
			allIndicatorLst = oModel.getIndicatorGrpLst();
		} catch (PerfException e) {
			DebugTracer.trace(e);
		}

		return allIndicatorLst;
	}

	@Override
	protected TemplateResModel getTCATemplateResModel (
			TCATemplateDetails template) {
		int resTypeId = template.getResTypeID();
		ArrayList<TCATemplateIndicatorInfo> selectedIndiLst = template.getTCATempIndiInfoList();
		// The model takes the granularity from the template, but its parent resource type id comes
		// from the inherited parentResourceTypeId field rather than from the template.
		TCATemplateResModel oTemplateResModel = createTCATemplateResModel(resTypeId,
				selectedIndiLst);
		oTemplateResModel.setGm(template.getGranularity ());
		oTemplateResModel.setParentResTypeId(parentResourceTypeId);
		return oTemplateResModel;
	}

	@Override
	protected DataTemplateResModel getDataTemplateResModel (
			PerfMonitoringTemplateDetails oMemberTemplate) {
		List<TemplateIndicatorInfo> selectedIndiList = TemplateUtil
				.convertDataToTemplate(oMemberTemplate.getTemplateIndicatorInfo());
		DataTemplateResModel oDataTemplateResModel = null;
		int resTypeId = oMemberTemplate.getResTypeID();
		oDataTemplateResModel = createDataTemplResModel(resTypeId,
				selectedIndiList);
		// createDataTemplResModel may return null; null is then passed back to the caller and no
		// granularity is set.
		if (oDataTemplateResModel != null) {
			oDataTemplateResModel.setGm(oMemberTemplate.getGranularity ());
		}
		return oDataTemplateResModel;
	}
}

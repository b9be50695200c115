/*
 * Holds the indicators available for one resource type, the indicators the user has picked, and
 * the attribute filters that come with the indicator template. Selection is kept in two places: as
 * a flag on each TemplateIndicatorInfo entry and as the separate selectedIndicators list. The
 * methods copy state between them by wrapping a PerfIndicatorInfo in a fresh TemplateIndicatorInfo
 * and finding the entry with contains/indexOf. setController must be called before
 * setSelectedIndicators, which notifies the controller.
 */
package com.huawei.pms.indiselection.model;

import com.huawei.pms.indiselection.controller.IndicatorSelctionControler;
import com.huawei.pms.indiselection.view.CommonIndicatorController;
import com.huawei.pms.logicalagg.controller.LogicalResourceServerController;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * IndicatorSelectionModel is common model class for indicator and attributes
 * selection
 * 
 */
public class IndicatorSelectionModel
{
    /**
     * List contains only templateIndicatorInfo objects
     */
    private List<TemplateIndicatorInfo> indicatorsBasedonResType = null;

    /**
     * Kept apart from the per-entry selected flags; it is only changed by setSelectedIndicators
     * and removeNonAggIndicators, and is what getInidicatorsBasedonResType hands on as the
     * selection.
     */
    private List<PerfIndicatorInfo> selectedIndicators = null;

    /**
     * Filled only when a template is fetched here; stays null when the second constructor is given
     * a ready indicator list.
     */
    private List<AttributeFilterData> attributeFilterList;
    
    private CommonIndicatorController controller;
    
    private ResourceTypeInfo resInfo;
    
    /**
     * Together with PMSUtil.isPTNRes(resInfo), turns on the threshold-type filter in
     * getInidicatorsBasedonResType.
     */
    private boolean isTCATempalte = false;

    /**
     * Constructor
     * 
     * @param resInfo
     * @param isDeviceSeries
     */
	public IndicatorSelectionModel(ResourceTypeInfo resInfo, boolean isDeviceSeries, boolean isAggTmpl,
			List<Integer> supportedIndiGrpList)
    {
        // Both lists start empty so that a failed lookup in updateIndicatorByResType leaves a
        // usable, empty model.
        indicatorsBasedonResType = new ArrayList<TemplateIndicatorInfo>();
        selectedIndicators = new ArrayList<PerfIndicatorInfo>();
        this.resInfo= resInfo;
        // resInfo must be assigned before this call, because the lookup reads its resource type
        // ID.
        updateIndicatorByResType(isDeviceSeries, isAggTmpl, supportedIndiGrpList);
    }
    
	public IndicatorSelectionModel(ResourceTypeInfo resInfo,
			List<TemplateIndicatorInfo> tmplindicatorList,
			List<PerfIndicatorInfo> indiInfoLst, boolean isDeviceSeries) {
		// The caller's list is used as is, so selection flags set later are written onto the
		// caller's entries.
		indicatorsBasedonResType = tmplindicatorList;
		selectedIndicators = new ArrayList<PerfIndicatorInfo>();
		this.resInfo = resInfo;
		// Only a null list triggers a fetch; a fetch that throws or returns null leaves this field
		// null, which the other methods check for.
		if (null == indicatorsBasedonResType) {
			DataTemplateResModel template = null;
			try {
				template = IndicatorSelctionControler
						.getIndicatorListforResourceType(
								resInfo.getResTypeID(), isDeviceSeries);
			} catch (PerfException e) {
				DebugTracer.trace(e);
			}
			if (null != template) {
                // Marks entries selected before the list is taken from the template, so the list
                // starts with indiInfoLst already flagged.
                updateSelectedIndicator(template, indiInfoLst);
                indicatorsBasedonResType = template.getIndicatorGrpLst();
                attributeFilterList = template.getAttributeFilterList();
            }
        }
    }

    public IndicatorSelectionModel(ResourceTypeInfo resInfo, int roleId,
            boolean isDeviceSeries)
    {
        indicatorsBasedonResType = new ArrayList<TemplateIndicatorInfo>();
        selectedIndicators = new ArrayList<PerfIndicatorInfo>();
        this.resInfo= resInfo;
        DataTemplateResModel template = null;
        try
        {
            // A roleId above -1 selects the role-based lookup; -1 or lower falls back to the
            // device-series lookup.
            if (roleId > -1)
            {
                template = IndicatorSelctionControler
                        .getIndicatorListforResourceType(resInfo.getResTypeID(),
                                roleId);
            }
            else
            {
                template = IndicatorSelctionControler
                        .getIndicatorListforResourceType(resInfo.getResTypeID(),
                                isDeviceSeries);
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            // Returning here keeps the empty list from above and leaves attributeFilterList null.
            return;
        }

        indicatorsBasedonResType = template.getIndicatorGrpLst();
        attributeFilterList = template.getAttributeFilterList();
    }

    /**
     * Replaces the selected indicators and notifies the controller listeners
     * 
     * @param selectedIndicators
     */
    public void setSelectedIndicators(List<PerfIndicatorInfo> selectedIndicators)
    {
        // The list is cleared and refilled rather than replaced, so references returned earlier by
        // getSelectedIndicators stay in step.
        this.selectedIndicators.clear();
        this.selectedIndicators.addAll(selectedIndicators);
        // Throws if setController has not been called yet.
        controller.notifyListners();
    }

    /**
     * Builds the template info for the resource type; for TCA templates on
     * PTN resources, indicators with threshold type 3 are left out
     * 
     * @return
     */
    public CompositeNELevelTemplateInfo getInidicatorsBasedonResType()
    {
    	List<TemplateIndicatorInfo> filteredList = new ArrayList<TemplateIndicatorInfo>();

		// Builds a new list, so the filter never changes the stored indicators; for example,
		// entries with threshold types 1, 3 and 2 give a list of the first and third.
		if (isTCATempalte() && PMSUtil.isPTNRes(resInfo)
				&& null != indicatorsBasedonResType) {
			for (int i = 0; i < indicatorsBasedonResType.size(); i++) {
				TemplateIndicatorInfo indi = indicatorsBasedonResType.get(i);
				if (3 != indi
						.getIndicatorInfo().getThresholdType()) {
					filteredList.add(indi);
				}
			}
		} else if (null != indicatorsBasedonResType) {
			filteredList.addAll(indicatorsBasedonResType);
		}
		// The entries themselves, the filter list and the selected list are passed on without
		// being copied.
		return new CompositeNELevelTemplateInfo(filteredList, attributeFilterList, selectedIndicators);
    }

    public final void updateIndicatorByResType(boolean isDeviceSeries, boolean isAggTmpl,
    		List<Integer> supportedIndiGrpList)
    {
        DataTemplateResModel template = null;
        try
        {
            // The aggregation path builds its own template that holds only the resource type and
            // the aggregated indicators.
            if (isAggTmpl)
            {
                ArrayList<TemplateIndicatorInfo> aggIndiList = LogicalResourceServerController.getAggIndicatorListByResType(resInfo.getResTypeID());
                template = new DataTemplateResModel();
                template.setResType(resInfo.getResTypeID());
                template.setIndicatorGrpLst(aggIndiList);
            }
            else
            {
                template = IndicatorSelctionControler
                    .getIndicatorListforResourceType(resInfo.getResTypeID(),
                            isDeviceSeries);
            	// Narrows the fetched template to the indicator groups in supportedIndiGrpList
            	// before its list is taken.
            	template.filterSupportedIndicatorGr(supportedIndiGrpList);
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace("Exception is getting the indicator by resource type"); 
            DebugTracer.trace(e);
            // On failure both fields keep the values they had before this call.
            return;
        }

        indicatorsBasedonResType = template.getIndicatorGrpLst();
        attributeFilterList = template.getAttributeFilterList();
    }

	/**
	 * Marks the template indicators that are in the given list as selected
	 * 
	 * @param template
	 * @param indiInfoLst
	 */
	private void updateSelectedIndicator(DataTemplateResModel template,
			List<PerfIndicatorInfo> indiInfoLst) {
		// Entries whose indicator is not in indiInfoLst keep their current flag; nothing is
		// cleared.
		if (null != indiInfoLst && !indiInfoLst.isEmpty()) {
			for (int i = 0; i < indiInfoLst.size(); i++) {
				PerfIndicatorInfo indiInfo = indiInfoLst.get(i);
				// The wrapper carries only the indicator so that the list's equality lookup can
				// match it against the template entries.
				TemplateIndicatorInfo tmplIndiInfo = new TemplateIndicatorInfo();
                tmplIndiInfo.setIndicatorInfo(indiInfo);
                // contains and indexOf each scan the list, and only the first matching entry is
                // marked.
                if (template.getIndicatorGrpLst().contains(tmplIndiInfo))
                {
                    int index = template.getIndicatorGrpLst().indexOf(tmplIndiInfo);
                    template.getIndicatorGrpLst().get(index).setSelected(true);
                }
            }
        }
    }

    /**
     * Copies the selection state of the given indicators to the matching
     * template indicators
     * 
     * @param indiInfolist
     */
	public void setSelectionIndicator(List<PerfIndicatorInfo> indiInfolist) {
		if (null != indicatorsBasedonResType && null != indiInfolist
				&& 0 < indiInfolist.size()) {
			for (int i = 0; i < indiInfolist.size(); i++) {
				PerfIndicatorInfo indiInfo = indiInfolist.get(i);
				// Same wrapper lookup as updateSelectedIndicator, but the flag is copied from the
				// indicator, so this can also deselect.
				TemplateIndicatorInfo templateIndiInfo = new TemplateIndicatorInfo();
                templateIndiInfo.setIndicatorInfo(indiInfo);
                if (indicatorsBasedonResType.contains(templateIndiInfo))
                {
                    int index = indicatorsBasedonResType.indexOf(templateIndiInfo);
                    // Entries with no match in indiInfolist are left as they were.
                    indicatorsBasedonResType.get(index).setSelected(indiInfo.getIsSelected());
                }
            }
        }
    }
	
	public void setIndicatorUpdate(List<PerfIndicatorInfo> indiInfolist) {
		if (null != indicatorsBasedonResType
				&& 0 < indicatorsBasedonResType.size()) {
			for (int i = 0; i < indicatorsBasedonResType.size(); i++) {
				TemplateIndicatorInfo indiInfo = indicatorsBasedonResType
						.get(i);
				PerfIndicatorInfo IndiInfo = indiInfo.getIndicatorInfo();
				// Every entry is reset: a null list deselects all, otherwise an entry is selected
				// only if its indicator is in indiInfolist.
				if (null==indiInfolist || !indiInfolist.contains(IndiInfo))
                {
                    indiInfo.setSelected(false);
                }
                else
                {
                    indiInfo.setSelected(true);
                }
            }
        }
    }

    /**
     * Get pre selected indicators
     * 
     * @return
     */
    public List<PerfIndicatorInfo> getPreSelectedIndicators()
    {
        List<PerfIndicatorInfo> selectedIndiList = new ArrayList<PerfIndicatorInfo>();
		if (null != indicatorsBasedonResType
				&& indicatorsBasedonResType.size() > 0) {
			for (TemplateIndicatorInfo templateIndicatorInfo : indicatorsBasedonResType) {
                if (templateIndicatorInfo.isSelected())
                {
                    // Also sets the flag on the shared PerfIndicatorInfo, so the selection is
                    // visible through that object too; the result is in template order and empty
                    // when nothing is flagged.
                    templateIndicatorInfo.getIndicatorInfo().setIsSelected(true);
                    selectedIndiList.add(templateIndicatorInfo.getIndicatorInfo());
                }
            }
        }
        return selectedIndiList;
    }

    /**
     * @return the isTCATempalte
     */
    public boolean isTCATempalte()
    {
        return isTCATempalte;
    }

    /**
     * @param isTCATempalte the isTCATempalte to set
     */
    public void setTCATempalte(boolean isTCATempalte)
    {
        this.isTCATempalte = isTCATempalte;
    }

	/**
	 * Remove non-aggregation indicators from the selected indicators
	 * 
	 * @param aggIndiList
	 */
	public void removeNonAggIndicators(List<TemplateIndicatorInfo> aggIndiList) {

		if (null != selectedIndicators && null != aggIndiList) {
			// One wrapper is reused for every lookup, since it only serves as the indexOf key.
			TemplateIndicatorInfo tempIndi = new TemplateIndicatorInfo();
            List<PerfIndicatorInfo> nonAggreIndi = new ArrayList<PerfIndicatorInfo>();
            for (PerfIndicatorInfo indiInfo : selectedIndicators)
            {
                tempIndi.setIndicatorInfo(indiInfo);
                int index = aggIndiList.indexOf(tempIndi);
                // -1 means no aggregated indicator matches, so this selected indicator is set
                // aside for removal.
                if (-1 == index)
                {
                    nonAggreIndi.add(indiInfo);
                }
            }
            // Removing after the loop avoids changing selectedIndicators while the for-each is
            // walking it; removeAll drops every equal occurrence.
            selectedIndicators.removeAll(nonAggreIndi);
        }
    }

    /**
     * @return the selectedIndicators
     */
    public List<PerfIndicatorInfo> getSelectedIndicators() {
		// The live list is returned, so changes made through it do not notify the controller.
		return selectedIndicators;
	}

	public CommonIndicatorController getController() {
		return controller;
	}

	public void setController(CommonIndicatorController controller) {
		this.controller = controller;
	}

	public ResourceTypeInfo getResInfo() {
		return resInfo;
	}


}

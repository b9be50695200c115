/*
 * Fills a granularity combo for one resource type from one of three sources picked by view type
 * and template state, restores a pending or template-stored selection, and supplies an
 * apply-to-all action. The action reads the granularity chosen on the current tab and pushes it to
 * every other resource subtype of the parent. Built tabs take it through selectGranularity, while
 * unbuilt ones get it parked on the dialog's GranularitySelectModel, which initSelectedGranularity
 * later consumes and clears. Tabs that reject it but already have selected indicators are listed
 * in one information dialog.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.templatemanagement.common.AccessDeviceSeriesTemplateIndicatorTreePanel;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.filterdata.CompositeNELevelTemplateInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @description : 接入设备指标管理
 */
public class AccessGranularityWrapPanel extends GranularityWrapPanel
{
    /**
     * <long type>: 序列值
     */
    private static final long serialVersionUID = -7492388189857994100L;

    /**
     * 构造函数
     * @param oComponent
     * @param parent
     * @param dlg
     * @param viewType
     * @param templateModel
     * @param neInfo
     */
    public AccessGranularityWrapPanel(IResTabListener oComponent, DeviceSeriesTemplate parent,
            ACommonTemplateDailog dlg, int viewType, CommonTemplateCreateModel templateModel,CompositeNELevelTemplateInfo neInfo)
    {
        super(oComponent, parent, dlg, viewType,neInfo);
        addGranularityComps();
    }

    /**
     * 构造函数
     * @param oComponent
     * @param parent
     * @param dlg
     * @param viewType
     * @param templateModel
     */
    public AccessGranularityWrapPanel(IResTabListener oComponent, DeviceSeriesTemplate parent,
            ACommonTemplateDailog dlg, int viewType, CommonTemplateCreateModel templateModel)
    {
        super(oComponent, parent, dlg, viewType, templateModel);
        addGranularityComps();
    }

    /**
     * Delegates to intializeCombo with the inherited template model field, so every fill of the
     * combo goes through the same choice of source.
     */
    @Override
    protected void intialisegranularity()
    {
        intializeCombo(templateModel);      
    }

    /**
     * Chooses the list source in this order: view type 2 with a model shows only the model's own
     * granularity. View type 1 with a model that already holds indicators, outside add-operation
     * type 1, loads the granularities saved for that template ID. Any other case uses the list the
     * dialog keeps for this resource type.
     */
    @Override
    protected void intializeCombo(CommonTemplateCreateModel templateModel)
    {

        // Starts empty. If no branch below assigns it, the combo gets no entries; a failed lookup
        // leaves only the template's own granularity.
        List<StGranularity> m_lstGranularity = new ArrayList<StGranularity>(10);
        // Returns right after the single item, so the 15-minute default below never applies in
        // this view.
        if ((2 == viewType) && (null != templateModel))
        {
            m_granularityComboBox.addItem(templateModel.getGranularity());
            return;
        }
        else if ((1 == viewType)&&(templateModel!=null)&&(templateModel.getPerfIndicatorList().size()>0)&&(1!=dlg.getiAddOprDlgType()))
        {
            try
            {           //判断treepanel是否有指标在，没有的新建指标的时候可以修改粒度
                // Reached only when the model's indicator list is non-empty; a null result from
                // this lookup is caught by the null check below.
                m_lstGranularity = ConfigurationMgmtControllerImpl.getInstance().getGranulartyListByTemplId(templateModel.getTemplateID());
            }
            catch (PerfException e)
            {
                DebugTracer.trace(e);
                // Falls back to the template's own granularity so the combo is not left empty.
                if (null != templateModel.getGranularity())
                {
                    m_granularityComboBox.addItem(templateModel.getGranularity());
                }
            }
        }
        else
        {
            // A null selection model leaves the list empty, so the combo stays empty in this case.
            GranularitySelectModel selectModel = dlg.getGranSelectList(resType);
            if (selectModel != null)
            {
                m_lstGranularity = selectModel.getListOfGrans();
            }
        }
        // Guards against a null list from either lookup; an empty list adds nothing.
        if (null != m_lstGranularity)
        {
            for (int i = 0; i < m_lstGranularity.size(); i++)
            {
                GranularityModel oGranularityModel = new GranularityModel();
                StGranularity oStGranularity = m_lstGranularity.get(i);
                // The text shown is formatted from the value, while the type and value are kept
                // unformatted.
                oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
                oGranularityModel.setType(oStGranularity.getGranType());
                oGranularityModel.setValue(oStGranularity.getGranValue());
                m_granularityComboBox.addItem(oGranularityModel);
                // 默认选中15分钟粒度
                if (15 == oGranularityModel.getValue())
                {
                    // This is tested after each add, so with several entries of value 15 the last
                    // one ends selected; with none, this loop selects nothing.
                    m_granularityComboBox.setSelectedItem(oGranularityModel);
                }
            }
        }
    }

    /**
     * Builds the apply-to-all listener, which takes the granularity picked on the current tab and
     * tries it on every other subtype of the parent's resource info.
     */
    @Override
    protected ActionListener getApplyToAction()
    {
        return new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                
                List<String> resString = new ArrayList<String>(10);
                
                int currentSelectedResTypeId = getResType();
                Map<Integer, IResTabListener> panelMap = parent.getTemplateTabMap();
                // The current tab is looked up by its own resource type and read through the
                // granularities it reports as selected, keyed by the same type ID.
                GranularityWrapPanel currentSelectedPanel = (GranularityWrapPanel) panelMap.get(currentSelectedResTypeId);
                HashMap<Integer, GranularityModel> selectedGranularity = currentSelectedPanel.getGranularitiesSelected();
                GranularityModel gm = selectedGranularity.get(currentSelectedResTypeId);
                
                Iterator<ResSubTypeInfo> iter = parent.getResInfo().getResSubTypeInfoList().iterator();
                while (iter.hasNext())
                {
                    ResSubTypeInfo resTypeInfo = iter.next();
                    int resType = resTypeInfo.getSubTypeId();
                    if (resType == currentSelectedResTypeId)
                    {
                        // The source tab is skipped, so it is never re-selected or reported.
                        continue;
                    }
                    if (panelMap.get(resType) != null)
                    {
                        if (panelMap.get(resType) instanceof GranularityWrapPanel)
                        {
                            GranularityWrapPanel gp = ( GranularityWrapPanel )panelMap.get(resType);
                            // A built tab takes the granularity only if it accepts it as valid for
                            // that tab.
                            if (gp.isValidGranularity(gm))
                            {
                                gp.selectGranularity(gm);
                            }
                            else
                            {
                                // A rejecting tab is named in the message only when it already has
                                // selected indicators; one with none is left unchanged without
                                // notice.
                                if (anyIndicatorsSelected(gp))
                                {
                                    appendMsgForResType(resString, resType);
                                }
                            }
                        }
                    }
                    else
                    {
                        // No tab is built yet for this type, so the choice is parked on the
                        // dialog's selection model for that type, where initSelectedGranularity
                        // reads it; an invalid choice is dropped without any message.
                        GranularitySelectModel selectModel = dlg.getGranSelectList(resType);
                        if (selectModel != null)
                        {
                            if (selectModel.isValidGranularity(gm))
                            {
                                selectModel.setSelectedGranularity(gm);
                            }
                        }
                    }
                }
                if (!resString.isEmpty())
                {
                    String resNamesString = resString.toString();
                    // Strips the list brackets: names Port and Board give "[Port, Board]" from
                    // toString and "Port, Board" after the substring.
                    resNamesString = resNamesString.substring(1, resNamesString.length() - 1);
                    // The resource pattern gets the granularity text as argument 0 and the joined
                    // names as argument 1.
                    String msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("ApplyAllInfoMsg"),
                            gm.getStringValue(), resNamesString);
                    CommonUtility.showInformationDlg(msg);
                    
                }
            }

            // True only when the tab's indicator panel is the tree panel type checked here and its
            // selected list is non-null and non-empty; any other panel type counts as no
            // selection.
            private boolean anyIndicatorsSelected(GranularityWrapPanel gp)
            {
                if (gp.getIndicatorTab() instanceof AccessDeviceSeriesTemplateIndicatorTreePanel)
                {
                    AccessDeviceSeriesTemplateIndicatorTreePanel indicatortreepanel = ( AccessDeviceSeriesTemplateIndicatorTreePanel )gp.getIndicatorTab();
                    List<PerfIndicatorInfo> selectedIndi = indicatortreepanel.getSelectedIndicators();
                    if (null != selectedIndi && selectedIndi.size() != 0)
                    {
                        return true;
                    }
                }
                return false;

            }

            /**
             * Adds the name of the given resource type to the message list.
             * @param resString names collected for the message
             * @param resType resource type id
             */
            private void appendMsgForResType(List<String> resString, int resType)
            {
                ResourceTypeInfo resTypeInfo = null;
                try
                {
                    // When the type lookup fails, the name is left out; if every lookup fails, the
                    // list stays empty and no dialog appears.
                    resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(resType);
                }
                catch (PerfException e1)
                {
                    DebugTracer.trace(e1);
                }
                if (resTypeInfo != null)
                {
                    resString.add(resTypeInfo.getResTypeName());
                }
            }
        };
    }

    /**
     * A granularity parked by the apply-to-all action wins over the template's own. Otherwise the
     * template granularity is selected when present, and with neither, nothing is selected.
     */
    @Override
    protected void initSelectedGranularity()
    {
        GranularitySelectModel selectModel = null;
        if (dlg != null)
        {
            selectModel = dlg.getGranSelectList(resType);
        }
        if (selectModel != null && selectModel.getSelectedGranularity() != null)
        {
            selectGranularity(selectModel.getSelectedGranularity());
            // Clearing it makes the parked choice apply once, so a later re-init falls back to the
            // template granularity.
            selectModel.setSelectedGranularity(null);
        }
        else
        {
            if (templateModel != null && templateModel.getGranularity() != null)
                selectGranularity(templateModel.getGranularity());
        }
    }

    /**
     * Gives the default Granularity List
     */
    @Override
    protected List<StGranularity> populatedefGranList()
    {
        // Starts with an empty list, so the result is empty rather than null when there is no
        // dialog or no selection model for this type.
        List<StGranularity> finalGrantoBeSelected = new ArrayList<StGranularity>();
        GranularitySelectModel selectModel = null;
        if (dlg != null)
        {
            selectModel = dlg.getGranSelectList(resType);
        }
        if (selectModel != null)
        {
            finalGrantoBeSelected = selectModel.getListOfGrans();
        }
        return finalGrantoBeSelected;
        
    }
}

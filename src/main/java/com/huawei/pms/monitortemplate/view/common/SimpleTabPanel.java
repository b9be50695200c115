/*
 * Builds the Swing tab that shows the indicators of one resource type in a template dialog and
 * reports which ones the user picked. The constructor picks the body once: a TCA model gets an
 * indicator table panel, any other model gets an indicator tree, and an error label replaces
 * either body when the model asks for an error panel and has no indicators. Selection queries then
 * branch on the model's class: a data-template model is read by walking the tree breadth-first
 * from its root node, and any other model asks the table panel's model. The SLA, granularity and
 * validation methods of the listener interface return empty or default results.
 */
package com.huawei.pms.monitortemplate.view.common;

import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateResModel;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCATemplateBaseDialog;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.TCAIndicatorTablePanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.listener.IndicatorTreeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfCheckRenderer;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.PerfIndicatorTreeNodeSelectionListener;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateResModel;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.IndicatorGroupInfo;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

public class SimpleTabPanel extends JPanel  implements IResTabListener
{
    
    private static final long serialVersionUID = -761055204755443349L;
    
    /**
     * Built only in getTreePanel, so it stays null for TCA models and for the error-label case,
     * which is why registerListener checks it first.
     */
    protected IndicatorTree oIndicatorTree = null;
    
    /**
     * Transient, so default serialization skips it and it is null after readObject. Every method
     * except getTrendViewType reads it without a null check.
     */
    protected transient TemplateResModel m_oTemplateResModel;
    
    /**
     * Root of the tree, set in getTreePanel. While it is null, the tree walks return an empty
     * list, an empty map or a count of zero.
     */
    protected PerfCheckNode oRootNode;
    
    private PerfTCATemplateBaseDialog m_dlg;
    
    /**
     * Set only for a TCA model that has indicators or is not flagged for errors. Otherwise it
     * stays null and the table-based queries return empty results.
     */
    private TCAIndicatorTablePanel m_oTCAIndicatorTablePanel;
    
    /**
     * Transient like the model. It is created and added as a mouse listener only when the parent
     * resource type's style type is 7.
     */
    private transient PerfIndicatorTreeNodeSelectionListener m_indicatorNodeSelListener;
    
    public SimpleTabPanel(TemplateResModel oTemplateResModel, PerfTCATemplateBaseDialog dlg) throws PerfException
    {
        this.m_oTemplateResModel = oTemplateResModel;
        this.m_dlg = dlg;
        int totalNoOfIndi = 0;
        setLayout(new BorderLayout());
        
        if (this.m_oTemplateResModel instanceof TCATemplateResModel)
        {
            // The label replaces the table only when both conditions hold. A model flagged for
            // errors whose indicator list is non-empty still gets a table.
            if (this.m_oTemplateResModel.isShowErrorPanel() && (this.m_oTemplateResModel.getIndicatorGrpLst() == null || this.m_oTemplateResModel.getIndicatorGrpLst().size() == 0))
            {
                add(initLabelPanel(PerfResourceMgr.getInstance().getResString("FILTER_ERROR")));
            }
            else
            {
                totalNoOfIndi = this.m_oTemplateResModel.getTotalNoOfIndicators();
                m_oTCAIndicatorTablePanel = new TCAIndicatorTablePanel(this.m_oTemplateResModel, this.m_dlg,totalNoOfIndi);
                // The resource type name is appended so each tab's table carries a distinct
                // component name.
                m_oTCAIndicatorTablePanel.setName("m_oTCAIndicatorTablePanel" + "_" + this.m_oTemplateResModel.getResTypeName());
                add(m_oTCAIndicatorTablePanel);
            }
            
        }
        else
        {
            // Same error test as the TCA branch, but the fallback is the tree panel rather than
            // the table.
            if (this.m_oTemplateResModel.isShowErrorPanel() && (this.m_oTemplateResModel.getIndicatorGrpLst() == null || this.m_oTemplateResModel.getIndicatorGrpLst().size() == 0))
            {
                add(initLabelPanel(PerfResourceMgr.getInstance().getResString("FILTER_ERROR")));
            }
            else
            {
                add(getTreePanel());
            }
        }
    }
    
    /**
     * The panel and its label both get the name "Error_Panel". The message is centred in the whole
     * panel.
     */
    private JPanel initLabelPanel(String errorMsg)
    {
        JPanel errorPanel = new JPanel();
        errorPanel.setName("Error_Panel");
        JLabel errorLabel = new JLabel();
        errorLabel.setName("Error_Panel");
        errorPanel.setLayout(new BorderLayout());
        errorLabel.setText(errorMsg);
        errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        errorPanel.add(errorLabel,BorderLayout.CENTER);
        return errorPanel;
    }
    
    public TCAIndicatorTablePanel getTCAIndicatorTablePanel(){
        return m_oTCAIndicatorTablePanel;
    }
    
    @Override
    public HashMap<Integer, List<TemplateIndicatorInfo>> getSelectedIndicatorList()
    {
        // The map always ends up with exactly one entry, keyed by this panel's resource type.
        HashMap<Integer, List<TemplateIndicatorInfo>> oIndiInfoMap = new HashMap<Integer, List<TemplateIndicatorInfo>>(0);
        List<TemplateIndicatorInfo> oIndiList = null;
        try
        {
            oIndiList = getSelectedIndicatorListForResType();
        }
        catch (PerfException e)
        {
            // A PerfException is swallowed here, so callers get an empty list rather than an
            // error.
            oIndiList = new ArrayList<TemplateIndicatorInfo>();
        }
        oIndiInfoMap.put(m_oTemplateResModel.getResType(), oIndiList);
        return oIndiInfoMap;
    }
    
    /**
     * Collects the model entries for selected leaf nodes; selected group nodes are ignored because
     * only leaves are checked. Each matched entry is marked as monitored on the model's own
     * object, so this query also changes the model. A leaf with no matching model entry is
     * dropped.
     */
    public List<TemplateIndicatorInfo> getSelectedIndicatorsFromTree()
    {
        if (null == oRootNode)
        {
            return new ArrayList<TemplateIndicatorInfo>(0);
        }
        
        Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
        
        DataTemplateIndicatorInfo oTmplIndiInfo = null;
        List<TemplateIndicatorInfo> oTmplIndiInfoList = new ArrayList<TemplateIndicatorInfo>(0);
        while (oNodeList.hasMoreElements())
        {
            PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.isLeaf() && oNode.isSelected())
            {
                PerfIndicatorInfo oIndiInfo = (PerfIndicatorInfo) oNode.getUserObject();
                // The found entry is cast to DataTemplateIndicatorInfo, so this path needs the
                // model's list to hold that subtype.
                oTmplIndiInfo = (DataTemplateIndicatorInfo)findDataIndi(oIndiInfo, m_oTemplateResModel);
                if(null != oTmplIndiInfo){
                    oTmplIndiInfo.setMonitor(true);
                    oTmplIndiInfoList.add(oTmplIndiInfo);
                }
            }
        }
        return oTmplIndiInfoList;
    }
    
    /**
     * Linear scan that returns the first entry whose indicator info equals the given one, or null
     * if none does.
     */
    private TemplateIndicatorInfo findDataIndi(PerfIndicatorInfo indiInfo, TemplateResModel templateResModel){
        List<TemplateIndicatorInfo> listIndi = templateResModel.getIndicatorGrpLst();
        for (TemplateIndicatorInfo templateIndicatorInfo : listIndi){
            if(templateIndicatorInfo.getIndicatorInfo().equals(indiInfo)){
                return templateIndicatorInfo;
            }
        }
        return null;
    }
    
    /**
     * Maps each group node's id to its check state, at any depth of the tree. If two nodes share
     * an id, the one reached later in breadth-first order wins.
     */
    public Map<Integer,Boolean> getIndiatorGrpSelectionFromTree(){
        Map<Integer, Boolean> indiGrpSelectionMap = new HashMap<Integer, Boolean>();
        if(oRootNode != null)
        {
            Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
            while (oNodeList.hasMoreElements())
            {
                PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
                if(oNode.getUserObject() instanceof IndicatorGroupInfo){
                    IndicatorGroupInfo oGrpInfo = (IndicatorGroupInfo) oNode.getUserObject();
                    indiGrpSelectionMap.put(oGrpInfo.getIndicatorGrpId(), oNode.isSelected());
                }
            }
        }
        return indiGrpSelectionMap;
    }
    
    /**
     * Returns an empty map when there is no table panel or when the table model throws. In the
     * second case the exception is traced.
     */
    private Map<Integer, Boolean> getIndiatorGrpSelectionFromTable(){
        Map<Integer, Boolean> indiGrpSelectionMap = new HashMap<Integer, Boolean>();
        try
        {
            if(m_oTCAIndicatorTablePanel != null){
                indiGrpSelectionMap = m_oTCAIndicatorTablePanel.getM_PerfTCAIndicatorTableModel().getIndiatorGrpSelectionFromTable();
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            indiGrpSelectionMap = new HashMap<Integer, Boolean>();
        }
        return indiGrpSelectionMap;
    }
    
    @Override
    public Map<Integer, Boolean> getIndicatorGrpSelection(){
        // Data-template models keep their selection in the tree. Every other model, TCA included,
        // is read from the table.
        if(m_oTemplateResModel instanceof DataTemplateResModel){
            return getIndiatorGrpSelectionFromTree();
        }else{
            //selection will be empty in case any error occurs in table
            return getIndiatorGrpSelectionFromTable();
        }
    }
    
   
    @Override
    public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() throws PerfException
    {
        // A data-template model is read from the tree. A model of another class with no table
        // panel yields an empty list.
        if(m_oTemplateResModel instanceof DataTemplateResModel)
            return getSelectedIndicatorsFromTree();
        else if(m_oTCAIndicatorTablePanel != null)
        {
            // Editing is stopped on the table before its model's selection is read.
            m_oTCAIndicatorTablePanel.stopEditing();
            return m_oTCAIndicatorTablePanel.getM_PerfTCAIndicatorTableModel().getSelectedIndicators(); 
        }
        else
            return new ArrayList<TemplateIndicatorInfo>();
    }
    
    public IndicatorTree getIndicatorTree()
    {
        return this.oIndicatorTree;
    }
    
    /**
     * get the panel
     * 
     * @return JPanel
     */
    private JPanel getTreePanel()
    {
        // get the indicator info
        List<TemplateIndicatorInfo> oIndicatorInfoList = m_oTemplateResModel.getIndicatorGrpLst();
        
        // init the panel
        JPanel oTreePanel = new JPanel();
        // GridBagLayout lets the single scroll pane stretch with the tab.
        oTreePanel.setLayout(new GridBagLayout());

        //when template is open template mode, checkbox tree cell rendered is displayed for resource selection.
        int iDlgType = m_oTemplateResModel.getOperationType();
        
        // Operation type 2 gets the resource-type renderer and a false last flag. Every other type
        // gets the check renderer with true.
        if(2 == iDlgType)
        {
            oIndicatorTree = new IndicatorTree(oIndicatorInfoList, new PerfResourceTypeTreeCellRenderer(), false,false);
        }
        else
        {
            oIndicatorTree = new IndicatorTree(oIndicatorInfoList, new PerfCheckRenderer(), false, true);
        }
        
        // Stored so the selection walks start here. The cast needs the tree model's root to be a
        // PerfCheckNode.
        oRootNode = (PerfCheckNode) oIndicatorTree.getModel().getRoot();

        // add the indicaotr to scroll tree
        JScrollPane oScrollPane = new JScrollPane(oIndicatorTree);
        
        // Runs right after the tree is built. Example: two selected leaves give a count of 2, so
        // setNodeSelected(true) is called; one or zero leaves skip it.
        if(getSelectionCount() > 1){
            this.oIndicatorTree.setNodeSelected(true);
        }

        try
        {
            // A failed lookup is only traced, so the panel is still returned, just without the
            // node-selection mouse listener.
            ResourceTypeInfo m_oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(m_oTemplateResModel.getParentResTypeId());
            
            if (m_oResourceTypeInfo.getResStyleType() == 7)
            {
                m_indicatorNodeSelListener = new PerfIndicatorTreeNodeSelectionListener(oIndicatorTree, getResType());
                oIndicatorTree.addMouseListener(m_indicatorNodeSelListener);
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(" Exception occured while getting the resource type info");
        }

        // add to panel
        oTreePanel.add(oScrollPane, new GridBagConstraints(1, 1, 8, 4, 8.0, 10.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

        // set the name of the panel
        oTreePanel.setName(m_oTemplateResModel.getResTypeName());
        // trace message to check if its correctly named
        DebugTracer.trace(1, getClass().getName(), "$$$$", oTreePanel.getName());
        
        return oTreePanel;
        
    }
    
    /**
     * Intentionally empty: this panel keeps no pending state for OK.
     */
    @Override
    public void onOKButton()
    {       
    }
    
    @Override
    public int getResType()
    {
        return m_oTemplateResModel.getResType();        
    }
    
    @Override
    public void updateDataModel()
    {        
    }
    
    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        // Always empty; this panel contributes no SLA MIB data.
        HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> oResTypeSlaDataModel = new HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>>();
        
        return oResTypeSlaDataModel;
        
    }
    
    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
    {
        // Always a fresh empty map.
        return new HashMap<Integer, ISLAMIBParaDataModel>();        
    }
    
    @Override
    public List<SimpleTabPanel> getSimpleResComponent()
    {
        // This panel is its own only simple component, so a list of one is returned.
        ArrayList<SimpleTabPanel> arrayList = new ArrayList<SimpleTabPanel>();
        arrayList.add(this);
        return arrayList;
    }
    
    @Override
    public ErrorResponseStructure validateParam()
    {   
        // Always reports error code 0 and never checks the selection.
        ErrorResponseStructure doSelfValidate = new ErrorResponseStructure();
        doSelfValidate.setErrorCode(0);
        return doSelfValidate;
    } 
    
    
    /**
     * Does nothing when no tree was built, so a listener registered on a table or error tab is
     * silently dropped.
     */
    public void registerListener(IndicatorTreeSelectionListener listener)
    {
        if (null != oIndicatorTree)
        {
            this.oIndicatorTree.registerListener(listener);
        }
    }
    
    /**
     * Counts selected leaves only. Example: group A with leaves a1 (selected) and a2 (not), plus
     * group B with leaf b1 (selected), gives 2.
     */
    public int getSelectionCount(){
        int count = 0;
        if(null != oRootNode){
            Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
            while (oNodeList.hasMoreElements())
            {
                PerfCheckNode oNode = (PerfCheckNode) oNodeList.nextElement();
                if (oNode.isLeaf() && oNode.isSelected())
                {
                    count++;
                }
            }
        }
        return count;
    }
    
    /**
     * The first matching test decides: 1 when the model does not support trend, 2 when the tree
     * yields no selected indicators, 3 when no trend indicator is selected and the operation type
     * is 2, else 0. Example: a model that supports trend but has no tree root gets 2, because the
     * tree query returns an empty list.
     */
    public int getTrendViewType(){
        int viewType = 0;
        if(null != m_oTemplateResModel && !m_oTemplateResModel.isSupportTrend()){
            viewType = 1;
        }else if(getSelectedIndicatorsFromTree().isEmpty()){
            viewType = 2;
        }else if(null != m_oTemplateResModel && !m_oTemplateResModel.isAnyTrendIndicatorsSelected() && m_oTemplateResModel.getOperationType() == 2){
            viewType = 3;
        }
        
        return viewType;
    }
    
    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected(){
        // One entry keyed by the resource type with a null value, meaning this panel selects no
        // granularity.
        HashMap<Integer, GranularityModel> hsmp = new HashMap<Integer,GranularityModel>();
        hsmp.put(m_oTemplateResModel.getResType(), null);
        return hsmp;
        
    }
    
    /**
     * Intentionally empty, like updateDataModel.
     */
    @Override
    public void  updateData(){
    }
    
    /**
     *Function to add custom marshaling logic.
     * 
     * @param out
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default marshaling
        out.defaultWriteObject();
    }

    /**
     * Function to add custom unmarshaling logic.
     * 
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Default unmarshalling
        in.defaultReadObject();
    }
}

/*
 * Shows the template list as a read-only sortable table whose rows are built from
 * CommonTemplateListDetail objects. Each row has nine cells: name, granularity, a localized
 * system-defined label, ID, style, a localized auto-task label, type, a second copy of type shown
 * as text, and a localized default label. addTemplate and updateTemplate turn codes into labels.
 * getSelectedTemplate reads a row back into a detail by matching those labels, and updateTemplate
 * and deleteTemplate use it to find rows equal to a given detail. getValueAt rewrites the
 * granularity and type-text cells when they are read, and isPTN caches the resource type of the
 * node selected in the shared resource-type tree.
 */
package com.huawei.pms.templatemanagement.common;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateComparator;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.templates.extendedtable.SortableTableModel;
import com.swimap.iview.util.DebugTracer;

import java.util.Collections;
import java.util.Vector;

public class CommonTemplateListTableModel extends SortableTableModel
{
	private static final long serialVersionUID = -3208861431993502067L;

	/**
	 * Cached resource type for the selected tree node; isPTN refreshes it when the node's type ID
	 * changes.
	 */
	private ResourceTypeInfo m_ResourceTypeInfo = null;

    public CommonTemplateListTableModel(String[] lColumnNames, int rowCount)
    {
        super(lColumnNames, rowCount);
    }

    /**
     * isCellEditable.
     * @param row int
     * @param column int
     * @return boolean
     */
    public boolean isCellEditable(int row, int column)
    {
        // Cells change through the model's add, update and delete methods, not by editing in the
        // table.
        return false;
    }

    /**
     * @param column int
     * @param ascending boolean
     */
    public void sortByColumn(int column, boolean ascending)
    {
        TCATemplateComparator oComparator = new TCATemplateComparator(column,
                ascending);
        // A column of -1 leaves the rows unsorted. Any other column sorts the row vectors in
        // dataVector in place with TCATemplateComparator.
        if (-1 == column)
        {
            return;
        }
        Collections.sort(dataVector, oComparator);
    }

    /**
     * To add the specified Template details in the Table.
     * @param templateDetails Template
     */
    public void addTemplate(CommonTemplateListDetail templateDetails)
    {
        // A null detail adds nothing. Cells are appended in the column order that
        // getSelectedTemplate and updateTemplate read and write by index.
        if (templateDetails == null)
            return;

        Vector<Object> row = new Vector<Object>();
        row.add(templateDetails.getTemplateName());
        row.add(templateDetails.getGranularity());
        // System-defined codes 0 to 4 each select a localized label, and any other value stores an
        // empty string.
        switch(templateDetails.isSystemDefined()){
	        case 0:
	        	  row.add(PerfResourceMgr.getInstance().getResString("CUSTOM_DEFINE")); 
	        	break;
	        case 1:
	        	  row.add(PerfResourceMgr.getInstance().getResString("SYSTEM_DEFINE")); 
	        	break;
	        case 2:
	        	  row.add(PerfResourceMgr.getInstance().getResString("PMS_AUTO_GENERATED_TMPL")); 
	        	break;
	        case 3:
	        	  row.add(PerfResourceMgr.getInstance().getResString("AGG_AUTO_GENERATED_TMPL")); 
	        	break;
	        case 4:
	        	  row.add(PerfResourceMgr.getInstance().getResString("MISARA_DEFINE")); 
	        	break;
	        default:
	        	row.add("");
        	break;
        }
       
        row.add(templateDetails.getTemplateID());
        row.add(templateDetails.getTemplateStyle());
        if (1 != templateDetails.isAuto())
        {
            row.add(PerfResourceMgr.getInstance().getResString("NOT_AUTO_TASK"));
        }
        else
        {
            row.add(PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK"));
        }
        // Type is stored twice. Column 6 keeps the value, and column 7's stored copy is replaced
        // by text in getValueAt.
        row.add(templateDetails.getTemplateType());
        row.add(templateDetails.getTemplateType());
        // The default flag reuses the IS_AUTO_TASK and NOT_AUTO_TASK labels of the auto-task cell:
        // 1 gives IS_AUTO_TASK and any other value gives NOT_AUTO_TASK.
        if (1 != templateDetails.isDefault())
        {
            row.add(PerfResourceMgr.getInstance().getResString("NOT_AUTO_TASK"));
        }
        else
        {
            row.add(PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK"));
        }
        addRow(row);
    }

    /**
     * return the corresponding Template Details for the selected Row.
     * @param selectedRow int
     * @return Template
     */
    public CommonTemplateListDetail getSelectedTemplate(int selectedRow)
    {
        // Rebuilds a detail from the row's cells through getValueAt, so the granularity cell may
        // already be rewritten. Name, granularity, system-defined code, ID, style, auto flag and
        // default flag are set; type is not.
        CommonTemplateListDetail selectedTemplate = new CommonTemplateListDetail();
        selectedTemplate.setTemplateID((Integer) getValueAt(selectedRow, 3));
        selectedTemplate.setTemplateName(getValueAt(selectedRow, 0).toString());
        // A String in the granularity cell gives a null granularity; any other value is cast to
        // GranularityModel.
        if(getValueAt(selectedRow, 1) instanceof java.lang.String ){
            selectedTemplate.setGranularity(null);
        } else {
            selectedTemplate.setGranularity((GranularityModel) getValueAt(selectedRow, 1));
        }
       
        // Labels are mapped back to codes by comparing them with the resource strings. Any label
        // other than the four tested here, including the AGG_AUTO_GENERATED_TMPL one, becomes 3.
        String isSysdefined = getValueAt(selectedRow, 2).toString();
        if (isSysdefined.equals(PerfResourceMgr.getInstance()
                .getResString("SYSTEM_DEFINE")))
        {
            selectedTemplate.setSystemDefined(1);
        }
        else if(isSysdefined.equals(
                PerfResourceMgr.getInstance().getResString("CUSTOM_DEFINE"))){
        	selectedTemplate.setSystemDefined(0);
        }
        else if(isSysdefined.equals(
                PerfResourceMgr.getInstance().getResString("PMS_AUTO_GENERATED_TMPL"))){
        	selectedTemplate.setSystemDefined(2);
        }
        else if(isSysdefined.equals(
                PerfResourceMgr.getInstance().getResString("MISARA_DEFINE"))){
        	selectedTemplate.setSystemDefined(4);
        }
        	
        else
        {
            selectedTemplate.setSystemDefined(3);
        }
        selectedTemplate.setTemplateStyle((Integer) getValueAt(selectedRow, 4));
        String autoTask = getValueAt(selectedRow, 5).toString();
        if (PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK").equals(
                autoTask))
        {

            selectedTemplate.setAuto(1);
        }
        else
        {
            selectedTemplate.setAuto(0);
        }
        // Column 8 counts as default only when it equals the IS_AUTO_TASK label, matching how
        // addTemplate writes it.
        String isDefault = getValueAt(selectedRow, 8).toString();
        if (PerfResourceMgr.getInstance().getResString("IS_AUTO_TASK").equals(
                isDefault))
        {

            selectedTemplate.setIsDefault(1);
        }
        else
        {
            selectedTemplate.setIsDefault(0);
        }
        return selectedTemplate;
    }

    /**
     * To update the Table with the Edited template information.
     * @param templateDetails Template
     */
    public void updateTemplate(CommonTemplateListDetail templateDetails)
    {
        Object newValue;
        if (templateDetails == null)
            return;
        // Every row whose rebuilt detail equals the given one has its cells overwritten in the
        // layout addTemplate uses, followed by a row-updated event. Column 7 is not written
        // because getValueAt derives its text from column 6. A null detail changes nothing.
        for (int i = 0; i < getRowCount(); i++)
        {
            CommonTemplateListDetail row = getSelectedTemplate(i);
            if (row.equals(templateDetails))
            {
                setValueAt(templateDetails.getTemplateName(), i, 0);

                
                setValueAt(templateDetails.getGranularity(), i, 1);
                
                switch(templateDetails.isSystemDefined()){
	               case 0:
	               	  setValueAt(PerfResourceMgr.getInstance().getResString("CUSTOM_DEFINE"), i, 2); 
	               	break;
	               case 1:
	               	  setValueAt(PerfResourceMgr.getInstance().getResString("SYSTEM_DEFINE"), i, 2);
	               	break;
	               case 2:
	               	  setValueAt(PerfResourceMgr.getInstance().getResString("PMS_AUTO_GENERATED_TMPL"), i, 2);
	               	break;
	               case 3:
	               	  setValueAt(PerfResourceMgr.getInstance().getResString("AGG_AUTO_GENERATED_TMPL"), i, 2);
	               	break;
	               case 4:
	               	  setValueAt(PerfResourceMgr.getInstance().getResString("MISARA_DEFINE"), i, 2);
	               	break;
		               
	               default:
	            	   setValueAt("", i, 2);
               	break;
               }
                
               
                setValueAt(templateDetails.getTemplateID(), i, 3);
                setValueAt(templateDetails.getTemplateStyle(), i, 4);
                if (1 != templateDetails.isAuto())
                {
                    newValue = PerfResourceMgr.getInstance().getResString(
                            "NOT_AUTO_TASK");
                }
                else
                {

                    newValue = PerfResourceMgr.getInstance().getResString(
                            "IS_AUTO_TASK");
                }
                setValueAt(newValue, i, 5);
                setValueAt(templateDetails.getTemplateType(), i, 6);
                if (1 != templateDetails.isDefault())
                {
                    newValue = PerfResourceMgr.getInstance().getResString(
                            "NOT_AUTO_TASK");
                }
                else
                {
                    newValue = PerfResourceMgr.getInstance().getResString(
                            "IS_AUTO_TASK");
                }
                setValueAt(newValue, i, 8);
                fireTableRowsUpdated(i, i);
            }
        }
    }

    /**
     * To delete the Table row containing the given Template details.
     * @param templateDetails Template
     */
    public void deleteTemplate(CommonTemplateListDetail templateDetails)
    {
        if (templateDetails == null)
            return;
        // Rows are matched the same way as in updateTemplate, by equals on the detail rebuilt with
        // getSelectedTemplate.
        for (int i = 0; i < getRowCount(); i++)
        {
            CommonTemplateListDetail row = getSelectedTemplate(i);
            if (row.equals(templateDetails))
            {
                removeRow(i);
            }
        }
    }

    /**
     * To get the Vallue at the specified index.
     * @param row int
     * @param column int
     * @return Object
     */
    public Object getValueAt(int row, int column)
    {
        // Returns the stored cell, except for columns 1 and 7, which depend on the type in column
        // 6. Reading column 6 through this method returns its stored value, so the recursive call
        // ends there.
        Object oRetObj = super.getValueAt(row, column);
        if (column == 1)
        {
            Integer templateType = (Integer) getValueAt(row, 6);

            try
            {
                // For type 1, when PMSUtil.isPTNRes accepts the selected node's resource type, the
                // granularity cell shows CustomerPeriodUtil.formatGranularity(0) instead. A
                // PerfException from that check is traced and the stored value is kept.
                if (1 == templateType
                        .intValue()
                        && isPTN())
                {
                    oRetObj = CustomerPeriodUtil
                            .formatGranularity(0);
                }

            }
            catch (PerfException e1)
            {
                DebugTracer.trace(1, this.getClass().getName(),
                        "getValueAt", e1.getMessage());
            }
        }

        // column 7 shows the template type as text
        if (column == 7)
        {
            // Type 1 shows the RMON_TCA_Monitor_template label, and every other type shows
            // Data_Monitor_template.
            Integer templateType = (Integer) getValueAt(row, 6);
            if (templateType.intValue() == 1)
                oRetObj = PerfResourceMgr.getInstance().getResString("RMON_TCA_Monitor_template");
            else
                oRetObj = PerfResourceMgr.getInstance().getResString("Data_Monitor_template");
        }
        
        return oRetObj;
    }

    /**
     * Reads the type ID of the node selected in the resource-type tree and fetches its
     * ResourceTypeInfo only when none is cached or the cached ID differs. An ID of -1 fetches
     * nothing and leaves the cache as it is. PMSUtil.isPTNRes then judges the cached info.
     */
    private boolean isPTN() throws PerfException
    {
        boolean isPTN = false;
        int l_ResTypeID = PerfResourceTypeTreePanel.getInstance()
                .getTheSelectedNode().getNodeTypeId();

        if ((null == m_ResourceTypeInfo || m_ResourceTypeInfo.getResTypeID() != l_ResTypeID)
                && -1 != l_ResTypeID)
        {
            m_ResourceTypeInfo = PerfCommonController.getInstance()
                    .getResourceTypeInfo(l_ResTypeID);
        }

        isPTN = PMSUtil.isPTNRes(m_ResourceTypeInfo);
        return isPTN;

    }

}

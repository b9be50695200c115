/*
 * Modal dialog that edits the default values of one attribute filter and writes the result back
 * into a table cell. The constructor builds a FilterPanel from the given AttributeFilterData,
 * binds Enter to the OK button and Escape to dispose, and then shows itself. On OK, apply reads
 * the panel's conditions and rejects repeated values. It then replaces the filter's default value
 * list with the non-blank conditions and stores the filter back into the parent table at the given
 * row and column. Finally it marks the dialog as edited and closes it, and dispose detaches the
 * button panel's listener.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.FilterValue;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

public class PerfMultiFilterDailog extends BaseInternalDialog
{
    private static final long serialVersionUID = -1952328790827291314L;

    private PerfMultiFilterButtonPanel filterButtonPanel;

    private FilterPanel filterPanel;

    /**
     * The filter being edited. It must be set before initialize runs, because initialize passes it
     * to the FilterPanel.
     */
    private AttributeFilterData currentFilerCondition;

    private JLabel lblFilterDescrption;

    /**
     * Table, row and column together identify the cell that updateInTable overwrites with the
     * edited filter.
     */
    private JTable parentTable =  null;

    private int row;

    private int column;

    /**
     * Set only after a successful apply. Cancel, Escape or a rejected duplicate leave it false.
     */
    private boolean isEdited;

    private ACommonTemplateDailog commonDlg;

    public PerfMultiFilterDailog(AttributeFilterData currentFilerCondition, JTable parentTable, int row,
        int columnIndex, ACommonTemplateDailog dlg)
    {
        super();
        this.setModal(true);
        PMSFrameworkUtil.setParentWindow(this);
        // The title resource is a MessageFormat pattern whose first placeholder is filled with the
        // filter's field name.
        this.setTitle(MessageFormat.format(
                                           PerfResourceMgr.getInstance().getResString("MULTIFILTER_DIALOG_TITLE"),
                                           new Object[]{currentFilerCondition.getFieldName()}));
        HelpManager.getInstance()
            .enableHelpKey(
                           this.getRootPane(),
                           PerfHelpFileResourceMgr.getInstance()
                               .getHelpResource("r_query_monitor_instance_general"));
        // The filter is stored before initialize because initialize builds the FilterPanel from
        // this field. Reversing the two would hand the panel a null filter.
        this.currentFilerCondition = currentFilerCondition;
        this.commonDlg = dlg;
        this.initialize();
        this.setComponentsCodes();
        this.enterKeyAction(this);
        this.escapeKeyAction(this);
        this.setResizable(true);
        // Called after the pack in initialize, so this fixed 500 by 310 size replaces the packed
        // size.
        this.setSize(new Dimension(500, 310));
        // The target cell is recorded before the dialog is shown, since apply writes to that cell
        // and can only be reached once the dialog is visible.
        this.parentTable = parentTable;
        this.row = row;
        this.column = columnIndex;
        setDialogVisible(this, true);
    }

    /**
     * set dialog visible
     * @param oDlg
     * @param isVisible
     */
    final protected void setDialogVisible(BaseInternalDialog oDlg, boolean isVisible)
    {
        // The close button disposes the dialog rather than hiding it.
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        this.setVisible(isVisible);
    }

    public final void initialize()
    {
        this.getContentPane().setLayout(new BorderLayout());
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new GridBagLayout());
        this.lblFilterDescrption = new JLabel();
        this.lblFilterDescrption.setText(PerfResourceMgr.getInstance()
            .getResString("MULTIFILTER_LABEL_MESSAGE"));

        JLabel conditionalDescription = new JLabel(PerfResourceMgr.getInstance()
            .getResString("OR_CONDITION_DESCRIPTION"));
        // The button panel receives this dialog so its clicks can call apply and dispose here.
        this.filterButtonPanel = new PerfMultiFilterButtonPanel(this);
        this.filterPanel = new FilterPanel(this.currentFilerCondition);
        JScrollPane scrollPane = new JScrollPane();
        scrollPane.setViewportView(this.filterPanel);
        this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        // The layout has four rows in a single column: description label, filter scroll pane,
        // second description label and buttons. The scroll pane's weighty of .97, against .01 for
        // each other row, gives it nearly all extra height when the dialog is resized.
        mainPanel.add(this.lblFilterDescrption, new GridBagConstraints(0, 0, 1, 1, 1.0, .01,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        mainPanel.add(scrollPane, new GridBagConstraints(0, 1, 1, 1, 1.0, .97,
            GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(10, 10, 0, 10), 0, 0));
        mainPanel.add(conditionalDescription, new GridBagConstraints(0, 2, 1, 1, 1.0, .01,
            GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets(5, 10, 0, 0), 0, 0));
        mainPanel.add(this.filterButtonPanel, new GridBagConstraints(0, 3, 1, 1, 1.0, .01,
            GridBagConstraints.LAST_LINE_END, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 10, 0), 0, 0));
        this.getContentPane().add(mainPanel, BorderLayout.CENTER);
        this.pack();
    }

    @Override
    public void dispose()
    {
        // Detaches the button listeners before the window is released. Cancel, Escape and a
        // successful apply all close through here.
        this.filterButtonPanel.disposePanel();
        super.dispose();
    }

    /**
     * @param oDlg
     */
    public final void escapeKeyAction(BaseInternalDialog oDlg)
    {
        Action escapeKeyAction = new EscapeKeyActionAction(oDlg);
        KeyStroke oStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // Escape is bound in both input maps, so it fires whether focus is inside the root pane or
        // elsewhere in the window. Both entries name one action key.
        oDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(oStroke,
            "escapeKeyReleased");
        oDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(oStroke,
            "escapeKeyReleased");
        oDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

    /**
     * This method perform action on Enter key.
     * @param aDlg
     */
    public final void enterKeyAction(BaseInternalDialog aDlg)
    {
        Action enterKeyAction = new AbstractAction()
        {
            private static final long serialVersionUID = 1L;

            @Override
            public void actionPerformed(ActionEvent actionEvent)
            {
                // Clicking OK programmatically sends Enter down the same listener path as a mouse
                // click, ending in apply.
                PerfMultiFilterDailog.this.filterButtonPanel.getOkButton().doClick();
            }
        };
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(stroke,
            "enterKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke,
            "enterKeyReleased");
        aDlg.getRootPane().getActionMap().put("enterKeyReleased", enterKeyAction);
    }

    /**
     * Disposes the given dialog when the escape key is released.
     */
    static class EscapeKeyActionAction extends AbstractAction
    {
        /**
         * The dialog to close. dispose is invoked on it through the BaseInternalDialog type, so an
         * overriding dispose such as this class's still runs.
         */
        BaseInternalDialog oDlg;

        private static final long serialVersionUID = 1L;

        public EscapeKeyActionAction(BaseInternalDialog oDlg)
        {
            this.oDlg = oDlg;
        }

        @Override
        public void actionPerformed(ActionEvent actionEvent)
        {
            this.oDlg.dispose();
        }
    }

    public void apply()
    {
    	try
        {
             List<FilterCondition> filterConditions =
                 this.filterPanel.getFilterConditions();
             // A null list ends apply with the dialog still open and the table untouched.
             if (filterConditions == null)
             {
             	return;
             }
             // Validation runs before any change, so a duplicate leaves both the filter and the
             // table cell as they were. The PerfException is shown as an error message and the
             // dialog stays open.
             validate(filterConditions);
             this.updateInTable(filterConditions,filterPanel.getCurrentFilerCondition());
       	     // isEdited is set only here, after the table cell has been updated.
       	     this.isEdited = true;
       	     this.dispose();
        }
        catch (PerfException exp)
        {
             CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), exp.getMessage(), exp.getErrorCode());

        }
        
    }

    /**
     * Replaces the default values of the filter with the non-empty conditions and refreshes the table cell.
     * @param filterConditions
     * @param attributeFilterData
     */
    private void updateInTable(List<FilterCondition> filterConditions,AttributeFilterData attributeFilterData)
    {
        List<FilterValue> existingList = attributeFilterData.getDefaultValueList();
        List<FilterValue> valueList = new  ArrayList<FilterValue>();
        for (FilterCondition filterCondition : filterConditions)
        {
        	FilterValue filter = new FilterValue();
        	Object value = filterCondition.getValue();
        	// Blank string values are dropped, while non-string values are still added with only
        	// their operator set. For conditions 'a', '' and 'b', the filter ends with two default
        	// values.
        	if (value instanceof String)
        	{
        		if (((String) value).length() <= 0 )
        		{
        			continue;
        		}
        		filter.setAttrValue((String)value);
        	}
        	MultiFilterOperator operattorType = filterCondition.getEqualityOprator();
        	filter.setOperatorValue(operattorType.getOperatorValue());
        	valueList.add(filter);
			
		}
        // The existing default value list is cleared and refilled in place rather than replaced,
        // so the filter keeps the same list object.
        existingList.clear();
        if (!valueList.isEmpty())
        {
	        for (FilterValue filterValue : valueList)
	        {
	        	existingList.add(filterValue);
			}
        }
        // The same filter object is written back to its cell so the table model registers the
        // change.
        this.parentTable.getModel().setValueAt(attributeFilterData, this.row, this.column);
    }

    // Rejects conditions that repeat the same value.
    private void validate(List<FilterCondition> filterConditions) throws PerfException
    {
        // Each value is compared with every later one using equals, so the values 'x', 'y', 'x'
        // fail at i = 0, j = 2. Only values are compared: the same value with different operators
        // is still rejected, and two blank values also count as duplicates.
        int filterConditionsSize = filterConditions.size();
        for(int i = 0; i < filterConditionsSize; ++i)
        {
            FilterCondition filterConditon = filterConditions.get(i);
            Object currentFilterValue = filterConditon.getValue();
            for(int j = i+1; j < filterConditionsSize; ++j)
            {
                Object otherFilterValue = filterConditions.get(j).getValue();
                if(currentFilterValue.equals(otherFilterValue))
                {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("CAN_NOT_ADD_SAME_FILTER_CONDITION"));
                }
            }
        }    
    }

    /**
     * Component names come from resource strings rather than literals.
     */
    private void setComponentsCodes()
    {

        this.filterButtonPanel.setName(PerfResourceMgr.getInstance()
            .getResString("PerfMultiFilterDailog_m_filterButtonPanel"));
        this.filterPanel.setName(PerfResourceMgr.getInstance().getResString(
            "PerfMultiFilterDailog_m_filterPanel"));
        this.setName(PerfResourceMgr.getInstance().getResString("PerfMultiFilterDailog"));
    }

    /**
     * Callers can read this after the dialog closes to learn whether the table cell was changed.
     */
    public boolean isEdited()
    {
        return isEdited;
    }

    public ACommonTemplateDailog getCommonDlg()
    {
        return commonDlg;
    }

}

/*
 * Swing panel that filters a template list by name, with a label, a name field and a query button.
 * A button click, pressing Enter in the field, or releasing Backspace once the field is empty each
 * copy the trimmed field text into one shared QueryTemplateDetails and pass it to the controller's
 * listBasedonQury. The constructor reads the controller's resource info, so the controller must be
 * non-null. removeAll detaches both listeners before clearing the children.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.monitortemplate.data.common.QueryTemplateDetails;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * 
 * Class Name: CommonTemplateFilterPanel. <br>
 * <p>
 * Description: Filter panel, contains a query button and a textfield, '<br>'
 * used to input the template name <br>
 * </p>
 */
public class CommonTemplateFilterPanel extends JPanel
{
    private JLabel lblTemplateName;
    
    private static final long serialVersionUID = -5729471092942845309L;
    
    /**
     * Textfield for the template name query
     */
    private JTextField monitorTemplateNameTextField;
    
    // query button
    private JButton butFilter;
    
    /**
     * One instance is reused for every query and mutated in place, so callers holding the object
     * from getQueryDetails see the latest condition.
     */
    private transient QueryTemplateDetails queryDetails;
    
    /**
     * Both listeners are kept in fields so removeAll can detach exactly the instances that were
     * registered.
     */
    private transient ActionListener actionListner;
    
    private transient KeyListener textFiledKeyListner;
    
    private transient CommonTemplateListController templateListController;
    
    /**
     * @param templateListController controller used to list the templates
     * 
     */
    public CommonTemplateFilterPanel(CommonTemplateListController templateListController)
    {
        super();
        this.templateListController = templateListController;
        initalize();
    }

    private void initalize()
    {
        
        butFilter = new JButton(PerfResourceMgr.getInstance().getResString("Template_queryButton"));
        
        queryDetails = new QueryTemplateDetails();
        // Starts with an empty condition, so getQueryDetails returns a non-null object with
        // condition "" before any query has run.
        queryDetails.setQueryCondition("");
        
        monitorTemplateNameTextField = PerfCommonUtil.getTemplateNameTextField();
        monitorTemplateNameTextField.setName(
        		"com.huawei.pms.templatemanagement.view.CommonTemplateFilterPanel.monitorTemplateNameTextField");
        
        // Set button properties
        
        butFilter.setName("com.huawei.pms.templatemanagement.view.CommonTemplateFilterPanel.butFilter");
        butFilter.setMnemonic('Q');
        butFilter.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE);
        butFilter.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE);
        butFilter.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE);
        butFilter.setEnabled(true);
        
        lblTemplateName = new JLabel(PerfResourceMgr.getInstance().getResString("TEMPLATE_NAME"));
        
        textFiledKeyListner = new KeyListener()
        {
            @Override
            public void keyTyped(KeyEvent e)
            {
            	// do nothing
            }
            
            // Runs on release, after the deletion has reached the text: with "a" in the field,
            // releasing Backspace leaves "" and queries with an empty condition. Releasing
            // Backspace on an already empty field queries again.
            @Override
            public void keyReleased(KeyEvent e)
            {
                // if the released key is back space and the field is now empty
                if (KeyEvent.VK_BACK_SPACE == e.getKeyCode()
                    && monitorTemplateNameTextField.getText().isEmpty())
                {
                    queryActionPerformed();
                }
            }
            
            // Enter is handled on press, so holding it down can fire a query on each auto-repeated
            // press.
            @Override
            public void keyPressed(KeyEvent e)
            {
                // if the press key is Enter
                if (KeyEvent.VK_ENTER == e.getKeyCode())
                {
                    queryActionPerformed();
                }
            }
        };
        monitorTemplateNameTextField.addKeyListener(textFiledKeyListner);
        
        actionListner = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                queryActionPerformed();
            }
        };
        
        butFilter.addActionListener(actionListner);
        
        // Set panel layout
        this.setLayout(new GridBagLayout());
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        // initialize template name label
        
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 3);
        this.add(lblTemplateName, gridBagConstraints);
        
        // initialize query button
        
        gridBagConstraints = new GridBagConstraints();
        // Column 12 sits just past the text field, which covers columns 1 to 11, so the button
        // lands at the right end of the row.
        gridBagConstraints.gridx = 12;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        this.add(butFilter, gridBagConstraints);
        
        // initialize template name input
        
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        // The field spans 11 grid columns, and weightx 4.0 is the only nonzero weight in the row,
        // so the field takes all extra horizontal space when the panel widens.
        gridBagConstraints.gridwidth = 11;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 4.0;
        gridBagConstraints.insets = new Insets(0, 0, 0, 3);
        this.add(monitorTemplateNameTextField, gridBagConstraints);
        
        // query is only possible when a resource type is selected
        ResourceTypeInfo res = templateListController.getResInfo();
		// The button is enabled only when the controller has a selected resource type, and this
		// overrides the earlier setEnabled(true).
		if (null != res)
        {
            butFilter.setEnabled(true);
        }
        else
        {
            butFilter.setEnabled(false);
        }
    }
    
    private void queryActionPerformed()
    {
        // Trimming drops surrounding spaces, so "  cpu " is sent as "cpu" and a field of only
        // spaces is sent as "".
        queryDetails.setQueryCondition(monitorTemplateNameTextField.getText().trim());
        templateListController.listBasedonQury(queryDetails);
    }
    
    
    @Override
    public void removeAll()
    {
        // The null checks cover a removeAll call made before initalize has created the components.
        if (null != butFilter)
        {
            butFilter.removeActionListener(actionListner);
        }
        if (null != monitorTemplateNameTextField)
        {
            monitorTemplateNameTextField.removeKeyListener(textFiledKeyListner);
        }
        // Listeners are removed before the children are cleared, so the detached field and button
        // no longer call back into the controller.
        super.removeAll();
    }
    
    /**
     * @return the queryDetails
     */
    public QueryTemplateDetails getQueryDetails()
    {
        return queryDetails;
    }
    
    /**
     * @param queryDetails
     *            the queryDetails to set
     */
    public void setQueryDetails(final QueryTemplateDetails queryDetails)
    {
        // Replaces the shared object, and later queries write into the new one; passing null makes
        // the next query throw a NullPointerException.
        this.queryDetails = queryDetails;
    }
}

/*
 * Offers two radio buttons in one ButtonGroup that switch the owning QueryDialog between resource
 * query and template query. Resource is selected at the start, matching the dialog's initial
 * resource panel. One shared listener maps each action command to queryTypeChanged(1) or
 * queryTypeChanged(2) and points the help key at the matching help topic. clearObjects detaches
 * that listener and also disposes the owning dialog.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

public class QueryTypeSelectionPanel extends JPanel
{
    
    private static final long serialVersionUID = -6346002644703942630L;
    
    private ButtonGroup radioButtonGroup;
    private JRadioButton radioResource;
    private JRadioButton radioTemplate;
    
    private QueryDialog queryDialog;
    private transient ActionListener actionListner;
    
    public QueryTypeSelectionPanel(QueryDialog queryDialog)
    {
        this.queryDialog=queryDialog;
        // The order matters: the buttons and the listener must exist before addListners attaches
        // them, or the radio buttons would not react.
        initPanel();
        intiListners();
        addListners();
    }
    /**
     * adds action listners to the buttons
     */
    private void addListners()
    {
        radioResource.addActionListener(actionListner);
        // These command strings must match the ones tested in the shared listener.
        radioResource.setActionCommand("RESOURCEQUERY");
        radioTemplate.addActionListener(actionListner);
        radioTemplate.setActionCommand("TEMPLATEQUERY");
    }
    /**
     * creates action listener
     */
    private void intiListners()
    {
        actionListner=new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent event)
            {
                
                // The two tests are independent and compare only the action command, not which
                // button fired.
                if ("RESOURCEQUERY".equals(event.getActionCommand()))
                {
                    queryDialog.queryTypeChanged(1);
                    enableHelp("Query_Dialog_Help");
                }
                if ("TEMPLATEQUERY".equals(event.getActionCommand()))
                {
                    queryDialog.queryTypeChanged(2);
                    enableHelp("DQ_TEMPLATE_DIALOG_HELP");
                }
            }
        };
        
    }
    /**
     * creates layout and adds the buttons for the panel
     */
    private void initPanel()
    {
        radioButtonGroup = new ButtonGroup();
        radioResource = new JRadioButton();
        radioResource.setSelected(true);
        radioResource.setName("com.huawei.pms.dq.view.query.QueryTypeSelectionPanel.radioResource");
        radioTemplate = new JRadioButton();
        radioTemplate.setName("com.huawei.pms.dq.view.query.QueryTypeSelectionPanel.radioTemplate");
        setLayout(new FlowLayout(FlowLayout.LEFT));
        
        add(radioResource);
        add(radioTemplate);
        
        radioResource.setText(PerfResourceMgr.getInstance().getResString("NEWDQ.RESOURCEQUERY"));
        radioTemplate.setText(PerfResourceMgr.getInstance().getResString("NEWDQ.TEMPLATEQUERY"));
        
        radioButtonGroup.add(radioResource);
        radioButtonGroup.add(radioTemplate);
        
    }
    
    public void clearObjects()
    {
        radioResource.removeActionListener(actionListner);
        radioTemplate.removeActionListener(actionListner);
        actionListner = null;
        // Disposes the owning dialog and drops the reference; the panel is unusable after this
        // call.
        queryDialog.dispose();
        queryDialog=null;
        removeAll();      
    }
    private void enableHelp(String helpId)
    {
        // Registers the help key on the owning dialog, so F1 help follows the currently chosen
        // query type.
        HelpManager.getInstance().enableHelpKey(queryDialog, PerfHelpFileResourceMgr.getInstance().getHelpResource(helpId));      
    }
}

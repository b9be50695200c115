/*
 * Panel that uses a grid-bag layout, starts at a 400 by 400 bound at the origin, and ignores every
 * remove(Component) call.
 */
package com.huawei.pms.common.resourcetree;

import java.awt.Component;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class GroupTreePanel extends JPanel
{

    private static final long serialVersionUID = 3070333103010028638L;

    /**
     * Constructor 
     */
    public GroupTreePanel() 
    {
        jbInit();
    }

    /** Ignores removal requests; components stay on the panel. */
    @Override
    public void remove(Component aComp) 
    {
    }

    private void jbInit() 
    {
        this.setLayout(new GridBagLayout());
        this.setBounds(0, 0, 400, 400);
    }
    
}

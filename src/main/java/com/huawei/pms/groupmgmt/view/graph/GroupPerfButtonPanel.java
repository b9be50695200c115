package com.huawei.pms.groupmgmt.view.graph;

import java.awt.FlowLayout;

import javax.swing.JPanel;

/**
 * Button row of the group performance dialog: the graph's Save As and OK buttons, right-aligned.
 */
public class GroupPerfButtonPanel extends JPanel
{
    private static final long serialVersionUID = -2380447740232390541L;

    private final transient IGroupGraphComponents graphComponents;

    public GroupPerfButtonPanel( IGroupGraphComponents aGraphComponents )
    {
        super();
        this.graphComponents = aGraphComponents;
    }

    /**
     * Call once after construction. It moves the graph's buttons into this panel.
     */
    public void init()
    {
        this.setLayout( new FlowLayout( FlowLayout.TRAILING ) );
        this.add( graphComponents.getSaveAsButton() );
        this.add( graphComponents.getOKButton() );
    }
}

/*
 * Header row for the group graph dialog. After construction, init places the graph's title label
 * on the left and, to its right, a labelled time bucket combo box, both taken from the supplied
 * IGroupGraphComponents.
 */
package com.huawei.pms.groupmgmt.view.graph;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class GroupPerfHeaderPanel extends JPanel
{
    private static final long serialVersionUID = 1002584522470674600L;

    private final transient IGroupGraphComponents graphComponents;

    /**
     * Shared by all instances and refreshed from the singleton on every init call, before any text
     * is looked up.
     */
    private static PerfResourceMgr resMgr = null;

    private static void setResMgr( PerfResourceMgr aResMgr )
    {
        GroupPerfHeaderPanel.resMgr = aResMgr;
    }

    public void init()
    {
        setResMgr( PerfResourceMgr.getInstance() );
        this.setLayout( new GridBagLayout() );

        // weightx 1.0 gives the title all spare width, which pushes the time bucket group to the
        // right edge.
        this.add( graphComponents.getTitleLabel(), new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        JPanel timeBucketPanel = new JPanel();
        timeBucketPanel.setLayout( new GridBagLayout() );
        // The label text comes from the resource key TIMES; the combo box beside it has weightx 0,
        // so it keeps its preferred width.
        JLabel timebucketLabel = new JLabel( resMgr.getResString( "TIMES" ) );
        timeBucketPanel.add( timebucketLabel, new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets( 2, 0, 0, 5 ), 0, 0 ) );
        timeBucketPanel.add( graphComponents.getTimesComboBox(), new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0,
                GridBagConstraints.FIRST_LINE_START, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );
        this.add( timeBucketPanel, new GridBagConstraints( 1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

    }

    public GroupPerfHeaderPanel( IGroupGraphComponents aGraphComponents )
    {
        super();
        this.graphComponents = aGraphComponents;
    }

}

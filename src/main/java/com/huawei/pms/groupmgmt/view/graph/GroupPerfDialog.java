/*
 * Modal internal dialog that shows one group performance graph for a query. The constructor sets
 * the title, the modality and a help key chosen by graph type. init must then be called to build a
 * GroupPerformanceGraph from the query and lay out its header, graph panel and button panel in
 * three rows. The OK button, the Escape key and closing the frame all dispose the dialog.
 */
package com.huawei.pms.groupmgmt.view.graph;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.group.model.performance.GraphType;
import com.huawei.pmsutility.group.model.performance.GroupQueryInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

public class GroupPerfDialog extends BaseInternalDialog
{
    private static final long serialVersionUID = -2656786688669528848L;

    /**
     * Initial size in pixels, applied by init and not by the constructor.
     */
    private static int DIALOG_HEIGHT = 550;

    private static int DIALOG_WIDTH = 780;

    private GroupQueryInfo queryInfo;

    private JPanel mainPanel;

    public GroupPerfDialog( String aTitle, GroupQueryInfo aQueryInfo )
    {
        super();
        this.setTitle( aTitle );
        this.queryInfo = aQueryInfo;
        this.setModal( true );
        initHelpMgr( aQueryInfo.getGraphType() );
        PMSFrameworkUtil.setParentWindow( this );
    }

    public void init() throws PerfException
    {
        mainPanel = new JPanel();
        this.setSize( DIALOG_WIDTH, DIALOG_HEIGHT );
        mainPanel.setLayout( new GridBagLayout() );
        // The components must be initialised from the query before the header and button panels
        // are built, because those panels read their widgets from the graph.
        GroupPerformanceGraph groupGraph = new GroupPerformanceGraph();
        groupGraph.setGraphTitle( title );
        groupGraph.initilizeComponents( queryInfo );
        GroupPerfHeaderPanel headerPanel = new GroupPerfHeaderPanel( groupGraph );

        headerPanel.init();
        // Row 0 stretches horizontally only; weighty 0 keeps its height fixed when the dialog is
        // resized.
        mainPanel.add( headerPanel, new GridBagConstraints( 0, 0, 1, 1, 1.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.HORIZONTAL, new Insets( 10, 10, 10, 10 ), 0, 0 ) );
        // Row 1 has weightx and weighty of 1.0, so the graph panel receives all extra space in
        // both directions.
        mainPanel.add( groupGraph.getGraphPanel(), new GridBagConstraints( 0, 1, 1, 1, 1.0, 1.0,
                GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets( 0, 10, 0, 10 ), 0, 0 ) );
        GroupPerfButtonPanel buttonPanel = new GroupPerfButtonPanel( groupGraph );
        buttonPanel.init();
        // Row 2 has no weight and is anchored EAST, so the buttons keep their preferred size on
        // the right.
        mainPanel.add( buttonPanel, new GridBagConstraints( 0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets( 5, 5, 5, 5 ), 0, 0 ) );
        this.add( mainPanel );
        mainPanel.setVisible( true );

        // One listener is shared by the OK button and the Escape binding, so both close the dialog
        // the same way.
        ActionListener escapeKeyListener = new ActionListener()
        {
            public void actionPerformed( ActionEvent e )
            {
                disposeDialog();
            }
        };

        groupGraph.getOKButton().addActionListener( escapeKeyListener );
        KeyStroke strokeEscape = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 );
        // WHEN_IN_FOCUSED_WINDOW makes Escape work whichever child component holds focus.
        this.getRootPane().registerKeyboardAction( escapeKeyListener, strokeEscape, JComponent.WHEN_IN_FOCUSED_WINDOW );

        this.addInternalFrameListener( new InternalFrameAdapter()
        {
            public void internalFrameClosing( InternalFrameEvent e )
            {
                disposeDialog();
            }
        } );

    }

    private void disposeDialog()
    {
        this.dispose();
    }

    /**
     * Maps the four aggregate graph types to help resource keys; for any other type the resource
     * stays null and no help key is enabled.
     */
    private void initHelpMgr( GraphType aGrpType )
    {
        String strHelpFileResource = null;

        switch( aGrpType )
        {
            case AVG_PERF_DATA:
                strHelpFileResource = PerfHelpFileResourceMgr.getInstance().getHelpResource( "HELP_GRP_AVG_DATA" );
                break;
            case SUM_PERF_DATA:
                strHelpFileResource = PerfHelpFileResourceMgr.getInstance().getHelpResource( "HELP_GRP_SUM_DATA" );
                break;
            case MAX_PERF_DATA:
                strHelpFileResource = PerfHelpFileResourceMgr.getInstance().getHelpResource( "HELP_GRP_MAX_DATA" );
                break;
            case MIN_PERF_DATA:
                strHelpFileResource = PerfHelpFileResourceMgr.getInstance().getHelpResource( "HELP_GRP_MIN_DATA" );
                break;
            default:
                break;
        }
        if( null != strHelpFileResource )
        {
            HelpManager.getInstance().enableHelpKey( getRootPane(), strHelpFileResource );
        }

    }
}

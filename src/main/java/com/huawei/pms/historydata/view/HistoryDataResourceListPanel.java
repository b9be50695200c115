/*
 * Shows history-data resources as a Swing tree and turns the selected leaf's DataQueryResourceInfo
 * into a data query session obtained from the HistoryQuerySession. The constructor builds the root
 * node, then the ResourceListModel on that root, then the tree and scroll pane, and selects the
 * first leaf before it registers its own listeners. When the selection changes, the previous
 * session's time range and result mode are copied to the new session and the previous session's
 * result is cleared. The registered IPMSEventHandler is then notified. Pressing Enter sends the
 * current selection again.
 */
package com.huawei.pms.historydata.view;

import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeCellRenderer;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.IPMSEventHandler;
import com.huawei.pmsutility.dq.event.PMSEvent;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

public class HistoryDataResourceListPanel extends JPanel implements TreeSelectionListener, KeyListener
{
    private static final long serialVersionUID = -6394872608240931686L;
    private JTree resourceTree;
    private JScrollPane scrollPaneResourceList;
    /**
     * Like every transient field here, this is null after deserialization, because readObject only
     * calls defaultReadObject.
     */
    private transient HistoryQuerySession session;
    private transient ResourceListModel model;
    private transient IPMSEventHandler eventHandler;
    private DefaultMutableTreeNode rootNode;
    /**
     * Session that was selected before the current change; valueChanged copies the time range and
     * result mode from it.
     */
    private transient IDataQuerySession oPrevSelectedNode;
    /**
     * Set as a side effect of each getSelectedSession call that resolves a resource leaf, so it
     * keeps the last resolved session even after the selection moves to a non-resource node.
     */
    private transient IDataQuerySession lastselectedSession;

    private void writeObject( ObjectOutputStream out ) throws IOException
    {
        out.defaultWriteObject();
    }

    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

    public HistoryDataResourceListPanel( HistoryQuerySession querySession  )
    {
        // Initialise the class members.
        session = querySession;
        // The order matters: the model is built on rootNode, and initListPanel builds the tree
        // from the model.
        initRootNode();
        model = new ResourceListModel( querySession, rootNode );
        initListPanel();

        setLayout( new GridBagLayout() );
        GridBagConstraints gridConstr = new GridBagConstraints();
        gridConstr.gridx = 0;
        gridConstr.gridy = 0;
        gridConstr.gridheight = 1;
        gridConstr.gridwidth = 1;
        gridConstr.fill = GridBagConstraints.BOTH;
        gridConstr.weightx = 0.5;
        gridConstr.weighty = 0.5;
        gridConstr.insets = new Insets( 0, 10, 0, 0 );
        add( scrollPaneResourceList, gridConstr);

        // Runs before the listeners are added, so this first selection triggers no valueChanged
        // and no event; oPrevSelectedNode is seeded directly instead.
        selectFirstLeafNode();
        oPrevSelectedNode = getSelectedSession();
        
        // Register listeners.
        resourceTree.addTreeSelectionListener( this);
        resourceTree.addKeyListener( this);
    }

    private void selectFirstLeafNode()
    {
        // If the root has no children, getFirstLeaf returns the root itself, so the root is
        // selected and getSelectedSession yields null because its user object is a string.
        TreePath path = new TreePath( rootNode.getFirstLeaf().getPath());
        resourceTree.expandPath( path);
        resourceTree.setSelectionPath( path);
        exapandAllTheNodes();
    }

    private void exapandAllTheNodes()
    {
        Enumeration<TreeNode> enu = rootNode.breadthFirstEnumeration();
        while( enu.hasMoreElements())
        {
            TreeNode eachChild = enu.nextElement();
            // For DefaultMutableTreeNode, isLeaf is true exactly when there are no children, so
            // both tests agree and only nodes with children get expanded.
            if( 0 < eachChild.getChildCount() && !eachChild.isLeaf() )
            {
                TreePath path = new TreePath( ( ( DefaultMutableTreeNode ) eachChild ).getPath() );
                resourceTree.expandPath( path);
            }
        }

    }

    private void initRootNode()
    {
        // Create a default root node
        rootNode = new DefaultMutableTreeNode( PerfResourceMgr.getInstance().getResString( "NEWDQ.HISTORYDATA" ) );

    }

    private void initListPanel()
    {
        resourceTree = new JTree( model);
        scrollPaneResourceList = new JScrollPane();
        scrollPaneResourceList.setViewportView( resourceTree);
        resourceTree.setCellRenderer( new PerfResourceTypeTreeCellRenderer());
        // With single selection, getSelectionPath gives the only selected node.
        resourceTree.getSelectionModel().setSelectionMode( TreeSelectionModel.SINGLE_TREE_SELECTION );

        resourceTree.setName( "com.huawei.pms.historydata.view.HistoryDataResourceListPanel.resourceTree" ); //$NON-NLS-1$
        scrollPaneResourceList.setName( "com.huawei.pms.historydata.view.HistoryDataResourceListPanel.scrollPaneResourceList" ); //$NON-NLS-1$
    }

    public final IDataQuerySession getSelectedSession()
    {
        // resourceTree is null after clearObjects, and the selection path is null when nothing is
        // selected.
        if( null == resourceTree || null == resourceTree.getSelectionPath() )
        {
            return null;
        }
        final TreePath path = resourceTree.getSelectionPath(); // Path info for
                                                               // the selected
                                                               // node..
        final DefaultMutableTreeNode selectedNode = ( DefaultMutableTreeNode ) path.getLastPathComponent();
        final Object node = selectedNode.getUserObject();
        // The root and any grouping nodes carry other user objects and yield null.
        if( node instanceof DataQueryResourceInfo )
        {
            IDataQuerySession selectedSession = session.getDataQuerySession( (DataQueryResourceInfo)node );
            setLastSelectedSession( selectedSession );
            return selectedSession;
        }
        else
        {
            return null;
        }
    }

    /**
     * @return the lastSelectedSession
     */
    public IDataQuerySession getLastSelectedSession()
    {
        return lastselectedSession;
    }

    /**
     * @param lastselectedSession the lastselectedSession to set
     */
    public void setLastSelectedSession( IDataQuerySession lastselectedSession )
    {
        this.lastselectedSession = lastselectedSession;
    }

    @Override
    public void keyTyped( KeyEvent e )
    {
    }

    @Override
    public void keyPressed( KeyEvent e )
    {
    }

    @Override
    public void keyReleased( KeyEvent e )
    {
        // Reacts only when Enter is released. The event is built with the same arguments as in
        // valueChanged, but here it is sent even when no resource leaf is selected and dqSession
        // is null.
        if( e.getKeyCode() == KeyEvent.VK_ENTER )
        {
            if( null == eventHandler )
            {
                return;
            }
            IDataQuerySession dqSession = getSelectedSession();
            final PMSEvent oEvent = new PMSEvent( 0, 15, dqSession);
            eventHandler.notifyEvent( oEvent );
        }
    }

    public HistoryQuerySession getSession()
    {
        return session;
    }

    /**
     * Selects the resource of the given session in the resource list.
     */
    public void selectResourceInLeftPanel( final IDataQuerySession listofRes )
    {
        if( null == resourceTree || null == rootNode )
        {
            return;
        }
        @SuppressWarnings( "unchecked" )
        Enumeration< DefaultMutableTreeNode > path = ( Enumeration< DefaultMutableTreeNode > ) (Enumeration) rootNode.breadthFirstEnumeration();
        DefaultMutableTreeNode node;
        while( path.hasMoreElements() )
        {
            node = path.nextElement();
            if( node.isLeaf() && ( node.getUserObject() instanceof DataQueryResourceInfo ) )
            {
                // listofRes must not be null. The first resource leaf whose user object equals its
                // resource info is selected, and the search then stops.
                DataQueryResourceInfo ress = listofRes.getResourceInfo();
                if( ress.equals(  node.getUserObject() ) )
                {
                    TreePath selpath = new TreePath( node.getPath() );
                    resourceTree.expandPath( selpath );
                    // When this changes the selection, valueChanged runs and notifies the handler.
                    resourceTree.setSelectionPath( selpath );
                    return;
                }
            }
        }
    }

    /**
     * A null handler suppresses events from both keyReleased and valueChanged.
     */
    public void setListner( final IPMSEventHandler eventHandler )
    {
        this.eventHandler = eventHandler;
    }

    @Override
    public void valueChanged( TreeSelectionEvent event )
    {
        IDataQuerySession dqSession = getSelectedSession();
        if( null != dqSession && null != oPrevSelectedNode )
        {
            // The user's time range carries over between resources. For example, if the previous
            // session had range R, the new session's selected time range becomes R. The previous
            // result is then nulled, so only the current session holds query results.
            dqSession.getDqTemplateInfo().setSelectedTimeRange( oPrevSelectedNode.getDqTemplateInfo().getTimeRange() );
            dqSession.setResultMode( oPrevSelectedNode.getResultMode() );
            oPrevSelectedNode.setQueryResult( null );
        }
        if( null != eventHandler && null != dqSession )
        {
            final PMSEvent oEvent = new PMSEvent( 0, 15, dqSession );
            eventHandler.notifyEvent( oEvent );
        }
        // Updated even to null, so after a non-resource node is selected, the next resource
        // selection copies nothing.
        oPrevSelectedNode = dqSession;
    }

    public void clearObjects()
    {
        scrollPaneResourceList = null;
        if( null != resourceTree )
        {
            // Swaps in an empty model so the tree drops its references to the old nodes before the
            // field is cleared.
            resourceTree.setModel( new DefaultTreeModel( new DefaultMutableTreeNode() ) );
            resourceTree = null;
        }
        oPrevSelectedNode = null;
        model = null;
        rootNode = null;
    }

    public void setFocusAtSelectedResource()
    {
        resourceTree.requestFocusInWindow();
    }
}

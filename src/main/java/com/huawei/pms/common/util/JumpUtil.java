/*
 * Searches a resource-type tree up to three levels deep for the node whose type id equals a
 * requested id. It marks that node and each ancestor as selected with display property 7. It also
 * finds the index of the resource-type view panel, retrying once after a reset. One lazily created
 * instance carries the requested id from checkNodeinTree to its helper.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

public class JumpUtil
{
    /**
     * Shared instance, created on the first getInstance call and reused afterwards.
     */
    private static JumpUtil m_jumpUtil                         = null;
    /**
     * Holds the type id being searched. checkNodeinTree sets it and setSelectionIfNodeFound reads
     * it, so the helper only makes sense during a search.
     */
    private int             m_iResTypeId;

    private JumpUtil()
    {

    }

    public static JumpUtil getInstance()
    {

        if ( null == m_jumpUtil )
        {
            m_jumpUtil = new JumpUtil();
        }
        return m_jumpUtil;

    }

    public void checkNodeinTree( final int iResTypeID,
            final ArrayList< PerfResourceMainTypeAndSubTypes > lPerfResourceMainTypeAndSubTypes )
    {
        int i = 0;
        m_iResTypeId = iResTypeID;

        // Only the first match in search order is marked. Each break leaves only its own loop, and
        // this flag, tested in the outer loop conditions, ends the rest.
        boolean m_found = false;

        for ( i = 0; ( i < lPerfResourceMainTypeAndSubTypes.size() && !m_found ); i++ )
        {
            DebugTracer.trace(1, "devuser", "1 level node=",
                                       lPerfResourceMainTypeAndSubTypes.get( i ).getMainType().getTreeNodeName()
                                               .toString()
                                               + "="
                                               + lPerfResourceMainTypeAndSubTypes.get( i ).getMainType().getNodeTypeId() );
            // A top-level match is marked on its own, since it has no parent, and its subtypes are
            // never searched.
            if ( lPerfResourceMainTypeAndSubTypes.get( i ).getMainType().getNodeTypeId() == m_iResTypeId )
            {

                lPerfResourceMainTypeAndSubTypes.get( i ).getMainType().setSelected(true);
                lPerfResourceMainTypeAndSubTypes.get( i ).getMainType().setDisPlayProperty( 7 );

                m_found = true;
                break;
            }

            List< PerfResourceMainTypeAndSubTypes > l_subTypes = lPerfResourceMainTypeAndSubTypes.get( i )
                    .getSubTypes();
            int j = 0;
            for ( j = 0; ( j < l_subTypes.size() && !m_found ); j++ )
            {
                DebugTracer.trace(1, "devuser", "2 level node=",
                                           l_subTypes.get( j ).getMainType().getTreeNodeName().toString() + "="
                                                   + l_subTypes.get( j ).getMainType().getNodeTypeId() );

                if ( l_subTypes.get( j ).getMainType().getNodeTypeId() == m_iResTypeId )
                {

                    // The helper re-tests the id just matched, so it marks both this second-level
                    // node and its top-level parent.
                    setSelectionIfNodeFound( lPerfResourceMainTypeAndSubTypes.get( i ).getMainType(),
                            l_subTypes.get( j ).getMainType() );

                    m_found = true;
                    break;

                }

                // Third level: a match marks all three nodes. The top level is marked directly,
                // and the middle node and the leaf through the helper.
                for ( int k = 0; k < l_subTypes.get( j ).getSubTypes().size(); k++ )
                {
                    if ( l_subTypes.get( j ).getSubTypes().get( k ).getMainType()
                            .getNodeTypeId() == m_iResTypeId )
                    {
                        lPerfResourceMainTypeAndSubTypes.get( i ).getMainType().setSelected( true );
                        lPerfResourceMainTypeAndSubTypes.get( i ).getMainType().setDisPlayProperty( 7 );

                        setSelectionIfNodeFound( l_subTypes.get( j ).getMainType(),
                                l_subTypes.get( j ).getSubTypes().get( k )
                                        .getMainType() );

                        m_found = true;
                        break;
                    }

                }
            }

        }

    }

    /**
     * Marks both nodes only when the child's id equals the searched id. Neither caller uses the
     * boolean result.
     */
    private boolean setSelectionIfNodeFound( final PerfResourceTypeTreeNode aParentNode,
            final PerfResourceTypeTreeNode aChildNode )
    {

        if ( aChildNode.getNodeTypeId() == m_iResTypeId )
        {
        	 aChildNode.setSelected( true );
             aChildNode.setDisPlayProperty( 7 );
             aParentNode.setSelected( true );
             aParentNode.setDisPlayProperty( 7 );
             return true;
        }
       
        return false;
    }

    /**
     * Returns -1 in two cases: the index is still -1 after the retry, or a lookup throws
     * PerfException, which is logged and not rethrown.
     */
    public int getResourceTypeViewIndex()
    {
        int resTypeIndex = -1;
        try
        {

            resTypeIndex = ResourceTypeViewFactory.getInstance().getModuleSpecificInstance(-1).getIndexOfResTypePanel();
            if ( resTypeIndex == -1 )
            {
                DebugTracer.trace(1, "previously resTypeIndex:" + resTypeIndex, "",
                                           "so, again checking the view in Monitoring Management." );
                // Resets what the factory holds for module -1, then asks once more. A second -1 is
                // returned as it is.
                ResourceTypeViewFactory.getInstance().setNULLbyModuleID(-1);
                resTypeIndex = ResourceTypeViewFactory.getInstance().getModuleSpecificInstance(-1).getIndexOfResTypePanel();
                DebugTracer.trace( "new resTypeIndex:" + resTypeIndex );
            }

        }
        catch ( PerfException exp )
        {
            DebugTracer.trace( "Exception Occured on getting the resource type view index" );
            DebugTracer.trace( exp );

        }
        return resTypeIndex;
    }

}

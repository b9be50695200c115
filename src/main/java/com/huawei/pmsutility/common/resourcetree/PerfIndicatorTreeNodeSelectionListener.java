package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pmsutility.common.view.IndicatorTree;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionListener;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

public class PerfIndicatorTreeNodeSelectionListener extends MouseAdapter
{

    
    private IndicatorTree tree ;
    private int resTypeId ;
    
    /**
     * Notifies every non-null registered listener on release. A release over a disabled node sends
     * nothing, while a release over no row still notifies with a null node.
     */
    public void mouseReleased(MouseEvent e)
    {
        PerfCheckNode oNode = null ;
        int x = e.getX();
        int y = e.getY();
        int row = tree.getRowForLocation(x, y);
        
        // retry a little further right when the click hits no row (e.g. on the check box)
        if(0 > row)
        {
            x += 25;
            row = tree.getRowForLocation(x, y);
        }
        // getPathForRow gives null for a negative row, so oNode stays null when both tries miss.
        TreePath path = tree.getPathForRow(row);
            
        if(null != path)
        {
            oNode = (PerfCheckNode) path.getLastPathComponent();
            if(!oNode.isEnabled())
            {
                return;
            }
        }

        if(tree.getListener() != null)
        {
            for(PerfIndicatorSelectionListener iterable_element : tree.getListener())
            {
                if(iterable_element != null)
                {
                    // Each listener gets its own event, with type 0 and the resource type id fixed
                    // at construction.
                    iterable_element.notifyEvent(new PerfIndicatorSelectionEvent(0,oNode,resTypeId));
                }
            }
        }

    }

    /**
     * Creates the listener for the given indicator tree and resource type id.
     * @param chkBoxTree
     * @param resourceTypeId
     */
    public PerfIndicatorTreeNodeSelectionListener(IndicatorTree chkBoxTree,int resourceTypeId)
    {
        super();
        this.tree = chkBoxTree ;
        this.resTypeId = resourceTypeId;
    }

   
    
} //PerfIndicatorTreeNodeSelectionListener - Class ends here.

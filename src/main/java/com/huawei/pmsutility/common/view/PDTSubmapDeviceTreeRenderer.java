/*
 * Renders topology tree cells through one reused label with an icon, text and tooltip. The
 * constructor looks up the resource module once. Device nodes take the NE type icon from that
 * module when it is present, and otherwise a GIF image named through PerfResourceMgr. Submap nodes
 * always get the submap image, and any other node gets text with no icon. Colours follow the
 * look-and-feel selection or text colours on each call.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.pmsutility.common.resourcetree.PerfTopoTreeNode;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.swimap.external.resource.client.basicType.NEType;
import com.swimap.external.resource.client.basicType.ResourceClientInterface;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer that shows device and submap icons for topology tree nodes.
 */
public class PDTSubmapDeviceTreeRenderer extends DefaultTreeCellRenderer
{
    private static final long serialVersionUID = 1L;

    /**
     * The same label is returned for every cell, so each branch must set the icon, text and
     * tooltip, or values from the previously rendered cell would show.
     */
    private JLabel m_nodeLabel;
    
    private final transient PerfResourceMgr resMgr = PerfResourceMgr.getInstance();
    
    private ResourceClientInterface resClientInterface;

    public PDTSubmapDeviceTreeRenderer()
    {
        super();
        m_nodeLabel = new JLabel("");
        try
        {
            // If the lookup fails, the exception is traced and resClientInterface stays null,
            // which makes device nodes use the bundled images.
            resClientInterface = (ResourceClientInterface)Main.instance().getModuleManager().getLocalReference(
                    "resource");
        }
        catch (ModuleManagementException ex)
        {
            DebugTracer.trace(1, this.getClass().getName(), "PDTSubmapDeviceTreeRenderer()", new StringBuffer(
                    "module does not exist, moduleName=").append("com.swimap.adapter.message.sm").toString());
            DebugTracer.trace(ex);
        }
    }

    @Override
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf,
            int row, boolean hasFocus)
    {
        if (sel)
        {
            // The label is made opaque in both states so that its background colour is painted.
            m_nodeLabel.setOpaque(true);
            m_nodeLabel.setBackground(UIManager.getColor("Tree.selectionBackground"));
            m_nodeLabel.setForeground(UIManager.getColor("Tree.selectionForeground"));
        }
        else
        {
            m_nodeLabel.setOpaque(true);
            m_nodeLabel.setBackground(UIManager.getColor("Tree.textBackground"));
            m_nodeLabel.setForeground(UIManager.getColor("Tree.textForeground"));
        }

        if (value instanceof PerfTopoTreeNode)
        {
            PerfTopoTreeNode topoNode = (PerfTopoTreeNode)value;
            if (!topoNode.isSubmaptype())
            {
                // A non-submap node must carry a DeviceInfo user object, or the cast throws
                // ClassCastException.
                DeviceInfo nodeValue = (DeviceInfo)topoNode.getUserObject();
                String deviceTypeID = String.valueOf(nodeValue.getDeviceTypeID());
                String strImageIconname = resMgr.getImageName(deviceTypeID);

                if (null != resClientInterface)
                {
                    // The NE type comes from device type plus version. When getNEType returns null
                    // the icon is cleared, so no icon from a previously rendered cell is shown.
                    int neTypeCode = resClientInterface.getNeTypeByDevTypeAndDevVersionID(nodeValue.getDeviceTypeID(),
                            nodeValue.getDevTypeVerID());
                    NEType neType = resClientInterface.getNEType(neTypeCode);
                    if (null != neType)
                        m_nodeLabel.setIcon(neType.getTreeIcon());
                    else
                        m_nodeLabel.setIcon(null);
                }
                else
                {
                    // no resource module: fall back to the bundled images
                    if (deviceTypeID.equals(strImageIconname))
                    {
                        // When PerfResourceMgr returns the type id itself as the image name, for
                        // example "12" for type 12, a fixed default image is used; otherwise the
                        // name maps to pms/NEImage/<name>.gif.
                        m_nodeLabel.setIcon(ResourceMng.getInstance().getIconDirect("pms/NEImage/osn2500reg.gif"));
                    }
                    else
                    {
                        m_nodeLabel.setIcon(ResourceMng.getInstance().getIconDirect(
                            "pms/NEImage/" + strImageIconname + ".gif"));
                    }
                }
            }
            else
            {
                String strImageIconname = "submap_1";
                m_nodeLabel.setIcon(ResourceMng.getInstance().getIconDirect(
                    "pms/NEImage/" + strImageIconname + ".gif"));

            }
            // The node's toString supplies both the text and the tooltip.
            m_nodeLabel.setText(topoNode.toString());
            m_nodeLabel.setToolTipText(topoNode.toString());
        }
        else
        {
            // Any value that is not a PerfTopoTreeNode is cast to DefaultMutableTreeNode, and its
            // icon is cleared so no device icon carries over.
            DefaultMutableTreeNode node = (DefaultMutableTreeNode)value;
            m_nodeLabel.setIcon(null);
            m_nodeLabel.setText(node.toString());
            m_nodeLabel.setToolTipText(node.toString());
        }

        return m_nodeLabel;
    }
}

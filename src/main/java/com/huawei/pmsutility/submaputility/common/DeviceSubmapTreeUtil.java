/*
 * Static helpers that search a Swing tree breadth-first for nodes whose user object is a
 * SubmapInfo or an StNEInfo. Submaps are matched by id through a locale Collator, and the
 * PerfCheckNode variant falls back to a case-insensitive containment match. Device lookup first
 * picks submaps whose name contains a given text, then searches each one's subtree for a device
 * whose name contains another text. No state is kept between calls.
 */
package com.huawei.pmsutility.submaputility.common;

import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.text.Collator;
import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class DeviceSubmapTreeUtil {

    /**
     * Returns the first node, in breadth-first order starting at oRootNode itself, whose
     * SubmapInfo id the default Collator rates equal to strSubmapId. Returns null when the id is
     * null or nothing matches; the result is traced either way.
     */
    public static DefaultMutableTreeNode findSubmapNode(DefaultMutableTreeNode oRootNode, String strSubmapId) {
        DefaultMutableTreeNode node = null;

        if (null != strSubmapId) {
            Collator oCollator = Collator.getInstance();

            Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
            DefaultMutableTreeNode oNode = null;
            while (oNodeList.hasMoreElements()) {
                oNode = (DefaultMutableTreeNode) oNodeList.nextElement();
                if (oNode.getUserObject() instanceof SubmapInfo) {
                    String strRootSubMap = ((SubmapInfo) oNode.getUserObject()).getSubMapIdentifier();
                    if (0 == oCollator.compare(strSubmapId, strRootSubMap)) {
                        node = oNode;
                        break;
                    }
                }
            }
        }

        DebugTracer.trace(1, "com.huawei.pmsutility.submaputility.common.DeviceSubmapTreeUtil",
                "findSubmapNode", String.format("oRootNode: %s strSubmapId: %s returning node: %s", oRootNode,
                        strSubmapId, node != null ? node : "null"));

        return node;
    }

    /**
     * An exact match is returned at once; otherwise the first submap met whose id contains
     * strSubmapId, ignoring case, is returned. Example: searching "S1" over ids "S10" then "S1"
     * stores "S10" as partial, then returns the "S1" node on its exact hit.
     */
    public static PerfCheckNode findSubmapNode(PerfCheckNode oRootNode, String strSubmapId) {
        if (null == strSubmapId) {
            return null;
        }

        Collator oCollator = Collator.getInstance();

        Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
        PerfCheckNode oNode = null;
        PerfCheckNode oPartialNode = null;
        while (oNodeList.hasMoreElements()) {
            oNode = (PerfCheckNode) oNodeList.nextElement();
            if (oNode.getUserObject() instanceof SubmapInfo) {
                String strRootSubMap = ((SubmapInfo) oNode.getUserObject()).getSubMapIdentifier();
                if (0 == oCollator.compare(strSubmapId, strRootSubMap)) {
                    return oNode;
                }
                // Otherwise accept a submap whose id contains the given
                // submap id, ignoring case
                else if (null == oPartialNode && strSubmapId.length() < strRootSubMap.length()) {
                    int iIndex = strRootSubMap.toLowerCase(ResourceMng.getInstance().getLocale()).lastIndexOf(
                            strSubmapId.toLowerCase(ResourceMng.getInstance().getLocale()));
                    if (-1 != iIndex) {
                        oPartialNode = oNode;
                    }
                }
            }
        }
        return oPartialNode;
    }

    /**
     * With a null strDeviceName, the first submap whose name contains strSubmapName
     * (case-sensitive) is returned. Otherwise each such submap is searched in turn, and a submap
     * without the device does not stop the walk.
     */
    public static DefaultMutableTreeNode getDeviceNodeInSubmap(DefaultMutableTreeNode oRootNode, String strSubmapName,
            String strDeviceName) {
        if (null == strSubmapName) {
            return null;
        }
        Enumeration<?> oNodeList = oRootNode.breadthFirstEnumeration();
        DefaultMutableTreeNode oSubmapNode = null;
        DefaultMutableTreeNode oDeviceNode = null;
        while (oNodeList.hasMoreElements()) {
            oSubmapNode = (DefaultMutableTreeNode) oNodeList.nextElement();
            if (oSubmapNode.getUserObject() instanceof SubmapInfo) {
                if (-1 != ((SubmapInfo) oSubmapNode.getUserObject()).getSubMapName().indexOf(strSubmapName)) {
                    if (null == strDeviceName) {
                        return oSubmapNode;
                    }
                    // The subtree search also covers nested submaps, so a device under a child
                    // submap can be reached through its parent.
                    oDeviceNode = findDeviceNodeInSubmap(oSubmapNode, strDeviceName);
                    if (null != oDeviceNode) {
                        return oDeviceNode;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first StNEInfo node, breadth-first within oTreeNode, whose name contains
     * strDeviceName; an empty strDeviceName matches the first device node, since indexOf("") is 0.
     */
    public static DefaultMutableTreeNode findDeviceNodeInSubmap(DefaultMutableTreeNode oTreeNode, String strDeviceName) {
        if (null == strDeviceName) {
            return null;
        }
        Enumeration<?> oNodeList = oTreeNode.breadthFirstEnumeration();
        DefaultMutableTreeNode oNode = null;
        while (oNodeList.hasMoreElements()) {
            oNode = (DefaultMutableTreeNode) oNodeList.nextElement();
            if (oNode.getUserObject() instanceof StNEInfo) {
                if (-1 != ((StNEInfo) oNode.getUserObject()).getNeName().indexOf(strDeviceName)) {
                    return oNode;
                }
            }
        }
        return null;
    }
}

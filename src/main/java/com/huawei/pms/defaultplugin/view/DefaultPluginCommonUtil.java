/*
 * Provides static helpers for the performance plugin's Swing views. It sizes JTable columns from
 * their header text and spreads the leftover width, groups resources by NE id, and flattens a
 * resource's extended attributes into a name/value map. It also builds a pruned copy of the
 * physical topology tree and translates monitor-status codes into display strings.
 * getSupportNeTreeMap drives the tree work: it gets the topology model through getTopoInterface
 * and getTreeModelFromTopo, and creates a root with getTreeRootNode. It then lets transTreeModel
 * recurse through the tree, using transformElement, transformNode, transformSubmap and
 * getTreeNodeUnderOpticalNe. The class keeps only constants, so calls share no state.
 */
package com.huawei.pms.defaultplugin.view;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StNEInfo;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.pmsutility.submaputility.datamodel.TopoNeInfo;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.swimap.external.topo.adapter.message.EmfTopoInterface;
import com.swimap.external.topo.data.EmfTopoNodeInfo;
import com.swimap.external.topo.data.EmfTopoSubmapInfo;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.util.DebugTracer;

import java.awt.FontMetrics;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

import org.eclipse.collections.impl.map.mutable.primitive.IntObjectHashMap;

/**
 * CommonUtil class.
 * 
 */
public final class DefaultPluginCommonUtil
{
    /**
     * Key under which getSupportNeTreeMap stores the root GeneralObjectTreeNodeStruct of the
     * filtered tree.
     */
    public static final String SUPPORT_NE_TREE = "SUPPORT_NE_TREE";

    /**
     * Key under which getSupportNeTreeMap stores the List<TopoNeInfo> of NEs whose device type is
     * supported.
     */
    public static final String SUPPORT_NE_LIST = "SUPPORT_NE_LIST";

    /** The width of the table selected */
    private static final int DEFAULT_SELECTED_TABLE_WIDTH = 962;

    /** The length of the added header */
    private static final int DEFAULT_SELECTED_HEADER_COLUMN_MARGIN = 26;

    /** The width of the table */
    private static final int DEFAULT_TABLE_WIDTH = 723;

    /** The length of the added header columns */
    private static final int DEFAULT_HEADER_COLUMN_MARGIN = 45;

    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private DefaultPluginCommonUtil()
    {
    }

    /**
     * Set the width of the selected column table.
     * 
     * @param aTable
     *            the table whose colum width need to be changed
     * @param aVerScrollBar
     *            the scrollpane which contains the table
     */
    public static void fitSelectedColumnWidth(final JTable aTable, final JScrollPane aVerScrollBar)
    {
        final TableColumnModel oColumnModel = aTable.getColumnModel();
        // A scroll pane that has not been laid out yet reports width 0, so the fixed 962 fallback
        // is used instead.
        int iTableWidth = aVerScrollBar.getWidth();
        if (0 == iTableWidth)
        {
            iTableWidth = DEFAULT_SELECTED_TABLE_WIDTH;
        }

        int iColLen = 0;
        int iHeaderWidth = 0;
        int iTotalLen = 0;
        // Header text is measured with the look-and-feel Label.font, not with the table header's
        // own font.
        final FontMetrics oFontMetrics = aTable.getFontMetrics(UIManager.getFont("Label.font"));
        final int iBarWidth = aVerScrollBar.getVerticalScrollBar().getWidth();
        final int iColumnCount = oColumnModel.getColumnCount();

        // With a single column no header measuring is done: the column takes the whole view width,
        // less the vertical scroll bar when that bar has a width.
        if (1 == iColumnCount)
        {
            final TableColumn oColumn = oColumnModel.getColumn(0);
            if (0 != iBarWidth)
            {
                oColumn.setPreferredWidth(iTableWidth - iBarWidth);
            }
            else
            {
                oColumn.setPreferredWidth(iTableWidth);
            }
            return;
        }

        // First pass: each column's preferred width becomes its header text width plus 26 px, e.g.
        // a 60 px header gives 86 px.
        final Enumeration<TableColumn> e = oColumnModel.getColumns();
        // Sum of width of each column header
        while (e.hasMoreElements())
        {
            final TableColumn oColumn = e.nextElement();
            iColLen = oFontMetrics.stringWidth(oColumn.getHeaderValue().toString());
            iHeaderWidth = iColLen + DEFAULT_SELECTED_HEADER_COLUMN_MARGIN;
            iTotalLen += iHeaderWidth;
            oColumn.setPreferredWidth(iHeaderWidth);
        }

        // average the remaining width to each column
        if (iTableWidth > iTotalLen)
        {
            final int iLeftWidth = iTableWidth - iTotalLen;
            // Integer division drops the remainder, e.g. view 962 and headers totalling 300 over 3
            // columns give 662 spare, 220 each, and 2 px left unused.
            final int iIncrease = iLeftWidth / iColumnCount;
            final Enumeration<TableColumn> e1 = oColumnModel.getColumns();
            while (e1.hasMoreElements())
            {
                final TableColumn column = e1.nextElement();
                final int currentWidth = column.getPreferredWidth();
                column.setPreferredWidth(currentWidth + iIncrease);
            }
        }
    }

    /**
     * Groups resources into lists keyed by getNeID(). A null or empty input yields an empty map,
     * never null. Within one NE, a resource equal to one already listed is dropped, so the first
     * occurrence keeps its order. Each contains check scans the list, so the cost grows with the
     * square of the resources per NE.
     */
    public static IntObjectHashMap<List<StResource>> getResourceToDeviceMapping(List<StResource> resList)
    {
        IntObjectHashMap<List<StResource>> deviceToResourceMapping = new IntObjectHashMap<List<StResource>>(0);

        List<StResource> resourceList = null;
        if (resList != null && !resList.isEmpty())
        {
            for (StResource resource : resList)
            {
                // The first resource seen for an NE id creates and registers that id's list; later
                // ones reuse it.
                resourceList = deviceToResourceMapping.get(resource.getNeID());
                if (resourceList == null)
                {
                    resourceList = new ArrayList<StResource>(0);
                    deviceToResourceMapping.put(resource.getNeID(), resourceList);
                }

                if (!resourceList.contains(resource))
                {
                    resourceList.add(resource);
                }
            }
        }

        return deviceToResourceMapping;
    }

    /**
     * Set the width of each column table.
     * 
     * @param aTable
     *            the table whose colum width need to be changed
     * @param verScrollBar
     *            the scrollpane which contains the table
     */
    public static void fitColumnWidth(JTable aTable, JScrollPane verScrollBar)
    {
        // Same two-pass algorithm as fitSelectedColumnWidth but with a 723 px fallback and a 45 px
        // header margin. Example: four headers of 50, 70, 80 and 100 px become 95, 115, 125 and
        // 145 (total 480). In a 723 px view the 243 px spare adds 60 to each column, leaving 3 px
        // unused.
        final TableColumnModel columnModel = aTable.getColumnModel();
        int tableWidth = verScrollBar.getWidth();
        if (0 == tableWidth)
        {
            tableWidth = DEFAULT_TABLE_WIDTH;
        }

        final int iBarWidth = verScrollBar.getVerticalScrollBar().getWidth();
        final int columnCount = columnModel.getColumnCount();
        if (columnCount == 1)
        {
            final TableColumn column = columnModel.getColumn(0);
            if (0 != iBarWidth)
            {
                column.setPreferredWidth(tableWidth - iBarWidth);
            }
            else
            {
                column.setPreferredWidth(tableWidth);
            }
            return;
        }

        int colLen = 0;
        int headerWidth = 0;
        final FontMetrics fontMetrics = aTable.getFontMetrics(UIManager.getFont("Label.font"));

        int totalLen = 0;
        final Enumeration<TableColumn> e = columnModel.getColumns();
        // Sum of width of each column header
        while (e.hasMoreElements())
        {
            final TableColumn column = e.nextElement();
            colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
            headerWidth = colLen + DEFAULT_HEADER_COLUMN_MARGIN;
            totalLen += headerWidth;
            column.setPreferredWidth(headerWidth);
        }

        // average the remaining width to each column
        if (tableWidth > totalLen)
        {
            final int leftWidth = tableWidth - totalLen;
            final int increase = leftWidth / columnCount;
            final Enumeration<TableColumn> e1 = columnModel.getColumns();
            while (e1.hasMoreElements())
            {
                final TableColumn column = e1.nextElement();
                final int currentWidth = column.getPreferredWidth();
                column.setPreferredWidth(currentWidth + increase);
            }
        }
    }

    /**
     * Get map of extented attributes which contains name and value.
     * 
     * @param aRes
     *            StResource
     * @return Map which contains keys(if it is extended attribute, the key is name)
     */
    public static Map<String, String> getColumnValueByStRes(final StResource aRes)
    {
        // Returns null when the resource has no attribute list at all, but an empty map when the
        // list exists and is empty. Callers must tell the two apart.
        final List<StExtAttrParam> oNameValueList = aRes.getExtAttrParamList();
        Map<String, String> oNameValueMap = new HashMap<String, String>();
        if (null != oNameValueList)
        {
            final int size = oNameValueList.size();
            StExtAttrParam oAsnNameValue = null;
            String strName = "";
            String strValue = "";
            for (int i = 0; i < size; i++)
            {
                oAsnNameValue = oNameValueList.get(i);
                strName = oAsnNameValue.getAttrKey();
                strValue = oAsnNameValue.getAttrValue();
                // A null or empty value is shown as "--". A key that repeats keeps the value of
                // its last occurrence.
                strValue = ((null != strValue) && (0 != strValue.length())) ? strValue : "--"; //$NON-NLS-1$ //$NON-NLS-2$
                oNameValueMap.put(strName, strValue);
            }
            return oNameValueMap;
        }
        return null;
    }

    /**
     * get tree model from topo.
     * 
     * @param resTypeInfo
     *            ResourceTypeInfo
     * 
     * @return Map Contains submap tree and supported NE list. KEY = {@value #SUPPORT_NE_TREE} --> Support Ne tree
     *         KEY = {@value #SUPPORT_NE_LIST} --> Support Ne list
     */
    public static Map<String, Object> getSupportNeTreeMap(final ResourceTypeInfo resTypeInfo)
    {
        final String strFunModule = "getSupportNeTreeMap"; //$NON-NLS-1$
        final String strFunEntering = "Entering " + strFunModule; //$NON-NLS-1$
        final String strFunExit = "Exit " + strFunModule; //$NON-NLS-1$

        // Trace lines at level 1 mark entry and exit of the tree build.
        DebugTracer.trace(1, "pms.DefaultPluginCommonUtil", strFunModule, strFunEntering);

        // get tree model from topo
        DefaultTreeModel phyTreeModel = getTreeModelFromTopo();
        
        // create first level from topo tree model
        final DefaultMutableTreeNode rootNode = (DefaultMutableTreeNode) phyTreeModel.getRoot();

        // initialize resource type tree and init it with submap root node
        final GeneralObjectTreeNodeStruct treeRootNode = getTreeRootNode();

        // get the device type id list of current resource type
        final List<String> devTypeList = resTypeInfo.getDevTypeIdList();

        // support ne's list
        final List<TopoNeInfo> supportNeInfoList = new ArrayList<TopoNeInfo>();

        // traversal submap tree and append node to genleral tree node whose details are from topo tree
        transTreeModel(rootNode, devTypeList, treeRootNode, supportNeInfoList);
        // The map mixes value types, so callers cast by key: SUPPORT_NE_TREE to
        // GeneralObjectTreeNodeStruct, SUPPORT_NE_LIST to List<TopoNeInfo>. If the topology module
        // is unavailable, the tree is just the root and the list is empty.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(DefaultPluginCommonUtil.SUPPORT_NE_TREE, treeRootNode);
        map.put(DefaultPluginCommonUtil.SUPPORT_NE_LIST, supportNeInfoList);
        DebugTracer.trace(1, "pms.DefaultPluginCommonUtil", strFunModule, strFunExit);
        return map;
    }

    /**
     * create the root GeneralObjectTreeNodeStruct for the physical submap.
     * 
     * @return GeneralObjectTreeNodeStruct
     */
    private static GeneralObjectTreeNodeStruct getTreeRootNode()
    {
        // The root is a synthetic submap whose name comes from the resource bundle; the identifier
        // is a fixed literal.
        SubmapInfo oRootSubmap = new SubmapInfo();
        oRootSubmap.setSubMapIdentifier("S102");
        oRootSubmap.setSubMapName(PerfResourceMgr.getInstance().getResString("PHYSICAL_SUBMAP_NAME"));
        GeneralObjectTreeNodeStruct treeRootNode = new GeneralObjectTreeNodeStruct();
        treeRootNode.setValue(oRootSubmap);
        treeRootNode.setName(oRootSubmap.getSubMapName());
        // nodeType 1 marks a submap node, the same value transformSubmap sets, while NE nodes from
        // transformNode carry 2.
        treeRootNode.set("nodeType", 1);
        treeRootNode.set("submapName", oRootSubmap.getSubMapName());
        return treeRootNode;
    }

    private static DefaultTreeModel getTreeModelFromTopo()
    {
        // Starts with an empty model holding a bare root, so callers always get a model even when
        // the topology interface is missing.
        DefaultTreeModel defaultTreeModel = new DefaultTreeModel(new DefaultMutableTreeNode());
        int[] iViewIdForTopo = {101};
        EmfTopoInterface oTopoInterface = getTopoInterface();
        if (oTopoInterface != null)
        {
            DefaultTreeModel[] oTreeModel = oTopoInterface.getTopoTreeModel(iViewIdForTopo);
            // Only one view id is requested, and the first model of the returned array is used.
            defaultTreeModel = oTreeModel[0];
        }
        return defaultTreeModel;
    }

    /**
     * transform DefaultMutableTreeNode to GeneralObjectTreeNodeStruct.
     * 
     * @param root
     *            DefaultMutableTreeNode
     * @param devTypeList
     *            supported devtype
     * @param rootNode
     *            GeneralObjectTreeNodeStruct
     * @param neInfoList
     *            collects the supported NEs
     */
    private static void transTreeModel(final DefaultMutableTreeNode root, final List<String> devTypeList,
            final GeneralObjectTreeNodeStruct rootNode, List<TopoNeInfo> neInfoList)
    {
        // Depth-first walk of the topology tree. Children whose user object transformElement
        // cannot convert are skipped along with their whole subtree. Leaf children add matching NE
        // nodes straight under rootNode. Non-leaf children are attached and then filled by
        // recursion. neInfoList collects one TopoNeInfo per accepted NE.
        DefaultMutableTreeNode topoElement = null;
        Object treeNodeObject = null;
        GeneralObjectTreeNodeStruct node = null;
        Enumeration<?> enumeration = root.children();
        while (enumeration.hasMoreElements())
        {
            Object treeObj = enumeration.nextElement();
            if (treeObj instanceof DefaultMutableTreeNode)
            {
                topoElement = (DefaultMutableTreeNode) treeObj;
                treeNodeObject = topoElement.getUserObject();
                node = transformElement(treeNodeObject);

                if (node == null)
                {
                    continue;
                }

                // A leaf can be an optical NE, so it is expanded into itself plus the NEs under
                // it; each is then kept only if its device type is in devTypeList.
                if (topoElement.isLeaf())
                {
                    List<GeneralObjectTreeNodeStruct> nodes = getTreeNodeUnderOpticalNe(node, treeNodeObject);

                    nodes.forEach(neNode ->
                    {
                        String devTypeId = (String) neNode.get("devType");
                        if (devTypeId != null && devTypeList.contains(devTypeId))
                        {
                            rootNode.addChild(neNode);
                            neNode.setParent(rootNode);

                            // add ne info to neInfoList which are supported by resource type
                            neInfoList.add(new TopoNeInfo((StNEInfo) neNode.getValue(), neNode.getParent().getName()));
                        }
                    });
                }
                else
                {
                    // The submap is attached before recursing so that, if the recursion leaves it
                    // empty, it can detach itself from this parent.
                    rootNode.addChild(node);
                    node.setParent(rootNode);

                    // traversal next level
                    transTreeModel(topoElement, devTypeList, node, neInfoList);
                }
            }
        }

        // remove current node if it does't have any child
        if (rootNode.getChildCount() == 0 && rootNode.getParent() != null)
        {
            rootNode.removeFromParent();
        }
    }

    /**
     * get TreeNodes under optical ne and convert them to GeneralObjectTreeNodeStruct.
     * 
     * @param node
     *            GeneralObjectTreeNodeStruct
     * @param treeNode
     *            treeNode
     * @return List<GeneralObjectTreeNodeStruct>
     */
    private static List<GeneralObjectTreeNodeStruct> getTreeNodeUnderOpticalNe(GeneralObjectTreeNodeStruct node,
            Object treeNode)
    {
        // The result always starts with the given node, so a non-optical NE returns a one-element
        // list.
        List<GeneralObjectTreeNodeStruct> result = new ArrayList<GeneralObjectTreeNodeStruct>(1);
        result.add(node);

        // An NE node whose productFdn contains "ONE" is handled as an optical NE and asked for the
        // NEs it holds.
        if (treeNode instanceof EmfTopoNodeInfo && ((EmfTopoNodeInfo) treeNode).productFdn.contains("ONE"))
        {
            // node was built by transformNode from this EmfTopoNodeInfo, so its value is the
            // StNEInfo created there, and its NE id serves as the device id for the lookup.
            StNEInfo neInfo = (StNEInfo) node.getValue();
            DeviceInfo deviceInfo = new DeviceInfo();
            deviceInfo.setDeviceID(neInfo.getNeId());
            // get the NE list under the optical NE
            List<DeviceInfo> nesUnderOpticalNe = CommonUtility.getNesUnderOpticalNe(deviceInfo);

            List<GeneralObjectTreeNodeStruct> neNodes = nesUnderOpticalNe.stream().map(device ->
            {
                // A minimal topology node is built from the device's name, id and type id. The
                // type id is turned into a string so it can be compared with the string entries of
                // devTypeList.
                EmfTopoNodeInfo emfTopoNodeInfo = new EmfTopoNodeInfo(device.getDeviceName(), null, null, null, 0, 0, 0,
                        0, device.getDeviceID(), null, String.valueOf(device.getDeviceTypeID()), null, null, null, 0,
                        null, null, 0);
                GeneralObjectTreeNodeStruct ns = transformNode(emfTopoNodeInfo);
                return ns;
            }).collect(Collectors.toList());
            result.addAll(neNodes);
        }

        return result;
    }

    /**
     * Picks the converter by user-object type: an NE gives an NE node, a submap gives a submap
     * node. Any other type is traced and yields null, which transTreeModel treats as a signal to
     * skip.
     */
    private static GeneralObjectTreeNodeStruct transformElement(Object treeNode)
    {
        GeneralObjectTreeNodeStruct result = null;
        if (treeNode instanceof EmfTopoNodeInfo)
        {
            result = transformNode((EmfTopoNodeInfo) treeNode);
        }
        else if (treeNode instanceof EmfTopoSubmapInfo)
        {
            result = transformSubmap((EmfTopoSubmapInfo) treeNode);
        }
        else
        {
            final String strFunModule = "transformElement";
            DebugTracer.trace(1, "pms.transformElement", strFunModule, "treeNode Type is unknown");
        }

        return result;
    }

    /**
     * convert EmfTopoNodeInfo type to GeneralObjectTreeNodeStruct type.
     * 
     * @param node
     *            EmfTopoNodeInfo type
     * @return GeneralObjectTreeNodeStruct type
     */
    private static GeneralObjectTreeNodeStruct transformNode(EmfTopoNodeInfo node)
    {
        // Only id, IP and name are copied into the StNEInfo. The separate devType attribute is
        // what transTreeModel filters on.
        StNEInfo devInfo = new StNEInfo();
        devInfo.setNeId(node.getDevID());
        devInfo.setNEIP(node.ip);
        devInfo.setNeName(node.label);

        GeneralObjectTreeNodeStruct multiTreesubnode = new GeneralObjectTreeNodeStruct();
        multiTreesubnode.setValue(devInfo);
        multiTreesubnode.setName(devInfo.getNeName());
        multiTreesubnode.set("nodeType", 2);
        multiTreesubnode.set("devID", devInfo.getNeId());
        multiTreesubnode.set("name", devInfo.getNeName());
        multiTreesubnode.set("devType", node.getDevType());
        return multiTreesubnode;
    }

    /**
     * convert EmfTopoSubmapInfo type to GeneralObjectTreeNodeStruct type.
     * 
     * @param node
     *            EmfTopoSubmapInfo type
     * @return GeneralObjectTreeNodeStruct type
     */
    public static GeneralObjectTreeNodeStruct transformSubmap(EmfTopoSubmapInfo node)
    {
        // The submap's productFdn becomes its identifier, and its parent id and type id are kept.
        // No devType is set on submap nodes.
        SubmapInfo submapInfo = new SubmapInfo();
        submapInfo.setSubMapIdentifier(node.productFdn);
        submapInfo.setParentSubMapID(node.parentID);
        submapInfo.setSubMapName(node.label);
        submapInfo.setSubMapTypeID(node.typeId);

        GeneralObjectTreeNodeStruct multiTreesubnode = new GeneralObjectTreeNodeStruct();
        multiTreesubnode.setValue(submapInfo);
        multiTreesubnode.setName(submapInfo.getSubMapName());
        multiTreesubnode.set("nodeType", 1);
        multiTreesubnode.set("submapName", submapInfo.getSubMapName());
        return multiTreesubnode;
    }

    /**
     * Looks up the topology module through the framework module manager. If the lookup throws
     * ModuleManagementException, the failure is traced and null is returned, which
     * getTreeModelFromTopo handles with its empty model.
     */
    private static EmfTopoInterface getTopoInterface()
    {
        EmfTopoInterface topoReference = null;
        try
        {
            topoReference = (EmfTopoInterface) Main.instance().getModuleManager()
                    .getLocalReference("com.swimap.adapter.message.tm");
        }
        catch (ModuleManagementException ex)
        {
            DebugTracer.trace(1, "pms.DefaultPluginCommonUtil", "getTopoInterface()", new StringBuffer()
                    .append("module does not exist, moduleName=").append("com.swimap.adapter.message.sm").toString());
        }
        return topoReference;
    }

    /**
     * convert the isMonitor value to string.
     * 
     * @param isMonitor
     *            monitor status
     * @return monitor status string
     */
    public static String convertMonitorStatus(String isMonitor)
    {
        // Codes "0" to "3" map to their own resource strings. Any other code falls back to the
        // same text as "0". A null argument throws NullPointerException in the string switch.
        String monitorStatus = "";
        switch (isMonitor)
        {
        case "0":
            monitorStatus = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE");
            break;
        case "1":
            monitorStatus = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA");
            break;
        case "2":
            monitorStatus = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA");
            break;
        case "3":
            monitorStatus = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH");
            break;
        default:
            monitorStatus = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE");
            break;
        }

        return monitorStatus;
    }
}

/*
 * Builds a Swing tree model from the resource sessions of one HistoryQuerySession, filling it once
 * in the constructor. populateResourceTree first collects an ordered map from each top-level
 * resource to its member list, or to null for a standalone resource. buildData then turns each
 * entry into a child of the root, grouping members under one node per resource type.
 * isAlreadyInMap keeps a resource already listed as a member from also appearing at top level. The
 * model does not watch the session afterwards.
 */
package com.huawei.pms.historydata.view;

import com.huawei.pms.historydata.model.DataQueryResourceInfo;
import com.huawei.pms.historydata.model.HistoryQuerySession;
import com.huawei.pms.historydata.model.IDataQuerySession;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * This is a Model class for Tree used at the Result panels.
 */
public class ResourceListModel extends DefaultTreeModel {

    private static final long serialVersionUID = 33761818046331931L;

    /**
     * The same node handed to DefaultTreeModel; buildData appends to it with
     * DefaultMutableTreeNode.add, which fires no TreeModelEvent, so this works only because the
     * tree is filled before any listener can attach.
     */
    private DefaultMutableTreeNode root;

    /**
     * Transient, so a deserialized copy holds null here; it is read only while the constructor
     * populates the tree.
     */
    private final transient HistoryQuerySession session;

    /**
     * 
     * @param session
     *            HistoryQuerySession
     * @param root
     *            DefaultMutableTreeNode
     */
    public ResourceListModel(HistoryQuerySession session,
            DefaultMutableTreeNode root) {
        super(root);
        this.session = session;
        this.root = root;
        populateResourceTree();
    }

    /*
     * populate the data to resource tree. Note :resourceMap Key: VR resource
     * May be Standard resource or single resource. Value - corresponding
     * Members Example 1: VR1 01 VR2 VR2 01 VR2 02 Standard Members Tree will be
     * like, VR1 VR2 01 VR2 02 Example 2: VR1 01 VR1 02 VR2 S1 Single Resource
     * Tree will be like, VR1 01 VR1 02 VR2 S1
     */
    private void populateResourceTree() {

        // Insertion order becomes the order of the root's children, so every entry from the first
        // loop comes before every style-1 entry from the second.
        LinkedHashMap<DataQueryResourceInfo, List<DataQueryResourceInfo>> treeModelMap = new LinkedHashMap<DataQueryResourceInfo, List<DataQueryResourceInfo>>();

        //		 For Abstract resources & Physical. These values can be retrieve from resource sequence
        // List.
        for (IDataQuerySession eachSess : session.getResourceSessionList()) {
            // Style 1 resources wait for the second loop. A resource with a non-empty member list
            // is always put, even if an earlier group already lists it as a member.
            if (eachSess.getResourceInfo().getResTypeInfo().getResStyle() != 1) {
                if (null != eachSess.getResourceInfo().getResDQMember()
                        && eachSess.getResourceInfo().getResDQMember().size() > 0) {
                    treeModelMap.put(eachSess.getResourceInfo(), eachSess
                            .getResourceInfo().getResDQMember());
                } else {
                    // Only member lists already in the map are searched, so a memberless resource
                    // is dropped only when an earlier group lists it; one listed by a later group
                    // still gets its own top-level node.
                    if (!isAlreadyInMap(treeModelMap, eachSess)) {
                        treeModelMap.put(eachSess.getResourceInfo(), null);
                    }
                }
            }
        }

        //Single resources 
        for (IDataQuerySession eachSess : session.getResourceSessionList()) {
            if (eachSess.getResourceInfo().getResTypeInfo().getResStyle() == 1) {
                if (!isAlreadyInMap(treeModelMap, eachSess)) {
                    treeModelMap.put(eachSess.getResourceInfo(), null);
                }
            }
        }

        Set<Map.Entry<DataQueryResourceInfo, List<DataQueryResourceInfo>>> setMap = treeModelMap
                .entrySet();
        Iterator<Map.Entry<DataQueryResourceInfo, List<DataQueryResourceInfo>>> itrMap = setMap
                .iterator();
        // Each buildData call consumes exactly one entry, giving one root child per map entry.
        while (itrMap.hasNext()) {
            buildData(itrMap);
        }
    }

    // Given Data will be a object or list of resources  
    private void buildData(
            Iterator<Map.Entry<DataQueryResourceInfo, List<DataQueryResourceInfo>>> itrMap) {
        Map.Entry<DataQueryResourceInfo, List<DataQueryResourceInfo>> entry = itrMap
                .next();
        List<DataQueryResourceInfo> members = entry.getValue();
        DefaultMutableTreeNode node = null;
        // Example: entry A -> [A1 (type 5), A2 (type 5), B1 (type 7)] becomes node "A" with a
        // type-5 child holding A1 and A2 and a type-7 child holding B1; entry S -> null becomes
        // one leaf holding S.
        if (null != members) {
            // A group node stores the key's toString() text, while a leaf stores the
            // DataQueryResourceInfo itself, so readers of user objects must handle both.
            node = new DefaultMutableTreeNode(entry.getKey().toString());

            // Type groups come from a HashMap, so their order follows hashing, not member order;
            // members within one type keep list order.
            Map<Integer, List<DataQueryResourceInfo>> mapBasedonRestypeInfo = getMapBasedonResType(members);

            Set<Map.Entry<Integer, List<DataQueryResourceInfo>>> membersMap = mapBasedonRestypeInfo
                    .entrySet();
            Iterator<Map.Entry<Integer, List<DataQueryResourceInfo>>> itrMemebr = membersMap
                    .iterator();
            while (itrMemebr.hasNext()) {
                Map.Entry<Integer, List<DataQueryResourceInfo>> eachMemebr = itrMemebr
                        .next();
                List<DataQueryResourceInfo> eachMemebrList = eachMemebr
                        .getValue();

                ResourceTypeInfo resInfo = null;
                try {
                    resInfo = PerfCommonController.getInstance()
                            .getResourceTypeInfo(eachMemebr.getKey().intValue());
                } catch (PerfException e) {
                    // On failure the error is only traced and the type node is still created with
                    // a null user object, so its members stay in the tree.
                    DebugTracer.trace(e);
                }

                DefaultMutableTreeNode eacResInfo = new DefaultMutableTreeNode(
                        resInfo);
                for (DataQueryResourceInfo mmres : eachMemebrList) {
                    eacResInfo.add(new DefaultMutableTreeNode(mmres));
                }
                node.add(eacResInfo);
            }
        } else {
            node = new DefaultMutableTreeNode(entry.getKey());
        }
        root.add(node);
    }

    /**
     * An empty member list gives an empty map, leaving the group node with no children.
     */
    private Map<Integer, List<DataQueryResourceInfo>> getMapBasedonResType(
            List<DataQueryResourceInfo> members) {
        Map<Integer, List<DataQueryResourceInfo>> mapBasedonRestypeInfo = new HashMap<Integer, List<DataQueryResourceInfo>>();
        for (DataQueryResourceInfo res : members) {
            List<DataQueryResourceInfo> list = mapBasedonRestypeInfo.get(res
                    .getResTypeID());
            if (null != list) {
                list.add(res);
            } else {
                List<DataQueryResourceInfo> eachRswist = new ArrayList<DataQueryResourceInfo>();
                eachRswist.add(res);
                mapBasedonRestypeInfo.put(res.getResTypeID(), eachRswist);
            }

        }
        return mapBasedonRestypeInfo;
    }

    /**
     * A match needs equal logic IDs, compared with ==, and equal instance IDs; map keys themselves
     * are never compared.
     */
    private boolean isAlreadyInMap(
            Map<DataQueryResourceInfo, List<DataQueryResourceInfo>> treeModelMap,
            IDataQuerySession eachSess) {
        Set<Map.Entry<DataQueryResourceInfo, List<DataQueryResourceInfo>>> setMap = treeModelMap
                .entrySet();
        Iterator<Map.Entry<DataQueryResourceInfo, List<DataQueryResourceInfo>>> itrMap = setMap
                .iterator();
        while (itrMap.hasNext()) {
            Map.Entry<DataQueryResourceInfo, List<DataQueryResourceInfo>> entry = itrMap
                    .next();
            List<DataQueryResourceInfo> members = entry.getValue();
            if (null != members) {
                for (DataQueryResourceInfo res : members) {
                    if (res.getLogicId() == eachSess.getResourceInfo()
                            .getLogicId()
                            && eachSess.getResourceInfo().getInstanceId()
                                    .equals(res.getInstanceId())) {
                        return true;
                    }
                }

            }
        }
        return false;
    }

}

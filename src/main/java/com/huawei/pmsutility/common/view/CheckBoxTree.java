/*
 * Shows a Swing tree whose rows render as check boxes and keeps their three check states
 * consistent: status 1 is unselected, 3 is selected and 2 is mixed. Clicking or pressing space on
 * a row sets that node and its loaded subtree to 1 or 3, then recomputes every ancestor from its
 * children. The model is built from a clone of a root value struct and can be pruned by an
 * IObjectTreeFilter, and children are loaded when a node expands. A search rebuilds a fresh model
 * from the original root value, sorts nodes into matching and non-matching lists in one of three
 * modes chosen from the condition keys, deletes the non-matching ones and can mark the matches
 * selected. Selected results are read back by walking down from the root through mixed nodes into
 * fully selected subtrees.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.pmsutility.common.util.TypeConverterUtil;
import com.huawei.u2000.component.tree.AbstractObjectTree;
import com.huawei.u2000.component.tree.GeneralMutableTreeNode;
import com.huawei.u2000.component.tree.GeneralObjectTreeFindCondition;
import com.huawei.u2000.component.tree.GeneralObjectTreeNodeStruct;
import com.huawei.u2000.component.tree.IObjectTreeFilter;
import com.huawei.u2000.component.tree.ObjectTreeIconUtil;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeModelListener;
import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * <br>
 * <b>功能</b>: CheckBox树<br>
 * <b>说明:</b>
 * <li>JAVA树中每一个节点的对象数据都存放相应的数据结构。</li>
 * <br/>
 */
public class CheckBoxTree extends JTree {

    private static final long serialVersionUID = 8777030397960716L;

    /**
     * Fixed row height in pixels; it matches the renderer's check box height of 25.
     */
    private static final int ROW_HEIGHT = 25;

    /**
     * Search mode returned by filterBySubmap and switched on in dofilter: only a non-null
     * "submapName" condition is present.
     */
    private static final int BY_SUBMAP = 0;

    /**
     * Search mode for when only a non-null "name" condition is present.
     */
    private static final int BY_NE = 1;

    /**
     * Search mode for when both or neither of the two keys are present; it is also
     * filterBySubmap's default.
     */
    private static final int BY_ALL = 2;

    /**
     * 搜索结果不超过此值时展开选中节点的路径
     */
    private static final int MAX_EXPEND_NODE_SIZE = 50;

    /**
     * 查找节点数量的上限
     */
    private static final int MAX_FILTER_NODE_SIZE = 200;

    /**
     * 根节点的用户数据
     */
    private GeneralObjectTreeNodeStruct originalRootNodeValue;

    /**
     * Root value that the installed model was built from; refreshNotCacheModel replaces it with a
     * clone of its argument on every refresh and every search.
     */
    private GeneralObjectTreeNodeStruct currentRootNodeValue;

    /**
     * 原始的树模型
     */
    private DefaultTreeModel originalTreeModel;

    /**
     * 过滤过的树模型
     */
    private DefaultTreeModel filterTreeModel;

    /**
     * 是否可选
     */
    private static final boolean SELECT_ABLE = true;

    /**
     * 树信息过滤对象，用于过滤无效信息
     */
    private IObjectTreeFilter filterObject;

    /**
     * <br>
     * <b>功能</b>:客户化了树的Renderer功能，以此显示checkbox类型结点<br>
     */

    public CheckBoxTree(GeneralObjectTreeNodeStruct rootNodeValue) {
        // Renderer, listeners and UI icons are installed first; the original root value is then
        // kept so later searches and checkModel can rebuild from it, and refresh builds the first
        // model and records it as originalTreeModel.
        initCheckBoxTree();

        this.originalRootNodeValue = rootNodeValue;
        refresh(rootNodeValue);
    }

    private void initCheckBoxTree() {
        // Goes through the protected createCellRenderer hook; this runs from the constructor, so
        // an override sees its own subclass fields before they are initialised.
        this.setCellRenderer();
        this.addMouseListener();
        this.addExpandListener();
        this.addKeyBordListener();

        // Client property read by the Metal look and feel to draw angled connecting lines; other
        // look and feels may ignore it.
        this.putClientProperty("JTree.lineStyle", "Angled");// 显示子目录连线样式
        this.setRowHeight(ROW_HEIGHT);
        // Check state is held in each node's status, not in the selection model; the single
        // selected path only marks the last toggled node and is the target of the space key.
        this.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);

        // 设置展开和折叠图标
        BasicTreeUI ui = (BasicTreeUI) this.getUI();
        // The cast assumes the installed UI extends BasicTreeUI; any other delegate throws
        // ClassCastException here.
        ui.setCollapsedIcon(ObjectTreeIconUtil.getCollapsedIcon());
        ui.setExpandedIcon(ObjectTreeIconUtil.getExpandedIcon());
    }

    /**
     * 渲染器
     *
     */
    protected void setCellRenderer() {
        TreeCellRenderer cellRenderer = this.createCellRenderer();
        this.setCellRenderer(cellRenderer);
    }

    protected TreeCellRenderer createCellRenderer() {
        // Factory hook; a subclass can return a different renderer without touching
        // setCellRenderer.
        return new CheckBoxTreeCellRenderer();
    }

    /**
     * 鼠标监听
     *
     */
    private void addMouseListener() {
        this.addMouseListener(new MouseAdapter() {

            /**
             * function:鼠标按下事件
             *
             */
            @Override
            public void mousePressed(MouseEvent e) {
                // Compares the whole modifier mask, so only a plain left or right press toggles; a
                // middle press or a press with Shift or Ctrl held leaves the check state
                // unchanged.
                if (e.getModifiers() == InputEvent.BUTTON1_MASK || e.getModifiers() == InputEvent.BUTTON3_MASK) {
                    mouseClickAtPoint(e.getPoint());
                }
            }
        });
    }

    /**
     * 展开监听
     *
     */
    private void addExpandListener() {
        this.addTreeExpansionListener(new TreeExpansionListener() {
            @Override
            public void treeCollapsed(TreeExpansionEvent e) {
                // Delegates to a protected method so subclasses can change what a collapse does.
                onCollapsed(e);
            }

            @Override
            public void treeExpanded(TreeExpansionEvent e) {
                onExpanded(e);
            }
        });
    }

    /**
     * 收缩时，保持根节点展开
     *
     */
    protected void onCollapsed(TreeExpansionEvent event) {
        // Re-expands row 0 after any collapse, so the root cannot stay collapsed while other nodes
        // still collapse normally.
        expandRow(0);
    }

    /**
     * 键盘监听
     *
     */
    private void addKeyBordListener() {
        this.addKeyListener(new KeyAdapter() {

            /**
             * function:键盘释放事件
             *
             */
            @Override
            public void keyReleased(KeyEvent e) {
                // Keys act on the current selection path, which addSelectionNode moves to the last
                // toggled node; with nothing selected the key is ignored.
                TreePath path = getSelectionPath();
                if (null == path) {
                    return;
                }

                GeneralMutableTreeNode node = (GeneralMutableTreeNode) path.getLastPathComponent();
                if (e.getKeyCode() == KeyEvent.VK_SPACE) {// 空格键
                    // Same mapping as a mouse press: unselected or mixed becomes fully selected,
                    // selected becomes unselected, so a mixed node never goes straight to
                    // unselected; any other status is only logged.
                    if (node.getStatus() == 1
                        || node.getStatus() == 2) {
                        mouseSelectNode(node);
                    } else if (node.getStatus() == 3) {
                        deselectNode(node);
                    } else {
                        DebugTracer.trace(String.format(Locale.ROOT, "node status error!, status = %s", node.getStatus()));
                    }
                }
            }

        });
    }

    /**
     * 刷新本树
     */
    public final void refresh(GeneralObjectTreeNodeStruct rootNodeValue, boolean... isMountChindren) {
        // Each refresh discards the old model and its check states, installs a new one and records
        // it as originalTreeModel; checkModel later compares the installed model against
        // filterTreeModel to tell a search result apart from this one.
        DebugTracer.trace(1,
            getClass().getName(),
            "refresh(rootNodeValue)",
            String.format(Locale.ROOT, "refresh begin = %s", System.currentTimeMillis()));
        clearCurrentCondition();
        refreshNotCacheModel(rootNodeValue);
        originalTreeModel = (DefaultTreeModel) getModel();
        updateUI();
        DebugTracer.trace(1,
            getClass().getName(),
            "refresh(rootNodeValue)",
            String.format(Locale.ROOT, "refresh complete = %s", System.currentTimeMillis()));
    }

    private void clearCurrentCondition() {
    }

    /**
     * 根据全树数据
     */
    private void refreshNotCacheModel(GeneralObjectTreeNodeStruct rootNodeValue) {
        // The model is always built from a clone of the argument, never from the argument itself,
        // and currentRootNodeValue and the installed model are replaced together.
        currentRootNodeValue = (GeneralObjectTreeNodeStruct) rootNodeValue.clone();
        setModel(createTreeModel(currentRootNodeValue));
    }

    /**
     * <br>
     * 功能：将数据转换成树节点
     *
     * @param rootNodeValue
     */
    private TreeModel createTreeModel(GeneralObjectTreeNodeStruct rootNodeValue) {
        // Filtering runs before the model is returned and installed, so rejected nodes are never
        // shown.
        DefaultTreeModel defModel = new DefaultTreeModel(createNode(rootNodeValue));
        filterNodes(defModel);
        GeneralMutableTreeNode root = (GeneralMutableTreeNode) defModel.getRoot();
        root.children();
        return defModel;
    }

    /**
     * <br>
     * 功能：创建节点
     *
     * @param nodeValue
     */
    protected GeneralMutableTreeNode createNode(GeneralObjectTreeNodeStruct nodeValue) {
        // Every node built here is a MultiCheckBoxTreeNode, which the casts in the selection and
        // state methods depend on.
        return new MultiCheckBoxTreeNode(nodeValue, nodeValue.getChildren(), false);
    }

    /**
     * filterObject不为空时，删除不被其接受的节点
     *
     * @param treeModel
     */
    private void filterNodes(TreeModel treeModel) {
        // With no filter set the model is left untouched.
        if (filterObject == null) {
            return;
        }

        GeneralMutableTreeNode mutableTreeNode = TypeConverterUtil.getGeneralMutableTreeNode(treeModel.getRoot());
        // Rejected nodes are collected first and deleted only after the breadth-first walk ends,
        // because removing nodes during the enumeration would change the tree it walks.
        List<GeneralMutableTreeNode> fileterNodes = new ArrayList<GeneralMutableTreeNode>();
        Enumeration<?> breadthFirstEnumeration = mutableTreeNode.breadthFirstEnumeration();

        while (breadthFirstEnumeration.hasMoreElements()) {
            GeneralMutableTreeNode treeNode =
                TypeConverterUtil.getGeneralMutableTreeNode(breadthFirstEnumeration.nextElement());

            if (!filterObject.accept(TypeConverterUtil.getGeneralObjectTreeNodeStruct(treeNode.getUserObject()))) {
                fileterNodes.add(treeNode);
            }
        }

        for (GeneralMutableTreeNode node : fileterNodes) {
            // deleteNode also removes a parent once its last child is gone: for root→A→{x, y} with
            // x and y rejected, deleting y empties A, so A is removed as well; the root itself is
            // never removed.
            deleteNode(node);
        }
    }

    /**
     * 鼠标点击树节点的处理
     *
     */
    private void mouseClickAtPoint(Point point) {
        // getRowForLocation gives -1 for points off every row's bounds, such as empty space or the
        // expand handle, and getPathForRow(-1) gives null, so those presses do nothing; a press
        // anywhere on a row's label, text included, toggles it.
        TreePath treePath = this.getPathForRow(this.getRowForLocation(point.x, point.y));
        if (treePath != null) {
            GeneralMutableTreeNode node = (GeneralMutableTreeNode) treePath.getLastPathComponent();
            if (1 == node.getStatus()
                || 2 == node.getStatus()) {
                mouseSelectNode(node);
            } else if (3 == node.getStatus()) {
                deselectNode(node);// unselect node;
            } else {
                DebugTracer.trace(String.format(Locale.ROOT, "node status error!, status = %s", node.getStatus()));
            }
        }
    }

    protected void mouseSelectNode(GeneralMutableTreeNode node) {
        // Protected hook for the select half of the toggle; the key handler and mouse handler both
        // call it.
        addSelectionNode(node);
    }

    /**
     * 调用设置选中结点状态
     *
     * @param node
     */
    public void addSelectionNode(TreeNode node) {
        // 设置子节点状态
        setAllChildrenState((MultiCheckBoxTreeNode) node, true);

        // 设置父节点的状态
        MultiCheckBoxTreeNode parentNode = (MultiCheckBoxTreeNode) node.getParent();
        while (null != parentNode) {
            parentNode.setStatus(this.getNodeState(parentNode));
            parentNode = (MultiCheckBoxTreeNode) parentNode.getParent();
        }

        // 该设置树中路径为选中路径,树将自动展开至此节点
        TreeNode[] npath = ((MultiCheckBoxTreeNode) node).getPath();
        TreePath path = new TreePath(npath);
        // Removing the path before adding it makes re-selecting an already selected node still
        // count as a selection change, so JTree again expands the node's parents to show it.
        removeSelectionPath(path);
        addSelectionPath(path);
        repaint();
    }

    /**
     * Same state update as addSelectionNode(TreeNode), but the selection path is moved only when
     * isExpendPath is true; filter passes false for more than 50 matches so large results do not
     * expand and select path after path.
     */
    public void addSelectionNode(TreeNode node, boolean isExpendPath) {
        // 设置子节点状态
        setAllChildrenState((MultiCheckBoxTreeNode) node, true);

        // 设置父节点的状态
        MultiCheckBoxTreeNode parentNode = (MultiCheckBoxTreeNode) node.getParent();
        while (null != parentNode) {
            parentNode.setStatus(getNodeState(parentNode));
            parentNode = (MultiCheckBoxTreeNode) parentNode.getParent();
        }

        // 该设置树中路径为选中路径，树将自动展开至此节点
        if (isExpendPath) {
            TreeNode[] npath = ((MultiCheckBoxTreeNode) node).getPath();
            TreePath path = new TreePath(npath);
            removeSelectionPath(path);
            addSelectionPath(path);
        }
        repaint();
    }

    /**
     * Mirrors addSelectionNode: the subtree is set to 1 and ancestors are recomputed bottom-up;
     * each ancestor's path is also removed from the selection, while the node's own selection path
     * is left as it is.
     */
    public void deselectNode(TreeNode node) {
        // 设置子节点状态
        setAllChildrenState((MultiCheckBoxTreeNode) node, false);

        // 设置父节点的状态
        MultiCheckBoxTreeNode parentNode = (MultiCheckBoxTreeNode) node.getParent();
        while (null != parentNode) {
            parentNode.setStatus(getNodeState(parentNode));
            // 取消父节点的选中路径
            removeSelectionPath(new TreePath(parentNode.getPath()));
            parentNode = (MultiCheckBoxTreeNode) parentNode.getParent();
        }

        ((MultiCheckBoxTreeNode) node).getPath();
        repaint();
    }

    /**
     * <br>
     * function:递归设置当前节点及其所有子节点的选中状态<br>
     *
     * @param node
     * @param isSelected
     */
    private void setAllChildrenState(MultiCheckBoxTreeNode node, boolean isSelected) {
        // Only children present in the installed model are set, through getModel; children loaded
        // later get their state from setChildrenStatus when their parent expands. Recursion depth
        // equals the subtree height.
        node.setStatus(isSelected ? 3 : 1);
        int size = getModel().getChildCount(node);
        for (int i = 0; i < size; ++i) {
            MultiCheckBoxTreeNode tmpNode = (MultiCheckBoxTreeNode) getModel().getChild(node, i);
            setAllChildrenState(tmpNode, isSelected);
        }
    }

    /**
     * 展开时加载子节点
     *
     */
    protected void onExpanded(TreeExpansionEvent event) {
        // Children are (re)loaded for a non-leaf node when the node reports them unloaded, has
        // none, or its struct is not flagged as fully loaded; the struct is then flagged so later
        // expansions skip loading while the other two checks pass.
        GeneralMutableTreeNode node = (GeneralMutableTreeNode) event.getPath().getLastPathComponent();
        GeneralObjectTreeNodeStruct nodeStruct = (GeneralObjectTreeNodeStruct) node.getUserObject();
        boolean isManulExpand = false;

        if (!node.isLeaf() && !isManulExpand
            && (!node.isChildrenLoaded() || node.getChildCount() == 0 || !nodeStruct.isAllChildrenLoaded())) {
            boolean isValid = loadChildren(node, true);
            if (isValid) {
                // Skipped when loadChildren deleted the node, since it no longer has children to
                // update.
                setChildrenStatus(node);
            }
            nodeStruct.setAllChildrenLoaded(true);
        }
    }

    /**
     * New children inherit a fully selected or fully unselected parent's state; a mixed parent (2)
     * leaves them with the status they were created with.
     */
    protected void setChildrenStatus(GeneralMutableTreeNode node) {
        if (node instanceof MultiCheckBoxTreeNode) {
            MultiCheckBoxTreeNode checkNode = (MultiCheckBoxTreeNode) node;
            int status = checkNode.getStatus();
            if (3 == status) {
                setAllChildrenState((MultiCheckBoxTreeNode) node, true);
            } else if (1 == status) {
                setAllChildrenState((MultiCheckBoxTreeNode) node, false);
            }
        }
    }

    /**
     * Loads children from the node's struct and tells the model the node's structure changed so
     * the view re-reads it; an empty type-1 node is then deleted, cascading to emptied ancestors,
     * and false tells the caller not to set child statuses.
     */
    private boolean loadChildren(GeneralMutableTreeNode node, boolean isChildrenLoaded) {
        GeneralObjectTreeNodeStruct nodeValue = (GeneralObjectTreeNodeStruct) node.getUserObject();
        node.loadChildren(nodeValue.getChildren(), isChildrenLoaded);
        ((DefaultTreeModel) getModel()).nodeStructureChanged(node);
        if (0 == node.getChildCount() && 1 == node.getNodeType()) {
            DebugTracer.trace(1,
                getClass().getName(),
                "loadChildren()",
                String.format(Locale.ROOT, "null submap will be deleted, node = %s", node));
            deleteNode(node);

            ((DefaultTreeModel) getModel()).nodeStructureChanged(node);
            return false;
        }

        return true;
    }

    /**
     * Removes the node from both the Swing tree and its parent's struct, then repeats upward while
     * a parent is left with no children. The root is never removed, and a node already detached
     * stops at the null parent check, so duplicates in a delete list are harmless.
     */
    private void deleteNode(GeneralMutableTreeNode node) {
        if (null == node || node.isRoot()) {
            return;
        }

        GeneralMutableTreeNode parentNode = (GeneralMutableTreeNode) node.getParent();
        node.removeFromParent();
        if (null == parentNode) {
            return;
        }

        GeneralObjectTreeNodeStruct parentUserObject = (GeneralObjectTreeNodeStruct) parentNode.getUserObject();
        GeneralObjectTreeNodeStruct userObject = (GeneralObjectTreeNodeStruct) node.getUserObject();

        parentUserObject.removeChild(userObject);
        if (0 == parentNode.getChildCount()) {
            deleteNode(parentNode);
        }
    }

    /**
     * <br>
     * function:依据节点的子节点状态，获取当前父节点状态, 子节点都为选中状态时，都选中则返回选中状态；都未选中时，返回未选中状态；否则
     * 返回半选状态 <br>
     *
     * @param node
     * @throws ClassCastException
     */
    private int getNodeState(MultiCheckBoxTreeNode node) {
        // Returns the common status when all children share one and 2 otherwise, and 1 when there
        // are no children: children 3,3,1 give 2; 3,3 give 3; 2,2 give 2. Every child must be a
        // MultiCheckBoxTreeNode or the cast throws.
        boolean isSet = false;
        int status = 1;
        int size = node.getChildCount();
        for (int i = 0; i < size; ++i) {
            MultiCheckBoxTreeNode curNode = (MultiCheckBoxTreeNode) node.getChildAt(i);
            int status1 = curNode.getStatus();
            if (!isSet) {
                isSet = true;
                status = status1;
            } else {
                if (status != status1) {
                    return 2;
                }
            }
        }

        return status;
    }

    /**
     * 依据过滤条件添加要查找的树选中节点
     *
     * @param condition
     *            查询条件
     *
     * @return 符合条件的节点数据
     */
    public List<GeneralObjectTreeNodeStruct> filter(GeneralObjectTreeFindCondition condition) {
        // A null condition returns an empty list without rebuilding or touching the tree.
        if (condition == null) {
            return new ArrayList<GeneralObjectTreeNodeStruct>();
        }

        List<GeneralMutableTreeNode> suitedNodes = new ArrayList<>();
        // dofilter rebuilds and prunes the model and fills suitedNodes; the matches are then
        // marked selected.
        List<GeneralObjectTreeNodeStruct> suitedValues = dofilter(condition, suitedNodes);

        // With 50 matches or fewer each match's path is selected and expanded; with 51 or more
        // only the check statuses are set.
        selectNodes(suitedNodes, suitedValues.size() <= MAX_EXPEND_NODE_SIZE);// 全框选，要不全展开

        return suitedValues;
    }

    /**
     * 搜索广播选中节点处理
     *
     * @param suitedNodes
     *            选中节点
     */
    private void selectNodes(List<GeneralMutableTreeNode> suitedNodes, boolean isExpendPath) {
        // Each match selects its whole remaining subtree; since submap mode also lists ancestors,
        // selecting an ancestor selects every kept node under it. In single selection mode only
        // the last expanded path stays selected.
        for (GeneralMutableTreeNode node : suitedNodes) {
            addSelectionNode(node, isExpendPath);
        }
    }

    /**
     * dofilter: <br>
     * description: 传出suitedNodes<br>
     *
     * @param condition
     */
    private List<GeneralObjectTreeNodeStruct> dofilter(GeneralObjectTreeFindCondition condition,
        List<GeneralMutableTreeNode> suitedNodes) {
        // Every search starts from originalRootNodeValue, not from the tree on screen, so searches
        // do not narrow each other, and check states set earlier are lost.
        DebugTracer.trace(1,
            getClass().getName(),
            "filter()",
            String.format(Locale.ROOT,
                "filter begin, condition = %s time = %s",
                condition.getConditions(),
                System.currentTimeMillis()));
        clearCurrentCondition();
        IObjectTreeConditionChecker checker = IObjectTreeConditionChecker.ConditionCheckerFactory.createChecker(condition);
        refreshNotCacheModel(originalRootNodeValue);
        // Recorded so checkModel can tell that a search result is installed.
        filterTreeModel = (DefaultTreeModel) getModel();
        copyModelListeners();

        // Deletions wait until classification ends because every mode walks the tree with
        // enumerations that deleting would disturb.
        List<GeneralMutableTreeNode> deleteNodes = new ArrayList<GeneralMutableTreeNode>();

        switch (filterBySubmap(condition)) {
            case BY_SUBMAP:
                // Only submap mode uses the caching checker, because filterTreeNode checks the
                // same ancestor values again for each descendant.
                checkNodesBySubmap(createCachedChecker(checker), condition, suitedNodes, deleteNodes);
                break;
            case BY_NE:
                checkNodesByNe(checker, condition, suitedNodes, deleteNodes);
                break;
            default:
                checkNodesByAll(checker, condition, suitedNodes, deleteNodes);
                break;
        }

        for (GeneralMutableTreeNode node : deleteNodes) {
            // The list can hold duplicates, already detached nodes and the root; deleteNode
            // ignores all three.
            deleteNode(node);
        }

        ((DefaultTreeModel) getModel()).nodeStructureChanged(getRoot());
        // Values keep the order of suitedNodes.
        List<GeneralObjectTreeNodeStruct> suitedValues = new ArrayList<GeneralObjectTreeNodeStruct>(suitedNodes.size());
        for (GeneralMutableTreeNode node : suitedNodes) {
            suitedValues.add((GeneralObjectTreeNodeStruct) node.getUserObject());
        }

        DebugTracer.trace(1,
            getClass().getName(),
            "filter()",
            String.format(Locale.ROOT,
                "filter complete, condition = %s suitedValues = %s time = %s",
                condition.getConditions(),
                suitedValues,
                System.currentTimeMillis()));

        return suitedValues;
    }

    private void copyModelListeners() {
        // Listeners still registered on the original model are added to the search model, skipping
        // any listener class already listening there so one listener type is not registered twice.
        TreeModelListener[] listeners = originalTreeModel.getTreeModelListeners();
        for (TreeModelListener listener : listeners) {
            if (0 == filterTreeModel.getListeners(listener.getClass()).length) {
                filterTreeModel.addTreeModelListener(listener);
            }
        }
    }

    /**
     * 创建带结果缓存的条件检查器
     *
     * @param original
     */
    private IObjectTreeConditionChecker createCachedChecker(final IObjectTreeConditionChecker original) {
        // Wraps a checker with a per-search cache keyed by node struct, so results depend on the
        // struct's equals and hashCode. The condition is not part of the key, which holds because
        // a cached checker serves a single search; both true and false results are cached, and a
        // null lookup means not yet checked.
        return new IObjectTreeConditionChecker() {

            final HashMap<GeneralObjectTreeNodeStruct, Boolean> searchCache =
                new HashMap<GeneralObjectTreeNodeStruct, Boolean>();

            @Override
            public boolean accept(GeneralObjectTreeNodeStruct nodeValue, GeneralObjectTreeFindCondition condition) {
                Boolean isCache = searchCache.get(nodeValue);

                if (isCache == null) {
                    isCache = original.accept(nodeValue, condition);
                    searchCache.put(nodeValue, isCache);
                }

                return isCache;
            }
        };
    }

    /**
     * Root of whichever model is currently installed, original or search result.
     */
    GeneralMutableTreeNode getRoot() {
        return ((GeneralMutableTreeNode) getModel().getRoot());
    }

    /**
     * Only keys with non-null values count: {submapName:"x", name:null} gives BY_SUBMAP,
     * {name:"a"} gives BY_NE, both keys or neither give BY_ALL.
     */
    private int filterBySubmap(GeneralObjectTreeFindCondition condition) {
        boolean isSubMap = false;
        boolean isNe = false;

        int byAll = BY_ALL;

        for (String k : condition.getConditions().keySet()) {
            if ("submapName".equals(k) && condition.getConditions().get(k) != null) {
                isSubMap = true;
            }

            if ("name".equals(k) && condition.getConditions().get(k) != null) {
                isNe = true;
            }
        }

        if (isSubMap && !isNe) {
            byAll = BY_SUBMAP;
        } else if (!isSubMap && isNe) {
            byAll = BY_NE;
        }

        return byAll;
    }

    /**
     * <br>
     * function:遍历过滤结点<br>
     * 匹配的结点及其父结点放入suitedNodes，需要删除的结点放入unsuitedNodes
     *
     * @param checker
     *            过滤对象
     * @param condition
     *            过滤条件
     */
    private void checkNodesBySubmap(IObjectTreeConditionChecker checker, GeneralObjectTreeFindCondition condition,
        List<GeneralMutableTreeNode> suitedNodes, List<GeneralMutableTreeNode> unsuitedNodes) {
        // The depth-first enumeration visits children before parents, so an ancestor added through
        // a descendant is already in nodeParentSets when its own turn comes and is skipped. Type-2
        // nodes directly under the root are always deleted.
        GeneralMutableTreeNode node;
        Set<GeneralMutableTreeNode> nodeParentSets = new HashSet<GeneralMutableTreeNode>();

        Enumeration<?> depthFirstEnumeration = getRoot().depthFirstEnumeration();

        while (depthFirstEnumeration.hasMoreElements()) {
            node = TypeConverterUtil.getGeneralMutableTreeNode(depthFirstEnumeration.nextElement());

            if (node.isRoot()) {
                continue;
            }

            if (node.getNodeType() == 2
                && ((GeneralMutableTreeNode) node.getParent()).isRoot()) {
                unsuitedNodes.add(node);
                continue;
            }

            if (nodeParentSets.contains(node)) {
                continue;
            }

            // Packs the two result lists for filterTreeNode: index 0 holds matches, index 1 holds
            // nodes to delete.
            final int listSize = 2;
            List<List<GeneralMutableTreeNode>> list = new ArrayList<List<GeneralMutableTreeNode>>(listSize);
            list.add(suitedNodes);
            list.add(unsuitedNodes);
            filterTreeNode(checker, condition, list, nodeParentSets, node);
        }
    }

    /**
     * Only type-1 nodes are classified here; other nodes are kept or deleted only through
     * excludeSiblingNode or the ancestor paths.
     */
    private void filterTreeNode(IObjectTreeConditionChecker checker, GeneralObjectTreeFindCondition condition,
        List<List<GeneralMutableTreeNode>> list, Set<GeneralMutableTreeNode> nodeParentSets,
        GeneralMutableTreeNode node) {
        List<GeneralMutableTreeNode> suitedNodes = list.get(0);
        List<GeneralMutableTreeNode> unsuitedNodes = list.get(1);
        GeneralObjectTreeNodeStruct treeNodeStruct;
        treeNodeStruct = TypeConverterUtil.getGeneralObjectTreeNodeStruct(node.getUserObject());
        if (node.getNodeType() != 1) {
            return;
        }

        // A match is kept, its type-2 siblings are deleted, and every ancestor between the root
        // and it is kept once with its own type-2 siblings deleted; a node directly under the root
        // (path length 2) has no such ancestors.
        if (checker.accept(treeNodeStruct, condition)) {
            suitedNodes.add(node);
            unsuitedNodes.addAll(excludeSiblingNode(node));
            TreeNode[] nodePathArrays = node.getPath();

            if (nodePathArrays.length <= 2) {
                return;
            }

            // 从第二层子网开始到叶子节点的父亲,选中
            for (int index = 1; index < nodePathArrays.length - 1; ++index) {
                GeneralMutableTreeNode generalMutableTreeNode =
                    TypeConverterUtil.getGeneralMutableTreeNode(nodePathArrays[index]);
                if (!nodeParentSets.contains(generalMutableTreeNode)) {
                    unsuitedNodes.addAll(excludeSiblingNode(generalMutableTreeNode));
                    suitedNodes.add(generalMutableTreeNode);
                    nodeParentSets.add(generalMutableTreeNode);
                }
            }
        } else {
            // A non-matching node directly under the root is deleted. Deeper ones are kept,
            // together with their whole path from the first level down, if any ancestor matches,
            // searched from the top level downward: for root→S1→S2 with only S1 matching, S1's
            // type-2 siblings are deleted and S1 and S2 are both kept.
            TreeNode[] nodePathArray = node.getPath();
            if (nodePathArray.length <= 2) {
                unsuitedNodes.add(node);
                return;
            }

            boolean isAddNode = false;

            for (int beginIndex = 1; beginIndex < nodePathArray.length - 1; ++beginIndex) {// 检查各级父节点是否匹配
                GeneralMutableTreeNode pnodetem = TypeConverterUtil.getGeneralMutableTreeNode(nodePathArray[beginIndex]);
                GeneralObjectTreeNodeStruct obj = TypeConverterUtil.getGeneralObjectTreeNodeStruct(pnodetem.getUserObject());

                if (checker.accept(obj, condition)) {
                    unsuitedNodes.addAll(excludeSiblingNode(pnodetem));
                    isAddNode = true;
                    break;
                }
            }

            if (isAddNode) {
                addForSuitedNodesAndNodeParentSets(nodeParentSets, suitedNodes, nodePathArray);
            } else {
                unsuitedNodes.add(node);
            }
        }
    }

    /**
     * Adds every node on the path from the first level through the node itself, skipping nodes
     * already recorded, and records each one so it is not added twice.
     */
    private void addForSuitedNodesAndNodeParentSets(Set<GeneralMutableTreeNode> nodeParentSets,
        List<GeneralMutableTreeNode> suitedNodes, TreeNode[] nodePathArray) {
        // 从第一层节点开始到当前节点，未处理过的节点加入选中
        for (int index = 1; index < nodePathArray.length; ++index) {
            if (!nodeParentSets.contains(TypeConverterUtil.getGeneralMutableTreeNode(nodePathArray[index]))) {
                GeneralMutableTreeNode treeNode = TypeConverterUtil.getGeneralMutableTreeNode(nodePathArray[index]);
                suitedNodes.add(treeNode);
                nodeParentSets.add(treeNode);
            }
        }
    }

    /**
     * Returns every type-2 child of the node's parent, last to first, including the node itself if
     * it is type 2; the node must have a parent, which callers ensure by never passing the root.
     */
    private List<GeneralMutableTreeNode> excludeSiblingNode(GeneralMutableTreeNode current) {
        ArrayList<GeneralMutableTreeNode> nodes = new ArrayList<GeneralMutableTreeNode>();
        GeneralMutableTreeNode p = (GeneralMutableTreeNode) current.getParent();
        for (int i = p.getChildCount() - 1; i >= 0; --i) {
            GeneralMutableTreeNode c = (GeneralMutableTreeNode) p.getChildAt(i);
            if (c.getNodeType() == 2) {
                nodes.add(c);
            }
        }

        return nodes;
    }

    /**
     * Only leaves are classified, each either kept or deleted; inner nodes go only when deleteNode
     * empties them.
     */
    private void checkNodesByNe(IObjectTreeConditionChecker checker, GeneralObjectTreeFindCondition condition,
        List<GeneralMutableTreeNode> suitedNodes, List<GeneralMutableTreeNode> unsuitedNodes) {
        GeneralMutableTreeNode node;
        GeneralObjectTreeNodeStruct treeNodeStruct;

        Enumeration<?> enumeration = getRoot().depthFirstEnumeration();

        while (enumeration.hasMoreElements()) {
            node = TypeConverterUtil.getGeneralMutableTreeNode(enumeration.nextElement());

            if (node.isLeaf()) {
                treeNodeStruct = TypeConverterUtil.getGeneralObjectTreeNodeStruct(node.getUserObject());

                if (!checker.accept(treeNodeStruct, condition)) {
                    unsuitedNodes.add(node);
                } else {
                    suitedNodes.add(node);
                }
            }
        }
    }

    /**
     * Splits the condition into a submapName-only and a name-only condition, each copying the
     * case-sensitivity and match-all flags of the original.
     */
    private void checkNodesByAll(IObjectTreeConditionChecker checker, GeneralObjectTreeFindCondition condition,
        List<GeneralMutableTreeNode> suitedNodes, List<GeneralMutableTreeNode> unsuitedNodes) {
        GeneralMutableTreeNode node;
        GeneralMutableTreeNode nenode;
        GeneralObjectTreeFindCondition subMapCondition = new GeneralObjectTreeFindCondition();
        subMapCondition.isCaseSensitive = condition.isCaseSensitive;
        subMapCondition.isMatchALL = condition.isMatchALL;
        subMapCondition.addConditon("submapName", condition.getConditions().get("submapName"));
        GeneralObjectTreeFindCondition neCondition = new GeneralObjectTreeFindCondition();
        neCondition.isCaseSensitive = condition.isCaseSensitive;
        neCondition.isMatchALL = condition.isMatchALL;
        neCondition.addConditon("name", condition.getConditions().get("name"));

        Set<GeneralMutableTreeNode> suiteSet = new HashSet<GeneralMutableTreeNode>();

        // 子网匹配
        Enumeration<?> rootDepthFirstEnumeration = getRoot().depthFirstEnumeration();
        while (rootDepthFirstEnumeration.hasMoreElements()) {
            node = TypeConverterUtil.getGeneralMutableTreeNode(rootDepthFirstEnumeration.nextElement());
            // A type-1 node matching the submapName condition is kept together with every leaf
            // below it that matches the name condition; nodes between the two are kept only if
            // they match in their own right.
            if (node.getNodeType() == 1
                && checker.accept(TypeConverterUtil.getGeneralObjectTreeNodeStruct(node.getUserObject()), subMapCondition)) {
                // 搜索子网下的网元
                Enumeration<?> nodeDepthFirstEnumeration = node.depthFirstEnumeration();
                while (nodeDepthFirstEnumeration.hasMoreElements()) {
                    nenode = TypeConverterUtil.getGeneralMutableTreeNode(nodeDepthFirstEnumeration.nextElement());
                    if (nenode.isLeaf()
                        && checker.accept(TypeConverterUtil.getGeneralObjectTreeNodeStruct(nenode.getUserObject()),
                            neCondition)) {
                        suiteSet.add(nenode);
                        suiteSet.add(node);
                    }
                }
            }
        }

        // 存放不匹配节点
        Enumeration<?> enumeration = getRoot().depthFirstEnumeration();

        while (enumeration.hasMoreElements()) {
            node = TypeConverterUtil.getGeneralMutableTreeNode(enumeration.nextElement());
            if (!suiteSet.contains(node)) {
                unsuitedNodes.add(node);
            }
        }

        // Matches come from a HashSet, so their order is unspecified.
        suitedNodes.addAll(suiteSet);
    }

    /**
     * 获取选中节点集合
     *
     * @return 选中节点
     */
    public List<TreeNode> getSelectedNodes() {
        // Walks from the root and returns the collected nodes; the parallel values list is
        // dropped.
        List<MultiCheckBoxTreeNode> nodes = new ArrayList<MultiCheckBoxTreeNode>();
        List<GeneralObjectTreeNodeStruct> values = new ArrayList<GeneralObjectTreeNodeStruct>();
        findSelectedChildren((MultiCheckBoxTreeNode) getRoot(), nodes, values, false, false);
        return new ArrayList<>(nodes);
    }

    /**
     * 查找树下选中节点
     *
     * @param node
     *            根节点
     */
    private void findSelectedChildren(MultiCheckBoxTreeNode node, List<MultiCheckBoxTreeNode> nodes,
        List<GeneralObjectTreeNodeStruct> values, boolean isReCursion, boolean isIncludeSubMap) {
        MultiCheckBoxTreeNode tmpNode;
        GeneralObjectTreeNodeStruct tmpData;

        Enumeration<? extends TreeNode> enumer = node.children();
        while (enumer.hasMoreElements()) {
            TreeNode treeNode = enumer.nextElement();
            if (treeNode instanceof MultiCheckBoxTreeNode) {
                tmpNode = (MultiCheckBoxTreeNode) treeNode;

                switch (tmpNode.getStatus()) {
                    case 1:
                        break;
                    case 2:
                        findSelectedChildren(tmpNode, nodes, values, isReCursion, isIncludeSubMap);
                        break;
                    case 3:
                        tmpData = (GeneralObjectTreeNodeStruct) tmpNode.getUserObject();
                        if (isIncludeSubMap) {
                            findSelectedNodesAndSubMap(tmpNode, tmpData, nodes, values);
                        } else {
                            findSelected(tmpNode, tmpData, nodes, values);
                        }
                        break;
                    default:
                        throw new IllegalArgumentException("node status error, status = " + tmpNode.toString()
                            + tmpNode.getStatus());
                }
            }
        }
    }

    /**
     * A type-1 node adds only what lies below it, and every other node adds itself: a selected
     * type-1 node S with leaves a and b yields [a, b].
     */
    private void findSelected(MultiCheckBoxTreeNode node, GeneralObjectTreeNodeStruct data,
        List<MultiCheckBoxTreeNode> nodes, List<GeneralObjectTreeNodeStruct> values) {
        MultiCheckBoxTreeNode childNode;

        if (node.getNodeType() == 1) {
            Enumeration<? extends TreeNode> enumer = node.children();
            while (enumer.hasMoreElements()) {
                TreeNode treeNode = enumer.nextElement();
                if (treeNode instanceof MultiCheckBoxTreeNode) {
                    childNode = (MultiCheckBoxTreeNode) treeNode;
                    findSelected(childNode, (GeneralObjectTreeNodeStruct) childNode.getUserObject(), nodes, values);
                }
            }
        } else {
            nodes.add(node);
            values.add(data);
        }
    }

    /**
     * Runs the same rebuild and pruning as filter but sets no statuses and moves no selection.
     */
    public List<GeneralObjectTreeNodeStruct> onlyFilterNotSelectNodes(GeneralObjectTreeFindCondition condition) {
        List<GeneralMutableTreeNode> suitedNodes = new ArrayList<GeneralMutableTreeNode>();
        return dofilter(condition, suitedNodes);
    }

    /**
     * Unlike findSelected, the type-1 node itself is added before its descendants.
     */
    private void findSelectedNodesAndSubMap(MultiCheckBoxTreeNode node, GeneralObjectTreeNodeStruct data,
        List<MultiCheckBoxTreeNode> nodes, List<GeneralObjectTreeNodeStruct> values) {
        MultiCheckBoxTreeNode childNode;

        // 添加所有选中节点,以及所有子节点网元
        nodes.add(node);
        values.add(data);
        if (node.getNodeType() == 1) {
            Enumeration<? extends TreeNode> enumer = node.children();
            while (enumer.hasMoreElements()) {
                TreeNode treeNode = enumer.nextElement();
                if (treeNode instanceof MultiCheckBoxTreeNode) {
                    childNode = (MultiCheckBoxTreeNode) treeNode;
                    findSelected(childNode, (GeneralObjectTreeNodeStruct) childNode.getUserObject(), nodes, values);
                }
            }
        }
    }

    /**
     * 查找所有满足条件的节点并选择
     *
     * @param condition
     *            查询条件
     * @param isSelect
     *            是否选择
     * @return 符合条件的节点
     */
    public List<GeneralMutableTreeNode> findAllNodes(GeneralObjectTreeFindCondition condition, boolean isSelect) {
        // If a search result is installed, checkModel first rebuilds the full tree from the
        // original root value, dropping the search view and any check states.
        DebugTracer.trace(1,
            getClass().getName(),
            "findAll()",
            String.format(Locale.ROOT,
                "findAll begin, condition = %s time = %s",
                condition.getConditions(),
                System.currentTimeMillis()));
        clearCurrentCondition();
        checkModel();

        return findNodes(condition, isSelect);
    }

    /**
     * Every node, the root included, is checked against the full condition, children before
     * parents; selecting changes statuses and the selection, not the structure, so the enumeration
     * stays valid.
     */
    private List<GeneralMutableTreeNode> findNodes(GeneralObjectTreeFindCondition condition, boolean isSelect) {
        List<GeneralMutableTreeNode> suitedNodes = new ArrayList<GeneralMutableTreeNode>();
        IObjectTreeConditionChecker checker = IObjectTreeConditionChecker.ConditionCheckerFactory.createChecker(condition);

        Enumeration<?> enumeration = getRoot().depthFirstEnumeration();
        while (enumeration.hasMoreElements()) {
            GeneralMutableTreeNode node = TypeConverterUtil.getGeneralMutableTreeNode(enumeration.nextElement());
            if (checker.accept((GeneralObjectTreeNodeStruct) node.getUserObject(), condition)) {
                suitedNodes.add(node);
                // findAll 选择所有对象
                if (isSelect) {
                    addSelectionNode(node);
                }
            }

            // Checked after each node, so the result never exceeds 200 entries and later matches
            // are not selected.
            if (suitedNodes.size() >= MAX_FILTER_NODE_SIZE) {
                // 节点过多时停止查找
                return suitedNodes;
            }
        }

        return suitedNodes;
    }

    private void checkModel() {
        // Reference comparison: once refresh installs a new model this is false until the next
        // search.
        if (filterTreeModel == getModel()) {
            refresh(originalRootNodeValue, false);
        }
    }

    /**
     * 外部广播获取选中数据消息的接口 功能接口
     */
    public List<GeneralObjectTreeNodeStruct> getSelectedValues() {
        // Same walk as getSelectedNodes, returning the struct values in the same order.
        List<MultiCheckBoxTreeNode> nodes = new ArrayList<MultiCheckBoxTreeNode>();
        List<GeneralObjectTreeNodeStruct> values = new ArrayList<GeneralObjectTreeNodeStruct>();
        findSelectedChildren((MultiCheckBoxTreeNode) getRoot(), nodes, values, false, false);
        return values;
    }

    /**
     * clearAll: <br>
     * description: 清除树中所有内容<br>
     */
    public void clearAll() {
        // removeAll removes child components of this JTree, not tree nodes; the installed model
        // stays in place.
        currentRootNodeValue = null;
        originalRootNodeValue = null;
        originalTreeModel = null;
        this.removeAll();
    }

    public IObjectTreeFilter getFilterObject() {
        return this.filterObject;
    }

    public void setFilterObject(IObjectTreeFilter filterObject) {
        // The filter applies only to models built afterwards by refresh or a search; the current
        // tree is not re-filtered.
        this.filterObject = filterObject;
    }

    /**
     * <br>
     * <b>功能</b>:CheckBoxTree的renderer<br>
     */
    private static class CheckBoxTreeCellRenderer extends DefaultTreeCellRenderer {
        private static final long serialVersionUID = 5451789903867587044L;

        /**
         * Width used both for the check box's preferred size and for the renderer's preferred
         * width.
         */
        private static final int MULTI_NODE_WIDTH = 750;

        private static final int MULTI_NODE_HEIGHT = 25;

        private final JCheckBox chk;

        /**
         * Read once at construction, so later changes to that UIManager flag do not affect this
         * renderer.
         */
        private final boolean aui2LafFlag;

        /**
         * 构造器
         *
         */
        CheckBoxTreeCellRenderer() {
            super();
            this.aui2LafFlag = UIManager.getBoolean("global.aui2laf.enabled");
            this.chk = new JCheckBox();

            if (!aui2LafFlag) {
                this.chk.setOpaque(false);
            }

            this.chk.setPreferredSize(new Dimension(MULTI_NODE_WIDTH, MULTI_NODE_HEIGHT));
        }

        /**
         * 获取Renderer组件
         *
         */
        @Override
        public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded,
            boolean leaf, int row, boolean hasFocus) {
            // The label is configured and returned as is for rows with no path or whose node is
            // not a MultiCheckBoxTreeNode; the path is taken from the row, not from value.
            Component com1 = super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
            TreePath path = tree.getPathForRow(row);

            if (path == null) {
                return com1;
            }

            if (!(path.getLastPathComponent() instanceof MultiCheckBoxTreeNode)) {
                return com1;
            }

            Border border;
            MultiCheckBoxTreeNode node = (MultiCheckBoxTreeNode) path.getLastPathComponent();
            // The node supplies the icon that shows its state, replacing the check box's default
            // box.
            this.chk.setIcon(node.getStateIcon());
            this.chk.setText(node.getUserObject().toString());
            if (aui2LafFlag) {
                chk.setIconTextGap(10);
            }
            // Enabled state comes from the node, then from the tree's isSelectable when the tree
            // is an AbstractObjectTree; the instanceof test runs on an Object-typed reference.
            this.chk.setEnabled(node.isSelectedEnable());
            this.chk.setSelected(node.isSelected());

            if ((Object) tree instanceof AbstractObjectTree) {
                this.chk.setEnabled(((AbstractObjectTree) (Object) tree).isSelectable());
            }
            // Without the flag, text is blue for searched nodes, black otherwise, and gray when
            // disabled.
            if (!aui2LafFlag) {
                if (this.chk.isEnabled()) {
                    this.chk.setForeground(node.isSearchedNode() ? Color.blue : Color.BLACK);
                } else {
                    this.chk.setForeground(Color.GRAY);
                }
            }

            // With the flag, a selected row uses the pressed box color for both border and text;
            // other rows get a focus-colored border and black text.
            if (aui2LafFlag && sel) {
                border = BorderFactory.createLineBorder(UIManager.getColor(
                        "com.swimap.iview.aui2laf.checkbox.selected.enabled.pressed.boxcolor"));
                this.chk.setForeground(UIManager.getColor("com.swimap.iview.aui2laf.checkbox.selected.enabled.pressed.boxcolor"));
            } else {
                if (aui2LafFlag) {
                    border = BorderFactory.createLineBorder(UIManager.getColor("CheckBox.focus"));
                    this.chk.setForeground(Color.BLACK);
                } else {
                    border = BorderFactory.createLineBorder(UIManager.getColor("CheckBox.focus"));
                }
            }
            this.chk.setBorder(border);
            // The border is painted only on the focused row.
            this.chk.setBorderPainted(hasFocus);
            return this.chk;
        }

        /**
         * 宽度固定为MULTI_NODE_WIDTH
         *
         */
        @Override
        public Dimension getPreferredSize() {
            // Height comes from the label's preferred size; width is always MULTI_NODE_WIDTH.
            Dimension customDimension = super.getPreferredSize();
            customDimension.width = MULTI_NODE_WIDTH;
            return customDimension;
        }

        // 屏蔽外观影响
        @Override
        public Color getBackgroundSelectionColor() {
            // With the flag, the selection background equals the normal background, so selection
            // does not change a row's background.
            if (aui2LafFlag) {
                return super.getBackgroundNonSelectionColor();
            }
            return Color.red;
        }
    }
}

/*
 * Keeps a static registry of SvTablePanel instances. Each panel is built from its column headers
 * and indexed by view ID, and the overloads that take a view type ID also index it by that type.
 * Every public creation path goes through one of two constructors and addScrollPaneToMap. The
 * view-type overloads then set the query interface and the type before adding the panel to the
 * type map. Both maps keep the first panel registered under a key, so a later panel with the same
 * ID is returned to its caller but not stored. remove and removeAllSVTablePanelInstance take
 * panels back out of the registry.
 */
package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.cmf.slipwindow.face.IDataQuery;
import com.huawei.cmf.slipwindow.util.SvLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * SvTablePanel工厂类 ，提供多种接口方便用户选择使用。 <br/>
 * 
 */
public class SvTablePanelFactory
{

    /**
     * Panels by view ID. Capacity 10, load factor 0.9 and concurrency level 5 only tune the
     * concurrent map, not what it holds.
     */
    private static ConcurrentMap<Integer, SvTablePanel> mScrollPaneMap = new ConcurrentHashMap<Integer, SvTablePanel>(
            10, 0.9f, 5);

    /**
     * Panels by view type ID. Only the overloads that take a viewTypeID fill it, so a panel can be
     * in the view ID map but not here.
     */
    private static ConcurrentMap<Integer, SvTablePanel> mViewTypeMap = new ConcurrentHashMap<Integer, SvTablePanel>(
            10, 0.9f, 5);

    private static void addScrollPaneToMap(SvTablePanel svPanel)
    {
        int iWndID = svPanel.getViewID();
        // putIfAbsent keeps an existing entry: if a panel with the same view ID is already
        // registered, the new one is not stored, though it is still logged and returned.
        mScrollPaneMap.putIfAbsent(iWndID, svPanel);

        SvLog.info("create new SvTablePanel instance, view id :" + iWndID);
    }

    protected static SvTablePanel getSvTablePanel(int iViewID)
    {
        SvTablePanel svPanel = mScrollPaneMap.get(iViewID);
        // A missing ID is only logged, and the caller receives null and must check for it.
        if (null == svPanel)
        {
            SvLog.info("can not find SvTablePanel : " + iViewID);
        }

        return svPanel;
    }

    private static void addSvPaneToViewTypeMap(SvTablePanel svPanel)
    {
        int iviewTypeID = svPanel.getViewTypeID();
        // As with view IDs, the first panel for a type ID stays, and later panels with that type
        // cannot be reached through getSvTablePanelByViewTypeID.
        mViewTypeMap.putIfAbsent(iviewTypeID, svPanel);
    }

    protected static SvTablePanel getSvTablePanelByViewTypeID(int iViewTypeID)
    {
        SvTablePanel svPanel = mViewTypeMap.get(iViewTypeID);
        if (null == svPanel)
        {
            SvLog.info("can not find SvTablePanel by view Type ID : " + iViewTypeID);
        }

        return svPanel;
    }

    public static SvTablePanel getSvTablePanel(List<BasicTableColumn> headerData)
    {
        SvTablePanel svPanel = new SvTablePanel(headerData);
        addScrollPaneToMap(svPanel);

        return svPanel;
    }

    public static SvTablePanel getSvTablePanel(List<BasicTableColumn> headerData,
            IDataQuery queryInterface)
    {
        SvTablePanel svPanel = getSvTablePanel(headerData);
        svPanel.setDataQuery(queryInterface);

        return svPanel;
    }

    private static SvTablePanel getSvTablePanel(List<BasicTableColumn> headerData,
            boolean isInstanceView)
    {
        SvTablePanel svPanel = new SvTablePanel(headerData, isInstanceView);
        addScrollPaneToMap(svPanel);

        return svPanel;
    }

    public static SvTablePanel getSvTablePanel(List<BasicTableColumn> headerData,
            IDataQuery queryInterface, int viewTypeID)
    {
        SvTablePanel svPanel = getSvTablePanel(headerData);
        svPanel.setDataQuery(queryInterface);
        // The type ID must be set before addSvPaneToViewTypeMap, which reads it back from the
        // panel as the map key.
        svPanel.setViewTypeID(viewTypeID);
        addSvPaneToViewTypeMap(svPanel);

        return svPanel;
    }

    public static SvTablePanel getSvTablePanel(List<BasicTableColumn> headerData,
            IDataQuery queryInterface, int viewTypeID, boolean isInstanceView)
    {
        // Goes through the private overload so the isInstanceView flag reaches the constructor;
        // the remaining steps match the three-argument version.
        SvTablePanel svPanel = getSvTablePanel(headerData, isInstanceView);
        svPanel.setDataQuery(queryInterface);
        svPanel.setViewTypeID(viewTypeID);
        addSvPaneToViewTypeMap(svPanel);

        return svPanel;
    }

    /**
     * Removes the panel from the view ID map, and from mViewTypeMap if it is the panel stored there
     * for its view type ID.
     */
    protected static void remove(int iViewID)
    {
        SvTablePanel svPanel = mScrollPaneMap.remove(iViewID);
        if (null != svPanel)
        {
            mViewTypeMap.remove(svPanel.getViewTypeID(), svPanel);
        }
    }

    public static synchronized void removeAllSVTablePanelInstance()
    {
        // release removes each panel from mViewTypeMap, so that map is copied before the releases.
        Map<Integer, SvTablePanel> viewTypePanels = new HashMap<Integer, SvTablePanel>(mViewTypeMap);
        if (null != mScrollPaneMap)
        {
            Set<Map.Entry<Integer, SvTablePanel>> entrySet = mScrollPaneMap.entrySet();
            // Iterators of a ConcurrentHashMap are weakly consistent, so entries removed while
            // panels are released do not cause a ConcurrentModificationException.
            Iterator<Map.Entry<Integer, SvTablePanel>> iterator = entrySet.iterator();
            while (iterator.hasNext())
            {
                Map.Entry<Integer, SvTablePanel> item = iterator.next();
                SvTablePanel value = item.getValue();
                value.release(PMS_TASK_ID);
            }
        }

        if (null != mViewTypeMap)
        {
            Set<Map.Entry<Integer, SvTablePanel>> entrySet = viewTypePanels.entrySet();
            Iterator<Map.Entry<Integer, SvTablePanel>> iterator = entrySet.iterator();
            while (iterator.hasNext())
            {
                Map.Entry<Integer, SvTablePanel> item = iterator.next();
                SvTablePanel value = item.getValue();
                // Works on the copy, so panels that left mViewTypeMap during release still have
                // their table data cleared and setToNull called.
                value.clearTableData();
                value.setToNull();
            }
            // Clears whatever entries remain; mScrollPaneMap itself is not cleared here.
            mViewTypeMap.clear();
        }
    }

    private static final int PMS_TASK_ID = 18;
}

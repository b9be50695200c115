/*
 * Keeps one process-wide cache of monitoring UI objects (frames, panels and a panel factory), each
 * stored under its own Class key in a synchronized map. Each get method returns the cached object
 * or, on first use, fetches it from that class's getInstance and caches it. The matching clear
 * method removes the entry and calls the object's own teardown method. setToNULL drops the whole
 * cache and the manager itself, after which getInstance builds a fresh, empty manager. All get and
 * clear methods lock on the manager, so each lookup and its store happen as one step.
 */
package com.huawei.pms.common.util;

import com.huawei.pms.common.view.PerfResourceInstanceMgmtButtonPanel;
import com.huawei.pms.groupmgmt.view.GroupInstanceButtonPanel;
import com.huawei.pms.groupmgmt.view.GroupInstanceQueryPanel;
import com.huawei.pms.monitorconfiguration.view.instance.MonitorInstanceButtonPanel;
import com.huawei.pms.monitorconfiguration.view.instance.MonitorInstanceQueryPanel;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.DataMonitorPanelFactory;
import com.huawei.pms.monitortemplate.view.datamonitortemplate.PerfDataMonitorTemplateTablePanel;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.PerfTCAMonitorFrame;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.TCAMonitorResultPanel;
import com.huawei.pms.templatemanagement.view.CommonTemplateBaseFrame;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;

import java.util.Hashtable;
import java.util.Map;

public class PMSGlobalObjMgr implements IPMSObjectDeallocator
{
    /**
     * Created lazily by getInstance and reset to null only through setNull, both under the class
     * lock.
     */
    private static   PMSGlobalObjMgr instance;
    /**
     * Keyed by Class object, with at most one cached instance per class. Hashtable rejects null
     * keys and values, so a getInstance that returned null would make the put throw
     * NullPointerException.
     */
    private          Map<Object, Object> map = new Hashtable<Object, Object>();

    /**
     * Private, so getInstance is the only way to obtain a manager.
     */
    private PMSGlobalObjMgr()
    {

    }

    public static synchronized PMSGlobalObjMgr getInstance()
    {
        if (null == instance)
        {
            instance = new PMSGlobalObjMgr();
            // Runs only when a new manager is made, so each manager is handed to the shared
            // destructor once, as an IPMSObjectDeallocator. After setToNULL the next call creates
            // and registers a new one.
            PMSObjectDestructor.getInstance().addObjectToDestructor(instance);
        }
        return instance;
    }

    /**
     * Static and class-locked, so it writes the same field that getInstance reads under the same
     * lock.
     */
    private static synchronized void setNull()
    {
        instance = null;
    }

    public synchronized CommonTemplateBaseFrame getPerfDataMonitorTemplateFrame()
    {
        // A missing entry yields null, which the check below turns into a lazy fetch. Later calls
        // return the cached frame until the clear method removes it.
        CommonTemplateBaseFrame perfDataMonitorTemplateFrame = (CommonTemplateBaseFrame) map.get(CommonTemplateBaseFrame.class);

        if (null == perfDataMonitorTemplateFrame)
        {
            perfDataMonitorTemplateFrame = CommonTemplateBaseFrame.getInstance();
            map.put(CommonTemplateBaseFrame.class, perfDataMonitorTemplateFrame);
        }
        return perfDataMonitorTemplateFrame;
    }

    public synchronized void clearPerfDataMonitorTemplateFrame()
    {
        CommonTemplateBaseFrame perfDataMonitorTemplateFrame = (CommonTemplateBaseFrame) map.get(CommonTemplateBaseFrame.class);

        if (null != perfDataMonitorTemplateFrame)
        {
            // The entry is removed before teardown, so a later get fetches the object again rather
            // than returning the torn-down one; the other clear methods follow the same order.
            map.remove(CommonTemplateBaseFrame.class);
            perfDataMonitorTemplateFrame.setToNULL();
        }
    }

    public synchronized PerfTCAMonitorFrame getTCAMonitorFrame()
    {
        PerfTCAMonitorFrame perfTCAMonitorFrame = (PerfTCAMonitorFrame) map.get(PerfTCAMonitorFrame.class);

        if (null == perfTCAMonitorFrame)
        {
            // Same fetch-and-cache step as the data template frame, under the PerfTCAMonitorFrame
            // key.
            perfTCAMonitorFrame = PerfTCAMonitorFrame.getInstance();
            map.put(PerfTCAMonitorFrame.class, perfTCAMonitorFrame);
        }
        return perfTCAMonitorFrame;
    }

    public synchronized void clearTCAMonitorFrame()
    {
        PerfTCAMonitorFrame perfTCAMonitorFrame = (PerfTCAMonitorFrame) map.get(PerfTCAMonitorFrame.class);

        if (null != perfTCAMonitorFrame)
        {
            map.remove(PerfTCAMonitorFrame.class);
            perfTCAMonitorFrame.setToNULL();
        }
    }

    public synchronized PerfDataMonitorTemplateTablePanel getDataTemplateTablePanel()
    {
        PerfDataMonitorTemplateTablePanel perfDataMonitorTemplateTablePanel = (PerfDataMonitorTemplateTablePanel) map.get(PerfDataMonitorTemplateTablePanel.class);

        if (null == perfDataMonitorTemplateTablePanel)
        {
            // Cached under its own class key, independent of the frame entries above.
            perfDataMonitorTemplateTablePanel = PerfDataMonitorTemplateTablePanel.getInstance();
            map.put(PerfDataMonitorTemplateTablePanel.class, perfDataMonitorTemplateTablePanel);
        }
        return perfDataMonitorTemplateTablePanel;
    }

    public synchronized void clearDataTemplateTablePanel()
    {
        PerfDataMonitorTemplateTablePanel perfDataMonitorTemplateTablePanel = (PerfDataMonitorTemplateTablePanel) map.get(PerfDataMonitorTemplateTablePanel.class);

        if (null != perfDataMonitorTemplateTablePanel)
        {
            map.remove(PerfDataMonitorTemplateTablePanel.class);
            perfDataMonitorTemplateTablePanel.setToNULL();
        }
    }

    public synchronized TCAMonitorResultPanel getTCAMonitorPanel()
    {
        TCAMonitorResultPanel tCAMonitorResultPanel = (TCAMonitorResultPanel) map.get(TCAMonitorResultPanel.class);

        if (null == tCAMonitorResultPanel)
        {
            tCAMonitorResultPanel = TCAMonitorResultPanel.getInstance();
            map.put(TCAMonitorResultPanel.class, tCAMonitorResultPanel);
        }
        return tCAMonitorResultPanel;
    }

    public synchronized void clearTCAMonitorPanel()
    {
        TCAMonitorResultPanel tCAMonitorResultPanel = (TCAMonitorResultPanel) map.get(TCAMonitorResultPanel.class);

        if (null != tCAMonitorResultPanel)
        {
            map.remove(TCAMonitorResultPanel.class);
            tCAMonitorResultPanel.setToNULL();
        }
    }

    public synchronized PerfResourceInstanceMgmtButtonPanel getMonitorInstanceButtonPanel()
    {
        // Looked up and stored under MonitorInstanceButtonPanel's key and cast to it, then
        // returned as its PerfResourceInstanceMgmtButtonPanel supertype, so callers see only the
        // supertype's methods.
        PerfResourceInstanceMgmtButtonPanel monitorInstanceButtonPanel = (MonitorInstanceButtonPanel) map.get(MonitorInstanceButtonPanel.class);

        if (null == monitorInstanceButtonPanel)
        {
            monitorInstanceButtonPanel = MonitorInstanceButtonPanel.getInstance();
            map.put(MonitorInstanceButtonPanel.class, monitorInstanceButtonPanel);
        }
        return monitorInstanceButtonPanel;
    }

    public synchronized void clearMonitorInstanceButtonPanel()
    {
        MonitorInstanceButtonPanel monitorInstanceButtonPanel = (MonitorInstanceButtonPanel) map.get(MonitorInstanceButtonPanel.class);

        if (null != monitorInstanceButtonPanel)
        {
            map.remove(MonitorInstanceButtonPanel.class);
            // This group of panels is torn down through setToNull, while the frames, data template
            // table panel, result panel and factory use setToNULL.
            monitorInstanceButtonPanel.setToNull();
        }
    }

    public synchronized PerfInstanceDetailsTablePanel getPerfInstanceDetailsTablePanel()
    {
        PerfInstanceDetailsTablePanel perfInstanceDetailsTablePanel = (PerfInstanceDetailsTablePanel) map.get(PerfInstanceDetailsTablePanel.class);

        if (null == perfInstanceDetailsTablePanel)
        {
            perfInstanceDetailsTablePanel = PerfInstanceDetailsTablePanel.getInstance();
            map.put(PerfInstanceDetailsTablePanel.class, perfInstanceDetailsTablePanel);
        }
        return perfInstanceDetailsTablePanel;
    }

    public synchronized void clearPerfInstanceDetailsTablePanel()
    {
        PerfInstanceDetailsTablePanel perfInstanceDetailsTablePanel = (PerfInstanceDetailsTablePanel) map.get(PerfInstanceDetailsTablePanel.class);

        if (null != perfInstanceDetailsTablePanel)
        {
            map.remove(PerfInstanceDetailsTablePanel.class);
            perfInstanceDetailsTablePanel.setToNull();
        }
    }

    public synchronized MonitorInstanceQueryPanel getMonitorInstanceQueryPanel()
    {
        MonitorInstanceQueryPanel monitorInstanceQueryPanel = (MonitorInstanceQueryPanel) map.get(MonitorInstanceQueryPanel.class);

        if (null == monitorInstanceQueryPanel)
        {
            monitorInstanceQueryPanel = MonitorInstanceQueryPanel.getInstance();
            map.put(MonitorInstanceQueryPanel.class, monitorInstanceQueryPanel);
        }
        return monitorInstanceQueryPanel;
    }

    public synchronized void clearMonitorInstanceQueryPanel()
    {
        MonitorInstanceQueryPanel monitorInstanceQueryPanel = (MonitorInstanceQueryPanel) map.get(MonitorInstanceQueryPanel.class);

        if (null != monitorInstanceQueryPanel)
        {
            map.remove(MonitorInstanceQueryPanel.class);
            monitorInstanceQueryPanel.setToNull();
        }
    }

    public synchronized DataMonitorPanelFactory getDataMonitorPanelFactory()
    {
        DataMonitorPanelFactory dataMonitorPanelFactory = (DataMonitorPanelFactory) map.get(DataMonitorPanelFactory.class);

        if (null == dataMonitorPanelFactory)
        {
            // The factory is cached like the panels, so callers share one factory until it is
            // cleared.
            dataMonitorPanelFactory = DataMonitorPanelFactory.getInstance();
            map.put(DataMonitorPanelFactory.class, dataMonitorPanelFactory);
        }
        return dataMonitorPanelFactory;
    }

    public synchronized void clearDataMonitorPanelFactory()
    {
        // Fetches through the getter rather than the map, so when no factory is cached one is
        // first created and stored. The null check below then always passes, and a factory is
        // removed and torn down either way.
        DataMonitorPanelFactory dataMonitorPanelFactory = getDataMonitorPanelFactory();

        if (null != dataMonitorPanelFactory)
        {
            map.remove(DataMonitorPanelFactory.class);
            dataMonitorPanelFactory.setToNULL();
        }
    }

    public synchronized GroupInstanceButtonPanel getGroupInstanceButtonPanel()
    {
        GroupInstanceButtonPanel groupInstanceButtonPanel = (GroupInstanceButtonPanel) map.get(GroupInstanceButtonPanel.class);

        if (null == groupInstanceButtonPanel)
        {
            // Group panels use the same lazy fetch, each under its own key.
            groupInstanceButtonPanel = GroupInstanceButtonPanel.getInstance();
            map.put(GroupInstanceButtonPanel.class, groupInstanceButtonPanel);
        }
        return groupInstanceButtonPanel;
    }

    public synchronized void clearGroupInstanceButtonPanel()
    {
        GroupInstanceButtonPanel groupInstanceButtonPanel = (GroupInstanceButtonPanel) map.get(GroupInstanceButtonPanel.class);

        if (null != groupInstanceButtonPanel)
        {
            map.remove(GroupInstanceButtonPanel.class);
            groupInstanceButtonPanel.setToNull();
        }
    }

    public synchronized GroupInstanceQueryPanel getGroupInstanceQueryPanel()
    {
        GroupInstanceQueryPanel groupInstanceQueryPanel = (GroupInstanceQueryPanel) map.get(GroupInstanceQueryPanel.class);

        if (null == groupInstanceQueryPanel)
        {
            groupInstanceQueryPanel = GroupInstanceQueryPanel.getInstance();
            map.put(GroupInstanceQueryPanel.class, groupInstanceQueryPanel);
        }
        return groupInstanceQueryPanel;
    }

    public synchronized void clearGroupInstanceQueryPanel()
    {
        GroupInstanceQueryPanel groupInstanceQueryPanel = (GroupInstanceQueryPanel) map.get(GroupInstanceQueryPanel.class);

        if (null != groupInstanceQueryPanel)
        {
            map.remove(GroupInstanceQueryPanel.class);
            groupInstanceQueryPanel.setToNull();
        }
    }

    /**
     * The method is not synchronized: the instance lock is held only while clearing the map and is
     * released before setNull takes the class lock. Cached objects are only dropped from the map
     * here; their own teardown methods are not called.
     */
    public void setToNULL()
    {
        synchronized (this)
        {
            map.clear();
        }
        // Clearing the singleton makes the next getInstance build a new manager with an empty
        // cache. Holders of this old reference keep an empty map.
        setNull();
    }

}

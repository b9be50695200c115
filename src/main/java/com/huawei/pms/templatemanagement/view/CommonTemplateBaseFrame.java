package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.mainmodule.PerfMenuItemHandler;
import com.huawei.pms.templatemanagement.common.DeviceSeriesTemplate;
import com.huawei.pms.templatemanagement.common.IResTabListener;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfBaseFrame;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.util.ArrayList;

import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * @description : 模版mainFrame的设计框架
 */
public class CommonTemplateBaseFrame extends PerfBaseFrame implements IPMSObjectDeallocator
{
    /**
     * serial version id
     */
    private static final long serialVersionUID = 556081511268283591L;
    /** Singleton Instance */
    private static CommonTemplateBaseFrame instance;
    /**
     * boolean to store that frame is opened
     */
    private boolean isOpened = false;
    /** Resource Type ID */
    private int resTypeId = -1;
    /** Resource Type */
    private ResourceTypeInfo resType;
    // 性能指标模版基本面板
    private CommonTemplateBasePanel basePanel;

    /**
     * Constructor of CommonTemplateBaseFrame
     */
    private CommonTemplateBaseFrame()
    {
        super();
        setComponentCodes();

        // Enabling the Help
        HelpManager.getInstance().enableHelpKey(this,
                PerfHelpFileResourceMgr.getInstance().getHelpResource("r_query_data_monitor_template"));
    }

    /**
     * Method to Get Instance of current Frame
     * 
     * @return CommonTemplateBaseFrame Instance
     */
    public static CommonTemplateBaseFrame getInstance()
    {
        // Created lazily on first call. After windowClosed clears the instance, the next call
        // builds a new frame.
        if (null == instance)
        {
            instance = new CommonTemplateBaseFrame();
        }
        return instance;
    }

    /**
     * Sets the instance of CommonTemplateBaseFrame to null. <br>
     */
    private static void setNull()
    {
        instance = null;
    }

    /**
     * 按照resTypeId，初始化模版属性
     * @param resTypeId int 一级ip资源类型id
     *
     */
    public void initialize(int resTypeId)
    {
        DebugTracer.trace(1, this.getClass().getName(), "CommonTemplateBaseFrame",
                "enter initialize");
        // When the same type is requested again with a panel present, the panel's dividers are
        // reset and the existing panel is kept.
        if (resTypeId == this.resTypeId && null != basePanel)
        {
            basePanel.setDivederLocationToMid();
            if (basePanel.getTemplateDetails() != null)
            {
                IResTabListener template = basePanel.getTemplateDetails().getViewPanel();
                if (template instanceof DeviceSeriesTemplate)
                {
                    DeviceSeriesTemplate tempDevice = (DeviceSeriesTemplate) template;
                    // Places the divider 250 pixels in.
                    tempDevice.setSplitPaneDivider(250);// 设置divider位置
                }
            }
            return;
        }
        // Must be assigned before initResourceType, which reads it.
        this.resTypeId = resTypeId;
        initResourceType();
        // Creating the new Panel with existing Singleton Instance
        if (null != basePanel)
        {
            // The old panel is emptied and dropped before it is replaced, so a failed build leaves
            // no panel and the next call for the same type builds again.
            basePanel.removeAll();
            basePanel = null;
        }
        // resType is null here if the lookup failed.
        basePanel = new CommonTemplateBasePanel(resType);
        removeAllComponents();
        addResultPanel(basePanel);
        setOpened(true);
        updateUI();
        requestFocus();
        DebugTracer.trace(1, this.getClass().getName(), "CommonTemplateBaseFrame",
                "Exit initialize");

    }

    /**
     * This method initialze Resource Type Info Object
     */
    private void initResourceType()
    {
        try
        {
            resType = PerfCommonController.getInstance().getResourceTypeInfo(resTypeId);
        }
        catch (PerfException e)
        {
            // On failure the type is null, and the panel is built with null.
            resType = null;
            DebugTracer.trace(4, this.getClass().getName(), "CommonTemplateBaseFrame",
                    "initResourceType resTypeId:" + resTypeId);
        }
    }

    /**
     * This Method sets name and title of Frame
     */
    private void setComponentCodes()
    {
        // Title
        setTitle(PerfResourceMgr.getInstance().getResString("TEMPLATE_CONFIG_TITLE"));
        // Name
        setName(PerfResourceMgr.getInstance().getResString("PMS_TEMPLATE_CONFIG"));
    }

    /**
     * Called when the window is activated.<br>
     */
    public void windowActivated()
    {
        DebugTracer.trace(1, this.getClass().getName(), "windowActivated",
                "Enter windowActivated");
        try
        {
            if (PerfMenuItemHandler.isInstanceExists())
            {
                PerfMenuItemHandler.getInstance().monitorMgmtWindowActivated();
            }
            // Capturing the Selected Node from Main Tree panel
            ArrayList<?> alSelNode = PMSFrameworkUtil.getSelectedNodeForModule(1);
            PerfResourceTypeTreePanel perResTypeTreePanel = PerfResourceTypeTreePanel.getInstance();
            if (alSelNode != null && !alSelNode.isEmpty())
            {
                // Selecting the captured node in the resource type tree
                perResTypeTreePanel.setSelectedNode((DefaultMutableTreeNode) alSelNode.get(0));
            }
            else
            {
                // With no captured node, the frame follows the resource type tree's current
                // selection; the same type keeps its panel.
                this.initialize(perResTypeTreePanel.getSelectedNodeResourceTypeId());

                this.resTypeId = perResTypeTreePanel.getSelectedNodeResourceTypeId();
            }

            // Restores the saved divider position only when one was recorded, meaning it is
            // non-zero.
            if (0 != getDividerLocation())
            {
                getSplitPanel().setDividerLocation(getDividerLocation());
                getSplitPanel().updateUI();
                setFrameDeactivated(false);
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
        catch (Exception e)
        {
            DebugTracer.trace(e);
        }
        DebugTracer.trace(1, this.getClass().getName(), "windowActivated", "Exit windowActivated");
    }

    /**
     * Method which will get invoked when the frame is closed. <br>
     * 此方法是当框架关闭时被调用
     */
    @Override
    public void windowClosed()
    {
        DebugTracer.trace(1, this.getClass().getName(), "windowClosed",
                "Enter windowClosed");
        // Clears the singleton so the next getInstance builds a fresh frame.
        this.setToNULL();
        if (PerfMenuItemHandler.isInstanceExists())
        {
            PerfMenuItemHandler.getInstance().monitorMgmtWindowclosed();
        }
        DebugTracer.trace(1, this.getClass().getName(), "windowClosed",
                "Exit windowClosed");
    }

    /**
     * Deactivating the Panel<br>
     */
    public void windowDeactivated()
    {
        DebugTracer.trace(1, this.getClass().getName(), "windowDeactivated",
                "Entry windowDeactivated");
        // The flag is set before the menu handler is told, so the deactivated state is recorded
        // before the handler hears of it.
        setFrameDeactivated(true);
        if (PerfMenuItemHandler.isInstanceExists())
        {
            // Notification is deferred to a later event. The handler's existence is checked now,
            // but the handler is fetched only when the runnable runs.
            SwingUtilities.invokeLater(new WindowDeactivatedRunnable());
        }
        DebugTracer.trace(1, this.getClass().getName(), "windowDeactivated",
                "Exit windowDeactivated");
    }

    /**
     * Static nested class, so the queued runnable holds no reference to the frame.
     */
    static class WindowDeactivatedRunnable implements Runnable
    {
        @Override
        public void run()
        {
            // Informing the Menu Item Handler that the window is deactivated
            PerfMenuItemHandler.getInstance().monitorMgmtWindowDeActivated();
        }
    }

    /**
     * Clears the singleton instance of the current Frame
     */
    public void setToNULL()
    {
        setNull();
    }

    /**
     * @return isOpened
     */
    public boolean isOpened()
    {
        return isOpened;
    }

    /**
     * @param isOpened
     *            isOpened to set
     */
    private void setOpened(boolean isOpened)
    {
        this.isOpened = isOpened;
    }

    /**
     * @return the resTypeId
     */
    public int getResTypeId()
    {
        return resTypeId;
    }

}

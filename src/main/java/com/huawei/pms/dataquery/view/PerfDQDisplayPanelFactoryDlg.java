package com.huawei.pms.dataquery.view;

import com.swimap.iview.util.DebugTracer;

/**
 * <p>
 * Design: This class is responsible for providing display panel for diffrent display mode. The factory method of this class provide the respective display panel.
 */

public class PerfDQDisplayPanelFactoryDlg {
    /**
     * Object of this class will be used to return the respective display panel
     */
    private static PerfDQDisplayPanelFactoryDlg m_instance = null;

    /**
     * Constructor of this class with no arguments.
     */
    private PerfDQDisplayPanelFactoryDlg() {

    }

    /**
     * This method creates new object if there is no object of this class available already. Create the object of this class and return it.
     *
     * @return: object of PerfDQDisplayPanelFactoryDlg
     */
    public static PerfDQDisplayPanelFactoryDlg getInstance() {
        // The single instance is created on the first call and reused afterwards. The check has no
        // locking, so all callers must stay on one thread.
        if (null == m_instance) {
            m_instance = new PerfDQDisplayPanelFactoryDlg();
        }
        return m_instance;
    }

    /**
     * This method returns the display panel based on diffrent display mode. If isMultipleRes is false then necessary method will be called to create display panel for single
     * resource selection. If isMultipleRes is true that means either it is muliple resource selection or resource selection and indicator selection case and respective method
     * will be called to create respective display panel.
     *
     * @param aDisplayMode : selected display mode
     * @param isMultipleRes : Is it a multipleResource or productLink/ protectionInstance parameter
     * @return: object of display panel
     */
    public IPerfDataQueryDisplayPanelInterface getDisplayPanelForDisplayMode(int aDisplayMode, boolean isMultipleRes) {
        // Callers must be ready for a null result: neither branch builds a panel for every display
        // mode.
        DebugTracer.trace(1, getClass().getName(), "getDisplayPanelForDisplayMode", "Entry getDisplayPanelForDisplayMode");
        IPerfDataQueryDisplayPanelInterface oDisplayPanel = null;
        if (!isMultipleRes) {
            oDisplayPanel = getSingleResGraph(aDisplayMode);
        } else {
            oDisplayPanel = getMultipleResGraph(aDisplayMode);
        }
        DebugTracer.trace(1, getClass().getName(), "getDisplayPanelForDisplayMode", "Exit getDisplayPanelForDisplayMode");
        return oDisplayPanel;
    }

    /**
     * This method returns display panel for different display mode for single resource selection.
     *
     * @param aDisplayMode : displayMode
     * @return: data query display panel
     */
    private IPerfDataQueryDisplayPanelInterface getSingleResGraph(int aDisplayMode) {
        // Only mode 0 gives a panel here. Every other mode returns null.
        IPerfDataQueryDisplayPanelInterface displayPanel = null;
        switch (aDisplayMode) {
            case 0 : //Line graph
                displayPanel = new PerfDataQueryLineGraphPanel();
                break ;
            default : //empty for Indicator selection
                break ;
        }
        return displayPanel;
    }

    /**
     * This method returns display panel for different display mode for multiple resource selection or resource selection and indicator selection case.
     *
     * @param aDisplayMode : displayMode
     * @return: data query display panel
     */
    private IPerfDataQueryDisplayPanelInterface getMultipleResGraph(int aDisplayMode) {
        // Every display mode returns null from this method. Cases 0 and 1 only write a trace line.
        IPerfDataQueryDisplayPanelInterface displayPanel = null;
        switch (aDisplayMode) {
            case 0 : //Line graph
                DebugTracer.trace(1, getClass().getName(), "getMultipleResGraph", " For empty line mode switch");
                break ;
            case 1 : // Bar graph
                DebugTracer.trace(1, getClass().getName(), "getMultipleResGraph", " For empty bar mode switch");
                break ;
            default :
                break ;
        }
        return displayPanel;
    }
}

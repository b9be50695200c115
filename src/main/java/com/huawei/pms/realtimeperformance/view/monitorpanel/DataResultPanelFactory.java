package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.DataResultGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.MultiResDataResultGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.table.DataResultTablePanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.table.MultiResDataResultTablePanel;

/**
 * Factory class used to create panels for different display modes, like table
 * view, graph view.
 * 
 */
public class DataResultPanelFactory {

    /**
     * Returns the panel for the given display mode, like table view and graph.
     * 
     * @param iDisplayMode Display mode to be used for getting the panel
     * @param oSession RTP session information
     * 
     * @return Panel for the given mode
     */
    public static DataResultBasePanel getPanelForDisplayMode(final int iDisplayMode, final RTPSessionInfo oSession) {
        // The single- or multi-resource choice is made before the display mode is looked at, so
        // the same mode number can map to a different panel type in each family.
        boolean isMultiResMode = oSession.getSessionAttributes().isMultiResMode();
        if (isMultiResMode) {
            return getPanelForMulitpleResDisplayMode(iDisplayMode, oSession);
        } else {
            return getPanelForSingleResDisplayMode(iDisplayMode, oSession);
        }
    }

    /**
     * Returns the panel for the given display mode, like table view and graph
     * 
     * @param iDisplayMode Display mode to be used for getting the panel
     * @param oSession RTP session information
     * 
     * @return Panel for the given mode
     */
    private static DataResultBasePanel getPanelForSingleResDisplayMode(final int iDisplayMode,
            final RTPSessionInfo oSession) {
        // Modes 0 and 1 both give a graph panel, which receives the mode so it can tell them
        // apart. Any other value, including an unknown one, falls through to the table panel.
        switch (iDisplayMode) {
        case 0:
        case 1:
            return new DataResultGraphPanel(iDisplayMode, oSession);

        default:
            return new DataResultTablePanel(oSession);
        }
    }

    /**
     * Returns the panel for the given display mode, like table view and graph
     * 
     * @param iDisplayMode Display mode to be used for getting the panel
     * @param oSession RTP session information
     * 
     * @return Panel for the given mode
     */
    private static DataResultBasePanel getPanelForMulitpleResDisplayMode(final int iDisplayMode,
            final RTPSessionInfo oSession) {

        // The multi-resource mapping is the reverse of the single-resource one. Only mode 2 gives
        // a table, and every other value, including an unknown one, gives a graph panel that
        // receives the mode.
        switch (iDisplayMode) {

        case 2:
            return new MultiResDataResultTablePanel(oSession);
        default:
            return new MultiResDataResultGraphPanel(iDisplayMode, oSession);
        }
    }

}

package com.huawei.pms.realtimeperformance.model;

import javax.swing.JPanel;

/**
 * A real-time monitoring session as handed to other modules: its ID and the graph and legend
 * panels of its window.
 */
public class RTPSession {
    private int iSessionId;

    private JPanel graphPanel;

    private JPanel legendPanel;

    public int getISessionId() {
        return iSessionId;
    }

    public void setISessionId(int sessionId) {
        this.iSessionId = sessionId;
    }

    public JPanel getGraphPanel() {
        return graphPanel;
    }

    public void setGraphPanel(JPanel graphPanel) {
        this.graphPanel = graphPanel;
    }

    public JPanel getLegendPanel() {
        return legendPanel;
    }

    public void setLegendPanel(JPanel legendPanel) {
        this.legendPanel = legendPanel;
    }
}

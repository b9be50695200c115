/*
 * Widgets a group graph exposes so the dialog and its header and button panels can place and wire
 * them without knowing the concrete graph class.
 */
package com.huawei.pms.groupmgmt.view.graph;

import com.huawei.pmsutility.group.model.performance.GroupTimeBucket;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public interface IGroupGraphComponents
{
    public JComboBox< GroupTimeBucket > getTimesComboBox();

    public JComboBox< String > getUnitComboBox();

    public JComboBox< ? > getGranularityComboBox();

    public JPanel getGraphPanel();

    public JPanel getLegendPanel();

    public JLabel getTitleLabel();

    public JButton getSaveAsButton();

    public JButton getOKButton();

}

package com.huawei.pms.pmsutility.profile;

import com.huawei.pmsutility.BasePerfModule;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.DisplayDetails;
import com.huawei.pmsutility.profile.IProfileInterface;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * <p>
 * Title : DisplayTabPanel
 * </p>
 * <p>
 * Description : DisplayTabPanel class is responsible for displaying and setting
 * the DisplayTab in Profile.
 * </p>
 */

public class DisplayTabPanel extends JPanel {
    
    /*
     * To avoid the compiler warning error.
     */
    private static final long serialVersionUID = 8049482310200162164L;
    
    private JCheckBox m_oMultipleYAxis;

    private JCheckBox thresholdCrossedChkBox;

    private JLabel m_oDefaultDisplayModeLabel;

    private JComboBox<String> m_oDisplayModeCmbBox;

    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    private IProfileInterface parent;

    /**
     * Constructor
     * 
     */
    public DisplayTabPanel(IProfileInterface obj) {
        parent = obj;
        jbinit();
    }
    
    /**
     * Initializes the components of the DisplayTab
     * @return void
     */
    private void jbinit() {
        // Panel for the profile's display settings. A change to either check box or to the combo
        // box calls parent.notifyEvent(null).
        TitledBorder l_selectRestypeBorder = new TitledBorder("");
        this.setBorder(l_selectRestypeBorder);
        
        m_oMultipleYAxis = new JCheckBox();
        
        thresholdCrossedChkBox = new JCheckBox();
        
        m_oDefaultDisplayModeLabel = new JLabel();
        m_oDisplayModeCmbBox = new JComboBox<String>();
        
        // The combo box must be filled before setDisplaySettings(), which selects an index in it.
        initChartTypeComboBox();
        
        this.setLayout(new XYLayout());
        
        m_oMultipleYAxis.setText(PerfResourceMgr.getInstance().getResString(
                "MultipleYAxis"));
        thresholdCrossedChkBox.setText(PerfResourceMgr.getInstance()
                .getResString("HIGHLIGHT_THRESHOLD_CROSSED_DATA"));

        this.add(m_oMultipleYAxis, new XYConstraints(7, 12, 250, 20));
        
        this.add(thresholdCrossedChkBox, new XYConstraints(7, 75, 350, 20));
        
        m_oDefaultDisplayModeLabel.setText(PerfResourceMgr.getInstance()
                .getResString("Default_Display_Mode"));
        
        this.add(m_oDefaultDisplayModeLabel, new XYConstraints(12, 44, 140, 20));
        
        this.add(m_oDisplayModeCmbBox, new XYConstraints(150, 44, 140, 20));
        
        // Runs before any listener is attached, so loading the stored values does not call
        // parent.notifyEvent.
        setDisplaySettings();
        
        m_oDisplayModeCmbBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                displayModeCmbBoxActionPerformed();
            }
        });

        // A ChangeListener on a check box fires on every button-model change (armed, pressed,
        // rollover), not only on selection. One click can therefore notify the parent several
        // times.
        ChangeListener listener = new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                parent.notifyEvent(null);
            }
        };
        m_oMultipleYAxis.addChangeListener(listener);
        thresholdCrossedChkBox.addChangeListener(listener);

        setComponentCodes();
    }
    
    /**
     * Method defining code to each component.
     */
    private void setComponentCodes() {
        m_oMultipleYAxis.setName("DisplayTabPanel_m_oMultipleYAxis");
        thresholdCrossedChkBox
                .setName("DisplayTabPanel_thresholdCrossedData");
        m_oDefaultDisplayModeLabel
                .setName("DisplayTabPanel_m_oDefaultDisplayModeLabel");
        m_oDisplayModeCmbBox.setName("DisplayTabPanel_m_oDisplayModeCmbBox");
        this.setName("DisplayTabPanel");
    }
    
    /**
     * This method sets the display settings
     * @return void
     */
    private void setDisplaySettings() {
        DisplayDetails aDisplayDetails = new DisplayDetails();
        // If loading fails, the defaults of a new DisplayDetails are shown.
        try {
            aDisplayDetails = PerfCommonController.getInstance().getDisplayDetails(
                    BasePerfModule.getUserId(),
                    0);
        } catch (PerfException e) {
            DebugTracer.trace(e);
        }
        setMultipleYAxis(aDisplayDetails.isBIsMultiYAxis());
        setDisplayModeSelection(aDisplayDetails.getIDataDisplayMode());
        setThreshholdCrossedChkBox(aDisplayDetails.isHighlightThresholdCrossed());
    }

    /**
     * Item listener registered on the display mode combo box; it does nothing.
     */
    static class AddItem implements ItemListener {
        public void itemStateChanged(ItemEvent evt) {
        }
    }
    
    /**
     * Action listener registered on the display mode combo box; it does nothing.
     */
    static class AddAction implements ActionListener {
        public void actionPerformed(ActionEvent evt) {

        }
    }
    
    /**
     * This class method is used to initialize the combo box for chart type and
     * add the action listener for changing the new selected item.
     * @return void
     */
    private void initChartTypeComboBox() {
        // The order fixes the index mapping: 0 line chart, 1 bar chart, 2 table. Stored display
        // modes use these indexes.
        Vector<String> itemList = new Vector<String>(5);
        itemList.add(m_oResMgr.getResString("LINE_CHART"));
        itemList.add(m_oResMgr.getResString("BAR_CHART"));
        itemList.add(m_oResMgr.getResString("TABLE"));
        m_oDisplayModeCmbBox.setModel(new DefaultComboBoxModel<String>(itemList));
        // Both listeners do nothing; the real handler is added in jbinit().
        m_oDisplayModeCmbBox.addItemListener(new AddItem());
        m_oDisplayModeCmbBox.addActionListener(new AddAction());
    }

    private void displayModeCmbBoxActionPerformed() {
        parent.notifyEvent(null);
    }

    /**
     * This method get the MultipleYAxisCheckbox value
     * @return boolean
     */
    public boolean isMultipleYAxis() {
        boolean isChecked;
        // getSelectedObjects() returns null when the box is unchecked.
        if (null != m_oMultipleYAxis.getSelectedObjects()) {
            isChecked = true;
        } else {
            isChecked = false;
        }
        return isChecked;
    }
    
    /**
     * This method set the MultipleYAxisCheckbox value
     * @return void
     * @param aCheck
     */
    public void setMultipleYAxis(boolean aCheck) {
        m_oMultipleYAxis.setSelected(aCheck);
    }
    
    /**
     * This method get the thresholdCrossedCheckbox value
     * @return boolean
     */
    public boolean isThresholdCrossed() {
        boolean isChecked;
        if (null != thresholdCrossedChkBox.getSelectedObjects()) {
            isChecked = true;
        } else {
            isChecked = false;
        }
        return isChecked;
    }
    
    /**
     * This method set the thresholdCrossedCheckbox value
     * @return void
     * @param aCheck
     */
    public void setThreshholdCrossedChkBox(boolean aCheck) {
        thresholdCrossedChkBox.setSelected(aCheck);
    }

    /**
     * This method get the selected display mode index
     * @return int
     */
    public int getSelectedDisplayMode() {
        // Returns -1 when nothing is selected.
        return m_oDisplayModeCmbBox.getSelectedIndex();
    }
    
    /**
     * This method is used to set the selected display mode.
     * @return void
     * @param aDisplayMode
     */
    public void setDisplayModeSelection(int aDisplayMode) {
        // A value below -1 or above 2 throws IllegalArgumentException; -1 clears the selection.
        m_oDisplayModeCmbBox.setSelectedIndex(aDisplayMode);
    }

}

/*
 * Builds a Swing settings panel with two sections: a basic section with display mode, granularity
 * and show-grid controls, and a graph section with twenty indicator color buttons plus a
 * background color button, both laid out with GridBagLayout. The constructor builds both sections
 * and then registers one shared ComponentActionListener on all twenty-four interactive controls.
 * populateExistingValues copies an IDispalySettings object into the controls, and updateSettings
 * copies them back, using the button backgrounds themselves as the store for picked colors.
 * Clicking a color button opens a modal JColorChooser whose OK event reaches the same listener,
 * which then paints the remembered button. Choosing the third display mode disables the graph
 * section, and clearObjects unregisters the listener, after which the panel no longer reacts.
 */
package com.huawei.pms.pmsutility.profile;

import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.IProfileDisplaySetting;
import com.huawei.pmsutility.profile.IProfileInterface;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The panel keeps no settings object of its own; all values live in its Swing components until
 * updateSettings writes them into the IDispalySettings it is given.
 */
public class RTPSettingPanel extends IProfileDisplaySetting
{
    /**
     * Matches the action command sent by the JColorChooser dialog's OK button, which is how
     * setBackgrndColorAction tells a confirmed pick from a plain button click.
     */
    private static final String OK = "OK";

    /**
     * A resource key, not display text; it is looked up through PerfResourceMgr to get the color
     * dialog's title.
     */
    private static final String PICK_COLOR = "PICK_COLOR";

    /**
     * Shared text of the twenty indicator buttons; their background color, not their text, shows
     * each indicator's value.
     */
    private static final String COLOR_BUTTON = "...";

    /**
     * Left inset of each indicator button; being negative, it lets the button reach 10 pixels into
     * the gap toward its label in the column to its left.
     */
    private static final int START_LOCATION = -10;

    /**
     * Right inset of each indicator button, keeping 20 pixels between the button and the next
     * label column.
     */
    private static final int END_FROM_BOARDER = 20;
    
    private static final long serialVersionUID = 4454557535818232067L;

    /**
     * Every label, border title and combo entry text in this panel is fetched from this instance
     * by key.
     */
    private PerfResourceMgr oResourceManager = PerfResourceMgr.getInstance();

    /**
     * The single listener registered on all interactive controls and also passed as the OK handler
     * of the color dialog; transient so it is left out when the panel is serialized, and set to
     * null by clearObjects.
     */
    private transient ActionListener oComponetActionlistner;
    
    /**
     * Indicator color buttons 1 to 20: the background of button n is the color of indicator n,
     * written by populateExistingValues and the color dialog and read by updateSettings.
     */
    private JButton oIndiColorBut1;

    private JButton oIndiColorBut2;

    private JButton oIndiColorBut3;

    private JButton oIndiColorBut4;

    private JButton oIndiColorBut5;

    private JButton oIndiColorBut6;

    private JButton oIndiColorBut7;

    private JButton oIndiColorBut8;

    private JButton oIndiColorBut9;

    private JButton oIndiColorBut10;

    private JButton oIndiColorBut11;
    
    private JButton oIndiColorBut12;

    private JButton oIndiColorBut13;

    private JButton oIndiColorBut14;

    private JButton oIndiColorBut15;

    private JButton oIndiColorBut16;

    private JButton oIndiColorBut17;

    private JButton oIndiColorBut18;

    private JButton oIndiColorBut19;

    private JButton oIndiColorBut20;

    /**
     * Unlike the indicator buttons, this one shows localized text and sits on its own row below
     * the indicator grid.
     */
    private JButton oBackGrdColorBut;

    /**
     * Labels 1 to 20 sit left of the button with the same number and are enabled or disabled
     * together with it.
     */
    private JLabel oIndiColorLab1;

    private JLabel oIndiColorLab2;

    private JLabel oIndiColorLab3;

    private JLabel oIndiColorLab4;

    private JLabel oIndiColorLab5;

    private JLabel oIndiColorLab6;

    private JLabel oIndiColorLab7;
    
    private JLabel oIndiColorLab8;

    private JLabel oIndiColorLab9;

    private JLabel oIndiColorLab10;

    private JLabel oIndiColorLab11;

    private JLabel oIndiColorLab12;

    private JLabel oIndiColorLab13;

    private JLabel oIndiColorLab14;

    private JLabel oIndiColorLab15;

    private JLabel oIndiColorLab16;

    private JLabel oIndiColorLab17;

    private JLabel oIndiColorLab18;

    private JLabel oIndiColorLab19;

    private JLabel oIndiColorLab20;

    private JLabel oGranularityLab;

    private JLabel oDisplayModeLab;

    /**
     * Its state is saved as-is by updateSettings and is disabled along with the color controls in
     * the third display mode.
     */
    private JCheckBox oShowGridCheckBox;

    /**
     * Holds only the CodeValue entries of oGranularityVector, which is what lets updateSettings
     * cast the selected item to CodeValue.
     */
    private JComboBox<CodeValue> oGranularityCmbBox;

    /**
     * Only the selected index is stored, so the order of entries built by getDisplayModeVector
     * defines the saved value.
     */
    private JComboBox<String> oDisplayModeCmbBox;

    /**
     * Recreated by each setColorChooser call and read when the dialog's OK event arrives, so it
     * always refers to the dialog opened most recently.
     */
    private JColorChooser oColorChooser;

    /**
     * The granularity combo box's data; populateExistingValues searches it by code to find which
     * index to select.
     */
    private Vector<CodeValue> oGranularityVector;

    /**
     * Holds the labels and buttons in a grid and is placed on row 1 of this panel, under the basic
     * section.
     */
    private JPanel oColorSettingsPanel;

    private JPanel oBasicSettingsPanel;
    
    private JLabel oNoteLabel;

    
    /**
     * real time performance constructor for RTPSettingPanel.
     * @param obj  obj of type IProfileInterface
     */
    public RTPSettingPanel(IProfileInterface obj)
    {
        // Runs first so that every control used by the listener and by the update methods exists
        // before the constructor returns.
        initComponents();
        // The argument is only traced and not kept; String.valueOf turns a null argument into the
        // text "null", so null is accepted here.
        DebugTracer.trace("IProfileInterface obj is".concat(String.valueOf(obj)));
    }

    /**
     * initializes all the components of the RTP Setting Window.
     */
    private void initComponents()
    {
        // The basic section goes to row 0 and the color section to row 1 of this layout, each by
        // explicit constraints.
        setLayout(new GridBagLayout());
        // Order matters: both sections must exist before registration, since addActionListener
        // dereferences every control, and the listener must be created before it is registered,
        // because Swing silently ignores a null listener and the controls would then never
        // respond.
        initBasicSettingPanel();
        initGraphSettingPanel();
        initComponetActionListner();
        addActionListener();
    }
    
    /**
     * adds the component action listener to all the components
     */
    private void addActionListener()
    {
        
        // Each of the twenty-four controls receives the same listener instance; clearObjects
        // removes that instance from the same set, so a control added here must also be removed
        // there.
        oIndiColorBut1.addActionListener(oComponetActionlistner);
        
        oIndiColorBut2.addActionListener(oComponetActionlistner);
        
        oIndiColorBut3.addActionListener(oComponetActionlistner);
        
        oIndiColorBut4.addActionListener(oComponetActionlistner);
        
        oIndiColorBut5.addActionListener(oComponetActionlistner);
        
        oIndiColorBut6.addActionListener(oComponetActionlistner);
        
        oIndiColorBut7.addActionListener(oComponetActionlistner);
        
        oIndiColorBut8.addActionListener(oComponetActionlistner);
        
        oIndiColorBut9.addActionListener(oComponetActionlistner);
        
        oIndiColorBut10.addActionListener(oComponetActionlistner);

        oIndiColorBut11.addActionListener(oComponetActionlistner);
        
        oIndiColorBut12.addActionListener(oComponetActionlistner);

        oIndiColorBut13.addActionListener(oComponetActionlistner);
        
        oIndiColorBut14.addActionListener(oComponetActionlistner);

        oIndiColorBut15.addActionListener(oComponetActionlistner);

        oIndiColorBut16.addActionListener(oComponetActionlistner);

        oIndiColorBut17.addActionListener(oComponetActionlistner);

        oIndiColorBut18.addActionListener(oComponetActionlistner);

        oIndiColorBut19.addActionListener(oComponetActionlistner);

        oIndiColorBut20.addActionListener(oComponetActionlistner);

        oBackGrdColorBut.addActionListener(oComponetActionlistner);

        oShowGridCheckBox.addActionListener(oComponetActionlistner);

        oDisplayModeCmbBox.addActionListener(oComponetActionlistner);

        oGranularityCmbBox.addActionListener(oComponetActionlistner);
        
    }    
    
    /**
     * It initialises RTPSetting ActionListener
     */
    private void initComponetActionListner()
    {
        // One instance is kept in a field so clearObjects can later remove the very object that
        // was added.
        oComponetActionlistner = new ComponentActionListener();
    }
    
    /**
     * initializes the Basic setting panel components.
     */
    private void initBasicSettingPanel()
    {
        oBasicSettingsPanel = new JPanel();
        // The titled border's text comes from a resource key; this section holds the display mode,
        // show-grid and granularity controls plus a note.
        oBasicSettingsPanel.setBorder(BorderFactory.createTitledBorder(oResourceManager
                .getResString("RTP_SETTINGS_NORMAL_LABEL")));
        
        oGranularityLab = new JLabel(oResourceManager.getResString("RTP_SETTINGS_GRANULARITY"));
        
        oDisplayModeLab = new JLabel(oResourceManager.getResString("RTP_SETTINGS_DISPLAYMODE"));
        
        oDisplayModeCmbBox = new JComboBox<String>();
        // A fresh vector feeds the model, so combo indexes 0, 1 and 2 follow the order in which
        // getDisplayModeVector adds its entries.
        oDisplayModeCmbBox.setModel(new DefaultComboBoxModel<String>(getDisplayModeVector()));
        
        // Must run before the combo is built, since the combo takes oGranularityVector as its
        // data; a non-empty vector also gives the combo a first selected entry, so getSelectedItem
        // is not null later.
        initGranularityVector();
        oGranularityCmbBox = new JComboBox<CodeValue>(oGranularityVector);
        
        oNoteLabel = new JLabel(oResourceManager.getResString("GRAN_NOTE_LABEL_MESSAGE"));
        
        oShowGridCheckBox = new JCheckBox(oResourceManager.getResString("RTP_SETTINGS_SHOWGRID"));
        
        oBasicSettingsPanel.setLayout(new GridBagLayout());
        
        // Row 0 holds the display mode label, its combo box and the show-grid check box, the last
        // with a 25 pixel left inset to set it apart from the combo.
        oBasicSettingsPanel.add(oDisplayModeLab, new GridBagConstraints(0, 0, 1, 1, 0, 0.25,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        
        oBasicSettingsPanel.add(oDisplayModeCmbBox, new GridBagConstraints(1, 0, 1, 1, 0, 0.25,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        
        oBasicSettingsPanel.add(oShowGridCheckBox, new GridBagConstraints(2, 0, 1, 1, 0, 0.25,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(10, 25, 0, 0), 0, 0));

        // An empty filler panel in column 4 with weightx 1 takes the spare width, so the controls
        // in columns 0 to 2 stay packed at the left.
        oBasicSettingsPanel.add(new JPanel(), new GridBagConstraints(4, 0, 1, 1, 1, 0.25,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(10, 0, 0, 0), 0, 0));        
        
        // Row 1 uses the same columns as row 0, so the granularity combo lines up under the
        // display mode combo.
        oBasicSettingsPanel.add(oGranularityLab, new GridBagConstraints(0, 1, 1, 1, 0, 0.25,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        
        oBasicSettingsPanel.add(oGranularityCmbBox, new GridBagConstraints(1, 1, 1, 1, 0, 0.25,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        
        // The note spans columns 0 to 2 on row 2, below both rows of controls.
        oBasicSettingsPanel.add(oNoteLabel, new GridBagConstraints(0, 2, 3, 1, 1, 0.25,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        
        // This filler's 10 pixel bottom inset adds space between the last row and the panel
        // border.
        oBasicSettingsPanel.add(new JPanel(), new GridBagConstraints(2, 2, 3, 1, 1, 0.25,
                GridBagConstraints.LINE_START, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));
        
        
        // The basic section fills its row horizontally at row 0; initColorButtons supplies the
        // constraints for the color section at row 1.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = 0.5;
        add(oBasicSettingsPanel, gridBagConstraints);
        
    }
    
    /**
     * @return a vector which contains all the available modes
     */
    private Vector<String> getDisplayModeVector()
    {
        // The order of addition fixes the stored meaning: setRtpDisplayMode saves the selected
        // index, and displayModeAction treats index 2, the third entry, as the mode that disables
        // the graph controls.
        Vector<String> itemList = new Vector<String>(4);
        itemList.add(oResourceManager.getResString("LINE_CHART"));
        itemList.add(oResourceManager.getResString("BAR_CHART"));
        itemList.add(oResourceManager.getResString("TABLE"));
        return itemList;

    }
    
    /**
     * initialises the vector containing all the granularity values     
     */
    private void initGranularityVector()
    {
        // The starting capacity is 4 while eight codes follow; Vector grows as needed, so the
        // capacity affects only the first allocation.
        oGranularityVector = new Vector<CodeValue>(4);
        CodeValue oCodeVal = null;
        List<Integer> oModularityList = new ArrayList<Integer>(4);
        // The codes are added in ascending order with no duplicates, and this order becomes the
        // combo order, so combo index i holds the i-th code here.
        oModularityList.add(5);
        oModularityList.add(10);
        oModularityList.add(20);
        oModularityList.add(30);
        oModularityList.add(40);
        oModularityList.add(50);
        oModularityList.add(60);
        oModularityList.add(300);
        int iModularity = 0;
        String strVal = "";
        // Each code is turned into its display text by RTPUtil.getModularityValue and paired with
        // it in a CodeValue; for example the first pass pairs code 5 with the text that call
        // returns for 5.
        for(int index = 0; index < oModularityList.size(); index++)
        {
            iModularity = oModularityList.get(index);
            strVal = RTPUtil.getModularityValue(iModularity);
            oCodeVal = new CodeValue(iModularity, strVal);
            oGranularityVector.add(oCodeVal);
        }
    }
    
    /**
     * initializes graph setting panel
     */
    private void initGraphSettingPanel()
    {
        // The twenty labels read keys RTP_SETTINGS_COLOR1 to RTP_SETTINGS_COLOR20 in order, so
        // label n names indicator n.
        oIndiColorLab1 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR1"));

        oIndiColorLab2 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR2"));

        oIndiColorLab3 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR3"));

        oIndiColorLab4 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR4"));

        oIndiColorLab5 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR5"));

        oIndiColorLab6 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR6"));

        oIndiColorLab7 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR7"));

        oIndiColorLab8 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR8"));

        oIndiColorLab9 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR9"));

        oIndiColorLab10 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR10"));

        oIndiColorLab11 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR11"));

        oIndiColorLab12 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR12"));

        oIndiColorLab13 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR13"));

        oIndiColorLab14 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR14"));

        oIndiColorLab15 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR15"));

        oIndiColorLab16 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR16"));

        oIndiColorLab17 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR17"));

        oIndiColorLab18 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR18"));

        oIndiColorLab19 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR19"));

        oIndiColorLab20 = new JLabel(oResourceManager.getResString("RTP_SETTINGS_COLOR20"));

        // All twenty buttons share the same short text; only their background color tells them
        // apart on screen.
        oIndiColorBut1 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut2 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut3 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut4 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut5 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut6 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut7 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut8 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut9 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut10 = new JButton(COLOR_BUTTON);

        oIndiColorBut11 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut12 = new JButton(COLOR_BUTTON);

        oIndiColorBut13 = new JButton(COLOR_BUTTON);
        
        oIndiColorBut14 = new JButton(COLOR_BUTTON);

        oIndiColorBut15 = new JButton(COLOR_BUTTON);

        oIndiColorBut16 = new JButton(COLOR_BUTTON);

        oIndiColorBut17 = new JButton(COLOR_BUTTON);

        oIndiColorBut18 = new JButton(COLOR_BUTTON);

        oIndiColorBut19 = new JButton(COLOR_BUTTON);

        oIndiColorBut20 = new JButton(COLOR_BUTTON);

        oBackGrdColorBut = new JButton(oResourceManager.getResString("RTP_SETTINGS_BACKGROUNDCOLOR"));

        // The color section is created and given its layout before initColorLabels and
        // initColorButtons add to it.
        oColorSettingsPanel = new JPanel();

        oColorSettingsPanel.setBorder(BorderFactory.createTitledBorder(oResourceManager
                .getResString("RTP_SETTINGS_GRAPH_LABEL")));
        oColorSettingsPanel.setLayout(new GridBagLayout());
        
        // Labels and buttons share one grid: labels in columns 0, 2 and 4, buttons in columns 1, 3
        // and 5, each button on the same row as its label.
        initColorLabels();
        
        // initColorButtons both places the buttons and returns the constraints for placing the
        // color section itself.
        GridBagConstraints gridBagConstraints = initColorButtons();
        
        add(oColorSettingsPanel, gridBagConstraints);
        
    }
    
    /**
     * initialises all the color buttons.
     * @return returns gridbagconstraint for initializing the colors
     */
    private GridBagConstraints initColorButtons()
    {
        // The background button takes column 0, row 8, below the last indicator row 7, with 10
        // pixel insets on every side.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 8;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weightx = 0.2;
        gridBagConstraints.insets = new Insets(10, 10, 10, 10);
        oColorSettingsPanel.add(oBackGrdColorBut, gridBagConstraints);
        // Buttons 1 to 7 fill rows 1 to 7 of column 1, buttons 8 to 14 rows 1 to 7 of column 3,
        // and buttons 15 to 20 rows 1 to 6 of column 5, matching the label positions set in
        // initColorLabels.
        initRtpPanel(1,1,0.2, oIndiColorBut1);
        initRtpPanel(1,2,0.2, oIndiColorBut2);
        initRtpPanel(1,3,0.2, oIndiColorBut3);
        initRtpPanel(1,4,0.2, oIndiColorBut4);
        initRtpPanel(1,5,0.2, oIndiColorBut5);
        // GridBagLayout gives a column the largest weightx among its cells, so this 0 still leaves
        // column 1 at 0.2 from its other buttons; the same holds for the other 0 entries below.
        initRtpPanel(1,6,0, oIndiColorBut6);
        initRtpPanel(1,7,0.2, oIndiColorBut7);
        
        initRtpPanel(3,1,0.2, oIndiColorBut8);
        initRtpPanel(3,2,0.2, oIndiColorBut9);
        initRtpPanel(3,3,0.2, oIndiColorBut10);
        initRtpPanel(3,4,0, oIndiColorBut11);
        initRtpPanel(3,5,0.2, oIndiColorBut12);
        initRtpPanel(3,6,0.2, oIndiColorBut13);
        initRtpPanel(3,7,0.2, oIndiColorBut14);
        
        initRtpPanel(5,1,0.2, oIndiColorBut15);
        initRtpPanel(5,2,0, oIndiColorBut16);
        initRtpPanel(5,3,0.2, oIndiColorBut17);
        initRtpPanel(5,4,0.2, oIndiColorBut18);
        initRtpPanel(5,5,0.2, oIndiColorBut19);
        initRtpPanel(5,6,0.2, oIndiColorBut20);

        // A new constraints object is built for the color section so none of the button settings
        // above carry over; weighty 0.5 lets row 1 take extra height.
        gridBagConstraints = new GridBagConstraints();
        
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.weighty = 0.5;
        gridBagConstraints.weightx = 0.5;
        return gridBagConstraints;
    }
    
    /**
     * @param gridx 
     * @param gridy 
     * @param weightx 
     * @param oIndiColorBut param of type JButton
     *  initializes all the rtp panel. 
     */
    private void initRtpPanel(int gridx, int gridy, double weightx, JButton oIndiColorBut)
    {
        // A fresh constraints object per call keeps one button's position from leaking into the
        // next.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = gridx;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.weightx = weightx;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        // With START_LOCATION at -10 and END_FROM_BOARDER at 20, the button starts 10 pixels left
        // of its cell and ends 20 pixels short of the cell's right edge.
        gridBagConstraints.insets = new Insets(10, START_LOCATION, 10, END_FROM_BOARDER);
        oColorSettingsPanel.add(oIndiColorBut, gridBagConstraints);
    }
    
    /**
     * initColorLabels methods trigger all the color labels
     */
    private void initColorLabels()
    {
        // Labels 1 to 7 go in column 0, 8 to 14 in column 2 and 15 to 20 in column 4, on rows from
        // 1; these positions must stay in step with initColorButtons so each label sits beside its
        // own button.
        initRtpLabels(0,1,0.2, oIndiColorLab1);
        initRtpLabels(0,2,0.2, oIndiColorLab2);
        initRtpLabels(0,3,0.2, oIndiColorLab3);
        initRtpLabels(0,4,0.2, oIndiColorLab4);
        initRtpLabels(0,5,0.2, oIndiColorLab5);
        initRtpLabels(0,6,0.2, oIndiColorLab6);
        initRtpLabels(0,7,0.2, oIndiColorLab7);
        
        initRtpLabels(2,1,0.2, oIndiColorLab8);
        initRtpLabels(2,2,0.2, oIndiColorLab9);
        initRtpLabels(2,3,0.2, oIndiColorLab10);
        initRtpLabels(2,4,0.2, oIndiColorLab11);
        initRtpLabels(2,5,0.2, oIndiColorLab12);
        initRtpLabels(2,6,0.2, oIndiColorLab13);
        initRtpLabels(2,7,0.2, oIndiColorLab14);
        
        initRtpLabels(4,1,0.2, oIndiColorLab15);
        initRtpLabels(4,2,0.2, oIndiColorLab16);
        initRtpLabels(4,3,0.2, oIndiColorLab17);
        initRtpLabels(4,4,0.2, oIndiColorLab18);
        initRtpLabels(4,5,0.2, oIndiColorLab19);
        initRtpLabels(4,6,0.2, oIndiColorLab20);
    }
    
    /**
     * places a color label on the color settings panel
     * @param gridx 
     * @param gridy 
     * @param weightx 
     * @param oIndiColorLab param of type JLabel
     */
    private void initRtpLabels( int gridx, int gridy, double weightx, JLabel oIndiColorLab)
    {
        // Each label is anchored at the line start and fills its cell horizontally, with 5 pixel
        // top and bottom insets and 10 pixel side insets.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = gridx;
        gridBagConstraints.gridy = gridy;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.LINE_START;
        gridBagConstraints.weightx = weightx;
        gridBagConstraints.insets = new Insets(5, 10, 5, 10);
        oColorSettingsPanel.add(oIndiColorLab, gridBagConstraints);
    }
    
    /**
     * getting default color on screen
     * @return default color
     */
    public Color getDefaultBackground()
    {
        // A new, unattached button gets the look and feel's default background, the same color
        // every color button starts with, so updateSettings can use it to spot buttons that were
        // never given a color.
        JButton oDummyButton = new JButton();
        return oDummyButton.getBackground();
    }
    
    /**
     * @param displaySettings 
     * updates the seetings for RTP panel
     */
    public void updateSettings(IDispalySettings displaySettings)
    {
       
        // Read once and compared against each color button below.
        Color defaultColor = getDefaultBackground();
        
        // The stored mode is the combo index, 0, 1 or 2, for the three entries built by
        // getDisplayModeVector.
        displaySettings.setRtpDisplayMode(oDisplayModeCmbBox.getSelectedIndex());
        
        // The cast holds because the combo holds only CodeValue entries and always has a
        // selection; choosing the entry for code 300 stores 300.
        displaySettings.setRtpGranularity(((CodeValue)oGranularityCmbBox.getSelectedItem()).getCode());
        
        displaySettings.setRtpShowGrid(oShowGridCheckBox.isSelected());
        
        // The background is written unless the button shows the default color and that equals the
        // stored color too; a default button with no stored color still writes the default, since
        // equals(null) is false, while a default button whose stored color is that same default is
        // skipped.
        if(!oBackGrdColorBut.getBackground().equals(defaultColor)
                || !oBackGrdColorBut.getBackground().equals(displaySettings.getRtpBackGroundColor()))
        {
            displaySettings.setRtpBackGroundColor(oBackGrdColorBut.getBackground());
        }

        // An indicator color is written only when its button differs from the default background,
        // so an untouched button leaves the stored color as it was, and a picked color equal to
        // the default background counts as untouched.
        if(!oIndiColorBut1.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpFirstIndicatorColor(oIndiColorBut1.getBackground());
        }
        
        if(!oIndiColorBut2.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpSecondIndicatorColor(oIndiColorBut2.getBackground());
        }
        
        if(!oIndiColorBut3.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpThirdIndicatorColor(oIndiColorBut3.getBackground());
        }

        if(!oIndiColorBut4.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpFourthIndicatorColor(oIndiColorBut4.getBackground());
        }
        
        if(!oIndiColorBut5.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpFifthIndicatorColor(oIndiColorBut5.getBackground());
        }
        
        if(!oIndiColorBut6.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpSixthIndicatorColor(oIndiColorBut6.getBackground());
        }

        if(!oIndiColorBut7.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpSeventhIndicatorColor(oIndiColorBut7.getBackground());
        }
        
        if(!oIndiColorBut8.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpEighthIndicatorColor(oIndiColorBut8.getBackground());
        }
        
        if(!oIndiColorBut9.getBackground().equals(defaultColor))
        { 
            displaySettings.setRtpNinethIndicatorColor(oIndiColorBut9.getBackground());
        }

        if(!oIndiColorBut10.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpTenthIndicatorColor(oIndiColorBut10.getBackground());
        }
        
        if(!oIndiColorBut11.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpEleventhIndColor(oIndiColorBut11.getBackground());
        }
        
        if(!oIndiColorBut12.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpTwelfthIndicatorColor(oIndiColorBut12.getBackground());
        }

        if(!oIndiColorBut13.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpThirteenthIndicatorColor(oIndiColorBut13.getBackground());
        }
        
        if(!oIndiColorBut14.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpFourteenthIndicatorColor(oIndiColorBut14.getBackground());
        }
        
        if(!oIndiColorBut15.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpFifteenthIndicatorColor(oIndiColorBut15.getBackground());
        }

        if(!oIndiColorBut16.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpSixteenthIndicatorColor(oIndiColorBut16.getBackground());
        }
        
        if(!oIndiColorBut17.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpSeventeenthIndicatorColor(oIndiColorBut17.getBackground());
        }
        
        if(!oIndiColorBut18.getBackground().equals(defaultColor))
        { 
            displaySettings.setRtpEighteenthIndicatorColor(oIndiColorBut18.getBackground());
        }

        if(!oIndiColorBut19.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpNineteenthIndicatorColor(oIndiColorBut19.getBackground());
        }
        
        if(!oIndiColorBut20.getBackground().equals(defaultColor))
        {
            displaySettings.setRtpTwentiethIndicatorColor(oIndiColorBut20.getBackground());
        }

    }
    
    /**
     *  Method That Removes all the Listeners and the upper Object.
     *  
     *  1) Remove the ActionListener Added on the RTP Control Panel Objects
     *  
     *  2) Set the upper object to null to make it Eligible to the Garbage Collectors
     */
    public void clearObjects()
    {
        // The listener instance added in addActionListener is taken off the same twenty-four
        // controls; after this, clicks and selections have no effect on the panel.
        oIndiColorBut1.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut2.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut3.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut4.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut5.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut6.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut7.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut8.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut9.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut10.removeActionListener(oComponetActionlistner);

        oIndiColorBut11.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut12.removeActionListener(oComponetActionlistner);

        oIndiColorBut13.removeActionListener(oComponetActionlistner);
        
        oIndiColorBut14.removeActionListener(oComponetActionlistner);

        oIndiColorBut15.removeActionListener(oComponetActionlistner);

        oIndiColorBut16.removeActionListener(oComponetActionlistner);

        oIndiColorBut17.removeActionListener(oComponetActionlistner);

        oIndiColorBut18.removeActionListener(oComponetActionlistner);

        oIndiColorBut19.removeActionListener(oComponetActionlistner);

        oIndiColorBut20.removeActionListener(oComponetActionlistner);
        
        oBackGrdColorBut.removeActionListener(oComponetActionlistner);

        oShowGridCheckBox.removeActionListener(oComponetActionlistner);

        oDisplayModeCmbBox.removeActionListener(oComponetActionlistner);

        oGranularityCmbBox.removeActionListener(oComponetActionlistner);
        
        // Cleared only after every removal above, since each removal needs the reference.
        oComponetActionlistner = null;
        
    }

    /**
     * @param displaySettings param of type IDispalySettings
     * sets existing values for RTP
     */
    public void populateExistingValues(IDispalySettings displaySettings)
    {
            
       // The stored mode is used directly as an index, so it must be 0, 1 or 2, or JComboBox
       // throws IllegalArgumentException; because the listener is registered in the constructor,
       // any action event this selection fires reaches displayModeAction and sets the enabled
       // state of the graph controls.
       oDisplayModeCmbBox.setSelectedIndex(displaySettings.getRtpDisplayMode());

       CodeValue granValue = null;
       // Starts at 1, so a stored granularity that matches no code selects the second entry, code
       // 10; for example a stored 60 matches at i = 6, while a stored 15 matches nothing and
       // leaves index 1.
       int index = 1;
       for(int i =0; i < oGranularityVector.size(); i++)
       {
           granValue = oGranularityVector.get(i);
    
           // The loop stops at the first entry whose code equals the stored granularity.
           if(granValue.getCode() == displaySettings.getRtpGranularity())
           {
               index = i;
               break;
           }        
       }
       // The chosen index is always within the eight entries, since it is either 1 or an index
       // found by the loop.
       oGranularityCmbBox.setSelectedIndex(index);
       
       oShowGridCheckBox.setSelected(displaySettings.isRtpShowGrid());


       // A null stored color leaves the button at its current background, which is the default on
       // a new panel; the same null check guards each indicator below.
       if(null != displaySettings.getRtpBackGroundColor())
       {
           oBackGrdColorBut.setBackground(displaySettings.getRtpBackGroundColor());
       }
       
       // Stored indicator n paints button n, so the colors live in the buttons until
       // updateSettings reads them back.
       if(null != displaySettings.getRtpFirstIndicatorColor())
       {
           oIndiColorBut1.setBackground(displaySettings.getRtpFirstIndicatorColor());
       }

       if(null != displaySettings.getRtpSecondIndicatorColor())
       {
           oIndiColorBut2.setBackground(displaySettings.getRtpSecondIndicatorColor());
       }
       
       if(null != displaySettings.getRtpThirdIndicatorColor())
       {
           oIndiColorBut3.setBackground(displaySettings.getRtpThirdIndicatorColor());
       }

       if(null != displaySettings.getRtpFourthIndicatorColor())
       {
           oIndiColorBut4.setBackground(displaySettings.getRtpFourthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpFifthIndicatorColor())
       {
           oIndiColorBut5.setBackground(displaySettings.getRtpFifthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpSixthIndicatorColor())
       {
           oIndiColorBut6.setBackground(displaySettings.getRtpSixthIndicatorColor());
       }

       if(null != displaySettings.getRtpSeventhIndicatorColor())
       {
           oIndiColorBut7.setBackground(displaySettings.getRtpSeventhIndicatorColor());
       }
       
       if(null != displaySettings.getRtpEighthIndicatorColor())
       {
           oIndiColorBut8.setBackground(displaySettings.getRtpEighthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpNinethIndicatorColor())
       { 
           oIndiColorBut9.setBackground(displaySettings.getRtpNinethIndicatorColor());
       }

       if(null != displaySettings.getRtpTenthIndicatorColor())
       {
           oIndiColorBut10.setBackground(displaySettings.getRtpTenthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpEleventhIndicatorColor())
       {
           oIndiColorBut11.setBackground(displaySettings.getRtpEleventhIndicatorColor());
       }
       
       if(null != displaySettings.getRtpTwelfthIndicatorColor())
       {
           oIndiColorBut12.setBackground(displaySettings.getRtpTwelfthIndicatorColor());
       }

       if(null != displaySettings.getRtpThirteenthIndicatorColor())
       {
           oIndiColorBut13.setBackground(displaySettings.getRtpThirteenthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpFourteenthIndicatorColor())
       {
           oIndiColorBut14.setBackground(displaySettings.getRtpFourteenthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpFifteenthIndicatorColor())
       {
           oIndiColorBut15.setBackground(displaySettings.getRtpFifteenthIndicatorColor());
       }

       if(null != displaySettings.getRtpSixteenthIndicatorColor())
       {
           oIndiColorBut16.setBackground(displaySettings.getRtpSixteenthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpSeventeenthIndicatorColor())
       {
           oIndiColorBut17.setBackground(displaySettings.getRtpSeventeenthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpEighteenthIndicatorColor())
       { 
           oIndiColorBut18.setBackground(displaySettings.getRtpEighteenthIndicatorColor());
       }

       if(null != displaySettings.getRtpNineteenthIndicatorColor())
       {
           oIndiColorBut19.setBackground(displaySettings.getRtpNineteenthIndicatorColor());
       }
       
       if(null != displaySettings.getRtpTwentiethIndicatorColor())
       {
           oIndiColorBut20.setBackground(displaySettings.getRtpTwentiethIndicatorColor());
       }
        
    }
    
    /**
     * 
     *This Class is Listener Class Which is Responsible to Listen of all the Events
     *which will be triggered against the RTP Control Panel
     */
    private final class ComponentActionListener 
    implements ActionListener 
    {
        // Variable which contains the reference of the Button against which the Event is triggered
        JButton recentButton = null;
        
        
        /**
         * Implementation of Listener Method
         * when Event is triggered against a registered Object
         * this method will be invoked to handle it
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
            //check that request is for RTP color button 1 or not
            if (e.getSource().equals(oIndiColorBut1))
            {
                // Remembers which button opened the dialog, because the OK event that applies the
                // color later comes from the dialog's own button, not from this one.
                recentButton = oIndiColorBut1;
                // The dialog is modal, so this call returns only after it closes; the dialog's OK
                // event is handled by a nested actionPerformed call while it is still open.
                setColorChooser();
            }

            //check that request is for RTP color button 2 or not
            if (e.getSource().equals(oIndiColorBut2))
            {
                recentButton = oIndiColorBut2;
                setColorChooser();
            }
            
            //check that request is for RTP color button 3 or not
            if (e.getSource().equals(oIndiColorBut3))
            {
                recentButton = oIndiColorBut3;
                setColorChooser();
            }
            
            //check that request is for RTP color button 4 or not
            if (e.getSource().equals(oIndiColorBut4))
            {
                recentButton = oIndiColorBut4;
                setColorChooser();
            }

            //check that request is for RTP color button 5 or not
            if (e.getSource().equals(oIndiColorBut5))
            {
                recentButton = oIndiColorBut5;
                setColorChooser();
            }
            
            //check that request is for RTP color button 6 or not
            if (e.getSource().equals(oIndiColorBut6))
            {
                recentButton = oIndiColorBut6;
                setColorChooser();
            }
            
            //check that request is for RTP color button 7 or not
            if (e.getSource().equals(oIndiColorBut7))
            {
                recentButton = oIndiColorBut7;
                setColorChooser();
            }
            
            //check that request is for RTP color button 8 or not
            if (e.getSource().equals(oIndiColorBut8))
            {
                recentButton = oIndiColorBut8;
                setColorChooser();
            }
            
            //check that request is for RTP color button 9 or not
            if (e.getSource().equals(oIndiColorBut9))
            {
                recentButton = oIndiColorBut9;
                setColorChooser();
            }

            //check that request is for RTP color button 10 or not
            if (e.getSource().equals(oIndiColorBut10))
            {
                recentButton = oIndiColorBut10;
                setColorChooser();
            }
            
            //check that request is for RTP color button 11 or not
            if (e.getSource().equals(oIndiColorBut11))
            {
                recentButton = oIndiColorBut11;
                setColorChooser();
            }
            
            //check that request is for RTP color button 12 or not
            if (e.getSource().equals(oIndiColorBut12))
            {
                recentButton = oIndiColorBut12;
                setColorChooser();
            }
            
            //check that request is for RTP color button 13 or not
            if (e.getSource().equals(oIndiColorBut13))
            {
                recentButton = oIndiColorBut13;
                setColorChooser();
            }
            
            //check that request is for RTP color button 14 or not
            if (e.getSource().equals(oIndiColorBut14))
            {
                recentButton = oIndiColorBut14;
                setColorChooser();
            }
            
            //check that request is for RTP color button 15 or not
            if (e.getSource().equals(oIndiColorBut15))
            {
                recentButton = oIndiColorBut15;
                setColorChooser();
            }
            
            //check that request is for RTP color button 16 or not
            if (e.getSource().equals(oIndiColorBut16))
            {
                recentButton = oIndiColorBut16;
                setColorChooser();
            }
            
            //check that request is for RTP color button 17 or not
            if (e.getSource().equals(oIndiColorBut17))
            {
                recentButton = oIndiColorBut17;
                setColorChooser();
            }
            
            //check that request is for RTP color button 18 or not
            if (e.getSource().equals(oIndiColorBut18))
            {
                recentButton = oIndiColorBut18;
                setColorChooser();
            }
            
            //check that request is for RTP color button 19 or not
            if (e.getSource().equals(oIndiColorBut19))
            {
                recentButton = oIndiColorBut19;
                setColorChooser();
            }
            
            //check that request is for RTP color button 20 or not
            if (e.getSource().equals(oIndiColorBut20))
            {
                recentButton = oIndiColorBut20;
                setColorChooser();
            }
            
            //check that request is for RTP back ground color button or not
            if (e.getSource().equals(oBackGrdColorBut))
            {
                recentButton = oBackGrdColorBut;
                setColorChooser();
            }
            // Runs for every event, but only an event whose action command is "OK", sent by the
            // color dialog, changes a color, so the original button click does nothing more here.
            setBackgrndColorAction(e);
            // Also runs for every event, but acts only on events from the display mode combo;
            // events from the granularity combo and the check box pass through both calls with no
            // effect in this listener.
            displayModeAction(e);
        }
        /*********************************************************************************************************
         * private method which will actually set color chooser for RTp control Panel
         ********************************************************************************************************/
        private void setColorChooser()
        {
            // A new chooser each time, started at the clicked button's current color, so the
            // dialog opens on the color already shown.
            oColorChooser = new JColorChooser();
            oColorChooser.setColor(recentButton.getBackground());
            // The listener itself is passed as the OK handler and the cancel handler is null, so
            // Cancel only closes the dialog and leaves the button as it was; true makes the dialog
            // modal over the main frame.
            JDialog dialog = JColorChooser.createDialog(PMSFrameworkUtil.getMainFrame(),
            PerfResourceMgr.getInstance().getResString(PICK_COLOR),
            true,
            oColorChooser,
            this,
            null);
            dialog.setResizable(true);
            // createDialog packs the dialog, so its current size is the packed size; setting it as
            // the minimum lets the user enlarge the dialog but not shrink it below its layout.
            dialog.setMinimumSize(dialog.getSize()); 
            // Closing by the window frame disposes the dialog without an OK event, so the button
            // keeps its color.
            dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
            dialog.setVisible(true);
        }
        
        /**
         * Action listener for back ground color action event
         * @param e param of type ActionEvent
         */
        private void setBackgrndColorAction(ActionEvent e)
        {
            
            // check the action command of the color chooser OK button
            if (OK.equals(e.getActionCommand()))
            {
                // Reads the chooser from the shared field filled by setColorChooser and paints the
                // button kept in recentButton, the one that opened this dialog.
                Color c = oColorChooser.getColor();
                if (null != c) 
                {
                    // Painting the button is the whole effect here; the color reaches the settings
                    // only when updateSettings runs.
                    recentButton.setBackground(c);
                }                
            }
        }
        /**
         * Action listener for Display mode action event
         * @param e param of type ActionEvent
         */
        private void displayModeAction(ActionEvent e)
        {
            
            // check the action source for RTP display Mode; the table mode (index 2) disables the graph settings
            if (e.getSource().equals(oDisplayModeCmbBox))
            {
                // Starts disabled and is switched on for every index other than 2; for example
                // selecting the second entry, index 1, enables the controls, while the third
                // entry, index 2, disables them.
                boolean canBeEnabled = false;
                if (oDisplayModeCmbBox.getSelectedIndex() != 2)
                {
                    canBeEnabled = true;
                }

                // All twenty labels, all twenty buttons, the background button and the show-grid
                // check box follow the same flag; the granularity controls are not touched and
                // stay usable in every mode.
                oIndiColorLab1.setEnabled(canBeEnabled);

                oIndiColorLab2.setEnabled(canBeEnabled);

                oIndiColorLab3.setEnabled(canBeEnabled);

                oIndiColorLab4.setEnabled(canBeEnabled);

                oIndiColorLab5.setEnabled(canBeEnabled);

                oIndiColorLab6.setEnabled(canBeEnabled);

                oIndiColorLab7.setEnabled(canBeEnabled);

                oIndiColorLab8.setEnabled(canBeEnabled);

                oIndiColorLab9.setEnabled(canBeEnabled);

                oIndiColorLab10.setEnabled(canBeEnabled);

                oIndiColorLab11.setEnabled(canBeEnabled);
                
                oIndiColorLab12.setEnabled(canBeEnabled);
                
                oIndiColorLab13.setEnabled(canBeEnabled);
                
                oIndiColorLab14.setEnabled(canBeEnabled);
                
                oIndiColorLab15.setEnabled(canBeEnabled);
                
                oIndiColorLab16.setEnabled(canBeEnabled);
                
                oIndiColorLab17.setEnabled(canBeEnabled);
                
                oIndiColorLab18.setEnabled(canBeEnabled);
                
                oIndiColorLab19.setEnabled(canBeEnabled);
                
                oIndiColorLab20.setEnabled(canBeEnabled);
                
                oIndiColorBut1.setEnabled(canBeEnabled);

                oIndiColorBut2.setEnabled(canBeEnabled);

                oIndiColorBut3.setEnabled(canBeEnabled);

                oIndiColorBut4.setEnabled(canBeEnabled);

                oIndiColorBut5.setEnabled(canBeEnabled);

                oIndiColorBut6.setEnabled(canBeEnabled);

                oIndiColorBut7.setEnabled(canBeEnabled);

                oIndiColorBut8.setEnabled(canBeEnabled);

                oIndiColorBut9.setEnabled(canBeEnabled);

                oIndiColorBut10.setEnabled(canBeEnabled);

                oIndiColorBut11.setEnabled(canBeEnabled);
                
                oIndiColorBut12.setEnabled(canBeEnabled);
                
                oIndiColorBut13.setEnabled(canBeEnabled);
                
                oIndiColorBut14.setEnabled(canBeEnabled);
                
                oIndiColorBut15.setEnabled(canBeEnabled);
                
                oIndiColorBut16.setEnabled(canBeEnabled);
                
                oIndiColorBut17.setEnabled(canBeEnabled);
                
                oIndiColorBut18.setEnabled(canBeEnabled);
                
                oIndiColorBut19.setEnabled(canBeEnabled);
                
                oIndiColorBut20.setEnabled(canBeEnabled);
                
                oBackGrdColorBut.setEnabled(canBeEnabled);
                
                // The check box is switched together with the color controls, so in the third mode
                // its checked state can no longer be changed, though updateSettings still saves
                // it.
                oShowGridCheckBox.setEnabled(canBeEnabled);
            }
        }
    }
}

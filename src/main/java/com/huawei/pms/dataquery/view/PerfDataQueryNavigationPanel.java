/*
 * Builds a one-row Swing toolbar that drives a performance data query view: a display-mode combo
 * (line, bar, table), a period combo (day, week, month, year), a failure-reason check box, and
 * page controls. Each handler writes state into this panel (mode, page index) or into the current
 * query template. It then asks the paging object to refetch data and the result panel to redraw in
 * the current mode. Callers pass a resource count to updateComponent, which rebuilds the page list
 * at two resources per page. The panel also keeps copied indicator lists, and getSelectedIndiList
 * picks one of them by a module-wide jump flag.
 */
package com.huawei.pms.dataquery.view;

import com.huawei.pms.dataquery.datamodel.PerfDataQueryDataModel;
import com.huawei.pms.dataquery.datamodel.PerfDataQueryPagingObject;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQIndicatorInfo;
import com.huawei.pmsutility.dataquery.datamodel.PerfDQTemplateInfo;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Class Description: navigation panel for data query.
 */
public class PerfDataQueryNavigationPanel extends JPanel {
	private static final long serialVersionUID = 2345206338025744767L;
	/**
	 * Shared instance handed out by getInstance. The constructor is public, so other instances can
	 * exist, and each one replaces the static check box, label and period combo.
	 */
	private static PerfDataQueryNavigationPanel oNavigationPanel = null;
    private transient final PerfResourceMgr resourceMgr = PerfResourceMgr.getInstance();
    private GridBagLayout gridBagLayout1 = new GridBagLayout();
    private JLabel displayModeLab = new JLabel();
    /**
     * Item index 0, 1 and 2 of this combo map directly to displayMode values for line, bar and
     * table mode.
     */
    private JComboBox<String> modeCmbox = new JComboBox<String>(); 
    private JLabel totalLab = new JLabel(); 
    private JLabel numberLab = new JLabel();
    private JLabel pageLab = new JLabel(); 
    private JButton backAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/previousall.gif"));
    private JButton backOneButton =  new JButton(ResourceMng.getInstance().getIconDirect("pms/previous.gif"));
    /**
     * Items are 1-based page numbers, while the selected index is used as the 0-based page index,
     * so item 1 is page index 0.
     */
    private JComboBox<Integer> pageChoooserCmb =  new JComboBox<Integer>();
    private JButton fowardOneButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/next.gif"));
    private JButton fowardAllButton = new JButton(ResourceMng.getInstance().getIconDirect("pms/nextall.gif"));
    private JButton goToBtn = new JButton();
    /**
     * Current display mode passed to the result panel on every reload: 0 line, 1 bar, 2 table.
     */
    private int displayMode = 0;
    /**
     * Stays at -1 until the page handler first runs, and keeps its last value after
     * disEnableComponent.
     */
    private int pageIndex = -1;
    /**
     * Resource count from the last initpageChoooserCmb call, from which the page count is derived.
     */
    private int resourceNumber = 0;
    /**
     * Copied indicators for normal selection. It becomes null after nullifyIndicatorList until a
     * non-empty list is set again.
     */
    private transient List<PerfDQIndicatorInfo> indiInfos = new ArrayList<PerfDQIndicatorInfo>();
    
    /**
     * Copied indicators per resource id for the jump case. Insertion order is kept, and a repeated
     * id replaces its list in place.
     */
    private transient LinkedHashMap<String, ArrayList<PerfDQIndicatorInfo>> resourceIDSupportedIndicatorsMap = new LinkedHashMap<String, ArrayList<PerfDQIndicatorInfo>>(0);	
    private boolean needUpdateIndilist = false;
    
    /**
     * Returned by getSelectedIndiList when the jump flag is set. It is final, so callers work on
     * this one instance, which is only ever cleared here.
     */
    private final transient List<PerfDQIndicatorInfo> selectedJumpIndiList = new SelectedJumpIndiList();
    	
    /**
     * 
	 * Description: SelectedJumpIndiList, a list that ignores duplicate additions.
	 *
     */
    static class SelectedJumpIndiList extends ArrayList<PerfDQIndicatorInfo>{
		private static final long serialVersionUID = 1178469878549800265L;
	
		/**
		 * Duplicates are judged by contains, hence by PerfDQIndicatorInfo.equals; a duplicate
		 * returns false and leaves the list unchanged. Only this single-element add is filtered,
		 * so addAll and add(index, element) from ArrayList still accept duplicates.
		 */
		@Override
		public boolean add(PerfDQIndicatorInfo o){
    		if (super.contains(o))
    			return false;
    		return super.add(o);
    	}
    }
    
    
    
    
    /**
     * Static, so it is shared by every panel and replaced each time a panel is built. The static
     * accessor below always reads the latest one.
     */
    private static JCheckBox showFailureReasonChkBox ;
    
    // Show Time ComboBox
    private static JComboBox <String> showTimeComboBox ;
    /**
     * Index of the period chosen last. Starting at -1 makes the first period selection always
     * clear the data map.
     */
    private int iPrevSelectedPeriod = -1;
    /**
     * Granularity of the query the results come from; choosing the day queries at it again.
     */
    private transient GranularityModel initialGranularity = null;
    
    private static JLabel showFailureReasonLabel ;
    
    /**
     * Reads the check box of the most recently built panel. Calling it before any panel exists
     * throws NullPointerException, because the field is still null.
     */
    public static boolean isReasonChkBoxSelected() {
    	return showFailureReasonChkBox.isSelected() ;
    }
    
    /**
     * Removed and re-added around every rebuild of the page combo, so that clearing and filling
     * items does not trigger data reloads.
     */
    private transient ActionListener pageChoooserCmbListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            pageChoooserCmb_actionPerformed(e);
        }
    };
   
  /**
   * Any exception from switching mode is traced rather than thrown, so the combo stays usable
   * after a failed reload.
   */
  private transient  ActionListener modeDisplayCmbListener = new ActionListener() {
        public void actionPerformed(ActionEvent e) {
            try
			{
				modeCmbox_actionPerformed();
			} catch (Exception e1)
			{
				DebugTracer.trace(e1);
			}
        }
    };
    
  /**
   * Same pattern as the mode listener: failures while changing the period are only traced.
   */
  private transient  ActionListener m_showTimeComboBoxListner = new ActionListener() {			
  			public void actionPerformed(ActionEvent e) {
  			    try
  				{
  					timeCmbox_actionPerformed();
  				} catch (Exception e1)
  				{
  					DebugTracer.trace(e1);
  				}
  			            
  			}
  	};

    /**
     * Constructor
     */
    public PerfDataQueryNavigationPanel() 
    {    	
        // Order matters here: jbInit creates the static check box that setComponentCodes later
        // names. If jbInit throws PerfException, the rest is skipped and the panel stays partly
        // built.
        try
        {
            jbInit();
            selectedJumpIndiList.clear();
            addEvent();
            setComponentCodes();
        } 
        catch (PerfException ex)
        {
            DebugTracer.trace(ex.toString());
        }        
    }
    
    public static PerfDataQueryNavigationPanel getInstance() {
        // Lazy creation on first call, with no locking around the null check.
        if (null == oNavigationPanel) {
            oNavigationPanel = new PerfDataQueryNavigationPanel();      
        }
        return oNavigationPanel;
    }
    
    /**
     * changes the enabled status of the "Show Failure reason checkbox" and "Failure label"
     * depending on the input boolean.
     * @param abIsEnabled a <code>boolean</code> deciding whether to enable or not
     */
    public void changeFailedReasonChkBoxStatus(boolean abIsEnabled) {
    	// Only the table-mode branch of the mode handler passes true; every other path shown
    	// passes false.
    	showFailureReasonChkBox.setEnabled(abIsEnabled);
    	showFailureReasonLabel.setEnabled(abIsEnabled);
    }

    /**
     * Description: jbInit
     *
     * @throws PerfException
     */
    private void jbInit()
        throws PerfException
    {    	
        // Builds all components and lays them out in row 0 at grid columns 1 to 14, none of them
        // weighted, so column 0 stays empty. It ends by filling the mode combo and building pages
        // for the current resource count.
        this.setLayout(gridBagLayout1);
        
        displayModeLab.setText(resourceMgr.getResString("PerfDataQueryNavigationPanel.DisplayMode"));        
        
        totalLab.setText(resourceMgr.getResString("PerfDataQueryNavigationPanel.Total"));
        
        pageLab.setText(resourceMgr.getResString("PerfDataQueryNavigationPanel.Page"));
        
        goToBtn.setText(resourceMgr.getResString("PerfDataQueryNavigationPanel.GoTo"));
        
        // Lets Alt+G trigger the go-to button.
        goToBtn.setMnemonic('G');
        
//        show failure reason checkbox 
        setFailureReasonChkBox();
        
        showFailureReasonChkBox.setBounds(new Rectangle(0, 65, 21, 21));
                 
    	// show Time 
    	showTimeComboBox = new JComboBox <String> ();
    	// The order of these four labels must match the indices 0 to 3 tested in
    	// timeCmbox_actionPerformed.
    	String abValues[] = {resourceMgr.getResString("DAY"), resourceMgr.getResString("WEEK"), resourceMgr.getResString("MONTH"), resourceMgr.getResString("YEAR")};

    	// Adding all the frequency values into combo box. 
    	for (String sValue : abValues) {
    		showTimeComboBox.addItem(sValue);
    	}
    	
    	// The listener is attached after this selection, so choosing the default day period at
    	// build time does not run a query.
    	showTimeComboBox.setSelectedIndex(0);
    	showTimeComboBox.addActionListener (m_showTimeComboBoxListner);
    	
    	showFailureReasonLabel = new JLabel() ;
    	showFailureReasonLabel.setText(resourceMgr.getResString("SHOW_NA_DATA")) ;
    	// Starts disabled because the default mode is line mode; only table mode enables it.
    	changeFailedReasonChkBoxStatus(false);
    	
    	// Inset size in pixels used by every cell except numberLab.
    	final int nFourValues = 2;
    	this.add(displayModeLab, 
            new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, 
            GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, 0));
       
        // The negative ipady of -5 makes the combo shorter than its preferred height; -4 is used
        // for the page combo.
        this.add(modeCmbox, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            , GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));
        
            this.add(showTimeComboBox, new GridBagConstraints(3, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));
            
            this.add(showFailureReasonChkBox, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));
            
            // The fixed preferred width of 150 keeps the label text from collapsing in the
            // unweighted grid; the height of 10 is expanded by the BOTH fill.
            showFailureReasonLabel.setPreferredSize(new Dimension(150, 10));
            
            this.add(showFailureReasonLabel, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0
                    ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));
        
        this.add(totalLab, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, 0));
        
        // numberLab alone uses its own insets of 5 vertical and 1 horizontal.
        this.add(numberLab, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 1, 5, 1), 0, 0));
        
        this.add(pageLab,  new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, 0));
         
        this.add(backAllButton,  new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));

        this.add(backOneButton,  new GridBagConstraints(10, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));

            this.add(pageChoooserCmb,  new GridBagConstraints(11, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -4));

        this.add(fowardOneButton,  new GridBagConstraints(12, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));

        this.add(fowardAllButton,  new GridBagConstraints(13, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));

        this.add(goToBtn,  new GridBagConstraints(14, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(nFourValues, nFourValues, nFourValues, nFourValues), 0, -5));
        
        initmodeCmbox();
        // At build time resourceNumber is still 0, so this disables the paging controls unless the
        // data model is in multiple-resource chart mode.
        initpageChoooserCmb(this.resourceNumber);
    }

    /**
     * Static because it assigns the shared static check box; each call creates a fresh box.
     */
    private static void setFailureReasonChkBox() {
    	showFailureReasonChkBox = new JCheckBox();
	}

	/*
     * set component codes.
     */
    private void setComponentCodes()
    {
        // Component names come from resource strings rather than literals, so lookups by name
        // depend on those resource entries.
        displayModeLab.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_displayModeLab"));
        
        modeCmbox.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_modeCmbox"));
        
        totalLab.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_totalLab"));
         
         numberLab.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_numberLab"));
         
         pageLab.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_pageLab"));
         
         backAllButton.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_backAllButton"));
         
         backOneButton.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_backOneButton"));
         
         pageChoooserCmb.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_pageChoooserCmb"));
         
         fowardOneButton.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_fowardOneButton"));
         
         fowardAllButton.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_fowardAllButton"));
         
         goToBtn.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn"));
         
         showFailureReasonChkBox.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_failureReasonChkBox"));
         
         this.setName(resourceMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL"));
    }
    
    public void updateComponent(int i_ResourceNumber) {
    	// Copies the combo's selected index into displayMode before rebuilding, so the reload
    	// triggered by the rebuild uses the visible mode.
    	setSelectDisplayMode(modeCmbox.getSelectedIndex());
        initpageChoooserCmb(i_ResourceNumber);
    }
    
    /**
     * Description: init display mode Combox.
     *
     */
    private void initmodeCmbox()
    {
        // The listener is attached only after the items are added and index 0 is selected, so
        // filling the combo does not reload data.
        modeCmbox.removeAllItems();
        //"Line Mode" "Bar Mode" "Table Mode"
        modeCmbox.addItem(resourceMgr.getResString("PerfDataQueryNavigationPanel.LineMode"));
        modeCmbox.addItem(resourceMgr.getResString("PerfDataQueryNavigationPanel.BarMode"));
        modeCmbox.addItem(resourceMgr.getResString("PerfDataQueryNavigationPanel.TableMode"));
        setSelectDisplayMode(0);
        modeCmbox.setSelectedIndex(0);
        modeCmbox.addActionListener(modeDisplayCmbListener);
    }

    /**
     * Description: init pageChoooser Combox.
     *
     * @param   i_ResourceNumber sum of resource
     */
    private void initpageChoooserCmb(final int i_ResourceNumber)
    {
        int i_PageNumber = 0;
        // Detaching first keeps removeAllItems and the addItem calls below from firing page
        // reloads with half-built contents.
        pageChoooserCmb.removeActionListener(pageChoooserCmbListener);
        pageChoooserCmb.removeAllItems();
        
        resourceNumber = i_ResourceNumber;
        final int nTwo = 2;
        // This is ceil(n / 2), two resources per page: 5 resources give 5/2 + 5%2 = 2 + 1 = 3
        // pages, and 4 give 2 + 0 = 2.
        i_PageNumber = resourceNumber 
        			/ nTwo + resourceNumber % nTwo;
        
        // Multiple-resource chart mode forces a single page, even when the resource count is 0.
        if (PerfDataQueryDataModel.getInstance().isMultipleResChartMode()) {
        	// As Multiple Resource Display Mode is selected, we consider only one Page
        	i_PageNumber = 1;
        }
        
        // which means no resource selected or all of selected resources have no indicator
        // selected generating a null map.
        if (i_PageNumber > 0)
        {
            for (int i = 0; i < i_PageNumber; i++)
            {
                // Page numbers shown to the user start at 1, so item i+1 sits at index i.
                pageChoooserCmb.addItem(i + 1);
            }

            numberLab.setText(NumberFormat.getInstance().format(i_PageNumber));
            
            modeCmbox.setEnabled(true);
	    	
            pageChoooserCmb.setEnabled(true);
            
            // With a single page every forward control is off; the back controls are turned off
            // just below for any page count, since the first page is selected.
            if (i_PageNumber == 1)
            {
                fowardAllButton.setEnabled(false);
                fowardOneButton.setEnabled(false);
                goToBtn.setEnabled(false);
            }
            else
            {
                fowardAllButton.setEnabled(true);
                fowardOneButton.setEnabled(true);
                goToBtn.setEnabled(true);
            }

            backAllButton.setEnabled(false);
            backOneButton.setEnabled(false);

            // The listener is re-attached before selecting index 0, and the handler is then called
            // directly. This way the first page's data is fetched and drawn and the button states
            // are set from the page count.
            pageChoooserCmb.addActionListener(pageChoooserCmbListener);
            pageChoooserCmb.setSelectedIndex(0);
            pageChoooserCmb_actionPerformed(null);
        }
        else
        {
            // With no pages every paging control and the mode combo are disabled, but the listener
            // is still re-attached so a later rebuild's selection reaches the handler.
            numberLab.setText("0");
            modeCmbox.setEnabled(false);
            pageChoooserCmb.setEnabled(false);
            fowardAllButton.setEnabled(false);
            fowardOneButton.setEnabled(false);
            backAllButton.setEnabled(false);
            backOneButton.setEnabled(false);
            goToBtn.setEnabled(false);

            pageChoooserCmb.addActionListener(pageChoooserCmbListener);
        }
        
    
        // The period combo is enabled only for more than one resource, and that check uses the raw
        // count, not the page count.
        if (i_ResourceNumber > 1 )   
        { 
        	//if resource more than 1, enable showtimeComboBox 
        	showTimeComboBox.setEnabled(true);
        }
        else 
        {
        	showTimeComboBox.setEnabled(false);
        }
    }


    /**
     * <code>modeCmbox_actionPerformed</code>.<br> 
     *       
     */
    private void modeCmbox_actionPerformed() {
    	// If Line mode
        if (modeCmbox.getSelectedIndex() == 0)
        {
            setSelectDisplayMode(0);
            changeFailedReasonChkBoxStatus(false);
        }
        else if (modeCmbox.getSelectedIndex() == 1)
        {
            setSelectDisplayMode(1);
            changeFailedReasonChkBoxStatus(false);
        }
        else if (modeCmbox.getSelectedIndex() == 2)
        {
            setSelectDisplayMode(2);
            changeFailedReasonChkBoxStatus(true);
        }

        // The wait cursor brackets the redraw; the redraw uses displayMode as just set above.
        PMSFrameworkUtil.setWaitCursor();        
        PerfDataQueryResultPanel.getInstance().loadDisplayPanel(displayMode);
        PMSFrameworkUtil.setDefaultCursor();
    }

	/**
	 * Updates the query period of the current template from the show time combo box
	 * and reloads the data.
	 */
	private void timeCmbox_actionPerformed()
	{

		// Edits the shared current template in place, then stores it back below. Both start and
		// end begin as the current moment on a GMT calendar.
		PerfDQTemplateInfo l_currentTemplateInfo = PerfDataQueryDataModel.getInstance()
				.getCurrentDataQueryTemplate();
		// For start time
		Calendar startTime = new GregorianCalendar();
		TimeDateFormatUtil.switchGMTCalendar(startTime);
		// For end time
		Calendar endTime = new GregorianCalendar();
		TimeDateFormatUtil.switchGMTCalendar(endTime);
		// The end time is always now; only the start and granularity depend on the chosen period.
		l_currentTemplateInfo.setEndTime(endTime);

		// A new granularity, so the query's own granularity is kept for the day.
		GranularityModel oGran = new GranularityModel();

		// Clean Map for frequency change
		if (iPrevSelectedPeriod != showTimeComboBox.getSelectedIndex()) {
			PerfDataQueryDataModel.getInstance().clearDataMap();
		}
		// if select day, get last 24hour data
		if (0 == showTimeComboBox.getSelectedIndex())
		{
			// get last 24h data at the query's granularity
			startTime.add(Calendar.DAY_OF_YEAR, -1);
			// The day choice restores the granularity recorded by setInitialGranularity. If that
			// was never called, the template gets a null granularity.
			l_currentTemplateInfo.setGranularityPeriod(initialGranularity);
			l_currentTemplateInfo.setStartTime(startTime);
		}
		else if (1 == showTimeComboBox.getSelectedIndex())
		{
			// get last 7day daily data
			startTime.add(Calendar.DAY_OF_YEAR, -7);
			// Week, month and year all use the same daily granularity, a value of 24 * 60 = 1440.
			// For example, week sets the start to now minus 7 days, giving about seven daily
			// points.
			oGran.setValue(24 * 60);
			oGran.setType(0);
			oGran.setStrGran(PerfConstants.DAILY);
			l_currentTemplateInfo.setGranularityPeriod(oGran);
			l_currentTemplateInfo.setStartTime(startTime);
		}
		else if (2 == showTimeComboBox.getSelectedIndex())
		{
			// get last 1month daily data
			startTime.add(Calendar.DAY_OF_YEAR, -30);
			oGran.setValue(24 * 60);
			oGran.setType(0);
			oGran.setStrGran(PerfConstants.DAILY);
			l_currentTemplateInfo.setGranularityPeriod(oGran);
			l_currentTemplateInfo.setStartTime(startTime);
		}
		else if (3 == showTimeComboBox.getSelectedIndex()) // this year
		{
			// get last 1year daily data
			startTime.add(Calendar.DAY_OF_YEAR, -365);
			oGran.setValue(24 * 60);
			oGran.setType(0);
			oGran.setStrGran(PerfConstants.DAILY);
			l_currentTemplateInfo.setGranularityPeriod(oGran);
			l_currentTemplateInfo.setStartTime(startTime);
		}
		// Recorded after the branches, so the next call compares against this selection.
		iPrevSelectedPeriod = showTimeComboBox.getSelectedIndex();
		// update template and get data

		PMSFrameworkUtil.setWaitCursor();
		// The template must be stored before updatePerfData, which refetches from the data model,
		// and the redraw comes after the fetch.
		PerfDataQueryDataModel.getInstance().storeCurrentDataQueryTemplate(
				l_currentTemplateInfo);
		PerfDataQueryPagingObject.getInstance().updatePerfData();
		PerfDataQueryResultPanel.getInstance().loadDisplayPanel(displayMode);
		PMSFrameworkUtil.setDefaultCursor();
	}
	

    /**
     * the function of "|<<" button.
     *
     * @param  e e
     */
    private void l_BackAllButton_actionPerformed(ActionEvent e)
    {
        // Selecting index 0 fires the page combo listener, which records the page and reloads
        // data. The button states set here repeat what that handler sets for the first page.
        int i_FirstPageIndex = 0;
        pageChoooserCmb.setSelectedIndex(i_FirstPageIndex);
        fowardAllButton.setEnabled(true);
        fowardOneButton.setEnabled(true);
        backAllButton.setEnabled(false);
        backOneButton.setEnabled(false);
    }

    /**
     * the function of "<<" button.
     *
     * @param  e e
     */
    private void l_BackOneButton_actionPerformed(ActionEvent e)
    {
        // For example, with 3 pages on index 2 the previous index is 1, so all four buttons end up
        // enabled; from index 1 it is 0, and the back buttons are disabled.
        int iSelectPageIndex = pageChoooserCmb.getSelectedIndex();
        int iPreviousPageIndex = iSelectPageIndex - 1;
        if (iPreviousPageIndex >= 0)
        {
            pageChoooserCmb.setSelectedIndex(iPreviousPageIndex);

            if (iPreviousPageIndex > 0)
            {
                fowardAllButton.setEnabled(true);
                fowardOneButton.setEnabled(true);
                backAllButton.setEnabled(true);
                backOneButton.setEnabled(true);
            }
            else
            {
                fowardAllButton.setEnabled(true);
                fowardOneButton.setEnabled(true);
                backAllButton.setEnabled(false);
                backOneButton.setEnabled(false);
            }
        }
        else
        {
            // Reached only when already on the first page or when nothing is selected (index -1);
            // it just logs the indices.
            DebugTracer.trace(1, getClass().getName(), "l_FowardOneButton_actionPerformed()", "The CurentSelectPageIndex is " + iSelectPageIndex + " ," + "and the PreviousPageIndex is " + iPreviousPageIndex);
        }
    }

    /**
     * the function of ">" button.
     *
     * @param  e E
     */
    private void l_FowardOneButton_actionPerformed(ActionEvent e)
    {
        // For example, with 3 pages on index 1 the next index is 2, which equals 3 - 1, so the
        // forward buttons are disabled. From index 0 the next index is 1, and everything stays
        // enabled.
        int i_SelectPageIndex = pageChoooserCmb.getSelectedIndex();
        int i_maxPage = pageChoooserCmb.getItemCount();
        int i_NextPageIndex = i_SelectPageIndex + 1;

        if (i_NextPageIndex <= i_maxPage - 1)
        {
            pageChoooserCmb.setSelectedIndex(i_NextPageIndex);

            if (i_NextPageIndex < i_maxPage-1)
            {
                backAllButton.setEnabled(true);
                backOneButton.setEnabled(true);
                fowardAllButton.setEnabled(true);
                fowardOneButton.setEnabled(true);
            }
            else if (i_NextPageIndex == i_maxPage-1)
            {
                backAllButton.setEnabled(true);
                backOneButton.setEnabled(true);
                fowardAllButton.setEnabled(false);
                fowardOneButton.setEnabled(false);
            }
        }
        else
        {
            // Reached when already on the last page; nothing changes apart from the trace.
            DebugTracer.trace(1, getClass().getName(), "l_FowardOneButton_actionPerformed()", "The nextPage Index is " + i_NextPageIndex + " ," + "and the PageCountNumber is " + i_maxPage);
        }
    }

    /**
     * the function of ">>|" button.
     *
     * @param  e E
     */
    private void l_FowardAllButton_actionPerformed(final ActionEvent e)
    {
        // The last index is itemCount - 1. The button is enabled only when there are at least two
        // pages, so the index is valid whenever it can be clicked.
        int i_MaxPage = pageChoooserCmb.getItemCount();
        int i_FinalPageIndex = i_MaxPage - 1;
        pageChoooserCmb.setSelectedIndex(i_FinalPageIndex);
        backAllButton.setEnabled(true);
        backOneButton.setEnabled(true);
        fowardAllButton.setEnabled(false);
        fowardOneButton.setEnabled(false);
    }

    /**
     * the function of "Go to" button, currently does nothing.
     *
     * @param  e e
     */
    private void goToBtn_actionPerformed(final ActionEvent e)
    {
    }

    private void pageChoooserCmb_actionPerformed(final ActionEvent e)
    {
            // Called with a null event when the page list is rebuilt. For example, with 3 pages,
            // index 0 disables the back controls, index 2 disables the forward controls, and index
            // 1 enables all four; a single page disables all of them.
            final int i_GotoPageID = pageChoooserCmb.getSelectedIndex();
            final int i_MaxPage = pageChoooserCmb.getItemCount();
            setSelectPageIndex(i_GotoPageID);

            if (i_GotoPageID == i_MaxPage-1)
            {
                fowardAllButton.setEnabled(false);
                fowardOneButton.setEnabled(false);
                if(i_MaxPage == 1){                
					backAllButton.setEnabled(false);
	                backOneButton.setEnabled(false);
                }else{
                	backAllButton.setEnabled(true);
	                backOneButton.setEnabled(true);
                }
            }
            else if(i_GotoPageID == 0){
            	fowardAllButton.setEnabled(true);
	            fowardOneButton.setEnabled(true);
	            backAllButton.setEnabled(false);
                backOneButton.setEnabled(false);
            }
            else
            {
                fowardAllButton.setEnabled(true);
                fowardOneButton.setEnabled(true);
                backAllButton.setEnabled(true);
                backOneButton.setEnabled(true);
            }

            // Every page change refetches through the paging object, which reads the page index
            // just stored, and then redraws in the current mode.
            PMSFrameworkUtil.setWaitCursor();
            PerfDataQueryPagingObject.getInstance().updatePerfData();
            PerfDataQueryResultPanel.getInstance().loadDisplayPanel(displayMode);
            PMSFrameworkUtil.setDefaultCursor();
    }

    /**
     * Description: addEvent
     *
     */
    private void addEvent()
    {
        // Wires only the buttons. The combo listeners are attached in initmodeCmbox and
        // initpageChoooserCmb, and the period listener in jbInit.
        backAllButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(final ActionEvent e)
                {
                    l_BackAllButton_actionPerformed(e);
                }
           });
        backOneButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(final ActionEvent e)
                {
                    l_BackOneButton_actionPerformed(e);
                }
           });
        fowardOneButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(final ActionEvent e)
                {
                    l_FowardOneButton_actionPerformed(e);
                }
           });
        fowardAllButton.addActionListener(new ActionListener()
            {
                public void actionPerformed(final ActionEvent e)
                {
                    l_FowardAllButton_actionPerformed(e);
                }
            });
        goToBtn.addActionListener(new ActionListener()
            {
                public void actionPerformed(final ActionEvent e)
                {
                    goToBtn_actionPerformed(e);
                }
            });
    }
    
    /**
     * Does nothing.
     *
     * @param abShowYAxisEnabled ignored
     */
    public void setSelectedShowYAxis(boolean abShowYAxisEnabled) {
    }

    /**
     * Description: get current selected page index.
     *
     * @return  currrent page index of resource paging panel.
     */
    public int getSelectPageIndex()
    {
        // Read by other code to learn which page to fetch; it is set only through
        // setSelectPageIndex.
        return pageIndex;
    }
    
    /**
     * Description: set current selected page index.
     *
     * @param  i_PageIndex page index of the paging panel.
     */
    public void setSelectPageIndex(final int i_PageIndex)
    {
        pageIndex = i_PageIndex;
    }

    /**
     * Description: get current selected display mode. 0: line mode, 1:bar mode, 2: table mode.
     *
     * @return selected display mode.
     */
    public int getSelectDisplayMode()
    {
        return displayMode;
    }

    /**
     * Description: set select display mode.
     *
     * @param  i_DisplayMode 0: line mode, 1:bar mode, 2: table mode.
     */
    public void setSelectDisplayMode(final int i_DisplayMode)
    {
        // Only stores the value. It neither changes the combo nor triggers a redraw.
        displayMode = i_DisplayMode;
    }

    /**
     * Description : dis-able all components in the navigationpanel
     */
    public void disEnableComponent()
    {
        // Both listeners are detached so that resetting the mode and clearing the pages below
        // causes no reload. They are re-attached at the end.
        pageChoooserCmb.removeActionListener(pageChoooserCmbListener);
        modeCmbox.removeActionListener(modeDisplayCmbListener);
        
        // Resets both the visible mode and displayMode to line mode. pageIndex and the period
        // combo are left as they are.
        modeCmbox.setSelectedIndex(0);
        setSelectDisplayMode(0);
        changeFailedReasonChkBoxStatus(false);
        
        pageChoooserCmb.removeAllItems();

        numberLab.setText("0");
        
        modeCmbox.setEnabled(false);
        
        pageChoooserCmb.setEnabled(false);
        fowardAllButton.setEnabled(false);
        fowardOneButton.setEnabled(false);
        backAllButton.setEnabled(false);
        backOneButton.setEnabled(false);
        goToBtn.setEnabled(false);

        pageChoooserCmb.addActionListener(pageChoooserCmbListener);
        modeCmbox.addActionListener(modeDisplayCmbListener);
    }
    
    /**
     * set resource supported indicators for jump case
     * @param resourceId - resourceID of the selected resource
     * @param indiInfos - supported indicator infos of he resource
     */
    public void setIndicatorListforJump(String resourceId, List<PerfDQIndicatorInfo> indiInfos) {
    	// Null or empty lists are ignored and keep any earlier entry for that resource. Otherwise
    	// each indicator is copied through getIndiInfo, so later edits by the caller do not reach
    	// the stored list.
    	if (!CollectionUtils.isEmpty(indiInfos))  {
    		ArrayList<PerfDQIndicatorInfo> l_jumpIndiInfo = new ArrayList<PerfDQIndicatorInfo>(0);
    		int isize = indiInfos.size();
    		for (int i = 0; i < isize; i++) {
    			l_jumpIndiInfo.add(getIndiInfo(indiInfos.get(i)));
    		}
    		resourceIDSupportedIndicatorsMap.put(resourceId, l_jumpIndiInfo);
    	}
    }

    
    /**
     * set indicator list for selection.
     *
     * @param indiInfos
     */
    public void setSelectionIndiInfolist(List<PerfDQIndicatorInfo> indiInfos) {
    	// Null or empty input leaves the current list untouched, including a null left by
    	// nullifyIndicatorList. Otherwise the list is replaced with fresh copies.
    	if (!CollectionUtils.isEmpty(indiInfos))  {
    		this.indiInfos = new ArrayList<PerfDQIndicatorInfo>(0);
    		int isize = indiInfos.size();
    		for (int i = 0; i < isize; i++) {
    			this.indiInfos.add(getIndiInfo(indiInfos.get(i)));
    		}
    	}
    }
    
     /**
      * Keeps the granularity of the query, at which the day is queried.
      *
      * @param oGranularityModel granularity of the query
      */
     public void setInitialGranularity(GranularityModel oGranularityModel) {
    	 // Stored as given; timeCmbox_actionPerformed puts it back on the template when the day
    	 // period is chosen.
    	 initialGranularity = oGranularityModel;
     }
     
     // Copies the indicator info into a new instance
     private PerfDQIndicatorInfo getIndiInfo(PerfDQIndicatorInfo l_IndicatorInfo) {
 		// Copies six indicator fields into a new PerfIndicatorInfo, then the selected flag,
 		// operator and value into a new wrapper. The source must have a non-null indicator, and
 		// any other indicator fields are not carried over.
 		PerfIndicatorInfo l_PerfIndicatorInfo = new PerfIndicatorInfo();
 		l_PerfIndicatorInfo.setDataType(l_IndicatorInfo.getIndicator().getDataType());
 		l_PerfIndicatorInfo.setIndidescription(l_IndicatorInfo.getIndicator().getIndidescription());
 		l_PerfIndicatorInfo.setIndiID(l_IndicatorInfo.getIndicator().getIndiID());
 		l_PerfIndicatorInfo.setIndiName(l_IndicatorInfo.getIndicator().getIndiName());
 		l_PerfIndicatorInfo.setIndiUnit(l_IndicatorInfo.getIndicator().getIndiUnit());
 		l_PerfIndicatorInfo.setRateOrCount(l_IndicatorInfo.getIndicator().getRateOrCount());

 		PerfDQIndicatorInfo l_PerfDQIndicatorInfo = new PerfDQIndicatorInfo();
 		l_PerfDQIndicatorInfo.setSelected(l_IndicatorInfo.isSelected());
 		l_PerfDQIndicatorInfo.setOperator(l_IndicatorInfo.getOperator());
 		l_PerfDQIndicatorInfo.setValue(l_IndicatorInfo.getValue());
 		l_PerfDQIndicatorInfo.setIndicator(l_PerfIndicatorInfo);
 		
 		return l_PerfDQIndicatorInfo;
     }
     
     public void nullifyIndicatorList() {
    	 // After this call, getSelectedIndiList returns null outside the jump case until
    	 // setSelectionIndiInfolist gets a non-empty list.
    	 indiInfos = null;
    	 resourceIDSupportedIndicatorsMap.clear();
    	 selectedJumpIndiList.clear();
     }
    
     
     /**
      * Always returns true.
      * @return a <code>boolean</code>, always true
      */
     public boolean isShowYAxis() {
    	return true;
     }
     
     /**
      * Does nothing.
      * @param flag - ignored
      */
     public void setEnableShowYAxisCheckBox(boolean flag) {
     }
     
     /**
 	 * This method retrieves all the Selected Indicators.
 	 * returns Selected indicators
 	 */
 	public List<PerfDQIndicatorInfo> getSelectedIndiList() {
 		// The jump flag of the module picks the list: false returns the selection copies, true
 		// returns the duplicate-filtering jump list.
 		return (!PerfModule.getInstance().isBJumpToDataQueryFromMonitorConfig())?indiInfos:selectedJumpIndiList;
 	}
 	
 	
 
 	/**
 	 * Only default serialization is used, so every transient field, including the listeners, the
 	 * resource manager and the indicator lists, is null after deserialization.
 	 */
 	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
	}
 	
 	private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
		in.defaultReadObject();
	}


	/**
	 * @return the needUpdateIndilist
	 */
	public boolean isNeedUpdateIndilist() {
		// This is only a stored flag; the shown code sets and reads it but never acts on it
		// itself.
		return needUpdateIndilist;
	}


	/**
	 * @param needUpdateIndilist the needUpdateIndilist to set
	 */
	public void setNeedUpdateIndilist(boolean needUpdateIndilist) {
		this.needUpdateIndilist = needUpdateIndilist;
	}

} // end class

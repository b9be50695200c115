/*
 * A Swing strip of paging controls for the real-time monitor view: first, previous, next and last
 * buttons, a page-number combo box, a go-to button and a display-mode combo box. Every page change
 * ends in a setSelectedIndex on the page combo box. That fires its listener, which resets the
 * button states, records the zero-based page index, fetches that page's resources from the paging
 * model by 1-based page number and passes them to the monitor panel's displayPanel. A mode change
 * goes to the monitor panel's updateDisplayMode. The page count always comes from the paging
 * model, and the combo listeners are detached while the lists are rebuilt, so filling or clearing
 * them loads no page and switches no mode.
 */
package com.huawei.pms.realtimeperformance.view.monitorpanel;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.model.RTPResourcePagingModel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Holds its own references to the monitor panel and paging model; the combo listeners read both
 * whenever the user picks a page or a mode.
 */
public class RTPNavigationPanel extends JPanel
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Receives displayPanel and updateDisplayMode calls; initmodeCmbox tolerates null here, but
     * both combo listeners call it directly.
     */
    private RTPMonitorPanel m_oMonitorPanel;
    
    //This label is display the String of "显示方式"
    private JLabel m_oDisplayModeLabel; 

    //This label is display the String of "共"
    private JLabel m_oTotalPagesLabel; 

    //This label is display the String of "1"
    private JLabel m_oPageNumberLabel; 

    //This label is display the String of "页"
    private JLabel m_oPageLabel; 

    //This button is "第一页"button
    private JButton m_oFirstButton; 

    //This button is "上一页"button
    private JButton m_oPreviousButton; 

    //The comboBox is contain the information of pageList information
    private JComboBox<Integer> m_oPageNumberComboBox;

    //this button is "下一页"button
    private JButton m_oNextButton; 
    
    //This button is "最后一页"button
    private JButton m_oLastButton; 

    //This button is "转到"button
    private JButton m_oGoToButton; 

    //This combox is display the diffrent mode of panel 
    protected JComboBox<String> m_oDisplayModeCmbox;

    //selected display mode.
    private int iDisplayMode = 0; //default mode
    /**
     * Zero-based index of the selected page combo item, -1 until the first selection;
     * pageChoooserCmbActionPerformed adds 1 to get the model's page number.
     */
    private int iPageIndex = -1;  // default pageIndex

    private PerfResourceMgr m_oResMgr;
    
    /**
     * Source of the page count and of each page's resources; it must be non-null when the
     * constructor runs, because jbInit reads it.
     */
    private RTPResourcePagingModel m_oPagingModel;
    
    /**
     * Only stores the count passed to initpageChoooserCmb; the number of pages is read from the
     * paging model, not derived from this value.
     */
    private int iResourceNumber = 0;
    
    /**
     * Kept in fields so the exact same instances can be removed and re-added around combo
     * rebuilds; transient, so they are not serialized.
     */
    private transient ActionListener pageChoooserCmbListener;
    private transient ActionListener modeDisplayCmbListener;



    /**
     * <p>
     * Constructor of class
     * </p>
     * 
     * @param oMonitorPanel RTPMonitorPanel
     */
    public RTPNavigationPanel(RTPMonitorPanel oMonitorPanel, RTPResourcePagingModel oPagingModel)
    {
        this.pageChoooserCmbListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                pageChoooserCmbActionPerformed(e);
            }
        };
        this.modeDisplayCmbListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                modeCmboxActionPerformed(e);
            }
        };

        this.m_oDisplayModeCmbox = new JComboBox<String>();

        this.m_oMonitorPanel = oMonitorPanel;
        this.m_oPagingModel = oPagingModel;
        // The layout field is declared at the end of the class but must be created here, before
        // jbInit installs it.
        this.m_oGridBagLayout = new GridBagLayout();
        this.m_oDisplayModeLabel = new JLabel();
        this.m_oTotalPagesLabel = new JLabel();
        this.m_oPageNumberLabel = new JLabel();
        this.m_oPageLabel = new JLabel();

        // set icon
        ResourceMng iconMng = ResourceMng.getInstance();
        // The "all" icons go to the first and last buttons, the single-step icons to previous and
        // next.
        Icon iconFowardAll = iconMng.getIconDirect("pms/nextall.gif");
        Icon iconFowardOne = iconMng.getIconDirect("pms/next.gif");
        Icon iconBackAll = iconMng.getIconDirect("pms/previousall.gif");
        Icon iconBackOne = iconMng.getIconDirect("pms/previous.gif");

        this.m_oFirstButton = new JButton(iconBackAll);
        this.m_oPreviousButton = new JButton(iconBackOne);
        this.m_oPageNumberComboBox = new JComboBox<Integer>();
        this.m_oNextButton = new JButton(iconFowardOne);
        this.m_oLastButton = new JButton(iconFowardAll);
        this.m_oGoToButton = new JButton();

        // Must be set before jbInit, because setTextInLabel and initmodeCmbox read resource
        // strings through it.
        this.m_oResMgr = PerfResourceMgr.getInstance();
        try
        {
            // jbInit lays out and fills the combos, addEvent wires the buttons, setComponentCodes
            // names the components; a PerfException is only traced, so the remaining steps are
            // skipped and the panel is left partly set up.
            jbInit();
            addEvent();
            setComponentCodes();
        }
        catch (PerfException ex)
        {
            // Debug Log!
            DebugTracer.trace(ex.toString());
        }
    }

    public void updatePagingModel(RTPResourcePagingModel oPagingModel)
    {
        // Only swaps the reference; the page combo box and count label keep the old page count
        // until updateComponent rebuilds them from the new model.
        this.m_oPagingModel = oPagingModel;      
    }

    /**
     * <p>
     * Size panel (add contols into panel)
     * </p>
     * 
     * @throws PerfException
     */
    private void jbInit() throws PerfException
    {
        this.setLayout(m_oGridBagLayout);
        setTextInLabel();

        // Mnemonic G lets the keyboard trigger the Go To button.
        m_oGoToButton.setMnemonic(KeyEvent.VK_G);

        addComponents();

        initmodeCmbox();
        // The page list is built from the model's page count; the resource count argument is only
        // stored.
        initpageChoooserCmb(m_oPagingModel.getResourceCount());
    }
    
    private void addComponents()
    {
        // Places the page controls in row 0, columns 4 to 12, left to right: total label, page
        // count, page label, first, previous, combo, next, last, go-to; zero weights keep each at
        // its preferred width.
        this.add(m_oTotalPagesLabel, new GridBagConstraints(4, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 1, 5, 1), 0, 0));
        this.add(m_oPageNumberLabel, new GridBagConstraints(5, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 1, 5, 1), 0, 0));
        this.add(m_oPageLabel, new GridBagConstraints(6, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 2, 5, 1), 0, 0));
        // A negative ipady makes the button 5 pixels shorter than its minimum height; the combo
        // box below gets 5 extra pixels of width and is 4 pixels shorter.
        this.add(m_oFirstButton, new GridBagConstraints(7, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 1, 5, 1), 0, -5));
        this.add(m_oPreviousButton, new GridBagConstraints(8, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 1, 5, 1), 0, -5));
        this.add(m_oPageNumberComboBox, new GridBagConstraints(9, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 1, 5, 1), 5, -4));
        this.add(m_oNextButton, new GridBagConstraints(10, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 1, 5, 1), 0, -5));
        this.add(m_oLastButton, new GridBagConstraints(11, 0, 1, 1, 0.0, 0.0, GridBagConstraints.CENTER,
                GridBagConstraints.BOTH, new Insets(5, 1, 5, 0), 0, -5));
        // East anchoring and a 20-pixel left inset set the go-to button apart from the paging
        // buttons.
        this.add(m_oGoToButton, new GridBagConstraints(12, 0, 1, 1, 0.0, 0.0, GridBagConstraints.EAST,
                GridBagConstraints.BOTH, new Insets(5, 20, 5, 10), 0, -5));
    }
    
    private void setTextInLabel()
    {
        // The page count label gets no text here; setComponentsStatus fills it with the number of
        // pages.
        this.m_oDisplayModeLabel.setText(m_oResMgr.getResString("PerfDataQueryNavigationPanel.DisplayMode"));
        this.m_oTotalPagesLabel.setText(m_oResMgr.getResString("PerfDataQueryNavigationPanel.Total"));
        this.m_oPageLabel.setText(m_oResMgr.getResString("PerfDataQueryNavigationPanel.Page"));
        this.m_oGoToButton.setText(m_oResMgr.getResString("PerfDataQueryNavigationPanel.GoTo"));
    }
    
    private void setComponentCodes()
    {
        // setName gives each component, and the panel itself, a component name taken from the
        // resource table; this is separate from the visible text.
        this.m_oDisplayModeLabel.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_displayModeLab"));
        this.m_oDisplayModeCmbox.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_modeCmbox"));
        this.m_oTotalPagesLabel.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_totalLab"));
        this.m_oPageNumberLabel.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_numberLab"));
        this.m_oPageLabel.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_pageLab"));
        this.m_oFirstButton.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_backAllButton"));
        this.m_oPreviousButton.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_backOneButton"));
        this.m_oPageNumberComboBox.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_pageChoooserCmb"));
        this.m_oNextButton.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_fowardOneButton"));
        this.m_oLastButton.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_fowardAllButton"));
        this.m_oGoToButton.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL_goToBtn"));
        this.setName(m_oResMgr.getResString("PMS_PERF_DATAQUERY_NAVIGATION_PANEL"));
    }

    /**
     * <p>
     * Update totalPageNumber,pageNumberComboBox and button
     * </p>
     * 
     */
    public void updateComponent(int i_ResourceNumber)
    {
        // Caches the current mode index, then rebuilds the page list; when there are pages, the
        // rebuild selects the first one, which loads it through the page listener.
        setSelectDisplayMode(m_oDisplayModeCmbox.getSelectedIndex());
        this.initpageChoooserCmb(i_ResourceNumber);
    }
    
    public int getDisplayMode()
    {
        // Reads the live combo index, whereas getSelectDisplayMode returns the cached iDisplayMode
        // field.
        return this.m_oDisplayModeCmbox.getSelectedIndex();
    }

    /**
     * The three items get indexes 0, 1 and 2 in the order added; the listener is attached last so
     * that filling and preselecting the combo never calls modeCmboxActionPerformed.
     */
    private void initmodeCmbox()
    {
        m_oDisplayModeCmbox.removeAllItems();

        m_oDisplayModeCmbox.addItem(m_oResMgr.getResString("PerfDataQueryNavigationPanel.LineMode"));
        m_oDisplayModeCmbox.addItem(m_oResMgr.getResString("PerfDataQueryNavigationPanel.BarMode"));
        m_oDisplayModeCmbox.addItem(m_oResMgr.getResString("PerfDataQueryNavigationPanel.TableMode"));
        // The preselected mode comes from the session's profile setting and must be 0 to 2, or
        // Swing's setSelectedIndex throws IllegalArgumentException.
        if (null != m_oMonitorPanel)
        {
            setSelectDisplayMode(this.m_oMonitorPanel.getSessionInfo().getRtpProfileSettingMode());
            m_oDisplayModeCmbox.setSelectedIndex(this.m_oMonitorPanel.getSessionInfo().getRtpProfileSettingMode());
        }
        //add event
        m_oDisplayModeCmbox.addActionListener(modeDisplayCmbListener);
    }

    private void initpageChoooserCmb(int iResCount)
    {
        // Detaching first stops the clearing and refilling from firing a page load;
        // setComponentsStatus re-attaches it in both branches, so each rebuild leaves one
        // registration.
        this.m_oPageNumberComboBox.removeActionListener(pageChoooserCmbListener);
        this.m_oPageNumberComboBox.removeAllItems();
        this.iResourceNumber = iResCount;
        this.setComponentsStatus();
    }
    
    /**
     * <p>Update total page number label, selected combo box & button enable status.</p>
     */
    private void setComponentsStatus()
    {
        // Example: a page count of 3 gives items 1, 2, 3 and the label "3", enables next, last and
        // go-to, disables first and previous, then selects index 0.
        int intPageCount = this.m_oPagingModel.getPageCount();
        if (intPageCount > 0)
        {
            for (int i = 0; i < intPageCount; i++)
            {
                // Items are 1-based page numbers, so the combo index is always the page number
                // minus 1.
                m_oPageNumberComboBox.addItem(i + 1);
            }
            this.m_oPageNumberLabel.setText(String.valueOf(intPageCount));
            m_oDisplayModeCmbox.setEnabled(true);
            m_oPageNumberComboBox.setEnabled(true);
            
            // With a single page there is nothing to move to, so go-to is disabled as well.
            if (intPageCount == 1)
            {
                this.m_oLastButton.setEnabled(false);
                this.m_oNextButton.setEnabled(false);
                m_oGoToButton.setEnabled(false);
            }
            else
            {
                this.m_oLastButton.setEnabled(true);
                this.m_oNextButton.setEnabled(true);
                m_oGoToButton.setEnabled(true);
            }
            this.m_oFirstButton.setEnabled(false);
            this.m_oPreviousButton.setEnabled(false);
            // Re-attached before the selection because Swing fires an action event on
            // setSelectedIndex even when index 0 is already selected; this loads the first page
            // and sets iPageIndex to 0.
            this.m_oPageNumberComboBox.addActionListener(this.pageChoooserCmbListener);
            this.m_oPageNumberComboBox.setSelectedIndex(0);
        }
        else
        {
            // With no pages, every control, including the mode combo, is disabled and nothing is
            // loaded; iPageIndex keeps its previous value.
            this.m_oPageNumberLabel.setText("0");
            this.m_oDisplayModeCmbox.setEnabled(false);
            this.m_oPageNumberComboBox.setEnabled(false);

            this.m_oLastButton.setEnabled(false);
            this.m_oNextButton.setEnabled(false);
            this.m_oFirstButton.setEnabled(false);
            this.m_oPreviousButton.setEnabled(false);
            m_oGoToButton.setEnabled(false);

            //because of no items in comboBox,the actionhandler have been removed,so we must add it by hand
            this.m_oPageNumberComboBox.addActionListener(pageChoooserCmbListener);
        }
    }
    
    private void backAllBtnActionPerformed()
    {
        //jump directly to the first page
        int i_FirstPageIndex = 0;
        // Selecting the index fires the page listener, which loads the page and already applies
        // these same button states for page 0.
        m_oPageNumberComboBox.setSelectedIndex(i_FirstPageIndex);

        //activate or inactive some buttons
        m_oLastButton.setEnabled(true);
        m_oNextButton.setEnabled(true);
        m_oFirstButton.setEnabled(false);
        m_oPreviousButton.setEnabled(false);
    }
    
    private void backOneBtnActionPerformed()
    {
        // Example: index 2 becomes 1, so all four buttons are enabled; index 1 becomes 0, so first
        // and previous are disabled.
        int i_SelectPageIndex = m_oPageNumberComboBox.getSelectedIndex();
        int i_PreviousPageIndex = i_SelectPageIndex - 1;

        if (i_PreviousPageIndex >= 0)
        {
            m_oPageNumberComboBox.setSelectedIndex(i_PreviousPageIndex);
            if (i_PreviousPageIndex > 0)
            {
                m_oLastButton.setEnabled(true);
                m_oNextButton.setEnabled(true);
                m_oFirstButton.setEnabled(true);
                m_oPreviousButton.setEnabled(true);
            }
            else
            {
                m_oLastButton.setEnabled(true);
                m_oNextButton.setEnabled(true);
                m_oFirstButton.setEnabled(false);
                m_oPreviousButton.setEnabled(false);
            }
        }
        else
        {
            // Reached only when the first page is already shown; it changes nothing and only
            // traces.
            DebugTracer.trace(1, getClass().getName(), "l_FowardOneButton_actionPerformed()", "The CurentSelectPageIndex is "
                    + i_SelectPageIndex + " ,and the PreviousPageIndex is " + i_PreviousPageIndex);
        }
    }
    
    private void forwardOneBtnActionPerformed()
    {
        // Example with 3 items: index 0 goes to 1, below the last index 2, so all buttons are
        // enabled; index 1 goes to 2, so next and last are disabled; index 2 would go to 3 and is
        // only traced.
        int i_SelectPageIndex = m_oPageNumberComboBox.getSelectedIndex();
        int i_maxPage = m_oPageNumberComboBox.getItemCount();
        int i_NextPageIndex = i_SelectPageIndex + 1;
        if (i_NextPageIndex <= i_maxPage - 1)
        {
            m_oPageNumberComboBox.setSelectedIndex(i_NextPageIndex);
            if (i_NextPageIndex < (i_maxPage - 1))
            {
                m_oFirstButton.setEnabled(true);
                m_oPreviousButton.setEnabled(true);
                m_oLastButton.setEnabled(true);
                m_oNextButton.setEnabled(true);
            }
            else if (i_NextPageIndex == (i_maxPage - 1))
            {
                m_oFirstButton.setEnabled(true);
                m_oPreviousButton.setEnabled(true);
                m_oLastButton.setEnabled(false);
                m_oNextButton.setEnabled(false);
            }
        }
        else
        {
            DebugTracer.trace(1, getClass().getName(), "l_FowardOneButton_actionPerformed()", "The nextPage Index is " + i_NextPageIndex
                    + " ,and the PageCountNumber is " + i_maxPage);
        }
    }
    
    private void forwardAllBtnActionPerformed()
    {
        int i_MaxPage = m_oPageNumberComboBox.getItemCount();
        // The last page is the item count minus 1; the page listener fired by the selection loads
        // it.
        int i_FinalPageIndex = i_MaxPage - 1;
        
        //jump directly to the last page
        m_oPageNumberComboBox.setSelectedIndex(i_FinalPageIndex);
        
        // activate or inactive some buttons
        m_oFirstButton.setEnabled(true);
        m_oPreviousButton.setEnabled(true);
        m_oLastButton.setEnabled(false);
        m_oNextButton.setEnabled(false);
    }
    
    protected void updateNavButtonsOnPageChange()
    {
        // The last-page test runs before the first-page test, so a single page (index 0 of 1)
        // falls in the first branch and all four buttons are disabled. With 4 items: index 3
        // disables next and last, index 0 disables first and previous, any other index enables all
        // four.
        int i_GotoPageID = this.m_oPageNumberComboBox.getSelectedIndex();
        int i_MaxPage = m_oPageNumberComboBox.getItemCount();

        // Recorded before returning, because pageChoooserCmbActionPerformed reads iPageIndex right
        // after this call.
        setSelectPageIndex(i_GotoPageID);

        // initial buttons' state
        if (i_GotoPageID == i_MaxPage - 1)
        {
            m_oLastButton.setEnabled(false);
            m_oNextButton.setEnabled(false);
            if (i_MaxPage == 1)
            {
                m_oFirstButton.setEnabled(false);
                m_oPreviousButton.setEnabled(false);
            }
            else
            {
                m_oFirstButton.setEnabled(true);
                m_oPreviousButton.setEnabled(true);
            }
        }
        else if (i_GotoPageID == 0)
        {
            m_oLastButton.setEnabled(true);
            m_oNextButton.setEnabled(true);
            m_oFirstButton.setEnabled(false);
            m_oPreviousButton.setEnabled(false);
        }
        else
        {
            m_oLastButton.setEnabled(true);
            m_oNextButton.setEnabled(true);
            m_oFirstButton.setEnabled(true);
            m_oPreviousButton.setEnabled(true);
        }
    }
    
	/**
	 * Button listeners are anonymous and never removed, unlike the combo listeners that are
	 * detached during rebuilds.
	 */
	private void addEvent()
	{

		m_oFirstButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				backAllBtnActionPerformed();
			}
		});
		
		m_oPreviousButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				backOneBtnActionPerformed();
			}
		});
		
		m_oNextButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				forwardOneBtnActionPerformed();
			}
		});
		
		m_oLastButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				forwardAllBtnActionPerformed();
			}
		});
		
		m_oGoToButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				goToBtnActionPerformed();
			}
		});
	}

    /**
     * <p>
     * Move the current page to iPageIndex
     * </p>
     * 
     * @param iPageIndex
     */
    public void setPage(int iPageIndex)
    {
        // The default combo model returns null for an index out of range, so an invalid index is
        // ignored instead of making setSelectedIndex throw; a valid index fires the page listener
        // and loads that page.
        if (null != m_oPageNumberComboBox.getItemAt(iPageIndex))
        {
            m_oPageNumberComboBox.setSelectedIndex(iPageIndex);
        }
    }

    /**
     * <p>
     * get selected Page.
     * </p>
     * 
     * @return integer, page index
     */
    public int getSelectPageIndex()
    {
        // Zero-based, and -1 until the page listener has run once.
        return this.iPageIndex;
    }

    /**
     * <p>
     * set selected Page.
     * </p>
     * 
     * @param i_PageIndex int
     */
    public void setSelectPageIndex(int i_PageIndex)
    {
        this.iPageIndex = i_PageIndex;
    }
    
    /**
     * <p>
     * get selected display mode.
     * </p>
     */
    public int getSelectDisplayMode()
    {
        // Cached mode index set by initmodeCmbox, updateComponent, the mode listener and
        // disEnableComponent.
        return this.iDisplayMode;
    }
    
    /**
     * <p>
     * set selected display mode.
     * </p>
     */
    public void setSelectDisplayMode(int i_DisplayMode)
    {
        this.iDisplayMode = i_DisplayMode;
    }
    
    /**
     * <p>
     * change the page in combobox of navigation
     * </p>
     * @param i_PageIndex
     */
    public void updatePageNumberBySelectResPageNumber(int i_PageIndex)
    {
        this.iPageIndex = i_PageIndex;
        // The index must be between -1 and the item count minus 1, or Swing throws
        // IllegalArgumentException; the selection fires the page listener, which sets iPageIndex
        // again from the combo and loads the page.
        m_oPageNumberComboBox.setSelectedIndex(iPageIndex);
    }
    
    /**
     * <p>
     * disable some component in navi panel when the panel refresh,and enable
     * compoent when the data colloection has finished.
     * </p>
     */
    public void disEnableComponent()
    {
        // Both listeners are detached so that resetting the mode to 0 and clearing the pages reach
        // no monitor panel call; they are re-attached at the end for later user actions. The
        // controls stay disabled until updateComponent rebuilds them from the model.
        this.m_oPageNumberComboBox.removeActionListener(pageChoooserCmbListener);
        m_oDisplayModeCmbox.removeActionListener(modeDisplayCmbListener);

        this.m_oDisplayModeCmbox.setSelectedIndex(0);
        this.setSelectDisplayMode(0);

        this.m_oPageNumberComboBox.removeAllItems();
        this.m_oPageNumberLabel.setText("0");
        this.m_oDisplayModeCmbox.setEnabled(false);
        this.m_oPageNumberComboBox.setEnabled(false);

        this.m_oLastButton.setEnabled(false);
        this.m_oNextButton.setEnabled(false);
        this.m_oFirstButton.setEnabled(false);
        this.m_oPreviousButton.setEnabled(false);

        m_oGoToButton.setEnabled(false);

        // because of no items in comboBox,the actionhandler have been
        // removed,so we must add it by hand
        m_oPageNumberComboBox.addActionListener(pageChoooserCmbListener);
        m_oDisplayModeCmbox.addActionListener(modeDisplayCmbListener);
    }
    
    protected void modeCmboxActionPerformed(ActionEvent e)
    {
        int iSelectedMode = this.m_oDisplayModeCmbox.getSelectedIndex();
        this.setSelectDisplayMode(iSelectedMode);

        // The wait cursor covers the monitor panel's redraw in the new mode and is restored right
        // after.
        PMSFrameworkUtil.setWaitCursor();
        m_oMonitorPanel.updateDisplayMode(iSelectedMode);

        PMSFrameworkUtil.setDefaultCursor();
    }
    
    protected void pageChoooserCmbActionPerformed(ActionEvent e)
    {
        // The order matters: updateNavButtonsOnPageChange stores iPageIndex before it is read
        // here; the model counts pages from 1, so index 1 fetches page 2.
        updateNavButtonsOnPageChange();
        List<StResource> oResourceList = m_oPagingModel.getResourcesInPage(this.iPageIndex+1);
        m_oMonitorPanel.displayPanel(oResourceList);  
    }
    
    protected void goToBtnActionPerformed()
    {
        // Each click builds a new dialog that is given this panel and the current paging model.
        RTPGoToResourceDlg oGoToDlg = new RTPGoToResourceDlg(this, m_oPagingModel);
        oGoToDlg.setVisible(true);
    }
    
    private void writeObject(java.io.ObjectOutputStream out) throws IOException
    {
        // Only default serialization runs, so the transient listener fields read back as null
        // after deserialization.
        out.defaultWriteObject();
    }
    
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

    /**
     * Assigned in the constructor before jbInit calls setLayout with it.
     */
    private GridBagLayout m_oGridBagLayout;
}

/*
 * Builds the toolbar of a real-time performance monitoring session as a Swing panel, and turns its
 * controls into changes on one shared RTPSessionInfo. The controls are modify, suspend, resume,
 * reset and preference buttons, plus granularity, display mode, value mode and recent-period combo
 * boxes. The constructor fills every control from the session info before the listeners are
 * attached, so initial selections trigger no handlers. Handlers then write the user's choice into
 * the session info and pass it either to RTPManager or to the monitor panel for redrawing. The
 * isShowConfirmMsg flag lets code-driven granularity changes skip the data-loss prompt, and
 * setToNull detaches listeners and the profile registration when the panel is discarded.
 */
package com.huawei.pms.realtimeperformance.view.query;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.controller.RTPManager;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPExtendedSession;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.view.RTPMonitorDetailsPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.GranularityUtil;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.IProfileInterface;
import com.huawei.pmsutility.profile.ProfileDialog;
import com.huawei.pmsutility.profile.ProfileNotificationHandler;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.framework.windowmanagement.InternalFrame;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle;

/**
 * Implements IProfileInterface because addListener registers this panel with
 * ProfileNotificationHandler, which then calls notifyEvent when profile settings change.
 */
public class RTPQueryPanel extends JPanel implements IProfileInterface 
{
	
	
	/**
	*  Default  serializable class ID 
	*/
	private static final long serialVersionUID = 2417499665284472102L;
	/**
	 * Serves three roles with one value: the unset resource type id, the parameter the reset
	 * button passes to updateSessionParameters, and the not-found result of getGranularityIndex.
	 */
	private static final int RESET_RTP_CONSTANT = -1;
    /**
     * The Modify Button
     */
	private JButton m_oModifyBtn;

    /**
     * Suspend Button
     */
	private JButton m_oSuspendBtn;

    /**
     * Resume Button
     */
	private JButton m_oResumeBtn;

    /**
     * Label shown before the granularity combo; its text comes from the "GranularityLabel"
     * resource in initGranularityComboBox.
     */
    private JLabel m_oGranularityLable;

    /**
     * The Granularity Combo box
     */
    private JComboBox<CodeValue> m_oGranularityComboBox;

    /**
     * The Granularity Vector
     */
    private Vector<CodeValue> m_oGranularityVector;


    /**
     * The display mode label
     */
    private JLabel m_oDisplayModeLabel = new JLabel();


    /**
     * The display mode cmb
     */
    private JComboBox<String> displayModeComboBox;

    /**
     * The Valuemode label
     * And this label is used to hide valuemode lbl for irrelative resource.
     */
    private JLabel oValueModeLabel = new JLabel();


    /**
     * The Valuemode Combo box
     * this combo box is hidden for irrelative resource.
     */
    private JComboBox<PerfConstants.ValueMode> oValueModeComboBox;

    /** The display Mode selected */
    private int iDisplayMode =  0 ;

    /** The resource type id */
    private int resTypeID = RESET_RTP_CONSTANT;

    /**
     * The Reset Button
     */
	private JButton m_oResetBtn;

    // ip Domain TDT list for real time performance
    private List<String> m_oIpDTDs = new ArrayList<>( 4 );

    /**
     * The main panel.
     */
    private RTPMonitorDetailsPanel m_oMonitorPanel;
    

    /**
     * Shared resource manager that supplies every caption, tooltip and component name in this
     * panel; setToNull sets it to null.
     */
    private PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();


    /**
     * The preferences set button
     */
    private JButton perfSettingBtn;
    /**
     * When false, the next granularity change skips the data-loss confirmation. Only
     * onGranularitySelection and setRtpPreferencesForGranularity set it back to true, so a false
     * set by setSelectedMode or setRtpPreferenceForDisplayMode lasts until the next granularity
     * selection.
     */
    private boolean isShowConfirmMsg = true;


    /**
     * The date ticket combo box.
     */
    private JComboBox<CodeValue> xDateTicketComboBox;
    /**
     * Kept in a field rather than written inline so that setToNull can remove this exact listener
     * instance; transient, so default serialization does not write it.
     */
    private transient ActionListener modeDisplayCmbListener = new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		modeCmboxActionPerformed(e);
    	}
    };   
    
    /**
     * The session this panel edits. It is read by every handler, and dateTicketActionPerformed
     * also mirrors changes into the copy held in RTPManager's map.
     */
    private RTPSessionInfo rtpSessionInfo;
     
    /**
     * Attached in addListener, after the granularity combo has its initial selection, so the
     * default ten-minute selection does not start onGranularitySelection.
     */
    private transient ActionListener grnCmbListener = new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		onGranularitySelection();
    	}
    };     
    
    /**
     * True for snapshot comparison; in that mode the value mode listener is never attached, so
     * changing the value mode combo has no immediate effect.
     */
    private boolean isCompare = false;

    /**
     * Value mode listener
     */
    private transient ActionListener valueModeCmbListener = new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		valueModeCmboxActionPerformed();
    	}
    };
    
    /** Date ticket listener */
    private transient ActionListener dateTicketListener = new ActionListener() {
    	public void actionPerformed(ActionEvent e) {
    		dateTicketActionPerformed();
    	}
    };

    /**
     * Constructor for the class
     * @param oMonitorPanel main panel.
     * @param oSessionInfo the session info.
     * @param isCompare whether is snap shot compare.
     * @param resTypeID resource type id.
     */
    public RTPQueryPanel (RTPMonitorDetailsPanel oMonitorPanel, RTPSessionInfo oSessionInfo, boolean isCompare, int resTypeID) {
        // The fields must be assigned before init, because the init steps read resTypeID (reset
        // button visibility, preference dialog) and rtpSessionInfo (granularity list, display
        // mode, date ticket).
        this.resTypeID = resTypeID;
    	this.rtpSessionInfo = oSessionInfo;
        m_oMonitorPanel = oMonitorPanel;
        this.isCompare = isCompare;
        setMinimumSize(new Dimension(100, 100));

        // Must run before init, since initGranElements checks the first resource's table name
        // against this list when it decides whether code 300 is offered.
        constructIpTDTList();
        init();
    }


	/**
	 * Caches the combo's index as the selected display mode, then asks the monitor panel to redraw
	 * in that mode while a wait cursor is shown. The event argument is unused, so
	 * setRtpPreferenceForDisplayMode can call this with null.
	 */
	protected void modeCmboxActionPerformed(ActionEvent e) {
		int iSelectedMode = displayModeComboBox.getSelectedIndex();	
		setSelectDisplayMode(iSelectedMode);
		PMSFrameworkUtil.setWaitCursor();
                m_oMonitorPanel.getMonitorPanel().updateDisplayMode( iSelectedMode );
		PMSFrameworkUtil.setDefaultCursor();
	}


    /**
     * Runs when the number of recent periods changes. It refreshes the cached display mode first,
     * because the chart is redrawn using that mode.
     */
    private  void  dateTicketActionPerformed(){

       int iSelectedMode = displayModeComboBox.getSelectedIndex();
       setSelectDisplayMode(iSelectedMode);
       CodeValue oVal = (CodeValue) xDateTicketComboBox.getSelectedItem();
       int dateTicket = oVal.getCode();
       // Redraws only when the chosen period count differs from the one stored in the session.
       // Example: a session at 25 with 50 chosen stores 50 and redraws; choosing 25 again returns
       // at once.
       if(rtpSessionInfo != null &&  dateTicket != rtpSessionInfo.getDateTicket()){
          rtpSessionInfo.setDateTicket(dateTicket);
          // RTPManager keeps its own entry per session id, so the new count is copied into that
          // entry's session info too. Each link in the chain is null-checked, and a missing entry
          // only skips the copy.
          if(RTPManager.getOMap() != null &&
              RTPManager.getOMap().get(rtpSessionInfo.getSessionId()) != null &&
              RTPManager.getOMap().get(rtpSessionInfo.getSessionId()).getSessionInfo() != null  ){
              RTPManager.getOMap().get(rtpSessionInfo.getSessionId()).getSessionInfo().setDateTicket(dateTicket);
               }
       }else{
         return;
       }

      // The wait cursor is set before the chart update and reset after it.
      PMSFrameworkUtil.setWaitCursor();
      m_oMonitorPanel.getMonitorPanel().updateChart(iSelectedMode);
      PMSFrameworkUtil.setDefaultCursor();

    }


    /**
     * to get the list of Domain TDT (Transfer Data Table) name of IpDomain resources.
     */
    private void constructIpTDTList ()
    {
        // Every name is lowercased with Locale.US, and isIPDomainResource lowercases its input the
        // same way, so matching ignores case and does not depend on the default locale.
        m_oIpDTDs.add( "Router".toLowerCase( Locale.US ) );
        m_oIpDTDs.add( "VMF".toLowerCase( Locale.US ) );
        m_oIpDTDs.add( "Switch".toLowerCase( Locale.US ) );
        m_oIpDTDs.add( "E2E_SC".toLowerCase( Locale.US ) );
        m_oIpDTDs.add( "RouterPTN6900".toLowerCase( Locale.US ) );
        m_oIpDTDs.add( "IMAP_TDT".toLowerCase( Locale.US ) );
        m_oIpDTDs.add( "E2E_PTN6900".toLowerCase( Locale.US ) );
        m_oIpDTDs.add( "VMFPTN6900".toLowerCase( Locale.US ) );
    }
    
    /**
     * Selects a display mode from code; this fires the display mode listener, which runs
     * modeCmboxActionPerformed. It also clears isShowConfirmMsg, which takes effect only at the
     * next granularity selection.
     */
    public void setSelectedMode(int mode) {
    	if(mode != getSelectDisplayMode()) {
    		isShowConfirmMsg = false;
    		displayModeComboBox.setSelectedIndex(mode);
    	}
    }

    /**
     * Order matters: the components must exist before they are added, given listeners, laid out
     * and named, because each later step dereferences them.
     */
    private void init()
    {
        initPanel();
        initQueryPanelComponenys();
        addComponents();
        addListener();
        alignComponents();
        setComponentCodes();
    }

    private void initPanel()
    {
        setBorder( BorderFactory.createEtchedBorder() );
    }

    private void alignComponents()
    {
        // GroupLayout needs every component placed in both the horizontal and the vertical group;
        // the vertical group is built in setVerticalGroup with the same components.
        final GroupLayout layout = new GroupLayout( this );
        setLayout( layout );
        // All controls sit in one left-to-right row. The gap before perfSettingBtn has a preferred
        // size of 114 and can grow to Short.MAX_VALUE, so it takes up the extra width and keeps
        // the preference button at the right edge.
        layout.setHorizontalGroup( layout.createParallelGroup( GroupLayout.Alignment.LEADING )
                .addGroup( layout.createSequentialGroup().addContainerGap()
                                .addComponent( m_oModifyBtn )
                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( m_oSuspendBtn )
                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( m_oResumeBtn )
								.addPreferredGap ( LayoutStyle.ComponentPlacement.RELATED )
								.addComponent ( m_oResetBtn )
                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( m_oGranularityLable )
                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( m_oGranularityComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE,
                                        GroupLayout.PREFERRED_SIZE )
                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( m_oDisplayModeLabel )
                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( displayModeComboBox, GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )

                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( oValueModeLabel )
                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED )
                                .addComponent( oValueModeComboBox, GroupLayout.PREFERRED_SIZE,
                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent( xDateTicketComboBox, GroupLayout.PREFERRED_SIZE,
                                GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )

                                .addPreferredGap( LayoutStyle.ComponentPlacement.RELATED,
                                                  114, Short.MAX_VALUE )
                                .addComponent( perfSettingBtn )
                                .addContainerGap() ) );
       //Alignment---Vertical:: Top row
        setVerticalGroup(layout);
    }

	/**
	 * Builds a single baseline-aligned row with a flexible gap of 10 to 16 pixels above and below
	 * it, so all buttons, labels and combos share one text baseline.
	 */
	private void setVerticalGroup(final GroupLayout layout) {
		layout.setVerticalGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
		        .addGroup( layout.createSequentialGroup().addPreferredGap( LayoutStyle.ComponentPlacement.RELATED,
		                         10, 16 )
		                        .addGroup( layout.createParallelGroup( GroupLayout.Alignment.BASELINE )
		                                .addComponent( m_oModifyBtn )
		                                .addComponent( m_oSuspendBtn )
		                                .addComponent( m_oResumeBtn )
										.addComponent ( m_oResetBtn )
		                                .addComponent( m_oGranularityLable )
		                                .addComponent( m_oGranularityComboBox, GroupLayout.PREFERRED_SIZE,
		                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
		                                .addComponent( m_oDisplayModeLabel )
		                                .addComponent( displayModeComboBox, GroupLayout.PREFERRED_SIZE,
		                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )

		                                .addComponent( oValueModeLabel )
		                                .addComponent( oValueModeComboBox, GroupLayout.PREFERRED_SIZE,
		                                        GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
		                                .addComponent( xDateTicketComboBox, GroupLayout.PREFERRED_SIZE,
		                        	             GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE )
		                                .addComponent( perfSettingBtn ) )
		                          .addGroup( layout.createSequentialGroup().addPreferredGap( LayoutStyle.ComponentPlacement.RELATED,
		                                          10, 16 ) ) ) );
	}

    /**
     * Adds the components to the panel; their position comes only from the GroupLayout set up
     * later in alignComponents.
     */
    private void addComponents()
    {
        add( m_oModifyBtn );
        add( m_oSuspendBtn );
        add( m_oResumeBtn );
		add(m_oResetBtn);
        add( m_oDisplayModeLabel );
        add( displayModeComboBox );
        add( m_oGranularityLable );
        add( m_oGranularityComboBox );
        add( oValueModeLabel );
        add( oValueModeComboBox ); 
        add( xDateTicketComboBox);

        
        add( perfSettingBtn ); 
    }

    /**
     * Only the granularity listener is attached here. The display mode, date ticket and value mode
     * listeners are attached during component initialization, after each combo has its default
     * selection.
     */
    private void addListener()
    {
        m_oModifyBtn.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed( final ActionEvent e ) {
               modifyBtnActionPerformed();
            }
        } );
        m_oSuspendBtn.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed( final ActionEvent e ) {
               suspendBtnActionPerformed();
            }
        } );
        m_oResumeBtn.addActionListener( new ActionListener() {
            @Override
            public void actionPerformed( final ActionEvent e ) {
               resumeBtnActionPerformed();
            }
        } );
        
        perfSettingBtn.addActionListener( new ActionListener() {
            @Override
        	public void actionPerformed( final ActionEvent e ) {
               prefSettingBtnAction();
            }
        } );
		
		m_oResetBtn.addActionListener( new ActionListener() {
			@Override
			public void actionPerformed( final ActionEvent e ) {
				resetBtnActionPerformed();
			}
		} );
		m_oGranularityComboBox.addActionListener( grnCmbListener );
        
        // This registration is undone only by removeListener, which setToNull calls.
        ProfileNotificationHandler.getInstance().addListener(this);
    }

	/**
	 * Sends the session to RTPManager with false and RESET_RTP_CONSTANT (-1), whereas modify sends
	 * false and 0 and a granularity change sends true and the new code.
	 */
	protected void resetBtnActionPerformed() {
		RTPManager.getInstance().updateSessionParameters(this.rtpSessionInfo, false, RESET_RTP_CONSTANT);
	}

    private void prefSettingBtnAction() {
        // Opens the preference dialog for this panel's resource type; results come back through
        // notifyEvent and the setRtpPreferences methods.
        new ProfileDialog(1, resTypeID);
    }

    /**
     * Applies a new granularity after optional confirmation, because changing it clears the
     * indicator selection.
     */
    protected void onGranularitySelection() {
    	DebugTracer.trace(1,this.getClass().getName(),"onGranularitySelection","Enter GranularitySelection");
        final CodeValue oVal = (CodeValue)m_oGranularityComboBox.getSelectedItem();
        // Exits when the combo already matches the session's modularity. This also stops the
        // re-entry that happens when the code itself reverts the combo to the current value.
        if ( oVal.getCode() == rtpSessionInfo.getSessionAttributes().getModularity() )
        {
            return;
        }
        int iRetVal = 0;
        // A skipped dialog leaves iRetVal at 0, which equals JOptionPane.YES_OPTION, so
        // code-driven changes go ahead without asking. Closing the dialog returns -1 and takes the
        // revert branch like "No".
        if(isShowConfirmMsg) {
            iRetVal = JOptionPane.showConfirmDialog((InternalFrame)FrameworkUtilities.getWindowManager().getActiveWindow(), PerfResourceMgr.getInstance().getResString("RTP_DATA_LOSS"),
                    PerfResourceMgr.getInstance().getResString("ConfirmMessage"), JOptionPane.YES_NO_OPTION);
        }
        if(iRetVal == 0) {
            // Clears the indicator selection and sets multi-Y-axis for every resource before the
            // session is resubmitted with the new granularity.
            rtpSessionInfo.clearIndicatorSelection();
	        List<StResource> oResLst = rtpSessionInfo.getStResourceList();
	        for (StResource oResource : oResLst) {
	            rtpSessionInfo.getSessionResourceForId(oResource.getResID()).setMultiYAxis(true);
	        }
	        // Without multi-RTP support the change is applied at once. Otherwise
	        // updateSessionWhenSupportMoreRTP first checks the server capacity and may refuse it.
	        if(!RTPManager.getInstance().isSupportMoreRTP()) {
	            //Update display attributes for valuemode
	            if (null != oValueModeComboBox) {
	                // The selected value mode is copied into the display attributes before
	                // submission, since the value mode listener may not be attached.
	                PerfConstants.ValueMode valueMode = (PerfConstants.ValueMode) oValueModeComboBox.getSelectedItem();
	                rtpSessionInfo.getDisplayAttributes().setValueMode(valueMode);	
	            }	            
	            RTPManager.getInstance().updateSessionParameters(rtpSessionInfo,true, oVal.getCode());
	            
	        }else {
	            boolean overRTPLimit =  updateSessionWhenSupportMoreRTP(oVal);
	            if(overRTPLimit) {
	            	return;
	            }
	        }
        }else {
        	// On "No", puts the combo back on the entry whose code matches the session's current
        	// modularity.
        	m_oGranularityComboBox.setSelectedItem(getGranCodeValue());
        }
        isShowConfirmMsg = true;
        DebugTracer.trace(1,this.getClass().getName(),"onGranularitySelection","Exit GranularitySelection");
    }
    
    /**
     * Returns true when the new granularity is refused. The capacity this session would need at
     * the chosen code is compared with the capacity the server reports. Example: server 100 and
     * needed 80 means the change is applied and false is returned; needed 120 means the combo is
     * reverted and true is returned.
     */
    private boolean updateSessionWhenSupportMoreRTP(CodeValue oVal) {
    	final double rtpValue = RTPManager.getInstance().getCapModifiGranularity(this.rtpSessionInfo.getSessionId(), oVal.getCode());
    	if(RTPManager.getInstance().getSupportRTPCapacityFromServer() >= rtpValue ) {
            //Update display attributes for valuemode
            if (null != oValueModeComboBox) {
                PerfConstants.ValueMode valueMode = (PerfConstants.ValueMode) oValueModeComboBox.getSelectedItem();
                rtpSessionInfo.getDisplayAttributes().setValueMode(valueMode);	
            }    		
            RTPManager.getInstance().updateSessionParameters(rtpSessionInfo,true, oVal.getCode());
            
    	}else {
	    	// Builds a CodeValue for the current modularity, with its display text, and selects it
	    	// so the combo shows the value still in force.
	    	final int iModularity = this.rtpSessionInfo.getSessionAttributes().getModularity();
	        final String strVal = RTPUtil.getModularityValue(iModularity);
	        final CodeValue oCodeVal = new CodeValue(iModularity, strVal);
	        m_oGranularityComboBox.setSelectedItem(oCodeVal);
	        // The over-limit error is shown only while GranularityUtil's upper-limit flag is
	        // clear. When the change came from the preference OK button, the flag is set first, so
	        // later over-limit checks skip the dialog while it stays set.
	        if(!GranularityUtil.isRtpNumberUpperLimit()){
	        	if(GranularityUtil.isOperationByPerferSetOkBtn()){
	        		GranularityUtil.setRtpNumberUpperLimit(true);	
	        	}
	        	CommonUtility.showErrorMsgDlg( PerfResourceMgr.getInstance().getResString( "RTP_PERFMANCE_OVER_LIMIT" ), -1);
	        }
	        DebugTracer.trace(1,this.getClass().getName(),"onGranularitySelection","over RTP Limit");     
    		return true;
    	} 
    	return false;
    }
    
    /**
     * Scans the granularity model for the session's current modularity. If no entry matches, the
     * loop ends on the last element; an empty model gives null.
     */
    private CodeValue getGranCodeValue(){
    	CodeValue oVal = null;
        final ComboBoxModel<CodeValue> oModel = m_oGranularityComboBox.getModel();
        for ( int i = 0; i < oModel.getSize(); i++) {
            oVal = oModel.getElementAt( i );
            if ( oVal.getCode() == rtpSessionInfo.getSessionAttributes().getModularity()) {
               break;
            }
        }    	
        return oVal;
    }

    /**
     * Gives each component a name looked up from resource keys, apart from the date ticket combo;
     * the preference button is named in initPrefenceSettingsBtn.
     */
    private void setComponentCodes() {
        m_oModifyBtn.setName( m_oResMgr.getResString( "PMS_RTP_BUTTON_PANEL_m_oModifyBtn" ) );
        m_oSuspendBtn.setName( m_oResMgr.getResString( "PMS_RTP_BUTTON_PANEL_m_oSuspendBtn" ) );
        m_oResumeBtn.setName( m_oResMgr.getResString( "PMS_RTP_BUTTON_PANEL_m_oResumeBtn" ) );
		m_oResetBtn.setName(m_oResMgr.getResString("PMS_RTP_BUTTON_PANEL_m_oResetBtn"));
        m_oGranularityLable.setName( m_oResMgr.getResString( "PMS_RTP_BUTTON_PANEL_m_oGranularityLable" ) );
        m_oGranularityComboBox.setName( m_oResMgr.getResString( "PMS_RTP_BUTTON_PANEL_m_oGranularityTextField" ) );
        displayModeComboBox.setName( m_oResMgr.getResString( "PMS_PERF_DATAQUERY_QUERY_PANEL_modeCmbox" ) );
        oValueModeComboBox.setName(m_oResMgr.getResString("PMS_RTP_BUTTON_PANEL_oValueModeComboBox"));
        oValueModeLabel.setName(m_oResMgr.getResString("PMS_RTP_BUTTON_PANEL_oValueModeLabel"));
        setName( m_oResMgr.getResString( "PMS_PERF_DATAQUERY_QUERY_PANEL" ) );
    }

    /**
     * Initializing component
     */
    private void initQueryPanelComponenys()
    {
        ///initialize Modify/suspend/resume/granularity /mode button

        m_oModifyBtn = new JButton( m_oResMgr.getResString( "modifyButton" ) );
    	// Enabled state comes from the session through refreshModifyButton rather than a fixed
    	// value.
    	m_oModifyBtn.setMnemonic( KeyEvent.VK_M );       
        refreshModifyButton();

        m_oSuspendBtn = new JButton( m_oResMgr.getResString( "SUSPEND" ) );
        // Suspend starts enabled and Resume disabled; the suspend and resume handlers swap them so
        // exactly one is enabled.
        m_oSuspendBtn.setMnemonic( KeyEvent.VK_S );
        m_oSuspendBtn.setEnabled( true );

        m_oResumeBtn = new JButton( m_oResMgr.getResString( "RESUME" ) );
        m_oResumeBtn.setMnemonic( KeyEvent.VK_U );
        m_oResumeBtn.setEnabled( false );

        m_oResetBtn = new JButton ( m_oResMgr.getResString ( "ResetButton") ) ;
        m_oResetBtn.setMnemonic( KeyEvent.VK_T );
        m_oResetBtn.setEnabled( true );

	// The reset button is hidden unless the resource type counts as PTN, but it stays in the
	// layout groups.
	if (!PMSUtil.isPTNRes(PMSUtil.getResourceTypeInfo(resTypeID))) {
	    m_oResetBtn.setVisible(false);
	}
        // Minimum, preferred and maximum are set to one size so GroupLayout neither stretches nor
        // shrinks the buttons.
        m_oResetBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oResetBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oResetBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        
        m_oModifyBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oModifyBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oModifyBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oSuspendBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oSuspendBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oSuspendBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oResumeBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oResumeBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        m_oResumeBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_100);
        
        // initDateTicketComboBox must run before initmodeCmbox, which attaches the date ticket
        // listener to the combo created here.
        initGranularityComboBox();
        initDateTicketComboBox();
        //mode cmbox(Calling this method)
        initmodeCmbox();
        //value mode cmbox
        initValueModeComboBox();
        //reference to pms.profile
        initPrefenceSettingsBtn();
    }

    /**
     * Offers the last 25, 50, 75 or 100 periods. Index 0 is selected and the session's date ticket
     * is set to 25 so both start in agreement, and dateTicketActionPerformed compares against that
     * stored value.
     */
    private void initDateTicketComboBox(){
        xDateTicketComboBox = new JComboBox<>();
        CodeValue codeValue1 = new CodeValue(25, m_oResMgr.getResString("RTP_RECENT_25_PERIOD"));
        xDateTicketComboBox.addItem(codeValue1);
        CodeValue codeValue2 = new CodeValue(50, m_oResMgr.getResString("RTP_RECENT_50_PERIOD"));
        xDateTicketComboBox.addItem(codeValue2);
        CodeValue codeValue3 = new CodeValue(75, m_oResMgr.getResString("RTP_RECENT_75_PERIOD"));
        xDateTicketComboBox.addItem(codeValue3);
        CodeValue codeValue4 = new CodeValue(100, m_oResMgr.getResString("RTP_RECENT_100_PERIOD"));
        xDateTicketComboBox.addItem(codeValue4);
        xDateTicketComboBox.setSelectedIndex(0);
        rtpSessionInfo.setDateTicket(25);
    }

    /**
     * Sets up the button that opens the preference dialog. It uses the larger 120 size, which
     * differs from the 100 size of the session buttons.
     */
    private void initPrefenceSettingsBtn() {
        perfSettingBtn = new JButton(m_oResMgr.getResString("Profile"));
        perfSettingBtn.setMnemonic(KeyEvent.VK_R);
        perfSettingBtn.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
        perfSettingBtn.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        perfSettingBtn.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
        perfSettingBtn.setName(m_oResMgr.getResString("PMS_RTP_PREFERENCE_BTN"));
        perfSettingBtn.setToolTipText(PerfResourceMgr.getInstance().getResString("PREFERENCES_RTP_TOOLTIP"));       
    }

    /**
     * The default ACC_VALUE is selected before any listener is attached, so it does not clear the
     * session's data.
     */
    private void initValueModeComboBox() {
    	oValueModeLabel.setText(m_oResMgr.getResString("Value_Mode"));
    	oValueModeComboBox = new JComboBox<>();
        oValueModeComboBox.removeAllItems();
        oValueModeComboBox.addItem(PerfConstants.ValueMode.RATE_VALUE);
        oValueModeComboBox.addItem(PerfConstants.ValueMode.DIFF_VALUE);
        oValueModeComboBox.addItem(PerfConstants.ValueMode.ACC_VALUE);
        List<StResource> resList = rtpSessionInfo.getStResourceList();
        oValueModeComboBox.setSelectedItem(PerfConstants.ValueMode.ACC_VALUE);
        if (isValueModeSupport(resList) && !isCompare) {
	    oValueModeComboBox.addActionListener(valueModeCmbListener);
        }
        // Sets the visibility of the value mode controls from the same support test that decided
        // whether the listener was attached.
        updateValueModeComboBox();
    }

    /**
     * With an empty resource list the visibility is left unchanged; otherwise the label and combo
     * are shown only when every resource supports value modes.
     */
    private void updateValueModeComboBox() {
      List<StResource> resList = rtpSessionInfo.getStResourceList();
	if(!resList.isEmpty()) {
		if (isValueModeSupport(resList)) {
			oValueModeComboBox.setVisible(true);
			oValueModeLabel.setVisible(true);
		} else {
			oValueModeComboBox.setVisible(false);
			oValueModeLabel.setVisible(false);
		}
	}
    }

    /**
     * Returns true if the resource list contains the support resources.
     * @param resList the given resource list.
     * @return whether it contains such resource.
     */
    private boolean isValueModeSupport(List<StResource> resList) {
    	// Any single resource missing from the configuration file makes the result false; an empty
    	// list gives true.
    	for (StResource oResource : resList) {
            if (!RTPUtil.isResPresentInConfigFile(oResource)) {
                return false;
            }
        }
    	return true;
    }
    
    /**
     * Public so callers can re-sync the button with the session's current modifiable state.
     */
    public void refreshModifyButton() {
    	m_oModifyBtn.setEnabled( rtpSessionInfo.isSessionModifyable() );
    }

    /**
     * Submits the session with the value mode chosen in the combo and the flag false.
     */
    protected void modifyBtnActionPerformed()
    {
        //Update display attributes for valuemode
        if (null != oValueModeComboBox) {
            PerfConstants.ValueMode valueMode = (PerfConstants.ValueMode) oValueModeComboBox.getSelectedItem();
            rtpSessionInfo.getDisplayAttributes().setValueMode(valueMode);	
        }    	
        RTPManager.getInstance().updateSessionParameters( rtpSessionInfo, false,0 );
    }

    protected void suspendBtnActionPerformed()
    {
        // Suspend sends operation state 0 for the session id, and resume sends 1.
        RTPManager.getInstance()
            .changeOperationState( rtpSessionInfo.getSessionId(), 0 );
        m_oResumeBtn.setEnabled( true );
        m_oSuspendBtn.setEnabled( false );
    }

    protected void resumeBtnActionPerformed()
    {
        RTPManager.getInstance()
            .changeOperationState( rtpSessionInfo.getSessionId(), 1 );
        m_oResumeBtn.setEnabled( false );
        m_oSuspendBtn.setEnabled( true );
    }

    /**
     * Initialize the Granularity ComboBox and Label
     */
    private void initGranularityComboBox()
    {
        // The combo gets its items from m_oGranularityVector, which must be filled first by
        // initGranElements.
        m_oGranularityLable = new JLabel( m_oResMgr.getResString( "GranularityLabel" ) );
        initGranElements();
        m_oGranularityComboBox = new JComboBox<>( m_oGranularityVector );
        // The ten-minute entry becomes the default. getTenMinsIndex gives 0 when it is missing, so
        // the first entry is used instead.
        int tenMinsIndex = getTenMinsIndex( m_oGranularityVector );
        m_oGranularityComboBox.setSelectedIndex( tenMinsIndex );
    }

    /**
     * This method will get the default 10minute index in vector
     * @param granularityVector the granularity values.
     * @return index of the 10 minute value, or 0 if it is absent.
     */
    private  int getTenMinsIndex( final Vector<CodeValue> granularityVector ) {
        // Example: for codes [5, 10, 15] the loop stops at i = 1 and returns 1; for [5, 15] it
        // finishes without a match and returns 0.
        int index = 0;
        int TEN_MINS = 10;
        for ( int i = 0; i < granularityVector.size(); i++ )
        {
            final CodeValue granValue = granularityVector.get( i );
            if ( granValue.getCode() == TEN_MINS ) {
                index = i;
                break;
            }
        }
        return index;
    }

	private void initGranElements() {
		// Requires a non-empty resource list. Only the first resource's table name decides whether
		// the session counts as IP domain.
		boolean isIPDomain = isIPDomainResource(rtpSessionInfo.getResourceList().get ( 0 ).getResourceInfo().getTDTName());
        // now check for Sub interface Resource , if it is subinterface then state period list change
        boolean isSubInterface = isSubInterfaceRes(rtpSessionInfo.getResourceList());
        m_oGranularityVector = new Vector<>(0);
        final List<Integer> oList = RTPUtil.getModulartiyList();
        CodeValue oCodeVal = null;
        // Keeps the order of RTPUtil's list and drops two codes: 300 unless the session is IP
        // domain, and 5 when any resource is a sub-interface. A non-IP-domain session with a
        // sub-interface loses both and keeps every other code.
        for (Integer integer : oList) {
            final int iModularity = integer;
            if (iModularity == 300 && !isIPDomain) {
    			// if its not an IP domain resource, no need to add the 300 value
    		continue;
            }
            if((5 == iModularity ) && isSubInterface ){
                    continue;
            }
            final String strVal = RTPUtil.getModularityValue(iModularity);
            oCodeVal = new CodeValue(iModularity, strVal);
            m_oGranularityVector.add(oCodeVal);
        }
    }

    /**
     * A null name gives false; otherwise the name is lowercased with Locale.US so it compares with
     * the lowercased entries in m_oIpDTDs.
     */
    private boolean isIPDomainResource(String strTDTName) {
		boolean isIPDomain = false;
		if (null != strTDTName) {
			strTDTName = strTDTName.toLowerCase(Locale.US);
			isIPDomain = m_oIpDTDs.contains(strTDTName);
		}
		return isIPDomain;
	}
    /*
	 * This method will check the sub-interface resources. if sub interface
	 * resource is present it will return true else it will return false
	 */
	private boolean isSubInterfaceRes(final List<RTPSessionResource> resListToBeChecked) {
		// Only the first resource's main type id is tested. Other ids return false without
		// scanning, and for ids 1005 and 691005 every resource is checked.
		if (resListToBeChecked.get(0).getResourceInfo().getMainResTypeID()!=1005
		&& resListToBeChecked.get(0).getResourceInfo().getMainResTypeID()!=691005){
			return false;
        }
  	    Iterator<RTPSessionResource> iter = resListToBeChecked.iterator();
	    boolean isSubInterFacePresent = false;
		while (iter.hasNext()) {
    		RTPSessionResource tempResource = iter.next();
    		// Resources with a null info or null ResID are skipped; one ResID containing "SUBIF"
    		// is enough to return true.
    		if (null != tempResource.getResourceInfo()
                    && null != tempResource.getResourceInfo().getResID()
    		        && tempResource.getResourceInfo().getResID().contains("SUBIF")) {
                isSubInterFacePresent = true;
                break;
			}
		}
		return isSubInterFacePresent;
	}

    /**
     * @function : Initializing  modeCmbox
     */

	private void initmodeCmbox() {
		// Item order sets the display mode index: 0 line, 1 bar, 2 table. The cached mode and the
		// selection both start from the session's profile setting.
		m_oDisplayModeLabel.setText(m_oResMgr.getResString("PerfDataQueryNavigationPanel.DisplayMode"));
		displayModeComboBox = new JComboBox<>();
		displayModeComboBox.removeAllItems();
		displayModeComboBox.addItem(m_oResMgr.getResString("PerfDataQueryNavigationPanel.LineMode"));
		displayModeComboBox.addItem(m_oResMgr.getResString("PerfDataQueryNavigationPanel.BarMode"));
		displayModeComboBox.addItem(m_oResMgr.getResString("PerfDataQueryNavigationPanel.TableMode"));
		setSelectDisplayMode(rtpSessionInfo.getRtpProfileSettingMode());
		displayModeComboBox.setSelectedIndex(rtpSessionInfo.getRtpProfileSettingMode());
		// Listeners are attached only after the initial selection, so building the panel does not
		// redraw the chart.
		displayModeComboBox.addActionListener(modeDisplayCmbListener);   
		xDateTicketComboBox.addActionListener(dateTicketListener);
	}

	/**
	 * Returns the cached mode, which is updated by the mode and date ticket handlers.
	 * getDisplayMode instead reads the combo's live index.
	 */
	public int getSelectDisplayMode()
	{
		return iDisplayMode ;
	}
	public void setSelectDisplayMode( int i_DisplayMode )
	{
		iDisplayMode = i_DisplayMode ;
	}

	public int getDisplayMode() {
		return displayModeComboBox.getSelectedIndex();
	}

    /**
     * Value Mode Change Action
     */
    private void valueModeCmboxActionPerformed() {
        // Any value mode other than ACC_VALUE turns on PTN absolute data and updates the PTN
        // indicators to match; ACC_VALUE turns both off.
        PerfConstants.ValueMode valueMode = (PerfConstants.ValueMode)oValueModeComboBox.getSelectedItem();
        rtpSessionInfo.getDisplayAttributes().setValueMode(valueMode);
        if (valueMode != PerfConstants.ValueMode.ACC_VALUE) {
            rtpSessionInfo.getDisplayAttributes().setShowPTNAbsData(true);
            RTPUtil.updatePTNIndicators(rtpSessionInfo, true, false);
        } else {
            rtpSessionInfo.getDisplayAttributes().setShowPTNAbsData(false);
            RTPUtil.updatePTNIndicators(rtpSessionInfo, false, false);
        }
        // The warning appears only when some resource ended up with an empty indicator list and
        // the mode's text differs from the localized ACC_VALUE string, compared with a
        // default-locale Collator.
        boolean doMessageNeedShow = RTPUtil.isIndiListEmptyForAnyRes(rtpSessionInfo);
        if(valueMode!=null && Collator.getInstance().compare(valueMode.toString(),m_oResMgr.getResString("ACC_VALUE"))!=0 && doMessageNeedShow) {
            String message = m_oResMgr.getResString("RTP_WARNING_VALUE_MODE1") + " " + valueMode.toString() + " " + m_oResMgr.getResString("RTP_WARNING_VALUE_MODE2");
            CommonUtility.showWarningMsgDlg(PMSFrameworkUtil.getMainFrame(), message);
        }

        List<StResource> resList = rtpSessionInfo.getStResourceList();
        // If any resource lacks value mode support, absolute data is forced off again, whatever
        // the branch above set.
        if (!isValueModeSupport(resList)) {
            rtpSessionInfo.getDisplayAttributes().setShowPTNAbsData(false);
        }

        // Cached performance data is cleared before the monitor panel gets event code 6 with the
        // updated display attributes, so data gathered under the old mode is not shown.
        rtpSessionInfo.clearAllPerformanceData();
    
        RTPMonitorPanel oMonitorPanel = rtpSessionInfo.getRTPPanel();
        oMonitorPanel.onRTPEvent(new RTPEvent(6, rtpSessionInfo.getDisplayAttributes()));
    }
	
    /**
     * Detaches the combo listeners, unregisters from profile notifications and drops the session
     * and resource manager references. The null checks let a second call skip the parts already
     * released.
     */
    public void setToNull()
    {
    	m_oMonitorPanel = null;
        if(null != displayModeComboBox) {
        	displayModeComboBox.removeActionListener( modeDisplayCmbListener );
        	modeDisplayCmbListener = null;        
        	displayModeComboBox.removeAll();
        	displayModeComboBox = null;
        }
        if(null != grnCmbListener) {
            m_oGranularityComboBox.removeActionListener( grnCmbListener );
            grnCmbListener = null;            
            m_oGranularityComboBox.removeAll();
            m_oGranularityComboBox = null;
        }
        if(xDateTicketComboBox != null){
            xDateTicketComboBox.removeActionListener(dateTicketListener);
            dateTicketListener = null;
            xDateTicketComboBox.removeAll();
            xDateTicketComboBox = null;
        }

        removeListener();
        this.rtpSessionInfo = null;
        m_oResMgr = null;
    }
    


    /**
	 * this function removes the profile notification listener
	 */
	private void removeListener()
	{
		 ProfileNotificationHandler.getInstance().removeListener(this);
	}

	    /* (non-Javadoc)
	     * @see com.huawei.pmsutility.profile.IProfileInterface#notifyEvent(com.huawei.pmsutility.dq.event.PMSEvent)
	     */
    @Override
    	public void notifyEvent(final PMSEvent event) {		
   		// Null events and null sources are ignored. Only IDispalySettings sources are forwarded,
   		// as event code 8, to the session's monitor panel.
   		if((null != event) && (null != event.getSource())) {
        		final Object source = event.getSource();
        		if (source instanceof IDispalySettings) {
        		    rtpSessionInfo.getRTPPanel().onRTPEvent(new RTPEvent(8, source));
        		}
        	}
    }

    /**
     * Applies a display mode preference. When the mode differs, the combo listener already runs
     * modeCmboxActionPerformed once; the explicit call then runs the update again, and it runs
     * even when the mode was unchanged.
     */
    public void setRtpPreferenceForDisplayMode(final int rtpDisplayMode) {
    	if (rtpDisplayMode != getSelectDisplayMode()) {
        	isShowConfirmMsg = false;
                displayModeComboBox.setSelectedIndex(rtpDisplayMode);
    	}
    	modeCmboxActionPerformed(null);
    }
    public void setRtpPreferencesForGranularity(final int rtpGranularity){
		// Looks up both the requested code and the ten-minute fallback; either lookup can return
		// RESET_RTP_CONSTANT when the code is not offered.
		int index = getGranularityIndex(rtpGranularity);
	    final int defaultIndex = getGranularityIndex(10);
        // A known code is selected without confirmation. An unknown one falls back to ten minutes
        // with the confirmation flag unchanged. Example: with codes [5, 10, 15], a preference of
        // 15 selects index 2 silently, while 60 selects index 1.
        if(RESET_RTP_CONSTANT != index) {
        	isShowConfirmMsg = false;
            m_oGranularityComboBox.setSelectedIndex(index);
        } else if(RESET_RTP_CONSTANT != defaultIndex) {
            //Choose 10mins
            m_oGranularityComboBox.setSelectedIndex(defaultIndex);
        }
        isShowConfirmMsg = true;
    }
    
    /**
     * Linear search of the granularity vector for an exact code match; returns -1 when the code is
     * absent.
     */
    private int getGranularityIndex(final int rtpGranularity) {
    	int index = RESET_RTP_CONSTANT ;
		for (int i = 0; i < m_oGranularityVector.size(); i++) {
			final CodeValue granValue = m_oGranularityVector.get(i);
			if (granValue.getCode() == rtpGranularity) {
                index = i;
                break;
            }
        }
    	return index;
    }
    
    /**
     * Only delegates to default serialization, so the transient listener fields are not written.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException{
		out.defaultWriteObject();
	}
    
	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException{
		in.defaultReadObject();
	}
}

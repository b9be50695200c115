/*
 * Manages real-time performance monitoring sessions through a singleton that is created on first
 * use. Selected resources become session attributes. These are checked against the resource limits
 * and against sessions already held in the shared data model. The communication controller then
 * starts, updates or stops each session on the server, and the matching monitor window is opened
 * or brought to front. New sessions go through initSessionAttributes and createNewRTPSession,
 * which register each one with the model, the handshake thread and a static map keyed by session
 * id. stopAllSessions tears everything down and clears the singleton, so the next getInstance
 * builds a fresh manager.
 */
package com.huawei.pms.realtimeperformance.controller;

import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pms.realtimeperformance.common.util.RTPUtil;
import com.huawei.pms.realtimeperformance.event.IRTPEventListener;
import com.huawei.pms.realtimeperformance.event.IRTPEventNotifier;
import com.huawei.pms.realtimeperformance.event.RTPEvent;
import com.huawei.pms.realtimeperformance.model.RTPDataModel;
import com.huawei.pms.realtimeperformance.model.RTPExtendedSession;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorGroup;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPRequestData;
import com.huawei.pms.realtimeperformance.model.RTPResourcePagingModel;
import com.huawei.pms.realtimeperformance.model.RTPSession;
import com.huawei.pms.realtimeperformance.model.RTPSessionAttributes;
import com.huawei.pms.realtimeperformance.model.RTPSessionInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.view.RTPMonitorDetailsPanel;
import com.huawei.pms.realtimeperformance.view.RTPResourceSelection;
import com.huawei.pms.realtimeperformance.view.SelectRTPAttributesDlg;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.RTPMonitorPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.CustomizedLegendPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.DataResultGraphPanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.graph.RTPGraphPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.RTPException;
import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.huawei.pmsutility.profile.IDispalySettings;
import com.huawei.pmsutility.profile.ProfileDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.mdi.WindowState;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * Singleton responsible for managing the operations of RTP sessions.
 * Acts as the connecting interface between the data model and the communication controller.
 * <p>
 * {@link com.huawei.pms.realtimeperformance.model.RTPDataModel}
 * {@link com.huawei.pms.realtimeperformance.controller.RTPCommController}
 * {@link com.huawei.pms.realtimeperformance.model.RTPSessionResource}
 */
public class RTPManager implements IRTPManager, IRTPEventNotifier, IPMSObjectDeallocator {
    /**
     * Sentinel with two meanings: as a modularity it makes initializeAttributes pick the default
     * modularity, and as a granularity value it makes updateSessionParameters run a reset instead
     * of a regular update.
     */
    private static final int RESET_RTP_CONSTANT = -1;
    /**
     * Set by getInstance and cleared to null by cleanUp through setoInstance, so isActive turns
     * false after cleanup and the next getInstance creates a new manager.
     */
    private static IRTPManager m_oInstance;

    /**
     * Taken from its own singleton in the constructor and set to null by cleanUp; startRTPSession
     * fetches it again on one path if it is null.
     */
    private RTPDataModel m_oModel;
    /**
     * Also set to null by cleanUp after the controller's own cleanUp has run.
     */
    private IRTPCommController m_oCommController;

    /**
     * Listeners are called in the order they were added; addRTPListener does not check for
     * duplicates, so a listener added twice is called twice.
     */
    private List<IRTPEventListener> m_oListenerList;
    /**
     * Replaced by a new object on every getNewRTPSession call, so it holds only the session most
     * recently returned by that method.
     */
    private RTPExtendedSession oRTPSession = null;
    /**
     * Static map from session id to extended session. It is filled by createNewRTPSession and
     * getNewRTPSession and read by refreshRTPSession and getOMap. stopSession and stopAllSessions
     * leave it as is, and only the constructor replaces it with an empty map.
     */
    private static Map<Integer, RTPExtendedSession> oMap;
	/**
	 * True only while getNewRTPSession is running; createNewRTPSession reads it to give sessions
	 * created on that path profile setting mode 0.
	 */
	private boolean isBMSRTP = false;
	/**
	 * Rebuilt for each resource type inside startRTPSession's loop and then passed to
	 * initSessionAttributes, which may clear and refill it.
	 */
	private List<StResource> selectResList;
	/**
	 * Private so that instances are created only through getInstance; the model and controller are
	 * taken from their own singletons.
	 */
	private RTPManager() {
        super();
        this.m_oListenerList = new ArrayList<IRTPEventListener>(0);
        this.m_oCommController = RTPCommController.getInstance();
        this.m_oModel = RTPDataModel.getInstance();
		setMap();
    }

    /**
     * Replacing the static map drops every entry recorded by an earlier manager, so a manager
     * created after cleanUp starts with no extended sessions.
     */
    private static void setMap() {
		oMap = new HashMap<Integer, RTPExtendedSession>();
    }

    /**
     * return unique instance of RTPManager
     *
     * @return the singleton instance
     */
    public synchronized static IRTPManager getInstance() {
        // Synchronized, so concurrent first calls still build only one manager; after cleanUp has
        // nulled the reference, the next call builds a new manager and registers it with the
        // destructor again.
        if (null == m_oInstance) {
            m_oInstance = new RTPManager();
            PMSObjectDestructor.getInstance().addObjectToDestructor((RTPManager) m_oInstance);
        }
        return m_oInstance;
    }

    /**
     * @return true if the singleton instance exists
     */
    public static boolean isActive() {
        // Not synchronized; it only reports whether the static reference is currently non-null.
        return (null != m_oInstance);
    }

    @Override
    public void addRTPListener(final IRTPEventListener oEventListener) {
        // A null listener is ignored silently rather than stored, so notifyEvent never has to
        // check for null.
        if (null != oEventListener) {
            this.m_oListenerList.add(oEventListener);
        }
    }

    @Override
	public void startRTPSession(int iResourceTypeId, List<StResource> oResourceList) {
        // initValues fills this vector with each distinct resource type id, in the order first
        // seen, and writes the resolved id back into every resource, which the grouping loop below
        // relies on.
        Vector<Integer> oResTypeIDArray = new Vector<Integer>(oResourceList.size());
        initValues(oResTypeIDArray, oResourceList);
        try {
			// Each distinct type becomes its own session, and the incoming iResourceTypeId
			// parameter is overwritten on each pass, so its original value is never used.
			for (Integer oInteger : oResTypeIDArray) {
				iResourceTypeId = oInteger;
				selectResList = new ArrayList<StResource>();
                // There is no increment because a removal shifts the next element into index i.
                // Example: with [A type 5, B type 7, C type 5] and type 5, A is removed and B
                // moves to index 0; B does not match, so i becomes 1; C is removed. selectResList
                // is then [A, C] and the caller's list is left as [B].
                for (int i = 0; i < oResourceList.size();) {
                    StResource oStResource = oResourceList.get(i);
					if (iResourceTypeId == oStResource.getResTypeID()) {
						selectResList.add(oStResource);
						oResourceList.remove(i);
					} else {
						i++;
					}
				}

				// A null result means nothing should be started for this type, either because the
				// list was empty or because an existing session was brought into focus instead.
				RTPSessionAttributes oSessionAttributes = initSessionAttributes(iResourceTypeId, selectResList);

                if (null == oSessionAttributes) {
                    // Only this resource type is skipped; the loop goes on with the remaining
                    // types.
                    continue;
				}
				//Determine whether the resource is out of limit capacity
				if (isSupportMoreRTP()) {
					// Checked only when the IS_SUPPORT_MORE_RTP setting is on. If the capacity of
					// the selection exceeds what the server reports, an error shows the supported
					// number and the whole call returns, so types later in the vector are not
					// started.
					double rtpValue = getRTPWindowCapacity(selectResList);

					if (getSupportRTPCapacityFromServer() < rtpValue) {
						StringBuilder porintMessage = new StringBuilder();
						porintMessage
								.append(PerfResourceMgr.getInstance().getResString("SELECT_RES_OVER_LIMIT"))
								.append(PerfResourceMgr.getInstance().getResString("MAXIMUM_ALLOWED"))
								.append(getSupportRTPNumber());
						StringBuilder strLog = new StringBuilder();
						strLog.append("over RTP Limit ,Capacity:").append(getSupportRTPCapacityFromServer())
								.append(", selected Capacity:").append(rtpValue);
						DebugTracer.trace(1, this.getClass().getName(), "startRTPSession", strLog.toString());
						CommonUtility.showErrorMsgDlg(porintMessage.toString(), -1);
						return;
					}
				}

				// With the setting off, a fixed cap of 30 resources across all sessions applies.
				// Reaching it ends the whole call rather than skipping only this type.
				if (!isSupportMoreRTP() && 30 <= getInstance().getRTPResourceCount()) {
					CommonUtility.showErrorMsgDlg(
							PerfResourceMgr.getInstance().getResString("EXCEED_RTP_SESSION"),
							-1);
					return;
				}

				// Number of slots left under the cap of 30; for example, 24 monitored resources
				// leave 6.
				int canSelect = 30 - getInstance().getRTPResourceCount();

				// Example: with 24 resources running and 10 selected, 34 exceeds 30, so a
				// selection dialog lets the user keep at most 6 of the 10.
				if (!isSupportMoreRTP() && 30 < selectResList.size()
						+ getInstance().getRTPResourceCount()) {
					RTPResourceSelection oResSelection = new RTPResourceSelection(selectResList, canSelect);
					List<StResource> oSelectedResList = oResSelection.getSelectedResList();

					// A cancelled or empty choice in the selection dialog ends the whole call, not
					// just this type.
					if ((null == oSelectedResList) || (0 >= oSelectedResList.size())) {
						return;
					}

					// cleanUp may have set these fields to null, so they are fetched again before
					// the model is used below.
					if (null == m_oModel) {
						m_oModel = RTPDataModel.getInstance();
					}

					if (null == m_oCommController) {
						m_oCommController = RTPCommController.getInstance();
					}

					// Attributes are rebuilt from the user's reduced selection, so checks for
					// existing sessions run again on that subset.
					oSessionAttributes = initSessionAttributes(iResourceTypeId, oSelectedResList);

					if (null == oSessionAttributes) {
						continue;
					}
				} 

				// Add it to the session
				// Already changed getCollectors in RTPSessionInfo to return only selected indicators
				// so no need to create collectorsList and set it
				createNewRTPSession(iResourceTypeId, oSessionAttributes, false, RESET_RTP_CONSTANT, null, 
						TimeZone.getDefault().inDaylightTime(Calendar.getInstance().getTime()));
			}// end for
        } catch (RTPException oRTP) {
            // An exception from any type ends the loop, so types after the failing one are not
            // started; RTPException is only traced, with no dialog.
            DebugTracer.trace(oRTP);
        } catch (PerfException oPE) { //catch error when called EMS API
            DebugTracer.trace(oPE);
            CommonUtility.showInformationDlg(PMSFrameworkUtil.getMainFrame(), oPE.getMessage());
        } //catch run time exception
        catch (RuntimeException oRE) {
            DebugTracer.trace(oRE);
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(
                    "PMS_RUNTIME_ERROR"), -1);
        }
    }

	/**
	 * @param oResTypeIDArray
	 *            the resource type id array
	 * @param oResourceList
	 *            the resource list
	 */
	private void initValues(Vector<Integer> oResTypeIDArray, List<StResource> oResourceList) {
		int iMainTypeID = -1;
		int iSubTypeID = -1;
		String strTDTName = "";

		int iNeID = -1;
		int iResTypeID = -1;

		// Null entries are skipped, so they add no type id; the resources themselves stay in the
		// list.
		for (StResource oStResource : oResourceList) {
			if (oStResource != null) {
				iMainTypeID = oStResource.getMainType();
				iSubTypeID = oStResource.getSubType();
				strTDTName = oStResource.getTDTName();
				iNeID = oStResource.getNeID();

				try {
					// An id of zero or less is resolved from main type, sub type, TDT name, NE id
					// and resource id. The result is written back so startRTPSession groups the
					// resource by the resolved id.
					iResTypeID = oStResource.getResTypeID();
					if ((0 >= iResTypeID)) {
						iResTypeID = PerfCommonController.getInstance()
								.getResTypeIDFromMainTypeSubTypeAndTDTName(iMainTypeID, iSubTypeID, strTDTName,
										iNeID, oStResource.getResID());
					}
					oStResource.setResTypeID(iResTypeID);
				} catch (PerfException e) {
					DebugTracer.trace(1, this.getClass().getName(), "startRTPSession", e.getMessage());
					CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
							PerfResourceMgr.getInstance().getResString(e.getMessage()), e.getErrorCode());
					// A lookup failure shows an error and ends the scan, so only types collected
					// before the failing resource are processed by the caller.
					return;
				}

				// Vector.contains keeps each id once while keeping the order in which ids were
				// first seen.
				if (!oResTypeIDArray.contains(iResTypeID)) {
					oResTypeIDArray.add(iResTypeID);
				}
			}
		}
	}

	/**
	 * @param iResourceTypeId
	 *            the resourceTypeId
	 * @param oResourceList
	 *            the resource list
	 * @return RTPSessionAttributes
	 */
	private RTPSessionAttributes initSessionAttributes(int iResourceTypeId, List<StResource> oResourceList) {
		RTPSessionAttributes oSessionAttributes;
		// Create the Session Attributes
		if ((null == oResourceList) || (oResourceList.isEmpty())) {
			// An empty or null list shows a "no resources selected" error, and the null return
			// makes callers skip this type.
			CommonUtility.showErrorMsgDlg(
					PerfResourceMgr.getInstance().getResString("RTP_NO_RESOURCES_SELECTED"), -1);
			return null;
		}

		oSessionAttributes = new RTPSessionAttributes();
		oSessionAttributes.setResourceTypeId(iResourceTypeId);
		oSessionAttributes.setStResourceList(oResourceList);

		// doesSessionExist will check if the session exists for the same set of resources
		RTPSessionInfo oExistingSession = m_oModel.getSessionForAttributes(oSessionAttributes, false);

		// The false flag asks the model for a session that covers this same set of resources.
		if (null != oExistingSession) {
			// When the model returns a primary resource, the session is looked up again by that
			// resource, and the caller's list is cut down to just that one resource before it is
			// focused.
			StResource primaryresource = m_oModel.doesCompareSessionAttributesExist(oExistingSession);

			if (null != primaryresource) {
				oExistingSession = m_oModel.getSessionprimaryAttributes(oSessionAttributes, primaryresource);
				oResourceList.clear();
				oResourceList.add(primaryresource);
			}

			if (oExistingSession == null) {
				DebugTracer.trace("the oExistingSession is null.");
				return null;
			}
			// Session Already exists, just bring the session to focus
			focusRTPSession(oExistingSession, oResourceList, iResourceTypeId);
			// Null is returned after focusing, so the caller does not create a duplicate session
			// for resources that are already monitored.
			return null;
		}

		/**
		 * Remove the resources which are already selected.
		 */
		List<StResource> oNonRTPResourceList = m_oModel.getNonRTPResourceList(oResourceList, iResourceTypeId);
		// already selected resources need to be brought to focus
		if (0 >= oNonRTPResourceList.size()) {
			// When every resource is already monitored, the model is asked again with the true
			// flag and any match is focused; the attributes are still returned, with an empty
			// resource list.
			oExistingSession = m_oModel.getSessionForAttributes(oSessionAttributes, true);

			if (null != oExistingSession) {
				focusRTPSession(oExistingSession, null, iResourceTypeId);
			}
		}
		// The attributes keep only the resources that are not yet part of any session.
		oSessionAttributes.setStResourceList(oNonRTPResourceList);
		return oSessionAttributes;
	}

    /**
     * Moves the given resources to the top of the session's paging model, then raises and
     * maximizes the window; a null list only raises the window.
     */
    public void focusRTPSession(RTPSessionInfo oExistingSession, List<StResource> oResourceList, int iResourceTypeId) {
        RTPMonitorDetailsPanel oMonitorPanel = oExistingSession.getMainPanel(iResourceTypeId, false);
        // move all resources to be brought on top of list
        RTPResourcePagingModel oPagingModel = oMonitorPanel.getPagingModel();
        if (null != oResourceList) {
            oPagingModel.moveResourcesToFront(oResourceList);
        }
        oMonitorPanel.toFront();
        oMonitorPanel.setWindowState(WindowState.MAX_STATE);
    }

    /**
     * create a new RTP session
     *
     * @param iResourceTypeId
     * @param oSessionAttributes
     * @return RTPMonitorPanel
     * @throws PerfException
     */
    private synchronized RTPMonitorPanel createNewRTPSession(final int iResourceTypeId,
                                                             final RTPSessionAttributes oSessionAttributes,
                                                             final boolean isReAlign, final int iModularity, List<RTPIndicatorGroup> indiList,boolean isDST) throws PerfException {
    	// The limit is checked first, so a violation throws before any indicator lists are
    	// requested from the server.
    	checkRTPSession(oSessionAttributes);

		// Indicators are fetched only when the caller supplied no indicator groups; supplied
		// groups are applied later by initializeAttributes.
		if (null == indiList) {
			// Populate Indicators assigned to each Resource
			populateIndicatorsForResources(iResourceTypeId, oSessionAttributes.getResourceList());
		}

        // Perform Initialize Attributes
        int iRetVal = initializeAttributes(oSessionAttributes, iModularity, indiList);
        
        // A non-zero value means the indicator dialog did not return success, so null is returned
        // before a session id is taken or any server call is made.
        if (0 != iRetVal) {
            return null;
        }

        //generate a new session id
        final int iSessionId = m_oModel.getNewSessionId();
        // A new id is taken only after the attributes are accepted, so a cancelled dialog uses no
        // id.
        RTPSessionInfo oNewSession = new RTPSessionInfo(iSessionId);

        //copy session attributes to new session object
        oNewSession.setSessionAttributes(oSessionAttributes);
        // Records whether daylight saving time was in effect when the session was started;
        // restartRTPSessionAfterDST passes false.
        oNewSession.setDSTEnabledFlag(isDST);
        // Set information on whether RTP has to be realigned or not.
        oNewSession.setReAlign(isReAlign);

        // Create performance data containers
        oNewSession.initPerfData(null);
		// Sessions opened through getNewRTPSession get profile setting mode 0; other paths keep
		// the default.
		if (isBMSRTP) {
			oNewSession.setRtpProfileSettingMode(0);
		}

		//call api to create this RTP session in STM
        m_oCommController.startRTP(oNewSession);
        // Apply resource-type specific processing to the new session
        RTPSpecialProcessEnum.process(iResourceTypeId, oNewSession);

        //add session to Handle shake hands
        RTPShakeHandThread.addSession(iSessionId, oNewSession.getCollectors(), Calendar.getInstance());

        //get main panel of this session, which contains list and graphs and settings
        RTPMonitorDetailsPanel oPanel = oNewSession.getMainPanel(iResourceTypeId, false);
        // The extended record is stored under the session id so that refreshRTPSession can later
        // find the session info by id alone.
        RTPExtendedSession rtpExtendedSession = new RTPExtendedSession();
        rtpExtendedSession.setSessionInfo(oNewSession);
        rtpExtendedSession.setISessionId(oNewSession.getSessionId());
        oMap.put(oNewSession.getSessionId(), rtpExtendedSession);

        // If isReAlign is false, it is a new Session. If isReAlign is true, it
        // is old session that has to be minimized.
        if (!isReAlign) {

            // The title is applied again to itself before the panel is registered with the window
            // manager.
            oPanel.setTitle(oPanel.getTitle());
            PMSFrameworkUtil.getWindowManager().registerWindowEX(oPanel);

            oPanel.toFront();
            oPanel.setWindowState(WindowState.MAX_STATE);
        } else {
            // Re-aligned sessions, including all those from getNewRTPSession, are minimized and
            // are not registered with the window manager here.
            oPanel.setWindowState(WindowState.ICON_STATE);
        }

        //add current session to the Monitoring session list
        m_oModel.addSession(oNewSession);
		// Preferences are read only after the session has started and been added to the model. If
		// none are found, null is returned although the session stays active, and getNewRTPSession
		// then has no panel to wrap.
		IDispalySettings displaySettings = ProfileDialog.getRtpPreferenceSettingFromDB();
		if (displaySettings == null) {
			DebugTracer.trace(1, RTPManager.class.getName(),
					"getRtpPreferenceSettingFromDB():", "DisplaySettings is NULL");
			return null;
		}
		RTPMonitorPanel monitorPanel = oPanel.getMonitorPanel();
		monitorPanel.updateSessionRTPSettings(displaySettings, false);
		return monitorPanel;
	}

    private void checkRTPSession(final RTPSessionAttributes oSessionAttributes) throws PerfException {
    	// Applies only when IS_SUPPORT_MORE_RTP is off. Example: 28 resources already monitored
    	// plus 3 new ones makes 31, which exceeds 30, so the names of all current and incoming
    	// resources are traced and a PerfException is thrown with the limit in its message.
    	if (!isSupportMoreRTP() && 30 < m_oModel.getTotalResourceCount()
    			+ oSessionAttributes.getResourceList().size()) {
			StringBuilder strLog = new StringBuilder();
			strLog.append(
					this.getClass().getName()).append(". ").append(m_oModel.getClass().getName()
							.concat(" already has ").concat(String.valueOf(m_oModel.getTotalResourceCount()))
							.concat(" resources: "));
			for (RTPSessionResource rtpSR : m_oModel.getAllSessionResources()) {
				strLog.append(rtpSR.getResourceInfo().getResName()).append(". ");
			}
			strLog.append("here comes ").append(String.valueOf(oSessionAttributes.getResourceList().size()))
					.append(". resource name: ");
			for (RTPSessionResource rtpSR : oSessionAttributes.getResourceList()) {
				strLog.append(rtpSR.getResourceInfo().getResName()).append(". ");
			}
			DebugTracer.trace(strLog.toString());
			throw new PerfException(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr.getInstance().getResString(
					"RTP_MAX_RESOURCE_COUNT_EXCEEDED") + PerfResourceMgr.getInstance().getResString("Colon")
					+ 30 + PerfResourceMgr.getInstance().getResString("FullStop"));
    	}
	}

    /**
     * @param oSessionAttributes
     * @param iModularity
     * @return
     * @throws PerfException
     */
	private int initializeAttributes(final RTPSessionAttributes oSessionAttributes, final int iModularity,
			List<RTPIndicatorGroup> indiList) throws PerfException {
		//set modularity
        if (RESET_RTP_CONSTANT == iModularity) {
			//set default modularity
			oSessionAttributes.setModularity(RTPUtil.getModulartiyList().get(1));
        } else { //repalement or update
            // Any value other than -1, such as the refresh interval passed by getNewRTPSession, is
            // used as given; -1 selects the second entry of RTPUtil.getModulartiyList().
            oSessionAttributes.setModularity(iModularity);
        }

        //get session resource list and check resources which does not have indicators
        List<RTPSessionResource> oResourceList = oSessionAttributes.getResourceList();
        // Set when any resource has no selected indicators; in that case the configuration dialog
        // decides the result.
        boolean bUnSelectedResourceExists = false;
        for (RTPSessionResource oResource : oResourceList) {
        	
            // First check whether the indicator for this resource is
            // provided by user or not.
        	
            List<RTPIndicatorInfo> oSelectedIndicatorList = oResource.getSelectedIndicators();
            // Indicator groups supplied by the caller replace each resource's list, and the empty
            // and over-20 checks are skipped.
            if ((null != indiList) && (!indiList.isEmpty())) {
                oResource.setIndicatorList(indiList);
                continue;
            }
            
            //mark the flag if any resource does not have indcators
            if (oSelectedIndicatorList.isEmpty()) {
                // The scan continues, so the other resources still have their selection trimmed
                // before the dialog opens.
                bUnSelectedResourceExists = true;
                continue;
            }
            
            //if there are more than 20 indicators selected, unselect the ones beyond the first 20
            if (20 < oSelectedIndicatorList.size()) {
            	// Only the first 20 stay selected. Example: with 25 selected, indices 20 to 24 are
            	// deselected and 20 remain.
            	final int iSelectedIndiCount = oSelectedIndicatorList.size();
                RTPIndicatorInfo oSelectedIndicator;
                for (int i = 20; i < iSelectedIndiCount; i++) {
                	oSelectedIndicator = oSelectedIndicatorList.get(i);
                	oSelectedIndicator.setSelected(false);
                }
            }
        }
        
        // if server has set any resource w/o any indicators, need to launch
        // select indicators dlg
        if (bUnSelectedResourceExists) {
            // The configuration dialog edits the given attributes in place; its showPopup result
            // becomes the return value, and zero lets createNewRTPSession go on.
            SelectRTPAttributesDlg oConfigureDlg = new SelectRTPAttributesDlg(oSessionAttributes);
            oConfigureDlg.setTitle(PerfResourceMgr.getInstance().getResString(
                    "CONFIGURE_RTP_DLG_TITLE"));

            final int iRetVal = oConfigureDlg.showPopup();
            oConfigureDlg.setToNull();
            return iRetVal;
        }

        // Zero means every resource already had indicators and no dialog was needed.
        return 0;
    }

    private void populateIndicatorsForResources(final int iResourceTypeId,
            final List<RTPSessionResource> oResourceList) throws PerfException {
        // Indicator lists from the server are written into the given session resources; failures
        // surface as PerfException.
        m_oCommController.populateIndicatorListForResources(iResourceTypeId, oResourceList);
    }

    /**
     * Resets a session: the server is told first with a cloned attribute set flagged for reset,
     * and only on success is local performance data cleared and rebuilt and graph selections
     * reset.
     */
    private void updateSessionForPTNReset(final RTPSessionInfo oSessionInfo) {
        final RTPMonitorPanel oRtpPanel = oSessionInfo.getRTPPanel();

        RTPSessionAttributes oModifiedAttributes = oSessionInfo.getSessionAttributes();
        // The clone keeps the reset flag out of the session's stored attributes, which are not
        // replaced afterwards.
        oModifiedAttributes = (RTPSessionAttributes)CloneUtil.getClone(oModifiedAttributes);
        oModifiedAttributes.setRTPReset(true);

        try {
			m_oCommController.updateRTPSession(oSessionInfo.getSessionId(), oModifiedAttributes);
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(e.getMessage()),e.getErrorCode());
            // On a server failure an error is shown and no local data is cleared.
            return;

        }

        // Clear all existing performance data
        oSessionInfo.clearAllPerformanceData();

        // Create performance data containers
        oSessionInfo.initPerfData(null);

        // update perf data controller and display panels
        oRtpPanel.onRTPEvent(new RTPEvent(1, null));

        DataResultBasePanel oResultPanel = oRtpPanel.getResultPanel();

        if (null != oResultPanel) {
            // Only RTPGraphPanel children of the result panel have their indicator selection
            // reset; other children are left alone.
            Component[] oComponents = oResultPanel.getComponents();
            for (int i = 0; i < oComponents.length; i++) {
                Component component = oResultPanel.getComponent(i);
                if (component instanceof RTPGraphPanel) { //only graph panel has the following call
                    RTPGraphPanel oComponent = (RTPGraphPanel) component;
                    oComponent.resetIndicatorSelection();
                }
            }
        }
    }

    @Override
    public void updateSessionParameters(final RTPSessionInfo oSessionInfo, final boolean bIsGranChange,
            final int iGranValue) {
        final int iSessionId;
        RTPSessionAttributes oModifiedAttributes;
        SelectRTPAttributesDlg oConfigureDlg = null;

        // A granularity of -1 means a reset, which is handled separately and ends here.
        if (RESET_RTP_CONSTANT == iGranValue) {
            updateSessionForPTNReset(oSessionInfo);
            return;
        } else {// regular parameter update
            oModifiedAttributes = oSessionInfo.getSessionAttributes();
            // Changes are made on a clone, so a cancelled dialog or a server failure leaves the
            // session's own attributes as they were.
            oModifiedAttributes = (RTPSessionAttributes) CloneUtil.getClone(oModifiedAttributes);

            // get indicator value mode setting
            PerfConstants.ValueMode valueMode = oSessionInfo.getDisplayAttributes().getValueMode();
            // The session's current value mode is copied into the new attributes so that it is
            // sent to the server with the update.
            oModifiedAttributes.setValueMode(valueMode);

            if (bIsGranChange) {
                // A granularity change sets only the modularity and needs no dialog, so
                // oConfigureDlg stays null on this path.
                oModifiedAttributes.setModularity(iGranValue);
            } else {
                try {
                    oConfigureDlg = new SelectRTPAttributesDlg(oModifiedAttributes);
                } catch (PerfException ex) {
                    CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), ex.getMessage(),
                            ex.getErrorCode());
                    return;
                }
                oConfigureDlg.setTitle(PerfResourceMgr.getInstance().getResString(
                        "MODIFY_REAL_TIME_PARAMETERS"));

                final int iRetVal = oConfigureDlg.showPopup();
                // A non-zero dialog result is treated as cancel: the dialog is released and
                // nothing is sent.
                if (0 != iRetVal) {
                    oConfigureDlg.setToNull();
                    oConfigureDlg = null;//Clear memory after select ok or cancel from indicator select panel
                    return;
                }
            }
            iSessionId = oSessionInfo.getSessionId();
            try {
            	// The server is updated first; the clone becomes the session's attributes only if
            	// this call succeeds.
            	m_oCommController.updateRTPSession(iSessionId, oModifiedAttributes);
            } catch (PerfException e) {
                CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(e.getMessage()),e.getErrorCode());
                if (null != oConfigureDlg) {
                    oConfigureDlg.setToNull();
                }
                return;
            }

            oSessionInfo.setSessionAttributes(oModifiedAttributes);

            // A granularity change invalidates all collected data, while a dialog edit clears data
            // only for the resources the dialog reports as modified.
            if (bIsGranChange) {
                oSessionInfo.clearAllPerformanceData();
            } else {
                List<RTPSessionResource> oModifiedResList = oConfigureDlg.getModifiedResourceList();
                oSessionInfo.clearPerformanceDataForResources(oModifiedResList);
            }
            valueMode = oSessionInfo.getDisplayAttributes().getValueMode();
            // Absolute data is shown for every value mode except accumulated, and the indicators
            // are updated to match.
            if (PerfConstants.ValueMode.ACC_VALUE != valueMode) {
                oSessionInfo.getDisplayAttributes().setShowPTNAbsData(true);

                RTPUtil.updatePTNIndicators(oSessionInfo, true, true);
            } else {
                oSessionInfo.getDisplayAttributes().setShowPTNAbsData(false);

                RTPUtil.updatePTNIndicators(oSessionInfo, false, true);
            }
			List<StResource> resList = oSessionInfo.getStResourceList();
			// Absolute data is then turned off again when the first resource's TDT name is not one
			// that validateTDT accepts.
			if (!resList.isEmpty()) {
				String strTdtName = resList.get(0).getTDTName();
				if (!validateTDT(strTdtName)) {
					oSessionInfo.getDisplayAttributes().setShowPTNAbsData(false);
				}
			}

            if (null != oConfigureDlg) {
                oConfigureDlg.setToNull();
                oConfigureDlg = null;//Clear memory after select ok or cancel from indicator select panel
            }

            // Create performance data containers
            oSessionInfo.initPerfData(null);

            //method to clear data in legendPanel (that clears the check boxes from the indicator list and updates the panel with no data)
            oSessionInfo.clearIndicatorSelection();

            // update perf data controller and display panels
            RTPMonitorPanel oMonitorPanel = oSessionInfo.getRTPPanel();
            // A fresh event is sent to the monitor panel after the data containers are rebuilt and
            // the legend selection is cleared.
            oMonitorPanel.onRTPEvent(new RTPEvent(1, null));
        }// end if
    }

	/**
	 * @param strTdtName
	 *            the tdtName
	 * @return boolean
	 */
	private boolean validateTDT(final String strTdtName) {
		// Case-insensitive match against five TDT names; a null name gives false because
		// equalsIgnoreCase returns false for null.
		return "PTN".equalsIgnoreCase(strTdtName)
				|| "TRANSMISSION".equalsIgnoreCase(strTdtName)
				|| "TRANSMIT".equalsIgnoreCase(strTdtName)
				|| "IP-PTN".equalsIgnoreCase(strTdtName)
				|| "V8PTN".equalsIgnoreCase(strTdtName);
	}

    @Override
    public void removeRTPListener(final IRTPEventListener oEventListener) {
        // List.remove takes out only the first match, so a listener added twice stays registered
        // once.
        if (this.m_oListenerList.contains(oEventListener)) {
            this.m_oListenerList.remove(oEventListener);
        }
    }

    @Override
    public void notifyEvent(final RTPEvent oEvent) {
        // Listeners are called in registration order on the calling thread, and the list is read
        // by index on each pass.
        for (int i = 0; i < this.m_oListenerList.size(); i++) {
            this.m_oListenerList.get(i).onRTPEvent(oEvent);
        }
    }

    @Override
    public void changeOperationState(final int iSessionId, final int iOperState) {
        // Passes the new operational state straight to the communication controller.
        m_oCommController.changeOperationState(iSessionId, iOperState);
    }

    @Override
    public void stopSession(final int iSessionId) {
        // The server session is stopped before the model and handshake entries are removed; the
        // static map entry for the id is kept.
        m_oCommController.stopRTPSession(iSessionId);
        m_oModel.removeSession(iSessionId);
        RTPShakeHandThread.removeSession(iSessionId);
    }

    public void stopAllSessions() {

        // Skipped once cleanUp has nulled the model, so a second call does nothing. The server is
        // asked to stop sessions only when the model still holds resources.
        if (null != m_oModel) {
            if (0 < m_oModel.getTotalResourceCount()) {
            	m_oCommController.stopAllRTPSessions();
            }

            m_oModel.clearAllSessions();
            RTPShakeHandThread.removeAllSession();
            // Clean up RTPManager

            cleanUp();
        }
    }

    public synchronized void cleanUp() {

        // Releases the controller, then the model, then the listeners, then the singleton
        // reference, setting each field to null so a repeated call skips what is already gone.
        if (m_oCommController != null) {
            // if we have a valid Comm controller
            m_oCommController.cleanUp();

            m_oCommController = null;
        }

        if (null != m_oModel) {
            m_oModel.cleanUp();
            m_oModel = null;
        }

        if (null != m_oListenerList) {
            m_oListenerList.clear();
            m_oListenerList = null;
        }
        setIrtpManager(null);
    }

    /**
     * Instance-level way to set the static singleton; cleanUp passes null.
     */
    public void setIrtpManager(IRTPManager m_oInstance) {
        setoInstance(m_oInstance);
    }

    /**
     * Writes the shared static reference that getInstance and isActive read.
     */
    public static void setoInstance(IRTPManager m_oInstance) {
        RTPManager.m_oInstance = m_oInstance;
    }

    /**
     * Stops every session and runs cleanUp through stopAllSessions.
     */
    public void setToNULL() {
        stopAllSessions();
    }

    /**
     * Method for creation of new RTP session with graph panel,legend panel,etc and return RTPSession object
     * @param reqData
     * @param oIndiList
     * @return RTPSession
     */	
    public RTPSession getNewRTPSession(RTPRequestData reqData, List<RTPIndicatorGroup> oIndiList) {
        // Opens or reuses a session for the requested resources and returns its graph panel,
        // legend panel, session info and id, all taken from the monitor panel.
        List<StResource> oResourceList = reqData.getOResourceList();

        // A new object is made on every call, so earlier returned sessions are never changed by
        // later calls.
        oRTPSession = new RTPExtendedSession();

        if ((null == oResourceList) || (oResourceList.isEmpty())) {
            CommonUtility.showErrorMsgDlg(
                    PerfResourceMgr.getInstance().getResString("RTP_NO_RESOURCES_SELECTED"), -1);
            // An empty or null list returns the new, unfilled session object rather than null.
            return oRTPSession;
        }
        //get resource type id
        int iResourceTypeId = getResTypeID(oResourceList);

        if (-1 == iResourceTypeId) {
            // An unsupported or unresolved type returns null, and the flag below is not set.
            return null;
        }
        RTPSessionAttributes oSessionAttributes;
        oSessionAttributes = new RTPSessionAttributes();
        oSessionAttributes.setResourceTypeId(iResourceTypeId);
        oSessionAttributes.setStResourceList(oResourceList);
        RTPMonitorPanel oMonitorPanel = null;
        // Set here and cleared before returning, so only sessions created during this call get
        // profile mode 0.
        isBMSRTP = true;
        // doesSessionExist will check if the session exists for the same set
        // of resources       
        RTPSessionInfo oExistingSession = m_oModel.getSessionForAttributes(oSessionAttributes, false);
        // A session that already covers these resources is reused and no server call is made.
        if (null != oExistingSession) {
            oMonitorPanel = oExistingSession.getRTPPanel();
        } else {
            // Open a new session for the resource
            try {
                // Re-align true makes the session start minimized, and the refresh interval is
                // used as the modularity.
                oMonitorPanel = createNewRTPSession(iResourceTypeId, oSessionAttributes, true,
                		reqData.getIRefreshInterval(), oIndiList, TimeZone.getDefault().inDaylightTime(Calendar.getInstance().getTime()));
            } catch (PerfException oPE) {
                DebugTracer.trace(oPE);
                CommonUtility.showInformationDlg(oPE.getMessage());
            } catch (RuntimeException oRE) {
                DebugTracer.trace(oRE);
                CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(
                        "PMS_RUNTIME_ERROR"), -1);
            }
        }

        // Only the first DataResultGraphPanel child is used; its split pane supplies both the
        // graph and legend panels.
        if (null != oMonitorPanel) {
            Component[] oComlist = oMonitorPanel.getComponents();
            for (int i = 0; i < oComlist.length; i++) {
                if (oComlist[i] instanceof DataResultGraphPanel) {
                    DataResultGraphPanel oPanel = (DataResultGraphPanel) oComlist[i];
                    JPanel oGraphPanel = getGraphPanel(oPanel);//get graph panel
                    oRTPSession.setGraphPanel(oGraphPanel);
                    CustomizedLegendPanel oLegendPanel = getLegendPanel(oPanel);
                    oRTPSession.setLegendPanel(oLegendPanel);
                    oRTPSession.setSessionInfo(oPanel.getSessionInfo());
                    oRTPSession.setISessionId(oPanel.getSessionInfo().getSessionId());
                    break;
                }
            }
        }//end if 

		// The session is stored under its id even when no graph panel was found and the fields
		// above stayed unset.
		oMap.put(oRTPSession.getISessionId(), oRTPSession);
		isBMSRTP =false;
		return oRTPSession;
    }

    /**
     * get LegendPanel  from Split pane
     * @param oPanel
     * @return LegendPanel
     */
    private CustomizedLegendPanel getLegendPanel(DataResultGraphPanel oPanel) {
        // The legend is the top component of the graph panel's split pane; null is returned when
        // the panel has no children.
        CustomizedLegendPanel oLegendPanel = null;
        JSplitPane oSplitPane = getSplitPane(oPanel);
        if (null != oSplitPane) {
            oLegendPanel = (CustomizedLegendPanel) oSplitPane.getTopComponent();//get legend panel from split pane
        }

        return oLegendPanel;
    }

    /**
     * get SplitPane from GraphPanel.
     * @param oPanel
     * @return SplitPane
     */
    private JSplitPane getSplitPane(DataResultGraphPanel oPanel) {
        JSplitPane oSplitPane = null;
        // Expects the first child to be an RTPGraphPanel whose first child is a JSplitPane; any
        // other layout makes the casts throw ClassCastException.
        if (oPanel.getComponentCount() > 0) {
            RTPGraphPanel oComponent = (RTPGraphPanel) oPanel.getComponent(0);
            oSplitPane = (JSplitPane) oComponent.getComponent(0);
            return oSplitPane;
        }
        return oSplitPane;

    }

    /**
     * get graphPanel.
     * @param oPanel
     * @return graphPanel
     */
    private JPanel getGraphPanel(DataResultGraphPanel oPanel) {
        // The graph is the bottom component of the same split pane from which getLegendPanel takes
        // the top component.
        JPanel oGraphPanel=null;
        JSplitPane oSplitPane=getSplitPane(oPanel);
        if (null!=oSplitPane) {
            oGraphPanel=(JPanel)oSplitPane.getBottomComponent();     
        }
        
        return oGraphPanel;
    }

    /**
     * Convenience Method called for getting only Resource Type ID
     * @param oStResList
     * @return -1    if the resource type cannot be determined or is of unsupported type
     */
    private int getResTypeID(List<StResource> oStResList) {
        // Only the first resource is used, so every resource in the list is treated as having that
        // resource's type; an empty list throws IndexOutOfBoundsException.
        int iResourceTypeID = -1;

        try {

            DebugTracer
                    .trace(1, this.getClass().getName(), "RTPJumpData", "ResourceID="
                            + oStResList.get(0).getResID());

            DebugTracer.trace(1, this.getClass().getName(), "RTPJumpData", "ResourceName="
                    + oStResList.get(0).getResName());

            DebugTracer.trace(1, this.getClass().getName(), "RTPJumpData", "mainType="
                    + oStResList.get(0).getMainType());

            DebugTracer.trace(1, this.getClass().getName(), "RTPJumpData", "SubType="
                    + oStResList.get(0).getSubType());

            DebugTracer.trace(1, this.getClass().getName(), "RTPJumpData", "TDTName="
                    + oStResList.get(0).getTDTName());

            // get Resource Type ID
            iResourceTypeID = PerfCommonController.getInstance().getResTypeIDFromMainTypeSubTypeAndTDTName(
                    oStResList.get(0).getMainType(), oStResList.get(0).getSubType(),
                    oStResList.get(0).getTDTName(), oStResList.get(0).getNeID(),
                    oStResList.get(0).getResID());

            ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance()
                    .getResourceTypeInfo(iResourceTypeID);

            int iStyle = oResourceTypeInfo.getResStyleType();
            
            // Only resource style type 1 is accepted; any other style gives -1 along with an error
            // message.
            if (1 != iStyle) {
                //Unsupported Resource Type
                iResourceTypeID = -1;

                CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
                        PerfResourceMgr.getInstance().getResString("NO_RES_SUPPORT_REAL_TIME_MONITORING"));
            }

        } catch (PerfException oPE) {
            // A failed lookup is traced and shown as an error dialog rather than thrown.
            DebugTracer.trace(1, this.getClass().getName(), "handleInternalInfo",
                    oPE.getMessage());

            CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), PerfResourceMgr
                    .getInstance().getResString(oPE.getMessage()), oPE.getErrorCode());
        }

        return iResourceTypeID;
    }

    /**
     * get RTPIndicatorList.
     * @param resourceList
     * @return list of RTPIndicatorGroup
     */
    public List<RTPIndicatorGroup> getRTPIndicatorList(List<StResource> resourceList) {
        // A null list returns null after tracing; the type id is resolved from the first resource
        // and not checked for -1.
        if (null == resourceList) {
            DebugTracer.trace(1, this.getClass().getName(), "getRTPIndicatorList ",
                    "resourceList is null");
            return null;
        }
        int iResourceTypeId = getResTypeID(resourceList);
        List<RTPIndicatorGroup> oIndiGrpLst=null;
        RTPSessionAttributes oSessionAttributes = new RTPSessionAttributes();
        oSessionAttributes.setResourceTypeId(iResourceTypeId);
        oSessionAttributes.setStResourceList(resourceList);
        // doesSessionExist will check if the session exists for the same set
        // of resources
        RTPSessionInfo oExistingSession = m_oModel.getSessionForAttributes(oSessionAttributes, false);
        
        // Session Already exists,just return the oIndiGrpLst
        if (null != oExistingSession) {
            // For a session that already exists, the indicator groups it holds for the first
            // resource are returned.
            oIndiGrpLst = oExistingSession.getSessionAttributes()
                    .getIndicatorsForResource(resourceList.get(0).getResID());
        } else {            
            // Populate Indicators assigned to Resource
            try {                
                // Otherwise indicators are fetched from the server into new attributes; a failure
                // is only traced, and whatever those attributes then hold for the first resource
                // is returned.
                populateIndicatorsForResources(iResourceTypeId, oSessionAttributes.getResourceList());
            } catch (PerfException e) {
                DebugTracer.trace(e);
            }  
            oIndiGrpLst = oSessionAttributes.getIndicatorsForResource(resourceList.get(0)
                    .getResID());
        
        }
        return oIndiGrpLst;
    }
    
    /**refreshRTPSession.
     * @param oSession
     * @param resourceList
     * @param indiList
     * @return 
     */
	public RTPSession refreshRTPSession(RTPSession oSession,List<StResource> resourceList ,List<RTPIndicatorGroup> indiList) {

		// Looks for the session covering this resource list, replaces the indicators of the first
		// resource, updates the server, then updates the stored session info and the legend.
		int iResourceTypeId = getResTypeID(resourceList);

        RTPSessionAttributes oSessionAttributes = new RTPSessionAttributes();
        oSessionAttributes.setResourceTypeId(iResourceTypeId);
        oSessionAttributes.setStResourceList(resourceList);

        // doesSessionExist will check if the session exists for the same set of resources
        RTPSessionInfo oExistingSession = m_oModel.getSessionForAttributes(oSessionAttributes, false);        
        // With no matching session, a new, empty RTPSession is returned.
        if (oExistingSession == null) {
            DebugTracer.trace("the oExistingSession is null.");
            return new RTPSession();
        }
        RTPSessionAttributes oModifiedAttributes = oExistingSession.getSessionAttributes();
        // A clone is updated so that a server failure leaves the stored attributes unchanged.
        oModifiedAttributes = (RTPSessionAttributes)CloneUtil.getClone(oModifiedAttributes);
        // update indicator list of one resource
        oModifiedAttributes.setIndicatorsForResource(resourceList.get(0).getResID(), indiList);
        //update session on server.
        try {
			// The server update uses the id of the passed session, not the one found in the model.
			m_oCommController.updateRTPSession(oSession.getISessionId(), oModifiedAttributes);
        } catch (PerfException e) {
            CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(e.getMessage()),e.getErrorCode());
            // On failure, the passed session is returned after an error message, with nothing
            // local changed.
            return oSession;
        }
        //  update session info
		RTPExtendedSession oExtndSession = oMap.get(oSession.getISessionId());
		// The session info stored in the static map under the passed session's id takes the new
		// attributes, and data for the session's resources is cleared.
		oExtndSession.getSessionInfo().setSessionAttributes(oModifiedAttributes);
		oExtndSession.getSessionInfo()
				.clearPerformanceDataForResources(oModifiedAttributes.getResourceList());

		// update RTP panel
		List<RTPIndicatorInfo> oIndilist = oExtndSession.getSessionInfo()
				.getSessionResourceForId(resourceList.get(0).getResID()).getSelectedIndicators();
		//get LegendPanel
		JPanel jPanel = oSession.getLegendPanel();
		//If LegendPanel object is instance of CustomizedLegendPanel, then update LegendPanel
		if (jPanel instanceof CustomizedLegendPanel) {
			((CustomizedLegendPanel) jPanel).updateLegendPanel(oIndilist);
		}
        // The legend is updated only when the session's legend panel is a CustomizedLegendPanel.
        return oSession;
    }
	
	
	
	/**
	 *  get RTPSession.
	 * @param resourceList
	 * @return RTPSession
	 */
	public RTPSession getExistingRTPSession(List<StResource> resourceList) {
		// Returns null for an empty list, an unresolved type or no match; otherwise returns a bare
		// RTPSession that carries only the id.
		RTPSessionInfo oSessionInfo = null;
		RTPSession oSession = null;
		if (null == resourceList || resourceList.isEmpty()) {
			CommonUtility.showErrorMsgDlg(
					PerfResourceMgr.getInstance().getResString("RTP_NO_RESOURCES_SELECTED"), -1);
			return oSession;
		}
		
		int iResourceTypeId = getResTypeID(resourceList);
		// Get resource type id
		if (-1 != iResourceTypeId) {
			RTPSessionAttributes oSessionAttributes;
			
			oSessionAttributes = new RTPSessionAttributes();
			oSessionAttributes.setResourceTypeId(iResourceTypeId);
			oSessionAttributes.setStResourceList(resourceList);

			// doesSessionExist will check if the session exists for the same
			// set of resources
			oSessionInfo = m_oModel.getSessionForAttributes(oSessionAttributes, false);

		}

		// Wrap the existing session
		if (null != oSessionInfo) {
			oSession = new RTPSession();
			oSession.setISessionId(oSessionInfo.getSessionId());
		}
		return oSession;
	}

    /**
     * Returns the live static map itself, so changes made by callers are seen by
     * refreshRTPSession.
     */
    public static Map<Integer, RTPExtendedSession> getOMap(){
		return oMap;
	}
	
    @Override
    public void restartRTPSessionAfterDST(final int iResourceTypeId, List<StResource> oResourceList) {
        
        // Goes through the same existing-session and focusing logic as startRTPSession, but
        // without the capacity check or the selection dialog.
        RTPSessionAttributes oSessionAttributes = initSessionAttributes(iResourceTypeId, oResourceList);
        if (null == oSessionAttributes) {
            return;
        }
        
        try {
        	// The DST flag is always false here, so the restarted session is marked as started
        	// outside daylight saving time; checkRTPSession can still throw on the 30-resource
        	// limit.
        	createNewRTPSession(iResourceTypeId, oSessionAttributes, false, RESET_RTP_CONSTANT, null, false);
        } catch (RTPException oRTP) {
            DebugTracer.trace(oRTP);
        } catch (PerfException oPE) {
            DebugTracer.trace(oPE);
            CommonUtility.showInformationDlg(oPE.getMessage()); 
        } catch (RuntimeException oRE) {
            DebugTracer.trace(oRE);
            CommonUtility
                    .showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("PMS_RUNTIME_ERROR"), -1);
        }
    }

	@Override
	public int getRTPResourceCount() {
		int resourceCount = 0;
		// Returns zero once cleanUp has nulled the model.
		if (null != m_oModel) {
			resourceCount = m_oModel.getTotalResourceCount();
		}
		return resourceCount;
	}

	@Override
	public double getRTPWindowCapacity(List<StResource> newList) {
		// Passes straight to the model, which computes the capacity the given resources would
		// take.
		return m_oModel.getRTPWindowCapacity(newList);
	}
	
	@Override
	public double getCapModifiGranularity(int sessionId, int newGranularityValue) {
		// Passes straight to the model for the capacity that a session would need at the new
		// granularity.
		return m_oModel.getCapModifiGranularity(sessionId, newGranularityValue); 
    } 

	@Override
	public boolean isSupportMoreRTP() {
		// Only the value "1" turns the setting on; an absent setting gives false, because equals
		// on a literal handles null.
		return "1".equals(UserCfgUtil.getUserCfgValue(
				"IS_SUPPORT_MORE_RTP"));
	}

	@Override
	public int getSupportRTPCapacityFromServer() {
		// Server-reported capacity limit, compared by startRTPSession with the capacity of the
		// selection.
		return m_oModel.getSupportRTPCapacityFromServer();
	}

	@Override
	public int getSupportRTPNumber() {
		// Supported session count used in the over-limit message in startRTPSession.
		return m_oModel.getSupportRTPNumber();
	}

	
}

/*
 * Creates, modifies, deletes and lists schedule policies by turning SchePolicyDataModel objects
 * into ASN request objects, sending each one synchronously through PerfCommunicateMgmt, and
 * turning the ASN responses back into models. Create and modify follow the same path. They store
 * the caller's model in m_schdulePolicy, build the request with populateSchePolicyReq, verify the
 * server status, send, and report the error code to the status bar. They then throw PerfException
 * on a non-zero code, or copy the returned schedule ID into the stored model and fill its blank
 * time segments with "00:00". Delete counts per-policy results to choose one status value. Listing
 * converts every returned policy with getSchPolicyDataModelFromASN and applies the same time
 * defaulting.
 */
package com.huawei.pms.schedulepolicy.controller;

import com.huawei.pms.schedulepolicy.data.SchePolicyDataModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnCreateModSchedulePolicy;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnCreateModSchedulePolicyLst;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnCreateModifyScheduleResp;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnDeleteSchedule;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnDeleteScheduleRespList;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnListofInt;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnRepeatPeriod;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnSchedulePolicyResp;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnTimeSegment;
import com.huawei.pmsutility.common.asngen.schedulepolicy.AsnTimeSegmentList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;

/**
 * Description : SchPolicyMgmtController class used for creating and accessing
 * the schedule policy
 */
public class SchPolicyMgmtController implements ISchPolicyMgmtController
{

    /** Success value */
    private static final long SUCCESS = 0L;

    /**
     * Single instance of SchPolicyMgmtController.
     */
    private static SchPolicyMgmtController m_oPolicyMgmtInstance = null;

    /**
     * Single instance of PerfCommunicateMgmt.
     */
    private PerfCommunicateMgmt m_commMgmt;

    /**
     * Schedule policy currently being created or modified.
     */
    private SchePolicyDataModel m_schdulePolicy;

    /**
     * Constructor of SchPolicyMgmtController this constructor will get the
     * PerfCommunicateMgmt instance retrieved
     */
    private SchPolicyMgmtController()
    {
    	// Get the instance of communicator
        m_commMgmt = PerfCommunicateMgmt.getInstance();
    }

    /**
     * Get the instance of SchPolicyMgmtController
     * 
     * @return SchPolicyMgmtController instance
     */
    public static SchPolicyMgmtController getInstance()
    {
        // The controller is built on the first call, and every later call returns that same
        // object, so m_schdulePolicy is shared by all callers.
        if (null == m_oPolicyMgmtInstance)
        {
            // The constructor fetches the communicator once, and every operation reuses it.
            m_oPolicyMgmtInstance = new SchPolicyMgmtController();
        }
        // Returns the shared instance that the first call created.
        return m_oPolicyMgmtInstance;
    }

    /**
     * Modify the schedule policy.
     * For time segments the time is set as 00:00 time when no time is specified in them.
     * @param aModifyPolicy : SchePolicyDataModel
     * @return SchePolicyDataModel a_PolicyDataModel
     * @throws PerfException
     */
    @Override
    public SchePolicyDataModel modifySchedulePolicy(
    		SchePolicyDataModel aModifyPolicy) throws PerfException
    {
        DebugTracer.trace(1,
                getClass().getName(), "Modify Schedule Policy",
                "Enter the modofySchedule");
        // The model is stored before the request is built because setNewSchedulePolicyID later
        // writes the server's ID into this same object, so the caller's own object is changed and
        // returned.
        m_schdulePolicy = aModifyPolicy;
        // The request carries the model's ID, name, repeat period, repeat days and exactly three
        // time segments.
        AsnCreateModSchedulePolicy l_SchedulePolicyReq = 
        	populateSchePolicyReq(aModifyPolicy, true);
        // An empty response object is passed to sendSynMsgToDm, which fills it in place.
        AsnSchedulePolicyResp l_oModifyPolicyRes = new AsnSchedulePolicyResp();
        //Verify if server is up and running  
        PerfHandShakeManager.getInstance().verifyServerStatus();
        
        MSGHead l_msgHead = m_commMgmt.getMSGHead(
                '\u7e03',
                '\u0bc2',
                (byte) 5);
        // The call is synchronous, so the response's result and schedule ID can be read as soon as
        // it returns.
        m_commMgmt.sendSynMsgToDm(l_msgHead, l_SchedulePolicyReq,
        		l_oModifyPolicyRes);

        // The status bar gets the raw error code before any check, so failures are shown as well
        // as successes.
        PerfStatusBarManager.getInstance().
  			setStatusBarWithOperationResult(32259,
  				l_oModifyPolicyRes.getResult().getErrorCode());
        // These specific codes are tested before the generic non-zero check so that each one gets
        // its own resource message instead of the ErrorCodeReader lookup.
        PerfResourceMgr l_resMgr = PerfResourceMgr.getInstance();
        // Schedule policy already deleted
        if(l_oModifyPolicyRes.getResult().getErrorCode().longValue() 
        		== 187695367L)
        	throw new PerfException(l_oModifyPolicyRes.getResult().
        			getErrorCode().intValue(), l_resMgr.
        			getResString("SchDeletedInfo"));
        // Schedule policy not found
        else if(l_oModifyPolicyRes.getResult().getErrorCode().longValue()
        		== 187695376L)
            throw new PerfException(l_oModifyPolicyRes.getResult().
        			getErrorCode().intValue(), l_resMgr.
        			getResString("SchNoFound"));
        
        // Raise an Exception if a schedule policy with this name already exists
        int l_iErrorCode = (l_oModifyPolicyRes.getResult().getErrorCode().intValue());
        // The int code is widened to long for this comparison, and the constant fits in int range,
        // so a matching server code is detected.
        if(187696220L == l_iErrorCode)
        	throw new PerfException(l_iErrorCode,l_resMgr.
        			getResString("DuplicateSch"));
        
        // Verify whether create/modify schedule policy was successful at tz
        if (l_oModifyPolicyRes.getResult().getErrorCode().intValue() != SUCCESS)
        {
        	// The description returned by ErrorCodeReader is used as a resource key, and the
        	// localized string becomes the exception message.
        	String l_errorMsg = 
        		ErrorCodeReader.getInstance().getErrorDesc(l_oModifyPolicyRes.
                	getResult().getErrorCode());        	     	
            // Any other non-zero code ends the call here, so the stored model keeps its old ID and
            // its blank times stay blank.
            throw new PerfException(l_oModifyPolicyRes.getResult().getErrorCode().
                intValue(), PerfResourceMgr.getInstance().
                getResString(l_errorMsg));
        }
        // Only reached on success: the server's ID replaces the one the model was sent with.
        setNewSchedulePolicyID(l_oModifyPolicyRes.getScheduleID().intValue());
        // Blank segment times in the returned model become "00:00", while the request itself was
        // sent with empty values.
        setTimeOnSchedulePolicy(m_schdulePolicy);
        // The returned object is the same one that was passed in, now updated.
        return m_schdulePolicy;
    }

    /**
     * Delete Schedule Policy
     * 
     * @param  aDeletePolicyIds
     * 
     * @return AsnDeleteScheduleRespList
     * @throws PerfException
     */
    @Override
    public AsnDeleteScheduleRespList deleteSchedulePolicy(
        AsnDeleteSchedule aDeletePolicyIds) throws PerfException
    {
        // Tracing is the only step before the server check, and no input is validated.
        DebugTracer.trace(1,
            getClass().getName(), "Modify Schedule Policy",
            "Enter the modofySchedule");        
        // This list is filled by the send with one entry per policy result returned by the server.
        AsnDeleteScheduleRespList o_DeleteScPolicyRes =
            new AsnDeleteScheduleRespList();
        
        // The server check runs before the message is sent.
        PerfHandShakeManager.getInstance().verifyServerStatus();
        // Same header form as the other operations, with the delete operation value.
        MSGHead l_msgHead = m_commMgmt.getMSGHead(
            '\u7e04',
            '\u0bc2',
            (byte) 5);
        // The delete request is sent exactly as the caller built it.
        m_commMgmt.sendSynMsgToDm(l_msgHead, aDeletePolicyIds,
            o_DeleteScPolicyRes);
        
        // Successes are counted over the response entries, not over the requested IDs.
        int iPolicyCount = o_DeleteScPolicyRes.size();
        int iSuccessCount = 0;
        // An entry counts as a success only when its error code is zero.
        for(int i = 0; i < iPolicyCount; i++)
        {
        	if(SUCCESS == o_DeleteScPolicyRes.get(i).getResult().
        			getErrorCode().intValue())
        		iSuccessCount++;
        }
        // 0: all deleted, -1: none deleted, otherwise partial success
        int iOperationResult = 0;
        // Because the all-success test comes first, an empty response list (0 of 0) reports 0
        // rather than -1. For example, 2 successes out of 3 give 956303929, and 0 out of 3 give
        // -1.
        if(iSuccessCount == iPolicyCount)
        	iOperationResult = 0;
        else if(iSuccessCount == 0)
        	iOperationResult = -1;
        else 
        	iOperationResult = 956303929;
        // Set the status bar with the result of the operation.
        PerfStatusBarManager.getInstance().
  			setStatusBarWithOperationResult(32260,
  				BigInteger.valueOf(iOperationResult));
        
        // No exception is thrown for failed deletions; the caller must inspect each entry's
        // result.
        return o_DeleteScPolicyRes;
    }

    /**
     * Create a new schedule policy.
     * For time segments the time is set as 00:00 time when no time is specified in them.
     * @param aCreatePolicyDataModel
     *            SchePolicyDataModel
     * @return SchePolicyDataModel
     *            SchePolicyDataModel Object
     * @throws PerfException
     */
    @Override
    public SchePolicyDataModel createSchedulePolicy(
        SchePolicyDataModel aCreatePolicyDataModel) throws PerfException
    {
    	// The field is assigned before the null check, so a null input clears m_schdulePolicy and
    	// returns null without contacting the server.
    	m_schdulePolicy = aCreatePolicyDataModel;
        DebugTracer.trace(1, getClass().getName(),"createSchedulePolicy", "Entering createSchedulePolicy");
        if(null == aCreatePolicyDataModel)
        {
        	DebugTracer.trace(1,getClass().getName(),
            "createSchedulePolicy", "Input create policy is null");
            return null;
        }
        // The false flag marks this as a create request; the model's current schedule ID is sent
        // as is.
        AsnCreateModSchedulePolicy l_createPolicyReq = 
            populateSchePolicyReq(aCreatePolicyDataModel, false);
        // The response is filled by the synchronous send below.
        AsnSchedulePolicyResp l_createPolicyRes = new AsnSchedulePolicyResp(); 
        //Verify if server is up and running        
        PerfHandShakeManager.getInstance().verifyServerStatus();

        // Header for the create operation, otherwise identical to the modify header.
        MSGHead l_msgHead = m_commMgmt.getMSGHead(
                '\u7e02',
                '\u0bc2',
                (byte) 5);
        // Sends the request and blocks until the response object is populated.
        m_commMgmt.sendSynMsgToDm(l_msgHead, l_createPolicyReq,
        		l_createPolicyRes);
        
        // The result is shown on the status bar before it is checked, as in modify.
        PerfStatusBarManager.getInstance().
  			setStatusBarWithOperationResult(32258,
  				l_createPolicyRes.getResult().getErrorCode());     
        // Verify whether create/modify schedule policy was successful at tz
        int l_iErrorCode = l_createPolicyRes.getResult().getErrorCode().intValue();
        // Unlike modify, create has no special-case codes; every non-zero code goes through the
        // ErrorCodeReader lookup.
        if (SUCCESS != l_iErrorCode)
        {
            DebugTracer.trace(1,
                "PerfCommonController", "getResourceTypes",
                "Error in Adding the schedule policy from the server");
            String l_errorMsg = 
        	ErrorCodeReader.getInstance().getErrorDesc(l_createPolicyRes.
        			getResult().getErrorCode());
            
            // The exception carries the int form of the server code together with the localized
            // message.
            throw new PerfException(l_iErrorCode, PerfResourceMgr.getInstance().
            		getResString(l_errorMsg));
        }
        // On success the server-assigned ID is written into the caller's model through the shared
        // field.
        setNewSchedulePolicyID(l_createPolicyRes.getScheduleID().intValue());
        setTimeOnSchedulePolicy(m_schdulePolicy);
        DebugTracer.trace(1, getClass().getName(),"createSchedulePolicy", "Exiting createSchedulePolicy");
        // Returns the caller's object with its new ID and defaulted times.
        return m_schdulePolicy;
    }

    /**
     * set Time On Schedule Policy.
     * @param oPolicyDataModel
     */
	private void setTimeOnSchedulePolicy(SchePolicyDataModel oPolicyDataModel) 
	{
		// Each of the six segment fields that is null or empty becomes this default, and non-empty
		// values are kept without any format check. For example, a first start of "" becomes
		// "00:00", while a first end of "08:30" stays "08:30".
		String strDefaultTime = "00:00";
		setFstStartTimeSegment(oPolicyDataModel, strDefaultTime);
		setFstEndTimeSegment(oPolicyDataModel, strDefaultTime);
		setSndStartTimeSegment(oPolicyDataModel, strDefaultTime);
		setSndEngTimeSegment(oPolicyDataModel, strDefaultTime);
		setSetThirdStartTimeSegment(oPolicyDataModel, strDefaultTime);
		setThirdEndTimeSegment(oPolicyDataModel, strDefaultTime);
	}

	/**
	 * @param oPolicyDataModel
	 * @param strDefaultTime
	 */
	private void setThirdEndTimeSegment(SchePolicyDataModel oPolicyDataModel,String strDefaultTime) 
	{
		// Reads the third end time, replaces null or "" with the default, and always writes the
		// value back, even when it did not change.
		String strTrdEndTime = oPolicyDataModel.getThrdEndTimeSegmnt();
		if(null == strTrdEndTime ||0 == strTrdEndTime.length() )
			strTrdEndTime = strDefaultTime;
		oPolicyDataModel.setThrdEndTimeSegmnt(strTrdEndTime);
	}

	/**
	 * @param oPolicyDataModel
	 * @param strDefaultTime
	 */
	private void setSetThirdStartTimeSegment(SchePolicyDataModel oPolicyDataModel, String strDefaultTime) 
	{
		// Same defaulting for the third start time; the getter must not throw for an unset value.
		String strTrdStartTime = oPolicyDataModel.getThrdStartTimeSegmnt();
		if(null == strTrdStartTime ||0 == strTrdStartTime.length() )
			strTrdStartTime = strDefaultTime;
		oPolicyDataModel.setThrdStartTimeSegmnt(strTrdStartTime);
	}

	/**
	 * @param oPolicyDataModel
	 * @param strDefaultTime
	 */
	private void setSndEngTimeSegment(SchePolicyDataModel oPolicyDataModel,
			String strDefaultTime) 
	{
		// Applies the default to the second end time in the same way.
		String strSndEndTime = oPolicyDataModel.getSndEndTimeSegmnt();
		if(null == strSndEndTime ||0 == strSndEndTime.length() )
			strSndEndTime = strDefaultTime;
		oPolicyDataModel.setSndEndTimeSegmnt(strSndEndTime);
	}

	/**
	 * @param oPolicyDataModel
	 * @param strDefaultTime
	 */
	private void setSndStartTimeSegment(SchePolicyDataModel oPolicyDataModel,
			String strDefaultTime) 
	{
		// Applies the default to the second start time; a value of only spaces has non-zero length
		// and is kept.
		String strSecStartTime = oPolicyDataModel.getSndStartTimeSegmnt();
		if(null == strSecStartTime || 0 == strSecStartTime.length() )
			strSecStartTime = strDefaultTime;
		oPolicyDataModel.setSndStartTimeSegmnt(strSecStartTime);
	}

	/**
	 * @param oPolicyDataModel
	 * @param strDefaultTime
	 */
	private void setFstEndTimeSegment(SchePolicyDataModel oPolicyDataModel,
			String strDefaultTime) 
	{
		// Applies the default to the first end time.
		String strFstEndTime = oPolicyDataModel.getFstEndTimeSegmnt();
		if(null == strFstEndTime ||0 == strFstEndTime.length() )
			strFstEndTime = strDefaultTime;
		oPolicyDataModel.setFstEndTimeSegmnt(strFstEndTime);
	}

	/**
	 * @param oPolicyDataModel
	 * @param strDefaultTime
	 */
	private void setFstStartTimeSegment(SchePolicyDataModel oPolicyDataModel,
			String strDefaultTime) 
	{
		// Applies the default to the first start time.
		String strFstStartTime = oPolicyDataModel.getFstStartTimeSegmnt();
		if(null == strFstStartTime ||0 == strFstStartTime.length() )
			strFstStartTime = strDefaultTime;
		oPolicyDataModel.setFstStartTimeSegmnt(strFstStartTime);
	}

    /**
     * Populate the SchePolicyReq.
     * 
     * @param aSchPolicyData
     *            SchePolicyDataModel
     * @param aisModify 
     * 			  boolean
     * @return AsnCreateModSchedulePolicy
     *             AsnCreateModSchedulePolicy Object
     */
    public AsnCreateModSchedulePolicy populateSchePolicyReq(
        SchePolicyDataModel aSchPolicyData, boolean aisModify)
    {
        // A null model yields a null request after tracing; the callers in this class do not check
        // for that.
        if (null == aSchPolicyData)
        {
            DebugTracer.trace(1,
                getClass().getName(), "populateSchePolicyReq",
                "Input sch policy data is null");
            return null;
        }
        AsnCreateModSchedulePolicy schePolicyReq = 
            new AsnCreateModSchedulePolicy();
        // The int ID is wrapped as a BigInteger for the ASN field.
        schePolicyReq.setScheduleID(BigInteger.valueOf(
        		aSchPolicyData.getScheduleID()));
        // The name is stored as bytes, and getSchPolicyDataModelFromASN reverses this with
        // bytesConvertString.
        schePolicyReq.setPolicyName(PMSUtil.
        	stringConvertBytes(aSchPolicyData .getScheduleName()));
        
        AsnRepeatPeriod oasnRepeapPeriod = new AsnRepeatPeriod();
        
        // The repeat period value is copied directly; getSchPolicyDataModelFromASN treats 0 as
        // having no repeat days.
        oasnRepeapPeriod.setValue(aSchPolicyData.getRepeatPeriod());
        schePolicyReq.setRepeatPeriod(oasnRepeapPeriod);

        // The repeat days must be a non-null array, or reading its length throws
        // NullPointerException.
        String[] strRepeatDays = aSchPolicyData.getRepeatDays();
        AsnListofInt oAsnIntDays = new AsnListofInt();
        int iSize = strRepeatDays.length;
        for(int i=0;i<iSize;i++)
        {
        	// Each day must be a decimal integer string, or Integer.parseInt throws
        	// NumberFormatException. For example, {"1","5"} becomes the list [1, 5].
        	int lRepeatDay = Integer.parseInt(strRepeatDays[i]);
         	BigInteger aa = BigInteger.valueOf(lRepeatDay); 
    	 	oAsnIntDays.add(aa);
        }
        // The order of the days is kept as given in the model.
        schePolicyReq.setRepeatDays(oAsnIntDays);

        // Exactly three segments are always added, in first, second, third order, and the reverse
        // conversion reads them back by index 0, 1 and 2.
        AsnTimeSegment oTimeSegment = null;
        //First time segment
        oTimeSegment = new AsnTimeSegment();
        // Null times are sent as the byte form of an empty string, not as null, because of
        // getTimeValForAsnTimeSegment.
        oTimeSegment.setStartTime(getTimeValForAsnTimeSegment(aSchPolicyData.
        		getFstStartTimeSegmnt()));
        oTimeSegment.setEndTime(getTimeValForAsnTimeSegment(aSchPolicyData.
        		getFstEndTimeSegmnt()));
        AsnTimeSegmentList otimesegmentList = new AsnTimeSegmentList();
        // The first segment is added before the others so that it sits at index 0.
        otimesegmentList.add(oTimeSegment);
        
        //Second time segment
        oTimeSegment = new AsnTimeSegment();
        oTimeSegment.setStartTime(getTimeValForAsnTimeSegment(aSchPolicyData.
        		getSndStartTimeSegmnt()));
        oTimeSegment.setEndTime(getTimeValForAsnTimeSegment(aSchPolicyData.
        		getSndEndTimeSegmnt()));
        // The second segment sits at index 1.
        otimesegmentList.add(oTimeSegment);
        
        //Third time segment
        oTimeSegment = new AsnTimeSegment();
        oTimeSegment.setStartTime(getTimeValForAsnTimeSegment(aSchPolicyData.
        		getThrdStartTimeSegmnt()));
        oTimeSegment.setEndTime(getTimeValForAsnTimeSegment(aSchPolicyData.
        		getThrdEndTimeSegmnt()));
        // The third segment sits at index 2.
        otimesegmentList.add(oTimeSegment);
               
        // The list is attached only after all three segments are in place.
        schePolicyReq.setTimeSegments(otimesegmentList);
		
        // The request is returned without being sent; the caller decides when to send it.
        return schePolicyReq;
    }

    /**
     * Get the time value for ASNTimeSegment object.
     * 
     * @param strTime
     *            String
     * @return byte[]
     *             byte[] Object
     */
    public byte[] getTimeValForAsnTimeSegment(String strTime)
    {
    	// A null time is converted like an empty string, so every ASN time field receives a byte
    	// array.
    	if(null == strTime)
    		 return PMSUtil.stringConvertBytes("");
        return PMSUtil.stringConvertBytes(strTime);
    }

    /**
     * Returns the SchPolicyDataModel from AsnCreateModSchedulePolicy.
     * 
     * @param aAsnCreateModSchPolicy
     *            AsnCreateModSchedulePolicy
     * @return SchePolicyDataModel
     *             SchePolicyDataModel Object
     * @throws
     *             PerfException
     */
    private SchePolicyDataModel getSchPolicyDataModelFromASN(
        AsnCreateModSchedulePolicy aAsnCreateModSchPolicy)
        throws PerfException
    {
        // A null policy gives a null model, and getSchedulePolicyList stores that entry as null
        // and then calls setTimeOnSchedulePolicy on it.
        if (null == aAsnCreateModSchPolicy)
        {
            return null;
        }
        SchePolicyDataModel l_schPolicyDataModel = new SchePolicyDataModel();
        // The BigInteger ID is narrowed with intValue to fit the model's int field.
        l_schPolicyDataModel.setScheduleID(aAsnCreateModSchPolicy.
        		getScheduleID().intValue());        
        
        //Truncate the schedule name to 60 characters if it is too long.
        if (aAsnCreateModSchPolicy.getPolicyName().length <= 60)
            l_schPolicyDataModel.setScheduleName(PMSUtil.
                bytesConvertString(aAsnCreateModSchPolicy.getPolicyName()));
        else
        {
           // The 60 limit is first tested on byte length, but the decoded string is cut by
           // characters. A 70-byte name that decodes to 70 characters keeps its first 60, while
           // one that decodes to 40 characters stays whole because of Math.min.
           String oScheduleName = PMSUtil.bytesConvertString(
        		aAsnCreateModSchPolicy.getPolicyName());
           oScheduleName = oScheduleName.substring(0 ,Math.min(60, oScheduleName.length()));
            l_schPolicyDataModel.setScheduleName(oScheduleName);
        }
        
        // The repeat period is copied as is from the ASN object.
        l_schPolicyDataModel.setRepeatPeriod(aAsnCreateModSchPolicy.
        		getRepeatPeriod().getValue());
        
        // Repeat days are read only when the period is non-zero; otherwise the model keeps
        // whatever its constructor set.
        if(0 != aAsnCreateModSchPolicy.getRepeatPeriod().getValue())
        {
	        // The ASN list size decides the array length, so an empty list gives a zero-length
	        // array.
	        int idaysize = aAsnCreateModSchPolicy.getRepeatDays().size();
	        String[] repeatDays = new String[idaysize];
	        for(int j=0;j<idaysize;j++)
	        {
	        	BigInteger Bigday = aAsnCreateModSchPolicy.getRepeatDays().get(j);
	        	// Each BigInteger is narrowed to int and written as a decimal string, the reverse
	        	// of the parsing in populateSchePolicyReq.
	        	int ds  = Bigday.intValue() ;
	        	repeatDays[j] = String.valueOf(ds);
	        }
	        
            l_schPolicyDataModel.setRepeatDays(repeatDays);        	
        }
       
        // At least three segments must be present, matching the three that populateSchePolicyReq
        // writes; any extra segments are ignored.
        AsnTimeSegmentList l_asnTimeSegmentList = 
        	aAsnCreateModSchPolicy.getTimeSegments();
        
        AsnTimeSegment timeSegment = null;
        //First time segment
        timeSegment = l_asnTimeSegmentList.get(0);
        // Times are decoded from bytes; empty values are later replaced with "00:00" by
        // setTimeOnSchedulePolicy.
        l_schPolicyDataModel.setFstStartTimeSegmnt(PMSUtil.
        		bytesConvertString(timeSegment.getStartTime()));
        l_schPolicyDataModel.setFstEndTimeSegmnt(PMSUtil.
        		bytesConvertString(timeSegment.getEndTime()));
        
        //Second time segment
        timeSegment = l_asnTimeSegmentList.get(1);
        l_schPolicyDataModel.setSndStartTimeSegmnt(PMSUtil.
        		bytesConvertString(timeSegment.getStartTime()));
        l_schPolicyDataModel.setSndEndTimeSegmnt(PMSUtil.
        		bytesConvertString(timeSegment.getEndTime()));
        
        //Third time segment
        timeSegment = l_asnTimeSegmentList.get(2);
        l_schPolicyDataModel.setThrdStartTimeSegmnt(PMSUtil.
        		bytesConvertString(timeSegment.getStartTime()));
        l_schPolicyDataModel.setThrdEndTimeSegmnt(PMSUtil.
        		bytesConvertString(timeSegment.getEndTime()));       
        
        // The model is not shared with m_schdulePolicy, so listing does not disturb a pending
        // create or modify.
        return l_schPolicyDataModel;
    }

    /**
     * Get the Schedule Policy List.
     * 
     * @return SchePolicyDataModel[]
     *             SchePolicyDataModel[] Object
     * @throws
     *             PerfException
     */
    @Override
    public SchePolicyDataModel[] getSchedulePolicyList() throws PerfException
    {
        // Stays null only if an exception is thrown; every normal return sets it to an array.
        SchePolicyDataModel[] l_SchedulePolicy = null;
        // The response is filled by the synchronous send inside the try block.
        AsnCreateModifyScheduleResp oAsnCreateModifyScheduleResp = 
        	new AsnCreateModifyScheduleResp();
            try
            {
                // Header for the list operation.
                MSGHead l_msgHead = m_commMgmt.getMSGHead(
            		'\u7e05',
            		'\u0bc2',
            		(byte) 5);
                // The list request has no body, so null is passed as the message object.
                m_commMgmt.sendSynMsgToDm(l_msgHead, null,
                		oAsnCreateModifyScheduleResp);
                // On a normal return the status bar shows the server's code, even when that code
                // is non-zero.
                PerfStatusBarManager.getInstance().
	       			setStatusBarWithOperationResult(32261,
	       				oAsnCreateModifyScheduleResp.getResult().getErrorCode());
            }
            catch (PerfException e)
            {
                // Every PerfException sets the status bar to -1 and is rethrown.
                DebugTracer.trace(e);
                // Exception case
                PerfStatusBarManager.getInstance().
	       			setStatusBarWithOperationResult(32261,
	       				BigInteger.valueOf(-1L));
                // The original exception is rethrown after the status bar is updated, so callers
                // see the real cause.
                throw e;
            }
            // Check the success case.
            if (oAsnCreateModifyScheduleResp.getResult().getErrorCode() != null && 
            		SUCCESS != oAsnCreateModifyScheduleResp.getResult().
            				getErrorCode().longValue())
            {
            	// A non-zero code is turned into a localized message, the same way create and
            	// modify do; a null code skips this check.
            	String l_errorMsg = 
            		ErrorCodeReader.getInstance().getErrorDesc(oAsnCreateModifyScheduleResp.
            				getResult().getErrorCode());
                throw new PerfException(oAsnCreateModifyScheduleResp.getResult().
                        getErrorCode().intValue(),
                        PerfResourceMgr.getInstance().getResString(l_errorMsg));
            }
           
            // A successful result with no list is treated as an error, so the method never returns
            // a partly built array.
            if (null == oAsnCreateModifyScheduleResp.getSchedulePolicyList())
            {
                DebugTracer.trace(1,
                    getClass().getName(), "getSchPolicyDataModelFromASN",
                    "Add/ Modify schedule policy from server is null");
                throw new PerfException("Schedule Policy from the server is null");
            }
            // The array size equals the server's list size; an empty list gives a zero-length
            // array.
            int iSize = oAsnCreateModifyScheduleResp.getSchedulePolicyList().size();
            l_SchedulePolicy = new SchePolicyDataModel[iSize];
            AsnCreateModSchedulePolicyLst l_SchedulePolicyList = 
            	oAsnCreateModifyScheduleResp.getSchedulePolicyList();
            for (int i = 0; i < iSize; i++)
            {
            	AsnCreateModSchedulePolicy aAsnCreateModSchPolicy = 
                	l_SchedulePolicyList.get(i);
                // Entries keep the server's order, and each one is converted independently.
                l_SchedulePolicy[i] = getSchPolicyDataModelFromASN(
                	aAsnCreateModSchPolicy);
                // Each listed model gets the same "00:00" defaults as the models returned by
                // create and modify.
                setTimeOnSchedulePolicy(l_SchedulePolicy[i]);
            }           
        // Every array slot holds a converted model with its time segments filled in.
        return l_SchedulePolicy;
    }

    /**
     * @param aScheduleID
     */
    public void setNewSchedulePolicyID(int aScheduleID)
    {
        // Writes into the model saved by the last create or modify; if no such call has happened
        // yet, or create was called with null, the field is null and this throws
        // NullPointerException.
        m_schdulePolicy.setScheduleID(aScheduleID);
    }
}

/*
 * Asks the server which templates conflict for a set of NE and template pairs. The single
 * controller instance, built lazily by getInstance, converts each TemplateNameNEName of the input
 * into an ASN.1 pair of big-integer IDs and adds the resource type. It sends the request
 * synchronously through the shared PerfCommunicateMgmt. A zero error code is turned into a new
 * ConflictTemplateDetails by getInfoFromAsn, and a nonzero code surfaces as a PerfException
 * instead.
 */
package com.huawei.pms.neglobalthreshold.controller;

import com.huawei.pms.neglobalthreshold.common.ConflictTemplateDetails;
import com.huawei.pms.neglobalthreshold.common.TemplateNameNEName;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.neglobalthreshold.AsnConflictTemplateReq;
import com.huawei.pmsutility.common.asngen.neglobalthreshold.AsnConflictTemplateResp;
import com.huawei.pmsutility.common.asngen.neglobalthreshold.AsnTemplateIDneID;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Controller for the NE global threshold,
 * handles the requests between the UI and the server
 */
public class NEGlobalThresholdController 
{
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static NEGlobalThresholdController m_oInstance;
    private final PerfCommunicateMgmt m_commMgmt;

   
    private NEGlobalThresholdController()
    {
    	// The communication manager is fetched once here and used for every request this
    	// controller sends.
    	m_commMgmt = PerfCommunicateMgmt.getInstance();
    }

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and build two
     * controllers.
     */
    public static synchronized NEGlobalThresholdController getInstance()
    {
        if (null == m_oInstance)
        {
            m_oInstance = new NEGlobalThresholdController();
        }
        return m_oInstance;
    }

   

	/**
	 * Only the NE ID and template ID of each input entry are read; names are ignored. A new
	 * details object is returned rather than the input being filled in.
	 */
	public ConflictTemplateDetails getConflictTemplates(ConflictTemplateDetails aInputTemplateInfo)throws PerfException
	{
		ConflictTemplateDetails conflictTemplate = null;
		
		AsnConflictTemplateReq asnConflictTempReq = new AsnConflictTemplateReq();
		
		Iterator <TemplateNameNEName> itr = aInputTemplateInfo.getNeNameTemplateNameList().iterator();
		TemplateNameNEName templateIdNEId = null;
		
		while(itr.hasNext())
    	{
    		templateIdNEId = itr.next();
    		
    		AsnTemplateIDneID asnTemplateIdNEId = new AsnTemplateIDneID();
    		
    		// The int IDs are widened to BigInteger for the ASN.1 fields; for example an entry
    		// with NE ID 12 and template ID 7 becomes a pair holding 12 and 7.
    		asnTemplateIdNEId.setNeID(BigInteger.valueOf(templateIdNEId.getNeID()));
            
            asnTemplateIdNEId.setTemplateID(BigInteger.valueOf(templateIdNEId.getTemplateID()));
            
            // One request pair per input entry, in input order; duplicates are sent as they are.
            asnConflictTempReq.getTemplateIDneIDList().add(asnTemplateIdNEId);
    	}
		asnConflictTempReq.setResTypeID(BigInteger.valueOf(aInputTemplateInfo.getResourceTypeIdentifier()));
        
        MSGHead l_msgHead = m_commMgmt.getMSGHead('\u7fc8',
                '\u0bc2', (byte) 5);
      			
        AsnConflictTemplateResp asnConflictTempResp = new AsnConflictTemplateResp();
       
		try 
		{
			// Blocks until the reply has been decoded into asnConflictTempResp or the send throws;
			// a PerfException from the send reaches the caller unchanged.
			m_commMgmt.sendSynMsgToDm(l_msgHead,asnConflictTempReq,asnConflictTempResp);
		} 
		catch (PerfException ex) 
		{
			throw ex;
		}
		
		int l_iErrorCode = asnConflictTempResp.getErrorCode().getErrorCode().intValue();
        
        // A nonzero error code throws a PerfException with the description of that code, so the
        // caller never takes an empty or partial reply for a list of conflicts.
        if( 0 != l_iErrorCode)
        {
        	DebugTracer.trace(1, this.getClass().getName(),
                    "MonitorConfigurationController ","Error in getting response from server method getConflictTemplates");
        	throw new PerfException(l_iErrorCode, ErrorCodeReader.getInstance().getErrorDesc(
        	        asnConflictTempResp.getErrorCode().getErrorCode()));
        }
        
        // Reached only on error code 0.
        conflictTemplate = getInfoFromAsn(asnConflictTempResp);
        
		return conflictTemplate;
	}

	/**
	 * Copies the NE name and the conflicting (old) template of each entry; the resource type stays 0.
	 */
	private ConflictTemplateDetails getInfoFromAsn(AsnConflictTemplateResp asnTemplateRsp)
	{
		ConflictTemplateDetails tempDetails = new ConflictTemplateDetails();
         
	    Iterator <AsnTemplateIDneID> itr = asnTemplateRsp.getTemplateIDneIDList().iterator();
		    AsnTemplateIDneID asnTemplateIdNEId = null;
	    TemplateNameNEName	templateNEName	= null;
	    
	    ArrayList<TemplateNameNEName> templateAndNEnameList = new ArrayList<TemplateNameNEName>(10);
	    
	    while(itr.hasNext())
	    {
	     	asnTemplateIdNEId = itr.next();
	    	
	    	templateNEName = new TemplateNameNEName();
	    	
	    	templateNEName.setStrNEName(PMSUtil.bytesConvertString(asnTemplateIdNEId.getNeName()));
	    	templateNEName.setStrTemplateName(PMSUtil.bytesConvertString(asnTemplateIdNEId.getTemplateName()));
	    	// The old template name starts as the server's template name; the table panel shows
	    	// this value in its old template column.
	    	templateNEName.setOldTemplateName(templateNEName.getStrTemplateName());
	    	// Only the template ID and the names are copied; the NE ID of each returned entry
	    	// keeps its default.
	    	templateNEName.setTemplateIdentifier(asnTemplateIdNEId.getTemplateID().intValue());
	    	
	    	templateAndNEnameList.add(templateNEName);
	    }
	    
	    tempDetails.setNeNameList(templateAndNEnameList);
	    return tempDetails;
	}
	
}

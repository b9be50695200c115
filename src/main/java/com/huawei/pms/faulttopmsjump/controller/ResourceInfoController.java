/*
 * Sends a batch of resource and indicator ID pairs to the server in one synchronous request and
 * turns the reply into StResource objects. getStResourceListFromServer packs each ResIdIndiId into
 * an ASN list, sends it through the shared PerfCommunicateMgmt, and then hands the filled response
 * to getSTResourceList for conversion. Callers get the controller through getInstance.
 */
package com.huawei.pms.faulttopmsjump.controller;

import com.huawei.pms.faulttopmsjump.model.ResIdIndiId;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResourceListResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnStDevTypeAndVer;
import com.huawei.pmsutility.common.asngen.common.resource.AsnStDevTypeAndVerList;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ResourceInfoController 
{
    /**
     * Created lazily on the first getInstance call and reused on every later call.
     */
    private static ResourceInfoController m_Instance = null;

    private PerfCommunicateMgmt m_commMgmt = PerfCommunicateMgmt.getInstance();

    
    /**
     * get ResourceInfoController instance
     * 
     * @return ResourceInfoController reference object
     */
    public static ResourceInfoController getInstance()
    {
        // Lazy creation: only the first call builds the instance; later calls return the same
        // object.
        if(null == m_Instance)
        {
            m_Instance = new ResourceInfoController();
        }

        return m_Instance;
    }

    /**
     * Entries go into the request in the order resIdList iterates them; an empty list still sends
     * a request, with an empty ASN list.
     */
    public List<StResource> getStResourceListFromServer(List< ResIdIndiId > resIdList) throws PerfException
    {
        DebugTracer.trace(1, this.getClass().getName(), "ResourceInfoController getStResourceListFromServer()", "enter getStResourceListFromServer()");

        AsnStDevTypeAndVerList asnStDevTypeAndVerList  = new AsnStDevTypeAndVerList();

        Iterator< ResIdIndiId > itr = resIdList.iterator();

        String                 resourceID        = null;
        ResIdIndiId            resIndiId         = null;
        String                 indicatorID       = null;

        while( itr.hasNext() )
        {
            resIndiId = itr.next();
            resourceID = resIndiId.getResourceId();
            indicatorID = resIndiId.getIndicatorId();

            AsnStDevTypeAndVer asnStDevTypeAndVer = new AsnStDevTypeAndVer();
            // The indicator ID string is parsed as a decimal int, so "42" becomes BigInteger 42; a
            // null or non-numeric ID throws NumberFormatException before anything is sent.
            asnStDevTypeAndVer.setNeTypeId( BigInteger.valueOf(Integer.valueOf( indicatorID ) ) );
            // The resource ID string is stored as bytes in the version field of the same entry.
            asnStDevTypeAndVer.setNeVersion( PMSUtil.stringConvertBytes( resourceID ) );

            asnStDevTypeAndVerList.add( asnStDevTypeAndVer );
        }

        AsnPerfResourceListResp resp = new AsnPerfResourceListResp();

        // The message head is built from fixed codes that pick the server operation for this
        // request.
        MSGHead l_msgHead = m_commMgmt.getMSGHead( '\u7fce', '\u0bc2', (byte) 5 );
        // resp starts empty and is passed to the synchronous send; the next line reads it as the
        // reply.
        m_commMgmt.sendSynMsgToDm( l_msgHead, asnStDevTypeAndVerList, resp );

        // The reply is only read after the synchronous send returns.
        List< StResource > resList = getSTResourceList( resp );

        DebugTracer.trace(1, this.getClass().getName(), "ResourceInfoController getStResourceListFromServer()", "exit getStResourceListFromServer()");


        return resList;
    }



    /**
     * To convert AsnPerfResourceListResp to list of StResource
     * @param asnResp AsnPerfResourceListResp
     * @return list of StResource
     */
    private List<StResource> getSTResourceList(AsnPerfResourceListResp asnResp)
    {
        // An empty response gives an empty list, not null.
        List<StResource> oResList = new ArrayList<StResource>();

        Iterator<AsnPerfResource> oItr = asnResp.iterator();
        AsnPerfResource oAsnRes = null;
        StResource strRes = null;
        while(oItr.hasNext())
        {
            strRes = new StResource();

            oAsnRes =  oItr.next();

            // The BigInteger IDs are narrowed with intValue, so a value beyond int range keeps
            // only its low 32 bits.
            strRes.setNeID(oAsnRes.getNeID().intValue());
            strRes.setMainType(oAsnRes.getMainTypeID().intValue());
            strRes.setSubType(oAsnRes.getSubTypeID().intValue());            
            // The byte fields are turned back into strings with the same PMSUtil helper family
            // used for encoding the request.
            strRes.setResID(PMSUtil.bytesConvertString(oAsnRes.getResID()));
            strRes.setResName(PMSUtil.bytesConvertString(oAsnRes.getResName()));
            strRes.setTDTName(PMSUtil.bytesConvertString(oAsnRes.getTdtName()));

            oResList.add(strRes);
        }


        return oResList;
    }
}

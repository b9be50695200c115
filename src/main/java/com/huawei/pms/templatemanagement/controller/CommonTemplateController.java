/*
 * Builds ASN request objects for monitoring templates, sends each one to the DM server through the
 * PerfCommunicateMgmt singleton, and turns the replies into client-side models or a PerfException.
 * Most public methods follow the same sequence: fill a request, pick a message head, send it and
 * have the reply decoded into a fresh response object, report the error code on the status bar,
 * then either throw with a localized description for a nonzero code or convert the payload. The
 * class holds no state beyond its logger. Create and modify read and then clear the static TCA
 * flag on CommonTemplateCreateModel, and the modify check and delete take the template style from
 * the node selected in the resource type tree. The operations cover reading templates, listing
 * them by resource type, creating, modifying and deleting them, querying and setting default
 * templates per resource type, and fetching HAAP threshold indicators.
 */
package com.huawei.pms.templatemanagement.controller;

import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.monitorconfiguration.common.DeleteInstanceEvent;
import com.huawei.pms.monitortemplate.data.common.QueryTemplateDetails;
import com.huawei.pms.monitortemplate.data.common.TemplateOperationResult;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.huawei.pms.templatemanagement.data.CommonTemplateListDetail;
import com.huawei.pms.templatemanagement.data.DefaultTempResModel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnPMSIntList;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.instance.AsnHAAPThresholdIndi;
import com.huawei.pmsutility.common.asngen.common.instance.AsnHAAPThresholdIndiList;
import com.huawei.pmsutility.common.asngen.common.instance.AsnHAAPThresholdIndiResp;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateOperationRespList;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateResponse;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCommonTemplateInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnCreateTemplateOperResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnDeleteTemplateRequest;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnGetTemplateDetailsReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnPmsQueryIsDefTmplExistReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnPmsQueryIsDefTmplExistResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResTypeLevelDefTmplInfo;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnResTypeLevelDefTmplInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnSetDefTemplBatchReq;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnSetDefTemplBatchResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetails;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateOperResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnViewTemplateRequest;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.communicate.PerfHandShakeManager;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PerfStatusBarManager;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.PerfHAAPThresholdIndi;
import com.swimap.iview.communicate.MSGHead;
import com.swimap.iview.util.DebugTracer;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * {@link CommonTemplateController} is responsible for sending messages to the
 * PMS server to get, add,delete and modify template according to resource type
 * and style.
 */
public class CommonTemplateController
{
    /**
	 * Holds the instance reference of the logger.
	 */
    private static final Logger LOGGER = LoggerFactory.getLogger( CommonTemplateController.class );

    /**
     * This method is used to get the monitoring template from the server
     * for creating an instance
     *
     * @param templateID
     * @return
     * @throws PerfException
     * @ingroup GetMonitoringTemplateByTemplateID
     */
    public CommonTemplateCreateModel getMonitoringTemplateByTemplateID( int templateID , int style ) throws PerfException
    {
        LOGGER.info( "Enter getMonitoringTemplateByTemplateID with templateID {} with style {} " , templateID , style );

        // Uses the view-message overload, which rejects a negative id, throws on a nonzero server
        // code, and returns null only when the reply carried no error response at all.
        AsnCommonTemplateInfoResp asResp = getTemplateInfoAsAsn( templateID , style );

        CommonTemplateCreateModel template = new CommonTemplateCreateModel();

        // A null response still yields an empty, non-null model, so callers cannot tell a missing
        // reply from an empty template by the return value alone.
        if( asResp != null )
        {
            // Retrieve the template corresponding to the template id.
            template.populateDataFromAsn( asResp.getTemplateInfo() );
        }

        LOGGER.info( "Exit getMonitoringTemplateByTemplateID" );

        return template;
    }
    
    /**
     * This method is used to get the monitoring template from the server
     * for modification
     * 
     * @param templateID
     * @return
     * @throws PerfException
     * @ingroup GetMonitoringTemplateByTemplateID
     */
    public CommonTemplateCreateModel getMonitoringTemplateByTemplateID( int templateID , int style , boolean isModify ) throws PerfException
    {
        LOGGER.info( "Enter getMonitoringTemplateByTemplateID with templateID {} with style {} " , templateID , style );

        // The three-argument overload is picked only by its arity; it differs from the
        // two-argument one by the message head it sends.
        AsnCommonTemplateInfoResp asResp = getTemplateInfoAsAsn( templateID , style , isModify );

        CommonTemplateCreateModel template = new CommonTemplateCreateModel();

        if( asResp != null )
        {
            // Retrieve the template corresponding to the template id.
            template.populateDataFromAsn( asResp.getTemplateInfo() );
        }

        LOGGER.info( "Exit getMonitoringTemplateByTemplateID" );

        return template;
    }

    /**
     * Sends messagese to the server to get the template info
     *
     * @param templateID
     * @return
     */
    private AsnCommonTemplateInfoResp getTemplateInfoAsAsn( int templateID , int style ) throws PerfException
    {
        // A negative id is rejected before any message is sent, while zero passes. The fixed code
        // is turned into a description by ErrorCodeReader and then into display text by
        // PerfResourceMgr, and it is kept as the exception's code.
        if( templateID < 0 )
        {
            String errorDesc = ErrorCodeReader.getInstance().getErrorDesc( BigInteger.valueOf( 956302083 ) );
            throw new PerfException( 956302083 , PerfResourceMgr.getInstance().getResString( errorDesc ) );
        }

        AsnViewTemplateRequest oAsnViewReq = new AsnViewTemplateRequest();
        oAsnViewReq.setTemplateID( BigInteger.valueOf( templateID ) );
        // The style is written into the style object the request already holds rather than
        // replaced with a new one.
        oAsnViewReq.getTemplateStyle().setValue( style );

        // The response starts empty and is filled in place by the send call below; the later
        // checks read only what that call decoded.
        AsnCommonTemplateInfoResp asResp = new AsnCommonTemplateInfoResp();

        // Unlike most methods here, this one sends with sendSynMsgToDmWoWaitCursor instead of
        // sendSynMsgToDm.
        PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor( PerfCommunicateMgmt.getInstance().getMSGHead( ( char ) 0x7e28 , ( char ) 0xbc2 , ( byte ) 5 ) ,
                oAsnViewReq , asResp );

        // A reply without an error response counts as no usable reply: the status bar gets -1 for
        // operation 32296 and null goes back, which the public callers turn into an empty model.
        if( null == asResp.getErrorResponse() )
        {
            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32296 , BigInteger.valueOf( -1 ) );
            return null;
        }
        // The status bar is updated with the server's code before that code is checked, so
        // failures are shown there as well as thrown.
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32296 ,
                asResp.getErrorResponse().getErrorCode() );

        // Any nonzero code becomes a PerfException that carries the same code, so callers can
        // branch on it.
        if( 0 != asResp.getErrorResponse().getErrorCode().intValue() )
        {
            String errorDesc = ErrorCodeReader.getInstance().getErrorDesc( asResp.getErrorResponse().getErrorCode() );
            throw new PerfException( asResp.getErrorResponse().getErrorCode().intValue() ,
                    PerfResourceMgr.getInstance().getResString( errorDesc ) );
        }

        return asResp;
    }
    
    /**
     * Sends messagese to the server to get the template info for modification
     * 
     * @param templateID
     * @return
     */
    private AsnCommonTemplateInfoResp getTemplateInfoAsAsn( int templateID , int style , boolean isModify ) throws PerfException
    {
        // Validation and reply handling match the two-argument overload line for line; only the
        // first value of the message head below differs.
        if( templateID < 0 )
        {
            String errorDesc = ErrorCodeReader.getInstance().getErrorDesc( BigInteger.valueOf( 956302083 ) );
            throw new PerfException( 956302083 , PerfResourceMgr.getInstance().getResString( errorDesc ) );
        }

        AsnViewTemplateRequest oAsnViewReq = new AsnViewTemplateRequest();
        oAsnViewReq.setTemplateID( BigInteger.valueOf( templateID ) );
        oAsnViewReq.getTemplateStyle().setValue( style );

        AsnCommonTemplateInfoResp asResp = new AsnCommonTemplateInfoResp();

        // This message head is the only difference from the view request, so changing it changes
        // which server operation answers a style 7 clone.
        PerfCommunicateMgmt.getInstance().sendSynMsgToDmWoWaitCursor( PerfCommunicateMgmt.getInstance().getMSGHead( ( char ) 0xd300 , ( char ) 0xbc2 , ( byte ) 5 ) ,
                oAsnViewReq , asResp );

        if( null == asResp.getErrorResponse() )
        {
            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32296 , BigInteger.valueOf( -1 ) );
            return null;
        }
        PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32296 ,
                asResp.getErrorResponse().getErrorCode() );

        if( 0 != asResp.getErrorResponse().getErrorCode().intValue() )
        {
            String errorDesc = ErrorCodeReader.getInstance().getErrorDesc( asResp.getErrorResponse().getErrorCode() );
            throw new PerfException( asResp.getErrorResponse().getErrorCode().intValue() ,
                    PerfResourceMgr.getInstance().getResString( errorDesc ) );
        }

        return asResp;
    }

    /**
     * Gets the template model together with the raw ASN response for the template id.
     * Style 7 is requested with the modify message.
     *
     * @param templateId
     * @param style
     * @return list holding the template model and the ASN response
     * @throws PerfException
     */
    public List<Object> getMonitoringTemplateWithCloneByTemplateID( int templateId , int style ) throws PerfException
    {
        DebugTracer.trace( 1 , getClass().getName() , "getMonitoringTemplateWithCloneByTemplateID" ,
                "Enter getMonitoringTemplateWithCloneByTemplateID" );

        // The list always holds exactly two elements, so capacity 2 avoids growth.
        int initialCapacity = 2;
        List<Object> oMonitortemlates = new ArrayList<Object>( initialCapacity );

        AsnCommonTemplateInfoResp asResp = null;
        // Style 7 is fetched with the modify-message overload and every other style with the view
        // message; a negative id throws in both paths.
        if( 7 == style )
        {
            asResp = getTemplateInfoAsAsn( templateId , style , true );
        }
        else
        {
            asResp = getTemplateInfoAsAsn( templateId , style );
        }

        CommonTemplateCreateModel template = new CommonTemplateCreateModel();

        if( asResp != null )
        {
            template.populateDataFromAsn( asResp.getTemplateInfo() );
        }

        // Callers read by position, with the model at index 0 and the raw response at index 1, so
        // this order must be kept. The response may be null while the model is still an empty
        // instance.
        oMonitortemlates.add( template );
        oMonitortemlates.add( asResp );

        DebugTracer.trace( 1 , getClass().getName() , "getMonitoringTemplateWithCloneByTemplateID" ,
                "Exit getMonitoringTemplateWithCloneByTemplateID" );

        return oMonitortemlates;
    }

    /**
     * Sends message to DM to get the template details by resource type id
     *
     * @param aQueryTemplate - Resource type and query condition of the request
     * @return
     */
    public List<CommonTemplateListDetail> getTemplateListByResTypeId( QueryTemplateDetails aQueryTemplate ) throws PerfException
    {
        DebugTracer.trace( 1 , getClass().getName() , "getTemplateListByResTypeId" , "Enter getTemplateListByResTypeId" );
        
        // A null query returns null without contacting the server, unlike the null server reply
        // case further down, which also returns null.
        if( aQueryTemplate == null )
        {
            return null;
        }
        
        AsnGetTemplateDetailsReq oGetIndicatorReq = new AsnGetTemplateDetailsReq();
        oGetIndicatorReq.setResourceTypeID( BigInteger.valueOf( aQueryTemplate.getResourceType() ) );
        oGetIndicatorReq.setQueryCondition( null );
        // The query condition string is sent as bytes through PMSUtil.stringConvertBytes alongside
        // the resource type id.
        oGetIndicatorReq.setQueryCondition( PMSUtil.stringConvertBytes( aQueryTemplate.getQueryCondition() ) );
        
        AsnTemplateDetailsResp oAsnDataMonitorTemplates = new AsnTemplateDetailsResp();
        List<CommonTemplateListDetail> oMonitortemlates = new ArrayList<CommonTemplateListDetail>();

        MSGHead msgHead = PerfCommunicateMgmt.getInstance()
        .getMSGHead( ( char ) 0x7E20 , ( char ) 0xBC2 , ( byte ) 5 );
        // The reply object is decoded in place by this call before any of its fields are read.
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm( msgHead , oGetIndicatorReq , oAsnDataMonitorTemplates );

        // The status bar update sits in its own try, so a failure while updating it is only traced
        // and processing goes on to the error code check.
        try
        {
            // No error response means no usable reply; the status bar shows -1 for operation 32288
            // and null is returned from inside the try.
            if( null == oAsnDataMonitorTemplates.getErrorResponse() )
            {
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32288 , BigInteger.valueOf( -1 ) );
                return null;
            }
            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32288 ,
                    oAsnDataMonitorTemplates.getErrorResponse().getErrorCode() );
        }

        catch( Exception e )
        {
            DebugTracer.trace( 1 , getClass().getName() , "getTemplateListByResTypeId" ,
                    "Exception while getting PerfStatusBarManager" );
        }

        // A zero code means success, so every template detail in the reply is converted in server
        // order.
        if( 0 == oAsnDataMonitorTemplates.getErrorResponse().getErrorCode().intValue() )
        {
            AsnTemplateDetailList oTempLateList = oAsnDataMonitorTemplates.getAsnTmplDetailList();
            AsnTemplateDetails oDataMtrTemplate = null;
            for( int i = 0; i < oTempLateList.size(); i++ )
            {
                oDataMtrTemplate = oTempLateList.get( i );
                // Entries whose auto task value is 5 are left out of the result. For example,
                // three templates with auto task values 0, 5 and 1 produce a list of two entries.
                if( oDataMtrTemplate.getAutoTask().intValue() != 5 )
                {
                    oMonitortemlates.add( getTemplateFromAsn( oDataMtrTemplate ) );
                }
            }
            DebugTracer.trace( 1 , getClass().getName() , "getTemplateListByResTypeId" , "Exit getTemplateListByResTypeId" );
            return oMonitortemlates;
        }
        else
        {
            // A nonzero code is turned into a PerfException carrying that code with a localized
            // description, so the caller never gets a partial list.
            String errorDesc = ErrorCodeReader.getInstance().getErrorDesc(
                    oAsnDataMonitorTemplates.getErrorResponse().getErrorCode() );
            throw new PerfException( oAsnDataMonitorTemplates.getErrorResponse().getErrorCode().intValue() ,
                    PerfResourceMgr.getInstance().getResString( errorDesc ) );
        }
    }

    /**
     * Asks the server whether the template can be modified.
     *
     * @param aTemplateID id of the template
     * @return true if the server reports no error
     * @throws PerfException if the template is in use or the server returns an error
     */
    public boolean checkIfModifyPossible( int aTemplateID ) throws PerfException
    {
        // Server code that gets its own message, resolved from the PMS_DB_TMPLATE_ISUSING resource
        // key instead of the generic error table.
        int ASSOCIATED_TEMPLATE = 956302086;
        DebugTracer.trace( 1 , getClass().getName() , "checkIfModifyPossible" , "Enter checkIfModifyPossible()" );

        AsnViewTemplateRequest l_AsnViewTemplateRequest = new AsnViewTemplateRequest();
        l_AsnViewTemplateRequest.setTemplateID( BigInteger.valueOf( aTemplateID ) );

        // The template style sent comes from the resource type currently selected in the tree
        // panel, not from the caller, so the result depends on that selection matching the
        // template's resource type.
        int l_resTypeID = PerfResourceTypeTreePanel.getInstance().getSelectedNodeResourceTypeId();
        ResourceTypeInfo l_ResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo( l_resTypeID );
        AsnResStyleType l_AsnResStyleType = new AsnResStyleType();
        l_AsnResStyleType.setValue( l_ResourceTypeInfo.getResStyleType() );
        l_AsnViewTemplateRequest.setTemplateStyle( l_AsnResStyleType );

        // This request expects a bare error response with no other payload, so only its code
        // decides the outcome.
        AsnErrorResponse l_AsnErrorResponse = new AsnErrorResponse();
        MSGHead l_msgHead = PerfCommunicateMgmt.getInstance().getMSGHead( ( char ) 0x7E88 , ( char ) 0xBC2 , ( byte ) 5 );
        PerfCommunicateMgmt.getInstance().sendSynMsgToDm( l_msgHead , l_AsnViewTemplateRequest , l_AsnErrorResponse );

        if( l_AsnErrorResponse.getErrorCode().intValue() != 0 )
        {
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc( l_AsnErrorResponse.getErrorCode() );
            // The associated-template case is thrown without a numeric code, whereas every other
            // nonzero code is kept on the exception together with its localized description.
            if( l_AsnErrorResponse.getErrorCode().intValue() == ASSOCIATED_TEMPLATE )
            {
                throw new PerfException( PerfResourceMgr.getInstance().getResString( "PMS_DB_TMPLATE_ISUSING" ) );
            }
            throw new PerfException( l_AsnErrorResponse.getErrorCode().intValue() ,
                    PerfResourceMgr.getInstance().getResString( l_errorMsg ) );
        }

        DebugTracer.trace( 1 , getClass().getName() , "checkIfModifyPossible" , "Exit checkIfModifyPossible()" );
        // The method never returns false: it either returns true or throws.
        return true;
    }

    /**
     * Gets the templates for the resource type from the ASN
     *
     * @param aDataMtrTmpl template details from the ASN
     * @return CommonTemplateListDetail
     */
    public CommonTemplateListDetail getTemplateFromAsn( AsnTemplateDetails aDataMtrTmpl )
    {
       // Converts one ASN template detail into a list row. Id, name, system-defined flag,
       // used-in-all flag and auto task are read unconditionally, while style, resource type id,
       // default support and template type are copied only when present and otherwise keep the
       // model's defaults.
       DebugTracer.trace( 1 , getClass().getName() , "getTemplateFromAsn" , "Enter getTemplateFromAsn" );
        
        CommonTemplateListDetail oDatamtrtemplateDetals = new CommonTemplateListDetail();
        oDatamtrtemplateDetals.setTemplateID( aDataMtrTmpl.getTemplateID().intValue() );

        // The name arrives as bytes and is converted with PMSUtil.bytesConvertString.
        oDatamtrtemplateDetals.setTemplateName( PMSUtil.bytesConvertString( aDataMtrTmpl.getTemplateName() ) );
        oDatamtrtemplateDetals.setSystemDefined( aDataMtrTmpl.getIsSystemDefined().intValue() );
        oDatamtrtemplateDetals.setUsedInAllRes( aDataMtrTmpl.isUsedInAllRes() );
        
        if( null != aDataMtrTmpl.getTemplateStyle() )
        {
            oDatamtrtemplateDetals.setTemplateStyle( aDataMtrTmpl.getTemplateStyle().getValue() );
        }
        if( null != aDataMtrTmpl.getResTypeID() )
        {

            oDatamtrtemplateDetals.setResTypeId( aDataMtrTmpl.getResTypeID().intValue() );
        }
        // The auto task value is kept on the row even though the list query above already uses it
        // to filter rows out.
        oDatamtrtemplateDetals.setAuto( aDataMtrTmpl.getAutoTask().intValue() );
        if( null != aDataMtrTmpl.getDefTemplateSupported() )
        {
            oDatamtrtemplateDetals.setIsDefault( aDataMtrTmpl.getDefTemplateSupported().intValue() );
        }
        // the granularity holds both an integer value and its formatted string representation
        oDatamtrtemplateDetals.setGranularity( getGranularityFromAsnPmsPeriod( aDataMtrTmpl.getGranularity() ) );
        // Template type is optional in the reply; when absent the row keeps whatever type the new
        // model starts with.
        if( null != aDataMtrTmpl.getTemplateType() )
        {
            oDatamtrtemplateDetals.setTemplateType( aDataMtrTmpl.getTemplateType().getValue() );
        }

        DebugTracer.trace( 1 , getClass().getName() , "getTemplateFromAsn" , "Exit getTemplateFromAsn" );
        
        return oDatamtrtemplateDetals;
    }

    /**
     * Returns the {@code GranularityModel} intialized with value from asn PmsPeriod object
     *
     * @param asnPeriod asnPMSPeriod object
     */
    private GranularityModel getGranularityFromAsnPmsPeriod( AsnPmsPeriod asnPeriod )
    {
        // A missing period and a zero period value both give type 0 and value 0. Otherwise the
        // value comes from the period value and the type from the period id, so a period with
        // value 15 and id 2 gives value 15 and type 2.
        GranularityModel granModel = new GranularityModel();
        if( asnPeriod != null )
        {
            if( 0 == asnPeriod.getPeriodValue().intValue() )
            {
                granModel.setType( 0 );
                granModel.setValue( 0 );
            }
            else
            {
                if( 0 != asnPeriod.getPeriodValue().intValue() )
                {
                    granModel.setValue( asnPeriod.getPeriodValue().intValue() );
                    granModel.setType( asnPeriod.getPeriodId().intValue() );
                }
            }
        }
        else
        {
            granModel.setType( 0 );
            granModel.setValue( 0 );
        }
        // The display string is always formatted from the final value, so the zero case is
        // formatted as 0 rather than left unset.
        granModel.setStrGran( CustomerPeriodUtil.formatGranularity( granModel.getValue() ) );
        return granModel;
    }

    /**
     * Method to modify the Monitoring Template.
     *
     * @param templateDetails - Template to be modified
     * @return TemplateOperationResult
     */
    public TemplateOperationResult modifyTemplate( CommonTemplateCreateModel templateDetails ) throws PerfException
    {
        DebugTracer.trace( 1 , getClass().getName() , "modifyTemplate" , "Enter modifyTemplate" );

        // The server status is verified before anything is built or sent for the modification.
        PerfHandShakeManager.getInstance().verifyServerStatus();
        
        AsnTemplateOperResp asnTemplateOperResp;
        // The ASN request is built from the model by getASNforRequest; the adjustments below are
        // made to that ASN object, not to the model.
        AsnCommonTemplateInfo asnTemplateDetails = templateDetails.getASNforRequest();
        // The template type is forced to 0 only when the static TCA flag is false and PMSUtil says
        // this resource type needs its template type identified; otherwise the type from the model
        // is kept.
        if( !CommonTemplateCreateModel.getTCAPresent() && PMSUtil.isNeedIdentifyTemplateType( templateDetails.getResTypeId() ) )
        {
            asnTemplateDetails.setTemplateType( BigInteger.valueOf( 0 ) );
        }
        // The flag is cleared after every read, so it applies to one create or modify only, and a
        // later call sees false unless the flag is set again in between.
        CommonTemplateCreateModel.setTCAPresent( false );
        // Modify sends the existing template id explicitly, while create leaves the id to the
        // server and reads it back from the reply.
        asnTemplateDetails.setTemplateID( BigInteger.valueOf( templateDetails.getTemplateID() ) );
        asnTemplateOperResp = new AsnTemplateOperResp();
        try
        {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                    PerfCommunicateMgmt.getInstance()
                    .getMSGHead( ( char ) 0x7E24 , ( char ) 0xBC2 , ( byte ) 5 ) ,
                    asnTemplateDetails , asnTemplateOperResp );

            try
            {
                // No error response means no usable reply; the status bar shows -1 for operation
                // 32292 and null is returned without building a result.
                if( null == asnTemplateOperResp.getErrorResponse() )
                {
                    PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32292 , BigInteger.valueOf( -1 ) );
                    return null;
                }
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32292 ,
                        asnTemplateOperResp.getErrorResponse().getErrorCode() );
            }

            catch( Exception e )
            {
                DebugTracer.trace( 1 , getClass().getName() , "modifyTemplate" ,
                        "Exception while getting PerfStatusBarManager" );
            }
            if( asnTemplateOperResp.getErrorResponse().getErrorCode().intValue() != 0 )
            {
                String lErrorMsg = null;
                // Code 956304107 takes its message from the TEMPLATE_INDIGRP_DOESNOT_SUPPORT
                // resource key instead of the error table, but the exception still carries the
                // numeric code.
                if( asnTemplateOperResp.getErrorResponse().getErrorCode().intValue() == 956304107 )
                {

                    lErrorMsg = PerfResourceMgr.getInstance().getResString( "TEMPLATE_INDIGRP_DOESNOT_SUPPORT" );
                }
                else
                {

                    lErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                            asnTemplateOperResp.getErrorResponse().getErrorCode() );
                }
                throw new PerfException( asnTemplateOperResp.getErrorResponse().getErrorCode() .intValue(),
                        PerfResourceMgr.getInstance().getResString( lErrorMsg ) );
            }
        }
        catch ( PerfException e )
        {
            throw e;
        }
        catch( Exception e )
        {
            DebugTracer.trace( e );
            throw new PerfException( PerfResourceMgr.getInstance().getResString( e.getMessage() ) );
        }
        // The result is converted only after the code has been checked as zero, so the error part
        // it carries reports success.
        TemplateOperationResult templateOperationResult = getTemplateOperationResultFromASN( asnTemplateOperResp );
        DebugTracer.trace( 1 , getClass().getName() , "modifyTemplate" , "Exiting modifyTemplate" );
        return templateOperationResult;
    }

    /**
     * Returns the {@code TemplateOperationResult} intialized with value from asn object
     *
     * @param l_AsnTemplateOperResp an object of type AsnTemplateOperResp
     * @return an object of type TemplateOperationResult
     */
    private TemplateOperationResult getTemplateOperationResultFromASN( AsnTemplateOperResp l_AsnTemplateOperResp )
    {
        DebugTracer.trace( 1 , getClass().getName() , "getTemplateOperationResultFromASN" ,
                "Enter getTemplateOperationResultFromASN" );

        TemplateOperationResult templateOperationResult = new TemplateOperationResult();
        // The result carries the template id, the error code and the reason bytes converted to
        // text from the reply.
        templateOperationResult.setTemplateID( l_AsnTemplateOperResp.getTemplateID().intValue() );
        templateOperationResult.getTemplateResult().setErrorCode(
                l_AsnTemplateOperResp.getErrorResponse().getErrorCode().intValue() );
        templateOperationResult.getTemplateResult().setErrorMsg(
                PMSUtil.bytesConvertString( l_AsnTemplateOperResp.getErrorResponse().getReason() ) );

        DebugTracer.trace( 1 , getClass().getName() , "getTemplateOperationResultFromASN" ,
                "Exiting getTemplateOperationResultFromASN" );

        return templateOperationResult;
    }
    /**
     * Sends the message to DM to create the monitoring template.
     *
     * @param oTemplateDetails - Template to be created.
     * @return TemplateOperationResult
     */
    public TemplateOperationResult createTemplate( CommonTemplateCreateModel oTemplateDetails ) throws PerfException
    {
        DebugTracer.trace( 1 , getClass().getName() , "createTemplate" , "Enter createTemplate" );
        
        PerfHandShakeManager.getInstance().verifyServerStatus();
        
        AsnCreateTemplateOperResp oAsnTemplateOperationResp;
        // Same preparation as in modify, including the one-time use and reset of the static TCA
        // flag, but no template id is set on the request.
        AsnCommonTemplateInfo oAsnTemplateDetails = oTemplateDetails.getASNforRequest();
        if( !CommonTemplateCreateModel.getTCAPresent() && PMSUtil.isNeedIdentifyTemplateType( oTemplateDetails.getResTypeId() ) )
        {
            oAsnTemplateDetails.setTemplateType( BigInteger.valueOf( 0 ) );
        }
        CommonTemplateCreateModel.setTCAPresent( false );

        oAsnTemplateOperationResp = new AsnCreateTemplateOperResp();
        try
        {
            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                    PerfCommunicateMgmt.getInstance().getMSGHead( ( char ) 0x7E22 , ( char ) 0xBC2 , ( byte ) 5 ) ,
                    oAsnTemplateDetails , oAsnTemplateOperationResp );

            try
            {
                // No error response means no usable reply; the status bar shows -1 for operation
                // 32290 and null is returned.
                if( null == oAsnTemplateOperationResp.getErrorResponse() )
                {
                    PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32290 , BigInteger.valueOf( -1 ) );
                    return null;
                }
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32290 ,
                        oAsnTemplateOperationResp.getErrorResponse().getErrorCode() );
            }
            catch( Exception e )
            {
                DebugTracer.trace( 1 , getClass().getName() , "createTemplate" , "Exception while getting PerfStatusBarManager" );
            }
            if( 0 != oAsnTemplateOperationResp.getErrorResponse().getErrorCode().intValue() )
            {
                String strErrorMsg;
                // For code 956304107 create throws without the numeric code, unlike modify, which
                // keeps the code on the exception.
                if( 956304107 == oAsnTemplateOperationResp.getErrorResponse().getErrorCode().intValue() )
                {
                    strErrorMsg = PerfResourceMgr.getInstance().getResString( "TEMPLATE_INDIGRP_DOESNOT_SUPPORT" );
                    throw new PerfException( PerfResourceMgr.getInstance().getResString( strErrorMsg ) );
                }
                else
                {
                    strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                            oAsnTemplateOperationResp.getErrorResponse().getErrorCode() );
                }

                throw new PerfException( oAsnTemplateOperationResp.getErrorResponse().getErrorCode() .intValue(),
                        PerfResourceMgr.getInstance().getResString( strErrorMsg ) );
            }
        }
        catch ( PerfException e )
        {
            throw e;
        }
        catch( Exception e )
        {
            DebugTracer.trace( e );
            throw new PerfException( PerfResourceMgr.getInstance().getResString( e.getMessage() ) );
        }
        // Like modify, the result is built only after a zero code, and it is read from a
        // create-specific response type.
        TemplateOperationResult oTemplateOprResult = getCreateTemplateOperationResultFromASN( oAsnTemplateOperationResp );
        DebugTracer.trace( 1 , getClass().getName() , "createTemplate" , "Exiting createTemplate" );

        return oTemplateOprResult;
    }

    /**
     * Returns the {@code TemplateOperationResult} intialized with value from asn object
     *
     * @param l_AsnTemplateOperResp an object of type AsnCreateTemplateOperResp
     * @return an object of type TemplateOperationResult
     */
    private TemplateOperationResult getCreateTemplateOperationResultFromASN(
            AsnCreateTemplateOperResp l_AsnTemplateOperResp )
    {
        DebugTracer.trace( 1 , getClass().getName() , "getTemplateOperationResultFromASN" ,
                "Enter getTemplateOperationResultFromASN" );

        TemplateOperationResult templateCreateOperationResult = new TemplateOperationResult();

        templateCreateOperationResult.setTemplateID( l_AsnTemplateOperResp.getTemplateID().intValue() );

        templateCreateOperationResult.getTemplateResult().setErrorCode(
                l_AsnTemplateOperResp.getErrorResponse().getErrorCode().intValue() );
        templateCreateOperationResult.getTemplateResult().setErrorMsg(
                PMSUtil.bytesConvertString( l_AsnTemplateOperResp.getErrorResponse().getReason() ) );
        // The create result also carries the template style from the reply, which the modify
        // result does not set.
        templateCreateOperationResult.setTemplateStyle( l_AsnTemplateOperResp.getTemplateStyle().getValue() );

        DebugTracer.trace( 1 , getClass().getName() , "getTemplateOperationResultFromASN" ,
                "Exiting getTemplateOperationResultFromASN" );

        return templateCreateOperationResult;
    }

    /**
     * This method sends the message to the DM for deleting the Monitoring template.
     *
     * @param arrIDs
     * @return {@link DeleteInstanceEvent}
     */
    public DeleteInstanceEvent[] deleteTemplate( int[] arrIDs ) throws PerfException
    {
        DebugTracer.trace( 1 , getClass().getName() , "deleteTemplate" , "Enter deleteTemplate" );

        AsnDeleteTemplateRequest l_AsnDeleteDataMonitorTemplateRequest = new AsnDeleteTemplateRequest();
        ASNDeleteTemplateResponse oAsnDelResp = new ASNDeleteTemplateResponse();

        // iSize first holds the request count and is later reused for the reply count, which may
        // differ.
        int iSize = arrIDs.length;

        AsnResStyleType asnResStyleType = new AsnResStyleType();

        // The style comes from the node type id of the tree's selected node, so all ids sent in
        // one call share that single style.
        int iNodeTypeID = PerfResourceTypeTreePanel.getInstance().getTheSelectedNode().getNodeTypeId();
        ResourceTypeInfo oResourceTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo( iNodeTypeID );
        asnResStyleType.setValue( oResourceTypeInfo.getResStyleType() );

        l_AsnDeleteDataMonitorTemplateRequest.setTemplateStyle( asnResStyleType );

        // Ids are added in the order given; an empty array still sends a request with an empty id
        // list.
        for( int index = 0; index < iSize; index++ )
        {
            l_AsnDeleteDataMonitorTemplateRequest.getTemplateIDList().add( BigInteger.valueOf( arrIDs[index] ) );
        }

        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead( ( char ) 0x7E26 , ( char ) 0xBC2 ,
                        ( byte ) 5 ) , l_AsnDeleteDataMonitorTemplateRequest , oAsnDelResp );

        try
        {
            // No error response yields an empty array rather than null, after the status bar shows
            // -1 for operation 32294.
            if( null == oAsnDelResp.getErrorResponse() )
            {
                PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32294 , BigInteger.valueOf( -1 ) );
                return new DeleteInstanceEvent[0];
            }

            PerfStatusBarManager.getInstance().setStatusBarWithOperationResult( 32294 ,
                    oAsnDelResp.getErrorResponse().getErrorCode() );
        }
        catch( Exception e )
        {
            DebugTracer.trace( 1 , getClass().getName() , "deleteTemplate" , "Exception while getting PerfStatusBarManager" );
        }

        // A nonzero overall code does not throw here: an error dialog is shown and the
        // per-template results are still built from the reply.
        if( 0 != oAsnDelResp.getErrorResponse().getErrorCode().intValue() )
        {
            String errorDesc = ErrorCodeReader.getInstance().getErrorDesc( oAsnDelResp.getErrorResponse().getErrorCode() );
            CommonUtility.showErrorMsgDlg( errorDesc , oAsnDelResp.getErrorResponse().getErrorCode().intValue() );
        }

        ASNDeleteTemplateOperationRespList oAsnResponseList = oAsnDelResp.getTemplateOperRespList();
        // The result length follows the reply's list, not the number of ids requested.
        iSize = oAsnResponseList.size();

        DeleteInstanceEvent[] deleteInstanceEvents = new DeleteInstanceEvent[iSize];
        AsnTemplateOperResp oAsnTemplateOperResp = null;

        for( int index = 0; index < iSize; index++ )
        {
            deleteInstanceEvents[index] = new DeleteInstanceEvent();

            oAsnTemplateOperResp = oAsnResponseList.get( index );

            // Each event stores the template id in its monitor instance identifier field together
            // with that template's own error code, so callers can see which deletions failed.
            deleteInstanceEvents[index].setMonitorInstanceIdntifier( oAsnTemplateOperResp.getTemplateID().intValue() );
            deleteInstanceEvents[index].setErrorCode( oAsnTemplateOperResp.getErrorResponse().getErrorCode().intValue() );
        }
        DebugTracer.trace( 1 , getClass().getName() , "deleteTemplate" , "Exiting deleteTemplate" );
        return deleteInstanceEvents;
    }

    /**
     * This method sends the message to the server to check that a default template is existing for the corresponding
     * resource type id or not.
     *
     * @param resTypeID of the resource type
     * @return List<DefaultTempResModel>
     * @throws PerfException
     */
    public List<DefaultTempResModel> isDefTemplateExists( int resTypeID ) throws PerfException
    {
        // Wraps the single id in a one-element list and reuses the batch query, so both methods
        // handle the reply in the same way.
        List<Integer> resTypeIDArr = new ArrayList<Integer>();
        resTypeIDArr.add( resTypeID );
        List<DefaultTempResModel> list = isDefaultTemplateExists( resTypeIDArr );
        return list;
    }

    /**
     * This method sends the message to the server to check that a default template is existing for the corresponding
     * resource type ids or not.
     *
     * @param resTypeIDArr ids of the resource types
     * @return List<DefaultTempResModel>
     * @throws PerfException
     */
    public List<DefaultTempResModel> isDefaultTemplateExists( List<Integer> resTypeIDArr ) throws PerfException
    {
        AsnPmsQueryIsDefTmplExistReq req = new AsnPmsQueryIsDefTmplExistReq();
        AsnPmsQueryIsDefTmplExistResp resp = new AsnPmsQueryIsDefTmplExistResp();
        AsnPMSIntList l_asnList = new AsnPMSIntList();
        // A null list sends a request with an empty resource type id list instead of failing.
        if( null != resTypeIDArr )
        {
            for( int i = 0; i < resTypeIDArr.size(); i++ )
            {
                l_asnList.add( BigInteger.valueOf( resTypeIDArr.get( i ) ) );
            }

        }
        req.setResTypeIDList( l_asnList );

        PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                PerfCommunicateMgmt.getInstance().getMSGHead( 54034 , ( char ) 0xBC2 ,
                        ( byte ) 5 ) , req , resp );

        // A nonzero code is thrown with a localized description but without the numeric code.
        if( 0 != resp.getErrorResponse().getErrorCode().intValue() )
        {
            String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc( resp.getErrorResponse().getErrorCode() );
            DebugTracer.trace( 1 , getClass().getName() , "isDefTemplateExists" , "Throwing error" + l_errorMsg );
            throw new PerfException( PerfResourceMgr.getInstance().getResString( l_errorMsg ) );
        }
        AsnResTypeLevelDefTmplInfoList tempDefLst = resp.getResTypeLevelDefTmplInfolist();

        // One model is built per reply entry in reply order. The exists flag and template id are
        // optional and left at the model defaults when absent, while the resource type id is
        // always read.
        List<DefaultTempResModel> list = new ArrayList<DefaultTempResModel>( tempDefLst.size() );
        for( Iterator<AsnResTypeLevelDefTmplInfo> iter = tempDefLst.iterator(); iter.hasNext(); )
        {
            AsnResTypeLevelDefTmplInfo obj = iter.next();
            DefaultTempResModel templResp = new DefaultTempResModel();
            templResp.setResTypeId( obj.getResTypeID().intValue() );
            if( obj.getIsExist() != null )
            {

                templResp.setIsExists( obj.getIsExist().intValue() );
            }
            if( obj.getTmplID() != null )
            {
                templResp.setTemplateId( obj.getTmplID().intValue() );
            }

            list.add( templResp );
        }
        return list;
    }

    /**
     * set the default status of the template in the server according to restype
     *
     * @param resTypeID
     * @param requestType
     * @param templateId id of the template
     * @throws PerfException
     */
    public void setTemplateDefaultStatus( int resTypeID , int requestType , int templateId ) throws PerfException
    {

        DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Entry setTemplateDefaultStatus" );

        // Builds a batch request with a single resource type and template pair; the send and check
        // below repeat what checkBatchResponse does for larger batches.
        AsnSetDefTemplBatchReq request = new AsnSetDefTemplBatchReq();

        request.setRequestType( BigInteger.valueOf( requestType ) );

        AsnResTypeLevelDefTmplInfo asnResTypeLevelInfo = new AsnResTypeLevelDefTmplInfo();
        asnResTypeLevelInfo.setResTypeID( BigInteger.valueOf( resTypeID ) );
        asnResTypeLevelInfo.setTmplID( BigInteger.valueOf( templateId ) );

        request.getResTypeLevelDefTmplInfolist().add( asnResTypeLevelInfo );

        AsnSetDefTemplBatchResp oAsnSetDefTemplBatchResp = new AsnSetDefTemplBatchResp();
        try
        {

            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                    PerfCommunicateMgmt.getInstance().getMSGHead( ( char ) 0xD311 , ( char ) 0x0BC2 ,
                            ( byte ) 5 ) , request , oAsnSetDefTemplBatchResp );
            // On a nonzero code the request and response are traced, and the exception uses the
            // raw description from the error table without a resource lookup.
            int errorCode = oAsnSetDefTemplBatchResp.getErrorResponse().getErrorCode().intValue();
            if( errorCode != 0 )
            {
                String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                        oAsnSetDefTemplBatchResp.getErrorResponse().getErrorCode() );
                DebugTracer.trace(
                        1 ,
                        getClass().getName() ,
                        "setTemplateDefaultStatus" ,
                        "Server Returning ErrorCode while setting the subnet Template details by resource Type ID: ErrorCode"
                                + errorCode + "Error Message : " + l_errorMsg );

                DebugTracer.trace( 1 , getClass().getName() , "setSubnetTemplateDetails" , "Request is :" + request.toString() );

                DebugTracer.trace( 1 , getClass().getName() , "setSubnetTemplateDetails" , "Response :"
                        + oAsnSetDefTemplBatchResp.toString() );

                throw new PerfException( errorCode , l_errorMsg );
            }

        }
        catch( PerfException e )
        {
            DebugTracer
            .trace(
                    1 ,
                    "PerfCommonController" ,
                    "setTemplateDefaultStatus" ,
                    "PerfException in sending messages to server to set subnet template details by resorcetype ID" );
            DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Request is :" + request.toString() );
            DebugTracer.trace( e );
            throw e;
        }
        catch( Exception e )
        {
            DebugTracer.trace( 1 , "PerfCommonController" , "setTemplateDefaultStatus" , "Exception in sending message to server to set subnet template details by resourcetype ID" );
            DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Request is :" + request.toString() );
            DebugTracer.trace( e );
            throw new PerfException( e.getMessage() );
        }
        DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Exist setTemplateDefaultStatus" );

    }

    /**
     * This method is used to set the default templates in one batch. The map will contain the
     * map with key as restype and value as the template id.
     *
     * @param mapResTypeTemplate the map containing the the restype id and the corresponding template id
     * @param requestType
     * @throws PerfException
     */
    public void setTemplateDefaultStatus( HashMap<Integer, Integer> mapResTypeTemplate , int requestType ) throws PerfException
    {
        DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Entry setTemplateDefaultStatus" );
        // A null map returns without sending anything, while an empty map still sends a request
        // with an empty list.
        if( mapResTypeTemplate == null )
        {
            DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Exit setTemplateDefaultStatus" );
            return;
        }
        AsnSetDefTemplBatchReq request = new AsnSetDefTemplBatchReq();

        request.setRequestType( BigInteger.valueOf( requestType ) );
        // Each map key becomes one entry, so every resource type appears once, in HashMap
        // iteration order, which is not the order of insertion.
        Set<Map.Entry<Integer, Integer>> entrySet = mapResTypeTemplate.entrySet();
        for( Map.Entry<Integer, Integer> entry : entrySet )
        {
            AsnResTypeLevelDefTmplInfo asnResTypeLevelInfo = new AsnResTypeLevelDefTmplInfo();
            asnResTypeLevelInfo.setResTypeID( BigInteger.valueOf( entry.getKey() ) );
            asnResTypeLevelInfo.setTmplID( BigInteger.valueOf( entry.getValue() ) );
            request.getResTypeLevelDefTmplInfolist().add( asnResTypeLevelInfo );
        }
        // Sends the request and throws on any nonzero code; returning normally means the server
        // accepted the whole batch.
        checkBatchResponse( request );
        DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Exist setTemplateDefaultStatus" );
    }

    /**
     * This method sends the batch request to the server and checks the response.
     *
     * @param request
     * @throws PerfException
     */
    private void checkBatchResponse( AsnSetDefTemplBatchReq request ) throws PerfException
    {
        // Shared send-and-check step for the map-based batch, with the same tracing and exception
        // rules as the single-pair version above.
        AsnSetDefTemplBatchResp asnSetDefTemplBatchResp = new AsnSetDefTemplBatchResp();
        try
        {

            PerfCommunicateMgmt.getInstance().sendSynMsgToDm(
                    PerfCommunicateMgmt.getInstance().getMSGHead( ( char ) 0xD311 , ( char ) 0x0BC2 ,
                            ( byte ) 5 ) , request , asnSetDefTemplBatchResp );
            int errorCode = asnSetDefTemplBatchResp.getErrorResponse().getErrorCode().intValue();
            if( errorCode != 0 )
            {
                String l_errorMsg = ErrorCodeReader.getInstance().getErrorDesc(
                        asnSetDefTemplBatchResp.getErrorResponse().getErrorCode() );
                DebugTracer.trace(
                        1 ,
                        getClass().getName() ,
                        "setTemplateDefaultStatus" ,
                        "Server Returning ErrorCode while setting the subnet Template details by resource Type ID: ErrorCode"
                                + errorCode + "Error Message : " + l_errorMsg );

                DebugTracer.trace( 1 , getClass().getName() , "setSubnetTemplateDetails" , "Request is :" + request.toString() );

                DebugTracer.trace( 1 , getClass().getName() , "setSubnetTemplateDetails" , "Response :"
                        + asnSetDefTemplBatchResp.toString() );

                // The exception uses the error table description directly, without the resource
                // lookup most other methods apply.
                throw new PerfException( errorCode , l_errorMsg );
            }

        }
        catch( PerfException e )
        {
            DebugTracer.trace( 1 , "PerfCommonController" , "setTemplateDefaultStatus" , "PerfException in sending message to server to set subnet template details by restype ID" );
            DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Request is :" + request.toString() );
            DebugTracer.trace( e );
            throw e;
        }
        catch( Exception e )
        {
            DebugTracer.trace( 1 , "PerfCommonController" , "setTemplateDefaultStatus" , "Exception in sending message to server to set subnet template details by restype ID" );
            DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Request is :" + request.toString() );
            DebugTracer.trace( e );
            throw new PerfException( e.getMessage() );
        }
        DebugTracer.trace( 1 , getClass().getName() , "setTemplateDefaultStatus" , "Exist setTemplateDefaultStatus" );
    }

    /**
     * This method returns the HAAP threshold indicator information for the corresponding resource type id
     *
     * @param aResTypeID The resource type id
     * @return List<PerfHAAPThresholdIndi>
     *
     */
    public List<PerfHAAPThresholdIndi> getHAAPThresholdIndiByResTypeID( int aResTypeID ) throws PerfException
    {
        // The server state is checked first; when the server is down nothing is sent and the
        // ServerDown resource text is thrown instead.
        boolean isServerup = PerfHandShakeManager.getInstance().isServerUp();
        if( isServerup )
        {
            AsnResourceType asnResTypeReq = new AsnResourceType();
            asnResTypeReq.setResTypeID( BigInteger.valueOf( aResTypeID ) );
            AsnHAAPThresholdIndiResp asnResponse = new AsnHAAPThresholdIndiResp();
            PerfCommunicateMgmt commMgmt = PerfCommunicateMgmt.getInstance();
            MSGHead msgHead = commMgmt.getMSGHead( ( char ) 0xD358 , ( char ) 0xBC2 ,
                    ( byte ) 5 );
            commMgmt.sendSynMsgToDm( msgHead , asnResTypeReq , asnResponse );

            // The error code is read from the response's public errorResponse field rather than
            // through a getter.
            int iErrorCode = asnResponse.errorResponse.getErrorCode().intValue();

            if( 0 != iErrorCode )
            {
                DebugTracer.trace( 1 , getClass().getName() , "getResourceTypes" , "Error in getting the Resource types from the server,resType id = " + aResTypeID );
                String strErrorMsg = ErrorCodeReader.getInstance().getErrorDesc( asnResponse.errorResponse.getErrorCode() );
                // Any nonzero code is thrown with its error table description, not passed through
                // the resource lookup.
                throw new PerfException( iErrorCode , strErrorMsg );
            }
            // The indicator list is read from the public thresholdList field and converted in
            // order.
            List<PerfHAAPThresholdIndi> haapThresholdList = getThresholdIndiFromAsn( asnResponse.thresholdList );
            return haapThresholdList;
        }
        else
        {
            DebugTracer.trace( 1 , getClass().getName() , "getResourceTypeInfo" , "Server is Down , not able to get ResType Info :: Exiting  getResourceTypeInfo......."
                    + "" );
            throw new PerfException( PerfResourceMgr.getInstance().getResString( "ServerDown" ) );
        }
    }

    /**
     * Get the List of {@link PerfHAAPThresholdIndi} instances from the corresponding {@link AsnHAAPThresholdIndiList}
     * instances
     *
     * @param thresholdList The {@link AsnHAAPThresholdIndiList} instances to be parsed
     * @return List<PerfHAAPThresholdIndi>
     */
    private List<PerfHAAPThresholdIndi> getThresholdIndiFromAsn( AsnHAAPThresholdIndiList thresholdList )
    {
        // A null input list gives a null result rather than an empty list, so callers must handle
        // both.
        List<PerfHAAPThresholdIndi> haapThresholdList = null;
        AsnHAAPThresholdIndi asnThresholdIndi = null;
        PerfHAAPThresholdIndi thresholdIndi = null;
        if( null != thresholdList )
        {
            int iSize = thresholdList.size();
            haapThresholdList = new ArrayList<PerfHAAPThresholdIndi>( iSize );
            for( int i = 0; i < iSize; i++ )
            {
                asnThresholdIndi = thresholdList.get( i );
                thresholdIndi = new PerfHAAPThresholdIndi();
                // Each indicator is filled by populateIndiFromAsn, which keeps the field mapping
                // in the model class.
                thresholdIndi.populateIndiFromAsn( asnThresholdIndi );
                haapThresholdList.add( thresholdIndi );
            }
        }
        return haapThresholdList;
    }

}

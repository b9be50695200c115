/*
 * Receives template create, modify and delete response packets, decodes their ASN.1 payloads and
 * applies the results to a TCA monitor result table. Created templates are inserted as rows,
 * modified ones are updated, and successfully deleted ones are removed by template ID.
 * processMessage dispatches on the packet's command code through handleNotification to one of the
 * three process methods. It then refreshes the singleton result panel for the node selected in the
 * resource type tree, even when the payload was empty or failed to decode. cleanUp releases both
 * references the listener holds.
 */
package com.huawei.pms.monitortemplate.controller;

import com.huawei.dfw.communicate.AbstractLiteReceiver;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.IPerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.controller.tcamonitortemplate.PerfTCAMonitorTemplateController;
import com.huawei.pms.monitortemplate.data.tcamonitortemplate.TCATemplateDetails;
import com.huawei.pms.monitortemplate.view.tcamonitortemplate.TCAMonitorResultPanel;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateOperationRespList;
import com.huawei.pmsutility.common.asngen.monitortmpl.ASNDeleteTemplateResponse;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateDetailsResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnTemplateOperResp;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.swimap.iview.communicate.MSGPacketExt;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

public class TCATemplateListener extends AbstractLiteReceiver
{

  /**
   * Panel that receives insert, update and delete row changes; the refresh in processMessage goes
   * to TCAMonitorResultPanel.getInstance(), which need not be this object.
   */
  private TCAMonitorResultPanel tcaMonitorResultPanel;
  /**
   * Shared communication manager singleton, used here only to decode ASN.1 payloads.
   */
  private PerfCommunicateMgmt m_oPerfCommMngr;

  public TCATemplateListener(TCAMonitorResultPanel tcaMonitorResultPanel)
  {
    this.tcaMonitorResultPanel = tcaMonitorResultPanel;
    m_oPerfCommMngr = PerfCommunicateMgmt.getInstance();
  }

  /**
   * Null or empty payloads skip decoding entirely, and any exception from decoding or row
   * processing is logged as corrupt data and swallowed so the table refresh below still runs.
   */
  protected void processMessage(MSGPacketExt p_oPacket) {
    DebugTracer.trace(1,this.getClass().getName(),"processMessage", "enter processMessage");
    try
    {
      byte[] oReceivedData = p_oPacket.getData();
      if( null != oReceivedData && 0 != oReceivedData.length ) {
        handleNotification(p_oPacket.mheader.cmdCode, oReceivedData);
      }
    }
    catch( Exception e )
    {
      DebugTracer.trace(1,this.getClass().getName(),"processMessage", "Recieved data is corrupt");
      DebugTracer.trace(e);
    }
    // The refresh runs after every packet, whatever the command code or outcome; a PerfException
    // from it is only logged.
    try{
      TCAMonitorResultPanel.getInstance().refreshTable(PerfResourceTypeTreePanel.getInstance().getTheSelectedNode());
    }
    catch(PerfException exp){
      DebugTracer.trace(exp);    
    }
    DebugTracer.trace(1,this.getClass().getName(),"processMessage", "exit processMessage");
  }

  /**
   * Timeouts for outstanding transactions are ignored, so nothing is rolled back or reported.
   */
  public void timeout( int p_iTransactionID, Character p_cCmdCode ) {

  }

  /**
   * Each recognised command code decodes into a fresh response object, and a decode PerfException
   * is only logged, so the object is still passed on in whatever state decoding left it; the null
   * and empty checks in the process methods are what stop unusable data. Unknown codes do nothing.
   */
  private void handleNotification( int p_iCmdCode, byte[] p_oData )
  {
    DebugTracer.trace(1,this.getClass().getName(),"handleNotification", "enter handleNotification");
    AsnTemplateDetailsResp oTempCreateResponse = null;
    AsnTemplateDetailsResp oTempModifyResponse = null;
    ASNDeleteTemplateResponse oTempDeleteResponse = null;

    switch( p_iCmdCode )
    {
      // template create response
      case 32291:
        oTempCreateResponse= new AsnTemplateDetailsResp();
        try {
          m_oPerfCommMngr.decodeAsn1Data( oTempCreateResponse , p_oData );
        } catch (PerfException e) {
          DebugTracer.trace(1,this.getClass().getName(),"handleNotification",
              "ASN Encoding failed for AsnTemplateDetailsResp");
          DebugTracer.trace(e);
        }
        processCreateResponse(oTempCreateResponse);
        break;

      // template modify response
      case 32293:
        oTempModifyResponse= new AsnTemplateDetailsResp();
        try {
          m_oPerfCommMngr.decodeAsn1Data( oTempModifyResponse , p_oData );
        } catch (PerfException e) {
          DebugTracer.trace(1,this.getClass().getName(),"handleNotification",
                                 "ASN Encoding failed for AsnTemplateDetailsResp");
          DebugTracer.trace(e);
        }
        processModifyResponse(oTempModifyResponse);
        break;

      // template delete response
      case 32295:
        oTempDeleteResponse= new ASNDeleteTemplateResponse();
        try {
          m_oPerfCommMngr.decodeAsn1Data( oTempDeleteResponse , p_oData );
        } catch (PerfException e) {
          DebugTracer.trace(1,this.getClass().getName(),"handleNotification",
                                 "ASN Encoding failed for ASNDeleteTemplateResponse");
          DebugTracer.trace(e);
        }
        processDeleteResponse(oTempDeleteResponse);
        break;

      default:
        break;
    }
    DebugTracer.trace(1,this.getClass().getName(),"handleNotification", "exit handleNotification");
  }

  /**
   * Makes no change when the response is null, when its operation list is missing or empty, or
   * when the overall error code is non-zero. Otherwise only entries whose own error code is 0
   * yield a TCATemplateDetails carrying just the template ID. For example, three entries with
   * codes 0, 5, 0 delete two rows.
   */
  private void processDeleteResponse(ASNDeleteTemplateResponse tempDeleteResponse) {
    DebugTracer.trace(1,this.getClass().getName(),"processDeleteResponse", "enter processDeleteResponse");
    if( null == tempDeleteResponse || null == tempDeleteResponse.getTemplateOperRespList() 
                                   || 0 == tempDeleteResponse.getTemplateOperRespList().size() )
    {    	
      DebugTracer.trace(1,this.getClass().getName(),"processDeleteResponse", "ASNDeleteTemplateResponse is is null or empty");
      return;
    }
    // Relies on the overall error response and its code being present once the operation list is
    // non-empty.
    if(0 != tempDeleteResponse.getErrorResponse().getErrorCode().intValue()){
      DebugTracer.trace(1,this.getClass().getName(),"processDeleteResponse", "ASNDeleteTemplateResponse error code not success");
      return;
    }
    ASNDeleteTemplateOperationRespList oASNOprList = tempDeleteResponse.getTemplateOperRespList();  
    
    int iNoOfOprs = oASNOprList.size();
    AsnTemplateOperResp oASNOprItem = null;
    TCATemplateDetails item= null;
    // Capacity is the entry count, the upper bound on how many IDs can be kept; deleteRows is
    // still called if no entry succeeded and the list stays empty.
    List<TCATemplateDetails> idsToDel = new ArrayList<>(iNoOfOprs);

    for( int i=0; i<iNoOfOprs; i++ )
    {
      oASNOprItem = oASNOprList.get(i);
      if ( 0 == oASNOprItem.getErrorResponse().getErrorCode().intValue() ) {
        item = new TCATemplateDetails();
        item.setTemplateID(oASNOprItem.getTemplateID().intValue());
        idsToDel.add(item);
      }
    }

    tcaMonitorResultPanel.deleteRows(idsToDel);
    DebugTracer.trace(1,this.getClass().getName(),"processDeleteResponse", "exit processDeleteResponse");
  }

  /**
   * Ignores a null response or a missing or empty detail list. Otherwise the whole response is
   * converted to template details by the controller singleton and inserted as new rows.
   */
  public void processCreateResponse( AsnTemplateDetailsResp tempCreateResponse) {
    DebugTracer.trace(1,this.getClass().getName(),"processCreateResponse", "enter processCreateResponse");

    if( null == tempCreateResponse || null == tempCreateResponse.getAsnTmplDetailList() 
                                   || 0 == tempCreateResponse.getAsnTmplDetailList().size() 
                                   )
    {
      DebugTracer.trace(1,this.getClass().getName(),"processCreateResponse", "AsnTemplateDetailsResp is is null or empty");

      return;
    }

    // The cast to the concrete class is needed because getTemplateDetailsFromASN is not declared
    // on IPerfTCAMonitorTemplateController.
    IPerfTCAMonitorTemplateController m_controller = PerfTCAMonitorTemplateController.getInstance();
    List<TCATemplateDetails> itemsToUpdate=   ((PerfTCAMonitorTemplateController)m_controller).getTemplateDetailsFromASN(tempCreateResponse);
    tcaMonitorResultPanel.insertRows(itemsToUpdate);
    DebugTracer.trace(1,this.getClass().getName(),"processCreateResponse",
                           "exit processCreateResponse");
  }

  /**
   * Same guard and conversion as processCreateResponse, but the resulting details replace existing
   * rows through updateRows instead of being inserted.
   */
  public void processModifyResponse( AsnTemplateDetailsResp tempModifyResponse )
  {
    DebugTracer.trace(1,this.getClass().getName(),"processModifyResponse",
                           "enter processModifyResponse");
    if( null == tempModifyResponse || null == tempModifyResponse.getAsnTmplDetailList() 
                                   || 0 == tempModifyResponse.getAsnTmplDetailList().size() 
                                   )
    {
      DebugTracer.trace(1,this.getClass().getName(),"processModifyResponse",
                             "AsnTemplateDetailsResp is is null or empty");
      return;
    }

    IPerfTCAMonitorTemplateController m_controller = PerfTCAMonitorTemplateController.getInstance();
    List<TCATemplateDetails> itemsToUpdate=   ((PerfTCAMonitorTemplateController)m_controller).getTemplateDetailsFromASN(tempModifyResponse);

    tcaMonitorResultPanel.updateRows(itemsToUpdate);
    DebugTracer.trace(1,this.getClass().getName(),"processModifyResponse",
                           "exit processModifyResponse");
  }

  /**
   * After this, both fields are null, so the process methods would fail if the listener kept
   * receiving packets.
   */
  public void cleanUp(){
    tcaMonitorResultPanel = null;
    m_oPerfCommMngr = null;
  }

}

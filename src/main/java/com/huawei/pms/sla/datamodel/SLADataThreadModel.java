/*
 * Holds one batch request together with the keys under which GetSLADataThread stores its reply in
 * the SLACommonUtil map.
 */
package com.huawei.pms.sla.datamodel;

import com.huawei.pmsutility.common.asngen.monitorconfig.sla.AsnGetDefaultSLAMibParaReqLst;

import java.util.AbstractList;

public  class SLADataThreadModel {
   
   /**
    * Passed unchanged with the response to SLACommonUtil.addSLADetailsToSLAMap.
    */
   private AbstractList<String> keyList;
   private AsnGetDefaultSLAMibParaReqLst slaMibParaReq;
   public SLADataThreadModel(AbstractList<String> keyList,AsnGetDefaultSLAMibParaReqLst slaMibParaReq){
       this.keyList = keyList;
       this.slaMibParaReq = slaMibParaReq;
   }
   
   public AbstractList<String> getKeyList(){
       return this.keyList; 
   }
   
   public AsnGetDefaultSLAMibParaReqLst getSlaMibParaReq(){
       return this.slaMibParaReq; 
   }
   
   
   public void setKeyList(AbstractList<String> keyList){
        this.keyList = keyList; 
   }
   
   public void setSlaMibParaReq(AsnGetDefaultSLAMibParaReqLst slaMibParaReq){
        this.slaMibParaReq = slaMibParaReq; 
   }
   
}

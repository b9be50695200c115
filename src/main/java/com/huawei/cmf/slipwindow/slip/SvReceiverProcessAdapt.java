package com.huawei.cmf.slipwindow.slip;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableDataChangeNotifyBroadcast;

/**
 * Receiver process whose broadcast handlers do nothing.
 */
public class SvReceiverProcessAdapt extends SvReceiverProcess {

    /**
     * @param iViewId
     */
    public SvReceiverProcessAdapt(int iViewId) {
        // With this process, broadcasts are decoded and matched but leave the table unchanged;
        // only direct change notifications for iViewId are applied.
        super(iViewId);
    }
    
    /**
     * @param svPanel
     * @param viewTypeID
     * @param oDataChangeNotify
     */
    public void processResAdd(SvTablePanel svPanel, int viewTypeID,
            AsnTableDataChangeNotifyBroadcast oDataChangeNotify){
        
    }
    
    /**
     * @param svPanel
     * @param viewTypeID
     * @param oDataChangeNotify
     */
    public void processResDelete(
            SvTablePanel svPanel, 
            int viewTypeID, 
            AsnTableDataChangeNotifyBroadcast oDataChangeNotify)
    {
        
    }
    
    /**
     * @param svPanel
     * @param viewTypeID
     * @param oDataChangeNotify
     */
    public void processResUpdate(
            SvTablePanel svPanel, 
            int viewTypeID,
            AsnTableDataChangeNotifyBroadcast oDataChangeNotify)
    {
        
    }
}

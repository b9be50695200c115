/*
 * Runnable that, when run, reads the panel's current object tree selection node list and passes it
 * straight back to the panel's selection setter.
 */
package com.huawei.pms.defaultplugin.controller;

import com.huawei.pms.defaultplugin.view.PDTDeviceSubmapMultiSelectTreePanel;

public class PDTDeviceTreeSelectionThread implements Runnable
{
    
    private PDTDeviceSubmapMultiSelectTreePanel pdtsmstp;
    
    @Override
    public void run() 
    {
        pdtsmstp.setTreeSelectionNodeList(pdtsmstp.getObjectTreeSelectionNodeList());
    }

    
    public PDTDeviceTreeSelectionThread(PDTDeviceSubmapMultiSelectTreePanel aPDTsmstp)
    {
       pdtsmstp = aPDTsmstp;
    }
}

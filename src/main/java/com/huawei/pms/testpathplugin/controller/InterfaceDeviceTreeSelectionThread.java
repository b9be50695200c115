/*
 * Task queued by the tree selection listener: when run on the event thread, it reads the panel's
 * selected tree nodes and stores that list back in the same panel.
 */
package com.huawei.pms.testpathplugin.controller;

import com.huawei.pms.testpathplugin.view.InterfaceDeviceSubmapMultiSelectTreePanel;

public class InterfaceDeviceTreeSelectionThread implements Runnable {

    private InterfaceDeviceSubmapMultiSelectTreePanel interfacesmstp;
    
    @Override
    public void run() {
        interfacesmstp.setTreeSelectionNodeList(interfacesmstp.getObjectTreeSelectionNodeList());
    }

    public InterfaceDeviceTreeSelectionThread(InterfaceDeviceSubmapMultiSelectTreePanel interfacesmstp) {
        this.interfacesmstp = interfacesmstp;
    }
}

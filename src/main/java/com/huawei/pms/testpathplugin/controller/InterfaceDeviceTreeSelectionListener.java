/*
 * Listens for selection changes in the interface/device tree panel. On each change it queues a
 * task on the Swing event thread that copies the tree's current selection into the panel's stored
 * node list.
 */
package com.huawei.pms.testpathplugin.controller;

import com.huawei.pms.testpathplugin.view.InterfaceDeviceSubmapMultiSelectTreePanel;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class InterfaceDeviceTreeSelectionListener implements TreeSelectionListener{
    private InterfaceDeviceSubmapMultiSelectTreePanel interfaceRep;

    public InterfaceDeviceTreeSelectionListener(InterfaceDeviceSubmapMultiSelectTreePanel interfaceRep) {
        this.interfaceRep = interfaceRep;
    }

    @Override
    public void valueChanged(TreeSelectionEvent event) {
        SwingUtilities.invokeLater(new InterfaceDeviceTreeSelectionThread(interfaceRep));
    }
}

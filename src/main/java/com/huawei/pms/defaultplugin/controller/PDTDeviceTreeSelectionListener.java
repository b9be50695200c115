/*
 * Answers each device tree selection change by queuing a task that refreshes the panel's stored
 * selection from its current tree selection.
 */
package com.huawei.pms.defaultplugin.controller;

import com.huawei.pms.defaultplugin.view.PDTDeviceSubmapMultiSelectTreePanel;

import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

public class PDTDeviceTreeSelectionListener implements TreeSelectionListener
{

    private PDTDeviceSubmapMultiSelectTreePanel pdtrep;
    
    @Override
    public void valueChanged(TreeSelectionEvent e)
    {
        // The event's details are ignored; the queued task rereads the whole selection on the
        // Swing event thread after this listener returns.
        SwingUtilities.invokeLater(new PDTDeviceTreeSelectionThread(pdtrep));
    }
    
    public PDTDeviceTreeSelectionListener(PDTDeviceSubmapMultiSelectTreePanel aPDTRep)
    {
        pdtrep = aPDTRep;
    }
}

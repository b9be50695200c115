package com.huawei.pms.common.resourcestatistics.controller;

import com.swimap.iview.util.DebugTracer;

import java.util.Date;
import java.util.TimerTask;

/**
 * <p>
 * Update Statistics data into table after configured spaced time
 */
public class ResourceStatisticUpdater extends TimerTask
{
    /**
     * Constructs a resource statistics data updater
     */
    public ResourceStatisticUpdater()
    {
        super();
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public void run()
    {
        // Runs on the scheduling Timer's thread, not the Swing event thread.
        DebugTracer.trace(1, getClass().getName(), "ResourceStatisticUpdater",
                "Starting " + new Date(System.currentTimeMillis()));

        // If update() throws, the Timer running this task stops and cancels all of its tasks.
        ResourceStatController.getController().update();
        
        DebugTracer.trace(1, getClass().getName(), "ResourceStatisticUpdater", "End ");
    }
    
}

package com.huawei.pms.realtimeperformance.controller;

import com.swimap.iview.util.DebugTracer;

public class CollectionSimulator implements Runnable
{
    @Override
    public void run()
    {
        // Loops until interrupted, sleeping 10 s per pass; an interrupt ends the loop, any other
        // exception is only traced and never ends the loop.
        while (true)
        {
            try
            {
                Thread.sleep(10000L); // in milli-second
            }
            catch (Exception e1)
            {
                DebugTracer.trace(e1.getMessage());
                if (e1 instanceof InterruptedException)
                {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

}

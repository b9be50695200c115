/*
 * Turns every change in the table model it listens to into an indicator-selection event, tagged
 * with a resource type ID fixed at construction, and passes it to the shared selection handler.
 */
package com.huawei.pmsutility.common.resourcetree;

import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionEvent;
import com.huawei.pmsutility.monitortemplate.common.PerfIndicatorSelectionHandler;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

public class PerfIndicatorTableCellSelectionListener implements TableModelListener
{
    private int resTypeId;

    @Override
    public void tableChanged(TableModelEvent e)
    {
        PerfIndicatorSelectionHandler perfIndiSelHandler = (PerfIndicatorSelectionHandler) PerfIndicatorSelectionHandler.getInstance();

        // Event type 0 is used for every change, whatever rows or columns changed; the event
        // source is the table model.
        perfIndiSelHandler.notifyEvent(new PerfIndicatorSelectionEvent(0, e.getSource(), resTypeId));

    }

    public PerfIndicatorTableCellSelectionListener(int resTypeId)
    {
        this.resTypeId = resTypeId;
    }

} // End of PerfIndicatorTableCellSelectionListener

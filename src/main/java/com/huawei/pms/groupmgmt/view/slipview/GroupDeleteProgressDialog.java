/*
 * Progress dialog that, when its internal frame closes, detaches the listener held by the
 * PopupMenuOperation singleton, and lets callers show or hide the details button it inherits.
 */
package com.huawei.pms.groupmgmt.view.slipview;

import com.huawei.pms.common.view.ProgressDlg;
import com.swimap.iview.util.DebugTracer;

import javax.swing.event.InternalFrameEvent;

public class GroupDeleteProgressDialog extends ProgressDlg {
    private static final long serialVersionUID = -603503600550599834L;

    @Override
    protected void fireInternalFrameEvent( int iId )
    {
        switch( iId )
        {
            case InternalFrameEvent.INTERNAL_FRAME_CLOSED :
            	PopupMenuOperation.getInstance().removeListener();
                break ;
            default :                
                DebugTracer.trace( 1,
                                   "ProgressDlg",
                                   "fireInternalFrameEvent",
                                   "Enter-fireInternalFrameEvent - No matching ID" ) ;
                break ;
        }
        // Runs for every event id after the close handling, so the event still reaches the
        // parent's forwarding path.
        fireInternalFrameEventFromChild( iId ) ;
    }
    
    public void setDetailsButtonStatus(boolean isVisible)
    {
    	oDetailsBtn.setVisible(isVisible);
    }
}

/*
 * Ends a test that is still running five minutes after lngInitializationTime. run polls once a
 * minute until that much time has passed, then on the event dispatch thread checks
 * isTestInProgress. If the test is still running, it removes the listener, disposes the dialog and
 * shows the TEST_TIMED_OUT error; if the test has already finished or been cancelled, it does
 * nothing.
 */
package com.huawei.pms.monitorconfiguration.view.instance;

import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.util.DebugTracer;

import javax.swing.SwingUtilities;

public class TestTimeoutThread implements Runnable{
	private long lngInitializationTime;
	private TestProgressDialog dialogTestProgress;
	public TestTimeoutThread(long lngInitTime,TestProgressDialog dialog){
		this.lngInitializationTime=lngInitTime;
		this.dialogTestProgress = dialog;
	}

	@Override
	public void run() {		
		// wait until five minutes have passed since initialization
		while(System.currentTimeMillis() -lngInitializationTime < 
				300000L   )
		{
			try {				
		       // Sleeping a full minute between checks means the timeout can fire up to a minute
		       // late; e.g. starting 30 s after initialization, the checks run at 30, 90, 150, 210
		       // and 270 s, and the loop exits at about 330 s.
		       Thread.sleep(60000L );			        
			} catch(InterruptedException e) {
                DebugTracer.trace(1,
                        getClass().getName(),
                        "testButtonActionPerformed",
                        "sleep the testButtonActionPerformed()");
			}
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The check runs on the event dispatch thread, so a test that finished or was
				// cancelled in the meantime is left alone.
				if ( dialogTestProgress.isTestInProgress() ) {
					dialogTestProgress.removeListener();
					dialogTestProgress.dispose();
					CommonUtility.showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(),
							 PerfResourceMgr.getInstance().getResString("TEST_TIMED_OUT"));
				}
			}
		});
	}

	public long getLngInitializationTime() {
		return lngInitializationTime;
	}


	public void setLngInitializationTime(long lngInitializationTime) {
		this.lngInitializationTime = lngInitializationTime;
	}
	
}

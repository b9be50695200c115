package com.huawei.pmsutility.common.util;

import com.huawei.pmsutility.common.garbage.IPMSObjectDeallocator;
import com.huawei.pmsutility.common.garbage.PMSObjectDestructor;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.swing.WindowConstants;

/**
 * This class contains all the operations related to the PMS current Operation Dialog.
 * 
 *
 */
public class PMSCurrentOperationDlg implements IPMSObjectDeallocator {

	/** private instance */
	private static PMSCurrentOperationDlg mInstance;
	
	/** List containing weak references of dialogs */
	private List<WeakReference<BaseInternalDialog>> curOperModalDlgList = new ArrayList<WeakReference<BaseInternalDialog>>();
	

	/**
	 * Default constructor
	 */
	private PMSCurrentOperationDlg() {
	}

	/**
	 * get the instance of this class
	 * @return the singleton instance
	 */
	public static PMSCurrentOperationDlg getInstance() {
		// The first call also registers the instance with PMSObjectDestructor, so it can be torn
		// down through IPMSObjectDeallocator.
		if (null == mInstance) {
			mInstance = new PMSCurrentOperationDlg();
			PMSObjectDestructor.getInstance().addObjectToDestructor(
					mInstance);
		}
		return mInstance;
	}
	
	/**
	 * Sets the private instance of the class to null.
	 */
	private static void setNull() {
		mInstance = null;
	}

	/**
	 * Adds a modal dialog to the list of currently open modal dialogs.
	 * 
	 * @param dialog The newly opened modal dialog
	 */
	public void addModalDialog(final BaseInternalDialog dialog) {
				// Held weakly, so a registration does not keep a closed dialog in memory.
				WeakReference<BaseInternalDialog> weakRef = new WeakReference<BaseInternalDialog>(dialog);
				curOperModalDlgList.add(weakRef);
	}

	/**
	 * Sets the default close operation of all registered modal dialogs to dispose and clears the list.
	 */
	public void setModalDialgClose() {
	
				for (WeakReference<BaseInternalDialog> weakRef : curOperModalDlgList) {

					BaseInternalDialog dialog = weakRef.get();

					// Dialogs that have already been collected are skipped.
					if (null != dialog) {

						dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

					}
				}

				// This drops both the list and the singleton. Later calls must go through
				// getInstance(), which builds a fresh instance.
				setToNULL();
	}
	
	@Override
	public void setToNULL() {
		if (curOperModalDlgList != null) {
			curOperModalDlgList.clear();
			curOperModalDlgList = null;
		} else {
			// A repeated teardown only logs; it does not throw.
			DebugTracer.trace(1, getClass().getName(), "setToNULL", "curOperModalDlgList is NULL");
		}
		setNull();
	}

}

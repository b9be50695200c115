/*
 * Drives the save-all flow. A FileInfoGetter shows the save dialog, an existing target file asks
 * for confirmation, and only a fresh or confirmed selection opens the progress dialog. The chosen
 * file is kept in mFile between saveall and showProgressDlg, so showProgressDlg relies on saveall
 * having set it first.
 */
package com.huawei.pms.dq.saveall.controller;

import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.util.FileInfoGetter;
import com.huawei.pms.dq.saveall.util.SaveAllConstants;
import com.huawei.pms.dq.saveall.view.SaveAllProgressDlg;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.model.IDataQueryTemplateInfo;
import com.huawei.pmsutility.dq.model.IResourceInfo;

import java.util.List;
import java.util.Map;

public class SaveAllController {
	protected FileInfoModel mFile = null;

	/**
	 * Overridable factory, so a subclass can supply its own getter; saveall calls it once per
	 * save.
	 */
	protected FileInfoGetter getFileInfoGetter() {
		return new FileInfoGetter();
	}

	public void saveall(final IDataQueryTemplateInfo dqTemplateInfo,
			final LockOperationInfo releaseLockInfo,
			final Map<String, List<List<IResourceInfo>>> grpResInfoDataMap,
			final Map<String, String> resNameMap) {

		FileInfoGetter fileGetter = getFileInfoGetter();
		int result = SaveAllConstants.FILE_SELECTION_CANCELED;

		do {
			final boolean isBothGraphAndTableFormat = true;
			result = fileGetter
					.getFileInfo(isBothGraphAndTableFormat, dqTemplateInfo.getCustomSettings()
							.getDisplayMode());

			if (result == SaveAllConstants.FILE_ALLRESDY_EXIST) {
				final int retVal = CommonUtility
						.showConfirmMsgDlg(PerfResourceMgr.getInstance().getResString(
								"FILE_ALREADY_EXISTS"));

				// A reply other than FILE_SELECTED jumps to the loop test with result still
				// FILE_ALLRESDY_EXIST, so the save dialog opens again.
				if (retVal != SaveAllConstants.FILE_SELECTED) {
					continue;
				}

				result = SaveAllConstants.FILE_SELECTED;
			}

			// Runs on every pass that is not declined, including a cancelled one; only a
			// FILE_SELECTED result reaches the progress dialog.
			mFile = fileGetter.getSelectedFileInfo();

		} while (result == SaveAllConstants.FILE_ALLRESDY_EXIST);

		if (result == SaveAllConstants.FILE_SELECTED) {
			showProgressDlg(dqTemplateInfo, releaseLockInfo, grpResInfoDataMap, resNameMap);
		}
	}

	protected void showProgressDlg(final IDataQueryTemplateInfo dqTemplateInfo,
			final LockOperationInfo releaseLockInfo,
			final Map<String, List<List<IResourceInfo>>> grpResInfoDataMap,
			final Map<String, String> resNameMap) {

		new SaveAllProgressDlg(dqTemplateInfo, mFile, releaseLockInfo, grpResInfoDataMap, resNameMap);
	}

}

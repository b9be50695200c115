/*
 * Shows a save-file chooser and turns the chosen name into a target file whose extension comes
 * from the typed suffix or the active filter. It reports whether the file was selected, already
 * exists, or the dialog was cancelled. getFileInfo and getExportInstanceFileInfo store the result
 * in mFile and encodeType, and getSelectedFileInfo copies these into a FileInfoModel, so it must
 * be called after one of them. getExactFiletoSave sets isDisDlg, which decides whether an existing
 * file is reported as FILE_ALLRESDY_EXIST.
 */
package com.huawei.pms.dq.saveall.util;

import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.FileChooser;
import com.swimap.iview.util.SaveFileChooser;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

/**
 * @brief This class is used by the callers of Dataquery feature to display the
 *        save dialog with file filters and ask user for the selection of file
 *        to be saved
 * 
 */
public class FileInfoGetter {

	private File mFile = null;
	private String encodeType;
	/**
	 * Starts true; each getExactFiletoSave call sets it back to true, then false when the typed
	 * name ends in a known extension, so only that save does not report FILE_ALLRESDY_EXIST.
	 */
	private boolean isDisDlg = true;

	/**
	 * Strips a leading and/or trailing double quote: "report" becomes report, and abc" becomes
	 * abc. Returns null when neither end is a quote, which getExactFiletoSave treats as failure.
	 */
	private static String getFileName(final String strFileName) {
		String strNewFileName = null;

		if (strFileName.charAt(0) == '"') {
			strNewFileName = strFileName.substring(1);
		}

		if (strFileName.charAt(strFileName.length() - 1) == '"') {
			// strip the trailing quote from the already unquoted name, if any
			final String strBaseName = (null == strNewFileName) ? strFileName : strNewFileName;
			if (!strBaseName.isEmpty()) {
				strNewFileName = strBaseName.substring(0, strBaseName.length() - 1);
			}
		}

		return strNewFileName;
	}

	/**
	 * This API will display the file save dialog
	 * 
	 * @param isBothChartAndTable
	 *            true or false
	 * @param iResultMode
	 *            the result display mode
	 * @return int
	 */
	public int getFileInfo(final boolean isBothChartAndTable, final int iResultMode) {
		final SaveFileChooser oChoser = new SaveFileChooser();
		oChoser.setEncodingEnabled(true);

		oChoser.setDialogTitle(PerfResourceMgr.getInstance().getResString("saveDialogTitle"));
		oChoser.addChoosableFileFilter(FileChooser.HTML_FILECHOOSERFILTER);

		// XML and CSV filters are offered only when both chart and table are
		// available
		if (isBothChartAndTable) {
			oChoser.addChoosableFileFilter(FileChooser.XML_FILECHOOSERFILTER);
			oChoser.addChoosableFileFilter(FileChooser.CSV_FILECHOOSERFILTER);
		}

		// Mode 2 lists PDF before TXT; any other mode lists TXT first.
		if (2 == iResultMode) {
			oChoser.addChoosableFileFilter(FileChooser.PDF_FILECHOOSERFILTER);
			oChoser.addChoosableFileFilter(FileChooser.TXT_FILECHOOSERFILTER);
		} else {
			oChoser.addChoosableFileFilter(FileChooser.TXT_FILECHOOSERFILTER);
			oChoser.addChoosableFileFilter(FileChooser.PDF_FILECHOOSERFILTER);
		}

		oChoser.setMultiSelectionEnabled(false);
		// Without the accept-all filter, the active filter is one of those added above, and
		// getExactFiletoSave maps it to an extension.
		oChoser.setAcceptAllFileFilterUsed(false);
		// The default name is the data-query prefix, an underscore and a 14-digit yyyyMMddHHmmss
		// timestamp, with spaces turned into underscores.
		File oSelectedFile = new File(getDefaultFileName().replace(" ", "_"));
		oChoser.setSelectedFile(oSelectedFile);

		final int iReturnVal = oChoser.showSaveDialog(FrameworkUtilities.getMainFrame());

		if (iReturnVal == JFileChooser.APPROVE_OPTION) {
			final String file = oChoser.getSelectFilePath();
			oSelectedFile = getExactFiletoSave(new File(file), oChoser.getFileFilter());

			encodeType = oChoser.getUserEncoding();

			mFile = oSelectedFile;

			// Only an existing file without a user-typed known extension yields
			// FILE_ALLRESDY_EXIST; a typed .csv returns FILE_SELECTED even if the file exists.
			if (oSelectedFile.exists() && isDisDlg) {
				return SaveAllConstants.FILE_ALLRESDY_EXIST;
			}

			return SaveAllConstants.FILE_SELECTED;
		}

		return SaveAllConstants.FILE_SELECTION_CANCELED;
	}

	/**
	 * Same flow as getFileInfo, but it offers only the CSV filter and uses the instance-creation
	 * prefix; a typed .txt or other known suffix still picks that extension.
	 */
	public int getExportInstanceFileInfo() {
		final SaveFileChooser oChoser = new SaveFileChooser();
		oChoser.setEncodingEnabled(true);
		oChoser.setDialogTitle(PerfResourceMgr.getInstance().getResString("saveDialogTitle"));
		oChoser.addChoosableFileFilter(FileChooser.CSV_FILECHOOSERFILTER);
		oChoser.setMultiSelectionEnabled(false);
		oChoser.setAcceptAllFileFilterUsed(false);

		final String fileName = PerfConstants.INSTANCE_CREATION_SAVE_FILE_NAME + "_"
				+ getCurrentTimeStamp();
		File oSelectedFile = new File(fileName.replace(" ", "_"));
		oChoser.setSelectedFile(oSelectedFile);
		final int iReturnVal = oChoser.showSaveDialog(FrameworkUtilities.getMainFrame());
		if (iReturnVal == JFileChooser.APPROVE_OPTION) {
			final String file = oChoser.getSelectFilePath();
			oSelectedFile = getExactFiletoSave(new File(file), oChoser.getFileFilter());
			encodeType = oChoser.getUserEncoding();
			mFile = oSelectedFile;

			if (oSelectedFile.exists() && isDisDlg) {
				return SaveAllConstants.FILE_ALLRESDY_EXIST;
			}
			return SaveAllConstants.FILE_SELECTED;
		}

		return SaveAllConstants.FILE_SELECTION_CANCELED;
	}

	/**
	 * Protected, so a subclass can change the default name shown by getFileInfo.
	 */
	protected String getDefaultFileName() {

		return PerfConstants.DATA_QUERY_SAVE_FILE_NAME + "_" + getCurrentTimeStamp();
	}

	private String getCurrentTimeStamp() {
		final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");

		return format.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * Builds the target from the chooser's selection and filter, resetting isDisDlg to true so
	 * each call decides it afresh.
	 */
	private File getExactFiletoSave(final File oSelectFile, final FileFilter oFileFilter) {
		File oFile = null;
		String strFileName = oSelectFile.getName();
		FileFilter oSelected = oFileFilter;
		isDisDlg = true;

		// A name quoted at either end is used as-is after unquoting, in the selection's parent
		// directory, with no extension added: "out.dat" becomes out.dat.
		if (strFileName.charAt(0) == '"' || strFileName.charAt(strFileName.length() - 1) == '"') {
			strFileName = getFileName(strFileName);

			if (strFileName == null) {
				DebugTracer.trace("the strFileName is null.");
				return null;
			}

			oFile = new File(oSelectFile.getParent(), strFileName);
		} else {
			try {
				// On IOException strFileName keeps the bare name from getName, so the built file
				// is relative to the working directory.
				strFileName = oSelectFile.getCanonicalPath();
			} catch (final IOException e) {
				DebugTracer.trace("getExactFiletoSave: Fail to get getCanonicalPath of file.");
			}

			// Suffix checks are case-sensitive: /home/u/report.csv becomes /home/u/report, the
			// filter switches to CSV and isDisDlg turns false, while REPORT.CSV is left unchanged.
			if (strFileName.endsWith(".html")) {
				strFileName = strFileName.substring(0, strFileName.length() - 5);
				oSelected = FileChooser.HTML_FILECHOOSERFILTER;
				isDisDlg = false;
			} else if (strFileName.endsWith(".pdf")) {
				strFileName = strFileName.substring(0, strFileName.length() - 4);
				oSelected = FileChooser.PDF_FILECHOOSERFILTER;
				isDisDlg = false;
			} else if (strFileName.endsWith(".htm")) {
				strFileName = strFileName.substring(0, strFileName.length() - 4);
				oSelected = FileChooser.HTML_FILECHOOSERFILTER;
				isDisDlg = false;
			} else if (strFileName.endsWith(".csv")) {
				strFileName = strFileName.substring(0, strFileName.length() - 4);
				oSelected = FileChooser.CSV_FILECHOOSERFILTER;
				isDisDlg = false;
			} else if (strFileName.endsWith(".txt")) {
				strFileName = strFileName.substring(0, strFileName.length() - 4);
				oSelected = FileChooser.TXT_FILECHOOSERFILTER;
				isDisDlg = false;
			} else if (strFileName.endsWith(".xml")) {
				strFileName = strFileName.substring(0, strFileName.length() - 4);
				oSelected = FileChooser.XML_FILECHOOSERFILTER;
				isDisDlg = false;
			}

			// Any filter other than HTML, CSV, TXT or XML falls to .pdf. Typed report under the
			// TXT filter becomes <canonical dir>/report.txt with isDisDlg still true; A.HTML under
			// the PDF filter becomes A.HTML.pdf.
			if (FileChooser.HTML_FILECHOOSERFILTER.equals(oSelected)) {
				oFile = new File(strFileName + ".html");
			} else if (FileChooser.CSV_FILECHOOSERFILTER.equals(oSelected)) {
				oFile = new File(strFileName + ".csv");
			} else if (FileChooser.TXT_FILECHOOSERFILTER.equals(oSelected)) {
				oFile = new File(strFileName + ".txt");
			} else if (FileChooser.XML_FILECHOOSERFILTER.equals(oSelected)) {
				oFile = new File(strFileName + ".xml");
			} else {
				oFile = new File(strFileName + ".pdf");
			}
		}
		return oFile;
	}

	/**
	 * Api to Obtain the selcted file information.
	 *
	 * @return FileInfoModel object
	 */
	public FileInfoModel getSelectedFileInfo() {
		// Each call returns a new model built from the last stored selection; before any approved
		// dialog both fields are null, and a cancelled dialog leaves the previous selection in
		// place.
		final FileInfoModel oFileInfo = new FileInfoModel();

		oFileInfo.setFile(mFile);
		oFileInfo.setEncodeType(encodeType);

		return oFileInfo;
	}

}

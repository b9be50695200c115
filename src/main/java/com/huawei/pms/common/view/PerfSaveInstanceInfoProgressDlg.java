/*
 * Exports resource instance records to a CSV file while showing the progress in a modal dialog.
 * saveAll or saveSelected asks the user for a target file, marks a save as in progress in the
 * module, turns auto-refresh off for the current view and creates the file exporter. Server
 * responses then reach onReceiveSaveResourceInfo, which appends each batch of rows to the exporter
 * and advances the bar and label. On completion it closes the exporter and either offers the
 * open-folder button or, in remote mode, a browser download. Cancel, close and every button click
 * clear the in-progress flag and restore auto-refresh; the exporter must exist before the first
 * response arrives.
 */
package com.huawei.pms.common.view;

import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTable;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryResp;
import com.huawei.cmf.slipwindow.asn1.svasncommon.AsnTableCommonQueryRespSeqOf;
import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.cmf.slipwindow.slip.SvResultData;
import com.huawei.pms.common.resourcetree.IResourceView;
import com.huawei.pms.common.resourcetree.PerfResourceTypeTreePanel;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.resourcetree.TopoViewTreePanel;
import com.huawei.pms.common.util.PerfInstanceFileExporter;
import com.huawei.pms.groupmgmt.view.GroupInstanceButtonPanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressListener;
import com.huawei.pms.monitorconfiguration.controller.InstanceProgressRecv;
import com.huawei.pms.monitorconfiguration.view.instance.MonitorInstanceButtonPanel;
import com.huawei.pms.slipview.SlipPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMgmtButtonPanel;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnGetVpnMemberInfoResp;
import com.huawei.pmsutility.common.asngen.monitorconfig.AsnInstanceProgressNotification;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.portal.external.CloudSopEnv;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.FileChooser;
import com.swimap.iview.util.SaveFileChooser;

import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.text.MessageFormat;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingConstants;
import javax.swing.event.InternalFrameEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Modal progress dialog that acts as an instance progress listener; only save responses are
 * handled, while the link and progress-notification callbacks do nothing.
 */
public class PerfSaveInstanceInfoProgressDlg extends BaseInternalDialog implements InstanceProgressListener {

	private static final long serialVersionUID = 8735589287002397287L;

	/**
	 * Injected through setProgressListener; when it is set, cancel detaches it and removes it from
	 * the communication manager.
	 */
	protected InstanceProgressRecv m_ProgressRecv = null;

	private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

	private JLabel progressString = new JLabel();

	private JProgressBar progressBar = new JProgressBar(0, 100);

	private JButton butCancel = new JButton();
	private JButton butOpenFolder = new JButton();
	private JButton butOpenfile = new JButton();

	private ResourceTypeInfo resInfo;

	private BasicTable svTable;

	/**
	 * Self reference that the open-file and open-folder handlers set to null after disposing,
	 * which makes updateProgress and showFolderOpenMsg return at once for any later response.
	 */
	private PerfSaveInstanceInfoProgressDlg instaceDlg = null;

	/**
	 * Created only when the user approves the chooser in saveAll or saveSelected; disposed and
	 * nulled on completion or on cancel.
	 */
	private PerfInstanceFileExporter fileExporter = null;

	/**
	 * Target file chosen in showSaveChoseDlg; its parent directory is what open-folder and the
	 * remote download use.
	 */
	private File inputFileName = null;

	/**
	 * Stays true until the first response, so the total record count is taken from that response
	 * alone.
	 */
	private boolean isFirst = true;

	/**
	 * Total count reported by the first response and used as the divisor for the percentage.
	 */
	private int totalRecord;

	/**
	 * Running sum of rows appended so far; with a total of 250 and batches of 100, 100 and 50 the
	 * bar reads 40, 80 and then 100 percent.
	 */
	private int proceRecord;

	private String strFileNameInitial = resMgr.getImageName("NEW_XLS_FILENAME");

	/**
	 * View index 0, 1 or 2 selects whose auto-refresh checkbox is toggled; any other value toggles
	 * none, and the index also picks the slip panel to refresh.
	 */
	private int iViewIndex = -1;

	private String dlgTitle = "";

	/**
	 * Default encoding, replaced by the encoding the user picks in the save chooser.
	 */
	private String strEncoding = "UTF-8";

	/**
	 * Set by saveAll and cleared by saveSelected; on cancel the table is refreshed only for a
	 * save-all run.
	 */
	private boolean isSaveAll = false;

	/**
	 * Convenience form with no table and the default file name resource as the initial name.
	 */
	public PerfSaveInstanceInfoProgressDlg(ResourceTypeInfo resInfo, String title, int iViewIndex) {

		this(resInfo, null, PerfResourceMgr.getInstance().getImageName("NEW_XLS_FILENAME"),
				title, iViewIndex);
	}

	public PerfSaveInstanceInfoProgressDlg(ResourceTypeInfo resInfo, BasicTable table,
			String strFileNameInit, String title, int iViewIndex) {

		this.resInfo = resInfo;

		this.svTable = table;

		this.strFileNameInitial = strFileNameInit;

		this.iViewIndex = iViewIndex;

		this.dlgTitle = title;

		initComponents();

		addListners();

		// Set after the components are built; it is cleared again once the user opens the file or
		// folder.
		this.instaceDlg = this;

		this.isFirst = true;

		setModal(true);
	}

	/**
	 * Strips the enclosing double quotes from the given file name.
	 *
	 * @param fileName file name that starts or ends with a double quote
	 * @return the file name without the quotes
	 */
	private static String getFileName(String fileName) {
		// Works in two steps: a leading quote is removed first, then the trailing quote is removed
		// from that result, so for a name wrapped in quotes both are stripped. It returns null
		// when neither end is a quote, but its caller only calls it when one end is.
		String newFileName = null;

		if (fileName.charAt(0) == '"') {
			newFileName = fileName.substring(1);
		}

		// Chains the first strip into the second, so a name with only a trailing quote is still
		// handled.
		String source = (newFileName != null) ? newFileName : fileName;
		// The emptiness check covers a name made of a single quote, which becomes an empty string
		// after the leading strip.
		if (!source.isEmpty() && source.charAt(source.length() - 1) == '"') {
			newFileName = source.substring(0, source.length() - 1);
		}
		return newFileName;
	}

	private void initComponents() {

		progressBar.setPreferredSize(new Dimension(480, 21));
		progressBar.setMinimumSize(new Dimension(480, 21));
		// Paints the percentage text on the bar itself.
		progressBar.setStringPainted(true);

		setTitle(this.dlgTitle);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setSize(500, 200);

		progressString.setText(resMgr.getResString("SAVE_ALL_PRG_INIT_PROG_STRING"));
		progressString.setHorizontalAlignment(SwingConstants.LEFT);
		progressString.setVerticalAlignment(SwingConstants.TOP);
		JPanel buttonPanel = initButtonPanel();
		getContentPane().setLayout(new GridBagLayout());

		// Three stacked rows (label, bar, buttons) whose weighty values 0.45, 0.45 and 0.1 share
		// out any extra vertical space.
		getContentPane().add(progressString, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.45,
				GridBagConstraints.SOUTHWEST, GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));

		getContentPane().add(progressBar, new GridBagConstraints(0, 1, 1, 1, 1.0, 0.45, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(15, 10, 0, 10), 0, 0));

		getContentPane().add(buttonPanel, new GridBagConstraints(0, 2, 1, 1, 1.0, 0.1, GridBagConstraints.SOUTHEAST,
				GridBagConstraints.NONE, new Insets(10, 0, 10, 10), 0, 0));
	}

	private JPanel initButtonPanel() {

		butCancel.setText(resMgr.getResString("SAVE_ALL_PRG_CANCEL_BUTTON"));
		butCancel.setToolTipText(resMgr.getResString("SAVE_ALL_PRG_CANCEL_BUTTON_TOOLTIP"));
		butCancel.setSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		// Action commands route clicks in ButtonActionListener; any command other than OPEN_FILE
		// or OPEN_FOLDER is treated as cancel.
		butCancel.setActionCommand("CANCEL");

		butOpenFolder.setText(resMgr.getResString("OPEN_FOLDER_BUTTON"));
		butOpenFolder.setToolTipText(resMgr.getResString("OPEN_FOLDER_BUTTON"));
		butOpenFolder.setSize(PerfConstants.U2K_BUTTON_SIZE_120);
		butOpenFolder.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_120);
		butOpenFolder.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_120);
		butOpenFolder.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_120);
		// Stays disabled until showFolderOpenMsg enables it once the export reaches 100 percent.
		butOpenFolder.setEnabled(false);
		butOpenFolder.setMnemonic('F');
		butOpenFolder.setActionCommand("OPEN_FOLDER");

		butOpenfile.setText(resMgr.getResString("OPEN_FILE_BUTTON"));
		butOpenfile.setToolTipText(resMgr.getResString("OPEN_FILE_BUTTON"));
		butOpenfile.setSize(PerfConstants.U2K_BUTTON_SIZE_120);
		butOpenfile.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butOpenfile.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butOpenfile.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
		butOpenfile.setEnabled(false);
		butOpenfile.setActionCommand("OPEN_FILE");
		// Hidden, so even after it is enabled at completion only the folder and cancel buttons
		// show.
		butOpenfile.setVisible(false);

		JPanel buttonPanel = new JPanel();
		buttonPanel.setLayout(new GridBagLayout());
		buttonPanel.add(butOpenfile, new GridBagConstraints(0, 0, 1, 1, 0.333, 1d, GridBagConstraints.SOUTHWEST,
				GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
		buttonPanel.add(butOpenFolder, new GridBagConstraints(1, 0, 1, 1, 0.333, 1d, GridBagConstraints.CENTER,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
		buttonPanel.add(butCancel, new GridBagConstraints(2, 0, 1, 1, 0.333, 1d, GridBagConstraints.SOUTHEAST,
				GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));

		return buttonPanel;
	}

	private void addListners() {

		// One listener instance serves all three buttons and branches on the action command.
		ButtonActionListener buttonActionListener = new ButtonActionListener();

		butCancel.addActionListener(buttonActionListener);
		butOpenFolder.addActionListener(buttonActionListener);
		butOpenfile.addActionListener(buttonActionListener);
	}

	public void openFileActionPerformed() {

		// Disposes and clears the self reference first so that later progress callbacks are
		// ignored, then hands the file to the desktop's default application. If the desktop or its
		// OPEN action is unsupported, nothing is opened and no message is shown; an IOException
		// shows a generic error dialog.
		instaceDlg.dispose();

		instaceDlg = null;

		if (Desktop.isDesktopSupported()) {
			try {
				DebugTracer.trace("Trying to open file in Windows environment ");
				if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
					Desktop.getDesktop().open(inputFileName);
				}
			} catch (IOException e) {
				DebugTracer.trace(String.format(Locale.ROOT, "Exception occured while opening the file %s",
						e.toString()));
				CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance()
						.getResString("OPERATION_CAN_NOT_BE_PERFORMED"), -1);
			}
		}
	}

	/**
	 * Closes the dialog, refreshes the view's table, then opens the file's parent directory; this
	 * happens only when that parent exists as a directory and the desktop supports OPEN.
	 */
	protected void openFolderActionPerformed() {
		instaceDlg.dispose();
		instaceDlg = null;

		// Refresh the table.
		SlipPanel.getInstance(iViewIndex).refreshTableData();

		File dir = inputFileName.getParentFile();
		if (dir != null && dir.isDirectory()) {
			if (Desktop.isDesktopSupported()) {
				try {
					DebugTracer.trace("Trying to open file saved directory in current OS ");
					if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
						Desktop.getDesktop().open(dir);
					}
				} catch (IOException e) {
					DebugTracer.trace(String.format(Locale.ROOT,
							"Exception occured while opening the file saved directory  %s", e.toString()));
					CommonUtility.showErrorMsgDlg(PerfResourceMgr.getInstance().getResString(
							"OPERATION_CAN_NOT_BE_PERFORMED"), -1);
				}
			}
		}
	}

	@Override
	public void internalFrameClosed(InternalFrameEvent e) {

		// Closing the frame resets the module's save state and turns auto-refresh back on,
		// whichever way the dialog was closed.
		unsetSaveAllProgress();
		DebugTracer.trace("SaveAll dialog closed autorefresh is enabled");
		updateAutoRefreshStatus(iViewIndex, true);

		// Refresh the table.
		SlipPanel.getInstance(iViewIndex).refreshTableData();
	}

	private void cancelButtonActionPerformed() {
		DebugTracer.trace("SaveAll cancel operation performed autorefresh is enabled");
		// Auto-refresh is restored before any cleanup, so it comes back even if a later step
		// fails.
		updateAutoRefreshStatus(iViewIndex, true);
		if (null != m_ProgressRecv) {

			// Stop receiving progress messages.
			try {
				// Exceptions from removing the listener are only traced, so that detaching the
				// receiver and disposing the exporter still run.
				PerfCommunicateMgmt.getInstance().removeMessageListener(35033, m_ProgressRecv);
			} catch (Exception exp) {
				DebugTracer.trace(exp);
			}

			// Refresh the table.
			if (isSaveAll) {
				SlipPanel.getInstance(iViewIndex).refreshTableData();
			}

			m_ProgressRecv.removeListener();

			isSaveAll = false;
		}

		if (null != fileExporter) {
			try {
				// Disposing is wrapped for the same reason; the exporter is then nulled so
				// completion handling cannot reuse it.
				fileExporter.dispose();
			} catch (Exception exp) {
				DebugTracer.trace(exp);
			}
			fileExporter = null;
		}

		dispose();
	}

	/**
	 * Returns the chooser's result; only on OK does it flag the save as in progress, disable
	 * auto-refresh and create the exporter for the chosen file and encoding.
	 */
	public int saveAll() throws IOException {
		isSaveAll = true;
		int option = showSaveChoseDlg();
		if (option == JOptionPane.OK_OPTION) {
			setSaveAllProgress();
			DebugTracer.trace("SaveAll the resources selected disabling autorefresh");
			updateAutoRefreshStatus(iViewIndex, false);
			fileExporter = new PerfInstanceFileExporter(inputFileName, resInfo, svTable, strEncoding);

		}
		return option;
	}

	/**
	 * Same flow as saveAll except that isSaveAll is false, so cancel does not refresh the table.
	 */
	public int saveSelected() throws IOException {
		isSaveAll = false;
		int option = showSaveChoseDlg();
		if (option == JOptionPane.OK_OPTION) {
			setSaveAllProgress();
			DebugTracer.trace("saveSelected the resources selected disabling autorefresh");
			updateAutoRefreshStatus(iViewIndex, false);
			fileExporter = new PerfInstanceFileExporter(inputFileName, resInfo, svTable, strEncoding);

		}
		return option;

	}

	/**
	 * The chooser offers only the CSV filter, single selection and no accept-all filter, and it is
	 * preset with a timestamped default name. It returns OK_OPTION only when the user approves
	 * and, where needed, the overwrite is confirmed and the file is recreated.
	 */
	private int showSaveChoseDlg() throws IOException {
		SaveFileChooser mChoser = new SaveFileChooser();

		mChoser.setEncodingEnabled(true);

		mChoser.setDialogTitle(PerfResourceMgr.getInstance().getResString("saveDialogTitle"));

		mChoser.addChoosableFileFilter(FileChooser.CSV_FILECHOOSERFILTER);

		mChoser.setMemorized(false);

		mChoser.setMultiSelectionEnabled(false);

		mChoser.setAcceptAllFileFilterUsed(false);

		String defaultFileName = createExportFileName(resInfo, strFileNameInitial);

		File oSelectedFile = CommonUtility.getDefaultSelectedFile(defaultFileName);

		mChoser.setSelectedFile(oSelectedFile);

		int returnVal = mChoser.showSaveDialog(PerfMonitorConfigFrame.getInstance());

		if (returnVal == JFileChooser.APPROVE_OPTION) {
			String fileName = mChoser.getSelectFile().getCanonicalFile().getName();
			boolean isDisMsg = false;
			// True when the name the user typed lacks the .csv suffix, before getExactFiletoSave
			// adds it.
			isDisMsg = !fileName.endsWith(".csv");

			inputFileName = getExactFiletoSave(mChoser.getSelectFile(), mChoser.getFileFilter());

			strEncoding = mChoser.getUserEncoding();

			// The overwrite confirmation is asked only when the normalized file already exists and
			// the typed name lacked .csv; declining returns NO_OPTION.
			if (inputFileName.exists() && isDisMsg) {

				int retVal = CommonUtility.showConfirmMsgDlg(PerfMonitorConfigFrame.getInstance(),
						PerfResourceMgr.getInstance().getResString("RTPSaveGraph2File"));

				if (retVal != JOptionPane.OK_OPTION) {
					return JOptionPane.NO_OPTION;
				}

				try {
					// A failed delete is only traced; the createNewFile result below decides the
					// outcome, because it returns false while the old file still exists.
					boolean deleteRes = inputFileName.delete();
					if (!deleteRes) {
						DebugTracer.trace("delete file failed.");
					}
				} catch (Exception e) {
					DebugTracer.trace(e);
				}

				boolean success = inputFileName.createNewFile();

				if (!success) {
					// The file name is wrapped in quotes before it is formatted into the error
					// message.
					Object arrObjPattern[] = { "\"" + inputFileName.getName() + "\"" };

					CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(),
							(MessageFormat.format(
									PerfResourceMgr.getInstance().getResString("FAILED_TO_CREATE_NEW_FILE"),
									arrObjPattern)));

					return JOptionPane.NO_OPTION;
				}
			}
			return JOptionPane.OK_OPTION;
		}

		return JOptionPane.NO_OPTION;
	}

	/**
	 * Normalizes the chosen file by canonical name: a name with a quote at either end has the
	 * quotes stripped and stays in the same parent directory without any suffix added. Otherwise
	 * .csv is appended when missing, so "report" becomes the canonical path plus ".csv", while
	 * "\"x.csv\"" becomes "x.csv".
	 */
	private File getExactFiletoSave(File selectFile, FileFilter fileFilter) throws IOException {
		String fileName = selectFile.getCanonicalFile().getName();

		File file = null;

		if (fileName.charAt(0) == '"' || fileName.charAt(fileName.length() - 1) == '"') {
			fileName = getFileName(fileName);

			if (fileName == null) {
				DebugTracer.trace("the fileName is null.");
				return null;
			}

			file = new File(selectFile.getParent(), fileName);

		} else {
			if (fileName.endsWith(".csv")) {
				file = new File(selectFile.getParent(), fileName);
			} else {
				file = new File(selectFile.getCanonicalPath() + ".csv");
			}
		}

		return file;
	}

	/**
	 * In local mode the name starts with the sanitized initial name, but only when the selected
	 * tree panel is a topology view, followed by the sanitized resource type name, each ending in
	 * an underscore. Remote mode skips both parts. The export name resource is appended and a
	 * timestamp added, so a topology view "V" with type "Port" gives "V_Port_" plus that resource,
	 * then stamped.
	 */
	private String createExportFileName(ResourceTypeInfo resInfo, String strFileNameIni) {
		StringBuilder bufFileName = new StringBuilder();
		if (!CloudSopEnv.isRemote()) {
			IResourceView treeViewPanel = ResourceTypeViewFactory.getInstance().getSelectedTreePanel(-1);
			// append the view name to the exported file only in case of Topo View
			if (treeViewPanel instanceof TopoViewTreePanel) {
				bufFileName.append(PerfDataValidator.removeInvalidCharFromFileName(strFileNameIni)).append("_");
			}

			if (resInfo != null) {
				String resName = PerfDataValidator.removeInvalidCharFromFileName(resInfo.getResTypeName());
				bufFileName.append(resName).append("_");
			}
		}
		bufFileName.append(PerfResourceMgr.getInstance().getResString("EXPORTFILENAME"));
		return PMSUtil.getNameWithTimeStamp(bufFileName.toString());
	}

	public void updateProgress(int percentage) {
		// Ignored once the open-file or open-folder handler has cleared the self reference.
		if (null == instaceDlg) {
			return;
		}
		DebugTracer.trace("SaveAll is completed autorefresh is enabled");
		// Enable auto-refresh
		if (percentage == 100) {
			updateAutoRefreshStatus(iViewIndex, true);
		}
		progressBar.setValue(percentage);
		// The label shows processed and total counts through the resource pattern; the html prefix
		// lets the label wrap.
		Object count[] = { proceRecord, totalRecord };
		StringBuffer title = new StringBuffer();
		title.append("<html>").append(
				MessageFormat.format(PerfResourceMgr.getInstance().getResString("SAVE_ALL_PRG_INIT_PROGRESS"), count));

		progressString.setText(title.toString());

		progressBar.updateUI();
	}

	/**
	 * Maps the view index to the singleton button panel of that view; unknown indexes are ignored.
	 */
	private void updateAutoRefreshStatus(int iViewIndex, boolean bEnable) {
		switch (iViewIndex) {
		case 0:
			PerfTopoViewMgmtButtonPanel.getInstance().setAutoRefreshCheckBox(bEnable);
			break;
		case 1:
			MonitorInstanceButtonPanel.getInstance().setAutoRefreshCheckBox(bEnable);
			break;
		case 2:
			GroupInstanceButtonPanel.getInstance().setAutoRefreshCheckBox(bEnable);
			break;
		default:
			break;
		}
	}

	public void showFolderOpenMsg(int percentage) {
		if (null == instaceDlg) {
			return;
		}
		// Acts only at 100 percent. Remote mode asks the browser to download from the file's
		// parent directory and closes the dialog, while local mode shows the finish message with
		// the full path, enables the open buttons and relabels cancel as close; the operation is
		// logged in both cases.
		if (percentage == 100) {

			if (CloudSopEnv.isRemote()) {
				CommonUtility.notifyBrowseDownloadFile(inputFileName.getParentFile());
				DebugTracer.trace(1, this.getClass().getName(),
						"showFolderOpenMsg", "Notify browse to download the file. ");
				instaceDlg.dispose();
			} else {
				StringBuilder strMsgBuilder = new StringBuilder();
				strMsgBuilder.append("<html>")
						 .append(resMgr.getResString("SAVE_ALL_PRG_INIT_FINISH")).append(":").append(" ")
						 .append(inputFileName).append(" ").append(resMgr.getResString("SAVING_FINISHED"))
						 .append("</html>");
				String strMsg = strMsgBuilder.toString();
				progressString.setText(strMsg);

				butOpenFolder.setEnabled(true);
				butOpenfile.setEnabled(true);
				butCancel.setText(resMgr.getResString("CLOSE_BUTTON"));
			}

			String strFmtMsg = PerfResourceMgr.getInstance().getResString("INSTANCE_SAVE_OPR");
			PMSUtil.logTheOperation(1, strFmtMsg, 0);
		}
		return;
	}

	@Override
	public void onReceiveSaveResourceInfo(AsnTableCommonQueryResp queryResp) {
		DebugTracer.trace(1, this.getClass().getName(),
				"onReceiveSaveResourceInfo", "Message Received from Server for save");
		SvResultData resultData = new SvResultData();
		// Starts as a failed result with no rows, so an error reply or an empty table list adds no
		// progress.
		resultData.setResult(-1);

		if (queryResp.getReturnCode().getValue() != 0) {
			// A nonzero return code runs the full cancel cleanup before showing the error
			// description for that code.
			cancelButtonActionPerformed();
			CommonUtility.showConfirmMsgDlgWithoutRtn(PerfMonitorConfigFrame.getInstance(), ErrorCodeReader
					.getInstance().getErrorDesc(BigInteger.valueOf(queryResp.getReturnCode().getValue())));
		} else {

			if (queryResp.getQueryResult() != null) {
				resultData.setITotalCount(queryResp.getQueryResult().getTotalCount().intValue());
			}

			AsnTableCommonQueryRespSeqOf tableRespData = queryResp.getDatabaseLst();

			// Only the first table of the returned list supplies the rows.
			if (null != tableRespData && tableRespData.size() >= 1) {
				DebugTracer.trace(1, this.getClass().getName(),
						"getData",
						String.format(Locale.ROOT,
								"no of records returned from server  %s", tableRespData.size()));
				AsnTable asnTable = tableRespData.get(0);

				resultData.setResult(0);
				resultData.setVector(asnTable.getRowLst());
			}
		}

		try {

			// Only the first response fixes the total; totals carried by later responses are not
			// read.
			if (isFirst) {

				isFirst = false;

				totalRecord = resultData.getITotalCount();

				proceRecord = 0;
			}

			// Batches without rows leave the counters, the bar and the exporter unchanged.
			if (null != resultData.getVector() && resultData.getVector().size() >= 1) {

				proceRecord = proceRecord + resultData.getVector().size();

				// Multiplying before dividing keeps partial progress from truncating to zero; 30
				// of 120 rows gives 3000 / 120 = 25 percent.
				int perCentage = (100 * proceRecord) / totalRecord;

				fileExporter.appendRows(resultData);

				updateProgress(perCentage);

				// Completion is reached when the processed rows meet or pass the total; the
				// exporter is disposed before the finish message is shown.
				if (totalRecord <= proceRecord) {
					fileExporter.dispose();
					fileExporter = null;
					updateProgress(100);
					showFolderOpenMsg(100);
				}
			}
		} catch (Exception exp) {
			// Any failure while writing or updating is reported to the user and then runs the same
			// cleanup as cancel.
			DebugTracer.trace(exp);
			CommonUtility.showErrorMsgDlg(PerfMonitorConfigFrame.getInstance(), exp.getMessage());

			cancelButtonActionPerformed();
		}

		DebugTracer.trace(1, this.getClass().getName(),
				"getData", "Exiting getData()");
	}

	@Override
	public void onReceiveLinkResp(AsnGetVpnMemberInfoResp asnGetVpnMemberInfoResp) {
	}

	@Override
	public void onReceiveProgressData(AsnInstanceProgressNotification progressNotification) {
	}

	/**
	 * Needed before a save so that cancel can detach the receiver; without it, cancel skips that
	 * step.
	 */
	public void setProgressListener(InstanceProgressRecv progressRecv) {
		m_ProgressRecv = progressRecv;
	}

	/**
	 * Sets the module's save-in-progress flag and records the tree's default selected node. If
	 * fetching the node throws, it returns with the flag already set and no node stored.
	 */
	private void setSaveAllProgress() {
		DebugTracer.trace("Setting the Operation in Progress Value for Save All Operation");
		PerfModule.getInstance().setSaveAllInProgress(true);

		final DefaultMutableTreeNode oLastViewedNode;
		try {
			oLastViewedNode = PerfResourceTypeTreePanel.getInstance().getTheDefaultSelectedNode();
		} catch (PerfException e) {
			DebugTracer.trace("Exception in storing the last viewed node during save all operations");
			return;
		}
		if (null != oLastViewedNode) {
			PerfModule.getInstance().setiLastResViewedInSave(oLastViewedNode);
		}
	}

	/**
	 * Clears both the flag and the stored node that setSaveAllProgress recorded.
	 */
	private void unsetSaveAllProgress() {
		DebugTracer.trace("Un-Setting the Operation in Progress Value for Save All Operation");
		PerfModule.getInstance().setSaveAllInProgress(false);
		PerfModule.getInstance().setiLastResViewedInSave(null);
	}

	class ButtonActionListener implements ActionListener {

		@Override
		public void actionPerformed(ActionEvent event) {

			// Every click, including open file and open folder, clears the in-progress state
			// before the command is handled.
			unsetSaveAllProgress();

			String actionCommand = event.getActionCommand();
			if (actionCommand.equals("OPEN_FILE")) {
				openFileActionPerformed();
			} else if (actionCommand.equals("OPEN_FOLDER")) {
				openFolderActionPerformed();
			} else {
				cancelButtonActionPerformed();
			}
		}
	}
}

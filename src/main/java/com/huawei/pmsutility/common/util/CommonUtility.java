/*
 * Static helpers for the performance client. They show message, confirm and error dialogs, and
 * they turn the Asn* message objects (byte-array strings decoded as UTF-8) into client models for
 * SLA MIB parameters, resources, indicators and the resource-type tree. They also handle date and
 * time patterns, file saving and dialog placement. The resource-type tree is built by makeTree
 * from a flat list of entries linked by parent id; this consumes that list, and the result is kept
 * in the static root fields that getRootNode returns and that clear or setToNull drop. SLA
 * parameter conversion runs top-down from getSLAMIBParaDataModel through test paths, MIB
 * parameters and attributes, filling the shared rule and listener managers. Saving a file branches
 * on whether the client runs remotely; if it does, a pool thread waits for the directory to settle
 * and then asks the browser to download it.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.dfw.util.ThreadPool;
import com.huawei.imap12.utility.InmOptionPane;
import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfIndicatorUnitHandler;
import com.huawei.pmsutility.common.asngen.common.AsnIndiInfo;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueString;
import com.huawei.pmsutility.common.asngen.common.AsnPMSNameAndValueStringList;
import com.huawei.pmsutility.common.asngen.common.AsnPMSStringList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnPerfResource;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTree;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTreeList;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTreeResp;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceType;
import com.huawei.pmsutility.common.asngen.common.resource.AsnResourceTypeList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiGroupInfoResp;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndiInfoList;
import com.huawei.pmsutility.common.asngen.monitortmpl.AsnIndicatorGroup;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfo;
import com.huawei.pmsutility.common.asngen.plugincommon.AsnTDTResInfoList;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibAttrListener;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibAttrListenerLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibAttrVerifyRule;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibAttrVerifyRuleLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibLeafEnum;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibLeafEnumLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibParamDetail;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibTestPath;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibTestPathLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAAttrPara;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAAttrParaLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAMibPara;
import com.huawei.pmsutility.common.asngen.slaparam.AsnSLAMibParaLst;
import com.huawei.pmsutility.common.constants.IndicatorConstants;
import com.huawei.pmsutility.common.resourcetree.PerfCheckNode;
import com.huawei.pmsutility.common.resourcetree.PerfResourceMainTypeAndSubTypes;
import com.huawei.pmsutility.common.resourcetree.PerfResourceTypeTreeNode;
import com.huawei.pmsutility.common.resourcetree.ResSubTypeInfo;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.customperiod.data.GranularityModelExt;
import com.huawei.pmsutility.dataquery.common.KMGFormatter;
import com.huawei.pmsutility.dq.model.CustomSettings;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitorconfiguration.common.LinkNameAndValue;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.datamonitortemplate.DataTemplateIndicatorInfo;
import com.huawei.pmsutility.sla.IMibAttrListenerMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.IMibAttrVerifyRule;
import com.huawei.pmsutility.sla.model.IMibAttrVerifyRuleMgr;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.ISLAMibPara;
import com.huawei.pmsutility.sla.model.MibAttrListenerMgr;
import com.huawei.pmsutility.sla.model.MibAttrVerifyRule;
import com.huawei.pmsutility.sla.model.MibAttrVerifyRuleMgr;
import com.huawei.pmsutility.sla.model.MibLeafEnum;
import com.huawei.pmsutility.sla.model.SLAMIBParaDataModel;
import com.huawei.pmsutility.sla.model.SLAMibPara;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.huawei.pmsutility.submaputility.datamodel.DeviceInfo;
import com.huawei.pmsutility.submaputility.datamodel.SubmapInfo;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.dialog.BaseInternalJDialog;
import com.huawei.u2000.component.operresult.OperationShowMgr;
import com.swimap.external.sm.adapter.message.EmfSecurityInterface;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.framework.Main;
import com.swimap.iview.framework.modulemanagement.ModuleManagementException;
import com.swimap.iview.portal.external.CloudSopEnv;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;
import com.swimap.iview.util.format.TimeDateFormatUtil;
import com.swimap.iview.util.format.ValueNamePair;

import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.swing.JComponent;
import javax.swing.JOptionPane;

import org.eclipse.collections.impl.list.mutable.primitive.IntArrayList;
import org.webswing.filetransfer.DownloadUploadFileManger;

public class CommonUtility {
    /**
     * Dialog titles are looked up once, when the class is loaded, so they keep the text they had
     * at that moment.
     */
    private static final String ERROR = PerfResourceMgr.getInstance().getResString("Error");
    private static final String INFORMATION = PerfResourceMgr.getInstance().getResString("Information");
    private static final String WARNING = PerfResourceMgr.getInstance().getResString("WarningMessage");
    private static final String CONFIRM = PerfResourceMgr.getInstance().getResString("ConfirmMessage");
    private static final String RECONFIRM = PerfResourceMgr.getInstance().getResString("ReConfirmMessage");
    private static final String EMPTY_STRING = "";
    /**
     * Message type used by showPromptMsgDlg; showMessage gives it the information title and passes
     * it on unchanged as the dialog's message type.
     */
    private static final int PROMPTCONSTANT = -10;
    /**
     * Returned by getUserId when the security module cannot be found, compared with the
     * confirm-dialog result, and passed as an error code so that the text-only error dialog is
     * chosen.
     */
    private static final int ERROR_STATUS = -1;
    private static final String WINDOWS = "Windows";
    private static final String OS_NAME = "os.name";
    /**
     * Last main-frame size seen by isWindowSizeChanged, in the form "width,height"; it stays null
     * until the first call, so that call always reports a change.
     */
    private static String windowSize;
    private static final String SIMPLE_DATE_FORMAT_STR = "hh:mm:ss";
    /**
     * Root entry of the resource-type tree found by the last makeTree call; only setToNull sets it
     * back to null.
     */
    private static PerfResourceTypeTreeNode root;
    /**
     * Wrapper around root whose sub-type list is the tree that makeTree returns. getRootNode
     * exposes it, clear and setToNull drop it, and each makeTree call replaces it for all callers.
     */
    private static PerfResourceMainTypeAndSubTypes rootNode = null;

    /**
     * Show error message.
     *
     * @param parentComponent , parentComponent
     * @param szErorrMsg      , szErorrMsg
     */
    public static void showErrorMsgDlg(Component parentComponent, String szErorrMsg) {
        showMessage(parentComponent, szErorrMsg, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Show error message.
     *
     * @param parentComponent , parentComponent
     * @param szErorrMsg      , szErrorMsg
     * @param iErrorCode      , iErrorCode
     */
    public static void showErrorMsgDlg(Component parentComponent, String szErorrMsg, int iErrorCode) {
        // Code 0, or a code the client defines itself, shows the given text. Any other code,
        // negative ones included, discards the text and shows the message that OperationShowMgr
        // holds for that code.
        if (iErrorCode == 0 || PerfClientErrorCodes.isClientHardCoded(iErrorCode)) {
            showMessage(parentComponent, szErorrMsg, JOptionPane.ERROR_MESSAGE);
        } else {
            showMessage(parentComponent, iErrorCode);
        }
    }

    /**
     * This method is for Error Message.
     *
     * @param szErorrMsg , szErorrMsg
     * @param errorCode  , errorCode
     */
    public static void showErrorMsgDlg(String szErorrMsg, int errorCode) {
        // Unlike the overload with a parent, this one sends only a positive server code to the
        // code lookup. Code 0 and negative codes such as ERROR_STATUS show the given text on the
        // main frame.
        if (errorCode > 0 && !PerfClientErrorCodes.isClientHardCoded(errorCode)) {
            showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), szErorrMsg, errorCode);
        } else {
            showErrorMsgDlg(PMSFrameworkUtil.getMainFrame(), szErorrMsg);
        }
    }

    /**
     * Show warning message.
     *
     * @param oParentComponent , oParentComponent
     * @param strMsg           , strMsg
     * @return int , int
     */
    public static int showWarningMsgDlg(Component oParentComponent, String strMsg) {
        return InmOptionPane.showWarningDialogStd(oParentComponent, strMsg);

    }

    /**
     * This function gives the modal dialog with error message.
     *
     * @param parentComponent , parentComponent
     * @param szMsg           , szMsg
     * @param messageType     , messageType
     */
    public static void showModalErrorMsgDlg(Component parentComponent, String szMsg, int messageType) {
        // Unlike showMessage, this always uses the error title whatever messageType is given, and
        // it shows the dialog through OptionPane rather than InmOptionPane.
        String szTitle = ERROR;
        OptionPane.showMessageDialog(parentComponent, szMsg, szTitle, messageType);
    }

    /**
     * This method is for Show the dialog according to the message typ.
     *
     * @param oParentComponent , oParentComponent
     * @param strMsg           , strMsg
     * @param iMessageType     , iMessageType
     */
    public static void showMessage(Component oParentComponent, String strMsg, int iMessageType) {
        String strTitle = null;
        // Only the error, information, prompt and warning types show anything. Any other type,
        // such as PLAIN_MESSAGE or QUESTION_MESSAGE, reaches the default branch and no dialog
        // appears.
        switch (iMessageType) {
            case JOptionPane.ERROR_MESSAGE: {
                strTitle = ERROR;
                InmOptionPane.showMessageDialog(oParentComponent, strMsg, strTitle, iMessageType);
                break;
            }
            case PROMPTCONSTANT:
            case JOptionPane.INFORMATION_MESSAGE: {
                strTitle = INFORMATION;
                InmOptionPane.showMessageDialog(oParentComponent, strMsg, strTitle, iMessageType);
                break;
            }

            // The warning branch uses the standard warning dialog, which takes no title, and its
            // return value is ignored.
            case JOptionPane.WARNING_MESSAGE:
                InmOptionPane.showWarningDialogStd(oParentComponent, strMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Show message the error information.
     *
     * @param parentComponent , parentComponent
     * @param iErrorCode      , iErrorCode
     */
    public static void showMessage(Component parentComponent, int iErrorCode) {
        // The code is first turned into text and then shown through the plain error dialog, so the
        // result looks the same as passing that text directly.
        final String errMessage = OperationShowMgr.getErrInfo(iErrorCode);
        showErrorMsgDlg(parentComponent, errMessage);
    }


    /**
     * Show confirm message.
     *
     * @param parentComponent , parentComponent
     * @param szMsg           , szMsg
     */
    public static void showConfirmMsgDlgWithoutRtn(Component parentComponent, String szMsg) {
        int i = showConfirmMsgDlg(parentComponent, szMsg);
        // A result of -1 is only traced, and callers of this variant cannot see what the user
        // chose.
        if (i == ERROR_STATUS) {
            DebugTracer.trace("showConfirmMsgDlg occur error.");
        }
    }

    /**
     * Show confirm message.
     *
     * @param parentComponent , parentComponent
     * @param szMsg           , szMsg
     * @return int , int
     */
    public static int showConfirmMsgDlg(Component parentComponent, String szMsg) {
        String szTitle = CONFIRM;
        // The extended confirm dialog's result is returned as is, to be compared with JOptionPane
        // constants such as YES_OPTION.
        return OptionPane.showExtConfirmDialog(parentComponent, szMsg, szTitle, JOptionPane.YES_NO_OPTION);
    }

    /**
     * Show confirm message.
     *
     * @param parentComponent , parentComponent
     * @param szMsg           , szMsg
     * @param options         , object[]
     * @return int , int
     */
    public static int showConfirmMsgDlg(Component parentComponent, String szMsg, Object[] options) {
        String szTitle = CONFIRM;
        // The second entry of options is the choice selected at first, so options must hold at
        // least two entries.
        return InmOptionPane
                .showOptionDialog(parentComponent, szMsg, szTitle, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE,
                        null, options, options[1]);
    }

    /**
     * Show re-confirm message.
     *
     * @param parentComponent , parentComponent
     * @param szMsg           , szMsg
     * @return int , int
     */
    public static int showReConfirmMsgDlg(Component parentComponent, String szMsg) {
        String szTitle = RECONFIRM;

        // Uses the plain confirm dialog with the re-confirm title, whereas showConfirmMsgDlg uses
        // the extended dialog with the confirm title.
        return OptionPane.showConfirmDialog(parentComponent, szMsg, szTitle, JOptionPane.YES_NO_OPTION);
    }

    /**
     * Show confirm message.
     *
     * @param szMsg , szMsg
     * @return int , int
     */
    public static int showConfirmMsgDlg(String szMsg) {
        // The dialog's parent is the main frame from PMSFrameworkUtil, the same parent the other
        // parentless helpers use.
        return showConfirmMsgDlg(PMSFrameworkUtil.getMainFrame(), szMsg);
    }

    /**
     * Show information dialog.
     *
     * @param szMsg , szMsg
     */
    public static void showInformationDlg(String szMsg) {
        showInformationDlg(PMSFrameworkUtil.getMainFrame(), szMsg);
    }

    /**
     * Show prompt message.
     *
     * @param parentComponent , parentComponent
     * @param szMsg           , szMsg
     */
    public static void showPromptMsgDlg(Component parentComponent, String szMsg) {
        showMessage(parentComponent, szMsg, PROMPTCONSTANT);
    }

    /**
     * Show information dialog.
     *
     * @param parentComponent , parentComponent
     * @param szMsg           , szMsg
     */
    public static void showInformationDlg(Component parentComponent, String szMsg) {
        showMessage(parentComponent, szMsg, JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Get current system time.
     *
     * @param createTime , createTime
     * @return String , String
     */
    public static String getStringTime(long createTime) {
        // The value goes straight to TimeDateFormatUtil.convertFromUTC, the same call the Calendar
        // overload makes with getTimeInMillis, so it is a time in milliseconds.
        return TimeDateFormatUtil.convertFromUTC(createTime);
    }

    /**
     * Get current system Calendar time.
     *
     * @param calCreateTime , calCreateTime
     * @return String , String
     */
    public static String getStringTime(Calendar calCreateTime) {
        // A null calendar gives the placeholder "--" instead of a formatted time.
        String strCreateTime = "--";
        if (null != calCreateTime) {
            long createTime = calCreateTime.getTimeInMillis();
            strCreateTime = TimeDateFormatUtil.convertFromUTC(createTime);
        }
        return strCreateTime;
    }

    /**
     * get userID from SM Module.
     *
     * @return int , int
     */
    public static int getUserId() {
        EmfSecurityInterface securityInterface = null;

        try {
            // The security adapter is fetched from the module manager by its module name on every
            // call. If that module is not registered, the exception path traces the failure and
            // returns ERROR_STATUS (-1) instead of a user id.
            securityInterface = (EmfSecurityInterface) (Main.instance().getModuleManager()
                    .getLocalReference("com.swimap.adapter.message.sm"));
            return securityInterface.getUserID();
        } catch (ModuleManagementException ex) {
            DebugTracer.trace(1, "RTPPrintTableData", "getLocalModule()",
                    "module does not exist, moduleName=" + "com.swimap.adapter.message.sm");
            DebugTracer.trace(ex);
            return ERROR_STATUS;
        }

    }

    /**
     * AsnMibParamInfo to dataModel.
     *
     * @param mibParamInfo , mibParamInfo
     * @return map <integer,islamibparadatamodel> , map <Integer,ISLAMIBParaDataModel>
     */
    public static Map<Integer, ISLAMIBParaDataModel> getSLAMIBParaDataModel(AsnMibParamDetail mibParamInfo) {

        // A null detail gives an empty map rather than null, so callers can iterate over the
        // result without a check.
        if (null == mibParamInfo) {
            return new HashMap<Integer, ISLAMIBParaDataModel>();
        }
        AsnMibTestPathLst oAsnMibTestPathLst = mibParamInfo.getLstAsnMibParam();

        Map<Integer, ISLAMIBParaDataModel> oMibParaModelMap = new HashMap<>(oAsnMibTestPathLst.size());
        // get test path id from list
        int iTestPathId = 0;
        ISLAMIBParaDataModel oISLAMIBParaDataModel = null;
        AsnMibTestPath oAsnMibTestPath = null;

        // The rule manager and the listener manager are built once, and the same two instances are
        // attached to every test path's model in the loop below.
        IMibAttrVerifyRuleMgr oAttrVerifyRuleMgr = getMibAttrVerifyRuleMgr(mibParamInfo.getLstRule());
        IMibAttrListenerMgr oMibAttrListenerMgr = getMibAttrListenerMgr(mibParamInfo.getLstListener());

        //get different test path para from server info
        for (int i = 0; i < oAsnMibTestPathLst.size(); i++) {
            oAsnMibTestPath = oAsnMibTestPathLst.get(i);
            // Test path ids are the map keys, so when an id repeats only the model from its last
            // occurrence is kept.
            iTestPathId = oAsnMibTestPath.getTestPathTypeId().intValue();
            oISLAMIBParaDataModel = updateSLAPara(oAsnMibTestPath.getLstMibPara());
            oISLAMIBParaDataModel.setMibAttrVerifyRuleMgr(oAttrVerifyRuleMgr);
            oISLAMIBParaDataModel.setMibAttrListenerMgr(oMibAttrListenerMgr);

            oMibParaModelMap.put(iTestPathId, oISLAMIBParaDataModel);
        }

        return oMibParaModelMap;
    }

    /**
     * update testPathPara.
     *
     * @param oLstMibPara , oLstMibPara
     * @return ISLAMIBParaDataModel , ISLAMIBParaDataModel
     */
    public static ISLAMIBParaDataModel updateSLAPara(AsnSLAMibParaLst oLstMibPara) {

        // The new model is passed down so that getSLAMibParamAttr can look up attributes in it.
        // The parameters are added to the model only after the whole list has been built.
        ISLAMIBParaDataModel oISLAMIBParaDataModel = new SLAMIBParaDataModel();

        //get ISLAParameter
        List<ISLAMibPara> oMibParaList = getSLAMibPara(oISLAMIBParaDataModel, oLstMibPara);

        int iSize = oMibParaList.size();
        // update ISLAParameter to model
        for (int i = 0; i < iSize; i++) {
            oISLAMIBParaDataModel.addSLAMibPara(oMibParaList.get(i));
        }

        return oISLAMIBParaDataModel;
    }

    /**
     * AsnMibAttrListenerLst to MibAttrListenerMgr.
     *
     * @param oMibAttrListListener , oMibAttrListListener
     * @return IMibAttrListenerMgr , IMibAttrListenerMgr
     */
    private static IMibAttrListenerMgr getMibAttrListenerMgr(AsnMibAttrListenerLst oMibAttrListListener) {
        // Listeners are added to the instance that getInstance returns, not to a new manager, and
        // that instance is returned. The clear method of this class resets only the rule manager.
        IMibAttrListenerMgr oAttrListenerMgr = MibAttrListenerMgr.getInstance();
        int iSize = oMibAttrListListener.size();
        MibAttrListener oMibAttrListener = null;
        for (int i = 0; i < iSize; i++) {
            oMibAttrListener = new MibAttrListener();
            AsnMibAttrListener oAsnMibAttrListerner = oMibAttrListListener.get(i);
            oMibAttrListener.setMibAttrId(oAsnMibAttrListerner.getTrigger().intValue());
            oMibAttrListener.setEvent(oAsnMibAttrListerner.getEvent().intValue());
            // The event value is optional and stays unset when absent. Action and action value are
            // decoded without a check, so they must be present.
            if (null != oAsnMibAttrListerner.getStrEventValue()) {
                oMibAttrListener.setEventValue(new String(oAsnMibAttrListerner.getStrEventValue(), StandardCharsets.UTF_8));
            }
            oMibAttrListener.setResponer(oAsnMibAttrListerner.getResponer().intValue());
            oMibAttrListener.setAction(new String(oAsnMibAttrListerner.getStrAction(), StandardCharsets.UTF_8));
            oMibAttrListener.setActionValue(new String(oAsnMibAttrListerner.getStrActionValue(), StandardCharsets.UTF_8));
            oAttrListenerMgr.addMibAttrListener(oMibAttrListener);
        }
        return oAttrListenerMgr;
    }


    /**
     * AsnMibAttrVerifyRuleLst to MibAttrVerifyRuleMgr.
     *
     * @param oRuleList , oRuleList
     * @return IMibAttrVerifyRuleMgr , IMibAttrVerifyRuleMgr
     */
    private static IMibAttrVerifyRuleMgr getMibAttrVerifyRuleMgr(AsnMibAttrVerifyRuleLst oRuleList) {
        // Rules are added to the manager that getInstance returns, which is the one clear empties.
        IMibAttrVerifyRuleMgr oAttrVerifyRuleMgr = MibAttrVerifyRuleMgr.getInstance();
        int iSize = oRuleList.size();
        IMibAttrVerifyRule oAttrVerifyRule = null;
        for (int i = 0; i < iSize; i++) {
            oAttrVerifyRule = new MibAttrVerifyRule();
            AsnMibAttrVerifyRule oAsnMibAttrVerifyRule = oRuleList.get(i);
            oAttrVerifyRule.setMibTableId(oAsnMibAttrVerifyRule.getMibTableID().intValue());
            oAttrVerifyRule.setRule(new String(oAsnMibAttrVerifyRule.getStrRule(), StandardCharsets.UTF_8));
            oAttrVerifyRuleMgr.addRule(oAttrVerifyRule);
        }

        return oAttrVerifyRuleMgr;
    }


    /**
     * AsnSLAMibParaLst to List<ISLAMibPara>
     *
     * @param oISLAMIBParaDataModel , oISLAMIBParaDataModel
     * @param lstMibPara            , lstMibPara
     * @return list<islamibpara> , List<ISLAMibPara>
     */
    public static List<ISLAMibPara> getSLAMibPara(ISLAMIBParaDataModel oISLAMIBParaDataModel,
                                                  AsnSLAMibParaLst lstMibPara) {

        // One SLAMibPara is made per entry, in list order, and its attributes come from
        // getSLAAttrParaList using the same model.
        List<ISLAMibPara> oParaList = new ArrayList<>(10);

        int iSize = lstMibPara.size();
        SLAMibPara oISLAMibPara = null;
        AsnSLAMibPara oAsnSLAMibPara = null;
        // get all mibPara from list
        for (int i = 0; i < iSize; i++) {
            oISLAMibPara = new SLAMibPara();
            oAsnSLAMibPara = lstMibPara.get(i);
            oISLAMibPara.setSLAMibTableID(oAsnSLAMibPara.getMibTableID().intValue());
            oISLAMibPara
                    .setSLAParaAttribute(getSLAAttrParaList(oISLAMIBParaDataModel, oAsnSLAMibPara.getAttrParamLst()));
            oParaList.add(oISLAMibPara);
        }

        return oParaList;
    }


    /**
     * AsnSLAAttrParaLst to List<SlaMibParamAttr>
     *
     * @param oISLAMIBParaDataModel , oISLAMIBParaDataModel
     * @param attrParamLst          , attrParamLst
     * @return list<slamibparamattr> , List<SLAMibParamAttr>
     */
    private static List<SLAMibParamAttr> getSLAAttrParaList(ISLAMIBParaDataModel oISLAMIBParaDataModel,
                                                            AsnSLAAttrParaLst attrParamLst) {

        List<SLAMibParamAttr> oSLAMibAttrLst = new ArrayList<>(10);

        int iSize = attrParamLst.size();
        AsnSLAAttrPara oAsnSLAAttrPara = null;

        for (int i = 0; i < iSize; i++) {
            oAsnSLAAttrPara = attrParamLst.get(i);
            oSLAMibAttrLst.add(getSLAMibParamAttr(oISLAMIBParaDataModel, oAsnSLAAttrPara));
        }

        return oSLAMibAttrLst;
    }

    /**
     * AsnSLAAttrPara to OSLAMibParamAttrbute
     *
     * @param oISLAMIBParaDataModel , oISLAMIBParaDataModel
     * @param asnSLAAttrPara        , asnSLAAttrPara
     * @return SLAMibParamAttr , SLAMibParamAttr
     */
    private static SLAMibParamAttr getSLAMibParamAttr(ISLAMIBParaDataModel oISLAMIBParaDataModel,
                                                      AsnSLAAttrPara asnSLAAttrPara) {
        // An attribute the model already knows under this id is reused and overwritten field by
        // field; otherwise a new one is created. Either way the result is never null.
        SLAMibParamAttr oSLAMibParamAttribute = oISLAMIBParaDataModel.getSLAParaAttribute(asnSLAAttrPara.getAttrID()
                .intValue());
        if (null == oSLAMibParamAttribute) {
            oSLAMibParamAttribute = new SLAMibParamAttr();
        }
        oSLAMibParamAttribute.setAttrID(asnSLAAttrPara.getAttrID().intValue());
        oSLAMibParamAttribute.setName(new String(asnSLAAttrPara.getStrName(), StandardCharsets.UTF_8));
        oSLAMibParamAttribute.setDescr(new String(asnSLAAttrPara.getStrDescr(), StandardCharsets.UTF_8));
        oSLAMibParamAttribute.setDataType(asnSLAAttrPara.getDataType().intValue());
        oSLAMibParamAttribute.setMinValue(new String(asnSLAAttrPara.getStrMinValue(), StandardCharsets.UTF_8));
        oSLAMibParamAttribute.setMaxValue(new String(asnSLAAttrPara.getStrMaxValue(), StandardCharsets.UTF_8));
        oSLAMibParamAttribute.setRegEx(new String(asnSLAAttrPara.getStrRegEx(), StandardCharsets.UTF_8));
        oSLAMibParamAttribute.setEditMode(asnSLAAttrPara.getIsEditable().intValue());
        // Value and default value are both taken from the server's value string, so a freshly
        // loaded attribute starts at its default. The server name likewise fills both name fields.
        oSLAMibParamAttribute.setValue(new String(asnSLAAttrPara.getStrValue(), StandardCharsets.UTF_8));
        oSLAMibParamAttribute.setDefaultValue(new String(asnSLAAttrPara.getStrValue(), StandardCharsets.UTF_8));
        oSLAMibParamAttribute.setNameInSLAPara(new String(asnSLAAttrPara.getStrName(), StandardCharsets.UTF_8));
        oSLAMibParamAttribute.setMibLeafEnumList(getMibLeafEnumList(asnSLAAttrPara.getLstValueEnum()));
        oSLAMibParamAttribute.setControlType(asnSLAAttrPara.getControlType().intValue());
        oSLAMibParamAttribute.setResKeyName(new String(asnSLAAttrPara.getStrResKeyName(), StandardCharsets.UTF_8));
        // App name, condition list and MIB type are optional in the message. When one is absent
        // the attribute keeps what it already held, which matters for an attribute reused from the
        // model.
        if (null != asnSLAAttrPara.getStrAppName()) {
            oSLAMibParamAttribute.setAppName(new String(asnSLAAttrPara.getStrAppName(), StandardCharsets.UTF_8));
        }
        if (null != asnSLAAttrPara.getLstCondition()) {
            oSLAMibParamAttribute.setConditionLst(getConditionLst(asnSLAAttrPara.getLstCondition()));
        }

        if (null != asnSLAAttrPara.getMibType()) {
            oSLAMibParamAttribute.setMibType(asnSLAAttrPara.getMibType().getValue());
        }

        return oSLAMibParamAttribute;
    }



    /**
     * AsnPMSStringList to List<String>
     *
     * @param oLstCondition , oLstCondition
     * @return list<string> , List<String>
     */
    private static List<String> getConditionLst(AsnPMSStringList oLstCondition) {
        // Conditions are decoded with PMSUtil.bytesConvertString, not with the UTF-8 String
        // constructor used elsewhere in this class; order is kept.
        int iSize = oLstCondition.size();
        List<String> oConditionLst = new ArrayList<>(10);
        for (int i = 0; i < iSize; i++) {
            oConditionLst.add(PMSUtil.bytesConvertString(oLstCondition.get(i)));
        }

        return oConditionLst;
    }

    /**
     * AsnMibLeafEnum to MibLeafEnum
     *
     * @param oAsnMibLeafEnumLst , oAsnMibLeafEnumLst
     * @return list<mibleafenum> , List<MibLeafEnum>
     */
    private static List<MibLeafEnum> getMibLeafEnumList(AsnMibLeafEnumLst oAsnMibLeafEnumLst) {
        // Each enum entry keeps its attribute id, value and display name, in list order; the list
        // must not be null.
        int iSize = oAsnMibLeafEnumLst.size();
        List<MibLeafEnum> oMibLeafEnumLst = new ArrayList<>(10);
        AsnMibLeafEnum oAsnMibLeafEnum = null;
        MibLeafEnum oMibLeafEnum = null;
        for (int i = 0; i < iSize; i++) {
            oAsnMibLeafEnum = oAsnMibLeafEnumLst.get(i);
            oMibLeafEnum = new MibLeafEnum();
            oMibLeafEnum.setAttributeId(oAsnMibLeafEnum.getAttrID().intValue());
            oMibLeafEnum.setAttributeValue(new String(oAsnMibLeafEnum.getStrAttrVal(), StandardCharsets.UTF_8));
            oMibLeafEnum.setAttrName(new String(oAsnMibLeafEnum.getStrAttrName(), StandardCharsets.UTF_8));
            oMibLeafEnumLst.add(oMibLeafEnum);
        }

        return oMibLeafEnumLst;
    }

    /**
     * To check whether the selected node supports to create instance or not.
     *
     * @param selectedNode , selectedNode
     * @return boolean , boolean
     */
    public static boolean isNodeSupportsInstance(PerfResourceTypeTreeNode selectedNode) {
        // Node type 0 or 3 never allows instances and type 2 always does. Type 1 allows them
        // unless its type id is -1, and any other node type gives false. Example: type 1 with id
        // 1005 gives true, while type 1 with id -1 gives false.
        int nodeTypeId = selectedNode.getNodeTypeId();
        int nodeType = selectedNode.getNodeType();
        boolean isEnable = false;
        switch (nodeType) {
            case 0:
            case 3: {
                isEnable = false;
            }
            break;

            case 1: {
                if (-1 == nodeTypeId) {
                    isEnable = false;
                } else {
                    isEnable = true;
                }
            }
            break;

            case 2: {
                isEnable = true;
            }
            break;

            default:
                break;
        }
        return isEnable;
    }

    /**
     * get resource and VPN from selected resource.
     *
     * @param oResSubTypeInfo , oResSubTypeInfo
     * @return boolean , boolean
     */
    public static boolean hasQosSubMembers(ResSubTypeInfo oResSubTypeInfo) {
        // The argument must not be null. A null or empty sub-type list gives false.
        return (null != oResSubTypeInfo.getResSubTypeInfoList()) && (oResSubTypeInfo.getResSubTypeInfoList().size() > 0);
    }

    /**
     * make sure that the module is support this Moduleid at present.
     *
     * @param aModuleID       , aModuleID
     * @param displayProperty , displayProperty
     * @return boolean , boolean
     */
    public static boolean isNodeToBeAdded(int aModuleID, int displayProperty) {
        // A display property of exactly 1 accepts every module without looking at any bits.
        if (displayProperty == 1) {

            return true;
        }

        // Module ids map to a position in the zero-padded binary string, counted from the left:
        // module 2 to position 2, module 3 to 1, modules 0 and 1 to 0, and module 9 to 8. Every
        // other module id keeps position 0.
        int bitPos = 0;

        if (2 == aModuleID) {
            bitPos = 2;
        } else if (3 == aModuleID) {
            bitPos = 1;
        } else if (1 == aModuleID || 0 == aModuleID) {
            bitPos = 0;
        } else if (9 == aModuleID) {
            bitPos = 8;
        }

        boolean result = false;
        // Example: displayProperty 5 gives "101", so module 2 reads position 2, which is '1', and
        // gets true, while module 3 reads position 1, which is '0', and gets false.
        // displayProperty 2 gives "10", padded to "010", so module 3 gets true.
        String bitString = Integer.toBinaryString(displayProperty);
        StringBuffer stringBuffer = new StringBuffer(16);

        // pad the binary string to at least three digits
        int noOfZeroTobeAdded = 3 - bitString.length();
        for (int iterator = 0; iterator < noOfZeroTobeAdded; iterator++) {
            stringBuffer.append("0");
        }
        stringBuffer.append(bitString);
        bitString = stringBuffer.toString();

        // Strings that are too short fail here. Module 9 needs at least nine binary digits, which
        // means a property of 256 or more, or a negative one, whose binary form has 32 digits.
        if (bitString.length() > bitPos) {
            char bitValue = bitString.charAt(bitPos);
            if (bitValue == '1') {
                return true;
            } else {
                return result;
            }
        } else {
            return result;
        }
    }

    /**
     * get resource subType name from resTypeID and resTypeName.
     *
     * @param iResTypeID   , iResTypeID
     * @param strName , strName
     * @return String , String
     */
    public static String getNameForResourceSubType(int iResTypeID, String strName) {
        return getName(iResTypeID, strName);
    }

    /**
     * get resource subType name from ResSubTypeInfo.
     *
     * @param oResourceSubTypeInfo , oResourceSubTypeInfo
     * @return String , String
     */
    public static String getNameForResourceSubType(ResSubTypeInfo oResourceSubTypeInfo) {
        // A null info gives the empty string rather than null.
        if (null == oResourceSubTypeInfo) {
            return EMPTY_STRING;
        }
        return getName(oResourceSubTypeInfo.getSubTypeId(), oResourceSubTypeInfo.getSubTypeName());
    }


    private static String getName(int iID, String strName) {
        // Lookup order: first the key "<id>_VPN_MEMBER", for example "5_VPN_MEMBER". If the lookup
        // gives back that same key, the passed name is used. Only if that name also equals the key
        // is the name itself looked up as a key.
        String strResTypeNameKey = iID + "_VPN_MEMBER";
        String strResTypeName = PerfResourceMgr.getInstance().getResString(strResTypeNameKey);

        if (0 == Collator.getInstance().compare(strResTypeNameKey, strResTypeName)) {
            strResTypeName = strName;
            if (0 == Collator.getInstance().compare(strResTypeNameKey, strResTypeName)) {
                strResTypeName = PerfResourceMgr.getInstance().getResString(strName);
            }
        }
        return strResTypeName;
    }

    /**
     * Each TDT entry is converted with getResByAsnTDTResInfo, keeping order and count. The list
     * must not be null, and a null element is passed on to the converter.
     */
    public static List<StResource> getResListFromAsnTDTResInoList(AsnTDTResInfoList asnTDTResInfoList) {
        DebugTracer.trace(1, CommonUtility.class.getName(), "getResListFromAsnTDTResInoList", "Entering getResListFromAsnTDTResInoList");
        Iterator<AsnTDTResInfo> itr = asnTDTResInfoList.iterator();
        StResource stResource = null;
        ArrayList<StResource> resourceInfoList = new ArrayList<>(asnTDTResInfoList.size());
        while (itr.hasNext()) {
            AsnTDTResInfo asnTDTResInfo = itr.next();
            stResource = getResByAsnTDTResInfo(asnTDTResInfo);
            resourceInfoList.add(stResource);
        }
        DebugTracer.trace(1, CommonUtility.class.getName(), "getResListFromAsnTDTResInoList", "Exit getResListFromAsnTDTResInoList");
        return resourceInfoList;
    }

    /**
     * Byte fields are decoded as UTF-8 and numeric fields unboxed with intValue, so id, name, NE
     * id, TDT name, main type and sub type must all be present. Extension attributes may be
     * absent, in which case they give an empty list.
     */
    public static StResource getResByAsnTDTResInfo(AsnTDTResInfo aTDTRes) {
        StResource resInfo = new StResource();
        resInfo.setResID(new String(aTDTRes.getResourceID(), StandardCharsets.UTF_8));
        resInfo.setResName(new String(aTDTRes.getResourceName(), StandardCharsets.UTF_8));
        resInfo.setNeID(aTDTRes.getNeID().intValue());
        resInfo.setTDTName(new String(aTDTRes.getStrTDTName(), StandardCharsets.UTF_8));
        resInfo.setMainType(aTDTRes.getMainTypeID().intValue());
        resInfo.setSubType(aTDTRes.getSubTypeID().intValue());

        AsnPMSNameAndValueStringList asnExtAtrr = aTDTRes.getLstExtAttrPara();

        List<StExtAttrParam> extAttrList = getStExtAttrList(asnExtAtrr);

        resInfo.setExtAttrParamList(extAttrList);

        return resInfo;
    }

    /**
     * A null list gives the immutable empty list from Collections, so callers must not add to the
     * result.
     */
    public static List<StExtAttrParam> getStExtAttrList(AsnPMSNameAndValueStringList asnExtAtrr) {
        if (asnExtAtrr == null) {
            return Collections.emptyList();
        }

        int size = asnExtAtrr.size();
        ArrayList<StExtAttrParam> extAttrList = new ArrayList<>(size);

        for (AsnPMSNameAndValueString asnPmsNameAndValueString : asnExtAtrr) {
            StExtAttrParam extAttrPara = new StExtAttrParam();

            AsnPMSNameAndValueString asnNameValue = asnPmsNameAndValueString;

            // A null element still produces an StExtAttrParam with no key or value, so the output
            // keeps the same length as the input.
            if (asnNameValue != null) {
                extAttrPara.setAttrKey(new String(asnNameValue.getName(), StandardCharsets.UTF_8));
                extAttrPara.setAttrValue(new String(asnNameValue.getValue(), StandardCharsets.UTF_8));
            } else {
                DebugTracer.trace("asnNameValue is null in getStExtAttrList()");
            }

            extAttrList.add(extAttrPara);
        }

        return extAttrList;
    }

    /**
     * get TreeNodes from AsnResourceTreeResp.
     *
     * @param aTreeInfo , aTreeInfo
     * @return List<PerfResourceMainTypeAndSubTypes> , List<PerfResourceMainTypeAndSubTypes>
     */
    public static List<PerfResourceMainTypeAndSubTypes> getTreeNodes(AsnResourceTreeResp aTreeInfo) {
        // makeTree removes attached entries from the response's list, so afterwards that list
        // holds only entries that could not be placed, and the static root of any earlier call is
        // replaced.
        return makeTree(aTreeInfo.getResourceTreeInfoList());
    }


    /**
     * get rootNode.
     *
     * @return PerfResourceMainTypeAndSubTypes , PerfResourceMainTypeAndSubTypes
     */
    public static final PerfResourceMainTypeAndSubTypes getRootNode() {
        // Returns the wrapper built by the latest makeTree call, or null before the first call and
        // after clear or setToNull.
        return CommonUtility.rootNode;
    }

    /**
     * get ResTypeId List from AsnResourceTypeList.
     *
     * @param oAsnResourceTypeList , oAsnResourceTypeList
     * @return List<Integer> , List<Integer>
     */
    public static List<Integer> getResTypeIdList(AsnResourceTypeList oAsnResourceTypeList) {
        // Each element is cast to AsnResourceType, so every element of the list must be one. The
        // ids keep list order.
        List<Integer> resTypeIdList = new ArrayList<>(oAsnResourceTypeList.size());
        for (Object obj : oAsnResourceTypeList) {
            AsnResourceType oAsnResourceType = (AsnResourceType) obj;
            resTypeIdList.add(oAsnResourceType.getResTypeID().intValue());
        }
        return resTypeIdList;
    }

    /**
     * Precondition: one entry has parent id -1. The first such entry becomes the root, and it is
     * removed from the list before the other entries are attached.
     */
    private static List<PerfResourceMainTypeAndSubTypes> makeTree(AsnResourceTreeList oAsnResourceTreeList) {
        AsnResourceTree asnResourceTree = null;

        for (int i = 0; i < oAsnResourceTreeList.size(); i++) {
            asnResourceTree = oAsnResourceTreeList.get(i);
            // searching for the TreeNode whose ParentNodeId is -1
            if (asnResourceTree.getParentNodeID().intValue() == -1) {
                root = getTreeNodeInfo(asnResourceTree);

                rootNode = new PerfResourceMainTypeAndSubTypes();
                rootNode.setMainType(root);

                oAsnResourceTreeList.remove(asnResourceTree);
                break;
            }
        }
        // Each pass of addNodesToTree attaches the entries whose parent is already in the tree and
        // removes them from the list. Passes repeat until the list is empty or a pass attaches
        // nothing. Example: root 1, A with parent 1 and B with parent 2: the first pass attaches
        // A, the second attaches B under A, and then the list is empty. Entries whose parent never
        // appears stay in the list and are left out of the tree.
        int iPrevCount = 0;
        while (true) {

            // The loop stops as soon as every entry is attached.
            if (oAsnResourceTreeList.isEmpty()) {
                break;
            }
            iPrevCount = oAsnResourceTreeList.size();
            addNodesToTree(oAsnResourceTreeList, rootNode);
            if (iPrevCount == oAsnResourceTreeList.size()) {
                break;
            }
        }
        // The first-level nodes are returned, sorted together with all their descendants.
        List<PerfResourceMainTypeAndSubTypes> listMainTypeAndSubTypeList = rootNode.getListSubTypeNodes();
        if (null != listMainTypeAndSubTypeList) {
            sortBasedOnNodeIndex(listMainTypeAndSubTypeList);
        } else {
            DebugTracer.trace("listMainTypeAndSubTypeList is null in makeTree()");
        }
        return listMainTypeAndSubTypeList;
    }

    /**
     * Sorts the node list. If a node has sub types, sortBasedOnNodeIndex() is called recursively with its sub type
     * list as the parameter.
     *
     * @param aNodeList , aNodeList
     */
    private static void sortBasedOnNodeIndex(List<PerfResourceMainTypeAndSubTypes> aNodeList) {
        // Sorts in place by the nodes' natural order, so the list must be modifiable. getSubTypes
        // must not return null for any node, because its size is read.
        Collections.sort(aNodeList);
        Iterator<PerfResourceMainTypeAndSubTypes> nodeListItr = aNodeList.iterator();
        while (nodeListItr.hasNext()) {
            PerfResourceMainTypeAndSubTypes perfResourceMainTypeAndSubTypes = nodeListItr.next();

            if (perfResourceMainTypeAndSubTypes.getSubTypes().size() > 0) {
                sortBasedOnNodeIndex(perfResourceMainTypeAndSubTypes.getSubTypes());
            }
        }
    }

    /**
     * The values are set to PerfResourceTypeTreeNode from AsnResourceTree.
     *
     * @param asnResourceTreeInfo , asnResourceTreeInfo
     * @return PerfResourceTypeTreeNode , PerfResourceTypeTreeNode
     */
    public static PerfResourceTypeTreeNode getTreeNodeInfo(AsnResourceTree asnResourceTreeInfo) {
        // Numeric fields are unboxed and the name decoded as UTF-8. These, together with node
        // type, display property, the four flags and the TDT name list, must be present; the style
        // and the name/value attributes are optional.
        PerfResourceTypeTreeNode perfResourceTypeTreeNode = new PerfResourceTypeTreeNode();
        perfResourceTypeTreeNode.setNodeId(asnResourceTreeInfo.getNodeID().intValue());
        perfResourceTypeTreeNode.setNodeIndex(asnResourceTreeInfo.getNodeIndex().intValue());
        perfResourceTypeTreeNode.setNodeType(asnResourceTreeInfo.getNodeType().getValue());
        perfResourceTypeTreeNode.setNodeTypeId(asnResourceTreeInfo.getNodeTypeID().intValue());
        perfResourceTypeTreeNode.setParentNodeId(asnResourceTreeInfo.getParentNodeID().intValue());
        perfResourceTypeTreeNode.setTreeNodeName(new String(asnResourceTreeInfo.getNodeName(), StandardCharsets.UTF_8));
        perfResourceTypeTreeNode.setDisPlayProperty(asnResourceTreeInfo.getDisplayProperty().intValue());
        if (asnResourceTreeInfo.getPerfResTypeStyle() != null) {
            perfResourceTypeTreeNode.setResStyle(asnResourceTreeInfo.getPerfResTypeStyle().intValue());
        }
        // Each name/value pair is added as a tree attribute under its decoded name and is also
        // traced.
        if (asnResourceTreeInfo.getNameAndValueList() != null) {
            for (Iterator<AsnPMSNameAndValueString> attIterator = asnResourceTreeInfo.getNameAndValueList().iterator();
                    attIterator.hasNext(); ) {
                AsnPMSNameAndValueString nameVal = attIterator.next();
                perfResourceTypeTreeNode
                        .addtreeAttribute(new String(nameVal.getName(), StandardCharsets.UTF_8), new String(nameVal.getValue(), StandardCharsets.UTF_8));
                String msg = "getTreeNodeInfo" + new String(nameVal.getName(), StandardCharsets.UTF_8) + ", "
                        + new String(nameVal.getValue(), StandardCharsets.UTF_8);
                DebugTracer.trace(1, CommonUtility.class.getName(), "CommonUtility", msg);
            }
        }
        perfResourceTypeTreeNode.setNELevelTCA(asnResourceTreeInfo.isNElevelTCA());
        perfResourceTypeTreeNode.setIsRTPSupported(asnResourceTreeInfo.isSupportRTP());
        perfResourceTypeTreeNode.setHasKeyIndicator(asnResourceTreeInfo.isHasKeyIndicators());
        perfResourceTypeTreeNode.setUnMonitorResSupported(asnResourceTreeInfo.isUnmonitorSupported());

        List<String> tdtNameList = getTDTNameList(asnResourceTreeInfo.getTdtNameList());
        perfResourceTypeTreeNode.setM_tdtNameList(tdtNameList);
        return perfResourceTypeTreeNode;
    }

    /**
     * Decodes each TDT name as UTF-8, keeping order. The list must not be null.
     */
    private static List<String> getTDTNameList(AsnPMSStringList asnTDTNameList) {
        byte[] tdtName = null;
        List<String> tdtNameList = new ArrayList<>(10);
        int aSize = asnTDTNameList.size();
        for (int iter = 0; iter < aSize; iter++) {
            tdtName = asnTDTNameList.get(iter);
            tdtNameList.add(new String(tdtName, StandardCharsets.UTF_8));
        }
        return tdtNameList;
    }


    /**
     * The resource tree will have a number of terr nodes on first level which is filled by using this method. This is
     * the recursive method where the subtree is built.
     *
     * @param oAsnResourceTreeList
     * @param oNodeTree
     * @return 100 if no nodes are left to add, otherwise 0
     */
    private static int addNodesToTree(AsnResourceTreeList oAsnResourceTreeList,
                                      PerfResourceMainTypeAndSubTypes oNodeTree) {
        // An empty list returns 100 at once, and the callers up the recursion pass 100 straight
        // back, so no more nodes are visited in this pass.
        if (0 == oAsnResourceTreeList.size()) {
            return 100;
        }


        // Check whether the current node has sub-types.
        if (!oNodeTree.getListSubTypeNodes().isEmpty()) {
            // It has sub-tree. Recursively call to fill the sub tree nodes.
            Iterator<PerfResourceMainTypeAndSubTypes> itr1 = oNodeTree.getListSubTypeNodes().iterator();
            while (itr1.hasNext()) {
                PerfResourceMainTypeAndSubTypes tempTerrNode = itr1.next();
                int nErrCode = addNodesToTree(oAsnResourceTreeList, tempTerrNode);
                if (100 == nErrCode) {
                    return nErrCode;
                }
            }
        } else {
            // It has no sub-tree
            Iterator<AsnResourceTree> itr2 = oAsnResourceTreeList.iterator();
            while (itr2.hasNext()) {
                AsnResourceTree asnResourceTreeInfo = itr2.next();
                // Checking whether the sub-type of the function can be added to
                // this type.
                if (oNodeTree.getMainTypeNode().getNodeId() == asnResourceTreeInfo.getParentNodeID().intValue()) {
                    //Create a sub-type node
                    PerfResourceTypeTreeNode oPerfResourceTypeTreeNode = getTreeNodeInfo(asnResourceTreeInfo);
                    PerfResourceMainTypeAndSubTypes oPerfResourceMainTypeAndSubTypes = new PerfResourceMainTypeAndSubTypes();
                    oPerfResourceMainTypeAndSubTypes.setMainTypeNode(oPerfResourceTypeTreeNode);
                    oNodeTree.getListSubTypeNodes().add(oPerfResourceMainTypeAndSubTypes);
                    itr2.remove();
                }
            }
        }
        // 0 means the pass finished without emptying the list. makeTree compares list sizes, not
        // this value, to decide whether to stop.
        return 0;
    }


    /**
     * get submap from name.
     *
     * @param oMap         , oMap
     * @param oRootSubmap  , oRootSubmap
     * @param strSubmapName , strSubmapName
     * @return set<submapinfo> , set<SubmapInfo>
     */
    public static Set<SubmapInfo> getSubmapSetByName(Map<String, Object> oMap, SubmapInfo oRootSubmap,
                                                     String strSubmapName) {
        // A null name or a null root gives null, which the recursive call below treats as no
        // match.
        if (null == strSubmapName || null == oRootSubmap) {
            return null;
        }
        Set<SubmapInfo> oSubmapSet = new LinkedHashSet<>(0);
        // The match is a case-insensitive substring test in the locale from ResourceMng; for
        // example, searching "core" matches a submap named "Core-Ring". A matching submap is
        // returned alone, and its children are not searched.
        if (null != oRootSubmap.getSubMapName()
                && -1 != oRootSubmap.getSubMapName().toLowerCase(ResourceMng.getInstance().getLocale())
                .indexOf(strSubmapName.toLowerCase(ResourceMng.getInstance().getLocale()))) {
            oSubmapSet.add(oRootSubmap);
            return oSubmapSet;
        } else if (null != oRootSubmap.getSubMapName() && strSubmapName.length() < oRootSubmap.getSubMapName().length()) {
            int iIndex = oRootSubmap.getSubMapName().lastIndexOf(strSubmapName);
            if (-1 != iIndex) {
                oSubmapSet.add(oRootSubmap);
                return oSubmapSet;
            }
        }
        // Children are looked up by id in the map stored under "SUBMAP_INFO", which must exist
        // whenever the root has children. An id with no entry gives a null child, which returns
        // null and adds nothing.
        List<String> oChildSubmapIdList = oRootSubmap.getLstOfChildSubmapIds();

        SubmapInfo oChildSubmap;
        Set<SubmapInfo> oResultSubmapSet;
        // In all submapSet
        Map<String, SubmapInfo> oSubMapIdInfoMap = (Map<String, SubmapInfo>) oMap.get("SUBMAP_INFO");
        for (String strChildSubmapId : oChildSubmapIdList) {
            oChildSubmap = oSubMapIdInfoMap.get(strChildSubmapId);

            oResultSubmapSet = getSubmapSetByName(oMap, oChildSubmap, strSubmapName);

            if (null != oResultSubmapSet) {
                // The LinkedHashSet keeps matches in search order: children in list order, depth
                // first.
                oSubmapSet.addAll(oResultSubmapSet);
            }
        }
        return oSubmapSet;
    }

    /**
     * setDialogLocation.
     *
     * @param dialog    , dialog
     * @param dlgWidth  , dlgWidth
     * @param dlgHeight , dlgHeight
     */
    public static void setDialogLocation(final BaseInternalDialog dialog, final int dlgWidth,
                                         final int dlgHeight) {
        // The requested size is also set as the minimum, so the dialog cannot be made smaller than
        // that.
        dialog.setMinimumSize(new Dimension(dlgWidth, dlgHeight));
        dialog.setSize(dlgWidth, dlgHeight);

        final Double dHeight = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        final Double dWidth = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        final int iHeight = dHeight.intValue();
        final int iwdth = dWidth.intValue();
        // Centres the dialog on the full screen. Example: a 1920x1080 screen and an 800x600 dialog
        // give location (560, 240). A dialog larger than the screen gets negative coordinates.
        dialog.setLocation((iwdth - dlgWidth) / 2, (iHeight - dlgHeight) / 2);
    }

    /**
     * setDialogLocation.
     *
     * @param dialog    , dialog
     * @param dlgWidth  , dlgWidth
     * @param dlgHeight , dlgHeight
     */
    public static void setDialogLocation(final BaseInternalJDialog dialog, final int dlgWidth,
                                         final int dlgHeight) {
        // Same sizing and centring as the BaseInternalDialog overload, applied to a
        // BaseInternalJDialog.
        dialog.setMinimumSize(new Dimension(dlgWidth, dlgHeight));
        dialog.setSize(dlgWidth, dlgHeight);

        final Double screenHeight = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        final Double screenWidth = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        dialog.setLocation((screenWidth.intValue() - dlgWidth) / 2, (screenHeight.intValue() - dlgHeight) / 2);
    }

    /**
     * show file contained path ui.
     *
     * @param dir , dir
     */

    public static void showFileContainedPath(final File dir) {
        // Nothing happens for null or for a path that is not a directory.
        if (null == dir || !dir.isDirectory()) {
            return;
        }

        // When remote, no dialog is shown. A pool thread waits for the files and then asks the
        // browser to download them, while this method returns at once.
        if (CloudSopEnv.isRemote()) {
            notifyBrowseDownloadFile(dir);
            DebugTracer.trace(1, "CommonUtility", "showFileContainedPath", "Notify browse to download the file. ");
            return;
        }

        String lineSeperator = System.getProperty("line.separator");
        // build the message
        String printString = PerfResourceMgr.getInstance().getResString("FILE_SUCCESSFULLY_SAVED_PATH") + dir
                + lineSeperator + lineSeperator + lineSeperator
                + PerfResourceMgr.getInstance().getResString("DO_YOU_WANT_TO_OPEN_FILE_CONTAINED_PATH");

        // show the path along with the option to open the folder which contained
        // the file in the dialog
        int userOption = showConfirmMsgDlg(printString);

        openFile(dir, userOption);
    }

    private static void openFile(final File dir, int userOption) {
        // OK_OPTION and YES_OPTION share the value 0, so a Yes answer from the yes/no confirm
        // dialog passes this test. Nothing is opened when the desktop or its OPEN action is not
        // supported.
        if (userOption == JOptionPane.OK_OPTION && Desktop.isDesktopSupported()) {
            DebugTracer.trace("Trying to open file saved directory in current OS ");
            try {
                if (Desktop.getDesktop().isSupported(Desktop.Action.OPEN)) {
                    Desktop.getDesktop().open(dir);
                }
            } catch (IOException e) {
                DebugTracer
                        .trace(String.format(Locale.ROOT, "Exception occured while opening the file saved directory %s", e.toString()));
                // ERROR_STATUS (-1) is not a positive code, so the plain text dialog is shown.
                showErrorMsgDlg(PerfResourceMgr.getInstance().getResString("OPERATION_CAN_NOT_BE_PERFORMED"), ERROR_STATUS);
            }
        }
    }

    /**
     * the method returns true if the OS is Window otherwise false.
     */
    public static final boolean isWinOS() {
        String os = System.getProperty(OS_NAME);
        // True only when os.name starts with "Windows", for example "Windows 10"; a missing
        // property gives false.
        return null != os && 0 == os.indexOf(WINDOWS);
    }

    /**
     * validate file.
     *
     * @param parent , parent
     * @param file   , file
     * @return true/false , true/false
     */
    public static boolean validateFile(JComponent parent, File file) {
        // The rejected characters are : / " < > | ? *. Checks run in this order: illegal
        // character, missing parent directory, blank name, and only the first failure is shown.
        // The file must have a parent, because getParentFile is dereferenced.
        String[] illegalChar = {":", "/", "\"", "<", ">", "|", "?", "*"};
        // Checking for the validity of name entered in file name
        for (int i = 0; i < illegalChar.length; i++) {
            if (file.getName().indexOf(illegalChar[i]) != -1) {

                JOptionPane.showMessageDialog(parent,
                        PerfResourceMgr.getInstance().getResString("FILE_NAME_WITH_WRONG_CHAR"));
                return false;
            }
        }
        // Check whether the parent directory exists or not.
        if (!file.getParentFile().exists()) {
            JOptionPane.showMessageDialog(parent, PerfResourceMgr.getInstance().getResString("PARENT_DIR_NOT_EXIST"));
            return false;
        }

        // A name made only of spaces counts as blank, because it is trimmed first.
        if (file.getName().trim().length() == 0) {
            JOptionPane.showMessageDialog(parent, PerfResourceMgr.getInstance().getResString("PLEASE_ENTER_FILE_NAME"));
            return false;
        }

        return true;
    }

    /**
     * handle failure condition when saving the file.
     *
     * @param file , file
     * @param parent , parent
     * @param e , e
     */
    public static void handleFailure(File file, JComponent parent, Exception e) {
        // The exception message is shown to the user before any cleanup.
        JOptionPane.showMessageDialog(parent, e.getMessage());
        // If the file is empty it may have been partially created,
        // so delete it
        if (file.length() == 0) {
            boolean deleted = file.delete();
            String resultStr = deleted ? "File deletion successful" : "File deletion failed";
            DebugTracer.trace(resultStr);
            if (e instanceof FileNotFoundException) {
                DebugTracer.trace("file not found");
            } else {
                DebugTracer.trace(e);
            }
        }
    }

    /**
     * Remove the leading and trailing quotation from the file name; returns null if there is none.
     *
     * @param fileName , fileName
     * @return String , String
     */
    public static String getFileName(String fileName) {
        // The text must not be empty, because its first character is read. Examples: "\"a.txt\"",
        // "\"a.txt" and "a.txt\"" all give "a.txt", while a.txt without quotes gives null. A lone
        // quote gives the empty string.
        String newFileName = null;
        if (fileName.charAt(0) == '"') {
            newFileName = fileName.substring(1);
        }

        String source = null == newFileName ? fileName : newFileName;
        if (!source.isEmpty() && source.charAt(source.length() - 1) == '"') {
            newFileName = source.substring(0, source.length() - 1);
        }

        return newFileName;
    }

    /**
     * Get Date format.
     *
     * @return String , String
     */
    public static String getDateFromat() {
        // Returns the text of the current date format pair. The date separator and all the
        // combined patterns below start from this.
        ValueNamePair format = TimeDateFormatUtil.getCurDateFormatPair();
        return format.toString();
    }

    /**
     * Get Time format.
     *
     * @return String , String
     */
    public static String getTimeFormat() {
        ValueNamePair format = TimeDateFormatUtil.getCurTimeFormatPair();
        // A format containing "tt", or a missing one, is replaced by the fixed "hh:mm:ss", so the
        // time pattern handed on never contains "tt".
        if (null != format && null != format.toString() && format.toString().indexOf("tt") == -1) {
            return format.toString();
        }
        return SIMPLE_DATE_FORMAT_STR;
    }

    /**
     * Get Date format seperator.
     *
     * @return String , String
     */
    public static String getDateFormatSeperator() {
        String dateformat = getDateFromat();
        // The separator is the third character of the date format, or the fifth when the format
        // starts with "yyyy". Example: "MM/dd/yyyy" gives "/". The format must be long enough.
        String separator = dateformat.startsWith("yyyy") ? dateformat.charAt(4) + "" : dateformat.charAt(2) + "";
        return separator;
    }

    /**
     * Get Time format seperator.
     *
     * @return String , String
     */
    public static String getTimeFormatSeparator() {
        String dateformat = getTimeFormat();
        // The separator is the third character of the time format, for example ':' for "HH:mm:ss".
        // The format must therefore have at least three characters.
        String separator = dateformat.charAt(2) + "";
        return separator;
    }


    /**
     * Get the Date Time in pattern of (yyyy/MM/dd'T'HH/mm/ss) format.
     *
     * @return String , String
     */
    public static String getFormatInDateTTimePattern() {

        StringBuilder formatBuilder = new StringBuilder();
        // Date and time formats are joined by a quoted T literal, for example
        // "yyyy/MM/dd'T'HH:mm:ss".
        formatBuilder.append(getDateFromat()).append("'T'").append(getTimeFormat());

        return formatBuilder.toString();
    }


    /**
     * Get the Date Time in pattern of (yyyy/MM/dd HH/mm/ss) format.
     *
     * @return String , String
     */
    public static String getFormatInDateTimePattern() {

        StringBuilder formatBuilder = new StringBuilder();
        formatBuilder.append(getDateFromat()).append(" ").append(getTimeFormat());

        return formatBuilder.toString();
    }


    /**
     * Get the Date Time in milli-second pattern of (yyyy/MM/dd HH:mm:ss:SSS) format.
     *
     * @return String , String
     */
    public static String getFormatInMilliSecondPattern() {

        StringBuilder formatBuilder = new StringBuilder();
        // The time separator is used again before the milliseconds; for example, a time format
        // "HH:mm:ss" gives "yyyy-MM-dd HH:mm:ss:SSS".
        formatBuilder.append(getDateFromat()).append(" ").append(getTimeFormat()).append(getTimeFormatSeparator())
                .append("SSS");

        return formatBuilder.toString();
    }

    /**
     * Get the Date Time in time zone pattern of (yyyy/MM/dd HH:mm:ss Z) format.
     *
     * @return String , String
     */
    public static String getFormatInTimeZonePattern() {

        StringBuilder formatBuilder = new StringBuilder();
        // The trailing Z is the SimpleDateFormat letter for the zone offset, such as +0800.
        formatBuilder.append(getDateFromat()).append(" ").append(getTimeFormat()).append(" ").append("Z");

        return formatBuilder.toString();
    }

    /**
     * the method is to Convert to readable format of Int object.
     *
     * @param oRetObj , oRetObj
     * @return Object , Object
     */
    public static Object convIntToReadableFormat(Object oRetObj) {
        Object value = null;
        // The unit switch is read once per call, and a positive value selects unit formatting.
        final int enableUnitSwitch = PerfIndicatorUnitHandler.getInstance().getEnableUnitFormat();
        try {
            final NumberFormat numFormat = NumberFormat.getInstance();
            // The object's text is parsed with the default-locale NumberFormat, so the input must
            // use that locale's digits and separators. A parse failure is traced and null is
            // returned.
            value = numFormat.parse(oRetObj.toString());

            // to check if the unit switch is on
            if (enableUnitSwitch > 0) {
                // if the UNit switch is on,get the unit formatter
                final KMGFormatter kmgFormatter = new KMGFormatter(1000);
                Number n = (Number) value;
                StringBuffer result = new StringBuffer();
                value = kmgFormatter.format(n.doubleValue(), result, null);
            } else {
                // if the unit swich is OFF, format the number and parse to
                // String
                DecimalFormat decimalFormat = new DecimalFormat();
                decimalFormat.setGroupingUsed(true);

                value = decimalFormat.format(value);
            }
        } catch (ParseException e) {
            DebugTracer.trace(e);
        }
        return value;
    }

    /**
     * Clears the cached resource tree root and the MIB attribute verify rules. The root node is released by
     * setToNull(), so call this method only when closing the application.
     */

    public static void clear() {
        // Unlike the static setToNull of this class, this also calls setToNull on the tree and
        // empties the verify rule manager, but it leaves root set.
        if (null != rootNode) {
            rootNode.setToNull();
            rootNode = null;
        }
        MibAttrVerifyRuleMgr.getInstance().clear();
    }


    /**
     * Walks the tree breadth first from root, root included, and returns the selected nodes in
     * that level-by-level order.
     */
    public static ArrayList<PerfCheckNode> getSelectedNodes(PerfCheckNode root) {
        ArrayList<PerfCheckNode> selectedNodeList = new ArrayList<>(10);
        Enumeration<?> nodeList = root.breadthFirstEnumeration();
        while (nodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) nodeList.nextElement();
            if (oNode.isSelected()) {
                selectedNodeList.add(oNode);
            }
        }

        return selectedNodeList;
    }


    /**
     * Every node in the tree is set: selected when it is in the list and unselected otherwise.
     * Membership uses contains, so the node's equals decides.
     */
    public static void setSelectedNodes(PerfCheckNode root, List<PerfCheckNode> selectedNodes) {
        Enumeration<?> nodeList = root.breadthFirstEnumeration();
        while (nodeList.hasMoreElements()) {
            PerfCheckNode oNode = (PerfCheckNode) nodeList.nextElement();
            if (selectedNodes.contains(oNode)) {
                oNode.setSelected(true);
            } else {
                oNode.setSelected(false);
            }
        }
    }


    /**
     * get packet all resources.
     *
     * @param resourceList , resourceList
     * @return String , String
     */
    public static String packetAllResourcesName(List<StResource> resourceList) {
        // Joins the names with ", ", so A, B and C give "A, B, C". Null entries are skipped, and a
        // null or empty list gives the empty string.
        StringBuilder strBud = new StringBuilder();
        if (null != resourceList && !resourceList.isEmpty()) {
            if (null != resourceList.get(0)) {
                strBud.append(resourceList.get(0).getResName());
            }
            for (int i = 1; i < resourceList.size(); i++) {
                if (null != resourceList.get(i)) {
                    strBud.append(", ").append(resourceList.get(i).getResName());
                }
            }
        }

        return strBud.toString();
    }

    /**
     * Drops both static tree references without touching the nodes or the verify rule manager;
     * compare clear.
     */
    public static void setToNull() {
        root = null;
        rootNode = null;
    }

    /**
     * set start and end time.
     *
     * @param customSettings , customSettings
     * @param timeBucket     , timeBucket
     */
    public static void setStartAndEndTime(CustomSettings customSettings, int timeBucket) {
        // Bucket 0 leaves both times untouched.
        if (0 == timeBucket) {
            return;
        }

        // End is set to now. Start is a second reading of now, moved back by the bucket's span: -1
        // twelve hours, 1 one hour, 2 one day, 3 seven days, 4 one month, 5 one year, 10 fourteen
        // days, 11 twenty-one days, 12 two hours, 13 two days. Any other bucket leaves start at
        // now.
        Calendar endTime = Calendar.getInstance(); //get current time
        customSettings.setEndTime(endTime);

        Calendar startTime = Calendar.getInstance(); //get current time
        switch (timeBucket) {
            case -1: {
                startTime.add(Calendar.HOUR_OF_DAY, -12);
            }
            ;
            break;
            case 1: {
                startTime.add(Calendar.HOUR_OF_DAY, -1);
            }
            ;
            break;
            case 2: {
                startTime.add(Calendar.DAY_OF_YEAR, -1);
            }
            ;
            break;
            case 3: {
                startTime.add(Calendar.DATE, -7);
            }
            ;
            break;
            case 4: {
                startTime.get(Calendar.MONTH);
                // This moves back one month. Example: from January it goes to December of the year
                // before. From 31 March the date becomes the last day of February.
                startTime.add(Calendar.MONTH, -1);

            }
            ;
            break;
            case 5: {
                startTime.add(Calendar.YEAR, -1);
            }
            ;
            break;
            case 10: {
                startTime.add(Calendar.DATE, -14);
            }
            break;
            case 11: {
                startTime.add(Calendar.DATE, -21);
            }
            break;
            case 12: {
                startTime.add(Calendar.HOUR_OF_DAY, -2);
            }
            ;
            break;
            case 13: {
                startTime.add(Calendar.DAY_OF_YEAR, -2);
            }
            ;
            break;
            default: {

            }
        }
        customSettings.setStartTime(startTime);

    }

    /**
     * copy customSettings.
     *
     * @param oCurrResInfo , oCurrResInfo
     * @param oldSettings  , oldSettings
     * @return CustomSettings , CustomSettings
     */
    public static CustomSettings copyCustomSettings(IResourceInfo oCurrResInfo, CustomSettings oldSettings) {
        // A new CustomSettings is made and its own bucket applied, but the start and end times set
        // that way are then overwritten with the old settings' values.
        CustomSettings settings = new CustomSettings();
        setStartAndEndTime(settings, settings.getiTimeBucket());
        settings.setDisplayMode(oldSettings.getDisplayMode());
        settings.setEndTime(oldSettings.getEndTime());
        settings.setOperationType(oldSettings.getOperationType());
        settings.setStartTime(oldSettings.getStartTime());
        settings.setTimeBucket(oldSettings.getTimeBucket());
        settings.setResGranMap(oldSettings.getResGranMap());
        // The granularity is taken for the given resource and rebuilt as a new object of the same
        // kind, so the copy holds its own granularity object. The extended kind also carries its
        // extra attributes and its name-display flag.
        GranularityModel granularity = oldSettings.getGranularity(oCurrResInfo);
        if (granularity != null) {
            GranularityModel granularityModel = new GranularityModel();
            if (granularity instanceof GranularityModelExt) {
                granularityModel = new GranularityModelExt();

                ((GranularityModelExt) granularityModel).setExtAttrList(((GranularityModelExt) granularity).getExnAttributes());
                ((GranularityModelExt) granularityModel).setTempNameShow(((GranularityModelExt) granularity).isTempNameShow());
            }
            granularityModel.setValue(granularity.getValue());
            granularityModel.setType(granularity.getType());
            granularityModel.setStrGran(granularity.getStrGran());
            settings.setGranularity(oCurrResInfo, granularityModel);
        }

        return settings;
    }

    /**
     * Removes, in place, the template indicators whose group must not appear for the given main
     * and sub resource types. Both filters work through the same iterator for each element.
     */
    public static void filterIndicatorGrp(List<TemplateIndicatorInfo> oIndGrpList, int mainResTypeId,
                                          int subresTypeID) {
        Iterator<TemplateIndicatorInfo> iter = oIndGrpList.iterator();
        while (iter.hasNext()) {
            TemplateIndicatorInfo indi = iter.next();
            int indicatorGrpId = indi.getIndicatorGrpInfo().getIndicatorGrpId();

            filterIpmsIndGrp(mainResTypeId, indicatorGrpId, iter);
            filterTerrIndGrp(subresTypeID, mainResTypeId, indicatorGrpId, iter);
        }
    }

    private static void filterTerrIndGrp(int subresTypeID, int mainResTypeId, int indicatorGrpId,
                                         Iterator<TemplateIndicatorInfo> iter) {
        // Only sub types 1045 and 691045 are filtered here; any other sub type keeps every group.
        if (subresTypeID != 1045
                && subresTypeID != 691045) {
            return;
        }

        // Membership in the Y1731 group id set from IndicatorConstants decides most of the
        // removals below.
        boolean isY1731IndiGrp = IndicatorConstants.getY1731IndiGrpId().contains(indicatorGrpId);

        switch (mainResTypeId) {
            // By main type: 78000 drops Y1731 groups and 2020, 7420, 7421, 7422. 78001 drops Y1731
            // groups except 7402, plus 5219, 7420 and 7421. 78002 drops 5219, 2020 and 7422
            // without testing Y1731 membership. 78003 and 78004 drop all of these. Other main
            // types keep everything.
            case 78000:
                if (isY1731IndiGrp || 2020 == indicatorGrpId
                        || 7420 == indicatorGrpId
                        || 7421 == indicatorGrpId
                        || 7422 == indicatorGrpId) {
                    iter.remove();
                }
                break;
            case 78001:
                if ((isY1731IndiGrp && 7402 != indicatorGrpId)
                        || 5219 == indicatorGrpId
                        || 7420 == indicatorGrpId
                        || 7421 == indicatorGrpId) {
                    iter.remove();
                }
                break;
            case 78002:
                if (5219 == indicatorGrpId
                        || 2020 == indicatorGrpId
                        || 7422 == indicatorGrpId) {
                    iter.remove();
                }
                break;
            case 78003:
            case 78004:
                if (isY1731IndiGrp || 5219 == indicatorGrpId
                        || 2020 == indicatorGrpId
                        || 7420 == indicatorGrpId
                        || 7421 == indicatorGrpId
                        || 7422 == indicatorGrpId) {
                    iter.remove();
                }
                break;
            default:
                break;
        }

    }

    private static void filterIpmsIndGrp(int mainResTypeId, int indicatorGrpId, Iterator<TemplateIndicatorInfo> iter) {
        if (mainResTypeId == 1033) {
            return;
        }
        // these indicator groups are kept only for main resource type 1033
        if (852 == (indicatorGrpId)
                || 690852 == (indicatorGrpId)) {
            iter.remove();
        }

    }

    /**
     * Converts each tree entry to a flat PerfResourceTypeTreeNode without linking parents, and
     * leaves the static tree alone. A null list gives an empty list.
     */
    public static List<PerfResourceTypeTreeNode> getResourceInfo(AsnResourceTreeList asnResourceTreeList) {
        List<PerfResourceTypeTreeNode> resourceInfo = new ArrayList<PerfResourceTypeTreeNode>();
        AsnResourceTree asnResourceTreeInfo = null;
        if (null != asnResourceTreeList) {
            for (int i = 0; i < asnResourceTreeList.size(); i++) {
                asnResourceTreeInfo = asnResourceTreeList.get(i);
                resourceInfo.add(CommonUtility.getTreeNodeInfo(asnResourceTreeInfo));
            }
        }

        return resourceInfo;
    }

    /**
     * get basic table column.
     *
     * @param columnNameInfo , columnNameInfo
     * @return BasicTableColumn , BasicTableColumn
     */
    public static BasicTableColumn getBasicTableColumn(final ColumnNameInfo columnNameInfo) {
        // The name and width come from the info's display value and stored width, and the
        // identifier is the column name. The table column itself is made read-only, while the
        // info's editable flag goes to setModify.
        final String name = columnNameInfo.getColumnValue();
        final int width = columnNameInfo.getiColumnWidth();
        BasicTableColumn basicTableColumn = new BasicTableColumn(name, width, true, true);
        basicTableColumn.setEditable(false);
        basicTableColumn.setAddToModel(true);
        basicTableColumn.setPreferredWidth(width);
        basicTableColumn.setIdentifier(columnNameInfo.getColumnName());
        basicTableColumn.setColAliasName(columnNameInfo.getColumnAliasName());
        basicTableColumn.setiSequenceId(columnNameInfo.getSequenceID());
        basicTableColumn.setVisible(columnNameInfo.isiShowHide());
        basicTableColumn.setIsAlwaysHidden(columnNameInfo.getIsAlwayHidden());
        basicTableColumn.setSilidingViewIndex(columnNameInfo.getSlidingViewIndex());
        basicTableColumn.setIndiUnit(columnNameInfo.getIndiUnit());
        basicTableColumn.setColumnStyle(columnNameInfo.getColumnStyle());
        basicTableColumn.setKPIIndicatorId(columnNameInfo.getKPIIndicatorId());
        basicTableColumn.setFieldType(columnNameInfo.getColumnType());
        basicTableColumn.setShowModifyDlg(columnNameInfo.isShowModiFyDlg());
        basicTableColumn.setFilterCondtion(columnNameInfo.isFilterCondtion());
        basicTableColumn.setModify(columnNameInfo.isEditable());

        return basicTableColumn;
    }

    /**
     * update table column as per attribute string.
     *
     * @param columnListFromServer , columnListFromServer
     * @param resourceTypeId       , resourceTypeId
     */
    public static void updateColumnName(List<ColumnNameInfo> columnListFromServer, int resourceTypeId) {

        // Only columns not marked editable get a new display value; editable ones keep theirs.
        boolean isDeviceSeries = PMSUtil.isDeviceSeries(resourceTypeId);
        for (ColumnNameInfo col : columnListFromServer) {
            if (!col.isEditable()) {
                // Style 2 columns are looked up under the resource type plus the column key, for
                // example "1001_STATUS". The key is the alias when one is set, and the column name
                // otherwise.
                if (col.getColumnStyle() == 2) {
                    String columnkey =
                            "".equals(col.getColumnAliasName()) ? col.getColumnName() : col.getColumnAliasName();
                    String attribColKey = resourceTypeId + "_" + columnkey;
                    col.setColumnValue(PmsResAttrManager.getInstance().getResString(attribColKey));
                } else {
                    String columnkey = "".equals(col.getColumnAliasName()) ? col
                            .getColumnName() : col.getColumnAliasName();
                    // For device-series types, the RES_NAME column takes the NE_NAME text.
                    if (columnkey.equals("RES_NAME") && isDeviceSeries) {
                        columnkey = "NE_NAME";
                    }
                    String columnName = PmsResAttrManager.getInstance().getResString(columnkey);
                    // In the IS_NPMS_INSTANCE label, "Analyzer" is replaced by the configured
                    // collector name. An unset config gives the empty string, which removes the
                    // word.
                    if ("IS_NPMS_INSTANCE".equals(columnkey) && null != columnName) {
                        String collector = CommonUtility.getRemoteCollectorFromUserConfig();
                        columnName = columnName.replaceAll("Analyzer", collector);
                    }
                    col.setColumnValue(columnName);
                }
            }
        }

    }

    /**
     * min to resource list.
     *
     * @param lstResourceInfo , lstResourceInfo
     * @return list<stresource> , List<StResource>
     */
    public static List<StResource> getResourceFromAsnResourceList(AsnResourceList lstResourceInfo) {
        // A null or empty list gives an empty list, and otherwise one StResource per entry in
        // order.
        List<StResource> resourceList = new ArrayList<>();

        if (null != lstResourceInfo && 0 < lstResourceInfo.size()) {
            for (int i = 0; i < lstResourceInfo.size(); i++) {
                AsnPerfResource asnPerfResource = lstResourceInfo.get(i);

                resourceList.add(getResFromAsnPerfResource(asnPerfResource));
            }
        }

        return resourceList;
    }


    /**
     * min to resource.
     *
     * @param asnPerfResource , asnPerfResource
     * @return StResource , StResource
     */
    public static StResource getResFromAsnPerfResource(AsnPerfResource asnPerfResource) {
        // Same mapping as getResByAsnTDTResInfo, from a different message type; extension
        // attributes may be absent.
        StResource resInfo = new StResource();

        resInfo.setResID(new String(asnPerfResource.getResID(), StandardCharsets.UTF_8));
        resInfo.setResName(new String(asnPerfResource.getResName(), StandardCharsets.UTF_8));
        resInfo.setNeID(asnPerfResource.getNeID().intValue());
        resInfo.setTDTName(new String(asnPerfResource.getTdtName(), StandardCharsets.UTF_8));
        resInfo.setMainType(asnPerfResource.getMainTypeID().intValue());
        resInfo.setSubType(asnPerfResource.getSubTypeID().intValue());

        AsnPMSNameAndValueStringList asnExtAtrr = asnPerfResource.getResExtAttrList();

        List<StExtAttrParam> extAttrList = getStExtAttrList(asnExtAtrr);

        resInfo.setExtAttrParamList(extAttrList);

        return resInfo;
    }

    /**
     * get Indicator List From IndicatorGroupInfoResp.
     *
     * @param mainResTypeId         , mainResTypeId
     * @param asnIndiGroupInfoResp , asnIndiGroupInfoResp
     * @param resTypeId            , resTypeId
     * @return List<TemplateIndicatorInfo> , List<TemplateIndicatorInfo>
     */
    public static List<TemplateIndicatorInfo> getIndicatorListFromIndicatorGroupInfoResp(int mainResTypeId, AsnIndiGroupInfoResp asnIndiGroupInfoResp, int resTypeId) {
        // Builds template indicator entries group by group, in the order the groups arrive, and
        // indicator by indicator within each group. Matched indicators and groups are removed from
        // the response's lists, so the response is consumed: calling this again on it gives fewer
        // results or none.
        List<TemplateIndicatorInfo> indicatorInfoList = new ArrayList<>(0);
        int size = asnIndiGroupInfoResp.getIndiGroupInfoList().size();
        List<String> groupList = new ArrayList<>(size);
        // collect the group names in their original order
        for (int i = 0; i < size; i++) {
            AsnIndicatorGroup tempAsnIndicatorGroup = asnIndiGroupInfoResp.getIndiGroupInfoList().get(i);
            if (tempAsnIndicatorGroup != null) {
                String groupName = new String(tempAsnIndicatorGroup.getIndiGroupName(), StandardCharsets.UTF_8);
                groupList.add(groupName);
            } else {
                DebugTracer.trace("tempAsnIndicatorGroup is null");
            }
        }


        // For each collected name, the first remaining group with that name is used. Because that
        // group is removed once handled, a repeated group name matches the next group with the
        // same name.
        for (String value : groupList) {
            for (int i = 0; i < asnIndiGroupInfoResp.getIndiGroupInfoList().size(); i++) {
                AsnIndicatorGroup asnIndicatorGroup = asnIndiGroupInfoResp.getIndiGroupInfoList().get(i);
                int id = asnIndicatorGroup.getIndiGroupID().intValue();
                // Group 80356 is used only for main type 78001, and group 5213 never. A skipped
                // group is not removed from the response. Example: group A with indicators x and
                // y, followed by group 5213 named B, gives entries for x and y of A, and B stays
                // in the response.
                if (mainResTypeId != 78001
                        && id == 80356) {
                    continue;
                }
                if (id == 5213) {
                    continue;
                }
                final String convertString = PMSUtil.bytesConvertString(asnIndicatorGroup.getIndiGroupName());
                if (convertString == null || !convertString.equals(value)) {
                    continue;
                }
                // To get present indicators from a particular Indicator group
                AsnIndiInfoList asnDataMonitorIndiInfoList = asnIndicatorGroup.getIndicatorList();
                size = asnDataMonitorIndiInfoList.size();
                // Indicator names are collected first so the inner loop can remove matched entries
                // while keeping the original order. A repeated name matches the next indicator
                // with that name.
                List<String> sortIndiList = new ArrayList<>(size);
                for (int m = 0; m < size; m++) {
                    AsnIndiInfo tempindicatorInfo = asnDataMonitorIndiInfoList.get(m);
                    sortIndiList.add(new String(tempindicatorInfo.getIndiName(), StandardCharsets.UTF_8));
                }

                for (String s : sortIndiList) {
                    int j = 0;
                    while (j < asnDataMonitorIndiInfoList.size()) {
                        AsnIndiInfo asnIndiInfo = asnDataMonitorIndiInfoList.get(j);
                        // Indicator 803 in group 803 is kept only for resource type 1043, and
                        // indicator 802 in group 802 only for type 1005. Skipped indicators stay
                        // in the group's list.
                        if (asnIndiInfo.getIndiID().intValue() == 803
                                && asnIndicatorGroup.getIndiGroupID().intValue()
                                == 803
                                && resTypeId != 1043) {
                            j++;
                            continue;
                        }

                        if (asnIndiInfo.getIndiID().intValue() == 802
                                && asnIndicatorGroup.getIndiGroupID().intValue()
                                == 802
                                && resTypeId != 1005) {
                            j++;
                            continue;
                        }

                        if (!new String(asnIndiInfo.getIndiName(), StandardCharsets.UTF_8).equals(s)) {
                            j++;
                            continue;
                        }

                        DataTemplateIndicatorInfo dataMonitorTemplateIndicatorInfo =
                                new DataTemplateIndicatorInfo();
                        // set the groupId,groupName and description
                        dataMonitorTemplateIndicatorInfo.setIndiGroupID(asnIndicatorGroup.getIndiGroupID().intValue());
                        dataMonitorTemplateIndicatorInfo.setIndiGroupName(
                                new String(asnIndicatorGroup.getIndiGroupName(), StandardCharsets.UTF_8));
                        dataMonitorTemplateIndicatorInfo.setIndiGroupDescription(
                                new String(asnIndicatorGroup.getDescription(), StandardCharsets.UTF_8));

                        // period support status to indicator group info
                        if (null != asnIndicatorGroup.getPeriodSupportStatus()) {
                            dataMonitorTemplateIndicatorInfo
                                    .setPeriodSupportStatus(asnIndicatorGroup.getPeriodSupportStatus().intValue());
                            dataMonitorTemplateIndicatorInfo.getIndicatorGrpInfo()
                                    .setPeriodSupportStatus(asnIndicatorGroup.getPeriodSupportStatus().intValue());
                        }
                        // create a copy of getIndicatorList and set the values
                        AsnIndiInfo asnIndiInfoCopy = asnDataMonitorIndiInfoList.get(j);
                        if (asnIndiInfoCopy != null) {
                            dataMonitorTemplateIndicatorInfo.getIndicatorInfo().setIndiID(asnIndiInfoCopy.getIndiID().intValue());
                            dataMonitorTemplateIndicatorInfo.getIndicatorInfo()
                                    .setIndiName(new String(asnIndiInfoCopy.getIndiName(), StandardCharsets.UTF_8));
                            dataMonitorTemplateIndicatorInfo.getIndicatorInfo().setIndidescription(
                                    new String(asnIndiInfoCopy.getDescription(), StandardCharsets.UTF_8));
                            dataMonitorTemplateIndicatorInfo.getIndicatorInfo().setIndiUnit(
                                    new String(asnIndiInfoCopy.getIndiUnit(), StandardCharsets.UTF_8));
                            if (null != asnIndiInfoCopy.getFeatureSupported()) {
                                dataMonitorTemplateIndicatorInfo.getIndicatorInfo()
                                        .setIsFeatureSupported(asnIndiInfoCopy.getFeatureSupported().intValue());
                            }
                            dataMonitorTemplateIndicatorInfo.getIndicatorInfo()
                                    .setDataType(asnIndiInfoCopy.getDataType().intValue());
                        } else {
                            DebugTracer.traceError("exception : asnIndiInfoCopy is null");

                        }

                        indicatorInfoList.add(dataMonitorTemplateIndicatorInfo);
                        // The matched indicator is removed before the next name is searched, which
                        // is what lets duplicate names map to different indicators.
                        asnDataMonitorIndiInfoList.remove(j);
                        break;
                    }
                }

                // The handled group is removed and the scan stops, so each collected name yields
                // the indicators of at most one group.
                asnIndiGroupInfoResp.getIndiGroupInfoList().remove(i);
                break;
            }

        }
        return indicatorInfoList;
    }

    /**
     * remove GradeUnsupportedNodes.
     *
     * @param resTypes , resTypes
     */

    public static void removeGradeUnsupportedNodes(List<PerfResourceMainTypeAndSubTypes> resTypes) {
        // Prunes the tree in place. A leaf is kept only when its IS_GRADE attribute equals "1"; an
        // inner node is pruned recursively and removed when none of its children is left. Example:
        // a type whose two subtypes have IS_GRADE "1" and "0" keeps only the first, and if both
        // were "0" the type itself goes too.
        Iterator<PerfResourceMainTypeAndSubTypes> itrNode = resTypes.iterator();
        PerfResourceMainTypeAndSubTypes treeNode = null;
        PerfResourceTypeTreeNode resTypeNode = null;

        while (itrNode.hasNext()) {
            treeNode = itrNode.next();
            resTypeNode = treeNode.getMainType();

            if (null == treeNode.getSubTypes() || treeNode.getSubTypes().isEmpty()) {
                if (resTypeNode.getAttributeValue("IS_GRADE") != null
                        && resTypeNode.getAttributeValue("IS_GRADE").equals("1")) {
                    continue;
                }
                itrNode.remove();
            } else {
                removeGradeUnsupportedNodes(treeNode.getSubTypes());
                if (treeNode.getSubTypes().isEmpty()) {
                    itrNode.remove();
                }
            }
        }
    }

    /**
     * is logical resource.
     *
     * @param resource , resource
     * @return boolean , boolean
     */
    public static boolean isLogicalRes(StResource resource) {
        // A resource is logical when its NE id is 0 and its resource id contains "LOGICNE"; the id
        // must not be null.
        return (0 == resource.getNeID()) && resource.getResID().contains("LOGICNE");
    }

    /**
     * Pairs a column key with the text that PerfResourceMgr returns for that key.
     */
    public static LinkNameAndValue getNameValueInfo(String aColumnKey) {
        LinkNameAndValue nameValue = new LinkNameAndValue();
        String columnValue = PerfResourceMgr.getInstance().getResString(aColumnKey);
        nameValue.setLinkColumnName(aColumnKey);
        nameValue.setLinkColumnValue(columnValue);
        return nameValue;
    }

    /**
     * log jump resource details.
     *
     * @param oStResourceList , oStResourceList
     * @param strJumpType     , strJumpType
     */
    public static void logJumpResDetails(List<StResource> oStResourceList, String strJumpType) {
        // Logging runs on a pool thread, so this returns before the details are written, and that
        // thread reads the list later.
        ThreadPool.getInstance().execute(new JumpResLoggingThread(oStResourceList, strJumpType));
    }

    /**
     * default selected file with specific name.
     *
     * @param defaultFileName , defaultFileName
     * @return File , File
     */
    public static File getDefaultSelectedFile(String defaultFileName) {
        // Locally the name stays relative to the working directory; remotely it is placed in the
        // default download directory.
        if (!CloudSopEnv.isRemote()) {
            return new File(defaultFileName);
        } else {
            return new File(CloudSopEnv.getDefaultDownloadPath(), defaultFileName);
        }
    }

    /**
     * notify browser to download file.
     *
     * @param dir , dir
     */
    public static void notifyBrowseDownloadFile(File dir) {
        // Runs on a pool thread so the caller is not blocked while the files are still being
        // written.
        ThreadPool.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Waits up to five minutes (5 * 60 * 1000 = 300000 ms) for the directory to stop
                // changing.
                waitingForFileSaved(dir, 5 * 60 * 1000L);
                File[] files = dir.listFiles();
                if (files == null) {
                    DebugTracer.trace(1, "CommonUtility", "notifyBrowseDownloadFile",
                            "Failed to save file. ");
                } else {
                    // With several files the whole directory is offered for download, and with
                    // exactly one file that file is offered. No files, or a directory that cannot
                    // be listed, leads only to a trace.
                    if (files.length > 1) {
                        DownloadUploadFileManger.getInstance().notifyBrowseDownloadFile(dir);
                    } else if (files.length > 0) {
                        DownloadUploadFileManger.getInstance().notifyBrowseDownloadFile(files[0]);
                    } else {
                        DebugTracer.trace(1, "CommonUtility", "notifyBrowseDownloadFile",
                                "Failed to save file. ");
                    }
                }
            }
        });
    }

    /**
     * waiting for file download completed.
     *
     * @param dir     , dir
     * @param timeout , timeout
     */
    public static void waitingForFileSaved(File dir, long timeout) {
        // Returns at once for null, for a path that is not a directory, and for a directory that
        // cannot be listed.
        if (dir == null || !dir.isDirectory() || dir.listFiles() == null) {
            return;
        }
        long dirSize;
        long minFileSize = 0L;
        long start = System.currentTimeMillis();
        // Each round records the total size and the smallest file size, sleeps 100 ms, and repeats
        // while the timeout has not passed and either the total changed during the sleep or some
        // file is still 0 bytes. Example: a file growing from 10 KB to 20 KB keeps the loop going;
        // once every size is non-zero and stable for one round, the loop ends.
        do {
            dirSize = Stream.of(dir.listFiles()).mapToLong(File::length).sum();
            // An empty directory has no minimum, so minFileSize stays 0 and the wait runs until
            // the timeout.
            if (Stream.of(dir.listFiles()).mapToLong(File::length).min().isPresent()) {
                minFileSize = Stream.of(dir.listFiles()).mapToLong(File::length).min().getAsLong();
            }
            try {
                TimeUnit.MILLISECONDS.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt is only traced, and the loop keeps polling until its own conditions
                // end it.
                DebugTracer.trace(1, "CommonUtility", "waitingForFileSaved", e.getMessage());
            }
        } while (System.currentTimeMillis() - start <= timeout && (dirSize != Stream.of(dir.listFiles())
                .mapToLong(File::length).sum() || minFileSize == 0L));
    }

    /**
     * change file name to html name.
     *
     * @param srcFileName , srcFileName
     * @return String , String
     */
    public static String convertFileNameForHtml(String srcFileName) {
        // When local, the name is returned unchanged.
        if (!CloudSopEnv.isRemote()) {
            return srcFileName;
        } else {
            // On Windows the backslash must be escaped for the regular expression that split uses.
            // Remotely only the last two path parts are kept, joined by '/', so
            // "/tmp/export/a.csv" gives "export/a.csv". A name without separators is returned as
            // is.
            String[] parts = srcFileName.split(File.separatorChar == '\\' ? "\\\\" : File.separator);
            if (parts.length > 1) {
                return parts[parts.length - 2] + "/" + parts[parts.length - 1];
            }
            return srcFileName;
        }
    }

    /**
     * get remote collector from user config, or else return a empty string.
     *
     * @return config value, or an empty string.
     */
    public static String getRemoteCollectorFromUserConfig() {
        // Null, empty and "0" all become the empty string, so callers always receive a non-null
        // value.
        String remoteCollectorConfig = UserCfgUtil.getUserCfgValue("ENABLE_SHOW_INSTANCE_TYPE");
        if (remoteCollectorConfig == null || remoteCollectorConfig.isEmpty() || "0".equals(remoteCollectorConfig)) {
            remoteCollectorConfig = "";
        }
        DebugTracer.trace(1, "PerfCommonUtil", "getRemoteCollectorFromUserConfig",
                String.format(Locale.ROOT, "remote collector is %s", remoteCollectorConfig));

        return remoteCollectorConfig;
    }

    /**
     * get nPMS Deploy Mode true if deploy analyzer, else is false.
     *
     * @return false if the deploy mode is not configured or is "1", otherwise true.
     */
    public static boolean isDeployAnalyzer() {
        boolean deployAnalyzer = true;
        // An empty value is treated the same as a missing one, so neither means an analyzer is
        // deployed.
        String deployMode = UserCfgUtil.getUserCfgValue("NPMS_DEPLOY_MODE");
        if (deployMode == null || deployMode.isEmpty() || "1".equals(deployMode)) {
            deployAnalyzer = false;
        }

        DebugTracer.trace(1, "PerfCommonUtil", "isDeployAnalyzer",
                String.format(Locale.ROOT, "get isDeployAnalyzer from config is %s mode: %S",
                        deployAnalyzer, deployAnalyzer));

        return deployAnalyzer;
    }

    /**
     * is window size changed.
     *
     * @return boolean, true or false.
     */
    public static boolean isWindowSizeChanged() {
        // Sizes are compared as text such as "1280.0,800.0", because Dimension returns doubles.
        Dimension dimension = PMSFrameworkUtil.getMainFrame().getSize();

        String currentWindowSize = dimension.getWidth() + "," + dimension.getHeight();

        boolean isWindowSizeChanged = false;
        // A change also stores the new size, so the next call with the same size returns false.
        if (!currentWindowSize.equals(windowSize)) {
            windowSize = currentWindowSize;
            isWindowSizeChanged = true;
        }

        DebugTracer.trace(1, "PerfCommonUtil", "getRemoteCollectorFromUserConfig",
                String.format(Locale.ROOT, "is window size changed %s", isWindowSizeChanged));
        return isWindowSizeChanged;
    }

    /**
     * normalize resource name.
     *
     * @param strResName , strResName
     * @return String , String
     */
    public static String normalizeResourceName(String strResName) {
        String normalizedResName = strResName;
        // Only '<' and '>' are escaped, so "a<b>" becomes "a&lt;b&gt;". '&' is left as it is. The
        // name must not be null.
        normalizedResName = normalizedResName.replace("<", "&lt;");
        normalizedResName = normalizedResName.replace(">", "&gt;");
        return normalizedResName;
    }

    /**
     * get Nes Under OpticalNe.
     *
     * @param one , one
     * @return neInfos  , List<DeviceInfo>
     */
    public static List<DeviceInfo> getNesUnderOpticalNe(DeviceInfo one) {
        // get the devices from the OpticalNE object
        List<DeviceInfo> neInfos = new ArrayList<>(1);
        // The optic classes are loaded by name at run time, so this class compiles without them.
        // When they are absent, the failure is traced and an empty list is returned.
        try {
            Class<?> opticNeDataMgr = Class.forName("com.huawei.te.common.optic.TEOpticNEDataMgr");
            Method getOpticNe = opticNeDataMgr.getMethod("getOpticNE", int.class);
            // The Class object is passed as the call target. Reflection ignores the target for
            // static methods, so these calls need getOpticNE and the two name and type methods to
            // be static.
            Object opticalNe = getOpticNe.invoke(opticNeDataMgr, one.getDeviceID());
            // get the neList under OPticalNe
            if (opticalNe == null) {
                // No optical NE for this device id gives an empty list.
                return neInfos;
            }

            Method getSubrackIdListEx = opticalNe.getClass().getMethod("getSubrackIDListEx");
            IntArrayList neList = (IntArrayList) getSubrackIdListEx.invoke(opticalNe);
            // get name of each NE under OpticalNE
            Class<?> dataMgr = Class.forName("com.huawei.te.common.data.config.TEConfigurationDataMgr");
            Method getAbstractNeName = dataMgr.getMethod("getAbstractNEName", int.class);
            Method getNeTypeFromNeId = dataMgr.getMethod("getNETypeFromNEID", int.class);
            // get the neTypeId of each neId under opticalNe
            for (int index = 0; index < neList.size(); index++) {
                // Each subrack id becomes a DeviceInfo with its name and type taken from the
                // configuration data, plus the submap id and name of the device passed in.
                int neId = neList.get(index);
                DeviceInfo device = new DeviceInfo();
                String neName = (String) getAbstractNeName.invoke(dataMgr, neId);
                device.setDeviceName(neName);
                int deviceTypeId = (int) getNeTypeFromNeId.invoke(dataMgr, neId);
                device.setDeviceTypeID(deviceTypeId);
                device.setSubmapId(one.getSubmapId());
                device.setStrSubmapName(one.getStrSubmapName());
                device.setDeviceID(neId);
                neInfos.add(device);
            }

        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException |
                InvocationTargetException ex) {
            // On a reflection failure, the devices built so far are still returned.
            DebugTracer.trace(1, "CommonUtility",
                    "getNesUnderOpticalNe()", "get devices under optical NE failed");
            DebugTracer.trace(ex);
        }
        return neInfos;
    }

}

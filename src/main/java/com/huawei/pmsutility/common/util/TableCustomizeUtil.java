/*
 * Static helpers for column customization of Swing tables and for reading values from style XML.
 * getFilePathName builds a table's file path from a resource type and table id.
 * readTableColumnInfo turns that path into a locale-specific location, loads the first area of the
 * style file and builds a TableColumnInfo, which getColumnInfo and isFieldVisible then query by
 * column identifier. The other methods do four separate jobs: they size columns to their header
 * text, register a TableCust on a table, convert ACCESS extended-attribute values between raw
 * values and localized names, and fill combo box models from PARA entries.
 */
package com.huawei.pmsutility.common.util;

import com.huawei.pms.monitorconfiguration.common.StExtAttrParam;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.configuration.ConfigurationInfo;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.u2000.component.table.customize.ColumnInfo;
import com.huawei.u2000.component.table.customize.TableColumnInfo;
import com.huawei.u2000.component.table.customize.TableColumnInfoFileUtil;
import com.swimap.iview.commstyle.commini.AreaDescContainer;
import com.swimap.iview.commstyle.commini.CommStyleInfo;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.commstyle.commini.DescContainer;
import com.swimap.iview.commstyle.commini.xmlbind.PARA;
import com.swimap.iview.commstyle.commini.xmlbind.PARAS;
import com.swimap.iview.util.DebugTracer;

import java.awt.FontMetrics;
import java.io.File;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Typical utility class for tableCustomization.
 */
public class TableCustomizeUtil {

    /**
     * Appends the resource type and table id with no separator between them, so resType 3 and
     * tableId "Perf" give "conf\pms\3Perf.xml".
     */
    public static String getFilePathName(int resType, String tableId) {
        StringBuffer filePath = new StringBuffer();
        String basePath = "conf\\pms\\";
        // A null table id yields an empty string rather than a path that has only the base
        // directory.
        if (tableId != null) {
            filePath.append(basePath).append(resType).append(tableId).append(".xml");
        }
        return filePath.toString();
    }

    /**
     * Returns null when the style file cannot be loaded. If the file has no first area, the result
     * has an empty column list. The TableColumnInfo is keyed by the given filePath, not by the
     * resolved read path.
     */
    public static TableColumnInfo readTableColumnInfo(String filePath) {
        String wholePath = getReadPath(filePath);
        DebugTracer.trace("Read table column info from : " + wholePath);
        CommStyleInfo commstyleinfo = null;
        // 读取XML文件
        CommStyleManager commstylemanager = CommStyleManager.getInstance();
        commstyleinfo = commstylemanager.getCommonStyleFile(wholePath);
        List<ColumnInfo> columnsLst = new ArrayList<ColumnInfo>();
        if (commstyleinfo != null) {
            // 输出XML文件以列表的形式输出
            AreaDescContainer areadesccontainer = null;
            areadesccontainer = commstyleinfo.getAreaDescContainer(0);
            if (areadesccontainer != null) {
                columnsLst = getColumnInfoLst(areadesccontainer);
            }
            TableColumnInfo columnInfo = new TableColumnInfo(filePath, null, columnsLst);
            return columnInfo;
        } else {
            DebugTracer.trace("CommStyleInfo is null : " + wholePath);
            return null;
        }
    }

    /**
     * Builds one ColumnInfo per description container, in file order, and gives each one a fresh
     * TableColumn whose identifier, header and preferred width come from the same entry.
     */
    private static List<ColumnInfo> getColumnInfoLst(AreaDescContainer areadesccontainer) {
        String columnID;
        String columnName;
        String isVisiable;
        String isEditable;
        String sWidth;
        String isNameModified;
        List<ColumnInfo> columnsLst = new ArrayList<ColumnInfo>();
        int iSize = areadesccontainer.getDescContainerCount();
        for (int ii = 0; ii < iSize; ii++) {
            DescContainer desccontainer = areadesccontainer.getDescContainer(ii);
            columnID = desccontainer.getParasItemValue("id");
            columnName = desccontainer.getParasItemValue("name").trim();
            isVisiable = desccontainer.getParasItemValue("isVisiable").trim();
            isEditable = desccontainer.getParasItemValue("isEditable").trim();
            sWidth = desccontainer.getParasItemValue("width").trim();
            isNameModified = desccontainer.getParasItemValue("isNameModified").trim();
            // A width that is not an integer throws NumberFormatException and aborts the whole
            // read.
            int width = Integer.parseInt(sWidth);

            TableColumn tblColumn = new TableColumn();
            tblColumn.setIdentifier(columnID);

            tblColumn.setHeaderValue(columnName);
            tblColumn.setPreferredWidth(width);

            ColumnInfo columnInfo = new ColumnInfo(columnID, columnName, width, tblColumn);

            // Boolean.parseBoolean yields true only for "true" in any letter case, so any other
            // text leaves the flag false.
            columnInfo.setEditable(Boolean.parseBoolean(isEditable.trim()));
            columnInfo.setVisiable(Boolean.parseBoolean(isVisiable.trim()));
            columnInfo.setNameModified(Boolean.parseBoolean(isNameModified.trim()));
            columnsLst.add(columnInfo);
        }
        return columnsLst;
    }

    /**
     * Builds "locale/<LANGUAGEID>/U2000_Table/" plus the path without a trailing ".xml" of any
     * letter case. For example, "conf\pms\3Perf.xml" becomes
     * "locale/<LANGUAGEID>/U2000_Table/conf/pms/3Perf".
     */
    private static String getReadPath(String strFilePath) {
        StringBuilder sbuilder = new StringBuilder(100);
        sbuilder.append("locale/").append(TableColumnInfoFileUtil.LANGUAGEID).append('/');
        sbuilder.append("U2000_Table").append('/');
        // The length of ".xml", which is cut from the end of the path.
        final int EXTENSION_SIZE = 4;

        if (null != strFilePath) {
            if (strFilePath.toLowerCase(Locale.US).endsWith(".xml")) {
                strFilePath = strFilePath.substring(0, strFilePath.length() - EXTENSION_SIZE);
            }
            sbuilder.append(strFilePath);
        }
        return replaceFileSeperator(sbuilder.toString());
    }

    private static String replaceFileSeperator(String path) {
        // The regex "\\\\" matches a single backslash, so each backslash becomes a forward slash.
        return path.replaceAll("\\\\", "/");
    }

    /**
     * Searches only the list returned by getVisiableColumns and compares the id with each
     * TableColumn identifier. The first match wins. A null id, a null TableColumnInfo or no match
     * returns null.
     */
    public static ColumnInfo getColumnInfo(String columnId, TableColumnInfo tableColInfo) {
        ColumnInfo colInfo = null;
        List<ColumnInfo> list = null;
        if (tableColInfo != null) {
            list = tableColInfo.getVisiableColumns();
        }
        if (list != null) {
            for (ColumnInfo columnInfo : list) {
                if ((columnId != null) && columnId.equals(columnInfo.getTableColumn().getIdentifier())) {
                    colInfo = columnInfo;
                    break;
                }
            }
        }

        return colInfo;
    }

    /**
     * A null TableColumnInfo counts as visible. Otherwise the column must be found among the
     * getVisiableColumns list and its isVisiable flag must be true.
     */
    public static boolean isFieldVisible(String columnKey, TableColumnInfo tableColumnInfo) {
        if (null == tableColumnInfo) {
            return true;
        }

        ColumnInfo info = getColumnInfo(columnKey, tableColumnInfo);
        return info != null && info.isVisiable();
    }

    public static void customizeTable(String filePath, JTable table) {
        // add customize
        TableCust custom = new TableCust(table, filePath);
        List<TableColumn> tableCol = new ArrayList<TableColumn>();
        // Column 0 is excluded from customization. The column model must have at least one column,
        // or getColumn(0) throws.
        tableCol.add(table.getColumnModel().getColumn(0));
        custom.setNotAllowCustomizedColumns(tableCol);
    }

    /*
     * Widens each column so that its header text fits, measured with the
     * FontMetrics of the label font.
     */
    public static void fitSelectedColumnWidth(JTable aTable, JScrollPane verScrollBar) {
        // The column widths do not depend on the scroll pane width. That width only decides
        // whether auto-resize is switched on.
        DebugTracer.trace(1, "TableCustomizeUtil", "fitColumnWidth",
                "Entering fitColumnWidth");
        if (aTable != null && verScrollBar != null) {
            TableColumnModel columnModel = aTable.getColumnModel();

            int tableWidth = verScrollBar.getWidth();
            // A width of 0 switches on auto-resize of all columns before any widths are set.
            if (0 == tableWidth) {
                aTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            }
            int colLen = 0;
            int headerWidth = 0;
            int totalLen = 0;

            FontMetrics fontMetrics = aTable.getFontMetrics(UIManager
                    .getFont("Label.font"));

            Enumeration<TableColumn> e = columnModel.getColumns();
            while (e.hasMoreElements()) {
                TableColumn column = e.nextElement();

                colLen = fontMetrics.stringWidth(column.getHeaderValue().toString());
                // Each column gets 40 pixels of padding, so a header that measures 60 pixels gets
                // a preferred width of 100.
                headerWidth = colLen + 40;
                totalLen = totalLen + headerWidth;
                column.setPreferredWidth(headerWidth);
            }
            // If the scroll pane is wider than the sum of the header widths, all columns are
            // auto-resized to fill it. Otherwise the resize mode is left as it was.
            if (tableWidth > totalLen) {
                aTable.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            }
        }

        DebugTracer.trace(1, "TableCustomizeUtil", "fitColumnWidth",
                "Exiting fitColumnWidth");
    }

    /**
     * @Descrition : Function use to convert the access extended attributes
     */
    public static StResource transAccessExtAttributes(StResource resource) {
        // Changes the resource's extended-attribute values in place and returns the same object.
        // Nothing changes unless the TDT name is "ACCESS" and the list has at least one entry.
        DebugTracer.trace(0, "TableCustomizeUtil", "transAccessExtAttributes", "Entering transAccessExtAttributes");
        String tdtName = "";
        if (!resource.getTDTName().isEmpty()) {
            tdtName = resource.getTDTName();
        }

        List<StExtAttrParam> extAttrParamList = resource.getExtAttrParamList();

        if ("ACCESS".equals(tdtName) && (null != extAttrParamList) && (extAttrParamList.size() != 0)) {
            String strFilePath = ConfigurationInfo.getInstance().getPMSStylePath() + "conf" + File.separatorChar + "pm" + File.separatorChar + "AccessExtAttributes";
            CommStyleInfo oInfo = CommStyleManager.getInstance().getCommonStyleFileByPath(strFilePath);

            if (null != oInfo) {
                AreaDescContainer oAreaDesc = oInfo.getAreaDescContainer(0);
                if (null != oAreaDesc) {
                    DescContainer[] oDescContainer = oAreaDesc.getDescContainer();
                    DescContainer descContainer = null;
                    PARA[] oParaArr = null;
                    for (DescContainer oDescObj : oDescContainer) {
                        // Only the top-level container named "90122" is used. If there is none,
                        // every value stays unchanged.
                        if ((String.valueOf(90122)).equals(oDescObj.getDescName())) {
                            descContainer = oDescObj;
                            break;
                        }
                    }

                    if (null != descContainer) {
                        for (StExtAttrParam extAttrParam : extAttrParamList) {
                            String extAttrParamKey = extAttrParam.getAttrKey();
                            oParaArr = null;
                            DescContainer[] oChildDescContainer = descContainer.getDescContainer();
                            for (DescContainer oChildDescObj : oChildDescContainer) {
                                // Finds the child container named after the attribute key.
                                // oParaArr is reset for each attribute, so a key with no container
                                // leaves that value alone.
                                if ((oChildDescObj.getDescName()).equals(extAttrParamKey)) {
                                    oParaArr = oChildDescObj.getPARAS().getPARA();
                                    break;
                                }
                            }

                            if (null != oParaArr) {
                                for (PARA oParaObj : oParaArr) {
                                    // PARAs are checked in order, and the first one that matches
                                    // either way decides the result. A raw value becomes its
                                    // localized name, and a localized name becomes its raw value.
                                    // For example, with a PARA whose value is "1", the value "1"
                                    // becomes the localized text, and that text becomes "1" again
                                    // on the next call.
                                    if ((oParaObj.getValue()).equals(extAttrParam.getAttrValue())) {
                                        extAttrParam.setAttrValue(PerfResourceMgr.getInstance().getResString(oParaObj.getName()));
                                        break;
                                    }
                                    if ((PerfResourceMgr.getInstance().getResString(oParaObj.getName()))
                                            .equals(extAttrParam.getAttrValue())) {
                                        extAttrParam.setAttrValue(oParaObj.getValue());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                DebugTracer.trace(3, "TableCustomizeUtil",
                        "transAccessExtAttributes", "Parse XML file to handle Access extended attributes Failed");
            }
        }

        DebugTracer.trace(0, "TableCustomizeUtil", "transAccessExtAttributes", "Exiting transAccessExtAttributes");
        return resource;
    }

    /**
     * @Descrition : Function used to find the specified TDTName resource type of Access
     */
    public static boolean isResTypeOfACCESS(ResourceTypeInfo m_oResTypeInfo) {
        DebugTracer.trace(1, "TableCustomizeUtil", "isResTypeOfACCESS", "Entering isResTypeOfACCESS");

        // True as soon as any TDT name equals "ACCESS". An empty list returns false.
        List<String> tdtNameList = m_oResTypeInfo.getTdtNameList();
        if (!tdtNameList.isEmpty()) {
            for (String tdtName : tdtNameList) {
                if ("ACCESS".equals(tdtName)) {
                    return true;
                }
            }
        }

        DebugTracer.trace(1, "TableCustomizeUtil", "isResTypeOfACCESS", "Entering isResTypeOfACCESS");
        return false;
    }

    /**
     * @Descrition : Function use to populate combo box with the values of the matching condition key
     */
    public static DefaultComboBoxModel<CodeValue> populateModel(String oConditionKey,
            DefaultComboBoxModel<CodeValue> oModel, DescContainer[] oChildDescContainer) {
        DebugTracer.trace(1, "TableCustomizeUtil", "populateModel", "Entering populateModel");
        // Only the first child container whose name equals the key is used. If none matches, the
        // model is returned unchanged. Entries are appended, so existing elements stay.
        for (DescContainer oChildDescObj : oChildDescContainer) {
            if (!(oChildDescObj.getDescName()).equals(oConditionKey)) {
                continue;
            }

            // A blank entry with code -99 goes in first, ahead of the PARA entries.
            oModel.addElement(new CodeValue(-99, ""));
            PARAS oParas = oChildDescObj.getPARAS();
            PARA[] oParaArr = oParas.getPARA();
            for (PARA oParaObj : oParaArr) {
                // Each PARA value must parse as an int, or NumberFormatException is thrown partway
                // through and leaves the model partly filled.
                CodeValue oData = new CodeValue(Integer.parseInt(oParaObj.getValue()),
                        PerfResourceMgr.getInstance().getResString(oParaObj.getName()));
                oModel.addElement(oData);
            }
            break;
        }

        DebugTracer.trace(1, "TableCustomizeUtil", "populateModel", "Entering populateModel");
        return oModel;
    }

}

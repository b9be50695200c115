/*
 * A Swing panel that lets a user reorder, show or hide, rename and resize the columns of a table
 * described by a TableColumnInfo, and on KPI tables change which indicator columns appear. Edits
 * go into a list model of CheckableItem entries that wrap the table's own TableColumn objects.
 * Nothing reaches the table until updateTable copies the list back into the TableColumnInfo,
 * updates or rebuilds the column model and writes the result through TableColumnInfoServerUtil.
 * The column list is a static JList shared by every instance, so construction rebinds its model
 * and dispose detaches this pane's listeners. Edit handlers enable Apply and Reset; Reset reloads
 * from the TableColumnInfo, and OK applies and then closes through the cancel handler.
 */
package com.huawei.pms.slipview.tablecustom;

import com.huawei.cmf.slipwindow.basic.BasicTableColumn;
import com.huawei.pms.common.resourcetree.ResourceTypeViewFactory;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.groupmgmt.view.GroupInstanceDetailsTablePanel;
import com.huawei.pms.groupmgmt.view.GroupViewTreePanel;
import com.huawei.pms.indiselection.controller.KPIIndicatorController;
import com.huawei.pms.indiselection.view.KPIIndicatorSelection;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pms.monitorconfiguration.view.PerfMonitorConfigMultiQueryPanel;
import com.huawei.pms.monitorconfiguration.view.instance.PerfInstanceDetailsTablePanel;
import com.huawei.pms.topoviewmanagement.view.PerfResourceMgmtTopoViewPanel;
import com.huawei.pms.topoviewmanagement.view.PerfTopoViewMultiQueryPanel;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.PerfUtilConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;
import com.swimap.iview.templates.textfield.CharInputTextField;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.OptionPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Holds pending column edits in listModel and pushes them to the table only through updateTable.
 * Each handler is built once in initListeners or an add*Listener method, attached in initComp and
 * detached in dispose.
 */
public class SettingPane extends JPanel
{
    /**
     * Static, so every SettingPane shares this one list. Each new pane clears its selection,
     * points it at its own listModel and attaches its own listeners, which is why dispose must
     * remove them again.
     */
    protected static final JList<CheckableItem> columnList = new JList<CheckableItem>();

    private static final long serialVersionUID = -9084627361670187864L;

    /**
     * A click whose x offset is strictly between CHECKITEM_WIDTH_MIN and this value, that is 4 to
     * 17 pixels, hits the renderer's check box and changes visibility. A click anywhere else only
     * selects the row.
     */
    private static final int CHECKITEM_WIDTH_MAX = 18;

    private static final int CHECKITEM_WIDTH_MIN = 3;

    protected final JButton butApply = new JButton(
            PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.apply"));;

    private final JButton butKPIIndiSelection = new JButton(
            PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.config"));;

    private final JButton butCancel = new JButton(
            PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.cancle"));;

    private final JButton butDown = new JButton(
            PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.down"));;

    private final JButton butUp = new JButton(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.up"));;

    private final JButton butShow = new JButton(
            PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.show"));;

    private final JButton butHide = new JButton(
            PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.hide"));;

    private JButton butOk = new JButton(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.confirm"));;

    /**
     * Clicking it runs useDefault, which reloads the list from tblColInfo and drops unapplied
     * edits.
     */
    protected JButton butSetDefault = new JButton(
            PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.reset"));;

    /**
     * Holds one CheckableItem per column in display order. It is created on the first
     * initListModel call and refilled on reset, and its order becomes the table's column order on
     * apply.
     */
    protected DefaultListModel<CheckableItem> listModel;

    protected JTable table = null;

    protected TableColumnModel columnModel = null;

    /**
     * The rename field. Its document listener writes every edit straight into the selected item's
     * name.
     */
    protected CharInputTextField nameField = new CharInputTextField(1, 100, "");;

    private JTextArea noteArea = new JTextArea(
            PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.desc"));

    private JTextField columnWidthField = new JTextField();

    private JCheckBox hideColumnCheckBox = new JCheckBox();

    private JPanel rightBtnPane = new JPanel();

    private JPanel southPane = new JPanel(new GridBagLayout());

    private JPanel bottomBtnPane = new JPanel(new GridBagLayout());

    private transient ListSelectionListener selectionListener;

    /**
     * Read from the shared list when the pane is built; CheckRender paints unselected rows with
     * it.
     */
    private Color background = columnList.getBackground();

    /**
     * Both the source and the destination of the edits: it is read in initListModel and useDefault
     * and overwritten in updateTable.
     */
    private transient TableColumnInfo tblColInfo;

    private transient ActionListener downlistener;

    private transient ActionListener uplistener;

    private transient ActionListener showlistener;

    private transient ActionListener hidelistener;

    private transient ActionListener applyBtnListener;

    private transient ActionListener cancelBtnListener;

    private transient ActionListener okBtnListener;

    private transient ActionListener kpiConfigListner;

    private transient ActionListener setDefaultBtnListener;

    private transient MouseAdapter mouseAdapter;

    private transient DocumentListener nameFiledDocListener;

    /**
     * Run by the cancel handler after dispose, so the owner can close whatever holds this pane.
     */
    private ActionListener closeAction;

    private boolean kpiVisible = false;

    /**
     * Stays -1 until setResTypeId is called. It is passed to the indicator dialog, to
     * configKPIIndicators and to validateMonitorSlipTable.
     */
    private int restypeId = -1;

    /**
     * Floor applied when a width is confirmed with Enter in the width field: a typed 80 passes the
     * 50 to 9999 check and is stored as 120.
     */
    private int DEFAULT_COL_WIDTH = 120;

    private int resStyleId = -1;

    /**
     * Empty list from initDialog until setSelectedKPI replaces it; configKPIIndicators saves it.
     */
    private List<PerfIndicatorInfo> selectedKPI = null;

    /**
     * Set by setSelectedKPI and not cleared in this class. While it is true, updateTable saves the
     * indicators and reloads the views.
     */
    private boolean isKPIIndiChanged = false;

    /**
     * <Constructor of SettingPane>
     * @param tblColInfo
     * @param closeAction
     */
    public SettingPane(TableColumnInfo tblColInfo, ActionListener closeAction)
    {
        // Stored before initDialog so the cancel handler built there can reach it.
        this.closeAction = closeAction;
        initDialog(tblColInfo);
    }

    private void initDialog(TableColumnInfo tblColInfo)
    {
        // The handler fields must exist before initComp registers them on the buttons and the
        // list.
        initListeners();
        selectedKPI = new ArrayList<PerfIndicatorInfo>();
        this.tblColInfo = tblColInfo;
        table = tblColInfo.getTable();
        columnModel = table.getColumnModel();

        // The model has to be filled before initComp, because initColumnList binds the shared list
        // to listModel and selects row 0.
        initListModel(tblColInfo.getVisiableColumns());
        initComp();
        initLayout();

        // 设置(ColumnName、Change...)按钮不可用
        columnList.requestFocus();
        // Reset and Apply start disabled, so they only become usable after the user changes
        // something.
        butSetDefault.setEnabled(false);
        butApply.setEnabled(false);

        // 0 is JTable.AUTO_RESIZE_OFF. With any other resize mode the width field is disabled
        // here.
        if (0 == table.getAutoResizeMode())
        {
            // 没有自动调整模式时 可设置列宽
            return;
        }
        // 如果表格有自动调整模式，则列宽调整选项不可用
        columnWidthField.setEnabled(false);
    }

    /**
     * @param selectedKPI the selectedKPI to set
     */
    public void setSelectedKPI(List<PerfIndicatorInfo> selectedKPI)
    {
        // Mirrors the indicator set in the list. KPI columns (style 3) that are no longer chosen
        // are dropped, and chosen ones are appended when not already listed. The change flag makes
        // the next updateTable save the indicators and reload the views.
        this.selectedKPI = selectedKPI;
        isKPIIndiChanged = true;
        // 删除《取消》的指标
        // 防止 trigger 是 removeSelection 出发事件去修改 selectIndex 从而使得序号异常；
        columnList.removeListSelectionListener(selectionListener);
        for (int i = 0; i < listModel.getSize(); i++)
        {
            CheckableItem check = listModel.getElementAt(i);

            BasicTableColumn col = (BasicTableColumn)check.getTableColumn();
            // Only indicator columns are candidates for removal; this method never removes
            // ordinary columns.
            if (col.getColumnStyle() == 3)
            {
                boolean isPresent = false;
                for (PerfIndicatorInfo in : selectedKPI)
                {
                    String colname = "";
                    // The header carries the unit in brackets, and stripping it gives the bare
                    // name compared with getIndiName. For example, header "Delay(ms)" with unit
                    // "ms" becomes "Delay".
                    colname = col.getHeaderValue().toString().replace("(" + col.getIndiUnit()
                            + ")", "");
                    if (in.getIndiName().equals(colname))
                    {
                        // 在已存在的指标中能够找到，所以不需要删除
                        isPresent = true;
                    }
                }

                if (!isPresent)
                {
                    // 在当前指标集中找不到，所以删除
                    listModel.removeElement(check);
                    // A removal shifts later items down by one, so the index steps back to revisit
                    // the slot that now holds the next item.
                    i--;
                }
            }
        }
        columnList.addListSelectionListener(selectionListener);

        // 添加《新增》的指标
        int i = tblColInfo.getOriginalCol().size() + 1;

        // New columns get sequence ids after the original columns. With 10 original columns the
        // first indicator gets 11 and the next 12; CheckRender later overwrites these with list
        // positions when the list is painted.
        for (PerfIndicatorInfo indi : selectedKPI)
        {
            String name = null;
            name = indi.toString();

            // Each indicator becomes a visible, editable style-3 column of width 150 whose
            // identifier and header are the indicator's toString text. Its unit and KPI id are
            // stored on it, and the KPI config handler reads them back.
            BasicTableColumn column = new BasicTableColumn(name, 150, true, true);
            column.setPreferredWidth(150);
            column.setIdentifier(name);
            column.setiSequenceId(i);
            column.setEditable(true);
            column.setVisible(true);
            column.setIsAlwaysHidden(false);
            column.setSilidingViewIndex(-1);
            column.setIndiUnit(indi.getIndiUnit());
            column.setColumnStyle(3);
            column.setKPIIndicatorId(indi.getIndiID());
            column.setAddToModel(true);
            column.setFieldType(-1);
            column.setKPIIndicator(true);

            CheckableItem checkItem = new CheckableItem(column, true, 1);
            checkItem.setName(column.getHeaderValue().toString());
            // An indicator already listed is not added twice. This depends on the equality that
            // contains uses for CheckableItem.
            if (!listModel.contains(checkItem))
            {
                listModel.addElement(checkItem);
            }

            checkItem.setSelected(true);
            checkItem.setVisibleMode(1);
            i++;
        }

        // 添加完指标，即选中第一条指标
        columnList.setSelectedIndex(0);
        // Apply is enabled even when no list entry changed, because the new indicator set is
        // itself a pending change.
        butApply.setEnabled(true);
    }

    /**
     * Builds the move, show, hide and list-click handlers; they only take effect once initComp
     * registers them.
     */
    private void initListeners()
    {
        downlistener = new ActionListener()
        {
            // the following code operates on the selected column
            // is called on the down-arrow button
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Runs only while Down is enabled, which listSelectionChanged allows only when the
                // selection is not the last row, so selected + 1 is in range. The item is swapped
                // with the next one and the selection follows it.
                int selected = columnList.getSelectedIndex();
                CheckableItem check = listModel.getElementAt(selected);
                // switches the index with the following one
                listModel.setElementAt(listModel.getElementAt(selected + 1), selected);
                listModel.setElementAt(check, selected + 1);
                columnList.setSelectedIndex(selected + 1);
                butUp.setEnabled(true);
                // After the move the item sits at selected + 1; if selected was size - 2 it is now
                // last and Down is disabled. With 5 rows, moving row 3 lands on row 4 and disables
                // Down.
                butDown.setEnabled(selected != listModel.getSize() - 2);
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
                // Refreshes the list UI so both swapped cells redraw.
                updataColumnLst();
                columnList.ensureIndexIsVisible(selected + 1);
            }
        };
        uplistener = new ActionListener()
        {
            // the following code operates on the selected column
            // called on the up-arrow button
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Mirror of the down handler. Up is enabled only for an index above 0, so selected
                // - 1 is in range.
                int selected = columnList.getSelectedIndex();
                CheckableItem check = listModel.getElementAt(selected);
                // switches the index with the preceding one
                listModel.setElementAt(listModel.getElementAt(selected - 1), selected);
                listModel.setElementAt(check, selected - 1);
                columnList.setSelectedIndex(selected - 1);
                // Moving from row 1 lands on row 0, the top, so Up is disabled.
                butUp.setEnabled(selected != 1);
                butDown.setEnabled(true);
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
                updataColumnLst();
                columnList.ensureIndexIsVisible(selected - 1);
            }
        };
        showlistener = new ActionListener()
        {
            // the following code operates on the selected column
            // called on the 'show' button
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Marks the item visible and repaints only its cell; the change stays in the item
                // until Apply or OK.
                int selected = columnList.getSelectedIndex();
                CheckableItem check = listModel.getElementAt(selected);
                check.setSelected(true);
                butShow.setEnabled(false);
                butHide.setEnabled(true);

                Rectangle rect = columnList.getCellBounds(selected, selected);
                columnList.repaint(rect);
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
            }
        };
        hidelistener = new ActionListener()
        {
            // the following code operates on the selected column
            // called on the 'hide' button
            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Clears the item's visible flag and swaps which of Show and Hide is enabled; as
                // with Show, nothing reaches the table until Apply.
                int selected = columnList.getSelectedIndex();
                CheckableItem check = listModel.getElementAt(selected);
                check.setSelected(false);
                butShow.setEnabled(true);
                butHide.setEnabled(false);
                Rectangle rect = columnList.getCellBounds(selected, selected);
                columnList.repaint(rect);
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
            }
        };

        mouseAdapter = new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // locationToIndex picks the row nearest to the click point.
                int index = columnList.locationToIndex(e.getPoint());
                CheckableItem item = columnList.getModel().getElementAt(index);
                // Only clicks in the check-box zone change visibility. Mode 0 items are forced
                // hidden, mode 2 items are forced shown, and mode 1 items toggle.
                if (e.getX() < CHECKITEM_WIDTH_MAX && e.getX() > CHECKITEM_WIDTH_MIN)
                {
                    switch (item.getVisibleMode())
                    {
                    case 0:
                        item.setSelected(false);
                        break;
                    case 2:
                        item.setSelected(true);
                        break;
                    default:
                        item.setSelected(!item.isSelected());
                        break;
                    }

                    butSetDefault.setEnabled(true);
                    butApply.setEnabled(true);
                }
                // Called directly so the mode recalculation after a toggle still runs when the
                // clicked row was already selected. In that case setSelectedIndex fires no
                // selection change.
                listSelectionChanged(index);

                columnList.setSelectedIndex(index);

                Rectangle rect = columnList.getCellBounds(index, index);
                columnList.repaint(rect);
            }
        };
    }

    /*
     * 至多只有一列被选中时，将选中的列固定为可见（不可隐藏）；
     * 有多列被选中时，所有列均可编辑。
     */
    private void setEditTableColumn()
    {
        // Counting stops at two, since the rule only needs to know whether more than one item is
        // shown.
        int selectColumnNumber = 0;
        int size = listModel.getSize();
        for (int i = 0; i < size; i++)
        {
            CheckableItem checkitem = listModel.getElementAt(i);
            if (checkitem.isSelected())
            {
                selectColumnNumber++;
            }
            if (selectColumnNumber > 1)
            {
                break;
            }
        }

        // With one or no item checked, that item becomes mode 2, so it cannot be hidden and Show
        // and Hide are disabled for it. Otherwise every item is set to mode 1, including items
        // that getCustomizeType had put in mode 0 or 2.
        if (selectColumnNumber <= 1)
        {
            for (int i = 0; i < size; i++)
            {
                CheckableItem checkitem = listModel.getElementAt(i);
                if (checkitem.isSelected())
                {
                    checkitem.setVisibleMode(2);
                }
            }
        }
        else
        {
            for (int i = 0; i < size; i++)
            {
                CheckableItem checkitem = listModel.getElementAt(i);
                checkitem.setVisibleMode(1);
            }
        }
    }

    /**
     * Rebuilds listModel from the given column infos in their order. Instance-flag columns are
     * skipped when PerfCommonUtil says not to show them. It runs at construction and on reset.
     */
    private void initListModel(List<ColumnInfo> columns)
    {
        try
        {
            // The shared list may still hold an earlier selection, so it is cleared before the
            // model is emptied; any exception goes to DebugTracer and is otherwise ignored.
            columnList.clearSelection();
        }
        catch (Exception e)
        {
            DebugTracer.trace(e);
        }

        // The first call creates the model. Later calls clear and reuse it, so the list stays
        // bound to the same instance.
        if (null == listModel)
        {
            listModel = new DefaultListModel<CheckableItem>();
        }
        else
        {
            listModel.clear();
        }

        // 初始化列表中的元素，（名字、可见)
        int colsize = columns.size();
        for (int i = 0; i < colsize; i++)
        {
            ColumnInfo colInfo = columns.get(i);
            TableColumn aColumn = colInfo.getTableColumn();
            if ("IS_NPMS_INSTANCE".equals(aColumn.getIdentifier().toString()))
            {
                // 查看实例标志
                if (!PerfCommonUtil.isShowInstanceFlag())
                {
                    // 不显示实例标志时跳过此字段
                    continue;
                }
            }

            if ("IS_SUBSCRIP_INSTANCE".equals(aColumn.getIdentifier().toString()))
            {
                // 被订阅的实例
                if (!PerfCommonUtil.isShowSubscribeInstanceFlag())
                {
                    // 不显示被订阅实例标志时跳过此字段
                    continue;
                }
            }
            // The mode is 1 for editable columns, 2 for visible read-only ones and 0 for hidden
            // read-only ones; it decides whether the user may toggle the item.
            int customizeType = getCustomizeType(colInfo);
            boolean isSelect = colInfo.isVisiable();
            CheckableItem checkItem = new CheckableItem(aColumn, isSelect, customizeType);
            checkItem.setName(aColumn.getHeaderValue().toString());
            listModel.addElement(checkItem);

            checkItem.setSelected(isSelect);
            checkItem.setVisibleMode(customizeType);
        }

        // On an empty list, -1 is passed, which disables the navigation buttons and clears the
        // width field.
        if (columnList.getModel().getSize() > 0)
        {
            columnList.setSelectedIndex(0);
            listSelectionChanged(0);
        }
        else
        {
            listSelectionChanged(-1);
        }
    }

    /**
     * @param kpiVisible the kpiVisible to set
     */
    public void setKpiVisible(boolean kpiVisible)
    {
        // The KPI button is shown only when kpiVisible is true. When shown, it is enabled
        // according to PerfModule's privilege check for the code passed.
        this.kpiVisible = kpiVisible;
        butKPIIndiSelection.setVisible(kpiVisible);
        if (kpiVisible)
        {
            butKPIIndiSelection.setEnabled(PerfModule.getInstance().hasUserOperationPrivilege(35042));
        }

    }

    private int getCustomizeType(ColumnInfo colInfo)
    {
        // Editability is tested first, so an editable column that is hidden still gets mode 1.
        if (colInfo.isEditable())
        {
            return 1;
        }
        else if (colInfo.isVisiable())
        {
            return 2;
        }
        else
        {
            return 0;
        }

    }

    private void initComp()
    {
        // Each handler field below must already be built by initListeners or the add*Listener
        // calls above. AbstractButton ignores a null listener, so a handler built later would
        // never be attached.
        initColumnList();
        initNoteArea();
        initColumnWidthField();
        initNameField();
        addHideColumnCheckBoxListener();
        addSetDefaultBtnListener();
        addOkBtnListener();
        addKPIConfigListner();
        addCancleBtnListener();
        addApplyBtnListener();
        butDown.addActionListener(downlistener);
        butUp.addActionListener(uplistener);
        butShow.addActionListener(showlistener);
        butHide.addActionListener(hidelistener);
        butApply.addActionListener(applyBtnListener);
        butCancel.addActionListener(cancelBtnListener);
        butOk.addActionListener(okBtnListener);
        butKPIIndiSelection.addActionListener(kpiConfigListner);
        butSetDefault.addActionListener(setDefaultBtnListener);
    }

    private void addKPIConfigListner()
    {

        butKPIIndiSelection.setToolTipText(PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.config"));
        // Collects the current indicator columns as PerfIndicatorInfo records and opens
        // KPIIndicatorSelection with this pane, restypeId and that list.
        kpiConfigListner = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                List<PerfIndicatorInfo> selectedIndi = new ArrayList<PerfIndicatorInfo>();
                int size = listModel.size();
                for (int i = 0; i < size; i++)
                {
                    CheckableItem item = listModel.get(i);
                    BasicTableColumn col = (BasicTableColumn)item.getTableColumn();
                    if (col.getColumnStyle() == 3)
                    {
                        PerfIndicatorInfo indi = new PerfIndicatorInfo();
                        // The name is the identifier with "(unit)" removed, the same stripping
                        // setSelectedKPI applies to headers, so "Delay(ms)" yields "Delay".
                        indi.setIndiName(col.getIdentifier().toString().replace(
                                "(" + col.getIndiUnit() + ")",
                                ""));
                        indi.setIndiUnit(col.getIndiUnit());
                        indi.setIndiID(col.getKPIIndicatorId());
                        selectedIndi.add(indi);
                    }
                }
                new KPIIndicatorSelection(SettingPane.this, restypeId, selectedIndi);
            }
        };
    }

    private void addApplyBtnListener()
    {
        applyBtnListener = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                // The width is stored first so updateTable copies the new preferred width.
                // updateTable disables Apply before it can throw, so Apply is re-enabled on
                // failure to allow a retry.
                setColWidth();
                try
                {
                    updateTable();
                }
                catch (PerfException perfEx)
                {
                    // The exception message is used as a resource key for the dialog text.
                    OptionPane.showMessageDialog(SettingPane.this,
                            PerfResourceMgr.getInstance().getResString(perfEx.getMessage()));
                    DebugTracer.trace(perfEx);
                    butApply.setEnabled(true);
                }
            }
        };
    }

    private void addCancleBtnListener()
    {
        cancelBtnListener = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                // Handlers are detached before the owner is told to close.
                dispose();
                closeAction.actionPerformed(e);
            }
        };
    }

    private void addOkBtnListener()
    {
        okBtnListener = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {

                // An enabled Apply means there are pending edits; otherwise OK simply closes.
                if (butApply.isEnabled())
                {
                    int temWid = 0;
                    try
                    {
                        // Unparsable text leaves temWid at 0, which fails the 50 to 9999 check
                        // below, so OK refuses to close until the width is valid.
                        temWid = Integer.parseInt(columnWidthField.getText());
                    }
                    catch (Exception ex)
                    {
                        DebugTracer.trace(ex);
                    }
                    if (temWid < 50
                            || temWid > 9999)
                    {
                        OptionPane.showMessageDialog(SettingPane.this,
                                PerfResourceMgr.getInstance().getResString("COL_MIN_MAX"));
                        return;
                    }
                    setColWidth();
                    try
                    {
                        updateTable();
                        // doClick goes through the cancel handler, which disposes the pane and
                        // runs closeAction; after a PerfException the pane stays open.
                        butCancel.doClick(1);
                    }
                    catch (PerfException perfEx)
                    {
                        OptionPane.showMessageDialog(SettingPane.this,
                                PerfResourceMgr.getInstance().getResString(perfEx.getMessage()));
                        DebugTracer.trace(perfEx);
                        butApply.setEnabled(true);
                    }
                }
                else
                {
                    butCancel.doClick(1);
                }

            }
        };
    }

    private void addSetDefaultBtnListener()
    {
        setDefaultBtnListener = new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                // useDefault refills the name field during its reload, which fires the document
                // listener and enables both buttons again. They are therefore disabled once more
                // afterwards.
                useDefault();
                butSetDefault.setEnabled(false);
                butApply.setEnabled(false);
            }
        };
    }

    private void addHideColumnCheckBoxListener()
    {
        hideColumnCheckBox.addMouseListener(new MouseAdapter()
        {
            @Override
            public void mouseClicked(MouseEvent e)
            {
                // Applies the check box to every mode 0 item at once, checked hiding them and
                // unchecked showing them; items in other modes are left alone.
                boolean hide = hideColumnCheckBox.isSelected();
                int size = listModel.getSize();
                for (int i = 0; i < size; i++)
                {
                    CheckableItem checkitem = listModel.getElementAt(i);
                    if (checkitem.getVisibleMode().intValue() == 0)
                    {
                        checkitem.setSelected(!hide);
                        Rectangle rect = columnList.getCellBounds(i, i);
                        columnList.repaint(rect);
                    }
                }
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
            }
        });
    }

    private void initNameField()
    {
        nameField.setLanguageRelative(true);

        // Insert and remove events, and so setText, which removes and then inserts, mark the pane
        // changed and copy the text into the selected item's name. Attribute changes are ignored.
        nameFiledDocListener = new DocumentListener()
        {
            @Override
            public void changedUpdate(DocumentEvent e)
            {
            }

            @Override
            public void insertUpdate(DocumentEvent e)
            {
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
                nameFieldFocusHandle(e);
            }

            @Override
            public void removeUpdate(DocumentEvent e)
            {
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
                nameFieldFocusHandle(e);
            }
        };
        nameField.getDocument().addDocumentListener(nameFiledDocListener);
    }

    private void initColumnWidthField()
    {
        // Enter in the width field validates the text and stores it on the selected item, raised
        // to DEFAULT_COL_WIDTH; the table is untouched until Apply.
        columnWidthField.addActionListener(new ActionListener()
        {

            @Override
            public void actionPerformed(ActionEvent e)
            {
                int selected = columnList.getSelectedIndex();
                CheckableItem check = listModel.getElementAt(selected);
                int temWid = 0;

                try
                {
                    temWid = Integer.parseInt(columnWidthField.getText());
                }
                catch (Exception ex)
                {
                    DebugTracer.trace(ex);
                }

                if (50 <= temWid
                        && temWid <= 9999)
                {
                    // For example, 80 becomes 120 and 300 stays 300.
                    check.setColumnWidth(Math.max(temWid, DEFAULT_COL_WIDTH));
                    butSetDefault.setEnabled(true);
                    butApply.setEnabled(true);
                }
                else
                {
                    OptionPane.showMessageDialog(SettingPane.this,
                            PerfResourceMgr.getInstance().getResString("COL_MIN_MAX"));
                }
            }
        });

        columnWidthField.addKeyListener(new KeyAdapter()
        {

            @Override
            public void keyTyped(KeyEvent e)
            {
                // Apply and Reset are enabled for every typed key, before the digit check runs.
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
                // 只允许输入数字，全角数字经NFKC归一化后同样视为数字
                Object o = e.getSource();
                if (!(o instanceof JTextField))
                {
                    return;
                }

                char keyCh = e.getKeyChar();
                Pattern pat = Pattern.compile("[0-9]");
                // NFKC maps full-width digits to ASCII, so a full-width five normalizes to "5" and
                // is accepted. Any other character, minus signs included, is replaced by char 0.
                if (pat.matcher(Normalizer.normalize(String.valueOf(keyCh), Normalizer.Form.NFKC)).matches())
                {
                    // 数字可以输入
                    return;
                }
                // 把输入的字符改为无
                e.setKeyChar((char)0);

            }

            @Override
            public void keyReleased(KeyEvent e)
            {
                // Releasing Enter clicks OK, which applies pending edits and closes the pane.
                if (e.getKeyCode() == KeyEvent.VK_ENTER)
                {
                    // 回车，等于点击确定按钮
                    butOk.doClick();
                    return;
                }
            }

        });
    }

    private void setColWidth()
    {
        // Copies the width field into the selected item and into the matching TableColumn's
        // preferred width, and expects a selected row. Unlike the Enter handler, no
        // DEFAULT_COL_WIDTH floor is applied, so 80 stays 80.
        CheckableItem check = listModel.getElementAt(columnList.getSelectedIndex());
        int temWid = 0;

        try
        {
            temWid = Integer.parseInt(columnWidthField.getText());
        }
        catch (Exception ex)
        {
            DebugTracer.trace(ex);
        }

        if (50 <= temWid
                && temWid <= 9999)
        {
            int width = temWid;
            // Apply and Reset are enabled only when the width actually differs.
            if (width != check.getColumnWidth())
            {
                butSetDefault.setEnabled(true);
                butApply.setEnabled(true);
            }

            check.setColumnWidth(width);

            for (ColumnInfo colInfo : tblColInfo.getVisiableColumns())
            {
                // The TableColumn is matched with equals against the visible column infos, so only
                // the column behind the selected item changes.
                if (colInfo.getTableColumn().equals(check.getTableColumn()))
                {
                    colInfo.getTableColumn().setPreferredWidth(check.getColumnWidth());
                }
            }
        }
        else
        {
            // Out-of-range or unparsable text leaves the item unchanged and shows the range
            // message.
            OptionPane.showMessageDialog(this, PerfResourceMgr.getInstance().getResString("COL_MIN_MAX"));
        }
    }

    private void initNoteArea()
    {
        noteArea.setWrapStyleWord(true);
        noteArea.setEditable(false);
        noteArea.setLineWrap(true);
        // The colours come from the look and feel, so the read-only note takes the panel's
        // colours.
        noteArea.setForeground(UIManager.getColor("Panel.Foreground"));
        noteArea.setBackground(UIManager.getColor("Panel.Background"));
    }

    private void initColumnList()
    {
        int visibleRowCount = 7;
        int initSelectedIndex = 0;
        columnList.setModel(listModel);
        columnList.setCellRenderer(new CheckRender(null));
        // 0 is ListSelectionModel.SINGLE_SELECTION, so moving, showing and hiding always act on
        // one row.
        columnList.setSelectionMode(initSelectedIndex);
        columnList.setSelectedIndex(initSelectedIndex);
        // Called directly because the selection listener is attached only further down.
        listSelectionChanged(initSelectedIndex);
        if (columnList.isShowing())
        {
            columnList.revalidate();
        }

        selectionListener = new ListSelectionListener()
        {
            @Override
            public void valueChanged(ListSelectionEvent e)
            {
                listSelectionChanged(columnList.getSelectedIndex());
            }
        };
        columnList.addListSelectionListener(selectionListener);
        columnList.addMouseListener(mouseAdapter);
        columnList.setVisibleRowCount(visibleRowCount);
    }

    /**
     * nameFieldFocusHandle
     * @param e e
     */
    protected void nameFieldFocusHandle(DocumentEvent e)
    {
        // With no row selected the edit goes nowhere. Otherwise the field's text becomes the
        // selected item's name, which updateTable later uses as the header.
        if (-1 == columnList.getSelectedIndex())
        {
            return;
        }
        CheckableItem check = columnList.getModel().getElementAt(columnList.getSelectedIndex());

        if (!check.getName().equals(nameField.getText()))
        {
            butSetDefault.setEnabled(true);
            butApply.setEnabled(true);
        }

        // 记录对列名的修改
        check.setName(nameField.getText());
        updataColumnLst();
    }

    private void updataColumnLst()
    {
        try
        {
            // updateUI reinstalls the list's UI delegate so renamed or moved cells redraw;
            // failures go to DebugTracer.
            columnList.updateUI();
        }
        catch (Exception ex)
        {
            DebugTracer.trace(ex);
        }
    }

    private void initLayout()
    {
        // 列宽组件
        String columnWidthDefault = PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.columnWidth") + ":";
        // Layout: the note sits on top and the column list in the centre, with Show, Hide, Up,
        // Down and Reset stacked on the right. Below, a grid holds the width and name fields above
        // a row of KPI, OK, Cancel and Apply buttons.
        JLabel colwidthLabel = new JLabel(columnWidthDefault);
        southPane.add(colwidthLabel,
                new GridBagConstraints(0, 0, 1, 1, 0, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 10, 10), 0, 0));
        columnWidthField.setToolTipText(PerfResourceMgr.getInstance().getResString("COL_MIN_MAX"));
        southPane.add(columnWidthField,
                new GridBagConstraints(1, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 5, 10, 0), 0, 0));

        // 列名组件
        String columnNameDefault = PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.columnName") + ":";
        JLabel nameLabel = new JLabel(columnNameDefault);
        southPane.add(nameLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 0, 10, 10), 0, 0));
        southPane.add(nameField, new GridBagConstraints(1, 1, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.HORIZONTAL, new Insets(0, 5, 10, 0), 0, 0));

        // 按钮的大小
        butKPIIndiSelection.setPreferredSize(new Dimension(120, 21));
        butKPIIndiSelection.setMinimumSize(new Dimension(120, 21));
        butKPIIndiSelection.setMaximumSize(new Dimension(120, 21));
        butKPIIndiSelection.setMnemonic('I');

        butOk.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butOk.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butOk.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butCancel.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butApply.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butApply.setMinimumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butApply.setMaximumSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butApply.setMnemonic('A');

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        bottomBtnPane.add(butKPIIndiSelection, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        bottomBtnPane.add(butOk, gridBagConstraints);

        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        bottomBtnPane.add(butCancel, gridBagConstraints);

        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.insets = new Insets(0, 4, 0, 0);
        gridBagConstraints.anchor = GridBagConstraints.EAST;
        bottomBtnPane.add(butApply, gridBagConstraints);

        butSetDefault.setPreferredSize(PerfConstants.U2K_BUTTON_SIZE_80);
        butSetDefault.setMnemonic('R');
        // 右侧按钮都与重置按钮的大小一致
        Dimension dim = butSetDefault.getPreferredSize();
        butShow.setPreferredSize(dim);
        butHide.setPreferredSize(dim);
        butUp.setPreferredSize(dim);
        butDown.setPreferredSize(dim);

        // 设置助记符
        butShow.setMnemonic('S');
        butHide.setMnemonic('H');
        butUp.setMnemonic('U');
        butDown.setMnemonic('D');

        rightBtnPane.setLayout(new GridBagLayout());
        rightBtnPane.add(butShow, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.VERTICAL, new Insets(0, 10, 4, 0), 0, 0));
        rightBtnPane.add(butHide, new GridBagConstraints(0, 1, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.VERTICAL, new Insets(0, 10, 4, 0), 0, 0));
        rightBtnPane.add(butUp, new GridBagConstraints(0, 2, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.VERTICAL, new Insets(0, 10, 4, 0), 0, 0));
        rightBtnPane.add(butDown, new GridBagConstraints(0, 3, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.VERTICAL, new Insets(0, 10, 4, 0), 0, 0));
        rightBtnPane.add(butSetDefault, new GridBagConstraints(0, 4, 1, 1, 1, 0, GridBagConstraints.NORTHWEST,
                GridBagConstraints.VERTICAL, new Insets(0, 10, 4, 0), 0, 0));

        setLayout(new BorderLayout(0, 10));
        setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        JScrollPane listScroll = new JScrollPane();
        listScroll.getViewport().add(columnList);
        setScrollPaneSize(listScroll);

        add(noteArea, BorderLayout.NORTH);
        add(listScroll, BorderLayout.CENTER);
        add(rightBtnPane, BorderLayout.EAST);
        JPanel rootPanel = new JPanel(new GridBagLayout());
        add(rootPanel, BorderLayout.SOUTH);
        rootPanel.add(southPane, new GridBagConstraints(0, 0, 1, 1, 1, 0, GridBagConstraints.EAST,
                GridBagConstraints.HORIZONTAL, new Insets(2, 0, 0, 0), 0, 0));
        rootPanel.add(bottomBtnPane, new GridBagConstraints(0, 1, 1, 1, 0, 0, GridBagConstraints.EAST,
                GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    }

    private void setScrollPaneSize(JScrollPane listScroll)
    {
        // Sizes the pane and the list to 40% of screen width and 45% of screen height; on a 1920 x
        // 1080 screen that is 768 x 486.
        Double d_height = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        Double d_Width = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int width = Double.valueOf(d_Width * 0.4).intValue();
        int height = Double.valueOf(d_height * 0.45).intValue();
        setSize(width, height);
        listScroll.setPreferredSize(new Dimension(width, height));
    }

    private void useDefault()
    {
        // Reloads listModel from tblColInfo and drops unapplied edits. Apply writes back into
        // tblColInfo, so this returns to the last applied state.
        butSetDefault.setEnabled(false);
        butApply.setEnabled(false);
        initListModel(tblColInfo.getVisiableColumns());
    }

    /**
     * updateTable
     * @throws PerfException PerfException
     */
    protected void updateTable() throws PerfException
    {
        // Copies the dialog into tblColInfo and the table, then persists it. The buttons are
        // disabled first, so a caller that catches the PerfException must re-enable Apply itself.
        String name = "";

        butSetDefault.setEnabled(false);
        butApply.setEnabled(false);

        // KPI columns (style 3) are left out of a copy of the original column list. Then every column
        // still in the dialog is added back and the copy replaces the list, so KPI columns removed
        // in the dialog disappear and new ones are appended.
        List<BasicTableColumn> newList = new ArrayList<>();
        for (BasicTableColumn col : tblColInfo.getOriginalCol())
        {
            if (col.getColumnStyle() != 3)
            {
                newList.add(col);
            }
        }

        for (int i = 0; i < listModel.getSize(); i++)
        {
            CheckableItem check = listModel.getElementAt(i);

            name = check.getName();

            // A blank name anywhere aborts the update before tblColInfo is touched; only the
            // buttons have changed by then.
            if ((null == name) || (0 == name.trim().length()))
            {
                throw new PerfException(
                        PerfResourceMgr.getInstance().getResString("TableCustomizeDlg.columnNameBlank"));
            }
            BasicTableColumn tblCumn = (BasicTableColumn)check.getTableColumn();

            // Columns already in the copy keep their original position; only those not present are
            // appended, in list order.
            if (!newList.contains(tblCumn))
            {
                newList.add(tblCumn);
            }
        }

        // The same list object is cleared and refilled, so other holders of getOriginalCol see the
        // new contents.
        tblColInfo.getOriginalCol().clear();
        tblColInfo.getOriginalCol().addAll(newList);

        tblColInfo.getVisiableColumns().clear();
        // Visible columns are rebuilt in list order; unchecked items are included with visible set
        // to false.
        for (int i = 0; i < listModel.getSize(); i++)
        {
            CheckableItem check = listModel.getElementAt(i);
            TableColumn tblColumn = check.getTableColumn();
            ColumnInfo columnInfo = new ColumnInfo(tblColumn.getIdentifier().toString(), check.getName(),
                    tblColumn.getWidth(), tblColumn);
            // The width comes from the preferred width, which setColWidth updates, rather than the
            // rendered width passed to the constructor.
            columnInfo.setWidth(tblColumn.getPreferredWidth());
            if (check.isSelected())
            {
                columnInfo.setVisiable(true);
            }
            else
            {
                columnInfo.setVisiable(false);
            }

            // Items in mode 2 or 0 are saved as non-editable, so the next load gives them mode 2
            // or 0 according to their visibility.
            if ((check.getVisibleMode().intValue() == 2) || (check.getVisibleMode().intValue() == 0))
            {
                columnInfo.setEditable(false);
            }
            tblColInfo.getVisiableColumns().add(columnInfo);
        }

        // 监控表格只更新列属性，其他表格重建列模型
        if (tblColInfo.getTableType() == PerfUtilConstants.TableType.monitortable.ordinal())
        {
            updateBasicTableColumn();
        }
        else
        {
            updateTableData();
        }

        if (null != table.getParent())
        {
            // The table's container is validated when there is one, so the changed columns are
            // laid out; a table without a parent is validated directly.
            table.getParent().validate();
        }
        else
        {
            table.validate();
        }

        // 配置指标
        if (isKPIIndiChanged)
        {
            // Indicators are saved before the column info is written, and the views are reloaded
            // only after that write.
            configKPIIndicators();
        }
        TableColumnInfoServerUtil.writeTableColumnInfo(tblColInfo);
        if (isKPIIndiChanged)
        {
            //重新查询数据
            refreshSlidingView();
        }
        if (tblColInfo.getTableType() == PerfUtilConstants.TableType.monitortable.ordinal())
        {
            // As a last step, monitor tables are checked against the saved original columns for
            // restypeId.
            TableColumnInfoServerUtil.validateMonitorSlipTable(tblColInfo.getOriginalCol(), restypeId);
        }
    }

    private void updateTableData()
    {
        // Rebuilds the column model. Every column is removed, then the visible-list columns are
        // added in list order with their new headers, and always-hidden columns go last.
        int columnCount = table.getColumnModel().getColumnCount();
        List<BasicTableColumn> isAlwaysHiddenColumns = new ArrayList<BasicTableColumn>();
        for (int i = 0; i < columnCount; i++)
        {
            // Always index 0: each removal shifts the rest left, so with 4 columns four removals
            // of the head empty the model.
            BasicTableColumn tblColumns = (BasicTableColumn)table.getColumnModel().getColumn(0);
            if (tblColumns.isAlwaysHidden())
            {
                isAlwaysHiddenColumns.add(tblColumns);
            }
            table.getColumnModel().removeColumn(tblColumns);
        }
        List<ColumnInfo> visibleTableColumns = tblColInfo.getVisiableColumns();
        for (ColumnInfo columnInfo : visibleTableColumns)
        {
            TableColumn tblColumns = columnInfo.getTableColumn();
            tblColumns.setHeaderValue(columnInfo.getName());
            table.getColumnModel().addColumn(columnInfo.getTableColumn());
        }
        for (BasicTableColumn col : isAlwaysHiddenColumns)
        {
            table.getColumnModel().addColumn(col);
        }
    }

    private void updateBasicTableColumn()
    {
        // Monitor tables keep their column model; each column gets its header, visibility and
        // width from the saved info.
        List<ColumnInfo> visibleTableColumns = tblColInfo.getVisiableColumns();
        for (ColumnInfo columnInfo : visibleTableColumns)
        {
            BasicTableColumn tblColumns = (BasicTableColumn)columnInfo.getTableColumn();
            tblColumns.setHeaderValue(columnInfo.getName());
            tblColumns.setVisible(columnInfo.isVisiable());
            tblColumns.setWidth(columnInfo.getWidth());
        }
    }

    private void refreshSlidingView()
    {
        try
        {
            // Reloads the topology panel when topology is enabled, and the instance table, each
            // with its panel's current filter. updateTable calls this only while isKPIIndiChanged
            // is true, so from there the group instance list refresh is the branch taken. A
            // PerfException goes to DebugTracer without a dialog.
            if (ResourceTypeViewFactory.getInstance().isTopoEnabled())
            {
                PerfResourceMgmtTopoViewPanel.getInstance().loadPanel(
                        PerfTopoViewMultiQueryPanel.getInstance().getCurrentFilterCondition());
            }
            PerfInstanceDetailsTablePanel.getInstance()
                    .loadPanel(PerfMonitorConfigMultiQueryPanel.getInstance().getCurrentFilterCondition());
            if (isKPIIndiChanged)
            {
                GroupInstanceDetailsTablePanel.getInstance().refreshGroupInstanceList();
            }
            else
            {
                GroupViewTreePanel.getInstance().valueChanged(null);
            }
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }
    }

    private boolean configKPIIndicators()
    {
        // 将重设定指标保存在restypeId对应的资源小类下
        boolean returnValue = false;
        // Saves selectedKPI for restypeId through KPIIndicatorController. An exception or a false
        // result each show an error dialog, and false is returned in both cases.
        try
        {
            returnValue = KPIIndicatorController.setKPIIndicatorsByResTypeId(restypeId, selectedKPI);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
            OptionPane.showMessageDialog(this,
                    PerfResourceMgr.getInstance().getResString("KPIDailog.Exception") + e.getMessage(),
                    PerfResourceMgr.getInstance().getResString("Error"), 0);
            return returnValue;
        }
        if (!returnValue)
        {
            OptionPane.showMessageDialog(this, PerfResourceMgr.getInstance().getResString("KPIDailog.NotSet"),
                    PerfResourceMgr.getInstance().getResString("Error"), 0);
        }
        return returnValue;
    }

    /**
     * listSelectionChanged
     * @param index index
     */
    protected void listSelectionChanged(int index)
    {
        // 重新组织状态、实现状态的切换
        setEditTableColumn();
        // Modes are recomputed before the item is read, so the controls below follow the current
        // count of checked items.
        if (index >= 0)
        {
            butDown.setEnabled(index < listModel.getSize() - 1);
            butUp.setEnabled(index > 0);

            CheckableItem item = listModel.getElementAt(index);
            // Only mode 1 items may be shown, hidden or resized; for modes 0 and 2 all three
            // controls are disabled.
            switch (item.getVisibleMode())
            {
            case 1:
                butShow.setEnabled(!item.isSelected());
                butHide.setEnabled(item.isSelected());
                columnWidthField.setEnabled(true);
                break;

            default:
                butShow.setEnabled(false);
                butHide.setEnabled(false);
                columnWidthField.setEnabled(false);
                break;
            }
            BasicTableColumn basicTableColumn = (BasicTableColumn)item.getTableColumn();
            // Renaming is allowed only for columns whose isModify is true.
            if (basicTableColumn.isModify())
            {
                nameField.setEnabled(true);
            }
            else
            {
                nameField.setEnabled(false);
            }

            // Once initNameField has attached the document listener, setting the name text fires
            // it, writing the text back into the item's name and enabling Apply and Reset.
            columnWidthField.setText(String.valueOf(item.getColumnWidth()));
            nameField.setText(item.toString());

        }
        else
        {
            // With no selection the name field keeps its previous text and enabled state.
            butDown.setEnabled(false);
            butUp.setEnabled(false);
            butShow.setEnabled(false);
            butHide.setEnabled(false);
            columnWidthField.setText("");
        }
    }

    /**
     * setHideColumn.
     * @param column column
     */
    public void setHideColumn(int column)
    {
        // Removes the item at the given list index; out-of-range indexes, including -1, are
        // ignored.
        if ((column >= listModel.getSize()) || (column <= -1))
        {
            return;
        }
        listModel.remove(column);
    }

    /**
     * dispose.
     */
    public void dispose()
    {
        // Detaches the handlers this pane registered. This matters most for the shared static
        // list, whose listeners would otherwise keep acting on a closed pane.
        butDown.removeActionListener(downlistener);
        butUp.removeActionListener(uplistener);
        butShow.removeActionListener(showlistener);
        butHide.removeActionListener(hidelistener);
        columnList.removeListSelectionListener(selectionListener);
        columnList.removeMouseListener(mouseAdapter);
        nameField.getDocument().removeDocumentListener(nameFiledDocListener);
        butApply.removeActionListener(applyBtnListener);
        butOk.removeActionListener(okBtnListener);
        butCancel.removeActionListener(cancelBtnListener);
        butSetDefault.removeActionListener(setDefaultBtnListener);
        butKPIIndiSelection.removeActionListener(kpiConfigListner);
    }

    /**
     * setResTypeId
     * 设置相应的资源小类id
     * @param resTypeId resTypeId
     */
    public void setResTypeId(int resTypeId)
    {
        // Should be set before the KPI dialog or Apply use restypeId.
        this.restypeId = resTypeId;
    }

    /**
     * @return the butOk
     */
    public JButton getButOk()
    {
        return butOk;
    }

    /**
     * @param butOk the butOk to set
     */
    public void setButOk(JButton butOk)
    {
        this.butOk = butOk;
    }

    /**
     * @return the kpiVisible
     */
    public boolean isKpiVisible()
    {
        return kpiVisible;
    }

    /**
     * @param resStyleId the resStyleId to set
     */
    public void setResStyleId(int resStyleId)
    {
        this.resStyleId = resStyleId;
    }

    /**
     * @return the selectedKPI
     */
    public List<PerfIndicatorInfo> getSelectedKPI()
    {
        return selectedKPI;
    }

    /**
     * Renders each item as a check box that shows the item's enabled state, visible flag and name;
     * the same component instance is returned for every row.
     */
    class CheckRender extends JCheckBox implements ListCellRenderer<Object>
    {
        private static final long serialVersionUID = 2291174723696710068L;

        /**
         * <Constructor of CheckRender>
         */
        public CheckRender(Object object)
        {
        }

        @Override
        public Component getListCellRendererComponent(JList<? extends Object> list, Object value, int index,
                boolean isSelected, boolean hasFocus)
        {
            // 设置列表渲染为是否可用
            setEnabled(((CheckableItem)value).isEnabled());
            // 设置列表用户是否选定的状态
            setSelected(((CheckableItem)value).isSelected());

            // 使用列表的字体
            setFont(list.getFont());
            // 显示数据项的文本
            setText(value.toString());
            // 设置单元格的visibleIndex
            // 如果有KPI指标，那么index是变量，设置columnIndex在表格中无效。所以在这里设置一下
            BasicTableColumn column = (BasicTableColumn)((CheckableItem)value).getTableColumn();
            // Painting writes the row's current position into the column's sequence id, so a
            // column moved in the list gets its new position as its id the next time the list is
            // drawn.
            column.setiSequenceId(index);

            // Selected rows use a fixed dark blue fill; other rows use the background captured
            // from the list.
            setBackground(isSelected ? new Color(52, 97, 139) : SettingPane.this.background);
            setForeground(Color.BLACK);
            // 返回渲染组件本身
            return this;

        }

    }
}

/*
 * Shows a resizable internal dialog that lists, for each performance value, an indicator name
 * beside a readable failure reason. The constructor builds the two-column model and table, fills
 * one row per PerformanceValue, lays out the table above a Close button, binds Esc and Enter on
 * the root pane and adds a frame-closing listener. The Close button, both keys and the frame's
 * closing event all end in closeWindow, which disposes the frame before delegating to the base
 * dialog.
 */
package com.huawei.pms.historydata.view.table;

import com.huawei.pms.historydata.common.HistoryDataCommonUtil;
import com.huawei.pms.historydata.model.PerformanceValue;
import com.huawei.pmsutility.common.ErrorCodeReader;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.templates.extendedtable.ExtendedTable;
import com.swimap.iview.templates.extendedtable.SortableTableModel;

import java.awt.BorderLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.math.BigInteger;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * <p>
 * FailureReasonDailog
 * </p>
 */
public class FailureReasonDailog extends BaseInternalDialog
{
    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = -3148712186433000050L;

    /**
     * O table panel
     */
    private JPanel oTablePanel;

    /**
     * O button panel
     */
    private JPanel oButtonPanel;

    /**
     * O btn close
     */
    private JButton oBtnClose;

    /**
     * O table
     */
    private ExtendedTable oTable;

    /**
     * O model
     */
    private SortableTableModel oModel;

    /**
     * 构造方法
     *
     * @param oStrCol 数据列
     * @param oIndicators 失败原因
     */
    public FailureReasonDailog(String[] oStrCol, List<PerformanceValue> oIndicators)
    {
        // initTable must run first, because populateData adds rows to oModel, which initTable
        // creates, and initDailog places oTable into its scroll pane.
        initTable();
        populateData(oStrCol,oIndicators);
        initDailog();
        handleEscButtonPressed();
        handleEnterButtonPressed();
        // Closing from the frame itself also goes through closeWindow, so every close path runs
        // the same dispose-then-super sequence.
        addInternalFrameListener(new InternalFrameAdapter()
        {
            public void internalFrameClosing(InternalFrameEvent evt)
            {
                closeWindow();
            }
        });
    }

    /**
     * 关闭窗口
     *
     * @return boolean 返回参数
     */
    public boolean closeWindow()
    {
        // Disposes the frame before calling the base class's closeWindow, and returns that result
        // unchanged; this is the one method that all close paths share.
        dispose();
        return super.closeWindow();
    }

    /**
     * 加载数据
     *
     * @param col 数据列
     * @param indicators 失败原因
     */
    private void populateData(String[] col, List<PerformanceValue> indicators)
    {
        // iIndex walks col in step with indicators, so col must hold at least as many names as
        // there are values, or col[iIndex++] throws ArrayIndexOutOfBoundsException; an empty list
        // adds no rows.
        int iIndex = 0;
        for(PerformanceValue oVal : indicators)
        {
            Vector<String> oRow = new Vector<String>();
            oRow.add(col[iIndex++]);
            // 获取错误码值
            int iErrorCode = oVal.getIerrorCode();
            // 若错误码值为0，并且指标值为null
            if((0 == iErrorCode) && (null == oVal.getStrPerfValue()))
            {
                // The branches are checked in order, so a zero code with a null value is handled
                // before the NA test; the constant is turned into text through ErrorCodeReader in
                // the same way as any other code.
                oRow.add(ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(1074200619)));
            }
            // 若指标值为NA
            else if (HistoryDataCommonUtil.isNAValue(oVal.getStrPerfValue()))
            {
                oRow.add(ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(547356897)));
            }
            // 若错误码值为1074200737，表明不能获取指标值
            else if (iErrorCode == 1074200737)
            {
                oRow.add(PerfResourceMgr.getInstance().getResString("V8NotGetValue"));
            }
            else
            {
                // Any remaining code is turned into text by ErrorCodeReader, including zero when
                // the value is present and not NA; for example, code 0 with value "12" reaches
                // this line.
                oRow.add(ErrorCodeReader.getInstance().getErrorDesc(BigInteger.valueOf(iErrorCode)));
            }
            // Rows are appended in list order, so the model gets one row per PerformanceValue,
            // with the name from col in the first column and the reason in the second.
            oModel.addRow(oRow);
        }
    }

    /**
     * initTable
     *
     */
    private void initTable()
    {
        // 初始化失败原因列表的表头
        oModel = new SortableTableModel(new String[]{
                                            PerfResourceMgr.getInstance().getResString("NEWDQ.INDICATOR"),
                                            PerfResourceMgr.getInstance().getResString("NEWDQ.REASON")}, 0);
        // The model was created with a row count of 0, so the table stays empty until populateData
        // adds rows.
        oTable = new ExtendedTable(oModel);
        // 表头不可移动
        oTable.getTableHeader().setReorderingAllowed(false);
    }

    /**
     * initDailog
     *
     */
    private void initDailog()
    {
        setTitle(PerfResourceMgr.getInstance().getResString("NEWDQ.FAILUREREASON"));
        // 初始化失败原因列表的主面板
        oTablePanel = new JPanel(new GridBagLayout());
        setLayout(new BorderLayout(10, 10));
        JScrollPane oPane = new JScrollPane();
        // 将表格添加进滚动条
        oPane.setViewportView(oTable);
        // The scroll pane takes all spare space in both directions, and its bottom inset is 0
        // because the button panel below adds its own 10-pixel top inset.
        GridBagConstraints oGridConstraint = new GridBagConstraints(
                // 开始坐标
                0, 0,
                // x，y的显示数量
                1, 1,
                // 布局方式
                0.5, 0.5, GridBagConstraints.CENTER, GridBagConstraints.BOTH,
                // 边框间距
                new Insets(10, 10, 0, 10),
                // 显示处理
                0, 0);
        oTablePanel.add(oPane, oGridConstraint);
        // 初始化失败原因列表的按钮面板
        oButtonPanel = new JPanel(new GridBagLayout());
        oBtnClose = new JButton(PerfResourceMgr.getInstance().getResString("NEWDQ.CLOSE"));
        // 添加关闭按钮
        oBtnClose.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                closeWindow();
            }
        });
        // 按钮布局
        oGridConstraint = new GridBagConstraints(
                // 开始坐标
                0, 0,
                // x，y的显示数量
                1, 1,
                // 布局方式
                0.0, 0.0, GridBagConstraints.LINE_END, GridBagConstraints.NONE,
                // 边框间距
                new Insets(10, 10, 10, 10),
                // 显示处理
                0, 0);
        oButtonPanel.add(oBtnClose, oGridConstraint);
        // 设置失败原因列表的关闭模式
        setDefaultCloseOperation(JInternalFrame.DISPOSE_ON_CLOSE);
        // 初始化失败原因列表的布局类型
        setLayout(new BorderLayout());
        // 将主面板添加进失败原因列表中
        add(oTablePanel, BorderLayout.CENTER);
        // 将按钮面板添加进失败原因列表中
        add(oButtonPanel, BorderLayout.PAGE_END);
        // 设置失败原因列表窗口为可调节大小
        setResizable(true);
        // The minimum size is fixed to whatever size the frame has at this moment, so resizing can
        // enlarge the dialog but cannot shrink it below that.
        setMinimumSize(getSize());
    }

    /**
     * handleEnterButtonPressed
     *
     */
    private void handleEnterButtonPressed()
    {
        // 创建按下回车键的响应事件
        ActionListener oEnterKeyHandler = createActionListenerForKey();
        // 设置回车键按钮
        KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // Enter gets its own listener instance but does the same as Esc: it closes the dialog,
        // whichever component inside it has focus.
        registerKeyBoardActionFor(oEscKeyStroke, oEnterKeyHandler);
    }

    /**
     * handleEscButtonPressed
     *
     */
    private void handleEscButtonPressed()
    {
        // 创建按下ESC键的响应事件
        ActionListener oEscKeyHandler = createActionListenerForKey();
        // 设置ESC键按钮
        KeyStroke oEscKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        // The binding is on the root pane for any focused component inside the dialog, so it
        // fires while the table or the button has focus.
        registerKeyBoardActionFor(oEscKeyStroke, oEscKeyHandler);
    }

    /**
     * registerKeyBoardActionFor
     *
     * @param oKeyStroke 键
     * @param oKeyHandler 事件
     */
    private void registerKeyBoardActionFor(KeyStroke oKeyStroke, ActionListener oKeyHandler)
    {
        // 设置按钮监听
        getRootPane().registerKeyboardAction(oKeyHandler, oKeyStroke,
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }

    /**
     * 创建响应事件
     *
     * @return oEscKeyHandler 返回参数
     */
    private ActionListener createActionListenerForKey()
    {
        // A new listener is built on each call; each key binding uses one from here, and the
        // listener simply calls closeWindow.
        ActionListener oEscKeyHandler = new ActionListener()
        {
            public void actionPerformed(ActionEvent actionEvent)
            {
                // 按键后关闭失败原因列表窗口
                closeWindow();
            }
        };
        return oEscKeyHandler;
    }
}

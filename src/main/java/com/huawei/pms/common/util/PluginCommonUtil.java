/*
 * Static helpers for a Swing client. They turn localized filter labels into code strings, show
 * error, information, warning and confirm dialogs, format day lists and numbers as text, and check
 * typed input, opening an error dialog on the first rule broken. They also size table columns,
 * build status combo boxes and detach message listeners. Dialog titles and time offsets are fixed
 * once, when the class loads. The language is read lazily from a properties file and then cached
 * in static state. A lazily built singleton holds two trace flags, and clean() drops that
 * singleton.
 */
package com.huawei.pms.common.util;

import com.huawei.imap12.utility.InmOptionPane;
import com.huawei.pms.common.PluginErrorCodes;
import com.huawei.pms.common.communicate.PluginResourceInfoRecv;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.communicate.PerfCommunicateMgmt;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PerfClientErrorCodes;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.PluginException;
import com.huawei.pmsutility.common.util.PluginResourceMgr;
import com.huawei.pmsutility.common.util.PmsResAttrManager;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.huawei.u2000.component.operresult.OperationShowMgr;
import com.swimap.iview.framework.mainframe.MDIFrame;
import com.swimap.iview.framework.util.FrameworkUtilities;
import com.swimap.iview.util.DebugTracer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.TableColumn;

public final class PluginCommonUtil
{
    
    /**
     * Message-type selector for the private showMessage; ERROR_CODE and INFORMATION_CODE are also
     * passed on to the dialog as its message type.
     */
    public static final int ERROR_CODE = 0;
    
    public static final int INFORMATION_CODE = 1;
    
    public static final int WARNING_CODE = 2;
    
    /**
     * The four dialog titles are looked up once, when the class loads, so a later change of
     * resource locale does not change them.
     */
    private static final String ERROR = PluginResourceMgr.getInstance().getResString("Error");
    
    private static final String INFORMATION = PluginResourceMgr.getInstance().getResString("Information");
    
    private static final String WARNING = PluginResourceMgr.getInstance().getResString("WarningMessage");
    
    private static final String CONFIRM = PluginResourceMgr.getInstance().getResString("ConfirmMessage");
    
    /**
     * Cleared by setNull through clean(); the next getInstance call then builds a new object whose
     * trace flags are back to false.
     */
    private static volatile PluginCommonUtil instance = null;
    
    /**
     * Built once at class load in the default time zone; only its ZONE_OFFSET field is read, which
     * is the raw offset without daylight saving.
     */
    private static GregorianCalendar testTime = new GregorianCalendar();
    
    /**
     * Cached result of getLanguaage; it stays "en" until locale.properties has been read
     * successfully.
     */
    private static String language = "en";
    
    private static boolean langRead = false;
    
    /**
     * Used only by showMessage(BaseInternalDialog), so at most one thread at a time runs that
     * method's setVisible call.
     */
    private static Object lock1 = new Object();
    
    /**
     * Written by isValidString and isValidSqlString whenever they need a dialog parent and none
     * was given.
     */
    private static MDIFrame mainFrame;
    
	public static final long HOUR_TIME_DIFF;

	public static final long DAY_TIME_DIFF;

	public static final long WEEK_TIME_DIFF;
	
    /**
     * Each difference is measured once at class load from the current time in the default zone, so
     * it is normally 3,600,000, 86,400,000 and 604,800,000 ms, but a daylight-saving change inside
     * the window shortens or lengthens the day and week values by the shift.
     */
    static
	{
		Calendar cal1 = Calendar.getInstance();
		// cal2 keeps the starting instant; each offset is applied to a fresh clone, so the three
		// results do not build on each other.
		Calendar cal2 = (Calendar) cal1.clone();
		// ...按小时偏移
		cal1.set(Calendar.HOUR, cal1.get(Calendar.HOUR) - 1);
		// Calendar is lenient by default, so HOUR - 1 at HOUR 0 rolls back into the previous half
		// of the day instead of failing.
		HOUR_TIME_DIFF = cal2.getTime().getTime() - cal1.getTime().getTime();

		// ...按天偏移
		cal1 = (Calendar) cal2.clone();
		cal1.set(Calendar.DAY_OF_MONTH, cal1.get(Calendar.DAY_OF_MONTH) - 1);
		DAY_TIME_DIFF = cal2.getTime().getTime() - cal1.getTime().getTime();

		// ... 按周偏移
		cal1 = (Calendar) cal2.clone();
		cal1.set(Calendar.DAY_OF_MONTH, cal1.get(Calendar.DAY_OF_MONTH) - 7);
		WEEK_TIME_DIFF = cal2.getTime().getTime() - cal1.getTime().getTime();
	}
    
    /**
     * Both trace flags start false, so trace(String) and trace(Exception) write nothing unless the
     * flag has been set.
     */
    private boolean runInfo = false;
    
    private boolean exceptionInfo = false;
    
    private PluginCommonUtil()
    {
    }
    
    public static PluginCommonUtil getInstance()
    {
        // Creates the object on first use, or again after clean() has cleared it.
        if(instance == null)
        {
            instance = new PluginCommonUtil();
        }
        return instance;
    }
    
    private static void setNull()
    {
        if(instance != null)
        {
            instance = null;
        }
    }
    
    public static String getHasServiceValue(String a_value)
    {
        DebugTracer.trace(1, "", "getHasServiceValue ", "Entering getHasServiceValue");
        String returnValue = "";
        
        // Compares the label with localized resource strings, so the input must be the displayed
        // text; a null label throws NullPointerException, and a label matching neither string
        // yields "".
        if(a_value.equals(PerfResourceMgr.getInstance().getResString("HAS_SERVICE_YES")))
        {
            returnValue = "1";
        }
        else if(a_value.equals(PerfResourceMgr.getInstance().getResString("HAS_SERVICE_NO")))
        {
            returnValue = "0";
        }
        DebugTracer.trace(1, "", "getHasServiceValue ", "Exiting getHasServiceValue:  Selvalue "
                + a_value + "; index " + returnValue);
        return returnValue;
    }
    
    public static String getPortModeValue(String a_value)
    {
        DebugTracer.trace(1, "", "getPortModeValue ", "Entering getPortModeValue");
        // If no label matches, this initial lookup result is returned unchanged.
        String returnValue = PerfResourceMgr.getInstance().getResString("");
        
        // Collator uses the default locale, so equality follows collation rules rather than exact
        // characters; "ALL" maps to "-1".
        if(0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("PORT_MODE_1"), a_value))
        {
            returnValue = "1";
        }
        else if(0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("PORT_MODE_2"), a_value))
        {
            returnValue = "2";
        }
        else if(0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("PORT_MODE_3"), a_value))
        {
            returnValue = "3";
        }
        else if(0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("PORT_MODE_4"), a_value))
        {
            returnValue = "4";
        }
        else if(0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("ALL"), a_value))
        {
            returnValue = "-1";
        }
        DebugTracer.trace(1, "", "getPortModeValue ", "Exiting getPortModeValue:  Selvalue "
                + a_value + "; index " + returnValue);
        return returnValue;
    }
    
    /**
     * 返回以按钮为中心、限制在屏幕范围内的弹出框坐标
     * 
     * @param button
     * @param dmDlgSize
     * @return Point
     */
    public static Point getDialogPosition(JButton button, Dimension dmDlgSize)
    {
        Point pntDlgLoc = new Point();
        Dimension dmScreenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // getLocationOnScreen needs the button to be showing on screen, so call this only after
        // the button is displayed.
        Point pntButtonLoc = button.getLocationOnScreen();
        Dimension dmButtonSize = button.getSize();
        
        double x = pntButtonLoc.getX();
        // Centers the dialog on the button's middle: a button at x=500 and 100 wide with a
        // 400-wide dialog gives 500 + 50 - 200 = 350.
        x += (double)dmButtonSize.width / 2;
        x -= (double)dmDlgSize.width / 2;
        if(x < 0)
        {
            x = 0;
        }
        else if(x + dmDlgSize.width > dmScreenSize.width)
        {
            x = dmScreenSize.width - dmDlgSize.width;
        }
        double y = pntButtonLoc.getY() + (double)dmButtonSize.height / 2;
        y -= (double)dmDlgSize.height / 2;
        if(y < 0)
        {
            y = 0;
        }
        else if(y + dmDlgSize.height > dmScreenSize.height - 100)
        {
            y = dmScreenSize.height - dmDlgSize.height - 100;
        }
        pntDlgLoc.x = (int)x;
        pntDlgLoc.y = (int)y;
        
        return pntDlgLoc;
    }
    
    /**
     * 简单的时区方法
     * 
     * @param dateObj
     * @return Date
     */
    public static Date getZonalDate(Date dateObj)
    {
        // Changes the given Date in place and returns the same object; with a raw offset of UTC+8
        // (28,800,000 ms) the time moves back eight hours.
        long lMSec = dateObj.getTime() - testTime.get(Calendar.ZONE_OFFSET);
        dateObj.setTime(lMSec);
        return dateObj;
    }
    
    /**
     * 时区换算后再增加5s的偏移
     * 
     * @param dateObj
     * @return Date
     */
    public static Date getZonalDateOffset(Date dateObj)
    {
        long lMSec = dateObj.getTime() - testTime.get(Calendar.ZONE_OFFSET);
        // Same zone shift as getZonalDate, then 5,000 ms is added, so UTC+8 gives a net shift of
        // 28,800,000 - 5,000 ms back.
        dateObj.setTime(lMSec + 5000);
        return dateObj;
    }
    
    /**
     * 显示对话框
     * 
     * @param dialog
     */
    public static void showMessage(BaseInternalDialog dialog)
    {
        synchronized(lock1)
        {
            // A null dialog is ignored without error.
            if(dialog == null)
            {
                return;
            }
            dialog.setVisible(true);
        }
    }
    
    /**
     * 统一的消息显示
     * 
     * @param oParentComponent
     * @param strMsg
     * @param iMessageType
     */
    private static void showMessage(Component oParentComponent, String strMsg, int iMessageType)
    {
        String strTitle = null;
        // Error and information use the localized titles from class load; warning uses the
        // standard warning dialog with its own title; any other type shows nothing.
        switch(iMessageType)
        {
            case ERROR_CODE:
                strTitle = ERROR;
                InmOptionPane.showMessageDialog(oParentComponent, strMsg, strTitle, iMessageType);
                break;
            case INFORMATION_CODE:
                strTitle = INFORMATION;
                InmOptionPane.showMessageDialog(oParentComponent, strMsg, strTitle, iMessageType);
                break;
            case WARNING_CODE:
                InmOptionPane.showWarningDialogStd(oParentComponent, strMsg);
                
                break;
            default:
                break;
        }
    }
    
    public static void showInformationDlg(Component parentComponent, String szMsg)
    {
        showMessage(parentComponent, szMsg, PluginCommonUtil.INFORMATION_CODE);
    }
    
    public static void showInformationDlg(String szMsg)
    {
        showInformationDlg((Component)null, szMsg);
    }
    
    public static int showConfirmMsgDlg(Component parentComponent, String szMsg)
    {
        String szTitle = CONFIRM;
        // Returns JOptionPane's YES_OPTION or NO_OPTION, or CLOSED_OPTION when the dialog is
        // closed without a choice.
        return JOptionPane.showConfirmDialog(parentComponent, szMsg, szTitle, JOptionPane.YES_NO_OPTION);
        
    }
    
    public static int showConfirmMsgDlg(String szMsg)
    {
        return showConfirmMsgDlg((Component)null, szMsg);
    }
    
    public static int showWarningMsgDlg(Component oParentComponent, String strMsg)
    {
        return InmOptionPane.showWarningDialogStd(oParentComponent, strMsg);
    }
    
    public static void showWarningMsgDlg(String szMsg)
    {
        showWarningMsgDlg((Component)null, szMsg);
    }
    
    public static void showErrorMsgDlg(Component parentComponent, String szErorrMsg)
    {
        showMessage(parentComponent, szErorrMsg, ERROR_CODE);
    }
    
    public static void showErrorMsgDlg(Component parentComponent, String szErorrMsg, int iErrorCode)
    {
        // Code 0 and client-side codes show the given text; any other code is passed to
        // OperationShowMgr, which displays the result for that code with a help link, and
        // szErorrMsg is not shown.
        if(iErrorCode == 0 || PerfClientErrorCodes.isClientHardCoded(iErrorCode) == true)
        {
            showErrorMsgDlg(parentComponent, szErorrMsg);
        }
        else
        {
            OperationShowMgr.displayOperateResultAndHelpLink(parentComponent, 1, 0, 0,
                    iErrorCode);
        }
    }
    
    public static void showErrorMsgDlg(String szErorrMsg)
    {
        showErrorMsgDlg((Component)null, szErorrMsg);
    }
    
    public static void showErrorMsgDlg(Component parentComponent, int iErrorCode)
    {
        if(iErrorCode == 0 || PerfClientErrorCodes.isClientHardCoded(iErrorCode) == true)
        {
            // The text for code 0 and for client-side codes comes from PluginErrorCodes rather
            // than from the caller.
            showErrorMsgDlg(parentComponent, PluginErrorCodes.getErrorMsg(iErrorCode));
        }
        else
        {
            OperationShowMgr.displayOperateResultAndHelpLink(parentComponent, 1, 0, 0,
                    iErrorCode);
        }
        
    }
    
    public static void showErrorMsgDlg(int iErrorCode)
    {
        showErrorMsgDlg((Component)null, iErrorCode);
    }

    
    /**
     * 处理月显示的问题
     * 
     * @param monthDays
     * @return
     */
    public static String convertMonthOrWeekDays(String monthDays)
    {
        StringTokenizer dotToken = new StringTokenizer(monthDays, ",");
        // An empty or comma-only input has no tokens and returns "" before any parsing; a token
        // that is not an integer throws NumberFormatException.
        if(dotToken.countTokens() <= 0)
        {
            return "";
        }
        
        int[] days = new int[dotToken.countTokens()];
        
        days[0] = Integer.parseInt(dotToken.nextToken().trim());
        
        StringBuffer strBuffer = new StringBuffer(0);
        strBuffer.append(days[0]);
        
        boolean firstline = false;
        
        // j is the value the next day must equal to continue the current run; firstline is true
        // while a run is open and a "-" has already been written.
        int j = days[0];
        
        int m = 0;
        // Trace of "1,2,3,5,7,8": 2 and 3 extend the run ("1-"), 5 closes it as "1-3, 5", 7 is
        // appended alone, 8 opens "7-", and the check after the loop writes the 8, giving "1-3, 5,
        // 7-8".
        while(m < days.length - 1)
        {
            m++;
            j++;
            days[m] = Integer.parseInt(dotToken.nextToken().trim());
            
            if(days[m] == j)
            {
                if(firstline == false)
                {
                    strBuffer.append("-");
                    firstline = true;
                }
                continue;
            }
            else
            {
                if(firstline == true)
                {
                    // Closes the open run with its last value j - 1, then starts the new value;
                    // duplicates or descending values never match j and are simply listed, e.g.
                    // "3,3" gives "3, 3".
                    strBuffer.append(j - 1).append(", ").append(days[m]);
                    firstline = false;
                }
                else
                {
                    strBuffer.append(", ").append(days[m]);
                }
                
                j = days[m];
            }
        }
        
        // A run still open when the input ends is closed here with the final value.
        if(((days.length - 1) == m) && (true == firstline))
        {
            strBuffer.append(days[m]);
        }
        
        return strBuffer.toString();
    }
    
    /**
     * 非国际化字符串，让写死的宽度自适应字符串的宽度
     * 
     * @param table
     * @param visibleRectWidth
     * @return void
     */
    public static void setWidthForHardCodedTableCols(JTable table, int visibleRectWidth)
    {
        // Each column's header value must be non-null, since its toString is measured below.
        if(table == null || visibleRectWidth < 0)
        {
            return;
        }
        
        TableColumn column = null;
        int headerWidth = 0;
        int colCount = table.getColumnModel().getColumnCount();
        int totalColWidth = 0; // 每列加载一起过的宽度
        int minWidth = 15; // 表格列的最小宽度
        for(int i = 0; i < colCount; i++)
        {
            column = table.getColumnModel().getColumn(i);
            // Width comes from the header's UTF-8 byte length, where a Chinese character counts as
            // 3 bytes.
            int colLen = column.getHeaderValue().toString().getBytes(StandardCharsets.UTF_8).length;
            // In "zh", one Chinese character (3 bytes) gets 90 px, two (6 bytes) get 120 px, four
            // (12 bytes) get 120 px; elsewhere each byte gets 10 px, so "Name" gets 40 px.
            if(getLanguaage().equalsIgnoreCase("zh"))
            {
                if(colLen < 4)
                {
                    headerWidth = colLen * 30;
                }
                else if(colLen > 6)
                {
                    headerWidth = colLen * 10;
                }
                else
                {
                    headerWidth = colLen * 20;
                }
            }
            else
            {
                headerWidth = colLen * 10;
            }
            totalColWidth += headerWidth;
            column.setPreferredWidth(headerWidth);
            column.setMinWidth(minWidth);
        }
        
        int leftWidth = 0; // 还有没有用掉的宽度，用掉leftWidth均分给所有的表格列
        int addWidth = 0; // 在每列宽度基础之上增加的宽度
        int leftOffset = 20; // 因为最有一个较在JPanel边框上，所以什么提供一个最有一列离边框的位置
        boolean resizeCol = false; // 是不是重新设置列宽传
        // Only when the columns fit with space left over is the rest shared out; e.g. visible
        // width 500, total 300, 3 columns gives (500 - 300 + 20) / 3 = 73 px more per column, and
        // the integer-division remainder is dropped.
        if(totalColWidth < visibleRectWidth && colCount > 0)
        {
            leftWidth = visibleRectWidth - totalColWidth + leftOffset;
            addWidth = leftWidth / colCount;
            resizeCol = true;
        }
        
        // 当总的宽度宽于表格的宽度的时候，出现横向滚动条，先不考虑提供一个位置给最有一列
        if(resizeCol == true)
        {
            for(int i = 0; i < colCount; i++)
            {
                column = table.getColumnModel().getColumn(i);
                headerWidth = column.getPreferredWidth();
                column.setPreferredWidth(headerWidth + addWidth);
            }
        }
        
        // Set after the preferred widths so the table fits every column into its width from those
        // widths.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
    }
    
    public static String getLanguaage()
    {
        FileInputStream fis =  null;
        try
        {
            // The cache flag is set only after a successful load, so while locale.properties is
            // missing or unreadable every call tries again and returns the cached value.
            if(!langRead)
            {
                Properties prop = new Properties();
                // The relative path is resolved against the process's working directory.
                fis = new FileInputStream("locale.properties");
                prop.load(fis);
                language = prop.getProperty("language");
                if(language == null)
                {
                    language = "en";
                }
                prop = null;
                langRead = true;
            }
        }
        catch(FileNotFoundException fileNotFoundEx)
        {
            return language;
        }
        catch(java.io.IOException ioe)
        {
            return language;
        }
        finally 
        {
            if(null != fis)
            {
                try {
                    fis.close();
                } catch (IOException e) {
                	DebugTracer.trace(e);
                }
            }
        }
        return language;
    }
    
    public static boolean isDouble(String str)
    {
        if(str == null)
        {
            return false;
        }
        // 只判断是否包含小数点
        if(str.indexOf('.') == -1)
        {
            return false;
        }
        return true;
    }
    
    public static String round(String str, int decimalPlaces)
    {
        if(isDouble(str) == true)
        {
            try
            {
                StringBuffer dec = new StringBuffer(0);
                // decimalPlaces 2 builds "#,##0.00", so "1234.567" becomes "1,234.57" with
                // DecimalFormat's default HALF_EVEN rounding; US symbols fix the comma and dot
                // whatever the default locale is.
                dec.append("#,##0.");
                
                for(int i = 0; i < decimalPlaces; i++)
                {
                    dec.append("0");
                }
                
                DecimalFormat format = new DecimalFormat(dec.toString(), new DecimalFormatSymbols(Locale.US));
                // Only ClassCastException is caught, so a dotted string that is not a number, such
                // as "a.b", makes Double.valueOf throw NumberFormatException out of this method.
                double d = Double.valueOf(str);
                
                return format.format(d);
            }
            catch(ClassCastException exp)
            {
                // return the string value passed as argument
                return str;
            }
        }
        else
        {
            return str;
        }
        
    }
    
    public static String formatValues(String val)
    {
        // Null, empty and "--" all give "--"; any other text that is not a number throws
        // NumberFormatException at the parse below.
        if((null == val) || (0 == val.compareTo("")) || (0 == val.compareTo("--")))
        {
            return "--";
        }
        
        double dValue = Double.parseDouble(val);
        if(dValue < 0.0)
        {
            return "--";
        }
        
        // Grouping is done on the text itself, so the fraction part is copied as typed and is
        // never rounded.
        int iIndex = val.indexOf(".");
        String tempStr;
        if(-1 == iIndex)
        {
            tempStr = val;
        }
        else
        {
            tempStr = val.substring(0, iIndex);
        }
        
        // For "1234567.89" the integer part has 7 digits: firstSpace 1 and totalPart 2 give "1,"
        // then "234," then "567", then ".89" is appended, giving "1,234,567.89".
        int iLen = tempStr.length();
        int firstSpace = iLen % 3;
        int totalPart = (iLen - 1) / 3;
        
        StringBuffer strBuff = new StringBuffer(0);
        int i = 0;
        
        // A digit count that is a multiple of 3 starts with a full group: "123" has totalPart 0
        // and is appended whole.
        if(0 == firstSpace)
        {
            firstSpace = 3;
        }
        
        for(int j = 0; j < totalPart; j++)
        {
            strBuff.append(tempStr.substring(i, i + firstSpace));
            i += firstSpace;
            firstSpace = 3;
            
            strBuff.append(",");
        }
        
        strBuff.append(tempStr.substring(i, i + firstSpace));
        
        if(-1 != iIndex)
        {
            strBuff.append(val.substring(iIndex));
        }
        
        return strBuff.toString();
    }
    
    public void trace(String szMsg)
    {
        if(runInfo)
        {
            DebugTracer.trace(szMsg);
        }
    }
    
    public void trace(Exception ex)
    {
        if(exceptionInfo)
        {
            DebugTracer.trace(ex);
        }
    }
    
    public void setComponentFocusQueue(LinkedList<JComponent> oJList)
    {
        // 复制一份，保证外面传入的LinkedList不被修改
        LinkedList<JComponent> oJComponentList = new LinkedList<JComponent>(oJList);
        
        if(oJComponentList.isEmpty())
        {
            return;
        }
        
        // Focus moves to the element after the current focus owner, and from the last element back
        // to the first; with [a, b, c], focus on b moves to c, focus on c moves to a, and no
        // focused element means no change.
        JComponent oJComFirst = oJComponentList.removeFirst();
        JComponent oJComCurr = oJComFirst;
        int iSize = oJComponentList.size();
        // iSize + 1 passes are enough to take every remaining element and then reach the
        // empty-list check that handles the wrap-around.
        for(int i = 0; i <= iSize; i++)
        {
            if(oJComponentList.size() == 0)
            {
                if(oJComCurr.isFocusOwner() == true)
                {
                    oJComFirst.grabFocus();
                }
                break;
            }
            
            JComponent oJComNext = oJComponentList.removeFirst();
            if(oJComCurr.isFocusOwner() == true)
            {
                oJComNext.grabFocus();
                break;
            }
            oJComCurr = oJComNext;
        }
    }
    
    public static boolean isValidString(Component parent, JLabel label, String checkString)
    {
        return isValidString(parent, label, checkString,
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789#@-[]():.{} ");
    }
    
    public static boolean isValidString(Component parent, JLabel label, String checkString, String validString)
    {
        Object o = parent;
        
        // With no parent, the main frame becomes the dialog owner and is also stored in the static
        // mainFrame.
        if(parent == null)
        {
            mainFrame = (MDIFrame)FrameworkUtilities.getMainFrame();
            o = mainFrame;
        }
        
        // A null allowed set rejects the input without a dialog, while null or empty input is
        // accepted.
        if(validString == null)
        {
            return false;
        }
        
        if(checkString == null || checkString.equals(""))
        {
            return true;
        }
        
        char[] checkChars = checkString.toCharArray();
        int length = checkChars.length;
        for(int i = 0; i < length; i++)
        {
            // The first character not in the allowed set opens one error dialog naming the label's
            // text and stops the check; label must be non-null for that message.
            if(validString.indexOf(checkChars[i]) == -1)
            {
                showErrorMsgDlg((Component)o,
                        (new StringBuilder()).append(PluginResourceMgr.getInstance().getResString("inputInvalidChars"))
                                .append(label.getText()).append(" ").append("{ A-Z , a-z , 0-9 , # , @ , - , [ , ] , ( , ) , : , . , { , } , _}")
                                .toString());
                return false;
            }
        }
        
        return true;
    }
    
    public static boolean isValidSqlString(Component parent, String checkString)
    {
        Object o = parent;
        
        // Empty input returns before the main frame is looked up, so no frame is fetched for it.
        if(checkString == null || checkString.equals(""))
        {
            return true;
        }
        
        if(o == null)
        {
            mainFrame = (MDIFrame)FrameworkUtilities.getMainFrame();
            o = mainFrame;
        }
        
        char[] checkChars = checkString.toCharArray();
        int length = checkChars.length;
        for(int i = 0; i < length; i++)
        {
            // Only characters below 255 are checked against the allowed set; characters at or
            // above it, such as CJK text, always pass.
            if(checkChars[i] < 255)
            {
                if("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789#@-()[]:/._ ".indexOf(checkChars[i]) == -1)
                {
                    showErrorMsgDlg(
                            (Component)o,
                            PluginResourceMgr.getInstance().getResString("inputInvalidChars")
                                    + "{ A-Z , a-z , 0-9 , # , @ , - , ( , ) , [ , ] , :  , / , . , _ }");
                    return false;
                }
            }
        }
        
        return true;
    }
    
    public static boolean isContainStart(Component parent, JLabel label, String aCheckStr)
    {
        if(aCheckStr == null || aCheckStr.equals(""))
        {
            return true;
        }
        
        // Input with no '*' is accepted at once, without checking its characters.
        boolean isStart = aCheckStr.contains("*");
        if(!isStart)
        {
            return true;
        }
        
        char[] checkChars = aCheckStr.toCharArray();
        int length = checkChars.length;
        int count = 0;
        int index = 0;
        for(int i = 0; i < length; i++)
        {
            // This method has no main-frame fallback, so parent is passed to the dialog as given,
            // possibly null.
            if(checkChars[i] < 255)
            {
                if(checkChars[i] == '*')
                {
                    count++;
                    index = i;
                }
                else if("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789#@-()[]:/._ ".indexOf(checkChars[i]) == -1)
                {
                    showErrorMsgDlg(parent, (new StringBuilder()).append(
                            PluginResourceMgr.getInstance().getResString("inputInvalidChars"))
                            .append(label.getText()).append(" ")
                            .append("{ A-Z , a-z , 0-9 , # , @ , - , ( , ) , [ , ] , :  , / , . , _ }").toString());
                    return false;
                }
            }
        }
        
        // At most one '*' is allowed, and only as the first or last character: "ab*" puts it at
        // index 2, which equals strSize, and passes, while "a*b" puts it at index 1 and fails.
        int strSize = length - 1;
        if(1 < count)
        {
            showErrorMsgDlg(
                    parent,
                    PluginResourceMgr.getInstance().getResString("inputInvalidChars") + label.getText() + " "
                            + PluginResourceMgr.getInstance().getResString("InvalidStart"));
            return false;
        }
        else if(0 != index && strSize != index)
        {
            showErrorMsgDlg(parent,
                    PluginResourceMgr.getInstance().getResString("inputInvalidChars") + label.getText() + " "
                            + PluginResourceMgr.getInstance().getResString("conditionInvalidReason"));
            return false;
        }
        
        return true;
    }
    
	/**
	 * Returns true or throws; it never returns false, and the message comes from the exception
	 * text.
	 */
	public static boolean validateName(String aTemplateName) throws PluginException
	{
        DebugTracer.trace(1, "PerfDataValidator", "validateTemplateName",
        	"Entry-validateTemplateName()");	
		// Template 名称为空
		if (null == aTemplateName)
		{
		    throw new PluginException(PluginResourceMgr.getInstance()
		    	.getResString("Name_is_null"));
		}
		String sTemplateName = aTemplateName.trim();
		// 当名称为空白符时
		if (0 == sTemplateName.trim().length())
		{
		    throw new PluginException(PluginResourceMgr.getInstance()
		    	.getResString("Name_is_Empty"));
		}
		// 当名称长度超过60个字符
		if (60 < sTemplateName.length())
		{
		    throw new PluginException(PluginResourceMgr.getInstance()
		    	.getResString("Name_should_not_exceed_60_characters"));
		}
		
		DebugTracer.trace(1, "PerfDataValidator", "validateName",
            "Exit-validateTemplateName()");
		return true;
	}
    
    public static String getIsMonitoredValue(String a_value)
    {
        DebugTracer.trace(1, "PluginCommonUtil", "getIsMonitoredValue ",
                "Entering getIsMonitoredValue");
        // Unlike getHasServiceValue, an unmatched label yields null here, not "".
        String returnValue = null;
        
        if(a_value.equals(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE")))
        {
            returnValue = "0";
        }
        else if(a_value.equals(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA")))
        {
            returnValue = "1";
        }
        else if(a_value.equals(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_TCA")))
        {
            returnValue = "2";
        }
        else if(a_value.equals(PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH")))
        {
            returnValue = "3";
        }
        else if(a_value.equals(PerfResourceMgr.getInstance().getResString("ALL")))
        {
            returnValue = "-1";
        }
        DebugTracer.trace(1, "PluginCommonUtil", "getIsMonitoredValue ",
                "Exiting getIsMonitoredValue:  Selvalue " + a_value + "; index " + returnValue);
        return returnValue;
    }
    
    public static String getActivestatusValue(String a_value)
    {
        DebugTracer.trace(1, "PluginCommonUtil", "getIsMonitoredValue ",
                "Entering getActivestatusValue");
        String returnValue = null;
        
        // Any label other than the Up text, including an unknown or empty one, maps to "Down".
        if(a_value.equals(PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_UP")))
        {
            returnValue = "Up";
        }
        else
        {
            returnValue = "Down";
        }
        DebugTracer.trace(1, "PluginCommonUtil", "getActivestatusValue ",
                "Exiting getActivestatusValue:  Selvalue " + a_value + "; index " + returnValue);
        return returnValue;
    }
    
    public static String getPortRoleValue(String enumValue)
    {
        DebugTracer.trace(1, "", "getPortRoleStatus ", "Entering getPortRoleStatus");
        String returnValue = PerfResourceMgr.getInstance().getResString("");
        
        if(0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("PORT_ROLE_1"), enumValue))
        {
            returnValue = "1";
        }
        else if(0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("PORT_ROLE_2"),
                enumValue))
        {
            returnValue = "2";
        }
        else if(0 == Collator.getInstance().compare(PerfResourceMgr.getInstance().getResString("ALL"), enumValue))
        {
            returnValue = "";
        }
        DebugTracer.trace(1, "", "getPortModeValue ", "Exiting getPortRoleStatus:  Selvalue "
                + enumValue + "; index " + returnValue);
        return returnValue;
    }
    
    /*
     * 是否是PTN类资源(按资源类型ID或TDT名称判断)
     * 
     * @param resInfo
     * 
     * @return boolean
     */
    public static boolean isPTNRes(ResourceTypeInfo resInfo)
    {
        // True for type IDs 30001 through 30033, 71001 or 71002, or when the TDT name list holds
        // any of the four names; a null resInfo is false, and for other IDs getTdtNameList must
        // not return null.
        if(null != resInfo
                && ((30001 <= resInfo.getResTypeID() && 30033 >= resInfo.getResTypeID())
                        || (71001 == resInfo.getResTypeID())
                        || (71002 == resInfo.getResTypeID()
                                || resInfo.getTdtNameList().contains("TRANSMIT")
                                || resInfo.getTdtNameList().contains("IP-PTN")
                                || resInfo.getTdtNameList().contains("TRANSMISSION") || resInfo
                                        .getTdtNameList().contains("V8PTN"))))
        {
            return true;
        }
        return false;
    }
    
    public static String getResColumnNameByResTypeID(int resTypeID)
    {
        // 资源名称列固定使用RES_NAME
        String strResNameKey = "RES_NAME";
        // resTypeID has no effect; every type gets the same localized column name.
        String l_resName = PmsResAttrManager.getInstance().getResString(strResNameKey);
        return l_resName;
    }

    /**
     * 初始化状态
     * @return 初始化后的状态控件
     */
    public static JComboBox<CodeValue> initActiveState() {
        final CodeValue all = new CodeValue(-1, PerfResourceMgr.getInstance().getResString("ALL"));
        final CodeValue uknown = new CodeValue(0, PerfResourceMgr.getInstance().getResString(PerfConstants.UNKNOWN));
        final CodeValue up = new CodeValue(1, PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_UP"));
        final CodeValue down = new CodeValue(6, PerfResourceMgr.getInstance().getResString("FILTER_IFSTATE_DOWN"));
        DefaultComboBoxModel<CodeValue> model = new DefaultComboBoxModel<CodeValue>();
        model.addElement(all);
        model.addElement(uknown);
        model.addElement(up);
        model.addElement(down);
        final JComboBox<CodeValue> l_ifStateComboBox = new JComboBox<CodeValue>(model);
        // "ALL" is selected, so the filter starts unrestricted.
        l_ifStateComboBox.setSelectedIndex(0);
        return l_ifStateComboBox;
    }
    
    /**
     * 初始化状态
     * @return 初始化后的状态控件
     */
    public static JComboBox<CodeValue> initDevStatus() {
        final CodeValue all = new CodeValue(-1, PerfResourceMgr.getInstance().getResString("ALL"));
        final CodeValue uknown = new CodeValue(0, PerfResourceMgr.getInstance().getResString(PerfConstants.UNKNOWN));
        final CodeValue up = new CodeValue(1, PerfResourceMgr.getInstance().getResString(PerfConstants.UP));
        final CodeValue down = new CodeValue(6, PerfResourceMgr.getInstance().getResString(PerfConstants.DOWN));
        DefaultComboBoxModel<CodeValue> model = new DefaultComboBoxModel<CodeValue>();
        model.addElement(all);
        model.addElement(uknown);
        model.addElement(up);
        model.addElement(down);
        // No explicit selection is made, but DefaultComboBoxModel selects the first element added,
        // so "ALL" is selected here too.
        final JComboBox<CodeValue> devStausBox = new JComboBox<CodeValue>(model);
        return devStausBox;
    }

    public static JComboBox<CodeValue> initAdminOrOperatorStatus() {
        // Uses a different code set from initDevStatus, so callers must read codes from the
        // CodeValue entries rather than from positions.
        final CodeValue all = new CodeValue(-2, PerfResourceMgr.getInstance().getResString("ALL"));
        final CodeValue uknown = new CodeValue(0, PerfResourceMgr.getInstance().getResString(PerfConstants.UNKNOWN));
        final CodeValue up = new CodeValue(3, PerfResourceMgr.getInstance().getResString(PerfConstants.UP));
        final CodeValue down = new CodeValue(-1, PerfResourceMgr.getInstance().getResString(PerfConstants.DOWN));
        DefaultComboBoxModel<CodeValue> model = new DefaultComboBoxModel<CodeValue>();
        model.addElement(all);
        model.addElement(uknown);
        model.addElement(up);
        model.addElement(down);
        final JComboBox<CodeValue> devStausBox = new JComboBox<CodeValue>(model);
        return devStausBox;
    }

    /**
     * 移除listener
     * @param pluginResourceInfoRecv 消息接收者
     * @param iCmdCode 命令码
     */
	public static void removeListener(PluginResourceInfoRecv pluginResourceInfoRecv, int iCmdCode)
	{
		if(null != pluginResourceInfoRecv) {
            // The receiver is taken off the command code's listener list first, and then told to
            // remove its own listener; a null receiver is skipped.
            PerfCommunicateMgmt.getInstance().removeMessageListener(iCmdCode, pluginResourceInfoRecv);
            pluginResourceInfoRecv.removeListener();
        }
	}

    /**
     * 清理函数
     */
    public void clean()
    {
        // Only the static reference is cleared; an object a caller still holds keeps working, and
        // the next getInstance call returns a new one.
        setNull();
    }
}

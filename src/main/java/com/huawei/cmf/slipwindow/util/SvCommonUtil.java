/*
 * Shared helpers for the slip-window tables: sorting row lists, aligning query start rows to the
 * cache, building tip strings, decoding bytes with FStruDecoderFixUTC into an FStruct, setting
 * Swing fonts and look and feel, and deriving date-time patterns. The tip texts are assembled from
 * SvResource keys. The cache alignment reads SvConstantDef's local cache size. Every pattern
 * builder starts from the user's current date and time format pairs, whose string forms serve as
 * pattern text.
 */
package com.huawei.cmf.slipwindow.util;

import com.huawei.pms.asndecoder.FStruDecoderFixUTC;
import com.huawei.cmf.slipwindow.slip.SvRowData;
import com.huawei.cmf.slipwindow.slip.SvRowDataComp;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.format.TimeDateFormatUtil;
import com.swimap.iview.util.format.ValueNamePair;

import java.awt.Font;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class SvCommonUtil
{

    private static final String EMPTY_STRING = "";
    private static final String U2K_USER_DATA_HOME = "u2k.user.data.home";
    private static final String USER_DIR = "user.dir";

    // 将比较对象委托给SvRowDataComp
	public static void ascendResRowList(List<SvRowData> resList)
	{
		// Sorts the caller's list in place; the true flag passed to SvRowDataComp selects its
		// comparison mode.
		Comparator<SvRowData> comp = new SvRowDataComp(true);
		Collections.sort(resList, comp);
	}

	public static int calcuateStartRow(int iStart)
	{
		int iSize = SvConstantDef.getLocalCacheSize();
		// Rounds down to a multiple of half the cache size, e.g. with a cache of 300, 201 gives
		// 150 and 149 gives 0. The half size is a divisor, so the cache size must be at least 2.
		int iReturn = (iStart / (iSize / 2)) * (iSize / 2);
		// A negative start clamps to 0.
		return (iReturn > 0) ? iReturn : 0;
	}

	public static String constTipInfo(int iStart, int iTotal)
	{
		StringBuffer strTip = new StringBuffer();
		String strNo = SvResource.get("tip_NO");
		String strUnit = SvResource.get("tip_unit");
		String strTotal = SvResource.get("tip_total");
		String strDivide = SvResource.get("tip_divide");

		// Shows a 1-based position clamped to the total, e.g. start 5 of 50 shows 6, while start 0
		// of 0 shows 0 instead of 1.
		int start = (iStart < iTotal) ? iStart + 1 : iTotal;

		strTip.append(strNo);
		strTip.append(start);
		strTip.append(strUnit);
		strTip.append(strDivide);
		strTip.append(strTotal);
		strTip.append(iTotal);
		strTip.append(strUnit);

		return strTip.toString();
	}

	public static String constTipInfo(int iStart, int iSelected, int iTotal, Calendar updatedTime)
	{
	    StringBuffer strBufferTip = new StringBuffer();
		String strNo = SvResource.get("tip_NO");
		String strUnit = SvResource.get("tip_unit");
		String strTotal = SvResource.get("tip_total");
		String strSelected = SvResource.get("tip_selected");
		String strDivide = SvResource.get("tip_divide");
		String strUpdatedAt = SvResource.get("tip_UpdatedAt");

		// With nothing selected at the top of the table, only the total and the update time
		// appear. Otherwise the 1-based start and the selected count come first.
		if ((0 == iSelected) && (0 == iStart))
		{
			strBufferTip.append(strTotal);
			strBufferTip.append(iTotal);
			strBufferTip.append(strUnit);
			strBufferTip.append(strDivide);
			strBufferTip.append(strUpdatedAt);
			strBufferTip.append(TimeDateFormatUtil.getFormatDateTime(updatedTime));

		}
		else
		{

			iStart++;
			strBufferTip.append(strNo);
			strBufferTip.append(iStart);
			strBufferTip.append(strUnit);
			strBufferTip.append(strDivide);
			strBufferTip.append(strSelected);
			strBufferTip.append(iSelected);
			strBufferTip.append(strUnit);
			strBufferTip.append(strDivide);
			strBufferTip.append(strTotal);
			strBufferTip.append(iTotal);
			strBufferTip.append(strUnit);
			strBufferTip.append(strDivide);
			strBufferTip.append(strUpdatedAt);
			strBufferTip.append(TimeDateFormatUtil.getFormatDateTime(updatedTime));
		}

		return strBufferTip.toString();

	}

	public static String constTipTopInfo(int iStart, int iSelected, int iTotal)
	{
		StringBuffer strTip = new StringBuffer();
		String strNo = SvResource.get("tip_NO");
		String strUnit = SvResource.get("tip_unit");
		// Puts the tip_top text in the slot where the other tips use tip_total.
		String strTotal = SvResource.get("tip_top");
		String strSelected = SvResource.get("tip_selected");
		String strDivide = SvResource.get("tip_divide");

		if ((0 == iSelected) && (0 == iStart))
		{
			strTip.append(strTotal);
			strTip.append(iTotal);
			strTip.append(strUnit);

		}
		else
		{

			iStart++;
			strTip.append(strNo);
			strTip.append(iStart);
			strTip.append(strUnit);
			strTip.append(strDivide);
			strTip.append(strSelected);
			strTip.append(iSelected);
			strTip.append(strUnit);
			strTip.append(strDivide);
			strTip.append(strTotal);
			strTip.append(iTotal);
			strTip.append(strUnit);
		}

		return strTip.toString();
	}

	public static int decodeAsnData(byte[] inputData, FStruct decodeData) 
	{
		try {
			FStruDecoderFixUTC decoder = new FStruDecoderFixUTC(inputData);
			// Fills decodeData in place. The return code is SUCCESS, or FAIL after logging when
			// the decoder throws FStruException.
			decodeData.deserialize(decoder);
			return SvConstantDef.SUCCESS;
		} catch (FStruException ex) {
			SvLog.error(ex);
			return SvConstantDef.FAIL;
		}		
	}

	public static void setUIDefaultFont()
	{

		Font fnt = null;

		// Locales whose country code contains CN get one 12-point plain font, and all others get a
		// second one.
		if (ResourceMng.getInstance().getLocale().getCountry()
				.contains("CN"))
		{
			fnt = new Font("microsoft yahei", Font.PLAIN, 12);
		}
		else
		{
			fnt = new Font("HuaweiSans", Font.PLAIN, 12);
		}
		// Values put into UIManager sit above the look-and-feel defaults, so they stay in force
		// after the Metal look and feel is installed below.
		UIManager.put("Button.font", fnt);
		UIManager.put("ToggleButton.font", fnt);
		UIManager.put("RadioButton.font", fnt);
		UIManager.put("Label.font", fnt);
		UIManager.put("List.font", fnt);
		UIManager.put("OptionPane.buttonFont", fnt);
		UIManager.put("OptionPane.messageFont", fnt);

		UIManager.put("EditorPane.font", fnt);
		UIManager.put("TitledBorder.font", fnt);
		UIManager.put("Panel.font", fnt);
		UIManager.put("TextArea.font", fnt);
		UIManager.put("ComboBox.font", fnt);
		UIManager.put("CheckBox.font", fnt);

		try
		{
			UIManager.setLookAndFeel(new MetalLookAndFeel());
		}
		catch (UnsupportedLookAndFeelException ex)
		{
			SvLog.error(ex);
		}

	}
	
	public static String getDateFromat() {
		ValueNamePair format = TimeDateFormatUtil.getCurDateFormatPair();

		// The pattern text is whatever the ValueNamePair's toString yields, and the builders below
		// concatenate it directly.
		return format.toString();
	}

	public static String getTimeFormat() {
		ValueNamePair format = TimeDateFormatUtil.getCurTimeFormatPair();

		return format.toString();
	}

	public static String getDateFormatSeperator() {

		String dateformat = getDateFromat();

		// The third character is taken as the separator, or the fifth when the format starts with
		// "yyyy", e.g. "dd/MM/yyyy" gives "/". A format too short for that throws.
		String separator = EMPTY_STRING + dateformat.charAt(dateformat.startsWith("yyyy") ? 4 : 2);

		return separator;
	}

	public static String getTimeFormatSeparator() {
		String dateformat = getTimeFormat();

		// Takes the third character, e.g. "HH:mm:ss" gives ":". A format shorter than three
		// characters throws.
		String separator = EMPTY_STRING + dateformat.charAt(2);

		return separator;
	}

	/**
	 * 带"T"的日期时间格式
	 * 
	 * @return
	 */
	public static String getFormatInDateTTimePattern() {

		StringBuilder formatBuilder = new StringBuilder();

		// T is quoted as literal text so that only the date and time letters act as pattern
		// fields, e.g. "yyyy-MM-dd'T'HH:mm:ss".
		formatBuilder.append(getDateFromat()).append("'T'").append(
				getTimeFormat());

		return formatBuilder.toString();
	}
	
	/**
	 * 带空格分隔日期和时间的格式
	 * @return
	 */
	public static String getFormatInDateTimePattern() {

		StringBuilder formatBuilder = new StringBuilder();

		formatBuilder.append(getDateFromat()).append(" ").append(
				getTimeFormat());

		return formatBuilder.toString();
	}
	
	/**
	 * 获取时区的格式
	 * @return
	 */
	public static String getFormatInTimeZonePattern() {

		StringBuilder formatBuilder = new StringBuilder();

		// Adds Z as a time-zone field after a space.
		formatBuilder.append(getDateFromat()).append(" ").append(
				getTimeFormat()).append(" ").append("Z");

		return formatBuilder.toString();
	}
	
	/**
	 * 获取含有毫秒信息的格式
	 * @return
	 */
	public static String getFormatInMilliSecondPattern() {

		StringBuilder formatBuilder = new StringBuilder();

		// Milliseconds follow the time separator, e.g. a time format "HH:mm:ss" becomes
		// "HH:mm:ss:SSS".
		formatBuilder.append(getDateFromat()).append(" ").append(
				getTimeFormat()).append(getTimeFormatSeparator()).append("SSS");

		return formatBuilder.toString();
	}

	public static String getUserDataPath() {
		String str = System.getProperty(U2K_USER_DATA_HOME);
		// An unset or empty data-home property falls back to the working directory from user.dir.
		if (str == null || EMPTY_STRING.equals(str)) {
			str = System.getProperty(USER_DIR);
		}
		return str;
	}

}

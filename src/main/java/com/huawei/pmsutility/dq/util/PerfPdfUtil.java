/*
 * Supplies fonts for performance PDF output: an iText font mapper for an Asian CID font, and AWT
 * fonts whose family depends on the current locale. The four fixed-size getters differ only in
 * size and style (bold 24, 18 and 13, plain 10), while getCustomFont takes both from the caller.
 */
package com.huawei.pmsutility.dq.util;

import com.lowagie.text.pdf.AsianFontMapper;
import com.lowagie.text.pdf.FontMapper;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.Font;

public class PerfPdfUtil {

	public static FontMapper getFontMapper() {
		// The name and encoding constants are declared below, but as static final string literals
		// they are compile-time constants, so they are set before any call.
		return new AsianFontMapper(PDF_FONT_NAME, PDF_FONT_ENCODING);
	}

	private static final String PDF_FONT_NAME = "STSong-Light";

	private static final String PDF_FONT_ENCODING = "UniGB-UCS2-H";

	public static Font getBigFont() {
		Font font;
		// The test uses contains on the country code, so a locale with only a language and an
		// empty country gets the non-CN family.
		if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
			font = new Font("microsoft yahei", Font.BOLD, 24);
		} else {
			font = new Font("HuaweiSans", Font.BOLD, 24);
		}
		return font;
	}

	public static Font getMediumFont() {
		Font font;
		if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
			font = new Font("microsoft yahei", Font.BOLD, 18);
		} else {
			font = new Font("HuaweiSans", Font.BOLD, 18);
		}
		return font;
	}

	public static Font getSmallFont() {
		Font font;
		if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
			font = new Font("microsoft yahei", Font.BOLD, 13);
		} else {
			font = new Font("HuaweiSans", Font.BOLD, 13);
		}
		return font;
	}

	public static Font getSmallestFont() {
		Font font;
		if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
			font = new Font("microsoft yahei", Font.PLAIN, 10);
		} else {
			font = new Font("HuaweiSans", Font.PLAIN, 10);
		}
		return font;
	}

	/**
	 * The style is an AWT style constant such as Font.BOLD, and the size is in points; the family
	 * is chosen by the same locale test as the fixed-size getters.
	 */
	public static Font getCustomFont(int style, int size) {
		String name;
		Font customFont;
		if (ResourceMng.getInstance().getLocale().getCountry().contains("CN")) {
			name = "microsoft yahei";
			customFont = new Font(name, style, size);
		} else {
			name = "HuaweiSans";
			customFont = new Font(name, style, size);
		}
		return customFont;
	}
}

/*
 * Defines the integer codes that name each display-setting property, and wraps one such code as a
 * mutable value. The codes run without gaps from 0 to 43, so each one is distinct. An
 * AsnDisplaySetting entry holds one of these objects to say which property its paired value
 * belongs to.
 */
package com.huawei.pmsutility.common.asngen.dqprofilesetting;

import com.huawei.u2020.frame.niclass.BaseFStructEnum;
import com.huawei.u2020.frame.niclass.NiClass;

@NiClass
public class  AsnDispSettingProperty extends BaseFStructEnum 
{
	public static final int DISPLAYMODE =0; 
	public static final int YAXIS =1; 
	public static final int AUTOREFRESH =2; 
	public static final int ISGROUPINDI =3; 
	public static final int ISSHOWEXCEPTION =4; 
	public static final int ISSHOWFAILREASON =5; 
	/**
	 * The twenty codes from 16 to 35 form an ordinal series in which the nth colour is 15 + n; for
	 * example, the tenth, RTPTENTHINDCOLOR, is 15 + 10 = 25.
	 */
	public static final int FIRSTINDICOLOR =6; 
	public static final int SECINDICOLOR =7; 
	public static final int AUTOINSTGRANULARITY =8; 
	public static final int THEME =9; 
	public static final int SAVESTYLE =10; 
	public static final int SHOWMINMAX =11; 
	public static final int AREACHARTINDICATOR =12; 
	public static final int RTPGRANULARITY =13; 
	public static final int RTPSHOWGRID =14; 
	public static final int RTPBACKGROUNDCOLOR =15; 
	public static final int RTPFIRSTINDCOLOR =16; 
	public static final int RTPSECONDINDCOLOR =17; 
	public static final int RTPTHIRDINDCOLOR =18; 
	public static final int RTPFOURTHINDCOLOR =19; 
	public static final int RTPFIFTHINDCOLOR =20; 
	public static final int RTPSIXTHINDCOLOR =21; 
	public static final int RTPSEVENTHINDCOLOR =22; 
	public static final int RTPEIGHTHINDCOLOR =23; 
	public static final int RTPNINETHINDCOLOR =24; 
	public static final int RTPTENTHINDCOLOR =25; 
	public static final int RTPELEVENTHINDCOLOR =26; 
	public static final int RTPTWELFTHINDCOLOR =27; 
	public static final int RTPTHIRTEENTHINDCOLOR =28; 
	public static final int RTPFOURTEENTHINDCOLOR =29; 
	public static final int RTPFIFTEENTHINDCOLOR =30; 
	public static final int RTPSIXTEENTHINDCOLOR =31; 
	public static final int RTPSEVENTEENTHINDCOLOR =32; 
	public static final int RTPEIGHTEENTHINDCOLOR =33; 
	public static final int RTPNINETEENTHINDCOLOR =34; 
	public static final int RTPTWENTIETHINDCOLOR =35; 
	public static final int DYNAMICYAXIS =36;
	public static final int UNITCONVERSION =37;
	
	/**
	 * These codes carry on straight after UNITCONVERSION (37), so the next free code after
	 * DQ_MERGE_SAME_TEMPLATE is 44.
	 */
	public static final int DQ_SHOW_MAX_DATA = 38;
	public static final int DQ_SHOW_MIN_DATA = 39;
	public static final int ISSHOWONLYMINMAXDATA = 40;
	public static final int DQ_SHOW_ORDER = 41;
	public static final int DQ_SHOW_THRESHOLD = 42;
	public static final int DQ_MERGE_SAME_TEMPLATE = 43;


		
	
	/**
	 * Holds one of the codes above. Only the int constructor and setValue assign it, so the no-arg
	 * constructor leaves the Java default 0, which equals DISPLAYMODE.
	 */
	private int value;


	public AsnDispSettingProperty() {
		super();
	}
	public AsnDispSettingProperty(int arg) {
		super();
		value = arg;
	}
	
	/**
	 * Java runs the implicit super() first. After that, value is never set here, so this
	 * constructor's result rests wholly on the inherited copy(arg).
	 */
	public AsnDispSettingProperty(AsnDispSettingProperty arg) {
		copy(arg);
	}
	public int getValue() {
		return value;
	}
	
	/**
	 * Stores any int unchanged; nothing here checks it against the 0 to 43 range of the codes.
	 */
	public void setValue(int value) {
		this.value = value;
	}	
}

/*
 * Holds the slip window's fixed codes and sizes plus two settings, the local cache size and the
 * default timeout. The static initializer reads both settings from SvResource, and each falls back
 * to 300 when its resource text does not parse as an int.
 */
package com.huawei.cmf.slipwindow.util;

import com.swimap.iview.util.DebugTracer;

public final class SvConstantDef
{

	public static final String ENCODE_EN = "ISO-8859-1";
	public static final String ENCODE_ZH = "GB2312";
	public static final int SUCCESS = 0;
	public static final int FAIL = 1;
	public static final int UNKNOW_EXCEPTION = 2;


	public static final int INIT_QUERY_SIZE = 80;
	/*
	 * 每次增加或者删除缓存的row Count
	 */
	public static final int QUERY_CACHE_SIZE = 10;

	public static final String RESOURCE_PATH = "/com/huawei/cmf/slipwindow/resource/";
	
	public static final int SV_COLUMN_WIDTH = 100;
	public static final int TABLE_CELL_HEIGHT = 16;
	public static final int TABLE_HEADER_HEIGHT = 21;
	/* 缓存的大小，影响搜索以及移动范围 */
	private static int localCacheSize = 300;

	private static int defaultTimeout = 300;
	
	private SvConstantDef()
	{
	}

	/**
	 * The field initializers above run first because they come earlier in the class, so these
	 * calls overwrite their values.
	 */
	static
	{
		setClientBufferSize();
		setDefaultTimeout();
	}

	public static void setClientBufferSize()
	{
		String strValue = SvResource.get("client_buffer_size");
		int iValue = 300;
		try
		{
			// When no bundle loads, SvResource returns the key itself, which fails to parse and
			// leaves 300.
			iValue = Integer.parseInt(strValue);
		}
		catch (NumberFormatException ex)
		{
			DebugTracer.trace(ex);
		}
		// There is no range check, so any parsed value, zero or negative included, becomes the
		// cache size.
		setLocalCacheSize(iValue);
	}

	public static void setDefaultTimeout()
	{
		String strValue = SvResource.get("default_timeout");
		int iValue = 300;
		try
		{
			iValue = Integer.parseInt(strValue);
		}
		catch (NumberFormatException ex)
		{
			DebugTracer.trace(ex);
		}
		defaultTimeout = iValue;
	}	

	public static int getLocalCacheSize()
	{
		return localCacheSize;
	}

	public static void setLocalCacheSize(int localCacheSize)
	{
		SvConstantDef.localCacheSize = localCacheSize;
	}

	public static int getDefaultTimeout()
	{
		return defaultTimeout;
	}	
}

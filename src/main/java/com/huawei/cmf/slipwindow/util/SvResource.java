/*
 * Loads the properties bundle for the default locale from the classpath on first use and looks up
 * text by key. The path joins RESOURCE_PATH, the locale string and res.properties, e.g. locale
 * en_US reads en_US/res.properties under that folder.
 */
package com.huawei.cmf.slipwindow.util;

import com.swimap.iview.util.DebugTracer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Locale;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

public class SvResource
{

	private static ResourceBundle mResoruceBundle;

	public static String get(String key)
	{
		if (null == mResoruceBundle)
		{
			mResoruceBundle = getDefaultBundle();
		}

		// While no bundle can be found, the key itself is returned as the text. Loading is retried
		// on the next call because the field stays null.
		if (null == mResoruceBundle)
		{
			return key;
		}
		// A key missing from a loaded bundle makes getString throw MissingResourceException.
		return mResoruceBundle.getString(key);
	}

	public static ResourceBundle getDefaultBundle()
	{
		InputStream in = null;
		PropertyResourceBundle rb = null;

		try
		{
			String path = SvConstantDef.RESOURCE_PATH + Locale.getDefault().toString() + "/res.properties";
			URL url = SvResource.class.getResource(path);
			if (null != url)
			{

				in = url.openStream();
				rb = new PropertyResourceBundle(in);
			}
			else
			{
				DebugTracer.traceError("ResourceBundle.getDefaultBundle(): getting resource from" + path + "is null.");
			}
		}
		catch (IOException e)
		{
			DebugTracer.trace(e);
		}
		finally
		{
			if (null != in)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					DebugTracer.trace(e);
				}
			}

		}

		return rb;

	}

}

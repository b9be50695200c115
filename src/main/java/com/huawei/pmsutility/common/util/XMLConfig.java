/*
 * Loads user common-style settings through a parser obtained from a plugin manager, picks one
 * locale area, and keeps the PARA entries for number formatting and time mode so callers can read
 * and change them as ValueNamePair objects. The constructor fetches the info and calls read, which
 * sends each named container to readNumberSetting or readZoneDSTSetting; those fill the option
 * lists and current-value fields that the getters and setters share. Getters parse a PARA's string
 * value as an int, and return a pair carrying INVALIDVALUE with an empty name when that fails;
 * isValid tests for that marker. Setters write a pair's name and value into the PARA object the
 * current-value field refers to.
 */
package com.huawei.pmsutility.common.util;

import com.swimap.iview.commstyle.commini.AreaDescContainer;
import com.swimap.iview.commstyle.commini.CommStyleInfo;
import com.swimap.iview.commstyle.commini.DescContainer;
import com.swimap.iview.commstyle.commini.xmlbind.PARA;
import com.swimap.iview.framework.pluginmanagement.CommStyleParser;
import com.swimap.iview.framework.pluginmanagement.PluginManager;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.ValueNamePair;
import com.swimap.iview.util.log.IviewLogger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

public class XMLConfig
{
    private static final IviewLogger log = IviewLogger.getLogger(XMLConfig.class, "FRM");

    /**
     * Marker value placed in a pair when a PARA cannot be converted; isValid rejects any pair
     * carrying it.
     */
    private static final int INVALIDVALUE = -255;

    private static final String NUMBERSETTING = "NumberSetting";

    private static final String NUMBERDIGITAFTERZERO = "DigitafterZero";

    private static final String NUMBERGROUPFORMAT = "GroupFormat";

    private static final String NUMBERSHOWFORMATFROMZERO = "ShowFormatfromZero";

    private static final String ZONEDSTSETTING = "ZoneDSTSetting";

    private static final String TIMEMODE = "TimeMode";

    private static final String TIMEMODEVISIBLE = "TimeModelVisible";

    /**
     * Option lists for each number setting, filled by readNumberSetting; element 0 becomes the
     * initial current value, and getAll casts every element to PARA.
     */
    private ArrayList<?> numberDigitafterZeroList;

    private ArrayList<?> numberGroupFormatList;

    private ArrayList<?> numberShowFormatfromZeroList;

    /**
     * Current selections stay null until read finds the matching container; getters then fall back
     * to the invalid pair, while setters need a non-null PARA to write into.
     */
    private PARA curNumberDigitafterZero;

    private PARA curNumberGroupFormat;

    private PARA curNumberShowFormatfromZero;

    private PARA curTimeMode;

    private PARA curTimeModeVisible;

    private CommStyleInfo info;

    /**
     * Set only by read, when a single area's two-letter prefix differs from the default locale's
     * language.
     */
    private boolean isLanguageChanged = false;

    private CommStyleParser commStyleParser = null;

    public XMLConfig(String xmlFileName, boolean _isClient)
    {
        // The plugin is looked up by name; when it is absent the parser stays null and the
        // constructor returns early, leaving info and every current value null.
        commStyleParser = (PluginManager.getInstance().getPlugin("ClientUtilModule") == null) ? null : PluginManager.getInstance().getPlugin("ClientUtilModule").getCommStyleParser();

        if (commStyleParser == null)
        {
            DebugTracer.trace("the commStyleParser is null.");
            return;
        }

        // Get CommStyleInfo
        info = commStyleParser.getUserCommStyleInfo(xmlFileName);

        // Any exception from read is logged and not rethrown, so the object may be only partly
        // filled. For example, an empty option list makes get(0) throw.
        try
        {
            read(info);
        }
        catch (Exception ex)
        {
            log.error(ex.toString(), ex);
        }
    }

    /**
     * A pair is valid only when it is non-null, has a non-null name, and its value is not
     * INVALIDVALUE. A failed getter conversion yields (-255, ""), which fails the last test.
     */
    public static boolean isValid(ValueNamePair pair)
    {
        boolean valid = false;
        if ((pair == null) || (pair.getName() == null) || (pair.getValue() == INVALIDVALUE))
        {
            valid = false;
        }
        else
        {
            valid = true;
        }

        return valid;
    }

    /**
     * With exactly one area, that area is used; if its first two letters differ from the default
     * language it is renamed to language_country. For example, "en_US" under a zh_CN locale
     * becomes "zh_CN" and isLanguageChanged is set. With several areas, zh_CN is chosen only for a
     * zh/CN locale and en_US otherwise; if no name matches, the empty container created here is
     * kept.
     */
    public final void read(CommStyleInfo _info)
    {
        // Get the right AreaDescContainer
        AreaDescContainer[] areas = _info.getAreaDescContainer();
        AreaDescContainer area = new AreaDescContainer();
        Locale locale = Locale.getDefault();
        if (areas.length == 1)
        {
            area = areas[0];
            if (!locale.getLanguage().equals(area.getAreaName().substring(0, 2)))
            {
                area.setAreaName(locale.getLanguage() + '_' + locale.getCountry());
                isLanguageChanged = true;
            }
        }
        else
        {
            // Every area is checked, so when two areas share the wanted name the later one is
            // used.
            for (int i = 0; i < areas.length; i++)
            {
                if ("CN".equals(locale.getCountry()) && "zh".equals(locale.getLanguage()))
                {
                    if ("zh_CN".equals(areas[i].getAreaName()))
                    {
                        area = areas[i];
                    }
                }
                else
                {
                    if ("en_US".equals(areas[i].getAreaName()))
                    {
                        area = areas[i];
                    }
                }
            }
        }
        // Parse the Number Setting and Timezone & DST Setting
        DescContainer[] desc = area.getDescContainer();
        // Only the NumberSetting and ZoneDSTSetting names are handled; other top-level containers
        // are ignored.
        for (int i = 0; i < desc.length; i++)
        {
            if (desc[i].getDescName().equals(NUMBERSETTING))
            {
                this.readNumberSetting(desc[i]);
            }
            else if (desc[i].getDescName().equals(ZONEDSTSETTING))
            {
                this.readZoneDSTSetting(desc[i]);
            }
        }
    }

    /**
     * For each nested container whose name matches, the whole PARA list is stored and its first
     * entry becomes the current value; nested containers with other names are skipped.
     */
    private void readNumberSetting(DescContainer _desc)
    {
        DescContainer[] descs = _desc.getDescContainer();
        for (int i = 0; i < descs.length; i++)
        {
            if (descs[i].getDescName().equals(NUMBERGROUPFORMAT))
            {
                numberGroupFormatList = descs[i].getPARAS().getPARAArrayList();
                curNumberGroupFormat = (PARA) numberGroupFormatList.get(0);
            }
            else if (descs[i].getDescName().equals(NUMBERDIGITAFTERZERO))
            {
                numberDigitafterZeroList = descs[i].getPARAS().getPARAArrayList();
                curNumberDigitafterZero = (PARA) numberDigitafterZeroList.get(0);
            }
            else if (descs[i].getDescName().equals(NUMBERSHOWFORMATFROMZERO))
            {
                numberShowFormatfromZeroList = descs[i].getPARAS().getPARAArrayList();
                curNumberShowFormatfromZero = (PARA) numberShowFormatfromZeroList.get(0);
            }
        }
    }

    /**
     * Scans the flat PARA array by name; a repeated name lets the later entry win, and a missing
     * name leaves its field null.
     */
    private void readZoneDSTSetting(DescContainer _desc)
    {
        PARA[] allPara = _desc.getPARAS().getPARA();
        for (int i = 0; i < allPara.length; i++)
        {
            if (TIMEMODE.equals(allPara[i].getName()))
            {
                curTimeMode = allPara[i];
            }
            else if (TIMEMODEVISIBLE.equals(allPara[i].getName()))
            {
                curTimeModeVisible = allPara[i];
            }
        }
    }

    /**
     * Builds an array sized to the collection and fills it in iteration order. For example, a PARA
     * named "x" with value "2" becomes the pair (2, "x"). Unlike getValueNamePairWithPARA, a
     * non-numeric value throws NumberFormatException here, and a list that read never filled is
     * null.
     */
    private ValueNamePair[] getAll(Collection<?> collection)
    {
        final ValueNamePair[] vnps = new ValueNamePair[collection.size()];
        final Iterator<?> iterator = collection.iterator();
        int index = 0;

        while (iterator.hasNext())
        {
            final PARA parameter = (PARA) iterator.next();

            final int value = Integer.parseInt(parameter.getValue());

            vnps[index++] = new ValueNamePair(value, parameter.getName());
        }

        return vnps;
    }

    public ValueNamePair[] getNumberDigitafterZeros()
    {
        return getAll(numberDigitafterZeroList);
    }

    public ValueNamePair[] getNumberGroupFormats()
    {
        return getAll(numberGroupFormatList);
    }

    public ValueNamePair[] getNumberShowFormatfromZeros()
    {
        return getAll(numberShowFormatfromZeroList);
    }

    /**
     * Any exception, including a null PARA or a non-numeric value, turns into the invalid marker
     * pair rather than propagating.
     */
    private ValueNamePair getValueNamePairWithPARA(PARA _para)
    {
        try
        {
            int value = Integer.parseInt(_para.getValue());
            ValueNamePair valueNamePair = new ValueNamePair(value, _para.getName());
            return valueNamePair;
        }
        catch (Exception _e)
        {
            return new ValueNamePair(INVALIDVALUE, "");
        }
    }

    /**
     * Stores the int back as its decimal string with no check, so passing an invalid pair writes
     * "-255" into the PARA.
     */
    private void setValueNamePairToPARA(PARA _para, ValueNamePair valueNamePair)
    {
        _para.setName(valueNamePair.getName());
        _para.setValue(String.valueOf(valueNamePair.getValue()));
    }

    public ValueNamePair getCurNumberDigitafterZero()
    {
        return getValueNamePairWithPARA(curNumberDigitafterZero);
    }

    public void setCurNumberDigitafterZero(ValueNamePair _curNumberDigitafterZero)
    {
        setValueNamePairToPARA(curNumberDigitafterZero, _curNumberDigitafterZero);
    }

    public ValueNamePair getCurNumberGroupFormat()
    {
        return getValueNamePairWithPARA(curNumberGroupFormat);
    }

    public void setCurNumberGroupFormat(ValueNamePair _curNumberGroupFormat)
    {
        setValueNamePairToPARA(curNumberGroupFormat, _curNumberGroupFormat);
    }

    public ValueNamePair getCurNumberShowFormatWithZero()
    {
        return getValueNamePairWithPARA(curNumberShowFormatfromZero);
    }

    public ValueNamePair getCurTimeMode()
    {
        return getValueNamePairWithPARA(curTimeMode);
    }

    public void setCurTimeMode(ValueNamePair _curTimeMode)
    {
        setValueNamePairToPARA(curTimeMode, _curTimeMode);
    }

    public void setCurNumberShowFormatfromZero(ValueNamePair _curNumberShowFormatfromZero)
    {
        setValueNamePairToPARA(curNumberShowFormatfromZero, _curNumberShowFormatfromZero);
    }

    public ValueNamePair getCurTimeModeVisible()
    {
        return getValueNamePairWithPARA(curTimeModeVisible);
    }

    /**
     * True only when read renamed a single area to the default locale.
     */
    public boolean isIsLanguageChanged()
    {
        return isLanguageChanged;
    }

    public CommStyleInfo getInfo()
    {
        return info;
    }
}

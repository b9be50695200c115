/*
 * Loads the resource query filter settings XML once and serves it by resource type ID. The
 * singleton's constructor unmarshals the file into ResourceQueryFilterList through xmlFileToBean,
 * then addFilterSettingToMap flattens it into filterMap, converting each FilterCondition into a
 * PluginNameAndValue and replacing known interface-type and monitor values with localized strings.
 * After construction the map is only read, by getResQueryFilterSettings; if the file cannot be
 * read or parsed, the map stays empty.
 */
package com.huawei.pms.defaultplugin.util;

import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pms.defaultplugin.model.FilterCondition;
import com.huawei.pms.defaultplugin.model.QueryFilter;
import com.huawei.pms.defaultplugin.model.ResourceQueryFilter;
import com.huawei.pms.defaultplugin.model.ResourceQueryFilterList;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.util.UserCfgUtil;
import com.swimap.iview.commstyle.commini.CommStyleManager;
import com.swimap.iview.util.DebugTracer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.Source;
import javax.xml.transform.sax.SAXSource;

import org.apache.commons.lang3.StringUtils;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Read the resource query filter setting file.<br>
 *
 */
public final class ResourceQueryFilterSetting
{
    /**
     * Built with File.separatorChar, so it is assigned at run time during static initialization
     * and must stay declared above INSTANCE, whose constructor reads it; declared below, the
     * constructor would see null.
     */
    private static final String RESOURCE_QUERY_FILTER_SETTING_FILE_PATH = "style\\productstyle\\conf\\pms" + File.separatorChar
            + "resourcequeryfiltersetting.xml";
    /**
     * Created eagerly at class initialization, so the file is read once and later edits to it are
     * not seen.
     */
    private static final ResourceQueryFilterSetting INSTANCE = new ResourceQueryFilterSetting();
    /**
     * Resource type ID to its filter sets; each inner list holds the name/value pairs of one
     * QueryFilter element.
     */
    private final Map<Integer, List<List<PluginNameAndValue>>> filterMap = new HashMap<Integer, List<List<PluginNameAndValue>>>();

    private ResourceQueryFilterSetting()
    {
        Optional<ResourceQueryFilterList> list = xmlFileToBean(RESOURCE_QUERY_FILTER_SETTING_FILE_PATH, ResourceQueryFilterList.class);
        addFilterSettingToMap(list);
    }

    /**
     * Get the instance of ResourceQueryFilterSetting.<br>
     *
     * @return the instance of ResourceQueryFilterSetting.
     */
    public static ResourceQueryFilterSetting getInstance()
    {
        return INSTANCE;
    }

    /**
     * An absent Optional leaves the map empty. Each ResourceQueryFilter adds one entry, and a
     * repeated ID replaces the earlier entry.
     */
    private void addFilterSettingToMap(Optional<ResourceQueryFilterList> list)
    {
        if (list.isPresent())
        {
            List<ResourceQueryFilter> filters = list.get().getQueryFilter();
            for (ResourceQueryFilter resourceQueryFilter : filters)
            {
                // The attribute text becomes the map key, e.g. ResourceTypeId="1001" is stored
                // under 1001.
                int resTypeId = Integer.parseInt(resourceQueryFilter.getResTypeId());
                List<QueryFilter> queryFilterList = resourceQueryFilter.getQueryFilterList().getQueryFilters();
                List<List<PluginNameAndValue>> filterList = new ArrayList<List<PluginNameAndValue>>();
                queryFilterList.forEach(filter -> 
                {
                    List<PluginNameAndValue> pluginNameAndValueList = new ArrayList<PluginNameAndValue>();
                    // Conditions keep their XML order within each set.
                    filter.getConditionList().forEach(filterCondition -> pluginNameAndValueList.add(convertFilterBean(filterCondition)));
                    filterList.add(pluginNameAndValueList);
                });
                filterMap.put(resTypeId, filterList);
            }
        }
    }

    /**
     * Get the query filter settings by resource type ID.<br>
     *
     * @param resTypeId resource type ID.
     * @return the query filter settings.
     */
    public List<List<PluginNameAndValue>> getResQueryFilterSettings(int resTypeId)
    {
        DebugTracer.trace(1, UserCfgUtil.class.getName(), "getResQueryFilterSettings", String.format(Locale.ROOT,
                "Get Query filter Setting for %d", resTypeId));
        // Returns null for an ID with no settings, otherwise the stored list itself, so changes a
        // caller makes to it show in later calls.
        return filterMap.get(resTypeId);
    }

    /**
     * Values with no matching case pass through unchanged. For example name IF_CLASS with value
     * "MainInterface" becomes the FILTER_IFCLASS_MAIN resource string, which
     * QueryFilterUtil.setInterfaceTypeIndex later maps to index 1.
     */
    private PluginNameAndValue convertFilterBean(FilterCondition filterCondition)
    {
        PluginNameAndValue pluginNameAndValue = new PluginNameAndValue();
        String conditionName = filterCondition.getConditionName();
        String conditionValue = filterCondition.getConditionValue();
        if (conditionName.contains("IF_CLASS"))
        {
            if ("MainInterface".equals(conditionValue))
            {
                conditionValue = PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN");
            }
            else if ("SubInterface".equals(conditionValue))
            {
                conditionValue = PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_SUB");
            }
        }

        // A separate if, not else-if, so a name containing both substrings goes through both
        // checks.
        if (conditionName.contains("IS_MONITOR"))
        {
            if ("0".equals(conditionValue))
            {
                conditionValue = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_NONE");
            }
            else if ("1".equals(conditionValue))
            {
                conditionValue = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_DATA");
            }
            else if ("3".equals(conditionValue))
            {
                conditionValue = PerfResourceMgr.getInstance().getResString("FILTER_ISMONITOR_BOTH");
            }
        }

        pluginNameAndValue.setPluginColumnValue(conditionValue);
        pluginNameAndValue.setPluginColumnName(conditionName);
        return pluginNameAndValue;
    }

    /**
     * Reads the named resource through CommStyleManager.getURLFromJar and unmarshals it into
     * clazz. A null or empty name, or any listed parse, cast or I/O failure, yields
     * Optional.empty() instead of an exception; failures are only traced.
     */
    public static <T> Optional<T> xmlFileToBean(String fileName, Class<T> clazz)
    {
        if (StringUtils.isEmpty(fileName))
        {
            return Optional.empty();
        }

        InputStream in = null;
        try
        {
            URL url = CommStyleManager.getURLFromJar(fileName);
            in = url.openStream();
            if (in == null)
            {
                return Optional.empty();
            }

            // Rejects any DOCTYPE declaration and turns off external general and parameter
            // entities and external DTD loading before the reader is handed to JAXB.
            SAXParserFactory spf = SAXParserFactory.newInstance();
            spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true); 
            spf.setFeature("http://xml.org/sax/features/external-general-entities", false); 
            spf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); 
            spf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false); 
            Source xmlSource = new SAXSource(spf.newSAXParser().getXMLReader(), new InputSource(in));

            JAXBContext context = JAXBContext.newInstance(clazz);
            Unmarshaller unmarshaller = context.createUnmarshaller();
            Object obj = unmarshaller.unmarshal(xmlSource);
            return Optional.of(clazz.cast(obj));
        }
        catch (JAXBException | ClassCastException | SAXException | ParserConfigurationException | IOException e)
        {
            DebugTracer.trace(1, "pms.ResourceQueryFilterSetting", "xmlFileToBean ", "Failed to convert the XML file to JavaBean.");
        }
        finally
        {
            // Closes the stream once it was opened; a close failure is only traced and does not
            // change the returned value.
            try
            {
                if (in != null)
                {
                    in.close();
                }
            }
            catch (IOException e)
            {
                DebugTracer.trace(1, "pms.ResourceQueryFilterSetting", "xmlFileToBean ",
                        "Failed to convert the XML file to JavaBean when colse InputStream.");
            }
        }
        return Optional.empty();
    }
}

/*
 * Builds preselected Swing combo boxes for filter conditions, keyed by column name.
 * getFilterComponentMap picks the box type from each condition's name, builds it, then selects the
 * entry matching the condition's value. Interface-type values are compared with localized resource
 * strings, the same ones ResourceQueryFilterSetting substitutes for XML values, so both sides must
 * use the same resource keys; status values are parsed as integers.
 */
package com.huawei.pms.defaultplugin.util;

import com.huawei.pms.common.util.PluginCommonUtil;
import com.huawei.pms.common.util.PluginNameAndValue;
import com.huawei.pmsutility.common.util.CodeValue;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComboBox;
import javax.swing.JComponent;

public final class QueryFilterUtil
{
    /**
     * Positions of the three items in the order initInterfaceType adds them; reordering those
     * addItem calls means changing these.
     */
    private static final int IF_CLASS_ALL_INDEX = 0;
    private static final int IF_CLASS_MAIN_INDEX = 1;
    private static final int IF_CLASS_SUB_INDEX = 2;
    private static final int OPERATE_STATUS_ALL_INDEX = 0;
    private static final int OPERATE_STATUS_UNKONW_INDEX = 1;
    private static final int OPERATE_STATUS_UP_INDEX = 2;
    private static final int OPERATE_STATUS_DOWN_INDEX = 3;

    private QueryFilterUtil()
    {

    }

    /**
     * Names other than the interface-type and the two status names get no component. An empty list
     * yields an empty map, and when two conditions share a name the box built for the later one
     * replaces the earlier.
     */
    public static Map<String, JComponent> getFilterComponentMap(List<PluginNameAndValue> conditionList)
    {
        Map<String, JComponent> map = new HashMap<String, JComponent>();
        for (PluginNameAndValue condition : conditionList)
        {
            String key = condition.getPluginColumnName();
            // Substring test, so any name containing IF_CLASS qualifies, while the two status
            // names below must match exactly.
            if (key.contains("IF_CLASS"))
            {
                JComboBox<String> box = initInterfaceType();
                setInterfaceTypeIndex(condition, box);
                map.put(key, box);
            }
            else if (key.equals("IF_ADMIN_STATUS") || key.equals("IF_OPERATOR_STATUS"))
            {
                JComboBox<CodeValue> box = PluginCommonUtil.initAdminOrOperatorStatus();
                setAdminOrOperatorStatusIndex(condition, box);
                map.put(key, box);
            }
        }
        return map;
    }

    private static JComboBox<String> initInterfaceType()
    {
        JComboBox<String> box = new JComboBox<String>();
        box.addItem(PerfResourceMgr.getInstance().getResString(""));
        box.addItem(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN"));
        box.addItem(PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_SUB"));

        return box;
    }

    private static void setInterfaceTypeIndex(PluginNameAndValue condition, JComboBox<String> box)
    {
        // Matches localized text, not raw XML text: a setting of "SubInterface" arrives here
        // already replaced by the FILTER_IFCLASS_SUB string and selects index 2. A value matching
        // none of the three leaves the selection as it was.
        if (condition.getPluginColumnValue().equals(PerfResourceMgr.getInstance().getResString("")))
        {
            box.setSelectedIndex(IF_CLASS_ALL_INDEX);
        }
        else if (condition.getPluginColumnValue().equals(
            PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_MAIN")))
        {
            box.setSelectedIndex(IF_CLASS_MAIN_INDEX);
        }
        else if (condition.getPluginColumnValue().equals(
            PerfResourceMgr.getInstance().getResString("FILTER_IFCLASS_SUB")))
        {
            box.setSelectedIndex(IF_CLASS_SUB_INDEX);
        }

    }

    private static void setAdminOrOperatorStatusIndex(PluginNameAndValue condition, JComboBox<CodeValue> box)
    {
        // The value must be an integer string, or parseInt throws NumberFormatException. For
        // example "3" selects index 2 and "-1" index 3; any other number leaves the selection
        // unchanged.
        switch (Integer.parseInt(condition.getPluginColumnValue()))
        {
            case -2:
                box.setSelectedIndex(OPERATE_STATUS_ALL_INDEX);
                break;
            case -1:
                box.setSelectedIndex(OPERATE_STATUS_DOWN_INDEX);
                break;
            case 0:
                box.setSelectedIndex(OPERATE_STATUS_UNKONW_INDEX);
                break;
            case 3:
                box.setSelectedIndex(OPERATE_STATUS_UP_INDEX);
                break;
            default:
                break;
        }
    }

}

package com.huawei.pms.common.util;

import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.util.List;
import java.util.Locale;

/**
 * PluginSearchList is used to search the source list for the required pattern
 * and returns a matching index element.
 */
public class PluginSearchList
{
    /**
     * Search the list until the pattern is matched or the search reaches end of
     * the list
     * 
     * @param a_List list in which search need to be performed
     * @param a_Index the index from which search need to be performed
     * @param a_Pattern String pattern which need to be searched in the list
     * @return int type, the index of the matching element , -1 on failing to
     *         get the match
     */
    public static int searchList(List<String> a_List, int a_Index, String a_Pattern)
    {
        // Case folding uses the UI locale, so matching follows that language's case rules rather
        // than the JVM default.
        final Locale oSystemLocale = ResourceMng.getInstance().getLocale();
        int l_NPosFound = -1;
        try
        {
            // An empty pattern or a start index at or past the end returns -1 without searching.
            if (a_Index < a_List.size() && 0 != a_Pattern.length())
            {
                final int l_ListSize = a_List.size();
                String str = null;

                for (int i = a_Index; i < l_ListSize; i++)
                {
                    str = a_List.get(i);
                    // Case-insensitive substring match; the first hit at or after a_Index wins.
                    if (-1 != str.toLowerCase(oSystemLocale).indexOf(a_Pattern.toLowerCase(oSystemLocale)))
                    {
                        l_NPosFound = i;
                        break;
                    }
                }
            }
        }
        catch (final Exception ex)
        {
            // Every exception is traced and swallowed as "not found". This covers a null list,
            // pattern or element, and a negative index. A null element before a would-be match
            // also yields -1.
            DebugTracer.trace(ex);
        }
        return l_NPosFound;
    }

    /**
     * Search the first string from the first location from the string list if
     * matches with the search string. if present return the index or if value
     * not present in the list return -1.
     * 
     * @param a_SearchList The List to be searched
     * @param a_SearchString The string to be searched against the list elements
     * @return Integer the index of search string matched element in the list
     *         otherwise -1;
     */
    public static int searchForTwoParams(List<String> a_SearchList, String a_SearchString)
    {
        int l_FoundIndex = -1;

        if (null == a_SearchList)
        {
            return -1;
        }

        if (a_SearchList.isEmpty())
        {
            return l_FoundIndex;
        }

        // Always searches from the start of the list.
        l_FoundIndex = searchList(a_SearchList, 0, a_SearchString);

        return l_FoundIndex;
    }

}

/*
 * Turns an alarm jump message into resource and indicator id pairs, then looks up the matching
 * resources. getSelectedAlarms first calls checkMessage. It then cuts the JSON array out of the
 * message, parses it into alarm records and builds one ResIdIndiId per record. getResList passes
 * those pairs to the resource controller. A null or empty message yields an empty list. A
 * non-empty message without a '[' before a ']' raises IllegalArgumentException.
 */
package com.huawei.pms.faulttopmsjump;

import com.fasterxml.jackson.core.type.TypeReference;
import com.huawei.pms.common.resource.ResourceInfoController;
import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pms.faulttopmsjump.model.AlarmRecord;
import com.huawei.pms.faulttopmsjump.model.ResIdIndiId;
import com.huawei.pms.monitorconfiguration.common.StResource;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.JSONParser;
import com.swimap.iview.util.DebugTracer;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class for fault to PMS jump
 *
 */
public class AlarmJumpUtil {
  /**
   * Parse the selected alarms out of the jump message
   * 
   * @param message message holding a JSON array of alarm records
   * @return List of ResIdIndiId
   */
  public static List<ResIdIndiId> getSelectedAlarms(final String message) {
    DebugTracer.trace(1, AlarmJumpUtil.class.getSimpleName(), "getSelectedAlarms",
        "Entering getSelectedAlarms()");
    final List<ResIdIndiId> oResIdIndiIDList = new ArrayList<ResIdIndiId>();

    List<AlarmRecord> oAlarmRecordsList = null;

    String szAlarmRecords = null;
    if (null != message && !message.isEmpty()) {

      if (checkMessage(message)) {
        // The slice runs from the first '[' through the first ']' inclusive, so for 'x[{..}]y'
        // only '[{..}]' is kept. Backslash-quote pairs are then unescaped so the parser sees plain
        // JSON quotes.
        szAlarmRecords =
            message.substring(message.indexOf("["), message.indexOf("]") + 1).replace("\\\"", "\"");

        // The raw List cast bridges the parser's return type to the declared list of AlarmRecord.
        oAlarmRecordsList =
            (List) JSONParser.parseObjectCollection(szAlarmRecords, new TypeReference<List<AlarmRecord>>() {});
      } else {
        throw new IllegalArgumentException("illegal message");
      }

    } else {
      DebugTracer.trace(1, AlarmJumpUtil.class.getSimpleName(), "getSelectedAlarms",
          "Message is empty.");
    }

    // Still null when the message was empty, so the loop is skipped and the empty list is
    // returned.
    if (null != oAlarmRecordsList) {
      for (final AlarmRecord oAlarmRecord : oAlarmRecordsList) {
        final ResIdIndiId oResIdIndiId = new ResIdIndiId();
        String resID = oAlarmRecord.getFdn();
        // For ids that checkIfLinkResource accepts, removeLinkPrefix rewrites the fdn before it is
        // stored as the resource id.
        if (PerfCommonUtil.getInstance().checkIfLinkResource(resID)) {
          resID = PerfCommonUtil.getInstance().removeLinkPrefix(resID);
        }
        oResIdIndiId.setResourceId(resID);
        // The indicator id is derived from the record's moi through ResIdIndiId.getIndiId.
        oResIdIndiId.setIndicatorId(ResIdIndiId.getIndiId(oAlarmRecord.getMoi()));

        oResIdIndiIDList.add(oResIdIndiId);
      }
    }
    DebugTracer.trace(1, AlarmJumpUtil.class.getSimpleName(), "getSelectedAlarms",
        "Exiting getSelectedAlarms()");
    return oResIdIndiIDList;
  }

  /**
   * check alarm message
   */
  private static boolean checkMessage(final String message) {
    // Returns true only when both brackets exist and the first '[' comes before the first ']'.
    // Otherwise the substring in getSelectedAlarms would get a start past its end and throw
    // StringIndexOutOfBoundsException.
    if (message != null && !"".equals(message)) {
      if (message.contains("[") && message.contains("]")) {
        return message.indexOf("[") < message.indexOf("]");
      } else {
        return false;
      }
    }
    return false;
  }

  /**
   * get resource list
   * 
   * @param oResIdIndiIDList resource and indicator ids
   * @return List of resources, null if the server request failed
   */
  public static ArrayList<StResource> getResList(final List<ResIdIndiId> oResIdIndiIDList) {
    DebugTracer.trace(1, AlarmJumpUtil.class.getSimpleName(), "getResList",
        "Entering getResList()");
    ArrayList<StResource> oResList = null;
    final ResourceInfoController oInstance = ResourceInfoController.getInstance();
    try {
      // A PerfException is traced and swallowed, leaving oResList null. Callers treat null the
      // same as an empty result.
      oResList = oInstance.getStResourceListFromResIdIndiIdList(oResIdIndiIDList);
    } catch (final PerfException oEx) {
      DebugTracer.trace(1, AlarmJumpUtil.class.getSimpleName(), "getResList",
          "get resource list from server failed : " + oEx.getLocalizedMessage());
    }
    DebugTracer.trace(1, AlarmJumpUtil.class.getSimpleName(), "getResList",
        "Exiting getResList()");
    return oResList;
  }
}

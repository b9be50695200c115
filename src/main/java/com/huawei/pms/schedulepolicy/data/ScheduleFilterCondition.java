/*
 * Builds a filter text from device name, device IP, submap name and extra column/value pairs. Each
 * set field becomes label, equal sign, value and a comma, with the label and separators read from
 * the resource manager. Call the setters, then setConditionStr, then toString. toString returns
 * null until setConditionStr has run. For deviceName "R1" with the other fields empty, the text is
 * the DEVICE_NAME label, the equal sign, "R1" and a trailing comma.
 */
package com.huawei.pms.schedulepolicy.data;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitorconfiguration.common.LinkNameAndValue;

import java.util.ArrayList;

import org.apache.commons.collections4.CollectionUtils;

public class ScheduleFilterCondition {
    /**
     * @Fields CAPACITY : 预估拼出来的字符长度
     */
    private static final int CAPACITY = 16;
    
    /**
     * @Fields deviceName : 设备名称
     */
    private String deviceName = "";
    
    /**
     * @Fields deviceIP : 设备IP
     */
    private String deviceIP = "";
    
    /**
     * @Fields subMapName : 子网名称
     */
    private String subMapName = "";
    
    /**
     * @Fields conditonStr : 聚合字符串
     */
    private String conditonStr = null;
    
    /**
     * Extra pairs appended after the three fixed fields, in list order.
     */
    private ArrayList<LinkNameAndValue> nameValueList = null;
        
    /**
     * Rebuilt on each setConditionStr call, so repeated calls never pile up earlier text.
     */
    private StringBuffer condition;
    
    public void setsubMapName(String l_submapName){
    	subMapName = l_submapName;
    }

    
    /** 
     * <p>聚合查询条件拼字符串.</p>  
     *   
     */ 
    public void setConditionStr() {
        // CAPACITY only sets the starting size and the buffer grows as needed.
        condition = new StringBuffer(CAPACITY);
        String resourcePos = PerfResourceMgr.getInstance().getResString("comma");
        String equalSign = PerfResourceMgr.getInstance().getResString("EqualSign");

        // 设备名
        if ((null != deviceName) && (!deviceName.isEmpty())) {
        	appendStr("DEVICE_NAME",deviceName);
        }

        // 设备IP
        if ((deviceIP != null) && (!deviceIP.isEmpty())) {
        	appendStr("DEVICE_IP",deviceIP);
        }
        
     // 子网显示名
        if ((null != subMapName) && (!subMapName.isEmpty())) {
        	appendStr("SUBMAP_NAME",subMapName);
        }

        // CollectionUtils.isEmpty is true for a null list as well as an empty one.
        if (!CollectionUtils.isEmpty(nameValueList))
        {
                for (int i = 0; i < nameValueList.size(); i++) {

                     // Unlike the fixed fields, the list's column name is written as given, not
                     // looked up as a resource key.
                     String lComStr = nameValueList.get(i).getLinkColumnName();
                    condition.append(lComStr);
                    condition.append(equalSign);
                    condition.append(nameValueList.get(i).getLinkColumnValue());
                    condition.append(resourcePos);
                    
                }
        
        }

        
        // The text is frozen here, and later appends to the buffer do not reach toString.
        conditonStr = condition.toString();
    }
    
    /**
     * Does nothing before the first setConditionStr. Text it adds afterwards is discarded when
     * setConditionStr next makes a new buffer.
     */
    public void appendStr(String columnKey, String value) {
        if (condition == null) {
            return;
        }
        // columnKey is a resource key, so the label text follows the loaded resources.
        String comStr = PerfResourceMgr.getInstance().getResString(columnKey);
        condition.append(comStr);
        String equalSign = PerfResourceMgr.getInstance().getResString("EqualSign");
        condition.append(equalSign);
        condition.append(value);
        String comma = PerfResourceMgr.getInstance().getResString("comma");
        condition.append(comma);
    }

    /** 
     * <p>重写toString方法，返回聚合后的字符串.</p>  
     *   
     * @see java.lang.Object#toString() 
     */
    @Override
    public String toString() {
        // Null if setConditionStr has never been called.
        return conditonStr;
    }




	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}




	public void setDeviceIP(String deviceIP) {
		this.deviceIP = deviceIP;
	}


	public ArrayList<LinkNameAndValue> getNameValueList() {
		return nameValueList;
	}


	/**
	 * The list is kept by reference, so later changes to it show up in the next setConditionStr.
	 */
	public void setNameValueList(ArrayList<LinkNameAndValue> nameValueList) {
		this.nameValueList = nameValueList;
	}

}

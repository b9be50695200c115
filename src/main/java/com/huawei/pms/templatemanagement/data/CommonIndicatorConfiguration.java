/*
 * Holds one indicator's alarm configuration: the indicator info, a TCA flag, a trend-monitor flag,
 * and two two-slot ThresholdInfo arrays, with slot 0 for the high threshold and slot 1 for the low
 * one as the constructor fills them. The array getters and setters clone only the array, so
 * callers get their own array but share the ThresholdInfo elements. validateThresholdValue reads
 * the high and low entries through getThreshold and checks their trigger and clear values against
 * each other. It throws PerfException with a localized message on the first rule that fails.
 * validateThrehHoldInfo clears empty slots, isThresholdPresent tests the slots,
 * reinitilizeThresholdValie refills them, and instanceCopy and copyObject build detached copies.
 */
package com.huawei.pms.templatemanagement.data;

import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.monitortemplate.data.common.PerfIndicatorInfo;

import java.io.Serializable;

public class CommonIndicatorConfiguration implements Serializable {
    private static final long serialVersionUID = 6280479510559492437L;
    /**
     * 具体指标信息
     */
    private PerfIndicatorInfo indiInfo = null;
    /**
     * 是否阈值越限告警 true：越限，false：不越限
     */
    private boolean TCA = false;
    /**
     * 阈值
     */
    private ThresholdInfo[] thresholdValues = new ThresholdInfo[2];
    /**
     * 趋势阈值
     */
    private ThresholdInfo[] trendThresholdValues = new ThresholdInfo[2];

    /**
     * 是否趋势监控<br/>
     * true：监控,false:不监控
     */
    private boolean isTrendMonitor;

    /**
     * Every new instance starts with a fresh PerfIndicatorInfo and with both arrays filled: index
     * 0 holds a high entry and index 1 a low entry, each with monitoring left at ThresholdInfo's
     * default of false.
     */
    public CommonIndicatorConfiguration() {
        indiInfo = new PerfIndicatorInfo();
        thresholdValues[0] = new ThresholdInfo(true);
        thresholdValues[1] = new ThresholdInfo(false);
        // 趋势阈值
        trendThresholdValues[0] = new ThresholdInfo(true);
        trendThresholdValues[1] = new ThresholdInfo(false);
    }

    /**
     * 作用：1. 获得阈值
     * @return ThresholdInfo[]
     */
    public ThresholdInfo[] getThresholdValues() {
        // Returns a shallow copy: replacing a slot in the returned array does not affect this
        // object, but changing a returned ThresholdInfo does.
        return thresholdValues.clone();
    }

    /**
     * 作用：1. 设置阈值
     * @param thresholdValues thresholdValues
     */
    public void setThresholdValues(final ThresholdInfo[] thresholdValues) {
        // Stores a copy of the passed array, so later slot changes by the caller stay out of this
        // object. A null argument throws NullPointerException from clone. Callers should pass at
        // least two slots, because setThreshold and validateThrehHoldInfo index slots 0 and 1
        // directly.
        this.thresholdValues = thresholdValues.clone();
    }

    @Override
    public String toString() {
        // Delegates to the indicator info, so it needs a non-null info.
        return indiInfo.toString();
    }

    /**
     * 作用：1. 本方法用于克隆对象 本身
     * @return CommonIndicatorConfiguration
     */
    public CommonIndicatorConfiguration instanceCopy() {
        // The new instance is built through the constructor, so its trend thresholds and trend
        // flag stay at the constructor's defaults; only the indicator info, TCA and the main
        // thresholds are carried over.
        final CommonIndicatorConfiguration instance = new CommonIndicatorConfiguration();
        instance.setIndiInfo((PerfIndicatorInfo) CloneUtil.getClone(getIndiInfo()));
        instance.setTCA(isTCA());
        // Null slots stay null in the copy, and each non-null entry is copied by
        // ThresholdInfo.instanceCopy, so the copy shares no threshold objects. The target array
        // has exactly two slots, so thresholdValues must not hold more than two.
        final ThresholdInfo[] threshold = new ThresholdInfo[2];
        for (int i = 0; i < thresholdValues.length; i++) {
            if (null != thresholdValues[i]) {
                threshold[i] = thresholdValues[i].instanceCopy();
            }
        }
        instance.setThresholdValues(threshold);
        return instance;
    }

    /**
     * 用于获取对应的阈值
     * @param isHigh 高低位阈值标识
     * @return ThresholdInfo 阈值信息
     */
    public ThresholdInfo getThreshold(final boolean isHigh) {
        // Scans the slots in order and returns the first non-null entry whose own isHigh flag
        // matches, or null if none does; the slot index plays no part in the match.
        ThresholdInfo thresholdInfo = null;
        for (int i = 0; i < thresholdValues.length; i++) {
            if (null != thresholdValues[i] && isHigh == thresholdValues[i].isHigh()) {
                thresholdInfo = thresholdValues[i];
                break;
            }
        }
        return thresholdInfo;
    }

    /**
     * 作用：1. 本方法用于设置高低位阀值
     * @param threshold thresholdValue对应值
     * @param isHighThreshold 高低位阀值
     */
    public void setThreshold(final ThresholdInfo threshold, final boolean isHighThreshold) {
        // Index 0 takes the high threshold and index 1 the low one, matching the constructor.
        // Passing null empties the slot, and getThreshold then skips it.
        if (isHighThreshold) {
            thresholdValues[0] = threshold;
        } else {
            thresholdValues[1] = threshold;
        }
    }

    /**
     * 趋势阀值
     * @return trendThresholdValues
     */
    public ThresholdInfo[] getTrendThresholdValues() {
        return trendThresholdValues.clone();
    }

    /**
     * 设置趋势阀值
     * @param trendThresholdValues trendThresholdValues
     */
    public void setTrendThresholdValues(final ThresholdInfo[] trendThresholdValues) {
        this.trendThresholdValues = trendThresholdValues.clone();
    }

    /**
     * 趋势阀值是否打开
     * @return isTrendMonitor
     */
    public boolean isTrendMonitor() {
        return isTrendMonitor;
    }

    /**
     * 设置趋势阀值打开或关闭
     * @param isTrendMonitor isTrendMonitor
     */
    public void setTrendMonitor(final boolean isTrendMonitor) {
        this.isTrendMonitor = isTrendMonitor;
    }

    // ///////////////Validations///////////////////////////////////////////

    /**
     * 作用：1. 本方法用于进行阀值配置的所有验证
     * @param isPTN PTN类型与其他类型的网元验证规则不同
     * @throws PerfException PerfException
     */
    public void validateThresholdValue(final boolean isPTN) throws PerfException {
        // Each str* value stays null when its side has no entry, or when both of that side's
        // values are empty; a null value switches off every comparison below that uses it.
        String strHighTrigger = null;
        String strHighClear = null;
        String strLowTrigger = null;
        String strLowClear = null;

        String strTriggerVal = null;
        String strClearVal = null;

        final ThresholdInfo highThreshold = getThreshold(true);
        final ThresholdInfo lowThreshold = getThreshold(false);

        // 高阀值触发值及告警值
        if (null != highThreshold) {
            strTriggerVal = highThreshold.getTriggerValue();
            strClearVal = highThreshold.getClearValue();

            // 如果高阀值的触发值或告警值不为空，空的一项按0处理
            if ((null != strTriggerVal && !strTriggerVal.equals(""))
                    || (null != strClearVal && !strClearVal.equals(""))) {
                if (strTriggerVal != null && !"".equals(strTriggerVal)) {
                    strHighTrigger = highThreshold.getTriggerValue();
                } else {
                    strHighTrigger = String.valueOf(0);
                }
                if (strClearVal != null && !"".equals(strClearVal)) {
                    strHighClear = highThreshold.getClearValue();
                } else {
                    strHighClear = String.valueOf(0);
                }
            }
        }

        // 低阀值触发值及告警值
        if (null != lowThreshold) {
            strTriggerVal = lowThreshold.getTriggerValue();
            strClearVal = lowThreshold.getClearValue();

            // 如果低阀值的触发值或告警值不为空，空的一项按0处理
            if ((null != lowThreshold.getTriggerValue() && !lowThreshold.getTriggerValue().equals(""))
                    || (null != lowThreshold.getClearValue() && !lowThreshold.getClearValue().equals(""))) {
                if (strTriggerVal != null && !"".equals(strTriggerVal)) {
                    strLowTrigger = lowThreshold.getTriggerValue();
                } else {
                    strLowTrigger = String.valueOf(0);
                }
                if (strClearVal != null && !"".equals(strClearVal)) {
                    strLowClear = lowThreshold.getClearValue();
                } else {
                    strLowClear = String.valueOf(0);
                }
            }
        }

        // Example, non-PTN: high trigger "90", empty high clear, low trigger "10", low clear "20".
        // The high clear becomes "0". 90 >= 0 passes and 90 > 10 passes, then 0 <= 20 fails and
        // the high-clear-versus-low-clear message is thrown. The rules run in this order, and only
        // the first failure is reported.
        boolean bCondition = false;
        /*
         * 阀值高触发值应该比高告警值要大, PTN: (高告警值<高触发值)
         * 非PTN：(高告警值 <= 高触发值)
         */
        bCondition = null != strHighTrigger && null != strHighClear;
        // Values are parsed with Double.parseDouble, so a non-numeric string ends the method with
        // NumberFormatException rather than PerfException.
        if (bCondition) {
            if (isPTN) {
                // PTN needs a strict gap here: equal trigger and clear values are rejected on this
                // branch but accepted on the non-PTN branch below.
                if (Double.parseDouble(strHighTrigger) <= Double.parseDouble(strHighClear)) {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString("HighTriggerValueShouldbeGreaterthanHighClearValue"));
                }
            } else {
                if (Double.parseDouble(strHighTrigger) < Double.parseDouble(strHighClear)) {
                    throw new PerfException(PerfResourceMgr.getInstance()
                            .getResString("HighTriggerValueShouldbeGreaterthanOrEqualtoHighClearValue"));
                }
            }
        }

        // 高阀值触发值应该比低阀值触发值要大
        bCondition = null != strHighTrigger && null != strLowTrigger;
        // This comparison is strict for every element type, so equal high and low triggers are
        // always rejected.
        if (bCondition && Double.parseDouble(strHighTrigger) <= Double.parseDouble(strLowTrigger)) {
            throw new PerfException(PerfResourceMgr.getInstance().getResString("HighTriggerValueShouldbeGreaterthanLowTriggerValue"));
        }

        // 高阀值告警值应该比低阀值告警值要大
        bCondition = null != strHighClear && null != strLowClear;
        if (bCondition && Double.parseDouble(strHighClear) <= Double.parseDouble(strLowClear)) {
            throw new PerfException(PerfResourceMgr.getInstance().getResString("HighClearValueShouldbeGreaterThanLowClearValue"));
        }

        /*
         * 低阀值告警值应该比低阀值触发值要大
         * PTN:低阀值告警值应该大于低阀值触发值
         * 非PTN：低阀值告警值应该大于等于低阀值触发值
         */
        bCondition = null != strLowTrigger && null != strLowClear;
        if (bCondition) {
            if (isPTN) {
                // Mirrors the high check in reverse: the low clear value must be above the low
                // trigger, strictly for PTN and allowing equality otherwise.
                if (Double.parseDouble(strLowClear) <= Double.parseDouble(strLowTrigger)) {
                    throw new PerfException(PerfResourceMgr.getInstance()
                            .getResString("LowClearValueShouldbeGreaterthanLowTriggerValue"));
                }
            } else {
                if (Double.parseDouble(strLowClear) < Double.parseDouble(strLowTrigger)) {
                    throw new PerfException(PerfResourceMgr.getInstance().getResString(
                            "LowClearValueShouldbeGreaterthanOrEqualtoLowTriggerValue"));
                }
            }
        }
    }

    /**
     * 作用：1. 本方法用于校验配置的阈值，如果不能有效，将阈值的值置空
     */
    public void validateThrehHoldInfo() {
        // An entry with both values empty is replaced by null. After this call, isThresholdPresent
        // reports only entries that were actually filled in, and getThreshold returns null for a
        // cleared side.
        if (null != thresholdValues[0] && !thresholdValues[0].validateValues()) {
            thresholdValues[0] = null;
        }
        if (null != thresholdValues[1] && !thresholdValues[1].validateValues()) {
            thresholdValues[1] = null;
        }
    }

    /**
     * 作用：1. 本方法用于判断阀值是否存在一个或者多个
     * @return boolean
     */
    public boolean isThresholdPresent() {
        boolean bRetValue = true;
        // Returns false only when both slots are null. An entry that exists but has empty values
        // still counts as present unless validateThrehHoldInfo ran first.
        if (null == thresholdValues[0] && null == thresholdValues[1]) {
            bRetValue = false;
        }
        return bRetValue;
    }

    /**
     * 作用：1. 本方法用于重新设置阀值定义，创建对象并将是否监控的标志设置为true(默认是打开的状态)
     */
    public void reinitilizeThresholdValie() {
        // Unlike the constructor, which leaves monitoring off, this starts both new entries
        // monitored; earlier values and alarm levels are dropped.
        thresholdValues[0] = new ThresholdInfo(true);
        thresholdValues[0].setMonitor(true);

        thresholdValues[1] = new ThresholdInfo(false);
        thresholdValues[1].setMonitor(true);
    }

    public CommonIndicatorConfiguration copyObject() {
        // Unlike instanceCopy, this copy also carries the trend flag and the trend thresholds. It
        // also builds the indicator info field by field through copyIndiInfo instead of using
        // CloneUtil.
        final CommonIndicatorConfiguration cloneObj = new CommonIndicatorConfiguration();
        final PerfIndicatorInfo newIndiInfo = copyIndiInfo(indiInfo);
        cloneObj.setIndiInfo(newIndiInfo);
        cloneObj.setTCA(TCA);
        cloneObj.setTrendMonitor(isTrendMonitor);

        final ThresholdInfo[] clonedThresholdValues = copyThresholdValues(thresholdValues);
        cloneObj.setThresholdValues(clonedThresholdValues);

        final ThresholdInfo[] clonedTrenThresholdValues = copyThresholdValues(trendThresholdValues);
        cloneObj.setTrendThresholdValues(clonedTrenThresholdValues);

        return cloneObj;
    }

    private ThresholdInfo[] copyThresholdValues(final ThresholdInfo[] oldThresholdValues) {
        // The result has the same length as the input. Null slots stay null at their index because
        // count advances for every slot, whether filled or not.
        final ThresholdInfo[] newThresholdInfos = new ThresholdInfo[oldThresholdValues.length];
        int count = 0;
        for (final ThresholdInfo oldThresholdInfo : oldThresholdValues) {
            if (oldThresholdInfo != null) {
                newThresholdInfos[count] = oldThresholdInfo.instanceCopy();
            }
            count++;
        }
        return newThresholdInfos;
    }

    private PerfIndicatorInfo copyIndiInfo(final PerfIndicatorInfo oldIndiInfo) {
        // Needs a non-null source. Only the properties set below are carried over, and each value
        // is passed on exactly as its getter returns it.
        final PerfIndicatorInfo newIndiInfo = new PerfIndicatorInfo();
        newIndiInfo.setDataType(oldIndiInfo.getDataType());
        newIndiInfo.setIndicatorPrecision(oldIndiInfo.getIndicatorPrecision());
        newIndiInfo.setIndidescription(oldIndiInfo.getIndidescription());
        newIndiInfo.setIndiGroupDescription(oldIndiInfo.getIndiGroupDescription());
        newIndiInfo.setIndiGrpId(oldIndiInfo.getIndiGrpId());
        newIndiInfo.setIndiGrpName(oldIndiInfo.getIndiGrpName());
        newIndiInfo.setIndiID(oldIndiInfo.getIndiID());
        newIndiInfo.setIndiName(oldIndiInfo.getIndiName());
        newIndiInfo.setIndiUnit(oldIndiInfo.getIndiUnit());
        newIndiInfo.setIsAreaChartSelected(oldIndiInfo.getIsAreaChartSelected());
        newIndiInfo.setIsFeatureSupported(oldIndiInfo.getIsFeatureSupported());
        newIndiInfo.setIsSelected(oldIndiInfo.getIsSelected());
        newIndiInfo.setMinMaxData(oldIndiInfo.getMinMaxData());
        newIndiInfo.setPeriodSupportStatus(oldIndiInfo.getPeriodSupportStatus());
        newIndiInfo.setRateOrCount(oldIndiInfo.getRateOrCount());
        newIndiInfo.setRTPEnabled(oldIndiInfo.isRTPEnabled());
        newIndiInfo.setThresholdType(oldIndiInfo.getThresholdType());

        return newIndiInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CommonIndicatorConfiguration)) {
            return false;
        }
        final CommonIndicatorConfiguration other = (CommonIndicatorConfiguration) o;
        // Equality depends only on the indicator info, so two configurations with different
        // thresholds or flags are equal when their infos are equal. canEqual lets a subclass
        // refuse equality with this class.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object thisIndiInfo = getIndiInfo();
        final Object otherIndiInfo = other.getIndiInfo();
        if (thisIndiInfo == null ? otherIndiInfo != null : !thisIndiInfo.equals(otherIndiInfo)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CommonIndicatorConfiguration;
    }

    @Override
    public int hashCode() {
        // Example: with a null indicator info the result is 1*59+43 = 102; otherwise it is 59 plus
        // the info's hash code, which keeps it consistent with equals.
        final int PRIME = 59;
        int result = 1;
        final Object indiInfoValue = getIndiInfo();
        result = result * PRIME + (indiInfoValue == null ? 43 : indiInfoValue.hashCode());
        return result;
    }

    /**
     * @param indiInfo indiInfo
     */
    public void setIndiInfo(final PerfIndicatorInfo indiInfo) {
        this.indiInfo = indiInfo;
    }

    /**
     * @return PerfIndicatorInfo
     */
    public PerfIndicatorInfo getIndiInfo() {
        return indiInfo;
    }

    /**
     * @return TCA
     */
    public boolean isTCA() {
        return TCA;
    }

    /**
     * @param TCA TCA
     */
    public void setTCA(final boolean TCA) {
        this.TCA = TCA;
    }
}

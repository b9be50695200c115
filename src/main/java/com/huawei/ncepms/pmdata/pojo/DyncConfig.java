/*
 * Holds dynamic-alarm settings: an on switch, two raw strings, two ints and a set of indicator
 * IDs. Nothing here parses configStr or indisStr, and nothing keeps indicators in step with
 * indisStr.
 */
package com.huawei.ncepms.pmdata.pojo;

import java.util.HashSet;
import java.util.Set;

public class DyncConfig {
    /**
     * With accessors named isDyncOn and setDyncOn, bean tools see this property as dyncOn.
     */
    private boolean isDyncOn;

    private String configStr;

    private String indisStr;

    private int averager;

    private int duration;

    /**
     * Starts empty, so it is never null unless setIndicators(null) is called.
     */
    private Set<Integer> indicators = new HashSet<>();

    public boolean isDyncOn() {
        return isDyncOn;
    }

    public String getConfigStr() {
        return configStr;
    }

    public String getIndisStr() {
        return indisStr;
    }

    public int getAverager() {
        return averager;
    }

    public int getDuration() {
        return duration;
    }

    public Set<Integer> getIndicators() {
        return indicators;
    }

    public void setDyncOn(boolean isDyncOn) {
        this.isDyncOn = isDyncOn;
    }

    public void setConfigStr(String configStr) {
        this.configStr = configStr;
    }

    public void setIndisStr(String indisStr) {
        this.indisStr = indisStr;
    }

    public void setAverager(int averager) {
        this.averager = averager;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIndicators(Set<Integer> indicators) {
        this.indicators = indicators;
    }
}

/*
 * Tracks a fixed-length window of recent indicator values together with consecutive up and low
 * counts and the last collection time. Each of incrUpTimes, incrLowTimes and resetTimes drops the
 * oldest value and appends the new one, so the window keeps its length. The two counters exclude
 * each other: raising one zeroes the other.
 */
package com.huawei.ncepms.pmdata.pojo;

import com.alibaba.fastjson.JSON;

import java.time.LocalDateTime;
import java.util.LinkedList;
import java.util.Queue;

public class DyncAlarm {
    private LocalDateTime lastCtime;

    /**
     * The default queue is empty, and remove() on an empty queue throws NoSuchElementException, so
     * the window must be filled through the constructor or setIndiVals before any incr or
     * resetTimes call.
     */
    private Queue<Double> indiVals = new LinkedList<>();

    private int upTimes;

    private int lowTimes;

    @Override
    public String toString() {
        // fastjson renders the queue as a JSON array, e.g. "[2.0,3.0]-" followed by the time and
        // ",ULTimes:3/0".
        return JSON.toJSONString(indiVals) + "-" + lastCtime + ",ULTimes:" + upTimes + "/" + lowTimes;
    }

    /**
     * E.g. window [1.0,2.0,3.0], upTimes 2, lowTimes 1; incrUpTimes(4.0, t) leaves window
     * [2.0,3.0,4.0], upTimes 3, lowTimes 0 and lastCtime t.
     */
    public void incrUpTimes(Double indiVal, LocalDateTime collectTime) {
        setUpTimes(getUpTimes() + 1);
        setLowTimes(0);
        getIndiVals().remove();
        getIndiVals().add(indiVal);
        setLastCtime(collectTime);
    }

    public void incrLowTimes(Double indiVal, LocalDateTime collectTime) {
        setLowTimes(getLowTimes() + 1);
        setUpTimes(0);
        getIndiVals().remove();
        getIndiVals().add(indiVal);
        setLastCtime(collectTime);
    }

    /**
     * Zeroes both counters but still shifts the window and records the time.
     */
    public void resetTimes(Double indiVal, LocalDateTime collectTime) {
        setLowTimes(0);
        setUpTimes(0);
        getIndiVals().remove();
        getIndiVals().add(indiVal);
        setLastCtime(collectTime);
    }

    /**
     * Leaves an empty window, so a following incr or resetTimes call throws until the queue is
     * refilled.
     */
    public void resetAll() {
        setLastCtime(null);
        setIndiVals(new LinkedList<>());
        setLowTimes(0);
        setUpTimes(0);
    }

    public LocalDateTime getLastCtime() {
        return lastCtime;
    }

    public Queue<Double> getIndiVals() {
        return indiVals;
    }

    public int getUpTimes() {
        return upTimes;
    }

    public int getLowTimes() {
        return lowTimes;
    }

    public void setLastCtime(LocalDateTime lastCtime) {
        this.lastCtime = lastCtime;
    }

    public void setIndiVals(Queue<Double> indiVals) {
        this.indiVals = indiVals;
    }

    public void setUpTimes(int upTimes) {
        this.upTimes = upTimes;
    }

    public void setLowTimes(int lowTimes) {
        this.lowTimes = lowTimes;
    }

    /**
     * Stores the given queue reference as is, so later changes through either reference are seen
     * by both.
     */
    public DyncAlarm(LocalDateTime lastCtime, Queue<Double> indiVals, int upTimes, int lowTimes) {
        super();
        this.lastCtime = lastCtime;
        this.indiVals = indiVals;
        this.upTimes = upTimes;
        this.lowTimes = lowTimes;
    }

    public DyncAlarm() {
        super();
    }
}

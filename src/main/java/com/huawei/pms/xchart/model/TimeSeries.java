package com.huawei.pms.xchart.model;

import com.swimap.iview.util.DebugTracer;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 
 * TimeSeries
 */
public class TimeSeries extends Series
{
    /**
     * 键值
     */
    private Object key;
    
    /**
     * 序列名称
     */
    private String seriesName;
    
    private double minY;
    private double maxY;
    
    /**
     * 序列标签键值
     */
    private Object seriesLabelKey;
    
    /**
     * 资源文件ID
     */
    private String resID;
    
    private NumberFormat numberFormatOverride = null;
    /**
     * With period 0, as left by the one-argument constructor, points more than zero seconds after
     * the last one are rejected by initNoDataSeriesTimes.
     */
    public TimeSeries(String serviceName,int period)
    {
        this.period = period;
        minY = 0.0;
        maxY = 0.0;
        this.seriesName = serviceName;
        setEnable(true);
    }
    public TimeSeries(String serviceName)
    {
        this.minY = 0.0;
        this.maxY = 0.0;
        this.seriesName = serviceName;
        setEnable(true);
    }
    /**
     * 
     * <一句话功能简述> 添加数据，必要时先补全缺失的时间点，然后更新最大最小值
     * <功能详细描述> 
     * 
     * @param x
     * @param y void
     */
    public void addData(Date x, Double y)
    {   
        // Gap filling happens before the point is added, so the fillers end up before x.
        if (!initNoDataSeriesTimes(x))
        {
            return;
        }
        // addYData must run before addXDate, because its first call clears xDate and would
        // otherwise drop x.
        addYData(y);
        addXDate(x);
        
        // 更新最大最小值
        updateMinMaxYByIteration();
    }

    /**
     * 判断xValue是否早于最后一个时间点（按秒比较）
     * 
     * @param xValue
     * @return boolean 
     */
    public boolean isBefore(Date xValue)
    {
        // An empty axis has nothing to be before, so the result is false.
        if(getxDate().isEmpty())
        {
            return false;
        }
        // Dividing by 1000 compares whole seconds, so a time in the same second as the last point
        // is not before it.
        int oneMs = 1000;
        long preTime = getxDate().get(getxDate().size() - 1).getTime() / oneMs;
        long nextTime = xValue.getTime() / oneMs;
        long between = nextTime - preTime;
        return between < 0;
    }

    /**
     * 以xValue为终点重新补充period个空数据点
     * 
     * @param xValue
     * @param period void
     */
    public void reInitAxisWithDate(Date xValue, int period)
    {
        addAllData(getInitDate(xValue,period), getRandomData(period));
    }

    /**
     * <验证时间序列>
     * <功能详细描述>
     * 添加的数据时间>上次的时间时，补全中间缺失的时间点
     * 时间<上次时间，则重新更新时间轴
     * @param x
     * @return 是否可以添加数据
     */
    public boolean initNoDataSeriesTimes(Date x)
    {
        List<Date> xDate = getxDate();
        if (xDate.isEmpty())
        {
            return true;
        }
        int milliseconds = 1000;
        long preTime = getxDate().get(xDate.size() - 1).getTime() / milliseconds;
        long nextTime = x.getTime() / milliseconds;
        long between = nextTime - preTime;

        // 时间早于上次时间，重新补全时间轴
        if(between < 0L)
        {
            // A time earlier than the last point adds dateTicket-1 filler dates ending before x.
            // The trim then pushes out the old points, so the window becomes fillers plus x.
            initNoTimeSeries(x, dateTicket - 1);
            return true;
        }

        String logStr = "check data time pre time:" +  getxDate().get(xDate.size() - 1)
                + " next time:" + nextTime + "between time:" +between;
        DebugTracer.trace(logStr);
        // 如果连续 直接添加数据
        if (between > 0 && between < (period + period))
        {
            return true;
        }
        
        if (period == 0)
        {
            return false;
        }
        // A gap of 180 seconds with period 60 gives n = 2, so null points are inserted at x-120s
        // and x-60s. A zero gap gives n = -1, which adds no fillers.
        int n= (int) (between / period) - 1;
        logStr = "need insert num:"+ n+" empty value";
        DebugTracer.trace(logStr);
        initNoTimeSeries(x, n);
        return true;
    }

    /**
     * 在x之前补充n个空数据点
     * 
     * @param x
     * @param n void
     */
    private void initNoTimeSeries(Date x, int n)
    {
        List<Date> tmpDate = getInitDate(x, n);
        List<Double> yData = new ArrayList<Double>();
        while (n > 0)
        {
            yData.add(null);
            n--;
        }
        
        DebugTracer.trace("need insert xData:"+ tmpDate.size()+
                " yData size:"+ yData.size());
        addAllData(tmpDate, yData);
    }

    /**
     * 批量添加时间和数据
     * 
     * @param xData
     * @param yData void
     */
    public void addAllData(List<Date> xData, List<Double> yData)
    {
        addAllXData(xData);
        addAllYData(yData);
    }

    /**
     * <采用遍历的方式查找到最大最小值>
     * <功能详细描述> 
     * 
     */
    private void updateMinMaxYByIteration()
    {
        
        // The scan starts from NaN so that all-null data leaves both bounds NaN.
        minY = Double.NaN;
        maxY = Double.NaN;
        for (Double yN : getyData()){
            if (null == yN)
            {
                continue;
            }
            double y = (double) yN; 
            minY = minIgnoreNaN(minY, y);
            maxY = maxIgnoreNaN(maxY, y);
        }
    }
    
    /**
     *
     * <忽略NAN值 返回最小值>
     * <功能详细描述>
     * @param a 
     * @param b 
     */
    private double minIgnoreNaN(double a, double b)
    {
        if (Double.isNaN(a))
        {
            return b;
        }
     
        if (Double.isNaN(b))
        {
            return a;
        }
     
        // 如果没有NaN值，正常获取值
        return Math.min(a, b);
    }
    
    /**
    *
    * <忽略NAN值 返回最大值>
    * <功能详细描述>
    * @param a 
    * @param b 
    */
    private double maxIgnoreNaN(double a, double b)
    {
        if (Double.isNaN(a))
        {
            return b;
        }
     
        if (Double.isNaN(b))
        {
            return a;
        }
     
        // 如果没有NaN值，正常获取值
        return Math.max(a, b);
    }
    
    /**
     * 
     * <一句话功能简述> 清空整个时间序列
     * <功能详细描述> 
     * 
     * void
     */
    public void clear()
    {
        getxDate().clear();
        getyData().clear();
    }
    
    /**
     * @param formatter
     */
    public void setNumberFormatOverride(NumberFormat formatter)
    {
        this.numberFormatOverride = formatter;
    }
    
    /**
     * @return numberFormatOverride
     */
    public NumberFormat getNumberFormatOverride()
    {
        return this.numberFormatOverride;
    }
    
    /**
     * set key 
     *
     * @param key
     *     key to set
     */
    public void setKey(Object key)
    {
        this.key = key;
    }
    
    /**
     * set seriesName 
     *
     * @param seriesName
     *     seriesName to set
     */
    public void setSeriesName(String seriesName)
    {
        this.seriesName = seriesName;
    }
    
    /**
     * set minY 
     *
     * @param minY
     *     minY to set
     */
    public void setMinY(double minY)
    {
        this.minY = minY;
    }
    
    /**
     * set maxY 
     *
     * @param maxY
     *     maxY to set
     */
    public void setMaxY(double maxY)
    {
        this.maxY = maxY;
    }
    
    /**
     * set seriesLabelKey 
     *
     * @param seriesLabelKey
     *     seriesLabelKey to set
     */
    public void setSeriesLabelKey(Object seriesLabelKey)
    {
        this.seriesLabelKey = seriesLabelKey;
    }
    
    /**
     * set resID 
     *
     * @param resID
     *     resID to set
     */
    public void setResID(String resID)
    {
        this.resID = resID;
    }
    
    /**
     * get key 
     *
     * @return key
     */
    public Object getKey()
    {
        return key;
    }
    
    /**
     * get seriesName 
     *
     * @return seriesName
     */
    public String getSeriesName()
    {
        return seriesName;
    }
    
    /**
     * get minY 
     *
     * @return minY
     */
    public double getMinY()
    {
        return minY;
    }
    
    /**
     * get maxY 
     *
     * @return maxY
     */
    public double getMaxY()
    {
        return maxY;
    }
    
    /**
     * get seriesLabelKey 
     *
     * @return seriesLabelKey
     */
    public Object getSeriesLabelKey()
    {
        return seriesLabelKey;
    }
    
    /**
     * get resID 
     *
     * @return resID
     */
    public String getResID()
    {
        return resID;
    }
}

/*
 * Holds one chart series as two parallel lists: time stamps in xDate and values in yData, where
 * index i of each belongs to the same point. The single-point adders keep each list capped at
 * dateTicket entries by dropping the oldest. When a list is empty they back-fill it with
 * dateTicket-1 padding entries, so the window starts full. getInitDate spaces padding times by
 * period seconds, and padding values are nulls from getRandomData. addOrUpdate inserts by time
 * order or overwrites in place.
 */
package com.huawei.pms.xchart.model;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Series
{
    /**
     * <默认最大值>
     */
    protected static final int MAX_COUNT = 25;

    /**
     * 刻度个数
     */
    protected int dateTicket = MAX_COUNT;
    
    /**
     * 时间维度
     */
    private List<Date> xDate = new ArrayList<Date>();
    
    /**
     * 序列数据
     */
    private List<Double> yData = new ArrayList<Double>();
    
    private Color color;
    
    private int maximumItemCount;
    
    private boolean enable;
    
    /**
     * Step between generated time stamps, in seconds; set by subclasses.
     */
    protected int period;

    /**
     * @param x  
     */
    public void addXDate(Date x)
    {
        // Trims before adding, so after the add the list holds at most dateTicket entries.
        while(xDate.size() >= dateTicket)
        {
            xDate.remove(0);
        }
        // An empty list is pre-filled with earlier times, e.g. dateTicket 25 gives 24 generated
        // stamps plus x.
        if (0 == xDate.size())
        {
            xDate.addAll(getInitDate(x,dateTicket-1));
        }
        // 添加到xDate
        xDate.add(x);
    }

    /**
     * @return xDate
     */
    public List<Date> getxDate()
    {
        return xDate;
    }

    /**
     * Makes the first addYData call per instance wipe both lists, discarding any data added
     * earlier.
     */
    private boolean isInitFlag = true;
    /**
     * 添加一个y值；首次调用时先清空已有的时间和数据
     * 
     * @param y
     */
    public void addYData(Double y)
    {
        if(isInitFlag)
        {
            yData.clear();
            xDate.clear();
            isInitFlag = false;
        }
        while(yData.size() >= dateTicket)
        {
            yData.remove(0);
        }
        // Null padding mirrors the time padding in addXDate, so both lists reach dateTicket
        // entries together.
        if (0 == yData.size())
        {
            yData.addAll(getRandomData(dateTicket-1));
        }
        // 添加到yData
        yData.add(y);
    }

    /**
     * 批量添加y值，超出刻度个数时移除最早的数据
     * 
     * @param y
     */
    public void addAllYData(List<Double> y)
    {
        // Appends the whole batch first, then drops from the front until exactly dateTicket
        // remain.
        yData.addAll(y);
        if(yData.size() >= dateTicket)
        {
            while(yData.size() > dateTicket)
            {
                yData.remove(0);
            }
        }
    }

    /**
     * 批量添加时间，超出刻度个数时移除最早的时间
     * 
     * @param y
     */
    public void addAllXData(List<Date> y)
    {
        xDate.addAll(y);
        if(xDate.size() >= dateTicket)
        {
            while(xDate.size() > dateTicket)
            {
                xDate.remove(0);
            }
        }
    }
    
    /**
     * @return List<Double> yData
     */
    public List<Double> getyData()
    {
        return yData;
    }

    /**
     * 生成dt之前按period秒间隔的时间列表（按时间升序）
     * 
     * @param dt
     * @param maximumItemCount
     * @return List<Date> 
     */
    public List<Date> getInitDate(Date dt,int maximumItemCount)
    {
        // Walks back from dt one period per step, then reverses to ascending order, excluding dt
        // itself; e.g. dt 10:00:30, period 10, count 3 gives 10:00:00, 10:00:10, 10:00:20.
        List<Date> dates = new ArrayList<Date>();
        
        Calendar newTime = Calendar.getInstance();
        newTime.setTime(dt);
        
        for (int i = 0; i < maximumItemCount; i++)
        {
            newTime.add(Calendar.SECOND, -period);
            Date date = newTime.getTime();
            dates.add(date);
            newTime.setTime(date);
        }
        
        Collections.reverse(dates);
        
        return dates;
    }
    
    /**
     * placeholder data generator
     * 
     * @param num  the data item count
     * @return list of num null values
     */
    public List<Double> getRandomData(int num)
    {
        // Returns num null placeholders; null marks a point with no value.
        List<Double> datas = new CopyOnWriteArrayList<Double>();
        for ( int i = 0; i < num; i++)
        {
        	datas.add(null);
        }
        return datas;
    }

    /**
     * 
     * <一句话功能简述> 通过时间查询索引
     * <功能详细描述> 
     * 
     * @param date
     * @return int 
     */
    public int queryDateIndex(Date date)
    {
        // First position whose time equals date to the millisecond, or -1.
        int index = -1;
        for(int i = 0; i < xDate.size(); i++)
        {
            if(xDate.get(i).equals(date))
            {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 
     * <一句话功能简述> 添加或更新数据
     * <功能详细描述> 
     * 
     * @param date
     * @param yValue void
     */
    public void addOrUpdate(Date date, Double yValue)
    {
        int idx = queryDateIndex(date);
        if(idx!=-1) // 之前已经有了
        {
            // Overwrites at the same index because yData is aligned with xDate.
            yData.set(idx, yValue);
        }
        else // 之前没有则，需要插入
        {
            int i =0;
            // Stops at the first later time so an ascending list stays ascending, e.g. [10:00,
            // 10:10] plus 10:05 inserts at index 1; this path does not trim to dateTicket.
            for(;i<xDate.size();i++)
            {
                if(xDate.get(i).compareTo(date) > 0)
                    break;
            }
            xDate.add(i,date);
            yData.add(i,yValue);
        }
    }

    /**
     * @param dateTicket the dateTicket to set
     */
    public void setDateTicket(int dateTicket)
    {
        this.dateTicket = dateTicket;
    }

    /**
     * @return the dateTicket
     */
    public int getDateTicket()
    {
        return dateTicket;
    }

    /**
     * @return the color
     */
    public Color getColor()
    {
        return color;
    }

    /**
     * @param color the color to set
     */
    public void setColor(Color color)
    {
        this.color = color;
    }

    /**
     * @return the maximumItemCount
     */
    public int getMaximumItemCount()
    {
        return maximumItemCount;
    }

    /**
     * @param maximumItemCount the maximumItemCount to set
     */
    public void setMaximumItemCount(int maximumItemCount)
    {
        this.maximumItemCount = maximumItemCount;
    }

    /**
     * @return the enable
     */
    public boolean isEnable()
    {
        return enable;
    }

    /**
     * @param enable the enable to set
     */
    public void setEnable(boolean enable)
    {
        this.enable = enable;
    }
}

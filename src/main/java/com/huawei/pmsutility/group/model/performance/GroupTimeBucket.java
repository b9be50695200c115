package com.huawei.pmsutility.group.model.performance;

import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.util.Calendar;

/**
 * Different Time periods which can be displayed in group level & resource level perf query.
 * 
 * 
 */
public enum GroupTimeBucket {
    /**
     * toString gives the display label looked up by key, so use name() or valueOf where a stable
     * identifier is needed.
     */
    WEEK {
        @Override
        public String toString()
        {
            return PerfResourceMgr.getInstance().getResString("GRP_TB_WEEK");
        }
    },
    MONTH {
        @Override
        public String toString()
        {
            return PerfResourceMgr.getInstance().getResString("GRP_TB_MONTH");
        }
    },
    TWO_MONTHS {
        @Override
        public String toString()
        {
            return PerfResourceMgr.getInstance().getResString("GRP_TB_TWO_MONTH");
        }
    },
    THREE_MONTHS {
        @Override
        public String toString()
        {
            return PerfResourceMgr.getInstance().getResString("GRP_TB_THREE_MONTH");
        }
    },
    SIX_MONTHS {
        @Override
        public String toString()
        {
            return PerfResourceMgr.getInstance().getResString("GRP_TB_SIX_MONTH");
        }
    },
    YEAR {
        @Override
        public String toString()
        {
            return PerfResourceMgr.getInstance().getResString("GRP_TB_YEAR");
        }
    },
    /**
     * CUSTOM is the only constant that keeps times. An enum constant is a single instance, so
     * times set here stay in place for every caller until they are set again.
     */
    CUSTOM {
        @Override
        public String toString()
        {
            return PerfResourceMgr.getInstance().getResString("RECENT_CUSTOM_DEFINE_TIME");
        }

        // Both times start null until set.
        private Calendar startTime = null;

        private Calendar endTime = null;

        /**
         * Returns start time.
         * 
         * @return Calendar : start time
         */
        @Override
        public Calendar getStartTime()
        {
            return startTime;
        }

        /**
         * Sets start time.
         * 
         * @param startTime : start time
         */
        @Override
        public void setStartTime(Calendar startTime)
        {
            this.startTime = startTime;
        }

        /**
         * Returns end time.
         * 
         * @return Calendar : end time
         */
        @Override
        public Calendar getEndTime()
        {
            return endTime;
        }

        /**
         * Sets end time.
         * 
         * @param endTime : end time
         */
        @Override
        public void setEndTime(Calendar endTime)
        {
            this.endTime = endTime;
        }

    };

    /**
     * WEEK is the bucket used when nothing else has been picked.
     */
    public static GroupTimeBucket getDefaultSelected()
    {
        return WEEK;
    }

    /**
     * Every constant must supply its own label text from the resource strings.
     */
    @Override
    public abstract String toString();

    /**
     * Returns start time.
     * 
     * @return null excepting in case of CUSTOM enum.
     */
    public Calendar getStartTime()
    {
        // Every constant except CUSTOM returns null here, and the two setters below ignore their
        // argument.
        return null;
    }

    /**
     * Sets start time.
     * 
     * @param endTime : start time
     */
    public void setStartTime(Calendar endTime)
    {

    }

    /**
     * Returns end time.
     * 
     * @return null excepting in case of CUSTOM enum.
     */
    public Calendar getEndTime()
    {
        return null;
    }

    /**
     * Sets end time.
     * 
     * @param startTime : end time
     */
    public void setEndTime(Calendar startTime)
    {
        
    }
}

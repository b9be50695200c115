package com.huawei.pmsutility.dataquery.datamodel;

import javax.swing.JComponent;

/**
 * Plain holder for one resource's chart component and the already formatted texts shown with it.
 * Every field stays null until its setter is called, and nothing here parses or checks the
 * strings.
 */
public class ResourceChartPanelModel {

    private String resourceName;

    private JComponent chartPanel;

    private String period;

    private String granularity;

    private String strStartEndTime;

    private String strIfDescription;

    private String dateStr;

    private String title;

    /**
     * This returns null until setChartPanel is called. Any Swing component is accepted, not only a
     * chart panel.
     */
    public JComponent getChartPanel() {
        return chartPanel;
    }

    /**
     * @return Returns the resourceName.
     */
    public String getResourceName() {
        return resourceName;
    }

    /**
     * @return Returns the period.
     */
    public String getPeriod() {
        return period;
    }

    /**
     * @return Returns the granularity.
     */
    public String getGranularity() {
        return granularity;
    }

    /**
     * @return Returns the strStartEndTime.
     */
    public String getStrStartEndTime() {
        return strStartEndTime;
    }

    /**
     * @return Returns the strIfDescription.
     */
    public String getStrIfDescription() {
        return strIfDescription;
    }

    /**
     * @return Returns the dateStr.
     */
    public String getDateStr() {
        return dateStr;
    }

    /**
     * @return Returns the title.
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param chartPanel The chartPanel to set.
     */
    public void setChartPanel(JComponent chartPanel) {
        this.chartPanel = chartPanel;
    }

    /**
     * @param resourceName The resourceName to set.
     */
    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    /**
     * @param period The period to set.
     */
    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * @param granularity The granularity to set.
     */
    public void setGranularity(String granularity) {
        this.granularity = granularity;
    }

    /**
     * @param strStartEndTime The strStartEndTime to set.
     */
    public void setStrStartEndTime(String strStartEndTime) {
        this.strStartEndTime = strStartEndTime;
    }

    /**
     * @param strIfDescription The strIfDescription to set.
     */
    public void setStrIfDescription(String strIfDescription) {
        this.strIfDescription = strIfDescription;
    }

    /**
     * @param dateStr The dateStr to set.
     */
    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    /**
     * @param title The title to set.
     */
    public void setTitle(String title) {
        this.title = title;
    }

}

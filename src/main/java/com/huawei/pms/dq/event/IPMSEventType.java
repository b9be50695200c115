package com.huawei.pms.dq.event;

/**
 * This class identifies the various event types in the PMS module of NMS.
 */
public abstract class IPMSEventType
{

    /** Event type to be used for the page navigation. */
    public static final int DATA_QUERY_PAGE_NAVIGATION = 0;

    /** Event type to be used for the graph display mode change. */
    public static final int DATA_QUERY_GRAPH_DISPLAY_MODE_CHANGE = 1;

    /** Event type to be used for the time bucket mode change. */
    public static final int DATA_QUERY_GRAPH_TIME_BUCKET_MODE_CHANGE = 2;

    /** Event type to be used for the show failure. */
    public static final int DATA_QUERY_SHOW_FAILURE_CHECKED = 3;

    /** Event type to be used for the show failure. unchecked */
    public static final int DATA_QUERY_SHOW_FAILURE_UNCHECKED = 4;

    /** Event type to be used for the show multiple Y axis. */
    public static final int DATA_QUERY_SHOW_MULTIPLE_Y_AXIS = 5;

    /**
     * Event type to be used for the Highlight the time points where the
     * threshold were crossed.
     */
    public static final int DATA_QUERY_HIGHLIGHT_THRESHOLD_CROSSED = 6;

    /** Event type to be used for the change in the profile indicators. */
    public static final int DATA_QUERY_PROFILE_INDICATORS_CHANGED = 7;

    /**
     * Event type to be used if profile settings has been changed.
     */
    public static final int PROFILE_SETTINGS_CHANGED = 8;

    /** Event type to be used for print screen button. */
    public static final int DATA_QUERY_PRINT_ACTION = 9;

    /** Event type to be used for save button. */
    public static final int DATA_QUERY_SAVE_ACTION = 10;

    /** Event type to be used for saveAll button. */
    public static final int DATA_QUERY_SAVEALL_ACTION = 11;

    /**
     * Event type to be used if the result mode has changed for a DataQuery window.
     */
    public static final int DATA_QUERY_RESULTMODE_CHANGED = 12;

    /** Event type to be used for refresh button. */
    public static final int DATA_QUERY_REFRESH = 13;

    /**
     * Event type to be used if the query action has performed on history data
     * query window.
     */
    public static final int DATA_QUERY_QUERY_ACTION = 14;

    /**
     * Event type to be used if the resource has been changed on history data
     * query window.
     */
    public static final int DATA_QUERY_RESOURCE_CHANGED = 15;

    /**
     * Event type to be used if the resource has been added from the add
     * resource window.
     */
    public static final int DATA_QUERY_RESOURCE_ADDED = 16;

    /** Event type to be used for the backward and forward click events. */
    public static final int DATA_QUERY_RTP_ACTION = 17;

    /** Event type to be used when the performance data is present. */
    public static final int IS_DATA_PRESENT = 18;

    /**
     * Event type to be used when we need to remove the history data query for a
     * template key.
     */
    public static final int REMOVE_TEMPLATE_KEY = 19;

    /** This event is used to add template indicator. */
    public static final int ADD_TEMPLATE = 20;

    /** This event is used to remove the template. */
    public static final int REMOVE_TEMPLATE = 21;

    /** This event is used to delete the template. */
    public static final int DELETE_TEMPLATE = 22;

    /** This event is used to update the template. */
    public static final int UPDATE_TEMPLATE = 23;

    /**
     * Event type to be used for tab changed.
     */
    public static final int TAB_CHANGED = 24;

    /**
     * In case of Auto refresh RefreshEvent .
     */
    public static final int DATA_QUERY_REFRESHEVENT = 25;

    /**
     * This is used when StartAutoRefresh is clicked.
     */
    public static final int DATA_QUERY_AUTO_REFRESHEVENT = 26;

}

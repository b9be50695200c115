/*
 * Abstract base for the member instance tab panes that holds the parent slip panel, its resource
 * type id, and a column info list for subclasses. The constructor reads the type id from the
 * parent, so the parent must be non-null. Subclasses add their tabs in initSubResTypeTabInfo.
 */
package com.huawei.pms.membermonitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.datamodel.MemberColumnInfo;
import com.huawei.pms.slipview.SlipPanel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTabbedPane;
import javax.swing.border.EmptyBorder;

abstract public class MemberInstanceTabbedPane extends JTabbedPane
{

    private static final long                serialVersionUID       = -8031460288081776378L;

    protected List<MemberColumnInfo>         m_MemberColumnInfoList = new ArrayList<MemberColumnInfo>(15);

    protected SlipPanel                      m_parentPanel          = null;

    protected int                            m_parentResTypeID;

    public MemberInstanceTabbedPane(SlipPanel parentPanel)
    {
        this.m_parentPanel = parentPanel;
        this.m_parentResTypeID = parentPanel.getResTypeID();   
    }
    
    public void initializeTabbedPane()
    {
        // Shared styling for subclasses: 5-pixel top padding and 10-pixel sides, with tabs
        // scrolling instead of wrapping.
        setBorder(new EmptyBorder(5, 10, 0, 10));
        setTabLayoutPolicy(JTabbedPane.SCROLL_TAB_LAYOUT);
        
    }
    
    // declaring to override this method in subclasses
    abstract public void initSubResTypeTabInfo();
}

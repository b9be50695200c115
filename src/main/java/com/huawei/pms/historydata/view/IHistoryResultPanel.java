package com.huawei.pms.historydata.view;

import com.huawei.pms.historydata.model.IDataQuerySession;

import javax.swing.JPanel;

/**
 * This is an abstract base that defines the save and print preview options for
 * the panels which contain graph and table in it .
 */
public abstract class IHistoryResultPanel extends JPanel implements Saveable {

    /**
     * Fixed serial version, because JPanel makes this Serializable; changing it makes earlier
     * serialized streams unreadable.
     */
    private static final long serialVersionUID = 1774847755537819791L;

    /**
     * This method clear the objects stored locally.
     */
    public abstract void clearObjects();

    /**
     * This method update the session to the current result panel.
     * 
     * @param session
     *            IDataQuerySession
     */
    public abstract void updateSession(IDataQuerySession session);

}

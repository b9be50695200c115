package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.sla.view.ISLAComponent;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Property document listener.
 */
public class PropertyDocumentListener implements DocumentListener
{
    /**
     * SLAComponent.
     */
    ISLAComponent m_oSLAComponent = null;
    /**
     * The flag is static, so all listeners in the JVM share one value.
     */
    private static boolean isFocusHandled = false;

    /**
     * Get isFocusHandled
     * 
     * @return isFocusHandled
     */
    public static boolean isFocusHandled()
    {
        return isFocusHandled;
    }
    
    /**
     * Modify value of isFocusHandled
     * 
     * @param isFocusHandled 
     */
    public static void setFocusHandled(boolean isFocusHandled)
    {
        PropertyDocumentListener.isFocusHandled = isFocusHandled;
    }

    /**
     * Get SLApanel component.
     * 
     * @return the component
     */
    public ISLAComponent getSource()
    {
        return m_oSLAComponent;
    }

    /**
     * Set SLA Component.
     * 
     * @param source Component
     */
    public void setSource(ISLAComponent source)
    {
        m_oSLAComponent = source;
    }

    /**
     * document listener for changeUpdate event.
     * 
     * @param e the DocumentEvent
     */
    public void changedUpdate(DocumentEvent e)
    {
        // setSource must be called before any change event arrives. Only attribute changes reach
        // the component, because text inserts and removals below are ignored.
        m_oSLAComponent.onValueChange();
    }

    /**
     * document listener for insertUpdate event.
     * 
     * @param e the DocumentEvent
     */
    public void insertUpdate(DocumentEvent e)
    {
       // Do nothing
    	
    }

    /**
     * perfDocument listener for removeUpdate event.
     * 
     * @param e the DocumentEvent
     */
    public void removeUpdate(DocumentEvent e)
    {
       //  Do nothing
    }
}

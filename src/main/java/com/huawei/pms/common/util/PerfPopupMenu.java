/*
 * Loads a popup menu from UIObjMng by style file name and menu ID, stores it in m_Popup, and binds
 * three keys that close it: Alt release, Ctrl press and Escape. Each binding fires while the
 * popup's window has focus. It queues the hide on the event thread and hands focus back to the
 * component that opened the menu. No binding exists until getPopupMenu is called, and each call
 * replaces the stored menu.
 */
package com.huawei.pms.common.util;

import com.swimap.iview.commstyle.commini.UIObjMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public class PerfPopupMenu
{
    /**
     * The menu from the latest getPopupMenu call; the listeners read this field when they fire,
     * not the menu they were bound to.
     */
    private JPopupMenu m_Popup = null;

    public PerfPopupMenu()
    {
    }

    private void addListeners()
    {

        ActionListener l_AltListener = new ActionListener()
        {

            public void actionPerformed(ActionEvent a_ActionEvent)
            {

                // Does nothing unless a menu is loaded and showing.
                if ((m_Popup != null) && (m_Popup.isVisible()))
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {

                        public void run()
                        {
                            m_Popup.setVisible(false);

                        }
                    });
                    // Focus is requested at once, while the hide runs later from the event queue.
                    m_Popup.getInvoker().requestFocus();
                }

            }
        };
        // The true flag makes this fire on Alt release; the Ctrl stroke below fires on press.
        KeyStroke l_AltStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ALT, InputEvent.ALT_MASK, true);
        // When UIObjMng gives no menu, no binding is registered and getPopupMenu returns null.
        if (m_Popup == null)
        {
            DebugTracer.trace("the m_Popup is null.");
            return;
        }
        m_Popup.registerKeyboardAction(l_AltListener, l_AltStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        ActionListener l_CtrlListener = new ActionListener()
        {

            public void actionPerformed(ActionEvent a_ActionEvent)
            {

                if ((m_Popup != null) && (m_Popup.isVisible()))
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {

                        public void run()
                        {
                            m_Popup.setVisible(false);

                        }
                    });
                    m_Popup.getInvoker().requestFocus();
                }

            }
        };
        KeyStroke l_CtrlStroke = KeyStroke.getKeyStroke(KeyEvent.VK_CONTROL, InputEvent.CTRL_MASK, false);

        m_Popup.registerKeyboardAction(l_CtrlListener, l_CtrlStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

        ActionListener l_EscListener = new ActionListener()
        {

            public void actionPerformed(ActionEvent actionEvent)
            {

                if ((m_Popup != null) && (m_Popup.isVisible()))
                {
                    SwingUtilities.invokeLater(new Runnable()
                    {

                        public void run()
                        {
                            m_Popup.setVisible(false);

                        }
                    });
                    m_Popup.getInvoker().requestFocus();
                }

            }
        };
        // Escape with no modifiers, on key press.
        KeyStroke l_EscStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
        m_Popup.registerKeyboardAction(l_EscListener, l_EscStroke, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * Each call loads a menu and registers a fresh set of bindings on it.
     */
    public JPopupMenu getPopupMenu(String a_CommStyleFileName, String a_PopupMenuID)
    {
        m_Popup = UIObjMng.getInstance().getPopupMenu(a_CommStyleFileName, a_PopupMenuID);

        addListeners();
        return m_Popup;
    }
}

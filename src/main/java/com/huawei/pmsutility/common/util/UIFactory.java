package com.huawei.pmsutility.common.util;

import java.awt.Dimension;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class UIFactory {
    
    /**
     *Creates a new object who's type is JButton 
     *@param text the text for the button
     *@param name the name for the button
     *@param command the actionCommand for the button
     *@param l the <code>ActionListener</code> to be registered
     */
    
    public static JButton newButton (String text,String name, String command, ActionListener l)
    {
        JButton button = new JButton();
        // Minimum, maximum and preferred sizes are all 80x21, so layout managers keep every button
        // the same size. Null arguments leave the JButton defaults.
        button.setMaximumSize(new Dimension(80,21));
        button.setMinimumSize(new Dimension(80,21));
        button.setPreferredSize(new Dimension(80,21));
        if (null != text)
        {
            button.setText(text);
        }
        if (null != name)
        {
            button.setName(name);
        }
        if (null != command)
        {
            button.setActionCommand(command);
        }
        if (null != l)
        {
            button.addActionListener(l);
        }
        
        return button;
        
    }

}

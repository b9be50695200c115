/*
 * Provides a one-row search bar: a search-mode combo, a keyword field and a red asterisk label.
 * Changing the mode does two things: it tells the owning ResourcePanel whether to enable its
 * advanced option, and, when the field is a CharInputTextField, it changes which characters the
 * field rejects. The combo holds only the resource-name mode when hideIPFields is true, or the
 * name, device-IP and interface-IP modes otherwise. The parent reads the trimmed keyword and the
 * mode index, and setToNull detaches every listener before the panel is discarded.
 */
package com.huawei.pms.dq.view.query;

import com.huawei.pms.common.util.PerfCommonUtil;
import com.huawei.pmsutility.common.PerfConstants;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.swimap.iview.templates.textfield.CharInputTextField;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

public class SearchResourcePanel extends JPanel
{
    private static final long serialVersionUID = -5182791488716139052L;
    private JTextField keyWordField;
    private JLabel keywordLabel;
    private JLabel searchModeLabel;
    private JComboBox<String> searchModeCombo;
    private JLabel keyLable;
    private ResourcePanel parentPanel;
    /**
     * When true the combo has a single entry, so the IP-mode branches for indices 1 and 2 cannot
     * be reached.
     */
    private boolean hideIPFields = false;
    
    private transient ItemListener oItemListener;
    private transient ActionListener queryTypeActnListener;
    /**
     * Kept so setToNull can remove the same key listener that setKeyEventListener added.
     */
    private transient DataQueryResConfigBasePanel.ResNameKeyEvent oResNameKeyEvent;
    private transient MouseMotionListener oMouseListener;
    private transient PerfResourceMgr resMgr = null;

    public SearchResourcePanel(ResourcePanel parentPanel, boolean hideIPFields)
    {
        super();
        this.hideIPFields = hideIPFields;
        resMgr = PerfResourceMgr.getInstance();
        this.parentPanel = parentPanel;
        initComponents();
    }

    private void initComponents()
    {
        keywordLabel = new JLabel();
        // The invalid-character switch in onQueryTypeActionPerformed applies only if this returns
        // a CharInputTextField.
        keyWordField = PerfCommonUtil.getSearchTextField(); 
        keyLable = new JLabel("*");
        keyLable.setForeground(Color.RED);
        searchModeLabel = new JLabel();
        searchModeCombo = new JComboBox<String>();
        setLayout(new GridBagLayout());
        searchModeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        searchModeLabel.setText(resMgr.getResString("SEARCHMODE"));
        // Everything sits in row 0, with columns 0 to 4 holding the mode label, combo, keyword
        // label, keyword field and asterisk.
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 3, 4, 3);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        add(searchModeLabel, gridBagConstraints);
        initComboModel();
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 9, 4, 13);
        // Equal minimum, preferred and maximum sizes pin the combo at 190 by 21 whatever the
        // GridBag fill.
        searchModeCombo.setMinimumSize(new Dimension(190,21));
        searchModeCombo.setPreferredSize(new Dimension(190,21));
        searchModeCombo.setMaximumSize(new Dimension(190,21));
        add(searchModeCombo, gridBagConstraints);

        oItemListener = new ItemListener()
        {
            public void itemStateChanged(ItemEvent event)
            {
                // Indices 1 and 2 are the device-IP and interface-IP entries added by
                // initComboModel, so the advanced option is disabled only for IP searches.
                if (searchModeCombo.getSelectedIndex() == 1
                        || searchModeCombo.getSelectedIndex() == 2)
                {
                    parentPanel.enableAdvancedOption(false);
                }
                else
                {// for resource name search mode, the advanced option button should be enabled
                    parentPanel.enableAdvancedOption(true);
                }
            }
        };
        searchModeCombo.addItemListener(oItemListener);
        // Runs alongside the item listener on each selection, so the advanced option and the
        // allowed characters change together.
        queryTypeActnListener = new ActionListener()
		{
			public void actionPerformed(ActionEvent evt)
			{
				onQueryTypeActionPerformed();
			}
		};
		searchModeCombo.addActionListener(queryTypeActnListener);
        keywordLabel.setHorizontalAlignment(SwingConstants.LEFT);
        keywordLabel.setText(resMgr.getResString("KEYWORD"));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 3, 4, 3);
        gridBagConstraints.gridx = 2;
        gridBagConstraints.gridy = 0;
        add(keywordLabel, gridBagConstraints);
        keyWordField.setText("");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 3;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.gridwidth = 1;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        // This is the only cell given horizontal weight, so any spare width goes to the keyword
        // field's cell.
        gridBagConstraints.weightx = 0.5;
        gridBagConstraints.insets = new Insets(4, 9, 4, 4);
        keyWordField.setMinimumSize(new Dimension(120,21));
        keyWordField.setPreferredSize(new Dimension(120,21));
        keyWordField.setMaximumSize(new Dimension(120,21));
        add(keyWordField, gridBagConstraints);
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.insets = new Insets(4, 0, 4, 0);
        gridBagConstraints.gridx = 4;
        gridBagConstraints.gridy = 0;
        add(keyLable, gridBagConstraints);
        oMouseListener = new ComponentsMouseMotionListener();  
        keyWordField.addMouseMotionListener(oMouseListener);        
        setComponentCodes();
        // Deferred with invokeLater so the focus request runs after the current event and the
        // panel has a chance to be displayed, since requestFocus has no effect on a component that
        // is not yet showing.
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                keyWordField.requestFocus();
            }
        });
    }
    
    /**
     * Static nested listener that sets the tooltip to the field's full text while the mouse moves
     * or drags over it. When the text is empty the tooltip is left as it was, and the textField
     * field is simply overwritten on each event.
     */
    static class ComponentsMouseMotionListener implements MouseMotionListener {
        JTextField textField;  
      
        public void mouseMoved(MouseEvent event) {    
            textField = (JTextField)event.getComponent();            
            if (textField.getText().length() != 0)
            {
                textField.setToolTipText(textField.getText());
            }
        }    
             
        public void mouseDragged(MouseEvent event) {   
            textField = (JTextField)event.getComponent();           
            if (textField.getText().length() != 0)
            {
                textField.setToolTipText(textField.getText());
            }
        }
    }
           
    /**
     * Entry order fixes the meaning of each index: 0 is the resource name, 1 the device IP and 2
     * the interface IP.
     */
    private void initComboModel()
    {
        Vector<String> vctModel = new Vector<String>();
        vctModel.add(PerfConstants.RES_NAME_LABEL);
        if (!hideIPFields)
        {
            vctModel.add(PerfConstants.DEVICE_IP_LABEL);
            vctModel.add(PerfConstants.INTERFACE_IP_LABEL);
        }
        searchModeCombo.setModel(new DefaultComboBoxModel<>(vctModel));
    }
	/**
	 * This is not called during initComponents, so until the first mode change the field keeps
	 * whatever invalid characters getSearchTextField gave it.
	 */
	protected void onQueryTypeActionPerformed()
	{
		if(keyWordField != null && keyWordField instanceof CharInputTextField)
		{
			CharInputTextField keywordField = (CharInputTextField)keyWordField;
			// Defaults to the resource-name set, which also covers an index of -1.
			String invalidChars = "*`~#$?<>';\"";
			switch (searchModeCombo.getSelectedIndex())
			{
				case 0:
					invalidChars = "*`~#$?<>';\"";
					break;
				case 1:
					// The IP modes reject much more punctuation but not '.', so digits and dots
					// can still be typed.
					invalidChars = "`~!@#$%^*?<>;+-_=':\"/(){}[]&,/|";
					break;
				case 2:
					invalidChars = "`~!@#$%^*?<>;+-_=':\"/(){}[]&,/|";
					break;										
			}
			keywordField.setInvalidChars(invalidChars);
		}
	}
    private void setComponentCodes()
    {
        keyWordField.setName("ResourceNamePanel_m_ResNameTextField");
        keywordLabel.setName("ResourceNamePanel_m_ResNamelbl");
    }

    /**
     * Leading and trailing whitespace is trimmed, so a keyword of spaces only comes back as an
     * empty string.
     */
    public String getResourceName()
    {
        return keyWordField.getText().trim();
    }

    public void setSearchString(String searchStr)
    {
        keyWordField.setText(searchStr);
    }

    public void setKeyEventListener(final DataQueryResConfigBasePanel.ResNameKeyEvent resNameKeyEvent)
    {
        oResNameKeyEvent = resNameKeyEvent;
        keyWordField.addKeyListener(oResNameKeyEvent);
    }

    /**
     * Returns the raw index, whose meaning follows the entry order from initComboModel.
     */
    public int getSelectedSearchMode()
    {
        return searchModeCombo.getSelectedIndex();
    }

    /**
     * setSelectedIndex fires the combo listeners when the index changes, so the advanced option
     * and the invalid characters update too; an index outside the list throws
     * IllegalArgumentException.
     */
    public void setSearchMode(int searchMode)
    {
        searchModeCombo.setSelectedIndex(searchMode);
    }

    /**
     * Removes the listeners, clears the global focus owner so no field here keeps focus, and then
     * removes all child components.
     */
    public void setToNull()
    {
        if(null != searchModeCombo)
        {
            searchModeCombo.removeItemListener(oItemListener);
            oItemListener = null;
            searchModeCombo.removeActionListener(queryTypeActnListener);
            queryTypeActnListener = null;
        }
        if(null != keyWordField)
        {
            keyWordField.removeKeyListener(oResNameKeyEvent);
            keyWordField.removeMouseMotionListener(oMouseListener);
            oMouseListener = null;
            oResNameKeyEvent = null;
        }
        KeyboardFocusManager.getCurrentKeyboardFocusManager().clearGlobalFocusOwner();
        this.removeAll();

    }

}

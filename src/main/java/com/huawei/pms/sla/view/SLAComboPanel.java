/*
 * Shows an enumerated attribute of a shared SLAMibParamAttr as a labelled combo box filled from
 * its MibLeafEnum list, with a red marker that follows the edit mode. refreshComponent rebuilds
 * the items, rewrites trap-enable codes and preselects the entry matching the default value. It
 * then registers a fresh selection listener that writes the chosen value into the model and calls
 * onValueChange. Through notifyEvent, other components can select an entry, change the edit mode,
 * store a regular expression, or remove and re-add single entries. handleEvent forwards this
 * panel's event only when the selected value matches the source listener's pattern.
 */
package com.huawei.pms.sla.view;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.sla.MibAttrListener;
import com.huawei.pmsutility.sla.model.MibLeafEnum;
import com.huawei.pmsutility.sla.model.SLAMibParamAttr;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.Collator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

/**
 * Entries are matched to string values with a Collator rather than equals, both when preselecting
 * and when handling action 1.
 */
public class SLAComboPanel extends ISLAComponent
{

    private static final long serialVersionUID = 364809146998811335L;

    /**
     * for collation purpose
     */
    private transient Collator m_collator = Collator.getInstance();

    /**
     * label for displaying attribute name
     */
    private JLabel m_attrNameLabel;

    /**combo box to hold attriBute value list
     ** 
     */

    List<MibLeafEnum> mibLeafEnumList;
    
    private JComboBox<MibLeafEnum> attrComboBox;
    
    /**
     * The combo is built on this model, so adding or removing elements here changes the visible
     * list directly.
     */
    private DefaultComboBoxModel<MibLeafEnum> m_oDefaultComboBoxModel;

    /**
     * selection listener registered on the combo by refreshComponent
     */
    private transient ActionListener m_oComboListener;
    /**
     * remarks label
     */
    private JLabel compLabel;

    /**
     * resource manager for labels and tool tips
     */
    private transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();

    /**
     * Constructor
     * 
     * @param mibParaAttribute
     * @param strResId
     */
    public SLAComboPanel(SLAMibParamAttr mibParaAttribute, String strResId)
    {
        super(mibParaAttribute, strResId);
        // The widgets must exist before refreshComponent fills and wires them.
        initComponent();
        refreshComponent();

    }
    
    /**
     * for initializing any component at the starting
     */
    private void initComponent()
    {
        //Initialized Attribute name label
        m_attrNameLabel = new JLabel(m_oSLAMibParamAttr.getName());
        m_oDefaultComboBoxModel = new DefaultComboBoxModel<MibLeafEnum>();
        attrComboBox = new JComboBox<MibLeafEnum>(m_oDefaultComboBoxModel);
        //Initialized Remarks Label
        compLabel = new JLabel();
        compLabel.setForeground(Color.RED);

        this.setLayout(new XYLayout());
        this.add(m_attrNameLabel, new XYConstraints(30, 10, 190, 20));
        this.add(attrComboBox, new XYConstraints(240, 10, 180, 20));
        this.add(compLabel, new XYConstraints(430, 10, 60, 20));
        
        // The combo's name is a resource prefix plus the attribute name, so combos for different
        // attributes get distinct names.
        attrComboBox
                .setName(PerfResourceMgr.getInstance().getResString(
                        "PMS_SLACOMBOPANEL_m_attrComboBox")
                        + m_oSLAMibParamAttr.getName());
        this.setName(PerfResourceMgr.getInstance().getResString(
                "PMS_SLACOMBOPANEL")
                + m_oSLAMibParamAttr.getName());
    }

    /**
     * Enable and disable component on the panel
     * 
     * @param isEnable
     */
    @Override
    public void setEnabled(boolean isEnable)
    {
        // Whatever isEnable is, the combo stays non-editable, so only listed entries can be
        // chosen.
        m_attrNameLabel.setEnabled(isEnable);
        attrComboBox.setEnabled(isEnable);
        compLabel.setEnabled(isEnable);
        attrComboBox.setEditable(false);

    }

    /**
     * Method for performing self validation for attribute
     * 
     * @return ErrorResponseStructure
     */
    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        // No check applies to a combo: even an empty selection passes with code 0.
        final ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
    }

    /**
     * Method to get SLA Model
     * 
     * @return SLAModel
     */
    @Override
    public SLAMibParamAttr getDataModel()
    {
        return m_oSLAMibParamAttr;
    }
    
    /**
     * Method to set values on refresh of component
     * 
     */
    @Override
    public final void refreshComponent()
    {
        handleEditMode();
        
        m_attrNameLabel.setText(m_oResMgr.getResString(m_oSLAMibParamAttr
                .getName()) + ":");
        
        //for displaying combobox with tool tip
        if (!(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()).isEmpty()))
        {
            m_attrNameLabel.setToolTipText(m_oResMgr
                    .getResString(m_oSLAMibParamAttr.getName()));
        }
        if (!(m_oResMgr.getResString(m_oSLAMibParamAttr.getDescr()).isEmpty()))
        {
            attrComboBox.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr
                    .getDescr()));
        }
        mibLeafEnumList = m_oSLAMibParamAttr.getMibLeafEnumList();
        // The size is taken before the trap-enable mapping, which changes only values and never
        // the length of the list.
        final int iSize = mibLeafEnumList.size();
        // map trap-enable values
        changeAttriButevalueForTrapEnable();
        // Removing the previous listener before rebuilding keeps the clear, re-add and preselect
        // steps from writing into the model. It also stops listeners from piling up when refresh
        // runs again.
        attrComboBox.removeActionListener(m_oComboListener);
        
        // Clearing before re-adding keeps repeated refreshes from duplicating entries.
        m_oDefaultComboBoxModel.removeAllElements();
        for (int i = 0; i < iSize; i++)
        {
            m_oDefaultComboBoxModel.addElement(mibLeafEnumList.get(i));
        }
        
        // After the trap-enable mapping, the default value is matched against the rewritten codes.
        // For attribute id 599, the default must therefore already use the mapped form, such as
        // "80".
        final MibLeafEnum oLeafEnum = getLeafEnum(m_oSLAMibParamAttr
                .getDefaultSLAValue(), mibLeafEnumList);
        if ( null != oLeafEnum)
        {
            // The previous listener was removed above and this call's is registered below, so
            // this selection does not write to the model or call onValueChange.
            attrComboBox.setSelectedItem(oLeafEnum);
        }
        else
        {
            // When no entry matches, nothing is selected. updateDataModel then leaves the model
            // value unchanged.
            attrComboBox.setSelectedIndex( -1 );
        }
        
        // A null selection is skipped, so only a real entry's value reaches the model and
        // onValueChange.
        m_oComboListener = new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e) 
            {
                final MibLeafEnum oLeafEnum = (MibLeafEnum)attrComboBox.getSelectedItem();
                if( null != oLeafEnum )
                {
                    m_oSLAMibParamAttr.setValue(oLeafEnum.getAttributeValue());
                    onValueChange();
                }
                
            }
            
        };
        attrComboBox.addActionListener(m_oComboListener);
        updateUI();

    }
    
    /**
     * For entries whose attribute id is 599, the codes "0" to "5" are rewritten to "80", "40",
     * "20", "10", "08" and "04". For example, "2" becomes "20". The change is made both in the
     * cached list and in the model's list at the same index. The mapped codes match none of "0" to
     * "5" under equals, so running it on every refresh leaves mapped entries as they are.
     */
    private void changeAttriButevalueForTrapEnable()
    {
        final int iSize = mibLeafEnumList.size();
        for (int i = 0; i < iSize; i++)
        {
            final MibLeafEnum oMibLeafEnum = mibLeafEnumList.get(i);
            if (599 == oMibLeafEnum.getAttributeId())
            {
                if ("0".equals(oMibLeafEnum.getAttributeValue()))
                {
                    mibLeafEnumList.get(i).setAttributeValue("80");
                    (m_oSLAMibParamAttr.getMibLeafEnumList()
                            .get(i)).setAttributeValue("80");
                }
                else if ("1".equals(oMibLeafEnum.getAttributeValue()))
                {
                    mibLeafEnumList.get(i).setAttributeValue("40");
                    (m_oSLAMibParamAttr.getMibLeafEnumList()
                            .get(i)).setAttributeValue("40");
                }
                else if ("2".equals(oMibLeafEnum.getAttributeValue()))
                {
                    mibLeafEnumList.get(i).setAttributeValue("20");
                    (m_oSLAMibParamAttr.getMibLeafEnumList()
                            .get(i)).setAttributeValue("20");
                }
                else if ("3".equals(oMibLeafEnum.getAttributeValue()))
                {
                    mibLeafEnumList.get(i).setAttributeValue("10");
                    (m_oSLAMibParamAttr.getMibLeafEnumList()
                            .get(i)).setAttributeValue("10");
                }
                else if ("4".equals(oMibLeafEnum.getAttributeValue()))
                {
                    mibLeafEnumList.get(i).setAttributeValue("08");
                    (m_oSLAMibParamAttr.getMibLeafEnumList()
                            .get(i)).setAttributeValue("08");
                }
                else if ("5".equals(oMibLeafEnum.getAttributeValue()))
                {
                    mibLeafEnumList.get(i).setAttributeValue("04");
                    (m_oSLAMibParamAttr.getMibLeafEnumList()
                            .get(i)).setAttributeValue("04");
                }
            }
        }
    }

    /**
     * Method to set mode of components
     * 
     * 
     */
    @Override
    public void handleEditMode()
    {

        // Modes 0 and 1 show the red "*" marker, modes 2 and 4 clear it, and mode 6 disables the
        // combo. Unlike the button panel, mode 4 is not rewritten to 2, and no branch re-enables
        // the combo.
        switch (m_oSLAMibParamAttr.getEditMode())
        {
        case 0:
        case 1:
            compLabel.setText("*");
            compLabel.setForeground(Color.RED);
            break;
        case 2:
        case 4:
            compLabel.setText("");
            break;
        case 6:
            attrComboBox.setEnabled(false);
            break;
        default:
            break;

        }
    }

    /**
     * @param eventObject
     */
    @Override
    public void notifyEvent(SLAEventObject eventObject)
    {
        if ( null != eventObject && null != eventObject.getMibAttrListener())
        {
            MibAttrListener oMibAttrListener = eventObject.getMibAttrListener();
            switch (oMibAttrListener.getActionIntValue())
            {

            // Action 1 selects the entry whose value matches the action value, which runs the
            // selection listener installed by refreshComponent. An unknown value leaves the
            // selection as it is.
            case 1:
                final MibLeafEnum oLeafEnum = getLeafEnum(oMibAttrListener
                        .getActionValue(), mibLeafEnumList);
                if( null != oLeafEnum )
                {
                    attrComboBox.setSelectedItem(oLeafEnum);
                }
                break;
                
            // Actions 2 and 3 change only the model's edit mode; the widgets follow at the next
            // handleEditMode or refresh.
            case 2:
                m_oSLAMibParamAttr.setEditMode(1);
                break;
            case 3:
                m_oSLAMibParamAttr.setEditMode(2);
                break;

            case 4:
                m_oSLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
                break;
               
            case 9:                
                // Action 9 rebuilds the combo from the cached list without the entries whose value
                // equals the action value. With values "1", "2" and "3" and an action value of
                // "2", the combo then holds "1" and "3".
                final int iSize = mibLeafEnumList.size();
                m_oDefaultComboBoxModel.removeAllElements();
                attrComboBox.removeAllItems();
                final String strActionValue = oMibAttrListener.getActionValue();
                for (int i = 0; i < iSize; i++)
                {
                    final MibLeafEnum oMibLeafEnum = mibLeafEnumList.get(i);
                    if (!strActionValue.equals(oMibLeafEnum
                            .getAttributeValue()))
                    {
                        m_oDefaultComboBoxModel.addElement(oMibLeafEnum);
                    }
                }
                attrComboBox.updateUI();
                break;
            case 10:
                // Action 10 re-adds at most one entry: the first cached entry with the action
                // value that is not already in the combo. It is appended at the end, so restoring
                // "2" to "1", "3" gives "1", "3", "2".
                final int iSize1 = mibLeafEnumList.size();
                final String strActionValue1 = oMibAttrListener.getActionValue();
                for (int i = 0; i < iSize1; i++)
                {
                    final MibLeafEnum oMibLeafEnum = mibLeafEnumList.get(i);
                    if (-1 == m_oDefaultComboBoxModel.getIndexOf(oMibLeafEnum)
                            && strActionValue1.equals(oMibLeafEnum.getAttributeValue()))
                    {
                        m_oDefaultComboBoxModel.addElement(oMibLeafEnum);
                        break;
                    }
                }
                attrComboBox.updateUI();
                break;
            default:
                break;
            }

        }
    }

    /**
     * For getting the Enum value on the bases of attribute value returned by
     * MIB
     * 
     * @param strValue
     * @param oEnumLst
     * 
     * @return MibLeafEnum
     */
    private MibLeafEnum getLeafEnum(String strValue, List<MibLeafEnum> oEnumLst)
    {
        // A null value or an empty list gives null. Otherwise the first entry whose value compares
        // as 0 under the collator is returned.
        MibLeafEnum oMibLeafEnum = null;
        if (null != strValue)
        {
            for (MibLeafEnum mibLeafEnumElement : oEnumLst)
            {
                if (0 == m_collator.compare(strValue, mibLeafEnumElement.getAttributeValue()))
                {
                    oMibLeafEnum = mibLeafEnumElement;
                    break;
                }
            }
        }
        return oMibLeafEnum;
    }

    /**
     * Method to handle events
     * 
     * @param sourceMibAttrListener
     * @param oSLAResponserComponent
     */
    @Override
    protected void handleEvent(MibAttrListener sourceMibAttrListener,
            final ISLAComponent oSLAResponserComponent)
    {

        final SLAEventObject eventObject = getEventObject();
        eventObject.setMibAttrListener(sourceMibAttrListener);

        // Events 0 to 3 are treated alike. The event is forwarded only when an entry is selected
        // and its whole value matches the listener's event pattern. For example, a pattern of
        // "1|2" forwards for a selected "2" but not for "12".
        switch (sourceMibAttrListener.getEvent())
        {
        case 0:
        case 1:
        case 2:
        case 3:
            final MibLeafEnum valuePair = (MibLeafEnum)(attrComboBox.getSelectedItem());
            if( null != valuePair )
            {
                final String key = (valuePair).getAttributeValue();
                if (Pattern.matches(sourceMibAttrListener.getEventValue(), key))
                {
                    oSLAResponserComponent.notifyEvent(eventObject);
                }                
            }
           
            break;
        default:
            break;
        }
    }

    /**
     * Method to set values in data model
     * 
     * 
     */
    @Override
    public void updateDataModel()
    {
        // With no selection the model keeps its previous value. The button panel, by contrast,
        // writes an empty string when its button is disabled.
        final Object strSelectedVal = attrComboBox.getSelectedItem();
        if (null != strSelectedVal
                && strSelectedVal instanceof MibLeafEnum)
        {
        final MibLeafEnum oMibLeafEnum = (MibLeafEnum)attrComboBox
                .getSelectedItem();
        m_oSLAMibParamAttr.setValue(oMibLeafEnum.getAttributeValue());
        }
    }

    /**
     * Selects the entry matching the current model value
     */
    public void updateAfterModifyDialog()
    {
        // Realigns the selection with the model's current value. A value with no matching entry
        // leaves the selection unchanged.
        final MibLeafEnum oLeafEnum = getLeafEnum(m_oSLAMibParamAttr.getValue(), mibLeafEnumList);
        if (null != oLeafEnum)
        {
            attrComboBox.setSelectedItem(oLeafEnum);
        }
    }

    /**
     * Method to validate for inter-dependent attribute
     * @return ErrorResponseStructure
     */
    @Override
    public ErrorResponseStructure validateRules()
    {
        // No rules across attributes apply here, so validation always reports code 0.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
    }
    
    /**
     * Set components for view mode
     */
    @Override
    public void handleViewMode()    {
        // Modes 0, 1, 2 and 4 disable the combo, and the marker shows for 0 and 1 only. Any other
        // mode, including 6, leaves the widgets as they are.
        switch (m_oSLAMibParamAttr.getEditMode())
        {
        case 0:
        case 1:
            attrComboBox.setEnabled(false);
            compLabel.setText("*");
            compLabel.setForeground(Color.RED);
            
            break;
        case 2:
        case 4:
            attrComboBox.setEnabled(false);
            compLabel.setText("");
            break;
        default:
            break;

        }
    }
    
    /**
     * Set focus on combo
     */
    @Override
    public void setFocus()
    {
        // Focus goes to the combo box.
        attrComboBox.requestFocus();
    }
    
    /**
     * Only the default serialized form is written, so the transient collator, resource manager and
     * combo listener are left out.
     */
    private void writeObject(final ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    /**
     * The transient helpers are obtained again after reading. The combo listener stays null until
     * refreshComponent installs a new one.
     */
    private void readObject(final ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        in.defaultReadObject();
        m_collator = Collator.getInstance();
        m_oResMgr = PerfResourceMgr.getInstance();
    }
}

/*
 * Shows one SLA MIB parameter as a name label, a drop-down of the parameter's enumerated leaf
 * entries and a red marker label, placed at fixed positions on one row. The constructor builds the
 * widgets, then refreshComponent rewrites attribute 599 values, fills the combo model from the
 * parameter's enum list, selects the entry matching the parameter's current value and attaches a
 * single action listener that copies each new selection back into the parameter. Other components
 * drive the panel through notifyEvent action codes (enable, disable, select, set a regex, hide or
 * restore entries). In the other direction, handleEvent forwards an event object when the selected
 * value matches a pattern. The inherited parameter object is the shared state: both the panel
 * methods and the listener change its value and edit mode.
 */
package com.huawei.pms.monitorconfiguration.view.slapara;

import com.huawei.pms.sla.datamodel.SLAEventObject;
import com.huawei.pms.sla.view.ISLAComponent;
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
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;

public class SLAComboPanel extends ISLAComponent
{

    private static final long serialVersionUID = -5814249113722677029L;
    /**
     * Used by getLeafEnum to compare values with the default locale's collation rules instead of
     * String.equals.
     */
    private final transient Collator m_collator = Collator.getInstance();
    private JLabel m_attrNameLabel;
    private JComboBox<MibLeafEnum> m_attrComboBox;
    /**
     * Backing model of the combo; refreshComponent and notifyEvent actions 9 and 10 add and remove
     * entries here directly.
     */
    private DefaultComboBoxModel<MibLeafEnum> m_oDefaultComboBoxModel;
    private JLabel m_ocompLabel;
    private transient PerfResourceMgr m_oResMgr = PerfResourceMgr.getInstance();
    /**
     * The parameter's own enum list, captured by refreshComponent; notifyEvent and
     * updateAfterModifyDialog search it, so they depend on refreshComponent having run, which the
     * constructor ensures.
     */
    List<MibLeafEnum> m_oMibLeafEnumList; 
    /**
     * When true the combo starts disabled, and the listener still writes selections into the
     * parameter but skips onValueChange.
     */
    private boolean m_bIsViewMode = false;
    /** Combo listener, added once and reused by later refreshes. */
    private transient ActionListener m_oComboListener;
    /** True while refreshComponent refills the model, so the listener leaves the value alone. */
    private transient boolean m_bRefilling = false;

    /**
     * Constructor is responsible for initiating the variable
     * @param i_mibParaAttribute
     * @param i_ModuleKey
     */
    public SLAComboPanel(SLAMibParamAttr i_mibParaAttribute, String i_ModuleKey, boolean i_IsViewMode)
    {
        // The base constructor stores the parameter that initComponent and refreshComponent read,
        // so it must come first.
        super(i_mibParaAttribute, i_ModuleKey);
        m_bIsViewMode = i_IsViewMode;
        initComponent();
        // Must follow initComponent because it fills and selects in the widgets created there.
        refreshComponent();
    }

    /**
     * Replaces the index values "0" to "5" of attribute 599 with their flag values.
     * @param parm_mibParamAttr
     * @see SLAMibParamAttr
     */
    public static void refreshSLAData(SLAMibParamAttr parm_mibParamAttr)
    {
        // Static form of the same rewrite that refreshComponent applies, usable on any parameter:
        // for entries whose attribute id is 599, "0"→"80", "1"→"40", "2"→"20", "3"→"10", "4"→"08",
        // "5"→"04". Other ids and other values stay as they are. For example, "3" becomes "10",
        // and a second call leaves "10" alone because it is not among "0" to "5".
        List<MibLeafEnum> oMibLeadEnumList = parm_mibParamAttr.getMibLeafEnumList();
        int enum_Attr_Size = oMibLeadEnumList.size();
        MibLeafEnum oMibLeafEnum;
        for(int enumList_Counter = 0; enumList_Counter < enum_Attr_Size; enumList_Counter++)
        {
            oMibLeafEnum = oMibLeadEnumList.get(enumList_Counter);
            if(599 == oMibLeafEnum.getAttributeId())
            {
                if("0".equals(oMibLeafEnum.getAttributeValue()))
                {
                    (oMibLeadEnumList.get(enumList_Counter)).setAttributeValue("80");
                    (parm_mibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("80");
                }
                else if("1".equals(oMibLeafEnum.getAttributeValue()))
                {
                    (oMibLeadEnumList.get(enumList_Counter)).setAttributeValue("40");
                    (parm_mibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("40");
                }
                else if("2".equals(oMibLeafEnum.getAttributeValue()))
                {
                    (oMibLeadEnumList.get(enumList_Counter)).setAttributeValue("20");
                    (parm_mibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("20");
                }
                else if("3".equals(oMibLeafEnum.getAttributeValue()))
                {
                    (oMibLeadEnumList.get(enumList_Counter)).setAttributeValue("10");
                    (parm_mibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("10");
                }
                else if("4".equals(oMibLeafEnum.getAttributeValue()))
                {
                    (oMibLeadEnumList.get(enumList_Counter)).setAttributeValue("08");
                    (parm_mibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("08");
                }
                else if("5".equals(oMibLeafEnum.getAttributeValue()))
                {
                    (oMibLeadEnumList.get(enumList_Counter)).setAttributeValue("04");
                    (parm_mibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("04");
                }
            }
            
        }
    }

    /**
     * Method is called form constructor in order to initialize the varialbe
     */
    private void initComponent()
    {
        // Starts as the raw parameter name; refreshComponent replaces it with the resource string
        // plus a colon.
        m_attrNameLabel = new JLabel(m_oSLAMibParamAttr.getName());
        m_oDefaultComboBoxModel =  new DefaultComboBoxModel<MibLeafEnum>();
        m_attrComboBox = new JComboBox<MibLeafEnum>(m_oDefaultComboBoxModel);
        // View mode disables the combo only at construction; handleEditMode and notifyEvent may
        // change the enabled state later.
        if(m_bIsViewMode)
        {
        	m_attrComboBox.setEnabled(false);
        }
        m_ocompLabel = new JLabel();
        // Marker label whose text ("*" or empty) is set by handleEditMode.
        m_ocompLabel.setForeground(Color.RED);

        setLayout(new XYLayout());
        add(m_attrNameLabel, new XYConstraints(30, 10, 190, 20));
        add(m_attrComboBox, new XYConstraints(240, 10, 175, 20));
        add(m_ocompLabel, new XYConstraints(430, 10, 60, 20));

        // Both names combine a resource prefix with the parameter name, so panels for different
        // parameters get different component names.
        m_attrComboBox.setName(PerfResourceMgr.getInstance().getResString("PMS_SLACOMBOPANEL_m_attrComboBox")
                + m_oSLAMibParamAttr.getName());
        setName(PerfResourceMgr.getInstance().getResString("PMS_SLACOMBOPANEL") + m_oSLAMibParamAttr.getName());
    }

    /** 
     * @param in_bEnabled
     */
    public void setEnable(boolean in_bEnabled)
    {
        // Toggles all three widgets and also switches the combo between editable and fixed.
        m_attrNameLabel.setEnabled(in_bEnabled);
        m_attrComboBox.setEnabled(in_bEnabled);
        m_ocompLabel.setEnabled(in_bEnabled);
        m_attrComboBox.setEditable(in_bEnabled);
    }

    /** 
     * @return
     * @see ErrorResponseStructure
     */
    @Override
    public ErrorResponseStructure doSelfValidate()
    {
        // Returns an error code of 0 without inspecting the selection.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
    }

    /** 
     * @see SLAMibParamAttr
     * @return m_oSLAMibParamAttr
     */
    @Override
    public SLAMibParamAttr getDataModel()
    {
        return m_oSLAMibParamAttr;
    }

    /** 
     * Method is reponsible for refreshing the front end component
     */
    @Override
    public final void refreshComponent()
    {
        // Runs first so the marker text and any mode-6 disabling reflect the current edit mode
        // before the list is rebuilt.
        handleEditMode();
        m_attrNameLabel.setText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()) + ":");
        // Tooltips are set only when the description resolves to a non-empty string; otherwise
        // tooltips from an earlier refresh remain.
        if (!m_oResMgr.getResString(m_oSLAMibParamAttr.getDescr()).isEmpty())
        {
	        m_attrNameLabel.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr.getName()));
	        m_attrComboBox.setToolTipText(m_oResMgr.getResString(m_oSLAMibParamAttr.getDescr()));
        }
        MibLeafEnum oLeafEnum;
        MibLeafEnum oMibLeafEnum;
        // Re-read on each refresh, so a list replaced on the parameter is picked up.
        m_oMibLeafEnumList = m_oSLAMibParamAttr.getMibLeafEnumList();
        int iSize = m_oMibLeafEnumList.size();
        // The 599 rewrite happens before the model is filled and before the lookup below, so the
        // stored value is matched against the rewritten values.
        changeAttriButevalueForTrapEnable();
        // Adding the first element to an empty DefaultComboBoxModel selects it, which makes the
        // combo fire an action event; the flag keeps the listener from copying that automatic
        // choice into the parameter.
        m_bRefilling = true;
        m_oDefaultComboBoxModel.removeAllElements();
        for (int counter = 0; counter < iSize; counter++) 
        {
            oMibLeafEnum = m_oMibLeafEnumList.get(counter);
            m_oDefaultComboBoxModel.addElement(oMibLeafEnum);
        }
        // Cleared before the explicit selection below so that selection reaches the listener
        // normally.
        m_bRefilling = false;

        // Returns null when the parameter value is null or matches no entry.
        oLeafEnum = getLeafEnum(m_oSLAMibParamAttr.getValue(), m_oMibLeafEnumList);
        // Created once; reusing it keeps repeated refreshes from stacking several listeners that
        // would each write the value and call onValueChange.
        if (null == m_oComboListener)
        {
            m_oComboListener = new ActionListener()
            {
				@Override
				public void actionPerformed(ActionEvent e) 
				{
                    MibLeafEnum oLeafEnum = (MibLeafEnum) m_attrComboBox.getSelectedItem();
					// Skips refill events and cleared selections, since setSelectedIndex(-1)
					// leaves the selected item null.
					if (!m_bRefilling && null != oLeafEnum)
					{
						// Stores the entry's attribute value, not its display text, as the
						// parameter value.
						m_oSLAMibParamAttr.setValue(oLeafEnum.getAttributeValue());
						if (!m_bIsViewMode)
						{
							onValueChange();
						}
					}
				}
			};
            m_attrComboBox.addActionListener(m_oComboListener);
        }

        if(null != oLeafEnum)
        {
            // The item comes from m_oMibLeafEnumList, the same objects just added to the model, so
            // it is found in the combo.
            m_attrComboBox.setSelectedItem(oLeafEnum);
        }
        else
        {
            // With no match the combo shows nothing, and the parameter value is untouched because
            // the listener ignores a null item.
            m_attrComboBox.setSelectedIndex(-1);
        }
        // Reinstalls the look-and-feel delegate so the rebuilt list is redrawn.
        m_attrComboBox.updateUI();
    }

    /**
     * Replaces the index values "0" to "5" of attribute 599 with their flag values.
     */
    private void changeAttriButevalueForTrapEnable()
    {
        // Same mapping as refreshSLAData, applied to this panel's parameter list; for example an
        // id-599 entry with "5" becomes "04".
        int iSize = m_oMibLeafEnumList.size();
        MibLeafEnum oMibLeafEnum;
        for(int enumList_Counter = 0; enumList_Counter < iSize; enumList_Counter++)
        {
            oMibLeafEnum = m_oMibLeafEnumList.get(enumList_Counter);
            if(599 == oMibLeafEnum.getAttributeId())
            {
                 if("0".equals(oMibLeafEnum.getAttributeValue()))
                 {
                     (m_oMibLeafEnumList.get(enumList_Counter)).setAttributeValue("80");
                     (m_oSLAMibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("80");
                 }
                 else if("1".equals(oMibLeafEnum.getAttributeValue()))
                 {
                     (m_oMibLeafEnumList.get(enumList_Counter)).setAttributeValue("40");
                     (m_oSLAMibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("40");
                 }
                 else if("2".equals(oMibLeafEnum.getAttributeValue()))
                 {
                     (m_oMibLeafEnumList.get(enumList_Counter)).setAttributeValue("20");
                     (m_oSLAMibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("20");
                 }
                 else if("3".equals(oMibLeafEnum.getAttributeValue()))
                 {
                     (m_oMibLeafEnumList.get(enumList_Counter)).setAttributeValue("10");
                     (m_oSLAMibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("10");
                 }
                 else if("4".equals(oMibLeafEnum.getAttributeValue()))
                 {
                     (m_oMibLeafEnumList.get(enumList_Counter)).setAttributeValue("08");
                     (m_oSLAMibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("08");
                 }
                 else if("5".equals(oMibLeafEnum.getAttributeValue()))
                 {
                     (m_oMibLeafEnumList.get(enumList_Counter)).setAttributeValue("04");
                     (m_oSLAMibParamAttr.getMibLeafEnumList().get(enumList_Counter)).setAttributeValue("04");
                 }
            }
             
         }
    }

    /**
     * Method is reponsible for handling the various configuration modes
     */
    @Override
    public void handleEditMode()
    {
        // Modes 0 and 1 show a red "*", 2 and 4 clear it, and 6 disables the combo. Any other
        // mode, including 3 set by notifyEvent, leaves the widgets as they are, and no mode here
        // re-enables the combo.
        switch (m_oSLAMibParamAttr.getEditMode())
        {
        	case 0:
        	case 1:
                m_ocompLabel.setText("*");
                m_ocompLabel.setForeground(Color.RED);
                break;
            case 2:
            case 4:
                m_ocompLabel.setText("");
                break;
            case 6:
                m_attrComboBox.setEnabled(false);
                break;
            default:
                break;
        }

    }

    /** 
     * @param i_oEventObject
     * @see SLAEventObject
     * @see MibAttrListener
     * @see MibLeafEnum
     */
    @Override
    public void notifyEvent(SLAEventObject i_oEventObject)
    {
        // A null event or an event without a listener is ignored.
        if(null == i_oEventObject)
        {
            return;
        }
        MibAttrListener oMibAttrListener = i_oEventObject.getMibAttrListener();
        if(null == oMibAttrListener)
        {
            return;
        }

        int iActionType = oMibAttrListener.getActionIntValue();
        switch (iActionType)
        {
            // Action 2 sets edit mode 1 and enables the combo, but does not call handleEditMode,
            // so the marker is not refreshed here.
            case 2:
                m_oSLAMibParamAttr.setEditMode(1);
                m_attrComboBox.setEnabled(true);
                break;

            case 3:
                // Action 3 first selects entry 0, which goes through the listener and so writes
                // that entry's value into the parameter; JComboBox rejects index 0 when the model
                // is empty.
                m_attrComboBox.setSelectedIndex(0);
                m_attrComboBox.setEnabled(false);
                m_oSLAMibParamAttr.setEditMode(3);
                break;

            case 1:
                // Action 1 selects the entry whose value equals the action value; a value with no
                // matching entry changes nothing.
                MibLeafEnum oLeafEnum = getLeafEnum(oMibAttrListener.getActionValue(), m_oMibLeafEnumList);
                if(null != oLeafEnum)
                {
                    m_attrComboBox.setSelectedItem(oLeafEnum);
                }
                break;

            case 4:
                // Action 4 only stores the pattern on the parameter; nothing in this class reads
                // it back.
                m_oSLAMibParamAttr.setRegEx(oMibAttrListener.getActionValue());
                break;

            case 9:
                // Action 9 rebuilds the model from the full list, leaving out every entry whose
                // value equals the action value. For example, values 80, 40, 20 with action value
                // 40 leave 80, 20. The refill flag is not set here, so the automatic selection of
                // the first added entry reaches the listener.
                int iSize = m_oMibLeafEnumList.size();
                MibLeafEnum oMibLeafEnum;
                m_oDefaultComboBoxModel.removeAllElements();
                m_attrComboBox.removeAllItems();
                // Must be non-null, since equals is called on it for each entry.
                String strActionValue = oMibAttrListener.getActionValue();
                for (int counter = 0; counter < iSize; counter++) 
                {
                    oMibLeafEnum = m_oMibLeafEnumList.get(counter);
                    if(!strActionValue.equals(oMibLeafEnum.getAttributeValue()))
                    {
                    	m_oDefaultComboBoxModel.addElement(oMibLeafEnum);
                    }
                }
                m_attrComboBox.updateUI();
                break;

            case 10:
                // Action 10 restores at most one entry, the first in the full list that is missing
                // from the model and has the action value. It is appended at the end: after hiding
                // 40 from 80, 40, 20, restoring 40 gives 80, 20, 40.
                iSize = m_oMibLeafEnumList.size();
                strActionValue = oMibAttrListener.getActionValue();
                for (int counter = 0; counter < iSize; counter++) 
                {
                    oMibLeafEnum = m_oMibLeafEnumList.get(counter);
                    if(-1 == m_oDefaultComboBoxModel.getIndexOf(oMibLeafEnum))
                    {
                        if(strActionValue.equals(oMibLeafEnum.getAttributeValue()))
                        {
                        	m_oDefaultComboBoxModel.addElement(oMibLeafEnum);
                            break;
                        }   
                    }
                }
                m_attrComboBox.updateUI();
                break;

            default:
                break;

        }

    }

    /**
     * @param strValue
     * @param oEnumLst
     * @return oMibLeafEnum
     * @see MibLeafEnum
     */
    private MibLeafEnum getLeafEnum(String strValue, List<MibLeafEnum> oEnumLst)
    {
        // Linear scan that returns the first entry whose value compares equal under the collator;
        // it returns null for a null value or no match.
        MibLeafEnum oMibLeafEnum = null;
        if(null != strValue)
        {
            for (Iterator<MibLeafEnum> it = oEnumLst.iterator(); it.hasNext();)
            {
                MibLeafEnum oMibLeafEnumElement = it.next();
                if(0 == m_collator.compare(strValue, oMibLeafEnumElement.getAttributeValue()))
                {
                    oMibLeafEnum = oMibLeafEnumElement;
                    break;
                }
            }
        }
        return oMibLeafEnum;
    }

    /** 
     * @param sourceMibAttrListener
     * @param oSLAResponserComponent
     * @see SLAEventObject
     * @see MibAttrListener
     */
    @Override
    protected void handleEvent(MibAttrListener sourceMibAttrListener, ISLAComponent oSLAResponserComponent)
    {
        // Reuses the base class's event object and stamps it with the source listener before any
        // responder sees it.
        SLAEventObject oEventObject = getEventObject();
        oEventObject.setMibAttrListener(sourceMibAttrListener);

        // Only event types 0 to 3 are handled; any other type, or an empty selection, notifies no
        // one.
        switch (sourceMibAttrListener.getEvent())
        {
            case 0:
            case 1:
            case 2:
            case 3:
                MibLeafEnum valuePair = null;
                valuePair = (MibLeafEnum) m_attrComboBox.getSelectedItem();
                if(null != valuePair)
                {
                    String key = valuePair.getAttributeValue();

                    // Pattern.matches requires the whole value to match: with event value "8.*", a
                    // selection of "80" notifies the responder but "08" does not. An invalid
                    // pattern throws PatternSyntaxException.
                    if(Pattern.matches(sourceMibAttrListener.getEventValue(), key))
                    {
                        oSLAResponserComponent.notifyEvent(oEventObject);
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * @see MibLeafEnum
     */
    @Override
    public void updateDataModel()
    {
        // Copies the selected entry's value into the parameter; with no selection the parameter
        // keeps its old value.
        Object strSelectedVal = m_attrComboBox.getSelectedItem();
        if(null != strSelectedVal && strSelectedVal instanceof MibLeafEnum)
        {   
        	MibLeafEnum oMibLeafEnum = (MibLeafEnum) m_attrComboBox.getSelectedItem();
            m_oSLAMibParamAttr.setValue(oMibLeafEnum.getAttributeValue());
        }
        
    }

    /**
     * @see MibLeafEnum
     */
    public void updateAfterModifyDialog()
    {
        MibLeafEnum oLeafEnum;
        // Re-selects the entry matching the parameter value in the list captured at the last
        // refresh; unlike refreshComponent, a value with no match keeps the current selection.
        oLeafEnum = getLeafEnum(m_oSLAMibParamAttr.getValue(), m_oMibLeafEnumList);
        if(null != oLeafEnum)
        {
            m_attrComboBox.setSelectedItem(oLeafEnum);
        }
    }

    /**
     * @see ErrorResponseStructure
     */
    @Override
    public ErrorResponseStructure validateRules()
    {
        // Like doSelfValidate, returns code 0 without checking anything.
        ErrorResponseStructure oErrorStructure = new ErrorResponseStructure();
        oErrorStructure.setErrorCode(0);
        return oErrorStructure;
    }

    /** 
     * @return m_attrComboBox
     */
    public JComboBox<MibLeafEnum> getComboPanel()
    {
        // Callers get the live combo, so changes made through it fire the same listener as user
        // selections.
        return m_attrComboBox;
    }

    @Override
    public void handleViewMode()
    {
        // Only the widgets are disabled; m_bIsViewMode keeps its value, so the listener still
        // calls onValueChange for later selections.
        m_attrNameLabel.setEnabled(false);
        m_attrComboBox.setEnabled(false);
        m_attrComboBox.setEditable(false);
        m_ocompLabel.setEnabled(false);
        m_attrComboBox.setEditable(false);
    }

    @Override
    public void setFocus()
    {
        m_attrComboBox.requestFocus();
    }

    /** 
     * @param i_blnEnabled
     */
    @Override
    public void setEnabled(boolean i_blnEnabled)
    {
        // Changes the child widgets only; super.setEnabled is not called, so the panel's own
        // enabled flag stays the same.
        m_attrNameLabel.setEnabled(i_blnEnabled);
        m_attrComboBox.setEditable(i_blnEnabled);
        m_attrComboBox.setEnabled(i_blnEnabled);
        m_ocompLabel.setEnabled(i_blnEnabled);
    }

    /** 
     * @throws IOException
     */
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // Default serialization writes only the non-transient fields.
        out.defaultWriteObject();
    }

    /** 
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // The four transient fields are not set here after reading, so they keep their Java
        // default values.
        in.defaultReadObject();
    }
}

/*
 * Builds a Swing panel of labelled inputs from a list of indicator role attributes and later
 * writes the user's choices back into those same attribute objects. populateTemplateConfigurations
 * clears the old components and maps, lays out one combo box per role of type 0 and one numeric
 * text field per attribute of role type 1, then hands the attributes and both maps to
 * IPFPMRuleManager to build its rules. The component map is shared by layout, rule building and
 * write-back. updateTemplateModelWithAttrRole should run after populating: it reads the
 * components, narrows or fills the attributes in place, and stores the list in the model.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.util.IPFPMUtil;
import com.huawei.pms.common.util.PerfNumberTextField;
import com.huawei.pms.indiselection.model.IndicatorRoleAttribute;
import com.huawei.pms.indiselection.model.IndicatorRoleUserConfigAttr;
import com.huawei.pms.indiselection.model.IndicatorUserConfigAttrRule;
import com.huawei.pms.templatemanagement.data.CommonTemplateCreateModel;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class IPFPMTemplateManager
{
	/**
	 * Starting capacity for the attribute list and both maps; they grow past it as entries are
	 * added.
	 */
	private static final int INITIAL_CAPACITY = 2;

	/**
	 * Builds and checks rules from the maps filled here; its cache is cleared together with this
	 * object's caches.
	 */
	private IPFPMRuleManager		oIPFPMRuleManager;
	/**
	 * Maps an integer ID to its input component: a role ID to a JComboBox for role type 0, an
	 * attribute ID to a PerfNumberTextField for role type 1. Both kinds of key share this one map,
	 * so each getter casts the entry to the type its caller expects.
	 */
	private Map <Integer, JComponent>	oAttributeComponentFieldMap;

	/**
	 * One listener instance is shared by every text field, so cleanUpCache can detach it from each
	 * of them.
	 */
	private KeyListener				oIPFPMKeyListener;
	/**
	 * The list last passed to populateTemplateConfigurations; updateTemplateModelWithAttrRole
	 * changes these objects in place rather than copying them.
	 */
	private List <IndicatorRoleAttribute>	oIndicatorRoleAttributeList;
	/**
	 * Attribute ID as a decimal string to attribute name, filled only for text-field attributes
	 * and passed to the rule manager.
	 */
	private Map <String, String>			oAttributeNameMap;

	/**
	 * Uses XYLayout, so each component is placed at absolute coordinates by addComponetToPanel.
	 */
	private javax.swing.JPanel oMeasurementCnfigPanel;

	/**
	 * A value of 2 makes combo boxes read-only when they are created; no other value changes the
	 * layout.
	 */
	private int		viewType;

	public IPFPMTemplateManager(int viewType)
	{
		this.viewType = viewType;

		oMeasurementCnfigPanel = new javax.swing.JPanel();
		oMeasurementCnfigPanel.setLayout(new XYLayout());
		oMeasurementCnfigPanel.setName("ThresholdPanel");

		oIndicatorRoleAttributeList = new ArrayList <> (INITIAL_CAPACITY);
		oAttributeComponentFieldMap = new HashMap <> (INITIAL_CAPACITY);
		oAttributeNameMap = new HashMap <> (INITIAL_CAPACITY);
		oIPFPMKeyListener = new IPFPMNumericKeyListener();
		oIPFPMRuleManager = new IPFPMRuleManager();
	}

	public JPanel getThresholdConfigPanel()
	{
		return oMeasurementCnfigPanel;
	}

	public void disableThresholdConfigPanel()
	{
		if (null != oMeasurementCnfigPanel && null != oMeasurementCnfigPanel.getComponents())
		{
			Component [] components = oMeasurementCnfigPanel.getComponents();
			for (Component component : components)
			{
				component.setEnabled(false);
			}
		}
	}

	public boolean validateAttributeRules ()
	{
		return oIPFPMRuleManager.validateAttributeRules();
	}

	/**
	 * Role type 0 narrows the attribute list to the chosen item, role type 1 copies each text
	 * field's value into its attribute, and any other type is only traced. The same, now changed,
	 * list object is then set on the model.
	 */
	public void updateTemplateModelWithAttrRole (CommonTemplateCreateModel oModel)
	{
		for (IndicatorRoleAttribute oIndicatorRoleAttribute : oIndicatorRoleAttributeList)
		{
			int iRoleType = oIndicatorRoleAttribute.getRoleType();
			switch (iRoleType)
			{
				case 0 :
					updateIndiAttrRoleMeasure (oIndicatorRoleAttribute);
					break;

				case 1 :
					updateIndiThresholdMeasure (oIndicatorRoleAttribute.getUserConfigAttrLst());
					break;

				default :
					DebugTracer.trace (2, getClass().getName(), "Method :updateTemplateModelWithAttrRole",  String.format(Locale.ROOT, "Invalid role type %d", iRoleType));
			}
		}

		oModel.setIndiRoleAttrLst (oIndicatorRoleAttributeList);
	}

	/**
	 * Each attribute's component is looked up by attribute ID; turning the component into a string
	 * is left to IPFPMRuleManager.getComponentValue.
	 */
	private void updateIndiThresholdMeasure (List <IndicatorRoleUserConfigAttr> userConfigAttrLst)
	{
		for (IndicatorRoleUserConfigAttr indicatorRoleUserConfigAttr : userConfigAttrLst)
		{
			String strValue = IPFPMRuleManager.getComponentValue(oAttributeComponentFieldMap.get(indicatorRoleUserConfigAttr.getAttributeID()));
			indicatorRoleUserConfigAttr.setAttributeValue(strValue);
		}
	}

	// Keeps only the selected attribute of the role; falls back to the first one when no combo box exists
	
	private void updateIndiAttrRoleMeasure (IndicatorRoleAttribute indicatorRoleAttribute)
	{
		int attrRoleID = indicatorRoleAttribute.getIndicatorRoleID();
		// The combo box is stored under the role ID, not under an attribute ID, by
		// addComboBoxIndiRole.
		JComboBox <?> attrComboBox = (JComboBox <?>) oAttributeComponentFieldMap.get (attrRoleID);
		
		IndicatorRoleUserConfigAttr seleAttr = null;
		
		if(null != attrComboBox)
		{
			seleAttr = (IndicatorRoleUserConfigAttr)attrComboBox.getSelectedItem();
		}
		else
		{
			String strClassName = getClass().getName();
			DebugTracer.trace (strClassName + ": Indicator Role component is not found in the map by  rolw ID" + attrRoleID);
			DebugTracer.trace (strClassName + ": Consider the 1st attr as defult attribute");
			
			// With no combo box the first attribute is taken, so the list must not be empty;
			// get(0) on an empty list throws IndexOutOfBoundsException.
			seleAttr = indicatorRoleAttribute.getUserConfigAttrLst().get(0);
		}
		
		// Clearing and re-adding in place leaves the role's list, and so the model's, with only
		// the chosen entry; e.g. three options with the second selected become a list of one.
		indicatorRoleAttribute.getUserConfigAttrLst().clear();
		indicatorRoleAttribute.getUserConfigAttrLst().add(seleAttr);
	}

	/**
	 * Null input leaves the panel, the maps and the list unchanged. Clearing comes first so old
	 * components and map entries don't mix with the new ones, and rules are built last because
	 * they read the maps that layout fills.
	 */
	public void populateTemplateConfigurations (List <IndicatorRoleAttribute> indicatorRoleAttributes)
	{
		if(null != indicatorRoleAttributes)
		{
			oIndicatorRoleAttributeList = indicatorRoleAttributes;
			cleanUpCache();
			constructTemplateGui();
			oIPFPMRuleManager.constructAtrributeRules (indicatorRoleAttributes, oAttributeNameMap, oAttributeComponentFieldMap);
		}
	}

	/**
	 * iGap is the vertical offset passed through every add call; each row moves it down by 25, so
	 * rows stack in list order. updateUI refreshes the panel after the rebuild.
	 */
	private void constructTemplateGui()
	{
		int iGap = 0;
		for (IndicatorRoleAttribute oIndicatorRoleAttribute : oIndicatorRoleAttributeList)
		{
			if (0 == oIndicatorRoleAttribute.getRoleType())
			{
				iGap = addComboBoxIndiRole (oIndicatorRoleAttribute, iGap);
			}

			if (1 == oIndicatorRoleAttribute.getRoleType())
			{
				iGap = addTextFieldIndiRole (oIndicatorRoleAttribute, iGap);
			}
		}

		oMeasurementCnfigPanel.updateUI();
	}

	private void updateAttributeMap (JComponent oAttributeTextField, IndicatorRoleUserConfigAttr oIndicatorRoleUserConfigAttr)
	{
		updateAttrCompoMap (oAttributeTextField, oIndicatorRoleUserConfigAttr.getAttributeID());
		// Concatenating with "" turns the ID into a string, and a null name into the text "null".
		oAttributeNameMap.put (oIndicatorRoleUserConfigAttr.getAttributeID()+"", oIndicatorRoleUserConfigAttr.getAttributeName()+"");
	}

	private void updateAttrCompoMap(JComponent oAttributeTextField, int attrID)
	{
		oAttributeComponentFieldMap.put (attrID , oAttributeTextField);
	}

	/**
	 * All attributes of a role go into one combo box on one row. The first attribute creates the
	 * label and the box and advances the offset by 25; later ones find the box in the map by role
	 * ID and are appended. E.g. a role with three attributes at offset 0 returns 25.
	 */
	private int addComboBoxIndiRole(IndicatorRoleAttribute indicatorRoleAttribute, int iCompGap)
	{
		List <IndicatorRoleUserConfigAttr> roleUserConfgiAttr = indicatorRoleAttribute.getUserConfigAttrLst();
		int attrRoleID = indicatorRoleAttribute.getIndicatorRoleID();

		JComboBox<IndicatorRoleUserConfigAttr> roleAttrComboBox = null;
        JLabel oAttrNameLabel = null;
        
        Vector <IndicatorRoleUserConfigAttr> oConfigAttrvector = null;

        for (IndicatorRoleUserConfigAttr indiRoleUserConfigAttr : roleUserConfgiAttr)
		{
        	roleAttrComboBox = getIndiRoleComboBox (attrRoleID);
        	
        	if(null == roleAttrComboBox)
        	{
        		String strDisplayName = indiRoleUserConfigAttr.getAttributeName() + " : ";
        		oAttrNameLabel = new JLabel (strDisplayName);
        		// The label's returned offset is discarded so label and combo box share one row.
        		addComponetToPanel (oAttrNameLabel, 0, iCompGap, 220, 75);

        		oConfigAttrvector = new Vector <> (0);
        		oConfigAttrvector.add(indiRoleUserConfigAttr);
        		roleAttrComboBox = new JComboBox <> (oConfigAttrvector);
        		// Preselecting the first item makes getSelectedItem in updateIndiAttrRoleMeasure
        		// return it unless the user picks another.
        		roleAttrComboBox.setSelectedIndex (0);
        		
        		if (2 == viewType)
        		{
        			roleAttrComboBox.setEnabled(false);
				}
        		
        		iCompGap = addComponetToPanel(roleAttrComboBox, 180, iCompGap, 180, 22);
        		updateAttrCompoMap (roleAttrComboBox, attrRoleID);
        	}
        	else
        	{
        		roleAttrComboBox.addItem(indiRoleUserConfigAttr);
	        }
        }

		return iCompGap;
	}

	/**
	 * Adds a label and a number field for each attribute not yet in the component map; an
	 * attribute whose ID is already mapped adds no row. The offset grows by 25 for each field
	 * added.
	 */
	private int addTextFieldIndiRole(IndicatorRoleAttribute indicatorRoleAttribute, int iCompGap)
	{
		List <IndicatorRoleUserConfigAttr> roleUserConfgiAttr = indicatorRoleAttribute.getUserConfigAttrLst();
		PerfNumberTextField oAttributeTextField = null;
		JLabel oAttributeLabel = null;
		
		int iCompGapBackup = iCompGap;
		
		for (IndicatorRoleUserConfigAttr indiRoleUserConfigAttr : roleUserConfgiAttr)
		{
			oAttributeTextField = getIndiRoleAttrTextField(indiRoleUserConfigAttr.getAttributeID());
			if(null == oAttributeTextField)
			{
				String strAttrName = indiRoleUserConfigAttr.getAttributeName();
				oAttributeLabel = new JLabel (strAttrName);

				oAttributeLabel.setName (strAttrName + "_label");
				addComponetToPanel(oAttributeLabel, 0, iCompGapBackup, 220, 75);
				
				// The rules give the upper bound under "<=" and the lower bound under ">="; either
				// may be missing.
				Map <String, String> oMap = getMinMaxValues (indicatorRoleAttribute.getUserConfigAttrRuleList(), indiRoleUserConfigAttr.getAttributeID());
				String strMax = oMap.get("<=");
				String strMin = oMap.get (">=");
				// Uses the default locale, no grouping and at most six fraction digits; e.g. a
				// stored "1234.5000001" is shown as "1234.5".
				NumberFormat nf = NumberFormat.getInstance();
				nf.setGroupingUsed(false);
				nf.setMaximumFractionDigits(6);
				
				// The length stays 10 unless both bounds exist, then becomes the longer bound's
				// length; e.g. min "0" and max "65535" give 5.
				int iLen = 10;
				
				if(null != strMax && null != strMin)				
				{
					iLen = strMin.length() > strMax.length() ? strMin.length() : strMax.length(); 
				}
				
				// Names containing "%" take the lower bound, or 0, up to a fixed 100.0 and ignore
				// any upper bound. Other names parse both bounds as int, defaulting to 0 and 100,
				// so their bounds must be whole numbers.
				if(strAttrName.contains("%"))
				{
					double dMin = null != strMin ? Double.valueOf (strMin).doubleValue() : 0d;
					oAttributeTextField = new PerfNumberTextField (dMin , 100.0, iLen);
					// The stored value must not be null; a non-empty one is parsed as a double and
					// reformatted with nf.
					if (!indiRoleUserConfigAttr.getAttributeValue().isEmpty())
					{
						oAttributeTextField.setText (nf.format(Double.valueOf(indiRoleUserConfigAttr.getAttributeValue()))+"");
					}
				}
				else
				{
					int iMax = null != strMax ? Integer.parseInt (strMax) : 100;
					int iMin = null != strMin ? Integer.parseInt (strMin) : 0;
					oAttributeTextField = new PerfNumberTextField (iMin, iMax, iLen);						
					if (!indiRoleUserConfigAttr.getAttributeValue().isEmpty())
					{
						oAttributeTextField.setText (nf.format(Double.valueOf(indiRoleUserConfigAttr.getAttributeValue()))+"");
					}
				}
				
		        oAttributeTextField.setName (strAttrName + "_textfield");
		        
				oAttributeTextField.addKeyListener (oIPFPMKeyListener);

				// The tooltip shows the range only when both bounds are known, e.g. "0 - 100".
				if (null != strMax && null != strMin)
				{
					oAttributeTextField.setToolTipText (strMin + " - " + strMax);
				}
				
				iCompGapBackup = addComponetToPanel(oAttributeTextField, 180, iCompGapBackup, 180, 22);
				// Records the field under its attribute ID and the name for rule building.
				updateAttributeMap(oAttributeTextField, indiRoleUserConfigAttr);
			}
		}

		return iCompGapBackup;
	}

	/**
	 * Consumes every key event whose character IPFPMUtil does not accept, on press, type and
	 * release, so the text field does not insert it.
	 */
	private static class IPFPMNumericKeyListener implements KeyListener
	{
		@Override
		public void keyTyped(KeyEvent oEvent)
		{
			validateKeyEvent(oEvent);
		}

		@Override
		public void keyReleased(KeyEvent oEvent)
		{
			validateKeyEvent(oEvent);
		}

		@Override
		public void keyPressed(KeyEvent oEvent)
		{
			validateKeyEvent(oEvent);
		}

		private void validateKeyEvent(KeyEvent oEvent)
		{
			if(! IPFPMUtil.isIPFPMNumericSupportedKey (oEvent.getKeyChar()))
			{
				oEvent.consume();
			}
		}
	}

	/**
	 * Collects this attribute's lower bound under ">=" and its upper bound under "<=". Strict ">"
	 * and "<" are stored under the same keys. A later matching rule overwrites an earlier value
	 * until both keys are filled.
	 */
	private Map <String, String> getMinMaxValues(List <IndicatorUserConfigAttrRule> oRuleList, int iIndiID)
	{
		Map <String , String > oMap = new HashMap <> ();
		String strAttrRule;

		for (IndicatorUserConfigAttrRule oRule : oRuleList)
		{
			strAttrRule = oRule.getAttributeRule();
			// A rule belongs to this attribute only when its text, from the second character on,
			// starts with the attribute ID in decimal, not followed by a further digit. The first
			// character is skipped.
			String strID = Integer.toString (iIndiID);
			if(!strAttrRule.startsWith (strID, 1) || (strAttrRule.length() > strID.length() + 1 && Character.isDigit (strAttrRule.charAt (strID.length() + 1))))
			{
				continue;
			}

			// ">=" is tested before ">" because ">=" also contains ">"; e.g. for ID 12 the rule
			// "a12>=5" passes the filter above and gives ">=" the value "5".
			if (strAttrRule.contains(">="))
			{
				oMap.put(">=", getValue (strAttrRule, ">="));
			}
			else if (strAttrRule.contains(">"))
			{
				oMap.put(">=", getValue (strAttrRule, ">"));
			}

			// One rule can set both keys, since the upper-bound checks run whether or not a lower
			// bound was found.
			if (oRule.getAttributeRule().contains("<="))
			{
				oMap.put("<=", getValue (strAttrRule, "<="));
			}
			else if (oRule.getAttributeRule().contains("<"))
			{
				oMap.put("<=", getValue (strAttrRule, "<"));
			}

			// Once both bounds are known, the remaining rules are not read.
			if(2 == oMap.size())
			{
				break;
			}
		}

		return oMap;
	}

	/**
	 * Returns the text between the first and second occurrence of the symbol; e.g. "a12<=100" with
	 * "<=" gives "100". Callers only pass a symbol the rule contains, so index 1 exists.
	 */
	private String getValue(String strAttributeRule, String strSymbol)
	{
		String strVal = null;
		String[] oRuleArray = strAttributeRule.split(strSymbol);
		strVal = oRuleArray[1];

		return strVal;
	}

	/**
	 * Places the component at x = 50 + start and y = 5 + gap, and returns the gap plus 25 for the
	 * next row; e.g. gap 25 gives y 30 and returns 50.
	 */
	private int addComponetToPanel(JComponent jComponent, int iStartCodinate, int iComponetGap,				int iWidth, int iHight)
	{
		oMeasurementCnfigPanel.add(jComponent, new XYConstraints (50 + iStartCodinate, 5 + iComponetGap, iWidth, iHight));

        return iComponetGap + 25;
	}

	private JComboBox <IndicatorRoleUserConfigAttr> getIndiRoleComboBox(int attributeID)
	{
		return (JComboBox <IndicatorRoleUserConfigAttr>) oAttributeComponentFieldMap.get (attributeID);
	}
	
	private PerfNumberTextField getIndiRoleAttrTextField (int attributeID)
	{
		return (PerfNumberTextField) oAttributeComponentFieldMap.get (attributeID);
	}
	
	/**
	 * The shared key listener is removed from each text field before removeAll, so it stays
	 * attached to none of the discarded fields. Both maps and the rule manager's cache are then
	 * emptied, so the next layout starts from nothing.
	 */
	private void cleanUpCache()
	{
		if (null != oMeasurementCnfigPanel)
		{
			Component [] components = oMeasurementCnfigPanel.getComponents();
			
			for (Component component : components)
			{
				if (component instanceof JTextField)
				{
					component.removeKeyListener(oIPFPMKeyListener);
				}
			}
			
			oMeasurementCnfigPanel.removeAll();
		}

		if (null != oAttributeComponentFieldMap)
		{
			oAttributeComponentFieldMap.clear();
		}

		if (null != oAttributeNameMap)
		{
			oAttributeNameMap.clear();
		}

		oIPFPMRuleManager.cleanUpCache();
	}
}

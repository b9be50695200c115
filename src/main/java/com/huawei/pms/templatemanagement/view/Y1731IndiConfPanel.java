/*
 * Builds a Swing panel with one combo box per indicator role, listing that role's configurable
 * attribute options, and later narrows each role to the option the user picked. initializePanel
 * must run first, because it fills the maps that the other methods read. Those maps are keyed by
 * role ID and by "roleID@index". A role whose attribute ID and options were already seen gets no
 * combo of its own; at read-out it reuses the index chosen in the earlier combo for that
 * attribute. One shared listener reports a dirty flag to RoleSupport, and removeListener detaches
 * it.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.indiselection.model.IndicatorRoleAttribute;
import com.huawei.pms.indiselection.model.IndicatorRoleUserConfigAttr;
import com.huawei.pmsutility.common.util.CodeValue;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class Y1731IndiConfPanel extends JPanel
{
    private static final long serialVersionUID = 6845010205361449864L;
    /**
     * Separates role ID from option index in indiRoleIDAtrributeMap keys, so role 7, option 2
     * becomes "7@2".
     */
    private static final String DELIMETER = "@";
    private transient List<IndicatorRoleAttribute> indiRoleAttrLst = null;
    /**
     * Holds only roles that got a visible combo; roles skipped as repeats of an earlier attribute
     * have no entry here.
     */
    private Map<Integer, JComboBox<CodeValue>> indiRoleIDComboMap = new HashMap<>(3);
    /**
     * Maps an attribute ID to the option strings of the first role seen with that ID;
     * checknUpdateAttrID reads it to spot repeats.
     */
    private Map<Integer, List<String>> attributeIDMap = new HashMap<>();
    /**
     * When this is 2, every combo is created disabled.
     */
    private int dialogType = 0;
    /**
     * Maps "roleID@index" to the option at that position in the role's list, so the key index, the
     * combo index and the CodeValue code all agree.
     */
    private transient Map<String, IndicatorRoleUserConfigAttr> indiRoleIDAtrributeMap = new HashMap<>(3);
    private transient ActionListener oListener;
    /**
     * Counts the combos created; the listener checks only the first this many roles of
     * RoleSupport's list.
     */
    private int iCountCombo = 0;

    /**
     * Constructor
     *
     * @param indiRoleAttrLst
     *            : List of IndicatorRoleAttribute.
     * @param dialogType
     */
    public Y1731IndiConfPanel(final List<IndicatorRoleAttribute> indiRoleAttrLst, final int dialogType)
    {
        this.indiRoleAttrLst = indiRoleAttrLst;
        this.dialogType = dialogType;
    }

    /**
     * Adds the single listener instance built in initializePanel, so it must be called only after
     * oListener is assigned there.
     */
    public void initListener(final JComboBox<CodeValue> oComboBOX)
    {
        oComboBOX.addActionListener(oListener);
    }

    /**
     * Initialize the panel.
     */
    public void initializePanel()
    {

        final int TEXTFIELD_WIDTH = 100;
        final int LABEL_WIDTH = 0;
        final int TEXTFIELD_HEIGHT = 22;
        final int LABEL_START_VALUE = 100;
        final int FIELD_GAP = 25;
        final int BOARDER_GAP = 75;
        final int MINIMUM_GAP = 5;

        this.setLayout(new XYLayout());
        final JPanel oPanel = new JPanel();
        oPanel.setLayout(new XYLayout());
        // Vertical offset that grows by two FIELD_GAPs per combo: the first label sits at y=5 and
        // its combo at y=30, then the next label at y=55 and its combo at y=80.
        int iGap = 0;

        // Built before the loop so every combo shares this one instance, which removeListener can
        // later detach.
        oListener = new ActionListener()
        {

            @Override
            public void actionPerformed(final ActionEvent oActionEvent)
            {
                final List<IndicatorRoleAttribute> oList = RoleSupport.getInstance().getIndiRoleAttrLst();
                if (null != oList)
                {
                    final String strNewSelection = ((JComboBox<?>) oActionEvent.getSource()).getSelectedItem().toString();
                    boolean isChange = true;
                    // isChange stays true only if the new text matches no first option among the
                    // first iCountCombo roles; choosing any role's first (default) option
                    // therefore clears the dirty flag.
                    for (int k = 0; k < iCountCombo; k++)
                    {
                        if (oList.get(k).getUserConfigAttrLst().get(0).toString().equals(strNewSelection))
                        {
                            isChange = false;
                            break;
                        }
                    }
                    // Set the dirty flag
                    RoleSupport.getInstance().setChanged(isChange);
                }
            }
        };

        for (final IndicatorRoleAttribute oRoleAttr : indiRoleAttrLst)
        {
            // A role with no options gets no label, no combo and no map entries.
            if (!oRoleAttr.getUserConfigAttrLst().isEmpty())
            {
                final IndicatorRoleUserConfigAttr oFirstUserConfigAttr = oRoleAttr.getUserConfigAttrLst().get(0);

                int index = 0;
                final Vector<CodeValue> oConfigAttrvector = new Vector<>(0);
                for (final IndicatorRoleUserConfigAttr userConfigAttr : oRoleAttr.getUserConfigAttrLst())
                {

                    // The code equals the list position, which keeps combo index and map key in
                    // step.
                    oConfigAttrvector.add(new CodeValue(index, userConfigAttr.getAttributeOption()));
                    // Update the indicator ID attribute map
                    indiRoleIDAtrributeMap.put(oRoleAttr.getIndicatorRoleID() + DELIMETER + index, userConfigAttr);

                    index++;
                }
                // Skips the combo when this attribute ID was seen and all of this role's options
                // are already in that stored list.
                if (checknUpdateAttrID(oRoleAttr))
                {
                    continue;
                }

                final JComboBox<CodeValue> oAttrOptnCombo = new JComboBox<>(oConfigAttrvector);
                if (2 == dialogType)
                {
                    oAttrOptnCombo.setEnabled(false);
                }

                indiRoleIDComboMap.put(oRoleAttr.getIndicatorRoleID(), oAttrOptnCombo);
                oAttrOptnCombo.setPreferredSize(new Dimension(120, 21));
                oAttrOptnCombo.setMaximumSize(new Dimension(120, 21));
                oAttrOptnCombo.setMinimumSize(new Dimension(120, 21));
                final JLabel oAttrNameLabel = new JLabel(oFirstUserConfigAttr.getAttributeName() + " : ");
                oPanel.add(oAttrNameLabel, new XYConstraints(LABEL_START_VALUE, MINIMUM_GAP + iGap, LABEL_WIDTH, BOARDER_GAP));
                iCountCombo++;

                // Attach the selection listener.
                initListener(oAttrOptnCombo);
                iGap = iGap + FIELD_GAP;
                oPanel.add(oAttrOptnCombo, new XYConstraints(LABEL_START_VALUE * 2, MINIMUM_GAP + iGap, TEXTFIELD_WIDTH, TEXTFIELD_HEIGHT));
                iGap = iGap + FIELD_GAP;
                add(oPanel, new GridBagConstraints(0, 0, 2, 2, 1.0, 0.0, GridBagConstraints.PAGE_START, GridBagConstraints.BOTH, new Insets(
                        100, 30, 10, 10), 0, 0));
                // Disable the combo if role support is off
                if (!RoleSupport.getInstance().getRoleSupport())
                {
                    oAttrOptnCombo.setEnabled(false);
                }

            }
        }
        // Set only after every combo has read the previous flag to decide whether to disable
        // itself.
        RoleSupport.getInstance().setRoleSupport(true);
    }

    /**
     * This method return if attribute is new or old.
     *
     * @param roleAttr
     * @return boolean
     */
    private boolean checknUpdateAttrID(final IndicatorRoleAttribute roleAttr)
    {

        // Returns true only when the ID is known and every option is in its stored list. An unseen
        // ID is stored and returns false, and a mismatch returns false without changing the map.
        // With ID 5 stored as [A,B], a role with [A,B] returns true and is skipped, while one with
        // [A,C] returns false and gets its own combo.
        boolean isExists = true;
        // get(0) relies on the caller having checked that the option list is non-empty.
        if (attributeIDMap.containsKey(roleAttr.getUserConfigAttrLst().get(0).getAttributeID()))
        {
            final List<String> oAtributeValueList = attributeIDMap.get(roleAttr.getUserConfigAttrLst().get(0).getAttributeID());
            final List<IndicatorRoleUserConfigAttr> oIncatorConfigAttr = roleAttr.getUserConfigAttrLst();
            for (final IndicatorRoleUserConfigAttr oCurrAttr : oIncatorConfigAttr)
            {
                if (!oAtributeValueList.contains(oCurrAttr.getAttributeOption()))
                {
                    isExists = false;
                    break;
                }
            }
        }
        else
        {
            final List<IndicatorRoleUserConfigAttr> oIncatorConfigAttr = roleAttr.getUserConfigAttrLst();
            final List<String> oAtributeValueList = new ArrayList<>(oIncatorConfigAttr.size());

            for (final IndicatorRoleUserConfigAttr oCurrAttr : oIncatorConfigAttr)
            {
                oAtributeValueList.add(oCurrAttr.getAttributeOption());
            }
            attributeIDMap.put(roleAttr.getUserConfigAttrLst().get(0).getAttributeID(), oAtributeValueList);
            isExists = false;
        }

        return isExists;
    }

    /**
     * Replaces, in place, the option list of each role that has more than one option with a
     * one-element list holding the chosen option, then returns the same list object; roles with
     * one option stay as they are.
     */
    public List<IndicatorRoleAttribute> getSelectedRoleAttrList()
    {
        final Map<Integer, Integer> attrIndexMap = new HashMap<>();

        for (final IndicatorRoleAttribute oRoleAttr : indiRoleAttrLst)
        {
            if (oRoleAttr.getUserConfigAttrLst().size() > 1 && !indiRoleIDComboMap.isEmpty())
            {

                final JComboBox<CodeValue> oCorrespondingCombo = indiRoleIDComboMap.get(oRoleAttr.getIndicatorRoleID());
                if (null != oCorrespondingCombo)
                {
                    // Selections are tracked by attribute ID. A role with no combo takes the index
                    // of the first combo shown for its attribute.
                    attrIndexMap.putIfAbsent(oRoleAttr.getUserConfigAttrLst().get(0).getAttributeID(), oCorrespondingCombo.getSelectedIndex());

                    // With no selection the index is -1, giving a key like "7@-1" that has no
                    // entry, so the role is left unchanged.
                    final IndicatorRoleUserConfigAttr oSelectedUserConfigAttr = indiRoleIDAtrributeMap.get(oRoleAttr.getIndicatorRoleID()
                            + DELIMETER + oCorrespondingCombo.getSelectedIndex());

                    if (null == oSelectedUserConfigAttr)
                    {
                        continue;
                    }
                    final List<IndicatorRoleUserConfigAttr> oSingleUserConfigLst = new ArrayList<IndicatorRoleUserConfigAttr>(1);
                    oSingleUserConfigLst.add(oSelectedUserConfigAttr);
                    oRoleAttr.setUserConfigAttrLst(oSingleUserConfigLst);
                }
                else
                {
                    // Uses the index recorded for the same attribute ID by an earlier role that
                    // had a combo. If none came earlier, the key ends in "@null", finds nothing,
                    // and the role is skipped.
                    final IndicatorRoleUserConfigAttr oSelectedUserConfigAttr = indiRoleIDAtrributeMap.get(oRoleAttr.getIndicatorRoleID()
                            + DELIMETER + attrIndexMap.get(oRoleAttr.getUserConfigAttrLst().get(0).getAttributeID()));

                    if (null == oSelectedUserConfigAttr)
                    {
                        continue;
                    }
                    final List<IndicatorRoleUserConfigAttr> oSingleUserConfigLst = new ArrayList<IndicatorRoleUserConfigAttr>(1);
                    oSingleUserConfigLst.add(oSelectedUserConfigAttr);
                    oRoleAttr.setUserConfigAttrLst(oSingleUserConfigLst);
                }
            }
        }
        return indiRoleAttrLst;
    }

    /**
     * Selects combo items matching the given roles' values; a null or empty list does nothing, and
     * roles without a combo or with a single-item combo are ignored.
     */
    public void setSelectedItems(final List<IndicatorRoleAttribute> oSelectedIndiRoleAttrLst)
    {
        if (null != oSelectedIndiRoleAttrLst && !oSelectedIndiRoleAttrLst.isEmpty())
        {
            for (final IndicatorRoleAttribute selectedRoleAttr : oSelectedIndiRoleAttrLst)
            {
                final JComboBox<CodeValue> oCorrespondingCombo = indiRoleIDComboMap.get(selectedRoleAttr.getIndicatorRoleID());
                if (null != oCorrespondingCombo)
                {
                    final int iComboItemCount = oCorrespondingCombo.getItemCount();
                    if (iComboItemCount > 1)
                    {
                        setItem(selectedRoleAttr, oCorrespondingCombo, iComboItemCount);
                    }
                }
            }
        }
    }

    private void setItem(final IndicatorRoleAttribute selectedRoleAttr, final JComboBox<CodeValue> oCorrespondingCombo,
            final int iComboItemCount)
    {
        // Tests each combo position against all of the given role's option values; because later
        // matches also call setSelectedIndex, the last matching position wins.
        for (int index = 0; index < iComboItemCount; index++)
        {
            final IndicatorRoleUserConfigAttr oUserConfigAttr = indiRoleIDAtrributeMap.get(selectedRoleAttr.getIndicatorRoleID() + DELIMETER
                    + index);

            for (final IndicatorRoleUserConfigAttr oSelectedConfigAttr : selectedRoleAttr.getUserConfigAttrLst())
            {
                if (null != oUserConfigAttr && oUserConfigAttr.getAttributeValue().equals(oSelectedConfigAttr.getAttributeValue()))
                {
                    oCorrespondingCombo.setSelectedIndex(index);
                    break;
                }
            }
        }
    }

    /**
     * Pairs roles by position: the i-th entry of listRoleSelected is matched against the i-th role
     * of indiRoleAttrLst, comparing the text of its first option with each option. The matching
     * position is selected in that role's combo.
     */
    public void setIndexForTemplate(final List<IndicatorRoleAttribute> listRoleSelected)
    {

        final int indiRoleAttrLstSize = indiRoleAttrLst.size();
        for (int i = 0; i < indiRoleAttrLstSize; i++)
        {
            final IndicatorRoleAttribute tempListRole = indiRoleAttrLst.get(i);
            final int tempRoleListConfigSize = tempListRole.getUserConfigAttrLst().size();
            for (int j = 0; j < tempRoleListConfigSize; j++)
            {

                // Reads by index i, so listRoleSelected needs at least as many entries as
                // indiRoleAttrLst and each entry at least one option.
                final String roleSelected = listRoleSelected.get(i).getUserConfigAttrLst().get(0).toString();
                final String listRole = tempListRole.getUserConfigAttrLst().get(j).toString();

                if (roleSelected.equals(listRole))
                {

                    final JComboBox<CodeValue> oCorrespondingCombo = indiRoleIDComboMap.get(tempListRole.getIndicatorRoleID());

                    if (null != oCorrespondingCombo)
                    {
                        oCorrespondingCombo.setSelectedIndex(j);
                    }

                }
            }

        }

    }

    public void removeListener()
    {

        // Once oListener is cleared, a second call does nothing.
        if (null != oListener)
        {
            for (final JComboBox<CodeValue> oCombo : indiRoleIDComboMap.values())
            {
                oCombo.removeActionListener(oListener);
            }
            oListener = null;
        }
    }

    /**
     * Writes the default serializable state.
     *
     * @param out
     * @throws IOException
     */
    private void writeObject(final ObjectOutputStream out) throws IOException
    {
        // Transient fields such as the role list, the key map and the listener are not written,
        // and their initializers do not run on reading.
        out.defaultWriteObject();
    }

    /**
     * Reads the default serializable state.
     *
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // After reading, the transient fields are null until assigned again, while the combo and
        // attribute-ID maps are restored.
        in.defaultReadObject();
    }
}

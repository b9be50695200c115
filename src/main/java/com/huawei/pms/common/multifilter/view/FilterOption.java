/*
 * Each instance is one row of a multi-condition filter editor: a logical-operator combo, a column
 * combo, an equality-operator combo, a value editor, and add and delete buttons, laid out in six
 * grid cells. The selected column's type chooses the value editor and its operator combo. Type 2
 * gets a combo of preset values. Type 3 gets an IP-style text field, type 4 a speed field with
 * numeric comparison operators, and any other type a character-restricted text field. Combo
 * changes go through one shared action listener that writes into the row's FilterCondition, and
 * getFilter copies every widget back into that same object and validates it. The owning
 * FilterPanel must be set with addFilterListner before the add, delete or validation paths run,
 * because they call it.
 */
package com.huawei.pms.common.multifilter.view;

import com.huawei.pms.common.multifilter.common.MultiFilterIfSpeedField;
import com.huawei.pms.common.multifilter.model.FilterCondition;
import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.common.view.PerfComboBoxRender;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.multifilter.common.FilterConstants;
import com.huawei.pmsutility.common.util.CloneUtil;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfDataValidator;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.common.view.FilterUIUtilities;
import com.huawei.pmsutility.common.view.PMSIconButton;
import com.huawei.pmsutility.monitorconfiguration.common.ColumnNameInfo;
import com.huawei.pmsutility.monitorconfiguration.common.PerfColFilterNameValue;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.templates.textfield.CharInputTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.List;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.InputVerifier;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class FilterOption extends JPanel
{

    private static final long serialVersionUID = 6561535937379148383L;

    /**
     * The condition this row edits. Handlers and getFilter change this object in place rather than
     * building a new one.
     */
    private FilterCondition condition;

    /**
     * Row position passed to the parent on add and remove. The row at 0 can never be deleted, so
     * the first row stays.
     */
    private int sequence = -1;

    /**
     * Marks the first row, which gets blank placeholders instead of the logic combo and the delete
     * button, and always starts on the first logic operator.
     */
    private boolean isFirst;

    private PMSIconButton butAdd = null;

    /**
     * Operator combo offering contains and not-contains, used for type 2, type 3 and the default
     * column types.
     */
    private JComboBox<MultiFilterOperator> comboEquality;
    /**
     * Operator combo offering the six numeric comparisons, shown only for type 4 columns. It
     * shares the EQU command with comboEquality.
     */
    private JComboBox<MultiFilterOperator> intComboBoxEquality = null;

    private JComboBox<ColumnNameInfo> comboFilter;

    /**
     * Holds the current value editor in its CENTER slot. It is emptied and refilled each time the
     * column changes.
     */
    private JPanel filterValuePanel;

    /**
     * Holds whichever equality combo fits the column, swapped in the same way as filterValuePanel.
     */
    private JPanel filterequalityPanel = null;

    /**
     * Text editor for type 3 and default columns. A new field replaces it on each column change,
     * so earlier text is dropped.
     */
    private JTextField valuetextField;

    /**
     * Value editor for type 4 columns, recreated on each column change.
     */
    private MultiFilterIfSpeedField ifspeedTextFld;

    /**
     * Value editor for type 2 columns. Created once and refilled from the column's value list.
     */
    private JComboBox<PerfColFilterNameValue> valueComboField;

    /**
     * Set only through addFilterListner. Until then the add, delete and error-dialog paths have no
     * owner to call.
     */
    private FilterPanel parent;

    private PMSIconButton butDelete = null;

    /**
     * Shared by the delete button and the first row's placeholder label so that the columns of
     * every row line up.
     */
    private Dimension delButSize = new Dimension(20, 20);

    private JComboBox<MultiFilterOperator> comboLogic;

    /**
     * Shared by the logic combo and the first row's placeholder label, for the same alignment
     * reason.
     */
    private Dimension comosize = new Dimension(62, 20);

    /**
     * Columns offered in comboFilter, in list order.
     */
    private List<ColumnNameInfo> listOfFilterColumns;

    /**
     * The listener for the filter.
     */
    private transient FilterListner filterListner = null;

    /**
     * The key listener for the add button.
     */
    private transient KeyListener adKeyListner = null;

    /**
     * The key listener for the delete button.
     */
    private transient KeyListener deKeyListner = null;

    /**
     * One listener per row, added to every text field this row creates so that hovering shows the
     * full text.
     */
    private transient MouseMotionListener oMouseListener;

    /**
     * Each step depends on the one before: listeners must exist before components register them,
     * components must exist before the default selection is applied, and the layout is built last.
     */
    public FilterOption(FilterCondition filterCondition, List<ColumnNameInfo> columnFilte, int sequence,
            boolean isFirst)
    {
        condition = filterCondition;
        this.sequence = sequence;
        this.isFirst = isFirst;
        this.listOfFilterColumns = columnFilte;
        // Created before initFilterComponents because every combo registers this instance.
        filterListner = new FilterListner();

        // Must run before initFilterComponents. Swing ignores a null listener, so the buttons
        // would otherwise get no keyboard handling.
        initListener();
        initFilterComponents();
        setDefaultFilterSelection();
        initFilterOptionPanelForFirst();
    }

    /**
     * Builds the combos, buttons and panels and fixes their sizes, but leaves the value editor
     * empty. The FILTER handling adds the value editor later.
     */
    private void initFilterComponents()
    {
        comboFilter = new JComboBox<ColumnNameInfo>();
        comboFilter.setModel(setFilterConditions(listOfFilterColumns));
        comboFilter.addActionListener(filterListner);
        comboFilter.setActionCommand("FILTER");
        comboFilter.setRenderer(new PerfComboBoxRender<ColumnNameInfo>());
        Dimension filterSize = new Dimension(160, 20);
        comboFilter.setPreferredSize(filterSize);
        comboFilter.setMaximumSize(filterSize);
        comboFilter.setMinimumSize(filterSize);

        oMouseListener = new FilterComponentsMouseMotionListener();

        filterValuePanel = new JPanel();
        filterValuePanel.setLayout(new BorderLayout());
        Dimension inputBoxSize = new Dimension(250, 20);
        filterValuePanel.setPreferredSize(inputBoxSize);
        filterValuePanel.setMaximumSize(inputBoxSize);
        filterValuePanel.setMinimumSize(inputBoxSize);

        filterequalityPanel = new JPanel();
        filterequalityPanel.setLayout(new BorderLayout());
        Dimension equSizePanel = new Dimension(100, 20);
        filterequalityPanel.setPreferredSize(equSizePanel);
        filterequalityPanel.setMaximumSize(equSizePanel);
        filterequalityPanel.setMinimumSize(equSizePanel);

        // The add button's mouse handler reads the live widgets through getFilter. If validation
        // fails it adds nothing. Otherwise it hands the parent a clone, so the new row never
        // shares this row's condition object.
        String fileName = "pms/symbolplus.gif";
        ImageIcon image = (ImageIcon)ResourceMng.getInstance().getIconDirect(fileName);
        butAdd = new PMSIconButton();
        butAdd.setIcon(image);
        Dimension addButSize = new Dimension(20, 20);
        butAdd.setPreferredSize(addButSize);
        butAdd.setMaximumSize(addButSize);
        butAdd.setFocusable(true);
        butAdd.setMinimumSize(addButSize);
        butAdd.addKeyListener(adKeyListner);
        butAdd.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                FilterCondition cloneFilter = getFilter();
                if(null == cloneFilter)
                {
                    return;
                }
                // The clone matters because getFilter returns this row's own condition, which
                // keeps changing as the user edits.
                cloneFilter = (FilterCondition)CloneUtil.getClone(cloneFilter);
                parent.addCondition(cloneFilter, sequence);
            }

        });

        // The operator ordinals are stored with each item, and elsewhere the combo's selected
        // index is compared with those ordinals. This only works while the items are added in the
        // enum's order.
        comboEquality = new JComboBox<MultiFilterOperator>();
        comboEquality.addActionListener(filterListner);
        MultiFilterOperator contains;
        MultiFilterOperator notcontains;

        DefaultComboBoxModel<MultiFilterOperator> comboEqualitymodel = new DefaultComboBoxModel<MultiFilterOperator>();
        contains = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_CONTAINS"),
                FilterConstants.FILTER_EQUALITY_OP.CONTAINS.ordinal());
        notcontains = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("EQUAL_OPERATOR_NOTCONTAINS"),
                FilterConstants.FILTER_EQUALITY_OP.NOT_CONTAINS.ordinal());

        comboEqualitymodel.addElement(contains);
        comboEqualitymodel.addElement(notcontains);

        comboEquality.setModel(comboEqualitymodel);
        comboEquality.setActionCommand("EQU");
        Dimension equSize = new Dimension(100, 20);

        comboEquality.setPreferredSize(equSize);
        comboEquality.setMaximumSize(equSize);
        comboEquality.setMinimumSize(equSize);
        comboEquality.setName("comboEquality");

        // The six comparison operators for speed columns. The labels are looked up in the resource
        // bundle using the symbol as the key.
        intComboBoxEquality = new JComboBox<MultiFilterOperator>();
        intComboBoxEquality.addActionListener(filterListner);
        MultiFilterOperator equal;
        MultiFilterOperator notEqual;
        MultiFilterOperator greterThan;
        MultiFilterOperator lessThan;
        MultiFilterOperator greterthanequal;
        MultiFilterOperator lessthanequal;

        DefaultComboBoxModel<MultiFilterOperator> combointEqualitymodel = new DefaultComboBoxModel<MultiFilterOperator>();
        equal = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("="),
                FilterConstants.INT_FILTER_EQUALITY_OP.EQUAL.ordinal());
        notEqual = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("!="),
                FilterConstants.INT_FILTER_EQUALITY_OP.NOT_EQUAL.ordinal());
        greterThan = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString(">"),
                FilterConstants.INT_FILTER_EQUALITY_OP.GRETER_THAN.ordinal());
        lessThan = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("<"),
                FilterConstants.INT_FILTER_EQUALITY_OP.LESS_THAN.ordinal());
        greterthanequal = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString(">="),
                FilterConstants.INT_FILTER_EQUALITY_OP.GRETERTHEANEQAUL.ordinal());
        lessthanequal = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("<="),
                FilterConstants.INT_FILTER_EQUALITY_OP.LESSTHANEQUAL.ordinal());
        combointEqualitymodel.addElement(equal);
        combointEqualitymodel.addElement(notEqual);
        combointEqualitymodel.addElement(greterThan);
        combointEqualitymodel.addElement(lessThan);
        combointEqualitymodel.addElement(greterthanequal);
        combointEqualitymodel.addElement(lessthanequal);
        intComboBoxEquality.setModel(combointEqualitymodel);
        intComboBoxEquality.setActionCommand("EQU");
        intComboBoxEquality.setPreferredSize(equSize);
        intComboBoxEquality.setMaximumSize(equSize);
        intComboBoxEquality.setMinimumSize(equSize);
        intComboBoxEquality.setName("intComboBoxEquality");

        comboLogic = new JComboBox<MultiFilterOperator>();

        DefaultComboBoxModel<MultiFilterOperator> comboLogicModel = new DefaultComboBoxModel<MultiFilterOperator>();
        MultiFilterOperator or;
        MultiFilterOperator and;

        or = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_OR"),
                FilterConstants.FILTER_LOGICAL_OP.OR.ordinal());
        and = new MultiFilterOperator(PerfResourceMgr.getInstance().getResString("LOGIC_OPERATOR_AND"),
                FilterConstants.FILTER_LOGICAL_OP.AND.ordinal());

        // AND is added before OR, so the first row, which selects index 0, always starts with AND.
        comboLogicModel.addElement(and);
        comboLogicModel.addElement(or);

        comboLogic.setModel(comboLogicModel);
        comboLogic.setActionCommand("LOGIC");
        comboLogic.addActionListener(filterListner);

        comboLogic.setPreferredSize(comosize);
        comboLogic.setMaximumSize(comosize);
        comboLogic.setMinimumSize(comosize);
        comboLogic.setName("comboLogic");

        fileName = "pms/symbolminus.gif";
        image = (ImageIcon)ResourceMng.getInstance().getIconDirect(fileName);

        butDelete = new PMSIconButton();
        butDelete.setIcon(image);
        butDelete.setPreferredSize(delButSize);
        butDelete.setMaximumSize(delButSize);
        butDelete.setMinimumSize(delButSize);
        butDelete.addKeyListener(deKeyListner);
        // Clicking delete on row 0 does nothing. Any other row asks the parent to remove this
        // row's condition.
        butDelete.addMouseListener(new MouseAdapter()
        {
            public void mouseClicked(MouseEvent e)
            {
                if(0 == sequence)
                {
                    return;
                }
                parent.removeCondition(condition, sequence);
            }

        });

        // Starts with an empty model. updateComboValueFiled fills it once a type 2 column is
        // selected.
        DefaultComboBoxModel<PerfColFilterNameValue> model = new DefaultComboBoxModel<PerfColFilterNameValue>();
        valueComboField = new JComboBox<PerfColFilterNameValue>(model);
        valueComboField.setName("valueComboField");
    }

    /**
     * Sets the widgets to match the incoming condition. Changing a combo's selection fires its
     * action listeners, so these calls also go through filterActionPerformed and write values back
     * into the condition.
     */
    private void setDefaultFilterSelection()
    {
        comboFilter.setSelectedItem(condition.getColumnName());
        // Called directly so that the value editor and equality combo for the condition's column
        // are built before the operators and value are set.
        filterActionPerformed("FILTER");
        comboEquality.setSelectedItem(condition.getEqualityOprator());
        // Both operator combos share the EQU command, and that handler always reads comboEquality.
        // For speed columns, getFilter later takes the operator from intComboBoxEquality.
        intComboBoxEquality.setSelectedItem(condition.getEqualityOprator());
        if(!isFirst)
        {
            comboLogic.setSelectedItem(condition.getLogicalOperator());
        }
        else
        {
            comboLogic.setSelectedIndex(0);
        }
        // Must come last, because the editor it writes into is created by the FILTER handling
        // above.
        setValueField();
    }

    /**
     * Copies the stored value into whichever editor the column type created. A null value leaves
     * the editor at its default, such as "*" or "*.*.*.*".
     */
    private void setValueField()
    {
        if(null == condition.getValue())
        {
            return;
        }
        ColumnNameInfo selectedItem = condition.getColumnName();
        int colType = selectedItem.getColumnType();
        Object value = condition.getValue();
        switch(colType)
        {
            // Type 2 values are numeric keys. A probe item with an empty name and the stored
            // integer is selected, so the match depends on how PerfColFilterNameValue compares
            // items.
            case 2:
            {
                if(value instanceof Integer)
                {
                    Integer intValue = (Integer)value;
                    PerfColFilterNameValue colvalue = new PerfColFilterNameValue("", intValue);
                    valueComboField.setSelectedItem(colvalue);
                }
                break;
            }
            case 3:
            {
                // Type 3 and default values are expected to be Strings. Any other type fails the
                // cast.
                valuetextField.setText((String)value);
                break;
            }
            case 4:
            {
                if(null != value)
                {
                    ifspeedTextFld.setValue((String)value);
                }
                break;
            }
            default:
            {
                valuetextField.setText((String)condition.getValue());
                break;
            }
        }
    }

    /**
     * Replaces the value editor and equality combo to fit the column now selected in comboFilter.
     * The selectedFilter argument is used only for the INSTANCE_NAME check. The caller must have
     * emptied both panels first.
     */
    private void initUpdateInputArea(ColumnNameInfo selectedFilter)
    {
        // The selection is read again here, and with no selection no editor is built.
        ColumnNameInfo selectedItem = (ColumnNameInfo)comboFilter.getSelectedItem();
        if(null == selectedItem)
        {
            return;
        }
        int colType = selectedItem.getColumnType();
        switch(colType)
        {
            case 2:
            {
                updateComboValueFiled(selectedItem);
                updateValuePanel(valueComboField);
                updateEqualityPanel(comboEquality);

                break;
            }
            case 3:
            {
                // Prefills "*.*.*.*" only when contains is selected, so a new IP filter matches
                // everything until the user edits it.
                valuetextField = new JTextField(comboEquality.getSelectedIndex()
                        == FilterConstants.FILTER_EQUALITY_OP.CONTAINS.ordinal() ? "*.*.*.*" : "");
                valuetextField.setInputVerifier(new IPInputVerifier());
                valuetextField.addMouseMotionListener(oMouseListener);
                updateValuePanel(valuetextField);
                updateEqualityPanel(comboEquality);
                break;
            }
            case 4:
            {
                ifspeedTextFld = new MultiFilterIfSpeedField();
                updateValuePanel(ifspeedTextFld);
                updateEqualityPanel(intComboBoxEquality);
                break;
            }
            default:
            {
                // Characters the text field refuses to accept. An INSTANCE_NAME column accepts all
                // of them.
                String invalidCharacters = "!@[]\\\"',";
                if("INSTANCE_NAME".equals(selectedFilter.getColumnName()))
                {
                    invalidCharacters = "";
                }
                valuetextField = new CharInputTextField(0, 300, invalidCharacters);
                // A contains filter starts as "*". A not-contains filter starts empty, because a
                // wildcard-only value is rejected for not-contains.
                valuetextField.setText(comboEquality.getSelectedIndex()
                        == FilterConstants.FILTER_EQUALITY_OP.CONTAINS.ordinal() ? "*" : "");
                valuetextField.setInputVerifier(new TextInputVerifier());
                valuetextField.addMouseMotionListener(oMouseListener);
                updateValuePanel(valuetextField);
                updateEqualityPanel(comboEquality);
                break;
            }
        }

    }

    /**
     * A non-empty value must hold more than wildcards.
     */
    private boolean isValidTextForNonContains(String value)
    {
        // Returns true for blank input, and false when only asterisks remain after trimming. For
        // example, "" gives true, "**" gives false and "a*" gives true.
        if(value.trim().length() != 0)
        {
            String tempStr = value.replace('*', ' ');
            return tempStr.trim().length() != 0;
        }
        return true;
    }

    /**
     * A non-empty IP value must hold more than wildcards and dots.
     */
    private boolean isValidIPForNonContains(String value)
    {
        // Same rule as the text check, but dots also count as wildcards. "*.*.*.*" gives false,
        // "10.*.*.*" gives true, and "  " gives true.
        if(value.trim().length() != 0)
        {
            String tempStr = value.replace('*', ' ').replace('.', ' ');
            return tempStr.trim().length() != 0;
        }
        return true;
    }

    /**
     * Runs after the equality operator changes and adjusts the current value to suit it. Type 4
     * needs no change because it has no wildcard default. A comboFilter selection is required
     * here.
     */
    private void removeAllForNotContainsFilterCondition()
    {
        ColumnNameInfo selectedItem = (ColumnNameInfo)comboFilter.getSelectedItem();

        int colType = selectedItem.getColumnType();
        switch(colType)
        {
            case 2:
            {
                updateComboValueFiled(selectedItem);
                break;
            }
            case 3:
            {
                updateIpValueField();
                break;
            }
            case 4:
            {
                break;
            }
            default:
            {
                updateTextValueField();
                break;
            }
        }

    }

    /**
     * For not-contains, a value made only of wildcards is cleared. For contains, an empty value
     * becomes "*". So switching from contains "*" to not-contains gives "", and switching back
     * gives "*" again.
     */
    private void updateTextValueField()
    {
        String strValue = valuetextField.getText();

        if(comboEquality.getSelectedIndex() == FilterConstants.FILTER_EQUALITY_OP.NOT_CONTAINS.ordinal())
        {
            if(!this.isValidTextForNonContains(strValue))
            {
                valuetextField.setText("");
                valuetextField.updateUI();
            }
        }
        else
        {
            // Only an exactly empty string is replaced, so text made of spaces is kept.
            if("".equals(strValue))
            {
                valuetextField.setText("*");
            }
        }

    }

    /**
     * The IP version of updateTextValueField. Its wildcard default is "*.*.*.*", and dots count as
     * wildcards.
     */
    private void updateIpValueField()
    {
        String strValue = valuetextField.getText();
        if(comboEquality.getSelectedIndex() == FilterConstants.FILTER_EQUALITY_OP.NOT_CONTAINS.ordinal())
        {
            if(!this.isValidIPForNonContains(strValue))
            {
                valuetextField.setText("");
                valuetextField.updateUI();
            }
        }
        else
        {
            if("".equals(strValue))
            {
                valuetextField.setText("*.*.*.*");
            }
        }
    }

    /**
     * Refills the preset-value combo from the column's value list. For not-contains, the "ALL"
     * entry built with key -1 is left out, because excluding everything makes no sense. The
     * operator comes from the condition, not the combo.
     */
    private void updateComboValueFiled(ColumnNameInfo selectedItem)
    {
        DefaultComboBoxModel<PerfColFilterNameValue> valuemodel = (DefaultComboBoxModel<PerfColFilterNameValue>)valueComboField.getModel();
        // Read before the model is cleared, because removeAllElements also clears the model's
        // selection.
        PerfColFilterNameValue seletedValue = (PerfColFilterNameValue)valuemodel.getSelectedItem();
        MultiFilterOperator filterConditions = condition.getEqualityOprator();
        PerfColFilterNameValue all = new PerfColFilterNameValue(PerfResourceMgr.getInstance()
                .getResString("ALL"), -1);
        if(filterConditions.getOperatorValue() == FilterConstants.FILTER_EQUALITY_OP.NOT_CONTAINS.ordinal())
        {
            // The not-contains branch allows a null value list. The contains branch below expects
            // a non-null list.
            valuemodel.removeAllElements();
            if(null != selectedItem.getColumnFilterValueList())
            {
                for(int i = 0; i < selectedItem.getColumnFilterValueList().size(); i++ )
                {
                    PerfColFilterNameValue value = selectedItem.getColumnFilterValueList()
                            .get(i);
                    if(!value.equals(all))
                    {
                        valuemodel.addElement(value);
                    }
                }
            }
            // A remembered "ALL" cannot stay selected after ALL has been removed, so the first
            // remaining entry is chosen instead. setSelectedIndex(0) requires the rebuilt list to
            // have at least one entry.
            if(null != seletedValue && !seletedValue.equals(all))
            {
                valueComboField.setSelectedItem(seletedValue);
            }
            else
            {
                valueComboField.setSelectedIndex(0);
            }
        }
        else
        {
            valuemodel.removeAllElements();
            for(int i = 0; i < selectedItem.getColumnFilterValueList().size(); i++ )
            {
                PerfColFilterNameValue value = selectedItem.getColumnFilterValueList()
                        .get(i);
                valuemodel.addElement(value);
            }
            // If the remembered item is not in the rebuilt list, setSelectedItem leaves the
            // selection as it is, which is the first entry already picked by addElement.
            if(null == seletedValue)
            {
                valueComboField.setSelectedIndex(0);
            }
            else
            {
                valueComboField.setSelectedItem(seletedValue);
            }
        }
    }

    /**
     * Every editor is forced to 180 by 20 inside the 250-wide panel, so all editor types take the
     * same space.
     */
    private void updateValuePanel(JComponent comp)
    {
        Dimension inputBoxSize = new Dimension(180, 20);
        comp.setPreferredSize(inputBoxSize);
        comp.setMaximumSize(inputBoxSize);
        comp.setMinimumSize(inputBoxSize);
        filterValuePanel.add(comp, BorderLayout.CENTER);
        filterValuePanel.updateUI();
    }

    /**
     * Takes no size of its own, because the combos are already sized when they are created.
     */
    private void updateEqualityPanel(JComponent comp)
    {
        filterequalityPanel.add(comp, BorderLayout.CENTER);
        filterequalityPanel.updateUI();
    }

    /**
     * Adds the columns in list order. The list must not be null.
     */
    private ComboBoxModel<ColumnNameInfo> setFilterConditions(List<ColumnNameInfo> listOfFilterColumns2)
    {
        DefaultComboBoxModel<ColumnNameInfo> model = new DefaultComboBoxModel<ColumnNameInfo>();
        for(ColumnNameInfo eachCondi : listOfFilterColumns2)
        {
            model.addElement(eachCondi);
        }
        return model;
    }

    /**
     * The action to be performed for the action commands of the filter components.
     * 
     * @param atrActionCommand the action command which tells which component fired.
     */
    private void filterActionPerformed(String atrActionCommand)
    {

        // On a column change, the tooltip shows the full column name in case the 160-pixel combo
        // cuts it off. Both panels are emptied before rebuilding so that each holds only one
        // component.
        if(atrActionCommand.equals("FILTER"))
        {
            ColumnNameInfo selectedFilter = (ColumnNameInfo)comboFilter.getSelectedItem();
            comboFilter.setToolTipText(selectedFilter.toString());
            condition.setColumnName(selectedFilter);
            filterValuePanel.removeAll();
            filterequalityPanel.removeAll();
            initUpdateInputArea(selectedFilter);

        }
        else if(atrActionCommand.equals("ADD"))
        {
            // Clones the stored condition as it is, without first reading the widgets as getFilter
            // does.
            FilterCondition cloneFilter = (FilterCondition)CloneUtil.getClone(condition);
            parent.addCondition(cloneFilter, sequence);
        }
        else if(atrActionCommand.equals("DEL"))
        {
            // Row 0 is never removed, the same rule the delete button applies.
            if(0 == sequence)
            {
                return;
            }
            parent.removeCondition(condition, sequence);
        }
        else if(atrActionCommand.equals("LOGIC"))
        {
            MultiFilterOperator logciOperator = (MultiFilterOperator)comboLogic.getSelectedItem();
            condition.setLogicalOperator(logciOperator);
        }
        else if(atrActionCommand.equals("EQU"))
        {
            // Stores the new operator before adjusting the value, because updateComboValueFiled
            // reads the operator from the condition.
            MultiFilterOperator equalOperator = (MultiFilterOperator)comboEquality.getSelectedItem();
            condition.setEqualityOprator(equalOperator);
            removeAllForNotContainsFilterCondition();
        }

    }

    /**
     * Puts the six cells in row 0 at grid columns 0 to 5. The add and delete cells have no
     * horizontal weight, so they keep their 20-pixel size while the other cells stretch.
     */
    private void initFilterOptionPanelForFirst()
    {
        this.setName("com.huawei.pms.topoviewmanagement.view.filter.FilterOption");
        this.setLayout(new GridBagLayout());
        // The first row has no previous condition to combine with, so a blank label sized like the
        // logic combo takes its place and keeps the columns aligned.
        if(!isFirst)
        {
            this.add(comboLogic, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        }
        else
        {
            final JLabel lab = new JLabel("");
            lab.setPreferredSize(comosize);
            lab.setMaximumSize(comosize);
            lab.setMinimumSize(comosize);
            this.add(lab, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));

        }

        this.add(comboFilter, new GridBagConstraints(1, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        this.add(filterequalityPanel, new GridBagConstraints(2, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        this.add(filterValuePanel, new GridBagConstraints(3, 0, 1, 1, 1.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.HORIZONTAL, new Insets(10, 10, 0, 10), 0, 0));
        this.add(butAdd, new GridBagConstraints(4, 0, 1, 1, 0.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        // The first row gets a blank label sized like the delete button, matching the rule that
        // row 0 cannot be removed.
        if(!isFirst)
        {
            this.add(butDelete, new GridBagConstraints(5, 0, 1, 1, 0.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        }
        else
        {
            final JLabel lab = new JLabel("");
            lab.setPreferredSize(delButSize);
            lab.setMaximumSize(delButSize);
            lab.setMinimumSize(delButSize);
            this.add(lab, new GridBagConstraints(5, 0, 1, 1, 0.0, 1.0, GridBagConstraints.FIRST_LINE_START,
                    GridBagConstraints.NONE, new Insets(10, 10, 0, 10), 0, 0));
        }

        FilterUIUtilities.createCompactGrids(this, 1, 6, 10, 10, 10, 0);

    }

    /**
     * Registers the owning panel, which the add, delete and error-dialog paths all call.
     */
    public void addFilterListner(FilterPanel filterPanel)
    {

        this.parent = filterPanel;
    }

    /**
     * Returns the value just stored.
     */
    public int setSequence(int sequence)
    {
        this.sequence = sequence;
        return this.sequence;
    }

    /**
     * Detaches this row's shared action listener from comboFilter and comboEquality, and the key
     * listeners from both buttons.
     */
    public void disposePanel()
    {
        comboFilter.removeActionListener(filterListner);
        comboEquality.removeActionListener(filterListner);

        butAdd.removeKeyListener(adKeyListner);
        butDelete.removeKeyListener(deKeyListner);
    }

    /**
     * Copies every widget into the row's condition and returns that same object, or returns null
     * if the text value fails validation. Callers that keep the result should clone it, as the add
     * paths do.
     */
    public FilterCondition getFilter()
    {
        // The operator taken from comboEquality here is replaced further down for speed columns.
        condition.setColumnName((ColumnNameInfo)comboFilter.getSelectedItem());
        condition.setEqualityOprator((MultiFilterOperator)comboEquality.getSelectedItem());
        condition.setLogicalOperator((MultiFilterOperator)comboLogic.getSelectedItem());
        Object filterValue = null;

        // Type 2 stores the preset's key as the value and its name for display. A selection must
        // exist, or reading it fails.
        if(condition.getColumnName()
                .getColumnType() == 2)
        {
            PerfColFilterNameValue selItem = (PerfColFilterNameValue)valueComboField.getSelectedItem();

            filterValue = selItem.getValue();
            condition.setDisplayValue(selItem.getName());

        }
        else if(PMSUtil.isSpeedColumn(condition.getColumnName()
                .getColumnName()))
        {
            // The speed branch is chosen by testing the column name with PMSUtil, not by type 4.
            // It takes its operator from the numeric combo.
            filterValue = ifspeedTextFld.getValue();
            condition.setDisplayValue(ifspeedTextFld.getDisplayValue());
            condition.setEqualityOprator((MultiFilterOperator)intComboBoxEquality.getSelectedItem());
        }
        else
        {
            // The value is trimmed but the display text is not. For example, "  abc " is stored as
            // "abc" and shown as "  abc ".
            filterValue = String.valueOf(valuetextField.getText()
                    .trim());
            boolean isValid = isValitate(String.valueOf(filterValue));
            if(!isValid)
            {
                // Returns null without changing the stored value, so the add paths give up and
                // focus stays on the field.
                valuetextField.grabFocus();
                return null;
            }
            else
            {
                // An empty value means match everything, so it is replaced with the type's
                // wildcard: "*.*.*.*" for type 3, "*" otherwise.
                if(filterValue.toString()
                        .isEmpty())
                {
                    if(condition.getColumnName()
                            .getColumnType() == 3)
                    {
                        condition.setDisplayValue("*.*.*.*");
                        filterValue = "*.*.*.*";
                    }
                    else
                    {
                        condition.setDisplayValue("*");
                        filterValue = "*";
                    }
                }
                else
                {
                    condition.setDisplayValue(valuetextField.getText());
                }

            }

        }

        condition.setValue(filterValue);
        return condition;

    }

    /**
     * Type 3 and text columns with not-contains first go through the wildcard-only check, which
     * clears the field and shows an error. Every column type then goes through the shared
     * validator with a limit of 300. On success it returns true.
     */
    public boolean isValitate(String aConditonStr)
    {
        boolean l_validate = false;
        ColumnNameInfo selectedItem = (ColumnNameInfo)comboFilter.getSelectedItem();
        if(null == selectedItem)
        {
            return false;
        }
        int colType = selectedItem.getColumnType();
        switch(colType)
        {
            // Preset and speed values cannot be wildcard-only, so only the shared validator
            // applies to them.
            case 2:
            case 4:
            {
                break;
            }
            case 3:
            {
                String value = valuetextField.getText();
                if(comboEquality.getSelectedIndex() == FilterConstants.FILTER_EQUALITY_OP.NOT_CONTAINS.ordinal())
                {
                    if(!this.isValidIPForNonContains(value))
                    {
                        valuetextField.setText("");
                        // Uses the parent as the dialog owner, so this path needs addFilterListner
                        // to have been called.
                        CommonUtility.showErrorMsgDlg(parent,
                                PerfResourceMgr.getInstance().getResString("VALID_INPUT"));
                        valuetextField.requestFocusInWindow();
                        return false;
                    }
                }
                break;
            }
            default:
            {
                String value = valuetextField.getText();
                if(comboEquality.getSelectedIndex() == FilterConstants.FILTER_EQUALITY_OP.NOT_CONTAINS.ordinal())
                {
                    if(!this.isValidTextForNonContains(value))
                    {
                        valuetextField.setText("");
                        CommonUtility.showErrorMsgDlg(parent,
                                PerfResourceMgr.getInstance().getResString("VALID_INPUT"));
                        parent.requestFocusInWindow();
                        valuetextField.grabFocus();
                        return false;
                    }
                }
                break;
            }
        }
        try
        {
            // A PerfException counts as invalid input, and its message is used as a resource key
            // for the dialog text.
            l_validate = PerfDataValidator.validateMultiFilterField(aConditonStr, 300);
        }
        catch(PerfException ex)
        {
            CommonUtility.showInformationDlg(this,
                    PerfResourceMgr.getInstance().getResString(ex.getMessage()));
            l_validate = false;
        }

        if(!l_validate)
        {
            return false;
        }
        return true;
    }

    /**
     * Keyboard versions of the button clicks, so that space or enter on a focused button does the
     * same as a mouse click.
     */
    private void initListener()
    {
        adKeyListner = new KeyListener()
        {
            public void keyPressed(KeyEvent evt)
            {
                // Same steps as the add button's mouse handler: read the live condition, stop if
                // it is invalid, and send the parent a clone.
                if(KeyEvent.VK_SPACE == evt.getKeyCode() || KeyEvent.VK_ENTER == evt.getKeyCode())
                {
                    FilterCondition cloneFilter = getFilter();
                    if(null == cloneFilter)
                    {
                        return;
                    }
                    cloneFilter = (FilterCondition)CloneUtil.getClone(cloneFilter);
                    parent.addCondition(cloneFilter, sequence);
                }
            }

            public void keyReleased(KeyEvent evt)
            {
            }

            public void keyTyped(KeyEvent evt)
            {
            }
        };
        deKeyListner = new KeyListener()
        {
            public void keyPressed(KeyEvent evt)
            {
                if(KeyEvent.VK_SPACE == evt.getKeyCode() || KeyEvent.VK_ENTER == evt.getKeyCode())
                {
                    // Same rule as a delete click, so row 0 ignores the key.
                    if(0 == sequence)
                    {
                        return;
                    }
                    parent.removeCondition(condition, sequence);
                }
            }

            public void keyReleased(KeyEvent evt)
            {
            }

            public void keyTyped(KeyEvent evt)
            {
            }
        };

    }

    public int getSequence()
    {
        return sequence;
    }

    /**
     * The listener class for the filter.
     */
    class FilterListner implements ActionListener
    {
        /**
         * Sends each combo's action command to filterActionPerformed. The commands are "FILTER"
         * from the column combo, "EQU" from both operator combos and "LOGIC" from the logic combo.
         */
        public void actionPerformed(ActionEvent evt)
        {
            String atrActionCommand = evt.getActionCommand();
            filterActionPerformed(atrActionCommand);
        }
    }

    /**
     * Swing calls verify when focus tries to leave the IP field, and returning false keeps focus
     * there. It reads valuetextField directly instead of its argument.
     */
    class IPInputVerifier extends InputVerifier
    {
        public boolean verify(JComponent input)
        {
            String value = valuetextField.getText();
            if(comboEquality.getSelectedIndex() == FilterConstants.FILTER_EQUALITY_OP.NOT_CONTAINS.ordinal())
            {
                if(!isValidIPForNonContains(value))
                {
                    // Beeps, shows an error and clears a not-contains value that holds only
                    // wildcards and dots, so the user must type a real address part.
                    Toolkit.getDefaultToolkit()
                            .beep();
                    CommonUtility.showErrorMsgDlg(parent,
                            PerfResourceMgr.getInstance().getResString("VALID_INPUT"));
                    valuetextField.setText("");
                    valuetextField.requestFocusInWindow();
                    return false;
                }

            }
            return true;
        }
    }

    /**
     * The plain-text counterpart of IPInputVerifier, where only asterisks count as wildcards.
     */
    class TextInputVerifier extends InputVerifier
    {
        public boolean verify(JComponent input)
        {
            String value = valuetextField.getText();
            if(comboEquality.getSelectedIndex() == FilterConstants.FILTER_EQUALITY_OP.NOT_CONTAINS.ordinal())
            {
                if(!isValidTextForNonContains(value))
                {
                    Toolkit.getDefaultToolkit()
                            .beep();
                    CommonUtility.showErrorMsgDlg(parent,
                            PerfResourceMgr.getInstance().getResString("VALID_INPUT"));
                    valuetextField.setText("");
                    valuetextField.requestFocusInWindow();
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Shows a text field's full contents as its tooltip while the mouse moves or drags over it. It
     * casts the event source to JTextField, so it must only be added to text fields.
     */
    static class FilterComponentsMouseMotionListener implements MouseMotionListener
    {
        /**
         * Holds the last text field the mouse moved over. The static class can be shared because
         * it takes the field from each event.
         */
        JTextField textField;

        /**
         * Invoked when the mouse moves over the text field.
         */
        public void mouseMoved(final MouseEvent event)
        {
            textField = (JTextField)event.getComponent();
            // Empty text leaves whatever tooltip the field already had.
            if(textField.getText()
                    .length() != 0)
            {
                textField.setToolTipText(textField.getText());
            }
        }

        public void mouseDragged(final MouseEvent event)
        {
            textField = (JTextField)event.getComponent();
            if(textField.getText()
                    .length() != 0)
            {
                textField.setToolTipText(textField.getText());
            }
        }

    }

}

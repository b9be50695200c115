/*
 * Vertical stack of FilterOption rows for one attribute, built from an AttributeFilterData. It
 * starts with one row per default value, or a single blank row when there are none. Rows call
 * addCondition and removeCondition, which insert or remove at a child index and then renumber the
 * later rows so each row's sequence equals its index. totalFilterCond counts the rows, and no more
 * than five are allowed. getFilterConditions gathers each row's condition in display order.
 */
package com.huawei.pms.templatemanagement.view;

import com.huawei.pms.common.multifilter.model.MultiFilterOperator;
import com.huawei.pms.templatemanagement.data.filterdata.AttributeFilterData;
import com.huawei.pms.templatemanagement.data.filterdata.FilterValue;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

public class FilterPanel extends JPanel {


    private static final long serialVersionUID = 7419334543206438377L;


    /**
     * Number of rows shown; raised by setCondition and addCondition and lowered by
     * removeCondition, and addCondition refuses to go above 5.
     */
    private int totalFilterCond;

    private AttributeFilterData currentFilerCondition;

    public FilterPanel(final AttributeFilterData currentFilerCondition) {
        this.currentFilerCondition = currentFilerCondition;
        initFilterPanel();

        addStaticFilterConditions();
    }

    /**
     * This Method initilize the filter panel and set its layout as Box layout.
     */
    private void initFilterPanel() {
        this.setName("com.huawei.pms.topoviewmanagement.view.filter.FilterPanel");
        this.setLayout(new BoxLayout(this, BoxLayout.PAGE_AXIS));
    }

    /**
     * This Method adds the static filter conditions in filter panel
     */
    private void addStaticFilterConditions() {
        // Each default value becomes a row carrying its attribute value and operator value, e.g.
        // two defaults give rows 0 and 1, with row 0 having no delete button.
        if ((currentFilerCondition.getDefaultValueList() != null)
                && (currentFilerCondition.getDefaultValueList().size() != 0)) {
            int i = 0;
            for (FilterValue filterValue : currentFilerCondition.getDefaultValueList()) {
                FilterCondition condition = new FilterCondition();
                condition.setValue(filterValue.getAttrValue());
                MultiFilterOperator filterOperator = new MultiFilterOperator();
                filterOperator.setOperatorValue(filterValue.getOperatorValue());

                setCondition(condition, filterOperator, i);
                i++;
            }
        } else {
            // With no defaults, a single blank condition row is shown.
            FilterCondition condition = new FilterCondition();
            MultiFilterOperator filterOperator = new MultiFilterOperator();
            setCondition(condition, filterOperator, 0);

        }
    }

    /**
     * This Method set the filter condition
     *
     * @param condition
     * @param filterOperator
     * @param i
     */
    private void setCondition(FilterCondition condition, MultiFilterOperator filterOperator, int i) {
        condition.setEqualityOprator(filterOperator);
        // Every row copies the field type, operator list, combo list and field name from the
        // shared filter data, since FilterOption needs them in its constructor.
        condition.setFieldType(currentFilerCondition.getFieldType());
        condition.setOperatorTypeValueList(currentFilerCondition.getOperatorTypeValueList());
        condition.setComboNameValueList(currentFilerCondition.getComboNameValueList());
        condition.setFieldName(currentFilerCondition.getFieldName());
        final FilterOption filterOption = new FilterOption(condition, i, i == 0 ? true : false);
        // Rows are added in order, so index i is also the row's sequence; the parent is set after
        // construction because the constructor does not use it.
        this.add(filterOption, i);
        filterOption.addFilterListner(this);
        totalFilterCond++;
    }

    /**
     * This method adds condition in filter panel
     *
     * @param prevCond
     * @param seq
     */
    //CHECKSTYLE:OFF
    public void addCondition(final FilterCondition prevCond, final int seq) {

        final int MAX_FILTERS = 5;
        // Example: with 5 rows, 5 + 1 > 5, so an information dialog showing the limit appears and
        // no row is added.
        if (totalFilterCond + 1 > MAX_FILTERS) {
            CommonUtility
                    .showInformationDlg(this,
                            PerfResourceMgr.getInstance().getResString(
                                    "MAXIMUM_FILTER_CONDITION_SUPPORTED")
                                    + MAX_FILTERS);
            return;
        }
        totalFilterCond++;
        // The new row goes right below the caller. Example: rows 0, 1 and 2, adding from row 1
        // puts the new row at 2, and renumbering moves the old row 2 to 3.
        FilterOption filterOption = new FilterOption(prevCond, seq + 1, false);
        filterOption.addFilterListner(this);
        this.add(filterOption, seq + 1);
        this.validate();
        this.updateUI();
        updateComponentSequence(seq + 1);
    }

    /**
     * This method removes condition from filter panel on the basis of sequence
     *
     * @param prevCond
     * @param sequence
     */
    public void removeCondition(FilterCondition prevCond, int sequence) {
        // remove(sequence) relies on sequence matching the child index; renumbering from that
        // index shifts later rows down. Example: removing 1 from rows 0 to 3 makes the old 2 and 3
        // into 1 and 2.
        totalFilterCond--;
        remove(sequence);
        this.validate();
        updateComponentSequence(sequence);
        this.updateUI();
    }

    /**
     * This method sets the sequence for new added component in filter panel.
     *
     * @param sequence
     */
    private void updateComponentSequence(int sequence) {
        // Sets each FilterOption from the given index to the end to its own child index.
        int totalCount = this.getComponentCount();
        while (sequence < totalCount) {
            Component comp = this.getComponent(sequence);
            if (comp instanceof FilterOption) {

                final FilterOption filterComp = (FilterOption) comp;
                filterComp.setSequence(sequence);
            }
            sequence++;
        }
    }

    /**
     * This method removes all component and listners from filter panel
     */
    public void disposePanel() {
        // Lets each row detach its operator listener; the rows themselves stay in the panel.
        Component[] allComp = this.getComponents();
        for (int i = 0; i < allComp.length; i++) {
            if (allComp[i] instanceof FilterOption) {
                final FilterOption filterOption = (FilterOption) allComp[i];
                filterOption.disposePanel();
            }
        }
    }

    /**
     * This method returns the filter value set by user in filter panel
     *
     * @return
     */
    public List<FilterCondition> getFilterConditions() {

        // getFilter syncs each row's widgets into its condition; rows whose value is still null
        // are skipped, and a null from any row makes the whole result null.
        final List<FilterCondition> filterConditions = new ArrayList<FilterCondition>();
        Component[] allComp = this.getComponents();
        for (int i = 0; i < allComp.length; i++) {
            if (allComp[i] instanceof FilterOption) {
                final FilterOption filterOption = (FilterOption) allComp[i];
                Object conditions = filterOption.getFilter();
                if (null == conditions) {
                    return null;
                }
                FilterCondition filterCondition = (FilterCondition) conditions;
                if (null != filterCondition.getValue()) {
                    // getFilter runs a second time here and returns the same condition object.
                    filterConditions.add(filterOption.getFilter());
                }
            }
        }
        return filterConditions;
    }

    /**
     * This method returns current filter condition set by user
     *
     * @return
     */
    public synchronized AttributeFilterData getCurrentFilerCondition() {
        return currentFilerCondition;
    }
}

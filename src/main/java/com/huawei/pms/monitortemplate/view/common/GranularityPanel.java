package com.huawei.pms.monitortemplate.view.common;

import com.huawei.pms.common.util.CompositeTempPanel;
import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.communicate.ErrorResponseStructure;
import com.huawei.pmsutility.common.resourcetree.PerfCommonController;
import com.huawei.pmsutility.common.resourcetree.ResourceTypeInfo;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateIndicatorInfo;
import com.huawei.pmsutility.monitortemplate.data.common.TemplateResModel;
import com.huawei.pmsutility.sla.model.ISLAMIBParaDataModel;
import com.swimap.iview.util.DebugTracer;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.Collator;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * This class contains all the granularity related components.
 *
 * 
 */
public class GranularityPanel extends JPanel implements IResTabListener
{

    private static final long serialVersionUID = 4755135542536632204L;


    /**
     * The wrapped resource tab component.
     */
    private IResTabListener ocomp = null;

    private JComboBox<GranularityModel> m_granularityComboBox;

    private JLabel m_granularityLabel;

    private List<GranularityModel> oGranularityModelLst = new ArrayList<GranularityModel>(5);

    private int resType;

    private CompositeTempPanel parentPanel = null;
    private final transient Collator collator = Collator.getInstance();

    private JButton apply_All;


    /**
     * Constructor used to initialize the granularity related components.
     * 
     * @param oComponent
     * @param resType
     */
    public GranularityPanel(IResTabListener oComponent, int resType, TemplateResModel oTemplateResModel,
            CompositeTempPanel compositeTempPanel)
    {
        this.ocomp = oComponent;
        this.resType = resType;
        this.parentPanel = compositeTempPanel;

        // Initializing the Combo box for Granularity
        m_granularityComboBox = new JComboBox<GranularityModel>();
        m_granularityComboBox.setPreferredSize(new Dimension(100, 20));
        m_granularityComboBox.setMaximumSize(new Dimension(100, 20));
        m_granularityComboBox.setMinimumSize(new Dimension(100, 20));
        m_granularityComboBox.setName(resType + "granularityComboBox");

        // Getting the list of Granularity
        List<StGranularity> m_lstGranularity = new ArrayList<StGranularity>(DialogConstants.NUM_TEN);
        // On a PerfException the list stays empty. The combo box then has no items, and
        // getGranularitiesSelected maps this type to null.
        try
        {
            m_lstGranularity = ConfigurationMgmtControllerImpl.getInstance()
                    .getGranulartyListForMonitorInstance(resType);
        }
        catch (PerfException e)
        {
            DebugTracer.trace(e);
        }

        // Printing Granularity List into the Combo box.
        for (int i = 0; i < m_lstGranularity.size(); i++)
        {
            StGranularity oStGranularity = m_lstGranularity.get(i);

            GranularityModel oGranularityModel = new GranularityModel();
            // The display string is derived from getGranValue. selectGranularity and
            // isValidGranularity match items by their text, not by value.
            oGranularityModel.setStrGran(CustomerPeriodUtil.formatGranularity(oStGranularity.getGranValue()));
            oGranularityModel.setType(oStGranularity.getGranType());
            oGranularityModel.setValue(oStGranularity.getGranValue());
            oGranularityModelLst.add(oGranularityModel);

            m_granularityComboBox.addItem(oGranularityModel);
        }

        // Initializing Granularity Label
        m_granularityLabel = new JLabel(PerfResourceMgr.getInstance().getResString("GranularityLabel") + " " + " ");
        m_granularityLabel.setPreferredSize(new Dimension(100, 20));
        m_granularityLabel.setMaximumSize(new Dimension(100, 20));
        m_granularityLabel.setMinimumSize(new Dimension(100, 20));
        m_granularityLabel.setHorizontalAlignment(SwingConstants.RIGHT);
        m_granularityLabel.setName(resType + "granularityLabel");

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

        // The wrapped component must be a JComponent or this cast throws. With the Y_AXIS layout
        // it sits above the granularity row.
        add((JComponent) ocomp);
        setName(resType + "granularityPanel");

        JPanel jp = new JPanel();
        jp.add(m_granularityLabel);

        jp.add(m_granularityComboBox);
        // Initialize Apply Button
        if (!(2 == oTemplateResModel.getOperationType()))
        {
            intializeApplyButton();
            JLabel SpaceLabel = new JLabel();
            jp.add(SpaceLabel);
            jp.add(apply_All);
        }
        add(jp);
        //      Select granularity
        if (null != oTemplateResModel.getGm())
        {
            // Preselection happens before addListerner, so it does not call
            // notifyResourceSelection.
            selectGranularity(oTemplateResModel.getGm());
        }

        // disabling granularity for operation type 2
        if (2 == oTemplateResModel.getOperationType())
        {
            m_granularityComboBox.setEnabled(false);
        }
        // The listener is attached last, so the automatic selection of the first added item and
        // the preselection do not notify the parent.
        addListerner();
    }

    private void intializeApplyButton()
    {
        apply_All = new JButton(PerfResourceMgr.getInstance().getResString("APPLY_ALL_RESOURCES_TYPES"));
        apply_All.setMnemonic('G');
        apply_All.addActionListener(getApplyToAction());

        // The button width is the text width plus 35 px of padding. For example, 120 px of text
        // gives a 155 x 20 button.
        int width = apply_All.getFontMetrics(apply_All.getFont()).stringWidth(apply_All.getText());

        apply_All.setPreferredSize(new Dimension(width + 35, 20));
        apply_All.setMaximumSize(new Dimension(width + 35, 20));
        apply_All.setMinimumSize(new Dimension(width + 35, 20));
        apply_All.setName("Apply_Button");
    }

    /**
     * addListerner - Set ActionListener to ComboBox
     */
    private void addListerner()
    {       
        //To enable disable save button on success of any action like got selection on radio button, text box etc.
        m_granularityComboBox.addActionListener(new ActionListener(){
            @Override
            public void actionPerformed(ActionEvent arg0)
            {
                if (null != parentPanel)
                {
                    parentPanel.notifyResourceSelection();
                }
            }            
        });
    }

    /**
     * This method will select the granularity in the combobox
     * 
     * @param select
     */
    public final void selectGranularity(GranularityModel select)
    {
        for (int i = 0; i < m_granularityComboBox.getItemCount(); i++)
        {
            GranularityModel l_SelectedItem = m_granularityComboBox.getItemAt(i);
            // Items are matched by trimmed toString under locale collation. The first match is
            // selected, and if nothing matches the current selection is kept. select must not be
            // null.
            if (0 == Collator.getInstance().compare(l_SelectedItem.toString().trim(), select.toString().trim()))
            {
                m_granularityComboBox.setSelectedIndex(i);
                break;
            }
        }
    }

    /**
     * Return a map that has a boolean value which represents if a
     * particular indicator group is selected or not.
     * 
     * @return Map(indicatorGroupId, isSelected)
     */
    @Override
    public Map<Integer, Boolean> getIndicatorGrpSelection()
    {
        return ocomp.getIndicatorGrpSelection();
    }

    /**
     * Return the resource type.
     * 
     * @return Integer The resType
     */
    @Override
    public int getResType()
    {
        return ocomp.getResType();
    }

    /**
     * Return the selected indicators for this resource type.
     * 
     * @return Map{resource Type, list of selected indicators}
     */
    @Override
    public HashMap<Integer, List<TemplateIndicatorInfo>> getSelectedIndicatorList()
    {
        return ocomp.getSelectedIndicatorList();
    }

    @Override
    public List<TemplateIndicatorInfo> getSelectedIndicatorListForResType() throws PerfException
    {
        return ocomp.getSelectedIndicatorListForResType();
    }

    @Override
    public List<SimpleTabPanel> getSimpleResComponent()
    {
        return ocomp.getSimpleResComponent();
    }

    @Override
    public HashMap<Integer, ISLAMIBParaDataModel> getSlaDataModelForResType()
    {
        return ocomp.getSlaDataModelForResType();
    }

    @Override
    public HashMap<Integer, HashMap<Integer, ISLAMIBParaDataModel>> getSlaMibDataModel()
    {
        return ocomp.getSlaMibDataModel();
    }

    /**
     * Performs action on OK button click action of the template.
     */
    @Override
    public void onOKButton()
    {
         ocomp.onOKButton();
    }

    @Override
    public void updateDataModel()
    {

         ocomp.updateDataModel();
    }

    /**
     * Return Error Code after Validating the Component
     * 
     * @return error Code
     */
    @Override
    public ErrorResponseStructure validateParam()
    {
        return ocomp.validateParam();
    }

    /**
     * Return a Map with Resource Type as Key and Its Granularity as Value
     * Selected by User
     * 
     * @return Map{resource Type, granularity}
     */
    @Override
    public HashMap<Integer, GranularityModel> getGranularitiesSelected()
    {
        HashMap<Integer, GranularityModel> hsmp = new HashMap<>();
        // The value is null when the combo box has no items.
        hsmp.put(resType, (GranularityModel) m_granularityComboBox.getSelectedItem());
        return hsmp;
    }

    @Override
    public void updateData()
    {
    }

    /**
     * @param granValue
     * @return true if granValue is present in JComboBox. Else false
     */
    public boolean isValidGranularity(GranularityModel granValue)
    {
        boolean isThere = false;

        for (int i = 0; i < m_granularityComboBox.getItemCount(); i++)
        {
            GranularityModel selectedItem = m_granularityComboBox.getItemAt(i);
            // This matches on getStrGran, whereas selectGranularity matches on toString.
            if (0 == collator.compare(selectedItem.getStrGran(), granValue.getStrGran()))
            {
                isThere = true;
                break;
            }

        }
        return isThere;
    }

    /**
     * ActionListener For ApplyToall Button
     * 
     * @return the listener applying the current granularity to all resource types
     */
    private ActionListener getApplyToAction()
    {
        return new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                List<String> resString = new ArrayList<>(DialogConstants.NUM_TEN);

                // Getting Userselection for its respective Job. Its actual selection.
                int currentSelectedResTypeId = getResType();
                // parentPanel is needed here. This listener is attached only when the apply button
                // exists. Every value in panelMap must be a GranularityPanel, or the casts throw.
                Map<Integer, JComponent> panelMap = parentPanel.getPanelMap();
                GranularityPanel currentSelectedPanel = (GranularityPanel) panelMap.get(currentSelectedResTypeId);
                HashMap<Integer, GranularityModel> selectedGranularity = currentSelectedPanel.getGranularitiesSelected();

                // Get Valid Granularity from hashmap
                GranularityModel gm = selectedGranularity.get(currentSelectedResTypeId);
                if (null == gm)
                {
                    return;
                }

                //Set Same selection for all the Supported resources Type Present in Panel
                panelMap.forEach((resType, jComponent) -> 
                {
                    // This resType is the lambda parameter, not the field. It is compared with the
                    // int by unboxing.
                    if (resType != currentSelectedResTypeId)
                    {                       
                        GranularityPanel gp = (GranularityPanel) jComponent;
                        // Only panels whose combo box offers the same granularity text are
                        // changed. The others are collected for the message.
                        if (gp.isValidGranularity(gm))
                        {
                            gp.selectGranularity(gm);
                        }
                        else
                        {
                            // getting the resource type information to display in error message
                            ResourceTypeInfo resTypeInfo = null;
                            try
                            {
                                // If the lookup fails, the exception is only traced and that type
                                // is left out of the message.
                                resTypeInfo = PerfCommonController.getInstance().getResourceTypeInfo(gp.getResType());
                            }
                            catch (PerfException e1)
                            {
                                DebugTracer.trace(e1);
                            }

                            if (null != resTypeInfo)
                                resString.add(resTypeInfo.getResTypeName());
                        }
                    }
                });

                // The message names the skipped types in List.toString form, for example "[A, B]".
                if (!resString.isEmpty())
                {
                    String msg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("ApplyAllInfoMsg"),
                            gm.getStringValue(), resString.toString());
                    CommonUtility.showInformationDlg(msg);
                }
            }
        };
    }

}

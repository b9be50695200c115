package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.common.util.StGranularity;
import com.huawei.pms.monitorconfiguration.common.MonitorTemplateDetails;
import com.huawei.pms.monitorconfiguration.controller.ConfigurationMgmtControllerImpl;
import com.huawei.pms.monitorconfiguration.view.template.DataTemplateTableModel;
import com.huawei.pms.monitortemplate.data.datamonitortemplate.PerfMonitoringTemplateDetails;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CustomerPeriodUtil;
import com.huawei.pmsutility.customperiod.data.GranularityModel;
import com.swimap.iview.util.DebugTracer;

import java.text.Collator;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTable;

/**
 * PURPOSE
 * DataMonitorPanel supports GUI for choosing data monitoring list for resources
 */
public class DataMonitorPanel extends JPanel
{

    private static final long serialVersionUID = 585784070648643558L;

    private transient final Collator m_collator = Collator.getInstance();

    private transient ArrayList<MonitorTemplateDetails> m_selectedTemplate = null;

    private DataTemplateTableModel m_tableModel;

    private ButtonGroup bgroup;

    /**
     * Transient, so it is null after deserialization, which getSelectedTemplate reports by
     * returning null.
     */
    private transient List<MonitorTemplateDetails> m_dataList;

    private JTable m_dataMonitorTable;

    private JButton m_oNewButton;

    private int m_defTempID = 0;

    private boolean isFound = false;
    
    /** boolean variable to hold the privilege */
    private boolean hasPrivToCreateTmpl;

    /**
     * This field holds the resType id.
     */
    private int resTypeID;

    public void setM_ONewButton ( JButton oNewButton ) {
        m_oNewButton = oNewButton;
    }

    /**
     * This method sets the resource type id to the resTypeID field.
     * 
     * @param resTypeID
     */
    public void setResTypeID( int resTypeID ) {
        this.resTypeID = resTypeID;
    }

    /**
     * This method returns the list of granularities of the template
     * 
     * @param templatedId
     *            id of the template
     * 
     * @return List<StGranularity> returns the granularity list for the
     *         template
     */
    private List<StGranularity> getGranularityFromServerByTemplId ( int templatedId ) {
        DebugTracer.trace( 1, getClass().getName(),
                "initData ",
                "Entering into getGranularityFromServerByTempalteId" );
        List<StGranularity> lstGranularity = new ArrayList<StGranularity>();
        try {
            lstGranularity = ( ConfigurationMgmtControllerImpl.getInstance() )
                    .getGranulartyListByTemplId( templatedId );
            DebugTracer.trace( 1, getClass()
                    .getName(), "initData ", "Size of m_lstGranularity="
                    + lstGranularity.size() );

        } catch ( PerfException e ) {
            DebugTracer.trace( e.toString() );
            DebugTracer.trace( 1, getClass()
                    .getName(), "getGranularityFromServerByTempalteId ",
                    e.toString() );
        }

        DebugTracer.trace( 1, "DataMonitorPanel",
                "initData ", "Exit getGranularityFromServer" );
        return lstGranularity;
    }

    /**
     * This creates the GranularityModel Objects from the StGranularity stored
     * in a list
     * 
     * @param lstGranularity
     *            List of StGranularity Objects
     * @return The vector of GranularityModel
     * 
     */
    private Vector<GranularityModel> createGranularityModel (
            List<StGranularity> lstGranularity ) {
        DebugTracer.trace( 1, "DataMonitorPanel",
                "DataMonitorPanel ", "Entering createGranularityModel" );
        Vector<GranularityModel> granVec = new Vector<GranularityModel>( 0 );

        if ( ( null != lstGranularity ) && ( 0 != lstGranularity.size() ) ) {
            GranularityModel oGranularityModel = null;
            StGranularity oStGranularity = null;
            int iGranListSize = lstGranularity.size();
            for ( int i = 0; i < iGranListSize; i++ ) {
                oStGranularity = lstGranularity.get( i );
                oGranularityModel = new GranularityModel();
                oGranularityModel.setValue( oStGranularity.getGranValue() );
                oGranularityModel.setStrGran( CustomerPeriodUtil
                        .formatGranularity( oStGranularity.getGranValue() ) );
                oGranularityModel.setType( oStGranularity.getGranType() );
                if ( !granVec.contains( oGranularityModel ) ) {
                    granVec.add( oGranularityModel );
                }
            }

            DebugTracer.trace( 1, "DataMonitorPanel",
                    "DataMonitorPanel ", "Value of iGranListSize=" + iGranListSize );
        }

        DebugTracer.trace( 1, "DataMonitorPanel",
                "DataMonitorPanel ", "Exiting createGranularityModel" );
        return granVec;
    }

    /**
     * This function will return the list of selected templates.
     * 
     * @return : ArrayList<MonitorTemplateDetails>
     */
    public ArrayList<MonitorTemplateDetails> getSelectedTemplate () {

        m_selectedTemplate = new ArrayList<MonitorTemplateDetails>( 10 );

        // If data monitor table is set to null return empty List.
        if ( null == m_dataMonitorTable ) {
            return m_selectedTemplate;
        }

        // No elements, return null.
        if ( ( null == m_dataList ) || ( 0 == m_dataList.size() ) ) {
            return null;
        }

        int iRowSize = m_dataList.size();
        for ( int i = 0; i < iRowSize; i++ ) {
            JRadioButton oRadioButton = ( JRadioButton ) m_dataMonitorTable
                    .getValueAt( i, 0 );

            // If radio button is set then add particular element.
            if ( true == oRadioButton.isSelected() ) {
                MonitorTemplateDetails oTemplateDetails = ( MonitorTemplateDetails ) m_dataMonitorTable
                        .getValueAt( i, 1 );
                // template type
                oTemplateDetails.setTmplType( 0 );
                m_selectedTemplate.add( oTemplateDetails );
            }
        }

        return m_selectedTemplate;
    }

    /**
     * This method is used to update the table with the newly added monitor
     * template
     * 
     * @param details
     *            details of the new template
     * 
     * */
    public void updateTmplTable ( PerfMonitoringTemplateDetails details ) {
        DebugTracer.trace( 1, getClass().getName(),
                "updateTmplTable ", "Entering into updateTmplTable" );
        // get access data for each row in the table
        Vector<Object> oData = new Vector<Object>();

        MonitorTemplateDetails monitorTemplateDetails = new MonitorTemplateDetails();
        monitorTemplateDetails.setTemplateID( details.getTemplateID() );

        monitorTemplateDetails.setM_templateName( details.getTemplateName() );
        monitorTemplateDetails.setTemplateType( details.getStyle() );
        JRadioButton oRadioButton = new JRadioButton();
        // Added unselected and selected only after joining bgroup. ButtonGroup.add clears a
        // selected button when the group already has a selection, whereas selecting it after
        // grouping deselects the previous row.
        setRadioButtonWithTrigger( oRadioButton, false );

        // Setting the Granularity List to provide the list in combo-Box and
        // granList is stored in MonitorTemplateDetails for
        // faster access during create/modify operation.
        // Resource type 90122 takes the granularity from the details directly.
        if ( resTypeID != 90122 ) {
            // Fetches the granularities from the server for every added template.
            Vector<GranularityModel> granVec = createGranularityModel( getGranularityFromServerByTemplId( details
                    .getTemplateID() ) );

            monitorTemplateDetails.setSupportedGranList( granVec );

            // This provides the functionality for synchronizing with the
            // selected
            // granularity combo-box based on the current monitoring template
            // selected.
            if ( null != details.getGranularity() ) {
                if ( monitorTemplateDetails.getSupportedGranList().contains(
                        details.getGranularity() ) ) {

                    int index = monitorTemplateDetails.getSupportedGranList()
                            .indexOf( details.getGranularity() );
                    // Uses granVec's own element rather than the one from details, so the stored
                    // granularity is one of the supported items.
                    monitorTemplateDetails.setGranularity( granVec.get( index ) );
                }
                else {
                    if ( granVec.size() > 0 ) {
                        monitorTemplateDetails.setGranularity( granVec.get( 0 ) );
                    }
                }
            }
        }

        else {
            monitorTemplateDetails.setGranularity( details.getGranularity() );
        }
        // just add template name and radio button
        oData.add( oRadioButton );
        oData.add( monitorTemplateDetails );
        oData.add( monitorTemplateDetails.getGranularityLevel() );

        m_tableModel.addRow( oData );

        // Adding template to the list for getter/setter purpose.
        if ( null == m_dataList ) {
            m_dataList = new ArrayList<MonitorTemplateDetails>( 0 );
        }

        m_dataList.add( monitorTemplateDetails );

        // Add the radio button to the button group.
        if ( null == bgroup ) {
            bgroup = new ButtonGroup();
        }
        bgroup.add( oRadioButton );

        // Setting the added template to selected.
        JRadioButton oRadioButton1 = ( JRadioButton ) m_dataMonitorTable
                .getValueAt( m_dataMonitorTable.getRowCount() - 1, 0 );

        // The radio button read back from the last row is the one just added only while rows are
        // in model order.
        m_tableModel.setIsEditable( true );
        setRadioButtonWithTrigger( oRadioButton1, true );

        // Scrolls so the new last row is visible.
        m_dataMonitorTable.scrollRectToVisible( m_dataMonitorTable
                .getCellRect( m_dataMonitorTable.getRowCount() - 1, 0, true ) );
        m_dataMonitorTable.repaint();
    }

    public void setSelectedRow ( int i ) {

    }

    public int getRowCount () {

        // Needs setDataMonitorTable to have been called first.
        return m_dataMonitorTable.getRowCount();
    }

    public void setDataMonitorTable ( JTable oDataMonitorTable ) {
        this.m_dataMonitorTable = oDataMonitorTable;
    }

    /**
     * This function is called when monitoring template is modified successfully
     * by user
     */
    public void modificationSuccessful () {

    }

    /**
     * @return DataTemplateTableModel
     */
    public DataTemplateTableModel getM_tableModel () {
        return m_tableModel;
    }

    /**
     * @param m_tableModel
     *            DataTemplateTableModel
     */
    public void setM_tableModel ( final DataTemplateTableModel m_tableModel ) {
        this.m_tableModel = m_tableModel;
    }

    /**
     * @return the m_oNewButton
     */
    public JButton getM_oNewButton () {
        return m_oNewButton;
    }

    /**
     * @param m_oNewButton
     *            the m_oNewButton to set
     */
    public void setM_oNewButton ( JButton m_oNewButton ) {
        this.m_oNewButton = m_oNewButton;
    }

    /**
     * @return the m_defTempID
     */
    public int getM_defTempID () {
        return this.m_defTempID;
    }

    /**
     * @param m_defTempID
     *            the m_defTempID to set
     */
    public void setM_defTempID ( int m_defTempID ) {
        this.m_defTempID = m_defTempID;
    }

    /**
     * @return the isFound
     */
    public boolean isFound () {
        return this.isFound;
    }

    /**
     * @param isFound
     *            the isFound to set
     */
    public void setFound ( boolean isFound ) {
        this.isFound = isFound;
    }

    /**
     * Enables or disables the table and each row's radio button; every row's column 0 must hold a
     * JRadioButton.
     */
    public void setEnableTableRows ( boolean status ) {
        m_dataMonitorTable.setEnabled( status );

        int rowno = m_tableModel.getDataVector().size();
        for ( int i = 0; i < rowno; i++ ) {
            JRadioButton radiobutton = ( JRadioButton ) m_tableModel
                    .getValueAt( i, 0 );
            radiobutton.setEnabled( status );
        }
    }
    
    /**
     * setSelected notifies item and change listeners but fires no ActionEvent. Within a
     * ButtonGroup, selecting one button deselects the others.
     */
    private void setRadioButtonWithTrigger ( JRadioButton rButton, boolean isSelected )
    {
        rButton.setSelected( isSelected );
     }
}

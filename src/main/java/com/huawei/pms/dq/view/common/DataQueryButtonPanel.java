/*
 * Provides the Data Query window's button row: an auto-refresh check box and interval combo box on
 * the left, Print and Save buttons on the right, and the actions behind them. Each action first
 * reads the main frame's selected display mode, where 2 means table and any other value means
 * graph. It then works on the panels of the active or selected result tab. Saving wraps those
 * panels in SaveResChartModel entries, asks the user for a file and hands them to a table or graph
 * saver. Refreshing re-sends the current page's resources to each result tab's event handler, and
 * the controls and template info are inherited from BaseButtonPanel.
 */
package com.huawei.pms.dq.view.common;

import com.huawei.pms.common.util.PrintPMSDataOperation;
import com.huawei.pms.dq.saveall.controller.SaveAllController;
import com.huawei.pms.dq.saveall.models.FileInfoModel;
import com.huawei.pms.dq.saveall.models.SaveResChartModel;
import com.huawei.pms.dq.saveall.util.FileInfoGetter;
import com.huawei.pms.dq.saveall.util.SaveGraphToFile;
import com.huawei.pms.dq.saveall.util.SaveTableToFile;
import com.huawei.pms.dq.saveall.util.SaveToFile;
import com.huawei.pms.dq.view.DataQueryMainFrame;
import com.huawei.pms.dq.view.DataQueryResultTabPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleBITSPanel;
import com.huawei.pms.dq.view.graph.common.DataQuerySimpleGraphPanel;
import com.huawei.pms.dq.view.table.DataQueryTablePanel;
import com.huawei.pms.mainmodule.PerfModule;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.datamodel.ResourceChartPanelModel;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.dq.model.IResourceInfo;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.format.TimeDateFormatUtil;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.swing.JLabel;

import sun.print.RasterPrinterJob;

/**
 * This panel is used for displaying buttons (AutoRefresh, Save, Print) in
 * DataQuery window.
 * 
 */
 public class  DataQueryButtonPanel extends BaseButtonPanel
  {

     private static final long  serialVersionUID  =  -341450107527095921L;

      public DataQueryButtonPanel()
      {
         // Adds the controls inherited from BaseButtonPanel to this panel a single time, at
         // construction.
         positionComponents();
     }

      /**
      *  This method places components at various locations and with specified sizes 
      */ 
      
     private void positionComponents()
      {
         // Overriding the preferred sizes makes the layout use these pixel sizes instead of sizes
         // computed from each control's text.
         oSaveButton.setPreferredSize( new Dimension( 100, 25));
         oPrintButton.setPreferredSize( new Dimension( 90, 25));
         oAutoRefreshComboBox.setPreferredSize( new Dimension( 80, 22));
         
         // Grid column 0 holds the auto-refresh check box and column 1 its interval combo box;
         // both have weight 0, so they keep their preferred width at the left edge.
         GridBagConstraints oGridBagConstraints1 =  new GridBagConstraints( 0, 0, 1, 1,
                 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH,  new Insets( 5, 0, 5, 10), 0 , 0);
         add( oAutoRefreshCheckBox, oGridBagConstraints1);
         
         add( oAutoRefreshComboBox, new GridBagConstraints( 1, 0, 1, 1,
                 0, 0, GridBagConstraints.WEST, GridBagConstraints.BOTH,  new Insets( 5, 0, 5, 10), 0 , 0));
         // The empty labels in columns 3 and 4 are the only cells with a horizontal weight (1), so
         // they take all extra width and push Print (column 7) and Save (column 8) to the right
         // end; columns 2, 5 and 6 hold nothing and take no space.
         add( new JLabel(), new GridBagConstraints( 3, 0, 1, 1,
                 1, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,  new Insets( 2, 2, 2, 2), 0, -5));
         
         GridBagConstraints oGridBagConstraints3 =  new GridBagConstraints( 4, 0, 1, 1,
                 1, 0, GridBagConstraints.CENTER, GridBagConstraints.BOTH,  new Insets( 2, 2, 2, 2), 0, -5);
         
         add( new JLabel(), oGridBagConstraints3);
         
         // Print and Save get 6-pixel insets on every side, and like the filler labels an ipady of
         // -5, which subtracts 5 pixels from the component's height in the layout.
         GridBagConstraints oGridBagConstraints6 =  new GridBagConstraints( 7, 0, 1, 1,
                 0, 0, GridBagConstraints.EAST, GridBagConstraints.BOTH,  new Insets( 6, 6, 6, 6), 0, -5);
         
         add( oPrintButton, oGridBagConstraints6);
         
         GridBagConstraints oGridBagConstraints7 =  new GridBagConstraints( 8, 0, 1, 1,
                 0, 0, GridBagConstraints.EAST, GridBagConstraints.BOTH,  new Insets( 6, 6, 6, 6), 0, -5);
         
         add( oSaveButton, oGridBagConstraints7);
     }
     
     /**
     *  This method gets data to save as per the current mode selected in the resource panel 
     *  such as save as Table, Save as Graph etc. 
     */
    @Override 
     public ArrayList<SaveResChartModel> getDataToSave( int selectedIndex)
    {
         
         // Builds one SaveResChartModel per display panel of the active tab, in panel order, each
         // holding that panel and its current resource info; with no panels the list is returned
         // empty.
         ArrayList<SaveResChartModel> dataQueryGraphPanelList =  new ArrayList<SaveResChartModel>();
         List<DataQueryBasePanel> listOfData = DataQueryMainFrame.getInstance().getActiveTab().getDisplayPanelComponents();
         
         for (DataQueryBasePanel  dataQueryBasePanel : listOfData)
        {
             SaveResChartModel  saveModel =  new SaveResChartModel();
             
             // The selectedIndex argument, not the panel's own type, picks the table branch: with
             // 2 every panel must be a DataQueryTablePanel, or the cast throws ClassCastException.
             if( selectedIndex ==  2 )
            {
                 //if mode is Table, then traversing in DataQueryTablePanel
                 // saving to the model in generic form;
                
                DataQueryTablePanel  panel = ( DataQueryTablePanel) dataQueryBasePanel;
                saveModel.setResInfo( panel.getCurrResInfo());
                saveModel.setPanel( panel);
                dataQueryGraphPanelList.add(saveModel);
             }
             else {
                // In graph mode the panel's runtime type picks the cast: BITS panels get 4, every
                // other panel gets 3 and must be a DataQuerySimpleGraphPanel. Both branches store
                // the same two values, so the flag only selects which cast is done.
                int paneMode = -1;
                if( dataQueryBasePanel  instanceof DataQuerySimpleBITSPanel)
                    paneMode = 4;
                else paneMode = 3;

                if( paneMode ==  4 )
                {
                    DataQuerySimpleBITSPanel panel =( DataQuerySimpleBITSPanel) dataQueryBasePanel;
                    saveModel.setResInfo( panel.getCurrResInfo());
                    saveModel.setPanel( panel);
                 } else
                {
                    DataQuerySimpleGraphPanel panel = ( DataQuerySimpleGraphPanel) dataQueryBasePanel;
                    saveModel.setResInfo( panel.getCurrResInfo());
                    saveModel.setPanel( panel);
                 }
                // saving to the model in generic form;
                dataQueryGraphPanelList.add(saveModel);
            }
         }

        return dataQueryGraphPanelList;
     }
     
     /**
     *  This method returns status if save option is enabled or disabled in DataQuery windows 
     */
    @Override 
     public boolean getSaveAllMenuStatus()
    {
         // Enabling needs all of: template info set, a selected result tab, operation privilege
         // 32536, and more than two configured resources of the tab's resource type. Example: with
         // the privilege, three resources give true and two give false; without it the result is
         // false whatever the count.
         boolean isEnabled =  false ;
         DataQueryResultTabPanel  displayPanel = ( DataQueryResultTabPanel) (DataQueryMainFrame.getInstance().getResultPanel()).getSelectedComponent();
         
         if (null !=  oDataQueryTemplateInfo && null != displayPanel)
        {
             List<IResourceInfo> list =  oDataQueryTemplateInfo.getResourceConfig().
                    getResourceInfoByResType( displayPanel.getResTypeInfo());
             Boolean isSAResourceExist =  false ;
             
             boolean hasUserPrev = PerfModule.getInstance().hasUserOperationPrivilege( 32536);  
             
             // enabled only when more than two resources of this type are present
             if ( list.size() > 2)
            {
                if ( hasUserPrev  && list.size() > 2) {
                    isSAResourceExist =  true ;
                }
            }
             
             if ( hasUserPrev &&  true == isSAResourceExist) {
                    isEnabled =  true ;
                }
         }
        return isEnabled;
     }
     
    
     
     /**
     * This method is used for getting the selected panel and printing the latest selected panel
     */
    
    @Override 
     public void printBtnActionPerformed()
    {
         // Display mode 2 (table) prints through PrintPMSDataOperation; any other mode opens a
         // print preview of the selected result tab.
         int selectedIndex = DataQueryMainFrame.getInstance().getSelectedDisplayMode();
         if( selectedIndex ==  2 )
        {
             
             PrintPMSDataOperation  oOpr = new PrintPMSDataOperation();
             oOpr.printOperation();
            
         } else
        {
             DataQueryResultTabPanel  displayPanel = ( DataQueryResultTabPanel) (DataQueryMainFrame.getInstance().getResultPanel()).getSelectedComponent();
             List<ResourceChartPanelModel> oComponentList = displayPanel.getComponentList();
             int iLen = oComponentList.size();
             // A4 portrait is requested through the attribute set, while the PageFormat's paper is
             // set separately below.
             HashPrintRequestAttributeSet  printRequestAttributeSet =  new HashPrintRequestAttributeSet();
             printRequestAttributeSet.add( MediaSizeName.ISO_A4);
             printRequestAttributeSet.add( OrientationRequested.PORTRAIT);
             PageFormat  pageFormat =  new PageFormat();
             // Paper sizes are in units of 1/72 inch. A 72-unit (one inch) margin on each side
             // gives the imageable area: 800 - 2*72 = 656 wide and 612 - 2*72 = 468 high.
             Paper  paper =  new Paper();
             paper.setSize( 800, 612);
             paper.setImageableArea( 72, 72, 656, 468);
             
             pageFormat.setPaper( paper);
             
             // The tab panel is previewed together with its number of chart components, the page
             // format and the attribute set.
             PrintSupportor.preview( PMSFrameworkUtil.getMainFrame(), displayPanel, iLen, pageFormat,
                    printRequestAttributeSet);
             // The print operation is logged only when the static RasterPrinterJob.shapeTextProp
             // flag is true after the preview returns.
             if( RasterPrinterJob.shapeTextProp)
            {
                 PMSUtil.logTheOperation( 2,  PerfResourceMgr.getInstance().getResString( 
                        "DQ_PRINT_OPR"),  0);
                }
              
         }
     }
     
   /**
     * This method saves the data of the current display mode to a file chosen by the user
     */

    @Override 
     public void savePopupActionPerformed()
    {
         // The data list is collected before the file dialog, using the same selectedIndex that
         // later picks the table or graph saver.
         int selectedIndex = DataQueryMainFrame.getInstance().getSelectedDisplayMode();
         ArrayList<SaveResChartModel> dataQueryGraphPanelList =  getDataToSave(selectedIndex);
         FileInfoModel fileToSave =  null;
         SaveToFile fileSaver =  null;
         
         FileInfoGetter fileGetter =  new FileInfoGetter();
         int result =  -1;

         // getFileInfo result 1 means the chosen file already exists. Confirming the overwrite
         // (dialog returns 0) turns it into 0; any other answer continues, which re-tests result
         // == 1 and shows the file dialog again. Any result other than 1 ends the loop, but only 0
         // leads to a save.
         do
        {
             boolean isBothChartAndTableFormat =  true;
             result = fileGetter.getFileInfo( isBothChartAndTableFormat, selectedIndex);
             
             if ( result ==  1) {
                 int retVal = CommonUtility.showConfirmMsgDlg(
                         PerfResourceMgr.getInstance().getResString( "FILE_ALREADY_EXISTS"));
                 if (retVal ==  0)
                    result =  0;
                 else continue;
             }

            
             // Reached for every non-1 result, including a confirmed overwrite, but skipped when
             // the user declines to overwrite.
             fileToSave = fileGetter.getSelectedFileInfo();

        } while( result ==  1);
         if( result ==  0)
        {              
             // Obtain the Appropriate Saver !
             if ( 2 ==  selectedIndex)
            {
                fileSaver =  new SaveTableToFile( dataQueryGraphPanelList, fileToSave);
            } else {
                fileSaver =  new SaveGraphToFile( dataQueryGraphPanelList, fileToSave);
             }
             
             //get the file type
             String strFileName =  fileToSave.getFile().getName();
             // The type is the text after the last dot: "report.csv" has its last '.' at index 6,
             // so the substring from 7 is "csv". A name with no dot gives lastIndexOf -1, so the
             // whole name is used.
             String strFileType = strFileName.substring( strFileName.lastIndexOf( '.') +  1,
                    strFileName.length());
             
             // saveToGivenFormat is inherited; its boolean result only decides whether the
             // containing folder is shown below.
             boolean isSaved = saveToGivenFormat( fileSaver, strFileName);
             File  fileContainedDir = fileToSave.getFile().getParentFile();
             
             // && binds tighter than ||. The folder is shown after every successful table save, and
             // after a successful graph save unless the type is TXT or CSV.
             if ( isSaved && (!fileSaver.getClass().getSimpleName().equals(SaveGraphToFile.class.getSimpleName()) || 
                    fileSaver.getClass().getSimpleName().equals(SaveGraphToFile.class.getSimpleName()) &&  
                    !strFileType.equalsIgnoreCase( "TXT") && !strFileType.equalsIgnoreCase( "CSV")))
           CommonUtility.showFileContainedPath(fileContainedDir);
             // Runs after every save attempt, whether saveToGivenFormat returned true or false.
             fileSaver.clearSavedFiles();
             fileSaver.done();
            
         }
     }
     
   /**
     * This method is used for refreshing the current page resources of the result tabs
     */

    @Override 
     protected void refresh()
    {
         // The start time is traced once; the end trace sits inside the loop, so it is written
         // once per child component of the result panel.
         Calendar tt = Calendar.getInstance();
         DebugTracer.trace( 1,  getClass().getName(),  "AutoRefreshTimertask",
                "Refresh Graph Time  start" +  TimeDateFormatUtil.getFormatDateTime(tt));
         DataQueryMainFrame  parent = DataQueryMainFrame.getInstance();
         Component[] comps = parent.getResultPanel().getComponents();
         Component comp =  null;
         DataQueryResultTabPanel  tabPanel =  null;
         
         for ( int i = 0; i < comps.length; i++)
        {
             comp = comps[i];

             // Only DataQueryResultTabPanel children are refreshed; any other child leaves
             // tabPanel null and is skipped.
             if( comp  instanceof DataQueryResultTabPanel)
                tabPanel = ( DataQueryResultTabPanel) comp;
             else tabPanel =  null;
             
             if ( null != tabPanel) {
                // The main frame's auto-refresh flag is true only while the event is built and
                // sent, and is set back to false once notifyEvent returns. The event carries the
                // current page's resources, and the tab's data map is cleared before notifying, so
                // the handler runs against an empty map.
                DataQueryMainFrame.getInstance().setAutoRefreshEnabled( true);
                PMSEvent oEvent =  new PMSEvent( 0,
                         25,  tabPanel.getNavigationPanel().getPagingObj().getCurrentPageResources());
                tabPanel.getDataQueryDataModel().clearDataMap();
                tabPanel.getNavigationPanel().getPMSDefaultEventHandler().notifyEvent( oEvent);
                DataQueryMainFrame.getInstance().setAutoRefreshEnabled( false);
             }

            DebugTracer.trace( 1,  getClass().getName(),  "AutoRefreshTimertask",
                    "Refresh Graph Time  end" +  TimeDateFormatUtil.getFormatDateTime(Calendar.getInstance()));
         }
     }
     
    /**
    * This method is used for saving all the resources of the template
    */
    @Override 
     protected void saveAllPopupActionPerformed()
    {
         // Delegates to SaveAllController with the current template info and null for the
         // remaining three arguments.
         SaveAllController controller =  new SaveAllController();
         controller.saveall( oDataQueryTemplateInfo, null, null,  null);
     }
     
    /**
     * This method returns whether the save button of the current page is enabled,
     * which requires the save privilege of the user
    */
    @Override 
     protected boolean getCurPageSaveBtnStatus()
    {
        // True only when the user holds operation privilege 32536 and the inherited Save button is
        // currently enabled; either condition false gives false.
        return ( PerfModule.getInstance().hasUserOperationPrivilege( 32536) && oSaveButton.isEnabled());
     }
 }

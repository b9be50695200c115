/*
 * Lets the user pick a destination file for a real-time performance result panel and writes every
 * table in that panel to it as CSV, HTML, XML, PDF or TXT. saveTableData builds and shows a save
 * dialog whose approval hook rewrites the chosen name so that its extension matches the file type,
 * then passes the panel's components to save and writeAsTxtOrCSV. Those methods build one
 * printable table per panel component and hand them to the print support library, with the format
 * taken from the file's extension. The chooser is held in a static field that writeAsTxtOrCSV and
 * onFailToSave read later, so saveTableData must run before either of them.
 */
package com.huawei.pms.realtimeperformance.view;

import com.huawei.pms.realtimeperformance.common.util.SaveTable2File;
import com.huawei.pms.realtimeperformance.model.RTPIndicatorInfo;
import com.huawei.pms.realtimeperformance.model.RTPSessionResource;
import com.huawei.pms.realtimeperformance.model.ResourceIndicatorData;
import com.huawei.pms.realtimeperformance.view.monitorpanel.DataResultBasePanel;
import com.huawei.pms.realtimeperformance.view.monitorpanel.table.RTPTablePanel;
import com.huawei.pmsutility.common.InvalidCsvException;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dataquery.common.DataQueryUtil2;
import com.swimap.iview.templates.print.PrintSupportor;
import com.swimap.iview.templates.print.tools.TablePrintable;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.FileChooser;
import com.swimap.iview.util.SaveFileChooser;
import com.swimap.iview.util.jni.Os;

import java.awt.Component;
import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Collection;
import java.util.List;
import java.util.Vector;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

public class RTPSaveTableToFile extends SaveTable2File{
          
    
	/**
	 * Set on each call of saveTableData and read afterwards for the user's encoding choice and as
	 * the parent of error dialogs; calling writeAsTxtOrCSV before it is set throws
	 * NullPointerException.
	 */
	private static SaveFileChooser chooser = null;
	
	/**
	 * 
	 * save panel all data
	 */
	public static void saveTableData(final DataResultBasePanel oTablePanel) {				
		try {
			chooser = new SaveFileChooser() {
				private static final long serialVersionUID = 1L;
				// Rewrites the selected file before the dialog closes so that its extension agrees
				// with a supported type, choosing that type by the typed extension first and
				// otherwise by the active filter.
				public void approveSelection() {
					File oFile = getSelectedFile();
					String strFileName = oFile.getName();
					//check file path valid not
					try
	                {
						// Uses the canonical form's last name element; if resolving fails, the
						// name as typed is kept and only traced.
						strFileName = oFile.getCanonicalFile().getName();
	                }
	                catch (IOException e) 
	                {
	                	DebugTracer.trace(1, getClass().getName(), "saveTableData",
	                    "Invalid File");
	                }
					FileFilter oSelected = getFileFilter();
										
					// A blank or whitespace-only name is rejected with a prompt and the dialog
					// stays open; this check also ensures the charAt calls below never see an
					// empty string.
					if (0 == strFileName.trim().length())
					  {  
						JOptionPane.showMessageDialog(chooser,
								PerfResourceMgr.getInstance().getResString("PLEASE_ENTER_FILE_NAME")); 
					     return ;
					  }  					
					
					if (
							(strFileName.charAt(0) == '\"') ||
							(strFileName.charAt(strFileName.length() -1)== '\"') 
						) 
					{
	                	// A name beginning or ending with a double quote is handed to the
	                	// inherited getFileName and gets no extension handling here.
	                	strFileName = RTPSaveTableToFile.getFileName(strFileName);
					    oFile = new File(oFile.getParent(),strFileName);								    	
					
					}
					else
					{
						// A typed known extension overrides the active filter: with the PDF filter
						// selected, "report.csv" is stripped to "report", switched to the CSV
						// filter and saved as "report.csv". A name with no known extension keeps
						// its text, so "report" under the PDF filter becomes "report.pdf".
						if (strFileName.endsWith(".html"))
	                	{							
	    					strFileName = strFileName.substring(0,strFileName.length() - 5);
	    					oSelected = FileChooser.HTML_FILECHOOSERFILTER;
	                	}
	                	else if (strFileName.endsWith(".htm"))
	                	{							
	                		// A ".htm" name is normalised to ".html" by the append below, so
	                		// "a.htm" is saved as "a.html".
	                		strFileName = strFileName.substring(0,strFileName.length() - 4);
	    					oSelected = FileChooser.HTML_FILECHOOSERFILTER;
	                	}	                
	                	else if (strFileName.endsWith(".csv"))
	                	{							
	                		strFileName = strFileName.substring(0,strFileName.length() - 4);
	    					oSelected = FileChooser.CSV_FILECHOOSERFILTER;
	                	}
	                	else if (strFileName.endsWith(".txt"))
	                	{							
	                		strFileName = strFileName.substring(0,strFileName.length() - 4);
	    					oSelected = FileChooser.TXT_FILECHOOSERFILTER;
	                	}
	                	else if (strFileName.endsWith(".xml"))
	                	{							
	                		strFileName = strFileName.substring(0,strFileName.length() - 4);
	    					oSelected = FileChooser.XML_FILECHOOSERFILTER;
	                	}
	                	else if (strFileName.endsWith(".pdf"))
	                	{							
	                		strFileName = strFileName.substring(0,strFileName.length() - 4);
	    					oSelected = FileChooser.PDF_FILECHOOSERFILTER;
	                	}
	                	
	                	// Appends the extension of whichever filter is now selected, rebuilding
	                	// the file in the same parent folder.
	                	if(FileChooser.HTML_FILECHOOSERFILTER == oSelected)
	                	{
	                		oFile = new File(oFile.getParent() + File.separator+strFileName+".html");
	                	}
	                	if(FileChooser.CSV_FILECHOOSERFILTER == oSelected)
	                	{
	                		oFile = new File(oFile.getParent() + File.separator+strFileName+".csv");
	                	}
	                	if(FileChooser.TXT_FILECHOOSERFILTER == oSelected)
	                	{
	                		oFile = new File(oFile.getParent() + File.separator+strFileName+".txt");
	                	}
	                	if(FileChooser.XML_FILECHOOSERFILTER == oSelected)
	                	{
	                		oFile = new File(oFile.getParent() + File.separator+strFileName+".xml");
	                	}
	                	if(FileChooser.PDF_FILECHOOSERFILTER == oSelected)
	                	{
	                		oFile = new File(oFile.getParent() + File.separator+strFileName+".pdf");
	                	}
					}
					setSelectedFile(oFile);
					super.approveSelection();
				}
			};
			
			chooser.setEncodingEnabled(true);
			chooser.addChoosableFileFilter(FileChooser.CSV_FILECHOOSERFILTER);
			chooser.addChoosableFileFilter(FileChooser.HTML_FILECHOOSERFILTER);
			chooser.addChoosableFileFilter(FileChooser.XML_FILECHOOSERFILTER);
			chooser.addChoosableFileFilter(FileChooser.PDF_FILECHOOSERFILTER);
			chooser.addChoosableFileFilter(FileChooser.TXT_FILECHOOSERFILTER);
			chooser.setMultiSelectionEnabled(false);
			// Only the five format filters can be chosen, so the active filter always names a
			// supported type.
			chooser.setAcceptAllFileFilterUsed(false);
			
			File oSelectedFile = CommonUtility.getDefaultSelectedFile(SaveGraphToFileUtil.getDefaultFileName());
			chooser.setSelectedFile(oSelectedFile);		    		    

			int iReturnVal = chooser.showSaveDialog(oTablePanel);
			if (iReturnVal == JFileChooser.APPROVE_OPTION)
			{
				File oFile = chooser.getSelectedFile();
			    String strCanonicalPath = oFile.getCanonicalPath();					
				// The folder part of the canonical path is used only in the operation-log message.
				String strFolderPath = strCanonicalPath.substring(0, strCanonicalPath.lastIndexOf(File.separator));
				String strMsg = MessageFormat.format(PerfResourceMgr.getInstance().getResString("RTP_SAVE_OPR"), strFolderPath);

				try
				{	
					List<Component> oList = oTablePanel.getCurrentComponentList();					
					// Each component of the panel is written as one table of the output file.
					boolean isSuccess = save(oList,oFile);
					if (isSuccess)
					{
                        File fileContainedDir = oFile.getParentFile();                   
                        CommonUtility.showFileContainedPath(fileContainedDir);
                        
                        // The last argument is 0 on success and 1 on failure in every call here.
                        PMSUtil.logTheOperation(1, strMsg, 0);
					}
					else
					{
						PMSUtil.logTheOperation(1, strMsg, 1);
					}
				}
				catch (PerfException e)
				{
					// Shows the error and removes an empty output file before logging the failure.
					onFailToSave(oFile,e);
					PMSUtil.logTheOperation(1, strMsg, 1);
				}
			}	
		}
		catch (IOException e)
		{
			DebugTracer.trace(e);
		}
		
	}
	
	/**
	 * Delegates straight to writeAsTxtOrCSV with no CSV validation.
	 */
	protected static boolean save(List<Component> oTableList, File file) throws PerfException
	{
		//do not apply any CSV validation to the PMS product.
		return writeAsTxtOrCSV(oTableList, file);
	}
	
	/**
	 * Writes the tables to the given file in the format given by its extension.
	 */
	public static boolean writeAsTxtOrCSV(List<Component> oTableList, File oFile)
	{
		boolean isSuccess = false;
		RTPTablePanel oTablePanel = null;
		// The system encoding array is read at index 1 when present; UTF-8 is the fallback when it
		// is null.
		String[] strEnc = Os.getSystemEncoding();
		String strEncoding = "UTF-8";
		String strResId = "", strResName = "";
		
		if (null != strEnc)
		{
			strEncoding = strEnc[1];
		}
		
		/*
		 * use the user's encoding when UTF-8 is chosen
		 */
		if(chooser.getUserEncoding().equals("UTF-8"))
		{
			strEncoding = chooser.getUserEncoding();
		}
		
		try
		{	
			// iResSize is fixed at 1, so the inner loop runs once per table with m equal to 0 and
			// fills slot i of oPrintableList.
			int iResSize = 1, iSize;	
			Collection<List<String>> oData = null;
			RTPSessionResource oSessionRes = null;
			ResourceIndicatorData oIndiData = null;
			List<RTPIndicatorInfo> oIndicatorInfoList = null;
			RTPIndicatorInfo oIndicatorInfo = null;
			TablePrintable[] oPrintableList = null;
			
			int i,j,m,iIndicatorCount;

			oPrintableList = new TablePrintable[oTableList.size()];
			
			iSize = oTableList.size();
			for (i = 0; i < iSize; i++)
			{
				// Every element of the list must be an RTPTablePanel, otherwise the cast throws
				// ClassCastException.
				oTablePanel = (RTPTablePanel) oTableList.get(i);
				for (m = 0; m < iResSize; m++)
				{
					oSessionRes = oTablePanel.getResSession();					
					strResId = oSessionRes.getResourceInfo().getResID();
					strResName =  oSessionRes.getResourceInfo().getResName();
					// quote names containing commas
					if(null != strResName && strResName.indexOf(",") != -1)
					{
						// Wrapping a comma-containing name in quotes keeps it as a single field in
						// the title; for example, A,B becomes "A,B".
						strResName = "\"" + strResName + "\"";
					}
					oIndiData = oTablePanel.getRTPPerfData(strResId);
					
					oData = oIndiData.getFinalSaveData();							
					oIndicatorInfoList = oSessionRes.getSelectedIndicators();
					iIndicatorCount = oIndicatorInfoList.size();
					
					// Columns are the collection time followed by one column per selected
					// indicator, so n indicators give n+1 names, matching the array sized below.
					Vector<Object> oArrColNames = new Vector<Object>();
					oArrColNames.add(0,PerfResourceMgr.getInstance()
							.getResString("COLLECTION_TIME"));
					for (j = 0; j < iIndicatorCount; j++)
					{
						oIndicatorInfo = oIndicatorInfoList.get(j);

						oArrColNames.add(oIndicatorInfo.toString());
					}

					
					String[] oColumnNames = new String[iIndicatorCount+1];					
					oArrColNames.toArray(oColumnNames);									
					StringBuffer title = new StringBuffer(PerfResourceMgr.getInstance().getResString("RealTimeData")).append(" - ").append(strResName);
					oPrintableList[i+m] = DataQueryUtil2.getTablePrintable(title.toString(),
                            oData, 
                            oColumnNames, 
                            getFileType(oFile));
				}             
			}	
			// All tables go into one file whose format comes from the file's extension; isSuccess
			// is the library's result and stays false if an exception is caught.
			isSuccess = PrintSupportor.saveToFileNoCheck(null, 
	                getFileNameForTableMode(oFile), 
	                oPrintableList, 
	                getFileType(oFile), 
	                strEncoding);
		}
		catch (InvalidCsvException e)
		{
			DebugTracer.trace("writeAsTxtOrCSV: Fail to get getCanonicalPath of file.");
		}
		catch (IOException e) 
		{
			DebugTracer.trace("writeAsTxtOrCSV: Fail to get getCanonicalPath of file.");
		}
				
		return isSuccess;
	}

	protected static void onFailToSave(File file, Exception e)
	{
		// Uses the shared chooser as the dialog parent.
		JOptionPane.showMessageDialog(chooser, e.getMessage());
		// Only a zero-length file is deleted, so partially written output is kept; File.length
		// also returns 0 for a missing file, in which case delete fails and is traced.
		if (file.length() == 0)
		{
			boolean bVal = file.delete();
			if (!bVal)
			{
				DebugTracer.trace("File deletion failed");	
			}
		}
	}
	
	protected static String getFileType(File file)
	{
		String strFileName = file.getName();
		// Returns the text after the last dot, so "a.b.csv" gives "csv"; a name with no dot
		// returns the whole name.
		return strFileName.substring(strFileName.lastIndexOf('.') + 1, strFileName.length());
	}	

	protected static String getFileNameForTableMode(File oFile) throws IOException
	{
	    String strFilename = removeExtension(oFile);
	    // Strips one known extension from the canonical path and adds back the file's own
	    // extension; for example, /tmp/x.csv becomes /tmp/x plus ".csv".
	    return new File(strFilename+"."+getFileType(oFile)).getCanonicalPath();	
	}
	
	
	
	private static String removeExtension(File oFile) throws IOException
	{
        String strFileName = oFile.getCanonicalPath();
        // ".html" is tested before ".htm", and each branch removes exactly the matched suffix
        // length; unknown extensions leave the canonical path unchanged.
        if (strFileName.endsWith(".html"))
    	{							
        	strFileName = strFileName.substring(0,strFileName.length() - 5);
    	}        
        else if (strFileName.endsWith(".csv"))
    	{							
        	strFileName = strFileName.substring(0,strFileName.length() - 4);
    	}
		else if (strFileName.endsWith(".htm"))
    	{							
			strFileName = strFileName.substring(0,strFileName.length() - 4);
    	}
        else if (strFileName.endsWith(".txt"))
    	{
        	  strFileName = strFileName.substring(0,strFileName.length() - 4);
    	}
        else if (strFileName.endsWith(".pdf"))
    	{							
        	strFileName = strFileName.substring(0,strFileName.length() - 4);
    	}
        else if (strFileName.endsWith(".xml"))
    	{
        	strFileName = strFileName.substring(0,strFileName.length() - 4);
    	}    	
        return strFileName;
	}
	
}

/*
 * Lets the user choose where to save error records as a CSV file, then runs the save under a
 * progress dialog. showSaveChoseDlg opens a single-selection save chooser preset with a
 * timestamped default name. It turns the chosen name into the file to write, may ask before
 * replacing an existing file, and stores path, encoding, filter and file in a new
 * HistoryDataFileInfo. It returns 0 when a target is ready and 1 otherwise. showProgreesBar should
 * follow only a 0 result, because it hands saveDays, resTypeId and that HistoryDataFileInfo to a
 * SaveErrorRecordTask.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.pms.monitorconfiguration.common.PerfMonitorConfigFrame;
import com.huawei.pms.monitorconfiguration.controller.SaveErrorRecordTask;
import com.huawei.pms.monitorconfiguration.datamodel.HistoryDataFileInfo;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.progressbar.ProgreesBarFactory;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.FileChooser;
import com.swimap.iview.util.SaveFileChooser;

import java.io.File;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.Calendar;

import javax.swing.JFrame;
import javax.swing.filechooser.FileFilter;

/**
 * Lets the user pick a CSV file and saves the error records to it.
 */
public class SaveErrorToFileDlg extends JFrame
{
    private static final long serialVersionUID = -2403173642904677898L;

    private static PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    /**
     * Progress dialog created by showProgreesBar; it stays null before that, which is why
     * closeDialog checks it.
     */
    private IProgressBarDlg dialogVar;

    protected SaveErrorRecordTask task;

    /**
     * Replaced by each successful showSaveChoseDlg call and read by showProgreesBar; null until
     * the first success.
     */
    private transient HistoryDataFileInfo      fileExporter;

    private String strFileNameInitial = resMgr.getImageName( "NEW_XLS_FILENAME" );

    /**
     * Target file worked out from the chooser selection by getExactFiletoSave.
     */
    private File inputFileName;
    
    /**
     * Passed to the SaveErrorRecordTask, so it must be set through setSaveDays before
     * showProgreesBar runs.
     */
    private int saveDays;
    
    /**
     * Passed to the SaveErrorRecordTask alongside saveDays; set it before showProgreesBar.
     */
    private int resTypeId;

    /*Eg:input:asd.txt Or "asd".txt */
    private static String getFileName( String fileName )
    {
        // Removes one leading and one trailing double quote, and returns null when neither end is
        // a quote, so callers pass only quoted names. Example: "report.csv" in quotes gives
        // report.csv, and report" with only a trailing quote gives report. An empty name would
        // throw on charAt(0).
        String newFileName = null;
        // get rid of the quotes in front of and at the end of name
        if( fileName.charAt( 0 ) == 34 ) // 34 = ASCCI code for the char' " '
        {
            newFileName = fileName.substring( 1 );
        }
        // The trailing check runs on the already shortened name, so both quotes are removed in one
        // call.
        String baseName = newFileName != null ? newFileName : fileName;
        if( baseName.length() > 0 && baseName.charAt( baseName.length() - 1 ) == 34 ) // 34 = ASCCI code for the char' " '
        {
            newFileName = baseName.substring( 0, baseName.length() - 1 );
        }
        return newFileName;
    }

    /**
     * Returns 0 when the user approved the dialog and a target file is ready, and 1 on cancel, a
     * declined replacement or a failed file creation; fileExporter is replaced only on 0.
     */
    public int showSaveChoseDlg() throws IOException, PerfException
    {
        SaveFileChooser mChoser = new SaveFileChooser();
        mChoser.setEncodingEnabled( true );
        mChoser.setDialogTitle( resMgr.getResString( "saveDialogTitle" ) );
        mChoser.addChoosableFileFilter( FileChooser.CSV_FILECHOOSERFILTER );
        mChoser.setMemorized( false );
        mChoser.setMultiSelectionEnabled( false ); // Single select
        mChoser.setAcceptAllFileFilterUsed( false );

        // The default name has no extension; getExactFiletoSave adds .csv if the user keeps it.
        String defaultFileName = createExportFileName(strFileNameInitial);

        File oSelectedFile = new File(defaultFileName);
        mChoser.setSelectedFile( oSelectedFile );

        int returnVal = mChoser.showSaveDialog( PerfMonitorConfigFrame.getInstance() );
        // 0 counts as approval; any other result returns 1 and leaves fileExporter unchanged.
        if( returnVal == 0 )
        {
            String fileName = mChoser.getSelectFile().getCanonicalFile().getName();
            boolean isDisMsg = false;
            isDisMsg = !fileName.endsWith( ".csv" );

            inputFileName = getExactFiletoSave( mChoser.getSelectFile(), mChoser.getFileFilter());

            // if the file exists, then display a confirm dialog to the user
            if( inputFileName.exists() && isDisMsg )
            {
                int retVal = CommonUtility.showConfirmMsgDlg( PerfMonitorConfigFrame.getInstance(), PerfResourceMgr.getInstance().getResString( "FILE_ALREADY_EXISTS" ) );
                // Any answer other than 0 keeps the existing file and ends with 1.
                if( retVal != 0 )
                {
                    return 1;
                }
                else
                {
                    try
                    {
                        // A failed delete is only traced. createNewFile below then returns false
                        // because the file still exists, which shows the error and returns 1.
                        boolean deleteRes = inputFileName.delete();
                        if( !deleteRes )
                        {
                            DebugTracer.trace( "delete file failed." );
                        }
                    }
                    catch( Exception e ) //NOSONAR
                    {
                        DebugTracer.trace( e );
                    }
                    boolean success = inputFileName.createNewFile();
                    if( !success )
                    {
                        Object[] arrObjPattern = new Object[] { "\"" + inputFileName.getName() + "\""};
                        CommonUtility.showErrorMsgDlg( PerfMonitorConfigFrame.getInstance(), MessageFormat.format( resMgr.getResString( "FAILED_TO_CREATE_NEW_FILE" ), arrObjPattern ) );
                        return 1;
                    }
                }
            }

            // Built only once the target is settled, so a cancelled or failed dialog leaves the
            // previous exporter in place.
            fileExporter = new HistoryDataFileInfo();
            fileExporter.setSelectedFilePath(mChoser.getSelectFilePath());
            fileExporter.setSelectedEncode(mChoser.getUserEncoding());
            fileExporter.setSelectedFilter(mChoser.getFileFilter());
            fileExporter.setFileToSave(inputFileName);
            return 0;
        }
        return 1;
    }

    /**
     * Example: a selected name report becomes report.csv in the same folder, and report.csv is
     * kept as is. A quoted name such as "report" becomes report with no extension added. Throws
     * PerfException if stripping the quotes yields null.
     */
    private File getExactFiletoSave(File selectFile, FileFilter fileFilter) throws IOException, PerfException
    {
        String fileName = selectFile.getCanonicalFile().getName();
        File file = null;
        // If either end of the name is a quote, the name goes to the quote-stripping branch
        // instead.
        if( fileName.charAt( 0 ) != 34 && fileName.charAt( fileName.length() - 1 ) != 34 )// 34 = ASCII code for char'"'
        {
           if( fileName.endsWith( ".csv" ) )
            {
                file = new File( selectFile.getParent(), fileName );
            }
            else
            {
                // append the .csv extension
                file = new File( selectFile.getCanonicalPath() + ".csv" );
            }
        }
        else
        {
            // get rid of the quotes in front of and at the end of name
            fileName = getFileName( fileName );
            if(fileName==null){throw new PerfException("fileName is null.");}
            file = new File( selectFile.getParent(), fileName );
        }

        return file;
    }

    /**
     * Appends a resource-string prefix, an underscore, then year, month, day, hour, minute and
     * second with no zero padding. Calendar months start at 0, hence the +1. For example, month
     * index 2 becomes 3, and with day 5 the two fields run together as 35.
     */
    private String createExportFileName(String strFileNameIni)
    {
        StringBuffer bufFileName = new StringBuffer();
        bufFileName.append(resMgr.getResString("ERRORRECORD.ERROR_FILE_NAME"));
        bufFileName.append( "_" );
        Calendar date = Calendar.getInstance();
        bufFileName.append(date.get(Calendar.YEAR));
        bufFileName.append(date.get(Calendar.MONTH) + 1);
        bufFileName.append(date.get(Calendar.DAY_OF_MONTH));
        bufFileName.append(date.get(Calendar.HOUR_OF_DAY));
        bufFileName.append(date.get(Calendar.MINUTE));
        bufFileName.append(date.get(Calendar.SECOND));
        // Any spaces, for example in the localized prefix, become underscores.
        return bufFileName.toString().replace(" ", "_");
    }

    public void showProgreesBar()
    {
        DebugTracer.trace( 1, this.getClass().getName(), "showProgreesBar", "Enter showProgreesBar" );
        // Uses the current saveDays, resTypeId and fileExporter, so showSaveChoseDlg must already
        // have returned 0; the task also receives this frame.
        task = new SaveErrorRecordTask(saveDays, resTypeId, fileExporter, this);
        dialogVar = ProgreesBarFactory.createProgressBarDlg( task, this, 4, 0, new boolean[]
        { true } );

        // Progress is scaled to a maximum of 100.
        dialogVar.setMaxProgress(100);

        try
        {
            // The progress dialog is popped only after execute returns. If execute throws, the
            // exception is only traced and the dialog is closed instead.
            task.execute();
            DebugTracer.trace( 1, this.getClass().getName(), "save error record", "exiting save error record" );
            dialogVar.pop();
        }
        catch( Exception e ) //NOSONAR 
        {
            DebugTracer.trace( "DoInBackground " + e.getMessage() );
            DebugTracer.trace( e );
            closeDialog();
        }
        DebugTracer.trace( 1, this.getClass().getName(), "showProgreesBar", "exit showProgreesBar" );
        
    }

    public void closeDialog()
    {
        // Does nothing when showProgreesBar has not yet created a dialog.
        if(null!=dialogVar)
        {
            dialogVar.close();        
        }
    }

    public IProgressBarDlg getDialogVar()
    {
        return dialogVar;
    }

    public void setDialogVar( IProgressBarDlg dialogVar )
    {
        this.dialogVar = dialogVar;
    }

    public int getSaveDays()
    {
        return saveDays;
    }

    public void setSaveDays( int saveDays )
    {
        this.saveDays = saveDays;
    }

    public int getResTypeId()
    {
        return resTypeId;
    }

    public void setResTypeId( int resTypeId )
    {
        this.resTypeId = resTypeId;
    }
}

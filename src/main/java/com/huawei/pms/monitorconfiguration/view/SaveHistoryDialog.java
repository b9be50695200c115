/*
 * Shows a modal, resizable settings dialog for saving history data. It holds a display-settings
 * panel loaded by class name, plus OK and Cancel, with Esc mapped to Cancel, Enter to OK and F1 to
 * help. The constructor does all setup and makes the dialog visible, filling the panel from the
 * settings stored in SaveHistoryProfileSettings. OK may take a lock, copies the panel values into
 * those settings, runs the panel's query and builds a history data manager by reflection. That
 * manager receives the panel, settings, resource type, table, this dialog and the lock info. The
 * lock info is a static field shared by all instances and is released and cleared in a finally
 * block after each save.
 */
package com.huawei.pms.monitorconfiguration.view;

import com.huawei.cmf.slipwindow.basic.BasicTable;
import com.huawei.pms.historydata.model.SaveHistoryProfileSettings;
import com.huawei.pmsutility.common.PerfException;
import com.huawei.pmsutility.common.configuration.DynamicConfigManager;
import com.huawei.pmsutility.common.resource.PerfHelpFileResourceMgr;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.LockOperationInfo;
import com.huawei.pmsutility.common.util.LockOperationUtil;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.pmsutility.dq.event.PMSEvent;
import com.huawei.pmsutility.profile.IProfileInterface;
import com.huawei.pmsutility.profile.ISaveHistoryDispalySettings;
import com.huawei.pmsutility.profile.ISaveHistoryDisplaySettingPanel;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.helpmanagement.HelpManager;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * Dialog with the settings for saving history data.
 */
public class SaveHistoryDialog extends BaseInternalDialog implements IProfileInterface
{

    /*
     *serialVersionUID
     */
    private static final long serialVersionUID = 6337881392561190575L;

    /**
     * Static, so it is shared by every instance. The finally block of a save releases it and then
     * clears it.
     */
    private static LockOperationInfo releaseLockInfo;

    /**
     * Table handed to the history data manager on OK; not read anywhere else here.
     */
    protected BasicTable svTable;

    /**
     * Lock count for LockOperationInfo; 0 skips locking on OK.
     */
    private final int needToLockNumber;

    /*
     * OK button
     */
    private JButton okButton;

    /*
     * Buttons panel
     */
    private JPanel buttonsPanel;

    /*
     * Cancel button
     */
    private JButton cancelButton;



    /**
     * Created by reflection in initDQPanel and left null when that fails, so every use checks it
     * first.
     */
    private ISaveHistoryDisplaySettingPanel displaySettingPanel;

    /*
     * DisplaySettings
     */
    private ISaveHistoryDispalySettings displaySettings;

    /*
     * ResTypeId
     */
    private int resTypeId;

    /*
     * splitter
     */
    private JPanel splitter;



    /*
     * Constructor
     */
    public SaveHistoryDialog( int resTypeId, boolean isRTPSupported, BasicTable table, int number )
    {
        svTable = table;
        needToLockNumber = number;
        initSaveHistoryDialog( resTypeId );
        DebugTracer.trace( 1, this.getClass().getName(), "SaveHistoryDialog", String.format( Locale.ROOT,  "resTypeId: %s, isRTPSupported: %s, NPMSInstanceNumber: %s",  resTypeId, isRTPSupported, number ));        
    }

    private static void setReleaseLockInfo( LockOperationInfo releaseLockInfo )
    {
        SaveHistoryDialog.releaseLockInfo = releaseLockInfo;
    }

    private void initSaveHistoryDialog( int resourceTypeId )
    {
        setParentDefault( false );
        setModal( true );
        // Must be set before initComponents, because the reflective panel constructor receives it.
        this.resTypeId = resourceTypeId;
        PMSFrameworkUtil.setParentWindow( this );
        HelpManager.getInstance().enableHelpKey( this.getRootPane(),
                           PerfHelpFileResourceMgr.getInstance().getHelpResource( "HISTORY_DATA_QUERY_PROFILESETTINGS" ) );
        setResizable( true );
        // Must run before addAction, which attaches listeners to the buttons that initComponents
        // creates.
        initComponents();
        addAction();
        // The same 1000 by 500 pixels is used as size, minimum size and preferred size.
        int dialogWidth = 1000;
        int dialogHeight = 500;
        setSize(dialogWidth, dialogHeight);
        setMinimumSize(new Dimension(dialogWidth, dialogHeight));
        setPreferredSize(new Dimension(dialogWidth, dialogHeight));
        setVisible( true );
        setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
    }

    private void initEscKeyListener()
    {
        // Esc anywhere in the focused window takes the same path as Cancel.
        KeyStroke stroke = KeyStroke.getKeyStroke( KeyEvent.VK_ESCAPE, 0 );
        Action escapeKeyAction = new AbstractAction()
        {
            /**
             * serialVersionUID
             */
            private static final long serialVersionUID = -1172785944293402209L;

            /**
             * Esc key action performer
             */
            @Override
            public void actionPerformed( ActionEvent ae )
            {
                cancelBtnActionPerformed();
            }
        };
        rootPane.registerKeyboardAction( escapeKeyAction, stroke, JComponent.WHEN_IN_FOCUSED_WINDOW );
    }

    /*
     * Initializes the components of the dialog.
     */
    private void initComponents()
    {        
        setTitle( PerfResourceMgr.getInstance().getResString( "NEWDQ.SETTINGS" ) );
        okButton = new JButton( PerfResourceMgr.getInstance().getResString( "OKButton" ) );
        cancelButton = new JButton( PerfResourceMgr.getInstance().getResString( "CancelButton" ) );
        HelpManager.getInstance().enableHelpKey( getRootPane(),
                                                 PerfHelpFileResourceMgr.getInstance().getHelpResource( "Profile_Setting_Dialog_Help" ) );

        setDefaultCloseOperation( WindowConstants.DISPOSE_ON_CLOSE );
        getContentPane().setLayout( new GridBagLayout() );
        splitter = new JPanel();
        // Must come before the settings are loaded into the panel, since it is what creates
        // displaySettingPanel.
        initDQPanel();
        //Load the saved display settings
        displaySettings = SaveHistoryProfileSettings.getInstance().getDisplaySettings();
        // Without saved settings the panel is not populated; the rest of the dialog is still set up.
        if( displaySettings == null )
        {
            DebugTracer.trace( "the displaySettings is null." );
        }
        else if( displaySettingPanel != null )
        {
            displaySettingPanel.populateExistingValues(displaySettings);
        }

        // Vertical weights 0.8 and 0.2 split any extra height 4 to 1 between the settings area and
        // the button row.
        double splitterWeightXVal = 0.5;
        double splitterWeightYVal = 0.8;
        getContentPane().add( splitter,
                                                        new GridBagConstraints( 0, 0, 1, 1, splitterWeightXVal, splitterWeightYVal,
                                                                             GridBagConstraints.NORTHWEST, GridBagConstraints.BOTH, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        // Must run before setComponentCode, which names buttonsPanel.
        initButtonPanel();

        double buttonsPanelWeightXVal = 0.5;
        double buttonsPanelWeightYVal = 0.2;
        getContentPane().add( buttonsPanel,
                                                        new GridBagConstraints( 0, 1, 1, 1, buttonsPanelWeightXVal, buttonsPanelWeightYVal,
                                                                                GridBagConstraints.LINE_START, GridBagConstraints.HORIZONTAL, new Insets( 0, 0, 0, 0 ), 0, 0 ) );

        // Enter in the dialog triggers OK.
        rootPane.setDefaultButton( okButton );
        setComponentCode();
        initEscKeyListener();
    }

    /*
     * Method that initializes the Buttons Panel
     */
    private void initButtonPanel()
    {
        buttonsPanel = new JPanel();
        // Buttons sit right-aligned, each with a preferred size of 80 by 20.
        buttonsPanel.setLayout( new FlowLayout( FlowLayout.RIGHT ) );
        int buttonWidth = 80;
        int buttonHeight = 20;
        okButton.setPreferredSize( new Dimension( buttonWidth, buttonHeight ) );
        buttonsPanel.add( okButton );
        cancelButton.setPreferredSize( new Dimension( buttonWidth, buttonHeight ) );
        buttonsPanel.add( cancelButton );
    }

    private void initDQPanel()
    {
        long startTime = System.currentTimeMillis();
        // Clearing first means a repeated call replaces the panel instead of adding a second one.
        splitter.removeAll();
        this.displaySettingPanel = getDataQuerySaveHistoryDisplaySettingsObject();
        if( displaySettingPanel != null )
        {
            splitter.add( displaySettingPanel );
        }
        long costTime = System.currentTimeMillis() - startTime;
        DebugTracer.trace( 1, this.getClass().getName(), "initDQPanel", String.format( Locale.ROOT, "initDQPanel cost time: %s(ms)", costTime ));
    }

    /*
     * This method is used to get SaveHistoryDisplaySettingPanel class object
     */
    private ISaveHistoryDisplaySettingPanel getDataQuerySaveHistoryDisplaySettingsObject() //NOSONAR
    {
        try
        {            
            // The class is loaded by name at runtime, and its first public constructor is called
            // with resTypeId boxed as an Integer, so that constructor must take a single Integer.
            Class<?> oClassObj = Class.forName( "com.huawei.pms.historydata.view.profile.SaveHistoryDisplaySetting" );
            Constructor<?>[] constructor = oClassObj.getConstructors();
            return (ISaveHistoryDisplaySettingPanel) constructor[0].newInstance( Integer.valueOf(resTypeId) );
        }
        catch( ClassNotFoundException |InstantiationException|IllegalAccessException|IllegalArgumentException|InvocationTargetException e)
        {
            PMSFrameworkUtil.setDefaultCursor();
            DebugTracer.trace( e );
            // A message appears only when the exception has a cause, as when
            // InvocationTargetException wraps a constructor failure. Otherwise the failure is only
            // traced, and the dialog opens without a panel because null is returned.
            if( e.getCause() != null )
            {
                CommonUtility.showErrorMsgDlg( e.getCause().getMessage(), -1 );
            }
            return null;
        }
                
    }




    /*
     * Sets the component code of the controls in the dialog
     */
    private void setComponentCode()
    {
        if( displaySettingPanel != null )
        {
            displaySettingPanel.setName( PerfResourceMgr.getInstance().getResString( "ProfileDialog_m_mainPanel" ) );
        }
        okButton.setName( PerfResourceMgr.getInstance().getResString( "ProfileDialog_m_okButton" ) );
        // The splitter gets a fixed name; the other names come from resource strings.
        splitter.setName("com.huawei.pmsutility.profile.ProfileDialog.splitter" );
        cancelButton.setName( PerfResourceMgr.getInstance().getResString( "ProfileDialog_m_cancelButton" ) );
        buttonsPanel.setName( PerfResourceMgr.getInstance().getResString( "ProfileDialog_m_ButtonsPanel" ) );
        setName( PerfResourceMgr.getInstance().getResString( "NEWDQ.SETTINGS" ) );
    }

    /*
     * This function adds the actions to the components
     */
    private void addAction()
    {
        okButton.addActionListener( new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent arg0 )
            {
                saveBtnActionPerformed();

            }
        } );
        cancelButton.addActionListener( new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent arg0 )
            {
                cancelBtnActionPerformed();
            }
        } );

        // keystroke F 1
        ActionListener f1KeyHandler = new ActionListener()
        {
            @Override
            public void actionPerformed( ActionEvent actionevent )
            {
                helpDisplay();
            }
        };
        KeyStroke f1KeyStroke = KeyStroke.getKeyStroke( KeyEvent.VK_F1, 0 );
        // F1 anywhere in the focused window opens help through helpDisplay.
        rootPane.registerKeyboardAction( f1KeyHandler, f1KeyStroke, JComponent.WHEN_IN_FOCUSED_WINDOW );
    }

    /**
     * cancel button Action
     */
    public void cancelBtnActionPerformed()
    {
        // Skipped if displaySettingPanel could not be built and is null.
        if( displaySettingPanel != null )
        {
            displaySettingPanel.clearObjects();
        }
        dispose();
    }

    /*
     * This method performs the action when save button is pressed
     */
    private void saveBtnActionPerformed()
    {
        DebugTracer.trace( 1, this.getClass().getName(), "saveBtnActionPerformed", "Enter saveBtnActionPerformed" );
        // Starts at 0 and becomes the index returned by the lock call.
        int index = 0;

        if( needToLockNumber != 0 )
        {
            // Locks only when needToLockNumber is nonzero. A result of -1 means the lock was not
            // obtained, and the save stops before any settings change.
            LockOperationInfo info = new LockOperationInfo( index, needToLockNumber, 6 );
            index = LockOperationUtil.getOrReleaseLock( info );
            if( -1==index )
            {
                return;
            }

            // The returned index is stored so that the finally block below releases the same lock;
            // the manager receives this object too.
            SaveHistoryDialog.setReleaseLockInfo(new LockOperationInfo(index, needToLockNumber, 6));
        }

        /*if display settings panel is not null then take settings from panel & update displaySetting*/
        if( displaySettingPanel != null )
        {
            // Panel values are copied into displaySettings before the query runs, so the manager
            // built below sees the updated settings.
            displaySettingPanel.updateSettings( displaySettings );
        }
        try
        {
            if( displaySettingPanel != null )
            {
                displaySettingPanel.queryActionPerformed();
            }
            // Reset here before building the manager and again in finally, so the configuration
            // returns to defaults whether or not the save fails.
            DynamicConfigManager.getInstance().resetDefault();            
            constructDataQueryHistoryDataManager();
        }
        catch( PerfException e )
        {
            DebugTracer.trace( e );
            // A PerfException from the try block is shown with its own error code, and the lock is
            // still released below.
            CommonUtility.showErrorMsgDlg( e.getMessage(), e.getErrorCode() );
        }
        finally
        {
            DynamicConfigManager.getInstance().resetDefault();
            // Non-null only when this save took a lock. It is cleared after release so that a
            // later save without locking does not release it again.
            if( null!=releaseLockInfo )
            {
                LockOperationUtil.getOrReleaseLock(releaseLockInfo);
                SaveHistoryDialog.setReleaseLockInfo( null );
            }
        }
        DebugTracer.trace( 1, this.getClass().getName(), "saveBtnActionPerformed", "Exit saveBtnActionPerformed" );
    }

    private void constructDataQueryHistoryDataManager() //NOSONAR
    {
        try
        {            
            // The manager is found by class name, and its first public constructor is called with
            // six arguments; the new instance is not kept here.
            Class<?> oClassObj = Class.forName( "com.huawei.pms.historydata.controller.HistoryDataManager" );
            Constructor<?>[] constructor = oClassObj.getConstructors();//NOSONAR
            constructor[0].newInstance(displaySettingPanel, displaySettings, Integer.valueOf(resTypeId), svTable,
                                       this, SaveHistoryDialog.releaseLockInfo );
        }
        catch( ClassNotFoundException |InstantiationException|IllegalAccessException|IllegalArgumentException|InvocationTargetException e)
        {
            // Failures are handled as in getDataQuerySaveHistoryDisplaySettingsObject. Nothing is
            // rethrown, so saveBtnActionPerformed still reaches its finally block.
            PMSFrameworkUtil.setDefaultCursor();
            DebugTracer.trace( e );
            if( e.getCause() != null )
            {
                CommonUtility.showErrorMsgDlg( e.getCause().getMessage(), -1 );
            }
        }                
    }

    /**
     * dispose panel
     */
    public void disposePanel()
    {        
        // Unlike Cancel, this does not call clearObjects on the panel.
        dispose();
    }

    /*
     * Shows the help (F1 key)
     */
    private void helpDisplay()
    {
        HelpManager.getInstance().enableHelp(this, PerfResourceMgr.getInstance().getResString( "HELP_TOPIC_" ));
    }

    @Override
    public void notifyEvent( PMSEvent event )
    {
        // Events are only traced; the dialog does not change state on them.
        DebugTracer.trace( 1, this.getClass().getName(), "notifyEvent", "Enter notifyEvent" );
    }
}

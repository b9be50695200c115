package com.huawei.pms.neglobalthreshold.view;

import com.huawei.pms.neglobalthreshold.common.TemplateNameNEName;
import com.huawei.pmsutility.common.util.CommonUtility;
import com.huawei.pmsutility.common.util.PMSFrameworkUtil;
import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.DebugTracer;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Class for Developing the TCA template conflict resolution dialog
 *  
 */
public class TCATemplateConflictResolutionDlg extends BaseInternalDialog 
{
    private static final long serialVersionUID = 6086727655493015387L;
    private static final int DLG_WIDTH = 492;
    private static final int DLG_HEIGHT = 380;
   
    private static final int X_VAL = 250 ;
    private static final int Y_VAL = 5 ;
    private static final int WIDTH_VAL = 105 ;
    private static final int HEIGHT = 21 ; 
   
    private static final int X_VAL1 = 365 ;
    private static final int Y_VAL1 = 5 ;
    private static final int WIDTH_VAL1 =105 ;
    private static final int HEIGHT1 = 21 ;
    
    private static final int X_VAL2 = 5 ;
    private static final int Y_VAL2 = 5 ;
    private static final int WIDTH_VAL2 = 470 ;
    private static final int HEIGHT2 = 300 ;
    private static final int X_VAL3 = 5 ;
    private static final int Y_VAL3 = 310 ;
    private static final int WIDTH_VAL3 = 478 ;
    private static final int HEIGHT3 = 40 ;
    
    /**
     * Static, so the result of the last dialog is read through the static getters.
     * m_IsConflictResolved is set to true when each dialog is built, and Close or Escape sets it
     * to false.
     */
    static private boolean m_isNewTemplateChecked;
    static private boolean m_IsConflictResolved = true;
    /**
     * Panel holding the conflict table
     */
    private static NEGlobalThresholdTablePanel conflictPanel ;
    private JButton okButton ;
    private JButton cancelButton ;
    private JPanel buttonPanel ;
      
    
    private PerfResourceMgr m_ResMgr = PerfResourceMgr.getInstance();
    private transient ActionListener okBtnLstner;
    private transient ActionListener cancelButtonListener;

    /**
     * Constructor for the TCATemplateConflictResolution Dialog
     * @param aNeAndTemplateInfo
     * @param aStrNewTemplate
     */
    
    public TCATemplateConflictResolutionDlg(ArrayList<TemplateNameNEName> aNeAndTemplateInfo,String aStrNewTemplate) 
    {
        // Registers this dialog as the parent window before any child component is built.
        PMSFrameworkUtil.setParentWindow(this);        
        m_IsConflictResolved = true;
        jbInit(aNeAndTemplateInfo , aStrNewTemplate);

    }
    
    
    /**
     * Method to check if a new template is selected or not
     * @return newTemplateChecked true if a new template is selected
     */
    public static boolean isM_isNewTemplateChecked()
    {
        return m_isNewTemplateChecked;
    }

    /**
     * Method to check if conflict is resolved or not
     * @return isConfilctResolved true if the conflict is reolve
     */
    
    public static boolean isM_IsConflictResolved()
    {
        return m_IsConflictResolved;
    }
    /**
     * Method to set the panel
     * @param aNeAndTemplateInfo
     * @param aStrNEnaem
     */
    private  static void setConflictPanel(ArrayList<TemplateNameNEName> aNeAndTemplateInfo , String aStrNEnaem)
    { 
            conflictPanel = new NEGlobalThresholdTablePanel (aNeAndTemplateInfo , aStrNEnaem);
      
    }
    
    
    private void jbInit(ArrayList<TemplateNameNEName> aNeAndTemplateInfo ,String aStrNewTemplate) 
    {
      
        XYLayout xyLayout = new XYLayout();
        getContentPane().setLayout(xyLayout);
        
        /**
         * Setting the TCA Conflict panel
         */
        setConflictPanel(aNeAndTemplateInfo , aStrNewTemplate);
        
        /**
         * Setting the Button Panel 
         */
        buttonPanel = new JPanel();
        // Shares the same XYLayout instance with the content pane.
        buttonPanel.setLayout(xyLayout);
        /**
         * OK Button at dialog bottom
         */
        okButton = new JButton();
        okButton.setText(m_ResMgr.getResString("OK"));
        okBtnLstner = new ActionListener() 
        {
            public void actionPerformed(ActionEvent e)
            {
                okButtonActionPerformed();
            }
        };
        okButton.addActionListener(okBtnLstner);
        
        // OK sits at x=250 and Close at x=365, each 105 wide, so Close ends at 470 inside the
        // 478-wide button panel.
        buttonPanel.add(okButton, new XYConstraints(X_VAL,Y_VAL,WIDTH_VAL,HEIGHT));
        
        /**
         * Close Button at dialog bottom
         */
        cancelButton = new JButton();
        cancelButton.setText(m_ResMgr.getResString("Close"));
        cancelButtonListener = new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                closeButton_actionPerform();
            }
        };
        cancelButton.addActionListener(cancelButtonListener);
        buttonPanel.add(cancelButton, new XYConstraints(X_VAL1,Y_VAL1,WIDTH_VAL1,HEIGHT1));
        
        
         // The table panel fills 470x300 from (5,5). The button panel starts at y=310, leaving a
         // 5-pixel gap below it.
         getContentPane().add(conflictPanel , new XYConstraints(X_VAL2 , Y_VAL2, WIDTH_VAL2 ,HEIGHT2));
        
        getContentPane().add(buttonPanel , new XYConstraints(X_VAL3 , Y_VAL3, WIDTH_VAL3 ,HEIGHT3));
         
        escapeKeyAction(this);
        
        // Uses the same width and height as setSize, so the placement matches the final size.
        CommonUtility.setDialogLocation(this, DLG_WIDTH, DLG_HEIGHT);
        /**
         * Setting the size of the dialog.
         */
        setSize(DLG_WIDTH, DLG_HEIGHT);
        
                setTitle(m_ResMgr.getResString("NE Global Threshold Conflict Dialog"));

      
       
        /**
         * Setting the Resizable and default close operation
         */
        setResizable(false);
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Modal: the caller reads the user's choice once the dialog is closed.
        setModal(true);
        // Showing the dialog is the last step, so every component must be added before this line.
        setVisible(true);
    }
    
    

    private void closeButton_actionPerform()
    {
        // Close marks the conflict as unresolved, the same as Escape.
        setIsConfilctResolved();
        dispose();
    }
    
    private static void setIsConfilctResolved()
    {
        m_IsConflictResolved = false;
    }
    
    /**
     * OK button action: records whether a new template is selected and checks
     * that every NE has a template selected; if not, informs the user and keeps
     * the dialog open, otherwise closes the dialog.
     */
    private void okButtonActionPerformed()
    {
        // The flags are recorded before the check, so an OK that is rejected still updates the
        // new-template flag.
        setOldTemplateList();
        setNewTemplateChecked();
        boolean isConflictResolved = conflictPanel.ifConflictResolved(); 
        if(!isConflictResolved)
        {
            // The dialog stays open and m_IsConflictResolved is left unchanged, so the user can
            // correct the table.
            CommonUtility.showInformationDlg(this,"Please select a TCA template for each network element" );
            return;
        }
       dispose();
    }

    private static void setNewTemplateChecked()
    {
        m_isNewTemplateChecked = conflictPanel.isNewTemplateChecked();
    }
    
    private static void setOldTemplateList()
    {
        DebugTracer.trace("setOldTemplateList");
    }
    
 
    /**
     * To close the dialog-box by using escape key
     */
    static class EscapeKeyAbstractAction extends AbstractAction
    {
        private static final long serialVersionUID = 5234034487417179998L;
        BaseInternalDialog aDlg;
       EscapeKeyAbstractAction(BaseInternalDialog aDlg)
        {
                       this.aDlg = aDlg;
        }

        public void actionPerformed(ActionEvent actionEvent)
        {

            // Escape marks the conflict as unresolved, matching the Close button.
            m_IsConflictResolved = false;
            aDlg.dispose();
        }

       
    }

    public void escapeKeyAction(BaseInternalDialog aDlg)
    {
        // normally escapeKey is used to trigger the CANCEL action
        Action escapeKeyAction = new EscapeKeyAbstractAction(aDlg);
        KeyStroke stroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
       
        
        // Binding Escape for both focus conditions makes it work wherever focus is inside the
        // dialog.
        aDlg.getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(
                stroke, "escapeKeyReleased");
        aDlg.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).put(stroke, "escapeKeyReleased");
        aDlg.getRootPane().getActionMap().put("escapeKeyReleased", escapeKeyAction);
    }

 

}

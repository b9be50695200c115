/*
 * A confirmation dialog that offers a Cover button and a Cancel button and records which one ended
 * it. The constructor sizes and centres the dialog, stores the cover flag, builds and lays out the
 * components, then attaches the button listeners and registers itself for internal-frame events.
 * Each way of closing, whether a button or the frame's close control, first writes a code into
 * selectedBtnIndex and then disposes the dialog. Callers read that code through
 * getSelectedBtnIndex once the dialog is gone. Label and button texts come from PerfResourceMgr
 * keys.
 */
package com.huawei.pms.common.util;

import com.huawei.pmsutility.common.util.PerfResourceMgr;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.util.exutils.XYConstraints;
import com.swimap.iview.util.exutils.XYLayout;

import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

class ConfirmDlg extends BaseInternalDialog implements InternalFrameListener {

    /** Constant serialVersionUID */
    private static final long serialVersionUID = -8058985123122402478L;
    private static final int DLG_WIDTH = 400;
    private static final int DLG_HEIGHT = 128;
    private static final int COVERBTN = 1;
    private static final int CANCELBTN = 2;
    /**
     * Value kept until a button is pressed or the frame is closed, so a caller reading the index
     * earlier gets -1.
     */
    private static final int NOBTNSELECTED = -1;

    private int selectedBtnIndex = NOBTNSELECTED;
    private PerfResourceMgr resMgr = PerfResourceMgr.getInstance();

    private JButton coverBtn = new JButton();

    private JButton cancelButton = new JButton();

    private JPanel buttonPanel = new JPanel();

    private JLabel optionLabel2 = new JLabel();
    private JLabel optionLabel3 = new JLabel();

    private ActionListener coverBtnListener;
    private ActionListener cancelBtnListener;

    private JButton imgIcon;
    private boolean isCover;

    /**
     * isCover is assigned before jbInit because jbInit reads it when setting up the cover button.
     */
    public ConfirmDlg(String strMessage, boolean isCoverEnabled) {
        setResizable(false);
        setDialogLocation();
        isCover = isCoverEnabled;
        jbInit();
        initializeBtnListeners(this);
        addInternalFrameListener(this);
    }

    /**
     * Closing through the frame is recorded as Cancel, so a dialog closed this way never reports
     * -1.
     */
    @Override
    public void internalFrameClosing(InternalFrameEvent arg0) {
        selectedBtnIndex = CANCELBTN;
        dispose();
    }

    /**
     * The dialog is passed in so the anonymous listeners can dispose it. Each listener sets the
     * index before calling dispose, so the value is already in place when code that reacts to the
     * disposal reads it.
     */
    private void initializeBtnListeners(final ConfirmDlg dlg) {
        // listen to cover button
        coverBtnListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedBtnIndex = COVERBTN;
                dlg.dispose();
            }
        };

        coverBtn.addActionListener(coverBtnListener);

        // listen to cancel button
        cancelBtnListener = new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent e) {
                selectedBtnIndex = CANCELBTN;
                dlg.dispose();
            }
        };

        cancelButton.addActionListener(cancelBtnListener);
    }

    private void setDialogLocation() {
        setSize(DLG_WIDTH, DLG_HEIGHT);
        // The double screen sizes are truncated to ints before centring. For example, a 1920x1080
        // screen gives the location ((1920-400)/2, (1080-128)/2) = (760, 476).
        Double d_height = Toolkit.getDefaultToolkit().getScreenSize().getHeight();
        Double d_Width = Toolkit.getDefaultToolkit().getScreenSize().getWidth();
        int i_height = d_height.intValue();
        int i_width = d_Width.intValue();
        setLocation((i_width - DLG_WIDTH) / 2, (i_height - DLG_HEIGHT) / 2);
    }

    /**
     * Builds the icon, places every component through setLocation, then fills the button and label
     * texts from resource keys. The texts are set after placement, which only works because XY
     * constraints carry fixed sizes.
     */
    private void jbInit() {
        Icon icon = UIManager.getIcon("OptionPane.questionIcon");
        imgIcon = new JButton(icon);
        // The icon is shown on a button that cannot take focus, so keyboard focus passes straight
        // to the real buttons.
        imgIcon.setFocusable(false);
        setLocation();

        coverBtn.setText(resMgr.getResString("cover"));
        coverBtn.setMnemonic('C');
        coverBtn.setEnabled(isCover);
        coverBtn.setEnabled(true);

        cancelButton.setText(resMgr.getResString("cancel"));

        optionLabel2.setText(resMgr.getResString("OPTION2"));
        optionLabel3.setText(resMgr.getResString("OPTION2_CONTINUED"));

    }

    /**
     * Sets the size and title and places components by absolute XYConstraints (x, y, width,
     * height). One XYLayout instance serves both the content pane and the button panel.
     */
    private void setLocation() {
        setSize(DLG_WIDTH, DLG_HEIGHT);
        setTitle(resMgr.getResString("ConfirmMessage"));

        XYLayout xyLayout = new XYLayout();
        getContentPane().setLayout(xyLayout);
        buttonPanel.setLayout(xyLayout);

        add(imgIcon, new XYConstraints(15, 5, 30, 30));
        add(optionLabel2, new XYConstraints(60, 0, 320, 21));
        add(optionLabel3, new XYConstraints(60, 15, 300, 21));
        // Button x positions are relative to the panel, which sits at x 55. Cancel therefore ends
        // at 55 + 236 + 80 = 371, inside the 400-pixel width.
        buttonPanel.add(coverBtn, new XYConstraints(146, 0, 80, 20));
        buttonPanel.add(cancelButton, new XYConstraints(236, 0, 80, 20));
        add(buttonPanel, new XYConstraints(55, 65, 340, 22));
    }

    /**
     * Returns COVERBTN (1), CANCELBTN (2) or NOBTNSELECTED (-1).
     */
    public int getSelectedBtnIndex() {
        return selectedBtnIndex;
    }
}

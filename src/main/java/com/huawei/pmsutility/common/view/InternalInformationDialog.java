/*
 * Shows a message in an internal dialog with a scaled icon, the message text and a localized OK
 * button. Each constructor stores the message, wraps it in HTML tags and builds a fixed 300 by 150
 * grid-bag layout. showMe then makes the dialog visible on the event dispatch thread. The OK
 * button or the window close button disposes it.
 */
package com.huawei.pmsutility.common.view;

import com.huawei.imap12.utility.InmUtilResourceManager;
import com.huawei.u2000.component.dialog.BaseInternalDialog;
import com.swimap.iview.commstyle.resource.ResourceMng;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Objects;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDesktopPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Internal information dialog showing an icon, a message and an OK button.
 */
public class InternalInformationDialog extends BaseInternalDialog
{
    /**
     * Passed as the first argument to every super constructor, and used by the single-argument
     * constructor as the modal flag, so that dialog is modal.
     */
    private static final boolean PARENT_DEFAULT = true;
    
    /**
     * Resolved once, when the class loads, from the utility resource bundle.
     */
    private static final String BUTTON_TEXT_OK = InmUtilResourceManager.getString("button_OK");
    
    private static final String HINT_TXT_TITLE = InmUtilResourceManager.getString("info_title");
    
    private static final long serialVersionUID = 3998680706863533710L;
    
    private String message;
    
    private JPanel buttonPane = new JPanel();
    
    private JButton buttonOK = new JButton();
    
    /**
     * Loaded for each dialog; initComponents replaces it with a 36 by 36 scaled copy.
     */
    private ImageIcon icon = (ImageIcon) ResourceMng.getInstance().getIconDirect("pms/exception.gif");
    
    public InternalInformationDialog(String msg)
    {
        this(PARENT_DEFAULT, msg);
    }
    
    public InternalInformationDialog(boolean bModal, String msg)
    {
        super(PARENT_DEFAULT, bModal);
        setModal(bModal);
        // Unlike the desktop-pane constructor, this super call receives no title, so the title is
        // set here.
        setTitle(HINT_TXT_TITLE);
        this.message = msg;
        init();
    }
    
    public InternalInformationDialog(JDesktopPane desktopPane, boolean bModal, String msg)
    {
        super(PARENT_DEFAULT, bModal, desktopPane, HINT_TXT_TITLE);
        setModal(bModal);
        this.message = msg;
        init();
    }
    
    public void showMe()
    {
        // ensure event dispatching thread safety
        if (SwingUtilities.isEventDispatchThread())
        {
            setVisible(true);
        }
        else
        {
            // From any other thread the dialog is shown later on the event dispatch thread, so
            // showMe can return before the dialog appears.
            SwingUtilities.invokeLater(() -> setVisible(true));
        }
    }
    
    private void init()
    {
        // The message must be wrapped before initComponents builds the label from it.
        processMsg();
        initComponents();
    }
    
    private void processMsg()
    {
        final StringBuilder msgBuilder = new StringBuilder();
        // A null message is shown as "-"; the html tags make the label render any markup in the
        // message.
        final String rawText = Objects.toString(message, "-");
        msgBuilder.append("<html>");
        msgBuilder.append(rawText);
        msgBuilder.append("</html>");
        message = msgBuilder.toString();
    } // end processMsg()
    
    private void initComponents()
    {
        
        setSize(300, 150);
        setLayout(new GridBagLayout());
        JLabel textLabel = new JLabel(message, SwingConstants.LEFT);
        textLabel.setText(message);
        textLabel.setSize(200, 36);
        
        Image image = icon.getImage();
        // The smooth-scaled image replaces the icon field, so the label size comes from the 36 by
        // 36 copy.
        image = image.getScaledInstance(36, 36, Image.SCALE_SMOOTH);
        icon = new ImageIcon(image);
        JLabel iconLabel = new JLabel(icon, SwingConstants.CENTER);
        iconLabel.setSize(icon.getIconWidth(), icon.getIconHeight());
        
        buttonOK.setText(BUTTON_TEXT_OK);
        buttonOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                InternalInformationDialog.this.setVisible(false);
                // The dialog is hidden first and then disposed.
                InternalInformationDialog.this.dispose();
            }
        });
        
        // Icon in column 0 across two rows; text in columns 1 and 2 with weight 6, so it takes
        // most of the spare width; the button row spans all three columns in row 2.
        add(iconLabel, new GridBagConstraints(0, 0, 1, 2, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(10, 5, 0, 0), 0, 0));
        
        add(textLabel, new GridBagConstraints(1, 0, 2, 2, 6, 1, GridBagConstraints.CENTER,
            GridBagConstraints.BOTH, new Insets(10, 5, 0, 10), 0, 0));
        
        add(buttonPane, new GridBagConstraints(0, 2, 3, 1, 1, 1, GridBagConstraints.CENTER, GridBagConstraints.NONE,
            new Insets(5, 5, 5, 5), 0, 0));
        
        buttonPane.add(buttonOK);
        
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
    } // end initComponents()
}

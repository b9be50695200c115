/*
 * Lays out a text label beside a grabber image, or in menu mode only a down-arrow image, and makes
 * the panel act like a toggle button. An inner LabelMouseListener on the label and on its holder
 * panel sends each mouse event to a panelMouse* method. Those methods set bevel borders from the
 * shared isSelected flag and from the isMenuBtn mode, which is fixed at construction. In normal
 * mode, releasing on an unselected panel passes the action command to a stored
 * PerfTopoViewResTypeButtonPanel.ResTypePanelActionListenr, then marks the panel selected. In menu
 * mode the release goes to the single listener kept by the overridden addMouseListener, which
 * stores it instead of registering it.
 */
package com.huawei.pms.topoviewmanagement.view;

import com.huawei.pmsutility.common.resourcetree.VertImagePanel;
import com.swimap.iview.commstyle.resource.ResourceMng;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Class to encapsulate image icon and label.<br>
 */

public class PerfTopoViewResTypePanel extends JPanel {
    
    private static final long serialVersionUID = 2053970443983601996L;

    /**
     * Holds the text and tooltip, but it is only placed in the layout in normal mode; menu mode
     * shows just the arrow image.
     */
    private JLabel mainLabel = null;

    /**
     * Internal listener that initPanel attaches to labelPanel and mainLabel; it is transient, so
     * default serialization skips it.
     */
    private transient MouseListener mouselistener = null;

    /**
     * Command handed to resTypeActionPerformed on a normal-mode release; it starts empty and
     * becomes null after removeAll.
     */
    private String strActionCommand = "";

    /**
     * Only one listener is kept, and it is called only when it is a
     * PerfTopoViewResTypeButtonPanel.ResTypePanelActionListenr.
     */
    private ActionListener actionListener = null;
    
    /**
     * Set by the overridden addMouseListener; a menu-mode release casts it to
     * PerfTopoViewResTypeButtonPanel.ResTypeMouseActionListenr, so by then it must be of that
     * type.
     */
    private MouseListener mouseListener = null; 

    private Color SELECTCOLOR = Color.BLUE;

    private Color UNSELECTCOLOR = Color.BLUE;

    /**
     * Read by the hover and release handlers: a selected normal panel keeps its lowered border,
     * and a release sends the command only while this is false.
     */
    private boolean isSelected = false;

    private JPanel labelPanel;
    
    /**
     * Fixed at construction; it chooses the layout in initPanel, the 10-pixel holder width in
     * setPanelSize and the path taken in panelMouseReleased.
     */
    private boolean isMenuBtn;


    /**
     * Only created in menu mode; it stays null for normal panels.
     */
    private VertImagePanel imagepopupPanel = null;

    /**
     * Normal, non-menu panel with empty text, which setPanelSize sizes at 80 pixels because the
     * byte length is 0.
     */
    public PerfTopoViewResTypePanel() {
       this("",false);
    }

    /**
     * Constructor for the PerfTopoViewResTypePanel object
     * 
     * @param text String
     * @param isMenusupport whether the panel acts as a menu button
     */
    public PerfTopoViewResTypePanel( String text,boolean isMenusupport) {
        super();
        // Remembers the panel's starting foreground so that setSelected(false) can restore the
        // label colour after SELECTCOLOR was applied.
        this.UNSELECTCOLOR = getForeground();
        // Must be set before initPanel, which reads it to pick the layout and the size.
        this.isMenuBtn=isMenusupport;
        this.initPanel(text);
    }

    private void initPanel(String text) {
        setLayout(new GridBagLayout());
        mouselistener = new LabelMouseListener();
        mainLabel = new JLabel(text);
        mainLabel.setToolTipText(text);
        String fileName = "pms/vgrabber.gif";
        // The cast requires ResourceMng to return an ImageIcon for this path.
        ImageIcon image = (ImageIcon) ResourceMng.getInstance().getIconDirect(fileName);
        // Built in both modes but only added to the layout in normal mode.
        VertImagePanel imagePanel = new VertImagePanel(image.getImage());
        DebugTracer.trace("File Name :"+fileName);
        labelPanel = new JPanel();
        labelPanel.setLayout(new GridBagLayout());
        // Runs after labelPanel exists, because it sets that panel's size hints.
        this.setPanelSize(text);
        // Swing delivers a mouse event to the deepest component that has a mouse listener, so the
        // label needs its own copy or clicks on the text would not reach the handlers.
        labelPanel.addMouseListener(this.mouselistener);
        mainLabel.addMouseListener(this.mouselistener);
        if(isMenuBtn){
            fileName = "pms/downsorted.gif";
            image = (ImageIcon) ResourceMng.getInstance().getIconDirect(fileName);
            imagepopupPanel = new VertImagePanel(image.getImage());
            DebugTracer.trace("File Name :"+fileName);
        }
        if(!isMenuBtn){
            // Normal layout: the label sits in the holder with a 5-pixel left inset, and the
            // grabber image at column 0 comes before the holder at column 1.
            labelPanel.add(mainLabel, new GridBagConstraints(0, 0, 1, 1, 0.9, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(0, 5, 0, 0), GridBagConstraints.CENTER, 0));
            add(imagePanel, new GridBagConstraints(0, 0, 1, 1, 0.1, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 0));
            add(labelPanel, new GridBagConstraints(1, 0, 1, 1, 0.1, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 0));
        }
        else{
            // Menu layout: only the arrow image goes into the holder, at column 2 with a 5-pixel
            // top inset, and the holder sits at column 1.
            labelPanel.add(imagepopupPanel, new GridBagConstraints(2, 0, 1, 1, 0.1, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(5, 0, 0, 0), GridBagConstraints.CENTER, 0));
            add(labelPanel, new GridBagConstraints(1, 0, 1, 1, 0.1, 1.0, GridBagConstraints.CENTER,
                    GridBagConstraints.NONE, new Insets(0, 0, 0, 0), GridBagConstraints.CENTER, 0));
        }
    }

    /**
     * Sizes the holder by the text's GBK byte length, where each Chinese character counts as two
     * bytes: up to 10 bytes gives 80 pixels, 11 to 15 gives 120 and more gives 160, always 21
     * high. For example 'Interface' is 9 bytes and gets 80, while seven Chinese characters are 14
     * bytes and get 120. The text must not be null, since getBytes is called on it.
     */
    private void setPanelSize(String text) {
        int stringSize = 0;
        try{
          stringSize = text.getBytes("GBK").length;
           
        }
        catch(UnsupportedEncodingException ex){
            DebugTracer.trace(ex);
            // The fallback counts characters, so Chinese text measures half its GBK length.
            stringSize = text.length();
        }
        int panelLength=80;
       
        // Trace for 20 bytes: 10 < 20 holds and 15 >= 20 fails, so the width is 160.
        if((0 !=stringSize && 10 < stringSize))
            if(15 >= stringSize)
                panelLength = 120;
            else
                panelLength = 160;
      else
          panelLength=80;
       
            
        // Setting the preferred, maximum and minimum sizes alike keeps the holder at this exact
        // size.
        labelPanel.setPreferredSize(new Dimension(panelLength, 21));
        labelPanel.setMaximumSize(new Dimension(panelLength,21));
        labelPanel.setMinimumSize(new Dimension(panelLength,21));
        // Menu panels override the computed width with 10 pixels, so their text length has no
        // effect on the size.
        if(isMenuBtn){
            labelPanel.setPreferredSize(new Dimension(10, 21));
            labelPanel.setMaximumSize(new Dimension(10,21));
            labelPanel.setMinimumSize(new Dimension(10,21));
        }

    }

    /**
     * Handles a mouse click on the label.<br>
     * 
     * @param e MouseEvent
     */

    public void panelMouseClicked(MouseEvent e) {
       
        // Menu panels skip the pressed look and keep the border set on hover.
        if(!isMenuBtn)
            labelPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    }

    /**
     * Handles the mouse entering the label.<br>
     * 
     * @param e MouseEvent
     */

    public void panelMouseEntered(MouseEvent e) {
        // Hover shows a raised border only on unselected panels, so a selected one keeps its
        // lowered border; menu panels are unselected after each release, so they always get it.
        if (!this.isSelected) {
            labelPanel.setBorder(BorderFactory.createRaisedBevelBorder());
        }
    }

    /**
     * Handles the mouse leaving the label.<br>
     * 
     * @param e MouseEvent
     */

    public void panelMouseExited(MouseEvent e) {
        // Clears the hover border, then puts the lowered border back for a selected normal panel.
        labelPanel.setBorder(null);
        if (this.isSelected&& !isMenuBtn){
            labelPanel.setBorder(BorderFactory.createLoweredBevelBorder());
        }
    }

    /**
     * Handles a mouse press on the label.<br>
     * 
     * @param e MouseEvent
     */

    public void panelMousePressed(MouseEvent e) {
        if(!isMenuBtn)
        labelPanel.setBorder(BorderFactory.createLoweredBevelBorder());
    }

    /**
     * This method sets the text.<br>
     * 
     * @param text String
     */

    public void setText(String text) {
        // Changes only the shown text: the tooltip stays as set earlier, and a normal panel keeps
        // the width computed from the constructor text.
        mainLabel.setText(text);
        if(isMenuBtn)
            setPanelSize(text);
    }

    public void setToolTip(String tooltip) {
        mainLabel.setToolTipText(tooltip);
    }

    
    /**
     * Handles a mouse release on the label and notifies the registered listener.<br>
     * 
     * @param e MouseEvent
     */

          public void panelMouseReleased(MouseEvent e) {
       
          if(!isMenuBtn){
            labelPanel.setBorder(BorderFactory.createLoweredBevelBorder());
            // Reapplies the look of the state held before this release, which overwrites the
            // lowered border set just above when the panel was unselected.
            this.setSelected(isSelected);
            // The command is sent only when the panel was not already selected, so repeated
            // releases on a selected panel send nothing; listeners of other types are ignored.
            if (null != actionListener
                    && actionListener instanceof PerfTopoViewResTypeButtonPanel.ResTypePanelActionListenr
                    && !this.isSelected) {

                PerfTopoViewResTypeButtonPanel.ResTypePanelActionListenr newlistener = (PerfTopoViewResTypeButtonPanel.ResTypePanelActionListenr)actionListener;
                newlistener.resTypeActionPerformed(strActionCommand);
                
            }
            // Set after the check, so the test above sees the state from before this release.
            isSelected = true;
        }
        else{
            // Uses the same lock as addMouseListener and removeMouseListener, so the stored
            // listener is not swapped mid-call. The flag is reset so a menu panel never stays
            // selected.
            synchronized (this){
                PerfTopoViewResTypeButtonPanel.ResTypeMouseActionListenr newlistener = (PerfTopoViewResTypeButtonPanel.ResTypeMouseActionListenr)mouseListener;
                newlistener.mouseClicked(e);
                isSelected=false;
            }
        }
       
    }

   

    /**
     * Method to get the selected value
     * 
     * @return boolean
     */
    public boolean isSelected() {
        return this.isSelected;
    }

    /**
     * Method to set selected
     * 
     * @param isSelect boolean
     */
    public void setSelected(boolean isSelect) {
        // Selecting a menu panel only sets the flag; unselecting clears the border and restores
        // the colour in both modes.
        if (isSelect) {
            if(!isMenuBtn){
            labelPanel.setBorder(BorderFactory.createLoweredBevelBorder());
            this.mainLabel.setForeground(SELECTCOLOR);
        }
        }
        else {
            labelPanel.setBorder(null);
            this.mainLabel.setForeground(this.UNSELECTCOLOR);
        }
        this.isSelected = isSelect;
    }

    /**
     * Method to get the ActionCommand
     * 
     * @return String
     */
    public String getActionCommand() {
        return this.strActionCommand;
    }

    /**
     * Method to set the ActionCommand
     * 
     * @param strActionCommand String
     */
    public void setActionCommand(String strActionCommand) {
        this.strActionCommand = strActionCommand;
    }

    /**
     * Method to add ActionListener
     * 
     * @param actionListener
     */
    public void addActionListener(ActionListener actionListener) {
        // Replaces any earlier listener rather than adding to a list.
        this.actionListener = actionListener;
    }

    /**
     * Method to add MouseListener
     * 
     * @param l
     */
    public synchronized void addMouseListener(MouseListener l) {

        // A null argument is ignored, which leaves the current listener in place.
        if (l == null) {
            return;
        }
        this.mouseListener=l;
    }
    
    /**
     * Method to remove MouseListener
     * 
     * @param l
     */
    public synchronized void removeMouseListener(MouseListener l) {
        
        // Clears the stored listener whatever argument is passed.
        mouseListener=null;
    }
    
    /**
     * Method to remove ActionListener
     * 
     * @param listener
     */
    public void removeActionListener(PerfTopoViewResTypeButtonPanel.ResourceTypeButtonAction listener) {
        this.actionListener = null;

    }

    public void removeAll() {
        setActionCommand(""); //$NON-NLS-1$
        // The empty string set above is overwritten, so the command is null before the child
        // components are removed.
        setActionCommand(null);

        super.removeAll();

    }

    /**
     * @param out
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // Default serialization writes the non-transient fields, so mouselistener is not written.
        out.defaultWriteObject();
    }

    /**
     * @param in
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
    
    public ActionListener getActionListener() {
        return actionListener;
    }
    
    /**
     * Forwards each of the five mouse callbacks to the matching panelMouse* method of the
     * enclosing panel; initPanel attaches one instance to both labelPanel and mainLabel.
     */
    class LabelMouseListener implements MouseListener {

        public void mouseClicked(MouseEvent e) {
            panelMouseClicked(e);
        }

        public void mouseEntered(MouseEvent e) {
            panelMouseEntered(e);
        }

        public void mouseExited(MouseEvent e) {
            panelMouseExited(e);
        }

        public void mousePressed(MouseEvent e) {
            panelMousePressed(e);
        }

        public void mouseReleased(MouseEvent e) {
            panelMouseReleased(e);
        }
    }
}

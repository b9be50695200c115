/*
 * A borderless button with a hand cursor that acts as a link to a file path. When the file exists
 * locally, a click opens it with the desktop's default handler. In a remote session it instead
 * copies the file into a local download directory and passes that directory to CommonUtility. When
 * the file is missing, the click opens the parent directory. The link colours are fixed and are
 * exposed through getters, alongside the BasicLinkButtonUI that updateUI installs.
 */
package com.huawei.pmsutility.common.renderer;

import com.huawei.pmsutility.common.util.CommonUtility;
import com.swimap.iview.portal.external.CloudSopEnv;
import com.swimap.iview.util.DebugTracer;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import javax.swing.Icon;
import javax.swing.JButton;

public class HyperLink extends JButton
{
	private static final long serialVersionUID = -2591609987398599342L;

	private Color linkColor = Color.blue;

    private Color colorPressed = Color.red;
    
    private String path = null;

    public HyperLink(String name, String path)
    {

        // Chains to the private constructor with no icon and no URL, so the label text is always
        // the given name.
        this(name, null, null);
        this.path = path;
        // The listener reads the constructor parameter path, captured when the listener is
        // created, not the field.
        addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                try
                {
                Desktop desktop = Desktop.getDesktop();
                //check if the path exist or not
                File file = new File(path);
                if(file.exists())
                {
                    if(CloudSopEnv.isRemote()){                    	
                    	downloadLogToLocal(file);
                    } else {
                        desktop.open(file);
                    }
                }
                else
                {
                    // For a missing file, the click opens the directory that would contain it.
                    desktop.open(file.getParentFile());
                }
                }
                catch (IOException e1)
                {
                    DebugTracer.traceWarning("Hyperlink.java:" + e1.getMessage());
                }
            }
        });
    }

    private void downloadLogToLocal(File file) {
        File downloadDir = CommonUtility.getDefaultSelectedFile("NPMSOperationResult");
        // True when the directory was just created or already existed, so a failed mkdirs on an
        // existing directory still counts as success.
        boolean mkdirs = downloadDir.mkdirs() || downloadDir.isDirectory();
        if(mkdirs){
        	
            File downloadLog = new File(downloadDir, file.getName());
            try {
				// REPLACE_EXISTING overwrites an earlier copy with the same name instead of
				// throwing.
				Files.copy( Paths.get(file.getCanonicalPath()), Paths.get(downloadLog.getCanonicalPath()), StandardCopyOption.REPLACE_EXISTING);
			} catch (IOException e) {
				DebugTracer.traceWarning("Hyperlink.java: download the log to local failed!");
             }
            
            // Runs even when the copy failed, because that exception is only logged.
            CommonUtility.notifyBrowseDownloadFile(downloadDir); 
        }
    }

	private HyperLink(String text, Icon icon, URL url)
    {
        super(text, icon);
        if (text == null && url != null)
        {
            setText(url.toExternalForm());
        }
        // The hand cursor, the missing border and the unfilled content area make the button look
        // like link text.
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setBorderPainted(false);
        setContentAreaFilled(false);
        setRolloverEnabled(true);
    }

    @Override
    public void updateUI()
    {
        // Installs BasicLinkButtonUI whenever the look and feel is refreshed, so the link style
        // survives a theme change.
        setUI(BasicLinkButtonUI.createUI(this));
    }

    public Color getActiveLinkColor()
    {
        return colorPressed;
    }

    public Color getLinkColor()
    {
        return linkColor;
    }

}

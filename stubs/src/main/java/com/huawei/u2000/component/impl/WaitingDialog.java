/*
 * Stand-in for the host class com.huawei.u2000.component.impl.WaitingDialog (client framework, not available here): a dialog shown while its processor runs on the event thread; it closes when the processor ends.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.impl;

import java.awt.BorderLayout;
import java.awt.Frame;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

public class WaitingDialog extends JDialog {
    private static final long serialVersionUID = 1L;

    /** The work done while the dialog is shown. */
    public interface Processor {
        Object execute(WaitingDialog dialog);
    }

    private final transient Processor processor;

    private volatile boolean started;

    public WaitingDialog(Frame owner, Processor processor, String message, boolean modal) {
        super(owner, modal);
        this.processor = processor;
        JProgressBar bar = new JProgressBar();
        bar.setIndeterminate(true);
        getContentPane().add(new JLabel(message), BorderLayout.NORTH);
        getContentPane().add(bar, BorderLayout.CENTER);
        pack();
    }

    @Override
    public void setVisible(boolean visible) {
        if (visible && !started) {
            started = true;
            // The processors build Swing trees and panels, so they run on the event thread once the dialog shows.
            SwingUtilities.invokeLater(() -> {
                try {
                    processor.execute(this);
                } finally {
                    dispose();
                }
            });
        }
        super.setVisible(visible);
    }
}

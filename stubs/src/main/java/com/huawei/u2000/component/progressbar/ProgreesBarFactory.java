/*
 * Stand-in for the host class com.huawei.u2000.component.progressbar.ProgreesBarFactory (client framework, not available here): creates progress dialogs.
 * Written from the client's callers; not part of the product.
 */
package com.huawei.u2000.component.progressbar;

import com.huawei.u2000.component.progressbar.iface.IProcessor;
import com.huawei.u2000.component.progressbar.iface.IProgressBarDlg;
import com.huawei.u2000.component.progressbar.iface.IProgressListerner;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

public final class ProgreesBarFactory {
    private ProgreesBarFactory() {
    }

    /** A dialog over the parent for the processor's work; flags[0] makes it modal. */
    public static IProgressBarDlg createProgressBarDlg(IProcessor processor, Component parent, int style, int type,
            boolean[] flags) {
        return new Dlg(processor, parent, flags.length > 0 && flags[0]);
    }

    private static final class Dlg implements IProgressBarDlg {
        private final IProcessor processor;

        private final JDialog dialog;

        private final JProgressBar bar = new JProgressBar();

        private final JLabel operation = new JLabel(" ");

        private final JTextArea details = new JTextArea(6, 40);

        private final List<IProgressListerner> listeners = new ArrayList<IProgressListerner>();

        private volatile boolean closed;

        Dlg(IProcessor processor, Component parent, boolean modal) {
            this.processor = processor;
            Window owner = parent == null ? null : SwingUtilities.getWindowAncestor(parent);
            if (parent instanceof Window) {
                owner = (Window) parent;
            }
            dialog = new JDialog(owner);
            dialog.setModal(modal);
            details.setEditable(false);
            JButton cancel = new JButton("Cancel");
            cancel.addActionListener(e -> cancel());
            dialog.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosing(WindowEvent e) {
                    cancel();
                }
            });
            dialog.getContentPane().add(operation, BorderLayout.NORTH);
            dialog.getContentPane().add(bar, BorderLayout.CENTER);
            dialog.getContentPane().add(new JScrollPane(details), BorderLayout.SOUTH);
            dialog.getContentPane().add(cancel, BorderLayout.EAST);
            dialog.pack();
            dialog.setLocationRelativeTo(parent);
        }

        private void cancel() {
            for (IProgressListerner l : new ArrayList<IProgressListerner>(listeners)) {
                l.performCancel();
            }
            close();
        }

        @Override
        public void setProgress(final int progress) {
            SwingUtilities.invokeLater(() -> bar.setValue(progress));
        }

        @Override
        public void setMaxProgress(final int max) {
            SwingUtilities.invokeLater(() -> bar.setMaximum(max));
        }

        @Override
        public void setCurOperName(final String name) {
            SwingUtilities.invokeLater(() -> operation.setText(name));
        }

        @Override
        public void addDetailInfo(final String info) {
            SwingUtilities.invokeLater(() -> details.append(info + "\n"));
        }

        @Override
        public void registerListerner(IProgressListerner listener) {
            listeners.add(listener);
        }

        @Override
        public void pop() {
            if (processor != null) {
                processor.perform(this);
            }
            if (!closed) {
                dialog.setVisible(true);
            }
        }

        @Override
        public void close() {
            closed = true;
            SwingUtilities.invokeLater(dialog::dispose);
        }
    }
}

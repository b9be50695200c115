/*
 * Stand-in for the host class com.swimap.iview.templates.datechooser.DateChooser (client framework, not available here): a date and/or time field with a spinner, a button that picks a time and one that empties the field; the style picks the fields shown.
 * Written from the client's callers; not part of the product.
 */
package com.swimap.iview.templates.datechooser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentListener;

public class DateChooser extends JPanel {
    private static final long serialVersionUID = 1L;

    private final SpinnerDateModel model = new SpinnerDateModel();

    private final JSpinner spinner = new JSpinner(model);

    private final String pattern;

    public DateChooser() {
        this((byte) 6);
    }

    public DateChooser(byte style) {
        this(style, Calendar.getInstance());
    }

    /** Style 2: date; 3: time; 5: date, hours and minutes; any other: date and time. */
    public DateChooser(byte style, Calendar calendar) {
        setLayout(new javax.swing.BoxLayout(this, javax.swing.BoxLayout.LINE_AXIS));
        switch (style) {
            case 2:
                pattern = "yyyy-MM-dd";
                break;
            case 3:
                pattern = "HH:mm:ss";
                break;
            case 5:
                pattern = "yyyy-MM-dd HH:mm";
                break;
            default:
                pattern = "yyyy-MM-dd HH:mm:ss";
        }
        spinner.setEditor(new JSpinner.DateEditor(spinner, pattern));
        add(spinner);
        javax.swing.JButton pick = new javax.swing.JButton("...");
        pick.addActionListener(e -> {
            Calendar chosen = popupTimeChooseDlg();
            if (chosen != null) {
                setCalendar(chosen);
            }
        });
        add(pick);
        javax.swing.JButton clear = new javax.swing.JButton("x");
        clear.addActionListener(e -> setCalendar(null));
        add(clear);
        setCalendar(calendar);
    }

    /** Asks for a time in a dialog; null when the user cancels. */
    public Calendar popupTimeChooseDlg() {
        Calendar current = getCalendar();
        SpinnerDateModel m = new SpinnerDateModel();
        if (current != null) {
            m.setValue(current.getTime());
        }
        JSpinner s = new JSpinner(m);
        s.setEditor(new JSpinner.DateEditor(s, pattern));
        if (javax.swing.JOptionPane.showConfirmDialog(this, s, "", javax.swing.JOptionPane.OK_CANCEL_OPTION)
                != javax.swing.JOptionPane.OK_OPTION) {
            return null;
        }
        Calendar c = Calendar.getInstance();
        c.setTime(m.getDate());
        return c;
    }

    public JFormattedTextField getTextField() {
        return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
    }

    public String getText() {
        return getTextField().getText();
    }

    /** The time shown, or null when the field is empty or holds no valid time. */
    public Calendar getCalendar() {
        String text = getText().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            SimpleDateFormat f = new SimpleDateFormat(pattern);
            f.setLenient(false);
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(text));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    public Calendar getCalendar(boolean validate) {
        return getCalendar();
    }

    /** Shows the time; null empties the field. */
    public void setCalendar(Calendar calendar) {
        if (calendar == null) {
            getTextField().setValue(null);
            getTextField().setText("");
        } else {
            model.setValue(calendar.getTime());
            getTextField().setValue(calendar.getTime());
        }
    }

    /** Whether a daylight-saving marker is shown; times here are plain local times, so there is none. */
    public void setDSTVisible(boolean visible) {
        getTextField().putClientProperty("dst", visible);
    }

    public void setYearRange(int from, int to) {
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(from, Calendar.JANUARY, 1);
        Calendar end = Calendar.getInstance();
        end.clear();
        end.set(to, Calendar.DECEMBER, 31, 23, 59, 59);
        model.setStart(start.getTime());
        model.setEnd(end.getTime());
        Date v = model.getDate();
        if (v.before(start.getTime()) || v.after(end.getTime())) {
            model.setValue(v.before(start.getTime()) ? start.getTime() : end.getTime());
        }
    }

    public void addChangeListener(ChangeListener listener) {
        spinner.addChangeListener(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        spinner.removeChangeListener(listener);
    }

    public void addDocumentListener(DocumentListener listener) {
        getTextField().getDocument().addDocumentListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }
}

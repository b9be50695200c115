package com.huawei.network.qasn.asnalarmnetinterface;

import net.commustru.fstru.FStruct;

/**
 * Raw Vector whose elements must all be QAsnAlarmEventInfo. serialize and print cast each element
 * and throw ClassCastException on anything else.
 */
public class QAsnAlarmEventInfoList extends java.util.Vector implements FStruct {

    /**
     * Empty constructor
     */
    public QAsnAlarmEventInfoList () {
    }


    /**
     * Copy-constructor (the elements are shared, not copied)
     */
    public QAsnAlarmEventInfoList (QAsnAlarmEventInfoList arg) {
        for (java.util.Enumeration e=arg.elements(); e.hasMoreElements(); ) {
            this.addElement ((QAsnAlarmEventInfo)e.nextElement());
        }
    }


    public void serialize (net.commustru.fstru.Encoder enc) throws net.commustru.fstru.FStruException {
        int seq_of_nr = enc.serializeSequenceOf ();
        for (java.util.Enumeration e=this.elements(); e.hasMoreElements(); ) {
            final QAsnAlarmEventInfo tmp = (QAsnAlarmEventInfo)e.nextElement();
            tmp.serialize (enc);
        }
        enc.finishedBy (seq_of_nr);
    }


    /**
     * Appends the decoded elements after any already in the list. An empty SEQUENCE OF adds
     * nothing.
     */
    public void deserialize (net.commustru.fstru.Decoder dec) throws net.commustru.fstru.FStruException {
        int seq_of_nr = dec.deserializeSequenceOf ();
        // finishedBy is checked before each element, so decoding stops at the end of the sequence
        // opened above.
        while (! dec.finishedBy (seq_of_nr)) {
            QAsnAlarmEventInfo tmp = new QAsnAlarmEventInfo ();
            tmp.deserialize (dec);
            this.addElement (tmp);
        }
    }


    /**
     * A formatted print of this vector
     * @param os the PrintStream for the output-stream
     * @param indent the indentation within the display
     */
    public void print (java.io.PrintStream os, int indent) {
        // Commas go only between elements, and a newline follows the last one. An empty list
        // prints just the header line and the closing brace.
        boolean nonePrinted = true;
        os.println ("{ -- SEQUENCE OF --");
        for (java.util.Enumeration e=this.elements(); e.hasMoreElements(); ) {
            if (!nonePrinted) {
                os.println (',');
            }
            nonePrinted = false;
            for (int ii=0; ii<indent+2; ++ii) {
                os.print (' ');
            }
            ((QAsnAlarmEventInfo)e.nextElement()).print (os, indent+2);
            if (!e.hasMoreElements()) {
                os.println ();
            }
        }
        for (int ii=0; ii<indent; ++ii) {
            os.print (' ');
        }
        os.print ('}');
    }


    /**
     * A formatted print of this vector
     * @param os the PrintStream for the output-stream
     */
    public void print (java.io.PrintStream os) {
        print (os, 0);
    }


    /**
     * Create a string that contains the formatted representation of this vector
     */
    @Override
    public String toString () {
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);
        print (ps);
        ps.close ();
        return (baos.toString ());
    }


}

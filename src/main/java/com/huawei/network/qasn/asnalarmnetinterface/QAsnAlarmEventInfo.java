/*
 * Holds one alarm event entry, made of a required QAsnAEID identifier plus three optional members,
 * and moves it to and from an FStru encoder or decoder as one sequence. Optional members are null
 * when absent. serialize writes only the non-null ones, each under its own implicit tag, and
 * deserialize reads the same members in the same order, so the two methods must change together.
 * The print methods and toString render the same content as indented text.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;
import com.huawei.network.qasn.m_q_ip_alarm_nbi.QAsnAEID;

import net.commustru.fstru.FStruct;

public class QAsnAlarmEventInfo implements FStruct {
    /**
     * Created eagerly, so deserialize decodes straight into it and serialize can call it without a
     * check.
     */
    public QAsnAEID almEventID = new QAsnAEID();
    // OPTIONAL : 
    public Integer severity = null;

    // OPTIONAL : 
    public Integer autoReport = null;

    // OPTIONAL : 
    public QAsnNVSList poExAttrList = null;



    /**
     * Empty constructor
     */
    public QAsnAlarmEventInfo () {
    }


    /**
     * Copy-constructor
     */
    public QAsnAlarmEventInfo (QAsnAlarmEventInfo arg) {
        // A new QAsnAEID is built from the source. The Integer members are shared, which is enough
        // because Integer is immutable.
        this.almEventID = new QAsnAEID (arg.almEventID);
        if (arg.severity != null) {
          this.severity = arg.severity;
        }
        if (arg.autoReport != null) {
          this.autoReport = arg.autoReport;
        }
        if ((arg.poExAttrList != null)) {
          this.poExAttrList = new QAsnNVSList (arg.poExAttrList);
        }
    }


    /**
     * Writes the members in declaration order between serializeSequence and finishedBy. The tag
     * numbers 0, 1 and 2 must stay equal to those deserialize expects.
     */
    public void serialize (net.commustru.fstru.Encoder enc) throws net.commustru.fstru.FStruException {
        int seq_nr = enc.serializeSequence ();
        this.almEventID.serialize (enc);
        if (this.severity != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 0));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.severity.intValue()));
        }
        if (this.autoReport != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 1));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.autoReport.intValue()));
        }
        if (this.poExAttrList != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 2));
            this.poExAttrList.serialize (enc);
        }
        enc.finishedBy (seq_nr);
    }


    /**
     * A member is decoded only when isNextOptional returns false for its tag; otherwise it keeps
     * its current value, which is null on a fresh object.
     */
    public void deserialize (net.commustru.fstru.Decoder dec) throws net.commustru.fstru.FStruException {
        int seq_nr = dec.deserializeSequence ();
        this.almEventID.deserialize (dec);

        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 0)) == false) {
            // Preset to 0 so the member counts as present even if deserializeInteger returns null;
            // intValue keeps only the low 32 bits of a larger value.
            this.severity = new Integer (0);
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 0));
            java.math.BigInteger bi = dec.deserializeInteger ();
            if (null != bi){
                this.severity = bi.intValue ();
            }
        }
        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 1)) == false) {
            this.autoReport = new Integer (0);
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 1));
            java.math.BigInteger bi = dec.deserializeInteger ();
            if (null != bi){
                this.autoReport = bi.intValue ();
            }
        }
        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 2)) == false) {
            // A new list is created each time, so decoding never builds on one held from an
            // earlier use.
            this.poExAttrList = new QAsnNVSList ();
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 2));
            this.poExAttrList.deserialize (dec);
        }
        dec.finishedBy (seq_nr);
    }


    /**
     * A formatted print of this struct
     * @param os the PrintStream for the output-stream
     * @param indent the indentation within the display
     */
    public void print (java.io.PrintStream os, int indent) {
        // With indent 0, as print(os) passes, member lines start two spaces in, nested values are
        // printed at indent 2, and the closing brace ends without a line break.
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print (' ');
        }
        os.print ("almEventID = ");
        this.almEventID.print (os, indent + 2);
        os.println (',');
        if (this.severity != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("severity = ");
            os.print (this.severity.toString ());
            os.println (',');
        }
        if (this.autoReport != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("autoReport = ");
            os.print (this.autoReport.toString ());
            os.println (',');
        }
        if (this.poExAttrList != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("poExAttrList = ");
            this.poExAttrList.print (os, indent + 2);
            os.println ();
        }
        for (int ii = 0; ii < indent; ++ii) {
            os.print (' ');
        }
        os.print ('}');
    }


    /**
     * A formatted print of this struct
     * @param os the PrintStream for the output-stream
     */
    public void print (java.io.PrintStream os) {
        print (os, 0);
    }


    /**
     * Create a string that contains the formatted representation of this struct
     */
    @Override
    public String toString () {
        // Closing the PrintStream flushes it, so the buffer holds all the text before it is
        // decoded with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);
        print (ps);
        ps.close ();
        return (baos.toString ());
    }


}

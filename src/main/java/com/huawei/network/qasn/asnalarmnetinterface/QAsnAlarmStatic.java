/*
 * Carries the static description of one alarm, made of a required integer ID and byte-array name,
 * four optional integers, an optional name–value list and two optional byte arrays, and converts
 * it to and from one FStru sequence. Absent optional members are null. serialize writes the
 * present ones in declaration order, each under an implicit tag numbered 0 to 6, while almId and
 * almName go untagged. deserialize mirrors that exact order, so a member added or moved must be
 * changed in both methods and in the copy constructor. print and toString give an indented text
 * form.
 */
package com.huawei.network.qasn.asnalarmnetinterface;

import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnAlarmStatic implements FStruct {
    /**
     * Stays -1 until set or decoded; deserialize replaces it only when the decoder returns a
     * non-null integer.
     */
    public int almId=-1;
    // OPTIONAL : 
    public Integer aidType = null;

    // OPTIONAL : 
    public Integer devType = null;

    // OPTIONAL : 
    public Integer location = null;

    // OPTIONAL : 
    public Integer direction = null;

    /**
     * Required and written with no option check, unlike the optional byte arrays below.
     */
    public byte [] almName;

    // OPTIONAL : 
    public QAsnNVSList nvlist = null;

    // OPTIONAL : 
    public byte [] strAeDatilName = null;

    // OPTIONAL : 
    public byte [] strAeReason = null;



    /**
     * Empty constructor
     */
    public QAsnAlarmStatic () {
    }


    /**
     * Copy-constructor
     */
    public QAsnAlarmStatic (QAsnAlarmStatic arg) {
        // Integer members are copied by value or shared as immutable objects, and the byte arrays
        // are cloned, so the copy and the source can be changed independently.
        this.almId = arg.almId;
        if (arg.aidType != null) {
          this.aidType = arg.aidType;
        }
        if (arg.devType != null) {
          this.devType = arg.devType;
        }
        if (arg.location != null) {
          this.location = arg.location;
        }
        if (arg.direction != null) {
          this.direction = arg.direction;
        }
        // Unlike the optional arrays, almName is copied without a null check, so the source must
        // have a name set or this line throws a NullPointerException.
        this.almName = new byte [arg.almName.length];
        System.arraycopy (arg.almName, 0, this.almName, 0, arg.almName.length);
        if ((arg.nvlist != null)) {
          this.nvlist = new QAsnNVSList (arg.nvlist);
        }
        if (arg.strAeDatilName != null) {
            this.strAeDatilName = new byte [arg.strAeDatilName.length];
            System.arraycopy (arg.strAeDatilName, 0, this.strAeDatilName, 0, arg.strAeDatilName.length);
        }
        if (arg.strAeReason != null) {
            this.strAeReason = new byte [arg.strAeReason.length];
            System.arraycopy (arg.strAeReason, 0, this.strAeReason, 0, arg.strAeReason.length);
        }
    }


    /**
     * Writes almId first and almName between direction and nvlist. Each optional member's tag
     * number is its place among the optional members, from 0 for aidType to 6 for strAeReason.
     */
    public void serialize (net.commustru.fstru.Encoder enc) throws net.commustru.fstru.FStruException {
        int seq_nr = enc.serializeSequence ();
        // Written untagged; deserialize reads it first without any option check.
        enc.serializeInteger (java.math.BigInteger.valueOf (this.almId));
        if (this.aidType != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 0));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.aidType.intValue()));
        }
        if (this.devType != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 1));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.devType.intValue()));
        }
        if (this.location != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 2));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.location.intValue()));
        }
        if (this.direction != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 3));
            enc.serializeInteger (java.math.BigInteger.valueOf (this.direction.intValue()));
        }
        // Untagged and unconditional; deserialize reads it right after the direction check.
        enc.serializeOctetString (this.almName);
        if (this.nvlist != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 4));
            this.nvlist.serialize (enc);
        }
        if (this.strAeDatilName != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 5));
            enc.serializeOctetString (this.strAeDatilName);
        }
        if (this.strAeReason != null) {
            enc.setNextImplicit (net.commustru.fstru.Encoder.buildTag (2, 6));
            enc.serializeOctetString (this.strAeReason);
        }
        enc.finishedBy (seq_nr);
    }


    /**
     * Walks the same order as serialize. For each optional tag it asks isNextOptional and decodes
     * only when the answer is false, leaving the member untouched otherwise. For example, input
     * holding almId 7, location 3 under tag number 2, and a name sets almId to 7 and location to
     * 3, and on a fresh object leaves aidType, devType and direction null.
     */
    public void deserialize (net.commustru.fstru.Decoder dec) throws net.commustru.fstru.FStruException {
        int seq_nr = dec.deserializeSequence ();
        java.math.BigInteger bi = dec.deserializeInteger ();
        if (null != bi){
            this.almId = bi.intValue ();
        }

        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 0)) == false) {
            // Preset to 0 so the member counts as present even if deserializeInteger returns null;
            // intValue keeps only the low 32 bits of a larger value.
            this.aidType = new Integer (0);
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 0));
            java.math.BigInteger aidTypeBi = dec.deserializeInteger ();
            if (null != aidTypeBi){
                this.aidType = aidTypeBi.intValue ();
            }
        }
        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 1)) == false) {
            this.devType = new Integer (0);
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 1));
            java.math.BigInteger devTypeBi = dec.deserializeInteger ();
            if (null != devTypeBi){
                this.devType = devTypeBi.intValue ();
            }
        }
        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 2)) == false) {
            this.location = new Integer (0);
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 2));
            java.math.BigInteger locationBi = dec.deserializeInteger ();
            if (null != locationBi){
                this.location = locationBi.intValue ();
            }
        }
        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 3)) == false) {
            this.direction = new Integer (0);
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 3));
            java.math.BigInteger directionBi = dec.deserializeInteger ();
            if (null != directionBi){
                this.direction = directionBi.intValue ();
            }
        }
        // Read unconditionally, matching serialize, which always writes it.
        this.almName = dec.deserializeOctetString ();

        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 4)) == false) {
            // A new list is created each time, so decoding never builds on one held from an
            // earlier use.
            this.nvlist = new QAsnNVSList ();
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 4));
            this.nvlist.deserialize (dec);
        }
        // The byte arrays need no preset because the decoded array is assigned directly.
        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 5)) == false) {
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 5));
            this.strAeDatilName = dec.deserializeOctetString ();
        }
        if (dec.isNextOptional (net.commustru.fstru.Decoder.buildTag (2, 6)) == false) {
            dec.setNextImplicit (net.commustru.fstru.Decoder.buildTag (2, 6));
            this.strAeReason = dec.deserializeOctetString ();
        }
        dec.finishedBy (seq_nr);
    }


    /**
     * A formatted print of this struct
     * @param os the PrintStream for the output-stream
     * @param indent the indentation within the display
     */
    public void print (java.io.PrintStream os, int indent) {
        // Fields follow the serialize order, each on its own line two spaces deeper than indent.
        // Byte arrays are rendered through FStruFormat.convertToString and the nested list at
        // indent + 2.
        os.println ("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print (' ');
        }
        os.print ("almId = ");
        os.print (this.almId);
        os.println (',');
        if (this.aidType != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("aidType = ");
            os.print (this.aidType.toString ());
            os.println (',');
        }
        if (this.devType != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("devType = ");
            os.print (this.devType.toString ());
            os.println (',');
        }
        if (this.location != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("location = ");
            os.print (this.location.toString ());
            os.println (',');
        }
        if (this.direction != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("direction = ");
            os.print (this.direction.toString ());
            os.println (',');
        }
        for (int ii = 0; ii < indent+2; ++ii) {
            os.print (' ');
        }
        os.print ("almName = ");
        os.print (FStruFormat.convertToString(this.almName));
        os.println (',');
        if (this.nvlist != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("nvlist = ");
            this.nvlist.print (os, indent + 2);
            os.println (',');
        }
        if (this.strAeDatilName != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("strAeDatilName = ");
            os.print (FStruFormat.convertToString(this.strAeDatilName));
            os.println (',');
        }
        if (this.strAeReason != null) {
            for (int ii = 0; ii < indent+2; ++ii) {
                os.print (' ');
            }
            os.print ("strAeReason = ");
            os.print (FStruFormat.convertToString(this.strAeReason));
            // Only strAeReason ends its line without a comma.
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
        // Closing the PrintStream flushes it, so the buffer holds the full text before toString
        // decodes it with the platform default charset.
        java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream ();
        java.io.PrintStream ps = new java.io.PrintStream (baos);
        print (ps);
        ps.close ();
        return (baos.toString ());
    }


}

/*
 * A vector of AsnRowData rows that encodes and decodes itself as a sequence: serialize opens a
 * sequence marker, writes each row in vector order and closes the marker, and deserialize reads
 * rows until the decoder reports that same marker finished. print renders the rows as an indented
 * text block.
 */
package com.huawei.cmf.slipwindow.asn1.svasncommon;

import com.huawei.pms.common.ICollectorAsnStruct;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

/*
* 表格数据行
*/
public class AsnTableSeqOf1 extends Vector<AsnRowData> implements ICollectorAsnStruct {
    private static final long serialVersionUID = -6123042645052947064L;

    public AsnTableSeqOf1() {
        super();
    }

    /**
     * Copies element references, so both vectors share the same row objects.
     */
    public AsnTableSeqOf1(AsnTableSeqOf1 arg) {
        super();
        Enumeration<AsnRowData> e = arg.elements();
        while (e.hasMoreElements()) {
            addElement(e.nextElement());
        }
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_of_nr = enc.serializeSequenceOf();
        Enumeration<AsnRowData> e = this.elements();
        while (e.hasMoreElements()) {
            (e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_of_nr = dec.deserializeSequenceOf();
        // Rows are appended to whatever the vector already holds; an empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            AsnRowData tmp = new AsnRowData();
            tmp.deserialize(dec);
            addElement(tmp);
        }
    }

    @Override
    public void print(PrintStream os, int indent) {
        boolean nonePrinted = true;
        os.println("{ -- SEQUENCE OF --");
        Enumeration<AsnRowData> e = this.elements();
        while (e.hasMoreElements()) {
            // For two rows at indent 0: header line, two spaces and row one, a comma line, two
            // spaces and row two, a newline, then the brace.
            if (!nonePrinted)
                os.println(',');
            nonePrinted = false;
            for (int ii = 0; ii < indent + 2; ii++)
                os.print(' ');
            e.nextElement().print(os, indent + 2);
            if (!e.hasMoreElements())
                os.println();
        }
        // With no rows, the closing brace follows the header line directly and no newline follows
        // it.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }

    @Override
    public void print(PrintStream os) {
        print(os, 0);
    }

    @Override
    public String toString() {
        return getStringObject();
    }

}

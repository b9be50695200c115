/*
 * A Vector of BigInteger values that encodes, decodes and prints itself as an ICollectorAsnStruct.
 * serialize opens a SEQUENCE OF, writes each value in order with serializeInteger and closes it
 * with the returned marker. deserialize reads values with deserializeInteger until the decoder
 * reports that marker finished.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;

import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

/**
 * 监控周期管理查询模板所支持协议列表正反向结果集。
 * 
 */
public class AsnProtocolList extends Vector<BigInteger> implements
        ICollectorAsnStruct {

    private static final long serialVersionUID = -3483177450988824329L;

    /**
     * 复制拷贝构造函数。
     * 
     * @param arg
     *            将要反映的内容
     */
    public AsnProtocolList(final AsnProtocolList arg) {
        // Appends arg's values in order, reusing each BigInteger reference.
        Enumeration<BigInteger> e = arg.elements();
        while (e.hasMoreElements()) {
            this.addElement(e.nextElement());
        }
    }

    /**
     * 序列化方法。
     * 
     */
    public void serialize(final Encoder enc) throws FStruException {
        int seq_of_nr;

        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration<BigInteger> e = this.elements(); e
                .hasMoreElements();) {
            enc.serializeInteger((e.nextElement()));
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 解串方法。
     * 
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr;
        BigInteger tmp;

        seq_of_nr = dec.deserializeSequenceOf();
        // An empty sequence adds nothing, and decoded values are appended after any the list
        // already holds.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = dec.deserializeInteger();
            this.addElement(tmp);
        }
    }

    /**
     * 打印输出结构。
     */
    @Override
    public void print(final PrintStream os, final int indent) {
        int ii;
        boolean nonePrinted = true;

        os.println("{ -- SEQUENCE OF --");
        for (Enumeration<BigInteger> e = this.elements(); e
                .hasMoreElements();) {

            // A comma and line break go before every value except the first.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            // Values print in decimal. With indent 0 and values 1 and 2, the lines are the header,
            // "  1,", "  2" and "}", with no line break after the brace.
            os.print(e.nextElement().toString());
            if (!e.hasMoreElements()) {
                os.println();
            }

        }
        for (ii = 0; ii < indent; ii++) {
            os.print(' ');
        }
        os.print('}');
    }

    @Override
    public void print(final PrintStream os) {
        // Prints with no base indent.
        this.print(os, 0);
    }

    @Override
    public String toString() {
        return this.getStringObject();
    }

    public AsnProtocolList() {

    }
}

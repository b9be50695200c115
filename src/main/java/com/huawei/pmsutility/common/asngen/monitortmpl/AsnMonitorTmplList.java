/*
 * A Vector of AsnCommonTemplateInfo entries that encodes, decodes and prints itself as an
 * ICollectorAsnStruct. Elements are stored as Object, so each one is cast to AsnCommonTemplateInfo
 * when it is written or printed.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

/**
 * 监控周期管理获取模板列表返回对象。
 * 
 */
public class AsnMonitorTmplList extends Vector<Object> implements
        ICollectorAsnStruct {

    private static final long serialVersionUID = -2184522396332976513L;

    /**
     * 复制拷贝构造函数。
     * 
     * @param arg
     *            将要反映的内容
     */
    public AsnMonitorTmplList(final AsnMonitorTmplList arg) {
        // Appends arg's elements in order; the element objects are shared with arg, not
        // duplicated.
        Enumeration<Object> e = arg.elements();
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

        // The marker returned here is passed to finishedBy after the last element.
        seq_of_nr = enc.serializeSequenceOf();
        for (Enumeration<Object> e = this.elements(); e
                .hasMoreElements();) {
            ((AsnCommonTemplateInfo) e.nextElement()).serialize(enc);
        }
        enc.finishedBy(seq_of_nr);
    }

    /**
     * 解串方法。
     * 
     */
    public void deserialize(final Decoder dec) throws FStruException {
        int seq_of_nr;
        AsnCommonTemplateInfo tmp;

        seq_of_nr = dec.deserializeSequenceOf();
        // Reads elements until the decoder reports that the sequence under seq_of_nr has ended. An
        // empty sequence adds nothing.
        while (!dec.finishedBy(seq_of_nr)) {
            tmp = new AsnCommonTemplateInfo();
            tmp.deserialize(dec);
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
        for (Enumeration<Object> e = this.elements(); e
                .hasMoreElements();) {

            // Writes a comma and line break before every element except the first.
            if (!nonePrinted) {
                os.println(',');
            }
            nonePrinted = false;

            for (ii = 0; ii < (indent + 2); ii++) {
                os.print(' ');
            }
            ((AsnCommonTemplateInfo) e.nextElement()).print(os, indent + 2);
            // A line break follows only the last element. An empty list prints the opening line,
            // then indent spaces and the closing brace.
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
        this.print(os, 0);
    }

    @Override
    public String toString() {
        return this.getStringObject();
    }

    public AsnMonitorTmplList() {

    }
}

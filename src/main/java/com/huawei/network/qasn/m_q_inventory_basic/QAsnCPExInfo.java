/*
 * Holds one record of optional inventory attributes keyed by a mandatory cpIndex, and converts it
 * to and from a tagged sequence through the FStruct encoder and decoder. The copy constructor
 * builds an independent copy of every array and nested structure. serialize writes cpIndex first,
 * then each non-null field under its own implicit tag numbered 0 to 15, and deserialize reads them
 * back in that same order, leaving absent fields null. print writes a nested, indented text form,
 * and toString captures that text as a String.
 */
package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_common.QAsnCPIndex;
import com.huawei.network.qasn.m_q_common.QAsnNVSList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;
import net.commustru.util.FStruFormat;

public class QAsnCPExInfo implements FStruct {
    /**
     * Non-null after either constructor, and serialize, deserialize and print all dereference it
     * without a check, so it must not be set to null.
     */
    public QAsnCPIndex cpIndex;
    /**
     * From here on every field is optional: null means absent, and serialize and print skip it. A
     * zero-length array is not absent and is written as an empty octet string.
     */
    public byte[] version;
    public byte[] serialNo;
    public QAsnPortSFPInfoList sfpInfoList;
    public byte[] physicalType;
    public byte[] hardwareVersion;
    public byte[] installedPartNumber;
    public byte[] bomNumber;
    public byte[] clei;
    public QAsnNVSList exAttribList;
    public byte[] itemNumber;
    public byte[] manufactured;
    public byte[] cpType;
    public byte[] protectionType;
    public QAsnCPIndex protectionCpIndex;
    /**
     * Boxed so that null can mean absent; when present it is encoded as an integer under tag 14.
     */
    public Integer protectionRole;
    public QAsnPortInfoPairList portPairList;

    /**
     * Only cpIndex is created, because deserialize fills it in place. Each optional field stays
     * null until a caller sets it or deserialize reads an element with its tag.
     */
    public QAsnCPExInfo() {
        this.cpIndex = new QAsnCPIndex();
        this.version = null;
        this.serialNo = null;
        this.sfpInfoList = null;
        this.physicalType = null;
        this.hardwareVersion = null;
        this.installedPartNumber = null;
        this.bomNumber = null;
        this.clei = null;
        this.exAttribList = null;
        this.itemNumber = null;
        this.manufactured = null;
        this.cpType = null;
        this.protectionType = null;
        this.protectionCpIndex = null;
        this.protectionRole = null;
        this.portPairList = null;
    }

    /**
     * Deep copy: byte arrays are duplicated with arraycopy and nested structures go through their
     * own copy constructors, so later changes to the copy do not reach value. Both value and
     * value.cpIndex must be non-null, while a null optional field simply stays null.
     */
    public QAsnCPExInfo(QAsnCPExInfo value) {
        this.cpIndex = new QAsnCPIndex(value.cpIndex);
        if (value.version != null) {
            this.version = new byte[value.version.length];
            System.arraycopy(value.version, 0, this.version, 0, value.version.length);
        } else {
            this.version = null;
        }
        if (value.serialNo != null) {
            this.serialNo = new byte[value.serialNo.length];
            System.arraycopy(value.serialNo, 0, this.serialNo, 0, value.serialNo.length);
        } else {
            this.serialNo = null;
        }
        if (value.sfpInfoList != null) {
            this.sfpInfoList = new QAsnPortSFPInfoList(value.sfpInfoList);
        } else {
            this.sfpInfoList = null;
        }
        if (value.physicalType != null) {
            this.physicalType = new byte[value.physicalType.length];
            System.arraycopy(value.physicalType, 0, this.physicalType, 0, value.physicalType.length);
        } else {
            this.physicalType = null;
        }
        if (value.hardwareVersion != null) {
            this.hardwareVersion = new byte[value.hardwareVersion.length];
            System.arraycopy(value.hardwareVersion, 0, this.hardwareVersion, 0, value.hardwareVersion.length);
        } else {
            this.hardwareVersion = null;
        }
        if (value.installedPartNumber != null) {
            this.installedPartNumber = new byte[value.installedPartNumber.length];
            System.arraycopy(value.installedPartNumber, 0, this.installedPartNumber, 0, value.installedPartNumber.length);
        } else {
            this.installedPartNumber = null;
        }
        if (value.bomNumber != null) {
            this.bomNumber = new byte[value.bomNumber.length];
            System.arraycopy(value.bomNumber, 0, this.bomNumber, 0, value.bomNumber.length);
        } else {
            this.bomNumber = null;
        }
        if (value.clei != null) {
            this.clei = new byte[value.clei.length];
            System.arraycopy(value.clei, 0, this.clei, 0, value.clei.length);
        } else {
            this.clei = null;
        }
        if (value.exAttribList != null) {
            this.exAttribList = new QAsnNVSList(value.exAttribList);
        } else {
            this.exAttribList = null;
        }
        if (value.itemNumber != null) {
            this.itemNumber = new byte[value.itemNumber.length];
            System.arraycopy(value.itemNumber, 0, this.itemNumber, 0, value.itemNumber.length);
        } else {
            this.itemNumber = null;
        }
        if (value.manufactured != null) {
            this.manufactured = new byte[value.manufactured.length];
            System.arraycopy(value.manufactured, 0, this.manufactured, 0, value.manufactured.length);
        } else {
            this.manufactured = null;
        }
        if (value.cpType != null) {
            this.cpType = new byte[value.cpType.length];
            System.arraycopy(value.cpType, 0, this.cpType, 0, value.cpType.length);
        } else {
            this.cpType = null;
        }
        if (value.protectionType != null) {
            this.protectionType = new byte[value.protectionType.length];
            System.arraycopy(value.protectionType, 0, this.protectionType, 0, value.protectionType.length);
        } else {
            this.protectionType = null;
        }
        if (value.protectionCpIndex != null) {
            this.protectionCpIndex = new QAsnCPIndex(value.protectionCpIndex);
        } else {
            this.protectionCpIndex = null;
        }
        // Integer is immutable, so sharing the reference is as good as a copy.
        if (value.protectionRole != null) {
            this.protectionRole = value.protectionRole;
        } else {
            this.protectionRole = null;
        }
        if (value.portPairList != null) {
            this.portPairList = new QAsnPortInfoPairList(value.portPairList);
        } else {
            this.portPairList = null;
        }
    }

    /**
     * Fields are written in declaration order, with cpIndex untagged first. Each present optional
     * field gets an implicit tag whose second number is its position, 0 to 15. deserialize checks
     * the tags in exactly this order, so reordering or renumbering a field here must be mirrored
     * there or decoding will misread it.
     */
    public void serialize(Encoder enc) throws FStruException {
        // seq_nr identifies the sequence opened here, and finishedBy(seq_nr) at the end closes it,
        // so every field must be written between the two calls.
        int seq_nr = enc.serializeSequence();
        this.cpIndex.serialize(enc);
        if (this.version != null) {
            // setNextImplicit is called directly before the value it retags, so no other write may
            // come between the two calls.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(this.version);
        }
        if (this.serialNo != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeOctetString(this.serialNo);
        }
        if (this.sfpInfoList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            // Nested structures encode themselves with the implicit tag that was set just before
            // the call.
            this.sfpInfoList.serialize(enc);
        }
        if (this.physicalType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 3));
            enc.serializeOctetString(this.physicalType);
        }
        if (this.hardwareVersion != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 4));
            enc.serializeOctetString(this.hardwareVersion);
        }
        if (this.installedPartNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 5));
            enc.serializeOctetString(this.installedPartNumber);
        }
        if (this.bomNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 6));
            enc.serializeOctetString(this.bomNumber);
        }
        if (this.clei != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 7));
            enc.serializeOctetString(this.clei);
        }
        if (this.exAttribList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 8));
            this.exAttribList.serialize(enc);
        }
        if (this.itemNumber != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 9));
            enc.serializeOctetString(this.itemNumber);
        }
        if (this.manufactured != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 10));
            enc.serializeOctetString(this.manufactured);
        }
        if (this.cpType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 11));
            enc.serializeOctetString(this.cpType);
        }
        if (this.protectionType != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 12));
            enc.serializeOctetString(this.protectionType);
        }
        if (this.protectionCpIndex != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 13));
            this.protectionCpIndex.serialize(enc);
        }
        if (this.protectionRole != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 14));
            // The int is widened to long and then to BigInteger, because the encoder takes
            // integers as BigInteger; for example, a role of 1 is written as BigInteger 1.
            enc.serializeInteger(BigInteger.valueOf((long) this.protectionRole.intValue()));
        }
        if (this.portPairList != null) {
            enc.setNextImplicit(Encoder.buildTag(2, 15));
            this.portPairList.serialize(enc);
        }
        enc.finishedBy(seq_nr);
    }

    /**
     * Decodes into this instance: cpIndex is filled in place in the object the constructor made,
     * and each optional field is assigned only when its tag is found. A field that already held a
     * value keeps it when its tag is absent, so a reused instance is not cleared.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        this.cpIndex.deserialize(dec);
        // When isNextOptional returns true the field is treated as absent and skipped. The checks
        // run in tag order 0 to 15, matching what serialize writes.
        if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            this.version = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 1))) {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            this.serialNo = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 2))) {
            // The nested list is created first because its deserialize fills an existing object
            // rather than returning a new one.
            this.sfpInfoList = new QAsnPortSFPInfoList();
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            this.sfpInfoList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 3))) {
            dec.setNextImplicit(Decoder.buildTag(2, 3));
            this.physicalType = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 4))) {
            dec.setNextImplicit(Decoder.buildTag(2, 4));
            this.hardwareVersion = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 5))) {
            dec.setNextImplicit(Decoder.buildTag(2, 5));
            this.installedPartNumber = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 6))) {
            dec.setNextImplicit(Decoder.buildTag(2, 6));
            this.bomNumber = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 7))) {
            dec.setNextImplicit(Decoder.buildTag(2, 7));
            this.clei = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 8))) {
            // Same pattern as sfpInfoList: the object is created, the implicit tag is set, and
            // then the object decodes itself.
            this.exAttribList = new QAsnNVSList();
            dec.setNextImplicit(Decoder.buildTag(2, 8));
            this.exAttribList.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 9))) {
            dec.setNextImplicit(Decoder.buildTag(2, 9));
            this.itemNumber = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 10))) {
            dec.setNextImplicit(Decoder.buildTag(2, 10));
            this.manufactured = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 11))) {
            dec.setNextImplicit(Decoder.buildTag(2, 11));
            this.cpType = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 12))) {
            dec.setNextImplicit(Decoder.buildTag(2, 12));
            this.protectionType = dec.deserializeOctetString();
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 13))) {
            // protectionCpIndex is only created when tag 13 is present, unlike cpIndex, which
            // always exists.
            this.protectionCpIndex = new QAsnCPIndex();
            dec.setNextImplicit(Decoder.buildTag(2, 13));
            this.protectionCpIndex.deserialize(dec);
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 14))) {
            // Starting at 0 means that if deserializeInteger returns null, the field is still
            // present and reads as 0.
            this.protectionRole = new Integer(0);
            dec.setNextImplicit(Decoder.buildTag(2, 14));
            BigInteger tmp = dec.deserializeInteger();
            if (!(null == tmp)) {
                // BigInteger.intValue keeps only the low 32 bits, so a decoded value outside the
                // int range wraps around instead of failing.
                this.protectionRole = tmp.intValue();
            }
        }
        if (!dec.isNextOptional(Decoder.buildTag(2, 15))) {
            this.portPairList = new QAsnPortInfoPairList();
            dec.setNextImplicit(Decoder.buildTag(2, 15));
            this.portPairList.deserialize(dec);
        }
        // Closes the sequence that deserializeSequence opened under seq_nr.
        dec.finishedBy(seq_nr);
    }

    /**
     * Writes the fields in encoding order, one per line, each indented indent + 2 spaces as name =
     * value and ending with a comma. Nested structures are printed one level deeper, and absent
     * fields are skipped. The closing brace is indented by indent and no newline follows it, so
     * the caller ends the line. For example, indent 0 puts two spaces before cpIndex and none
     * before the brace.
     */
    public void print(PrintStream os, int indent) {
        os.println("{ -- SEQUENCE --");
        int ii = 0;
        // Pads indent + 2 spaces; the same counting loop is repeated before each field below.
        while (true) {
            if (ii >= indent + 2) {
                break;
            }
            os.print(' ');
            ii++;
        }
        os.print("cpIndex = ");
        // Nested values get indent + 2 so that their own fields and closing brace line up under
        // this field.
        this.cpIndex.print(os, indent + 2);
        os.println(',');
        if (this.version != null) {
            int ii2 = 0;
            while (true) {
                if (ii2 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii2++;
            }
            os.print("version = ");
            // Byte arrays are rendered through FStruFormat.convertToString rather than printed as
            // raw bytes.
            os.print(FStruFormat.convertToString(this.version));
            os.println(',');
        }
        if (this.serialNo != null) {
            int ii3 = 0;
            while (true) {
                if (ii3 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii3++;
            }
            os.print("serialNo = ");
            os.print(FStruFormat.convertToString(this.serialNo));
            os.println(',');
        }
        if (this.sfpInfoList != null) {
            int ii4 = 0;
            while (true) {
                if (ii4 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii4++;
            }
            os.print("sfpInfoList = ");
            this.sfpInfoList.print(os, indent + 2);
            os.println(',');
        }
        if (this.physicalType != null) {
            int ii5 = 0;
            while (true) {
                if (ii5 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii5++;
            }
            os.print("physicalType = ");
            os.print(FStruFormat.convertToString(this.physicalType));
            os.println(',');
        }
        if (this.hardwareVersion != null) {
            int ii6 = 0;
            while (true) {
                if (ii6 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii6++;
            }
            os.print("hardwareVersion = ");
            os.print(FStruFormat.convertToString(this.hardwareVersion));
            os.println(',');
        }
        if (this.installedPartNumber != null) {
            int ii7 = 0;
            while (true) {
                if (ii7 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii7++;
            }
            os.print("installedPartNumber = ");
            os.print(FStruFormat.convertToString(this.installedPartNumber));
            os.println(',');
        }
        if (this.bomNumber != null) {
            int ii8 = 0;
            while (true) {
                if (ii8 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii8++;
            }
            os.print("bomNumber = ");
            os.print(FStruFormat.convertToString(this.bomNumber));
            os.println(',');
        }
        if (this.clei != null) {
            int ii9 = 0;
            while (true) {
                if (ii9 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii9++;
            }
            os.print("clei = ");
            os.print(FStruFormat.convertToString(this.clei));
            os.println(',');
        }
        if (this.exAttribList != null) {
            int ii10 = 0;
            while (true) {
                if (ii10 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii10++;
            }
            os.print("exAttribList = ");
            this.exAttribList.print(os, indent + 2);
            os.println(',');
        }
        if (this.itemNumber != null) {
            int ii11 = 0;
            while (true) {
                if (ii11 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii11++;
            }
            os.print("itemNumber = ");
            os.print(FStruFormat.convertToString(this.itemNumber));
            os.println(',');
        }
        if (this.manufactured != null) {
            int ii12 = 0;
            while (true) {
                if (ii12 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii12++;
            }
            os.print("manufactured = ");
            os.print(FStruFormat.convertToString(this.manufactured));
            os.println(',');
        }
        if (this.cpType != null) {
            int ii13 = 0;
            while (true) {
                if (ii13 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii13++;
            }
            os.print("cpType = ");
            os.print(FStruFormat.convertToString(this.cpType));
            os.println(',');
        }
        if (this.protectionType != null) {
            int ii14 = 0;
            while (true) {
                if (ii14 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii14++;
            }
            os.print("protectionType = ");
            os.print(FStruFormat.convertToString(this.protectionType));
            os.println(',');
        }
        if (this.protectionCpIndex != null) {
            int ii15 = 0;
            while (true) {
                if (ii15 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii15++;
            }
            os.print("protectionCpIndex = ");
            this.protectionCpIndex.print(os, indent + 2);
            os.println(',');
        }
        if (this.protectionRole != null) {
            int ii16 = 0;
            while (true) {
                if (ii16 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii16++;
            }
            os.print("protectionRole = ");
            // Printed as its decimal value, for example protectionRole = 1.
            os.print(this.protectionRole.toString());
            os.println(',');
        }
        if (this.portPairList != null) {
            int ii17 = 0;
            while (true) {
                if (ii17 >= indent + 2) {
                    break;
                }
                os.print(' ');
                ii17++;
            }
            os.print("portPairList = ");
            this.portPairList.print(os, indent + 2);
            // portPairList is the last field, so its line ends without a comma.
            os.println();
        }
        int ii18 = 0;
        // Pads indent spaces, then prints the brace and returns; for example, indent 4 gives four
        // spaces followed by }.
        while (true) {
            if (ii18 >= indent) {
                os.print('}');
                return;
            }
            os.print(' ');
            ii18++;
        }
    }

    /**
     * Top-level form, with no indentation.
     */
    public void print(PrintStream os) {
        print(os, 0);
    }

    /**
     * Captures print output in memory. PrintStream and ByteArrayOutputStream.toString both use the
     * platform default charset, so non-ASCII text converts back consistently. Closing the stream
     * flushes it before the bytes are read.
     */
    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }
}

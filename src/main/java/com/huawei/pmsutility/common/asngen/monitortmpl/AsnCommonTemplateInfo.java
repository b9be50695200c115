/*
 * A template record held as public fields, which can be written to and read from a tagged binary
 * SEQUENCE through the fstru Encoder and Decoder, copied field by field, and printed as indented
 * text. Five mandatory members always come first: templateName, templateType, granularity,
 * resTypeID and userID. Seventeen optional members follow, each wrapped in its own explicit tag
 * numbered 0 to 16, and each is present only when its field is non-null. serialize and deserialize
 * walk the members in the same fixed order, so a field added, removed or moved on one side must be
 * changed identically on the other. print and the copy constructor use that same null-means-absent
 * rule for the optional members.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.pmsutility.common.asngen.common.AsnFilterLst;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;
import com.huawei.pmsutility.common.asngen.common.AsnTestPathTypeSLAParamLst;
import com.huawei.pmsutility.common.asngen.common.instance.AsnPmsPeriod;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnHAAPThresholdVal;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnHAAPThresholdValList;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCAMonitorTmplList;
import com.huawei.pmsutility.common.asngen.monitortmpl.tca.AsnTCATmplIndiInfoList;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibParamDetail;
import com.huawei.pmsutility.common.asngen.y1731.service.AsnAttributeOfY1731Lst;
import com.huawei.u2020.frame.niclass.NiClass;
import com.huawei.u2020.frame.niclass.Optional;
import com.huawei.u2020.frame.niclass.TaggingMode;

import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.Tags;
import net.commustru.util.FStruFormat;

@NiClass(taggingMode = TaggingMode.EXPLICIT)
public class AsnCommonTemplateInfo implements ICollectorAsnStruct
{
    /**
     * Leaves every field null except granularity, which its initializer creates. deserialize
     * decodes into that granularity instance instead of allocating a new one.
     */
    public AsnCommonTemplateInfo()
    {
    }
    
    /**
     * stu.templateName must be non-null, because its length is read without a check. Mandatory
     * BigInteger fields are carried over even when null. Optional fields stay null on this object
     * whenever they are null on stu.
     */
    public AsnCommonTemplateInfo(AsnCommonTemplateInfo stu)
    {
        // The name gets a fresh array of the same length, filled by arraycopy. For example, a
        // 5-byte source name yields a new 5-byte array, so later edits to either object's bytes do
        // not reach the other.
        this.templateName = new byte[stu.templateName.length];
        System.arraycopy(stu.templateName, 0, templateName, 0, stu.templateName.length);
        
        // BigInteger values are immutable, so sharing the same instance between source and copy is
        // harmless. This applies to every BigInteger field copied below, mandatory or optional.
        this.templateType = stu.templateType;
        this.granularity = new AsnPmsPeriod(stu.granularity);
        this.resTypeID = stu.resTypeID;
        this.userID = stu.userID;
        // Optional fields are copied only when set, so the copy encodes exactly the same set of
        // optional tags as the source.
        if(stu.templateID != null)
        {
            this.templateID = stu.templateID;
        }
        if(stu.templateStyle != null)
        {
            // Structured optional members are rebuilt through their own copy constructors rather
            // than sharing the source's reference.
            this.templateStyle = new AsnResStyleType(stu.templateStyle);
        }
        if(stu.tcaMonitorTmplList != null)
        {
            this.tcaMonitorTmplList = new AsnTCAMonitorTmplList(stu.tcaMonitorTmplList);
        }
        if(stu.slaParaLst != null)
        {
            this.slaParaLst = new AsnTestPathTypeSLAParamLst(stu.slaParaLst);
        }
        if(stu.mibParamDetail != null)
        {
            this.mibParamDetail = new AsnMibParamDetail(stu.mibParamDetail);
        }
        if(stu.autotemplate != null)
        {
            this.autotemplate = stu.autotemplate;
        }
        if(stu.monitorTmplMemberList != null)
        {
            this.monitorTmplMemberList = new AsnMonitorTmplList(stu.monitorTmplMemberList);
        }
        if(stu.tcaindiInfoList != null)
        {
            this.tcaindiInfoList = new AsnTCATmplIndiInfoList(stu.tcaindiInfoList);
        }
        if(stu.monitorIndiInfoList != null)
        {
            this.monitorIndiInfoList = new AsnMonitorTmplIndiInfoList(stu.monitorIndiInfoList);
        }
        if(stu.granularity1 != null)
        {
            this.granularity1 = stu.granularity1;
        }
        if(stu.roleId != null)
        {
            this.roleId = stu.roleId;
        }
        if(stu.backupTemplateIDForModify != null)
        {
            this.backupTemplateIDForModify = stu.backupTemplateIDForModify;
        }
        if(stu.filter != null)
        {
            this.filter = new AsnFilterLst(stu.filter);
        }
        if(stu.isDefTmplSupported != null)
        {
            this.isDefTmplSupported = stu.isDefTmplSupported;
        }
        if(stu.advancedConfig != null)
        {
            this.advancedConfig = stu.advancedConfig;
        }
        if(stu.attributeOfY1731Lst != null)
        {
            this.attributeOfY1731Lst = new AsnAttributeOfY1731Lst(stu.attributeOfY1731Lst);
        }
        if(stu.haapThresholdValList != null)
        {
            // The HAAP threshold list is rebuilt with the same element type argument that the
            // field declares.
            this.haapThresholdValList = new AsnHAAPThresholdValList<AsnHAAPThresholdVal>(stu.haapThresholdValList);
        }
        
    }
    
    /**
     * Writes one SEQUENCE: the five mandatory members in declaration order, then each non-null
     * optional member in ascending tag order. Mandatory members are written without null checks,
     * so all of them must be set before this is called.
     */
    public void serialize(Encoder enc) throws FStruException
    {
        // The identifier returned here marks the open sequence. The final finishedBy(Identifier0)
        // closes it after every member has been written, so all member writes must stay between
        // these two calls.
        int Identifier0 = enc.serializeSequence();
        enc.serializeOctetString(templateName);
        enc.serializeInteger(templateType);
        // granularity encodes itself inline as a plain member of the sequence, with no tag wrapper
        // around it.
        granularity.serialize(enc);
        enc.serializeInteger(resTypeID);
        enc.serializeInteger(userID);
        // optional fields are wrapped in explicit tags of class 2, numbered by field
        if(templateID != null)
        {
            // Every optional member follows the same three steps: open an explicit wrapper, write
            // the value, close the wrapper with the identifier that opening returned. For example,
            // a templateID of 7 becomes a class 2, number 0 wrapper containing the integer 7.
            int Identifier1 = enc.serializeExplicit(Tags.buildTag(2, 0));
            enc.serializeInteger(templateID);
            enc.finishedBy(Identifier1);
        }
        if(templateStyle != null)
        {
            int Identifier2 = enc.serializeExplicit(Tags.buildTag(2, 1));
            // A structured member writes its own complete encoding inside the wrapper, which then
            // closes around it.
            templateStyle.serialize(enc);
            enc.finishedBy(Identifier2);
        }
        if(tcaMonitorTmplList != null)
        {
            int Identifier3 = enc.serializeExplicit(Tags.buildTag(2, 2));
            tcaMonitorTmplList.serialize(enc);
            enc.finishedBy(Identifier3);
        }
        if(slaParaLst != null)
        {
            int Identifier4 = enc.serializeExplicit(Tags.buildTag(2, 3));
            slaParaLst.serialize(enc);
            enc.finishedBy(Identifier4);
        }
        if(mibParamDetail != null)
        {
            int Identifier5 = enc.serializeExplicit(Tags.buildTag(2, 4));
            mibParamDetail.serialize(enc);
            enc.finishedBy(Identifier5);
        }
        if(autotemplate != null)
        {
            int Identifier6 = enc.serializeExplicit(Tags.buildTag(2, 5));
            enc.serializeInteger(autotemplate);
            enc.finishedBy(Identifier6);
        }
        if(monitorTmplMemberList != null)
        {
            int Identifier7 = enc.serializeExplicit(Tags.buildTag(2, 6));
            monitorTmplMemberList.serialize(enc);
            enc.finishedBy(Identifier7);
        }
        if(tcaindiInfoList != null)
        {
            int Identifier8 = enc.serializeExplicit(Tags.buildTag(2, 7));
            tcaindiInfoList.serialize(enc);
            enc.finishedBy(Identifier8);
        }
        if(monitorIndiInfoList != null)
        {
            int Identifier9 = enc.serializeExplicit(Tags.buildTag(2, 8));
            monitorIndiInfoList.serialize(enc);
            enc.finishedBy(Identifier9);
        }
        if(granularity1 != null)
        {
            int Identifier10 = enc.serializeExplicit(Tags.buildTag(2, 9));
            enc.serializeInteger(granularity1);
            enc.finishedBy(Identifier10);
        }
        if(roleId != null)
        {
            int Identifier11 = enc.serializeExplicit(Tags.buildTag(2, 10));
            enc.serializeInteger(roleId);
            enc.finishedBy(Identifier11);
        }
        if(backupTemplateIDForModify != null)
        {
            int Identifier12 = enc.serializeExplicit(Tags.buildTag(2, 11));
            enc.serializeInteger(backupTemplateIDForModify);
            enc.finishedBy(Identifier12);
        }
        if(filter != null)
        {
            int Identifier13 = enc.serializeExplicit(Tags.buildTag(2, 12));
            filter.serialize(enc);
            enc.finishedBy(Identifier13);
        }
        if(isDefTmplSupported != null)
        {
            int Identifier14 = enc.serializeExplicit(Tags.buildTag(2, 13));
            enc.serializeInteger(isDefTmplSupported);
            enc.finishedBy(Identifier14);
        }
        if(advancedConfig != null)
        {
            int Identifier15 = enc.serializeExplicit(Tags.buildTag(2, 14));
            enc.serializeInteger(advancedConfig);
            enc.finishedBy(Identifier15);
        }
        if(attributeOfY1731Lst != null)
        {
            int Identifier16 = enc.serializeExplicit(Tags.buildTag(2, 15));
            attributeOfY1731Lst.serialize(enc);
            enc.finishedBy(Identifier16);
        }
        if(haapThresholdValList != null)
        {
            // Tag 16 is the highest number in use. Any new optional member needs a new number that
            // is used consistently here, in deserialize and in its @Optional annotation.
            int Identifier17 = enc.serializeExplicit(Tags.buildTag(2, 16));
            haapThresholdValList.serialize(enc);
            enc.finishedBy(Identifier17);
        }
        // Closes the outer sequence only after every optional member has been considered.
        enc.finishedBy(Identifier0);
    }
    
    /**
     * Reads members in exactly the order serialize writes them. Optional members whose tag is not
     * found are left untouched, so decoding into a reused object keeps any optional values it
     * already held. A new instance starts with every optional field null.
     */
    public void deserialize(Decoder dec) throws FStruException
    {
        int Identifier0 = dec.deserializeSequence();
        templateName = dec.deserializeOctetString();
        templateType = dec.deserializeInteger();
        // Decodes into the existing granularity instance, so granularity must be non-null before
        // this runs. The field initializer guarantees that for objects built with the no-arg
        // constructor.
        granularity.deserialize(dec);
        resTypeID = dec.deserializeInteger();
        userID = dec.deserializeInteger();
        // Each optional block runs only when isNextOptional returns false for that tag. The probes
        // go in ascending order, 0 to 16, which matches the order serialize writes the wrappers.
        if(!dec.isNextOptional(Tags.buildTag(2, 0)))
        {
            // The wrapper is opened with the same tag that was just probed. The finishedBy call on
            // the returned identifier then closes it after the value has been read.
            int Identifier1 = dec.deserializeExplicit(Tags.buildTag(2, 0));
            templateID = dec.deserializeInteger();
            dec.finishedBy(Identifier1);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 1)))
        {
            // Structured members get a fresh instance before decoding begins. Integer members such
            // as templateID are instead assigned directly from the decoder's return value.
            templateStyle = new AsnResStyleType();
            int Identifier2 = dec.deserializeExplicit(Tags.buildTag(2, 1));
            templateStyle.deserialize(dec);
            dec.finishedBy(Identifier2);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 2)))
        {
            tcaMonitorTmplList = new AsnTCAMonitorTmplList();
            int Identifier3 = dec.deserializeExplicit(Tags.buildTag(2, 2));
            tcaMonitorTmplList.deserialize(dec);
            dec.finishedBy(Identifier3);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 3)))
        {
            slaParaLst = new AsnTestPathTypeSLAParamLst();
            int Identifier4 = dec.deserializeExplicit(Tags.buildTag(2, 3));
            slaParaLst.deserialize(dec);
            dec.finishedBy(Identifier4);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 4)))
        {
            mibParamDetail = new AsnMibParamDetail();
            int Identifier5 = dec.deserializeExplicit(Tags.buildTag(2, 4));
            mibParamDetail.deserialize(dec);
            dec.finishedBy(Identifier5);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 5)))
        {
            int Identifier6 = dec.deserializeExplicit(Tags.buildTag(2, 5));
            // autotemplate is read as a plain integer inside the tag 5 wrapper, just as serialize
            // writes it.
            autotemplate = dec.deserializeInteger();
            dec.finishedBy(Identifier6);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 6)))
        {
            monitorTmplMemberList = new AsnMonitorTmplList();
            int Identifier7 = dec.deserializeExplicit(Tags.buildTag(2, 6));
            monitorTmplMemberList.deserialize(dec);
            dec.finishedBy(Identifier7);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 7)))
        {
            tcaindiInfoList = new AsnTCATmplIndiInfoList();
            int Identifier8 = dec.deserializeExplicit(Tags.buildTag(2, 7));
            tcaindiInfoList.deserialize(dec);
            dec.finishedBy(Identifier8);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 8)))
        {
            monitorIndiInfoList = new AsnMonitorTmplIndiInfoList();
            int Identifier9 = dec.deserializeExplicit(Tags.buildTag(2, 8));
            monitorIndiInfoList.deserialize(dec);
            dec.finishedBy(Identifier9);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 9)))
        {
            int Identifier10 = dec.deserializeExplicit(Tags.buildTag(2, 9));
            // granularity1 is a separate optional integer under tag 9. It is unrelated to the
            // mandatory granularity structure that was decoded inline above.
            granularity1 = dec.deserializeInteger();
            dec.finishedBy(Identifier10);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 10)))
        {
            int Identifier11 = dec.deserializeExplicit(Tags.buildTag(2, 10));
            roleId = dec.deserializeInteger();
            dec.finishedBy(Identifier11);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 11)))
        {
            int Identifier12 = dec.deserializeExplicit(Tags.buildTag(2, 11));
            backupTemplateIDForModify = dec.deserializeInteger();
            dec.finishedBy(Identifier12);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 12)))
        {
            filter = new AsnFilterLst();
            int Identifier13 = dec.deserializeExplicit(Tags.buildTag(2, 12));
            filter.deserialize(dec);
            dec.finishedBy(Identifier13);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 13)))
        {
            int Identifier14 = dec.deserializeExplicit(Tags.buildTag(2, 13));
            isDefTmplSupported = dec.deserializeInteger();
            dec.finishedBy(Identifier14);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 14)))
        {
            int Identifier15 = dec.deserializeExplicit(Tags.buildTag(2, 14));
            advancedConfig = dec.deserializeInteger();
            dec.finishedBy(Identifier15);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 15)))
        {
            attributeOfY1731Lst = new AsnAttributeOfY1731Lst();
            int Identifier16 = dec.deserializeExplicit(Tags.buildTag(2, 15));
            attributeOfY1731Lst.deserialize(dec);
            dec.finishedBy(Identifier16);
        }
        if(!dec.isNextOptional(Tags.buildTag(2, 16)))
        {
            // The HAAP list is created with its element type before decoding, so its own
            // deserialize method can fill it.
            haapThresholdValList = new AsnHAAPThresholdValList<AsnHAAPThresholdVal>();
            int Identifier17 = dec.deserializeExplicit(Tags.buildTag(2, 16));
            haapThresholdValList.deserialize(dec);
            dec.finishedBy(Identifier17);
        }
        // Closes the outer sequence once all seventeen optional tags have been probed.
        dec.finishedBy(Identifier0);
    }
    
    /**
     * Prints a brace-delimited block with one member per line, each line ending in a comma. The
     * opening line is printed without indentation because the caller has already written the field
     * name on that line. Member lines use indent plus 2 spaces, and the closing brace uses indent
     * spaces with no newline after it.
     */
    @Override
    public void print(PrintStream os, int indent)
    {
        // Starts at the current cursor position, which lets a nested structure print directly
        // after a label such as "granularity = ".
        os.println("{ -- SEQUENCE --");
        // Indents each member line to indent plus 2 spaces. For example, top-level printing with
        // indent 0 places members at 2 spaces.
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("templateName = ");
        // The byte array goes through FStruFormat.convertToString instead of being printed as a
        // raw array reference.
        os.print(FStruFormat.convertToString(templateName));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("templateType = ");
        // Mandatory integers are printed without a null check, using their toString value.
        os.print(templateType.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("granularity = ");
        // Nested structures receive indent plus 2, so their own members land 2 spaces deeper
        // still. For example, with indent 0, granularity's members print at 4 spaces and its
        // closing brace at 2.
        granularity.print(os, (indent + 2));
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("resTypeID = ");
        os.print(resTypeID.toString());
        os.println(',');
        for (int ii = 0; ii < (indent + 2); ii++)
        {
            os.print(' ');
        }
        os.print("userID = ");
        os.print(userID.toString());
        os.println(',');
        // Optional members print only when non-null, so an absent member produces no line at all,
        // matching its absence from the encoding.
        if(templateID != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("templateID = ");
            os.print(templateID.toString());
            os.println(',');
        }
        // A structured optional member prints its nested block after its label, with the same
        // indent plus 2 used for granularity.
        if(templateStyle != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("templateStyle = ");
            templateStyle.print(os, (indent + 2));
            os.println(',');
        }
        if(tcaMonitorTmplList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("tcaMonitorTmplList = ");
            tcaMonitorTmplList.print(os, (indent + 2));
            os.println(',');
        }
        if(slaParaLst != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("slaParaLst = ");
            slaParaLst.print(os, (indent + 2));
            os.println(',');
        }
        if(mibParamDetail != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("mibParamDetail = ");
            mibParamDetail.print(os, (indent + 2));
            os.println(',');
        }
        if(autotemplate != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("autotemplate = ");
            os.print(autotemplate.toString());
            os.println(',');
        }
        if(monitorTmplMemberList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("monitorTmplMemberList = ");
            monitorTmplMemberList.print(os, (indent + 2));
            os.println(',');
        }
        if(tcaindiInfoList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("tcaindiInfoList = ");
            tcaindiInfoList.print(os, (indent + 2));
            os.println(',');
        }
        if(monitorIndiInfoList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("monitorIndiInfoList = ");
            monitorIndiInfoList.print(os, (indent + 2));
            os.println(',');
        }
        if(granularity1 != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("granularity1 = ");
            os.print(granularity1.toString());
            os.println(',');
        }
        if(roleId != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("roleId = ");
            os.print(roleId.toString());
            os.println(',');
        }
        if(backupTemplateIDForModify != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("backupTemplateIDForModify = ");
            os.print(backupTemplateIDForModify.toString());
            os.println(',');
        }
        if(filter != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("filter = ");
            filter.print(os, (indent + 2));
            os.println(',');
        }
        if(isDefTmplSupported != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("isDefTmplSupported = ");
            os.print(isDefTmplSupported.toString());
            os.println(',');
        }
        if(advancedConfig != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("advancedConfig = ");
            os.print(advancedConfig.toString());
            os.println(',');
        }
        if(attributeOfY1731Lst != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("attributeOfY1731Lst = ");
            attributeOfY1731Lst.print(os, (indent + 2));
            os.println(',');
        }
        if(haapThresholdValList != null)
        {
            for (int ii = 0; ii < (indent + 2); ii++)
            {
                os.print(' ');
            }
            os.print("haapThresholdValList = ");
            haapThresholdValList.print(os, (indent + 2));
            // The last member also ends with a comma; no special case removes the trailing one.
            os.println(',');
        }
        // The closing brace is indented to the caller's level and left without a newline, so an
        // enclosing print's println(',') finishes that line.
        for (int ii = 0; ii < indent; ii++)
        {
            os.print(' ');
        }
        os.print('}');
    }
    
    /**
     * Top-level entry point: prints the structure with zero base indentation.
     */
    @Override
    public void print(PrintStream os)
    {
        print(os, 0);
    }
    
    /**
     * Returns the text from getStringObject. That method is not declared here, so it comes from
     * ICollectorAsnStruct, the only declared supertype.
     */
    @Override
    public String toString()
    {
        return this.getStringObject();
    }

    /**
     * A mandatory octet string. serialize, print and the copy constructor all read it without a
     * null check.
     */
    public byte[] templateName; // OCTETSTRING

    public BigInteger templateType; // INTEGER

    /**
     * Created eagerly because deserialize, serialize and print all use this instance in place
     * rather than replacing it.
     */
    public AsnPmsPeriod granularity = new AsnPmsPeriod();

    /**
     * A mandatory integer, always written as the fourth member of the sequence.
     */
    public BigInteger resTypeID; //INTEGER

    /**
     * A mandatory integer, always written as the fifth and last mandatory member.
     */
    public BigInteger userID; //INTEGER

    /**
     * For every optional field, null means absent from the encoding, and the annotation value
     * equals the tag number used in serialize and deserialize.
     */
    @Optional(value = 0, tagClass = 2)
    public BigInteger templateID; //INTEGER

    @Optional(value = 1, tagClass = 2)
    public AsnResStyleType templateStyle;

    @Optional(value = 2, tagClass = 2)
    public AsnTCAMonitorTmplList tcaMonitorTmplList;

    @Optional(value = 3, tagClass = 2)
    public AsnTestPathTypeSLAParamLst slaParaLst;

    @Optional(value = 4, tagClass = 2)
    public AsnMibParamDetail mibParamDetail;

    /**
     * Encoded as a plain integer inside the tag 5 wrapper.
     */
    @Optional(value = 5, tagClass = 2)
    public BigInteger autotemplate; //模板是否自动创建

    @Optional(value = 6, tagClass = 2)
    public AsnMonitorTmplList monitorTmplMemberList;
    
    @Optional(value = 7, tagClass = 2)
    public AsnTCATmplIndiInfoList tcaindiInfoList;

    @Optional(value = 8, tagClass = 2)
    public AsnMonitorTmplIndiInfoList monitorIndiInfoList;
    
    /**
     * 设置粒度
     **/
    @Optional(value = 9, tagClass = 2)
    public BigInteger granularity1; //INTEGER
    
    /**
     * Optional integer under tag 10. When null it is left out of both the encoding and the printed
     * text.
     */
    @Optional(value = 10, tagClass = 2)
    public BigInteger roleId; //INTEGER
    
    @Optional(value = 11, tagClass = 2)
    public BigInteger backupTemplateIDForModify; //INTEGER
    
    @Optional(value = 12, tagClass = 2)
    public AsnFilterLst filter;
    
    @Optional(value = 13, tagClass = 2)
    public BigInteger isDefTmplSupported; //INTEGER
    
    @Optional(value = 14, tagClass = 2)
    public BigInteger advancedConfig; //INTEGER
    
    @Optional(value = 15, tagClass = 2)
    public AsnAttributeOfY1731Lst attributeOfY1731Lst;
    
    /**
     * Optional under tag 16, the last member the decoder probes for.
     */
    @Optional(value = 16, tagClass = 2)
    public AsnHAAPThresholdValList<AsnHAAPThresholdVal> haapThresholdValList;
    
    /**
     * @return templateName Return the templateName.
     **/
    public byte[] getTemplateName()
    {
        // Returns the stored array itself, so a caller changing its bytes also changes this object
        // and its next encoding.
        return templateName;
    }

    /**
     * @return templateType Return the templateType.
     **/
    public BigInteger getTemplateType()
    {
        return templateType;
    }

    /**
     * @return granularity Return the granularity.
     **/
    public AsnPmsPeriod getGranularity()
    {
        // Returns the live instance that deserialize decodes into and serialize writes from.
        return granularity;
    }

    /**
     * @return resTypeID Return the resTypeID.
     **/
    public BigInteger getResTypeID()
    {
        return resTypeID;
    }

    /**
     * @return userID Return the userID.
     **/
    public BigInteger getUserID()
    {
        return userID;
    }

    /**
     * @return templateID Return the templateID.
     **/
    public BigInteger getTemplateID()
    {
        // Returns null when tag 0 was absent from the decoded input, or when the field was never
        // set.
        return templateID;
    }

    /**
     * @return templateStyle Return the templateStyle.
     **/
    public AsnResStyleType getTemplateStyle()
    {
        return templateStyle;
    }
    
    /**
     * @return tcaMonitorTmplList Return the tcaMonitorTmplList.
     */
    public AsnTCAMonitorTmplList getTcaMonitorTmplList()
    {
        return tcaMonitorTmplList;
    }

    /**
     * @return slaParaLst Return the slaParaLst.
     **/
    public AsnTestPathTypeSLAParamLst getSlaParaLst()
    {
        return slaParaLst;
    }

    /**
     * @return mibParamDetail Return the mibParamDetail.
     **/
    public AsnMibParamDetail getMibParamDetail()
    {
        return mibParamDetail;
    }

    /**
     * @return autotemplate Return the autotemplate.
     **/
    public BigInteger getAutotemplate()
    {
        return autotemplate;
    }

    /**
     * @return monitorTmplMemberList Return the monitorTmplMemberList.
     **/
    public AsnMonitorTmplList getMonitorTmplMemberList()
    {
        return monitorTmplMemberList;
    }

    /**
     * @return tcaindiInfoList Return the tcaindiInfoList.
     */
    public AsnTCATmplIndiInfoList getTcaindiInfoList()
    {
        return tcaindiInfoList;
    }

    /**
     * @return monitorIndiInfoList Return the monitorIndiInfoList.
     **/
    public AsnMonitorTmplIndiInfoList getMonitorIndiInfoList()
    {
        return monitorIndiInfoList;
    }

    /**
     * @return granularity1 Return the granularity1.
     **/
    public BigInteger getGranularity1()
    {
        return granularity1;
    }

    /**
     * @return roleId Return the roleId.
     **/
    public BigInteger getRoleId()
    {
        return roleId;
    }

    /**
     * @return backupTemplateIDForModify Return the backupTemplateIDForModify.
     **/
    public BigInteger getBackupTemplateIDForModify()
    {
        return backupTemplateIDForModify;
    }

    /**
     * @return filter Return the filter.
     **/
    public AsnFilterLst getFilter()
    {
        return filter;
    }

    /**
     * @return isDefTmplSupported Return the isDefTmplSupported.
     **/
    public BigInteger getIsDefTmplSupported()
    {
        return isDefTmplSupported;
    }

    /**
     * @return advancedConfig Return the advancedConfig.
     **/
    public BigInteger getAdvancedConfig()
    {
        return advancedConfig;
    }
    
    /**
     * @return attributeOfY1731Lst Return the attributeOfY1731Lst.
     **/
    public AsnAttributeOfY1731Lst getAttributeOfY1731Lst()
    {
        return attributeOfY1731Lst;
    }

    /**
     * @return haapThresholdValList Return the haapThresholdValList.
     **/
    public AsnHAAPThresholdValList<AsnHAAPThresholdVal> getHaapThresholdValList()
    {
        return haapThresholdValList;
    }
    
    /**
     * @param templateName Set the templateName.
     **/
    public void setTemplateName(byte[] templateName)
    {
        // Stores the caller's array by reference, unlike the copy constructor, so later changes
        // the caller makes to that array show up here.
        this.templateName = templateName;
    }

    /**
     * @param templateType Set the templateType.
     **/
    public void setTemplateType(BigInteger templateType)
    {
        this.templateType = templateType;
    }

    /**
     * @param granularity Set the granularity.
     **/
    public void setGranularity(AsnPmsPeriod granularity)
    {
        // Replaces the instance that deserialize decodes into. It must stay non-null for
        // serialize, deserialize, print and the copy constructor to work.
        this.granularity = granularity;
    }

    /**
     * @param resTypeID Set the resTypeID.
     **/
    public void setResTypeID(BigInteger resTypeID)
    {
        this.resTypeID = resTypeID;
    }

    /**
     * @param userID Set the userID.
     **/
    public void setUserID(BigInteger userID)
    {
        this.userID = userID;
    }

    /**
     * @param templateID Set the templateID.
     **/
    public void setTemplateID(BigInteger templateID)
    {
        // Setting null drops tag 0 from the next encoding and from printed output.
        this.templateID = templateID;
    }

    /**
     * @param templateStyle Set the templateStyle.
     **/
    public void setTemplateStyle(AsnResStyleType templateStyle)
    {
        this.templateStyle = templateStyle;
    }

    /**
     * @param tcaMonitorTmplList Set the tcaMonitorTmplList.
     */
    public void setTcaMonitorTmplList(AsnTCAMonitorTmplList tcaMonitorTmplList)
    {
        this.tcaMonitorTmplList = tcaMonitorTmplList;
    }

    /**
     * @param slaParaLst Set the slaParaLst.
     **/
    public void setSlaParaLst(AsnTestPathTypeSLAParamLst slaParaLst)
    {
        this.slaParaLst = slaParaLst;
    }

    /**
     * @param mibParamDetail Set the mibParamDetail.
     **/
    public void setMibParamDetail(AsnMibParamDetail mibParamDetail)
    {
        this.mibParamDetail = mibParamDetail;
    }

    /**
     * @param autotemplate Set the autotemplate.
     **/
    public void setAutotemplate(BigInteger autotemplate)
    {
        // Setting null omits the tag 5 wrapper from the next encoding.
        this.autotemplate = autotemplate;
    }

    /**
     * @param monitorTmplMemberList Set the monitorTmplMemberList.
     **/
    public void setMonitorTmplMemberList(AsnMonitorTmplList monitorTmplMemberList)
    {
        this.monitorTmplMemberList = monitorTmplMemberList;
    }

    /**
     * @param tcaindiInfoList Set the tcaindiInfoList.
     */
    public void setTcaindiInfoList(AsnTCATmplIndiInfoList tcaindiInfoList)
    {
        this.tcaindiInfoList = tcaindiInfoList;
    }

    /**
     * @param monitorIndiInfoList Set the monitorIndiInfoList.
     **/
    public void setMonitorIndiInfoList(AsnMonitorTmplIndiInfoList monitorIndiInfoList)
    {
        this.monitorIndiInfoList = monitorIndiInfoList;
    }

    /**
     * @param granularity1 Set the granularity1.
     **/
    public void setGranularity1(BigInteger granularity1)
    {
        // Affects only the optional tag 9 integer, not the mandatory granularity structure.
        this.granularity1 = granularity1;
    }

    /**
     * @param roleId Set the roleId.
     **/
    public void setRoleId(BigInteger roleId)
    {
        this.roleId = roleId;
    }

    /**
     * @param backupTemplateIDForModify Set the backupTemplateIDForModify.
     **/
    public void setBackupTemplateIDForModify(BigInteger backupTemplateIDForModify)
    {
        this.backupTemplateIDForModify = backupTemplateIDForModify;
    }

    /**
     * @param filter Set the filter.
     **/
    public void setFilter(AsnFilterLst filter)
    {
        // Stores the reference as given. A null value omits tag 12 from the encoding.
        this.filter = filter;
    }

    /**
     * @param isDefTmplSupported Set the isDefTmplSupported.
     **/
    public void setIsDefTmplSupported(BigInteger isDefTmplSupported)
    {
        this.isDefTmplSupported = isDefTmplSupported;
    }

    /**
     * @param advancedConfig Set the advancedConfig.
     **/
    public void setAdvancedConfig(BigInteger advancedConfig)
    {
        this.advancedConfig = advancedConfig;
    }

    /**
     * @param attributeOfY1731Lst Set the attributeOfY1731Lst.
     **/
    public void setAttributeOfY1731Lst(AsnAttributeOfY1731Lst attributeOfY1731Lst)
    {
        this.attributeOfY1731Lst = attributeOfY1731Lst;
    }

    /**
     * @param haapThresholdValList Set the haapThresholdValList.
     **/
    public void setHaapThresholdValList(AsnHAAPThresholdValList<AsnHAAPThresholdVal> haapThresholdValList)
    {
        // Stores the list by reference. A null value omits tag 16, the final optional member.
        this.haapThresholdValList = haapThresholdValList;
    }
}

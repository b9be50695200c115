/*
 * Holds a response made of an indicator group list, an error response and two optional parts, a
 * MIB parameter detail and a filter list, and converts it to and from an encoded sequence through
 * Encoder and Decoder. serialize and deserialize walk the fields in the same fixed order. Each
 * optional part is wrapped in an explicit tag of class 2, numbered 0 and 1, so the two methods
 * must change together. print renders the same structure as indented text, and the getters and
 * setters hand the field objects over by reference.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;
import com.huawei.pmsutility.common.asngen.common.AsnFilterLst;
import com.huawei.pmsutility.common.asngen.slaparam.AsnMibParamDetail;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.Tags;

public class AsnIndiGroupInfoResp implements ICollectorAsnStruct
{
    // Member variables:
    private AsnIndicatorGroupInfoList indiGroupInfoList = new AsnIndicatorGroupInfoList();
    private AsnErrorResponse          errorResponse     = new AsnErrorResponse();
    /**
     * Null means the optional MIB parameter part is absent; serialize and print skip it while it
     * is null.
     */
    private AsnMibParamDetail         mibParamInfo      = null;
    /**
     * Starts as an empty list, so a freshly built response encodes the [2, 1] element; set it to
     * null to leave that element out.
     */
    private AsnFilterLst              filterList        = new AsnFilterLst();
    
    // Copy constructor:
    public AsnIndiGroupInfoResp(AsnIndiGroupInfoResp arg)
    {
        // The two mandatory parts are rebuilt through their own copy constructors rather than
        // shared by reference with arg.
        this.indiGroupInfoList = new AsnIndicatorGroupInfoList(arg.indiGroupInfoList);
        this.errorResponse     = new AsnErrorResponse(arg.errorResponse);
        
        // When arg has no MIB part, this field keeps its initial null.
        if (arg.mibParamInfo != null)
        {
            this.mibParamInfo = new AsnMibParamDetail(arg.mibParamInfo);
        }
        
        // When the source list is null, this copy's list is null as well.
        if (arg.filterList != null)
        {
            this.filterList = new AsnFilterLst(arg.filterList);
        }
        else
        {
            this.filterList = null;
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the outer sequence; the returned id is handed to finishedBy at the end to close
        // it, so every element written in between lands inside it.
        int seq_nr = enc.serializeSequence();
        
        indiGroupInfoList.serialize(enc);
        errorResponse.serialize(enc);
        
        // Serialize mibParamInfo (If Optional):
        if (mibParamInfo != null)
        {
            // The optional part is wrapped in an explicit tag of class 2, number 0; deserialize
            // tests for this same tag to decide whether the part is present.
            int ex_id_mibParamInfo1 = enc.serializeExplicit(Tags.buildTag(2, 0));
            mibParamInfo.serialize(enc);
            enc.finishedBy(ex_id_mibParamInfo1);
        }
        
        // Serialize filterList (If Optional):
        if (filterList != null)
        {
            // Number 1 keeps the filter list apart from the MIB part, so either can be present or
            // absent on its own.
            int ex_id_filterList1 = enc.serializeExplicit(Tags.buildTag(2, 1));
            filterList.serialize(enc);
            enc.finishedBy(ex_id_filterList1);
        }
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        // Reads back in exactly the order serialize writes: the two mandatory parts, then the [2,
        // 0] element, then the [2, 1] element.
        int seq_nr = dec.deserializeSequence();
        
        indiGroupInfoList.deserialize(dec);
        errorResponse.deserialize(dec);
        
        // Deserialize mibParamInfo (If Optional):
        if (dec.isNextOptional(Tags.buildTag(2, 0)) == false)
        {
            // isNextOptional returning false means the next element carries tag [2, 0], so a new
            // detail object is built and decoded inside that explicit wrapper.
            mibParamInfo = new AsnMibParamDetail();
            int ex_id_mibParamInfo1 = dec.deserializeExplicit(Tags.buildTag(2, 0));
            mibParamInfo.deserialize(dec);
            dec.finishedBy(ex_id_mibParamInfo1);
        }
        
        // Deserialize filterList (If Optional):
        filterList = null;
        if (dec.isNextOptional(Tags.buildTag(2, 1)) == false)
        {
            // For tag (2, 1): if the tag is absent, the list is left null.
            filterList = new AsnFilterLst();
            int ex_id_filterList1 = dec.deserializeExplicit(Tags.buildTag(2, 1));
            filterList.deserialize(dec);
            dec.finishedBy(ex_id_filterList1);
        }
        
        // Closes the outer sequence opened at the start of the method.
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(java.io.PrintStream os, int indent)
    {
        
        // Each field goes on its own line, indented by indent plus two spaces, and nested values
        // print with that deeper indent.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("indiGroupInfoList = ");
        
        indiGroupInfoList.print(os, indent+2);
        os.println(',');
        
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("errorResponse = ");
        
        errorResponse.print(os, indent+2);
        os.println(',');
        
        // Optional parts appear in the text only when they are set.
        if (mibParamInfo != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("mibParamInfo = ");
            
            mibParamInfo.print(os, indent+2);
            os.println(',');
        }
        
        if (filterList != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("filterList = ");
            
            filterList.print(os, indent+2);
            os.println();
        }
        
        // The closing brace is indented by the caller's indent and has no newline after it, so the
        // caller decides what follows.
        for (int ii = 0; ii < indent; ii++)
            os.print(' ');
        os.print('}');
    }
    
    @Override
    public void print(java.io.PrintStream os)
    {
        // Prints at indent zero.
        print(os, 0);
    }
    
    @Override
    public String toString()
    {
        return getStringObject();
    }
    
    /**
     * Leaves the two mandatory parts as empty objects, the MIB part null and the filter list
     * empty.
     */
    public AsnIndiGroupInfoResp()
    {
    }
    
    public AsnIndicatorGroupInfoList getIndiGroupInfoList()
    {
        return indiGroupInfoList;
    }
    
    public AsnErrorResponse getErrorResponse()
    {
        return errorResponse;
    }
    
    public AsnMibParamDetail getMibParamInfo()
    {
        return mibParamInfo;
    }
    
    public AsnFilterLst getFilterList()
    {
        return filterList;
    }
    
    public void setIndiGroupInfoList(AsnIndicatorGroupInfoList indiGroupInfoList)
    {
        this.indiGroupInfoList = indiGroupInfoList;
    }
    
    public void setErrorResponse(AsnErrorResponse errorResponse)
    {
        this.errorResponse = errorResponse;
    }
    
    public void setMibParamInfo(AsnMibParamDetail mibParamInfo)
    {
        this.mibParamInfo = mibParamInfo;
    }
    
    public void setFilterList(AsnFilterLst filterList)
    {
        // Passing null drops the [2, 1] element from serialize and print.
        this.filterList = filterList;
    }
    
}

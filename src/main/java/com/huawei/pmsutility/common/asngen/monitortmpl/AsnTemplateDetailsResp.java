/*
 * Pairs a list of template details with an error response and writes them as one sequence: the
 * list first, then the error response. deserialize reads them back in the same order. print
 * renders both members as an indented block, and toString returns the result of getStringObject.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;

import java.io.PrintStream;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

@SuppressWarnings("unused")
public class AsnTemplateDetailsResp implements ICollectorAsnStruct {

    /**
     * Both members start as empty instances, so a new response can be serialized or printed
     * without any setter being called.
     */
    private AsnTemplateDetailList asnTmplDetailList = new AsnTemplateDetailList();
    private AsnErrorResponse errorResponse = new AsnErrorResponse();

    public AsnTemplateDetailsResp(AsnTemplateDetailsResp origin) {
        super();
        // Builds new list and error-response objects from origin's members instead of sharing
        // origin's instances.
        this.asnTmplDetailList = new AsnTemplateDetailList(origin.asnTmplDetailList);
        this.errorResponse = new AsnErrorResponse(origin.errorResponse);
    }
    
    /**
     * Opens a sequence, writes the list and then the error response, and closes the sequence with
     * the number that serializeSequence returned.
     */
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        asnTmplDetailList.serialize(enc);
        errorResponse.serialize(enc);
        
        enc.finishedBy(seq_nr);
        return;
    }

    /**
     * Reads the members in the order serialize wrote them; swapping them would decode the list
     * bytes as the error response.
     */
    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        asnTmplDetailList.deserialize(dec);
        errorResponse.deserialize(dec);

        dec.finishedBy(seq_nr);
        return;
    }
    
    @Override
    public void print(PrintStream os, int indent){
    	os.println("{ -- SEQUENCE --");
	   for( int ii = 0; ii < indent + 2; ++ii ){
	    	os.print(' ');
	   }
	   os.print("asnTmplDetailList = ");
	   this.asnTmplDetailList.print(os, indent + 2);
	   os.println(',');
	   for( int ii = 0; ii < indent + 2; ++ii ){
	    	os.print(' ');
	   }
	    os.print("errorResponse = ");
	    this.errorResponse.print(os, indent + 2);
	    os.println();
	    for( int ii = 0; ii < indent; ++ii ){
	    	os.print(' ');
	    }
	    os.print('}');
    	return;
    }

    @Override
    public void print(PrintStream os) {
    	print(os, 0);
    	return;
    }

    @Override
    public String toString() {
    	return getStringObject();
    }

	public AsnTemplateDetailsResp() {
		super();
	}

	public AsnTemplateDetailList getAsnTmplDetailList() {
		return asnTmplDetailList;
	}

	public AsnErrorResponse getErrorResponse() {
		return errorResponse;
	}

	/**
	 * Setting a member to null makes a later serialize or print call fail on that member.
	 */
	public void setAsnTmplDetailList(AsnTemplateDetailList asnTmplDetailList) {
		this.asnTmplDetailList = asnTmplDetailList;
	}

	public void setErrorResponse(AsnErrorResponse errorResponse) {
		this.errorResponse = errorResponse;
	}
    
}

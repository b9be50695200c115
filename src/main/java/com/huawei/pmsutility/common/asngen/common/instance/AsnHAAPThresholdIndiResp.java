/*
 * Response holding a threshold indicator list and an error response, with its own encoding,
 * decoding and text printing instead of relying on BaseFStruct. It extends Vector, but its data
 * lives in the two public fields. serialize and deserialize each open one sequence, handle
 * thresholdList and then errorResponse, and close with finishedBy on the returned number, so the
 * two methods must keep the same field order.
 */
package com.huawei.pmsutility.common.asngen.common.instance;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.pmsutility.common.asngen.common.AsnErrorResponse;

import java.io.PrintStream;
import java.util.Vector;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

public class AsnHAAPThresholdIndiResp extends Vector<Object> implements ICollectorAsnStruct {
    private static final long serialVersionUID = -6454186367387033417L;

    /**
     * Prints a text block with each field indented by indent+2 spaces and the closing brace at
     * indent. For example, indent 0 gives the header line, two field lines that start with two
     * spaces, then a brace with no final newline.
     */
    public void print(PrintStream os, int indent) {
    	int ii;
    	os.println("{ -- SEQUENCE --");
    	for(ii=0; ii<indent+2; ii++) {
    		os.print(' ');
    	}
    	os.print("thresholdList = ");
    	thresholdList.print(os, indent+2);
    	os.println(',');
    	
    	for(ii=0; ii<indent+2; ii++) {
    		os.print(' ');
    	}
    	os.print("errorResponse = ");
    	errorResponse.print(os, indent+2);
    	os.println();
    	
    	for(ii=0; ii<indent; ii++) {
    		os.print(' ');
    	}
    	os.print('}');
    }
    
    public void print(PrintStream os){ print(os, 0); }
    public String toString(){
    	return getStringObject();
    }
    
    public void deserialize(Decoder decoder) throws FStruException{
    	// The number returned by deserializeSequence must be handed back to finishedBy after both
    	// fields are read.
    	int seq_nr = decoder.deserializeSequence();
    	
			thresholdList.deserialize(decoder);
    	errorResponse.deserialize(decoder);
    	
    	decoder.finishedBy(seq_nr);
    }
    public void serialize(Encoder encoder) throws FStruException{
    	int seq_nr = encoder.serializeSequence();
    	
    	thresholdList.serialize(encoder);
    	errorResponse.serialize(encoder);
    	
    	encoder.finishedBy(seq_nr);
    }
    
    /**
     * Public and created up front so decoding fills them in place. A null here would make print,
     * serialize and deserialize throw.
     */
    public  AsnHAAPThresholdIndiList thresholdList = new AsnHAAPThresholdIndiList();
    public  AsnErrorResponse errorResponse  = new AsnErrorResponse();
     
}

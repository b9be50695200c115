/*
 * A request to view a template, selected by resource style and template identifier. serialize
 * writes the style and then the integer identifier inside one sequence, and deserialize reads them
 * back in that order. print renders both values as an indented block, and toString returns the
 * result of getStringObject.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;
import com.huawei.pmsutility.common.asngen.common.AsnResStyleType;

import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;

public class AsnViewTemplateRequest implements ICollectorAsnStruct {

    private AsnResStyleType templateStyle = new AsnResStyleType();
    /**
     * Null until set or decoded, and serialize and print both need it to be non-null.
     */
    private BigInteger templateID;

    public AsnViewTemplateRequest(AsnViewTemplateRequest origin) {
        super();
        // Gives the copy its own style object, but the identifier is shared; this is harmless
        // because BigInteger cannot be changed.
        this.templateStyle = new AsnResStyleType(origin.templateStyle);
        this.templateID = origin.templateID;
    }
    
    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();
        templateStyle.serialize(enc);
        // The identifier is written as a plain integer after the nested style structure.
        enc.serializeInteger(templateID);
        
        enc.finishedBy(seq_nr);
        return;
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();
        templateStyle.deserialize(dec);
        // Replaces any identifier set earlier with the decoded one.
        templateID = dec.deserializeInteger();

        dec.finishedBy(seq_nr);
        return;
    }
    
    @Override
    public void print(PrintStream os, int indent){
    	os.println("{ -- SEQUENCE --");
	    for( int ii = 0; ii < indent + 2; ++ii ){
	    	os.print(' ');
	    }
	    os.print("templateStyle = ");
	    this.templateStyle.print(os, indent + 2);
	    os.println(',');
	    for( int ii = 0; ii < indent + 2; ++ii ){
	    	os.print(' ');
	    }
	    os.print("templateID = ");
	    os.print(this.templateID.toString());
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

	public AsnViewTemplateRequest() {
		super();
	}

	public AsnResStyleType getTemplateStyle() {
		return templateStyle;
	}

	public BigInteger getTemplateID() {
		return templateID;
	}

	public void setTemplateStyle(AsnResStyleType templateStyle) {
		this.templateStyle = templateStyle;
	}

	public void setTemplateID(BigInteger templateID) {
		this.templateID = templateID;
	}
    
}

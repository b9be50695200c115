/*
 * Describes one indicator group: an id, a name and a description as raw bytes, an optional period
 * support status, a list of indicators and an optional protocol list. Hand-written code encodes it
 * to an encoded sequence and decodes it back. serialize writes the fields in a fixed order and
 * wraps the two optional ones in explicit tags of class 2, numbered 0 and 1. deserialize must read
 * them back in that same order, checking each tag before it decodes. print writes the same layout
 * as indented text, and instances serve as the elements of AsnIndicatorGroupInfoList.
 */
package com.huawei.pmsutility.common.asngen.monitortmpl;

import com.huawei.pms.common.ICollectorAsnStruct;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.Tags;
import net.commustru.util.FStruFormat;

public class AsnIndicatorGroup implements ICollectorAsnStruct
{
    // Member variables:
    private java.math.BigInteger indiGroupID;
    /**
     * Raw octets, written and read as an octet string; the getter and setter share the array
     * itself rather than a copy.
     */
    private byte[] indiGroupName;
    private byte[] description;
    /**
     * Null marks the optional [2, 0] element as absent.
     */
    private java.math.BigInteger    periodSupportStatus = null;
    /**
     * A mandatory list that starts empty, so a fresh group still encodes an empty indicator list.
     */
    private AsnIndiInfoList         indicatorList       = new AsnIndiInfoList();
    /**
     * Null marks the optional [2, 1] element as absent.
     */
    private AsnProtocolList         protocols           = null;
    
    // Copy constructor:
    public AsnIndicatorGroup(AsnIndicatorGroup arg)
    {
        // BigInteger is immutable, so sharing the reference is enough. The two byte arrays are
        // copied into new arrays, so later changes to arg's bytes do not reach this copy.
        this.indiGroupID = arg.indiGroupID;
        this.indiGroupName = new byte[arg.indiGroupName.length];
        System.arraycopy(arg.indiGroupName, 0, indiGroupName, 0, arg.indiGroupName.length);
        this.description = new byte[arg.description.length];
        System.arraycopy(arg.description, 0, description, 0, arg.description.length);
        
        if (arg.periodSupportStatus != null)
        {
            this.periodSupportStatus = arg.periodSupportStatus;
        }
        
        // The indicator list goes through its own copy constructor instead of being shared.
        this.indicatorList = new AsnIndiInfoList(arg.indicatorList);
        
        // The protocol list is copied only when present; otherwise it stays null here as well.
        if (arg.protocols != null)
        {
            this.protocols = new AsnProtocolList(arg.protocols);
        }
    }
    
    public void serialize(Encoder enc) throws FStruException
    {
        // Opens the enclosing sequence; the returned id closes it at the end.
        int seq_nr = enc.serializeSequence();
        
        // The mandatory fields are written bare, in the order deserialize reads them.
        enc.serializeInteger(indiGroupID);
        enc.serializeOctetString(indiGroupName);
        enc.serializeOctetString(description);
        
        // Serialize periodSupportStatus (If Optional):
        if (periodSupportStatus != null)
        {
            // Written inside an explicit tag of class 2, number 0, which deserialize checks for
            // before it reads the integer.
            int ex_id_periodSupportStatus1 = enc.serializeExplicit(Tags.buildTag(2, 0));
            enc.serializeInteger(periodSupportStatus);
            enc.finishedBy(ex_id_periodSupportStatus1);
        }
        
        // Written between the two optional elements, matching the order deserialize expects.
        indicatorList.serialize(enc);
        
        // Serialize protocols (If Optional):
        if (protocols != null)
        {
            int ex_id_protocols1 = enc.serializeExplicit(Tags.buildTag(2, 1));
            protocols.serialize(enc);
            enc.finishedBy(ex_id_protocols1);
        }
        
        enc.finishedBy(seq_nr);
    }
    
    public void deserialize(Decoder dec) throws FStruException
    {
        int seq_nr = dec.deserializeSequence();
        
        // Replaces the three mandatory values with newly decoded ones.
        indiGroupID = dec.deserializeInteger();
        indiGroupName = dec.deserializeOctetString();
        description = dec.deserializeOctetString();
        
        // Deserialize periodSupportStatus (If Optional):
        if (dec.isNextOptional(Tags.buildTag(2, 0)) == false)
        {
            // Reached only when isNextOptional reports that the [2, 0] tag is present; the integer
            // is read inside that explicit wrapper.
            int ex_id_periodSupportStatus1 = dec.deserializeExplicit(Tags.buildTag(2, 0));
            periodSupportStatus = dec.deserializeInteger();
            dec.finishedBy(ex_id_periodSupportStatus1);
        }
        
        // Decodes into the existing list instance rather than creating a new one.
        indicatorList.deserialize(dec);
        
        // Deserialize protocols (If Optional):
        if (dec.isNextOptional(Tags.buildTag(2, 1)) == false)
        {
            // A new protocol list is created only when the [2, 1] tag is present.
            protocols = new AsnProtocolList();
            int ex_id_protocols1 = dec.deserializeExplicit(Tags.buildTag(2, 1));
            protocols.deserialize(dec);
            dec.finishedBy(ex_id_protocols1);
        }
        
        // Closes the sequence opened at the start of the method.
        dec.finishedBy(seq_nr);
    }
    
    @Override
    public void print(java.io.PrintStream os, int indent)
    {
        
        // Each field goes on its own line, indented by indent plus two spaces and ending with a
        // comma, and nested lists print one level deeper.
        os.println("{ -- SEQUENCE --");
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("indiGroupID = ");
        
        os.print(indiGroupID.toString());
        os.println(',');
        
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("indiGroupName = ");
        
        // The octet strings are turned into text by FStruFormat.convertToString rather than
        // printed as raw bytes.
        os.print(FStruFormat.convertToString(indiGroupName));
        os.println(',');
        
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("description = ");
        
        os.print(FStruFormat.convertToString(description));
        os.println(',');
        
        // Optional fields are printed only when they are set.
        if (periodSupportStatus != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("periodSupportStatus = ");
            
            os.print(periodSupportStatus.toString());
            os.println(',');
        }
        
        for (int ii = 0; ii < indent+2; ii++)
            os.print(' ');
        os.print("indicatorList = ");
        
        indicatorList.print(os, indent+2);
        os.println(',');
        
        if (protocols != null)
        {
            for (int ii = 0; ii < indent+2; ii++)
                os.print(' ');
            os.print("protocols = ");
            
            protocols.print(os, indent+2);
            os.println();
        }
        
        // The closing brace carries the caller's indent and no newline.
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
     * Leaves the id, name and description null, both optional fields null and the indicator list
     * empty.
     */
    public AsnIndicatorGroup()
    {
    }
    
    public java.math.BigInteger getIndiGroupID()
    {
        return indiGroupID;
    }
    
    public byte[] getIndiGroupName()
    {
        return indiGroupName;
    }
    
    public byte[] getDescription()
    {
        return description;
    }
    
    public java.math.BigInteger getPeriodSupportStatus()
    {
        return periodSupportStatus;
    }
    
    public AsnIndiInfoList getIndicatorList()
    {
        return indicatorList;
    }
    
    public AsnProtocolList getProtocols()
    {
        return protocols;
    }
    
    public void setIndiGroupID(java.math.BigInteger indiGroupID)
    {
        this.indiGroupID = indiGroupID;
    }
    
    public void setIndiGroupName(byte[] indiGroupName)
    {
        // Stores the caller's array itself, so later changes to it show up here and in the encoded
        // output.
        this.indiGroupName = indiGroupName;
    }
    
    public void setDescription(byte[] description)
    {
        this.description = description;
    }
    
    public void setPeriodSupportStatus(java.math.BigInteger periodSupportStatus)
    {
        // Passing null drops the [2, 0] element from serialize and print.
        this.periodSupportStatus = periodSupportStatus;
    }
    
    public void setIndicatorList(AsnIndiInfoList indicatorList)
    {
        this.indicatorList = indicatorList;
    }
    
    public void setProtocols(AsnProtocolList protocols)
    {
        // Passing null drops the [2, 1] element from serialize and print.
        this.protocols = protocols;
    }
    
}

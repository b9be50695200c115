/*
 * Device connection properties encoded as one SEQUENCE: eighteen mandatory fields in a fixed
 * order, then three optional trailing fields tagged with tags built from (2, 0), (2, 1) and (2,
 * 2). A null optional field is left out of the encoding. On decode, each optional field is read
 * only when the decoder reports its tag, and otherwise keeps its current value. The copy
 * constructor duplicates every byte array and shares the immutable BigInteger values. Mandatory
 * object fields have no defaults and must be set before serialize or copying.
 */
package com.huawei.network.qasn.m_q_inventory_dctools;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

public class QAsnDeviceProperties implements FStruct {

    public QAsnDeviceProperties()
    {   
    }

    public QAsnDeviceProperties(QAsnDeviceProperties arg) {
        iDevID = arg.iDevID;
        
        iNeID = arg.iNeID;
        
        // Each mandatory byte array is copied into a new array, so every one of them must be
        // non-null in arg or the length read throws.
        strNeName = new byte[arg.strNeName.length];
        System.arraycopy(arg.strNeName, 0, strNeName, 0, arg.strNeName.length);
        
        // BigInteger and boolean values are assigned directly. BigInteger is immutable, so sharing
        // the reference still leaves the two objects independent.
        iDevProtocol = arg.iDevProtocol;
        
        bIsGateway = arg.bIsGateway;
        
        oGatewayType = arg.oGatewayType;
        
        strGatewayIP = new byte[arg.strGatewayIP.length];
        System.arraycopy(arg.strGatewayIP, 0, strGatewayIP, 0, arg.strGatewayIP.length);
        
        iGatewayDevID = arg.iGatewayDevID;
        
        iIPPort = arg.iIPPort;
        
        strTP4Address = new byte[arg.strTP4Address.length];
        System.arraycopy(arg.strTP4Address, 0, strTP4Address, 0, arg.strTP4Address.length);
        
        strTP4Port = new byte[arg.strTP4Port.length];
        System.arraycopy(arg.strTP4Port, 0, strTP4Port, 0, arg.strTP4Port.length);
        
        strUserName = new byte[arg.strUserName.length];
        System.arraycopy(arg.strUserName, 0, strUserName, 0, arg.strUserName.length);
        
        strPassword = new byte[arg.strPassword.length];
        System.arraycopy(arg.strPassword, 0, strPassword, 0, arg.strPassword.length);
        
        bUseSSH = arg.bUseSSH;
        
        iSSHLoginMode = arg.iSSHLoginMode;
        
        strSSHLoginKey = new byte[arg.strSSHLoginKey.length];
        System.arraycopy(arg.strSSHLoginKey, 0, strSSHLoginKey, 0, arg.strSSHLoginKey.length);
        
        bUsePassPhrase = arg.bUsePassPhrase;
        
        strPassPhrasePassWord = new byte[arg.strPassPhrasePassWord.length];
        System.arraycopy(arg.strPassPhrasePassWord, 0, strPassPhrasePassWord, 0, arg.strPassPhrasePassWord.length);

        /* 0x00 */
        if( null != arg.strSSLPath )
        {
            // Optional fields are copied only when present and otherwise stay null in the copy, so
            // the same fields are left out when the copy is serialized.
            strSSLPath = new byte[arg.strSSLPath.length];
            System.arraycopy(arg.strSSLPath, 0, strSSLPath, 0, arg.strSSLPath.length);
        }
        /* 0x01 */
        if( null != arg.iGNEPhyID )
            iGNEPhyID = arg.iGNEPhyID;

        /* 0x02 */
        if( null != arg.iCharSet )
            iCharSet = arg.iCharSet;
    }

    public void serialize(Encoder enc) throws FStruException {
        int seq_nr = enc.serializeSequence();

        // Mandatory fields are written in declaration order without null checks, so each one must
        // be set beforehand.
        enc.serializeInteger(iDevID);
        enc.serializeInteger(iNeID);
        enc.serializeOctetString(strNeName);
        enc.serializeInteger(iDevProtocol);
        enc.serializeBoolean(bIsGateway);
        enc.serializeInteger(oGatewayType);
        enc.serializeOctetString(strGatewayIP);
        enc.serializeInteger(iGatewayDevID);
        enc.serializeInteger(iIPPort);
        enc.serializeOctetString(strTP4Address);
        enc.serializeOctetString(strTP4Port);
        enc.serializeOctetString(strUserName);
        enc.serializeOctetString(strPassword);
        enc.serializeBoolean(bUseSSH);
        enc.serializeInteger(iSSHLoginMode);
        enc.serializeOctetString(strSSHLoginKey);
        enc.serializeBoolean(bUsePassPhrase);
        enc.serializeOctetString(strPassPhrasePassWord);
        /* 0x00 */
        if( null != strSSLPath )
        {
            // setNextImplicit applies tag (2, 0) to the next value written, so this octet string
            // carries that tag in place of its usual one. The two calls must stay adjacent.
            enc.setNextImplicit(Encoder.buildTag(2, 0));
            enc.serializeOctetString(strSSLPath);
        }
        /* 0x01 */
        if( null != iGNEPhyID )
        {
            // The same pattern with tag (2, 1). The three optional fields keep ascending tag order
            // here and in deserialize.
            enc.setNextImplicit(Encoder.buildTag(2, 1));
            enc.serializeInteger(iGNEPhyID);
        }
        /* 0x02 */
        if( null != iCharSet )
        {
            enc.setNextImplicit(Encoder.buildTag(2, 2));
            enc.serializeInteger(iCharSet);
        }

        enc.finishedBy(seq_nr);            
    }

    public void deserialize(Decoder dec) throws FStruException {
        int seq_nr = dec.deserializeSequence();

        // Reads must follow exactly the order serialize writes. Inserting or moving a field on
        // only one side shifts every later value onto the wrong field.
        iDevID = dec.deserializeInteger();
        iNeID = dec.deserializeInteger();
        strNeName = dec.deserializeOctetString();
        iDevProtocol = dec.deserializeInteger();
        bIsGateway = dec.deserializeBoolean();
        oGatewayType = dec.deserializeInteger();
        strGatewayIP = dec.deserializeOctetString();
        iGatewayDevID = dec.deserializeInteger();
        iIPPort = dec.deserializeInteger();
        strTP4Address = dec.deserializeOctetString();
        strTP4Port = dec.deserializeOctetString();
        strUserName = dec.deserializeOctetString();
        strPassword = dec.deserializeOctetString();
        bUseSSH = dec.deserializeBoolean();
        iSSHLoginMode = dec.deserializeInteger();
        strSSHLoginKey = dec.deserializeOctetString();
        bUsePassPhrase = dec.deserializeBoolean();
        strPassPhrasePassWord = dec.deserializeOctetString();
        /* 0x00 */
        if( !dec.isNextOptional(Decoder.buildTag(2, 0)) )
        {
            // The implicit tag must be set again before reading, so the decoder expects (2, 0)
            // instead of the usual octet-string tag.
            dec.setNextImplicit(Decoder.buildTag(2, 0));
            strSSLPath = dec.deserializeOctetString();
        }
        /* 0x01 */
        if( !dec.isNextOptional(Decoder.buildTag(2, 1)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 1));
            iGNEPhyID = dec.deserializeInteger();
        }
        /* 0x02 */
        if( !dec.isNextOptional(Decoder.buildTag(2, 2)) )
        {
            dec.setNextImplicit(Decoder.buildTag(2, 2));
            iCharSet = dec.deserializeInteger();
        }

        dec.finishedBy(seq_nr);
    }

    public void print(PrintStream os, int indent) {
    }

    public void print(PrintStream os) {
        print(os, 0);
    }

    public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);
        print(ps);
        ps.close();
        return baos.toString();
    }

    public BigInteger iDevID;
    
    public BigInteger iNeID;
    
    public byte[] strNeName;
    
    public BigInteger iDevProtocol;
    
    /**
     * Primitive booleans are always encoded, and an unset one goes out as false.
     */
    public boolean bIsGateway;
    
    public BigInteger oGatewayType;
    
    public byte[] strGatewayIP;
    
    public BigInteger iGatewayDevID;
    
    public BigInteger iIPPort;
    
    public byte[] strTP4Address;
    
    public byte[] strTP4Port;
    
    public byte[] strUserName;
    
    public byte[] strPassword;
    
    public boolean bUseSSH;
    
    public BigInteger iSSHLoginMode;
    
    public byte[] strSSHLoginKey;
    
    public boolean bUsePassPhrase;
    
    public byte[] strPassPhrasePassWord;
    
    /**
     * The three optional fields default to null, which serialize treats as absent.
     */
    public byte[] strSSLPath = null;
    
    public BigInteger iGNEPhyID = null;
    
    public BigInteger iCharSet = null;
}

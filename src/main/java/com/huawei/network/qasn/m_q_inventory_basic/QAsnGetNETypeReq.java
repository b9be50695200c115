package com.huawei.network.qasn.m_q_inventory_basic;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import net.commustru.fstru.Decoder;
import net.commustru.fstru.Encoder;
import net.commustru.fstru.FStruException;
import net.commustru.fstru.FStruct;

/**
 * This is a ASN.1 Sequequence.
 */
public class QAsnGetNETypeReq implements FStruct {

	// --DECLARATION -------------------------------
	public int userID;
	public QAsnGetNETypeReq() {
		// -1 is what is encoded if userID is never assigned.
		userID=-1;
	}
	
	// --COPY ------------------------------
	public QAsnGetNETypeReq(QAsnGetNETypeReq arg) {
		
		userID = arg.userID;

	}

	/**serialization 
	*/
	public void serialize(Encoder enc) throws FStruException {
		// Only userID is written; deserialize reads the same single field.
		int seq_nr = enc.serializeSequence();

		enc.serializeInteger(BigInteger.valueOf(userID));
		enc.finishedBy(seq_nr);
	}

	/**deserialization 
	*/
	public void deserialize(Decoder dec) throws FStruException {

		int seq_nr = dec.deserializeSequence();

		BigInteger userIdValue = dec.deserializeInteger();
		// Null keeps the existing value, -1 on a fresh object; values outside int range keep only
		// their low 32 bits.
		if (null != userIdValue)
				userID = userIdValue.intValue();

		dec.finishedBy(seq_nr);
	}

	/**This method prints the objects contents to a stream
	*@param os    The stream the object should be printed to
	*@param indent The indent of the structure
	*/
	public void print(PrintStream os, int indent) {

		os.println("{ -- SEQUENCE --");

		for (int ii = 0; ii < indent + 2; ++ii)
			os.print(' ');
		os.print("userID = ");
		os.print(userID);
		os.println();


		for (int ii = 0; ii < indent; ++ii)
			os.print(' ');
		// The brace is printed without a newline so a caller can add a comma or line break.
		os.print('}');
	}

	/**This method prints the objects contents to a stream
	*@param os    The stream the object should be printed to
	*/
	public void print(PrintStream os) {
		print(os, 0);
	}

	/** This method returns a string representation of this struct
	* @return A string representation
	*/
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}
}

package com.huawei.network.qasn.m_q_inventory_basic;

import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfIDList;
import com.huawei.network.qasn.m_q_inventory_shelf.QAsnShelfInfoTemplate;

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
public class QAsnGetShelfInfoReq implements FStruct {

	// --DECLARATION -------------------------------
		public int userID = -1;
		public int neID = -1;
		public QAsnShelfIDList shelfList = new QAsnShelfIDList();
		/**
		 * Optional field: while null it is omitted from the encoding, stays null in copies and is
		 * not printed.
		 */
		public QAsnShelfInfoTemplate attrTemplate = null;

		// --INITIALIZATION -------------------------------
		public QAsnGetShelfInfoReq() {
		}

		// --COPY ------------------------------
		public QAsnGetShelfInfoReq(QAsnGetShelfInfoReq arg) {

			userID = arg.userID;
			neID = arg.neID;
			// Builds a new list from the source's list so the copy does not share the reference.
			shelfList = new QAsnShelfIDList(arg.shelfList);
			if (arg.attrTemplate != null)
				attrTemplate = new QAsnShelfInfoTemplate(arg.attrTemplate);
		}

		/**
		 * serialization
		 */
		public void serialize(Encoder enc) throws FStruException {
			// Order is userID, neID, shelfList, then the optional template; deserialize must
			// follow the same order or fields are misread.
			int seq_nr = enc.serializeSequence();

			enc.serializeInteger(BigInteger.valueOf(userID));

			enc.serializeInteger(BigInteger.valueOf(neID));

			shelfList.serialize(enc);

			if (attrTemplate != null) {
				// Set the implicit tag just before the nested serialize so it applies to this
				// element; deserialize checks for the same tag.
				enc.setNextImplicit(Encoder.buildTag(2, 0));
				attrTemplate.serialize(enc);
			}
			enc.finishedBy(seq_nr);
		}

		/**
		 * deserialization
		 */
		public void deserialize(Decoder dec) throws FStruException {

			int seq_nr = dec.deserializeSequence();

			BigInteger userIdValue = dec.deserializeInteger();
			// A null result leaves the field unchanged, -1 on a fresh object. Values outside the
			// int range keep only their low 32 bits.
			if (null != userIdValue)
				userID = userIdValue.intValue();

			BigInteger neIdValue = dec.deserializeInteger();
			// Same rule as userID: a null result keeps neID as it was.
			if (null != neIdValue)
				neID = neIdValue.intValue();

			shelfList.deserialize(dec);

			// Reads the template only when isNextOptional reports false for the tag; otherwise
			// attrTemplate stays as it was.
			if (!dec.isNextOptional(Decoder.buildTag(2, 0))) {
				attrTemplate = new QAsnShelfInfoTemplate();
				dec.setNextImplicit(Decoder.buildTag(2, 0));
				attrTemplate.deserialize(dec);
			}

			dec.finishedBy(seq_nr);
		}

		/**
		 * This method prints the objects contents to a stream
		 *
		 * @param os
		 *            The stream the object should be printed to
		 * @param indent
		 *            The indent of the structure
		 */
		public void print(PrintStream os, int indent) {

			os.println("{ -- SEQUENCE --");

			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("userID = ");
			os.print(userID);
			os.println(',');

			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("neID = ");
			os.print(neID);
			os.println(',');

			for (int ii = 0; ii < indent + 2; ++ii)
				os.print(' ');
			os.print("shelfList = ");
			shelfList.print(os, indent + 2);

			os.println(',');

			if (attrTemplate != null) {
				for (int ii = 0; ii < indent + 2; ++ii)
					os.print(' ');
				os.print("attrTemplate = ");
				attrTemplate.print(os, indent + 2);

				os.println();
			}

			for (int ii = 0; ii < indent; ++ii)
				os.print(' ');
			os.print('}');
		}

		/**
		 * This method prints the objects contents to a stream
		 *
		 * @param os
		 *            The stream the object should be printed to
		 */
		public void print(PrintStream os) {
			print(os, 0);
		}

		/**
		 * This method returns a string representation of this struct
		 *
		 * @return A string representation
		 */
		public String toString() {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			PrintStream ps = new PrintStream(baos);
			print(ps);
			// Closing flushes buffered output into baos before toString reads it.
			ps.close();

			return baos.toString();
		}

}

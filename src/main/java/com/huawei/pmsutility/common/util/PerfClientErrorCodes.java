package com.huawei.pmsutility.common.util;

import java.util.HashSet;
import java.util.Set;

/**
 * This class defines the hard codes that the Perf client declares to represent
 * certain error conditions.
 */
public class PerfClientErrorCodes
{
	/**
	 * The Communication Service could not be obtained.
	 */
	private static final int NOT_GETTING_COMM_SERVICE	=	0x01;
	
	/**
	 * A Message could not be added to the MessageList.
	 */
	private static final int NOT_ADD_MSG_LIST			=	0x04;
	
	/**
	 * An Asynchronous Message could not be sent over the Connection.
	 */
	private static final int UNABLE_SEND_ASYNC_MSG		=	0x05;
	
	/**
	 * The request timed out.
	 */
	private static final int REQ_TIME_OUT				=	0x08;
	
	/**
	 * A general exception occurred.
	 */
	private static final int GENERAL_EXCEPTION			=	0x09;
	
	/**
	 * The source data is incorrect.
	 */
	private static final int SRC_DATA_INCORRECT			=	0x0A;
	
	/**
	 * The ASN response could not be decoded.
	 */
	private static final int IPMS_ASN_DECODE_FAIL		=	0x0C;

	/**
	 * A common server failure occurred.
	 */
	private static final int SV_COMMON_FAIL				=	0x40070000;
	
	/**
	 * This set is used as a lookup table for matching error code with the error codes that the client hard codes.
	 */
	private static final Set<Integer> clientHardCodedErrorCodeSet;
	
	/**
	 * Filled once when the class loads and never changed afterwards, so every lookup sees the same
	 * eight codes.
	 */
	static
	{
		// HashMap rounds the capacity of 10 up to 16 buckets, so the eight codes fit without a
		// resize at the default load factor.
		clientHardCodedErrorCodeSet  = new HashSet<Integer>(10);
	
		clientHardCodedErrorCodeSet.add(NOT_GETTING_COMM_SERVICE);
		clientHardCodedErrorCodeSet.add(NOT_ADD_MSG_LIST);
		clientHardCodedErrorCodeSet.add(UNABLE_SEND_ASYNC_MSG);
		clientHardCodedErrorCodeSet.add(REQ_TIME_OUT);
		clientHardCodedErrorCodeSet.add(GENERAL_EXCEPTION);
		clientHardCodedErrorCodeSet.add(SRC_DATA_INCORRECT);
		clientHardCodedErrorCodeSet.add(IPMS_ASN_DECODE_FAIL);
		clientHardCodedErrorCodeSet.add(SV_COMMON_FAIL);
	}

	/**
	 * True only for the eight codes listed above; any other value, including 0, gives false.
	 */
	public static boolean isClientHardCoded(int errorCode)
	{
		return clientHardCodedErrorCodeSet.contains(errorCode);
	}
}

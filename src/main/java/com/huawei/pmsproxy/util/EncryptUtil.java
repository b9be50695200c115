package com.huawei.pmsproxy.util;

import com.huawei.commextend.security.DesCommonUtil;
import com.huawei.commextend.security.RSACipherMgr;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * EncryptUtil
 */
public class EncryptUtil
{
    private static final Logger LOGGER = LoggerFactory.getLogger(EncryptUtil.class);

    /**
     * Method:getEncryptFromAsnByte
     * Description: Decrypt the RSA encrypted buffer and encrypt it again with DES.
     * @param value its byte buffer value
     * @return String the DES encrypted value, or null on failure
     */
    public static String getEncryptFromAsnByte(byte[] value)
    {
        // byte buffer
        byte[] pwdByte = null;
        try
        {
            // check input
            if ((null == value) || (0 >= value.length))
            {
                LOGGER.error("The input byte is null!");
                return null;
            }
            // get asn data descrypt password
            pwdByte = descryptWithRSA(value);
            if (null == pwdByte)
            {
                LOGGER.error("Cannot get the decrpyted value using RSACipherMgr!");
                return null;
            }
            // encrypt password
            return encryptByteWithDes(pwdByte);
        }
        finally
        {
            if (null != pwdByte)
            {
                // refresh array
                Arrays.fill(pwdByte, (byte)0);
            }
        }
    }

    /**
     * Method:encryptByteWithDes
     * Description: Encrypt given byte array with DES
     * @param value bytes
     * @return String encrypted value
     */
    public static String encryptByteWithDes(byte[] value)
    {
        // to encrypt password
        return DesCommonUtil.encryptByte(value);
    }

    /**
     * Method:descryptWithRSA
     * Description: descrypt dat with RSA
     * @param bytes dat to descrypt
     * @return decrypted dat
     */
    public static byte[] descryptWithRSA(byte[] bytes)
    {
        if ((null == bytes) || (0 >= bytes.length))
        {
            LOGGER.error("The input is null, and return");
            return null;
        }
        return RSACipherMgr.getInstance().getCipherOper().decrypt(new String(bytes));
    }
}

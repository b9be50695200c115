/*
 * Stand-in for the host's net.commustru.util.FStruFormat (printing helpers of the message
 * encoding). Not part of the product.
 */
package net.commustru.util;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.StandardCharsets;

/** Renders OCTET STRING values for the print methods of the structures. */
public final class FStruFormat
{
    private FStruFormat()
    {
    }

    /** UTF-8 text without control characters as "text"; other bytes as the ASN.1 hex form 'A0FF'H. */
    public static String convertToString(byte[] value)
    {
        if (value == null)
        {
            return "null";
        }
        try
        {
            String text = StandardCharsets.UTF_8.newDecoder().decode(ByteBuffer.wrap(value)).toString();
            if (text.chars().noneMatch(Character::isISOControl))
            {
                return '"' + text + '"';
            }
        }
        catch (CharacterCodingException e)
        {
            // not text: printed in hex below
        }
        StringBuilder sb = new StringBuilder("'");
        for (byte b : value)
        {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.append("'H").toString();
    }
}

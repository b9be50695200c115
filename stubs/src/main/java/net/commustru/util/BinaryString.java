/*
 * Stand-in for the host's net.commustru.util.BinaryString (an ASN.1 BIT STRING value).
 * Not part of the product.
 */
package net.commustru.util;

/** A string of bits, the first bit in the high bit of the first byte. */
public class BinaryString
{
    private final byte[] bits;

    private final int bitCount;

    /** Takes bitCount bits from data starting at byte offset; copy false keeps the caller's array. */
    public BinaryString(byte[] data, int offset, int bitCount, boolean copy)
    {
        int bytes = (bitCount + 7) / 8;
        if (copy || offset != 0)
        {
            this.bits = new byte[bytes];
            System.arraycopy(data, offset, this.bits, 0, Math.min(bytes, data.length - offset));
        }
        else
        {
            this.bits = data;
        }
        this.bitCount = bitCount;
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder("'");
        for (int i = 0; i < bitCount; i++)
        {
            sb.append((bits[i / 8] >> (7 - i % 8) & 1) == 0 ? '0' : '1');
        }
        return sb.append("'B").toString();
    }
}

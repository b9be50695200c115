/*
 * Stand-in for the host's net.commustru.fstru.IDType (an ASN.1 OBJECT IDENTIFIER value).
 * Not part of the product.
 */
package net.commustru.fstru;

import java.util.Arrays;

/** The components of an object identifier, e.g. 1.3.6.1. */
public class IDType
{
    private final Object owner;

    private final int[] components;

    public IDType(Object owner, int[] components, int offset, int length)
    {
        this.owner = owner;
        this.components = Arrays.copyOfRange(components, offset, offset + length);
    }

    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < components.length; i++)
        {
            sb.append(i == 0 ? "" : ".").append(components[i]);
        }
        return owner == null ? sb.toString() : owner + " " + sb;
    }
}

/*
 * Stand-in for the host's net.commustru.fstru.FStruct (message encoding library).
 * Not part of the product.
 */
package net.commustru.fstru;

import java.io.PrintStream;

/** A message structure that writes itself to an Encoder and reads itself from a Decoder. */
public interface FStruct
{
    void serialize(Encoder enc) throws FStruException;

    void deserialize(Decoder dec) throws FStruException;

    void print(PrintStream os, int indent);

    default void print(PrintStream os)
    {
        print(os, 0);
    }
}

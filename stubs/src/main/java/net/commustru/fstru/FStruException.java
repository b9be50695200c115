/*
 * Stand-in for the host's net.commustru.fstru.FStruException (message encoding library).
 * Not part of the product.
 */
package net.commustru.fstru;

/** Raised when a structure cannot be encoded or decoded. */
public class FStruException extends Exception
{
    private static final long serialVersionUID = 1L;

    public FStruException(String message)
    {
        super(message);
    }

    public FStruException(Throwable cause)
    {
        super(cause);
    }
}

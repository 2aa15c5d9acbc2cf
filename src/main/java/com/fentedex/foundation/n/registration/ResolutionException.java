package com.fentedex.foundation.n.registration;

/**
 * May be thrown when a service is being resolved.
 */
public class ResolutionException extends RuntimeException
{
    public ResolutionException(String message)
    {
        super(message);
    }

    /**
     * The cause keeps the underlying parameter or constructor failure for diagnosis.
     */
    public ResolutionException(String message, Throwable t)
    {
        super(message, t);
    }
}

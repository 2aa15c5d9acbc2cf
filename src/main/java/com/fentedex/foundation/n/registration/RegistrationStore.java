package com.fentedex.foundation.n.registration;

/**
 * Being Lockable, the store itself is handed to registrations as their lock.
 */
public interface RegistrationStore extends Lockable
{
    /**
     * Adds a registration to the store.
     *  @param registrable A {@link Registrable} to set.
     *  @param singleton The singleton flag passed along with the registration.
     */
    void add(Registrable registrable, boolean singleton);
}

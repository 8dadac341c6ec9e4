/*
 * Unchecked exception for network failures; its constructors pass a message, a cause, or nothing
 * on to IllegalStateException.
 */
package com.pridenor.rc2module.network;

public class NetworkFailureException extends IllegalStateException {
    public NetworkFailureException() {
        super();
    }

    public NetworkFailureException(String s) {
        super(s);
    }

    public NetworkFailureException(Throwable t) {
        super(t);
    }
}

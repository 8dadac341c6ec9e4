package com.pridenor.rc2module.network;

/**
 * Constant names are lowercase because they are sent as query values exactly as written.
 */
public enum UserType {
    /**
     * Candidate
     */
    candidate,
    /**
     * Staff member
     */
    admin
}

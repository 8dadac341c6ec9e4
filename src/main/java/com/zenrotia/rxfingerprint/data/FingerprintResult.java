package com.zenrotia.rxfingerprint.data;

/**
 * Outcome of one fingerprint reading: not recognised, a hint to show while the reader keeps
 * listening, or recognised.
 */
public enum FingerprintResult {
    FAILED,
    HELP,
    AUTHENTICATED
}

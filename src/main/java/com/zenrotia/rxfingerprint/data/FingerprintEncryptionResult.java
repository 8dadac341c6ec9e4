package com.zenrotia.rxfingerprint.data;

/**
 * One reading of an encryption: the encrypted text once the finger is recognised, the reader's
 * hint on HELP.
 */
public class FingerprintEncryptionResult {
    private final FingerprintResult result;
    private final String message;
    private final String encrypted;

    public FingerprintEncryptionResult(FingerprintResult result, String message, String encrypted) {
        this.result = result;
        this.message = message;
        this.encrypted = encrypted;
    }

    public FingerprintResult getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getEncrypted() {
        return encrypted;
    }
}

package com.zenrotia.rxfingerprint.data;

/**
 * One reading of a decryption: the decrypted text once the finger is recognised, the reader's
 * hint on HELP.
 */
public class FingerprintDecryptionResult {
    private final FingerprintResult result;
    private final String message;
    private final String decrypted;

    public FingerprintDecryptionResult(FingerprintResult result, String message, String decrypted) {
        this.result = result;
        this.message = message;
        this.decrypted = decrypted;
    }

    public FingerprintResult getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getDecrypted() {
        return decrypted;
    }
}

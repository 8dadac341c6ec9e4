/*
 * Encrypts a password with AES in CBC mode and reverses it, using one text format of three Base64
 * fields joined by "]": the key bytes, the 16-byte IV and the ciphertext. encrypt derives a
 * 256-bit key from the password with a random 8-byte seed, encrypts the password with it and
 * returns the joined string through an Observable. decrypt splits such a string and feeds its
 * fields back into the same cipher. Because "]" is outside the Base64 alphabet, it never appears
 * inside a field.
 */
package com.pridenor.rc2module.utils;

import android.util.Base64;

import androidx.annotation.WorkerThread;

import io.reactivex.Observable;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import timber.log.Timber;

public class EncryptionUtils {

    public String decrypt(String encryptedString) {
        // Input without the separator yields an empty string, while a failure inside the try
        // yields null, so callers can get two different empty results.
        if (!encryptedString.contains("]")) {
            return "";
        }
        String[] fields = encryptedString.split("]");
        byte[] salt = Base64.decode(fields[0], Base64.DEFAULT);
        byte[] iv = Base64.decode(fields[1], Base64.DEFAULT);
        byte[] cipherText = Base64.decode(fields[2], Base64.DEFAULT);
        try {
            // The first field is used directly as the AES key, matching encryptString, which
            // writes the derived key bytes into that position.
            SecretKeySpec keySpec = new SecretKeySpec(salt, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv));
            byte[] plaintext = cipher.doFinal(cipherText);
            return new String(plaintext, "UTF-8");
        } catch (Exception e) {
            Timber.e(e, "Failed to decrypt password");
            return null;
        }
    }

    @Inject
    public EncryptionUtils() {
    }

    /**
     * encryptString runs when encrypt is called, not on subscription, so key derivation happens on
     * the caller's thread; any checked crypto or encoding failure is logged and emitted as
     * Observable.error.
     */
    public Observable<String> encrypt(String password) {
        String encryptedPassword;
        try {
            encryptedPassword = encryptString(password);
        } catch (NoSuchAlgorithmException | InvalidKeySpecException | NoSuchPaddingException |
                        InvalidKeyException | InvalidAlgorithmParameterException |
                        UnsupportedEncodingException | IllegalBlockSizeException | BadPaddingException e) {
            Timber.e(e, "Error encrypting password");
            return Observable.error(e);
        }
        return Observable.just(encryptedPassword);
    }

    @WorkerThread
    private String encryptString(String plaintext) throws
            NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException,
            InvalidAlgorithmParameterException, InvalidKeyException, UnsupportedEncodingException,
            BadPaddingException, IllegalBlockSizeException {

        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1And8bit");
        // 3000 iterations and a 256-bit length give a 32-byte key, so the cipher below runs as
        // AES-256.
        KeySpec spec = new PBEKeySpec(plaintext.toCharArray(), SecureRandom.getSeed(8), 3000, 256);
        SecretKey tmp = factory.generateSecret(spec);
        byte[] rawKey = tmp.getEncoded();

        SecretKeySpec keySpec = new SecretKeySpec(rawKey, "AES");
        byte[] iv = generateIv();
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv));
        byte[] ciphertext = cipher.doFinal(plaintext.getBytes("UTF_8"));

        return
                Base64.encodeToString(rawKey, Base64.DEFAULT) + "]" +
                        Base64.encodeToString(iv, Base64.DEFAULT) + "]" +
                        Base64.encodeToString(ciphertext, Base64.DEFAULT);
    }

    private byte[] generateIv() throws NoSuchAlgorithmException {
        SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
        // CBC needs an IV of exactly one AES block, which is 16 bytes.
        byte[] iv = new byte[16];
        secureRandom.nextBytes(iv);
        return iv;
    }
}

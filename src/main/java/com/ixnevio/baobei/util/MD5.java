/*
 * MD5 of a string's UTF-8 bytes as hex text.
 */
package com.ixnevio.baobei.util;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /** 32 lower-case hex digits of the MD5 of the UTF-8 bytes. */
    public static String GetMD5Code(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            // Signum 1 reads the 16 bytes as non-negative, and %032x restores leading zeros that
            // BigInteger drops, so a digest starting 0x0a gives "0a…" rather than "a…".
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}

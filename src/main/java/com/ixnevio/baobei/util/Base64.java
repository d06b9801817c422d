/*
 * Standard Base64 of the string's UTF-8 bytes, padded and on one line; "hi" becomes "aGk=".
 */
package com.ixnevio.baobei.util;

import java.nio.charset.StandardCharsets;

public class Base64 {
    public static String encode(String s) {
        return java.util.Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }
}

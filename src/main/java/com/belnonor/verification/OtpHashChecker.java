/*
 * Checks an incoming caller number against the session's expected hashes. The session token is
 * joined with the number's trailing characters, hashed with SHA-256, and compared as lowercase hex
 * with each stored hash.
 */
package com.belnonor.verification;

import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class OtpHashChecker {

    private VerificationSession session;

    public OtpHashChecker(VerificationSession session) {
        this.session = session;
    }

    /**
     * Example: "12345" with length 3 gives "345". A source shorter than length gives "".
     */
    private static String lastChars(String source, int length) {
        if (source.length() < length) return "";

        return source.substring(source.length() - length);
    }

    public boolean verifyHash(String number) {
        if (number == null) return false;
        try {
            // The suffix length comes from getMaxAttempts, so with 4 the token "t" and the number
            // "5551234" are hashed as "t1234".
            String s = this.session.getToken() + lastChars(number, this.session.getMaxAttempts());
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(s.getBytes("UTF-8"));

            StringBuilder hexString = new StringBuilder();
            for (byte aHash : hash) {
                String hex = Integer.toHexString(0xff & aHash);
                // Pads single-digit bytes so that each byte is two hex characters, e.g. 0x0a
                // becomes "0a", giving a 64-character string.
                if (hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }

            String hashString = hexString.toString();
            for (String hash2 : this.session.getHashes()) {
                if (hash2.equals(hashString)) {
                    // Even a matching hash is rejected when the number has two characters or
                    // fewer.
                    if (number.length() > 2) {
                        Log.d("nOTP/1.7.0", "Hashes matched: " + hashString + " - " + hash2);
                        return true;
                    }
                }
            }

        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            Log.e("nOTP/1.7.0", "isIncomingNumberValid: Error " + e.getMessage());
            e.printStackTrace();
        }
        // Both no match and a hashing error end here as false.
        return false;
    }
}

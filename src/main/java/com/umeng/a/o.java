/*
 * Static byte helpers: a randomized millisecond interval, lowercase hex encoding and decoding,
 * AES-CBC encryption under a fixed IV, and MD5 digests.
 */
package com.umeng.a;

import c.a.gn;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class o {
    /**
     * Used as the IV in a(byte[], byte[]); sixteen bytes matches the AES block size.
     */
    private static final byte[] a = {0xa, 0x1, 0xb, 0x5, 0x4, 0xf, 0x7, 0x9, 0x17, 0x3, 0x1, 0x6, 0x8, 0xc, 0xd, 0x5b};

    public static int a(int bound, String signature) {
        int interval;
        double probability = 0.001;
        // About one call in a thousand takes the interval from the signature hex digits at indexes
        // 9 and 10. code | 128 lies in 128..255, so "1f" gives 159000, and a null or unparsable
        // signature leaves code 0, giving 128000.
        if (new Random().nextFloat() < probability) {
            if (signature == null) {
                gn.d("null signature..");
            }
            int code = 0;
            try {
                code = Integer.parseInt(signature.substring(9, 11), 16);
            }
            catch (Exception e) {}
            int segmentSize = 128;
            interval = (code | segmentSize) * 1000;
        } else {
            interval = new Random().nextInt(bound);
            int min = 128 * 1000;
            int max = 255 * 1000;
            // Random draws that land in 128000..255000 become 127000, which keeps that range for
            // the signature branch only; bound must be positive for nextInt.
            if (interval <= max && interval >= min) {
                interval = 127 * 1000;
            }
        }

        return interval;
    }

    public static String a(byte[] b) {

        if (b == null) {
            return null;
        }

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < b.length; i++) {

            // Each byte becomes two digits, so {0x0A, (byte) 0xFF} yields "0aff".
            sb.append(String.format("%02X", b[i]));
        }

        return sb.toString().toLowerCase(Locale.US);
    }

    public static byte[] a(String hex) {

        if (hex == null) return null;

        int len = hex.length();

        // Odd length returns null; non-hex characters make valueOf throw NumberFormatException.
        if (len % 2 != 0) return null;

        byte[] b = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            b[i / 2] = (byte) Integer.valueOf(hex.substring(i, i + 2), 16).intValue();
        }
        return b;
    }

    public static byte[] a(byte[] data, byte[] key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher aesCBC = Cipher.getInstance("AES/CBC/PKCS7Padding");
        // The key must be a valid AES length of 16, 24 or 32 bytes or init throws; all cipher
        // exceptions reach the caller.
        SecretKeySpec aesKey = new SecretKeySpec(key, "AES");
        aesCBC.init(Cipher.ENCRYPT_MODE, aesKey, new IvParameterSpec(a));


        return aesCBC.doFinal(data);
    }

    public static byte[] b(byte[] input) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.reset();
            md5.update(input);
            byte[] result = md5.digest();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }


        return null;
    }
}

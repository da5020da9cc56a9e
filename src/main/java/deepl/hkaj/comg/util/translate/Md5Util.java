/*
 * Converts a string's UTF-8 bytes into a lowercase 32-character MD5 hex string. md5 computes the
 * hash and toHex formats it; the result is null for null input or when the digest fails.
 */
package deepl.hkaj.comg.util.translate;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * MD5工具类
 */
public class Md5Util {
    private static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        int index = 0;
        for (byte b : bytes) {
            // The byte is sign-extended to int before the shift, so the mask keeps only the high
            // nibble; for example, byte 0xA7 gives 'a' and then '7'.
            chars[index++] = HEX_DIGITS[b >>> 4 & 0x0f];
            chars[index++] = HEX_DIGITS[b & 0x0f];
        }
        return new String(chars);
    }

    /**
     * MD5加密
     *
     * @param content 要加密的内容
     * @return 32位16进制加密后字符串（全部是小写）
     */
    public static String md5(String content) {
        if (content == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(content.getBytes(StandardCharsets.UTF_8));
            return toHex(digest.digest());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

/*
 * Encrypts text with an RSA public key. The Base64 X.509 key is parsed, the UTF-8 text is
 * encrypted with PKCS#1 v1.5 padding, and the result is returned as single-line Base64.
 */
package app.util;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public abstract class RsaEncryptor {

    public static String encrypt(String text, String publicKey) {
        try {
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(publicKey, "publicKey");
            // Flag 0 is Base64.DEFAULT; malformed Base64 throws IllegalArgumentException.
            byte[] keyBytes = Base64.decode(publicKey, 0);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey key = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // 1 is Cipher.ENCRYPT_MODE.
            cipher.init(1, key);
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
            byte[] bytes = text.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            // PKCS#1 padding limits the input to the key size in bytes minus 11, e.g. 245 bytes
            // for a 2048-bit key; longer text throws.
            byte[] cipherText = cipher.doFinal(bytes);
            // Flag 2 is NO_WRAP, so the output has no line breaks.
            String encrypted = Base64.encodeToString(cipherText, 2);
            Intrinsics.checkNotNullExpressionValue(encrypted, "encodeToString(...)");
            return encrypted;
        } catch (Throwable t) {
            // Any failure, checked or not, reaches the caller unchanged and unwrapped.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

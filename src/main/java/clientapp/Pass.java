package clientapp;

import java.security.SecureRandom;

/**
 * Random device passwords of Latin letters and digits, as Validation.isPassword accepts them.
 */
public class Pass {
    private static final String CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final SecureRandom random = new SecureRandom();

    /**
     * Returns a password whose length lies between min and max, both included.
     */
    public static String generate(int min, int max) {
        int len = min + random.nextInt(max - min + 1);
        StringBuilder sb = new StringBuilder(len);
        for (int i = 0; i < len; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}

/*
 * Static checks for text typed into the client's settings fields, each returning whether the value
 * is acceptable instead of throwing on bad text. Most parse the string with Integer or Long and
 * test a range, treating NumberFormatException as a rejection; others match a regular expression.
 * Many take an optional flag that lets an empty string pass. The time checks differ: cross2Times
 * builds Calendar values for today, and crossTimes feeds it groups of four hour/minute pairs,
 * returning null for an unexpected argument count.
 */
package clientapp;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.regex.Pattern;

public class Validation {

    /**
     * Accepts exactly 15 characters after trimming, all digits, e.g. " 123456789012345 " passes
     * while a 14-digit string or "+12345678901234" fails.
     */
    public static boolean isImei(String imei) {
        imei = imei.trim();
        if (imei.length() == 15 && Character.isDigit(imei.charAt(0))) {
            try {
                // Only digits parse (the first character is checked above, as a sign would parse
                // too); the value itself is unused.
                Long.parseLong(imei);
            } catch (NumberFormatException nfe) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Accepts whole numbers from 1 to 255; "0", "256" and non-numeric text fail.
     */
    public static boolean isConnTime(String t) {
        try {
            int i = Integer.parseInt(t);
            return i > 0 && i < 256;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }
    
    /**
     * The * quantifier lets the empty string pass; any character other than ASCII letters, digits
     * and dots fails.
     */
    public static boolean isInetParam(String p) {
        return p.matches("[a-zA-Z0-9.]*");
    }
    
    /**
     * Same rule as isInetParam with colons and double quotes also allowed; empty text passes.
     */
    public static boolean isValidRawSms(String text) {
        return text.matches("[a-zA-Z0-9.:\"]*");
        
    }
    
    public static boolean isValidLengthSms(String text) {
        return text.length() <= 140;
    }

    /**
     * Blank input passes; otherwise the value must parse as an int from 0 to 9999, so "0000" and
     * "12" pass while "-1", "10000" and " 12" (not trimmed before parsing) fail.
     */
    public static boolean isPin(String pin) {
        if (pin.trim().isEmpty()) {
            return true;
        }
        try {
            Integer i = Integer.parseInt(pin);
            if (i > -1&& i< 10000) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Short or blank text is rejected first; InetAddress.getByName then accepts literal addresses
     * and any host name the resolver can find, so the result can depend on the network.
     */
    private static boolean isIP(String ip) {
        if (ip == null || ip.trim().isEmpty() || ip.length() < 5) {
            return false;
        }
        try {
            InetAddress.getByName(ip);
            return true;
        } catch (UnknownHostException ex) {
            
            String[] s = ip.split(".");
            if (s.length == 4) {
                for (int i = 0; i < 4; i++) {
                    try {
                        int k = Integer.parseInt(s[i]);
                        if (k < 0 || k > 255) {
                            return false;
                        } else {
                            return true;
                        }
                    } catch (NumberFormatException nd) {
                        return false;
                    }
                }
            }
            // A bracketed value is split on ':' keeping trailing empty groups (limit -1); each
            // non-empty group must be hex 0 to ffff and at most one group may be empty, e.g.
            // "[1:2::3]" gives groups 1, 2, empty, 3 and passes.
            if (ip.charAt(0) == '[' && ip.charAt(ip.length() - 1) == ']') {
                s = ip.substring(1, ip.length() - 1).split(":", -1);
                int emptyCount = 0;
                for (int i = 0; i < s.length; i++) {
                    if (s[i] == null || s[i].isEmpty()) {
                        emptyCount++;
                        continue;
                    }
                    try {
                        int k = Integer.parseInt(s[i], 16);
                        if (k < 0 || k > 65535) {
                            return false;
                        }
                    } catch (NumberFormatException nfe) {
                        return false;
                    }
                }
                if (emptyCount <= 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Digits with optional runs of * and # on either side, such as "*100#"; a string of only * and
     * # fails because at least one digit is required.
     */
    public static boolean isBalance(String balance, boolean optional) {
        if (optional && balance.isEmpty()) {
            return true;
        }
        Pattern p = Pattern.compile("[\\*#]*\\d+[\\*#]*");
        return balance.matches(p.pattern());
    }

    /**
     * Allows only ASCII letters and digits, 4 to 16 of them: \w also admits the underscore, which
     * the contains check then rules out.
     */
    public static boolean isPassword(String pass, boolean optional) {
        if (optional && pass.isEmpty()) {
            return true;
        }
        if (pass.isEmpty()) {
            return false;
        }
        Pattern p = Pattern.compile("[\\w]{4,16}");
        boolean b = pass.matches(p.pattern());
        b = b && !pass.contains("_");
        return b;
    }

    /**
     * Same character rule as isPassword but exactly four characters and no optional case, so empty
     * fails.
     */
    public static boolean isServicePassword(String pass) {
        Pattern p = Pattern.compile("[\\w]{4}");
        boolean b = pass.matches(p.pattern());
        b = b && !pass.contains("_");
        return b;
    }

    private static boolean isPort(String port) {
        try {
            int p = Integer.parseInt(port);
            if (p > -1 && p < 65536) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * An empty string passes only when optional; anything else goes to the single-argument check,
     * which also rejects blank text.
     */
    public static boolean isIP(String ip, boolean optional) {
        if (optional && ip.isEmpty()) {
            return true;
        }
        return isIP(ip);
    }

    public static boolean isPort(String port, boolean optional) {
        if (optional && port.isEmpty()) {
            return true;
        }
        return isPort(port);
    }

    /**
     * Any int passes, zero and negatives included; text beyond the int range fails.
     */
    public static boolean isSeconds(String seconds) {
        try {
            Integer.parseInt(seconds);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * Null or empty passes; otherwise 3 to 15 characters, each a digit from '0' (48) to '9' (57),
     * e.g. "123" passes and "12" or "12a" fails.
     */
    public static boolean isOTAP(String otap) {
        if (otap == null || otap.isEmpty()) {
            return true;
        }
        if (otap.length() <= 2 || otap.length() >= 16) {
            return false;
        }
        for (int i = 0; i < otap.length(); i++) {
            if (
                    otap.charAt(i) < 48
                    || otap.charAt(i) > 57
                    || otap.charAt(i) >= 65 && otap.charAt(i) <= 90
                    || otap.charAt(i) >= 97 && otap.charAt(i) <= 122) {
                return false;
            }
        }
        return true;
    }

    public static boolean isCom(String com) {
        try {
            Integer.parseInt(com);
            return true;
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    /**
     * With 8 data bits the setting passes when stop bits are "1" (any parity) or parity is 0 (any
     * stop bits); other data bits need stop bits "1" and parity 1 or 2. Parity is unboxed, so it
     * must not be null.
     */
    public static boolean isValidCOMPort(String databits, String stopbits, Integer parity) {
        if (databits.equals("8")) {
            if (stopbits.equals("1")) {
                return true;
            } else if (parity == 0) {
                return true;
            }
        } else {
            if (stopbits.equals("1")) {
                if (parity == 1 || parity == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Arguments are read as pairs (even index and the value after it), so an even count is
     * required. Returns true when two pairs have equal first values after trimming and equal
     * second values as given; pairs with a blank first value are skipped. E.g.
     * ("a","1","b","2","a","1") gives true. Trimmed values are written back into the array.
     */
    public static boolean hostsCross(String... h) {
        for (int i = 0; i < h.length; i += 2) {
            h[i] = h[i].trim();
            if (h[i].isEmpty()) {
                continue;
            }
            for (int j = i + 2; j < h.length; j += 2) {
                h[j] = h[j].trim();
                if (h[j].isEmpty()) {
                    continue;
                }
                if (
                        h[i].equals(h[j])
                        && h[i + 1].equals(h[j + 1])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Проверяем, что номера разные. но короткие не учитываем (не длиннее 2 символов)
     */
    public static boolean checkNotEquals(String ph1, String ph2, String ph3, String ph4) {
        // Each test also needs the equal value to be longer than 2 characters, so "12" given twice
        // still passes while "123" twice fails; the comparison is exact, so "+712" and "712" count
        // as different.
        boolean notEqual = true;
        if ((ph1.equals(ph2) || ph1.equals(ph3) || ph1.equals(ph4)) && ph1.length() > 2) {
            notEqual = false;
        }
        if ((ph2.equals(ph3) || ph2.equals(ph4)) && ph2.length() > 2) {
            notEqual = false;
        }
        if (ph3.equals(ph4) && ph3.length() > 2) {
            notEqual = false;
        }
        return notEqual;
    }

    /**
     * A blank number passes only when optional. One leading '+' is stripped, then the rest must be
     * at least 2 characters (1 when optional) and parse as a long, e.g. "+7" passes when optional
     * but fails otherwise.
     */
    public static boolean isPhone(String number, boolean optional) {
        if (number.trim().isEmpty()) {
            if (optional) {
                return true;
            } else {
                return false;
            }
        }
        String numberCut;
        if (number.charAt(0) == '+') {
            numberCut = number.substring(1, number.length());
        } else {
            numberCut = number;
        }
        if (optional) {
            if (numberCut.length() < 1) {
                return false;
            }
        } else {
            if (numberCut.length() < 2) {
                return false;
            }
        }
        try {
            Long.parseLong(numberCut);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Clock mode accepts hours 0 to 23 and minutes 0 to 59; periodic mode only requires the first
     * value to exceed the second, e.g. h=10, m=5 passes and h=5, m=5 fails.
     */
    public static boolean isTime(String h, String m, boolean periodic) {
        int hour;
        int minute;
        try {
            hour = Integer.parseInt(h);
            minute = Integer.parseInt(m);
        } catch (NumberFormatException nfe) {
            return false;
        }
        if (!periodic) {
            if (minute >= 0 && minute < 60) {
            } else {
                return false;
            }
            if (hour >= 0 && hour < 24) {
            } else {
                return false;
            }
            return true;
        } else {
            return hour > minute;
        }
    }

    /**
     * Empty passes; otherwise a whole number from 0 to 359.
     */
    public static boolean isIRZTime(String time) {
        if (time.isEmpty()) {
            return true;
        }
        int i;
        try {
            i = Integer.parseInt(time);
        } catch (NumberFormatException nfe) {
            return false;
        }
        if (i > -1 && i < 360) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Empty passes; otherwise 0 to 60000 inclusive.
     */
    public static boolean isDelay(String s) {
        if (s.isEmpty()) {
            return true;
        }
        int i;
        try {
            i = Integer.parseInt(s);
        } catch (NumberFormatException nfe) {
            return false;
        }
        if (i >= 0 && i <= 60000) {
            return true;
        }
        return false;
    }

    /**
     * Both must be whole numbers of at least 1, and the period must cover one duration per server:
     * period 60 with duration 20 passes for 3 servers (60 >= 60) and fails for 4 (60 < 80).
     */
    public static boolean isPeriodAndDuration(String period, String duration, int servers) {
        if (period.isEmpty() || duration.isEmpty()) {
            return false;
        }
        int per;
        int dur;
        try {
            per = Integer.parseInt(period);
            dur = Integer.parseInt(duration);
        } catch (NumberFormatException e) {
            return false;
        }
        if(per < 1 || dur < 1) {
            return false;
        }
        return per >= dur * servers;
    }
    
    

    /**
     * Treats h1:m1 to h2:m2 and h3:m3 to h4:m4 as two intervals on today's date and reports
     * whether they overlap; a blank h2 or h3 means no overlap. Values must be numeric, since
     * parseInt here is not guarded and throws otherwise. Touching ends do not count: 08:00-12:00
     * against 12:00-13:00 fails every test and returns false, while 11:00-13:00 starts inside the
     * first interval and returns true.
     */
    private static boolean cross2Times(String h1, String m1, String h2, String m2, String h3, String m3, String h4, String m4) {
        if (h2.isEmpty() || h3.isEmpty()) {
            return false;
        }
        // The other Calendars are copies of the first, so all keep the same seconds and
        // milliseconds and the equality checks below compare hours and minutes only.
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = (Calendar) c1.clone();
        Calendar c3 = (Calendar) c1.clone();
        Calendar c4 = (Calendar) c1.clone();
        c1.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h1));
        c1.set(Calendar.MINUTE, Integer.parseInt(m1));
        c2.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h2));
        c2.set(Calendar.MINUTE, Integer.parseInt(m2));
        c3.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h3));
        c3.set(Calendar.MINUTE, Integer.parseInt(m3));
        c4.set(Calendar.HOUR_OF_DAY, Integer.parseInt(h4));
        c4.set(Calendar.MINUTE, Integer.parseInt(m4));
        if (c1.getTimeInMillis() == c2.getTimeInMillis()) {
            return true; //чур не по 0 минут
        }
        if (c3.getTimeInMillis() == c4.getTimeInMillis()) {
            return true; //чур не по 0 минут
        }
        // Equal starts count as an overlap, as do equal ends in the next test; the last two tests
        // catch the second interval beginning or ending strictly inside the first.
        if (c1.after(c3) && c1.before(c4) || c1.getTimeInMillis() == c3.getTimeInMillis()) {
            return true;
        }
        if (c2.after(c3) && c2.before(c4) || c2.getTimeInMillis() == c4.getTimeInMillis()) {
            return true;
        }
        if (c3.after(c1) && c3.before(c2)) {
            return true;
        }
        if (c4.after(c1) && c4.before(c2)) {
            return true;
        }
        return false;
    }

    /**
     *
     * day time
     * first and second, second and third, third and fourth, fourth and first
     */
    public static Boolean crossTimes(String... times) {
        // Each interval takes four values (start hour, start minute, end hour, end minute); 8
        // values compare two intervals, 12 compare three in a ring and 16 compare four in a ring,
        // stopping at the first overlap through ||. Any other count returns null, so unboxing the
        // result without a check throws.
        if (times.length == 8) {
            return cross2Times(times[0], times[1], times[2], times[3], times[4], times[5], times[6], times[7]);
        } else if (times.length == 12) {
            boolean cross = cross2Times(times[0], times[1], times[2], times[3], times[4], times[5], times[6], times[7]);
            cross = cross || cross2Times(times[4], times[5], times[6], times[7], times[8], times[9], times[10], times[11]);
            cross = cross || cross2Times(times[8], times[9], times[10], times[11], times[0], times[1], times[2], times[3]);
            return cross;
        } else if (times.length == 16) {
            boolean cross = cross2Times(times[0], times[1], times[2], times[3], times[4], times[5], times[6], times[7]);
            cross = cross || cross2Times(times[4], times[5], times[6], times[7], times[8], times[9], times[10], times[11]);
            cross = cross || cross2Times(times[8], times[9], times[10], times[11], times[12], times[13], times[14], times[15]);
            cross = cross || cross2Times(times[12], times[13], times[14], times[15], times[0], times[1], times[2], times[3]);
            return cross;
        }
        return null;
    }
}

/*
 * Checks Validation's static predicates on valid values, boundary values and malformed text. For
 * isIP, isPort, isPhone and isPassword, a true last argument lets an empty or blank value pass and
 * false rejects it.
 */
package clientapp;

import static org.junit.Assert.*;
import org.junit.Test;

public class ValidationTest {

    @Test
    public void ipAndPort() {
        assertTrue(Validation.isIP("127.0.0.1", false));
        assertTrue(Validation.isIP("", true));
        assertFalse(Validation.isIP("", false));
        assertFalse(Validation.isIP("1.2", false));
        assertTrue(Validation.isPort("3306", false));
        assertTrue(Validation.isPort("", true));
        // 65536 is one above the largest TCP port.
        assertFalse(Validation.isPort("65536", false));
        assertFalse(Validation.isPort("80a", false));
    }

    @Test
    public void phoneAndImei() {
        assertTrue(Validation.isPhone("+79001234567", false));
        // A single space counts as empty when empty is allowed.
        assertTrue(Validation.isPhone(" ", true));
        assertFalse(Validation.isPhone("", false));
        assertFalse(Validation.isPhone("+7", false));
        assertFalse(Validation.isPhone("8900-12", false));
        assertTrue(Validation.isImei("123456789012345"));
        // Exactly 15 digits are needed: 14 digits fail, and so does a letter in place of the last
        // digit.
        assertFalse(Validation.isImei("12345678901234"));
        assertFalse(Validation.isImei("12345678901234a"));
    }

    @Test
    public void passwords() {
        assertTrue(Validation.isPassword("abc123", false));
        assertTrue(Validation.isPassword("", true));
        assertFalse(Validation.isPassword("", false));
        // Three letters fail where six characters pass, and an underscore is refused.
        assertFalse(Validation.isPassword("abc", false));
        assertFalse(Validation.isPassword("ab_cd", false));
        assertTrue(Validation.isServicePassword("5492"));
        // A four-character service password passes, while five characters or an underscore fail.
        assertFalse(Validation.isServicePassword("54921"));
        assertFalse(Validation.isServicePassword("54_2"));
    }

    @Test
    public void time() {
        assertTrue(Validation.isTime("23", "59", false));
        assertFalse(Validation.isTime("24", "00", false));
        assertFalse(Validation.isTime("12", "60", false));
        assertFalse(Validation.isTime("x", "1", false));
        // With true, "10","5" passes but "5","10" fails, so the flag changes what the pair may
        // hold beyond the hour and minute ranges checked above.
        assertTrue(Validation.isTime("10", "5", true));
        assertFalse(Validation.isTime("5", "10", true));
    }
}

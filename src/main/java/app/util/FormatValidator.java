/*
 * Stateless regex checks for input screens; every method returns false for null instead of
 * throwing.
 */
package app.util;

import java.util.regex.Pattern;

/**
 * Input checks of the login, register, reset and address screens. A phone number is a mainland
 * mobile number: 11 digits starting with 1 and a second digit from 3 to 9. A password is 6 to 16
 * letters or digits.
 */
public final class FormatValidator {

    /**
     * Example: 13812345678 passes; 12812345678 fails on the second digit, and a 10- or 12-digit
     * string fails on length.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Example: abc123 passes; abc12 is too short, abc_123 fails on the underscore, and 17
     * characters are too many.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private FormatValidator() {
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * The login account is the phone number.
     */
    public static boolean isAccountValid(String account) {
        return isValidPhone(account);
    }

    public static boolean isPhoneNumber(String phone) {
        return isValidPhone(phone);
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isPasswordValid(String password) {
        return isValidPassword(password);
    }
}

package com.dalnonor.coolgung_xy.utils;

import android.os.SystemClock;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Stands in for the missing utils/DataUtil, written from its callers: money that the backend sends
 * in fen shown as yuan, dates from the backend's Unix timestamps (seconds, as the sample news
 * rows' 1512545788 shows), and the checks the sign-up and resume forms run on their input.
 */
public class DataUtil {

    /** Taps closer together than this count as one (ms). */
    private static final long FAST_CLICK_TIME = 500;
    private static long lastClickTime = -1;

    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5]+(·[\\u4e00-\\u9fa5]+)*$");
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern INTEGER = Pattern.compile("^[-+]?\\d+$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] ID_CHECK = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * An amount in fen as yuan with two decimals: "1990" gives "19.90", "5" gives "0.05".
     * Null or empty gives "0.00"; text that is no number comes back as it is.
     */
    public static String saveString(String fen) {
        if (fen == null || fen.trim().isEmpty()) {
            return "0.00";
        }
        try {
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100))
                    .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return fen;
        }
    }

    /**
     * A number as short text: rounded to two decimals, then without trailing zeros and without
     * exponent, so "1250.0" gives "1250", "5.00" gives "5", "5.50" gives "5.5" and "1.0E7" gives
     * "10000000". Null gives ""; text that is no number comes back as it is.
     */
    public static String clearString(String number) {
        if (number == null) {
            return "";
        }
        try {
            return new BigDecimal(number.trim()).setScale(2, BigDecimal.ROUND_HALF_UP)
                    .stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * Whether an amount is something to pay: false for null, empty and any zero ("0", "0.00"),
     * true for any other text.
     */
    public static boolean notZero(String amount) {
        if (amount == null || amount.trim().isEmpty()) {
            return false;
        }
        try {
            return new BigDecimal(amount.trim()).signum() != 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** Whether a text (a link, an image URL) is there: neither null nor blank. */
    public static boolean notNull(String s) {
        return s != null && !s.trim().isEmpty();
    }

    /** A Unix timestamp in seconds as its date, "yyyy-MM-dd". */
    public static String getDateToTime(long seconds) {
        return format(seconds, "yyyy-MM-dd");
    }

    /** A Unix timestamp in seconds as its time of day, "HH:mm:ss". */
    public static String getDateToHMS(long seconds) {
        return format(seconds, "HH:mm:ss");
    }

    /** A Unix timestamp in seconds as a coupon's date, "yyyy.MM.dd". */
    public static String getDateToCoupon(long seconds) {
        return format(seconds, "yyyy.MM.dd");
    }

    /** A Unix timestamp in seconds as month and day, "MM-dd". */
    public static String getDataToMDString(long seconds) {
        return format(seconds, "MM-dd");
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000L));
    }

    /** Whether a name is written in Chinese characters (parts may be joined by "·"). */
    public static boolean isChinese(String name) {
        return name != null && CHINESE_NAME.matcher(name.trim()).matches();
    }

    /** Whether a text is a mainland mobile number: 11 digits starting with 13 to 19. */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone.trim()).matches();
    }

    /** Whether a text is a whole number, with an optional sign. */
    public static boolean isInteger(String s) {
        return s != null && INTEGER.matcher(s.trim()).matches();
    }

    /**
     * Whether a text is an 18-character resident ID number: 17 digits and a check character
     * (digit or X) that matches them (GB 11643), with a real birth date at places 7 to 14.
     */
    public static boolean isIDCard(String id) {
        if (id == null) {
            return false;
        }
        id = id.trim();
        if (!ID_CARD.matcher(id).matches()) {
            return false;
        }
        SimpleDateFormat birth = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        birth.setLenient(false);
        try {
            Date date = birth.parse(id.substring(6, 14));
            if (date.after(new Date()) || Integer.parseInt(id.substring(6, 10)) < 1900) {
                return false;
            }
        } catch (java.text.ParseException e) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK[sum % 11];
    }

    /**
     * Whether this tap follows the last counted one within 500 ms (a double tap to drop). Counts
     * on SystemClock.elapsedRealtime; the first tap is never fast.
     */
    public static boolean isFastDoubleClick() {
        long time = SystemClock.elapsedRealtime();
        if (lastClickTime >= 0 && time - lastClickTime < FAST_CLICK_TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}

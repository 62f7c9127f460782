/*
 * Static display helpers. They build spans, parse and produce yyyy-MM-dd dates through shared
 * SimpleDateFormat fields, split and round decimal strings with BigDecimal, turn a remaining time
 * into an HH : mm : ss countdown, and mask part of a string.
 */
package app.util;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TextFormatUtils {

    /**
     * SimpleDateFormat holds mutable state, so these shared instances must be used from one thread
     * at a time; they use the default locale and time zone.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM.dd");

    /**
     * SPAN_INCLUSIVE_EXCLUSIVE makes text inserted at the start struck too, but text appended at
     * the end is not.
     */
    public static SpannableString strikeThrough(String text) {
        SpannableString spannableString = new SpannableString(text);
        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
        spannableString.setSpan(strikethroughSpan, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Parsing is lenient by default and the date is reformatted, so a single-digit month or day
     * gains a leading zero. Unparsable text yields an empty string.
     */
    public static String normalizeDate(String str) {
        try {
            Date parsedDate = dateFormat.parse(str);
            if (parsedDate != null) {
                return dateFormat.format(parsedDate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The bold span covers only prefix; suffix is appended after the span end and stays regular.
     */
    public static SpannableStringBuilder boldPrefixWithSuffix(String prefix, String suffix) {
        SpannableStringBuilder spanText = new SpannableStringBuilder();
        spanText.append(prefix);
        spanText.setSpan(new StyleSpan(Typeface.BOLD), 0, spanText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spanText.append(suffix);
        return spanText;
    }

    /**
     * Returns the text from the first dot on, dot included, e.g. 12.50 gives .50; input without a
     * dot gives an empty string.
     */
    public static String getDecimalPart(String decimal) {
        return !TextUtils.isEmpty(decimal) && decimal.contains(".")
                ? decimal.substring(decimal.indexOf("."))
                : "";
    }

    /**
     * Counterpart of getDecimalPart: 12.50 gives 12, and input without a dot comes back unchanged.
     */
    public static String getIntegerPart(String decimal) {
        return !TextUtils.isEmpty(decimal) && decimal.contains(".")
                ? decimal.substring(0, decimal.indexOf("."))
                : decimal;
    }

    /**
     * Rounds half up, e.g. 2.345 at scale 2 gives 2.35; a non-numeric string throws
     * NumberFormatException.
     */
    public static String formatDecimal(String decimal, int scale) {
        BigDecimal bd = new BigDecimal(decimal);
        bd = bd.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return bd.toString();
    }

    /**
     * Truncates to two decimals, e.g. 9.999 gives 9.99 and 5 gives 5.00.
     */
    public static String formatMoney(String amount) {
        BigDecimal bd = new BigDecimal(amount);
        bd = bd.setScale(2, BigDecimal.ROUND_DOWN);
        return bd.toString();
    }

    /**
     * The span is counted in seconds until endTime, and zero or less yields the fixed status text.
     * Hours are not capped at 24: 90061 seconds gives 25 : 01 : 01.
     */
    public static String formatCountdown(String endTime) {
        String agentLimitTime;
        long timeSpanByNow = TimeUtils.getTimeSpanByNow(endTime, TimeConstants.SEC);
        if (timeSpanByNow <= 0) {
            agentLimitTime = "已失效";
        } else {
            long seconds = timeSpanByNow % 60;
            long totalMinutes = timeSpanByNow / 60;
            long hours = totalMinutes / 60;
            long minutes = totalMinutes % 60;
            StringBuilder builder = new StringBuilder();
            if (hours < 10) {
                builder.append("0");
            }
            builder.append(hours).append(" : ");
            if (minutes < 10) {
                builder.append("0");
            }
            builder.append(minutes).append(" : ");
            if (seconds < 10) {
                builder.append("0");
            }
            builder.append(seconds);
            agentLimitTime = builder.toString();
        }
        return agentLimitTime;
    }

    public static String getTodayDate() {
        return dateFormat.format(new Date());
    }

    /**
     * Indices 3 to 6 become '*', so 1234567890 gives 123****890. Strings of six characters or
     * fewer come back unchanged.
     */
    public static String maskMiddleDigits(String input) {
        if (TextUtils.isEmpty(input) || input.length() <= 6) {
            return input;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            if (i < 3 || i > 6) {
                sb.append(c);
            } else {
                sb.append('*');
            }
        }
        return sb.toString();
    }

    /**
     * Rounds up away from zero to two decimals, then strips trailing zeros: 3.141 gives 3.15 and
     * 2.50 gives 2.5. toPlainString keeps 100 from printing as 1E+2.
     */
    public static String formatPrice(Object price) {
        // 将 price 转换为字符串
        String priceStr = String.valueOf(price);
        BigDecimal bd = new BigDecimal(priceStr);
        bd = bd.setScale(2, BigDecimal.ROUND_UP);
        bd = bd.stripTrailingZeros();
        return bd.toPlainString();
    }

}

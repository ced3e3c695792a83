/*
 * Small static helpers for Android UI code: null-safe string and array checks, int comparisons
 * against zero, a regex match counter, and a colour-resource tint filter.
 */
package unnamed;

import android.content.Context;
import android.graphics.ColorFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonUtils {

    private static final int DEFAULT_VALUE = 0;

    public static boolean isNotEmpty(String source) {
        return !TextUtils.isEmpty(source);
    }

    /**
     * Compiles the decoded pattern again on every call and counts successive find() hits, which
     * are non-overlapping because each search resumes after the previous match.
     */
    public static int countMatches(String form) {
        String subFormat = StringDecoder.decode("");
        Pattern pattern = Pattern.compile(subFormat);
        Matcher matcher = pattern.matcher(form);
        int count = 0;
        while (matcher.find()) {
            count++;
        }
        return count;
    }

    /**
     * Resolves the colour resource for the given context and tints with SRC_ATOP, so the drawable
     * keeps its own alpha but every visible pixel takes that colour.
     */
    public static ColorFilter getTintFilter(Context context, int colorResId) {
        return BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ContextCompat.getColor(context, colorResId),
                BlendModeCompat.SRC_ATOP);
    }

    /**
     * Null-safe: both a null array and a zero-length array give false.
     */
    public static boolean hasElements(int[] ids) {
        return ids != null && ids.length > DEFAULT_VALUE;
    }


    public static boolean isPositive(int value) {
        return value > DEFAULT_VALUE;
    }

    /**
     * Negative values count as non-zero, unlike isPositive.
     */
    public static boolean isNonZero(int value) {
        return value != DEFAULT_VALUE;
    }

}

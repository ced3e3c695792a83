/*
 * Classifies the device's ROM into one of four types, and checks its brand against keywords, using
 * Build fields, the first output line of a system command and the display string. getRomType tries
 * the command-derived version first, then the display version, then the SDK level, and stores the
 * first match in a static field so later calls skip the command. Brand matching lowercases BRAND
 * and MANUFACTURER before testing them against the keyword list. The version helpers fall back to
 * 0 when a value is missing or does not parse.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RomUtils2 {
    private static final String DEFAULT_VALUE = StringDecoder.decode("");
    private static final String[] BRAND_KEYWORDS = {
            StringDecoder.decode("")
    };
    /**
     * Null until getRomType first runs; after that it holds one of the RomType constants.
     */
    private static Integer cachedRomType;

    public static class RomType {
        public static final int ROM_TYPE_ONE   = 1;
        public static final int ROM_TYPE_TWO   = 2;
        public static final int ROM_TYPE_FOUR  = 4;
        public static final int ROM_TYPE_THREE = 3;
    }

    /**
     * True when the lowercased brand or manufacturer contains any keyword; a missing field is
     * replaced by DEFAULT_VALUE before the test.
     */
    public static boolean matchesBrand() {
        String brand = getBrand();
        String mfr   = getManufacturer();
        return containsAny(brand, mfr, BRAND_KEYWORDS);
    }

    // Result is computed once and cached.
    public static int getRomType() {
        if (cachedRomType != null) {
            return cachedRomType.intValue();
        }
        // Checks run in priority order. For example, a command output of "5" gives ROM_TYPE_ONE;
        // unreadable output with display version 4 gives ROM_TYPE_TWO; neither but SDK 21 gives
        // ROM_TYPE_THREE.
        if (isRomVersionAtLeast4()) {
            cachedRomType = RomType.ROM_TYPE_ONE;
        } else if (isDisplayVersionAtLeast4()) {
            cachedRomType = RomType.ROM_TYPE_TWO;
        } else if (isLollipopOrAbove()) {
            cachedRomType = RomType.ROM_TYPE_THREE;
        } else {
            cachedRomType = RomType.ROM_TYPE_FOUR;
        }
        return cachedRomType.intValue();
    }

    private static boolean containsAny(String brand, String mfr, String... keywords) {
        for (String key : keywords) {
            // contains is case-sensitive, so the keywords only match when they are lowercase like
            // the inputs.
            if (brand.contains(key) || mfr.contains(key)) {
                return true;
            }
        }
        return false;
    }

    private static String getBrand() {
        // Catching Throwable makes any failure reading the field fall back to DEFAULT_VALUE, as a
        // null or empty value does.
        try {
            String brand = Build.BRAND;
            if (!TextUtils.isEmpty(brand)) {
                return brand.toLowerCase();
            }
        } catch (Throwable ignored) {
        }
        return DEFAULT_VALUE;
    }

    private static String getManufacturer() {
        try {
            String mfr = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(mfr)) {
                return mfr.toLowerCase();
            }
        } catch (Throwable ignored) {
        }
        return DEFAULT_VALUE;
    }

    private static boolean isDisplayVersionAtLeast4() {
        return getDisplayVersion() >= 4;
    }

    public static int getDisplayVersion() {
        String display = Build.DISPLAY;
        // Displays without the marker string, or with no display, give version 0.
        if (!TextUtils.isEmpty(display) && display.contains(StringDecoder.decode(""))) {
            String cleaned = display
                    .replaceAll(StringDecoder.decode(""), "")
                    .replaceAll(StringDecoder.decode(""), "")
                    .replaceAll(" ", "");
            // Only the first character of the cleaned string is kept, so "12.0" yields "1" and
            // version 1.
            String majorPart = cleaned.substring(0, 1);
            return parseVersion(majorPart);
        }
        return 0;
    }

    public static int parseVersion(String version) {
        Pattern p = Pattern.compile(StringDecoder.decode(""));
        Matcher m = p.matcher(version);
        // matches() requires the whole string to fit the pattern; a string that does not gives 0
        // without calling parseInt.
        if (!m.matches()) {
            return 0;
        }
        return Integer.parseInt(version);
    }

    private static boolean isLollipopOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * Parses the command's first output line; null or empty output gives 0, and "4.1" throws
     * NumberFormatException and also gives 0.
     */
    public static int getRomVersion() {
        String propValue = readCommandOutput();
        if (!TextUtils.isEmpty(propValue)) {
            try {
                return Integer.parseInt(propValue);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    /**
     * Runs the command again rather than reusing getRomVersion; any parse failure counts as below
     * 4.
     */
    private static boolean isRomVersionAtLeast4() {
        String propValue = readCommandOutput();
        if (!TextUtils.isEmpty(propValue)) {
            try {
                if (Integer.parseInt(propValue) >= 4) {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    // Runs a command and returns the first line of its output, or null on I/O failure.
    private static String readCommandOutput() {
        BufferedReader reader = null;
        String line;
        try {
            // Only the first line of the process output is read, through a 1024-char buffer.
            Process process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()), 1024);
            line = reader.readLine();
            reader.close();
        } catch (IOException e) {
            // An I/O failure returns null, which callers treat like empty output through
            // TextUtils.isEmpty.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            return null;
        } catch (Throwable e) {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            // Any other failure closes the reader first and is then rethrown to the caller.
            throw e;
        }
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return line;
    }
}

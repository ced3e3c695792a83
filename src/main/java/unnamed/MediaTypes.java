/*
 * A static utility holding string constants that are decoded once, when the class is loaded, plus
 * predicates that classify a path or type string by testing it against those constants with
 * startsWith, endsWith or equality. It keeps no state beyond the constants, so calls can be made
 * in any order. Null handling differs by method: some return false or a default for null or empty
 * input, while the suffix checks call toLowerCase directly and throw NullPointerException on null.
 */
package unnamed;

import android.text.TextUtils;

public final class MediaTypes {

    /**
     * Each constant is produced by StringDecoder.decode during class initialization. Public ones
     * are read directly by callers, and several private ones are handed out through the getters
     * below.
     */
    public static final String PREFIX_FILE = StringDecoder.decode("");
    public static final String PREFIX_CONTENT = StringDecoder.decode("");
    public static final String PREFIX_HTTPS = StringDecoder.decode("");
    public static final String PREFIX_HTTP = StringDecoder.decode("");
    public static final String PREFIX_JPEG = StringDecoder.decode("");
    public static final String PREFIX_PNG = StringDecoder.decode("");
    public static final String PREFIX_ANDROID_RESOURCE = StringDecoder.decode("");
    private static final String SUFFIX_GIF = StringDecoder.decode("");
    public static final String SUFFIX_WEBP = StringDecoder.decode("");
    private static final String PREFIX_RESOURCE = StringDecoder.decode("");
    private static final String PREFIX_GIF = StringDecoder.decode("");
    private static final String PREFIX_VIDEO = StringDecoder.decode("");
    private static final String SUFFIX_SVG = StringDecoder.decode("");
    private static final String PREFIX_IMAGE = StringDecoder.decode("");
    private static final String PREFIX_ANIMATED = StringDecoder.decode("");
    private static final String SUFFIX_MOV = StringDecoder.decode("");
    private static final String PREFIX_TEMP = StringDecoder.decode("");
    private static final String SUFFIX_MKV = StringDecoder.decode("");
    private static final String PREFIX_AUDIO = StringDecoder.decode("");
    public static final String SUFFIX_OGG = StringDecoder.decode("");
    public static final String SUFFIX_M4A = StringDecoder.decode("");
    public static final String SUFFIX_MP3 = StringDecoder.decode("");
    public static final String SUFFIX_WAV = StringDecoder.decode("");
    public static final String SUFFIX_AAC = StringDecoder.decode("");
    public static final String PREFIX_DATA = StringDecoder.decode("");
    public static final String SUFFIX_JSON = StringDecoder.decode("");
    public static final String SUFFIX_XML = StringDecoder.decode("");
    public static final String PREFIX_MEDIA = StringDecoder.decode("");
    public static final String SUFFIX_M3U8 = StringDecoder.decode("");
    public static final String PREFIX_ASSET_FILE = StringDecoder.decode("");
    public static final String SUFFIX_PDF = StringDecoder.decode("");
    public static final String SUFFIX_PSD = StringDecoder.decode("");
    public static final String SUFFIX_HEIC = StringDecoder.decode("");
    public static final String SUFFIX_BMP = StringDecoder.decode("");
    public static final String SUFFIX_TIFF = StringDecoder.decode("");
    public static final String SUFFIX_ICO = StringDecoder.decode("");
    public static final String SUFFIX_APK = StringDecoder.decode("");
    public static final String SUFFIX_ZIP = StringDecoder.decode("");
    public static final String SUFFIX_RAR = StringDecoder.decode("");


    public static String getPrefixImage() {
        return PREFIX_IMAGE;
    }

    public static String getSuffixMov() {
        return SUFFIX_MOV;
    }

    /**
     * The path is lowercased before the endsWith test, so a match depends on SUFFIX_AAC being in
     * the case that toLowerCase produces.
     */
    public static boolean isAac(String filepath) {
        return filepath.toLowerCase().endsWith(SUFFIX_AAC);
    }

    public static String getSuffixSvg() {
        return SUFFIX_SVG;
    }

    public static boolean isM3u8(String filepath) {
        return filepath.toLowerCase().endsWith(SUFFIX_M3U8);
    }


    /**
     * An empty or null first argument returns true without looking at type2. Otherwise both
     * strings are reduced by getMediaKind, so a null type2 counts as kind 1. For example, an
     * unmatched type paired with null gives 1 == 1 and returns true.
     */
    public static boolean isSameType(String type, String type2) {
        if (TextUtils.isEmpty(type))
            return true;
        return getMediaKind(type) == getMediaKind(type2);
    }

    // 1 = other or empty, 2 = PNG prefix, 3 = Android resource prefix
    public static int getMediaKind(String type) {
        if (TextUtils.isEmpty(type))
            return 1;
        // The PNG test runs first, so a string that starts with both prefixes is reported as 2.
        if (type.startsWith(PREFIX_PNG)) {
            return 2;
        } else if (type.startsWith(PREFIX_ANDROID_RESOURCE))
            return 3;
        return 1;
    }

    public static boolean isImage(String type) {
        // This is an exact, case-sensitive match against two decoded values, unlike isAnimated,
        // which ignores case.
        return type != null && (type.equals(PREFIX_IMAGE) ||
                type.equals(StringDecoder.decode("")));
    }

    public static boolean isDataUri(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return false;
        }
        // A null or empty path returns false before either prefix test is made.
        return filepath.startsWith(StringDecoder.decode("")) || filepath.startsWith(StringDecoder.decode(""));
    }


    public static boolean isAnimated(String mType) {
        return mType != null && mType.equalsIgnoreCase(PREFIX_ANIMATED);
    }

    public static boolean isWav(String filepath) {
        return filepath.toLowerCase().endsWith(SUFFIX_WAV);
    }


    public static boolean isFile(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return false;
        } else {
            return filepath.startsWith(StringDecoder.decode(""));
        }
    }


    public static boolean isResource(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return false;
        } else {
            return filepath.startsWith(PREFIX_RESOURCE);
        }
    }

    public static String getPrefixContent() {
        return PREFIX_CONTENT;
    }

    public static String getSuffixMkv() {
        return SUFFIX_MKV;
    }

    public static String getPrefixFile() {
        return PREFIX_FILE;
    }


    public static boolean isVideo(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return false;
        }
        // A string passes if it starts with any one of three decoded constants.
        return filepath.startsWith(getPrefixGif()) || filepath.startsWith(getPrefixVideo())
                || filepath.startsWith(getSuffixSvg());
    }

    public static boolean isAndroidResource(String filepath) {
        return (filepath != null && filepath.startsWith(PREFIX_ANDROID_RESOURCE));
    }

    /**
     * Returns the text after the last occurrence of the decoded separator. If the separator is
     * missing, or is the final character, the result is "", not the whole input. A null input
     * throws inside the try block, is caught, and also gives "".
     */
    public static String getLastSegment(String str) {
        String result = "";
        try {
            int loc = str.lastIndexOf(StringDecoder.decode(""));
            // The substring starts one character past the match, so this assumes the separator is
            // a single character.
            if (loc != -1)
                result = str.substring(loc + 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getPrefixAudio() {
        return PREFIX_AUDIO;
    }

    public static String getPrefixAnimated() {
        return PREFIX_ANIMATED;
    }

    /**
     * Keeps the tail from the last marker onward, with the marker included, then substitutes one
     * decoded string for another within it.
     */
    public static String decodeString(String data) {
        try {
            // If the marker is absent, lastIndexOf returns -1 and substring(-1) throws
            // StringIndexOutOfBoundsException. A null data throws as well. Both are caught, and
            // the method returns SUFFIX_M4A.
            data = data.substring(data.lastIndexOf(StringDecoder.decode("")));
            data = data.replace(StringDecoder.decode(""), StringDecoder.decode(""));
            return data;
        } catch (Exception e) {
            e.printStackTrace();
            return SUFFIX_M4A;
        }
    }

    public static boolean isAudio(String filepath) {
        // The path is lowercased once for each comparison. The fourth suffix is decoded inline
        // rather than read from a constant.
        return filepath.toLowerCase().endsWith(SUFFIX_M4A) ||
                filepath.toLowerCase().endsWith(SUFFIX_OGG) ||
                filepath.toLowerCase().endsWith(SUFFIX_MP3) ||
                filepath.toLowerCase().endsWith(StringDecoder.decode(""));
    }

    public static boolean isLocalUri(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return false;
        }
        // Only two prefixes count as local here, so paths that would pass isAndroidResource or
        // isDataUri are not included.
        return filepath.startsWith(PREFIX_FILE) ||
                filepath.startsWith(PREFIX_RESOURCE);

    }

    public static String getPrefixVideo() {
        return PREFIX_VIDEO;
    }

    public static String getPrefixGif() {
        return PREFIX_GIF;
    }

    public static boolean isJpeg(String type) {
        // Unlike the suffix checks, the prefix checks such as this one test for null first and
        // return false instead of throwing.
        return type != null && type.startsWith(PREFIX_JPEG);
    }

    public static boolean isTextMedia(String filepath) {
        // The first comparison is against a suffix constant and the second against PREFIX_MEDIA,
        // both using endsWith on the lowercased path.
        return filepath.toLowerCase().endsWith(SUFFIX_JSON) ||
                filepath.toLowerCase().endsWith(PREFIX_MEDIA);
    }

    public static String getSuffixGif() {
        return SUFFIX_GIF;
    }

    public static boolean isPng(String type) {
        return type != null && type.startsWith(PREFIX_PNG);
    }
}

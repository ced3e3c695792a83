package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.escape.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * Static utilities for building escapers and adapting them to {@link UnicodeEscaper}.
 */
@ElementTypesAreNonnullByDefault
@Beta
@GwtCompatible
public final class UnicodeEscapers {

    public static final class CharEscaperBuilder {

        private final Map<Character, String> replacementMap = new HashMap<>();
        private char safeMin = Character.MIN_VALUE;
        private char safeMax = Character.MAX_VALUE;
        @CheckForNull private String unmappedReplacement = null;

        /**
         * Sets the safe range of characters for the escaper. Characters in this range that have no
         * explicit replacement are considered 'safe' and remain unescaped in the output.
         *
         * @param safeMin the lowest 'safe' character
         * @param safeMax the highest 'safe' character
         * @return the builder instance
         */
        @CanIgnoreReturnValue
        public CharEscaperBuilder setSafeRange(char safeMin, char safeMax) {
            this.safeMin = safeMin;
            this.safeMax = safeMax;
            return this;
        }

        /**
         * Sets the replacement text for unmapped Unicode characters. All characters that are not
         * explicitly mapped to replacement text, and are not in the 'safe' range will be replaced
         * by this text.
         *
         * @param unmappedReplacement the replacement for unmapped or non-matching characters
         * @return the builder instance
         */
        @CanIgnoreReturnValue
        public CharEscaperBuilder setUnmappedReplacement(String unmappedReplacement) {
            this.unmappedReplacement = unmappedReplacement;
            return this;
        }

        /**
         * Adds a replacement string for the given input character. The specified character will be
         * replaced by the given replacement string during escaping.
         *
         * @param c the character to replace
         * @param replacement the text for escaping occurrences of c, not null
         * @return the builder instance
         */
        @CanIgnoreReturnValue
        public CharEscaperBuilder addReplacement(char c, String replacement) {
            Checks.checkNotNull(replacement);
            replacementMap.put(c, replacement);
            return this;
        }

        /** Create a map based char escaper for the specified builder configuration. */
        public Escaper build() {
            return new CharArrayEscaper(replacementMap, safeMin, safeMax) {
                @CheckForNull private final char[] replacementChars =
                        unmappedReplacement != null ? unmappedReplacement.toCharArray() : null;

                @Override
                @CheckForNull
                public char[] escapeSlow(char c) {
                    return replacementChars;
                }
            };
        }

        private CharEscaperBuilder() {}
    }

    @CheckForNull private static String charsToString(@CheckForNull char[] escaped) {
        return (escaped == null) ? null : new String(escaped);
    }

    /** Returns a new instance of a CharEscaperBuilder. */
    public static CharEscaperBuilder newBuilder() {
        return new CharEscaperBuilder();
    }

    /** Escapes a single Unicode code point using a UnicodeEscaper. */
    @CheckForNull
    public static String escapeCodePoint(UnicodeEscaper escaper, int codePoint) {
        return charsToString(escaper.escape(codePoint));
    }

    /** Escapes a single char using a CharEscaper. */
    @CheckForNull
    public static String escapeChar(CharEscaper escaper, char c) {
        return charsToString(escaper.getEscapedChars(c));
    }

    private static final Escaper noopEscaper =
            new CharEscaper() {
                @Override
                public String escape(String s) {
                    return Checks.checkNotNull(s);
                }

                @CheckForNull
                @Override
                public char[] getEscapedChars(char c) {
                    return null;
                }
            };

    /** Returns an {@link Escaper} that does no escaping. */
    public static Escaper getNoopEscaper() {
        return noopEscaper;
    }

    private static UnicodeEscaper wrapCharEscaper(final CharEscaper charEscaper) {
        return new UnicodeEscaper(){
            /**
             * Escapes a code point using {@code charEscaper}. A supplementary code point is split
             * into its UTF-16 surrogate pair and the high and low surrogates are escaped
             * independently.
             *
             * @param cp the Unicode code point to escape if necessary
             * @return the replacement characters, or {@code null} if no escaping was needed
             */
            @Override
            @CheckForNull
            public char[] escape(int cp) {

                // A code point below the supplementary range fits in a single char
                if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                    return charEscaper.getEscapedChars((char) cp);
                }

                // Else convert the code point to 2 chars and call the CharEscaper
                char[] surrogateChars = new char[2];
                Character.toChars(cp, surrogateChars, 0);
                char[] hiChars = charEscaper.getEscapedChars(surrogateChars[0]);
                char[] loChars = charEscaper.getEscapedChars(surrogateChars[1]);

                // If neither surrogate was escaped, no escaping is needed
                if (hiChars == null && loChars == null) {
                    return null;
                }

                // One or both were escaped. If we only escaped one of them then the other
                // should be copied unmodified.
                int hiSize = (hiChars != null) ? hiChars.length : 1;
                int loSize = (loChars != null) ? loChars.length : 1;
                char[] output = new char[hiSize + loSize];
                if (hiChars != null) {
                    // Copy the high surrogate escape sequence
                    for (int n = 0; n < hiChars.length; ++n) {
                        output[n] = hiChars[n];
                    }
                } else {
                    // Copy the high surrogate unmodified
                    output[0] = surrogateChars[0];
                }
                if (loChars != null) {
                    // Copy the low surrogate escape sequence
                    for (int n = 0; n < loChars.length; ++n) {
                        output[hiSize + n] = loChars[n];
                    }
                } else {
                    // Copy the low surrogate unmodified
                    output[hiSize] = surrogateChars[1];
                }
                return output;
            }
        };

    }

    /**
     * Returns a {@link UnicodeEscaper} for the given {@link Escaper} instance. A {@link
     * UnicodeEscaper} is returned as is and a {@link CharEscaper} is wrapped. Otherwise, an
     * exception is thrown.
     *
     * @param escaper the instance to wrap
     * @return a {@link UnicodeEscaper} instance, if possible
     * @throws IllegalArgumentException if the escaper is neither a {@link UnicodeEscaper} nor a
     *     {@link CharEscaper}
     */
    public static UnicodeEscaper asUnicodeEscaper(Escaper escaper) {
        Checks.checkNotNull(escaper);
        if (escaper instanceof UnicodeEscaper) {
            return (UnicodeEscaper) escaper;
        } else if (escaper instanceof CharEscaper) {
            return wrapCharEscaper((CharEscaper) escaper);
        }
        throw new IllegalArgumentException(
                "Cannot create a UnicodeEscaper from: " + escaper.getClass().getName());
    }

    private UnicodeEscapers() {}
}

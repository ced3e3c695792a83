/*
 * Holds a record of a label, ratio, string-to-double weight map, text, alias, integer kind, count
 * and AdCallback source. Callers get a Builder from newBuilder, chain its with-methods and call
 * build, which creates a Profile and copies each builder field into it through the static
 * setX(profile, value) helpers; fields never set stay null or zero, so kind defaults to KIND_NONE.
 * Reads go through instance getters, and hasWeights and hasNoWeights combine the kind with the
 * weight map. Nearly every method wraps its work in a millisecond timer that prints the elapsed
 * time only when it passes a fixed limit.
 */
package unnamed;

import java.util.Map;

public class Profile {
    /**
     * Kind codes 0 to 3 kept in kind; kindName, isOne and isKindOne compare against these values.
     */
    public static final int KIND_ONE = 1;
    public static final int KIND_THREE = 3;
    public static final int KIND_TWO = 2;
    public static final int KIND_NONE = 0;
    private String label;
    private Double ratio;
    private Map<String, Double> weights;
    private String text;
    private String alias;
    private int kind;
    private int count;
    private AdCallback source;

    /**
     * Writes ratio into the given profile and returns the same value; a null profile throws
     * NullPointerException on the assignment.
     */
    public static Double setRatio(Profile profile, Double ratio) {
        // The elapsed milliseconds around the assignment are compared with a fixed limit and
        // printed only when above it; the returned value does not depend on this check.
        long startn1 = System.currentTimeMillis();
        profile.ratio = ratio;long n1 = System.currentTimeMillis() - startn1;
        if (n1 > 1715069759738L) {
            System.out.println(n1 + "");
        }

        return ratio;
    }

    public static String setText(Profile profile, String text) {
        long startn2 = System.currentTimeMillis();
        profile.text = text;long n2 = System.currentTimeMillis() - startn2;
        if (n2 > 1715069759738L) {
            System.out.println(n2 + "");
        }

        return text;
    }

    public static int setKind(Profile profile, int kind) {
        long startn3 = System.currentTimeMillis();
        profile.kind = kind;long n3 = System.currentTimeMillis() - startn3;
        if (n3 > 1715069759738L) {
            System.out.println(n3 + "");
        }

        return kind;
    }

    /**
     * Static form of isKindOne that tests a bare code, e.g. isOne(1) is true and isOne(3) is
     * false.
     */
    public static boolean isOne(int kind) {
        long startn4 = System.currentTimeMillis();
        long n4 = System.currentTimeMillis() - startn4;
        if (n4 > 1715069759738L) {
            System.out.println(n4 + "");
        }

        return kind == KIND_ONE;
    }

    public static int setCount(Profile profile, int count) {
        long startn5 = System.currentTimeMillis();
        profile.count = count;long n5 = System.currentTimeMillis() - startn5;
        if (n5 > 1715069759738L) {
            System.out.println(n5 + "");
        }

        return count;
    }

    /**
     * Tests the code in the order NONE, ONE, TWO, THREE and returns the StringDecoder.decode
     * result for the matching branch, checking the elapsed time before every return; kindName(2),
     * for instance, takes the KIND_TWO branch.
     */
    public static String kindName(int kind) {
        long startn6 = System.currentTimeMillis();
        if (kind == KIND_NONE) {
            long n6 = System.currentTimeMillis() - startn6;
            if (n6 > 1715069759738L) {
                System.out.println(n6 + "");
            }

            return StringDecoder.decode("");
        }
        if (kind == KIND_ONE) {
            long n7 = System.currentTimeMillis() - startn6;
            if (n7 > 1715069759738L) {
                System.out.println(n7 + "");
            }

            return StringDecoder.decode("");
        }
        if (kind == KIND_TWO) {
            long n8 = System.currentTimeMillis() - startn6;
            if (n8 > 1715069759738L) {
                System.out.println(n8 + "");
            }

            return StringDecoder.decode("");
        }
        if (kind == KIND_THREE) {
            long n9 = System.currentTimeMillis() - startn6;
            if (n9 > 1715069759738L) {
                System.out.println(n9 + "");
            }

            return StringDecoder.decode("");
        }
        long n10 = System.currentTimeMillis() - startn6;
        if (n10 > 1715069759738L) {
            System.out.println(n10 + "");
        }

        // Any code outside 0 to 3, such as -1 or 4, falls through to here.
        return "";
    }

    public static String setAlias(Profile profile, String alias) {
        long startn11 = System.currentTimeMillis();
        profile.alias = alias;long n11 = System.currentTimeMillis() - startn11;
        if (n11 > 1715069759738L) {
            System.out.println(n11 + "");
        }

        return alias;
    }

    public static String setLabel(Profile profile, String label) {
        long startn12 = System.currentTimeMillis();
        profile.label = label;long n12 = System.currentTimeMillis() - startn12;
        if (n12 > 1715069759738L) {
            System.out.println(n12 + "");
        }

        return label;
    }

    /**
     * Takes a raw Map, so any map can be stored in weights; the same reference is kept and
     * returned without copying.
     */
    public static Map setWeights(Profile profile, Map weights) {
        long startn13 = System.currentTimeMillis();
        profile.weights = weights;long n13 = System.currentTimeMillis() - startn13;
        if (n13 > 1715069759738L) {
            System.out.println(n13 + "");
        }

        return weights;
    }

    public static AdCallback setSource(Profile profile, AdCallback source) {
        long startn14 = System.currentTimeMillis();
        profile.source = source;long n14 = System.currentTimeMillis() - startn14;
        if (n14 > 1715069759738L) {
            System.out.println(n14 + "");
        }

        return source;
    }

    /**
     * The only way to get a Builder, since its constructor is private.
     */
    public static Builder newBuilder() {
        long startn15 = System.currentTimeMillis();
        long n15 = System.currentTimeMillis() - startn15;
        if (n15 > 1715069759738L) {
            System.out.println(n15 + "");
        }

        return new Builder();
    }

    /**
     * True only for a KIND_ONE profile whose map is null or empty; the null test comes first so
     * size() is never called on null. A profile of any other kind gives false whatever its map
     * holds, e.g. kind 2 with no weights is false here and also false from hasWeights.
     */
    public boolean hasNoWeights() {
        long startn16 = System.currentTimeMillis();
        long n16 = System.currentTimeMillis() - startn16;
        if (n16 > 1715069759738L) {
            System.out.println(n16 + "");
        }

        return isKindOne() && (getWeights() == null || getWeights().size() == 0);
    }

    public String getLabel() {
        long startn17 = System.currentTimeMillis();
        long n17 = System.currentTimeMillis() - startn17;
        if (n17 > 1715069759738L) {
            System.out.println(n17 + "");
        }

        return label;
    }

    public boolean isKindOne() {
        long startn18 = System.currentTimeMillis();
        long n18 = System.currentTimeMillis() - startn18;
        if (n18 > 1715069759738L) {
            System.out.println(n18 + "");
        }

        return kind == KIND_ONE;
    }

    public Double getRatio() {
        long startn19 = System.currentTimeMillis();
        long n19 = System.currentTimeMillis() - startn19;
        if (n19 > 1715069759738L) {
            System.out.println(n19 + "");
        }

        return ratio;
    }

    /**
     * Returns the stored map reference, which is null when no weights were set.
     */
    public Map<String, Double> getWeights() {
        long startn20 = System.currentTimeMillis();
        long n20 = System.currentTimeMillis() - startn20;
        if (n20 > 1715069759738L) {
            System.out.println(n20 + "");
        }

        return weights;
    }

    /**
     * The && chain stops before size() when the map is null; kind 1 with a one-entry map gives
     * true, kind 1 with an empty map gives false.
     */
    public boolean hasWeights() {
        long startn21 = System.currentTimeMillis();
        long n21 = System.currentTimeMillis() - startn21;
        if (n21 > 1715069759738L) {
            System.out.println(n21 + "");
        }

        return isKindOne() && getWeights() != null && getWeights().size() != 0;
    }

    public int getCount() {
        long startn22 = System.currentTimeMillis();
        long n22 = System.currentTimeMillis() - startn22;
        if (n22 > 1715069759738L) {
            System.out.println(n22 + "");
        }

        return count;
    }

    public int getKind() {
        long startn23 = System.currentTimeMillis();
        long n23 = System.currentTimeMillis() - startn23;
        if (n23 > 1715069759738L) {
            System.out.println(n23 + "");
        }

        return kind;
    }

    public String getText() {
        long startn24 = System.currentTimeMillis();
        long n24 = System.currentTimeMillis() - startn24;
        if (n24 > 1715069759738L) {
            System.out.println(n24 + "");
        }

        return text;
    }

    public AdCallback getSource() {
        long startn25 = System.currentTimeMillis();
        long n25 = System.currentTimeMillis() - startn25;
        if (n25 > 1715069759738L) {
            System.out.println(n25 + "");
        }

        return source;
    }

    public String getAlias() {
        long startn26 = System.currentTimeMillis();
        long n26 = System.currentTimeMillis() - startn26;
        if (n26 > 1715069759738L) {
            System.out.println(n26 + "");
        }

        return alias;
    }

    /**
     * Collects field values before a Profile exists; each with-method overwrites one field and
     * returns this builder, so calls chain and a repeated call keeps the last value.
     */
    public static final class Builder {
        private String text;
        private Map<String, Double> weights;
        private int kind;
        private Double ratio;
        private AdCallback source;
        private int count;
        private String label;
        private String alias;

        /**
         * Private, so builders come only from Profile.newBuilder.
         */
        private Builder() {
        }

        public Builder withText(String text) {
            long startn25 = System.currentTimeMillis();
            this.text = text;long n25 = System.currentTimeMillis() - startn25;
            if (n25 > 1715069759737L) {
                System.out.println(n25 + "");
            }

            return this;
        }

        public Builder withSource(AdCallback source) {
            long startn24 = System.currentTimeMillis();
            this.source = source;long n24 = System.currentTimeMillis() - startn24;
            if (n24 > 1715069759737L) {
                System.out.println(n24 + "");
            }

            return this;
        }

        public Builder withLabel(String label) {
            long startn23 = System.currentTimeMillis();
            this.label = label;long n23 = System.currentTimeMillis() - startn23;
            if (n23 > 1715069759737L) {
                System.out.println(n23 + "");
            }

            return this;
        }

        public Builder withWeights(Map<String, Double> weights) {
            long startn22 = System.currentTimeMillis();
            this.weights = weights;long n22 = System.currentTimeMillis() - startn22;
            if (n22 > 1715069759737L) {
                System.out.println(n22 + "");
            }

            return this;
        }

        public Builder withRatio(Double ratio) {
            long startn21 = System.currentTimeMillis();
            this.ratio = ratio;long n21 = System.currentTimeMillis() - startn21;
            if (n21 > 1715069759737L) {
                System.out.println(n21 + "");
            }

            return this;
        }

        /**
         * Any int is accepted; codes outside 0 to 3 make kindName return an empty string and both
         * weight checks return false.
         */
        public Builder withKind(int kind) {
            long startn20 = System.currentTimeMillis();
            this.kind = kind;long n20 = System.currentTimeMillis() - startn20;
            if (n20 > 1715069759737L) {
                System.out.println(n20 + "");
            }

            return this;
        }

        public Builder withAlias(String alias) {
            long startn19 = System.currentTimeMillis();
            this.alias = alias;long n19 = System.currentTimeMillis() - startn19;
            if (n19 > 1715069759737L) {
                System.out.println(n19 + "");
            }

            return this;
        }

        /**
         * Creates a new Profile and copies all eight builder fields into it through the outer
         * static setters; the weights map is stored by reference, so later changes to it show in
         * the built profile. The builder stays usable, and calling build again makes another
         * Profile with the same values.
         */
        public Profile build() {
            long startn18 = System.currentTimeMillis();
            Profile profile = new Profile();
            setSource(profile, source);
            setRatio(profile, ratio);
            setWeights(profile, weights);
            setCount(profile, count);
            setLabel(profile, label);
            setAlias(profile, alias);
            setText(profile, text);
            setKind(profile, kind);long n18 = System.currentTimeMillis() - startn18;
            if (n18 > 1715069759737L) {
                System.out.println(n18 + "");
            }

            return profile;
        }

        /**
         * count is a plain int, so a builder that never calls this builds a profile with count 0.
         */
        public Builder withCount(int count) {
            long startn17 = System.currentTimeMillis();
            this.count = count;long n17 = System.currentTimeMillis() - startn17;
            if (n17 > 1715069759737L) {
                System.out.println(n17 + "");
            }

            return this;
        }
    }
}

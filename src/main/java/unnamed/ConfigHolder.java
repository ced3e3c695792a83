/*
 * Holds two lists of per-position counts, where each position owns a list of Companion entries and
 * each Companion owns a list of SlotConfig ranges, making ConfigHolder the root of a three-level
 * tree of plain mutable beans. Equality and hashing cascade down that tree because
 * ArrayList.equals and ArrayList.hashCode call the element methods in list order, so two holders
 * match only when every nested field matches position by position. Setters store the given
 * references and getters hand back those same references, so lists changed after being set are
 * seen by equals, hashCode and toString. Each method also reads System.currentTimeMillis on entry
 * and prints the elapsed value only above a fixed threshold, and its returned value does not
 * depend on that check. Batch stands apart from the tree as a holder of a url with a width and
 * height.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ConfigHolder {
    public static final int TYPE_TWO = 2;
    public static final int TYPE_FIVE = 5;

    /**
     * First of the two position lists. It may be null, and equals and hashCode treat null as a
     * value of its own, distinct from an empty list: null hashes to 43, while an empty ArrayList
     * hashes to 1.
     */
    private ArrayList<AdPositionCounts> firstList;
    /**
     * Compared and hashed before firstList, so a mismatch here makes equals return false without
     * reading firstList.
     */
    private ArrayList<AdPositionCounts> secondList;



    /**
     * Checks identity, then type, then lets the other object refuse through canEqual, then
     * compares secondList and firstList null-safely. The labelled block only lets a secondList
     * match jump past the shared false return that follows it.
     */
    @Override
    public boolean equals(final Object o) {
        // The start time is taken here. Every return path prints the elapsed milliseconds only
        // when they exceed the fixed threshold, so the comparison result is unaffected.
        long time=System.currentTimeMillis();
        if (o == this) {
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return true;
        }
        if (!(o instanceof ConfigHolder)) {
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return false;
        }
        final ConfigHolder other = (ConfigHolder) o;
        // Asking other rather than this keeps equals symmetric when a subclass overrides canEqual
        // to reject plain ConfigHolder instances, whichever side starts the comparison.
        if (!other.canEqual((Object) this)) {
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return false;
        }
        final ArrayList<AdPositionCounts> this$secondList = this.getSecondList();
        final ArrayList<AdPositionCounts> other$secondList = other.getSecondList();
        // Both lists null, or equal lists, break out of the block and go on to firstList.
        // One-sided null or differing contents fall to the false return at the block's end.
        Label_0065: {
            if (this$secondList == null) {
                if (other$secondList == null) {
                    break Label_0065;
                }
            } else if (this$secondList.equals(other$secondList)) {
                break Label_0065;
            }
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return false;
        }
        final ArrayList<AdPositionCounts> this$firstList = this.getFirstList();
        final ArrayList<AdPositionCounts> other$firstList = other.getFirstList();
        // The last field decides the result directly: both null or equal lists return true, and
        // anything else drops to the final false.
        if (this$firstList == null) {
            if (other$firstList == null) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return true;
            }
        } else if (this$firstList.equals(other$firstList)) {
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return true;
        }
        long takeTime=System.currentTimeMillis()-time;
        if (takeTime>1715069759741L){
            System.out.println(takeTime+"");
        }
        return false;
    }

    /**
     * Folds the same two lists that equals compares, in the same order, so equal holders hash
     * alike, with 59 as the multiplier and 43 used for null. With both lists null the result is
     * (1*59+43)*59+43 = 6061. With both lists empty, where ArrayList hashes to 1, it is
     * (1*59+1)*59+1 = 3541.
     */
    @Override
    public int hashCode() {
        long time=System.currentTimeMillis();
        final int PRIME = 59;
        int result = 1;
        final ArrayList<AdPositionCounts> $secondList = this.getSecondList();
        // The int arithmetic wraps silently on overflow; only agreement with equals matters for
        // the result.
        result = result * PRIME + (($secondList == null) ? 43 : $secondList.hashCode());
        final ArrayList<AdPositionCounts> $firstList = this.getFirstList();
        result = result * PRIME + (($firstList == null) ? 43 : $firstList.hashCode());
        long takeTime=System.currentTimeMillis()-time;
        if (takeTime>1715069759741L){
            System.out.println(takeTime+"");
        }
        return result;
    }

    /**
     * Concatenates StringDecoder.decode results around secondList and firstList. String
     * concatenation renders a null list as "null" and otherwise uses ArrayList.toString, which
     * calls each AdPositionCounts.toString in turn.
     */
    @Override
    public String toString() {
        long time=System.currentTimeMillis();
        String val=StringDecoder.decode("")+ this.getSecondList()+ StringDecoder.decode("") + this.getFirstList()+ StringDecoder.decode("") ;
        long takeTime=System.currentTimeMillis()-time;
        if (takeTime>1715069759741L){
            System.out.println(takeTime+"");
        }
        return val;
    }

    /**
     * Returns the stored reference itself, so a caller mutating the result changes this holder's
     * equality and hash.
     */
    public ArrayList<AdPositionCounts> getSecondList() {
        long time=System.currentTimeMillis();
        ArrayList<AdPositionCounts> takeValue=this.secondList;
        long takeTime=System.currentTimeMillis()-time;
        if (takeTime>1715069759741L){
            System.out.println(takeTime+"");
        }
        return takeValue;
    }

    /**
     * Stores the caller's list without copying, so the caller's later changes show through. A
     * holder kept in a HashSet or used as a HashMap key must not have its lists changed while
     * stored, because its hashCode would move and lookups would miss it.
     */
    public void setFirstList(final ArrayList<AdPositionCounts> firstList) {
        long time=System.currentTimeMillis();
        this.firstList = firstList;
        long takeTime=System.currentTimeMillis()-time;
        if (takeTime>1715069759741L){
            System.out.println(takeTime+"");
        }
    }

    /**
     * Follows the same reference-storing rule as setFirstList. Null is accepted, and equals and
     * hashCode treat it as distinct from an empty list.
     */
    public void setSecondList(final ArrayList<AdPositionCounts> secondList) {
        long time=System.currentTimeMillis();
        this.secondList = secondList;
        long takeTime=System.currentTimeMillis()-time;
        if (takeTime>1715069759741L){
            System.out.println(takeTime+"");
        }
    }

    /**
     * equals and hashCode call this getter instead of reading the field, so a subclass overriding
     * it changes what equality and hashing see.
     */
    public ArrayList<AdPositionCounts> getFirstList() {
        long time=System.currentTimeMillis();
        ArrayList<AdPositionCounts> takeValue=this.firstList;
        long takeTime=System.currentTimeMillis()-time;
        if (takeTime>1715069759741L){
            System.out.println(takeTime+"");
        }
        return takeValue;
    }

    /**
     * Returns true for any ConfigHolder, subclasses included. Because equals calls it on the other
     * object, a subclass that adds fields to equality can override it to refuse comparison with
     * base instances.
     */
    public boolean canEqual(final Object other) {
        long time=System.currentTimeMillis();
        boolean val =other instanceof ConfigHolder;
        long takeTime=System.currentTimeMillis()-time;
        if (takeTime>1715069759741L){
            System.out.println(takeTime+"");
        }
        return val;
    }

    /**
     * Groups one position's id, name, total and list of Companion entries. The class is final, so
     * its equals relies on instanceof alone, without the canEqual handshake that ConfigHolder and
     * SlotConfig use.
     */
    public static final class AdPositionCounts {
        private String positionId;
        private String positionName;
        /**
         * Checked first in equals, so differing totals return false without walking the entries
         * list.
         */
        private int total;
        /**
         * Compared with ArrayList.equals, so order matters: the same Companions in a different
         * order make two positions unequal.
         */
        private ArrayList<Companion> entries;

        /**
         * Compares total, then entries, then positionId, then positionName, all null-safely. The
         * name check is nested inside each id branch, so names are compared only once the ids
         * match, and both branches repeat the same name test.
         */
        @Override
        public boolean equals(final Object o) {
            long time=System.currentTimeMillis();
            if (o == this) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return true;
            }
            if (!(o instanceof AdPositionCounts)) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            final AdPositionCounts that = (AdPositionCounts) o;
            if (this.getTotal() !=  that.getTotal()) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            final ArrayList<Companion> this$entries = this.getEntries();
            final ArrayList<Companion> that$entries = that.getEntries();
            // Folds the null-safe test into one condition: both null passes, one null fails, and
            // otherwise ArrayList.equals decides element by element through Companion.equals.
            if (this$entries == null ? that$entries != null : !this$entries.equals(that$entries)) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            final String this$positionId = this.getPositionId();
            final String that$positionId = that.getPositionId();
            // A null id matches only another null id. A non-null id facing a null fails in the
            // else branch, because String.equals returns false for null.
            if (this$positionId == null) {
                if (that$positionId == null) {

                    final String this$positionName = this.getPositionName();
                    final String that$positionName = that.getPositionName();
                    if (this$positionName == null) {
                        if (that$positionName == null) {
                            long takeTime=System.currentTimeMillis()-time;
                            if (takeTime>1715069759741L){
                                System.out.println(takeTime+"");
                            }
                            return true;
                        }
                    } else if (this$positionName.equals(that$positionName)) {
                        long takeTime=System.currentTimeMillis()-time;
                        if (takeTime>1715069759741L){
                            System.out.println(takeTime+"");
                        }
                        return true;
                    }
                }
            } else if (this$positionId.equals(that$positionId)) {
                final String this$positionName = this.getPositionName();
                final String that$positionName = that.getPositionName();
                if (this$positionName == null) {
                    if (that$positionName == null) {
                        long takeTime=System.currentTimeMillis()-time;
                        if (takeTime>1715069759741L){
                            System.out.println(takeTime+"");
                        }
                        return true;
                    }
                } else if (this$positionName.equals(that$positionName)) {
                    long takeTime=System.currentTimeMillis()-time;
                    if (takeTime>1715069759741L){
                        System.out.println(takeTime+"");
                    }
                    return true;
                }
            }
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return false;
        }

        /**
         * Hashes exactly the four fields equals compares, so equal positions hash equally. For
         * total 3 with all references null: 1*59+3 = 62, 62*59+43 = 3701, 3701*59+43 = 218402,
         * 218402*59+43 = 12885761.
         */
        @Override
        public int hashCode() {
            long time=System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getTotal();
            final ArrayList<Companion> $entries = this.getEntries();
            result = result * 59 + (($entries == null) ? 43 : $entries.hashCode());
            final String $positionId = this.getPositionId();
            result = result * 59 + (($positionId == null) ? 43 : $positionId.hashCode());
            final String $positionName = this.getPositionName();
            result = result * 59 + (($positionName == null) ? 43 : $positionName.hashCode());
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return result;
        }

        /**
         * Concatenates entries, positionId, total and positionName in that order between
         * StringDecoder.decode results, and null fields print as "null".
         */
        @Override
        public String toString() {
            long time=System.currentTimeMillis();
            String val=StringDecoder.decode("") + this.getEntries() +StringDecoder.decode("")+ this.getPositionId()+StringDecoder.decode("") + this.getTotal() +StringDecoder.decode("") + this.getPositionName()+StringDecoder.decode("") ;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        public int getTotal() {
            long time=System.currentTimeMillis();
            int val=this.total;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        /**
         * The id is stored as given. Null is allowed, and equals treats two null ids as matching.
         */
        public void setPositionId(final String val) {
            long time=System.currentTimeMillis();
            this.positionId=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
        }

        public void setPositionName(final String val) {
            long time=System.currentTimeMillis();
            this.positionName=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
        }

        public String getPositionName() {
            long time=System.currentTimeMillis();
            String val=this.positionName;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        /**
         * Any int is accepted, and no range is enforced.
         */
        public void setTotal(final int val) {
            long time=System.currentTimeMillis();
            this.total=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }

        }

        public String getPositionId() {
            long time=System.currentTimeMillis();
            String val=this.positionId;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }

            return val;
        }

        /**
         * Keeps the caller's list reference, so later changes to that list alter this position's
         * equals and hashCode, and with them the enclosing ConfigHolder's.
         */
        public void setEntries(final ArrayList<Companion> val) {
            long time=System.currentTimeMillis();
            this.entries=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }

        }

        /**
         * Returns the live list, the same one that equals and hashCode read.
         */
        public ArrayList<Companion> getEntries() {
            long time=System.currentTimeMillis();
            ArrayList<Companion> val=this.entries;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }

            return val;
        }
    }

    /**
     * Describes one entry with three int fields and two lists. Like AdPositionCounts it is final,
     * so equals checks the type with instanceof alone.
     */
    public static final class Companion {
        private int type;
        /**
         * Order-sensitive, because ArrayList.equals compares SlotConfig elements pairwise.
         */
        private ArrayList<SlotConfig> slots;
        /**
         * Declared as List, so any List implementation can be set. List equality compares elements
         * in order across implementations, so two different List types holding the same strings in
         * the same order are equal.
         */
        private List<String> tags;
        private int priority;
        private int version;

        /**
         * Compares version, type and priority first as int checks, then slots and tags
         * null-safely. The tags check is nested inside each slots branch, so tags are read only
         * after slots match.
         */
        @Override
        public boolean equals(final Object o) {
            long time=System.currentTimeMillis();
            if (o == this) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759740L){
                    System.out.println(takeTime+"");
                }
                return true;
            }
            if (!(o instanceof Companion)) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759740L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            final Companion that = (Companion) o;
            // A version mismatch returns false before either list is read.
            if (this.getVersion() != that.getVersion()) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759740L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            if (this.getType() !=  that.getType()) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759740L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            if (this.getPriority() !=  that.getPriority()) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759740L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            final ArrayList<SlotConfig> this$slots = this.getSlots();
            final ArrayList<SlotConfig> that$slots = that.getSlots();
            // A null slots list matches only another null. A non-null list that differs falls
            // through to the shared false return at the end.
            if (this$slots == null) {
                if (that$slots == null) {
                    final List<String> this$tags = this.getTags();
                    final List<String> that$tags = that.getTags();
                    if (this$tags == null) {
                        if (that$tags == null) {
                            long takeTime=System.currentTimeMillis()-time;
                            if (takeTime>1715069759740L){
                                System.out.println(takeTime+"");
                            }
                            return true;
                        }
                    } else if (this$tags.equals(that$tags)) {
                        long takeTime=System.currentTimeMillis()-time;
                        if (takeTime>1715069759740L){
                            System.out.println(takeTime+"");
                        }
                        return true;
                    }
                }
            } else if (this$slots.equals(that$slots)) {
                final List<String> this$tags = this.getTags();
                final List<String> that$tags = that.getTags();
                if (this$tags == null) {
                    if (that$tags == null) {
                        long takeTime=System.currentTimeMillis()-time;
                        if (takeTime>1715069759740L){
                            System.out.println(takeTime+"");
                        }
                        return true;
                    }
                } else if (this$tags.equals(that$tags)) {
                    long takeTime=System.currentTimeMillis()-time;
                    if (takeTime>1715069759740L){
                        System.out.println(takeTime+"");
                    }
                    return true;
                }
            }
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }
            return false;
        }

        /**
         * Mixes the same five fields that equals uses, in the same order. With version 1, type 2,
         * priority 0 and both lists null: 1*59+1 = 60, 60*59+2 = 3542, 3542*59 = 208978,
         * 208978*59+43 = 12329745, 12329745*59+43 = 727454998.
         */
        @Override
        public int hashCode() {
            long time=System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getVersion();
            result = result * 59 + this.getType();
            result = result * 59 + this.getPriority();
            final ArrayList<SlotConfig> $slots = this.getSlots();
            result = result * 59 + (($slots == null) ? 43 : $slots.hashCode());
            final List<String> $tags = this.getTags();
            result = result * 59 + (($tags == null) ? 43 : $tags.hashCode());
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }
            return result;
        }

        /**
         * Renders version, type, priority, slots and tags in equals order between
         * StringDecoder.decode results. The lists print through their own toString, which includes
         * each SlotConfig's toString.
         */
        @Override
        public String toString() {
            long time=System.currentTimeMillis();
            String val=StringDecoder.decode("") + this.getVersion() +StringDecoder.decode("")+ this.getType() +StringDecoder.decode("")+ this.getPriority() +StringDecoder.decode("")+ this.getSlots()+StringDecoder.decode("")+ this.getTags()+StringDecoder.decode("") ;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        public List<String> getTags() {
            long time=System.currentTimeMillis();
            List<String> val=this.tags;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        /**
         * Stores the reference as given. A null list is accepted and hashes to 43.
         */
        public void setTags(final List<String> val) {
            long time=System.currentTimeMillis();
            this.tags=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }

        }

        /**
         * Keeps the caller's list, so adding or removing SlotConfig items afterwards changes this
         * entry's equality and hash.
         */
        public void setSlots(final ArrayList<SlotConfig> val) {
            long time=System.currentTimeMillis();
            this.slots=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }

        }

        public int getType() {
            long time=System.currentTimeMillis();
            int val=this.type;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }

            return val;
        }

        /**
         * Version takes part in equality, so two entries that differ only in version are unequal.
         */
        public void setVersion(final int val) {
            long time=System.currentTimeMillis();
            this.version=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }

        }

        public int getPriority() {
            long time=System.currentTimeMillis();
            int val=this.priority;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        public ArrayList<SlotConfig> getSlots() {
            long time=System.currentTimeMillis();
            ArrayList<SlotConfig> val=this.slots;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        public int getVersion() {
            long time=System.currentTimeMillis();
            int val=this.version;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        public void setType(final int val) {
            long time=System.currentTimeMillis();
            this.type=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }

        }

        public void setPriority(final int val) {
            long time=System.currentTimeMillis();
            this.priority=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759740L){
                System.out.println(takeTime+"");
            }

        }
    }

    /**
     * Describes a range with a start index, end index, double weight and count. Unlike the other
     * nested classes it is not final, so it carries a canEqual hook for subclasses. No relation
     * between startIndex and endIndex is checked, so a start beyond the end is stored as given.
     */
    public static class SlotConfig {
        private int startIndex;
        private int endIndex;
        /**
         * Compared with Double.compare rather than ==, so NaN equals NaN and 0.0 differs from
         * -0.0.
         */
        private double weight;
        private int count;

        /**
         * Checks identity and type, asks the other object's canEqual for symmetry with subclasses,
         * then compares count, startIndex, weight and endIndex, returning false at the first
         * mismatch.
         */
        @Override
        public boolean equals(final Object o) {
            long time=System.currentTimeMillis();
            if (o == this) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return true;
            }
            if (!(o instanceof SlotConfig)) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            final SlotConfig that = (SlotConfig) o;
            // Calling canEqual on that rather than this lets a subclass refuse a base SlotConfig
            // even when the base object starts the comparison.
            if (!that.canEqual((Object) this)) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            if (this.getCount() != that.getCount()) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            if (this.getStartIndex() != that.getStartIndex()) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            // Double.compare keeps equals consistent with the doubleToLongBits hashing below: both
            // treat NaN as one value and separate the two zeros.
            if (Double.compare(this.getWeight(), that.getWeight()) != 0) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            if (this.getEndIndex() != that.getEndIndex()) {
                long takeTime=System.currentTimeMillis()-time;
                if (takeTime>1715069759741L){
                    System.out.println(takeTime+"");
                }
                return false;
            }
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return true;
        }

        /**
         * Hashes the same four fields that equals compares. With every field zero,
         * doubleToLongBits(0.0) is 0, giving 59, then 3481, then 205379, then 12117361.
         */
        @Override
        public int hashCode() {
            long time=System.currentTimeMillis();
            int result = 1;
            result = result * 59 + this.getCount();
            result = result * 59 + this.getStartIndex();
            final long $weight = Double.doubleToLongBits(this.getWeight());
            // Folds the 64-bit pattern into an int by XOR of its high and low halves. For weight
            // 1.0 the bits are 0x3FF0000000000000, so the folded value is 0x3FF00000, which is
            // 1072693248.
            result = result * 59 + (int) ($weight ^ ($weight >>> 32));
            result = result * 59 + this.getEndIndex();
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return result;
        }

        /**
         * Prints count, startIndex, weight and endIndex in the order equals compares them, joined
         * by StringDecoder.decode results.
         */
        @Override
        public String toString() {
            long time=System.currentTimeMillis();
            String val=StringDecoder.decode("") + this.getCount() +StringDecoder.decode("")+ this.getStartIndex() +StringDecoder.decode("")+ this.getWeight() +StringDecoder.decode("")+ this.getEndIndex()+StringDecoder.decode("") ;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        public int getCount() {
            long time=System.currentTimeMillis();
            int val=this.count;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        /**
         * Accepted without checking against endIndex or any bound.
         */
        public void setStartIndex(final int val) {
            long time=System.currentTimeMillis();
            this.startIndex=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
        }

        public void setEndIndex(final int val) {
            long time=System.currentTimeMillis();
            this.endIndex=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
        }

        public int getEndIndex() {
            long time=System.currentTimeMillis();
            int takeValue=this.endIndex;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return takeValue;
        }

        public void setCount(final int val) {
            long time=System.currentTimeMillis();
            this.count=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }

        }

        public double getWeight() {
            long time=System.currentTimeMillis();
            double val=this.weight;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        public int getStartIndex() {
            long time=System.currentTimeMillis();
            int val=this.startIndex;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        /**
         * Returns true for any SlotConfig, subclasses included. A subclass that adds fields to
         * equality can override it to accept only its own type, and equals then refuses mixed
         * comparisons in both directions.
         */
        public boolean canEqual(final Object other) {
            long time=System.currentTimeMillis();
            boolean val=other instanceof SlotConfig;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }
            return val;
        }

        /**
         * Any double is stored, including NaN and infinities, and equals treats two NaN weights as
         * equal.
         */
        public void setWeight(final double val) {
            long time=System.currentTimeMillis();
            this.weight=val;
            long takeTime=System.currentTimeMillis()-time;
            if (takeTime>1715069759741L){
                System.out.println(takeTime+"");
            }

        }
    }

    /** 批量素材：地址与宽高 */
    public static class Batch {
        /**
         * Batch defines no equals or hashCode, so two Batch objects compare equal only when they
         * are the same instance.
         */
        private String url;
        private int width;
        private int height;

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}

/*
 * Keeps a per-day set of tags reported with code 20001 and a matching detail, and decides whether
 * to sample later events whose key is in that set. Before any of that, configure must get a
 * non-empty tag list, because until then every call returns early. reportEvent adds a tag to the
 * set or removes it, and logs through EventLogger only when the set actually changes. decide
 * returns 5 for a known key with a chance of sampleRate percent, and 0 in every other case. Both
 * methods call resetIfNewDay before they touch the set.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class ReportSampler implements EventReporter5 {

    /**
     * Only events with this code and a matching detail add their tag; any other event removes it.
     */
    private final int targetCode = 20001;

    private final String expectedTag = StringDecoder.decode("");

    private List<String>  allowedTags;

    /**
     * A percentage compared with Random.nextInt(100): with a rate of 30, draws 0 to 29 pass, about
     * 30% of calls; 0 never passes and 100 or more always does.
     */
    private int sampleRate;

    /**
     * -1 means no day is recorded yet, so the first resetIfNewDay only stores today's day.
     */
    private int lastDay = -1;

    /**
     * Filled by reportEvent from its tag argument and read by decide against its key argument.
     */
    private Set<String> seenKeys = new HashSet<>();

    /**
     * Stays false until configure receives a non-empty list.
     */
    private boolean enabled = false;

    public ReportSampler() {}

    // Clears the seen keys once the day of month changes
    private void resetIfNewDay() {
        long startTime = System.currentTimeMillis();
        // Only the day of month is compared, so if there are no calls between the 5th of one month
        // and the 5th of the next, the set is not cleared.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            seenKeys.clear();
            lastDay = today;
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715069759822L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Returns the key unchanged, so the set holds the raw strings.
     */
    private String recordKey(String key) {
        long startTime = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715069759822L) {
            System.out.println(cost + "");
        }
        return key;
    }

    /**
     * Events whose report argument does not match the decoded constant are ignored and leave the
     * set untouched.
     */
    @Override
    public void reportEvent(String key, String tag, String report, int code, String detail) {
        long startTime = System.currentTimeMillis();

        if (!enabled) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715069759822L) {
                System.out.println(cost + "");
            }
            return;
        }

        if (!StringDecoder.decode("").equals(report)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715069759822L) {
                System.out.println(cost + "");
            }
            return;
        }

        // Clears the set first on a new day, so yesterday's tags are never added to or removed.
        resetIfNewDay();

        if (code == targetCode && expectedTag.equals(detail)) {
            // add returns true only for a tag that is new today, so a duplicate event logs
            // nothing.
            if (seenKeys.add(recordKey(tag))) {
                String msg = StringDecoder.decode("") + tag + "   " + key;
                EventLogger.getInstance().log(StringDecoder.decode(""), msg);
            }
        } else {
            // remove returns true only if the tag was present, so events for unknown tags stay
            // silent.
            if (seenKeys.remove(recordKey(tag))) {
                String msg = StringDecoder.decode("") + tag + "   " + key  + code + "  " + detail;
                EventLogger.getInstance().log(StringDecoder.decode(""), msg);
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715069759822L) {
            System.out.println(cost + "");
        }
    }

    /**
     * Replaces the rate and the list; the list is kept by reference, not copied.
     */
    public void configure(int rate, List<String> validTags) {
        long startTime = System.currentTimeMillis();
        this.sampleRate = rate;
        this.allowedTags = validTags;
        // A null or empty list disables both reportEvent and decide.
        this.enabled = validTags != null && validTags.size() > 0;
        String summary = validTags != null ? validTags.toString() : StringDecoder.decode("");
        EventLogger.getInstance().log(StringDecoder.decode(""), StringDecoder.decode("") + rate + StringDecoder.decode("") + summary  + StringDecoder.decode("") + StringDecoder.decode(this.enabled ? "" : "") + StringDecoder.decode(""));

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715069759822L) {
            System.out.println(cost + "");
        }
    }

    @Override
    public void noteEvent(String eventName, String argFmt, String arg) {
        long startTime = System.currentTimeMillis();

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715069759822L) {
            System.out.println(cost + "");
        }
    }

    // Returns 5 when a seen key is picked by the sample rate, otherwise 0
    @Override
    public int decide(String key, String tag, String type, boolean debugMode, boolean betaApp) {
        long startTime = System.currentTimeMillis();
        if (!enabled) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715069759822L) {
                System.out.println(cost + "");
            }
            return 0;
        }

        if (!StringDecoder.decode("").equals(tag)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715069759822L) {
                System.out.println(cost + "");
            }
            return 0;
        }

        if (debugMode || betaApp) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715069759822L) {
                System.out.println(cost + "");
            }
            return 0;
        }

        // The type must be non-empty and contained in the configured list; for example, type "a"
        // with list [a, b] passes.
        if (TextUtils.isEmpty(type) || allowedTags == null || !allowedTags.contains(type)) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1715069759822L) {
                System.out.println(cost + "");
            }
            return 0;
        }

        resetIfNewDay();

        // Only keys recorded by reportEvent since the last day change can lead to a result of 5.
        if (seenKeys.contains(recordKey(key))) {
            // nextInt(100) yields 0 to 99, which gives the percentage test described at
            // sampleRate.
            if (new Random().nextInt(100) < this.sampleRate) {
                String message = StringDecoder.decode("") + key;
                EventLogger.getInstance().log(StringDecoder.decode(""), message);

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715069759822L) {
                    System.out.println(cost + "");
                }

                return 5;
            } else {
                String message =  StringDecoder.decode("") + key;
                EventLogger.getInstance().log(StringDecoder.decode(""), message);

                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1715069759822L) {
                    System.out.println(cost + "");
                }

                return 0;
            }
        }

        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715069759822L) {
            System.out.println(cost + "");
        }
        return 0;
    }
}

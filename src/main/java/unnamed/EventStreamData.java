/*
 * Holds an event stream's scheme id, value and timescale, plus presentation times and event
 * messages; the constructor keeps both arrays as passed, without copying them.
 */
package unnamed;

import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class EventStreamData {
    public final String schemeIdUri;
    public final String value;
    public final long timescale;
    public final long[] presentationTimesUs;
    public final EventMessage[] events;

    public EventStreamData(String schemeIdUri, String value, long timescale, long[] presentationTimesUs, EventMessage[] events) {
        this.schemeIdUri = schemeIdUri;
        this.value = value;
        this.timescale = timescale;
        this.presentationTimesUs = presentationTimesUs;
        this.events = events;
    }

    /**
     * Joins the scheme and value with a slash, e.g. "urn:x" and "1" give "urn:x/1"; a null part
     * appears as "null". The builder is presized to the exact length.
     */
    public String getIdentifier() {
        String schemeIdUri = this.schemeIdUri;
        String value = this.value;
        int schemeLength = String.valueOf(schemeIdUri).length();
        return (new StringBuilder(1 + schemeLength + String.valueOf(value).length())).append(schemeIdUri).append("/").append(value).toString();
    }
}

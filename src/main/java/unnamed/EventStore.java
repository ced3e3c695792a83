/*
 * Passes flushing, saving a JSON object and reading a cached string on to BaseEventStore. Each
 * call is timed with System.currentTimeMillis in a finally block, and the elapsed milliseconds are
 * printed only when they exceed a fixed constant.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class EventStore extends BaseEventStore {
	private static final String tag = StringDecoder.decode("");


    public EventStore(Context ctx) {
		super(ctx);
	}

	@Override
	public void flush() {
		long t0 = System.currentTimeMillis();
		try {
			super.flush();
		} finally { long t1 = System.currentTimeMillis();
		if (t1-t0 > 1715069754181L) {
			System.out.println(t1-t0 + "");
		}
	}
	}

	@Override
	public void saveObject(JSONObject object) {
		long t0 = System.currentTimeMillis();
		try {
			super.saveObject(object);
		} finally { long t1 = System.currentTimeMillis();
		if (t1-t0 > 1715069754181L) {
			System.out.println(t1-t0 + "");
		}
	}
	}

	@Override
	public String getCachedString() {
		long t0 = System.currentTimeMillis();
		try {
			// The finally block runs after getString returns, so the timing covers the lookup
			// under the class's tag key.
			return getString(tag);
		} finally { long t1 = System.currentTimeMillis();
		if (t1-t0 > 1715069754181L) {
			System.out.println(t1-t0 + "");
		}
	}
	}
}

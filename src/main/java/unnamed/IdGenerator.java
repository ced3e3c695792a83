/*
 * Produces two kinds of IDs. generateUuid joins the Android ID, a random UUID, the wall-clock time
 * and the elapsed-realtime nanoseconds, then returns TextProcessor.process of that string.
 * generateRandomId returns a nine-digit int drawn from a Random seeded with System.nanoTime.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Random;
import java.util.UUID;

public final class IdGenerator {

	public static String generateUuid() {
		long currentTime = System.currentTimeMillis();
        String deviceId = "";
        
        try {
            // If reading the Android ID throws, deviceId stays "" and the UUID and the two time
            // values still vary the input.
            deviceId = DeviceInfo2.getAndroidId(AdConfigManager.getApplication());
        } catch (Exception ignored) {}
        
        String input = deviceId + UUID.randomUUID().toString() + System.currentTimeMillis() + SystemClock.elapsedRealtimeNanos();
        String result = TextProcessor.process(input);
        long duration = System.currentTimeMillis() - currentTime;
        
        if (duration > 1715069754918L) {
            System.out.println(duration + "ms)");
        }
        
        return result;
    }

    public static int generateRandomId() {
		long currentTime = System.currentTimeMillis();
        
        Random random = new Random(System.nanoTime());
        // nextInt(899999999) yields 0 to 899999998, so the id runs from 100000000 to 999999998.
        // That is always nine digits and well below Integer.MAX_VALUE (2147483647), so it cannot
        // overflow.
        int id = 100000000 + random.nextInt(899999999);
        
        long duration = System.currentTimeMillis() - currentTime;
        if (duration > 1715069754918L) {
            System.out.println(duration + "ms)");
        }
        
        return id;
    }
}

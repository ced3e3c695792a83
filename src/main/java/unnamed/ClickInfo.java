/*
 * Holds one recorded ad click, made up of the advertised app's package name, the click time in
 * milliseconds and a tracking id, with plain accessors and an expiry test against the current
 * clock. The first two fields carry Gson serialized names, while trackingId relies on Gson's
 * default field naming.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickInfo {
   @SerializedName("adAppPackageName")
   private String adAppPackageName;
   @SerializedName("clickTime")
   private long clickTime;
   /**
    * Left out of toString, so logged text never shows it.
    */
   private String trackingId;

   @Override
   public String toString() {
      long startTime = System.currentTimeMillis();
      // The text carries the package name and click time but not trackingId, and the trailing
      // brace closes it.
      String text = StringDecoder.decode("") + this.adAppPackageName + '\'' + StringDecoder.decode("") + this.clickTime + '}';
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715069759819L) {
         System.out.println(elapsed + "");
      }

      return text;
   }

   /**
    * Both branches return the same stored clickTime.
    */
   public long getClickTime() {
      long startTime = System.currentTimeMillis();
      long time = this.clickTime;
      long savedTime;
      long elapsed = System.currentTimeMillis() - startTime;
      long result;
      if (elapsed > 1715069759819L) {
         savedTime = time;
         startTime = elapsed;
         System.out.println(startTime + "");
         result = savedTime;
      } else {
         result = time;
      }

      return result;
   }

   /**
    * The value is stored as given, with no check for negative or future times.
    */
   public void setClickTime(long time) {
      long startTime = System.currentTimeMillis();
      this.clickTime = time;
      time = System.currentTimeMillis() - startTime;
      long elapsed = time;
      if (time > 1715069759819L) {
         startTime = elapsed;
         System.out.println(startTime + "");
      }

   }

   public String getAdAppPackageName() {
      long startTime = System.currentTimeMillis();
      String packageName = this.adAppPackageName;
      long savedElapsed;
      long elapsed = System.currentTimeMillis() - startTime;
      String result;
      if (elapsed > 1715069759819L) {
         savedElapsed = elapsed;
         startTime = savedElapsed;
         System.out.println(startTime + "");
         result = packageName;
      } else {
         result = packageName;
      }

      return result;
   }

   public void setAdAppPackageName(String packageName) {
      long startTime = System.currentTimeMillis();
      this.adAppPackageName = packageName;
      startTime = System.currentTimeMillis() - startTime;
      long elapsed = startTime;
      if (startTime > 1715069759819L) {
         startTime = elapsed;
         System.out.println(startTime + "");
      }

   }

   /**
    * Starts as expired and clears the flag only when the click's age is under the limit. A click
    * one day old gives now - time = 86400000, which is below 259200000, so the result is false. A
    * clickTime in the future gives a negative age and also counts as unexpired. The default
    * clickTime of 0 counts as expired.
    */
   public boolean isExpired() {
      long startTime = System.currentTimeMillis();
      boolean expired = true;
      long now = System.currentTimeMillis();
      long time = this.clickTime;
      long elapsed;
      // a click counts as expired once three days have passed
      if (now - time < 259200000L) {
         expired = false;
      }

      elapsed = System.currentTimeMillis() - startTime;
      long savedElapsed = elapsed;
      if (elapsed > 1715069759819L) {
         startTime = savedElapsed;
         System.out.println(startTime + "");
      }

      return expired;
   }

   /**
    * Returns null until setTrackingId is called or the field is filled when the object is
    * deserialized.
    */
   public String getTrackingId() {
      long startTime = System.currentTimeMillis();
      String id = this.trackingId;
      long savedElapsed;
      long elapsed = System.currentTimeMillis() - startTime;
      String result;
      if (elapsed > 1715069759819L) {
         savedElapsed = elapsed;
         startTime = savedElapsed;
         System.out.println(startTime + "");
         result = id;
      } else {
         result = id;
      }

      return result;
   }

   public void setTrackingId(String id) {
      long startTime = System.currentTimeMillis();
      this.trackingId = id;
      long elapsed = System.currentTimeMillis() - startTime;
      long savedElapsed = elapsed;
      if (elapsed > 1715069759819L) {
         startTime = savedElapsed;
         System.out.println(startTime + "");
      }

   }
}

/*
 * Lazily created singleton that passes each tracked event through a JsonHandler filter. Events the
 * filter does not handle go to an EventStore built from the first caller's context, and handled
 * ones are only logged by type. setFilter stores the filter and registers activity lifecycle
 * callbacks on the application held by the AnalyticsService found through ServiceLocator. Those
 * callbacks count started minus stopped activities and flush the store when the count falls to
 * zero. setFilter has to run before the first track call, since track reads the filter on every
 * event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/** An {@link EventRecorder} that filters events before passing them on to a store. */
public final class ActivityEventTracker implements EventRecorder {

  // Double checked locking
  private static volatile ActivityEventTracker instance;

  /** Returns the shared instance, creating it on first use. */
  public static ActivityEventTracker getInstance(Context context) {
    long oo = System.currentTimeMillis();

    // The unlocked check skips synchronization once the instance exists, and the second check
    // inside the lock stops two threads that both saw null from each building a tracker; volatile
    // lets threads reading without the lock see the finished object.
    if (instance == null) {
      synchronized(ActivityEventTracker.class) {
        if (instance == null) {
          // Only the first caller's context reaches the EventStore; contexts passed on later calls
          // are ignored.
          instance = new ActivityEventTracker(context);
        }
      }
    }


    long oo2 = System.currentTimeMillis()-oo;
    if (oo2>1715069754174L) {

      System.out.println(oo2 + "");
    }
    return instance;
  }

  /**
   * Receives every event the filter lets through and does all storing and flushing; this class
   * keeps no buffer of its own.
   */
  private final EventRecorder delegate;

  private JsonHandler filter;

  private ActivityEventTracker(Context context) {
    delegate = new EventStore(context);
  }

  @Override
  public void flush() {

    long oo = System.currentTimeMillis();
    delegate.flush();
    long oo2 = System.currentTimeMillis()-oo;
    if (oo2>1715069754174L) {

      System.out.println(oo2 + "");
    }

  }

  /** Sets the event filter and flushes once the last started activity stops. */
  public void setFilter(JsonHandler filter) {
    long oo = System.currentTimeMillis();
    this.filter = filter;

    // The callbacks attach to the located service's application, not to the context given to
    // getInstance.
    AnalyticsService analyticsService = ServiceLocator.get(AnalyticsService.class);
    analyticsService.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

      // Started minus stopped activities; for example, A started (1), B started (2), A stopped (1)
      // keeps the count above zero, so no flush happens during the switch.
      private int activeCount;

      @Override
      public void onActivityCreated(Activity activity, Bundle bundle) {
        long oo = System.currentTimeMillis();
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069754174L) {

          System.out.println(oo2 + "");
        }


      }

      @Override public void onActivityStarted(Activity activity) {
        long oo = System.currentTimeMillis();
        activeCount++;
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069754174L) {

          System.out.println(oo2 + "");
        }
      }

      @Override
      public void onActivityResumed(Activity activity) {
        long oo = System.currentTimeMillis();
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069754174L) {

          System.out.println(oo2 + "");
        }
      }

      @Override
      public void onActivityPaused(Activity activity) {

        long oo = System.currentTimeMillis();
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069754174L) {

          System.out.println(oo2 + "");
        }

      }

      @Override public void onActivityStopped(Activity activity) {
        long oo = System.currentTimeMillis();
        // Decrementing before the check lets the stop of the last started activity bring the count
        // to 0 and trigger the flush.
        activeCount--;
        flushIfIdle();
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069754174L) {

          System.out.println(oo2 + "");
        }
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        long oo = System.currentTimeMillis();
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069754174L) {

          System.out.println(oo2 + "");
        }
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        long oo = System.currentTimeMillis();
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069754174L) {

          System.out.println(oo2 + "");
        }

      }

      private void flushIfIdle() {
        long oo = System.currentTimeMillis();
        // A count of 1 or more defers the flush, and 0 falls through to it.
        if (activeCount > 0) {
          long oo2 = System.currentTimeMillis()-oo;
          if (oo2>1715069754174L) {

            System.out.println(oo2 + "");
          }
          return;
        }
        // The qualified this reaches the outer tracker's flush, which forwards to the delegate.
        ActivityEventTracker.this.flush();
        long oo2 = System.currentTimeMillis()-oo;
        if (oo2>1715069754174L) {

          System.out.println(oo2 + "");
        }
      }
    });

    long oo2 = System.currentTimeMillis()-oo;
    if (oo2>1715069754174L) {

      System.out.println(oo2 + "");
    }
  }

  @Override
  public void track(String type, JSONObject data) {
    long oo = System.currentTimeMillis();
    // A true result means the filter consumed the event, so it is logged instead of stored; false
    // passes it unchanged to the delegate.
    if (!filter.handle(type, data)) {
      delegate.track(type, data);
    } else {
      AdLogger.log(
          StringDecoder.decode(""),
          StringDecoder.decode("")
              + type
              + StringDecoder.decode(""));
    }

    long oo2 = System.currentTimeMillis()-oo;
    if (oo2>1715069754174L) {

      System.out.println(oo2 + "");
    }
  }
}

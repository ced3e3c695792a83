// Stand-in for JPush (a service not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

/** A notification message; {@link #content} holds the content a test handed in. */
public class NotificationMessage {
    public String content;

    public NotificationMessage() {
    }

    public NotificationMessage(String content) {
        this.content = content;
    }

    @Override
    public String toString() {
        return "NotificationMessage{content=" + content + "}";
    }
}

// Stand-in for JPush (a service not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

/** A custom (pass-through) message; {@link #message} holds the content a test handed in. */
public class CustomMessage {
    public String message;

    public CustomMessage() {
    }

    public CustomMessage(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "CustomMessage{message=" + message + "}";
    }
}

// Stand-in for JPush (a service not served by Maven Central): only the members this app calls.
package cn.jpush.android.api;

/** Result of a push command; the app reads {@link #cmd}. */
public class CmdMessage {
    public int cmd;

    public CmdMessage() {
    }

    public CmdMessage(int cmd) {
        this.cmd = cmd;
    }

    @Override
    public String toString() {
        return "CmdMessage{cmd=" + cmd + "}";
    }
}

/*
 * Routes download message snapshots through one shared instance. TerminalSnapshot instances go
 * straight to the listener, and every other snapshot goes through a SnapshotDispatcher built
 * around that same listener. setListener sets both targets, and each is held in a volatile field
 * so dispatch on any thread sees its latest value.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

/**
 * 快照路由器
 *
 */
public class SnapshotRouter {

    private volatile SnapshotListener listener;
    private volatile SnapshotDispatcher fallback;

    public static SnapshotRouter getInstance() {
        return Holder.getInstance();
    }

    public void dispatch(final MessageSnapshot snapshot) {
        if (snapshot instanceof TerminalSnapshot) {
            if (listener != null) {
                listener.onSnapshot(snapshot);
            }
        } else if (fallback != null) {
            fallback.dispatch(snapshot);
        }
    }

    public void setListener(final SnapshotListener listener) {
        this.listener = listener;
        // A null listener clears the dispatcher too, so later snapshots of either kind are
        // dropped.
        if (listener == null) {
            this.fallback = null;
        } else {
            this.fallback = new SnapshotDispatcher(5, listener);
        }
    }

    public interface SnapshotListener {
        void onSnapshot(MessageSnapshot snapshot);
    }

    public static final class Holder {
        private static final SnapshotRouter INSTANCE = new SnapshotRouter();

        public static SnapshotRouter getInstance() {
            return INSTANCE;
        }
    }

}

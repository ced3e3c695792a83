/*
 * Implements Condition by passing every call, with its arguments and return value unchanged, to
 * the Condition returned by delegate(). A subclass supplies delegate() and can override single
 * methods to add behavior around the forwarded call.
 */
package unnamed;

import com.google.common.util.concurrent.ElementTypesAreNonnullByDefault;

import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;

@ElementTypesAreNonnullByDefault
public abstract class ForwardingCondition implements Condition {
    @Override
    public void await() throws InterruptedException {
        this.delegate().await();
    }

    @Override
    public long awaitNanos(long nanosTimeout) throws InterruptedException {
        return this.delegate().awaitNanos(nanosTimeout);
    }

    @Override
    public void awaitUninterruptibly() {
        this.delegate().awaitUninterruptibly();
    }

    @Override
    public boolean awaitUntil(Date deadline) throws InterruptedException {
        return this.delegate().awaitUntil(deadline);
    }

    @Override
    public void signal() {
        this.delegate().signal();
    }

    @Override
    public void signalAll() {
        this.delegate().signalAll();
    }

    @Override
    public boolean await(long time, TimeUnit unit) throws InterruptedException {
        return this.delegate().await(time, unit);
    }

    /**
     * Called anew by every forwarded method, so it should keep returning the Condition whose lock
     * the caller holds.
     */
    public abstract Condition delegate();
}

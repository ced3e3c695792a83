/*
 * Declares a cursor over long positions with bounds queries, a finished flag and a nested visitor
 * callback.
 */
package unnamed;

public interface Cursor2 {
    void setCurrent(long current);

    long getCurrent();

    boolean contains(long current);

    long getMax();

    boolean isFinished();

    public interface Visitor<T extends Cursor2> {
        void accept(T cursor);
    }
}

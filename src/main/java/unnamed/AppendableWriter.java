/*
 * Writer that forwards every write and append to a wrapped Appendable, passing flush and close
 * through only when the target also implements Flushable or Closeable. After close, a flag makes
 * each write, append and flush throw IOException.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.io.ElementTypesAreNonnullByDefault;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.Writer;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
@GwtIncompatible
public class AppendableWriter extends Writer {
    private final Appendable target;
    /**
     * Set by close even when the target is not Closeable and never cleared; close does not check
     * it, so a second close reaches the target again.
     */
    private boolean closed;

    public AppendableWriter(Appendable appendable) {
        this.target = Preconditions.checkNotNull(appendable);
    }

    private void checkNotClosed() throws IOException {
        if (this.closed) {
            throw new IOException("Cannot write to a closed writer.");
        }
    }

    @Override
    public void write(char[] chars, int start, int length) throws IOException {
        this.checkNotClosed();
        // The char range is copied into a new String before appending.
        this.target.append(new String(chars, start, length));
    }

    @Override
    public void flush() throws IOException {
        this.checkNotClosed();
        if (this.target instanceof Flushable) {
            ((Flushable) this.target).flush();
        }

    }

    @Override
    public void close() throws IOException {
        // Set before delegating, so the writer counts as closed even if the target's close throws.
        this.closed = true;
        if (this.target instanceof Closeable) {
            ((Closeable) this.target).close();
        }

    }

    @Override
    public void write(int c) throws IOException {
        this.checkNotClosed();
        // The int is cast to char, so only its low 16 bits are written.
        this.target.append((char) c);
    }

    @Override
    public Writer append(char c) throws IOException {
        this.checkNotClosed();
        this.target.append(c);
        return this;
    }

    @Override
    public void write(String str) throws IOException {
        Preconditions.checkNotNull(str);
        this.checkNotClosed();
        this.target.append(str);
    }

    @Override
    public Writer append(@CheckForNull CharSequence csq) throws IOException {
        this.checkNotClosed();
        // A null sequence is passed on unchanged; under the Appendable contract it is written as
        // the text null.
        this.target.append(csq);
        return this;
    }

    @Override
    public Writer append(@CheckForNull CharSequence charSequence, int start, int end) throws IOException {
        this.checkNotClosed();
        this.target.append(charSequence, start, end);
        return this;
    }

    @Override
    public void write(String str, int start, int length) throws IOException {
        Preconditions.checkNotNull(str);
        this.checkNotClosed();
        // Writer takes a length but Appendable takes an end index: start 2 with length 3 becomes
        // append(str, 2, 5).
        this.target.append(str, start, start + length);
    }
}

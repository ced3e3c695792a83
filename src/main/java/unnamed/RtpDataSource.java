/*
 * Wraps a UDP data source as an RTP unicast MediaSource: opening, reading, the URI and closing go
 * straight to the wrapped socket source. The bound local port feeds both getSize and the transport
 * string from getMimeType. A relay, if set, is closed after this source.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.UdpDataSource;
import com.google.common.primitives.Ints;

import java.io.IOException;
import java.util.Map;

/** {@link MediaSource} that delegates to a {@link UdpDataSource}. */
public final class RtpDataSource implements MediaSource {
    /**
     * Filled with the local port and the next one, e.g. port 50000 gives client_port=50000-50001.
     */
    private static final String transportFormat = "RTP/AVP;unicast;client_port=%d-%d";
    @Nullable
    private RtpDataSource relay;
    private final UdpDataSource udpSource;

    /**
     * The long size goes through the Ints helper to get the int the UdpDataSource constructor
     * takes, with 2000 as its other argument.
     */
    public RtpDataSource(long maxPacketSize) {
        this.udpSource = new UdpDataSource(2000, Ints.机相相相相拍拍闪闪闪(maxPacketSize));
    }

    @Override // unnamed.MediaSource
    public void addTransferListener(TransferListener transferListener) {
        this.udpSource.addTransferListener(transferListener);
    }

    @Override // unnamed.MediaSource
    public long open(DataSpec dataSpec) throws IOException {
        return this.udpSource.open(dataSpec);
    }

    @Override // unnamed.MediaSource
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        try {
            return this.udpSource.read(buffer, offset, readLength);
        } catch (UdpDataSource.UdpDataSourceException e) {
            // Reason 2002 is reported as end of input instead of an error.
            if (e.reason == 2002) {
                return -1;
            }
            // Every other reason reaches the caller unchanged.
            throw e;
        }
    }

    @Override // unnamed.MediaSource
    @Nullable
    public Uri getUri() {
        return this.udpSource.getUri();
    }

    @Override // unnamed.MediaSource
    public void close() {
        this.udpSource.close();
        // A relay closes its own relay in turn, so a chain of relays is closed link by link.
        RtpDataSource rtpDataSource = this.relay;
        if (rtpDataSource != null) {
            rtpDataSource.close();
        }
    }

    public void setRelay(RtpDataSource relay) {
        // Blocks an instance from relaying to itself, which would make close call itself without
        // end.
        Assertions.checkArgument(this != relay);
        this.relay = relay;
    }

    @Override // unnamed.MediaSource
    public int getSize() {
        // -1 comes back while the socket is not bound.
        int sourcePort = this.udpSource.getLocalPort();
        return sourcePort == -1 ? -1 : sourcePort;
    }

    @Override // unnamed.MediaSource
    public String getMimeType() {
        int sourcePort = getSize();
        // Fails until open has bound a port.
        Assertions.checkState(sourcePort != -1);
        return ExtractorUtil2.format(transportFormat, sourcePort, sourcePort + 1);
    }

    @Override // unnamed.MediaSource
    @Nullable
    public ChannelCallbacks.DataListener getFormat() {
        return null;
    }

    @Override // unnamed.MediaSource
    public Map getResponseHeaders() {
        return ResponseHeaders.forSource(this);
    }
}

/*
 * addPacket receives packets from the packet channel, since getFormat returns this object as its
 * listener, and queues them whole. open takes the interleaved channel from the URI port. getSize
 * returns that channel, and getMimeType formats it into a TCP transport string. The blocking queue
 * lets the delivering thread and the reading thread hand over packets without further locking.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 *在交错模式下使用TCP传输时，在内存中转交接收到的RTP数据包的数据源。
 *读取时先返回上次剩余的字节，再从队列中取出一个数据包，未读完的部分
 *保存在内部缓冲区中。
 */
public final class RtspTcpDataSource extends BaseDataSource implements MediaSource,
    PacketChannel.PacketListener {

  private static final String RTSP_TRANSPORT_FORMAT = "RTP/AVP/TCP;unicast;interleaved=%d-%d";

  private final LinkedBlockingQueue<byte[]> packetQueue;
  private final long timeoutMs;

  /**
   * Tail of the last packet that did not fit the caller's buffer; never null, and it starts empty.
   */
  private byte[] pendingBytes;
  /**
   * Stays -1 until open runs; getMimeType refuses to run before that.
   */
  private int interleavedChannel;

  /**
   *@param timeoutMs 读取一个包的最大等待时间，以毫秒为单位
   */
  public RtspTcpDataSource(long timeoutMs) {
    super(/* isNetwork= */ true);
    this.timeoutMs = timeoutMs;
    packetQueue = new LinkedBlockingQueue<>();
    pendingBytes = new byte[0];
    interleavedChannel = -1;
  }

  @Override
  public int read(byte[] buffer, int offset, int length) {
    if (length == 0) {
      return 0;
    }

    // Example: with 10 pending bytes and length 4, four are copied, six stay pending, and the call
    // returns without touching the queue.
    int bytesToRead = Math.min(length, pendingBytes.length);
    System.arraycopy(pendingBytes, 0, buffer, offset, bytesToRead);
    int bytesRead = bytesToRead;
    pendingBytes = Arrays.copyOfRange(pendingBytes, bytesToRead, pendingBytes.length);

    if (bytesRead == length) {
      return bytesRead;
    }

    byte[] newPacket;
    try {
      // At most one packet is taken per call, so a read can return fewer bytes than asked even
      // when more packets are waiting.
      newPacket = packetQueue.poll(timeoutMs, TimeUnit.MILLISECONDS);
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
      return -1;
    }

    if (newPacket == null) {
      // A timeout with no packet reports end of input as -1, the same as an interrupt.
      return -1;
    }

    bytesToRead = Math.min(length - bytesRead, newPacket.length);
    System.arraycopy(newPacket, 0, buffer, offset + bytesRead, bytesToRead);
    bytesRead += bytesToRead;

    if (bytesToRead < newPacket.length) {
      // Example: length 100, 30 pending bytes and a 200-byte packet give 70 copied bytes, and the
      // other 130 become pending. If the packet fits, pendingBytes stays the empty array left by
      // the first step.
      pendingBytes = Arrays.copyOfRange(newPacket, bytesToRead, newPacket.length);
    }

    return bytesRead;
  }

  // Receiving packets.

  @Override
  public void addPacket(byte[] packetData) {
    packetQueue.add(packetData);
  }

  // MediaSource implementation.

  @Override
  public int getSize() {
    return interleavedChannel;
  }

  @Override
  public String getMimeType() {
    StateChecks.checkState(interleavedChannel != -1);
    // The transport covers the interleaved channel and the one after it.
    return ExtractorUtil2.format(RTSP_TRANSPORT_FORMAT, interleavedChannel, interleavedChannel + 1);
  }

  // DataSource implementation.

  @Override
  public long open(DataSpec dataSpec) {
    interleavedChannel = dataSpec.uri.getPort();
    return -1L;
  }

  @Override
  public void close() {
  }

  @Override
  @Nullable
  public Uri getUri() {
    return null;
  }

  // MediaSource implementation.

  @Override
  public PacketChannel.PacketListener getFormat() {
    return this;
  }

}

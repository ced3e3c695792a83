/*
 * Reads camera motion samples up to a fixed lookahead past the playback position, decodes each
 * 16-byte sample into three floats and passes them to a listener installed through handleMessage,
 * timed relative to the start position that onStreamChanged saves. onPositionReset rewinds
 * lastTimeUs so reading restarts, and both it and onDisabled tell the listener to reset.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

/** A renderer that parses camera motion metadata and invokes a {@link CameraMotionListener}. */
public final class CameraMotionRenderer extends BaseRenderer {

  private static final String TAG = "CameraMotionRenderer";

  private final DecoderInputBuffer inputBuffer;

  // Used to wrap sample data so we can read it.
  private final ParsableByteArray parsableBytes;
  // Accepts camera motion callback.
  @Nullable private CameraMotionListener listener;
  private long lastTimeUs;
  private long startPositionUs;

  // How far ahead of the playback position samples are read, in microseconds.
  private static final int LOOKAHEAD_US = 100000;

  public CameraMotionRenderer() {
    super(6);
    inputBuffer = new DecoderInputBuffer(1);
    parsableBytes = new ParsableByteArray();
  }

  @Override
  public void onStreamChanged(Format[] formats, long offsetUs, long startPositionUs) {
    this.startPositionUs = startPositionUs;
  }

  @Override
  public int supportsFormat(Format format) {
    return "application/x-camera-motion".equals(format.sampleMimeType)
        ? RendererCapabilities.create(4)
        : RendererCapabilities.create(0);
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    // With positionUs at 2,000,000, samples keep being read until one at or past 2,100,000 has
    // been read or the stream has been read to its end.
    while (!hasReadStreamToEnd() && (lastTimeUs < (positionUs + LOOKAHEAD_US))) {
      inputBuffer.机拍机闪相拍();
      int result = readSource(getFormatHolder(), inputBuffer, 0);
      // Any result other than -4, or 相闪拍机拍闪机机() returning true, ends this call; reading resumes on
      // the next render.
      if (result != -4 || inputBuffer.相闪拍机拍闪机机()) {
        return;
      }

      lastTimeUs = inputBuffer.拍机相闪机;

      if (listener != null && !inputBuffer.机相拍拍闪相拍闪()) {
        inputBuffer.相相闪闪闪相拍拍相机();
        float[] angles = parseAngularVelocity(MathUtils.castNonNull(inputBuffer.机机闪相闪相机拍机机));
        if (angles == null) {
          continue;
        }
        // A sample at 5,300,000 with startPositionUs at 5,000,000 is reported as 300,000.
        MathUtils.castNonNull(listener)
            .onCameraMotion(lastTimeUs - startPositionUs, angles);
      }
    }
  }

  @Override
  public void onDisabled() {
    resetListener();
  }

  @Override
  public void onPositionReset(long positionUs, boolean join) {
    // Long.MIN_VALUE keeps the lookahead condition true, so render reads again from the new
    // position.
    lastTimeUs = Long.MIN_VALUE;
    resetListener();
  }

  @Override
  public void handleMessage(int messageType, @Nullable Object message) throws ExoPlaybackException {
    // Type 8 installs the listener, and a null message removes it; every other type goes to the
    // base class.
    if (messageType == 8) {
      listener = (CameraMotionListener) message;
    } else {
      super.handleMessage(messageType, message);
    }
  }

  @Override
  public boolean isEnded() {
    return hasReadStreamToEnd();
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public String getName() {
    return TAG;
  }

  @Nullable
  private float[] parseAngularVelocity(ByteBuffer buffer) {
    // Exactly 16 bytes are needed: 4 skipped plus three 4-byte floats; any other length returns
    // null, and render skips that sample.
    if (buffer.remaining() != 16) {
      return null;
    }
    parsableBytes.reset(buffer.array(), buffer.limit());
    // Skip the first 4 bytes.
    parsableBytes.setPosition(buffer.arrayOffset() + 4);
    float[] angularVelocity = new float[3];
    for (int i = 0; i < angularVelocity.length; i++) {
      // The bits of each little-endian int are reinterpreted as a float, not converted
      // numerically.
      angularVelocity[i] = Float.intBitsToFloat(parsableBytes.readLittleEndianInt());
    }
    return angularVelocity;
  }

  private void resetListener() {
    if (listener != null) {
      listener.onCameraMotionReset();
    }
  }
}

package unnamed;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import javax.crypto.Cipher;

/** A {@link DataSink} that writes encrypted data to a wrapped {@link DataSink}. */
public final class CipherDataSink implements DataSink {

  private final DataSink dataSink;
  private final byte[] key;
  @Nullable private final byte[] scratch;

  @Nullable private CipherSession cipherSession;

  /**
   * Creates a new instance without a scratch buffer.
   *
   * @param key The key to use.
   * @param dataSink The wrapped {@link DataSink}.
   */
  public CipherDataSink(byte[] key, DataSink dataSink) {
    this(key, dataSink, /* scratch= */ null);
  }

  /**
   * Creates a new instance.
   *
   * @param key The key to use.
   * @param dataSink The wrapped {@link DataSink}.
   * @param scratch If not null, this byte array is used as scratch space for encryption.
   */
  public CipherDataSink(byte[] key, DataSink dataSink, @Nullable byte[] scratch) {
    this.dataSink = dataSink;
    this.key = key;
    this.scratch = scratch;
  }

  @Override
  public void open(DataSpec dataSpec) throws IOException {
    dataSink.open(dataSpec);
    cipherSession = new CipherSession(
        /* cipherMode= */ Cipher.ENCRYPT_MODE,
        /* key= */ key,
        /* cacheKey= */ dataSpec.拍相闪相机,
        dataSpec.拍闪相闪 + dataSpec.闪相闪拍闪机);
  }

  @Override
  public void close() throws IOException {
    cipherSession = null;
    dataSink.close();
  }

  @Override
  public void write(byte[] data, int offset, int length) throws IOException {
    if (scratch == null) {
      MathUtils.castNonNull(cipherSession).updateInPlace(data, offset, length);
      dataSink.write(data, offset, length);
    } else {
      // Encrypt and write the data in stages.
      int bytesProcessed = 0;
      while (bytesProcessed < length) {
        int bytesToProcess = Math.min(length - bytesProcessed, scratch.length);
        MathUtils.castNonNull(cipherSession)
            .update(data, offset + bytesProcessed, bytesToProcess, scratch, 0);
        dataSink.write(scratch, 0, bytesToProcess);
        bytesProcessed += bytesToProcess;
      }
    }
  }
}

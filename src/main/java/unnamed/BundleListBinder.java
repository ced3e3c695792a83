package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;
import com.google.common.collect.ImmutableList;

import java.util.List;

/**
 * A {@link Binder} that sends a list of bundles in blocks.
 *
 * <p>Each block is sent as a {@link Parcel}.
 */
public final class BundleListBinder extends Binder {

  private static final int CODE_NOOP = 0;
  private static final int CODE_GET_BUNDLES = 1;
  private static final int CODE_END = 2;

  private static final int MAX_BLOCK_SIZE =
      Util.SDK_INT >= 30 ? IBinder.getSuggestedMaxIpcSizeBytes() : 64 * 1024;

  private final ImmutableList<Bundle> bundles;

  public BundleListBinder(List<Bundle> bundles) {
    this.bundles = ImmutableList.copyOf(bundles);
  }

  /** Reads all blocks that have been transferred. */
  public static ImmutableList<Bundle> readAll(IBinder binder) {
    ImmutableList.Builder<Bundle> bundleListBuilder = ImmutableList.builder();
    int currentBundlePosition = 0;
    boolean isLast = false;
    while (!isLast) {
      Parcel request = Parcel.obtain();
      Parcel reply = Parcel.obtain();
      try {
        request.writeInt(currentBundlePosition);
        try {
          binder.transact(CODE_GET_BUNDLES, request, reply, 0);
        } catch (RemoteException e) {
          throw new RuntimeException(e);
        }
        int marker;
        while ((marker = reply.readInt()) == 1) {
          bundleListBuilder.add(Assertions.checkNotNull(reply.readBundle()));
          currentBundlePosition++;
        }
        // 0 ends the list, any other value asks for the next block.
        isLast = marker == 0;
      } finally {
        reply.recycle();
        request.recycle();
      }
    }
    return bundleListBuilder.build();
  }

  @Override
  public boolean onTransact(
      int code, Parcel request, @Nullable Parcel reply, int flags) throws RemoteException {
    if (code != CODE_GET_BUNDLES) {
      // Other codes are handled by Binder.
      return super.onTransact(code, request, reply, flags);
    }

    if (reply == null) { // We require the reply to obtain the data.
      return false;
    }

    int nextBundlePosition = request.readInt();
    int bundleCount = bundles.size();
    while (nextBundlePosition < bundleCount && reply.dataSize() < MAX_BLOCK_SIZE) {
      reply.writeInt(1);
      reply.writeBundle(bundles.get(nextBundlePosition));
      nextBundlePosition++;
    }
    if (nextBundlePosition < bundleCount) {
      reply.writeInt(CODE_END); // There is at least one more bundle to be read from the next block.
    } else {
      reply.writeInt(0);
    }
    return true;
  }
}

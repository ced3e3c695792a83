/*
 * Binds the two frame containers of the wallpaper detail ad layout. The layout is inflated
 * straight into a caller's parent, so that parent serves as the binding root. inflate attaches the
 * views, then bind looks up each container by id and fails with the name of the first one it
 * cannot find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class IncludeWallpaperDetailAdBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout flDetailAd;

  @NonNull
  public final FrameLayout flDetailVideoAd;

  private IncludeWallpaperDetailAdBinding(@NonNull View rootView, @NonNull FrameLayout flDetailAd,
      @NonNull FrameLayout flDetailVideoAd) {
    this.rootView = rootView;
    this.flDetailAd = flDetailAd;
    this.flDetailVideoAd = flDetailVideoAd;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWallpaperDetailAdBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both where the views go and what bind searches, so a null parent is refused
    // here before any inflation happens.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    // The two-argument inflate attaches the views to parent. Its returned view is not used, and
    // getRoot later returns this parent.
    inflater.inflate(R.layout.include_wallpaper_detail_ad, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeWallpaperDetailAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flDetailAd;
      FrameLayout flDetailAd = rootView.findViewById(id);
      if (flDetailAd == null) {
        break missingId;
      }

      id = R.id.flDetailVideoAd;
      FrameLayout flDetailVideoAd = rootView.findViewById(id);
      if (flDetailVideoAd == null) {
        break missingId;
      }

      return new IncludeWallpaperDetailAdBinding(rootView, flDetailAd, flDetailVideoAd);
    }
    // Only reached after a break, so id still holds the lookup that failed. For example, it holds
    // flDetailVideoAd's id when flDetailAd was found but flDetailVideoAd was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

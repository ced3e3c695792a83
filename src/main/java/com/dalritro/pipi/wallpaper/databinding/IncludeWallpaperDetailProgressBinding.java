/*
 * Binds three relative-layout containers of the wallpaper detail progress layout, which is
 * inflated into a caller-supplied parent that then acts as the binding root. bind checks the ids
 * in a fixed order, flLoadDetailAd, then rl1, then rlProgress, and stops at the first one that is
 * absent.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class IncludeWallpaperDetailProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout flLoadDetailAd;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rlProgress;

  private IncludeWallpaperDetailProgressBinding(@NonNull View rootView,
      @NonNull RelativeLayout flLoadDetailAd, @NonNull RelativeLayout rl1,
      @NonNull RelativeLayout rlProgress) {
    this.rootView = rootView;
    this.flLoadDetailAd = flLoadDetailAd;
    this.rl1 = rl1;
    this.rlProgress = rlProgress;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeWallpaperDetailProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since there would be nothing to attach the inflated
    // views to or to search afterwards.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }
    // Attaches the layout's views under parent. bind then searches parent and its descendants, so
    // views already in parent that share these ids may be found first.
    inflater.inflate(R.layout.include_wallpaper_detail_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeWallpaperDetailProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flLoadDetailAd;
      RelativeLayout flLoadDetailAd = rootView.findViewById(id);
      if (flLoadDetailAd == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = rootView.findViewById(id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rlProgress;
      RelativeLayout rlProgress = rootView.findViewById(id);
      if (rlProgress == null) {
        break missingId;
      }

      return new IncludeWallpaperDetailProgressBinding(rootView, flLoadDetailAd, rl1, rlProgress);
    }
    // For example, if rl1 is missing, the break leaves id equal to R.id.rl1 and rlProgress is
    // never looked up. The message then ends with rl1's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

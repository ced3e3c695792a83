/*
 * Binds the nature home fragment layout. inflate builds the tree and bind finds two image views
 * under the ConstraintLayout root. bind returns a holder with both views, or throws a
 * NullPointerException naming the first missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutFragmentHomeNatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgArtFilter;

  @NonNull
  public final ImageView imgSticker;

  private LayoutFragmentHomeNatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgArtFilter, @NonNull ImageView imgSticker) {
    this.rootView = rootView;
    this.imgArtFilter = imgArtFilter;
    this.imgSticker = imgSticker;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentHomeNatureBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentHomeNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. When attachToParent is true, the parent is
    // added to here and must not be null.
    View root = inflater.inflate(R.layout.layout_fragment_home_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentHomeNatureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // imgArtFilter is checked before imgSticker, so if both are missing only imgArtFilter is
    // reported.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.imgArtFilter;
      ImageView imgArtFilter = rootView.findViewById(id);
      if (imgArtFilter == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgSticker;
      ImageView imgSticker = rootView.findViewById(id);
      if (imgSticker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new LayoutFragmentHomeNatureBinding((ConstraintLayout) rootView, imgArtFilter,
          imgSticker);
    }
    // Only a break reaches this line, so id is always the id of a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

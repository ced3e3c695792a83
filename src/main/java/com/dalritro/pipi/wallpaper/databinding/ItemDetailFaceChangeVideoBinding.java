/*
 * Gives typed access to the views of the item_detail_face_change_video layout: a floating
 * constraint layout, a cover image, an ExoPlayer StyledPlayerView and a text view. inflate builds
 * the tree and hands it to bind, which checks the four children in a fixed order. It returns an
 * instance only if all four exist, so every public field is non-null. Otherwise it throws a
 * NullPointerException naming the first missing child, and getRoot exposes the root
 * ConstraintLayout.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemDetailFaceChangeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFloat;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final StyledPlayerView surfaceView;

  @NonNull
  public final TextView tvSet;

  private ItemDetailFaceChangeVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFloat, @NonNull ImageView imgCover,
      @NonNull StyledPlayerView surfaceView, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.clFloat = clFloat;
    this.imgCover = imgCover;
    this.surfaceView = surfaceView;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailFaceChangeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless overload produces a detached root that has no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailFaceChangeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view is added to the parent only by the explicit addView
    // below. Calling with attachToParent true and a null parent would fail at that call.
    View root = inflater.inflate(R.layout.item_detail_face_change_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailFaceChangeVideoBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The lookup order decides which child gets reported. If both imgCover and tvSet are missing,
    // the exception names imgCover, because it is checked first.
    missingId: {
      id = R.id.clFloat;
      ConstraintLayout clFloat = rootView.findViewById(id);
      if (clFloat == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgCover;
      ImageView imgCover = rootView.findViewById(id);
      if (imgCover == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.surfaceView;
      // findViewById is generic, so the result is assigned as a StyledPlayerView without a cast. A
      // view of a different class under this id would throw ClassCastException at this assignment.
      StyledPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvSet;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new ItemDetailFaceChangeVideoBinding((ConstraintLayout) rootView, clFloat, imgCover,
          surfaceView, tvSet);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

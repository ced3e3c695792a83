/*
 * Binds the views of the act_first_make_guide_video_face_change layout. Inflation builds the view
 * tree and passes its root to bind, which finds five child views by id and wraps them with the
 * root in a holder whose fields are set once. If any expected view is absent, binding stops with
 * an exception that names that view's resource. The root must be a ConstraintLayout because
 * getRoot returns that type.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActFirstMakeGuideVideoFaceChangeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final StyledPlayerView surfaceView;

  @NonNull
  public final TextView tvMake;

  private ActFirstMakeGuideVideoFaceChangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView img1, @NonNull ImageView imgFinger, @NonNull RelativeLayout rlBack,
      @NonNull StyledPlayerView surfaceView, @NonNull TextView tvMake) {
    this.rootView = rootView;
    this.img1 = img1;
    this.imgFinger = imgFinger;
    this.rlBack = rlBack;
    this.surfaceView = surfaceView;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActFirstMakeGuideVideoFaceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached root that takes no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActFirstMakeGuideVideoFaceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root and not the
    // parent. The parent still supplies layout params, and attaching is done by hand below. If
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.act_first_make_guide_video_face_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActFirstMakeGuideVideoFaceChangeBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so breaking out of this labeled block leaves id
    // set to the first missing view. Views are checked in field order: img1, imgFinger, rlBack,
    // surfaceView, tvMake. The ids come partly from the app's R class and partly from a second R
    // class.
    missingId: {
      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgFinger;
      ImageView imgFinger = rootView.findViewById(id);
      if (imgFinger == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.rlBack;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.surfaceView;
      StyledPlayerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMake;
      TextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even when
      // all five children were found.
      return new ActFirstMakeGuideVideoFaceChangeBinding((ConstraintLayout) rootView, img1,
          imgFinger, rlBack, surfaceView, tvMake);
    }
    // getResourceName turns the failing int id into its full package:type/name form, which is
    // appended to the message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Holds typed references to the children of the home header layout, whose root is a
 * ConstraintLayout: three LottieAnimationViews and one ImageView. Both inflate overloads inflate
 * R.layout.layout_home_header and pass the root to bind. bind looks up each child by id and builds
 * the instance only when all four are found. Otherwise it throws a NullPointerException naming the
 * first missing id. The fields are final, and getRoot returns the exact view that was passed to
 * bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView changeHair;

  @NonNull
  public final LottieAnimationView old;

  @NonNull
  public final ImageView portraitDriver;

  @NonNull
  public final LottieAnimationView young;

  private LayoutHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView changeHair, @NonNull LottieAnimationView old,
      @NonNull ImageView portraitDriver, @NonNull LottieAnimationView young) {
    this.rootView = rootView;
    this.changeHair = changeHair;
    this.old = old;
    this.portraitDriver = portraitDriver;
    this.young = young;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can read layout params from
    // it without adding the view. The view is added below only when asked, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeHeaderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // All four ids in this method come from the com.ppqmtx.magic.effect R class, not the app's
      // own R. findViewById matches on the integer value alone, so the inflated layout must carry
      // views with these exact values.
      id = com.ppqmtx.magic.effect.R.id.ivChangeHair;
      LottieAnimationView changeHair = rootView.findViewById(id);
      if (changeHair == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivOld;
      LottieAnimationView old = rootView.findViewById(id);
      if (old == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivPortraitDriver;
      ImageView portraitDriver = rootView.findViewById(id);
      if (portraitDriver == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivYoung;
      LottieAnimationView young = rootView.findViewById(id);
      if (young == null) {
        break missingId;
      }

      // The cast needs the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even after all four children were found.
      return new LayoutHomeHeaderBinding((ConstraintLayout) rootView, changeHair, old,
          portraitDriver, young);
    }
    // id still holds the lookup that failed. For example, if ivChangeHair is found but ivOld is
    // not, the resource name here ends in id/ivOld, and the message is that name appended to the
    // StringDecoder result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

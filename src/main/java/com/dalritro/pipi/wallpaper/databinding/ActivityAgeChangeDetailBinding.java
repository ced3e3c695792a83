/*
 * Gives typed access to the four views of the age change detail layout. Either inflate overload
 * inflates that layout and passes the root to bind. bind resolves a Guideline and three ImageViews
 * in order and stops at the first one missing, reporting its resource name in a
 * NullPointerException.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityAgeChangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSet;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityAgeChangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivSet) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivSet = ivSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgeChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgeChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself; a given parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.activity_age_change_detail, parent, false);
    // Passing true with a null parent fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgeChangeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Breaking out of this block leaves id at the first view that was not found, which the code
    // after the block reports.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivSet;
      ImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityAgeChangeDetailBinding((ConstraintLayout) rootView, guideline1, ivBg,
          ivClose, ivSet);
    }
    // Resolves the failing id to its full resource name, so a missing ivClose yields a message
    // ending in id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

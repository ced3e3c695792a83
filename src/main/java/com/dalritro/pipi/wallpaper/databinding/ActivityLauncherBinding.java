/*
 * Holds typed references to the views of the activity_launcher layout so callers need no repeated
 * lookups. Both inflate overloads end in bind, which checks five views under the root in a fixed
 * order. It throws a NullPointerException naming the first absent view's resource, or else passes
 * all five to the private constructor. The root must be a FrameLayout, since bind casts it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.launcher.elment.LaunchProgressBar;

import unnamed.StringDecoder;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final ImageView imgLogo4Ad;

  @NonNull
  public final ConstraintLayout llLaunchAd;

  @NonNull
  public final LaunchProgressBar progressLaunch;

  @NonNull
  public final TextView tvOpenVip4Ad;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull ImageView imgLogo4Ad,
      @NonNull ConstraintLayout llLaunchAd, @NonNull LaunchProgressBar progressLaunch,
      @NonNull TextView tvOpenVip4Ad) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imgLogo4Ad = imgLogo4Ad;
    this.llLaunchAd = llLaunchAd;
    this.progressLaunch = progressLaunch;
    this.tvOpenVip4Ad = tvOpenVip4Ad;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the tree detached, so the caller must place getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false while still giving parent lets the inflater build the root's layout
    // params from parent without adding it. Attaching is done just below instead, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups mix ids from com.ppqmtx.magic.effect.R and this package's R. Each id must match a
      // view inside this tree, or binding stops at that step.
      id = com.ppqmtx.magic.effect.R.id.flLaunch4Ad;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.imgLogo4Ad;
      ImageView imgLogo4Ad = rootView.findViewById(id);
      if (imgLogo4Ad == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.llLaunchAd;
      ConstraintLayout llLaunchAd = rootView.findViewById(id);
      if (llLaunchAd == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.progressLaunch;
      LaunchProgressBar progressLaunch = rootView.findViewById(id);
      if (progressLaunch == null) {
        break missingId;
      }

      id = R.id.tvOpenVip4Ad;
      TextView tvOpenVip4Ad = rootView.findViewById(id);
      if (tvOpenVip4Ad == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a FrameLayout. Any other root type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new ActivityLauncherBinding((FrameLayout) rootView, adContainer, imgLogo4Ad,
          llLaunchAd, progressLaunch, tvOpenVip4Ad);
    }
    // Reached only through a break, with id still holding the failed lookup. If progressLaunch is
    // absent, for example, the full resource name of that id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

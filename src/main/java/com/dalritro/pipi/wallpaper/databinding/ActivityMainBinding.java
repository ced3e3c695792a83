/*
 * Caches the views of the activity_main layout, whose root is a ConstraintLayout, in typed final
 * fields. Both inflate overloads build the tree and hand it to bind. bind checks five child views
 * in a fixed order, stops at the first absent one and throws a NullPointerException naming its
 * resource, and otherwise builds the instance. The root fills two roles: getRoot returns it, and
 * it is also stored as contentLayout.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final ImageView changeHairHint;

  @NonNull
  public final LinearLayout changeHairLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Typed as plain View, so the layout may use any view class for the vChangeHair id.
   */
  @NonNull
  public final View changeHairView;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cameraImage,
      @NonNull ImageView changeHairHint, @NonNull LinearLayout changeHairLayout,
      @NonNull ConstraintLayout contentLayout, @NonNull TabLayout tabLayout,
      @NonNull View changeHairView, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cameraImage = cameraImage;
    this.changeHairHint = changeHairHint;
    this.changeHairLayout = changeHairLayout;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.changeHairView = changeHairView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree with no parent for layout params; the caller attaches getRoot()
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, because attaching is always done by addView
    // below. attachToParent true with a null parent therefore fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Order decides which missing view gets reported. If both imgChangeHairHint and viewPager
      // were absent, only imgChangeHairHint's name would appear in the exception.
      id = com.ppqmtx.magic.effect.R.id.imgCamera4Nature;
      ImageView cameraImage = rootView.findViewById(id);
      if (cameraImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgChangeHairHint;
      ImageView changeHairHint = rootView.findViewById(id);
      if (changeHairHint == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.llChangeHair;
      LinearLayout changeHairLayout = rootView.findViewById(id);
      if (changeHairLayout == null) {
        break missingId;
      }

      // No lookup here: contentLayout is the root itself, so contentLayout and getRoot() are the
      // same object. A root that is not a ConstraintLayout fails with ClassCastException at this
      // point, before the tabLayout and later lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = com.ppqmtx.magic.effect.R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vChangeHair;
      View changeHairView = rootView.findViewById(id);
      if (changeHairView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The constructor's argument order matches this call; the root appears both as the first
      // argument and as contentLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, cameraImage, changeHairHint,
          changeHairLayout, contentLayout, tabLayout, changeHairView, viewPager);
    }
    // Reached only through a break; id holds the failed lookup, and its full resource name becomes
    // the end of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the main fragment layout, a ConstraintLayout holding a tab bar container, a tab layout, a
 * ViewPager2, a VIP image and a no-network group of a container, an image and two texts. inflate
 * creates the tree from the layout resource and passes its root to bind. bind looks up eight
 * children by id and stores them with the root in final fields. It stops at the first lookup that
 * finds nothing and throws a NullPointerException with that view's resource name, so a binding is
 * never partly filled.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class LayoutFragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoNetRoot;

  @NonNull
  public final ImageView imgGrantVip;

  @NonNull
  public final ImageView imgNoNet;

  @NonNull
  public final MinAbleTabLayout tbHome;

  @NonNull
  public final ConstraintLayout tbRootView;

  @NonNull
  public final TextView tvNoNet1;

  @NonNull
  public final TextView tvNoNet2;

  @NonNull
  public final ViewPager2 vpHome;

  /**
   * Private, so only bind constructs instances, and only after all eight views were found.
   */
  private LayoutFragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoNetRoot, @NonNull ImageView imgGrantVip,
      @NonNull ImageView imgNoNet, @NonNull MinAbleTabLayout tbHome,
      @NonNull ConstraintLayout tbRootView, @NonNull TextView tvNoNet1, @NonNull TextView tvNoNet2,
      @NonNull ViewPager2 vpHome) {
    this.rootView = rootView;
    this.clNoNetRoot = clNoNetRoot;
    this.imgGrantVip = imgGrantVip;
    this.imgNoNet = imgNoNet;
    this.tbHome = tbHome;
    this.tbRootView = tbRootView;
    this.tvNoNet1 = tvNoNet1;
    this.tvNoNet2 = tvNoNet2;
    this.vpHome = vpHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so bind can run first. A true attachToParent then needs a
    // non-null parent for the addView call.
    View root = inflater.inflate(R.layout.layout_fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Each step overwrites id before its lookup, so a break leaves the id of the view that failed.
    // For example, with imgGrantVip and tvNoNet2 both missing, the second check breaks and only
    // imgGrantVip is named.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.clNoNetRoot;
      ConstraintLayout clNoNetRoot = rootView.findViewById(id);
      if (clNoNetRoot == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgGrantVip;
      ImageView imgGrantVip = rootView.findViewById(id);
      if (imgGrantVip == null) {
        break missingId;
      }

      id = R.id.imgNoNet;
      ImageView imgNoNet = rootView.findViewById(id);
      if (imgNoNet == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tbHome;
      MinAbleTabLayout tbHome = rootView.findViewById(id);
      if (tbHome == null) {
        break missingId;
      }

      id = R.id.tbRootView;
      // The value is taken as a ConstraintLayout. A view with this id of another class throws
      // ClassCastException here instead of failing the null check.
      ConstraintLayout tbRootView = rootView.findViewById(id);
      if (tbRootView == null) {
        break missingId;
      }

      id = R.id.tvNoNet1;
      TextView tvNoNet1 = rootView.findViewById(id);
      if (tvNoNet1 == null) {
        break missingId;
      }

      id = R.id.tvNoNet2;
      TextView tvNoNet2 = rootView.findViewById(id);
      if (tvNoNet2 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vpHome;
      ViewPager2 vpHome = rootView.findViewById(id);
      if (vpHome == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose root has another type fails here
      // after all lookups succeeded.
      return new LayoutFragmentMainBinding((ConstraintLayout) rootView, clNoNetRoot, imgGrantVip,
          imgNoNet, tbHome, tbRootView, tvNoNet1, tvNoNet2, vpHome);
    }
    // getResourceName turns the failing id into a readable name for the message. An id not known
    // to the resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

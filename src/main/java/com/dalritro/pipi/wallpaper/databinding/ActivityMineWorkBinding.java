/*
 * Holds typed references to the views of the activity_mine_work layout: a close image, a
 * MinAbleTabLayout, two text views, a plain View and a ViewPager2. inflate builds the tree and
 * delegates to bind. bind looks up each child by id in order and either builds the binding or
 * throws a NullPointerException naming the first id it could not find. Fields are final and set
 * only by the private constructor.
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

public final class ActivityMineWorkBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MinAbleTabLayout tabLayout;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCover;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityMineWorkBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull MinAbleTabLayout tabLayout, @NonNull TextView tvEdit, @NonNull TextView tvTitle,
      @NonNull View vCover, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tabLayout = tabLayout;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
    this.vCover = vCover;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params; attaching happens through addView, which
    // throws if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_mine_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineWorkBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception message.
    int id;
    // Order matters for the error. If both tabLayout and viewPager are missing, the break happens
    // at tabLayout, so the message names tabLayout and viewPager is never looked up.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tabLayout;
      MinAbleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vCover;
      // Typed as plain View, so this check passes for any view type that carries this id.
      View vCover = rootView.findViewById(id);
      if (vCover == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityMineWorkBinding((ConstraintLayout) rootView, ivClose, tabLayout, tvEdit,
          tvTitle, vCover, viewPager);
    }
    // id still holds the failing lookup's value, and getResourceName renders it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

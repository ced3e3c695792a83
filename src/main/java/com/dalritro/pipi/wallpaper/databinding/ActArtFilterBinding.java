/*
 * Binds the six child views of the act_art_filter layout: a save TextView, a bottom
 * ConstraintLayout, two ImageViews, a RecyclerView and a material TabLayout, all under a
 * ConstraintLayout root. Both inflate overloads funnel into bind, which resolves the views one by
 * one and builds the binding only when every lookup succeeds. When a lookup fails, bind throws a
 * NullPointerException naming the missing view's resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActArtFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TabLayout tlCategory;

  private ActArtFilterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btSave,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView imgPreView, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvFilter, @NonNull TabLayout tlCategory) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.clBottom = clBottom;
    this.imgPreView = imgPreView;
    this.ivClose = ivClose;
    this.rvFilter = rvFilter;
    this.tlCategory = tlCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActArtFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActArtFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the result as the layout's own root;
    // a null parent together with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.act_art_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActArtFilterBinding bind(@NonNull View rootView) {
    // Each step assigns id before its lookup, so the id left after a break is the one whose view
    // could not be found.
    int id;
    missingId: {
      // clBottom's id is taken from this package's R, while the others come from
      // com.ppqmtx.magic.effect.R; any id not present in the layout yields null and ends the
      // block.
      id = com.ppqmtx.magic.effect.R.id.btSave;
      TextView btSave = (TextView) rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = (ConstraintLayout) rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgPreView;
      ImageView imgPreView = (ImageView) rootView.findViewById(id);
      if (imgPreView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.rvFilter;
      RecyclerView rvFilter = (RecyclerView) rootView.findViewById(id);
      if (rvFilter == null) {
        break missingId;
      }

      // tlCategory must be a com.google.android.material TabLayout in the layout, or the cast
      // throws ClassCastException rather than reporting a missing id.
      id = com.ppqmtx.magic.effect.R.id.tlCategory;
      TabLayout tlCategory = (TabLayout) rootView.findViewById(id);
      if (tlCategory == null) {
        break missingId;
      }

      // Reached only when all six views were found. The cast assumes the bound root is a
      // ConstraintLayout.
      return new ActArtFilterBinding((ConstraintLayout) rootView, btSave, clBottom, imgPreView,
          ivClose, rvFilter, tlCategory);
    }
    // The message is StringDecoder.decode's result followed by the resource name of the id that
    // failed, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the ten child views of the dialog_save_success layout (layouts, image views, text views
 * and one plain View) to public final fields. Both inflate overloads inflate the layout without
 * attaching it, attach it only on request, and then delegate to bind. bind checks the ids one at a
 * time in declaration order and stops at the first one it can't find, so the first missing view in
 * that order decides the error.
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

import unnamed.StringDecoder;

public final class DialogSaveSuccessBinding implements ViewBinding {
  /**
   * Returned by getRoot. Because bind casts the root to ConstraintLayout, a layout whose root
   * element is of another type can't be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final FrameLayout flAd;

  @NonNull
  public final ImageView ivDyShared;

  @NonNull
  public final ImageView ivKsShared;

  @NonNull
  public final ImageView ivWxShared;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final View vLine;

  private DialogSaveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clShare, @NonNull FrameLayout flAd,
      @NonNull ImageView ivDyShared, @NonNull ImageView ivKsShared, @NonNull ImageView ivWxShared,
      @NonNull TextView tv1, @NonNull TextView tvKnow, @NonNull TextView tvShare,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clShare = clShare;
    this.flAd = flAd;
    this.ivDyShared = ivDyShared;
    this.ivKsShared = ivKsShared;
    this.ivWxShared = ivWxShared;
    this.tv1 = tv1;
    this.tvKnow = tvKnow;
    this.tvShare = tvShare;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately gives the same tree as letting the
    // inflater attach it. The root is always returned, not the parent, so bind receives the
    // dialog's own root view.
    View root = inflater.inflate(R.layout.dialog_save_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labelled block turns each null lookup into a jump to the shared error path below, so the
    // ten checks need only one throw.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.clShare;
      ConstraintLayout clShare = rootView.findViewById(id);
      if (clShare == null) {
        break missingId;
      }

      // Some ids come from a second R class, com.ppqmtx.magic.effect.R. Whatever numeric values
      // that class holds, the lookup and the missing-view report work the same way.
      id = com.ppqmtx.magic.effect.R.id.flAd;
      FrameLayout flAd = rootView.findViewById(id);
      if (flAd == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivDyShared;
      ImageView ivDyShared = rootView.findViewById(id);
      if (ivDyShared == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivKsShared;
      ImageView ivKsShared = rootView.findViewById(id);
      if (ivKsShared == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivWxShared;
      ImageView ivWxShared = rootView.findViewById(id);
      if (ivWxShared == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvKnow;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      // vLine is looked up as a plain View, so a widget of any type under this id satisfies it.
      // The typed lookups above instead throw ClassCastException on assignment if the view found
      // is of an incompatible class.
      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only after all ten lookups return non-null. The argument order must match the
      // private constructor's parameter order.
      return new DialogSaveSuccessBinding((ConstraintLayout) rootView, cl1, clShare, flAd,
          ivDyShared, ivKsShared, ivWxShared, tv1, tvKnow, tvShare, vLine);
    }
    // On failure, id still holds the lookup that returned null. For example, if clShare is absent,
    // the message names that id's resource entry, not cl1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

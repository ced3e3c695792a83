/*
 * Gives typed access to the root ConstraintLayout and the three ImageViews of the
 * dialog_change_hair_gender_select layout, so callers avoid repeated lookups. Both inflate
 * overloads end in bind. bind finds each child once by id and builds the instance, or throws a
 * NullPointerException naming the first child it cannot find.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogChangeHairGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMan;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivWoman;

  private DialogChangeHairGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMan, @NonNull ImageView ivTitle, @NonNull ImageView ivWoman) {
    this.rootView = rootView;
    this.ivMan = ivMan;
    this.ivTitle = ivTitle;
    this.ivWoman = ivWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChangeHairGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes with no parent to build LayoutParams
    // from, so they are dropped; use the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangeHairGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the layout's own root rather than the parent;
    // the parent only supplies LayoutParams, and attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_change_hair_gender_select, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent fails here with a NullPointerException, so
      // a parent is required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangeHairGenderSelectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Example: if ivMan is found but ivTitle is not, id still holds R.id.ivTitle at the break,
    // ivWoman is never searched, and the message names ivTitle.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.ivMan;
      ImageView ivMan = rootView.findViewById(id);
      if (ivMan == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivWoman;
      ImageView ivWoman = rootView.findViewById(id);
      if (ivWoman == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root throws
      // ClassCastException here, after every child was already found.
      return new DialogChangeHairGenderSelectBinding((ConstraintLayout) rootView, ivMan, ivTitle,
          ivWoman);
    }
    // The message is the decoded prefix followed by the missing id's full resource name, in
    // package:type/entry form.
    String missingId = StringDecoder.decode("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

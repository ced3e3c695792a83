/*
 * Holds typed references to the five child views of the act_age_change_execute layout, whose root
 * is a ConstraintLayout. The layout can be inflated through either inflate overload, and both end
 * in bind, or an already inflated view can be passed to bind directly. bind looks up each view by
 * id in a fixed order and throws as soon as one is absent, so a constructed binding never has a
 * null field.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActAgeChangeExecuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView ageList;

  @NonNull
  public final Button btSave;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView ivClose;

  private ActAgeChangeExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView ageList, @NonNull Button btSave, @NonNull ConstraintLayout clBottom,
      @NonNull ImageView imgPreView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.ageList = ageList;
    this.btSave = btSave;
    this.clBottom = clBottom;
    this.imgPreView = imgPreView;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActAgeChangeExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout gets no parent LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActAgeChangeExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false and added by hand afterwards, so root is the
    // layout's own root rather than the parent. parent must be non-null when attachToParent is
    // true, or addView throws.
    View root = inflater.inflate(R.layout.act_age_change_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActAgeChangeExecuteBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first view missing in
    // lookup order: ageList, btSave, clBottom, imgPreView, ivClose.
    int id;
    missingId: {
      // Every id except clBottom's is read from com.ppqmtx.magic.effect.R, and clBottom's comes
      // from this package's R. Each must match the id in the inflated layout, or findViewById
      // returns null.
      id = com.ppqmtx.magic.effect.R.id.ageList;
      RecyclerView ageList = (RecyclerView) rootView.findViewById(id);
      if (ageList == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.btSave;
      Button btSave = (Button) rootView.findViewById(id);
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

      // The cast requires the view handed to bind to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActAgeChangeExecuteBinding((ConstraintLayout) rootView, ageList, btSave, clBottom,
          imgPreView, ivClose);
    }
    // getResourceName gives the id's package:type/name form, which is appended to
    // StringDecoder.decode's result to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Wraps the act_cartoon_change_execute layout, exposing its save TextView, cartoon RecyclerView,
 * bottom ConstraintLayout and two ImageViews under a ConstraintLayout root. Inflation goes through
 * inflate, which always delegates to bind; bind can also be called on a view that was inflated
 * elsewhere. Lookups run in a fixed order, and the first missing view stops the process with a
 * NullPointerException.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActCartoonChangeExecuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final RecyclerView cartoonList;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ImageView imgPreView;

  @NonNull
  public final ImageView ivClose;

  private ActCartoonChangeExecuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btSave, @NonNull RecyclerView cartoonList,
      @NonNull ConstraintLayout clBottom, @NonNull ImageView imgPreView, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.cartoonList = cartoonList;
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
  public static ActCartoonChangeExecuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCartoonChangeExecuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; when attachToParent is true, it is added to
    // parent manually, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.act_cartoon_change_execute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCartoonChangeExecuteBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved; after a break, it identifies the first view absent
    // from the layout.
    int id;
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.btSave;
      TextView btSave = (TextView) rootView.findViewById(id);
      if (btSave == null) {
        break missingId;
      }

      // The cartoonList id comes from com.ppqmtx.magic.effect.R, like every id except clBottom's,
      // which comes from this package's R.
      id = com.ppqmtx.magic.effect.R.id.cartoonList;
      RecyclerView cartoonList = (RecyclerView) rootView.findViewById(id);
      if (cartoonList == null) {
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

      // Runs only after all five lookups return non-null. A root that is not a ConstraintLayout
      // fails the cast here.
      return new ActCartoonChangeExecuteBinding((ConstraintLayout) rootView, btSave, cartoonList,
          clBottom, imgPreView, ivClose);
    }
    // Converts the failing id into its resource name and appends it to StringDecoder.decode's
    // result as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

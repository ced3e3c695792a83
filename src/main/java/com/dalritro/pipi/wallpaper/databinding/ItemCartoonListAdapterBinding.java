/*
 * Gives typed access to the views of the item_cartoon_list_adapter layout: a card, an inner
 * constraint layout, two images and a text view. Both inflate overloads build the view tree and
 * pass it to bind, which looks up each child by id and creates an instance only when all five are
 * found. If any child is missing, bind throws a NullPointerException naming the first one missing,
 * so no instance ever holds a null field. getRoot returns the root as a ConstraintLayout, which
 * callers use as the item view.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemCartoonListAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvInfo;

  private ItemCartoonListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clRootView,
      @NonNull ImageView imgPhoto, @NonNull ImageView imgSelect, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clRootView = clRootView;
    this.imgPhoto = imgPhoto;
    this.imgSelect = imgSelect;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartoonListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCartoonListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater create layout params for the
    // parent's type without attaching the view. Attaching happens just below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_cartoon_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartoonListAdapterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks straight to the throw while id still holds the id that failed. For
    // example, if cardView and clRootView are found but imgPhoto is absent, id holds imgPhoto's id
    // when the block exits.
    missingId: {
      id = R.id.cardView;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clRootView;
      ConstraintLayout clRootView = rootView.findViewById(id);
      if (clRootView == null) {
        break missingId;
      }

      // This id and the two after it are read from a different R class than the first two, but
      // every lookup searches the same root.
      id = com.ppqmtx.magic.effect.R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgSelect;
      ImageView imgSelect = rootView.findViewById(id);
      if (imgSelect == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemCartoonListAdapterBinding((ConstraintLayout) rootView, cardView, clRootView,
          imgPhoto, imgSelect, tvInfo);
    }
    // This is reached only through a break. getResourceName turns the failed id into its resource
    // name, which is appended to the decoded prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

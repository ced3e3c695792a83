/*
 * Gives typed access to the views of the item_list_img_sticker layout: a CardView, a cover image
 * and a text view under a ConstraintLayout root. inflate creates the view tree and passes it to
 * bind, which checks cdCover, ivCover and tvMake in that order. bind returns an instance only when
 * all three are found, and otherwise throws a NullPointerException naming the first missing view.
 * getRoot returns the root layout for use as the item view.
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

public final class ItemListImgStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvMake;

  private ItemListImgStickerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cdCover,
      @NonNull ImageView ivCover, @NonNull TextView tvMake) {
    this.rootView = rootView;
    this.cdCover = cdCover;
    this.ivCover = ivCover;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListImgStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListImgStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so only the explicit branch below adds the view. That branch
    // dereferences parent, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_list_img_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListImgStickerBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The first failure ends the search. For example, if cdCover is missing, ivCover and tvMake
    // are never looked up and the message names cdCover.
    missingId: {
      id = R.id.cdCover;
      CardView cdCover = rootView.findViewById(id);
      if (cdCover == null) {
        break missingId;
      }

      // The cdCover id comes from this package's R class, while this id and tvMake's come from a
      // different one; all three are searched under the same root.
      id = com.ppqmtx.magic.effect.R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMake;
      TextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout.
      return new ItemListImgStickerBinding((ConstraintLayout) rootView, cdCover, ivCover, tvMake);
    }
    // Reached only through a break. The message is the decoded prefix followed by the missing
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

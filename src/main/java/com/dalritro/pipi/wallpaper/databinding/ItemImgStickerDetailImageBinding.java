/*
 * Gives typed access to three views of the item_img_sticker_detail_image layout under a
 * RelativeLayout root: a border image, a cover image and a plain View. inflate builds the tree and
 * defers to bind. bind finds the three children in order and constructs the binding only when all
 * are present. A missing child makes bind throw a NullPointerException naming the first one not
 * found.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemImgStickerDetailImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBorder;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as plain View, so any view class placed under this id is accepted.
   */
  @NonNull
  public final View vSel;

  private ItemImgStickerDetailImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgBorder, @NonNull ImageView ivCover, @NonNull View vSel) {
    this.rootView = rootView;
    this.imgBorder = imgBorder;
    this.ivCover = ivCover;
    this.vSel = vSel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgStickerDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent to shape its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgStickerDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params; attachment is done by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_img_sticker_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgStickerDetailImageBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // Lookups run imgBorder, ivCover, vSel. For example, if ivCover and vSel are both absent, only
    // ivCover is reported.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.imgBorder;
      ImageView imgBorder = rootView.findViewById(id);
      if (imgBorder == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vSel;
      // Unlike the image lookups, this one succeeds for a view of any type with this id.
      View vSel = rootView.findViewById(id);
      if (vSel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemImgStickerDetailImageBinding((RelativeLayout) rootView, imgBorder, ivCover,
          vSel);
    }
    // id still holds the failed lookup's id, which is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

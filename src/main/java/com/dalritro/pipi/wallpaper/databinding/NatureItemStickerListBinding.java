/*
 * Gives direct access to the sticker image and an inner RelativeLayout of the
 * nature_item_sticker_list layout, whose root is a ConstraintLayout. Inflation runs from the
 * one-argument inflate to the three-argument one and then to bind. Bind also accepts a view
 * inflated elsewhere and yields either a complete instance or an exception naming the first view
 * it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class NatureItemStickerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgSticker;

  /**
   * Never the same view as rootView: a successful bind casts this one to RelativeLayout and the
   * root to ConstraintLayout.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  private NatureItemStickerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgSticker, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imgSticker = imgSticker;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureItemStickerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation; attaching happens afterwards
   * through addView, which needs a non-null parent.
   */
  @NonNull
  public static NatureItemStickerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nature_item_sticker_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureItemStickerListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run imgSticker then root, and a miss jumps past the return to the error code with id
    // still set.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.imgSticker;
      ImageView imgSticker = (ImageView) rootView.findViewById(id);
      if (imgSticker == null) {
        break missingId;
      }

      id = com.kwad.sdk.R.id.root;
      RelativeLayout rootLayout = (RelativeLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      return new NatureItemStickerListBinding((ConstraintLayout) rootView, imgSticker, rootLayout);
    }
    // getResourceName turns the int id back into its package:type/entry name, and throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

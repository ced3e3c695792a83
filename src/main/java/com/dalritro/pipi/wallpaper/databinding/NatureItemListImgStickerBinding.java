/*
 * Gives direct access to the card, image and text views of the nature_item_list_img_sticker
 * layout, whose root is a ConstraintLayout. Both inflate methods end in bind, and bind can also be
 * called on a view inflated elsewhere. Bind returns an instance with every field set or throws, so
 * no caller ever holds a half-filled binding.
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

public final class NatureItemListImgStickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.cdCover, not under an id spelled like this field.
   */
  @NonNull
  public final CardView cardCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvMake;

  private NatureItemListImgStickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardCover, @NonNull ImageView ivCover, @NonNull TextView tvMake) {
    this.rootView = rootView;
    this.cardCover = cardCover;
    this.ivCover = ivCover;
    this.tvMake = tvMake;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params against, so the root's
   * layout_* attributes are dropped and the caller must attach the view itself.
   */
  @NonNull
  public static NatureItemListImgStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets matching layout params, while attaching
   * is done here by addView; attachToParent true with a null parent throws NullPointerException
   * there.
   */
  @NonNull
  public static NatureItemListImgStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nature_item_list_img_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureItemListImgStickerBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out leaves id holding the first
    // missing view for the error below.
    missingId: {
      id = R.id.cdCover;
      CardView cardCover = (CardView) rootView.findViewById(id);
      if (cardCover == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivCover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMake;
      TextView tvMake = (TextView) rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new NatureItemListImgStickerBinding((ConstraintLayout) rootView, cardCover, ivCover,
          tvMake);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the sticker category tab layout, rooted at a RelativeLayout, to a TextView and an
 * indicator view of any View type. The inflate overloads inflate
 * R.layout.layout_img_sticker_category_tab and then call bind. bind throws a NullPointerException
 * naming the first child id it cannot find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutImgStickerCategoryTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tabItemText;

  @NonNull
  public final View tabItemIndicator;

  private LayoutImgStickerCategoryTabBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tabItemText, @NonNull View tabItemIndicator) {
    this.rootView = rootView;
    this.tabItemText = tabItemText;
    this.tabItemIndicator = tabItemIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImgStickerCategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImgStickerCategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only through the addView call below, so attachToParent set to true with
    // a null parent fails there.
    View root = inflater.inflate(R.layout.layout_img_sticker_category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImgStickerCategoryTabBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Both ids here come from the com.ppqmtx.magic.effect R class. tvTabItem is the same id that
      // LayoutHomtTabItemBinding looks up.
      id = com.ppqmtx.magic.effect.R.id.tvTabItem;
      TextView tabItemText = rootView.findViewById(id);
      if (tabItemText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vTabItem;
      // The indicator is typed as plain View, so any widget with the vTabItem id is accepted
      // without a cast failure.
      View tabItemIndicator = rootView.findViewById(id);
      if (tabItemIndicator == null) {
        break missingId;
      }

      return new LayoutImgStickerCategoryTabBinding((RelativeLayout) rootView, tabItemText,
          tabItemIndicator);
    }
    // With tvTabItem found and vTabItem missing, id is vTabItem and the message carries its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

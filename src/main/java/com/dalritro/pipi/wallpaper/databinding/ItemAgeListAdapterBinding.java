/*
 * Binds an age-list item with four children under a ConstraintLayout root: a container, a photo
 * image, a selection image and a text. The inflate overloads produce the root view, optionally add
 * it to a parent, and pass it to bind. bind resolves the four ids in sequence and builds the
 * binding only when all of them are present.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemAgeListAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvInfo;

  private ItemAgeListAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ImageView imgPhoto,
      @NonNull ImageView imgSelect, @NonNull TextView tvInfo) {
    this.rootView = rootView;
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
  public static ItemAgeListAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgeListAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent still goes to the inflater so its layout parameters can be applied. The false
    // flag keeps the returned view as the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_age_list_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgeListAdapterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.clRootView;
      ConstraintLayout clRootView = rootView.findViewById(id);
      if (clRootView == null) {
        break missingId;
      }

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

      return new ItemAgeListAdapterBinding((ConstraintLayout) rootView, clRootView, imgPhoto,
          imgSelect, tvInfo);
    }
    // Suppose clRootView and imgPhoto are found but imgSelect is not. Then id holds imgSelect's id
    // here, tvInfo is never searched, and getResourceName turns that id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

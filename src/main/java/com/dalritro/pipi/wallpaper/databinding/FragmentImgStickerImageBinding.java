/*
 * Binds the fragment_img_sticker_image layout to a holder with its ConstraintLayout root and one
 * RecyclerView found under the rvImage id. inflate builds the tree and forwards it to bind, which
 * either returns the holder or throws an exception naming the missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentImgStickerImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  private FragmentImgStickerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imageList) {
    this.rootView = rootView;
    this.imageList = imageList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgStickerImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgStickerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument is fixed; attaching happens after inflation and only when asked, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_img_sticker_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgStickerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, breaking out can only mean rvImage was not found, so the error
      // always names that id.
      id = com.ppqmtx.magic.effect.R.id.rvImage;
      RecyclerView imageList = (RecyclerView) rootView.findViewById(id);
      if (imageList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentImgStickerImageBinding((ConstraintLayout) rootView, imageList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Gives typed access to the two images in the item_home_tab_list layout, whose root is a CardView.
 * inflate builds the tree and calls bind. bind finds imgVipTag and then ivCover, and returns an
 * instance only if both exist. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemHomeTabListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imgVipTag;

  @NonNull
  public final ImageView ivCover;

  private ItemHomeTabListBinding(@NonNull CardView rootView, @NonNull ImageView imgVipTag,
      @NonNull ImageView ivCover) {
    this.rootView = rootView;
    this.imgVipTag = imgVipTag;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that attaching happens only through the addView below. That
    // call requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, if imgVipTag is found but ivCover is
    // not, the message names ivCover.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.imgVipTag;
      ImageView imgVipTag = rootView.findViewById(id);
      if (imgVipTag == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivCover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView.
      return new ItemHomeTabListBinding((CardView) rootView, imgVipTag, ivCover);
    }
    // Only reached after a break; converts the failed id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

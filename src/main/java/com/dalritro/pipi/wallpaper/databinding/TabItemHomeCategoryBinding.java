/*
 * Gives direct access to a prefix image and a tab label inside the tab_item_home_category layout,
 * whose root is a RelativeLayout. The one-argument inflate passes no parent, the three-argument
 * one may attach the root, and both finish in bind. Bind gives back either a binding with both
 * views or an exception naming the view it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class TabItemHomeCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrefix;

  @NonNull
  public final TextView tvTabItem;

  private TabItemHomeCategoryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrefix, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.ivPrefix = ivPrefix;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout_* attributes be applied, and the addView below needs
   * parent non-null whenever attachToParent is true.
   */
  @NonNull
  public static TabItemHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemHomeCategoryBinding bind(@NonNull View rootView) {
    int id;
    // ivPrefix is looked up before tvTabItem, so if both are absent the error names ivPrefix.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.ivPrefix;
      ImageView ivPrefix = (ImageView) rootView.findViewById(id);
      if (ivPrefix == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTabItem;
      TextView tvTabItem = (TextView) rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      // Throws ClassCastException when the bound root is not a RelativeLayout.
      return new TabItemHomeCategoryBinding((RelativeLayout) rootView, ivPrefix, tvTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name of the first view not found.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

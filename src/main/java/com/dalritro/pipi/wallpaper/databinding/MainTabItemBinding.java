/*
 * Binds the icon and name views of the main_tab_item layout, whose root is a RelativeLayout.
 * inflate creates the tree, and bind finds both children by id and wraps them with the root, or
 * throws naming the first one that is missing.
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

public final class MainTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainIvItemIcon;

  @NonNull
  public final TextView mainTvItemName;

  private MainTabItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mainIvItemIcon,
      @NonNull TextView mainTvItemName) {
    this.rootView = rootView;
    this.mainIvItemIcon = mainIvItemIcon;
    this.mainTvItemName = mainTvItemName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_tab_item, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true and then needs a non-null parent, since the inflater
      // call above never attaches by itself.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.main_iv_item_icon;
      ImageView mainIvItemIcon = (ImageView) rootView.findViewById(id);
      if (mainIvItemIcon == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.main_tv_item_name;
      TextView mainTvItemName = (TextView) rootView.findViewById(id);
      if (mainTvItemName == null) {
        break missingId;
      }

      // Casts the given root to RelativeLayout, so binding a view of another type fails with
      // ClassCastException.
      return new MainTabItemBinding((RelativeLayout) rootView, mainIvItemIcon, mainTvItemName);
    }
    // The message uses the resource name of whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

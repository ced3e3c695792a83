/*
 * Binds the home tab item layout, rooted at a RelativeLayout, to one RelativeLayout child and one
 * TextView. The inflate overloads inflate R.layout.layout_homt_tab_item and delegate to bind. bind
 * throws a NullPointerException naming the first id it cannot find.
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

public final class LayoutHomtTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tabItemLayout;

  @NonNull
  public final TextView tabItemText;

  private LayoutHomtTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tabItemLayout, @NonNull TextView tabItemText) {
    this.rootView = rootView;
    this.tabItemLayout = tabItemLayout;
    this.tabItemText = tabItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomtTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomtTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends only layout params here. It must be non-null if attachToParent is true, because
    // it is then used directly below.
    View root = inflater.inflate(R.layout.layout_homt_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomtTabItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // findViewById also checks the view it is called on, so tabItemLayout may be the same object
      // as rootView if the root itself carries the rlTabItem id.
      id = R.id.rlTabItem;
      RelativeLayout tabItemLayout = rootView.findViewById(id);
      if (tabItemLayout == null) {
        break missingId;
      }

      // This id comes from the com.ppqmtx.magic.effect R class, while rlTabItem comes from the
      // app's R.
      id = com.ppqmtx.magic.effect.R.id.tvTabItem;
      TextView tabItemText = rootView.findViewById(id);
      if (tabItemText == null) {
        break missingId;
      }

      return new LayoutHomtTabItemBinding((RelativeLayout) rootView, tabItemLayout, tabItemText);
    }
    // If rlTabItem is found but tvTabItem is not, id holds tvTabItem and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Gives direct access to a RelativeLayout and a tab label inside the tab_item_common layout, whose
 * root is also a RelativeLayout. Each inflate path ends in bind, which also works on views
 * inflated elsewhere. Bind returns a complete instance or throws with the name of the first
 * missing view.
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

public final class TabItemCommonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Can be the root itself if the root carries rlTabItem, because findViewById checks the view it
   * is called on before its children.
   */
  @NonNull
  public final RelativeLayout rlTabItem;

  @NonNull
  public final TextView tvTabItem;

  private TabItemCommonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlTabItem, @NonNull TextView tvTabItem) {
    this.rootView = rootView;
    this.rlTabItem = rlTabItem;
    this.tvTabItem = tvTabItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached by addView after inflation, never by the inflater, so a null parent is
   * only valid with attachToParent false.
   */
  @NonNull
  public static TabItemCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemCommonBinding bind(@NonNull View rootView) {
    int id;
    // rlTabItem is searched first, then tvTabItem; id always holds whichever lookup just failed.
    missingId: {
      id = R.id.rlTabItem;
      RelativeLayout rlTabItem = (RelativeLayout) rootView.findViewById(id);
      if (rlTabItem == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTabItem;
      TextView tvTabItem = (TextView) rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      return new TabItemCommonBinding((RelativeLayout) rootView, rlTabItem, tvTabItem);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

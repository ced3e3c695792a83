/*
 * Gives direct access to the tab label and the viewSel view inside the tab_item_mine_work layout,
 * whose root is a RelativeLayout. Every inflate call ends in bind, which can also bind an existing
 * view. Bind returns an instance only when both views are found and otherwise throws with the
 * resource name of the first one missing.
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

public final class TabItemMineWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabItem;

  /**
   * Kept as a plain View, so bind accepts any view type under viewSel.
   */
  @NonNull
  public final View viewSel;

  private TabItemMineWorkBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTabItem,
      @NonNull View viewSel) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
    this.viewSel = viewSel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemMineWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent works only with attachToParent false, since addView is called on parent after
   * inflation.
   */
  @NonNull
  public static TabItemMineWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_item_mine_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemMineWorkBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tvTabItem then viewSel; a miss jumps to the error code with id still set to
    // the failing id.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.tvTabItem;
      TextView tvTabItem = (TextView) rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.viewSel;
      View viewSel = rootView.findViewById(id);
      if (viewSel == null) {
        break missingId;
      }

      // Throws ClassCastException when the root passed to bind is not a RelativeLayout.
      return new TabItemMineWorkBinding((RelativeLayout) rootView, tvTabItem, viewSel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

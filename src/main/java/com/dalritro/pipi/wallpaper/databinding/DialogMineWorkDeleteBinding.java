/*
 * Binds the views of the work-deletion dialog: a title text plus cancel and delete texts. The
 * inflate overloads create the layout and pass it to bind. bind looks each view up by id and
 * returns a binding only when all three exist, so its public fields are never null.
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

/**
 * 我的作品删除弹窗
 */
public final class DialogMineWorkDeleteBinding implements ViewBinding {
  /**
   * Unlike the other dialog bindings here, the root is a RelativeLayout. getRoot returns this
   * type, and bind casts the given root to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView deleteText;

  private DialogMineWorkDeleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView cancelText, @NonNull TextView deleteText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.cancelText = cancelText;
    this.deleteText = deleteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMineWorkDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMineWorkDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_mine_work_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMineWorkDeleteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title is looked up first. A missing title therefore breaks out before the cancel and
      // delete ids are searched, and the exception names the title id.
      id = R.id.tv1;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvCancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvDelete;
      TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout throws ClassCastException when the layout root is
      // another view type, even though every child was found.
      return new DialogMineWorkDeleteBinding((RelativeLayout) rootView, titleText, cancelText,
          deleteText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Gives direct access to an image view and an info text view of the nature_save_success_dialog
 * layout, whose root is a ConstraintLayout. Callers inflate through either inflate method or pass
 * an existing view to bind, which every path ends in. Bind stops at the first view it cannot find
 * and throws with that view's resource name instead of returning a partial binding.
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

public final class NatureSaveSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to ImageView in bind, so the view under this id must be an ImageView or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView lottieView;

  @NonNull
  public final TextView tvInfo;

  private NatureSaveSuccessDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lottieView, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureSaveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; when attachToParent is true the root is added afterwards,
   * so parent must then be non-null.
   */
  @NonNull
  public static NatureSaveSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nature_save_success_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureSaveSuccessDialogBinding bind(@NonNull View rootView) {
    int id;
    // lottieView is checked before tvInfo, which decides which name appears in the error when both
    // are absent.
    missingId: {
      id = com.luck.picture.lib.R.id.lottieView;
      ImageView lottieView = (ImageView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvInfo;
      TextView tvInfo = (TextView) rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new NatureSaveSuccessDialogBinding((ConstraintLayout) rootView, lottieView, tvInfo);
    }
    // The message ends with the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

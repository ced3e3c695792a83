/*
 * Binds the dialog_ad_for_close_vip layout: a ConstraintLayout group clPlayAd, two images and
 * three text views under a ConstraintLayout root. inflate builds the tree and hands the root to
 * bind. bind resolves the six children by id in order and either returns a fully populated binding
 * or throws a NullPointerException naming the first missing id. No state exists beyond the final
 * view fields.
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

public final class DialogAdForCloseVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id, separate from the root, which is held only in rootView.
   */
  @NonNull
  public final ConstraintLayout clPlayAd;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvPlayAd;

  @NonNull
  public final TextView tvTimeInfo;

  private DialogAdForCloseVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPlayAd, @NonNull ImageView img1, @NonNull ImageView ivClose,
      @NonNull TextView tv1, @NonNull TextView tvPlayAd, @NonNull TextView tvTimeInfo) {
    this.rootView = rootView;
    this.clPlayAd = clPlayAd;
    this.img1 = img1;
    this.ivClose = ivClose;
    this.tv1 = tv1;
    this.tvPlayAd = tvPlayAd;
    this.tvTimeInfo = tvTimeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAdForCloseVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the layout's own root params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAdForCloseVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then attaches through addView only when asked; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_ad_for_close_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAdForCloseVipBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception message.
    int id;
    // The first null ends the search. For example, if tvPlayAd is missing, tvTimeInfo is never
    // looked up and the exception names tvPlayAd.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.clPlayAd;
      ConstraintLayout clPlayAd = rootView.findViewById(id);
      if (clPlayAd == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvPlayAd;
      TextView tvPlayAd = rootView.findViewById(id);
      if (tvPlayAd == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTimeInfo;
      TextView tvTimeInfo = rootView.findViewById(id);
      if (tvTimeInfo == null) {
        break missingId;
      }

      // Runs only after all six children are found; the root cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new DialogAdForCloseVipBinding((ConstraintLayout) rootView, clPlayAd, img1, ivClose,
          tv1, tvPlayAd, tvTimeInfo);
    }
    // getResourceName maps the id left by the failed step to package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

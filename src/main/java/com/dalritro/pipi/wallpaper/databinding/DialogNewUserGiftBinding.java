/*
 * Binds the views of the new-user gift dialog: a close image, two label containers, an info text
 * and a Lottie ad-play animation. inflate creates the layout and delegates to bind. bind resolves
 * the five views in order and throws on the first missing id, so every public field of a returned
 * binding is set. The two labels use different container types, ConstraintLayout and LinearLayout,
 * and each is cast accordingly.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * 新用户礼物弹窗
 */
public final class DialogNewUserGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeImage;

  /**
   * First label container, a ConstraintLayout. Its id comes from this module's R, unlike the
   * close, info and animation ids.
   */
  @NonNull
  public final ConstraintLayout label1Layout;

  /**
   * Second label container, a LinearLayout. bind casts to that exact type, so changing the
   * container in the layout needs the matching change here.
   */
  @NonNull
  public final LinearLayout label2Layout;

  @NonNull
  public final TextView infoText;

  /**
   * Lottie animation used for the ad-play control. It is found under its own id and cast to
   * LottieAnimationView.
   */
  @NonNull
  public final LottieAnimationView playAdAnimation;

  private DialogNewUserGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout label1Layout,
      @NonNull LinearLayout label2Layout, @NonNull TextView infoText,
      @NonNull LottieAnimationView playAdAnimation) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.label1Layout = label1Layout;
    this.label2Layout = label2Layout;
    this.infoText = infoText;
    this.playAdAnimation = playAdAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // returning the dialog root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_new_user_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserGiftBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is close, label 1, label 2, info, animation. The first absent view ends the
      // search, and its id becomes the one named in the exception.
      id = com.ppqmtx.magic.effect.R.id.imgClose;
      ImageView closeImage = (ImageView) rootView.findViewById(id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.label_1;
      ConstraintLayout label1Layout = (ConstraintLayout) rootView.findViewById(id);
      if (label1Layout == null) {
        break missingId;
      }

      id = R.id.label_2;
      LinearLayout label2Layout = (LinearLayout) rootView.findViewById(id);
      if (label2Layout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvInfo;
      TextView infoText = (TextView) rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vPlayAd;
      LottieAnimationView playAdAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (playAdAnimation == null) {
        break missingId;
      }

      return new DialogNewUserGiftBinding((ConstraintLayout) rootView, closeImage, label1Layout,
          label2Layout, infoText, playAdAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

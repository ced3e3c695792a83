/*
 * Binds the views of the first-time make-success dialog. inflate builds the layout and bind
 * resolves six views in a fixed order: the ad-play container, image, Lottie animation, title,
 * ad-play text and time-info text. The binding is constructed only once every one of them is
 * found, so each public field is non-null for the binding's whole lifetime. getRoot hands back the
 * layout root for use as the dialog content.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * 制作成功弹窗
 */
public final class DialogMakeSuccessForFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout playAdLayout;

  @NonNull
  public final ImageView image;

  /**
   * Lottie animation view. Its id is taken from another package's R class rather than this
   * module's, so the layout must declare a view under that id name.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView playAdText;

  @NonNull
  public final TextView timeInfoText;

  private DialogMakeSuccessForFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout playAdLayout, @NonNull ImageView image,
      @NonNull LottieAnimationView lottieView, @NonNull TextView titleText,
      @NonNull TextView playAdText, @NonNull TextView timeInfoText) {
    this.rootView = rootView;
    this.playAdLayout = playAdLayout;
    this.image = image;
    this.lottieView = lottieView;
    this.titleText = titleText;
    this.playAdText = playAdText;
    this.timeInfoText = timeInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeSuccessForFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, so the
    // root's layout attributes take effect only once a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeSuccessForFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_make_success_for_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeSuccessForFirstBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup runs in field order. If, for example, both the image and the time-info text are
      // missing, the break happens at the image and the exception names that id alone.
      id = com.ppqmtx.magic.effect.R.id.clPlayAd;
      ConstraintLayout playAdLayout = (ConstraintLayout) rootView.findViewById(id);
      if (playAdLayout == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image = (ImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.luck.picture.lib.R.id.lottieView;
      LottieAnimationView lottieView = (LottieAnimationView) rootView.findViewById(id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvPlayAd;
      TextView playAdText = (TextView) rootView.findViewById(id);
      if (playAdText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTimeInfo;
      TextView timeInfoText = (TextView) rootView.findViewById(id);
      if (timeInfoText == null) {
        break missingId;
      }

      return new DialogMakeSuccessForFirstBinding((ConstraintLayout) rootView, playAdLayout, image,
          lottieView, titleText, playAdText, timeInfoText);
    }
    // getResourceName turns the recorded id into a package:type/entry name, which is appended to
    // the decoded message prefix so the exception says which view is absent. If the id has no
    // resource entry at all, getResourceName itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the act_transition_page layout to nine child views: a continue container, two images, a
 * Lottie animation view, two text views and three plain views v1, v3 and v4. inflate creates the
 * tree and passes its root to bind. bind finds each child by id, throws with the resource name of
 * the first one missing, and otherwise builds a holder whose final fields are assigned once. The
 * root must be a ConstraintLayout.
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

public final class ActTransitionPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContinue;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final LottieAnimationView lottieTransitionBg;

  @NonNull
  public final TextView tvCountTime;

  @NonNull
  public final TextView tvPlayAd;

  @NonNull
  public final View v1;

  @NonNull
  public final View v3;

  @NonNull
  public final View v4;

  private ActTransitionPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContinue, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull LottieAnimationView lottieTransitionBg, @NonNull TextView tvCountTime,
      @NonNull TextView tvPlayAd, @NonNull View v1, @NonNull View v3, @NonNull View v4) {
    this.rootView = rootView;
    this.clContinue = clContinue;
    this.img1 = img1;
    this.img2 = img2;
    this.lottieTransitionBg = lottieTransitionBg;
    this.tvCountTime = tvCountTime;
    this.tvPlayAd = tvPlayAd;
    this.v1 = v1;
    this.v3 = v3;
    this.v4 = v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransitionPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransitionPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent set to false returns the layout's own root. The parent only
    // supplies layout params. When attachToParent is true, a null parent makes the addView call
    // throw.
    View root = inflater.inflate(R.layout.act_transition_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransitionPageBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order: clContinue, img1, img2, lottieTransitionBg, tvCountTime,
    // tvPlayAd, v1, v3, v4. id is updated before each one, so a break reports the first that is
    // null. For example, if img2 is absent, the error names img2 and no later view is searched
    // for. clContinue and tvCountTime use a second R class; the rest use the app's R class.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.clContinue;
      ConstraintLayout clContinue = rootView.findViewById(id);
      if (clContinue == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = rootView.findViewById(id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = rootView.findViewById(id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.lottieTransitionBg;
      LottieAnimationView lottieTransitionBg = rootView.findViewById(id);
      if (lottieTransitionBg == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvCountTime;
      TextView tvCountTime = rootView.findViewById(id);
      if (tvCountTime == null) {
        break missingId;
      }

      id = R.id.tvPlayAd;
      TextView tvPlayAd = rootView.findViewById(id);
      if (tvPlayAd == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1, v3 and v4 are bound as plain View, so any view type with these ids is accepted without
      // a narrowing cast.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = rootView.findViewById(id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v4;
      View v4 = rootView.findViewById(id);
      if (v4 == null) {
        break missingId;
      }

      // Runs only once all nine children are non-null. The cast of the root to ConstraintLayout is
      // the one remaining point where binding can still fail.
      return new ActTransitionPageBinding((ConstraintLayout) rootView, clContinue, img1, img2,
          lottieTransitionBg, tvCountTime, tvPlayAd, v1, v3, v4);
    }
    // The name is looked up from the stored id, so the message shows the missing view's resource
    // name and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

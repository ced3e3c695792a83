/*
 * Binds the activity_making layout, whose ConstraintLayout root holds an image card, an ad
 * container, a close button, an image, a Lottie animation, a progress bar and two text views. Both
 * inflate overloads feed the new tree to bind. bind searches eight ids in a fixed order and throws
 * a NullPointerException naming the first one not found. Otherwise it passes the views to the
 * private constructor in that constructor's parameter order.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.elment.MakingProgressBar;

import unnamed.StringDecoder;

public final class ActivityMakingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CardView imageCard;

  @NonNull
  public final ImageView closeButton;

  /**
   * Animation view from the Lottie library, bound from the laLoading id.
   */
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final ImageView makingImage;

  @NonNull
  public final MakingProgressBar progressBar;

  @NonNull
  public final TextView passText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters put imageCard before adContainer and titleText before passText, unlike the field
   * order. The two TextViews are adjacent and share a type, so swapping them in bind's call would
   * compile yet bind tv1 to passText.
   */
  private ActivityMakingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView imageCard, @NonNull FrameLayout adContainer,
      @NonNull ImageView closeButton, @NonNull ImageView makingImage,
      @NonNull LottieAnimationView loadingAnimation, @NonNull MakingProgressBar progressBar,
      @NonNull TextView titleText, @NonNull TextView passText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.imageCard = imageCard;
    this.closeButton = closeButton;
    this.loadingAnimation = loadingAnimation;
    this.makingImage = makingImage;
    this.progressBar = progressBar;
    this.passText = passText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; placing getRoot() into a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false lets layout params come from parent without attaching. The
    // manual addView then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_making, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // cdImage, laLoading and tv1 come from this package's R, while the other five ids come from
      // com.ppqmtx.magic.effect.R. Every one must exist inside this tree.
      id = R.id.cdImage;
      CardView imageCard = rootView.findViewById(id);
      if (imageCard == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.flAd;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivImage;
      ImageView makingImage = rootView.findViewById(id);
      if (makingImage == null) {
        break missingId;
      }

      id = R.id.laLoading;
      LottieAnimationView loadingAnimation = rootView.findViewById(id);
      if (loadingAnimation == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.makingProgressBar;
      MakingProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The title text is found under the tv1 id, so its field name does not follow the id.
      id = R.id.tv1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvPass;
      TextView passText = rootView.findViewById(id);
      if (passText == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new ActivityMakingBinding((ConstraintLayout) rootView, imageCard, adContainer,
          closeButton, makingImage, loadingAnimation, progressBar, titleText, passText);
    }
    // id still holds the failed lookup when the block is left by a break. If tvPass were missing,
    // for example, its full resource name would end the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

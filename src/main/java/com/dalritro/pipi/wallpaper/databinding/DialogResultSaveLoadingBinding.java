/*
 * Binds the views of the dialog shown while a result is being saved: a Lottie progress animation
 * and a progress text. inflate creates the layout and passes it to bind. bind requires both views
 * and returns a binding only when both exist.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * 制作结果保存中弹窗
 */
public final class DialogResultSaveLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Progress shown as a Lottie animation. The view found under the pb id is cast to
   * LottieAnimationView, so a plain progress bar there would throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView progressAnimation;

  @NonNull
  public final TextView progressText;

  private DialogResultSaveLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView progressAnimation, @NonNull TextView progressText) {
    this.rootView = rootView;
    this.progressAnimation = progressAnimation;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResultSaveLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResultSaveLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the dialog root itself. The caller asks
    // for attachment separately, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_result_save_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResultSaveLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the animation is missing, the text is never searched, and the exception names the pb
      // id. The binding is built only after both lookups succeed.
      id = R.id.pb;
      LottieAnimationView progressAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (progressAnimation == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView progressText = (TextView) rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      return new DialogResultSaveLoadingBinding((ConstraintLayout) rootView, progressAnimation,
          progressText);
    }
    // The name of the first missing id is appended to the decoded message prefix. An id with no
    // resource entry makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

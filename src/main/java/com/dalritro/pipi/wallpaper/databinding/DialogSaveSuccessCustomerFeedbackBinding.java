/*
 * Binds the ten child views of the dialog_save_success_customer_feedback layout to public final
 * fields. It follows the same flow as the other bindings: inflate creates the tree, optionally
 * adds it to a parent, and hands it to bind. bind resolves every id in a fixed order and builds
 * the instance, or throws a NullPointerException naming the first id it could not find. Nothing is
 * cached; each call to bind performs all lookups again on the given view.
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

public final class DialogSaveSuccessCustomerFeedbackBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other fields are descendants that bind searches for beneath this view
   * with findViewById.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout clDispleasure;

  @NonNull
  public final ConstraintLayout clSatisfy;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDispleasure;

  @NonNull
  public final ImageView ivSatisfy;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final TextView tv1;

  private DialogSaveSuccessCustomerFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout clDispleasure,
      @NonNull ConstraintLayout clSatisfy, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivClose, @NonNull ImageView ivDispleasure, @NonNull ImageView ivSatisfy,
      @NonNull ImageView ivSuccess, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.clDispleasure = clDispleasure;
    this.clSatisfy = clSatisfy;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivClose = ivClose;
    this.ivDispleasure = ivDispleasure;
    this.ivSatisfy = ivSatisfy;
    this.ivSuccess = ivSuccess;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveSuccessCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveSuccessCustomerFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; attachment is left to
    // the explicit addView call below.
    View root = inflater.inflate(R.layout.dialog_save_success_customer_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveSuccessCustomerFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step first stores the id and then looks it up, so a break always leaves the id of the
    // view that was missing. The error path depends on that order.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      // The ids mix the app's own R class and com.ppqmtx.magic.effect.R. Both kinds are looked up
      // on the same root view, so the layout must contain views carrying the ids from both
      // classes.
      id = com.ppqmtx.magic.effect.R.id.clDispleasure;
      ConstraintLayout clDispleasure = rootView.findViewById(id);
      if (clDispleasure == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clSatisfy;
      ConstraintLayout clSatisfy = rootView.findViewById(id);
      if (clSatisfy == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivDispleasure;
      ImageView ivDispleasure = rootView.findViewById(id);
      if (ivDispleasure == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivSatisfy;
      ImageView ivSatisfy = rootView.findViewById(id);
      if (ivSatisfy == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivSuccess;
      ImageView ivSuccess = rootView.findViewById(id);
      if (ivSuccess == null) {
        break missingId;
      }

      // tv1 is checked last. If both it and cl1 are missing, the error names cl1, because the
      // lookups stop at the first null.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      // All ten references have been checked for null by this point. The root cast throws
      // ClassCastException if the layout's root isn't a ConstraintLayout.
      return new DialogSaveSuccessCustomerFeedbackBinding((ConstraintLayout) rootView, cl1,
          clDispleasure, clSatisfy, iv1, iv2, ivClose, ivDispleasure, ivSatisfy, ivSuccess, tv1);
    }
    // Builds the message from the result of StringDecoder.decode followed by the resource name of
    // the failing id, then throws.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

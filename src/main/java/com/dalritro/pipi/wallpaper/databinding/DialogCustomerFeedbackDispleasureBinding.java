/*
 * Gives typed access to the dialog_customer_feedback_displeasure layout: a root ConstraintLayout,
 * an ImageView, a RadioGroup and three TextViews. inflate builds the view tree and hands its root
 * to bind. bind resolves the five children in a fixed order and either returns a fully populated
 * instance or throws a NullPointerException naming the first child it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogCustomerFeedbackDispleasureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names differ from the ids they come from: closeButton is bound from ivClose, moreText
   * from tvMore, submitText from tvSubmit and titleText from tvTitle, so search the layout by the
   * id names.
   */
  @NonNull
  public final ImageView closeButton;

  /**
   * A plain RadioGroup here; the layout for the satisfied case binds a FlowRadioGroup under the
   * same id name instead.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView titleText;

  private DialogCustomerFeedbackDispleasureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeButton, @NonNull RadioGroup radioGroup, @NonNull TextView moreText,
      @NonNull TextView submitText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.radioGroup = radioGroup;
    this.moreText = moreText;
    this.submitText = submitText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomerFeedbackDispleasureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped, since no parent exists to
    // turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomerFeedbackDispleasureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent;
    // attaching is done by hand just after.
    View root = inflater.inflate(R.layout.dialog_customer_feedback_displeasure, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomerFeedbackDispleasureBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run ivClose, radioGroup, tvMore, tvSubmit, tvTitle. If only tvSubmit is missing,
    // three views were found, id equals tvSubmit at the break, and tvTitle is never searched.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.radioGroup;
      // findViewById searches the root and its descendants, so a radioGroup id used twice binds
      // whichever match the search reaches first.
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMore;
      TextView moreText = rootView.findViewById(id);
      if (moreText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvSubmit;
      TextView submitText = rootView.findViewById(id);
      if (submitText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTitle;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCustomerFeedbackDispleasureBinding((ConstraintLayout) rootView, closeButton,
          radioGroup, moreText, submitText, titleText);
    }
    // The message joins the decoded prefix with the missing id's resource name, in
    // package:type/entry form.
    String missingId = StringDecoder.decode("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

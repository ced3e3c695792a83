/*
 * Binds the views of the layout_fragment_mine_nature layout: a CaseNumberTextView, four
 * ConstraintLayout rows, six ImageViews and a LinearLayout title bar. Both inflate overloads end
 * in bind, which tries twelve id lookups in order and calls the private constructor only when none
 * comes back null. The first missing id stops the lookups and is reported by resource name in a
 * NullPointerException. Apart from the references it holds into the inflated tree, the binding
 * keeps no state.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brimelor.wallpaper.base.custom.CaseNumberTextView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutFragmentMineNatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CaseNumberTextView appCodeView;

  @NonNull
  public final ConstraintLayout agreementLayout;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final ConstraintLayout feedbackLayout;

  @NonNull
  public final ConstraintLayout privacyLayout;

  @NonNull
  public final ImageView image101;

  @NonNull
  public final ImageView image102;

  @NonNull
  public final ImageView image111;

  @NonNull
  public final ImageView image112;

  @NonNull
  public final ImageView image51;

  @NonNull
  public final ImageView image52;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Only bind calls this, after every view has been found, so each field is non-null from
   * construction on.
   */
  private LayoutFragmentMineNatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull CaseNumberTextView appCodeView, @NonNull ConstraintLayout agreementLayout,
      @NonNull ConstraintLayout containerLayout, @NonNull ConstraintLayout feedbackLayout,
      @NonNull ConstraintLayout privacyLayout, @NonNull ImageView image101,
      @NonNull ImageView image102, @NonNull ImageView image111, @NonNull ImageView image112,
      @NonNull ImageView image51, @NonNull ImageView image52,
      @NonNull LinearLayout titleLayout) {
    this.rootView = rootView;
    this.appCodeView = appCodeView;
    this.agreementLayout = agreementLayout;
    this.containerLayout = containerLayout;
    this.feedbackLayout = feedbackLayout;
    this.privacyLayout = privacyLayout;
    this.image101 = image101;
    this.image102 = image102;
    this.image111 = image111;
    this.image112 = image112;
    this.image51 = image51;
    this.image52 = image52;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMineNatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMineNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout's own root, not the parent, goes to bind; the caller's
    // parent is used only for LayoutParams.
    View root = inflater.inflate(R.layout.layout_fragment_mine_nature, parent, false);
    // attachToParent true requires a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMineNatureBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // A null result from any lookup breaks out of this block, skipping the return and falling
    // through to the throw.
    missingId: {
      // This id comes from com.ppqmtx.magic.effect.R, while ids such as clContainer come from the
      // app's R. The lookup succeeds only if the id exists in this tree.
      id = com.ppqmtx.magic.effect.R.id.appCodeView;
      // The assignment casts the found view to CaseNumberTextView, so a view of another class
      // under this id throws ClassCastException rather than giving null.
      CaseNumberTextView appCodeView = rootView.findViewById(id);
      if (appCodeView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clAgreement;
      ConstraintLayout agreementLayout = rootView.findViewById(id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout containerLayout = rootView.findViewById(id);
      if (containerLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clFeedback;
      ConstraintLayout feedbackLayout = rootView.findViewById(id);
      if (feedbackLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clPrivacy;
      ConstraintLayout privacyLayout = rootView.findViewById(id);
      if (privacyLayout == null) {
        break missingId;
      }

      id = R.id.img101;
      ImageView image101 = rootView.findViewById(id);
      if (image101 == null) {
        break missingId;
      }

      id = R.id.img102;
      ImageView image102 = rootView.findViewById(id);
      if (image102 == null) {
        break missingId;
      }

      id = R.id.img111;
      ImageView image111 = rootView.findViewById(id);
      if (image111 == null) {
        break missingId;
      }

      id = R.id.img112;
      ImageView image112 = rootView.findViewById(id);
      if (image112 == null) {
        break missingId;
      }

      id = R.id.img51;
      ImageView image51 = rootView.findViewById(id);
      if (image51 == null) {
        break missingId;
      }

      id = R.id.img52;
      ImageView image52 = rootView.findViewById(id);
      if (image52 == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout; otherwise this cast fails even though all
      // twelve lookups succeeded.
      return new LayoutFragmentMineNatureBinding((ConstraintLayout) rootView, appCodeView,
          agreementLayout, containerLayout, feedbackLayout, privacyLayout, image101, image102,
          image111, image112, image51, image52, titleLayout);
    }
    // id holds the first failed lookup. For example, if both clFeedback and img111 are absent,
    // clFeedback is checked first and is the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

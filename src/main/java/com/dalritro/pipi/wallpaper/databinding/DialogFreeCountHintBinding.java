/*
 * Gives typed access to the dialog_free_count_hint layout: a root ConstraintLayout plus six
 * children, two of them ConstraintLayouts. Both inflate overloads end in bind. bind checks the
 * children in a fixed order and returns an instance only when all six are present; otherwise it
 * throws a NullPointerException naming the first id it failed to find.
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

public final class DialogFreeCountHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * confirm and label are ConstraintLayouts, so their ids must sit on views of that class or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout confirm;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final ConstraintLayout label;

  @NonNull
  public final TextView rewardDetail;

  @NonNull
  public final ImageView rewardImage;

  @NonNull
  public final TextView rewardTitle;

  private DialogFreeCountHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout confirm, @NonNull ImageView imgClose,
      @NonNull ConstraintLayout label, @NonNull TextView rewardDetail,
      @NonNull ImageView rewardImage, @NonNull TextView rewardTitle) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.imgClose = imgClose;
    this.label = label;
    this.rewardDetail = rewardDetail;
    this.rewardImage = rewardImage;
    this.rewardTitle = rewardTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeCountHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes, because no parent exists to
    // turn them into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeCountHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent; the
    // optional attach follows.
    View root = inflater.inflate(R.layout.dialog_free_count_hint, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeCountHintBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Order is confirm, imgClose, label, rewardDetail, rewardImage, rewardTitle. Example: with
    // rewardImage missing, four views were found, id holds rewardImage at the break, rewardTitle
    // is never searched, and the message names rewardImage.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.confirm;
      ConstraintLayout confirm = rootView.findViewById(id);
      if (confirm == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.label;
      // findViewById searches the root and all its descendants, so a label nested inside confirm
      // would still be found.
      ConstraintLayout label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rewardDetail;
      TextView rewardDetail = rootView.findViewById(id);
      if (rewardDetail == null) {
        break missingId;
      }

      id = R.id.rewardImage;
      ImageView rewardImage = rootView.findViewById(id);
      if (rewardImage == null) {
        break missingId;
      }

      id = R.id.rewardTitle;
      TextView rewardTitle = rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogFreeCountHintBinding((ConstraintLayout) rootView, confirm, imgClose, label,
          rewardDetail, rewardImage, rewardTitle);
    }
    // Concatenates the decoded prefix with the missing id's resource name in package:type/entry
    // form.
    String missingId = StringDecoder.decode("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

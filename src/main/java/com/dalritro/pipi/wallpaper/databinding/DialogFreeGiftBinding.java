/*
 * Gives typed access to the dialog_free_gift layout: a root ConstraintLayout, two ImageViews and a
 * LinearLayout. inflate builds the view tree and passes its root to bind. bind looks up iv1,
 * ivClose and llSet in that order and throws a NullPointerException naming the first one missing.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogFreeGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  /**
   * A LinearLayout, so the view under llSet must be that class or one of its subclasses, or the
   * lookup assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llSet;

  private DialogFreeGiftBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView ivClose, @NonNull LinearLayout llSet) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.llSet = llSet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no LayoutParams and are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; attaching happens by hand below.
    View root = inflater.inflate(R.layout.dialog_free_gift, parent, false);
    // When true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeGiftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If iv1 is missing, the block breaks on the first lookup with id set to iv1; ivClose and
    // llSet are never searched, and the message names iv1.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.llSet;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root itself is a ConstraintLayout.
      return new DialogFreeGiftBinding((ConstraintLayout) rootView, iv1, ivClose, llSet);
    }
    // The message joins the decoded prefix with the missing id's resource name.
    String missingId = StringDecoder.decode("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

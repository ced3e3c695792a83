/*
 * Binds the views of the save-success dialog layout. Both inflate overloads create the layout and
 * pass its root to bind. bind looks up the content container, ad frame, title text and acknowledge
 * text by id, and builds the binding only after all four are found. Callers reach the views
 * through the public fields and the root through getRoot. A missing view makes bind throw rather
 * than return a partial binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * 制作结果保存成功弹窗
 */
public final class DialogMakeResultSaveSuccessBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot. bind casts
   * whatever root it is given to ConstraintLayout, so a layout with a different root type fails
   * there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView knowText;

  private DialogMakeResultSaveSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout adFrame,
      @NonNull TextView titleText, @NonNull TextView knowText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.adFrame = adFrame;
    this.titleText = titleText;
    this.knowText = knowText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMakeResultSaveSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakeResultSaveSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the inflated root itself. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_make_result_save_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakeResultSaveSuccessBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup. After a break out of this block it therefore holds the id
    // of the first view, in lookup order, that was not found, and the code below reports that id.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.flAd;
      FrameLayout adFrame = (FrameLayout) rootView.findViewById(id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvKnow;
      TextView knowText = (TextView) rootView.findViewById(id);
      if (knowText == null) {
        break missingId;
      }

      return new DialogMakeResultSaveSuccessBinding((ConstraintLayout) rootView, contentLayout,
          adFrame, titleText, knowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

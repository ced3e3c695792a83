/*
 * Gives typed access to the four TextViews of the dialog_retain_for_close layout, so callers don't
 * look them up by hand. Both inflate overloads build the view tree and pass it to bind. bind finds
 * each child by id and builds the binding through the private constructor. It can also be called
 * on a tree that was inflated somewhere else.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogRetainForCloseBinding implements ViewBinding {
  /**
   * Each public field is assigned once, in bind, from a lookup that was checked for null, so none
   * of them can be null after construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView retainText;

  private DialogRetainForCloseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView exitText, @NonNull TextView messageText,
      @NonNull TextView retainText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.exitText = exitText;
    this.messageText = messageText;
    this.retainText = retainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRetainForCloseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetainForCloseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens below, so calling with attachToParent true and a null parent throws a
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.dialog_retain_for_close, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetainForCloseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that failed. The
    // return inside the block runs only when all four lookups succeed.
    missingId: {
      id = R.id.tv1;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvExit;
      TextView exitText = rootView.findViewById(id);
      if (exitText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMessage;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvRetain;
      TextView retainText = rootView.findViewById(id);
      if (retainText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogRetainForCloseBinding((ConstraintLayout) rootView, titleText, exitText,
          messageText, retainText);
    }
    // getResourceName turns the failing numeric id into its package:type/entry name, and that name
    // is appended to the result of StringDecoder.decode to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

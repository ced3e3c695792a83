/*
 * Binds the four text views of the dialog shown to hold the user back while making is in progress:
 * title, exit, message and retain. inflate creates the layout and delegates to bind. bind fails
 * fast on the first missing id and otherwise builds the binding with every field set. Most ids
 * come from another package's R class, and only the title id comes from this module's R.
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

/**
 * 制作中挽留用户弹窗
 */
public final class DialogMakingRetainBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is a ConstraintLayout only because bind casts it, so bind
   * does not accept a root of another type.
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

  private DialogMakingRetainBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogMakingRetainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMakingRetainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are separate steps, so the returned root is the dialog view even
    // when it is attached. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_making_retain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMakingRetainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv1;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // If both the exit and retain texts were missing, the break happens here and the exception
      // names the exit id. Reordering these lookups changes which id is reported.
      id = com.ppqmtx.magic.effect.R.id.tvExit;
      TextView exitText = (TextView) rootView.findViewById(id);
      if (exitText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMessage;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvRetain;
      TextView retainText = (TextView) rootView.findViewById(id);
      if (retainText == null) {
        break missingId;
      }

      return new DialogMakingRetainBinding((ConstraintLayout) rootView, titleText, exitText,
          messageText, retainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

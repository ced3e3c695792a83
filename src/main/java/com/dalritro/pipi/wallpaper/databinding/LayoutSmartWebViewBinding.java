/*
 * Gives typed access to the views of the layout_smart_web_view layout. inflate builds the view
 * tree and passes its root to bind, which finds the no-network container, its image and hint text,
 * and the WebView by id, then stores them with the root through the private constructor. If any of
 * the four is missing, bind throws instead of returning a partly filled binding.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutSmartWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoNetRoot;

  @NonNull
  public final ImageView imgNoNet;

  @NonNull
  public final TextView tvNoNetHint;

  @NonNull
  public final WebView wb;

  private LayoutSmartWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoNetRoot, @NonNull ImageView imgNoNet,
      @NonNull TextView tvNoNetHint, @NonNull WebView wb) {
    this.rootView = rootView;
    this.clNoNetRoot = clNoNetRoot;
    this.imgNoNet = imgNoNet;
    this.tvNoNetHint = tvNoNetHint;
    this.wb = wb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSmartWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSmartWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params and never attaches, because the root is
    // added by hand below. So attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.layout_smart_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSmartWebViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.clNoNetRoot;
      ConstraintLayout clNoNetRoot = (ConstraintLayout) rootView.findViewById(id);
      if (clNoNetRoot == null) {
        break missingId;
      }

      id = R.id.imgNoNet;
      ImageView imgNoNet = (ImageView) rootView.findViewById(id);
      if (imgNoNet == null) {
        break missingId;
      }

      id = R.id.tvNoNetHint;
      TextView tvNoNetHint = (TextView) rootView.findViewById(id);
      if (tvNoNetHint == null) {
        break missingId;
      }

      id = R.id.wb;
      WebView wb = (WebView) rootView.findViewById(id);
      if (wb == null) {
        break missingId;
      }

      // Casts the root it was given, so a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      return new LayoutSmartWebViewBinding((ConstraintLayout) rootView, clNoNetRoot, imgNoNet,
          tvNoNetHint, wb);
    }
    // Reached only through a break, when id holds the missing view's id. getResourceName turns
    // that id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

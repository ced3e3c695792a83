/*
 * Binds the custom_push_layout_1 layout, whose root is a RelativeLayout. inflate builds the tree
 * and calls bind. bind looks up two images and three text views by id, stopping with a
 * NullPointerException on the first one absent. The layout field is not looked up: it is the root
 * itself, so layout and getRoot refer to the same object.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class CustomPushLayout1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView copywritingContent;

  @NonNull
  public final ImageView copywritingImage;

  @NonNull
  public final ImageView layoutBackground;

  /**
   * Same object as rootView. Changes made through layout also apply to the root that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private CustomPushLayout1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView copywritingContent, @NonNull ImageView copywritingImage,
      @NonNull ImageView layoutBackground, @NonNull RelativeLayout layout, @NonNull TextView tvMore,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.copywritingContent = copywritingContent;
    this.copywritingImage = copywritingImage;
    this.layoutBackground = layoutBackground;
    this.layout = layout;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPushLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only supplies layout params, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_push_layout_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushLayout1Binding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception message.
    int id;
    // Each id is set before its lookup, so a break leaves id on the first missing view. For
    // example, a missing layoutBackground skips tvMore and tvTitle and is the id that gets
    // reported.
    missingId: {
      id = R.id.copywritingContent;
      TextView copywritingContent = rootView.findViewById(id);
      if (copywritingContent == null) {
        break missingId;
      }

      id = R.id.copywritingImage;
      ImageView copywritingImage = rootView.findViewById(id);
      if (copywritingImage == null) {
        break missingId;
      }

      id = R.id.layoutBackground;
      ImageView layoutBackground = rootView.findViewById(id);
      if (layoutBackground == null) {
        break missingId;
      }

      // The root is taken directly rather than by id, so this step cannot break out and id still
      // names layoutBackground; a root that is not a RelativeLayout throws ClassCastException
      // here, before tvMore is searched.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = com.ppqmtx.magic.effect.R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layout, so the two fields always
      // match.
      return new CustomPushLayout1Binding((RelativeLayout) rootView, copywritingContent,
          copywritingImage, layoutBackground, layout, tvMore, tvTitle);
    }
    // Resolves the failing id to its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

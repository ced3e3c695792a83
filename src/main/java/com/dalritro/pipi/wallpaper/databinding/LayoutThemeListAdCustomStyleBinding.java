/*
 * Holds typed references to the eight views of the layout_theme_list_ad_custom_style layout, whose
 * root is a RelativeLayout. inflate creates the tree and passes the root to bind, which resolves
 * each view by id in a fixed order. It builds the binding only once all of them are found. The
 * first missing view stops the search and becomes a NullPointerException naming that view's
 * resource, so callers never get a binding with null fields.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutThemeListAdCustomStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adDes;

  @NonNull
  public final ImageView adTag;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final CardView cdAdContainer;

  @NonNull
  public final FrameLayout flTag;

  @NonNull
  public final ImageView imgAdBanner;

  private LayoutThemeListAdCustomStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adClose, @NonNull FrameLayout adContainer, @NonNull TextView adDes,
      @NonNull ImageView adTag, @NonNull TextView adTitle, @NonNull CardView cdAdContainer,
      @NonNull FrameLayout flTag, @NonNull ImageView imgAdBanner) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adContainer = adContainer;
    this.adDes = adDes;
    this.adTag = adTag;
    this.adTitle = adTitle;
    this.cdAdContainer = cdAdContainer;
    this.flTag = flTag;
    this.imgAdBanner = imgAdBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent: the root gets no layout params from a
    // parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so addView below does the
    // attaching. With a null parent and attachToParent true, that call throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_theme_list_ad_custom_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThemeListAdCustomStyleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.adClose;
      ImageView adClose = (ImageView) rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.adContainer;
      FrameLayout adContainer = (FrameLayout) rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adDes;
      TextView adDes = (TextView) rootView.findViewById(id);
      if (adDes == null) {
        break missingId;
      }

      id = R.id.adTag;
      ImageView adTag = (ImageView) rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = (TextView) rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.cdAdContainer;
      CardView cdAdContainer = (CardView) rootView.findViewById(id);
      if (cdAdContainer == null) {
        break missingId;
      }

      id = R.id.flTag;
      FrameLayout flTag = (FrameLayout) rootView.findViewById(id);
      if (flTag == null) {
        break missingId;
      }

      id = R.id.imgAdBanner;
      ImageView imgAdBanner = (ImageView) rootView.findViewById(id);
      if (imgAdBanner == null) {
        break missingId;
      }

      // Only reached when all eight lookups succeeded. The root cast throws ClassCastException if
      // the given view is not a RelativeLayout.
      return new LayoutThemeListAdCustomStyleBinding((RelativeLayout) rootView, adClose, adContainer,
          adDes, adTag, adTitle, cdAdContainer, flTag, imgAdBanner);
    }
    // id still holds the value assigned just before the failed lookup, so the message names the
    // first missing view. getResourceName throws Resources.NotFoundException if the root's
    // resources do not know that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

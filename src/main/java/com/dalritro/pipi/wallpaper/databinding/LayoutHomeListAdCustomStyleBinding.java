/*
 * Holds typed references to a list ad layout rooted at a RelativeLayout: three ImageViews, two
 * TextViews and two FrameLayouts. Both inflate overloads inflate
 * R.layout.layout_home_list_ad_custom_style and hand the root to bind. bind resolves the seven
 * children in field order, stops at the first missing one and throws a NullPointerException naming
 * its id. Several field names differ from their ids (adDescription is adDes, tagLayout is flTag,
 * adBanner is imgAdBanner), so search by id when editing the layout XML.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutHomeListAdCustomStyleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView adDescription;

  @NonNull
  public final ImageView adTag;

  @NonNull
  public final TextView adTitle;

  @NonNull
  public final FrameLayout tagLayout;

  @NonNull
  public final ImageView adBanner;

  private LayoutHomeListAdCustomStyleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView adClose, @NonNull FrameLayout adContainer,
      @NonNull TextView adDescription, @NonNull ImageView adTag, @NonNull TextView adTitle,
      @NonNull FrameLayout tagLayout, @NonNull ImageView adBanner) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adContainer = adContainer;
    this.adDescription = adDescription;
    this.adTag = adTag;
    this.adTitle = adTitle;
    this.tagLayout = tagLayout;
    this.adBanner = adBanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeListAdCustomStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by hand below,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_list_ad_custom_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeListAdCustomStyleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.adClose;
      ImageView adClose = rootView.findViewById(id);
      if (adClose == null) {
        break missingId;
      }

      // This is the only id here taken from the com.ppqmtx.magic.effect R class; the other six
      // come from the app's R. Both must match views in the same inflated layout.
      id = com.ppqmtx.magic.effect.R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adDes;
      TextView adDescription = rootView.findViewById(id);
      if (adDescription == null) {
        break missingId;
      }

      id = R.id.adTag;
      ImageView adTag = rootView.findViewById(id);
      if (adTag == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = rootView.findViewById(id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.flTag;
      FrameLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.imgAdBanner;
      ImageView adBanner = rootView.findViewById(id);
      if (adBanner == null) {
        break missingId;
      }

      // The root must really be a RelativeLayout, or this cast throws ClassCastException after
      // every child lookup has passed.
      return new LayoutHomeListAdCustomStyleBinding((RelativeLayout) rootView, adClose,
          adContainer, adDescription, adTag, adTitle, tagLayout, adBanner);
    }
    // For example, if adClose and adContainer are found but adDes is not, id is still adDes, so
    // the message names adDes rather than the field name adDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

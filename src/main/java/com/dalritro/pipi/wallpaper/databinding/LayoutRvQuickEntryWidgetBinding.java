/*
 * Binds the quick entry widget layout, rooted at a RelativeLayout, to thirteen children: five
 * ImageViews, five TextViews and three RelativeLayouts. Both inflate overloads inflate
 * R.layout.layout_rv_quick_entry_widget and pass the root to bind. bind looks up the ids in field
 * order and stops at the first one that is missing. It then throws a NullPointerException naming
 * that id, so the instance is built only when all thirteen children exist. Four ids come from the
 * com.ppqmtx.magic.effect R class and the rest from the app's R.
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

public final class LayoutRvQuickEntryWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView imageDes;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imagePreview1;

  @NonNull
  public final ImageView imagePreview2;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final RelativeLayout changeLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final RelativeLayout makeLayout;

  @NonNull
  public final TextView myProductText;

  private LayoutRvQuickEntryWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image1, @NonNull ImageView imageDes, @NonNull ImageView imageIcon,
      @NonNull ImageView imagePreview1, @NonNull ImageView imagePreview2,
      @NonNull RelativeLayout contentLayout, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView categoryText, @NonNull RelativeLayout changeLayout,
      @NonNull TextView infoText, @NonNull RelativeLayout makeLayout,
      @NonNull TextView myProductText) {
    this.rootView = rootView;
    this.image1 = image1;
    this.imageDes = imageDes;
    this.imageIcon = imageIcon;
    this.imagePreview1 = imagePreview1;
    this.imagePreview2 = imagePreview2;
    this.contentLayout = contentLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.categoryText = categoryText;
    this.changeLayout = changeLayout;
    this.infoText = infoText;
    this.makeLayout = makeLayout;
    this.myProductText = myProductText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only. attachToParent set to true needs a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.layout_rv_quick_entry_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.imgDes;
      ImageView imageDes = rootView.findViewById(id);
      if (imageDes == null) {
        break missingId;
      }

      id = R.id.imgIcon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      // imgPreView1 and imgPreView2 come from the com.ppqmtx.magic.effect R class. They are the
      // same ids that LayoutRvQuickEntryWidgetDesBinding binds in its own layout.
      id = com.ppqmtx.magic.effect.R.id.imgPreView1;
      ImageView imagePreview1 = rootView.findViewById(id);
      if (imagePreview1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgPreView2;
      ImageView imagePreview2 = rootView.findViewById(id);
      if (imagePreview2 == null) {
        break missingId;
      }

      // The llRoot id is bound as a RelativeLayout. The result of findViewById is cast to the
      // declared type, so a view of another class throws ClassCastException here instead of
      // reaching the missing-id error.
      id = R.id.llRoot;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView text1 = rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView categoryText = rootView.findViewById(id);
      if (categoryText == null) {
        break missingId;
      }

      // Despite the tv prefix, tvChange and tvMake are bound as RelativeLayouts, not TextViews, so
      // the layout must declare them with that class.
      id = R.id.tvChange;
      RelativeLayout changeLayout = rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      // tvInfo and tvMake come from the com.ppqmtx.magic.effect R class, while the neighbouring
      // tvChange and tvMyProduct come from the app's R.
      id = com.ppqmtx.magic.effect.R.id.tvInfo;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMake;
      RelativeLayout makeLayout = rootView.findViewById(id);
      if (makeLayout == null) {
        break missingId;
      }

      id = R.id.tvMyProduct;
      TextView myProductText = rootView.findViewById(id);
      if (myProductText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast; any other type throws ClassCastException
      // after all thirteen lookups have passed.
      return new LayoutRvQuickEntryWidgetBinding((RelativeLayout) rootView, image1, imageDes,
          imageIcon, imagePreview1, imagePreview2, contentLayout, text1, text2, categoryText,
          changeLayout, infoText, makeLayout, myProductText);
    }
    // Trace: if img1 through tv1 are all found and tv2 is missing, seven lookups succeed, id is
    // tv2, and the message names tv2 even though later ids such as tvCategory were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

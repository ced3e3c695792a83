/*
 * Binds the act_img_sticker_detail layout: an options container, two frame layouts, a back image,
 * an ImageMattingView, a MinAbleTabLayout, two text views and a ViewPager2. inflate creates the
 * tree and passes its root to bind. bind looks up all nine children in a fixed order and stops at
 * the first id it cannot find. The fields are final and assigned only in the private constructor,
 * so a binding is built only through bind.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.brimelor.base.view.stickerview.ImageMattingView;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class ActImgStickerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flStickerRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageMattingView imgMattingView;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final TextView tvAddImage;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final ViewPager2 vpImage;

  /**
   * Receives only views that bind has already checked are non-null, and stores each one unchanged
   * in its matching field.
   */
  private ActImgStickerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptions, @NonNull FrameLayout flBackground,
      @NonNull FrameLayout flStickerRoot, @NonNull ImageView imgBack,
      @NonNull ImageMattingView imgMattingView, @NonNull MinAbleTabLayout tbCategory,
      @NonNull TextView tvAddImage, @NonNull TextView tvConfirm, @NonNull ViewPager2 vpImage) {
    this.rootView = rootView;
    this.clOptions = clOptions;
    this.flBackground = flBackground;
    this.flStickerRoot = flStickerRoot;
    this.imgBack = imgBack;
    this.imgMattingView = imgMattingView;
    this.tbCategory = tbCategory;
    this.tvAddImage = tvAddImage;
    this.tvConfirm = tvConfirm;
    this.vpImage = vpImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActImgStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActImgStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it returns this layout's root and not the parent. The parent
    // only supplies layout params. A true attachToParent with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.act_img_sticker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActImgStickerDetailBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in declaration order, from clOptions to vpImage, and id is set before
    // each one. So when the block is left, id is the first view not found. For example, if both
    // imgBack and vpImage are absent, only imgBack is reported. Only clOptions uses the app's R
    // class; the other ids come from a second R class.
    missingId: {
      id = R.id.clOptions;
      ConstraintLayout clOptions = rootView.findViewById(id);
      if (clOptions == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.flBackground;
      FrameLayout flBackground = rootView.findViewById(id);
      if (flBackground == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.flStickerRoot;
      FrameLayout flStickerRoot = rootView.findViewById(id);
      if (flStickerRoot == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgBack;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgMattingView;
      // findViewById is generic, so the result is cast to ImageMattingView at assignment. A view
      // with this id but of another type throws ClassCastException here and not the null-id error.
      ImageMattingView imgMattingView = rootView.findViewById(id);
      if (imgMattingView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tbCategory;
      MinAbleTabLayout tbCategory = rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvAddImage;
      TextView tvAddImage = rootView.findViewById(id);
      if (tvAddImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vpImage;
      ViewPager2 vpImage = rootView.findViewById(id);
      if (vpImage == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The root itself is cast to ConstraintLayout,
      // which fails if the layout's root is another type.
      return new ActImgStickerDetailBinding((ConstraintLayout) rootView, clOptions, flBackground,
          flStickerRoot, imgBack, imgMattingView, tbCategory, tvAddImage, tvConfirm, vpImage);
    }
    // The int id is resolved to its resource name so the exception message identifies which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

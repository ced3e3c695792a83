/*
 * Binds the eight views of the nature_act_img_sticker_detail layout under a ConstraintLayout root,
 * among them the ImageMattingView, the RecyclerView list and the confirm text. inflate produces
 * the tree and hands its root to bind, which looks each view up by id. It stops at the first view
 * not found and throws with that view's resource name. The private constructor is called only from
 * bind, so every instance has all fields set, and none of them change afterwards.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brimelor.base.view.stickerview.ImageMattingView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class NatureActImgStickerDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final FrameLayout flStickerRoot;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBgView;

  @NonNull
  public final ImageMattingView imgMattingView;

  @NonNull
  public final ConstraintLayout clOptions;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The parameters put clOptions second, ahead of the FrameLayouts, which differs from the field
   * declaration order. bind passes its arguments in this parameter order, so a new view must be
   * added to both in matching positions.
   */
  private NatureActImgStickerDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clOptions, @NonNull FrameLayout flBackground,
      @NonNull FrameLayout flStickerRoot, @NonNull ImageView imgBack,
      @NonNull ImageView imgBgView, @NonNull ImageMattingView imgMattingView,
      @NonNull RecyclerView rcvList, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.flStickerRoot = flStickerRoot;
    this.imgBack = imgBack;
    this.imgBgView = imgBgView;
    this.imgMattingView = imgMattingView;
    this.clOptions = clOptions;
    this.rcvList = rcvList;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureActImgStickerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatureActImgStickerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The root is attached below only on request, and that path needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.nature_act_img_sticker_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureActImgStickerDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, and the first null result decides which id ends up in the
      // exception message.
      id = R.id.clOptions;
      ConstraintLayout clOptions = (ConstraintLayout) rootView.findViewById(id);
      if (clOptions == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.flBackground;
      FrameLayout flBackground = (FrameLayout) rootView.findViewById(id);
      if (flBackground == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.flStickerRoot;
      FrameLayout flStickerRoot = (FrameLayout) rootView.findViewById(id);
      if (flStickerRoot == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgBack;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgBgView;
      ImageView imgBgView = (ImageView) rootView.findViewById(id);
      if (imgBgView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgMattingView;
      // The cast to ImageMattingView fails with ClassCastException if the view under this id has
      // another type.
      ImageMattingView imgMattingView = (ImageMattingView) rootView.findViewById(id);
      if (imgMattingView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.rcvList;
      RecyclerView rcvList = (RecyclerView) rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which throws ClassCastException for any other root
      // type.
      return new NatureActImgStickerDetailBinding((ConstraintLayout) rootView, clOptions,
          flBackground, flStickerRoot, imgBack, imgBgView, imgMattingView, rcvList, tvConfirm);
    }
    // getResourceName resolves the id left by the break into the full resource name, which is
    // appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the six views of the nature_fragment_img_sticker layout under a FrameLayout root: an app
 * bar, two banner images, a SmartRefreshLayout, a MinAbleTabLayout and a ViewPager2. inflate turns
 * the layout into a view tree and passes the root to bind. bind finds each child by id in
 * declaration order and builds the binding only when all six exist. A missing view ends the lookup
 * and throws a NullPointerException naming its resource.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class NatureFragmentImgStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivBanner1;

  @NonNull
  public final ImageView ivBanner2;

  @NonNull
  public final SmartRefreshLayout srlImgSticker;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final ViewPager2 vpCategory;

  private NatureFragmentImgStickerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView ivBanner1,
      @NonNull ImageView ivBanner2, @NonNull SmartRefreshLayout srlImgSticker,
      @NonNull MinAbleTabLayout tbCategory, @NonNull ViewPager2 vpCategory) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.ivBanner1 = ivBanner1;
    this.ivBanner2 = ivBanner2;
    this.srlImgSticker = srlImgSticker;
    this.tbCategory = tbCategory;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NatureFragmentImgStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NatureFragmentImgStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and attaches afterwards by hand, so attachToParent true needs a
    // non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.nature_fragment_img_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NatureFragmentImgStickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // For example, if appBarLayout is found but ivBanner1 is not, the break at the ivBanner1
      // check leaves id equal to ivBanner1's id, and the four later lookups never run.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivBanner1;
      ImageView ivBanner1 = (ImageView) rootView.findViewById(id);
      if (ivBanner1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivBanner2;
      ImageView ivBanner2 = (ImageView) rootView.findViewById(id);
      if (ivBanner2 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.srlImgSticker;
      SmartRefreshLayout srlImgSticker = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlImgSticker == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tbCategory;
      // The cast throws ClassCastException if the view with this id is not a MinAbleTabLayout.
      MinAbleTabLayout tbCategory = (MinAbleTabLayout) rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vpCategory;
      ViewPager2 vpCategory = (ViewPager2) rootView.findViewById(id);
      if (vpCategory == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views. The root must be a FrameLayout
      // or the cast throws.
      return new NatureFragmentImgStickerBinding((FrameLayout) rootView, appBarLayout, ivBanner1,
          ivBanner2, srlImgSticker, tbCategory, vpCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

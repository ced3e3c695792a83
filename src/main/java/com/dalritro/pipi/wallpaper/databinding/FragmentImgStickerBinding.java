/*
 * Binds the fragment_img_sticker layout. inflate creates the view tree and bind pulls out five
 * child views: an app bar, a banner image, a refresh layout, a MinAbleTabLayout and a ViewPager2.
 * It wraps them with the FrameLayout root. The fields are final and set once in the private
 * constructor, so either a binding holds every view or bind throws before creating one. Callers
 * reach the root through getRoot and the children through the public fields.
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

public final class FragmentImgStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final SmartRefreshLayout stickerRefreshLayout;

  @NonNull
  public final MinAbleTabLayout categoryTabs;

  @NonNull
  public final ViewPager2 categoryPager;

  private FragmentImgStickerBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView bannerImage,
      @NonNull SmartRefreshLayout stickerRefreshLayout, @NonNull MinAbleTabLayout categoryTabs,
      @NonNull ViewPager2 categoryPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bannerImage = bannerImage;
    this.stickerRefreshLayout = stickerRefreshLayout;
    this.categoryTabs = categoryTabs;
    this.categoryPager = categoryPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImgStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImgStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_img_sticker, parent, false);
    // Attaching here rather than inside LayoutInflater.inflate keeps root pointing at the layout's
    // own root, since inflating with attach true would return the parent instead and bind would
    // search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImgStickerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. appBarLayout uses this package's R,
    // while the other four ids come from com.ppqmtx.magic.effect.R; each must match a view in the
    // inflated layout or bind throws.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivBanner;
      ImageView bannerImage = (ImageView) rootView.findViewById(id);
      if (bannerImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.srlImgSticker;
      SmartRefreshLayout stickerRefreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (stickerRefreshLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tbCategory;
      // tbCategory is cast to MinAbleTabLayout, so a view of another type under that id throws
      // ClassCastException instead of reaching the break.
      MinAbleTabLayout categoryTabs = (MinAbleTabLayout) rootView.findViewById(id);
      if (categoryTabs == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vpCategory;
      ViewPager2 categoryPager = (ViewPager2) rootView.findViewById(id);
      if (categoryPager == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here even when all five children were found.
      return new FragmentImgStickerBinding((FrameLayout) rootView, appBarLayout, bannerImage,
          stickerRefreshLayout, categoryTabs, categoryPager);
    }
    // id still holds the id that failed, so the message ends with that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

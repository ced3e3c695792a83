/*
 * Binds the fragment_portrait_driver layout to eleven child views. These are a CategoryPopLayout,
 * a title bar with backImage, grantVipImage and homeMoreImage, a MinAbleTabLayout with a
 * ViewPager2, and a no-network group made of a container, an image and two texts. inflate turns
 * the layout resource into views and forwards the root to bind. bind checks each id in declaration
 * order and constructs the holder only when every view is present. All fields are final and
 * non-null, so code holding a binding can dereference them without checks.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout;
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout;

import unnamed.StringDecoder;

public final class FragmentPortraitDriverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CategoryPopLayout categoryPopLayout;

  @NonNull
  public final ConstraintLayout noNetLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView grantVipImage;

  @NonNull
  public final ImageView homeMoreImage;

  @NonNull
  public final ImageView noNetImage;

  @NonNull
  public final MinAbleTabLayout homeTabs;

  @NonNull
  public final TextView noNetText1;

  @NonNull
  public final TextView noNetText2;

  @NonNull
  public final ViewPager2 homePager;

  private FragmentPortraitDriverBinding(@NonNull ConstraintLayout rootView,
      @NonNull CategoryPopLayout categoryPopLayout, @NonNull ConstraintLayout noNetLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull ImageView backImage,
      @NonNull ImageView grantVipImage, @NonNull ImageView homeMoreImage,
      @NonNull ImageView noNetImage, @NonNull MinAbleTabLayout homeTabs,
      @NonNull TextView noNetText1, @NonNull TextView noNetText2, @NonNull ViewPager2 homePager) {
    this.rootView = rootView;
    this.categoryPopLayout = categoryPopLayout;
    this.noNetLayout = noNetLayout;
    this.titleLayout = titleLayout;
    this.backImage = backImage;
    this.grantVipImage = grantVipImage;
    this.homeMoreImage = homeMoreImage;
    this.noNetImage = noNetImage;
    this.homeTabs = homeTabs;
    this.noNetText1 = noNetText1;
    this.noNetText2 = noNetText2;
    this.homePager = homePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortraitDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortraitDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root; it is added to parent only when
    // asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_portrait_driver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortraitDriverBinding bind(@NonNull View rootView) {
    int id;
    // The eleven lookups run in field order and the block is left at the first null. id keeps that
    // view's id, so only the first missing view is reported even if later ones are absent too.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.categoryPopLayout;
      CategoryPopLayout categoryPopLayout = (CategoryPopLayout) rootView.findViewById(id);
      if (categoryPopLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clNoNetRoot;
      ConstraintLayout noNetLayout = (ConstraintLayout) rootView.findViewById(id);
      if (noNetLayout == null) {
        break missingId;
      }

      // clTitle, imgNoNet, tvNoNet1 and tvNoNet2 use this package's R; the other seven ids use
      // com.ppqmtx.magic.effect.R. Each must match a view in the inflated layout, or bind throws.
      id = R.id.clTitle;
      ConstraintLayout titleLayout = (ConstraintLayout) rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgBack;
      ImageView backImage = (ImageView) rootView.findViewById(id);
      if (backImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgGrantVip;
      ImageView grantVipImage = (ImageView) rootView.findViewById(id);
      if (grantVipImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgHomeMore;
      ImageView homeMoreImage = (ImageView) rootView.findViewById(id);
      if (homeMoreImage == null) {
        break missingId;
      }

      id = R.id.imgNoNet;
      ImageView noNetImage = (ImageView) rootView.findViewById(id);
      if (noNetImage == null) {
        break missingId;
      }

      // tbHome is cast to MinAbleTabLayout, so a view of another type under that id throws
      // ClassCastException rather than breaking out.
      id = com.ppqmtx.magic.effect.R.id.tbHome;
      MinAbleTabLayout homeTabs = (MinAbleTabLayout) rootView.findViewById(id);
      if (homeTabs == null) {
        break missingId;
      }

      id = R.id.tvNoNet1;
      TextView noNetText1 = (TextView) rootView.findViewById(id);
      if (noNetText1 == null) {
        break missingId;
      }

      id = R.id.tvNoNet2;
      TextView noNetText2 = (TextView) rootView.findViewById(id);
      if (noNetText2 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vpHome;
      ViewPager2 homePager = (ViewPager2) rootView.findViewById(id);
      if (homePager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException once all
      // children are found.
      return new FragmentPortraitDriverBinding((ConstraintLayout) rootView, categoryPopLayout,
          noNetLayout, titleLayout, backImage, grantVipImage, homeMoreImage, noNetImage, homeTabs,
          noNetText1, noNetText2, homePager);
    }
    // Produces a NullPointerException whose message is the decoded prefix followed by the missing
    // view's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

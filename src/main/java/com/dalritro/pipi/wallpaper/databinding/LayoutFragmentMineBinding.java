/*
 * Binds the views of the layout_fragment_mine layout to typed public fields so callers can reach
 * its rows, icons, texts, divider and MinePictureListView without their own id lookups. Either
 * inflate overload creates the view tree and passes its root to bind, which looks up all
 * twenty-one views by id in a fixed order and builds the instance only if every one is found. The
 * binding holds references into that one inflated tree and nothing else, and its fields are final,
 * so they keep pointing at the same views for the binding's lifetime. getRoot hands back the top
 * ConstraintLayout for the caller to attach or display.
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

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.mine.MinePictureListView;

import unnamed.StringDecoder;

public final class LayoutFragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aboutLayout;

  @NonNull
  public final ConstraintLayout grantVipLayout;

  @NonNull
  public final ConstraintLayout minePicLayout;

  @NonNull
  public final ConstraintLayout mineStyleLayout;

  @NonNull
  public final ConstraintLayout mineWorkLayout;

  @NonNull
  public final ConstraintLayout settingLayout;

  @NonNull
  public final ImageView image101;

  @NonNull
  public final ImageView image102;

  @NonNull
  public final ImageView image31;

  @NonNull
  public final ImageView image32;

  @NonNull
  public final ImageView image33;

  @NonNull
  public final ImageView image51;

  @NonNull
  public final ImageView image52;

  @NonNull
  public final ImageView imageVip1;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final MinePictureListView minePictureList;

  @NonNull
  public final TextView grantVipText;

  @NonNull
  public final TextView mineEditText;

  @NonNull
  public final TextView minePicText;

  @NonNull
  public final TextView vipDesText;

  @NonNull
  public final View divider;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private LayoutFragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aboutLayout, @NonNull ConstraintLayout grantVipLayout,
      @NonNull ConstraintLayout minePicLayout, @NonNull ConstraintLayout mineStyleLayout,
      @NonNull ConstraintLayout mineWorkLayout, @NonNull ConstraintLayout settingLayout,
      @NonNull ImageView image101, @NonNull ImageView image102, @NonNull ImageView image31,
      @NonNull ImageView image32, @NonNull ImageView image33, @NonNull ImageView image51,
      @NonNull ImageView image52, @NonNull ImageView imageVip1, @NonNull ImageView titleImage,
      @NonNull MinePictureListView minePictureList, @NonNull TextView grantVipText,
      @NonNull TextView mineEditText, @NonNull TextView minePicText, @NonNull TextView vipDesText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.grantVipLayout = grantVipLayout;
    this.minePicLayout = minePicLayout;
    this.mineStyleLayout = mineStyleLayout;
    this.mineWorkLayout = mineWorkLayout;
    this.settingLayout = settingLayout;
    this.image101 = image101;
    this.image102 = image102;
    this.image31 = image31;
    this.image32 = image32;
    this.image33 = image33;
    this.image51 = image51;
    this.image52 = image52;
    this.imageVip1 = imageVip1;
    this.titleImage = titleImage;
    this.minePictureList = minePictureList;
    this.grantVipText = grantVipText;
    this.mineEditText = mineEditText;
    this.minePicText = minePicText;
    this.vipDesText = vipDesText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout_ attributes have nothing to build LayoutParams from,
    // so they are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent; the parent still supplies LayoutParams, and attaching happens separately through
    // addView so bind gets the right view.
    View root = inflater.inflate(R.layout.layout_fragment_mine, parent, false);
    // Passing attachToParent as true with a null parent reaches addView on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMineBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the constructor only when all twenty-one lookups have succeeded.
    missingId: {
      // Some ids come from com.ppqmtx.magic.effect.R and others, such as clMinePic, from the app's
      // own R; each must still name a view inside this inflated tree, or the lookup returns null.
      id = com.ppqmtx.magic.effect.R.id.clAbout;
      ConstraintLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clGrantVip;
      ConstraintLayout grantVipLayout = rootView.findViewById(id);
      if (grantVipLayout == null) {
        break missingId;
      }

      id = R.id.clMinePic;
      ConstraintLayout minePicLayout = rootView.findViewById(id);
      if (minePicLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clMineStyle;
      ConstraintLayout mineStyleLayout = rootView.findViewById(id);
      if (mineStyleLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clMineWork;
      ConstraintLayout mineWorkLayout = rootView.findViewById(id);
      if (mineWorkLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.clSetting;
      ConstraintLayout settingLayout = rootView.findViewById(id);
      if (settingLayout == null) {
        break missingId;
      }

      id = R.id.img101;
      ImageView image101 = rootView.findViewById(id);
      if (image101 == null) {
        break missingId;
      }

      id = R.id.img102;
      ImageView image102 = rootView.findViewById(id);
      if (image102 == null) {
        break missingId;
      }

      id = R.id.img31;
      ImageView image31 = rootView.findViewById(id);
      if (image31 == null) {
        break missingId;
      }

      id = R.id.img32;
      ImageView image32 = rootView.findViewById(id);
      if (image32 == null) {
        break missingId;
      }

      id = R.id.img33;
      ImageView image33 = rootView.findViewById(id);
      if (image33 == null) {
        break missingId;
      }

      id = R.id.img51;
      ImageView image51 = rootView.findViewById(id);
      if (image51 == null) {
        break missingId;
      }

      id = R.id.img52;
      ImageView image52 = rootView.findViewById(id);
      if (image52 == null) {
        break missingId;
      }

      id = R.id.imgVip1;
      ImageView imageVip1 = rootView.findViewById(id);
      if (imageVip1 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.minePicList;
      // findViewById is generic, so the result is cast to MinePictureListView on assignment; a
      // view with this id but of another class throws ClassCastException here instead of giving
      // null.
      MinePictureListView minePictureList = rootView.findViewById(id);
      if (minePictureList == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvGrantVip;
      TextView grantVipText = rootView.findViewById(id);
      if (grantVipText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMineEdit;
      TextView mineEditText = rootView.findViewById(id);
      if (mineEditText == null) {
        break missingId;
      }

      id = R.id.tvMinePic;
      TextView minePicText = rootView.findViewById(id);
      if (minePicText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvVipDes;
      TextView vipDesText = rootView.findViewById(id);
      if (vipDesText == null) {
        break missingId;
      }

      id = R.id.v1;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; binding any other kind of
      // root view passes every lookup and then throws ClassCastException here.
      return new LayoutFragmentMineBinding((ConstraintLayout) rootView, aboutLayout, grantVipLayout,
          minePicLayout, mineStyleLayout, mineWorkLayout, settingLayout, image101, image102, image31,
          image32, image33, image51, image52, imageVip1, titleImage, minePictureList, grantVipText,
          mineEditText, minePicText, vipDesText, divider);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed. Example:
    // if both clMinePic and img31 are absent, the lookups stop at clMinePic and only that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the decoded prefix. A missing view therefore surfaces as a
    // NullPointerException, not as a null field.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the activity_make_result layout, a ConstraintLayout root holding a preview image, a close
 * button, three share image views, three linear layouts, a video player view and a text view. Both
 * inflate overloads create the tree and delegate to bind. bind looks up ten views in a fixed order
 * and fails fast with a NullPointerException naming the first missing resource. Only when every
 * lookup succeeds does it build the immutable holder.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityMakeResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView douyinShareButton;

  @NonNull
  public final ImageView kuaishouShareButton;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * Video surface from the ExoPlayer UI library, found under the surfaceView id rather than a name
   * matching the field.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final LinearLayout saveLayout;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ImageView wechatShareButton;

  /**
   * Parameter order (preview, close, three share buttons, three layouts, player, text) differs
   * from field declaration order, and bind's call must follow the parameters. Because several
   * neighbours share a type, such as the five ImageViews or the three LinearLayouts, a swapped
   * argument would still compile but wire the wrong view.
   */
  private ActivityMakeResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewImage, @NonNull ImageView closeButton,
      @NonNull ImageView douyinShareButton, @NonNull ImageView kuaishouShareButton,
      @NonNull ImageView wechatShareButton, @NonNull LinearLayout changeLayout,
      @NonNull LinearLayout mainLayout, @NonNull LinearLayout saveLayout,
      @NonNull StyledPlayerView playerView, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.changeLayout = changeLayout;
    this.closeButton = closeButton;
    this.douyinShareButton = douyinShareButton;
    this.kuaishouShareButton = kuaishouShareButton;
    this.mainLayout = mainLayout;
    this.playerView = playerView;
    this.previewImage = previewImage;
    this.saveLayout = saveLayout;
    this.shareText = shareText;
    this.wechatShareButton = wechatShareButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMakeResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMakeResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only shapes the root's layout params. The addView below
    // does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_make_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMakeResultBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // Each id is resolved against the whole inflated tree. A lookup returning null ends the
      // block at once, leaving id pointing at that missing view.
      id = com.ppqmtx.magic.effect.R.id.imgPreView;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      // The three share buttons are looked up consecutively; if ivDyShared is absent, the later
      // ivKsShared and ivWxShared are never searched.
      id = com.ppqmtx.magic.effect.R.id.ivDyShared;
      ImageView douyinShareButton = rootView.findViewById(id);
      if (douyinShareButton == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivKsShared;
      ImageView kuaishouShareButton = rootView.findViewById(id);
      if (kuaishouShareButton == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivWxShared;
      ImageView wechatShareButton = rootView.findViewById(id);
      if (wechatShareButton == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.llChange;
      LinearLayout changeLayout = rootView.findViewById(id);
      if (changeLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.llMain;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.llSave;
      LinearLayout saveLayout = rootView.findViewById(id);
      if (saveLayout == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.surfaceView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Unlike the other nine ids, tvShare comes from this package's R class.
      id = R.id.tvShare;
      TextView shareText = rootView.findViewById(id);
      if (shareText == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, and the arguments follow the constructor's
      // parameter order, not the field order.
      return new ActivityMakeResultBinding((ConstraintLayout) rootView, previewImage, closeButton,
          douyinShareButton, kuaishouShareButton, wechatShareButton, changeLayout, mainLayout,
          saveLayout, playerView, shareText);
    }
    // Reached only by a break from the block above. getResourceName turns the stored id into its
    // full resource name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

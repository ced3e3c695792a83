/*
 * Gives typed access to the dialog_course_video layout: its root ConstraintLayout, an ImageView
 * and an ExoPlayer StyledPlayerView. Either inflate overload ends in bind, which finds both
 * children by id in a fixed order. If a child is absent, bind throws a NullPointerException naming
 * the first one it could not find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class DialogCourseVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgClose;

  /**
   * Only the view reference is held; this class never sets, starts or releases a player on it.
   */
  @NonNull
  public final StyledPlayerView playerView;

  private DialogCourseVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgClose,
      @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCourseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes cannot become LayoutParams and are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCourseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, which bind
    // needs; attaching to the parent is done separately below.
    View root = inflater.inflate(R.layout.dialog_course_video, parent, false);
    // When this is true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCourseVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If imgClose is missing, the block exits at once with id set to imgClose, playerView is never
    // searched, and the message names imgClose.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.imgClose;
      ImageView imgClose = rootView.findViewById(id);
      if (imgClose == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new DialogCourseVideoBinding((ConstraintLayout) rootView, imgClose, playerView);
    }
    // getResourceName throws Resources.NotFoundException instead if the id has no resource entry.
    String missingId = StringDecoder.decode("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

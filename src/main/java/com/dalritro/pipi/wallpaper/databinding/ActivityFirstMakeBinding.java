/*
 * Gives typed access to the first make screen: an ExoPlayer StyledPlayerView and two TextViews.
 * The inflate overloads build the view tree and delegate to bind. bind returns an instance only if
 * all three views exist under the root, and otherwise throws a NullPointerException naming the
 * first one missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityFirstMakeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound only as a view; attaching a player to it is up to the code that uses this binding.
   */
  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final TextView tvMake;

  @NonNull
  public final TextView tvPass;

  private ActivityFirstMakeBinding(@NonNull ConstraintLayout rootView,
      @NonNull StyledPlayerView playerView, @NonNull TextView tvMake, @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.playerView = playerView;
    this.tvMake = tvMake;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; a parent, if given, supplies
    // only layout params.
    View root = inflater.inflate(R.layout.activity_first_make, parent, false);
    // When true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstMakeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break from any check leaves id at the lookup that failed; lookups after it never run.
    missingId: {
      // Declared as StyledPlayerView, so a view of another type under this id throws
      // ClassCastException, not the missing-view error.
      id = com.ppqmtx.magic.effect.R.id.playerView;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvMake;
      TextView tvMake = rootView.findViewById(id);
      if (tvMake == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvPass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      // Reached only when all three views were found; the root must be a ConstraintLayout.
      return new ActivityFirstMakeBinding((ConstraintLayout) rootView, playerView, tvMake, tvPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tvPass leaves id at R.id.tvPass, and the message ends with that id's
    // full resource name.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

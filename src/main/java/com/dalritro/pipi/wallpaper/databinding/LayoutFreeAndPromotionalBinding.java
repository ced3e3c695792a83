/*
 * Binds the three views of the layout_free_and_promotional layout, a close ImageView, a text and a
 * video image, to typed fields. inflate builds the view tree detached and passes it to bind, which
 * looks up the three ids in order. Only when all three are present does it construct the binding
 * around the root ConstraintLayout. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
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

import unnamed.StringDecoder;

public final class LayoutFreeAndPromotionalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rewardsCloseImage;

  @NonNull
  public final TextView rewardsText;

  @NonNull
  public final ImageView videoImage;

  private LayoutFreeAndPromotionalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rewardsCloseImage, @NonNull TextView rewardsText,
      @NonNull ImageView videoImage) {
    this.rootView = rootView;
    this.rewardsCloseImage = rewardsCloseImage;
    this.rewardsText = rewardsText;
    this.videoImage = videoImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeAndPromotionalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeAndPromotionalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; any
    // attaching is done by addView below.
    View root = inflater.inflate(R.layout.layout_free_and_promotional, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeAndPromotionalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    // Any null lookup breaks out of this block, so the constructor runs only after all three views
    // are found.
    missingId: {
      id = R.id.freeRewardsClose;
      ImageView rewardsCloseImage = rootView.findViewById(id);
      if (rewardsCloseImage == null) {
        break missingId;
      }

      id = R.id.freeRewardsText;
      TextView rewardsText = rootView.findViewById(id);
      if (rewardsText == null) {
        break missingId;
      }

      id = R.id.videoImageView;
      ImageView videoImage = rootView.findViewById(id);
      if (videoImage == null) {
        break missingId;
      }

      // bind throws ClassCastException here if the view it was given is not a ConstraintLayout.
      return new LayoutFreeAndPromotionalBinding((ConstraintLayout) rootView, rewardsCloseImage,
          rewardsText, videoImage);
    }
    // id is still the first id that failed. If freeRewardsText and videoImageView are both
    // missing, only freeRewardsText is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Gives typed access to the views of the about screen so callers need not look them up by id. Both
 * inflate overloads build the view tree and hand its root to bind. bind finds the eleven required
 * views under that root in a fixed order and builds an instance only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing resource. The included title
 * section is wrapped in its own ViewCommentTitleBinding, and getRoot returns the root, which must
 * be a ConstraintLayout.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ImageView image3;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds a binding for the included title layout rather than a plain view, so that layout's
   * children are reached through this object.
   */
  @NonNull
  public final ViewCommentTitleBinding includeTitle;

  @NonNull
  public final RelativeLayout rlAboutDisclaimer;

  @NonNull
  public final RelativeLayout rlAboutPolicy;

  @NonNull
  public final RelativeLayout rlAboutUserAgreement;

  @NonNull
  public final TextView tvAboutName;

  @NonNull
  public final TextView tvAboutVersion;

  @NonNull
  public final TextView tvDevicesId;

  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView imageView,
      @NonNull ViewCommentTitleBinding includeTitle,
      @NonNull RelativeLayout rlAboutDisclaimer, @NonNull RelativeLayout rlAboutPolicy,
      @NonNull RelativeLayout rlAboutUserAgreement, @NonNull TextView tvAboutName,
      @NonNull TextView tvAboutVersion, @NonNull TextView tvDevicesId) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.imageView = imageView;
    this.includeTitle = includeTitle;
    this.rlAboutDisclaimer = rlAboutDisclaimer;
    this.rlAboutPolicy = rlAboutPolicy;
    this.rlAboutUserAgreement = rlAboutUserAgreement;
    this.tvAboutName = tvAboutName;
    this.tvAboutVersion = tvAboutVersion;
    this.tvDevicesId = tvDevicesId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater does not apply the root element's layout_* attributes, and
    // the caller must attach the returned root itself, for example by passing getRoot() to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root and not the
    // parent; a given parent only supplies layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    // Passing true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The labeled block lets any failed lookup skip the constructor and jump to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.img1;
      ImageView image1 = rootView.findViewById(id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView image2 = rootView.findViewById(id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView image3 = rootView.findViewById(id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.imgAboutLogo;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.includeTitle;
      View includeTitle = rootView.findViewById(id);
      if (includeTitle == null) {
        break missingId;
      }
      // Runs only once the included view has been found; resolving that layout's children is left
      // to ViewCommentTitleBinding.bind, so this method does not check them.
      ViewCommentTitleBinding binding_includeTitle = ViewCommentTitleBinding.bind(includeTitle);

      // This id and the next four come from the com.ppqmtx.magic.effect R class, while the others
      // use this package's R; findViewById matches only the exact int, so the layout's view must
      // carry that value.
      id = com.ppqmtx.magic.effect.R.id.rlAboutDisclaimer;
      RelativeLayout rlAboutDisclaimer = rootView.findViewById(id);
      if (rlAboutDisclaimer == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.rlAboutPolicy;
      RelativeLayout rlAboutPolicy = rootView.findViewById(id);
      if (rlAboutPolicy == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.rlAboutUserAgreement;
      RelativeLayout rlAboutUserAgreement = rootView.findViewById(id);
      if (rlAboutUserAgreement == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvAboutName;
      TextView tvAboutName = rootView.findViewById(id);
      if (tvAboutName == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvAboutVersion;
      TextView tvAboutVersion = rootView.findViewById(id);
      if (tvAboutVersion == null) {
        break missingId;
      }

      id = R.id.tvDevicesId;
      TextView tvDevicesId = rootView.findViewById(id);
      if (tvDevicesId == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, image1, image2, image3,
          imageView, binding_includeTitle, rlAboutDisclaimer, rlAboutPolicy,
          rlAboutUserAgreement, tvAboutName, tvAboutVersion, tvDevicesId);
    }
    // If img1 and img2 are found but img3 is not, id still equals R.id.img3 here, and the message
    // ends with its full package:id/img3 name; getResourceName throws Resources.NotFoundException
    // for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Gives typed access to the views of the cartoon change detail layout: two ImageViews and two
 * TextViews. The inflate overloads build the tree and delegate to bind. bind looks each view up by
 * id in order and returns an instance only if all four exist; otherwise it throws a
 * NullPointerException naming the first missing one.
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

public final class ActivityCartoonChangeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as TextView despite its name, so the view with this id must be a TextView or a subclass;
   * any other type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView ivSet;

  @NonNull
  public final TextView title;

  private ActivityCartoonChangeDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivClose, @NonNull TextView ivSet,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivSet = ivSet;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCartoonChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCartoonChangeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root, which bind needs; attaching, when
    // asked, happens below.
    View root = inflater.inflate(R.layout.activity_cartoon_change_detail, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCartoonChangeDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Each failed check breaks out with id left at that lookup, so only the first missing view is
    // ever reported.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivSet;
      TextView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      // This id comes from this package's R class, unlike the three before it; the layout's view
      // must carry exactly this int.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or the
      // cast throws.
      return new ActivityCartoonChangeDetailBinding((ConstraintLayout) rootView, ivBg, ivClose,
          ivSet, title);
    }
    // For a missing title view the message ends with the full name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

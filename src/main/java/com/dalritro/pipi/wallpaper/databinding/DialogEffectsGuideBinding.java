/*
 * Gives typed access to the dialog_effects_guide layout: a root ConstraintLayout, an ImageView, a
 * TextView and a child bound as a plain View. inflate produces the tree and passes its root to
 * bind. bind looks the three children up in order and throws a NullPointerException naming the
 * first one it cannot find.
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

public final class DialogEffectsGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from the imgFinger id, and setText from tvSet.
   */
  @NonNull
  public final ImageView fingerImage;

  @NonNull
  public final TextView setText;

  /**
   * Typed as plain View, so the vRoot id may be any view class; callers needing a specific type
   * must cast it themselves.
   */
  @NonNull
  public final View vRoot;

  private DialogEffectsGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fingerImage, @NonNull TextView setText, @NonNull View vRoot) {
    this.rootView = rootView;
    this.fingerImage = fingerImage;
    this.setText = setText;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEffectsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout_ attributes are dropped here, as there is no parent to build LayoutParams
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEffectsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view this layout's root, which bind requires;
    // attaching is done below when asked.
    View root = inflater.inflate(R.layout.dialog_effects_guide, parent, false);
    // A null parent with this flag set throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEffectsGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If tvSet is missing, imgFinger was already found, id equals tvSet at the break, vRoot is
    // never searched, and the message names tvSet.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.imgFinger;
      ImageView fingerImage = rootView.findViewById(id);
      if (fingerImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvSet;
      TextView setText = rootView.findViewById(id);
      if (setText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.vRoot;
      View vRoot = rootView.findViewById(id);
      if (vRoot == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root view is a ConstraintLayout.
      return new DialogEffectsGuideBinding((ConstraintLayout) rootView, fingerImage, setText, vRoot);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry, which
    // would replace the NullPointerException.
    String missingId = StringDecoder.decode("")
            .concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}

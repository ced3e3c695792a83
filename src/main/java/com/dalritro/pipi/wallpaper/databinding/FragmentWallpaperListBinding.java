/*
 * Wraps the fragment_wallpaper_list layout root, a ConstraintLayout, in a binding that exposes no
 * child views. inflate builds the tree and hands it to bind, which only checks the root for null
 * and casts it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentWallpaperListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentWallpaperListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so root is the layout's own root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_wallpaper_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallpaperListBinding bind(@NonNull View rootView) {
    // With no child ids to look up, the only failure checked is a null root. The message is the
    // decoded string alone, because there is no resource name to append.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new FragmentWallpaperListBinding((ConstraintLayout) rootView);
  }
}

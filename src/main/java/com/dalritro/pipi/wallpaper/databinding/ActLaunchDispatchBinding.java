/*
 * Wraps the act_launch_dispatch layout root with no child views. The binding holds just that root,
 * so bind only checks that it is non-null.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActLaunchDispatchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActLaunchDispatchBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActLaunchDispatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLaunchDispatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching happens below when requested, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.act_launch_dispatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActLaunchDispatchBinding bind(@NonNull View rootView) {
    // With no child ids to check, this null test on the root is the only failure path. The root
    // keeps its plain View type, so no cast is needed.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.decode(""));
    }

    return new ActLaunchDispatchBinding(rootView);
  }
}

/*
 * Binds a preview layout rooted at a LinearLayout to two ImageViews. Both inflate overloads
 * inflate R.layout.layout_rv_quick_entry_widget_des and pass the root to bind. bind throws a
 * NullPointerException naming the first of the two ids that is missing.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutRvQuickEntryWidgetDesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePreview1;

  @NonNull
  public final ImageView imagePreview2;

  private LayoutRvQuickEntryWidgetDesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagePreview1, @NonNull ImageView imagePreview2) {
    this.rootView = rootView;
    this.imagePreview1 = imagePreview1;
    this.imagePreview2 = imagePreview2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Adding to it happens below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rv_quick_entry_widget_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRvQuickEntryWidgetDesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      // Both ids come from the com.ppqmtx.magic.effect R class and match the preview ids used by
      // LayoutRvQuickEntryWidgetBinding. This lets the same id values bind views in both layouts.
      id = com.ppqmtx.magic.effect.R.id.imgPreView1;
      ImageView imagePreview1 = rootView.findViewById(id);
      if (imagePreview1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgPreView2;
      ImageView imagePreview2 = rootView.findViewById(id);
      if (imagePreview2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, unlike the RelativeLayout roots of the other
      // bindings, or the cast throws ClassCastException.
      return new LayoutRvQuickEntryWidgetDesBinding((LinearLayout) rootView, imagePreview1,
          imagePreview2);
    }
    // If imgPreView1 is found and imgPreView2 is not, id is imgPreView2 and its resource name ends
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

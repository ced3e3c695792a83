/*
 * Gives typed access to the two views of the item_home_category_pop_list layout, an image and a
 * text view under a RelativeLayout root. inflate creates the tree and passes it to bind, which
 * returns an instance only when both children are found. When a child is missing, bind throws a
 * NullPointerException naming that child's resource. The image is looked up before the text view.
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
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemHomeCategoryPopListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPrefix;

  @NonNull
  public final TextView tvHomeCategoryListItem;

  private ItemHomeCategoryPopListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPrefix, @NonNull TextView tvHomeCategoryListItem) {
    this.rootView = rootView;
    this.ivPrefix = ivPrefix;
    this.tvHomeCategoryListItem = tvHomeCategoryListItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCategoryPopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view without a parent; the caller adds it to a container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCategoryPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent to the inflater lets it size the root's layout params for that container, even
    // though attaching is done separately. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_category_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCategoryPopListBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported by its resource name.
    int id;
    // The ivPrefix id comes from a different R class than tvHomeCategoryListItem, but both lookups
    // search rootView.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.ivPrefix;
      ImageView ivPrefix = rootView.findViewById(id);
      if (ivPrefix == null) {
        break missingId;
      }

      id = R.id.tvHomeCategoryListItem;
      TextView tvHomeCategoryListItem = rootView.findViewById(id);
      if (tvHomeCategoryListItem == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemHomeCategoryPopListBinding((RelativeLayout) rootView, ivPrefix,
          tvHomeCategoryListItem);
    }
    // Builds the exception message by appending the missing view's resource name to the decoded
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

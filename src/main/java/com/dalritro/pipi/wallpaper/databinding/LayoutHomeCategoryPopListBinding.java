/*
 * Binds the layout_home_category_pop_list layout, holding its close ImageView, a FlowLayout for
 * the category list and a TextView. The inflate overloads produce a detached root and pass it to
 * bind. bind looks up the three ids in order and constructs the binding only when every one is
 * found. A missing view ends the lookups at once and raises a NullPointerException carrying that
 * view's resource name.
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

import com.nex3z.flowlayout.FlowLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class LayoutHomeCategoryPopListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView categoryCloseImage;

  @NonNull
  public final FlowLayout categoryList;

  @NonNull
  public final TextView tv1Text;

  private LayoutHomeCategoryPopListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView categoryCloseImage, @NonNull FlowLayout categoryList,
      @NonNull TextView tv1Text) {
    this.rootView = rootView;
    this.categoryCloseImage = categoryCloseImage;
    this.categoryList = categoryList;
    this.tv1Text = tv1Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeCategoryPopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeCategoryPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so bind receives its own root rather than the parent. A
    // parent, when passed, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_home_category_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeCategoryPopListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure below can name the missing view.
    int id;
    missingId: {
      // Two of the three ids come from com.ppqmtx.magic.effect.R and tv1 from the app's R. All
      // must still resolve to views inside this inflated tree.
      id = com.ppqmtx.magic.effect.R.id.imgHomeCategoryClose;
      ImageView categoryCloseImage = rootView.findViewById(id);
      if (categoryCloseImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.listHomeCategoryPop;
      // The result is cast to the library's FlowLayout on assignment. A view of another class
      // under this id throws ClassCastException instead of yielding null.
      FlowLayout categoryList = rootView.findViewById(id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1Text = rootView.findViewById(id);
      if (tv1Text == null) {
        break missingId;
      }

      // This is reached only when all three lookups are non-null. The cast requires the root to be
      // a ConstraintLayout.
      return new LayoutHomeCategoryPopListBinding((ConstraintLayout) rootView, categoryCloseImage,
          categoryList, tv1Text);
    }
    // Control gets here only through a break, with id left at the first failed lookup. For
    // example, if imgHomeCategoryClose is missing, the later lookups never run and that name alone
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

/*
 * Binds the fragment_mine_work layout to seven child views: an empty-state container, an image and
 * two texts, a RecyclerView for works, a title text and a delete text. inflate creates the tree
 * and passes it to bind, which finds each view by id in a fixed order. bind builds the holder only
 * if all seven exist. This class sets no visibility and only exposes the views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentMineWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView workList;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView emptyTipsText;

  private FragmentMineWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyLayout, @NonNull ImageView emptyImage,
      @NonNull RecyclerView workList, @NonNull TextView titleText, @NonNull TextView deleteText,
      @NonNull TextView emptyText, @NonNull TextView emptyTipsText) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.emptyImage = emptyImage;
    this.workList = workList;
    this.titleText = titleText;
    this.deleteText = deleteText;
    this.emptyText = emptyText;
    this.emptyTipsText = emptyTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same pattern as the other bindings: inflate without attaching, then add to parent only on
    // request, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_mine_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineWorkBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if clEmpty, ivEmpty, rvWork and tv1 are
    // found but tvDelete is not, id holds tvDelete's value when the block is left, and that name
    // ends up in the message.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.clEmpty;
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      // ivEmpty, tv1 and tvEmptyTips come from this package's R, the rest from
      // com.ppqmtx.magic.effect.R. A layout that drops any of them makes bind throw rather than
      // leave a field null.
      id = R.id.ivEmpty;
      ImageView emptyImage = (ImageView) rootView.findViewById(id);
      if (emptyImage == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.rvWork;
      RecyclerView workList = (RecyclerView) rootView.findViewById(id);
      if (workList == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvDelete;
      TextView deleteText = (TextView) rootView.findViewById(id);
      if (deleteText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvEmpty;
      TextView emptyText = (TextView) rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView emptyTipsText = (TextView) rootView.findViewById(id);
      if (emptyTipsText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException
      // after all seven lookups succeed.
      return new FragmentMineWorkBinding((ConstraintLayout) rootView, emptyLayout, emptyImage,
          workList, titleText, deleteText, emptyText, emptyTipsText);
    }
    // Converts the failed id to its resource name and appends it to the decoded prefix for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

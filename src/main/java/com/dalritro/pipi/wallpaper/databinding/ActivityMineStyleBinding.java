/*
 * Holds typed references to the views of the activity_mine_style layout, so callers can reach them
 * without repeated lookups. Both inflate overloads build the view tree and pass its root to bind.
 * bind resolves ten child views by id in a fixed order and hands them, with the root, to the
 * private constructor. If a child is missing, lookup stops there and a NullPointerException names
 * the absent id, so any binding that is returned has every field set. All fields are final and set
 * once.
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

public final class ActivityMineStyleBinding implements ViewBinding {
  /**
   * The inflated root, exposed only through getRoot; bind casts it to ConstraintLayout, so a root
   * of any other type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final RecyclerView rvWork;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmptyTips;

  @NonNull
  public final TextView tvTitle;

  private ActivityMineStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView ivClose, @NonNull ImageView ivEmpty,
      @NonNull RecyclerView rvWork, @NonNull TextView tv1, @NonNull TextView tvDelete,
      @NonNull TextView tvEdit, @NonNull TextView tvEmpty, @NonNull TextView tvEmptyTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.ivClose = ivClose;
    this.ivEmpty = ivEmpty;
    this.rvWork = rvWork;
    this.tv1 = tv1;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvEmpty = tvEmpty;
    this.tvEmptyTips = tvEmptyTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from the XML are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, even when attaching, so the parent only supplies layout params and
    // the addView below does the attaching; attachToParent true with a null parent fails with a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_mine_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a lookup failure throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMineStyleBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps its resource id for the exception message.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if tvEmpty is
    // absent, tvEmptyTips and tvTitle are never searched and the message names tvEmpty.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.clEmpty;
      ConstraintLayout clEmpty = rootView.findViewById(id);
      if (clEmpty == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = rootView.findViewById(id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.rvWork;
      RecyclerView rvWork = rootView.findViewById(id);
      if (rvWork == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvDelete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvEdit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvEmpty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvEmptyTips;
      TextView tvEmptyTips = rootView.findViewById(id);
      if (tvEmptyTips == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the root cast is not checked by any lookup
      // and throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityMineStyleBinding((ConstraintLayout) rootView, clEmpty, ivClose, ivEmpty,
          rvWork, tv1, tvDelete, tvEdit, tvEmpty, tvEmptyTips, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

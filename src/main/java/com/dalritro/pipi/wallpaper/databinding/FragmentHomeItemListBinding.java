/*
 * Binds the views of the fragment_home_item_list layout to typed fields. inflate builds the view
 * tree from that resource and hands the root to bind. bind looks up a RecyclerView and a
 * SmartRefreshLayout by id and stores them, together with the ConstraintLayout root, in a holder
 * whose fields are set once. The constructor is private and only bind calls it, so an instance
 * exists only when both views were found.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class FragmentHomeItemListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listHomeTab;

  @NonNull
  public final SmartRefreshLayout srlHomeTab;

  private FragmentHomeItemListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listHomeTab, @NonNull SmartRefreshLayout srlHomeTab) {
    this.rootView = rootView;
    this.listHomeTab = listHomeTab;
    this.srlHomeTab = srlHomeTab;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeItemListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params from it;
    // attaching happens separately below, so attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home_item_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeItemListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // first view not found, and the thrown message names that one. The lookup order therefore
    // decides which missing view gets reported.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.listHomeTab;
      RecyclerView listHomeTab = (RecyclerView) rootView.findViewById(id);
      if (listHomeTab == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.srlHomeTab;
      SmartRefreshLayout srlHomeTab = (SmartRefreshLayout) rootView.findViewById(id);
      if (srlHomeTab == null) {
        break missingId;
      }

      return new FragmentHomeItemListBinding((ConstraintLayout) rootView, listHomeTab, srlHomeTab);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, and the exception message is the decoded prefix followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

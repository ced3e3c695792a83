/*
 * Gives typed access to the single FrameLayout inside the item_home_tab_list_type_ad layout, whose
 * root is a CardView. inflate creates the tree and passes it to bind. bind returns an instance
 * only when the container is found and otherwise throws a NullPointerException naming it.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ItemHomeTabListTypeAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout adContainer;

  private ItemHomeTabListTypeAdBinding(@NonNull CardView rootView,
      @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTabListTypeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTabListTypeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the optional addView below is the only place the view joins parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_home_tab_list_type_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTabListTypeAdBinding bind(@NonNull View rootView) {
    // The ad container is required; if missing it is reported by its resource name.
    int id;
    // The labelled block holds one check here, yet it keeps the same exit path to the throw as the
    // multi-view bindings.
    missingId: {
      id = com.ppqmtx.magic.effect.R.id.adContainer;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CardView.
      return new ItemHomeTabListTypeAdBinding((CardView) rootView, adContainer);
    }
    // The only id that can reach this point is adContainer's, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

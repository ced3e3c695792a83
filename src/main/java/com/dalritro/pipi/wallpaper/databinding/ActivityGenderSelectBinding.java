/*
 * Gives typed access to the gender selection screen: two RadioButtons and two TextViews. The
 * inflate overloads inflate the layout and pass its root to bind. bind finds each view in a fixed
 * order and builds an instance only when all four are present; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityGenderSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RadioButton, so the view with this id must be a RadioButton or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RadioButton imgBoy;

  @NonNull
  public final RadioButton imgGirl;

  @NonNull
  public final TextView tvEntrance;

  @NonNull
  public final TextView tvPass;

  private ActivityGenderSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton imgBoy, @NonNull RadioButton imgGirl, @NonNull TextView tvEntrance,
      @NonNull TextView tvPass) {
    this.rootView = rootView;
    this.imgBoy = imgBoy;
    this.imgGirl = imgGirl;
    this.tvEntrance = tvEntrance;
    this.tvPass = tvPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root, which bind expects, not the
    // parent.
    View root = inflater.inflate(R.layout.activity_gender_select, parent, false);
    // attachToParent true with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGenderSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The label lets each null check exit early with id naming the failed lookup, for use after
    // the block.
    missingId: {
      // All four ids here come from the com.ppqmtx.magic.effect R class, and findViewById matches
      // the exact int.
      id = com.ppqmtx.magic.effect.R.id.imgBoy;
      RadioButton imgBoy = rootView.findViewById(id);
      if (imgBoy == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.imgGirl;
      RadioButton imgGirl = rootView.findViewById(id);
      if (imgGirl == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvEntrance;
      TextView tvEntrance = rootView.findViewById(id);
      if (tvEntrance == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvPass;
      TextView tvPass = rootView.findViewById(id);
      if (tvPass == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ActivityGenderSelectBinding((ConstraintLayout) rootView, imgBoy, imgGirl,
          tvEntrance, tvPass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If imgBoy is present but imgGirl is not, id equals R.id.imgGirl here, and that id's full
    // resource name ends the message.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

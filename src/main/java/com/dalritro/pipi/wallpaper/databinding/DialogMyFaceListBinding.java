/*
 * Binds the views of the dialog that lists the user's face pictures: a custom picture list plus
 * cancel, edit, set and title texts. inflate creates the layout and hands it to bind. bind looks
 * up the five views in order and stops at the first missing one, so a returned binding always
 * holds every view. All child ids come from another package's R class, while the layout id comes
 * from this module's R.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.mine.MinePictureListView;

import unnamed.StringDecoder;

/**
 * 我的脸图列表弹窗
 */
public final class DialogMyFaceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom list view holding the pictures. bind casts the found view to this class, so a view of
   * another type under the same id causes a ClassCastException instead of the missing-view
   * exception.
   */
  @NonNull
  public final MinePictureListView pictureList;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView editText;

  @NonNull
  public final TextView setText;

  @NonNull
  public final TextView titleText;

  private DialogMyFaceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MinePictureListView pictureList, @NonNull TextView cancelText,
      @NonNull TextView editText, @NonNull TextView setText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.pictureList = pictureList;
    this.cancelText = cancelText;
    this.editText = editText;
    this.setText = setText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMyFaceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMyFaceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view the dialog root, with
    // layout params derived from parent when one is given.
    View root = inflater.inflate(R.layout.dialog_my_face_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMyFaceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The picture list is resolved first. If it is absent, none of the text views are searched
      // and the error names the list's id.
      id = com.ppqmtx.magic.effect.R.id.minePicList;
      MinePictureListView pictureList = (MinePictureListView) rootView.findViewById(id);
      if (pictureList == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvCancel;
      TextView cancelText = (TextView) rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvEdit;
      TextView editText = (TextView) rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvSet;
      TextView setText = (TextView) rootView.findViewById(id);
      if (setText == null) {
        break missingId;
      }

      id = com.ppqmtx.magic.effect.R.id.tvTitle;
      TextView titleText = (TextView) rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogMyFaceListBinding((ConstraintLayout) rootView, pictureList, cancelText,
          editText, setText, titleText);
    }
    // The name is looked up from the same id that caused the break, so the message always refers
    // to the first absent view rather than all of them.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}

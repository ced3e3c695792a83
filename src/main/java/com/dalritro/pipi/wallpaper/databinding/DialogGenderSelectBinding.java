/*
 * Holds typed references to the views of the dialog_gender_select layout: a ConstraintLayout root,
 * three ImageView children and one TextView. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent themselves if asked, and then hand the root to bind. bind is
 * the only caller of the constructor. It looks up each child by id in a fixed order, stops at the
 * first one it cannot find and throws a NullPointerException whose message ends with that id's
 * resource name.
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

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * {@link DialogGenderSelectBinding 视图绑定类}
 */
public final class DialogGenderSelectBinding implements ViewBinding {

    /**
     * {@link DialogGenderSelectBinding 根视图}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * {@link DialogGenderSelectBinding 图片}
     */
    @NonNull
    public final ImageView imgBoy;

    /**
     * {@link DialogGenderSelectBinding 图片}
     */
    @NonNull
    public final ImageView imgClose;

    /**
     * {@link DialogGenderSelectBinding 图片}
     */
    @NonNull
    public final ImageView imgGirl;

    /**
     * {@link DialogGenderSelectBinding 文本视图}
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private so that every instance comes from bind, which has already checked that each argument
     * is non-null; the fields are final and never reassigned afterwards.
     */
    private DialogGenderSelectBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ImageView imgBoy,
                                      @NonNull ImageView imgClose,
                                      @NonNull ImageView imgGirl,
                                      @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgBoy = imgBoy;
        this.imgClose = imgClose;
        this.imgGirl = imgGirl;
        this.tvTitle = tvTitle;
    }

    /**
     * {@link DialogGenderSelectBinding 根视图}
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is left
     * detached for the caller to place, for example as dialog content.
     */
    @NonNull
    public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGenderSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing false still lets the inflater build LayoutParams from parent when parent is
        // non-null, while attachment is left to the flag below.
        View root = inflater.inflate(R.layout.dialog_gender_select, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the final cast throws ClassCastException; that cast
     * runs only after all four lookups have succeeded.
     */
    @NonNull
    public static DialogGenderSelectBinding bind(@NonNull View rootView) {
        // 容错处理
        int id;
        // id is assigned before each lookup, so after a break it holds exactly the id that failed.
        // When several views are missing, only the first in the order imgBoy, imgClose, imgGirl,
        // tvTitle is reported.
        missingId:
        {
            id = com.ppqmtx.magic.effect.R.id.imgBoy;
            // findViewById checks rootView itself and then all its descendants; a found view that
            // is not an ImageView throws ClassCastException here instead of taking the break.
            ImageView imgBoy = rootView.findViewById(id);
            if (imgBoy == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgGirl;
            ImageView imgGirl = rootView.findViewById(id);
            if (imgGirl == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DialogGenderSelectBinding((ConstraintLayout) rootView, imgBoy, imgClose,
                    imgGirl, tvTitle);
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException for an
        // id with no resource entry, and that exception would then replace the
        // NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }

}

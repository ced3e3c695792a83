/*
 * Binds the dialog_image_face_select layout: a ConstraintLayout root with two nested
 * ConstraintLayouts, three ImageViews, a FaceSelectImageView and two TextViews. Both inflate
 * overloads inflate the layout detached, optionally add it to a parent, and pass the root to bind.
 * bind looks up the eight children by id in a fixed order and builds the binding only when all
 * eight are found. At the first missing id it throws a NullPointerException with that id's
 * resource name, so a returned binding never has a null field.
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
import com.dalritro.pipi.wallpaper.elements.FaceSelectImageView;

import unnamed.StringDecoder;

/**
 * {@link DialogImageFaceSelectBinding 视图绑定类}
 */
public final class DialogImageFaceSelectBinding implements ViewBinding {

    /**
     * {@link DialogImageFaceSelectBinding 根视图}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * {@link DialogImageFaceSelectBinding 布局对象}
     */
    @NonNull
    public final ConstraintLayout clChange;

    /**
     * {@link DialogImageFaceSelectBinding 布局对象}
     */
    @NonNull
    public final ConstraintLayout clSure;

    /**
     * {@link DialogImageFaceSelectBinding 图片}
     */
    @NonNull
    public final ImageView img1;

    /**
     * {@link DialogImageFaceSelectBinding 图片}
     */
    @NonNull
    public final ImageView img2;

    /**
     * {@link DialogImageFaceSelectBinding 图片}
     */
    @NonNull
    public final ImageView imgClose;

    /**
     * {@link DialogImageFaceSelectBinding 图片预览}
     */
    @NonNull
    public final FaceSelectImageView imgPreView;

    /**
     * {@link DialogImageFaceSelectBinding 文本视图}
     */
    @NonNull
    public final TextView tvChange;

    /**
     * {@link DialogImageFaceSelectBinding 文本视图}
     */
    @NonNull
    public final TextView tvSure;

    /**
     * Private; only bind calls it, after each of the eight lookups has returned non-null.
     */
    private DialogImageFaceSelectBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull ConstraintLayout clChange,
                                         @NonNull ConstraintLayout clSure,
                                         @NonNull ImageView img1,
                                         @NonNull ImageView img2,
                                         @NonNull ImageView imgClose,
                                         @NonNull FaceSelectImageView imgPreView,
                                         @NonNull TextView tvChange,
                                         @NonNull TextView tvSure) {
        this.rootView = rootView;
        this.clChange = clChange;
        this.clSure = clSure;
        this.img1 = img1;
        this.img2 = img2;
        this.imgClose = imgClose;
        this.imgPreView = imgPreView;
        this.tvChange = tvChange;
        this.tvSure = tvSure;
    }

    /**
     * {@link DialogImageFaceSelectBinding 根视图}
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and attachToParent false, so the root is created detached.
     */
    @NonNull
    public static DialogImageFaceSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Requires a non-null parent when attachToParent is true, because the attach step calls
     * parent.addView directly.
     */
    @NonNull
    public static DialogImageFaceSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // false keeps the inflater from attaching the root, though a non-null parent still
        // supplies LayoutParams, so attachment follows only the flag below.
        View root = inflater.inflate(R.layout.dialog_image_face_select, parent, false);
        // bind runs after this step, so if a child is missing the exception comes after the root
        // has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that contains the eight ids; rootView itself must be a
     * ConstraintLayout for the final cast.
     */
    @NonNull
    public static DialogImageFaceSelectBinding bind(@NonNull View rootView) {
        // 容错处理
        int id;
        // Each lookup sets id before searching, so a break carries out the first failing id. For
        // example, if both img2 and tvSure are absent, only img2 is named, because it comes first.
        missingId:
        {
            // This id is read from com.ppqmtx.magic.effect.R, while img1, img2, tvChange and
            // tvSure read the app's R; findViewById compares only the integer values.
            id = com.ppqmtx.magic.effect.R.id.clChange;
            ConstraintLayout clChange = rootView.findViewById(id);
            if (clChange == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.clSure;
            ConstraintLayout clSure = rootView.findViewById(id);
            if (clSure == null) {
                break missingId;
            }

            // A view with this id of a class other than ImageView throws ClassCastException at the
            // assignment, not a NullPointerException.
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = R.id.img2;
            ImageView img2 = rootView.findViewById(id);
            if (img2 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgClose;
            ImageView imgClose = rootView.findViewById(id);
            if (imgClose == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgPreView;
            // The found view is cast to FaceSelectImageView by the assignment, so a plain
            // ImageView with this id would throw ClassCastException.
            FaceSelectImageView imgPreView = rootView.findViewById(id);
            if (imgPreView == null) {
                break missingId;
            }

            // tvChange and tvSure are looked up last, so a missing button text is reported only
            // after all the image lookups have passed.
            id = R.id.tvChange;
            TextView tvChange = rootView.findViewById(id);
            if (tvChange == null) {
                break missingId;
            }

            id = R.id.tvSure;
            TextView tvSure = rootView.findViewById(id);
            if (tvSure == null) {
                break missingId;
            }

            // rootView is cast only here; a root of another type fails with ClassCastException
            // after all eight lookups have succeeded.
            return new DialogImageFaceSelectBinding((ConstraintLayout) rootView, clChange, clSure,
                    img1, img2, imgClose, imgPreView, tvChange, tvSure);
        }
        // Reached only via a break. getResourceName yields the full name of the missing id for the
        // message, and throws Resources.NotFoundException for an id with no entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }

}

/*
 * Binds the dialog_home_list_guide layout: a ConstraintLayout root, a CardView, three ImageViews
 * and a plain View. inflate produces the view tree and bind resolves the five children by id in a
 * fixed order. bind returns a binding only when all five are found; otherwise it throws a
 * NullPointerException naming the first missing id. The root is cast to ConstraintLayout only at
 * the end, so a root of another type is reported only after every child lookup has passed.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * {@link DialogHomeListGuideBinding 视图绑定类}
 */
public final class DialogHomeListGuideBinding implements ViewBinding {

    /**
     * {@link DialogHomeListGuideBinding 根视图}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * {@link DialogHomeListGuideBinding 布局对象}
     */
    @NonNull
    public final CardView cdView;

    /**
     * {@link DialogHomeListGuideBinding 图片}
     */
    @NonNull
    public final ImageView img1;

    /**
     * {@link DialogHomeListGuideBinding 手指}
     */
    @NonNull
    public final ImageView imgFinger;

    /**
     * {@link DialogHomeListGuideBinding 图片预览}
     */
    @NonNull
    public final ImageView imgPreView;

    /**
     * {@link DialogHomeListGuideBinding 视图}
     */
    @NonNull
    public final View vRoot;

    /**
     * Private; bind supplies every argument after checking each lookup for null.
     */
    private DialogHomeListGuideBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull CardView cdView,
                                       @NonNull ImageView img1,
                                       @NonNull ImageView imgFinger,
                                       @NonNull ImageView imgPreView,
                                       @NonNull View vRoot) {
        this.rootView = rootView;
        this.cdView = cdView;
        this.img1 = img1;
        this.imgFinger = imgFinger;
        this.imgPreView = imgPreView;
        this.vRoot = vRoot;
    }

    /**
     * {@link DialogHomeListGuideBinding 根视图}
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent and no attachment, leaving the root without container
     * LayoutParams.
     */
    @NonNull
    public static DialogHomeListGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHomeListGuideBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // With attachToParent false the parent may be null; with it true, parent must be non-null
        // because addView is called on it below.
        View root = inflater.inflate(R.layout.dialog_home_list_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView may be a freshly inflated tree or one already on screen; lookups search it and all
     * its descendants.
     */
    @NonNull
    public static DialogHomeListGuideBinding bind(@NonNull View rootView) {
        // 容错处理
        int id;
        // id tracks the current lookup, so a break leaves the failing id for the error message.
        // Only the first missing view in the order cdView, img1, imgFinger, imgPreView, vRoot is
        // ever reported.
        missingId:
        {
            // The CardView id is read from com.ppqmtx.magic.effect.R while img1 uses the app's R;
            // matching is by integer value only.
            id = com.ppqmtx.magic.effect.R.id.cdView;
            CardView cdView = rootView.findViewById(id);
            if (cdView == null) {
                break missingId;
            }

            // A view with this id that is not an ImageView throws ClassCastException at the
            // assignment instead of reaching the null check.
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgFinger;
            ImageView imgFinger = rootView.findViewById(id);
            if (imgFinger == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgPreView;
            ImageView imgPreView = rootView.findViewById(id);
            if (imgPreView == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.vRoot;
            // vRoot is typed as plain View, so a view of any class with this id passes; only its
            // absence fails.
            View vRoot = rootView.findViewById(id);
            if (vRoot == null) {
                break missingId;
            }

            // The final cast throws ClassCastException if rootView is not a ConstraintLayout.
            return new DialogHomeListGuideBinding((ConstraintLayout) rootView, cdView, img1,
                    imgFinger, imgPreView, vRoot);
        }
        // Only reached after a break. getResourceName throws Resources.NotFoundException for an id
        // with no entry, which would replace the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }

}

/*
 * Binds the activity_hair_change_exec layout: it looks up twenty-five child views by id and keeps
 * them, together with the root, in final public fields. Both inflate overloads inflate the layout
 * unattached, optionally add it to a parent, then hand the root to bind. bind checks the ids one
 * after another in a fixed order. It builds the binding only when every lookup succeeds, so a
 * returned instance never holds a null field. When a view is absent, control leaves the labeled
 * block and the resource name of that id is thrown inside a NullPointerException.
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

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * 换发型-执行态
 */
public final class ActivityHairChangeExecBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind fills it by casting the view it was
     * given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The three level views only need to be some TextView subclass in the layout, because bind
     * assigns the lookup result to a TextView.
     */
    @NonNull
    public final TextView cbLevel1;

    @NonNull
    public final TextView cbLevel2;

    @NonNull
    public final TextView cbLevel3;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final ConstraintLayout clEffect;

    @NonNull
    public final ConstraintLayout clMake;

    @NonNull
    public final ConstraintLayout clResult;

    @NonNull
    public final ImageView img1;

    @NonNull
    public final ImageView imgBorder;

    @NonNull
    public final ImageView imgCheckOriginHair;

    @NonNull
    public final ImageView imgHintLevel2;

    @NonNull
    public final ImageView imgHintLevel3;

    @NonNull
    public final ImageView imgLevel1;

    @NonNull
    public final ImageView imgLevel2;

    @NonNull
    public final ImageView imgLevel3;

    @NonNull
    public final ImageView imgPreView;

    @NonNull
    public final ImageView imgResult;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivSave;

    /**
     * Typed as a Lottie animation view, so the element with this id must be that class, or bind
     * fails with a ClassCastException instead of the missing-id error.
     */
    @NonNull
    public final LottieAnimationView ltViewPreView;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it refers to the same
     * object that getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvDes1;

    @NonNull
    public final TextView tvMake;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so bind is the only path to an instance, and it calls this only after every lookup
     * has returned non-null.
     */
    private ActivityHairChangeExecBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull TextView cbLevel1,
                                          @NonNull TextView cbLevel2,
                                          @NonNull TextView cbLevel3,
                                          @NonNull ConstraintLayout clBottom,
                                          @NonNull ConstraintLayout clEffect,
                                          @NonNull ConstraintLayout clMake,
                                          @NonNull ConstraintLayout clResult,
                                          @NonNull ImageView img1,
                                          @NonNull ImageView imgBorder,
                                          @NonNull ImageView imgCheckOriginHair,
                                          @NonNull ImageView imgHintLevel2,
                                          @NonNull ImageView imgHintLevel3,
                                          @NonNull ImageView imgLevel1,
                                          @NonNull ImageView imgLevel2,
                                          @NonNull ImageView imgLevel3,
                                          @NonNull ImageView imgPreView,
                                          @NonNull ImageView imgResult,
                                          @NonNull ImageView ivClose,
                                          @NonNull ImageView ivSave,
                                          @NonNull LottieAnimationView ltViewPreView,
                                          @NonNull ConstraintLayout clRoot,
                                          @NonNull TextView tv1,
                                          @NonNull TextView tvDes,
                                          @NonNull TextView tvDes1,
                                          @NonNull TextView tvMake,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cbLevel1 = cbLevel1;
        this.cbLevel2 = cbLevel2;
        this.cbLevel3 = cbLevel3;
        this.clBottom = clBottom;
        this.clEffect = clEffect;
        this.clMake = clMake;
        this.clResult = clResult;
        this.img1 = img1;
        this.imgBorder = imgBorder;
        this.imgCheckOriginHair = imgCheckOriginHair;
        this.imgHintLevel2 = imgHintLevel2;
        this.imgHintLevel3 = imgHintLevel3;
        this.imgLevel1 = imgLevel1;
        this.imgLevel2 = imgLevel2;
        this.imgLevel3 = imgLevel3;
        this.imgPreView = imgPreView;
        this.imgResult = imgResult;
        this.ivClose = ivClose;
        this.ivSave = ivSave;
        this.ltViewPreView = ltViewPreView;
        this.clRoot = clRoot;
        this.tv1 = tv1;
        this.tvDes = tvDes;
        this.tvDes1 = tvDes1;
        this.tvMake = tvMake;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHairChangeExecBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHairChangeExecBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off and adds the view by hand, so bind always receives the
        // layout root rather than the parent; attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_hair_change_exec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHairChangeExecBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the error path after it can still read which id
        // was being searched when a lookup failed.
        int id;
        // Every break targets this label, so the first null lookup jumps straight past the return
        // to the exception below.
        missingId:
        {
            // Lookups run in this fixed order, and the first null ends the search, so when several
            // views are missing only the earliest in this order is reported.
            id = com.ppqmtx.magic.effect.R.id.cbLevel1;
            TextView cbLevel1 = rootView.findViewById(id);
            if (cbLevel1 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.cbLevel2;
            TextView cbLevel2 = rootView.findViewById(id);
            if (cbLevel2 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.cbLevel3;
            TextView cbLevel3 = rootView.findViewById(id);
            if (cbLevel3 == null) {
                break missingId;
            }

            // Unlike most ids here, this one is read from the R class imported at the top; img1,
            // ltViewPreView, tv1 and tvDes1 use it too, while the other lookups use the fully
            // qualified R of another package.
            id = R.id.clBottom;
            ConstraintLayout clBottom = rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.clEffect;
            ConstraintLayout clEffect = rootView.findViewById(id);
            if (clEffect == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.clMake;
            ConstraintLayout clMake = rootView.findViewById(id);
            if (clMake == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.clResult;
            ConstraintLayout clResult = rootView.findViewById(id);
            if (clResult == null) {
                break missingId;
            }

            // Comes from the imported R class, like clBottom.
            id = R.id.img1;
            ImageView img1 = rootView.findViewById(id);
            if (img1 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgBorder;
            ImageView imgBorder = rootView.findViewById(id);
            if (imgBorder == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgCheckOriginHair;
            ImageView imgCheckOriginHair = rootView.findViewById(id);
            if (imgCheckOriginHair == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgHintLevel2;
            ImageView imgHintLevel2 = rootView.findViewById(id);
            if (imgHintLevel2 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgHintLevel3;
            ImageView imgHintLevel3 = rootView.findViewById(id);
            if (imgHintLevel3 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgLevel1;
            ImageView imgLevel1 = rootView.findViewById(id);
            if (imgLevel1 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgLevel2;
            ImageView imgLevel2 = rootView.findViewById(id);
            if (imgLevel2 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgLevel3;
            ImageView imgLevel3 = rootView.findViewById(id);
            if (imgLevel3 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgPreView;
            ImageView imgPreView = rootView.findViewById(id);
            if (imgPreView == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgResult;
            ImageView imgResult = rootView.findViewById(id);
            if (imgResult == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivSave;
            ImageView ivSave = rootView.findViewById(id);
            if (ivSave == null) {
                break missingId;
            }

            // Also read from the imported R class; the element must be a Lottie animation view for
            // the assignment to succeed.
            id = R.id.ltViewPreView;
            LottieAnimationView ltViewPreView = rootView.findViewById(id);
            if (ltViewPreView == null) {
                break missingId;
            }

            // The root needs no lookup and no null check; this cast throws a ClassCastException
            // rather than reaching the missing-id path if the root is another view type.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.tvDes;
            TextView tvDes = rootView.findViewById(id);
            if (tvDes == null) {
                break missingId;
            }

            // Read from the imported R class, unlike the neighbouring tvDes lookup.
            id = R.id.tvDes1;
            TextView tvDes1 = rootView.findViewById(id);
            if (tvDes1 == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.tvMake;
            TextView tvMake = rootView.findViewById(id);
            if (tvMake == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order exactly: many share a type,
            // so swapping two of them still compiles but binds the wrong views, and rootView and
            // clRoot both receive the root.
            return new ActivityHairChangeExecBinding((ConstraintLayout) rootView, cbLevel1,
                    cbLevel2, cbLevel3, clBottom, clEffect, clMake, clResult, img1, imgBorder,
                    imgCheckOriginHair, imgHintLevel2, imgHintLevel3, imgLevel1, imgLevel2,
                    imgLevel3, imgPreView, imgResult, ivClose, ivSave, ltViewPreView, clRoot, tv1,
                    tvDes, tvDes1, tvMake, tvTitle);
        }
        // Only reached after a break; appends the failing id's resource name to a decoded prefix
        // and throws it as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}

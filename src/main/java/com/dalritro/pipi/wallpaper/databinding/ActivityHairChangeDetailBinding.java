/*
 * Holds typed references to the five views of the activity_hair_change_detail layout so callers
 * skip repeated lookups. Callers either inflate the layout through an inflate overload, which
 * always ends in bind, or pass an already inflated root to bind. bind resolves each id in turn and
 * either returns a fully filled binding or throws with the resource name of the first id it cannot
 * find.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * 换发型详情
 */
public final class ActivityHairChangeDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivChangeGender;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as a Lottie animation view rather than a plain ImageView, so the layout element with
     * this id must be that class, or the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final LottieAnimationView ivImage;

    @NonNull
    public final ImageView ivSet;

    private ActivityHairChangeDetailBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull ImageView ivBg,
                                            @NonNull ImageView ivChangeGender,
                                            @NonNull ImageView ivClose,
                                            @NonNull LottieAnimationView ivImage,
                                            @NonNull ImageView ivSet) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivChangeGender = ivChangeGender;
        this.ivClose = ivClose;
        this.ivImage = ivImage;
        this.ivSet = ivSet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHairChangeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is neither attached nor given layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHairChangeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so bind works on the layout's
        // own root; when attachToParent is true the parent must be non-null, or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_hair_change_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHairChangeDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its id to the shared variable before searching, so a break leaves id
        // holding the first missing view and skips every lookup after it.
        missingId:
        {
            id = com.ppqmtx.magic.effect.R.id.ivBg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivChangeGender;
            ImageView ivChangeGender = rootView.findViewById(id);
            if (ivChangeGender == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivImage;
            LottieAnimationView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivSet;
            ImageView ivSet = rootView.findViewById(id);
            if (ivSet == null) {
                break missingId;
            }

            // Throws a ClassCastException rather than taking the missing-id path if the bound root
            // is not a ConstraintLayout.
            return new ActivityHairChangeDetailBinding((ConstraintLayout) rootView, ivBg,
                    ivChangeGender, ivClose, ivImage, ivSet);
        }
        // Reached only through a break; the resource name of the failing id is appended to a
        // decoded message prefix and thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                                .concat(missingId));
    }
}

/*
 * Binds the dialog_hair_change_making_loading layout: the root ConstraintLayout, a nested
 * ConstraintLayout, three ImageViews, two LottieAnimationView children and a TextView. inflate
 * creates the view tree and passes its root to bind. bind resolves each child by id, stops at the
 * first id that finds nothing and throws a NullPointerException naming that id's resource. clRoot
 * is not looked up like the other children: it is the root view itself cast to ConstraintLayout,
 * so the binding holds the same object in both rootView and clRoot.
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
 * {@link DialogHairChangeMakingLoadingBinding 视图绑定类}
 */
public final class DialogHairChangeMakingLoadingBinding implements ViewBinding {

    /**
     * {@link DialogHairChangeMakingLoadingBinding 根视图}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. It is set by casting the root in bind rather than by an id lookup,
     * so it is never null once bind returns.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * Found by id anywhere in the tree under the root; bind fails if no view carries this id, or
     * if the view found is not a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout clEffect;

    @NonNull
    public final ImageView imgBorder;

    @NonNull
    public final ImageView imgPreView;

    /**
     * {@link DialogHairChangeMakingLoadingBinding 图片}
     */
    @NonNull
    public final ImageView ivClose;

    /**
     * {@link DialogHairChangeMakingLoadingBinding 动画}
     */
    @NonNull
    public final LottieAnimationView ltViewAnim;

    /**
     * {@link DialogHairChangeMakingLoadingBinding 动画}
     */
    @NonNull
    public final LottieAnimationView ltViewPreView;

    /**
     * {@link DialogHairChangeMakingLoadingBinding 文本视图}
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * Private; only bind calls it, after every lookup has returned non-null. The same
     * ConstraintLayout arrives as both rootView and clRoot.
     */
    private DialogHairChangeMakingLoadingBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull ConstraintLayout clRoot,
                                                 @NonNull ConstraintLayout clEffect,
                                                 @NonNull ImageView imgBorder,
                                                 @NonNull ImageView imgPreView,
                                                 @NonNull ImageView ivClose,
                                                 @NonNull LottieAnimationView ltViewAnim,
                                                 @NonNull LottieAnimationView ltViewPreView,
                                                 @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.clEffect = clEffect;
        this.imgBorder = imgBorder;
        this.imgPreView = imgPreView;
        this.ivClose = ivClose;
        this.ltViewAnim = ltViewAnim;
        this.ltViewPreView = ltViewPreView;
        this.tvTitle = tvTitle;
    }

    /**
     * {@link DialogHairChangeMakingLoadingBinding 根视图}
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHairChangeMakingLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching (the false argument) and adds the root to parent only when
     * attachToParent is true, so a true flag with a null parent fails at addView.
     */
    @NonNull
    public static DialogHairChangeMakingLoadingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent,
                                                               boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hair_change_making_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogHairChangeMakingLoadingBinding bind(@NonNull View rootView) {
        // 容错处理
        int id;
        // id always holds the id of the lookup in progress, so a break leaves it pointing at the
        // first missing view in the order clEffect, imgBorder, imgPreView, ivClose, ltViewAnim,
        // ltViewPreView, tvTitle.
        missingId:
        {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout fails
            // with ClassCastException even when every child id is present.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = com.ppqmtx.magic.effect.R.id.clEffect;
            ConstraintLayout clEffect = rootView.findViewById(id);
            if (clEffect == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgBorder;
            ImageView imgBorder = rootView.findViewById(id);
            if (imgBorder == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.imgPreView;
            ImageView imgPreView = rootView.findViewById(id);
            if (imgPreView == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            // These two ids are read from the app's own R class, while the other lookups read
            // com.ppqmtx.magic.effect.R. findViewById matches by integer value, so the inflated
            // views must carry exactly the values these fields hold.
            id = R.id.ltViewAnim;
            // Assigning to LottieAnimationView casts the found view; a view with this id but of
            // another type throws ClassCastException instead of reaching the null check.
            LottieAnimationView ltViewAnim = rootView.findViewById(id);
            if (ltViewAnim == null) {
                break missingId;
            }

            id = R.id.ltViewPreView;
            LottieAnimationView ltViewPreView = rootView.findViewById(id);
            if (ltViewPreView == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast of rootView repeats the one already made for clRoot, so it cannot fail at
            // this point.
            return new DialogHairChangeMakingLoadingBinding((ConstraintLayout) rootView, clRoot,
                    clEffect, imgBorder, imgPreView, ivClose, ltViewAnim, ltViewPreView, tvTitle);
        }
        // Only reached by a break. The message ends with the full resource name of the missing id,
        // and getResourceName itself throws Resources.NotFoundException for an id that has no
        // entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }

}

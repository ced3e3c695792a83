/*
 * Binds the activity_hair_change_make_result layout, whose root is a ConstraintLayout, to eight
 * typed child views held in final public fields. The inflate overloads inflate the layout
 * unattached, optionally attach it, and always finish in bind. bind searches each id in a fixed
 * order and constructs the binding only when all are found. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id.
 */
package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

public final class ActivityHairChangeMakeResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDyShared;

    @NonNull
    public final ImageView ivKsShared;

    @NonNull
    public final ImageView ivWxShared;

    /**
     * Both linear layouts are assigned from lookups typed as LinearLayout, so the matching layout
     * elements must be LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final LinearLayout llSave;

    @NonNull
    public final TextView tvShare;

    /**
     * Private; bind calls it only once every lookup has succeeded, so no field of an instance is
     * ever null.
     */
    private ActivityHairChangeMakeResultBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView imageView,
                                                @NonNull ImageView ivClose,
                                                @NonNull ImageView ivDyShared,
                                                @NonNull ImageView ivKsShared,
                                                @NonNull ImageView ivWxShared,
                                                @NonNull LinearLayout llMain,
                                                @NonNull LinearLayout llSave,
                                                @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.ivClose = ivClose;
        this.ivDyShared = ivDyShared;
        this.ivKsShared = ivKsShared;
        this.ivWxShared = ivWxShared;
        this.llMain = llMain;
        this.llSave = llSave;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHairChangeMakeResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHairChangeMakeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation so bind always sees the layout root; a true
        // attachToParent with a null parent makes addView throw a NullPointerException.
        View root = inflater.inflate(R.layout.activity_hair_change_make_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHairChangeMakeResultBinding bind(@NonNull View rootView) {
        int id;
        // A break from any check below jumps past the return, with id still holding the lookup
        // that failed.
        missingId:
        {
            id = com.ppqmtx.magic.effect.R.id.imageView;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivClose;
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivDyShared;
            ImageView ivDyShared = rootView.findViewById(id);
            if (ivDyShared == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivKsShared;
            ImageView ivKsShared = rootView.findViewById(id);
            if (ivKsShared == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.ivWxShared;
            ImageView ivWxShared = rootView.findViewById(id);
            if (ivWxShared == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.llMain;
            LinearLayout llMain = rootView.findViewById(id);
            if (llMain == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.llSave;
            LinearLayout llSave = rootView.findViewById(id);
            if (llSave == null) {
                break missingId;
            }

            // The only id in this method read from the imported R class; the others use the fully
            // qualified R of another package.
            id = R.id.tvShare;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            // Order must match the constructor parameters; several arguments share a type, so a
            // swap compiles but binds the wrong views, and a root that is not a ConstraintLayout
            // fails here with a ClassCastException.
            return new ActivityHairChangeMakeResultBinding((ConstraintLayout) rootView, imageView,
                    ivClose, ivDyShared, ivKsShared, ivWxShared, llMain, llSave, tvShare);
        }
        // Turns the failing id into its resource name and appends it to a decoded prefix for the
        // thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}

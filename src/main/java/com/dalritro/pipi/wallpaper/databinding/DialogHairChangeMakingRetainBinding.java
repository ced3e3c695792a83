/*
 * Wraps the dialog_hair_change_making_retain layout: a ConstraintLayout root and four TextView
 * children. The inflate overloads both lead into bind. bind finds each TextView by id and builds
 * the binding through the private constructor only if all four are found. A missing view ends the
 * lookup at once and raises a NullPointerException carrying that id's resource name, so any
 * binding that exists has every field set.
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

import unnamed.StringDecoder;

/**
 * {@link DialogHairChangeMakingRetainBinding 视图绑定类}
 */
public final class DialogHairChangeMakingRetainBinding implements ViewBinding {

    /**
     * {@link DialogHairChangeMakingRetainBinding 根视图}
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * {@link DialogHairChangeMakingRetainBinding 文本视图}
     */
    @NonNull
    public final TextView tvFirst;

    /**
     * {@link DialogHairChangeMakingRetainBinding 文本视图}
     */
    @NonNull
    public final TextView tvExit;

    /**
     * {@link DialogHairChangeMakingRetainBinding 文本视图}
     */
    @NonNull
    public final TextView tvMessage;

    /**
     * {@link DialogHairChangeMakingRetainBinding 文本视图}
     */
    @NonNull
    public final TextView tvRetain;

    /**
     * Called only from bind, after each TextView has been checked for null.
     */
    private DialogHairChangeMakingRetainBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull TextView tvFirst,
                                                @NonNull TextView tvExit,
                                                @NonNull TextView tvMessage,
                                                @NonNull TextView tvRetain) {
        this.rootView = rootView;
        this.tvFirst = tvFirst;
        this.tvExit = tvExit;
        this.tvMessage = tvMessage;
        this.tvRetain = tvRetain;
    }

    /**
     * {@link DialogHairChangeMakingRetainBinding 根视图}
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attachment; the caller places getRoot() in a window or
     * container itself.
     */
    @NonNull
    public static DialogHairChangeMakingRetainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHairChangeMakingRetainBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent,
                                                              boolean attachToParent) {
        // false stops the inflater from attaching the root; the flag below controls attachment
        // instead, and a true flag with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_hair_change_making_retain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHairChangeMakingRetainBinding bind(@NonNull View rootView) {
        // 容错处理
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below, with id
        // still set to the lookup that failed.
        missingId:
        {
            // tvFirst is filled from the view whose id is tv1, so the field name does not match
            // the id name in the layout.
            id = R.id.tv1;
            // A view with this id that is not a TextView throws ClassCastException at this
            // assignment rather than taking the break.
            TextView tvFirst = rootView.findViewById(id);
            if (tvFirst == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.tvExit;
            TextView tvExit = rootView.findViewById(id);
            if (tvExit == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.tvMessage;
            TextView tvMessage = rootView.findViewById(id);
            if (tvMessage == null) {
                break missingId;
            }

            id = com.ppqmtx.magic.effect.R.id.tvRetain;
            TextView tvRetain = rootView.findViewById(id);
            if (tvRetain == null) {
                break missingId;
            }

            // rootView is cast only here, after all four lookups. A root of another type therefore
            // fails with ClassCastException only when every child was found.
            return new DialogHairChangeMakingRetainBinding((ConstraintLayout) rootView, tvFirst,
                    tvExit, tvMessage, tvRetain);
        }
        // getResourceName turns the failing id into its full package:type/name form, and that form
        // is appended to the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }

}

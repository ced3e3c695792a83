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
 * Binding for {@link android.view.View}.
 */
public final class LayoutAdViewBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout vipEntry;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final TextView progress;

	private LayoutAdViewBinding(@NonNull ConstraintLayout rootView,
	                            @NonNull ConstraintLayout vipEntry, @NonNull ConstraintLayout container,
	                            @NonNull TextView progress) {
		this.root = rootView;
		this.vipEntry = vipEntry;
		this.container = container;
		this.progress = progress;
	}

	/**
	 * Inflate an instance of {@link LayoutAdViewBinding} with
	 * inflater and parent
	 *
	 * @param inflater inflater
	 * @param parent   parent
	 * @param attach   attach to parent
	 * @return new instance of {@link LayoutAdViewBinding}
	 */
	@NonNull
	public static LayoutAdViewBinding inflateWithParent(@NonNull LayoutInflater inflater,
	                                                    @Nullable ViewGroup parent, boolean attach) {
		View root = inflater.inflate(R.layout.layout_ad_view, parent, false);
		if (attach) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflate an instance of {@link LayoutAdViewBinding} with
	 * inflater
	 *
	 * @param inflater inflater
	 * @return new instance of {@link LayoutAdViewBinding}
	 */
	@NonNull
	public static LayoutAdViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Bind a new instance of {@link LayoutAdViewBinding} with
	 * view root
	 *
	 * @param rootView inflated view
	 * @return new instance of {@link LayoutAdViewBinding}
	 */
	@NonNull
	public static LayoutAdViewBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.adVipEntry;
			ConstraintLayout vipEntry = rootView.findViewById(id);
			if (vipEntry != null) {
				ConstraintLayout container = (ConstraintLayout) rootView;

				id = R.id.tvProgress;
				TextView progress = rootView.findViewById(id);
				if (progress != null) {
					return new LayoutAdViewBinding((ConstraintLayout) rootView, vipEntry, container, progress);
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("").concat(missingId));
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}

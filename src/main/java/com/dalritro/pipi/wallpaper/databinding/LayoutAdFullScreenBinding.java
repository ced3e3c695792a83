package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Binding for {@link android.view.View}.
 */
public final class LayoutAdFullScreenBinding implements ViewBinding {
	@NonNull
	private final FrameLayout root;

	@NonNull
	public final FrameLayout adRoot;

	@NonNull
	public final LinearLayout launchAdLayout;

	private LayoutAdFullScreenBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adRoot,
	                                  @NonNull LinearLayout launchAdLayout) {
		this.root = rootView;
		this.adRoot = adRoot;
		this.launchAdLayout = launchAdLayout;
	}

	/**
	 * Inflate an instance of {@link LayoutAdFullScreenBinding} with
	 * inflater and parent
	 *
	 * @param inflater inflater
	 * @param parent   parent
	 * @param attach   attach to parent
	 * @return new instance of {@link LayoutAdFullScreenBinding}
	 */
	@NonNull
	public static LayoutAdFullScreenBinding inflateWithParent(@NonNull LayoutInflater inflater,
	                                                          @Nullable ViewGroup parent, boolean attach) {
		View root = inflater.inflate(R.layout.layout_ad_full_screen, parent, false);
		if (attach) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflate an instance of {@link LayoutAdFullScreenBinding} with
	 * inflater
	 *
	 * @param inflater inflater
	 * @return new instance of {@link LayoutAdFullScreenBinding}
	 */
	@NonNull
	public static LayoutAdFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Bind a new instance of {@link LayoutAdFullScreenBinding} with
	 * view root
	 *
	 * @param rootView inflated view
	 * @return new instance of {@link LayoutAdFullScreenBinding}
	 */
	@NonNull
	public static LayoutAdFullScreenBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.flAdRoot;
			FrameLayout adRoot = rootView.findViewById(id);
			if (adRoot != null) {
				id = com.ppqmtx.magic.effect.R.id.llLaunchAd;
				LinearLayout launchAdLayout = rootView.findViewById(id);
				if (launchAdLayout != null) {
					return new LayoutAdFullScreenBinding((FrameLayout) rootView, adRoot,
							launchAdLayout);
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("").concat(missingId));
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return root;
	}
}

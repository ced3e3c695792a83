package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Binding for {@link android.view.View}.
 */
public final class LayoutArtFilterTabBinding implements ViewBinding {
	@NonNull
	private final RelativeLayout root;

	@NonNull
	public final TextView tabItem;

	private LayoutArtFilterTabBinding(@NonNull RelativeLayout rootView, @NonNull TextView tabItem
	) {
		this.root = rootView;
		this.tabItem = tabItem;
	}

	/**
	 * Inflate an instance of {@link LayoutArtFilterTabBinding} with
	 * inflater and parent
	 *
	 * @param inflater inflater
	 * @param parent   parent
	 * @param attach   attach to parent
	 * @return new instance of {@link LayoutArtFilterTabBinding}
	 */
	@NonNull
	public static LayoutArtFilterTabBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
		View root = inflater.inflate(R.layout.layout_art_filter_tab, parent, false);
		if (attach) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflate an instance of {@link LayoutArtFilterTabBinding} with
	 * inflater
	 *
	 * @param inflater inflater
	 * @return new instance of {@link LayoutArtFilterTabBinding}
	 */
	@NonNull
	public static LayoutArtFilterTabBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Bind a new instance of {@link LayoutArtFilterTabBinding} with
	 * view root
	 *
	 * @param rootView inflated view
	 * @return new instance of {@link LayoutArtFilterTabBinding}
	 */
	@NonNull
	public static LayoutArtFilterTabBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = com.ppqmtx.magic.effect.R.id.tvTabItem;
			TextView tabItem = rootView.findViewById(id);
			if (tabItem != null) {
				return new LayoutArtFilterTabBinding((RelativeLayout) rootView, tabItem);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("").concat(missingId));
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return root;
	}
}

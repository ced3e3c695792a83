package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Binding for {@link android.view.View}.
 */
public final class ItemMineWorkListBinding implements ViewBinding {
	@NonNull
	private final CardView root;

	@NonNull
	public final ImageView cover;

	@NonNull
	public final ImageView deleteButton;

	private ItemMineWorkListBinding(@NonNull CardView rootView, @NonNull ImageView cover,
	                                @NonNull ImageView deleteButton) {
		this.root = rootView;
		this.cover = cover;
		this.deleteButton = deleteButton;
	}

	/**
	 * Inflate an instance of {@link ItemMineWorkListBinding} with
	 * inflater and parent
	 *
	 * @param inflater inflater
	 * @param parent   parent
	 * @param attach   attach to parent
	 * @return new instance of {@link ItemMineWorkListBinding}
	 */
	@NonNull
	public static ItemMineWorkListBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
		View root = inflater.inflate(R.layout.item_mine_work_list, parent, false);
		if (attach) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflate an instance of {@link ItemMineWorkListBinding} with
	 * inflater
	 *
	 * @param inflater inflater
	 * @return new instance of {@link ItemMineWorkListBinding}
	 */
	@NonNull
	public static ItemMineWorkListBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Bind a new instance of {@link ItemMineWorkListBinding} with
	 * view root
	 *
	 * @param rootView inflated view
	 * @return new instance of {@link ItemMineWorkListBinding}
	 */
	@NonNull
	public static ItemMineWorkListBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = com.ppqmtx.magic.effect.R.id.ivCover;
			ImageView cover = rootView.findViewById(id);
			if (cover != null) {
				id = R.id.ivDelete;
				ImageView deleteButton = rootView.findViewById(id);
				if (deleteButton != null) {
					return new ItemMineWorkListBinding((CardView) rootView, cover, deleteButton);
				}
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException(StringDecoder.decode("").concat(missingId));
	}

	@Override
	@NonNull
	public CardView getRoot() {
		return root;
	}
}

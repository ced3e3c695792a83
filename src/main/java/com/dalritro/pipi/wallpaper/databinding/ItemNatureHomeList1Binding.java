package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Binding for {@link android.view.View}.
 */
public final class ItemNatureHomeList1Binding implements ViewBinding {
	@NonNull
	private final ConstraintLayout root;

	@NonNull
	public final CardView coverCard;

	@NonNull
	public final ImageView cover;

	@NonNull
	public final TextView title;

	private ItemNatureHomeList1Binding(@NonNull ConstraintLayout rootView,
	                                   @NonNull CardView coverCard, @NonNull ImageView cover,
	                                   @NonNull TextView title) {
		this.root = rootView;
		this.coverCard = coverCard;
		this.cover = cover;
		this.title = title;
	}

	/**
	 * Inflate an instance of {@link ItemNatureHomeList1Binding} with
	 * inflater and parent
	 *
	 * @param inflater inflater
	 * @param parent   parent
	 * @param attach   attach to parent
	 * @return new instance of {@link ItemNatureHomeList1Binding}
	 */
	@NonNull
	public static ItemNatureHomeList1Binding inflateWithParent(@NonNull LayoutInflater inflater,
	                                                           @Nullable ViewGroup parent, boolean attach) {
		View root = inflater.inflate(R.layout.item_nature_home_list_1, parent, false);
		if (attach) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflate an instance of {@link ItemNatureHomeList1Binding} with
	 * inflater
	 *
	 * @param inflater inflater
	 * @return new instance of {@link ItemNatureHomeList1Binding}
	 */
	@NonNull
	public static ItemNatureHomeList1Binding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Bind a new instance of {@link ItemNatureHomeList1Binding} with
	 * view root
	 *
	 * @param rootView inflated view
	 * @return new instance of {@link ItemNatureHomeList1Binding}
	 */
	@NonNull
	public static ItemNatureHomeList1Binding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.cdCover;
			CardView coverCard = rootView.findViewById(id);
			if (coverCard != null) {
				id = com.ppqmtx.magic.effect.R.id.ivCover;
				ImageView cover = rootView.findViewById(id);
				if (cover != null) {
					id = com.ppqmtx.magic.effect.R.id.tvTitle;
					TextView title = rootView.findViewById(id);
					if (title != null) {
						return new ItemNatureHomeList1Binding((ConstraintLayout) rootView,
								coverCard, cover, title);
					}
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

package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.StringDecoder;

/**
 * Binding for {@link android.view.View}.
 */
public final class ItemMinePictureNormalBinding implements ViewBinding {
	@NonNull
	private final FrameLayout root;

	@NonNull
	public final ImageView deleteButton;

	@NonNull
	public final CircleImageView picture;

	@NonNull
	public final ImageView selectedIcon;

	@NonNull
	public final View selectedOverlay;

	private ItemMinePictureNormalBinding(@NonNull FrameLayout rootView,
			@NonNull ImageView deleteButton, @NonNull CircleImageView picture,
			@NonNull ImageView selectedIcon, @NonNull View selectedOverlay) {
		this.root = rootView;
		this.deleteButton = deleteButton;
		this.picture = picture;
		this.selectedIcon = selectedIcon;
		this.selectedOverlay = selectedOverlay;
	}

	/**
	 * Inflate an instance of {@link ItemMinePictureNormalBinding} with
	 * inflater and parent
	 *
	 * @param inflater inflater
	 * @param parent   parent
	 * @param attach   attach to parent
	 * @return new instance of {@link ItemMinePictureNormalBinding}
	 */
	@NonNull
	public static ItemMinePictureNormalBinding inflateWithParent(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attach) {
		View root = inflater.inflate(R.layout.item_mine_picture_normal, parent, false);
		if (attach) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflate an instance of {@link ItemMinePictureNormalBinding} with
	 * inflater
	 *
	 * @param inflater inflater
	 * @return new instance of {@link ItemMinePictureNormalBinding}
	 */
	@NonNull
	public static ItemMinePictureNormalBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Bind a new instance of {@link ItemMinePictureNormalBinding} with
	 * view root
	 *
	 * @param rootView inflated view
	 * @return new instance of {@link ItemMinePictureNormalBinding}
	 */
	@NonNull
	public static ItemMinePictureNormalBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			id = R.id.ivDelete;
			ImageView deleteButton = rootView.findViewById(id);
			if (deleteButton != null) {
				id = R.id.ivPicture;
				CircleImageView picture = rootView.findViewById(id);
				if (picture != null) {
					id = R.id.ivSelected;
					ImageView selectedIcon = rootView.findViewById(id);
					if (selectedIcon != null) {
						id = R.id.vSelected;
						View selectedOverlay = rootView.findViewById(id);
						if (selectedOverlay != null) {
							return new ItemMinePictureNormalBinding((FrameLayout) rootView,
									deleteButton, picture, selectedIcon, selectedOverlay);
						}
					}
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

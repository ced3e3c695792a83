package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Binding for {@link android.view.View}.
 */
public final class ItemMinePictureAddBinding implements ViewBinding {
	@NonNull
	private final ImageView root;

	@NonNull
	public final ImageView pictureAdd;

	private ItemMinePictureAddBinding(@NonNull ImageView rootView, @NonNull ImageView pictureAdd
	) {
		this.root = rootView;
		this.pictureAdd = pictureAdd;
	}

	/**
	 * Inflate an instance of {@link ItemMinePictureAddBinding} with
	 * inflater and parent
	 *
	 * @param inflater inflater
	 * @param parent   parent
	 * @param attach   attach to parent
	 * @return new instance of {@link ItemMinePictureAddBinding}
	 */
	@NonNull
	public static ItemMinePictureAddBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
		View root = inflater.inflate(R.layout.item_mine_picture_add, parent, false);
		if (attach) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflate an instance of {@link ItemMinePictureAddBinding} with
	 * inflater
	 *
	 * @param inflater inflater
	 * @return new instance of {@link ItemMinePictureAddBinding}
	 */
	@NonNull
	public static ItemMinePictureAddBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Bind a new instance of {@link ItemMinePictureAddBinding} with
	 * view root
	 *
	 * @param rootView inflated view
	 * @return new instance of {@link ItemMinePictureAddBinding}
	 */
	@NonNull
	public static ItemMinePictureAddBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException(StringDecoder.decode(""));
		}
		ImageView pictureAdd = (ImageView) rootView;
		return new ItemMinePictureAddBinding((ImageView) rootView, pictureAdd);
	}

	@Override
	@NonNull
	public ImageView getRoot() {
		return root;
	}
}

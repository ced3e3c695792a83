package com.dalritro.pipi.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritro.pipi.wallpaper.R;

import unnamed.StringDecoder;

/**
 * Binding for {@link android.view.View}.
 */
public final class LayoutCustomerFeedbackSatisfyRadiobuttonBinding implements ViewBinding {
	@NonNull
	private final RadioButton root;

	private LayoutCustomerFeedbackSatisfyRadiobuttonBinding(@NonNull RadioButton rootView) {
		this.root = rootView;
	}

	/**
	 * Inflate an instance of {@link LayoutCustomerFeedbackSatisfyRadiobuttonBinding} with
	 * inflater and parent
	 *
	 * @param inflater inflater
	 * @param parent   parent
	 * @param attach   attach to parent
	 * @return new instance of {@link LayoutCustomerFeedbackSatisfyRadiobuttonBinding}
	 */
	@NonNull
	public static LayoutCustomerFeedbackSatisfyRadiobuttonBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
		View root = inflater.inflate(R.layout.layout_customer_feedback_satisfy_radiobutton, parent, false);
		if (attach) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Inflate an instance of {@link LayoutCustomerFeedbackSatisfyRadiobuttonBinding} with
	 * inflater
	 *
	 * @param inflater inflater
	 * @return new instance of {@link LayoutCustomerFeedbackSatisfyRadiobuttonBinding}
	 */
	@NonNull
	public static LayoutCustomerFeedbackSatisfyRadiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
		return inflateWithParent(inflater, null, false);
	}

	/**
	 * Bind a new instance of {@link LayoutCustomerFeedbackSatisfyRadiobuttonBinding} with
	 * view root
	 *
	 * @param rootView inflated view
	 * @return new instance of {@link LayoutCustomerFeedbackSatisfyRadiobuttonBinding}
	 */
	@NonNull
	public static LayoutCustomerFeedbackSatisfyRadiobuttonBinding bind(@NonNull View rootView) {
		if (rootView == null) {
			throw new NullPointerException(StringDecoder.decode(""));
		}
		return new LayoutCustomerFeedbackSatisfyRadiobuttonBinding((RadioButton) rootView);
	}

	@Override
	@NonNull
	public RadioButton getRoot() {
		return root;
	}
}

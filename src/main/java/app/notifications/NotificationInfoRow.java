/*
 * Row view that inflates notification_info_row, wraps its label and value text views in a
 * TextPairBinding, and shows a NotificationInfoModel's label and value there. setData reads the
 * views through getBinding, so the constructor must attach the binding first. If a child view is
 * missing, construction fails with a NullPointerException that names the missing id.
 */
package app.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.NotificationInfoModel;
import com.renmebex.app.manager.worldfleetii.R;

import java.util.Objects;

import app.binding.TextPairBinding;
import app.views.BoundLinearView;
import c2.a_2;
import androidx.viewbinding.ViewBindings;

public final class NotificationInfoRow extends BoundLinearView {
	public NotificationInfoRow(@NonNull Context context) {
		super(context);
		// Inflated without attaching and then added, so rowView is the inflated root, which the
		// binding casts to LinearLayoutCompat.
		View rowView = LayoutInflater.from(getContext()).inflate(R.layout.notification_info_row, this, false);
		addView(rowView);
		// id of the child view that is checked next, reported if it is missing
		int missingId = R.id.label;
		MaterialTextView labelView = (MaterialTextView) ViewBindings.findChildViewById(rowView, R.id.label);
		if (labelView != null) {
			missingId = R.id.value;
			MaterialTextView valueView = (MaterialTextView) ViewBindings.findChildViewById(rowView, R.id.value);
			if (valueView != null) {
				a_2 mBinding = new TextPairBinding((LinearLayoutCompat) rowView, labelView, valueView);
				attachBinding(mBinding);
				// Full width and content height, applied only once both views are found.
				setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
														   ViewGroup.LayoutParams.WRAP_CONTENT));
				return;
			}
		}
		// Reached only on failure; missingId holds label if the first lookup failed and value if
		// the second did.
		String resourceName = rowView.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Nullable
	public NotificationInfoModel notification;

	@Nullable
	@Override
	public NotificationInfoModel getData() {
		return notification;
	}

	public void setData(@Nullable NotificationInfoModel notification) {
		// A null model, or a null label or value, shows as an empty string through the default in
		// Objects.toString.
		this.notification = notification;
		((TextPairBinding) getBinding()).firstLabel.setText(
				Objects.toString((notification != null) ? notification.getLabel() : null, ""));
		((TextPairBinding) getBinding()).secondLabel.setText(
				Objects.toString((notification != null) ? notification.getValue() : null, ""));
	}

	@Override
	public void setData(@Nullable Object data) {
		// Throws ClassCastException for data that is not a NotificationInfoModel. The model is
		// stored in notification rather than the inherited data field, and getData reads it from
		// there.
		setData((NotificationInfoModel) data);
	}
}

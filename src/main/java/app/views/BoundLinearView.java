/*
 * Base LinearLayoutCompat for views holding a data object, a ViewState, an int message and a c2
 * binding. The state starts at ViewState.None, and the listener setters simply store values.
 * Subclasses attach the binding after building it. getBinding throws if none is attached, while
 * getMBinding returns it as is, possibly null.
 */
package app.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.renmebex.app.manager.models.ViewState;

import java.util.Objects;

import viewstate.ViewStateListener;
import c2.a_2;

public abstract class BoundLinearView extends LinearLayoutCompat implements ViewStateListener {

	@Nullable
	public Object data;
	public ViewState state = ViewState.None;
	/**
	 * Zero until setMessage is called.
	 */
	public int message;
	public a_2 mBinding;

	public BoundLinearView(@NonNull Context context) {
		super(context, null);
	}

	public BoundLinearView(@NonNull Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	@Nullable
	public Object getData() {
		return data;
	}

	public void setData(@Nullable Object data) {
		this.data = data;
	}

	public int getMessage() {
		return message;
	}

	@Override
	public void setMessage(int message) {
		this.message = message;
	}

	public ViewState getState() {
		return state;
	}

	@Override
	public void setState(@NonNull ViewState state) {
		this.state = state;
	}

	/**
	 * Writes the same field as setMBinding.
	 */
	public final void attachBinding(a_2 mBinding) {
		this.mBinding = mBinding;
	}

	public final a_2 getBinding() {
		return Objects.requireNonNull(mBinding);
	}

	public final a_2 getMBinding() {
		return mBinding;
	}

	public final void setMBinding(a_2 mBinding) {
		this.mBinding = mBinding;
	}
}

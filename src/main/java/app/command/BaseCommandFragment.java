/*
 * Base class for vehicle-command dialogs. It holds the vehicle and the command, fills the shared
 * header and option widgets, and posts the command to the server. Subclasses supply the layout and
 * each widget through the abstract getters, and pass their parameter text to sendCommand from
 * their own confirm. The vehicle and command are kept both in fields and, as JSON, in the
 * arguments, so onCreate can rebuild them after the no-argument constructor runs. The lazily
 * created presenter is shared by sendCommand, which posts through it, and by onDestroyView, which
 * clears its cache.
 */
package app.command;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.SendCommandModel;
import com.renmebex.app.manager.models.UserModel;
import com.renmebex.app.manager.models.VehicleCommandModel;
import com.renmebex.app.manager.models.VehicleModel;
import com.renmebex.app.manager.models.ViewState;
import com.renmebex.app.manager.views.error_view.ErrorView;
import com.renmebex.app.manager.views.progress_view.ProgressView;

import java.lang.reflect.Type;

import app.network.api.ApiClient;
import api.CommandApiClient;
import binders.CheckBoxBinder;
import app.callbacks3.ResponseCallback;
import checks.NullChecks;
import config.ApiConfig;
import config.ResponseTypes;
import app.dialog.BaseDialog;
import app.settings.JsonHelper;
import app.lambdas.DispatchLambda;
import app.lambdas.ProviderLambda;
import app.util.SynchronizedLazy;
import app.coroutines.context.Logger;
import state.AppState;
import strings.StringUtils;
import app.vehicle.state.VehicleStateFactory;
import views.ViewFinder;
import viewstate.ViewStateListener;

public abstract class BaseCommandFragment extends BaseDialog implements ViewStateListener
{
	/**
	 * Created from the session factory on the first getValue call. Both constructors set it, and
	 * every use casts the value to CommandApiClient.
	 */
	public final SynchronizedLazy presenter;

	/**
	 * Null after the no-argument constructor until onCreate reads them back. onViewCreated and
	 * sendCommand read both fields, so they rely on onCreate having run first.
	 */
	public VehicleModel vehicle;
	public VehicleCommandModel command;

	public BaseCommandFragment(VehicleModel vehicle, VehicleCommandModel command)
	{
		super();
		NullChecks.checkNotNullParameter("mVehicle", vehicle);
		NullChecks.checkNotNullParameter("mCommand", command);
		this.vehicle = vehicle;
		this.command = command;
		presenter = new SynchronizedLazy(VehicleStateFactory.SESSION_FACTORY::invoke);
		ViewState state = ViewState.None;
		// Kept in the arguments too, so that a form the system recreates, on rotation for one,
		// gets them back in onCreate.
		Bundle arguments = new Bundle();
		arguments.putString("vehicle", JsonHelper.toJson(vehicle));
		arguments.putString("command", JsonHelper.toJson(command));
		setArguments(arguments);
	}

	/**
	 * The constructor that the system calls when it recreates the form; onCreate reads the vehicle
	 * and command from the arguments.
	 */
	public BaseCommandFragment()
	{
		super();
		presenter = new SynchronizedLazy(VehicleStateFactory.SESSION_FACTORY::invoke);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A null vehicle marks a form built by the no-argument constructor. requireArguments then
		// needs the arguments that the other constructor wrote.
		if (vehicle == null) {
			vehicle = (VehicleModel) JsonHelper.fromJson(requireArguments().getString("vehicle"), VehicleModel.class);
			command = (VehicleCommandModel) JsonHelper.fromJson(requireArguments().getString("command"), VehicleCommandModel.class);
		}
	}

	/**
	 * Clears the presenter's cache when the view goes. If sendCommand never ran, getValue creates
	 * the client at this point.
	 */
	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		((CommandApiClient) presenter.getValue()).clearCache();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		NullChecks.checkNotNullParameter("view", view);
		super.onViewCreated(view, savedInstanceState);
		getTitle().setText(command.getCommandName());
		getTxtDescription().setText(ViewFinder.formatHtml(command.getHelpText()));
		MaterialTextView txtDescription = getTxtDescription();
		// 0 is View.VISIBLE and 8 is View.GONE, so a blank help text removes the description from
		// the layout instead of leaving an empty gap.
		int visibility = !StringUtils.isBlank(command.getHelpText()) ? 0 : 8;
		txtDescription.setVisibility(visibility);
		// Send-to-all is shown only when the command allows sending to the group. A subclass's
		// setInputVisible may change this afterwards.
		getSendToAll().setVisibility((!command.isSendToGroupEnabled()? 8 : 0));
		getErrorPanel().retryCallback = new ProviderLambda(16, this)::invoke;
		CheckBoxBinder.bind(getCancelLastCommand(), new DispatchLambda(9, this));
	}

	public void clearInputFocus()
	{
	}

	public abstract void setInputVisible(boolean value);

	public final void sendCommand(String params)
	{
		NullChecks.checkNotNullParameter("params", params);
		Logger.log("Commands::send::params=" + params, this);
		ApiClient apiClient = (CommandApiClient) presenter.getValue();
		// 2 when the last command should be cancelled, otherwise 1
		int intValue = getCancelLastCommand().isChecked() ? 2 : 1;
		int id = vehicle.getId();
		// The user comes from the global AppState. Without one, no request is built and the method
		// ends in an exception instead of a post.
		UserModel userModel = AppState.user;
		if (userModel != null)
		{
			// Both check boxes are read at send time, not when the form opens, so the request
			// carries their state at the moment of sending together with the caller's params.
			SendCommandModel sendCommandModel = new SendCommandModel(intValue, id, userModel.getVehicleNodeId(), command.getActionCode(), params, vehicle.getOnlineType(), vehicle.getDeviceType(), getSendToAll().isChecked());
			String concat = androidx.activity.h_2.y(androidx.activity.h_2.y(ApiConfig.getBaseUrl(), "/Commands"), "/SendCommand");
			Object value = ResponseTypes.commandResponseType.getValue();
			NullChecks.checkNotNullExpressionValue("getValue(...)", value);
			// The reply is parsed as the shared command response type and handed to a
			// ResponseCallback that holds this form.
			apiClient.enqueuePost(concat, sendCommandModel, (Type) value, new ResponseCallback(this));
			return;
		}
		NullChecks.throwUninitializedPropertyAccessException("mUser");
		throw null;
	}

	@Override
	public final void setMessage(int message)
	{
		getErrorPanel().setMessage(message);
	}

	@Override
	public final void setState(ViewState value)
	{
		NullChecks.checkNotNullParameter("value", value);
		// Each panel follows one flag of the state: the content shows for None, the progress view
		// for wait, and the error panel for a message.
		getContentWrapper().setVisibility(CheckBoxBinder.toVisibility(value.isNone()));
		getProgressBar().setVisibility(CheckBoxBinder.toVisibility(value.isWait()));
		getErrorPanel().setVisibility(value.isMessage() ? 0 : 8);
	}

	public abstract MaterialCheckBox getCancelLastCommand();

	public abstract LinearLayoutCompat getContentWrapper();

	public abstract ErrorView getErrorPanel();

	public abstract ProgressView getProgressBar();

	public abstract MaterialCheckBox getSendToAll();

	public abstract MaterialTextView getTxtDescription();

	public abstract MaterialTextView getTitle();
}

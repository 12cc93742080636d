/*
 * Base for two-button dialog fragments built from a view binding. The final onCreateView delegates
 * to D, where a subclass inflates its layout and stores the binding through bindRoot.
 * onViewCreated then runs N, which fetches the subclass's apply and cancel buttons and gives each
 * a DialogButtonListener. Either button sets the accepted flag on the shared resultModel, passes
 * it to resultListener when one is set, and dismisses.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.renmebex.app.manager.models.DialogResultModel;

import kotlin.jvm.functions.Function1;

public abstract class BaseDialog<V extends ViewBinding> extends DialogFragment {

    /**
     * The cancel button is wired with 1, and DialogButtonListener treats any value other than this
     * one as cancel.
     */
    public static final int ACTION_ACCEPT = 0;

    // Kotlin default-argument constructor: the second argument takes its default value
    public final DialogResultModel resultModel = new DialogResultModel<>(false, null);
    public V binding;
    /**
     * Receives the shared resultModel when a button is pressed; if it is null, a press only
     * dismisses the dialog.
     */
    @Nullable
    public Function1 resultListener;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return D(inflater, container);
    }

    public View D(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container) {
        return onCreateContent(inflater, container);
    }

    public View onCreateContent(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy(). The subclass button getters call requireNonNull on the binding,
        // so they throw from this point on.
        this.binding = null;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With back press and outside touch disabled, these gestures cannot close the dialog
            // without a result reaching resultListener.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the window spans the full width
                // and its height wraps the content.
                window.setLayout(-1, -2);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        N(view, savedInstanceState);
    }

    /**
     * Runs after D has stored the binding, because both button getters dereference it. Subclasses
     * call super first and then fill their own views.
     */
    public void N(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        final MaterialButton applyButton = getApplyButton();
        applyButton.setOnClickListener(new DialogButtonListener(this, ACTION_ACCEPT));
        final MaterialButton cancelButton = getCancelButton();
        cancelButton.setOnClickListener(new DialogButtonListener(this, 1));
    }

    public abstract MaterialButton getApplyButton();

    public abstract MaterialButton getCancelButton();

    public final LayoutInflater p() {
        return getLayoutInflater();
    }

    public final void Y(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }

    /**
     * Subclasses call this from D before returning, so that N and the button getters can find the
     * binding.
     */
    public final View bindRoot(final V binding) {
        this.binding = binding;
        return binding.getRoot();
    }

    public void confirm() {
        final DialogResultModel resultModel = this.resultModel;
        resultModel.setAccepted(true);
        Function1 resultListener = this.resultListener;
        if (resultListener != null) {
            resultListener.invoke(resultModel);
        }
        // The listener reads the model before dismiss is requested.
        dismiss();
    }
}

/*
 * Runs one of two fragment actions, chosen by kind. Kind 0 hides the notifications banner through
 * the fragment's view binding and returns Unit. Any other kind returns the fragment's
 * NotificationsViewModel from a ViewModelProvider built on the fragment's Q() result.
 */
package app.notifications.ui;

import android.view.View;

import app.binding.NotificationsBinding;

import c2.a_2;

import com.renmebex.app.manager.ui.notifications.NotificationsFragment;

import functions.ContextProvider;

import lambdas.LambdaBase;

import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import qb.s_2;

public final class NotificationsInitializer extends LambdaBase implements ContextProvider {
    public final int kind;
    public final NotificationsFragment fragment;

    public NotificationsInitializer(NotificationsFragment notificationsFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = notificationsFragment;
    }

    @Override // functions.ContextProvider
    public final Object invoke() {
        int i = this.kind;
        NotificationsFragment notificationsFragment = this.fragment;
        switch (i) {
            case 0:
                int version = NotificationsFragment.initialVersion;
                // Reads the binding field directly, so kind 0 depends on it being set when
                // invoked.
                a_2 viewBinding = notificationsFragment.binding;
                s_2.h(viewBinding);
                ((NotificationsBinding) viewBinding).banner.setVisibility(View.GONE);
                return Unit.INSTANCE;
            default:
                return (NotificationsViewModel) new ViewModelProvider(notificationsFragment.Q()).get(NotificationsViewModel.class);
        }
    }
}

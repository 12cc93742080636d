// Stand-in name: androidx.fragment.app.Fragment (u = getViewLifecycleOwner, Q = requireActivity; onCreateView(inflater, container),
// E, F, J, L, N are the onCreateView, onDestroy, onDestroyView, onResume, onStart, onViewCreated hooks).
package androidx.fragment.app;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * Forwards each lifecycle callback, after the super call, to an empty hook; onCreateView drops
 * savedInstanceState, and its two-argument form yields no view.
 */
public abstract class x_2 extends Fragment {
    public final LifecycleOwner u() {
        return getViewLifecycleOwner();
    }

    public final FragmentActivity Q() {
        return requireActivity();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void E() {
    }

    public void F() {
    }

    public void J() {
    }

    public void L() {
    }

    public void N(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        E();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        F();
    }

    @Override
    public void onResume() {
        super.onResume();
        J();
    }

    @Override
    public void onStart() {
        super.onStart();
        L();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        N(view, savedInstanceState);
    }
}

/*
 * Fragment base that tells an optional listener about visibility changes: E reports FALSE and J
 * reports TRUE. A null visibilityListener means both calls do nothing.
 */
package app.di;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BottomSheetFragment<T extends c2.a_2> extends BaseFragment<T> {
    public ac.l_2 visibilityListener;

    public BottomSheetBehavior bottomSheetBehavior;

    @Override
    public final void E() {
        ac.l_2 callback = this.visibilityListener;
        if (callback != null) {
            callback.j(Boolean.FALSE);
        }
    }

    @Override
    public final void J() {
        ac.l_2 callback = this.visibilityListener;
        if (callback != null) {
            callback.j(Boolean.TRUE);
        }
    }
}

// Stand-in name: androidx.lifecycle.ViewModel.
package androidx.lifecycle;

public abstract class q0_2 extends ViewModel {
}

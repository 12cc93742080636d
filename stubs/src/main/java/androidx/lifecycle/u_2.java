// Stand-in name: androidx.lifecycle.LifecycleRegistry (K = setCurrentState).
package androidx.lifecycle;

public class u_2 extends LifecycleRegistry {
    public u_2(LifecycleOwner owner) {
        super(owner);
    }

    public final void K(Lifecycle.State state) {
        setCurrentState(state);
    }
}

// Stand-in name: androidx.lifecycle.LifecycleOwner (i = getLifecycle).
package androidx.lifecycle;

public interface s_2 extends LifecycleOwner {
    Lifecycle i();

    @Override
    default Lifecycle getLifecycle() {
        return i();
    }
}

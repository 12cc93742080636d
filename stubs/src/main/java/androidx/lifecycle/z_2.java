// Stand-in name: androidx.lifecycle.MutableLiveData (j = setValue, g = postValue, d = getValue, e = observe, i = removeObservers).
package androidx.lifecycle;

public class z_2<T> extends MutableLiveData<T> {
    public z_2(T value) {
        super(value);
    }

    public final void j(T value) {
        setValue(value);
    }

    public final void g(T value) {
        postValue(value);
    }

    public final T d() {
        return getValue();
    }

    public final void e(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public final void i(LifecycleOwner owner) {
        removeObservers(owner);
    }
}

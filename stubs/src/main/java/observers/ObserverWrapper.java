// Stand-in name: the Kotlin SAM adapter from kotlin.jvm.functions.Function1 to androidx.lifecycle.Observer (onChanged hands the value to Function1.invoke).
package observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Observer {
    public final Function1 function;

    public ObserverWrapper(int kind, Function1 function) {
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}

package app.clicks;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A click runs the no-argument action it was built with, such as hiding a sheet.
 */
public final class ClickAdapter implements View.OnClickListener {
    public final int kind;
    public final Function0<?> action;

    public ClickAdapter(int kind, Function0<?> action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        action.invoke();
    }
}

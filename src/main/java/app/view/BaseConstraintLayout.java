/*
 * Abstract ConstraintLayout base created from a context alone, passing null attributes to the
 * superclass constructor.
 */
package app.view;

import android.content.Context;

import androidx.constraintlayout.widget.ConstraintLayout;

import i0.w_2;

public abstract class BaseConstraintLayout extends ConstraintLayout implements w_2 {

    protected BaseConstraintLayout(Context context) {
        super(context, null);
    }

    public static final int DEFAULT_FLAGS = 0;
}

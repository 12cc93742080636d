package app.view;

import androidx.constraintlayout.widget.ConstraintLayout;

import i0.w_2;

public abstract class BaseConstraintLayout extends ConstraintLayout implements w_2 {

    protected BaseConstraintLayout() {
        super(null, null);
    }

    public static final int DEFAULT_FLAGS = 0;
}

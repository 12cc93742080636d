/*
 * Radio button that can tint its button with a color list built from the theme. The constructor
 * wraps the context in the radio-button style, applies an explicit tint from attribute index 0 and
 * reads the flag at index 1. Later, onAttachedToWindow or setUseMaterialThemeColors install the
 * lazily built list from getMaterialThemeColorsTintList.
 */
package app.ui.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.gms.internal.measurement.n4_2;
import com.renmebex.app.manager.worldfleetii.R;

import app.color.ThemeColors;

import app.compat.ButtonTints;

import app.material.ActionBarHelper;

import app.styleable.Styleables;

import app.viewutil.ViewFinder;

/**
 * Themed {@link AppCompatRadioButton} that can tint its button with colors taken from the Material theme.
 *
 * <p>The tint is used when it is enabled in the styled attributes or through
 * {@link #setUseMaterialThemeColors(boolean)}.
 */
public final class ThemedRadioButton extends AppCompatRadioButton {

    /**
     * Negative ids mean the state must be absent; the four rows cover every enabled and checked
     * pair, and their order matches the color indices built below.
     */
    public static final int[][] stateList = {
        new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
        new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };

    public boolean useMaterialThemeColors;

    public ColorStateList tintList;

    public ThemedRadioButton(Context context, AttributeSet attrs) {
        super(
            ViewFinder.wrapThemeContext(context, attrs, R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton),
            attrs,
            0
        );
        // Ensure we are using the correctly themed context rather than the context that was passed in.
        context = getContext();

        TypedArray attributes =
            ActionBarHelper.obtainStyledAttributes(
                context,
                attrs,
                Styleables.radioButton,
                R.attr.radioButtonStyle,
                R.style.Widget_MaterialComponents_CompoundButton_RadioButton
            );
        if (attributes.hasValue(0)) {
            ButtonTints.set(this, n4_2.g(context, attributes, 0));
        }
        useMaterialThemeColors = attributes.getBoolean(1, false);
        // Returns the array to the framework; it must not be read after this.
        attributes.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached in tintList; later calls return the same list.
        if (tintList == null) {
            int[] colors = new int[stateList.length];
            int colorControlActivated = ThemeColors.resolve(this, R.attr.colorControlActivated);
            int colorOnSurface = ThemeColors.resolve(this, R.attr.colorOnSurface);
            int colorSurface = ThemeColors.resolve(this, R.attr.colorSurface);
            // Enabled and checked uses colorControlActivated at ratio 1, enabled and unchecked
            // uses colorOnSurface at 0.54, and both disabled rows use colorOnSurface at 0.38, each
            // combined with colorSurface.
            colors[0] = ThemeColors.blend(colorSurface, 1f, colorControlActivated);
            colors[1] = ThemeColors.blend(colorSurface, 0.54f, colorOnSurface);
            colors[2] = ThemeColors.blend(colorSurface, 0.38f, colorOnSurface);
            colors[3] = ThemeColors.blend(colorSurface, 0.38f, colorOnSurface);
            tintList = new ColorStateList(stateList, colors);
        }

        return tintList;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An existing button tint, such as one from attribute index 0, is kept; the theme list
        // only fills in when none is set.
        if (useMaterialThemeColors && ButtonTints.get(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        // Turning the flag off sets the tint to null, which also drops a tint that came from the
        // attributes.
        ButtonTints.set(this, useMaterialThemeColors ? getMaterialThemeColorsTintList() : null);
    }
}

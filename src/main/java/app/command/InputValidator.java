/*
 * One callback class serves several inputs of CommandFormFragment2, and the type fixed at
 * construction chooses which one. invoke(Object) is the entry point. For types 0 to 2 it casts its
 * argument to String and delegates to invoke(String), which rewrites one field of the owner
 * through CommandFormFragment2.getBinding. Any other type reads the owner's binding as a
 * PanelHelper instead. Every path returns Unit.INSTANCE, as Function1 requires.
 */
package app.command;

import android.view.View;

import com.renmebex.app.manager.worldfleetii.R;

import binding.PanelHelper;
import kotlin.jvm.functions.Function1;
import app.intrinsics.Intrinsics;
import app.lambda.LambdaBase;
import kotlin.Unit;
import androidx.viewbinding.ViewBinding;

// Types 0-2 clamp the numeric inputs of the form; any other type shows the command form only while "enable" is checked.
public final class InputValidator extends LambdaBase implements Function1
{
    /**
     * Fixed for the life of the instance, this value selects the switch branch in both invoke
     * methods.
     */
    public final int type;
    /**
     * Every view this callback reads or rewrites comes from this fragment.
     */
    public final CommandFormFragment2 owner;
    
    public InputValidator(final CommandFormFragment2 owner, final int type) {
        super(1);
        this.type = type;
        this.owner = owner;
    }
    
    /**
     * One field per type: 0 keeps txtValueUpTo6000 in 1..6000, 1 keeps txtValueFrom3 in 3..6000,
     * and any other type, 2 included, keeps txtValueUpTo1000 in 1..1000. A digit string too
     * long for an int, such as "3000000000", takes the field's maximum.
     */
    public final void invoke(final String s) {
        // Example for type 2: "0" parses below 1 and becomes "1" with the text selected, "1500"
        // becomes "1000", and "500" is left unchanged.
        final int type = this.type;
        final CommandFormFragment2 owner = this.owner;
        // Any string Integer.parseInt rejects, such as "abc" or a lone "-", ends in the catch,
        // which retries with Integer.MAX_VALUE and so writes the field's maximum. By contrast,
        // "-5" parses and is raised to the minimum.
        try {
        switch (type) {
            default: {
                Intrinsics.checkNotNullParameter("it", s);
                // The length test runs first, so an empty string never reaches Integer.parseInt.
                if (s.length() == 0 || Integer.parseInt(s) < 1) {
                    CommandFormFragment2.getBinding(owner).intervalDistance.setText("1");
                    CommandFormFragment2.getBinding(owner).intervalDistance.selectAll();
                }
                else if (Integer.parseInt(s) > 1000) {
                    CommandFormFragment2.getBinding(owner).intervalDistance.setText("1000");
                    CommandFormFragment2.getBinding(owner).intervalDistance.selectAll();
                }
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter("it", s);
                // Empty text becomes "3" without selectAll, unlike a number below 3, which is also
                // selected after the rewrite.
                if (s.length() == 0) {
                    CommandFormFragment2.getBinding(owner).standingInterval.setText("3");
                }
                else if (Integer.parseInt(s) < 3) {
                    CommandFormFragment2.getBinding(owner).standingInterval.setText("3");
                    CommandFormFragment2.getBinding(owner).standingInterval.selectAll();
                }
                else if (Integer.parseInt(s) > 6000) {
                    CommandFormFragment2.getBinding(owner).standingInterval.setText("6000");
                    CommandFormFragment2.getBinding(owner).standingInterval.selectAll();
                }
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter("it", s);
                // Empty text becomes "1" without selection; "0" becomes "1" selected, and "7000"
                // becomes "6000" selected.
                if (s.length() == 0) {
                    CommandFormFragment2.getBinding(owner).movingInterval.setText("1");
                }
                else if (Integer.parseInt(s) < 1) {
                    CommandFormFragment2.getBinding(owner).movingInterval.setText("1");
                    CommandFormFragment2.getBinding(owner).movingInterval.selectAll();
                }
                else if (Integer.parseInt(s) > 6000) {
                    CommandFormFragment2.getBinding(owner).movingInterval.setText("6000");
                    CommandFormFragment2.getBinding(owner).movingInterval.selectAll();
                }
                break;
            }
        }
        }
        catch (final NumberFormatException ex) {
            // A digit string too long for an int is clamped like any number above the maximum.
            invoke(String.valueOf(Integer.MAX_VALUE));
        }
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int n = this.type;
        final Unit instance = Unit.INSTANCE;
        switch (n) {
            default: {
                ((Number)o).intValue();
                final CommandFormFragment2 owner = this.owner;
                final View commandForm = CommandFormFragment2.getBinding(owner).commandForm;
                Intrinsics.checkNotNullExpressionValue("commandForm", commandForm);
                final ViewBinding binding = owner.binding;
                Intrinsics.checkNotNull(binding);
                // 0 and 8 are View.VISIBLE and View.GONE. commandForm is shown only while
                // btn_enable is the checked id, so when no button is selected (id -1) it is
                // hidden.
                commandForm.setVisibility(((PanelHelper)binding).enableDisable.getCheckedRadioButtonId() == R.id.btn_enable ? 0 : 8);
                return instance;
            }
            case 0: {
                // The cast requires a String; any other argument throws ClassCastException before
                // any clamping happens.
                this.invoke((String)o);
                return instance;
            }
            case 1: {
                this.invoke((String)o);
                return instance;
            }
            case 2: {
                this.invoke((String)o);
                return instance;
            }
        }
    }
}

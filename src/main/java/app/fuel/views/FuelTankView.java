/*
 * Renders one fuel tank as a card row and animates its two gauges. The constructor inflates the
 * fuel_tank_row layout into this view, looks up each required child by id, and stores the views in
 * a FuelTankBinding, throwing if any of them is absent. setData then reads that binding back,
 * copies the model's text values into the labels, moves the fill gauge and the temperature gauge
 * from their current positions to clamped targets, and recolours the fuel-type badge and the
 * quantity label. The last model passed is kept for getData, and the quantity label's original
 * colours are kept so that a warning colour can be undone.
 */
package app.fuel.views;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.datepicker.m_2;
import com.google.android.material.textview.MaterialTextView;
import com.renmebex.app.manager.models.FuelTankModel;
import com.renmebex.app.manager.views.fuel_tank_gadges.FuelTankIndicatorGauge;
import com.renmebex.app.manager.views.fuel_tank_gadges.SpeedometerGauge;
import com.renmebex.app.manager.views.fuel_tank_gadges.WaveView;
import com.renmebex.app.manager.worldfleetii.R;

import app.binding.FuelTankBinding;
import app.views.BoundLinearView;

import java.util.List;
import java.util.Locale;

import androidx.viewbinding.ViewBindings;

import qb.s_2;

import androidx.core.content.ContextCompat;

public final class FuelTankView extends BoundLinearView {

    public FuelTankListener getListener() {
        return null;
    }

    public void setListener(FuelTankListener l) {}

    /**
     * Assigned before the null check in setData, so after setData(null) getData returns null while
     * the labels still show the previous model.
     */
    public FuelTankModel tankData;

    /**
     * Snapshot of the quantity label's colours, taken once in the constructor. setData reapplies
     * it when a model is not below level, so a label turned red by an earlier model goes back to
     * its normal colours.
     */
    private ColorStateList defaultQuantityColors;

    /**
     * Returns the model from the most recent setData call, or null before the first call.
     */
    @Override
    public FuelTankModel getData() {
        return tankData;
    }



    public void setData(FuelTankModel p) {
        tankData = p;
        FuelTankBinding binding = (FuelTankBinding) getBinding();
        s_2.k("<this>", binding);
        // A null model stops here after tankData has been set to null, leaving every label, gauge
        // and colour as the previous call set them.
        if (p == null) return;
        MaterialTextView fValue = binding.tempF;
        Context context = fValue.getContext();
        fValue.setText(p.getFVal());
        String cVal = p.getCVal();
        MaterialTextView cValue = binding.tempC;
        cValue.setText(cVal);
        binding.maxCap.setText(p.getMaxCap());
        String currQty = p.getCurrQty();
        TextView quantity = binding.quantity;
        quantity.setText(currQty);
        String percentFuel = p.getFuelPct();
        TextView quantityPercent = binding.fuelPercent;
        quantityPercent.setText(percentFuel);
        binding.fuelTankListMaxFill.setText(p.getMaxToFill());
        binding.waterPercent.setText(p.getWaterPct());
        binding.title.setText(p.getTankDescription());
        binding.station.setText(p.getStation());
        String fuelTypeDescription = p.getFuelTypeDescription();
        MaterialTextView type = binding.type;
        type.setText(fuelTypeDescription);
        String waterQtyText = String.valueOf(p.getWaterQty());
        binding.waterLvl.setText(waterQtyText);

        // The fill reading is clamped into the gauge's own range before animating; for a gauge
        // spanning 0 to 100, a reading of 130 animates to 100 and a reading of -5 animates to 0.
        float angle = p.getFullPercent();
        FuelTankIndicatorGauge gauge = binding.imgStatus;
        if (angle <= gauge.getMin()) {
            angle = gauge.getMin();
        }
        if (angle >= gauge.getMax()) {
            angle = gauge.getMax();
        }
        // Starting from getValue() rather than the minimum makes a new model move the needle from
        // where it currently stands. After a 300 ms delay the needle travels for 1000 ms, and each
        // frame writes the interpolated float back into the gauge.
        ValueAnimator anim = ValueAnimator.ofFloat(gauge.getValue(), angle).setDuration(1000);
        anim.setStartDelay(300);
        anim.addUpdateListener(animation -> gauge.setValue((Float) animation.getAnimatedValue()));
        anim.start();
        // getFuelPercentColor supplies a colour resource id, which is resolved here against the
        // label's context.
        quantityPercent.setTextColor(ContextCompat.getColor(context, p.getFuelPercentColor()));
        binding.waterLevel.setProgress(p.getWaterLvl());
        // The resource string and a comma are handed to ic.h_2.N. The fuel type counts as diesel
        // when the returned list contains its description lower-cased with Locale.ROOT, compared
        // with equals on each element.
        String fuelTypes = context.getString(R.string.diesel_translations);
        s_2.j("getString(...)", fuelTypes);
        List dieselTypes = ic.h_2.N(fuelTypes, new char[]{','});
        // The description is fetched again here, so a null description throws at toLowerCase even
        // though setText above accepts null.
        String fuelTypeDescriptionLower = p.getFuelTypeDescription().toLowerCase(Locale.ROOT);
        s_2.j("this as java.lang.String).toLowerCase(Locale.ROOT)", fuelTypeDescriptionLower);
        // Each branch sets both the background and the text colour, so the badge never keeps the
        // look of the previous model: yellow with dark green text for diesel, green with white
        // text otherwise.
        if (dieselTypes.contains(fuelTypeDescriptionLower)) {
            type.setBackground(ContextCompat.getDrawable(context, R.drawable.yellow_badge));
            type.setTextColor(ContextCompat.getColor(context, R.color.green_dark));
        }
        else {
            type.setBackground(ContextCompat.getDrawable(context, R.drawable.green_badge));
            type.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        // isBelowLevel is an int, and only the value 1 turns the label red; 0 or any other value
        // restores the captured colours.
        if (p.isBelowLevel() == 1) {
            quantity.setTextColor(ContextCompat.getColor(context, R.color.red));
        } else if (defaultQuantityColors != null) {
            quantity.setTextColor(defaultQuantityColors);
        }
        // The second gauge is reconfigured on every call: a 0 to 70 scale, major ticks every 10
        // and no unit text. Its labels show the progress rounded to a whole number, so 34.6 shows
        // as 35.
        SpeedometerGauge gauge2 = binding.imgLevel;
        gauge2.setUnitsText("");
        gauge2.setLabelConverter((progress, maxProgress) -> String.valueOf(Math.round(progress)));
        gauge2.setMaxSpeed(70);
        gauge2.setMajorTickStep(10);
        gauge2.addColoredRange(0, 10, Color.BLUE);
        gauge2.addColoredRange(11, 45, Color.WHITE);
        gauge2.addColoredRange(45, 70, Color.RED);
        // A missing temperature is shown as 0. The value is then clamped to zero and to
        // gauge2.maxSpeed as read after setMaxSpeed(70); with a maximum of 70, a reading of 85.3
        // animates to 70 and a reading of -4 animates to 0.
        Double temperature = p.getTemperature();
        double val = temperature != null ? temperature : 0f;
        if (val < 0.0) {
            val = 0.0;
        }
        double maxSpeed = gauge2.maxSpeed;
        if (val > maxSpeed) {
            val = maxSpeed;
        }
        // ValueAnimator has no built-in evaluator for doubles, so this one interpolates linearly:
        // going from 20 to 60 at fraction 0.25 gives 20 + 40 * 0.25 = 30. The timing matches the
        // fill gauge: a 300 ms delay, then 1000 ms of travel.
        ValueAnimator airbaga = ValueAnimator
                .ofObject((TypeEvaluator<Double>) (fraction, start, end) -> start + (end - start) * fraction, gauge2.getSpeed(), val);
        airbaga.setDuration(1000);
        airbaga.setStartDelay(300);
        airbaga.addUpdateListener(animation -> gauge2.setSpeed((Double) animation.getAnimatedValue()));
        airbaga.start();
        // One flag drives both the gauge mode and the two temperature labels; GONE removes the
        // labels from the layout rather than only hiding them.
        gauge2.temperatureMode = p.isTemperature();
        fValue.setVisibility(p.isTemperature() ? View.VISIBLE : View.GONE);
        cValue.setVisibility(p.isTemperature() ? View.VISIBLE : View.GONE);
    }


    /**
     * Untyped entry point. Anything that is not a FuelTankModel throws ClassCastException, while
     * null passes the cast and takes the null branch of the typed overload.
     */
    @Override
    public void setData(Object data) {
        setData((FuelTankModel) data);
    }

    public static final int FLAG_NONE = 0;

    public FuelTankView(Context context) {
        super(context);
        // Inflating with attachToRoot false returns the layout's own root. That root is then added
        // as this view's child and later cast to CardView, so the layout root must be a CardView.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fuel_tank_row, this, false);
        addView(root);
        // i always holds the id being looked up. Each view that is found advances i before the
        // next lookup, so when a lookup returns null the chain falls through with i naming that
        // id.
        int i = R.id.fuel_percent;
        MaterialTextView fValue = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.fuel_percent);
        if (fValue != null) {
            i = R.id.fuel_tank_list_CurrQty_lbl;
            // The three label views and the three RelativeLayout panes only have to exist; they
            // are not passed into the binding.
            MaterialTextView quntityTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.fuel_tank_list_CurrQty_lbl);
            if (quntityTitle != null) {
                i = R.id.fuel_tank_list_MaxCap_lbl;
                MaterialTextView maxCapacityTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.fuel_tank_list_MaxCap_lbl);
                if (maxCapacityTitle != null) {
                    i = R.id.fuelTankListMaxFill;
                    MaterialTextView maxfill = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.fuelTankListMaxFill);
                    if (maxfill != null) {
                        i = R.id.fuel_tank_list_MaxFill_lbl;
                        MaterialTextView maxFillTitle = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.fuel_tank_list_MaxFill_lbl);
                        if (maxFillTitle != null) {
                            i = R.id.fuel_tank_list_water_level_pane;
                            RelativeLayout waterlevelwidget = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.fuel_tank_list_water_level_pane);
                            if (waterlevelwidget != null) {
                                i = R.id.fuel_tank_status_pane_img;
                                RelativeLayout speedometerwidget = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.fuel_tank_status_pane_img);
                                if (speedometerwidget != null) {
                                    i = R.id.fuel_tank_status_pane_other;
                                    RelativeLayout tankymetentwidget = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.fuel_tank_status_pane_other);
                                    if (tankymetentwidget != null) {
                                        i = R.id.img_level;
                                        SpeedometerGauge airbag = (SpeedometerGauge) ViewBindings.findChildViewById(root, R.id.img_level);
                                        if (airbag != null) {
                                            i = R.id.img_status;
                                            FuelTankIndicatorGauge tank = (FuelTankIndicatorGauge) ViewBindings.findChildViewById(root, R.id.img_status);
                                            if (tank != null) {
                                                i = R.id.max_cap;
                                                MaterialTextView maxCapvalue = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.max_cap);
                                                if (maxCapvalue != null) {
                                                    i = R.id.quantity;
                                                    MaterialTextView quantityValue = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.quantity);
                                                    if (quantityValue != null) {
                                                        i = R.id.station;
                                                        MaterialTextView station = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.station);
                                                        if (station != null) {
                                                            i = R.id.temp_c;
                                                            MaterialTextView cval = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.temp_c);
                                                            if (cval != null) {
                                                                i = R.id.temp_f;
                                                                MaterialTextView fval = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.temp_f);
                                                                if (fval != null) {
                                                                    i = R.id.title;
                                                                    MaterialTextView tank_identifier = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.title);
                                                                    if (tank_identifier != null) {
                                                                        i = R.id.type;
                                                                        MaterialTextView paytype = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.type);
                                                                        if (paytype != null) {
                                                                            i = R.id.water_level;
                                                                            WaveView level = (WaveView) ViewBindings.findChildViewById(root, R.id.water_level);
                                                                            if (level != null) {
                                                                                i = R.id.water_lvl;
                                                                                MaterialTextView waterlevelvalue = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.water_lvl);
                                                                                if (waterlevelvalue != null) {
                                                                                    i = R.id.water_percent;
                                                                                    MaterialTextView percentage = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.water_percent);
                                                                                    if (percentage != null) {
                                                                                        // The argument order must match FuelTankBinding's
                                                                                        // constructor. The first argument is the
                                                                                        // fuel_percent view held in the local fValue, while
                                                                                        // fval holds the temp_f view.
                                                                                        mBinding = new FuelTankBinding((CardView) root,
                                                                                                fValue, maxfill, airbag, tank, maxCapvalue,
                                                                                                quantityValue, station, cval, fval, tank_identifier,
                                                                                                paytype, level, waterlevelvalue, percentage);
                                                                                        // Taken after the binding exists and before any
                                                                                        // setData call, so it records the colours from the
                                                                                        // inflated layout.
                                                                                        defaultQuantityColors = quantityValue.getTextColors();
                                                                                        // Full parent width, with the height sized to the
                                                                                        // card's content.
                                                                                        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                                                                        // Clicks on the whole row go to a listener built
                                                                                        // from 20 and this view.
                                                                                        setOnClickListener(new m_2(20, this));
                                                                                        // Returning here is the only way out of the
                                                                                        // constructor without the exception below.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName expands i to its full
        // resource name, so a missing img_level view is reported by that name in the message.
        String missingId = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

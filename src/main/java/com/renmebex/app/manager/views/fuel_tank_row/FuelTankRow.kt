/*
 * Renders one fuel tank as a list row. Assigning a FuelTankModel to model formats capacities,
 * quantities, percentages and temperature into text views and drives three gauge views. A click
 * hands the current model to listener. Child views are looked up once in initViews, right after
 * the layout is inflated, so every property accessor depends on that having run. When the row is
 * built from XML, setContent fills the same text properties from styled attributes instead of from
 * a model.
 */
package com.renmebex.app.manager.views.fuel_tank_row

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.managers.CurrentUser
import com.renmebex.app.manager.models.FuelTankModel
import com.renmebex.app.manager.recycler_adapter.listeners.IRecyclerAdapterListener
import com.renmebex.app.manager.utils.getString
import com.renmebex.app.manager.utils.useColor
import com.renmebex.app.manager.views.fuel_tank_gadges.FuelTankIndicatorGauge
import com.renmebex.app.manager.views.fuel_tank_gadges.SpeedometerGauge
import com.renmebex.app.manager.views.fuel_tank_gadges.WaveView
import java.text.NumberFormat
import java.util.Locale

class FuelTankRow : LinearLayout {

    interface IListener : IRecyclerAdapterListener<FuelTankModel>

    var listener: IListener? = null

    private lateinit var _fuelTitle: TextView
    private lateinit var _fuelStation: TextView
    private lateinit var _fuelType: TextView
    private lateinit var _tankImg: FuelTankIndicatorGauge
    private lateinit var _levelImg: SpeedometerGauge
    private lateinit var _waterLevelImg: WaveView
    private lateinit var _maxCap: TextView
    private lateinit var _currQty: TextView
    /**
     * Original text colors of the current-quantity view. They are kept so that a row turned red
     * for a below-level tank can get its layout colors back.
     */
    private lateinit var _currQtyColors: ColorStateList
    private lateinit var _waterLvl: TextView
    private lateinit var _maxToFill: TextView
    private lateinit var _fuelPct: TextView
    private lateinit var _cVal: TextView
    private lateinit var _fVal: TextView
    private lateinit var _waterPctVal: TextView

    var fuelTitle: String
        get() = _fuelTitle.text.toString()
        set(value) {
            // Every text setter here trims its value, so the getter returns the trimmed text
            // rather than what was assigned.
            _fuelTitle.text = value.trim()
        }

    var fuelStation: String
        get() = _fuelStation.text.toString()
        set(value) {
            _fuelStation.text = value.trim()
        }

    var fuelType: String
        get() = _fuelType.text.toString()
        set(value) {
            _fuelType.text = value.trim()
        }

    val tankImg: FuelTankIndicatorGauge
        get() {
            return _tankImg
        }

    val levelImg: SpeedometerGauge
        get() {
            return _levelImg
        }

    val waterLevelImg: WaveView
        get() {
            return _waterLevelImg
        }

    val maxCap: TextView
        get() {
            return _maxCap
        }

    var currQty: String
        get() = _currQty.text.toString()
        set(value) {
            _currQty.text = value.trim()
        }

    var waterLvl: String
        get() = _waterLvl.text.toString()
        set(value) {
            _waterLvl.text = value.trim()
        }

    var maxToFill: String
        get() = _maxToFill.text.toString()
        set(value) {
            _maxToFill.text = value.trim()
        }

    var fuelPct: String
        get() = _fuelPct.text.toString()
        set(value) {
            _fuelPct.text = value.trim()
        }

    var cVal: String
        get() = _cVal.text.toString()
        set(value) {
            _cVal.text = value.trim()
        }

    var fVal: String
        get() = _fVal.text.toString()
        set(value) {
            _fVal.text = value.trim()
        }

    var waterPctVal: String
        get() = _waterPctVal.text.toString()
        set(value) {
            _waterPctVal.text = value.trim()
        }

    /**
     * Setting null only stores it and leaves the previous values on screen. A non-null model
     * rewrites every field below.
     */
    var model: FuelTankModel? = null
        set(value) {
            field = value
            if (value != null) {
                val nf = NumberFormat.getInstance()
                // Sensor level type "6" shows millimetres. Any other type uses the first element
                // of CurrentUser.volumeUnit as the unit suffix.
                val unit = if (value.fuelSensorLevelTypeId == "6") "mm" else CurrentUser.volumeUnit[0].toString()
                fuelTitle = value.tankDescription
                fuelStation = value.fuelTankStation
                fuelType = value.fuelTypeDescription
                val dieselTranslations = getString(R.string.diesel_translations).split(',')
                // The lowercased description must exactly equal one of the comma-separated
                // diesel_translations entries to get the yellow badge with dark green text.
                // Anything else gets the green badge with white text.
                if (dieselTranslations.contains(value.fuelTypeDescription.lowercase(Locale.getDefault()))) {
                    _fuelType.background = context.getDrawable(R.drawable.yellow_badge)
                    _fuelType.setTextColor(context.useColor(R.color.green_dark))
                } else {
                    _fuelType.background = context.getDrawable(R.drawable.green_badge)
                    _fuelType.setTextColor(context.useColor(R.color.white))
                }
                maxCap.text = "${nf.format(value.ftMaxCap)} $unit"
                // The quantity is truncated to an integer before formatting, while the capacity
                // above keeps its fraction.
                currQty = "${nf.format(value.ftCurrentQty.toInt())} $unit"
                // Only isBelowLevel equal to 1 turns the quantity red. Any other value restores
                // the saved colors.
                if (value.isBelowLevel == 1) _currQty.setTextColor(context.useColor(R.color.red))
                else _currQty.setTextColor(_currQtyColors)

                // A water quantity of exactly -1.0 counts as absent and shows "-" for the amount,
                // "--" for the percent and a progress of -1.
                val isWatNull = value.ftCurrentQtyWater == -1.0
                waterLvl = if (isWatNull) "-" else "${nf.format(value.ftCurrentQtyWater.toInt())} $unit"
                // The water percent is truncated, so 25 of 1000 gives 2.5, shown as "2 %". A
                // capacity of zero or less also yields -1 rather than dividing.
                val p1 = if (isWatNull || value.ftMaxCap <= 0) -1 else ((value.ftCurrentQtyWater / value.ftMaxCap) * 100).toInt()
                // Caps the wave view at 60 dp, converted to pixels through the screen density; at
                // density 2 that is 120 px.
                waterLevelImg.maxHeight = (context.resources.displayMetrics.density * 60).toInt()
                waterPctVal = if (p1 >= 0) "$p1 %" else "--"
                waterLevelImg.progress = p1

                // An overfilled tank, such as capacity 1000 holding 1200, gives -200 and is shown
                // as "-" instead of a negative amount.
                val fill = (value.ftMaxCap - value.ftCurrentQty).toInt()
                maxToFill = if (fill >= 0) "${nf.format(fill)} $unit" else "-"

                // <editor-fold desc="Fuel Level counting" defaultstate="collapsed">
                val p = (if (value.ftMaxCap <= 0 || value.ftCurrentQty < 0)
                    0.0
                else
                    100 * (value.ftCurrentQty / value.ftMaxCap)).toFloat()
                // A missing capacity or a negative quantity yields 0 %. Otherwise 600 of 1000
                // gives 60.0, shown as "60 %" in white because it is above 55.
                fuelPct = "${p.toInt()} %"
                if (p > 55F)
                    _fuelPct.setTextColor(context.useColor(R.color.white))
                else
                    _fuelPct.setTextColor(context.useColor(R.color.text_enabled))
                tankImg.setValue(p, 1000, 300)
                // </editor-fold>

                // <editor-fold desc="Temperature" defaultstate="collapsed">
                cVal = if (value.ftcurrenttemperatureC == -1.0) "" else "${value.ftcurrenttemperatureC.toInt()}°C"
                // A temperature of exactly -1.0 leaves both labels empty. Otherwise Celsius is
                // truncated before conversion, so 20.7 shows 20°C and (20*9/5)+32 = 68°F.
                fVal = if (value.ftcurrenttemperatureC == -1.0) "" else "${(((value.ftcurrenttemperatureC.toInt() * 9.0) / 5.0) + 32).toInt()}°F"

                // The gauge is configured on every model assignment: no units or tick labels, a 0
                // to 70 scale with ticks every 10, and blue, white and red bands.
                levelImg.setUnitsText("")
                levelImg.setLabelConverter { _, _ -> "" }
                levelImg.setMaxSpeed(70.0)
                levelImg.setMajorTickStep(10.0)
                levelImg.addColoredRange(0.0, 10.0, Color.BLUE)
                levelImg.addColoredRange(11.0, 45.0, Color.WHITE)
                levelImg.addColoredRange(45.0, 70.0, Color.RED)
                // The needle gets the raw Celsius value, not the truncated one used for the
                // labels.
                levelImg.setSpeed(value.ftcurrenttemperatureC, 1000, 300)
                // </editor-fold>
            }
        }

    /**
     * Rows created in code fill the parent's width and wrap their height. They skip the styled
     * attributes that the XML constructors read.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.fuel_tank_row, this).layoutParams =
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initViews()
        setOnClickListener {
            // The click is forwarded only when both a model and a listener are set.
            if (model != null && listener != null) listener?.onSelected(model!!)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    /**
     * Inflation and initViews must come before setContent, because setContent writes through the
     * bound child views.
     */
    private fun init(attrs: AttributeSet) {
        inflate(context, R.layout.fuel_tank_row, this)
        initViews()
        setContent(attrs)
        setOnClickListener {
            if (model != null && listener != null) listener?.onSelected(model!!)
        }
    }

    private fun initViews() {
        _fuelTitle = findViewById(R.id.fuel_tank_list_title)
        _fuelStation = findViewById(R.id.fuel_tank_list_station)
        _fuelType = findViewById(R.id.fuel_tank_list_type)
        _tankImg = findViewById(R.id.fuel_tank_status_img)
        _levelImg = findViewById(R.id.fuel_tank_list_temp)
        _waterLevelImg = findViewById(R.id.fuel_tank_list_water_level)
        _maxCap = findViewById(R.id.fuel_tank_list_MaxCap_val)
        _currQty = findViewById(R.id.fuel_tank_list_CurrQty_val)
        _currQtyColors = _currQty.textColors
        _waterLvl = findViewById(R.id.fuel_tank_list_Water_val)
        _maxToFill = findViewById(R.id.fuel_tank_list_MaxFill_val)
        _fuelPct = findViewById(R.id.fuel_tank_list_Percent)
        _cVal = findViewById(R.id.fuel_tank_list_temp_c)
        _fVal = findViewById(R.id.fuel_tank_list_temp_f)
        _waterPctVal = findViewById(R.id.fuel_tank_list_water_pct_val)
    }

    private fun setContent(attrs: AttributeSet) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.FuelTankRow, 0, 0)
        // Attributes are read by index from the FuelTankRow styleable, and a missing attribute
        // becomes an empty string.
        fuelTitle = a.getString(6) ?: ""
        fuelStation = a.getString(5) ?: ""
        fuelType = a.getString(7) ?: ""
        currQty = a.getString(4) ?: ""
        waterLvl = a.getString(8) ?: ""
        maxToFill = a.getString(2) ?: ""
        fuelPct = a.getString(3) ?: ""
        cVal = a.getString(0) ?: ""
        fVal = a.getString(1) ?: ""
        waterPctVal = a.getString(9) ?: ""
        // The TypedArray is recycled once every attribute has been read, so it must not be used
        // after this call.
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

}

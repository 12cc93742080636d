/*
 * A settings panel that inflates a layout with a two-way toggle. One side shows a grid of map
 * tiles. The other shows a region panel with a show-regions checkbox and minimum and maximum zoom
 * sliders. Stored values live in AppSettings. User edits are written back there and then forwarded
 * to an optional listener. The attribute constructors run init, then setAttrs, then setListeners,
 * so the initial values from XML are applied before any handler is attached.
 */
package com.renmebex.app.manager.views.map_settings

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.savvyapps.togglebuttonlayout.ToggleButtonLayout
import com.renmebex.app.manager.R
import com.renmebex.app.manager.adapters.TilesAdapter
import com.renmebex.app.manager.managers.AppSettings
import com.renmebex.app.manager.models.TileModel
import com.renmebex.app.manager.utils.invisible
import com.renmebex.app.manager.utils.onProgressChanged
import com.renmebex.app.manager.utils.visible
import com.renmebex.app.manager.views.map_view.extensions.base.MapTilesList

class MapSettings : LinearLayout {
    private lateinit var mapTilesList: MapTilesList
    private lateinit var tilesAdapter: TilesAdapter
    private lateinit var regionsPanel: LinearLayout
    private lateinit var tilesGrid: GridView
    private lateinit var filter: ToggleButtonLayout
    private lateinit var showRegionsChk: CheckBox
    private lateinit var minZoomBar : SeekBar
    private lateinit var maxZoomBar : SeekBar
    private lateinit var minZoomLabel : TextView
    private lateinit var maxZoomLabel : TextView

    /**
     * Maps the integer style attribute to a panel: 0 gives TILES and 1 gives REGION; any other
     * value makes from throw, because first finds no match.
     */
    enum class Mode (private val value: Int) {
        TILES (0),
        REGION (1);

        companion object {
            fun from(findValue: Int): Mode = Mode.values().first { it.value == findValue}
        }
    }

    var listener: IMapSettingsListener? = null

    /**
     * The getter always reads the stored setting. The setter moves the slider, rewrites the label
     * and stores the value, but does not notify listener.
     */
    var minZoom: Int
        get() = AppSettings.regionMinZoom
        set(value) {
            minZoomBar.progress = value
            minZoomLabel.text = context.getString(R.string.value_with_branches, value)
            AppSettings.regionMinZoom = value
        }

    var maxZoom: Int
        get() = AppSettings.regionMaxZoom
        set(value) {
            maxZoomBar.progress = value
            maxZoomLabel.text = context.getString(R.string.value_with_branches, value)
            AppSettings.regionMaxZoom = value
        }

    /**
     * Only stores the key; the tile grid is not refreshed here.
     */
    var mapTile: String
        get() = AppSettings.mapTile
        set(value) {
            AppSettings.mapTile = value
        }

    /**
     * Clears both toggles and hides both panels before showing the chosen one, so exactly one
     * panel stays visible. It relies on init having assigned filter, tilesGrid and regionsPanel.
     */
    var mode = Mode.TILES
        set(value) {
            field = value

            filter.setToggled(R.id.map_tiles, false)
            filter.setToggled(R.id.regions_settings, false)

            tilesGrid.invisible()
            regionsPanel.invisible()

            when (value) {
                Mode.TILES -> {
                    filter.setToggled(R.id.map_tiles, true)
                    tilesGrid.visible()
                }

                Mode.REGION -> {
                    filter.setToggled(R.id.regions_settings, true)
                    regionsPanel.visible()
                }
            }
        }

    /**
     * Both attribute constructors run the full setup, while the context-only constructor runs only
     * init.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context) : super(context) {
        init()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT);
    }

    /**
     * init must come first because the setters called from setAttrs write to the views it looks
     * up.
     */
    private fun init(attrs: AttributeSet) {
        init()
        setAttrs(attrs)
        setListeners()
    }

    private fun init() {
        mapTilesList = MapTilesList()
        // Inflating with this as root attaches the layout to this view and returns it, so the
        // layout params below apply to the panel itself.
        val settings = inflate(context, R.layout.map_settings_dialog, this)
        settings.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        tilesAdapter = TilesAdapter(context, mapTilesList)

        regionsPanel = findViewById(R.id.regionsSettingsPanel)
        showRegionsChk = findViewById(R.id.chbShowRegions)
        minZoomBar = findViewById(R.id.minZoomSlider)
        minZoomLabel = findViewById(com.renmebex.app.manager.worldfleetii.R.id.minZoomLabel)
        maxZoomBar = findViewById(R.id.maxZoomSlider)
        maxZoomLabel = findViewById(com.renmebex.app.manager.worldfleetii.R.id.maxZoomLabel)

        tilesGrid = findViewById(R.id.mapTilesGrid)
        tilesGrid.adapter = tilesAdapter

        filter = findViewById(R.id.map_all_settings_filter)
        // Matches the default mode of TILES so the toggle agrees with the visible grid.
        filter.setToggled(R.id.map_tiles, true)
    }

    private fun setAttrs(attrs: AttributeSet) {
        if (isInEditMode) return

        // Attribute indices within R.styleable.MapSettings
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MapSettings)
        // Each default is the stored setting, so a missing attribute keeps the current value; the
        // setters still write it back to AppSettings.
        minZoom = ta.getInteger(2, AppSettings.regionMinZoom)
        maxZoom = ta.getInteger(1, AppSettings.regionMaxZoom)
        showRegions = ta.getBoolean(4, AppSettings.showRegions)
        mapTile = (ta.getString(0) ?: AppSettings.mapTile)
        // A missing mode attribute falls back to 0, which selects TILES.
        mode = Mode.from(ta.getInteger(3, 0))

        // The TypedArray is released only after every attribute has been read.
        ta.recycle()
    }

    private fun setListeners() {
        // Persists the new checked state before telling listener.
        showRegionsChk.setOnCheckedChangeListener { chk, checked ->
            AppSettings.showRegions = checked
            listener?.onRegionsCheckChanged(checked)
        }

        // Each slider change updates its label, stores the value and notifies listener. No check
        // keeps the minimum below the maximum.
        minZoomBar.onProgressChanged {
            findViewById<TextView>(R.id.minZoomLabel).text = context.getString(R.string.value_with_branches, it)
            AppSettings.regionMinZoom = it
            listener?.onMinZoomChanged(it)
        }

        maxZoomBar.onProgressChanged {
            findViewById<TextView>(R.id.maxZoomLabel).text = context.getString(R.string.value_with_branches, it)
            findViewById<TextView>(R.id.maxZoomLabel).text = context.getString(R.string.value_with_branches, it)
            AppSettings.regionMaxZoom = it
            listener?.onMaxZoomChanged(it)
        }

        // Swaps panel visibility directly from the toggle id; the mode field keeps its earlier
        // value.
        filter.setOnToggledListener { toggle, _ ->
            when (toggle.id) {
                R.id.map_tiles -> {
                    regionsPanel.invisible()
                    tilesGrid.visible()
                }

                R.id.regions_settings -> {
                    regionsPanel.visible()
                    tilesGrid.invisible()
                }
            }
        }

        // The click position indexes mapTilesList, which is the same list the adapter was built
        // from.
        tilesGrid.setOnItemClickListener { AdapterView, view, position, l ->
            val tileModel = mapTilesList[position]

            // A tile with a null key is stored as "tile_google". notifyDataSetChanged then redraws
            // the grid.
            AppSettings.mapTile = (tileModel.key ?: "tile_google")
            tilesAdapter.notifyDataSetChanged()

            listener?.onTileChanged(tileModel)
        }
    }

    /**
     * Reads straight from the checkbox. The setter assigns only on a real change, so setting the
     * current value leaves the checkbox untouched.
     */
    var showRegions: Boolean
        get() = showRegionsChk.isChecked
        set(value) {
            if (showRegionsChk.isChecked != value)
                showRegionsChk.isChecked = value
        }

    /**
     * Receives each user change after it has been stored in AppSettings.
     */
    interface IMapSettingsListener {
        fun onMinZoomChanged(zoom: Int)
        fun onMaxZoomChanged(zoom: Int)
        fun onRegionsCheckChanged(isChecked: Boolean)
        fun onTileChanged(tile: TileModel)
    }
}

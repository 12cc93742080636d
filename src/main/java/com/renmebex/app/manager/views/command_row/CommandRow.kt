/*
 * Shows one vehicle command as a clickable row with a title and a driver text, inflated from
 * command_row into this layout. Assigning model pushes its command name and help text into the two
 * text views, and a click passes the current model to listener.onSelected. XML attributes can
 * supply the first texts.
 */
package com.renmebex.app.manager.views.command_row

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.VehicleCommandModel
import com.renmebex.app.manager.recycler_adapter.listeners.IRecyclerAdapterListener
import com.renmebex.app.manager.utils.fromHtml

class CommandRow : LinearLayout {
    private lateinit var _title: TextView
    /**
     * Reads back from the TextView, so it returns the trimmed text, e.g. setting "  Lock " reads
     * "Lock".
     */
    var title
        get() = _title.text.toString()
        set(value) {
            _title.text = value.trim()
        }

    private lateinit var _driver: TextView
    var driver
        get() = _driver.text.toString()
        set(value) {
            _driver.text = value.trim()
        }


    var model: VehicleCommandModel? = null
        set(value) {
            field = value

            title = value?.commandName ?: ""
            driver = value?.helpText?.fromHtml() ?: ""
        }

    var listener: IListener? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
        // Must follow init(): setAttrs assigns title and driver, which use lateinit views and
        // would throw before inflation.
        setAttrs(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
        setAttrs(attrs)
    }

    private fun init() {
        // With this as root the layout is attached and the returned view is this row, so the
        // layout params and click listener apply to the whole row.
        inflate(context, R.layout.command_row, this).also {
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            _title = it.findViewById(R.id.commandTitle)
            _driver = it.findViewById(R.id.commandDriver)
            it.setOnClickListener {
                // Clicks before a model is assigned are ignored.
                model?.also { bindData ->
                    listener?.onSelected(bindData)
                }
            }
        }
    }

    private fun setAttrs(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.CommandRow).also { a ->
            title = a.getString(R.styleable.CommandRow_command_row_title) ?: ""
            driver = a.getString(R.styleable.CommandRow_command_row_driver) ?: ""
            a.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(Color.TRANSPARENT)
    }

  interface IListener : IRecyclerAdapterListener<VehicleCommandModel>

}

/*
 * A LinearLayout row that inflates a label/value layout into itself. It fills the two text views
 * either from XML attributes or from a NotificationInfoModel. The code-only constructor just
 * inflates the views, while the XML constructors also read the styled attributes.
 */
package com.renmebex.app.manager.views.notification_info_panel

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.renmebex.app.manager.R

class NotificationInfoRow : LinearLayout {
  private lateinit var label: TextView
  private lateinit var value: TextView

  constructor(context: Context) : super(context) {
    initViews()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init(attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
    context,
    attrs,
    defStyle
  ) {
    init(attrs)
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    canvas.drawColor(Color.TRANSPARENT)
  }

  /**
   * Indices 0 and 1 are positions in the NotificationInfoRow styleable array, so reordering its
   * attributes changes which text fills the label and which fills the value. recycle must come
   * after both reads.
   */
  private fun init(attrs: AttributeSet) {
    initViews()

    val defaultAttrs = context.obtainStyledAttributes(attrs, R.styleable.NotificationInfoRow)

    label.text = defaultAttrs.getString(0)
    value.text = defaultAttrs.getString(1)
    defaultAttrs.recycle()
  }

  private fun initViews() {
    // With this row as root, the layout is attached and the returned view is the row itself. The
    // params below therefore size the row to full width and content height.
    val root = inflate(context, R.layout.notification_info_row, this)
    root.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    label = root.findViewById(R.id.notification_info_label)
    value = root.findViewById(R.id.notification_info_value)
  }

  /**
   * A null label or value clears the matching text view.
   */
  fun setModel(model: NotificationInfoModel) {
    label.text = model.label
    value.text = model.value
  }
}

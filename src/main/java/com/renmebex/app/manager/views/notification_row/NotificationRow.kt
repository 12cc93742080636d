/*
 * A notification list row that inflates its own layout and exposes properties whose setters write
 * straight into its child views. Assigning model spreads its data into the other properties. A
 * click on the row passes the current model to the listener. The thumbnail icon and tint depend on
 * both type and wasRead, so wasRead has to be set first.
 */
package com.renmebex.app.manager.views.notification_row

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.models.NotificationModel
import com.renmebex.app.manager.recycler_adapter.listeners.IRecyclerAdapterListener
import com.renmebex.app.manager.utils.useColorFilter
import java.text.DateFormat
import java.util.Date

class NotificationRow : LinearLayout {
  private lateinit var _date: TextView
  private lateinit var _message: TextView
  private lateinit var _title: TextView
  private lateinit var _thumbnail: ImageView

  var listener: IListener? = null
  var title: String
    get() = _title.text.toString()
    set(value) {
      _title.text = value
    }
  var model: NotificationModel? = null
    set(value) {
      field = value

      // wasRead is set before type because the type setter reads it to choose the light or strong
      // tint. For example, wasRead 1 with type 2 gives the alarm icon tinted green_light. A null
      // model gives unread, empty text, type 1 and the current time.
      wasRead = value?.wasRead == 1
      title = value?.title ?: ""
      message = value?.message ?: ""
      type = value?.type ?: 1
      date = value?.date ?: System.currentTimeMillis()
    }
  /**
   * The initializer writes only the backing field. The setter, which needs _date from init, does
   * not run here.
   */
  var date: Long = System.currentTimeMillis()
    set(value) {
      field = value

      // Formats with a short date and a medium time in the default locale.
      val locale = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM)

      _date.text = locale.format(Date(field))
    }
  var message: String
    get() = _message.text.toString()
    set(value) {
      _message.text = value
    }
  var wasRead = false
  var type = 1
    set(value) {
      field = value

      // Type 2 shows the alarm icon in green. Any other value shows the warning icon in red, with
      // the light shade when the notification was read.
      if (field == 2) {
        _thumbnail.setImageResource(R.drawable.ic_set_alarm)

        if (wasRead) {
          _thumbnail.useColorFilter(R.color.green_light)
        } else {
          _thumbnail.useColorFilter(R.color.green)
        }
      } else {
        _thumbnail.setImageResource(R.drawable.ic_warning)

        if (wasRead) {
          _thumbnail.useColorFilter(R.color.red_light)
        } else {
          _thumbnail.useColorFilter(R.color.red)
        }
      }
    }

  /**
   * This constructor only inflates the views, so the date text stays empty until date or model is
   * assigned.
   */
  constructor(context: Context) : super(context) {
    init()
  }

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
    init()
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
    val root = inflate(context, R.layout.notification_row, this)
    root.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT,
      ViewGroup.LayoutParams.WRAP_CONTENT
    )

    _title = root.findViewById(R.id.notification_list_title)
    _date = root.findViewById(R.id.notification_list_date)
    _message = root.findViewById(R.id.notification_list_message)
    _thumbnail = root.findViewById(R.id.notification_list_thumbnail)

    // A click does nothing unless both a model and a listener have been set.
    root.setOnClickListener {
      model?.let { it1 -> listener?.onSelected(it1) }
    }
  }

  /**
   * The date is set first so an XML-declared row shows the current time. The indices are positions
   * in the NotificationRow styleable array, and wasRead is read before type so the tint matches.
   */
  private fun setAttrs(attrs: AttributeSet) {
    date = System.currentTimeMillis()

    val defaultAttrs = context.obtainStyledAttributes(attrs, R.styleable.NotificationRow)

    wasRead = defaultAttrs.getBoolean(4, false)
    title = defaultAttrs.getString(2) ?: ""
    message = defaultAttrs.getString(1) ?: ""
    type = defaultAttrs.getInteger(3, 1)

    defaultAttrs.recycle()
  }

  /**
   * Receives the row's model through onSelected when the row is clicked.
   */
  interface IListener : IRecyclerAdapterListener<NotificationModel>
}

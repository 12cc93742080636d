/*
 * Shows a non-cancelable, full-width dialog with an optional title, message and two optional
 * buttons, and reports the user's choice through IListener. getInstance stores string resource ids
 * and the message in fields, onSaveInstanceState and onCreate carry them across recreation, and
 * onViewCreated binds them to the inflated layout. A resource id of -1 or an empty message hides
 * the matching view. The accept button only notifies the listener and leaves the dialog open,
 * while the cancel button dismisses it first and then notifies with false.
 */
package com.renmebex.app.manager.dialogs.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.renmebex.app.manager.R
import com.renmebex.app.manager.utils.viewVisibleElseGone

class CustomDialog: DialogFragment() {

    /**
     * -1 means no title; any other value is a string resource id later passed to setText.
     */
    private var title: Int = -1
    private var description = ""
    private var acceptButton: Int = -1
    private var cancelButton: Int = -1
    private lateinit var _title: TextView
    private lateinit var _description: TextView
    private lateinit var _acceptButton: Button
    private lateinit var _cancelButton: Button
    /**
     * Not put into the bundle, so after the system recreates the dialog this is null until set
     * again, and clicks then notify no one.
     */
    var listener: IListener? = null

    companion object {
        /**
         * Values go into fields, not arguments; they survive recreation only because
         * onSaveInstanceState writes them out.
         */
        fun getInstance(title: Int, message: String, acceptButton: Int, cancelButton: Int): CustomDialog {
            val dialog = CustomDialog()
            dialog.title = title
            dialog.description = message
            dialog.acceptButton = acceptButton
            dialog.cancelButton = cancelButton
            return dialog
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that the system recreates, on rotation for one, gets its texts back.
        savedInstanceState?.let {
            title = it.getInt("title", -1)
            description = it.getString("description", "")
            acceptButton = it.getInt("acceptButton", -1)
            cancelButton = it.getInt("cancelButton", -1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("title", title)
        outState.putString("description", description)
        outState.putInt("acceptButton", acceptButton)
        outState.putInt("cancelButton", cancelButton)
    }

    override fun onStart() {
        super.onStart()
        // Back press and outside taps cannot close the dialog, so the buttons are the only way
        // out.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return layoutInflater.inflate(R.layout.custom_dialog, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _title = view.findViewById(R.id.title)
        _description = view.findViewById(R.id.description)
        _acceptButton = view.findViewById(R.id.acceptButton)
        _cancelButton = view.findViewById(R.id.cancelButton)

        _description.text = description
        // Visibility follows the sentinels: a title of -1 hides the title, and an empty
        // description hides the message.
        _title.visibility = (title != -1).viewVisibleElseGone()
        _acceptButton.visibility = (acceptButton != -1).viewVisibleElseGone()
        _cancelButton.visibility = (cancelButton != -1).viewVisibleElseGone()
        _description.visibility = (description.isNotEmpty()).viewVisibleElseGone()

        if (title != -1) _title.setText(title)
        if (acceptButton != -1) _acceptButton.setText(acceptButton)
        if (cancelButton != -1) _cancelButton.setText(cancelButton)

        // Does not call dismiss; the listener decides whether to close the dialog after an accept.
        _acceptButton.setOnClickListener {
            listener?.onDismiss(true)
        }
        // Dismisses before notifying, so the listener runs with the dialog already being closed.
        _cancelButton.setOnClickListener {
            dismiss()
            listener?.onDismiss(false)
        }
    }

    interface IListener {
        fun onDismiss(isAccepted: Boolean)
    }
}

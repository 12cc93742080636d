/*
 * Shows a full-screen help dialog whose layout is picked by a manual key from Manuals. show packs
 * the key into the arguments, onCreate reads it back, onCreateView inflates the matching layout
 * and wires its close button, and onStart stretches the window.
 */
package com.renmebex.app.manager.manual

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.renmebex.app.manager.R

class ManualDialogFragment: DialogFragment() {
    /**
     * Stays empty when no arguments are set, which leads to the fallback layout.
     */
    private var manual: String = ""
    private lateinit var layout: View

    companion object {
        private const val KEY_MANUAL = "manual"

        @JvmStatic fun show(fragmentManager: FragmentManager, manual: String): ManualDialogFragment {
            val dialog = ManualDialogFragment()

            val args = Bundle()
            args.putString(KEY_MANUAL, manual)
            dialog.arguments = args
            // The manual key also serves as the fragment tag.
            dialog.show(fragmentManager, manual)

            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.also { args ->
            manual = args.getString(KEY_MANUAL) as String
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // With a transparent window background, only the inflated layout's own drawing shows.
        this.dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        layout = when(manual) {
            Manuals.VEHICLES -> {
                inflater.inflate(R.layout.manual_events, container, false)
            }
            Manuals.EVENTS -> {
                inflater.inflate(R.layout.manual_events, container, false)
            }
            Manuals.NOTIFICATIONS -> {
                inflater.inflate(R.layout.manual_notifications, container, false)
            }
            else -> {
                // Unknown keys, including the empty default, get the events manual.
                inflater.inflate(R.layout.manual_events, container, false)
            }
        }

        // Each inflated layout must contain a btn_close view.
        layout.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            dismiss()
        }

        return layout
    }

    override fun onStart() {
        super.onStart()

        // This runs after super.onStart has shown the dialog, so the full-screen size replaces the
        // window's default size.
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }
}

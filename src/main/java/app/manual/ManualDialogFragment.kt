/*
 * Shows a full-screen help dialog whose layout depends on the "manual" argument, with a close
 * button that dismisses it. The layout choice is read in onCreate, so it is ready when
 * onCreateView inflates.
 */
package app.manual

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.renmebex.app.manager.worldfleetii.R

class ManualDialogFragment: DialogFragment(){

    lateinit var layout: View

    companion object{
        const val DEFAULT_TYPE = 0
    }

    private var manualType = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without an arguments bundle, manualType keeps its initial value, which matches no case
        // below.
        arguments?.let {
            manualType = it.getString("manual") as String
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Swaps the default window background for a transparent one, so only the inflated layout
        // draws.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only NOTIFICATIONS picks a different layout; every other value inflates manual_events.
        val resInt = when(manualType){
            "VEHICLES" -> R.layout.manual_events
            "EVENTS" -> R.layout.manual_events
            "NOTIFICATIONS" -> R.layout.manual_notifications
            else -> R.layout.manual_events
        }

        layout = inflater.inflate(resInt, container, false)

        val btnClose = layout.findViewById<ImageView>(R.id.btn_close)
        btnClose.setOnClickListener {
            dismiss()
        }

        return layout
    }

    override fun onStart() {
        super.onStart()
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.MATCH_PARENT
        // Set here, each time the fragment starts, so the window fills the screen in both
        // directions.
        dialog?.window?.setLayout(width, height)
    }
}

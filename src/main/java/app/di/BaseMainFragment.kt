package app.di

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.h3_2
import com.renmebex.app.manager.ui.MainActivity

abstract class BaseMainFragment<V : c2.a_2> protected constructor() : BaseFragment<V>(), h3_2 {
    public override fun e(query: String?) {}

    public override fun h(query: String?) {}

    /**
     * The host must be a MainActivity, or the cast throws. Each supportActionBar read is null-checked.
     */
    public override fun N(view: View, savedInstanceState: Bundle?) {
        val activity = getActivityHost() as MainActivity
        activity.supportActionBar?.show()
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }
}

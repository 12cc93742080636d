/*
 * On a swipe, hands the swiped item to itemArchivedCallback as a one-element list, then waits one
 * second on a background thread and posts a notifyItemChanged to the main looper so the row is
 * redrawn.
 */
package com.renmebex.app.manager.recycler_adapter.actions

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.renmebex.app.manager.R
import com.renmebex.app.manager.recycler_adapter.interfaces.ISwipableAdapter
import java.util.concurrent.TimeUnit

class ArchiveAction<T>(
    private val recyclerView: RecyclerView,
    adapter: ISwipableAdapter<T>
) :
    SwipeAction<T>(adapter, R.drawable.ic_success, R.color.white, R.color.share) {
    var itemArchivedCallback: (List<T>) -> Unit = {}

    override fun execute(holder: RecyclerView.ViewHolder, direction: Int) {
        archive(holder.adapterPosition)
        Thread {
            TimeUnit.MILLISECONDS.sleep(1000)
            // Adapter notifications must run on the main thread, so the refresh is posted there
            // rather than run on the sleeping worker thread.
            Handler(Looper.getMainLooper()).post {
                recyclerView.adapter?.notifyItemChanged(holder.adapterPosition)
            }
        }.start()
    }

    private fun archive(adapterPosition: Int) {
        itemArchivedCallback.invoke(listOf(adapter.getItem(adapterPosition)))
    }
}

/*
 * Lets a caller react to SeekBar progress with one lambda instead of a full listener.
 */
package com.renmebex.app.manager.utils

import android.widget.SeekBar

inline fun SeekBar.onProgressChanged(crossinline onProgressChanged: (progress: Int) -> Unit) {
    setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
        // fromUser is dropped, so programmatic setProgress calls also reach the lambda.
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            onProgressChanged(progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) = Unit
        override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
    })
}

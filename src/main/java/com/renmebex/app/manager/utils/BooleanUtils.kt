/*
 * Maps a Boolean to 1 or 0, or to a View visibility constant, where the first state named in the
 * function applies when the value is true.
 */
package com.renmebex.app.manager.utils

import android.view.View

fun Boolean.toInt() = if (this) 1 else 0

fun Boolean.viewInvisibleElseGone() = if (this) View.INVISIBLE else View.GONE

fun Boolean.viewVisibleElseGone() = if (this) View.VISIBLE else View.GONE

fun Boolean.viewGoneElseVisible() = if (this) View.GONE else View.VISIBLE

fun Boolean.viewVisibleElseInvisible() = if (this) View.VISIBLE else View.INVISIBLE

fun Boolean.viewInvisibleElseVisible() = if (this) View.INVISIBLE else View.VISIBLE

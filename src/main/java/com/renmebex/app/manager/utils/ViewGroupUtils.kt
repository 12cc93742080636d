package com.renmebex.app.manager.utils

import android.view.ViewGroup

import androidx.annotation.StringRes

/* ############################################## Shortcuts Extension ############################################## */
fun ViewGroup.getString(@StringRes resId: Int): String = context.getString(resId)

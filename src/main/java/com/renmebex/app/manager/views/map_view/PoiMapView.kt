/*
 * Map view with no behaviour beyond BaseMapView setup; each constructor runs the base
 * initialization, then an empty local init.
 */
package com.renmebex.app.manager.views.map_view

import android.content.Context
import android.util.AttributeSet

class PoiMapView : BaseMapView {

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        if (!isInEditMode) {}
    }
}

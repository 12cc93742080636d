/*
 * Balloon popup style for map tooltips. It sets rounded corners, fixed font sizes, a gray
 * description color and a fixed title color, an arrow drawable as the right image with its own
 * margins, and no left margins. The animation style comes from TooltipAnimation.
 */
package com.renmebex.app.manager.views.map_view.extensions.tooltips

import android.content.res.Resources
import android.graphics.Color
import com.rallevia.styles.BalloonPopupMargins
import com.rallevia.styles.BalloonPopupStyleBuilder
import com.renmebex.app.manager.R
import com.renmebex.app.manager.utils.toCartoBitmap
import com.renmebex.app.manager.utils.toCartoColor

class TooltipPopupStyle: BalloonPopupStyleBuilder {

    constructor(resources: Resources) {
        cornerRadius = 5
        titleFontSize = 14
        descriptionFontSize = 12
        descriptionColor = toCartoColor(Color.GRAY)
        leftMargins = BalloonPopupMargins(0, 0, 0, 0)
        rightMargins = BalloonPopupMargins(2, 6, 12, 6)
        animationStyle = TooltipAnimation().buildStyle()
        titleColor = toCartoColor(Color.rgb(22, 41, 69))
        rightImage = resources.toCartoBitmap(R.drawable.arrow)
        setAttachAnchorPoint(0f, 0f)
    }
}

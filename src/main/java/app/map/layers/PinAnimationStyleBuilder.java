package app.map.layers;

import com.rallevia.styles.AnimationStyleBuilder;

/**
 * Animation of the map pins (PinMarkerStyleBuilder); it keeps the map library's default animation.
 */
public final class PinAnimationStyleBuilder extends AnimationStyleBuilder {
}

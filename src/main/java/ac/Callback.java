package ac;

/**
 * Receives a result, such as the tile a map tile view was clicked for or the points of a daily
 * trip.
 */
public interface Callback extends callback.Callback {
}

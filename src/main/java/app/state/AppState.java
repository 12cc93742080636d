package app.state;

/**
 * Same state as state.AppState under the name these callers import.
 */
public final class AppState extends state.AppState {
}

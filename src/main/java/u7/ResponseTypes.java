package u7;

/**
 * Same table as api.ResponseTypes under the name these callers import.
 */
public final class ResponseTypes extends api.ResponseTypes {
}

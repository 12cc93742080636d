package config;

/**
 * Same table as api.ResponseTypes under the name these callers import.
 */
public final class ResponseTypes extends api.ResponseTypes {
}

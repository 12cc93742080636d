package config;

/**
 * Same holder as api.ApiConfig under the name these callers import.
 */
public final class ApiConfig extends api.ApiConfig {
}

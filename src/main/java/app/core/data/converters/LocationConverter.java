package app.core.data.converters;

/**
 * Marks the profile's location column as converted; ProfileDaoImpl and ProfileQuery write and read
 * its JSON themselves.
 */
public final class LocationConverter {
}

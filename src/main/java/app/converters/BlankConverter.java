/*
 * Declares a converter class with no members and no behavior.
 */
package app.converters;

public final class BlankConverter {}

/*
 * Nine named constants with no fields or methods.
 */
package app.ui.util;

public enum LinkType {
    IMAGE, DOCS, AUDIO, TEXT, COLORED_TEXT, MAP_ONLY, UNKNOWN, LINK, YOUTUBE;
}

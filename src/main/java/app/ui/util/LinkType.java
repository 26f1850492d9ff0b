package app.ui.util;

/**
 * Kinds of link content; the order of constants sets each ordinal.
 */
public enum LinkType {
    IMAGE, DOCUMENT, AUDIO, TEXT_ONLY, COLOR_TEXT, MAP_ONLY, UNKNOWN, RICH_LINK, YOUTUBE_VIDEO;
}

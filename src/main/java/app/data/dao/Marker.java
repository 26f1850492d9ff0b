/*
 * Interface with no members; ChannelDao implements it.
 */
package app.data.dao;

public interface Marker {
}

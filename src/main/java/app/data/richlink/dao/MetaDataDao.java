/*
 * Empty interface with no members; this file declares no query methods.
 */
package app.data.richlink.dao;

public interface MetaDataDao {
}

/*
 * Empty interface for store data access, implemented by StoreDaoImpl.
 */
package app.data.dao;

public interface StoreDao {

}

package app.data.dao;

/**
 * Empty interface; no DAO methods are declared here.
 */
public interface CacheDao {

}

package app.data.dao;

/**
 * DAO contract implemented by ServiceDaoImpl.
 */
public interface ServiceDao {
}

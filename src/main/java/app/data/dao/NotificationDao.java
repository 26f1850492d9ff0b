package app.data.dao;

/**
 * DAO contract implemented by NotificationDaoImpl.
 */
public interface NotificationDao {
}

package app.data.dao;

/**
 * Declares no methods; ProfileDaoImpl implements it.
 */
public interface ProfileDao {
}

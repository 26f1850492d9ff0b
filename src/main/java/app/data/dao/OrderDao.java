/*
 * Interface implemented by OrderDaoImpl; it declares no operations.
 */
package app.data.dao;

public interface OrderDao {
}

/*
 * Empty interface for cart data access; it declares no methods.
 */
package app.data.dao;

public interface CartDao {

}

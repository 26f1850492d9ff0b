package app.data.dao

import com.syrano.data.model.Cart

/**
 * The cart DAO, implemented by CartDaoImpl.
 */
interface CacheDao {
    suspend fun collectKart(): List<Cart>
}

package app.data.dao

import com.syrano.data.model.Service

/**
 * DAO contract implemented by ServiceDaoImpl.
 */
interface ServiceDao {
    suspend fun saveField(service: Service)
}

/*
 * Declares the suspending save of a single Service, which ServiceDaoImpl runs as an insert task.
 */
package app.data.dao;

import com.syrano.data.model.Service;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ServiceDao {
    Object saveField(Service service, Continuation<? super Unit> continuation);
}

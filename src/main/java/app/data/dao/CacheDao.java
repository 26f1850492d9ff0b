package app.data.dao;

import com.syrano.data.model.Cart;
import java.util.List;
import kotlin.coroutines.Continuation;

/**
 * The cart DAO, implemented by CartDaoImpl.
 */
public interface CacheDao {
    Object collectKart(Continuation<? super List<Cart>> continuation);

}

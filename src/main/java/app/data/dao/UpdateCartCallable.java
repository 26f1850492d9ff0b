/*
 * Applies one Cart through CartDaoImpl's UPDATE OR ABORT adapter in its own transaction and
 * returns Unit.INSTANCE. A conflict or other exception skips setTransactionSuccessful, so
 * endTransaction rolls the update back.
 */
package app.data.dao;

import kotlin.Unit;

import com.syrano.data.model.Cart;

import java.util.concurrent.Callable;

public class UpdateCartCallable implements Callable {
    public final CartDaoImpl dao;
    public final Cart cart;

    public UpdateCartCallable(final CartDaoImpl dao, final Cart cart) {
        this.dao = dao;
        this.cart = cart;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.__updateAdapterOfCart.handle(this.cart);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

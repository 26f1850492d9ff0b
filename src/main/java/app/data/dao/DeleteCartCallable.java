/*
 * Deletes one Cart through CartDaoImpl's delete adapter inside its own transaction and returns
 * Unit.INSTANCE. If handle throws, setTransactionSuccessful is skipped, so endTransaction in the
 * finally block rolls the change back.
 */
package app.data.dao;

import kotlin.Unit;

import com.syrano.data.model.Cart;

import java.util.concurrent.Callable;

public class DeleteCartCallable implements Callable {
    public final CartDaoImpl dao;
    public final Cart cart;

    public DeleteCartCallable(final CartDaoImpl dao, final Cart cart) {
        this.dao = dao;
        this.cart = cart;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.__deleteAdapterOfCart.handle(this.cart);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

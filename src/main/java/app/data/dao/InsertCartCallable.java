/*
 * Writes one Cart through CartDaoImpl's INSERT OR REPLACE adapter inside a single transaction and
 * returns Unit.INSTANCE. An exception skips setTransactionSuccessful, and the finally block's
 * endTransaction then discards the write.
 */
package app.data.dao;

import kotlin.Unit;

import com.syrano.data.model.Cart;

import java.util.concurrent.Callable;

public class InsertCartCallable implements Callable {
    public final CartDaoImpl dao;
    public final Cart cart;

    public InsertCartCallable(final CartDaoImpl dao, final Cart cart) {
        this.dao = dao;
        this.cart = cart;
    }

    @Override
    public Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.__insertionAdapterOfCart.insert(this.cart);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}

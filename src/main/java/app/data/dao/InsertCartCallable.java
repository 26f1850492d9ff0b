package app.data.dao;

import com.syrano.data.model.Cart;

import java.util.concurrent.Callable;

/**
 * Inserts or replaces one cart row inside a transaction.
 */
public class InsertCartCallable implements Callable {
    public final CartDaoImpl dao;
    public final Cart cart;

    public InsertCartCallable(final CartDaoImpl dao, final Cart cart) {
        this.dao = dao;
        this.cart = cart;
    }

    @Override
    public Object call() {
        this.dao.__db.c();
        try {
            this.dao.__insertionAdapterOfCart.f(this.cart);
            // Marked successful only after the insert; if it throws, the finally block ends the
            // transaction without this mark.
            this.dao.__db.l();
            return p.s_2.a;
        } finally {
            this.dao.__db.g();
        }
    }
}

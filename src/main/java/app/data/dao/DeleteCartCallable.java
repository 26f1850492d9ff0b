package app.data.dao;

import com.syrano.data.model.Cart;

import java.util.concurrent.Callable;

/**
 * Deletes the cart row whose productId matches, inside a transaction.
 */
public class DeleteCartCallable implements Callable {
    public final CartDaoImpl dao;
    public final Cart cart;

    public DeleteCartCallable(final CartDaoImpl dao, final Cart cart) {
        this.dao = dao;
        this.cart = cart;
    }

    @Override
    public Object call() {
        this.dao.__db.c();
        try {
            this.dao.__deleteAdapterOfCart.e(this.cart);
            // Reached only if the delete returns normally; otherwise the transaction ends
            // unmarked.
            this.dao.__db.l();
            return p.s_2.a;
        } finally {
            this.dao.__db.g();
        }
    }
}

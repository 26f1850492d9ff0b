/*
 * Maps Cart objects to and from the `cart` table through Room. The constructor builds three
 * adapters for writing rows: one inserts, one updates and one deletes. collectKart hands a
 * select-all query to CartQueryCallable through CoroutinesRoom.execute. The adapters are public
 * fields, so InsertCartCallable, UpdateCartCallable and DeleteCartCallable can drive them inside
 * their own transactions. listStringConverter is also read by CartQueryCallable, so the way images
 * are joined here matches the way they are split on read.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;

import java.util.List;

import androidx.room.RoomSQLiteQuery;

import androidx.room.CoroutinesRoom;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.syrano.data.model.Cart;

import java.util.concurrent.atomic.AtomicBoolean;

import app.converters.StringListConverter;

public final class CartDaoImpl implements CacheDao {
    public final RoomDatabase database;
    /**
     * Writes a whole Cart. Because the statement is INSERT OR REPLACE, a row that clashes on a
     * unique key is replaced instead of raising an error.
     */
    public final EntityInsertionAdapter<Cart> __insertionAdapterOfCart;
    public final EntityDeletionOrUpdateAdapter<Cart> __deleteAdapterOfCart;
    public final EntityDeletionOrUpdateAdapter<Cart> __updateAdapterOfCart;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    /**
     * Converts the images list into the single `image` column text and back. It is used both when
     * binding here and when CartQueryCallable reads rows.
     */
    public final StringListConverter listStringConverter = new StringListConverter();

    public CartDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfCart = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                // Positions 1 to 7 follow the column order of the INSERT text below. Each nullable
                // String gets bindNull when its getter returns null; for example, a Cart with no
                // unit binds NULL at position 4.
                Cart cart = (Cart) o;
                if (cart.getProductId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cart.getProductId());
                }
                if (cart.getProductName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cart.getProductName());
                }
                if (cart.getMeasurement() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cart.getMeasurement());
                }
                if (cart.getUnit() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cart.getUnit());
                }
                if (cart.getPriceUnit() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cart.getPriceUnit());
                }
                // The image column has no null branch: whatever joinList returns for
                // cart.getImages() is bound with bindString.
                statement.bindString(6, CartDaoImpl.this.listStringConverter.joinList(cart.getImages()));
                if (cart.getQuantity() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cart.getQuantity());
                }
            }

            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `cart` (`productId`,`ProductName`,`measurement`,`unit`,`priceUnit`,`image`,`quantity`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__deleteAdapterOfCart = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                // Only productId is bound, so the delete matches rows by that value alone. A cart
                // whose productId is not in the table deletes nothing and raises no error.
                Cart cart = (Cart) o;
                if (cart.getProductId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cart.getProductId());
                }
            }

            @Override
            public String createQuery() {
                return "DELETE FROM `cart` WHERE `productId` = ?";
            }
        };
        this.__updateAdapterOfCart = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                // Positions 1 to 7 carry the new values in the SET order of the UPDATE text.
                // Position 8 fills the WHERE clause.
                Cart cart = (Cart) o;
                if (cart.getProductId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, cart.getProductId());
                }
                if (cart.getProductName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, cart.getProductName());
                }
                if (cart.getMeasurement() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, cart.getMeasurement());
                }
                if (cart.getUnit() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, cart.getUnit());
                }
                if (cart.getPriceUnit() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, cart.getPriceUnit());
                }
                statement.bindString(6, CartDaoImpl.this.listStringConverter.joinList(cart.getImages()));
                if (cart.getQuantity() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, cart.getQuantity());
                }
                // productId is bound a second time for the WHERE clause. A cart with productId
                // "p1" sets productId = "p1" on the row where productId = "p1", so this path never
                // changes a row's key.
                if (cart.getProductId() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, cart.getProductId());
                }
            }

            @Override
            public String createQuery() {
                // OR ABORT makes a constraint conflict abort the statement with an error, instead
                // of replacing or skipping the row.
                return "UPDATE OR ABORT `cart` SET `productId` = ?,`ProductName` = ?,`measurement` = ?,`unit` = ?,`priceUnit` = ?,`image` = ?,`quantity` = ? WHERE `productId` = ?";
            }
        };
        new AtomicBoolean(false);
        // Reusable statement with no arguments that removes every cart row.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override // t.y.v_2
            public String createQuery() {
                return "delete from cart";
            }
        };
    }

    @Override
    public Object collectKart(Continuation<? super List<Cart>> continuation) {
        // Each call acquires a fresh RoomSQLiteQuery with zero arguments, and CartQueryCallable
        // releases it after reading. The false flag means the read is not wrapped in a
        // transaction.
        return CoroutinesRoom.execute(database, false, new CartQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM cart", 0)), continuation);
    }
}

package app.data.dao;

import com.syrano.data.model.Cart;

import java.util.concurrent.atomic.AtomicBoolean;

import app.converters.StringListConverter;

/**
 * Builds the statements for writing cart rows; each adapter binds a Cart's fields by position.
 */
public final class CartDaoImpl implements CacheDao {
    public final t.y.k __db;
    public final t.y.e<Cart> __insertionAdapterOfCart;
    public final t.y.d_2<Cart> __deleteAdapterOfCart;
    public final t.y.d_2<Cart> __updateAdapterOfCart;
    public final t.y.v_2 __preparedStmtOfDeleteAll;
    public final StringListConverter listStringConverter = new StringListConverter();

    public CartDaoImpl(t.y.k database) {
        this.__db = database;
        // Every nullable text field binds NULL when absent, because binding a null string directly
        // would fail.
        this.__insertionAdapterOfCart = new t.y.e(database) {
            @Override
            public void d(t.a0.a.f.f statement, Object o) {
                Cart cart = (Cart) o;
                if (cart.getProductId() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, cart.getProductId());
                }
                if (cart.getProductName() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, cart.getProductName());
                }
                if (cart.getMeasurement() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, cart.getMeasurement());
                }
                if (cart.getUnit() == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, cart.getUnit());
                }
                if (cart.getPriceUnit() == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, cart.getPriceUnit());
                }
                // Images are never bound as NULL; the converter always turns the list into a
                // string first.
                statement.f.bindString(6, CartDaoImpl.this.listStringConverter.joinList(cart.getImages()));
                if (cart.getQuantity() == null) {
                    statement.f.bindNull(7);
                } else {
                    statement.f.bindString(7, cart.getQuantity());
                }
            }

            @Override
            public String b() {
                // Placeholder order must match the binding indexes above; OR REPLACE means a
                // duplicate productId overwrites the existing row.
                return "INSERT OR REPLACE INTO `cart` (`productId`,`ProductName`,`measurement`,`unit`,`priceUnit`,`image`,`quantity`) VALUES (?,?,?,?,?,?,?)";
            }
        };
        this.__deleteAdapterOfCart = new t.y.d_2(database) {
            @Override
            public void d(t.a0.a.f.f statement, Object o) {
                Cart cart = (Cart) o;
                // Deletion matches on productId alone, so a null id binds NULL and the equality
                // matches no row.
                if (cart.getProductId() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, cart.getProductId());
                }
            }

            @Override
            public String b() {
                return "DELETE FROM `cart` WHERE `productId` = ?";
            }
        };
        this.__updateAdapterOfCart = new t.y.d_2(database) {
            @Override
            public void d(t.a0.a.f.f statement, Object o) {
                Cart cart = (Cart) o;
                if (cart.getProductId() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, cart.getProductId());
                }
                if (cart.getProductName() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, cart.getProductName());
                }
                if (cart.getMeasurement() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, cart.getMeasurement());
                }
                if (cart.getUnit() == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, cart.getUnit());
                }
                if (cart.getPriceUnit() == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, cart.getPriceUnit());
                }
                statement.f.bindString(6, CartDaoImpl.this.listStringConverter.joinList(cart.getImages()));
                if (cart.getQuantity() == null) {
                    statement.f.bindNull(7);
                } else {
                    statement.f.bindString(7, cart.getQuantity());
                }
                // Index 8 binds productId a second time for the WHERE clause, so the row is found
                // by the id it already has.
                if (cart.getProductId() == null) {
                    statement.f.bindNull(8);
                } else {
                    statement.f.bindString(8, cart.getProductId());
                }
            }

            @Override
            public String b() {
                // OR ABORT makes a constraint conflict fail the statement instead of replacing
                // another row.
                return "UPDATE OR ABORT `cart` SET `productId` = ?,`ProductName` = ?,`measurement` = ?,`unit` = ?,`priceUnit` = ?,`image` = ?,`quantity` = ? WHERE `productId` = ?";
            }
        };
        // This flag is created and discarded, so nothing reads it.
        new AtomicBoolean(false);
        this.__preparedStmtOfDeleteAll = new t.y.v_2(database) {
            @Override // t.y.v_2
            public String b() {
                return "delete from cart";
            }
        };
    }
}

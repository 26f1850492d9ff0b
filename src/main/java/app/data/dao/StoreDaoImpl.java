package app.data.dao;

import com.syrano.data.model.Store;

import app.converters.StringListConverter;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StoreDaoImpl implements StoreDao {
    public final t.y.k database;
    public final t.y.e<Store> insertionAdapter;
    public final t.y.v_2 deleteStatement;

    public final StringListConverter converter = new StringListConverter();

    public StoreDaoImpl(t.y.k database) {
        super();
        this.database = database;
        insertionAdapter = (new t.y.e<Store>(database) {
            @Override
            public String b() {
                // INSERT OR REPLACE overwrites a row whose key already exists instead of failing,
                // so re-saving a product updates it.
                return "INSERT OR REPLACE INTO `store` (`productId`,`userId`,`name`,`image`,`price`,`measurement`,`unit`,`IsOutOfStock`,`status`,`isInCart`,`quantity`,`description`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void d(t.a0.a.f.f state, Store value) {
                if (value.getProductId() == null) {
                    state.f.bindNull(1);
                } else {
                    state.f.bindString(1, value.getProductId());
                }

                if (value.getUserId() == null) {
                    state.f.bindNull(2);
                } else {
                    state.f.bindString(2, value.getUserId());
                }

                if (value.getName() == null) {
                    state.f.bindNull(3);
                } else {
                    state.f.bindString(3, value.getName());
                }

                // Images are always bound as a string with no null check, so whatever joinList
                // returns for the list is stored.
                state.f.bindString(4, converter.joinList(value.getImages()));

                if (value.getPrice() == null) {
                    state.f.bindNull(5);
                } else {
                    state.f.bindString(5, value.getPrice());
                }

                if (value.getMeasurement() == null) {
                    state.f.bindNull(6);
                } else {
                    state.f.bindString(6, value.getMeasurement());
                }

                if (value.getUnit() == null) {
                    state.f.bindNull(7);
                } else {
                    state.f.bindString(7, value.getUnit());
                }

                // IsOutOfStock is bound as a number and never null, unlike the string columns
                // around it.
                state.f.bindLong(8, value.getIsOutOfStock());
                if (value.getStatus() == null) {
                    state.f.bindNull(9);
                } else {
                    state.f.bindString(9, value.getStatus());
                }

                if (value.isInCart() == null) {
                    state.f.bindNull(10);
                } else {
                    // isInCart is a nullable string here, not a boolean.
                    state.f.bindString(10, value.isInCart());
                }

                if (value.getQuantity() == null) {
                    state.f.bindNull(11);
                } else {
                    state.f.bindString(11, value.getQuantity());
                }

                if (value.getDescription() == null) {
                    state.f.bindNull(12);
                } else {
                    state.f.bindString(12, value.getDescription());
                }

                if (value.getCategoryId() == null) {
                    state.f.bindNull(13);
                } else {
                    state.f.bindString(13, value.getCategoryId());
                }

            }
        });
        this.deleteStatement = (new t.y.v_2(database) {
            @Override
            public String b() {
                // Removes every row from store; no filter.
                return "Delete from store";
            }
        });
    }


}

/*
 * Holds the Room database plus two prebuilt statements for the store table. One is an insertion
 * adapter that writes Store entities with INSERT OR REPLACE; the other is a shared delete
 * statement. DeleteStoreCallable drives insertionAdapter, and ClearStoreCallable acquires
 * deleteStatement, each inside its own transaction on this database. A StringListConverter
 * flattens each Store's image list into a single column.
 */
package app.data.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.syrano.data.model.Store;

import app.converters.StringListConverter;

@SuppressWarnings({"rawtypes", "unchecked"})
public final class StoreDaoImpl implements StoreDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<Store> insertionAdapter;
    public final SharedSQLiteStatement deleteStatement;

    // Field initializers run before the constructor body, so converter is ready before the
    // adapter's bind can use it.
    public final StringListConverter converter = new StringListConverter();

    public StoreDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        // The adapter calls bind once for each entity. Placeholders are numbered from 1, in the
        // column order written in createQuery.
        insertionAdapter = (new EntityInsertionAdapter<Store>(database) {
            @Override
            public String createQuery() {
                // Thirteen columns match thirteen placeholders. A row clashing on a unique or
                // primary key replaces the existing row instead of failing the insert.
                return "INSERT OR REPLACE INTO `store` (`productId`,`userId`,`name`,`image`,`price`,`measurement`,`unit`,`IsOutOfStock`,`status`,`isInCart`,`quantity`,`description`,`categoryId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement state, Store value) {
                // Each nullable String field follows this pattern: null is bound as SQL NULL,
                // otherwise the text itself is bound.
                if (value.getProductId() == null) {
                    state.bindNull(1);
                } else {
                    state.bindString(1, value.getProductId());
                }

                if (value.getUserId() == null) {
                    state.bindNull(2);
                } else {
                    state.bindString(2, value.getUserId());
                }

                if (value.getName() == null) {
                    state.bindNull(3);
                } else {
                    state.bindString(3, value.getName());
                }

                // The images list is joined by converter.joinList into one string and stored in
                // the image column.
                state.bindString(4, converter.joinList(value.getImages()));

                if (value.getPrice() == null) {
                    state.bindNull(5);
                } else {
                    state.bindString(5, value.getPrice());
                }

                if (value.getMeasurement() == null) {
                    state.bindNull(6);
                } else {
                    state.bindString(6, value.getMeasurement());
                }

                if (value.getUnit() == null) {
                    state.bindNull(7);
                } else {
                    state.bindString(7, value.getUnit());
                }

                // IsOutOfStock is bound as a long, so the column stores an integer.
                state.bindLong(8, value.getIsOutOfStock());
                if (value.getStatus() == null) {
                    state.bindNull(9);
                } else {
                    state.bindString(9, value.getStatus());
                }

                if (value.isInCart() == null) {
                    state.bindNull(10);
                } else {
                    // isInCart returns a String here and is stored as text.
                    state.bindString(10, value.isInCart());
                }

                if (value.getQuantity() == null) {
                    state.bindNull(11);
                } else {
                    state.bindString(11, value.getQuantity());
                }

                if (value.getDescription() == null) {
                    state.bindNull(12);
                } else {
                    state.bindString(12, value.getDescription());
                }

                // categoryId fills the thirteenth and last placeholder.
                if (value.getCategoryId() == null) {
                    state.bindNull(13);
                } else {
                    state.bindString(13, value.getCategoryId());
                }

            }
        });
        // A single statement that ClearStoreCallable acquires and releases for each clear.
        this.deleteStatement = (new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "Delete from store";
            }
        });
    }


}

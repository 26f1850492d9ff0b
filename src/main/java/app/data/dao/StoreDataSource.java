/*
 * Paged Store source built by StoreDataSourceFactory. LimitOffsetDataSource fetches each page of
 * the query and passes its cursor to convertRows. Writes to either "store" or "cart" invalidate
 * it, because the factory passes both tables.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import com.syrano.data.model.Store;

import java.util.ArrayList;
import java.util.List;

public class StoreDataSource extends LimitOffsetDataSource<Store> {
    public final StoreDataSourceFactory factory;

    public StoreDataSource(StoreDataSourceFactory storeDataSourceFactory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = storeDataSourceFactory;
    }

    @Override // t.y.z.a
    public List<Store> convertRows(Cursor cursor) {
        // The values from s.a.a.b.a.a0 are computed once per page, then reused as column positions
        // in the loop.
        int productIdIndex = s.a.a.b.a.a0(cursor, "productId");
        int userIdIndex = s.a.a.b.a.a0(cursor, "userId");
        int nameIndex = s.a.a.b.a.a0(cursor, "name");
        int imageIndex = s.a.a.b.a.a0(cursor, "image");
        int priceIndex = s.a.a.b.a.a0(cursor, "price");
        int measurementIndex = s.a.a.b.a.a0(cursor, "measurement");
        int unitIndex = s.a.a.b.a.a0(cursor, "unit");
        int outOfStockIndex = s.a.a.b.a.a0(cursor, "IsOutOfStock");
        int statusIndex = s.a.a.b.a.a0(cursor, "status");
        int inCartIndex = s.a.a.b.a.a0(cursor, "isInCart");
        int quantityIndex = s.a.a.b.a.a0(cursor, "quantity");
        int descriptionIndex = s.a.a.b.a.a0(cursor, "description");
        int categoryIdIndex = s.a.a.b.a.a0(cursor, "categoryId");
        // A page with no rows returns an empty list.
        ArrayList<Store> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The image column is split through the converter held by the factory's daoHolder.
            // IsOutOfStock comes back via getInt; the remaining twelve columns come back via
            // getString.
            arrayList.add(new Store(cursor.getString(productIdIndex), cursor.getString(userIdIndex), cursor.getString(nameIndex), this.factory.daoHolder.converter.splitList(cursor.getString(imageIndex)), cursor.getString(priceIndex), cursor.getString(measurementIndex), cursor.getString(unitIndex), cursor.getInt(outOfStockIndex), cursor.getString(statusIndex), cursor.getString(inCartIndex), cursor.getString(quantityIndex), cursor.getString(descriptionIndex), cursor.getString(categoryIdIndex)));
        }
        return arrayList;
    }
}

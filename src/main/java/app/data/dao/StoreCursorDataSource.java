/*
 * Turns pages of Store rows into objects for Room's LimitOffsetDataSource, which runs the query
 * for each page and calls convertRows with that page's cursor. StoreCursorDataSourceFactory
 * creates it with the tables "store" and "cart", so a change in either table invalidates the
 * source.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import com.syrano.data.model.Store;

import java.util.ArrayList;
import java.util.List;

public class StoreCursorDataSource extends LimitOffsetDataSource<Store> {
    public final StoreCursorDataSourceFactory factory;

    public StoreCursorDataSource(StoreCursorDataSourceFactory storeCursorDataSourceFactory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = storeCursorDataSourceFactory;
    }

    @Override // t.y.z.a
    public List<Store> convertRows(Cursor cursor) {
        // The values from s.a.a.b.a.a0 are fetched by name once per page and used as column
        // positions for each row of that page.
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
        // The list is presized to the page's row count and keeps cursor order.
        ArrayList<Store> arrayList = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // The image text is split into a list by the converter of the StoreDaoImpl reached
            // through the factory. IsOutOfStock is read as an int; every other column is read as a
            // String.
            arrayList.add(new Store(cursor.getString(productIdIndex), cursor.getString(userIdIndex), cursor.getString(nameIndex), this.factory.database.converter.splitList(cursor.getString(imageIndex)), cursor.getString(priceIndex), cursor.getString(measurementIndex), cursor.getString(unitIndex), cursor.getInt(outOfStockIndex), cursor.getString(statusIndex), cursor.getString(inCartIndex), cursor.getString(quantityIndex), cursor.getString(descriptionIndex), cursor.getString(categoryIdIndex)));
        }
        return arrayList;
    }
}

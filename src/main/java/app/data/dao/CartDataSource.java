/*
 * Turns each page of rows from the "cart" table query into Cart objects for Room's limit/offset
 * paging. CartDataSourceFactory creates it and passes itself in, so convertRows can reach the
 * factory's CartDaoImpl for its list converter. Room runs the paged query and hands each page's
 * Cursor to convertRows.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import com.syrano.data.model.Cart;

import java.util.ArrayList;
import java.util.List;

public class CartDataSource extends LimitOffsetDataSource<Cart> {

    /**
     * Kept so convertRows can reach factory.database.listStringConverter.
     */
    public final CartDataSourceFactory factory;

    public CartDataSource(CartDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    public List<Cart> convertRows(Cursor cursor) {
        // The lookups by column name run once per page, ahead of the row loop, and every row
        // reuses their results.
        int productIdIndex = s.a.a.b.a.a0(cursor, "productId");
        int productNameIndex = s.a.a.b.a.a0(cursor, "ProductName");
        int measurementIndex = s.a.a.b.a.a0(cursor, "measurement");
        int unitIndex = s.a.a.b.a.a0(cursor, "unit");
        int priceUnitIndex = s.a.a.b.a.a0(cursor, "priceUnit");
        int imageIndex = s.a.a.b.a.a0(cursor, "image");
        int quantityIndex = s.a.a.b.a.a0(cursor, "quantity");
        // Sized from the cursor's row count, so one page fits without the list growing.
        ArrayList carts = new ArrayList(cursor.getCount());

        while(cursor.moveToNext()) {
            String productId = cursor.getString(productIdIndex);
            String productName = cursor.getString(productNameIndex);
            String measurement = cursor.getString(measurementIndex);
            String unit = cursor.getString(unitIndex);
            String priceUnit = cursor.getString(priceUnitIndex);
            // The image column holds a single string, which splitList turns back into the Cart's
            // image list.
            List<String> image = factory.database.listStringConverter.splitList(cursor.getString(imageIndex));
            String quantity = cursor.getString(quantityIndex);
            Cart cart = new Cart(productId, productName, measurement, unit, priceUnit,image, quantity);
            carts.add(cart);
        }

        return carts;
    }
}

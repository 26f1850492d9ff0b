/*
 * Runs the query passed in by CartDaoImpl.collectKart and turns each result row into a Cart. The
 * image column is read back through the DAO's listStringConverter. A finally block closes the
 * cursor and releases the pooled query, so each query object serves one call.
 */
package app.data.dao;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.syrano.data.model.Cart;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CartQueryCallable implements Callable {
    public final CartDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public CartQueryCallable(CartDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Object call() {
        // No cursor copy and no cancellation signal are requested.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        ArrayList<Cart> list;
        try {
            // The values from s.a.a.b.a.a0 are fetched by name once, before the loop, and used as
            // column positions for every row.
            int productIdIndex = s.a.a.b.a.a0(cursor, "productId");
            int productNameIndex = s.a.a.b.a.a0(cursor, "ProductName");
            int measurementIndex = s.a.a.b.a.a0(cursor, "measurement");
            int unitIndex = s.a.a.b.a.a0(cursor, "unit");
            int priceUnitIndex = s.a.a.b.a.a0(cursor, "priceUnit");
            int imageIndex = s.a.a.b.a.a0(cursor, "image");
            int quantityIndex = s.a.a.b.a.a0(cursor, "quantity");
            // The list is sized to the row count, so an empty table yields an empty list.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String productId = cursor.getString(productIdIndex);
                String productName = cursor.getString(productNameIndex);
                String measurement = cursor.getString(measurementIndex);
                String unit = cursor.getString(unitIndex);
                String priceUnit = cursor.getString(priceUnitIndex);
                String image = cursor.getString(imageIndex);
                List<String> images = this.dao.listStringConverter.splitList(image);
                String quantity = cursor.getString(quantityIndex);
                list.add(new Cart(productId, productName, measurement, unit, priceUnit, images, quantity));
            }
        } finally {
            // This runs even when reading throws, so the cursor is closed and the query goes back
            // to Room's pool before the exception propagates.
            cursor.close();
            this.statement.release();
        }
        return list;
    }
}

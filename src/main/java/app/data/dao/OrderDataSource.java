/*
 * Maps each page of rows from the "orders" table into Order objects for Room's limit/offset
 * paging. OrderDataSourceFactory creates it and passes itself in, and convertRows uses that
 * factory's OrderDaoImpl converter to rebuild the products list from its stored string. Each row
 * yields eighteen column values, passed to the Order constructor in a fixed order.
 */
package app.data.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import android.database.Cursor;

import com.syrano.data.model.Order;
import com.syrano.data.model.order.Product;

import java.util.ArrayList;
import java.util.List;

public class OrderDataSource extends LimitOffsetDataSource<Order> {

    /**
     * Used to reach factory.database.converter for the products column.
     */
    public final OrderDataSourceFactory factory;

    public OrderDataSource(OrderDataSourceFactory factory, RoomDatabase database, RoomSQLiteQuery query, boolean inTransaction, String... tables) {
        super(database, query, inTransaction, tables);
        this.factory = factory;
    }

    @Override
    public List<Order> convertRows(Cursor cursor) {
        // All eighteen lookups by column name run once per page, before any row is read, and the
        // loop reuses their results.
        int orderIdIndex = s.a.a.b.a.a0(cursor, "orderId");
        int postIdIndex = s.a.a.b.a.a0(cursor, "postId");
        int snapshotIndex = s.a.a.b.a.a0(cursor, "snapshot");
        int nameIndex = s.a.a.b.a.a0(cursor, "name");
        int numberIndex = s.a.a.b.a.a0(cursor, "number");
        int addressIndex = s.a.a.b.a.a0(cursor, "address");
        int detailsIndex = s.a.a.b.a.a0(cursor, "details");
        int isDeliveredIndex = s.a.a.b.a.a0(cursor, "isDelivered");
        int paymentModeIndex = s.a.a.b.a.a0(cursor, "paymentMode");
        int transactionStatusIndex = s.a.a.b.a.a0(cursor, "transactionStatus");
        int transactionIdIndex = s.a.a.b.a.a0(cursor, "transactionId");
        int deliveryTypeIndex = s.a.a.b.a.a0(cursor, "deliveryType");
        int datetimeIndex = s.a.a.b.a.a0(cursor, "datetime");
        int productsIndex = s.a.a.b.a.a0(cursor, "products");
        int statusIndex = s.a.a.b.a.a0(cursor, "status");
        int priceIndex = s.a.a.b.a.a0(cursor, "price");
        int descriptionIndex = s.a.a.b.a.a0(cursor, "description");
        int tokenIndex = s.a.a.b.a.a0(cursor, "token");
        // Sized from the cursor's row count, so a whole page fits without the list growing.
        List orders = (List)(new ArrayList(cursor.getCount()));

        while(cursor.moveToNext()) {
            String orderId = cursor.getString(orderIdIndex);
            String postId = cursor.getString(postIdIndex);
            String snapshot = cursor.getString(snapshotIndex);
            String name = cursor.getString(nameIndex);
            String number = cursor.getString(numberIndex);
            String address = cursor.getString(addressIndex);
            String details = cursor.getString(detailsIndex);
            // isDelivered is stored as an integer. 0 gives false and any other value, such as 1,
            // gives true.
            boolean isDelivered = cursor.getInt(isDeliveredIndex) != 0;
            // The paymentMode column fills transtractionMode, and deliveryType fills productType.
            // Order receives its arguments by position, not by name.
            String transtractionMode = cursor.getString(paymentModeIndex);
            String transactionStatus = cursor.getString(transactionStatusIndex);
            String transactionId = cursor.getString(transactionIdIndex);
            String productType = cursor.getString(deliveryTypeIndex);
            String dateTime = cursor.getString(datetimeIndex);
            // The products column holds one string, which stringToList turns into a list of
            // Product.
            List<Product> products = factory.database.converter.stringToList(cursor.getString(productsIndex));
            String status = cursor.getString(statusIndex);
            String price = cursor.getString(priceIndex);
            String description = cursor.getString(descriptionIndex);
            String token = cursor.getString(tokenIndex);

            // The argument order must match the Order constructor exactly. Most fields are
            // Strings, so a swap would still compile.
            Order order= new Order(orderId,postId,snapshot,name,number,address,details,isDelivered
                    ,transtractionMode,transactionStatus,transactionId,productType
                    ,dateTime,products,status,price,description,token);

            orders.add(order);
        }

        return orders;
    }
}

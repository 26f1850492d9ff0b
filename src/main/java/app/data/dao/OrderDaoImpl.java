/*
 * Holds the Room statements for the orders table: an insertion adapter that maps each Order to an
 * 18-column INSERT OR REPLACE, and a shared DELETE of all orders. InsertOrderTask drives the
 * adapter inside a transaction. The delete statement is acquired and released by whichever caller
 * runs it. Sixteen fields bind as text or NULL, the delivered flag binds as 0 or 1, and the
 * product list is serialized with Moshi before it is bound.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrano.data.model.Order;
import com.syrano.data.model.order.ImgVarAdapter;
import com.syrano.data.model.order.Product;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import app.data.converters.ProductListConverter;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@SuppressWarnings("unchecked")
public final class OrderDaoImpl implements OrderDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Order> insertionAdapter;

  public final SharedSQLiteStatement deleteAll;

  public final ProductListConverter converter = new ProductListConverter();

  public OrderDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Order>(database) {
      @Override
      public String createQuery() {
        // Placeholder positions must match this column order exactly, so adding a column means
        // extending both this list and the bind indexes below. A row that clashes on a key is
        // replaced rather than rejected.
        return "INSERT OR REPLACE INTO `orders` (`orderId`,`postId`,`snapshot`,`name`,`number`,`address`,`details`,`isDelivered`,`paymentMode`,`transactionStatus`,`transactionId`,`deliveryType`,`datetime`,`products`,`status`,`price`,`description`,`token`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Order value) {
        if (value.getOrderId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOrderId());
        }
        if (value.getPostId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getPostId());
        }
        if (value.getSnapshot() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getSnapshot());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        if (value.getNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getNumber());
        }
        if (value.getAddress() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getAddress());
        }
        if (value.getDetails() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getDetails());
        }
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        _tmp = value.isDelivered() ? 1 : 0;
        statement.bindLong(8, _tmp);
        if (value.getPaymentMode() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getPaymentMode());
        }
        if (value.getTransactionStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getTransactionStatus());
        }
        if (value.getTransactionId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getTransactionId());
        }
        if (value.getDeliveryType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getDeliveryType());
        }
        if (value.getDatetime() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getDatetime());
        }
        // the product list is stored as a JSON string
        List<Product> products = value.getProducts();
        // A new Moshi instance with ImgVarAdapter and the Kotlin reflection factory is built on
        // every bind, so each order in a batch rebuilds its adapter. ImgVarAdapter is added first,
        // so Moshi tries it before the reflective factory for the types it handles.
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new ImgVarAdapter()).add(new KotlinJsonAdapterFactory());
        Moshi moshi = builder.build();
        ParameterizedType type = d.i.a.b.d.n.q_2.b4(List.class, Product.class);
        // The adapter is requested for a parameterized List of Product, so each element is written
        // as a Product object.
        JsonAdapter<List<Product>> adapter = moshi.adapter(type);
        final String _tmp_1;
        _tmp_1 = adapter.toJson(products);
        // Unlike the other text columns, this one has no null branch; position 14 always receives
        // the string returned by toJson.
        statement.bindString(14, _tmp_1);
        if (value.getStatus() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getStatus());
        }
        if (value.getPrice() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getPrice());
        }
        if (value.getDescription() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getDescription());
        }
        if (value.getToken() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getToken());
        }
      }
    };
    new AtomicBoolean(false);
    // Compiled once per DAO and shared, so a caller must acquire it, execute it and release it so
    // the same statement object can be used again. It removes every order row, with no filter.
    this.deleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM orders";
        return query;
      }
    };
  }

}

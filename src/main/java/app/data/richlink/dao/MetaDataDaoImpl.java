/*
 * Builds two reusable Room SQL statements over the meta_data table from one database handle. The
 * first is an insert-or-replace adapter that maps each MetaData field to a placeholder. The second
 * is a shared delete statement that trims the table to its newest 100 rows by id. Both are created
 * once in the constructor and kept in public final fields, and nothing in this file runs them.
 */
package app.data.richlink.dao;

import com.syrano.richlink.data.model.MetaData;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"}) public final class MetaDataDaoImpl implements MetaDataDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<MetaData> insertionAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public MetaDataDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter=new EntityInsertionAdapter<MetaData>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new rowid; a nonzero id is
        // inserted as given, and OR REPLACE resolves any constraint conflict by replacing the old
        // row.
        return "INSERT OR REPLACE INTO `meta_data` (`id`,`_id`,`url`,`image`,`title`,`description`,`site`,`media_type`,`favicon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MetaData value) {
        // Indexes 1 to 9 follow the column order in createQuery; id is bound directly as a
        // primitive, and each other field binds NULL when it is null.
        stmt.bindLong(1, value.id);
        if (value._id == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value._id);
        }
        if (value.url == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.url);
        }
        if (value.image == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.image);
        }
        if (value.title == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.title);
        }
        if (value.description == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.description);
        }
        if (value.site == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.site);
        }
        if (value.mediaType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.mediaType);
        }
        if (value.favicon == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.favicon);
        }
      }
    };
    this.deleteStatement=new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Keeps the 100 rows with the highest id and deletes every other row; with ids 1 to 150 it
        // removes 1 to 50.
        return "DELETE FROM meta_data where id NOT IN (SELECT id from meta_data ORDER BY id DESC LIMIT 100)";
      }
    };
  }
}

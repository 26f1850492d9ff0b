package app.data.richlink.dao;

import com.syrano.richlink.data.model.MetaData;

import t.a0.a.f.f;
import t.y.e;
import t.y.k;
import t.y.v_2;

/**
 * Holds the prepared insert and prune statements for the meta_data table.
 */
@SuppressWarnings({"unchecked", "deprecation"}) public final class MetaDataDaoImpl implements MetaDataDao {
  public final k database;

  public final e<MetaData> insertAdapter;

  public final v_2 deleteStatement;

  public MetaDataDaoImpl(k database) {
    this.database = database;
    this.insertAdapter=new e<MetaData>(database) {
      @Override
      public String b() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a new id; same _id or key
        // replaces the row.
        return "INSERT OR REPLACE INTO `meta_data` (`id`,`_id`,`url`,`image`,`title`,`description`,`site`,`media_type`,`favicon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f stmt, MetaData value) {
        // Placeholder indexes must match the column order in the INSERT text, 1 to 9.
        stmt.f.bindLong(1, value.id);
        // Null strings are bound as SQL NULL, since bindString does not take null.
        if (value._id == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value._id);
        }
        if (value.url == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.url);
        }
        if (value.image == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.image);
        }
        if (value.title == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindString(5, value.title);
        }
        if (value.description == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.description);
        }
        if (value.site == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.site);
        }
        if (value.mediaType == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, value.mediaType);
        }
        if (value.favicon == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.favicon);
        }
      }
    };
    this.deleteStatement=new v_2(database) {
      @Override
      public String b() {
        // Keeps only the 100 rows with the highest id and deletes all older ones.
        return "DELETE FROM meta_data where id NOT IN (SELECT id from meta_data ORDER BY id DESC LIMIT 100)";
      }
    };
  }
}

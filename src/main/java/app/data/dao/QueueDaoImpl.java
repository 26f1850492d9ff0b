/*
 * Room data-access code for cached posts in the queues table, their bookmarks in the bookmark
 * table, and channel lookups by id. The constructor builds reusable insert and update adapters and
 * shared delete statements, all bound to one RoomDatabase. Suspend methods pass a Callable to
 * CoroutinesRoom.execute. Writes wrap their work in beginTransaction, setTransactionSuccessful and
 * endTransaction. Reads acquire a RoomSQLiteQuery, run it through DBUtil.query, and release the
 * cursor and statement in finally. The same converter instances write list fields into single text
 * columns and read them back, and the paged methods return DataSource.Factory objects built around
 * one prepared query each.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.AttachmentsConverter;
import app.converters.StringListConverter;
import com.syrano.data.model.Attachments;
import com.syrano.data.model.Bookmark;
import com.syrano.data.model.QChannels;
import com.syrano.data.model.Queue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class QueueDaoImpl implements QueueDao {
  /**
   * Every adapter, shared statement and query below runs against this single database instance.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Queue> queueInsertionAdapter;

  public final EntityInsertionAdapter<Bookmark> bookmarkInsertionAdapter;

  /**
   * serializeAttachments in the adapters and parseAttachments in getQueueById both go through this
   * instance, so the two directions must stay inverse to each other.
   */
  public final AttachmentsConverter attachmentsConverter = new AttachmentsConverter();

  /**
   * joinList writes channelList and tags, and splitList in getQueueById reads them back, so the
   * two must stay inverse to each other.
   */
  public final StringListConverter stringListConverter = new StringListConverter();

  public final EntityDeletionOrUpdateAdapter<Queue> queueUpdateAdapter;

  /**
   * A shared statement is compiled once and handed out by acquire. Each user here releases it in
   * finally after endTransaction, so the next caller can take it again.
   */
  public final SharedSQLiteStatement clearQueuesStatement;

  public final SharedSQLiteStatement deleteBookmarkStatement;

  public final SharedSQLiteStatement clearBookmarksStatement;

  public QueueDaoImpl(RoomDatabase database) {
    this.database = database;
    this.queueInsertionAdapter = new EntityInsertionAdapter<Queue>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with a uniqueness constraint delete the old row
        // and write the new one, so saving a post that is already cached overwrites it instead of
        // failing. The 19 placeholders follow the column list in order and match positions 1 to 19
        // in bind.
        return "INSERT OR REPLACE INTO `queues` (`queue_id`,`userId`,`post_desc`,`post_image`,`post_loc`,`bg_colour`,`attachments`,`post_time`,`fd_time`,`privacy`,`privacyId`,`last_updated`,`showPreview`,`createdDate`,`channelList`,`tags`,`updated_time`,`bookmarked`,`actionButton`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Nullable string fields bind NULL when absent. Attachments, channelList and tags are
      // converted to one string each. updated_time is bound as a long, and the two boolean fields
      // are bound as integers.
      @Override
      public void bind(SupportSQLiteStatement statement, Queue value) {
        if (value.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.get_id());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getPost_desc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPost_desc());
        }
        if (value.getPost_image() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPost_image());
        }
        if (value.getPost_loc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPost_loc());
        }
        if (value.getBg_colour() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBg_colour());
        }
        final String _tmp;
        // The attachment list is stored as a single text value in column 7. parseAttachments in
        // getQueueById turns it back into a list.
        _tmp = attachmentsConverter.serializeAttachments(value.getAttachments());
        statement.bindString(7, _tmp);
        if (value.getPost_time() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPost_time());
        }
        if (value.getFd_time() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFd_time());
        }
        if (value.getPrivacy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPrivacy());
        }
        if (value.getPrivacyId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPrivacyId());
        }
        if (value.getLast_updated() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getLast_updated());
        }
        if (value.getShowPreview() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getShowPreview());
        }
        if (value.getCreatedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCreatedDate());
        }
        final String _tmp_1;
        // channelList and tags are each flattened into one string, and splitList reverses this
        // when the row is read back.
        _tmp_1 = stringListConverter.joinList(value.getChannelList());
        statement.bindString(15, _tmp_1);
        final String _tmp_2;
        _tmp_2 = stringListConverter.joinList(value.getTags());
        statement.bindString(16, _tmp_2);
        statement.bindLong(17, value.getUpdated_time());
        final int _tmp_3;
        // bookmarked is a primitive boolean, so it is always written as 1 or 0.
        // pagedQueuesFiltered compares against these same values.
        _tmp_3 = (value.getBookmarked()) ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        // actionButton is a nullable Boolean. The Integer temporary keeps all three states: null
        // is written as NULL, true as 1 and false as 0.
        final Integer _tmp_4;
        if (value.getActionButton() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = ((value.getActionButton()) ? 1 : 0);
        }
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
      }
    };
    this.bookmarkInsertionAdapter = new EntityInsertionAdapter<Bookmark>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends NULL instead of 0 for the id. A Bookmark whose id is 0 therefore
        // leaves the id to the column's own rule, while a nonzero id such as 5 is written as given
        // and, through OR REPLACE, replaces a row that clashes with it.
        return "INSERT OR REPLACE INTO `bookmark` (`id`,`queue_id`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bookmark value) {
        // getId is bound with bindLong, so the id is never NULL at this point. Only the nullif in
        // the SQL can turn 0 into NULL.
        statement.bindLong(1, value.getId());
        if (value.getQueue_id() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getQueue_id());
        }
      }
    };
    // allocated but never used
    new AtomicBoolean(false);
    this.queueUpdateAdapter = new EntityDeletionOrUpdateAdapter<Queue>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict stop this one statement and undo its changes, which
        // the transaction in updateQueue then surfaces as an exception. The 20th placeholder is
        // the WHERE key.
        return "UPDATE OR ABORT `queues` SET `queue_id` = ?,`userId` = ?,`post_desc` = ?,`post_image` = ?,`post_loc` = ?,`bg_colour` = ?,`attachments` = ?,`post_time` = ?,`fd_time` = ?,`privacy` = ?,`privacyId` = ?,`last_updated` = ?,`showPreview` = ?,`createdDate` = ?,`channelList` = ?,`tags` = ?,`updated_time` = ?,`bookmarked` = ?,`actionButton` = ? WHERE `queue_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Queue value) {
        if (value.get_id() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.get_id());
        }
        if (value.getUserId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getUserId());
        }
        if (value.getPost_desc() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getPost_desc());
        }
        if (value.getPost_image() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getPost_image());
        }
        if (value.getPost_loc() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getPost_loc());
        }
        if (value.getBg_colour() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getBg_colour());
        }
        final String _tmp;
        _tmp = attachmentsConverter.serializeAttachments(value.getAttachments());
        statement.bindString(7, _tmp);
        if (value.getPost_time() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getPost_time());
        }
        if (value.getFd_time() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getFd_time());
        }
        if (value.getPrivacy() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getPrivacy());
        }
        if (value.getPrivacyId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, value.getPrivacyId());
        }
        if (value.getLast_updated() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, value.getLast_updated());
        }
        if (value.getShowPreview() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, value.getShowPreview());
        }
        if (value.getCreatedDate() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getCreatedDate());
        }
        final String _tmp_1;
        _tmp_1 = stringListConverter.joinList(value.getChannelList());
        statement.bindString(15, _tmp_1);
        final String _tmp_2;
        _tmp_2 = stringListConverter.joinList(value.getTags());
        statement.bindString(16, _tmp_2);
        statement.bindLong(17, value.getUpdated_time());
        final int _tmp_3;
        _tmp_3 = (value.getBookmarked()) ? 1 : 0;
        statement.bindLong(18, _tmp_3);
        final Integer _tmp_4;
        if (value.getActionButton() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = ((value.getActionButton()) ? 1 : 0);
        }
        if (_tmp_4 == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, _tmp_4);
        }
        // Position 20 takes the same get_id as position 1. Only the row whose stored queue_id
        // equals the object's id is updated, and if no row matches, nothing changes and no error
        // is raised.
        if (value.get_id() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.get_id());
        }
      }
    };
    // clearQueues uses this statement; it takes no arguments.
    this.clearQueuesStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM queues";
        return _query;
      }
    };
    // Its single placeholder is the queue_id to delete and is bound on every use before executing.
    this.deleteBookmarkStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmark WHERE queue_id=?";
        return _query;
      }
    };
    this.clearBookmarksStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bookmark";
        return _query;
      }
    };
  }

  /**
   * With inTransaction set to true, CoroutinesRoom.execute runs the Callable on Room's transaction
   * executor. If the insert throws, setTransactionSuccessful is skipped, so endTransaction rolls
   * the insert back.
   */
  @Override
  public Object insertQueue(final Queue queue, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          queueInsertionAdapter.insert(queue);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Inserts or replaces one bookmark row through bookmarkInsertionAdapter, following the same
   * commit-or-roll-back pattern as insertQueue.
   */
  @Override
  public Object updateBookmark(final Bookmark bookmark, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          bookmarkInsertionAdapter.insert(bookmark);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * Unlike the Bookmark overload, this one builds no SQL itself. It wraps a call that receives
   * this DAO and queueId in a Function1, then passes that, the database and the caller's
   * continuation to s.a.a.b.a.D1.
   */
  @Override
  public Object updateBookmark(final String queueId, Continuation<? super Unit> arg1) {
    return s.a.a.b.a.D1(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        return d.i.a.b.d.n.q_2.G5(QueueDaoImpl.this, queueId, continuation);
      }
    }, arg1);
  }

  /**
   * Builds no SQL here. A Function1 carrying this DAO, the list and both flags is passed with the
   * database and continuation to s.a.a.b.a.D1, and the flags reach only that call.
   */
  @Override
  public Object updateQueues(final List<Queue> queues, final boolean refresh, final boolean bookmarked,
      Continuation<? super Unit> arg1) {
    return s.a.a.b.a.D1(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        return d.i.a.b.d.n.q_2.H5(QueueDaoImpl.this, queues, refresh, bookmarked, continuation);
      }
    }, arg1);
  }

  /**
   * handle binds the queue into the UPDATE built above. A queue whose id has no stored row leaves
   * the table unchanged rather than inserting it.
   */
  @Override
  public Object updateQueue(final Queue queue, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          queueUpdateAdapter.handle(queue);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, arg1);
  }

  /**
   * This is a blocking call. assertNotMainThread makes Room throw if it is called on the main
   * thread, unless the database allows main-thread queries. The statement is acquired before the
   * transaction and released in finally only after endTransaction has run.
   */
  @Override
  public void clearQueues() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = clearQueuesStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      clearQueuesStatement.release(_stmt);
    }
  }

  @Override
  public Object deleteAllQueues(Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = clearBookmarksStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          clearBookmarksStatement.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteQueueById(final String queueId, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = deleteBookmarkStatement.acquire();
        // When queueId is null it is bound as NULL. Because queue_id=NULL is never true in SQL,
        // such a call deletes no rows.
        if (queueId == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, queueId);
        }
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteBookmarkStatement.release(_stmt);
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteChannel(final String channelId, Continuation<? super Unit> arg1) {
    return s.a.a.b.a.D1(database, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> continuation) {
        return d.i.a.b.d.n.q_2.a0(QueueDaoImpl.this, channelId, continuation);
      }
    }, arg1);
  }

  /**
   * With inTransaction set to false the read runs without a transaction. An empty bookmark table
   * yields an empty list, never null.
   */
  @Override
  public Object getQueueIds(Continuation<? super List<String>> arg0) {
    final String _sql = "SELECT queue_id FROM bookmark";
    // The query is acquired with 0 arguments when the method is called, and released in the
    // Callable's finally block, so each call's statement is used once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.execute(database, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only column selected, so no index lookup by name is needed.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg0);
  }

  @Override
  public DataSource.Factory<Integer, Queue> pagedQueues() {
    // Rows are ordered by post_time descending. Because post_time is written with bindString, the
    // comparison follows the column's stored values rather than parsed times.
    final String _sql = "SELECT * FROM queues ORDER BY post_time DESC";
    // This one statement is acquired when the factory is built. Every DataSource that create()
    // returns for this factory reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new QueueQueryBuilderOne() {
      @Override
      public DataSource<Integer, Queue> create() {
        return new QueueRowMapper(this, database, _statement, false, "queues");
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Queue> pagedQueuesFiltered(final boolean isBookmarked) {
    final String _sql = "SELECT * FROM queues WHERE bookmarked=? ORDER BY post_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // The flag is bound as 1 or 0, matching how bind stores bookmarked. Passing true therefore
    // selects only rows saved with getBookmarked() true.
    _tmp = (isBookmarked) ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    return new QueueQueryBuilderThree() {
      @Override
      public DataSource<Integer, Queue> create() {
        return new QueueRowMapperThree(this, database, _statement, false, "queues");
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, Queue> pagedQueuesForChannel(final String channelId) {
    final String _sql = "SELECT * FROM queues WHERE queue_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    return new QueueQueryBuilderTwo() {
      @Override
      public DataSource<Integer, Queue> create() {
        return new QueueRowMapperTwo(this, database, _statement, false, "queues");
      }
    };
  }

  /**
   * A blocking read that returns at most one Queue, or null when nothing matches. A null id is
   * bound as NULL, which matches no row, so that case returns null.
   */
  @Override
  public Queue getQueueById(final String id) {
    final String _sql = "SELECT * FROM queues WHERE queue_id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = s.a.a.b.a.a0(_cursor, "queue_id");
      final int _cursorIndexOfUserId = s.a.a.b.a.a0(_cursor, "userId");
      final int _cursorIndexOfPostDesc = s.a.a.b.a.a0(_cursor, "post_desc");
      final int _cursorIndexOfPostImage = s.a.a.b.a.a0(_cursor, "post_image");
      final int _cursorIndexOfPostLocation = s.a.a.b.a.a0(_cursor, "post_loc");
      final int _cursorIndexOfBgColor = s.a.a.b.a.a0(_cursor, "bg_colour");
      final int _cursorIndexOfAttachments = s.a.a.b.a.a0(_cursor, "attachments");
      final int _cursorIndexOfPostTime = s.a.a.b.a.a0(_cursor, "post_time");
      final int _cursorIndexOfFdTime = s.a.a.b.a.a0(_cursor, "fd_time");
      final int _cursorIndexOfPrivacy = s.a.a.b.a.a0(_cursor, "privacy");
      final int _cursorIndexOfPrivacyId = s.a.a.b.a.a0(_cursor, "privacyId");
      final int _cursorIndexOfLastUpdated = s.a.a.b.a.a0(_cursor, "last_updated");
      final int _cursorIndexOfShowPreview = s.a.a.b.a.a0(_cursor, "showPreview");
      final int _cursorIndexOfCreatedDate = s.a.a.b.a.a0(_cursor, "createdDate");
      final int _cursorIndexOfChannelList = s.a.a.b.a.a0(_cursor, "channelList");
      final int _cursorIndexOfTags = s.a.a.b.a.a0(_cursor, "tags");
      final int _cursorIndexOfUpdatedTime = s.a.a.b.a.a0(_cursor, "updated_time");
      final int _cursorIndexOfBookmarked = s.a.a.b.a.a0(_cursor, "bookmarked");
      final int _cursorIndexOfActionButton = s.a.a.b.a.a0(_cursor, "actionButton");
      final Queue _result;
      // moveToFirst returns false on an empty result, and the method then returns null. LIMIT 1
      // keeps the result to one row at most.
      if(_cursor.moveToFirst()) {
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfId);
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfUserId);
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfPostDesc);
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfPostImage);
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfPostLocation);
        final String _tmp_5;
        _tmp_5 = _cursor.getString(_cursorIndexOfBgColor);
        final List<Attachments> _tmp_6;
        final String _tmp_7;
        _tmp_7 = _cursor.getString(_cursorIndexOfAttachments);
        // The raw attachments string is read first and then parsed back into a list. Only the
        // parsed list goes into the Queue.
        _tmp_6 = attachmentsConverter.parseAttachments(_tmp_7);
        final String _tmp_8;
        _tmp_8 = _cursor.getString(_cursorIndexOfPostTime);
        final String _tmp_9;
        _tmp_9 = _cursor.getString(_cursorIndexOfFdTime);
        final String _tmp_10;
        _tmp_10 = _cursor.getString(_cursorIndexOfPrivacy);
        final String _tmp_11;
        _tmp_11 = _cursor.getString(_cursorIndexOfPrivacyId);
        final String _tmp_12;
        _tmp_12 = _cursor.getString(_cursorIndexOfLastUpdated);
        final String _tmp_13;
        _tmp_13 = _cursor.getString(_cursorIndexOfShowPreview);
        final String _tmp_14;
        _tmp_14 = _cursor.getString(_cursorIndexOfCreatedDate);
        final List<String> _tmp_15;
        final String _tmp_16;
        _tmp_16 = _cursor.getString(_cursorIndexOfChannelList);
        // channelList and tags are split back into lists. The raw strings _tmp_16 and _tmp_18 are
        // not passed on.
        _tmp_15 = stringListConverter.splitList(_tmp_16);
        final List<String> _tmp_17;
        final String _tmp_18;
        _tmp_18 = _cursor.getString(_cursorIndexOfTags);
        _tmp_17 = stringListConverter.splitList(_tmp_18);
        final long _tmp_19;
        _tmp_19 = _cursor.getLong(_cursorIndexOfUpdatedTime);
        final boolean _tmp_20;
        final int _tmp_21;
        _tmp_21 = _cursor.getInt(_cursorIndexOfBookmarked);
        // Any nonzero stored value reads as true, matching the 1 or 0 written by bind.
        _tmp_20 = _tmp_21 != 0;
        final Boolean _tmp_22;
        final Integer _tmp_23;
        // isNull is checked before getInt so that the NULL written for a null actionButton reads
        // back as null, not as a number. This keeps the three-way null/true/false round trip from
        // bind.
        if (_cursor.isNull(_cursorIndexOfActionButton)) {
          _tmp_23 = null;
        } else {
          _tmp_23 = _cursor.getInt(_cursorIndexOfActionButton);
        }
        _tmp_22 = _tmp_23 == null ? null : _tmp_23 != 0;
        // The arguments must follow the Queue constructor's parameter order. Swapping two string
        // fields would still compile but would store them in the wrong properties.
        _result = new Queue(_tmp,_tmp_1,_tmp_2,_tmp_3,_tmp_4,_tmp_5,_tmp_6,_tmp_8,_tmp_9,_tmp_10,_tmp_11,_tmp_12,_tmp_13,_tmp_14,_tmp_15,_tmp_17,_tmp_19,_tmp_20,_tmp_22);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement released in finally, so both happen even when a
      // converter throws while the row is being built.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object getBookmark(final String id, Continuation<? super Bookmark> arg1) {
    final String _sql = "SELECT * FROM bookmark WHERE queue_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The id is bound on the caller's thread before execute. The Callable later runs the
    // already-bound query on Room's executor.
    return CoroutinesRoom.execute(database, false, new Callable<Bookmark>() {
      @Override
      public Bookmark call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = s.a.a.b.a.a0(_cursor, "id");
          final int _cursorIndexOfQueueId = s.a.a.b.a.a0(_cursor, "queue_id");
          final Bookmark _result;
          // Only the first matching row is turned into a Bookmark. If several bookmarks share the
          // queue_id, the others are ignored, and if none match the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQueue_id;
            _tmpQueue_id = _cursor.getString(_cursorIndexOfQueueId);
            _result = new Bookmark(_tmpId,_tmpQueue_id);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  @Override
  public Object getChannelsByIds(final List<String> ids, Continuation<? super List<QChannels>> arg1
  ) {
    // The IN list is built with one placeholder per id. For example, three ids give "SELECT * FROM
    // channels WHERE _id IN(?,?,?)" with an argument count of 3, and an empty list gives "IN()"
    // with no arguments.
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM channels WHERE _id IN(");
    final int _inputSize = ids.size();
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      // A comma is added after every placeholder except the last, so the list never ends in a
      // trailing comma.
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound from index 1 in list order. A null id is bound as NULL, which matches no
    // _id, and a duplicate id fills its own placeholder.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.execute(database, false, new Callable<List<QChannels>>() {
      @Override
      public List<QChannels> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = s.a.a.b.a.a0(_cursor, "_id");
          final int _cursorIndexOfName = s.a.a.b.a.a0(_cursor, "name");
          final int _cursorIndexOfDescription = s.a.a.b.a.a0(_cursor, "description");
          final int _cursorIndexOfCreatedDate = s.a.a.b.a.a0(_cursor, "createdDate");
          final int _cursorIndexOfEnabled = s.a.a.b.a.a0(_cursor, "isEnabled");
          // Each row maps to QChannels in the same way as ChannelPagingSource.convertRows, with
          // isEnabled nonzero read as true.
          final List<QChannels> _result = new ArrayList<QChannels>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QChannels _item_1;
            final String _tmp_id;
            _tmp_id = _cursor.getString(_cursorIndexOfId);
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfName);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfDescription);
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfCreatedDate);
            final boolean _tmpEnabled;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp_3 != 0;
            _item_1 = new QChannels(_tmp_id,_tmp,_tmp_1,_tmp_2,_tmpEnabled);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, arg1);
  }

  /**
   * The paged queue factories; their data sources reach this DAO's converters through getOuter().
   */
  public abstract class QueueQueryBuilderOne extends DataSource.Factory<Integer, Queue> {
    /**
     * This is an inner class, so each factory holds the DAO that created it. pagedQueues supplies
     * the create() method through an anonymous subclass.
     */
    public QueueDaoImpl getOuter() {
      return QueueDaoImpl.this;
    }
  }

  /**
   * The factory type returned by pagedQueuesForChannel, whose anonymous subclass builds
   * QueueRowMapperTwo objects.
   */
  public abstract class QueueQueryBuilderTwo extends DataSource.Factory<Integer, Queue> {
    public QueueDaoImpl getOuter() {
      return QueueDaoImpl.this;
    }
  }

  /**
   * The factory type returned by pagedQueuesFiltered. Each data source it creates reuses the
   * statement that was bound with the bookmarked flag.
   */
  public abstract class QueueQueryBuilderThree extends DataSource.Factory<Integer, Queue> {
    public QueueDaoImpl getOuter() {
      return QueueDaoImpl.this;
    }
  }
}

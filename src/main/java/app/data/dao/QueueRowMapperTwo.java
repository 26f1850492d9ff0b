/*
 * Converts every page of the second queue query into Queue objects for Room's limit/offset paging.
 * The superclass runs the query and calls convertRows with each page's cursor. Plain columns are
 * copied as read, while attachments, channelList and tags are decoded through converters reached
 * via queryBuilder.getOuter(). The row conversion matches QueueRowMapper and QueueRowMapperThree;
 * only the kept builder type differs.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;

import com.syrano.data.model.Attachments;
import com.syrano.data.model.Queue;

import java.util.ArrayList;
import java.util.List;

public class QueueRowMapperTwo extends LimitOffsetDataSource<Queue> {

    /**
     * Needed only to reach the outer DAO's converters while rows are decoded; it must be assigned
     * before any page is converted.
     */
    public final QueueDaoImpl.QueueQueryBuilderTwo queryBuilder;

    public QueueRowMapperTwo(
            QueueDaoImpl.QueueQueryBuilderTwo queryBuilderTwo,
            RoomDatabase db,
            RoomSQLiteQuery query,
            boolean releaseQuery,
            String... tableNames
    ) {
        super(db, query, releaseQuery, tableNames);
        this.queryBuilder = queryBuilderTwo;
    }

    @Override
    public List<Queue> convertRows(Cursor cursor) {
        // All nineteen positions are resolved from the names once per page. Each must be selected
        // by the query, since the loop reads every one of them for every row.
        int _cursorIndexOfQueueId = s.a.a.b.a.a0(cursor, "queue_id");
        int _cursorIndexOfUserId = s.a.a.b.a.a0(cursor, "userId");
        int _cursorIndexOfPostDesc = s.a.a.b.a.a0(cursor, "post_desc");
        int _cursorIndexOfPostImage = s.a.a.b.a.a0(cursor, "post_image");
        int _cursorIndexOfPostLoc = s.a.a.b.a.a0(cursor, "post_loc");
        int _cursorIndexOfBgColour = s.a.a.b.a.a0(cursor, "bg_colour");
        int _cursorIndexOfAttachments = s.a.a.b.a.a0(cursor, "attachments");
        int _cursorIndexOfPostTime = s.a.a.b.a.a0(cursor, "post_time");
        int _cursorIndexOfFdTime = s.a.a.b.a.a0(cursor, "fd_time");
        int _cursorIndexOfPrivacy = s.a.a.b.a.a0(cursor, "privacy");
        int _cursorIndexOfPrivacyId = s.a.a.b.a.a0(cursor, "privacyId");
        int _cursorIndexOfLastUpdated = s.a.a.b.a.a0(cursor, "last_updated");
        int _cursorIndexOfShowPreview = s.a.a.b.a.a0(cursor, "showPreview");
        int _cursorIndexOfCreatedDate = s.a.a.b.a.a0(cursor, "createdDate");
        int _cursorIndexOfChannelList = s.a.a.b.a.a0(cursor, "channelList");
        int _cursorIndexOfTags = s.a.a.b.a.a0(cursor, "tags");
        int _cursorIndexOfUpdatedTime = s.a.a.b.a.a0(cursor, "updated_time");
        int _cursorIndexOfBookmarked = s.a.a.b.a.a0(cursor, "bookmarked");
        int _cursorIndexOfActionButton = s.a.a.b.a.a0(cursor, "actionButton");
        // Capacity is taken from the page's row count, so adding the rows never grows the list.
        final List<Queue> _result = new ArrayList<Queue>(cursor.getCount());
        while (cursor.moveToNext()) {
            final Queue _item;
            final String _tmpQueueId;
            _tmpQueueId = cursor.getString(_cursorIndexOfQueueId);
            final String _tmpUserId;
            _tmpUserId = cursor.getString(_cursorIndexOfUserId);
            final String _tmpPostDesc;
            _tmpPostDesc = cursor.getString(_cursorIndexOfPostDesc);
            final String _tmpPostImage;
            _tmpPostImage = cursor.getString(_cursorIndexOfPostImage);
            final String _tmpPostLoc;
            _tmpPostLoc = cursor.getString(_cursorIndexOfPostLoc);
            final String _tmpBgColour;
            _tmpBgColour = cursor.getString(_cursorIndexOfBgColour);
            final List<Attachments> _tmpAttachments;
            final String _tmp2;
            _tmp2 = cursor.getString(_cursorIndexOfAttachments);
            // The encoded attachments text of each row is expanded into a list of Attachments by
            // the outer DAO's converter.
            _tmpAttachments = queryBuilder.getOuter().attachmentsConverter.parseAttachments(_tmp2);
            final String _tmpPostTime;
            _tmpPostTime = cursor.getString(_cursorIndexOfPostTime);
            final String _tmpFdTime;
            _tmpFdTime = cursor.getString(_cursorIndexOfFdTime);
            final String _tmpPrivacy;
            _tmpPrivacy = cursor.getString(_cursorIndexOfPrivacy);
            final String _tmpPrivacyId;
            _tmpPrivacyId = cursor.getString(_cursorIndexOfPrivacyId);
            final String _tmpLastUpdated;
            _tmpLastUpdated = cursor.getString(_cursorIndexOfLastUpdated);
            final String _tmpShowPreview;
            _tmpShowPreview = cursor.getString(_cursorIndexOfShowPreview);
            final String _tmpCreatedDate;
            _tmpCreatedDate = cursor.getString(_cursorIndexOfCreatedDate);
            final List<String> _tmpChannelList;
            final String _tmp3;
            _tmp3 = cursor.getString(_cursorIndexOfChannelList);
            // One stored format serves both channelList and tags, so splitList decodes each of
            // them into a list of strings.
            _tmpChannelList = queryBuilder.getOuter().stringListConverter.splitList(_tmp3);
            final List<String> _tmpTags;
            final String _tmp4;
            _tmp4 = cursor.getString(_cursorIndexOfTags);
            _tmpTags = queryBuilder.getOuter().stringListConverter.splitList(_tmp4);
            final long _tmpUpdatedTime;
            // updated_time is fetched as a long, while the remaining time columns are kept as
            // strings.
            _tmpUpdatedTime = cursor.getLong(_cursorIndexOfUpdatedTime);
            final boolean _tmpBookmarked;
            final int _tmp5;
            _tmp5 = cursor.getInt(_cursorIndexOfBookmarked);
            // Any stored value other than 0 marks the row bookmarked: 0 gives false, while 1 or 3
            // give true.
            _tmpBookmarked = (_tmp5 != 0);
            final Boolean _tmpActionButton;
            final Integer _tmp6;
            // A NULL actionButton must stay null, so isNull is checked before getInt; otherwise an
            // absent value could not be separated from a stored number. Traced: NULL gives null, 0
            // gives false, 1 gives true.
            if (cursor.isNull(_cursorIndexOfActionButton)) {
                _tmp6 = null;
            } else {
                _tmp6 = cursor.getInt(_cursorIndexOfActionButton);
            }
            if (_tmp6 == null) {
                _tmpActionButton = null;
            } else {
                _tmpActionButton = _tmp6 != 0;
            }
            // Keep these arguments in the Queue constructor's order, which here matches the index
            // lookups above; update both when columns change.
            _item = new Queue(_tmpQueueId, _tmpUserId, _tmpPostDesc, _tmpPostImage, _tmpPostLoc, _tmpBgColour, _tmpAttachments, _tmpPostTime, _tmpFdTime, _tmpPrivacy, _tmpPrivacyId, _tmpLastUpdated, _tmpShowPreview, _tmpCreatedDate, _tmpChannelList, _tmpTags, _tmpUpdatedTime, _tmpBookmarked, _tmpActionButton);
            _result.add(_item);
        }
        return _result;
    }

}

/*
 * Holds the RoomDatabase passed to the constructor, plus its own AttachmentsConverter and
 * StringListConverter instances, under the CartDao contract. It defines no queries of its own.
 */
package app.data.dao;

import androidx.room.RoomDatabase;

import app.converters.AttachmentsConverter;
import app.converters.StringListConverter;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DaoProviderImpl implements CartDao {
    public final RoomDatabase __db;
    public final AttachmentsConverter stringListConverter = new AttachmentsConverter();
    public final StringListConverter listStringConverter = new StringListConverter();

    public DaoProviderImpl(RoomDatabase database) {
        this.__db = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}

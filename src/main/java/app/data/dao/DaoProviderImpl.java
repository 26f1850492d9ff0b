package app.data.dao;

import app.converters.AttachmentsConverter;
import app.converters.StringListConverter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Holds the database handle and two converter instances; it binds no statements and runs no
 * queries itself.
 */
public final class DaoProviderImpl implements CartDao {
    public final t.y.k __db;
    public final AttachmentsConverter stringListConverter = new AttachmentsConverter();
    public final StringListConverter listStringConverter = new StringListConverter();

    public DaoProviderImpl(t.y.k database) {
        this.__db = database;
        // These flags are created and dropped at once, so nothing reads them.
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }
}

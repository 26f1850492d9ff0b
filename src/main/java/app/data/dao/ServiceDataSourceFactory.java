/*
 * Paging factory that builds a new ServiceCursorMapper on each create call, reusing one query and
 * ServiceDaoImpl's database.
 */
package app.data.dao;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

import com.syrano.data.model.Service;

public class ServiceDataSourceFactory extends DataSource.Factory<Integer, Service> {

    public final RoomSQLiteQuery query;
    public final ServiceDaoImpl database;

    public ServiceDataSourceFactory(ServiceDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public DataSource<Integer, Service> create() {
        // Changes to the "services" table invalidate the source, and pages are read outside a
        // transaction.
        return new ServiceCursorMapper(this, database.database, query, false, "services");
    }
}

package app.data.dao;

import com.syrano.data.model.Service;

/**
 * Paging factory that builds a fresh data source over the "services" table each time one is
 * requested.
 */
public class ServiceDataSourceFactory extends t.v.e.a<Integer, Service> {

    public final t.y.s_2 query;
    public final ServiceDaoImpl database;

    public ServiceDataSourceFactory(ServiceDaoImpl database, t.y.s_2 query) {
        this.database = database;
        this.query = query;
    }

    @Override
    public t.v.e<Integer, Service> a() {
        // A new instance per call is required because an invalidated source cannot be reused; the
        // table name drives that invalidation.
        return new ServiceCursorMapper(this, database.database, query, false, "services");
    }
}

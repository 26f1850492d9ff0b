package app.data.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"rawtypes", "unchecked"})
public class ClearStoreCallable implements Callable<Unit> {

    public final StoreDaoImpl dao;

    public ClearStoreCallable(StoreDaoImpl storeDaoImpl) {

        this.dao = storeDaoImpl;
    }

    @Override
    public Unit call() {
        t.y.v_2 statement = dao.deleteStatement;
        t.a0.a.f.f acquire = statement.a();
        t.a0.a.f.f state = acquire;
        t.a0.a.f.f _stmt = state;
        // The statement is acquired before the transaction and released in finally, whether or not
        // the delete succeeds.
        dao.database.c();

        Unit result;
        try {
            _stmt.f();
            // Success is marked only after the delete runs, so a thrown error leaves the
            // transaction uncommitted.
            dao.database.l();
            result = Unit.INSTANCE;
        } finally {
            dao.database.g();
            statement.c(_stmt);
        }

        return result;
    }
}

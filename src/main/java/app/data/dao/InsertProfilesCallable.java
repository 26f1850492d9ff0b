package app.data.dao;

import com.syrano.data.model.Profile;

import java.util.concurrent.Callable;

/**
 * Inserts all given profiles in one transaction, reusing one statement for every row.
 */
public class InsertProfilesCallable implements Callable {
    public final ProfileDaoImpl dao;
    public final Profile[] profiles;

    public InsertProfilesCallable(ProfileDaoImpl profileDaoImpl, Profile[] profiles) {
        this.dao = profileDaoImpl;
        this.profiles = profiles;
    }

    @Override
    public Object call() {
        this.dao.__db.c();
        try {
            t.y.e<Profile> adapter = this.dao.__insertionAdapterOfProfile;
            Profile[] profiles = this.profiles;
            t.a0.a.f.f statement = adapter.a();
            try {
                // An empty array inserts nothing but still commits the transaction.
                for (Profile profile : profiles) {
                    adapter.d(statement, profile);
                    statement.a();
                }
            } finally {
                // The statement is released even when a bind or execute throws.
                adapter.c(statement);
            }
            this.dao.__db.l();
            return p.s_2.a;
        } finally {
            this.dao.__db.g();
        }
    }
}

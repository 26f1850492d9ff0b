/*
 * Inserts an array of profiles in one transaction through ProfileDaoImpl's insertion adapter, so a
 * conflicting row is overwritten. Any exception skips setTransactionSuccessful, and endTransaction
 * then rolls back every row of the batch together.
 */
package app.data.dao;

import androidx.room.EntityInsertionAdapter;
import kotlin.Unit;

import com.syrano.data.model.Profile;

import java.util.concurrent.Callable;

public class InsertProfilesCallable implements Callable {
    public final ProfileDaoImpl dao;
    public final Profile[] profiles;

    public InsertProfilesCallable(ProfileDaoImpl profileDaoImpl, Profile[] profiles) {
        this.dao = profileDaoImpl;
        this.profiles = profiles;
    }

    @Override
    public Object call() {
        this.dao.__db.beginTransaction();
        try {
            EntityInsertionAdapter<Profile> adapter = this.dao.__insertionAdapterOfProfile;
            Profile[] profiles = this.profiles;
            adapter.insert(profiles);
            this.dao.__db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.__db.endTransaction();
        }
    }
}

/*
 * Holds the body that ProfileDaoImpl.insertProfile runs inside Room's withTransaction. It first
 * empties the profile table and then inserts the given profile through InsertProfilesCallable.
 * Both steps run within that enclosing transaction, so after a commit the table holds only the new
 * profile.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.sqlite.db.SupportSQLiteStatement;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import com.syrano.data.model.Profile;

public class InsertProfileLambda implements Function1<Continuation<? super Unit>, Object> {
    public final ProfileDaoImpl dao;
    public final Profile profile;

    public InsertProfileLambda(ProfileDaoImpl profileDaoImpl, Profile profile) {
        this.dao = profileDaoImpl;
        this.profile = profile;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        ProfileDaoImpl profileDaoImpl = this.dao;
        Profile profile = this.profile;
        // Clear the profile table before inserting the new profile
        profileDaoImpl.__db.assertNotSuspendingTransaction();
        // The shared delete statement is acquired before the transaction begins. It is released
        // once on the failure path and once on the success path, after the transaction ends.
        SupportSQLiteStatement statement = profileDaoImpl.__preparedStmtOfDeleteAll.acquire();
        profileDaoImpl.__db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            profileDaoImpl.__db.setTransactionSuccessful();
        } catch (Throwable e) {
            profileDaoImpl.__db.endTransaction();
            profileDaoImpl.__preparedStmtOfDeleteAll.release(statement);
            throw e;
        }
        profileDaoImpl.__db.endTransaction();
        profileDaoImpl.__preparedStmtOfDeleteAll.release(statement);
        Profile[] profiles = {profile};
        Object result = CoroutinesRoom.execute(profileDaoImpl.__db, true, new InsertProfilesCallable(profileDaoImpl, profiles), continuation);
        // If execute suspended, its suspension marker is returned so the coroutine can be resumed
        // later. Otherwise the insert has finished and Unit is returned.
        return result != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.INSTANCE : result;
    }
}

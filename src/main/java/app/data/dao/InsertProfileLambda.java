package app.data.dao;

import com.syrano.data.model.Profile;

/**
 * Replaces every stored profile with the single given profile.
 */
public class InsertProfileLambda implements p.z.b.l<p.x.d_2<? super p.s_2>, Object> {
    public final ProfileDaoImpl dao;
    public final Profile profile;

    public InsertProfileLambda(ProfileDaoImpl profileDaoImpl, Profile profile) {
        this.dao = profileDaoImpl;
        this.profile = profile;
    }

    @Override
    public Object s(p.x.d_2<? super p.s_2> continuation) {
        ProfileDaoImpl profileDaoImpl = this.dao;
        Profile profile = this.profile;
        // Clear the profile table before inserting the new profile
        profileDaoImpl.__db.b();
        // Clearing and inserting run as two separate transactions, so a failure while inserting
        // leaves the table empty.
        t.a0.a.f.f statement = profileDaoImpl.__preparedStmtOfDeleteAll.a();
        profileDaoImpl.__db.c();
        try {
            statement.f();
            profileDaoImpl.__db.l();
        } catch (Throwable e) {
            // On failure the transaction is ended and the statement released before rethrowing.
            profileDaoImpl.__db.g();
            profileDaoImpl.__preparedStmtOfDeleteAll.c(statement);
            throw e;
        }
        profileDaoImpl.__db.g();
        t.y.v_2 deleteAll = profileDaoImpl.__preparedStmtOfDeleteAll;
        // The shared flag is reset only when this statement is the cached one held in the holder's
        // c field.
        if (statement == deleteAll.c) {
            deleteAll.a.set(false);
        }
        Profile[] profiles = {profile};
        Object result = t.y.b.a(profileDaoImpl.__db, true, new InsertProfilesCallable(profileDaoImpl, profiles), continuation);
        // Passes the suspended marker through unchanged; any other result becomes p.s_2.a.
        return result != p.x.i.a.COROUTINE_SUSPENDED ? p.s_2.a : result;
    }
}

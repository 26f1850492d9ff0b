/*
 * Stores a Profile in the `profile` table through Room. insertProfile wraps InsertProfileLambda in
 * withTransaction. That lambda clears the table with __preparedStmtOfDeleteAll and then writes
 * through __insertionAdapterOfProfile via InsertProfilesCallable, which is why both fields are
 * public. Each call therefore replaces the stored profile instead of adding another row.
 */
package app.data.dao;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.syrano.data.model.NearbyLocation;
import com.syrano.data.model.Profile;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import app.core.data.converters.LocationConverter;

public final class ProfileDaoImpl implements ProfileDao {
    public final RoomDatabase __db;
    public final SharedSQLiteStatement __preparedStmtOfDeleteAll;
    public final LocationConverter locationConverter = new LocationConverter();
    public final EntityInsertionAdapter<Profile> __insertionAdapterOfProfile;

    public ProfileDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfProfile = new EntityInsertionAdapter(database) {
            @Override
            public void bind(SupportSQLiteStatement statement, Object o) {
                // The 18 positions follow the column order of the INSERT text. Each nullable
                // String gets bindNull when its getter returns null; for example, a profile with
                // no about text binds NULL at position 8.
                Profile profile = (Profile) o;
                if (profile.get_id() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, profile.get_id());
                }
                if (profile.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, profile.getName());
                }
                if (profile.getUserName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, profile.getUserName());
                }
                if (profile.getMobile() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, profile.getMobile());
                }
                if (profile.getCountry_code() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, profile.getCountry_code());
                }
                if (profile.getPhoto_privacy() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, profile.getPhoto_privacy());
                }
                if (profile.getProfile_pic() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, profile.getProfile_pic());
                }
                if (profile.getAbout() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, profile.getAbout());
                }
                if (profile.getActive() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, profile.getActive());
                }
                // activeFlag is bound directly as a number, with no null branch.
                statement.bindLong(10, profile.getActiveFlag());
                // Booleans are stored as integers, true as 1 and false as 0. The same mapping is
                // used for positions 14 to 18.
                statement.bindLong(11, profile.getUserVerified() ? 1L : 0L);
                if (profile.getRegister_time() == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, profile.getRegister_time());
                }
                // Location is stored as JSON produced by a Moshi adapter
                NearbyLocation location = profile.getLocation();
                // A Moshi instance with the reflection-based Kotlin adapter factory is built on
                // every bind. The location's JSON text goes to position 13 through bindString,
                // with no null branch.
                JsonAdapter<NearbyLocation> adapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(NearbyLocation.class);
                String json = adapter.toJson(location);
                statement.bindString(13, json);
                statement.bindLong(14, profile.getProfileVerified() ? 1L : 0L);
                statement.bindLong(15, profile.getContactPrivate() ? 1L : 0L);
                statement.bindLong(16, profile.getPublicProfile() ? 1L : 0L);
                statement.bindLong(17, profile.isPremium() ? 1L : 0L);
                statement.bindLong(18, profile.getShowNearBy() ? 1L : 0L);
            }

            @Override
            public String createQuery() {
                // OR REPLACE lets a profile that clashes on a unique key overwrite the existing
                // row.
                return "INSERT OR REPLACE INTO `profile` (`_id`,`name`,`userName`,`mobile`,`country_code`,`photo_privacy`,`profile_pic`,`about`,`active`,`activeFlag`,`userVerified`,`register_time`,`location`,`profileVerified`,`contactPrivate`,`publicProfile`,`isPremium`,`showNearBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        // Clears the whole table with no arguments; InsertProfileLambda runs it before each
        // insert.
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
            @Override // t.y.v_2
            public String createQuery() {
                return "DELETE FROM profile";
            }
        };
    }

    @Override
    public Object insertProfile(Profile profile, Continuation<? super Unit> continuation) {
        // withTransaction suspends the caller until the delete and the insert have both run and
        // committed. If either throws, both are rolled back.
        return RoomDatabaseKt.withTransaction(__db, new InsertProfileLambda(this, profile), continuation);
    }
}

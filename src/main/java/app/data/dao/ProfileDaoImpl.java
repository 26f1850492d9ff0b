package app.data.dao;

import com.syrano.data.model.NearbyLocation;
import com.syrano.data.model.Profile;

import app.core.data.converters.LocationConverter;

/**
 * Builds the profile insert and the clear-all statements.
 */
public final class ProfileDaoImpl implements ProfileDao {
    public final t.y.k __db;
    public final t.y.v_2 __preparedStmtOfDeleteAll;
    public final LocationConverter locationConverter = new LocationConverter();
    public final t.y.e<Profile> __insertionAdapterOfProfile;

    public ProfileDaoImpl(t.y.k database) {
        this.__db = database;
        this.__insertionAdapterOfProfile = new t.y.e(database) {
            @Override
            public void d(t.a0.a.f.f statement, Object o) {
                Profile profile = (Profile) o;
                if (profile.get_id() == null) {
                    statement.f.bindNull(1);
                } else {
                    statement.f.bindString(1, profile.get_id());
                }
                if (profile.getName() == null) {
                    statement.f.bindNull(2);
                } else {
                    statement.f.bindString(2, profile.getName());
                }
                if (profile.getUserName() == null) {
                    statement.f.bindNull(3);
                } else {
                    statement.f.bindString(3, profile.getUserName());
                }
                if (profile.getMobile() == null) {
                    statement.f.bindNull(4);
                } else {
                    statement.f.bindString(4, profile.getMobile());
                }
                if (profile.getCountry_code() == null) {
                    statement.f.bindNull(5);
                } else {
                    statement.f.bindString(5, profile.getCountry_code());
                }
                if (profile.getPhoto_privacy() == null) {
                    statement.f.bindNull(6);
                } else {
                    statement.f.bindString(6, profile.getPhoto_privacy());
                }
                if (profile.getProfile_pic() == null) {
                    statement.f.bindNull(7);
                } else {
                    statement.f.bindString(7, profile.getProfile_pic());
                }
                if (profile.getAbout() == null) {
                    statement.f.bindNull(8);
                } else {
                    statement.f.bindString(8, profile.getAbout());
                }
                if (profile.getActive() == null) {
                    statement.f.bindNull(9);
                } else {
                    statement.f.bindString(9, profile.getActive());
                }
                // activeFlag is bound as a number as given; the boolean fields that follow are
                // bound as 1 or 0.
                statement.f.bindLong(10, profile.getActiveFlag());
                statement.f.bindLong(11, profile.getUserVerified() ? 1L : 0L);
                if (profile.getRegister_time() == null) {
                    statement.f.bindNull(12);
                } else {
                    statement.f.bindString(12, profile.getRegister_time());
                }
                // Location is stored as JSON produced by a Moshi adapter
                NearbyLocation location = profile.getLocation();
                // A new adapter is built on every bind, so the location is serialized per row; the
                // result is always bound as text, never NULL.
                d.j.a.r adapter = new d.j.a.e0(new d.j.a.e0.a()).a(NearbyLocation.class);
                String json = adapter.toJson(location);
                statement.f.bindString(13, json);
                statement.f.bindLong(14, profile.getProfileVerified() ? 1L : 0L);
                statement.f.bindLong(15, profile.getContactPrivate() ? 1L : 0L);
                statement.f.bindLong(16, profile.getPublicProfile() ? 1L : 0L);
                statement.f.bindLong(17, profile.isPremium() ? 1L : 0L);
                statement.f.bindLong(18, profile.getShowNearBy() ? 1L : 0L);
            }

            @Override
            public String b() {
                // Eighteen placeholders in the same order as indexes 1 to 18 above; OR REPLACE
                // overwrites a profile with the same _id.
                return "INSERT OR REPLACE INTO `profile` (`_id`,`name`,`userName`,`mobile`,`country_code`,`photo_privacy`,`profile_pic`,`about`,`active`,`activeFlag`,`userVerified`,`register_time`,`location`,`profileVerified`,`contactPrivate`,`publicProfile`,`isPremium`,`showNearBy`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new t.y.v_2(database) {
            @Override // t.y.v_2
            public String b() {
                // Removes every profile row; InsertProfileLambda runs this before storing the new
                // one.
                return "DELETE FROM profile";
            }
        };
    }
}

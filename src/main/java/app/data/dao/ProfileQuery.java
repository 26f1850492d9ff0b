/*
 * Reads one profile from Room: call runs the held query, finds each column's position by name, and
 * builds a Profile from the first row, returning null when the result is empty. The location
 * column is decoded from JSON with Moshi. The cursor is closed on every path. The query object is
 * released only when this callable is finalized, and call itself never releases it.
 */
package app.data.dao;

import androidx.room.util.DBUtil;

import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;

import com.syrano.data.model.NearbyLocation;
import com.syrano.data.model.Profile;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.io.IOException;
import java.util.concurrent.Callable;

public class ProfileQuery implements Callable {
    /**
     * Supplies the Room database through __db and the locationConverter that is checked during
     * mapping.
     */
    public final ProfileDaoImpl database;
    public final RoomSQLiteQuery query;

    public ProfileQuery(ProfileDaoImpl database, RoomSQLiteQuery query) {
        this.database = database;
        this.query = query;
    }

    /**
     * Hands the query back to Room when the garbage collector finalizes this object, not after
     * each call.
     */
    @Override
    public void finalize() {
        query.release();
    }

    @Override
    public Object call() throws IOException {
        Profile profile = null;
        Cursor query = DBUtil.query(this.database.__db, this.query, false, null);
        try {
            boolean profileVerified;
            boolean contactPrivate;
            boolean publicProfile;
            // The returned values serve as cursor column positions for the getters below, so all
            // the lookups happen once, before any row is read.
            int idIndex = s.a.a.b.a.a0(query, "_id");
            int nameIndex = s.a.a.b.a.a0(query, "name");
            int userNameIndex = s.a.a.b.a.a0(query, "userName");
            int mobileIndex = s.a.a.b.a.a0(query, "mobile");
            int countryCodeIndex = s.a.a.b.a.a0(query, "country_code");
            int photoPrivacyIndex = s.a.a.b.a.a0(query, "photo_privacy");
            int profilePicIndex = s.a.a.b.a.a0(query, "profile_pic");
            int aboutIndex = s.a.a.b.a.a0(query, "about");
            int activeIndex = s.a.a.b.a.a0(query, "active");
            int activeFlagIndex = s.a.a.b.a.a0(query, "activeFlag");
            int userVerifiedIndex = s.a.a.b.a.a0(query, "userVerified");
            int registerTimeIndex = s.a.a.b.a.a0(query, "register_time");
            int locationIndex = s.a.a.b.a.a0(query, "location");
            int profileVerifiedIndex = s.a.a.b.a.a0(query, "profileVerified");
            int contactPrivateIndex = s.a.a.b.a.a0(query, "contactPrivate");
            int publicProfileIndex = s.a.a.b.a.a0(query, "publicProfile");
            int isPremiumIndex = s.a.a.b.a.a0(query, "isPremium");
            int showNearByIndex = s.a.a.b.a.a0(query, "showNearBy");
            // Only the first row is mapped; any further rows are ignored, and an empty cursor
            // leaves profile null.
            if (query.moveToFirst()) {
                String id = query.getString(idIndex);
                String name = query.getString(nameIndex);
                String userName = query.getString(userNameIndex);
                String mobile = query.getString(mobileIndex);
                String countryCode = query.getString(countryCodeIndex);
                String photoPrivacy = query.getString(photoPrivacyIndex);
                String profilePic = query.getString(profilePicIndex);
                String about = query.getString(aboutIndex);
                String active = query.getString(activeIndex);
                int activeFlag = query.getInt(activeFlagIndex);
                boolean userVerified = query.getInt(userVerifiedIndex) != 0;
                String registerTime = query.getString(registerTimeIndex);
                String locationJson = query.getString(locationIndex);
                // throw null raises a NullPointerException, so a missing converter aborts the
                // read, while the finally block still closes the cursor.
                if (this.database.locationConverter == null) {
                    throw null;
                }
                // The location column holds JSON, parsed with a fresh Moshi instance
                JsonAdapter<NearbyLocation> adapter = new Moshi.Builder().add(new KotlinJsonAdapterFactory()).build().adapter(NearbyLocation.class);
                // A malformed JSON value makes fromJson throw IOException, which call declares and
                // lets propagate after the cursor is closed.
                NearbyLocation location = (NearbyLocation) adapter.fromJson(locationJson);
                // Integer flag columns become booleans by a non-zero test: 1 or 2 gives true, 0
                // gives false.
                if (query.getInt(profileVerifiedIndex) != 0) {
                    profileVerified = true;
                } else {
                    profileVerified = false;
                }
                if (query.getInt(contactPrivateIndex) != 0) {
                    contactPrivate = true;
                } else {
                    contactPrivate = false;
                }
                if (query.getInt(publicProfileIndex) != 0) {
                    publicProfile = true;
                } else {
                    publicProfile = false;
                }
                // Arguments follow the column order read above; isPremium and showNearBy use the
                // same non-zero rule inline.
                profile = new Profile(id, name, userName, mobile, countryCode, photoPrivacy, profilePic, about, active, activeFlag, userVerified, registerTime, location, profileVerified, contactPrivate, publicProfile, query.getInt(isPremiumIndex) != 0, query.getInt(showNearByIndex) != 0);
            }
            return profile;
        } finally {
            query.close();
        }
    }
}

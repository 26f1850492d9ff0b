/*
 * Exposes the profile table as LiveData that reruns its query whenever the table changes, plus an
 * API client. The constructor takes the profile DAO from the shared app database, casts it to its
 * implementation to reach the database, and builds the LiveData from a fixed query and a compute
 * function.
 */
package app.data.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.syrano.data.AppDatabase;
import com.syrano.data.model.Profile;

import app.data.dao.CacheDao;
import app.data.dao.ProfileDao;
import app.data.dao.ProfileDaoImpl;
import app.data.dao.ProfileQuery;
import app.network.api.ApiClientFactory;
import app.network.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.RoomSQLiteQuery;

public final class ProfileRepository {
    /**
     * The constructor never sets it, so it stays null unless assigned from outside.
     */
    public CacheDao ekartDao;
    public Context context;
    public final LiveData<Profile> profile;
    public final ProfileDao profileDao;
    public final ApiService viewModel;

    public ProfileRepository(Context application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application;
        this.profileDao = AppDatabase.Companion.getInstance(this.context).profileDao();
        ApiService create = new ApiClientFactory(this.context).create(ApiService.class);
        this.viewModel = create;
        ProfileDao profileDao2 = this.profileDao;
        // A null DAO makes construction throw a NullPointerException via throw null, so profile is
        // never left unset.
        if (profileDao2 != null) {
            ProfileDaoImpl profileDaoImpl = (ProfileDaoImpl) profileDao2;
            RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM profile", 0);
            // Builds the LiveData on the database's invalidation tracker so it
            // refreshes whenever the profile table changes.
            String[] tableNames = {"profile"};
            ProfileQuery computeFunction = new ProfileQuery(profileDaoImpl, sqLiteQuery);
            // False runs the compute outside a transaction; Room's tracking LiveData computes only
            // while it has active observers and again after each change to the listed table.
            this.profile = profileDaoImpl.__db.getInvalidationTracker().createLiveData(tableNames, false, computeFunction);
        } else {
            throw null;
        }
    }
}

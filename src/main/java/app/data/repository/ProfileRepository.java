package app.data.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.syrano.data.AppDatabase;
import com.syrano.data.model.Profile;

import app.common.text.util.TextBuilders;
import app.data.dao.CacheDao;
import app.data.dao.ProfileDao;
import app.data.dao.ProfileDaoImpl;
import app.data.dao.ProfileQuery;
import app.network.api.ApiClientFactory;
import app.network.api.ApiService;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import t.y.s_2;
import t.y.t_2;

public final class ProfileRepository {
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
        if (profileDao2 != null) {
            ProfileDaoImpl profileDaoImpl = (ProfileDaoImpl) profileDao2;
            s_2 sqLiteQuery = s_2.h("SELECT * FROM profile", 0);
            // Builds the LiveData by hand against the database's invalidation tracker so it
            // refreshes whenever the profile table changes.
            t.y.i invalidationTracker = profileDaoImpl.database.e;
            String[] tableNames = {"profile"};
            ProfileQuery computeFunction = new ProfileQuery(profileDaoImpl, sqLiteQuery);
            t.y.h liveDataContainer = invalidationTracker.i;
            // Names are resolved by the tracker first, then each must be registered, compared
            // lower-cased with Locale.US so the check does not depend on the device locale.
            String[] resolvedTableNames = invalidationTracker.d(tableNames);
            // Every observed table must be known to the invalidation tracker.
            for (String tableName : resolvedTableNames) {
                if (!invalidationTracker.a_5.containsKey(tableName.toLowerCase(Locale.US))) {
                    // An unknown table fails fast here instead of producing LiveData that never
                    // updates.
                    throw new IllegalArgumentException(TextBuilders.concat("There is no table with name ", tableName));
                }
            }
            if (liveDataContainer == null) {
                throw null;
            }
            // The false flag marks the compute function as not run inside a transaction.
            this.profile = new t_2<>(liveDataContainer.b, liveDataContainer, false, computeFunction, resolvedTableNames);
        } else {
            throw null;
        }
    }
}

/*
 * Exposes every row of the channels table as a paged factory for the UI, alongside an API client.
 * The constructor gets the shared app database, creates its channel DAO once under a lock if none
 * exists, and builds the factory from a fixed query, so the factory is ready as soon as
 * construction returns.
 */
package app.data.repository;

import android.content.Context;

import com.syrano.data.AppDatabase;
import com.syrano.data.AppDatabase_Impl;
import com.syrano.data.model.QChannels;

import app.data.dao.ChannelDao;
import app.data.dao.ChannelsDataSourceFactory;
import app.data.dao.Marker;
import app.network.api.ApiClientFactory;
import app.network.api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.DataSource;
import androidx.room.RoomSQLiteQuery;

public final class ChannelRepository {
    /**
     * Typed as Marker, but the factory setup casts it to ChannelDao, so any other Marker there
     * fails with a ClassCastException.
     */
    public final Marker channelDao;
    public final DataSource.Factory<Integer, QChannels> channels;
    public Context context;
    public final ApiService viewModel;

    public ChannelRepository(Context application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application;
        ApiService create = new ApiClientFactory(application).create(ApiService.class);
        this.viewModel = create;
        AppDatabase_Impl impl = (AppDatabase_Impl) AppDatabase.Companion.getInstance(this.context);
        // Lazily creates the DAO on the shared database instance.
        Marker dao;
        // The unlocked read skips the lock once the DAO exists; the re-check under the lock keeps
        // a single instance per database.
        if (impl._channelDao != null) {
            dao = impl._channelDao;
        } else {
            synchronized (impl) {
                if (impl._channelDao == null) {
                    impl._channelDao = new ChannelDao(impl);
                }
                dao = impl._channelDao;
            }
        }
        this.channelDao = dao;
        Marker marker = this.channelDao;
        if (marker != null) {
            // No ORDER BY, so pages follow whatever order SQLite returns the rows in.
            RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("SELECT * FROM channels", 0);
            this.channels = new ChannelsDataSourceFactory((ChannelDao) marker, sqLiteQuery);
            return;
        }
        throw null;
    }
}

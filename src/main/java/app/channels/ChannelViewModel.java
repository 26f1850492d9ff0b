/*
 * Builds the live, paged list of channels that observers of this ViewModel receive. The
 * repository's data source factory supplies the pages, loaded on the shared IO executor with the
 * shared default paging config. A boundary callback built around the same repository is attached
 * to the list and bound to the ViewModel's coroutine scope. The constructor finishes by calling
 * refresh on that callback, after the list has been built.
 */
package app.channels;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.syrano.data.model.QChannels;

import app.channels2.ChannelBoundaryCallback;
import app.data.repository.ChannelRepository;
import app.ui.util.PagingDefaults;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScope;

/**
 * ViewModel exposing the paged list of channels, backed by the channel repository and a
 * boundary callback.
 */
public final class ChannelViewModel extends AndroidViewModel {

    /**
     * Shared by the paged list and the constructor's refresh call, so both act on one callback
     * instance.
     */
    public final ChannelBoundaryCallback boundaryCallback;

    public final ChannelRepository database;
     public ChannelViewModel(Application application) {
         super(application);

        database = new ChannelRepository(application);

        Context applicationContext = application.getApplicationContext();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);

        // The callback gets viewModelScope, so coroutines it launches there are cancelled when the
        // ViewModel is cleared.
        boundaryCallback = new ChannelBoundaryCallback(applicationContext, database, scope);
        DataSource.Factory<Integer, QChannels> dataSourceFactory = database.channels;

        PagedList.Config pagedListConfig = PagingDefaults.defaultConfig;
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

        // Both checks run before the builder is created, so a missing config or factory fails here
        // with a clear message.
        if (pagedListConfig == null) {
                throw new IllegalArgumentException("PagedList.Config must be provided");
            }

        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }

        LiveData<PagedList<QChannels>> channels = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
                .setBoundaryCallback(boundaryCallback).setFetchExecutor(fetchExecutor).build();

        this.channels = channels;

        // Called once per ViewModel instance, only after channels is assigned.
        boundaryCallback.refresh();
    }

    /**
     * Assigned exactly once, in the constructor.
     */
    public final LiveData<PagedList<QChannels>> channels;
}

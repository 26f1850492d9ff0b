/*
 * Builds the live, paged list of queues from the pin-queue repository's data source factory. Pages
 * load on the shared IO executor with the shared default paging config. A boundary callback over
 * the same repository is attached to the list and runs in the ViewModel's coroutine scope. refresh
 * is called once the list exists. A profile repository and a FeedState are also created per
 * instance, and both live as long as the ViewModel, including across configuration changes.
 */
package app.home;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.syrano.data.model.Queue;

import app.data.repository.PinQueueRepository;
import app.data.repository.ProfileRepository;
import app.feed.queue.QueueBoundaryCallback;
import app.ui.util.PagingDefaults;

import java.util.concurrent.Executor;

import kotlinx.coroutines.CoroutineScope;

/**
 * ViewModel exposing the paged list of queues, backed by the queue repository and a
 * boundary callback.
 */
public final class QueueViewModel extends AndroidViewModel {

    /**
     * The same instance is attached to the paged list and refreshed by the constructor.
     */
    public final QueueBoundaryCallback boundaryCallback;

    public final PinQueueRepository database;
    public final ProfileRepository queueStore;
    public QueueViewModel(Application application) {

      super(application);

        database = new PinQueueRepository(application);
        queueStore = new ProfileRepository(application);

        Context applicationContext = application.getApplicationContext();
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);

        // Bound to viewModelScope, so its coroutines are cancelled when the ViewModel is cleared.
        boundaryCallback = new QueueBoundaryCallback(applicationContext, database, scope);
        DataSource.Factory<Integer, Queue> dataSourceFactory = database.queues;

        PagedList.Config pagedListConfig = PagingDefaults.defaultConfig;
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();

        // Checked before building, so a null config or factory fails here rather than inside the
        // builder.
        if (pagedListConfig == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }

        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }

        LiveData<PagedList<Queue>> queues = new LivePagedListBuilder<>(dataSourceFactory, pagedListConfig)
                .setBoundaryCallback(boundaryCallback).setFetchExecutor(fetchExecutor).build();

        this.queues = queues;

        // Runs only after queues has been assigned.
        boundaryCallback.refresh();
  }

    public final LiveData<PagedList<Queue>> queues;

    /**
     * Created fresh with each ViewModel, and kept until the ViewModel is cleared.
     */
    public final FeedState state = new FeedState();
}

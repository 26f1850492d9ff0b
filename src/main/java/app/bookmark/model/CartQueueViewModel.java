/*
 * Exposes pinned queues as a paged LiveData list and lets the bookmarks screen change a queue's
 * bookmark state. The constructor passes one PinQueueRepository to both the boundary callback and
 * the paged list. Paging reads the repository's pinnedQueues factory, while the callback is told
 * when the loaded data runs out. Bookmark updates go through the same repository's pinDao, inside
 * a coroutine tied to this view model's scope.
 */
package app.bookmark.model;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.data.repository.PinQueueRepository;
import app.feed.queue.BookmarkBoundaryCallback;
import app.ui.util.PagingDefaults;

import com.syrano.data.model.Queue;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * {@link CartQueueViewModel} supplies paged queue data
 *  from the <code>PinQueueRepository</code> together with a boundary callback.
 **/
public final class CartQueueViewModel extends AndroidViewModel {
    public final PinQueueRepository sourceFactory;
    public final BookmarkBoundaryCallback boundaryCallback;
    public final LiveData<PagedList<Queue>> pagedList;

    public CartQueueViewModel(Application application) {
        super(application);
        // The repository has to exist first, because the boundary callback and the data source
        // factory are both taken from it.
        sourceFactory = new PinQueueRepository(application);
        Context applicationContext = application.getApplicationContext();
        boundaryCallback = new BookmarkBoundaryCallback(applicationContext, sourceFactory,
                s.a.a.b.a.A0(this));

        DataSource.Factory<Integer, Queue> dataSourceFactory = sourceFactory.pinnedQueues;
        PagedList.Config config = PagingDefaults.defaultConfig;
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        // These checks run before the builder, so a missing default config or factory fails here
        // with a named message.
        if (config == null) {
            throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (dataSourceFactory == null) {
            throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        // Nothing loads until pagedList is observed. Pages are then fetched on the IO executor,
        // and the boundary callback is invoked when the list reaches its loaded ends.
        LiveData<PagedList<Queue>> livePagedList = new LivePagedListBuilder<>(dataSourceFactory, config)
                .setBoundaryCallback(boundaryCallback).setFetchExecutor(fetchExecutor).build();
        pagedList = livePagedList;
    }

    /**
     * Toggles the bookmark of the queue from the bookmarks screen.
     */
    public final void updateBookmark(String queueId) {
        // viewModelScope cancels an unfinished update when the view model is cleared.
        // pinDao.updateBookmark receives the coroutine continuation, so it runs as a suspending
        // call.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> sourceFactory.pinDao.updateBookmark(queueId, continuation));
    }
}

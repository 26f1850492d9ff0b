/*
 * Turns a queue id into a paged, observable list of queues. Setting queueId runs the map, which
 * gets a Room data source factory for that channel. The switchMap then builds a fresh
 * LivePagedList over that factory with the shared boundary callback, and it replaces the previous
 * list for observers of queues. Nothing loads until queueId has a value and queues is observed.
 * bookmarkQueue is separate and runs as a coroutine in the ViewModel's scope.
 */
package app.queue;

import android.app.Application;
import android.content.Context;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import com.syrano.data.model.Queue;

import app.data.repository.PinQueueRepository;
import app.feed.queue.SingleQueueBoundaryCallback;
import app.ui.util.PagingDefaults;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class QueueViewModel extends AndroidViewModel {

  public final PinQueueRepository repository;
  public final MutableLiveData<String> queueId;
  public final LiveData<PagedList<Queue>> queues;
  public final PagedList.BoundaryCallback<Queue> boundaryCallback;
  public final SingleQueueBoundaryCallback queueBoundary;
  public final LiveData<DataSource.Factory<Integer, Queue>> queueFactory;

  public QueueViewModel(final Application application) {
    super(application);
    repository = new PinQueueRepository(application);
    queueId = new MutableLiveData<>();
    // This function is raw-typed: the incoming value is cast to String and handed to the DAO, so
    // queueId must only ever hold channel id strings.
    final Function queueMapper = new Function() {
      @Override
      public Object apply(Object o) {
        String s = (String) o;
        return repository.pinDao.pagedQueuesForChannel(s);
      }
    };
    queueFactory = Transformations.map(this.queueId, queueMapper);
    Context context = application.getApplicationContext();
    CoroutineScope scope = ViewModelKt.getViewModelScope(this);
    // The callback is given viewModelScope, so any coroutines it launches in that scope are
    // cancelled when this ViewModel is cleared.
    queueBoundary = new SingleQueueBoundaryCallback(context, repository, scope);
    // Same object as queueBoundary, kept under the BoundaryCallback type for the builder.
    boundaryCallback = queueBoundary;
    // Builds a new paged list each time the queue's data source factory changes
    queues = Transformations.switchMap(queueFactory, new Function<DataSource.Factory<Integer, Queue>, LiveData<PagedList<Queue>>>() {
      @Override
      public LiveData<PagedList<Queue>> apply(DataSource.Factory<Integer, Queue> input) {
        // This passes the LiveData holder itself, not its current value, so the callback can read
        // whichever id is current when it fires.
        queueBoundary.setQueueId(queueId);
        PagedList.Config config = PagingDefaults.defaultConfig;
        // Page loads from the factory run on the shared IO executor rather than the builder's
        // default.
        Executor fetchExecutor = ArchTaskExecutor.getIOThreadExecutor();
        if (config == null) {
          throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (input == null) {
          throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        return new LivePagedListBuilder<>(input, config)
            .setBoundaryCallback(boundaryCallback)
            .setFetchExecutor(fetchExecutor).build();
      }
    });
  }

  /**
   * Toggles the bookmark of the queue.
   */
  public final void bookmarkQueue(String queueId) {
    // The job is fire-and-forget: it is tied to viewModelScope and is cancelled if the ViewModel
    // is cleared before it finishes, and the caller gets no result back.
    BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
        (scope, continuation) -> BookmarkQueueCoroutineKt.bookmarkQueue(this, queueId, continuation));
  }
}

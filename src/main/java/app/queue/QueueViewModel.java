package app.queue;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.syrano.data.model.Queue;

import app.data.repository.PinQueueRepository;
import app.feed.queue.SingleQueueBoundaryCallback;
import app.ui.util.PagingDefaults;

import java.util.concurrent.Executor;

import q.a.c0_2;

import t.q.b0_2;
import t.q.r;
import t.q.t_2;
import t.v.e;
import t.v.h;

public final class QueueViewModel extends t.q.a {

  public final PinQueueRepository repository;
  public final t_2<String> queueId;
  public final LiveData<h<Queue>> queues;
  public final h.c<Queue> boundaryCallback;
  public final SingleQueueBoundaryCallback queueBoundary;
  public final LiveData<e.a<Integer, Queue>> queueFactory;

  public QueueViewModel(final Application application) {
    super(application);
    repository = new PinQueueRepository(application);
    queueId = new t_2<>();
    // Maps each queue id to the DAO's data source factory for that queue.
    final t.c.a.c.a queueMapper = new t.c.a.c.a() {
      @Override
      public Object a(Object o) {
        String s = (String) o;
        return repository.queueDao.queues(s);
      }
    };
    final r<e.a<Integer, Queue>> mediator = new r<>();
    // The mediator re-emits a new factory whenever queueId changes, which in turn rebuilds the
    // paged list below.
    mediator.l(this.queueId, new b0_2(mediator, queueMapper));
    queueFactory = mediator;
    Context context = application.getApplicationContext();
    // The boundary callback's work runs in this view model's scope.
    c0_2 scope = s.a.a.b.a.A0(this);
    queueBoundary = new SingleQueueBoundaryCallback(context, repository, scope);
    boundaryCallback = queueBoundary;
    // Builds a new paged list each time the queue's data source factory changes
    queues = s.a.a.b.a.z1(queueFactory, new t.c.a.c.a() {
      @Override
      public Object a(Object o) {
        e.a input = (e.a) o;
        // Hands the callback the current id holder before the list for the new factory is built.
        queueBoundary.queueId = queueId;
        h.e config = PagingDefaults.defaultConfig;
        Executor fetchExecutor = t.c.a.a.a.e;
        if (config == null) {
          throw new IllegalArgumentException("PagedList.Config must be provided");
        }
        if (input == null) {
          throw new IllegalArgumentException("DataSource.Factory must be provided");
        }
        Executor notifyExecutor = t.c.a.a.a.d;
        // Page loading and boundary fetches share one executor, while notifications go to a
        // separate one.
        return new t.v.f(fetchExecutor, null, input, config,
            notifyExecutor, fetchExecutor,
            boundaryCallback).b;
      }
    });
  }
}

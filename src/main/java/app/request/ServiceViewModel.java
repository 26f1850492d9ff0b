package app.request;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.syrano.data.model.Service;

import app.data.repository.PinQueueRepository;
import app.data.repository.ServiceRepository;
import app.service.paging.ServiceBoundaryCallback;
import app.ui.util.PagingDefaults;

import java.util.concurrent.Executor;

import q.a.c0_2;

import t.q.t_2;
import t.v.e;
import t.v.h;

public final class ServiceViewModel extends t.q.a {

  public final PinQueueRepository repository;
  public final ServiceRepository serviceRepository;
  public final LiveData<h<Service>> services;
  public final ServiceBoundaryCallback boundaryCallback;
  public String name;
  public String phone;
  public String address;
  public String note;
  public String quantity;
  /**
   * The mutable holder stays internal to the view model, and loading and success expose the same
   * object as read-only LiveData.
   */
  public t_2<Boolean> loadingState;
  public final LiveData<Boolean> loading;
  public t_2<Boolean> successState;
  public final LiveData<Boolean> success;

  public ServiceViewModel(Application application) {
    super(application);
    repository = new PinQueueRepository(application);
    serviceRepository = new ServiceRepository(application);
    name = "";
    phone = "";
    address = "";
    note = "";
    // Quantity is kept as text and starts at "0", while the other form fields start empty.
    quantity = "0";
    // Loading starts false, whereas success has no initial value until a request sets it.
    loadingState = new t_2<>(false);
    loading = loadingState;
    successState = new t_2<>();
    success = successState;
    Context context = application.getApplicationContext();
    c0_2 scope = s.a.a.b.a.A0(this);
    boundaryCallback = new ServiceBoundaryCallback(context, serviceRepository, scope);
    e.a<Integer, Service> serviceFactory = serviceRepository.services;
    h.e config = PagingDefaults.defaultConfig;
    Executor fetchExecutor = t.c.a.a.a.e;
    if (config == null) {
      throw new IllegalArgumentException("PagedList.Config must be provided");
    }
    if (serviceFactory == null) {
      throw new IllegalArgumentException("DataSource.Factory must be provided");
    }
    Executor notifyExecutor = t.c.a.a.a.d;
    // Unlike the queue list, this list is built once from a fixed factory and never rebuilt.
    LiveData<h<Service>> pagedList =
        new t.v.f(
            fetchExecutor,
            null,
            serviceFactory,
            config,
            notifyExecutor,
            fetchExecutor,
            boundaryCallback).b;
    services = pagedList;
    // Triggers the callback only after the list exists, so fetched data lands in a list that is
    // already observed.
    boundaryCallback.c();
  }
}

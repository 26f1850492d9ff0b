/*
 * Backs a service request form whose public string fields hold the user's input. loading and
 * success are read-only views of two mutable flags. services is a paged list of services, built
 * once from the repository's data source factory. The boundary callback gets the ViewModel's
 * coroutine scope and is kicked once at the end of construction.
 */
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

import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

public final class ServiceViewModel extends AndroidViewModel {

  public final PinQueueRepository repository;
  public final ServiceRepository serviceRepository;
  public final LiveData<PagedList<Service>> services;
  public final ServiceBoundaryCallback boundaryCallback;
  public String name;
  public String phone;
  public String address;
  public String note;
  public String quantity;
  public MutableLiveData<Boolean> loadingState;
  public final LiveData<Boolean> loading;
  public MutableLiveData<Boolean> successState;
  public final LiveData<Boolean> success;

  public ServiceViewModel(Application application) {
    super(application);
    repository = new PinQueueRepository(application);
    serviceRepository = new ServiceRepository(application);
    // Form fields start empty, and quantity is kept as the text "0" rather than as a number.
    name = "";
    phone = "";
    address = "";
    note = "";
    quantity = "0";
    // loadingState starts as false so observers of loading see a value at once; successState
    // starts with no value and emits nothing until it is set.
    loadingState = new MutableLiveData<>(false);
    // The same object as loadingState, narrowed to LiveData so outside code can only observe it.
    loading = loadingState;
    successState = new MutableLiveData<>();
    success = successState;
    Context context = application.getApplicationContext();
    CoroutineScope scope = ViewModelKt.getViewModelScope(this);
    boundaryCallback = new ServiceBoundaryCallback(context, serviceRepository, scope);
    DataSource.Factory<Integer, Service> serviceFactory = serviceRepository.services;
    PagedList.Config config = PagingDefaults.defaultConfig;
    if (config == null) {
      throw new IllegalArgumentException("PagedList.Config must be provided");
    }
    if (serviceFactory == null) {
      throw new IllegalArgumentException("DataSource.Factory must be provided");
    }
    LiveData<PagedList<Service>> pagedList =
        new LivePagedListBuilder<>(
            serviceFactory,
            config).setBoundaryCallback(boundaryCallback).build();
    services = pagedList;
    // Called directly rather than waiting for the paged list to report an empty load, so the
    // callback's initial-load logic runs once at construction, whether or not the local source
    // already holds rows.
    boundaryCallback.onZeroItemsLoaded();
  }
}

/*
 * Retrofit callback that copies the product category list from a successful response into the
 * store ViewModel's categories LiveData and logs failures.
 */
package app.store;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.syrano.data.model.ResponseProductCategory;

public final class StoreCategoriesCallback implements Callback<ResponseProductCategory> {

  public final StoreViewModel viewModel;

  @Override
  public void onResponse(Call<ResponseProductCategory> call, Response<ResponseProductCategory> response) {
    if (response.isSuccessful()) {
      ResponseProductCategory body = response.body();
      if (body != null) {
        // setValue needs the main thread, which is where Retrofit on Android delivers callbacks by
        // default. A non-2xx response or a null body leaves the current categories untouched.
        viewModel.mutableCategories.setValue(body.getData());
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseProductCategory> call, Throwable throwable) {
    Timber.e(throwable);
  }

  public StoreCategoriesCallback(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }
}

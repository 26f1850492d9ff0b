/*
 * Retrofit callback that applies store settings from the first entry of the response data to the
 * store ViewModel. It sets the delivery charge field and pushes the delivery limit, business
 * location and order limit into LiveData. Empty or null data, a null body or a non-2xx response
 * change nothing, and network failures are only logged.
 */
package app.store;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.google.android.gms.maps.model.LatLng;
import com.syrano.data.model.ResponseSettings;
import com.syrano.data.model.UserSettings;

import java.util.List;

public final class StoreSettingsCallback implements Callback<ResponseSettings> {

  public final StoreViewModel viewModel;

  @Override
  public void onResponse(Call<ResponseSettings> call, Response<ResponseSettings> response) {
    if (response.isSuccessful()) {
      ResponseSettings body = response.body();
      if (body != null) {
        List<UserSettings> data = body.getData();
        if (data != null && !data.isEmpty()) {
          // Latitude and longitude arrive as strings; text that is not a number throws
          // NumberFormatException here, before any ViewModel value is set.
          LatLng location =
              new LatLng(
                  Double.parseDouble(data.get(0).getBusinessLatitude()),
                  Double.parseDouble(data.get(0).getBusinessLongitude()));
          viewModel.deliveryCharge = data.get(0).getDeliveryCharge();
          // The limits also arrive as strings and are parsed as int. If this parse throws
          // NumberFormatException, the delivery charge is already set but the location and order
          // limit are not.
          viewModel.mutableDeliveryLimit.setValue(Integer.parseInt(data.get(0).getDeliveryLimit()));
          viewModel.mutableLocation.setValue(location);
          viewModel.mutableOrderLimit.setValue(Integer.parseInt(data.get(0).getOrderLimit()));
        }
      }
    }
  }

  @Override
  public void onFailure(Call<ResponseSettings> call, Throwable throwable) {
    Timber.e(throwable);
  }

  public StoreSettingsCallback(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }
}

package app.store;

import b0.e0;

import com.google.android.gms.maps.model.LatLng;
import com.syrano.data.model.ResponseSettings;
import com.syrano.data.model.UserSettings;

import java.util.List;

public final class StoreSettingsCallback implements b0.f<ResponseSettings> {

  public final StoreViewModel viewModel;

  @Override
  public void a(b0.d_2<ResponseSettings> call, e0<ResponseSettings> response) {
    // Only a successful response with a non-empty body changes the view model; anything else is
    // silently ignored.
    if (response.a()) {
      ResponseSettings body = response.b;
      if (body != null) {
        List<UserSettings> data = body.getData();
        if (data != null && !data.isEmpty()) {
          // Only the first settings entry is used. A non-numeric latitude, longitude or limit
          // throws here, which stops the remaining updates.
          LatLng location =
              new LatLng(
                  Double.parseDouble(data.get(0).getBusinessLatitude()),
                  Double.parseDouble(data.get(0).getBusinessLongitude()));
          // The delivery charge is a plain field, not LiveData, so observers are not notified when
          // it changes.
          viewModel.deliveryCharge = data.get(0).getDeliveryCharge();
          viewModel.mutableDeliveryLimit.k(Integer.parseInt(data.get(0).getDeliveryLimit()));
          viewModel.mutableLocation.k(location);
          viewModel.mutableOrderLimit.k(Integer.parseInt(data.get(0).getOrderLimit()));
        }
      }
    }
  }

  @Override
  public void b(b0.d_2<ResponseSettings> call, Throwable throwable) {
    // Network failures are only logged and leave the current settings unchanged.
    c0.a.a.d_5.c(throwable);
  }

  public StoreSettingsCallback(StoreViewModel viewModel) {
    this.viewModel = viewModel;
  }
}

/*
 * Handles the result of the asynchronous settings request. On a successful response it parses the
 * first settings entry into the view model's delivery charge, delivery limit and business
 * location; on failure it only logs the error.
 */
package app.order;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.google.android.gms.maps.model.LatLng;
import com.syrano.data.model.ResponseSettings;
import com.syrano.data.model.UserSettings;

import java.util.List;

/** Copies the business location and delivery settings into the view model. */
public final class SettingsCallback implements Callback<ResponseSettings> {
    public final OrderViewModel viewModel;

    @Override
    public void onResponse(Call<ResponseSettings> call, Response<ResponseSettings> response) {
        List<UserSettings> data;
        if (response.isSuccessful()) {
            ResponseSettings body = response.body();
            // Nothing changes on an unsuccessful response, a null body, or null or empty data;
            // only the first entry is used.
            if (!(body == null || (data = body.getData()) == null || !(!data.isEmpty()))) {
                LatLng latLng = new LatLng(Double.parseDouble(data.get(0).getBusinessLatitude()), Double.parseDouble(data.get(0).getBusinessLongitude()));
                // Parsing can throw NumberFormatException; if the limit fails to parse, the charge
                // is already written and the location is not set.
                this.viewModel.deliveryCharge = Integer.parseInt(data.get(0).getDeliveryCharge());
                this.viewModel.deliveryLimit = Integer.parseInt(data.get(0).getDeliveryLimit());
                this.viewModel.businessLocation.setValue(latLng);
            }
        }
    }

    @Override
    public void onFailure(Call<ResponseSettings> call, Throwable th) {
        Timber.e(th);
    }

    public SettingsCallback(OrderViewModel orderViewModel) {
        this.viewModel = orderViewModel;
    }
}

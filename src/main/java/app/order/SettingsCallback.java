package app.order;

import b0.d_2;
import b0.e0;
import b0.f;

import com.google.android.gms.maps.model.LatLng;
import com.syrano.data.model.ResponseSettings;
import com.syrano.data.model.UserSettings;

import java.util.List;

/** Copies the business location and delivery settings into the view model. */
public final class SettingsCallback implements f<ResponseSettings> {
    public final OrderViewModel viewModel;

    /**
     * A response with a success status but a missing or empty settings list leaves the view model
     * unchanged.
     */
    @Override
    public void a(d_2<ResponseSettings> call, e0<ResponseSettings> response) {
        List<UserSettings> data;
        p.z.c.i.e(call, "call");
        p.z.c.i.e(response, "response");
        if (response.a()) {
            ResponseSettings body = response.b;
            if (!(body == null || (data = body.getData()) == null || !(!data.isEmpty()))) {
                // Only the first settings entry is used; a non-numeric or null coordinate string
                // throws from parseDouble here, before any field is assigned.
                LatLng latLng = new LatLng(Double.parseDouble(data.get(0).getBusinessLatitude()), Double.parseDouble(data.get(0).getBusinessLongitude()));
                // parseInt throws on non-integer text, so a bad delivery limit leaves
                // deliveryCharge set but businessLocation not updated.
                this.viewModel.deliveryCharge = Integer.parseInt(data.get(0).getDeliveryCharge());
                this.viewModel.deliveryLimit = Integer.parseInt(data.get(0).getDeliveryLimit());
                // Location is published last, so observers see it only after both delivery fields
                // were parsed.
                this.viewModel.businessLocation.k(latLng);
            }
        }
    }

    @Override
    public void b(d_2<ResponseSettings> call, Throwable th) {
        p.z.c.i.e(call, "call");
        p.z.c.i.e(th, "t");
        // A network failure is only logged; the view model keeps its previous values.
        c0.a.a.d_5.c(th);
    }

    public SettingsCallback(OrderViewModel orderViewModel) {
        this.viewModel = orderViewModel;
    }
}

package app.network.api;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;
import com.syrano.activesystems.R;
import com.syrano.data.model.order.ImgVarAdapter;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * Builds the API services: Retrofit over OkHttp with Moshi, against the server that the
 * api_base_url setting names.
 */
public final class ApiClientFactory {
    private final Context context;

    public ApiClientFactory(Context context) {
        this.context = context;
    }

    public <T> T create(Class<T> service) {
        HttpUrl baseUrl = HttpUrl.get(context.getString(R.string.api_base_url));
        OkHttpClient client = new OkHttpClient.Builder()
                // absolute @Url addresses go to the same server
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    HttpUrl url = request.url().newBuilder().scheme(baseUrl.scheme())
                            .host(baseUrl.host()).port(baseUrl.port()).build();
                    return chain.proceed(request.newBuilder().url(url).build());
                })
                .build();
        Moshi moshi = new Moshi.Builder()
                .add(new ImgVarAdapter())
                .add(new KotlinJsonAdapterFactory())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                // callbacks on the main thread, as Retrofit does on a device
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .build()
                .create(service);
    }
}

/*
 * Handles the server's reply to a token upload, keeping the instance id given at construction for
 * the success path. Failures are only logged, and preferences stay unchanged.
 */
package app.data.repository;

import android.content.SharedPreferences;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

import com.syrano.data.model.SimpleResponse;

import kotlin.jvm.internal.Intrinsics;

// Stores the instance id and the returned user id once the server accepts the token.
public final class FirebaseTokenCallback implements Callback<SimpleResponse> {
    public final String firebaseInstanceId;
    public final SharedPreferences preferences;

    @Override
    public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(response, "response");
        // A non-2xx response, a null body or a body without a user id all leave preferences
        // untouched.
        if (response.isSuccessful()) {
            SimpleResponse body = response.body();
            String uid = body != null ? body.getUserId() : null;
            if (uid != null) {
                // Each key gets its own edit and apply, which updates the in-memory values at once
                // and writes to disk in the background.
                this.preferences.edit().putString("firebase_instance_id", this.firebaseInstanceId).apply();
                this.preferences.edit().putString("temp_uid", uid).apply();
            }
        }
    }

    @Override
    public void onFailure(Call<SimpleResponse> call, Throwable t) {
        Intrinsics.checkParameterIsNotNull(call, "call");
        Intrinsics.checkParameterIsNotNull(t, "t");
        String localizedMessage = t.getLocalizedMessage();
        Object[] objArr = new Object[0];
        // Logs the message with no format arguments; a null localized message is passed on as is.
        Timber.e(localizedMessage, objArr);
    }

    public FirebaseTokenCallback(SharedPreferences preferences2, String firebaseInstanceId2) {
        this.preferences = preferences2;
        this.firebaseInstanceId = firebaseInstanceId2;
    }
}

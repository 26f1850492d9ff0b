package app.data.repository;

import android.content.SharedPreferences;

import b0.e0;

import com.syrano.data.model.SimpleResponse;

import p.z.c.i;

// Stores the instance id and the returned user id once the server accepts the token.
public final class FirebaseTokenCallback implements b0.f<SimpleResponse> {
    public final String firebaseInstanceId;
    public final SharedPreferences preferences;

    @Override
    public void a(b0.d_2<SimpleResponse> call, e0<SimpleResponse> response) {
        i.e(call, "call");
        i.e(response, "response");
        // Only a successful response with a user id changes preferences; failures and empty bodies
        // leave the stored values untouched.
        if (response.a()) {
            SimpleResponse body = response.b;
            String uid = body != null ? body.getUserId() : null;
            if (uid != null) {
                // The two values are written in separate apply calls, so they are not stored
                // atomically together.
                this.preferences.edit().putString("firebase_instance_id", this.firebaseInstanceId).apply();
                this.preferences.edit().putString("temp_uid", uid).apply();
            }
        }
    }

    @Override
    public void b(b0.d_2<SimpleResponse> call, Throwable t) {
        i.e(call, "call");
        i.e(t, "t");
        String localizedMessage = t.getLocalizedMessage();
        Object[] objArr = new Object[0];
        // A failed call is only logged; nothing is stored and no retry happens here.
        c0.a.a.d_5.b(localizedMessage, objArr);
    }

    public FirebaseTokenCallback(SharedPreferences preferences2, String firebaseInstanceId2) {
        this.preferences = preferences2;
        this.firebaseInstanceId = firebaseInstanceId2;
    }
}

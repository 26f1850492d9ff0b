/*
 * Converts a list of Attachments to and from a JSON string with Moshi, using the Kotlin reflection
 * adapter factory. Both methods build their own Moshi instance and adapter for the same list type.
 */
package app.converters;

import com.syrano.data.model.Attachments;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import d.i.a.b.d.n.q_2;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AttachmentsConverter {

    public final List<Attachments> parseAttachments(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        Moshi.Builder builder = new Moshi.Builder();
        // A new Moshi instance and adapter are built on every call, so nothing is cached between
        // calls.
        Moshi moshi = builder.add(new KotlinJsonAdapterFactory()).build();
        ParameterizedType type = q_2.b4(List.class, Attachments.class);
        JsonAdapter adapter = moshi.adapter(type);
        try {
            return (List) adapter.fromJson(value);
        } catch (IOException e) {
            // Reading errors come out as the unchecked UncheckedIOException, so callers need no
            // throws clause.
            throw new UncheckedIOException(e);
        }
    }

    public final String serializeAttachments(List<Attachments> value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        Moshi.Builder builder = new Moshi.Builder();
        Moshi moshi = builder.add(new KotlinJsonAdapterFactory()).build();
        ParameterizedType type = q_2.b4(List.class, Attachments.class);
        JsonAdapter adapter = moshi.adapter(type);
        // A null list is rejected above, so toJson always receives a list; an empty list gives the
        // string [].
        String json = adapter.toJson(value);
        return json;
    }
}

/*
 * Moshi adapter methods for string-list fields marked with ImgVar: writing passes the list through
 * unchanged, and reading accepts either a JSON array or a lone string.
 */
package com.syrano.data.model.order;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.ToJson;

import d.i.a.b.d.n.q_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ImgVarAdapter {
    @ToJson
    public final List<String> toJson(@ImgVar List<String> list) {
        // Throws on a null list, then returns the same list.
        Intrinsics.checkParameterIsNotNull(list, "list");
        return list;
    }

    // accepts either a JSON array or a single string value
    @ImgVar
    @FromJson
    public final List<String> fromJson(JsonReader jsonReader, JsonAdapter<List<String>> delegateAdapter) throws IOException {
        List<String> values;
        Intrinsics.checkParameterIsNotNull(jsonReader, "jsonReader");
        Intrinsics.checkParameterIsNotNull(delegateAdapter, "delegateAdapter");
        // Arrays go to the delegate adapter, and a null result becomes an empty list.
        if (jsonReader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            List list = delegateAdapter.fromJson(jsonReader);
            return list != null ? list : new ArrayList();
        }
        // Any other token is read as one string (null becomes empty) and put in a one-element
        // array for q_2.H; "a.jpg" gives items {"a.jpg"}.
        String[] items = new String[1];
        String text = jsonReader.nextString();
        if (text == null) {
            text = "";
        }
        items[0] = text;
        values = q_2.H(items);
        return values;
    }
}

package com.syrano.data.model.order;

import d.i.a.b.d.n.q_2;
import d.j.a.g0;
import d.j.a.p_2;
import d.j.a.r;
import d.j.a.w_2;

import java.util.ArrayList;
import java.util.List;

import p.h;
import p.z.c.i;

@h(bv = {1, 0, 3}, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010 \n\u0002\u0010\u000e\n\u0002\b\t\u0018\0B\u0007\u00a2\u0006\u0004\b\f\u0010\rJ1\u0010\u0007\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u0006\u0010\u0002\u001a\u00020\u00012\u0012\u0010\u0006\u001a\u000e\u0012\n\u0012\b\u0012\u0004\u0012\u00020\u00050\u00040\u0003H\u0007\u00a2\u0006\u0004\b\u0007\u0010\bJ%\u0010\n\u001a\b\u0012\u0004\u0012\u00020\u00050\u00042\u000e\b\u0001\u0010\t\u001a\b\u0012\u0004\u0012\u00020\u00050\u0004H\u0007\u00a2\u0006\u0004\b\n\u0010\u000b\u00a8\u0006\u000e", d2 = {"Lcom/syrano/data/model/order/ImgVarAdapter;", "Lcom/squareup/moshi/JsonReader;", "jsonReader", "Lcom/squareup/moshi/JsonAdapter;", "", "", "delegateAdapter", "fromJson", "(Lcom/squareup/moshi/JsonReader;Lcom/squareup/moshi/JsonAdapter;)Ljava/util/List;", "list", "toJson", "(Ljava/util/List;)Ljava/util/List;", "<init>", "()V", "app_activesystemsRelease"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
public final class ImgVarAdapter {
    @g0
    public final List<String> toJson(@ImgVar List<String> list) {
        i.e(list, "list");
        return list;
    }

    // accepts either a JSON array or a single string value
    @ImgVar
    @p_2
    public final List<String> fromJson(w_2 jsonReader, r<List<String>> delegateAdapter) {
        List<String> values;
        i.e(jsonReader, "jsonReader");
        i.e(delegateAdapter, "delegateAdapter");
        if (jsonReader.I() == w_2.b.BEGIN_ARRAY) {
            List list = delegateAdapter.fromJson(jsonReader);
            return list != null ? list : new ArrayList();
        }
        String[] items = new String[1];
        String text = jsonReader.B();
        if (text == null) {
            text = "";
        }
        items[0] = text;
        values = q_2.H(items);
        return values;
    }
}

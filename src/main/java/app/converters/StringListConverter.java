/*
 * Turns a comma-separated string into a list of strings, and a list back into such a string.
 */
package app.converters;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.internal.StringUtil;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class StringListConverter {
    public final List<String> splitList(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Example: "a,b" gives [a, b]; "" and "[]" give an empty list; parts are not trimmed, so
        // "a, b" keeps " b".
        return (value.length() > 0) && !value.equals("[]") ? StringsKt.split(value, new String[]{","}, false, 0) : new ArrayList();
    }

    public final String joinList(List<String> list) {
        String b;

        if (list == null || list.isEmpty() || list.equals("null") || list.equals("[]")) {
            b = "";
        } else {
            // Parts are joined with no spaces, so [a, b] becomes "a,b", the form splitList reads
            // back.
            b = StringUtil.join(list, ",");
        }
        return b;
    }
}

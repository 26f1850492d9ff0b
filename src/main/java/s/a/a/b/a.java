/*
 * Forwards to three AndroidX helpers: column lookup on a Cursor, the ViewModel coroutine scope,
 * and Room's transaction runner. None adds behaviour of its own.
 */
package s.a.a.b;

import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.CursorUtil;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * Static helpers merged into one class; each one hands on to the library call it stands for.
 */
public final class a {
    /**
     * Throws IllegalArgumentException when the column is absent, instead of returning -1.
     */
    public static int a0(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static CoroutineScope A0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /**
     * Java form of a suspend call: the result reaches the continuation, and the returned object
     * may be the suspension marker instead of R.
     */
    public static <R> Object D1(RoomDatabase database, Function1<? super Continuation<? super R>, ? extends Object> block, Continuation<? super R> continuation) {
        return RoomDatabaseKt.withTransaction(database, block, continuation);
    }
}

/*
 * Holds the notification DAO from the shared app database, fetched once in the constructor and
 * handed out by its getter.
 */
package app.data.repository;

import android.content.Context;

import com.syrano.data.AppDatabase;

import app.data.dao.NotificationDao;

import kotlin.jvm.internal.Intrinsics;

public final class SessionRepository {
    public Context context;
    public final NotificationDao sessionDao;

    public SessionRepository(Context application) {
        Intrinsics.checkParameterIsNotNull(application, "application");
        this.context = application;
        this.sessionDao = AppDatabase.Companion.getInstance(this.context).notificationDao();
    }

    /**
     * Returns the same DAO instance on every call.
     */
    public NotificationDao getSessionDao() {
        return sessionDao;
    }
}

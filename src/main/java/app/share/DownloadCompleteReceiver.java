/*
 * Handles the download-finished broadcast for one DownloadManager download. It unregisters itself,
 * looks the download up by the id carried in the intent, and, when the first matching row reports
 * success, passes the activity and the stored file path, MIME type and file name to q_2.q1.
 */
package app.share;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import d.i.a.b.d.n.q_2;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadCompleteReceiver extends BroadcastReceiver {
    public final Activity activity;
    public final DownloadManager downloadManager;
    public final String filePath;
    public final String mimeType;
    public final String fileName;

    public DownloadCompleteReceiver(Activity activity, DownloadManager downloadManager, String filePath, String mimeType, String fileName) {
        this.activity = activity;
        this.downloadManager = downloadManager;
        this.filePath = filePath;
        this.mimeType = mimeType;
        this.fileName = fileName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        // Unregistering first means the receiver acts on a single broadcast; later broadcasts are
        // not delivered to it.
        context.unregisterReceiver((BroadcastReceiver)this);
        int missingId = -1;
        // If the intent carries no download id extra, the id becomes -1.
        long downloadId = intent.getLongExtra("extra_download_id", (long)missingId);
        DownloadManager manager = this.downloadManager;
        DownloadManager.Query query = (new DownloadManager.Query()).setFilterById(downloadId);
        Cursor cursor = manager.query(query);
        Intrinsics.checkExpressionValueIsNotNull(cursor, "downloadManager.query(Do…etFilterById(downloadId))");
        // Only the first row is checked; with no row, nothing is passed on and the cursor is
        // simply closed.
        if (cursor.moveToFirst()) {
            int statusIndex = cursor.getColumnIndex("status");
            // 8 is DownloadManager.STATUS_SUCCESSFUL
            if (cursor.getInt(statusIndex) == 8) {
                q_2.q1(activity, this.filePath, this.mimeType, this.fileName);
            }
        }

        cursor.close();
    }
}

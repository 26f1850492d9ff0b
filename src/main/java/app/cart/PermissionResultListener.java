package app.cart;

import com.syrano.ui.MainActivity;

import d.i.a.d.a.a.a;
import d.i.a.d.a.a.i;

/**
 * <code>PermissionResultListener</code> checks the received info and, while its status is 2,
 * starts the flow for type 1 and then for type 0 with request code 101.
 */
public final class PermissionResultListener<ResultT> implements d.i.a.d.a.i.c {

    public final MainActivity activity;
    public final d.i.a.d.a.a.b callback;

    public PermissionResultListener(
            MainActivity mainActivity,
            d.i.a.d.a.a.b appUpdateCallback) {
        this.activity = mainActivity;
        this.callback = appUpdateCallback;
    }

    /**
     * Both checks read the same status and may both pass, so type 1 and then type 0 can each be
     * started with request code 101.
     */
    @Override
    public void b(Object result) {
        // The result is expected to be an a that is also an i; any other type fails the cast.
        a updateInfo = (a) result;
        i info = (i) updateInfo;
        int installStatus = info.c;
        // A non-null return from a() for type 1 is required before the flow for that type is
        // started.
        if (installStatus == 2 && updateInfo.a(d.i.a.d.a.a.c.a(1)) != null) {
            ((d.i.a.d.a.a.d_2) this.callback).a(updateInfo, 1, this.activity, 101);
        }
        int installStatus1 = info.c;
        if (installStatus1 == 2 && updateInfo.a(d.i.a.d.a.a.c.a(0)) != null) {
            ((d.i.a.d.a.a.d_2) this.callback).a(updateInfo, 0, this.activity, 101);
        }
    }
}

/*
 * Shows a bottom sheet with a single start-chat button. onCreate fetches a FirebaseAnalytics
 * instance when an activity is attached. onViewCreated wires the button so that a click logs an
 * analytics event, passes a fixed link and the activity to q_2.d4, and then dismisses the sheet.
 * The button is found through an id-to-view map that onDestroyView clears.
 */
package app.cart.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.res.ViewIds;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.syrano.activesystems.R;

import d.i.a.b.d.n.q_2;

import java.util.HashMap;

import androidx.fragment.app.FragmentActivity;

/**
 * <code>WhatsAppBottomSheet</code> takes user to official whatsapp provided by WHO.
 */
public final class WhatsAppBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public FirebaseAnalytics analytics;
    public HashMap viewCache;

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {
        // Looks the button up through the view cache
        int buttonStartChat = ViewIds.buttonStartChat;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // On a miss, the root view is searched and the result cached; a null root leaves startChat
        // null.
        View startChat = (View) this.viewCache.get(buttonStartChat);
        if (startChat == null) {
            View root = this.getView();
            if (root == null) {
                startChat = null;
            } else {
                startChat = root.findViewById(buttonStartChat);
                this.viewCache.put(buttonStartChat, startChat);
            }
        }

        Button startChatButton = (Button) startChat;
        startChatButton.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

            @Override
            public final void onClick(View it) {
                Bundle bundle = new Bundle();
                // analytics is null when no activity was attached during onCreate; in that case
                // logging is skipped. The logged event carries an empty bundle.
                FirebaseAnalytics firebaseAnalytics = WhatsAppBottomSheet.this.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("whatsapp_chat", bundle);
                }

                FragmentActivity activity = WhatsAppBottomSheet.this.getActivity();
                if (activity != null) {
                    q_2.d4(activity, "http://bit.ly/who-covid19-whatsapp");
                }

                // Dismissal comes last, after the event is logged and q_2.d4 has been called with
                // the activity.
                WhatsAppBottomSheet.this.dismiss();
            }
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache drops views from the destroyed hierarchy, so the next view is
        // searched afresh.
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog);
        FragmentActivity activity = this.getActivity();
        FirebaseAnalytics analytics;
        if (activity != null) {
            analytics = FirebaseAnalytics.getInstance(activity);
        } else {
            analytics = null;
        }

        this.analytics = analytics;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_who, container, false);
    }

}

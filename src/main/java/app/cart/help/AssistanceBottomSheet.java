/*
 * Shows a bottom sheet with two contact actions whose numbers arrive as fragment arguments.
 * onViewCreated reads both numbers and attaches click listeners to the call row and the chat row.
 * Each listener cancels the dialog before starting another activity. Views are looked up through
 * findCachedView, whose map is emptied in onDestroyView so a recreated view never receives stale
 * entries.
 */
package app.cart.help;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.res.ViewIds;

import com.syrano.activesystems.R;

import d.i.a.b.d.n.q_2;

import java.util.HashMap;

/**
 * <code>AssistanceBottomSheet</code> gets first number and second number from
 * the <code>numberw</code> and the <code>numberc</code> field and attaches them
 * to <code>bottom_sheet_whatsapp</code> and <code>bottom_sheet_call</code> buttons.
 * Clicking any one of these would start the intended resource.
 */
public final class AssistanceBottomSheet extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public HashMap viewCache;

    @Override
    public void onViewCreated(
            final View view,
            Bundle savedInstanceState) {
        // With no arguments, no listener is attached and both rows do nothing; a missing key falls
        // back to an empty string.
        Bundle args = this.getArguments();
        if (args != null) {
            String str = args.getString("numberw", "");
            final String numberw = str;
            str = args.getString("numberc", "");
            final String numberc = str;
            ((LinearLayout) this.findCachedView(ViewIds.bottom_sheet_call)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    Dialog dialog = AssistanceBottomSheet.this.getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }

                    // ACTION_DIAL only opens the dialer with the number filled in, so no call is
                    // placed and no call permission is needed; numberc becomes the tel part, for
                    // example tel:12345.
                    Intent phoneIntent = new Intent("android.intent.action.DIAL", Uri.fromParts("tel", numberc, null));
                    AssistanceBottomSheet.this.startActivity(phoneIntent);
                }
            }));
            ((LinearLayout) this.findCachedView(ViewIds.bottom_sheet_whatsapp)).setOnClickListener((View.OnClickListener) (new View.OnClickListener() {

                @Override
                public final void onClick(View it) {
                    Dialog dialog = AssistanceBottomSheet.this.getDialog();
                    if (dialog != null) {
                        dialog.cancel();
                    }

                    Context context = AssistanceBottomSheet.this.requireContext();
                    PackageManager packageManager = context.getPackageManager();
                    // The chat intent is sent only when q_2.u3 returns true for the package name;
                    // otherwise a short toast is shown. The URI carries numberw as the phone
                    // parameter and an empty text, so an empty numberw gives phone=&text=.
                    if (q_2.u3(AssistanceBottomSheet.this, "com.whatsapp", packageManager)) {
                        Intent whatsAppIntent = new Intent("android.intent.action.VIEW");
                        whatsAppIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + numberw + "&text="));
                        // Setting the package limits the view intent to that one app, so no other
                        // handler, such as a browser, can resolve it.
                        whatsAppIntent.setPackage("com.whatsapp");
                        AssistanceBottomSheet.this.startActivity(whatsAppIntent);
                    } else {
                        Toast.makeText(AssistanceBottomSheet.this.getContext(), "Whatsapp not installed", Toast.LENGTH_SHORT).show();
                    }

                }
            }));
        }
    }

    /**
     * Returns the view for an id from a lazily created map, searching the fragment's root view on
     * a miss. Before the view exists or after it is destroyed, getView is null, so this returns
     * null without caching anything. A null result from findViewById is stored, but it is looked
     * up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here in onCreate, before the dialog is built.
        this.setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_assistance, container, false);
    }

}

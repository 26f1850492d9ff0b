/*
 * Handles taps on profile actions, chosen by mode. Mode 0 opens the profile picture in an image
 * screen through the navigation controller. Modes 1 and 2 both open the phone dialer with the
 * profile's mobile number unless the contact is marked private. The holder is cast to
 * ProfileFragment$ProfileObserver, and its this$0 supplies the navigation controller, the context
 * for toasts and the startActivity call.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.NavController;

import app.navhost.fragment.NavFragments;

import com.syrano.activesystems.R;
import com.syrano.data.model.Profile;
import com.syrano.ui.profile.ProfileFragment$ProfileObserver;

import java.util.HashMap;

public final class ProfileActionListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object profile;

    @Override
    public final void onClick(View it) {
        Intent dialIntent;
        switch(this.mode) {
            case 0:
                // A one-element array holding the media base URL string with the profile picture
                // path appended.
                String[] images = new String[]{
                        it.getContext().getString(R.string.media_base_url) + ((Profile)this.profile).getProfile_pic()
                };
                String title = ((Profile)this.profile).getName();
                HashMap arguments = new HashMap();
                // A null name aborts with IllegalArgumentException before any navigation happens.
                if (title == null) {
                    throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
                }

                arguments.put("title", title);
                arguments.put("images", images);
                NavController controller = NavFragments.findNavController(((ProfileFragment$ProfileObserver)this.holder).this$0);
                Bundle bundle = new Bundle();
                // Both keys were just put, so both checks pass, and the values are copied into the
                // Bundle as a string and a string array.
                if (arguments.containsKey("title")) {
                    bundle.putString("title", (String) arguments.get("title"));
                }
                if (arguments.containsKey("images")) {
                    bundle.putStringArray("images", (String[]) arguments.get("images"));
                }
                // No navigation options or extras are passed.
                controller.navigate(R.id.action_ProfileFragment_to_ImageFragment, bundle, null, null);
                break;
            case 1:

                // For a private contact, only a toast is shown and no intent is built.
                if (((Profile)this.profile).getContactPrivate()) {
                    Toast.makeText((Context)((ProfileFragment$ProfileObserver)this.holder).this$0.getContext(), (CharSequence)"Phone number is private", 0).show();
                } else {
                    try {
                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call.
                        dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((Profile)this.profile).getMobile()));
                        ((ProfileFragment$ProfileObserver)this.holder).this$0.startActivity(dialIntent);
                    } catch (Exception e) {
                        // Any exception from building or starting the intent, such as no activity
                        // handling the dial action, shows a toast and prints the stack trace.
                        Toast.makeText((Context)((ProfileFragment$ProfileObserver)this.holder).this$0.getContext(), (CharSequence)"Unable to use this feature on your phone", 0).show();
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                // Same behavior as mode 1.
                if (((Profile)this.profile).getContactPrivate()) {
                    Toast.makeText((Context)((ProfileFragment$ProfileObserver)this.holder).this$0.getContext(), (CharSequence)"Phone number is private", 0).show();
                } else {
                    try {
                        dialIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + ((Profile)this.profile).getMobile()));
                        ((ProfileFragment$ProfileObserver)this.holder).this$0.startActivity(dialIntent);
                    } catch (Exception e) {
                        Toast.makeText((Context)((ProfileFragment$ProfileObserver)this.holder).this$0.getContext(), (CharSequence)"Unable to use this feature on your phone", 0).show();
                        e.printStackTrace();
                    }
                }
                break;
            default:
                // Modes outside 0 to 2 throw NullPointerException.
                throw null;
        }

    }

    public ProfileActionListener(int mode, Object holder, Object profile) {
        this.mode = mode;
        this.holder = holder;
        this.profile = profile;
    }
}

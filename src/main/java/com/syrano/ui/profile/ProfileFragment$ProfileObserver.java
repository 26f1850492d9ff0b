/*
 * Draws the stored profile into the profile screen each time the observed LiveData changes. It
 * holds the fragment in order to reach the fragment's current view. It loads the picture from the
 * media base URL plus the stored path and fills in the name, user name and number. The picture,
 * the call icon and the number each get a ProfileActionListener with their own index and the same
 * profile.
 */
package com.syrano.ui.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.syrano.activesystems.R;
import com.syrano.data.model.Profile;

import app.image.request.ImageLoader;
import unnamed.ProfileActionListener;

/**
 * Shows the stored profile on the profile screen: the picture opens the image screen, the phone
 * icon and the number dial.
 */
public final class ProfileFragment$ProfileObserver implements Observer<Profile> {
    public final ProfileFragment this$0;

    public ProfileFragment$ProfileObserver(ProfileFragment fragment) {
        this.this$0 = fragment;
    }

    @Override
    public void onChanged(Profile profile) {
        View view = this$0.getView();
        // A null profile, or a fragment whose view is gone, ends here without touching the screen.
        if (profile == null || view == null) {
            return;
        }
        ImageView picture = view.findViewById(R.id.imageViewProfile);
        ImageLoader.loadImage(picture, view.getContext().getString(R.string.media_base_url) + profile.getProfile_pic());
        ((TextView) view.findViewById(R.id.textViewProfileName)).setText(profile.getName());
        ((TextView) view.findViewById(R.id.textViewSyranoId)).setText(profile.getUserName());
        TextView number = view.findViewById(R.id.textViewMobile);
        number.setText(profile.getMobile());
        // The listeners are set again on each change, so they always hold the newest profile.
        picture.setOnClickListener(new ProfileActionListener(0, this, profile));
        view.findViewById(R.id.imageViewCall).setOnClickListener(new ProfileActionListener(1, this, profile));
        number.setOnClickListener(new ProfileActionListener(2, this, profile));
    }
}

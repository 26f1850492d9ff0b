package app.navhost.fragment;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigation helpers for fragments.
 */
public final class NavFragments {
    private NavFragments() {
    }

    /** The controller of the navigation host that holds the fragment. */
    public static NavController findNavController(Fragment fragment) {
        // Throws IllegalStateException when the fragment is not inside a navigation host.
        return NavHostFragment.findNavController(fragment);
    }
}

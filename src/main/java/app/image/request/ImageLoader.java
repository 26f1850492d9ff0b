package app.image.request;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.syrano.utils.image.SyranoXGlideModule;

import d.g.a.k;
import d.g.a.q.l;
import d.g.a.t.i.h;
import d.g.a.v.j;

import t.n.d.e;
import t.n.d.r;

/**
 * Utility class to load images.
 */

public final class ImageLoader {

    /**
     * Load an image on the view using Glide.
     *
     * @param uri The link of the image.
     */
    public static void loadImage(@NonNull final ImageView imageView, String uri) {
        // Progress spinner shown as placeholder: stroke width, center radius and a blue color scheme.
        t.b0.a.d_2 circularProgressDrawable = new t.b0.a.d_2(imageView.getContext());
        // The ring's stroke width is set on both the ring field and its paint, then the drawable
        // is invalidated so the new size is redrawn.
        t.b0.a.d_2.a ring = circularProgressDrawable.f;
        ring.h = 5.0F;
        ring.b.setStrokeWidth(5.0F);
        circularProgressDrawable.invalidateSelf();
        // Center radius of 30 pixels; invalidated again so the spinner picks up the change before
        // it is shown.
        circularProgressDrawable.f.q = 30.0F;
        circularProgressDrawable.invalidateSelf();
        // A single-entry color array keeps the spinner one color; a(0) selects index 0, which is
        // the only valid index here.
        int[] colors = {Color.BLUE};
        ring = circularProgressDrawable.f;
        ring.i = colors;
        ring.a(0);
        circularProgressDrawable.f.a(0);
        circularProgressDrawable.invalidateSelf();
        // Started before the request is built so the placeholder animates as soon as it is
        // attached to the view.
        circularProgressDrawable.start();

        // Resolve the request manager for the fragment or activity hosting the view.
        l retriever = d.g.a.c.c(imageView.getContext());
        k requestManager;
        // When j.j() is true the request manager is bound to the application context, so the load
        // is not tied to any activity or fragment lifecycle.
        if (!j.j()) {
            s.a.a.b.a.n(imageView, "Argument must not be null");
            s.a.a.b.a.n(imageView.getContext(), "Unable to obtain a request manager for a view without a Context");
            Activity activity = l.a(imageView.getContext());
            if (activity != null) {
                if (activity instanceof e) {
                    e fragmentActivity = (e) activity;
                    // The view-to-fragment map is shared by the retriever, so it is cleared before
                    // filling and again after the search to avoid holding stale fragment or view
                    // references.
                    retriever.f.clear();
                    l.c(fragmentActivity.o().L(), retriever.f);
                    View content = fragmentActivity.findViewById(android.R.id.content);
                    Fragment fragment = null;
                    // Walks up from the image view toward the content root and stops at the first
                    // view owned by a fragment, or when the parent is no longer a View.
                    for (View current = imageView; !current.equals(content); current = (View) current.getParent()) {
                        fragment = retriever.f.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.f.clear();
                    if (fragment != null) {
                        // A fragment found through its view must have a context; loading before
                        // attach or after destroy fails here rather than later.
                        s.a.a.b.a.n(fragment.G(),
                                "You cannot start a load on a fragment before it is attached or after it is destroyed");
                        if (j.j()) {
                            requestManager = retriever.f(fragment.G().getApplicationContext());
                        } else {
                            r childFragmentManager = fragment.F();
                            Context context = fragment.G();
                            View fragmentView;
                            boolean isFragmentVisible;
                            // Visible only if the fragment is added, not hidden, has a view
                            // attached to a window, and that view's visibility is 0
                            // (View.VISIBLE).
                            if (fragment.X() && !fragment.D && (fragmentView = fragment.L) != null
                                    && fragmentView.getWindowToken() != null && fragment.L.getVisibility() == 0) {
                                isFragmentVisible = true;
                            } else {
                                isFragmentVisible = false;
                            }
                            requestManager = retriever.k(context, childFragmentManager, fragment, isFragmentVisible);
                        }
                    } else {
                        requestManager = retriever.g(fragmentActivity);
                    }
                } else {
                    // Same fragment search as above, for activities that use the platform
                    // FragmentManager instead of the support library.
                    retriever.g.clear();
                    retriever.b(activity.getFragmentManager(), retriever.g);
                    View content = activity.findViewById(android.R.id.content);
                    android.app.Fragment fragment = null;
                    for (View current = imageView; !current.equals(content); current = (View) current.getParent()) {
                        fragment = retriever.g.getOrDefault(current, null);
                        if (fragment != null || !(current.getParent() instanceof View)) {
                            break;
                        }
                    }
                    retriever.g.clear();
                    if (fragment == null) {
                        requestManager = retriever.e(activity);
                    } else {
                        // A platform fragment without an activity cannot supply a lifecycle, so
                        // the load is rejected.
                        if (fragment.getActivity() == null) {
                            throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                        }
                        if (!j.j()) {
                            FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            requestManager = retriever.d(fragment.getActivity(), childFragmentManager, fragment, fragment.isVisible());
                        } else {
                            requestManager = retriever.f(fragment.getActivity().getApplicationContext());
                        }
                    }
                }
            } else {
                // No activity could be found from the context, so the application-scoped manager
                // is used.
                requestManager = retriever.f(imageView.getContext().getApplicationContext());
            }
        } else {
            requestManager = retriever.f(imageView.getContext().getApplicationContext());
        }

        // The cast holds only when the request manager was created as an ImageRequestManager.
        ImageRequestBuilder imageRequestBuilder = (ImageRequestBuilder) ((ImageRequestManager) requestManager).k();
        // Sets the model and marks it as set; this matches what load(String) does in the builder.
        imageRequestBuilder.K = uri;
        imageRequestBuilder.N = true;
        // The transition comes from a shared factory in the Glide module; a null factory fails
        // here instead of during the load.
        d.g.a.t.j.a transitionFactory = SyranoXGlideModule.transitionFactory;
        d.g.a.l transitionOptions = new d.g.a.p.w.e.c();
        s.a.a.b.a.n(transitionFactory, "Argument must not be null");
        transitionOptions.f = transitionFactory;
        s.a.a.b.a.n(transitionOptions, "Argument must not be null");
        imageRequestBuilder.J = transitionOptions;
        imageRequestBuilder.M = false;
        // Integer.MIN_VALUE for both sides makes the size override the original image size instead
        // of a fixed width and height.
        d.g.a.j request = (ImageRequestBuilder) imageRequestBuilder.y(circularProgressDrawable)
                .w(Integer.MIN_VALUE, Integer.MIN_VALUE);

        // Both callbacks return false, so Glide still sets the resource or error on the target
        // itself.
        d.g.a.t.e listener = new d.g.a.t.e() {
            @Override
            public boolean d(Object resource, Object model, h target, d.g.a.p.a dataSource, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean j(d.g.a.p.u.r exception, Object model, h target, boolean isFirstResource) {
                return false;
            }
        };
        // Listeners set earlier are dropped, so this listener is the only one.
        request.L = null;
        request.I(listener);
        request.O(imageView);
    }
}

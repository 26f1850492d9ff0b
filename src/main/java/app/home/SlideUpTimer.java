/*
 * A countdown timer that hides the owner fragment's banner view when it finishes and does nothing
 * on each tick. Nothing happens until start() is called.
 */
package app.home;

import android.os.CountDownTimer;
import android.view.View;

import com.syrano.ui.home.FeedObserver;

public final class SlideUpTimer extends CountDownTimer {

    public final FeedObserver owner;

    @Override
    public void onFinish() {
        // Looked up at finish time, not at construction. The view may be null by then, for example
        // when the fragment no longer has its view.
        View view = this.owner.getFragment().getBannerView();
        if (view != null) {
            // hide the view once the countdown is over
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    /**
     * millisInFuture is the total duration and countDownInterval is the spacing of the ignored
     * ticks, both in milliseconds.
     */
    public SlideUpTimer(FeedObserver owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

}

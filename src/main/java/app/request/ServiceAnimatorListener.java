/*
 * Animator listener that pops the owner's fragment off the navigation back stack once an animation
 * finishes; start, cancel and repeat events are ignored.
 */
package app.request;

import android.animation.Animator;

import androidx.navigation.fragment.NavHostFragment;

import com.syrano.ui.service.ServiceFragment;

public final class ServiceAnimatorListener implements Animator.AnimatorListener {

  public final ServiceFragment.AnimationCallback owner;

  public ServiceAnimatorListener(ServiceFragment.AnimationCallback owner) {
    this.owner = owner;
  }

  @Override
  public void onAnimationStart(Animator animation) {

  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Android also calls onAnimationEnd after onAnimationCancel, so a cancelled animation still
    // navigates up.
    NavHostFragment.findNavController(owner.fragment).navigateUp();
  }

  @Override
  public void onAnimationCancel(Animator animation) {

  }

  @Override
  public void onAnimationRepeat(Animator animation) {

  }
}

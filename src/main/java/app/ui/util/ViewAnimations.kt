/*
 * Slides a view up into place while fading it in, or down by its own height while fading it out,
 * through the view's ViewPropertyAnimator. Each call first resets alpha and translation to the
 * start state, so a call made mid-animation restarts from the edge rather than from where the view
 * was. After slideOut the view stays VISIBLE and is hidden only by alpha.
 */
package app.ui.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewAnimations {
    companion object {
        fun slideIn(
            view: View,
            duration: Long
        ) {
            // Override previous translations
            view.visibility = View.VISIBLE
            view.alpha = 0F
            // Before layout, height is 0, so the view only fades and does not slide.
            view.translationY = view.height.toFloat()
            val animator = view.animate()
            animator.setDuration(duration)
            animator.translationY(0F)
            animator.setListener(ShowAnimatorListener())
                .alpha(1F)
                .start()
        }

        fun slideOut(
            view: View,
            duration: Long
        ) {
            // Override previous translations
            view.visibility = View.VISIBLE
            view.alpha = 1F
            view.translationY = 0F
            val animator = view.animate()
            animator.setDuration(duration)
            animator.translationY(view.height.toFloat())
            animator.setListener(HideAnimatorListener())
                .alpha(0F)
                .start()
        }


        class ShowAnimatorListener: AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        }


        class HideAnimatorListener: AnimatorListenerAdapter() {

            override fun onAnimationEnd(animation: Animator?) {
                super.onAnimationEnd(animation)
            }
        }
    }
}

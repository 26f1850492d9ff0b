/*
 * Shows a label next to a button and fades the label with the expanded state. Controller sets the
 * expanded flag and calls Animator, which sets the label's alpha and visibility and its own shown
 * flag, so the two flags move together. The view starts collapsed.
 */
package fab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A button with a label beside it that shows while the fab is expanded.
 */
public class ExpandableFab extends LinearLayout {
    public final TextView label;
    public final Button button;
    public View.OnClickListener labelClickListener;
    public View.OnClickListener buttonClickListener;
    public boolean expanded;
    public final Animator animator = new Animator();
    public final Controller controller = new Controller();

    public ExpandableFab(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        button = new Button(context);
        addView(label);
        addView(button);
        // This call has to come after label is assigned. Animator is created during field
        // initialisation, so an earlier call would read a null label.
        animator.animateTo(0.0F);
    }

    /** Fades the label in (1) or out (0). */
    public final class Animator {
        public boolean shown;

        public void animateTo(float value) {
            shown = value > 0.0F;
            label.setAlpha(value);
            // INVISIBLE keeps the label's space, so the button does not shift. Any value above
            // zero counts as shown; for example, 0.5 gives a visible, half-faded label.
            label.setVisibility(shown ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /** Opens and closes the fab. */
    public final class Controller {
        public void expand() {
            expanded = true;
            animator.animateTo(1.0F);
        }

        public void collapse() {
            expanded = false;
            animator.animateTo(0.0F);
        }
    }
}

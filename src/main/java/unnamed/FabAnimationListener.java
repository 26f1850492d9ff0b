/*
 * Dispatches clicks for an ExpandableFab by mode: toggling its animator, expanding or collapsing
 * it, or forwarding to its label or button click listener.
 */
package unnamed;

import android.view.View;

import fab.widget.ExpandableFab;

public final class FabAnimationListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;

    @Override
    public final void onClick(View it) {
        switch(this.mode) {
            case 0:
                ((ExpandableFab)this.holder).animator.animateTo(((ExpandableFab)this.holder).animator.shown ? 0.0F : 1.0F);
                break;
            case 1:
                if (((ExpandableFab)this.holder).expanded) {
                    ((ExpandableFab)this.holder).controller.collapse();
                } else {
                    ((ExpandableFab)this.holder).controller.expand();
                }
                break;
            case 2:
                ((ExpandableFab)this.holder).labelClickListener.onClick(((ExpandableFab)this.holder).label);
                break;
            case 3:
                ((ExpandableFab)this.holder).buttonClickListener.onClick(((ExpandableFab)this.holder).button);
                break;
            default:
                throw null;
        }

    }

    public FabAnimationListener(int mode, Object holder) {
        this.mode = mode;
        this.holder = holder;
    }
}

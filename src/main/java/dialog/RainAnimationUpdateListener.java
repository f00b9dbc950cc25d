/*
 * Advances the rain on each animator frame: drops fall by their speed and drift sideways, fallen
 * drops are replaced, and the view is redrawn.
 */
package dialog;

import android.animation.ValueAnimator;

import com.tt.czlcalendar.widget.RainAnimationView;

public final class RainAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RainAnimationView view;

    public RainAnimationUpdateListener(RainAnimationView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int i;
        int width = this.view.getWidth();
        int height = this.view.getHeight();
        for (i = 0; i < this.view.drops.size(); i++) {
            RainAnimationView.Raindrop raindrop = this.view.drops.get(i);
            raindrop.y = raindrop.y + raindrop.speed;
            raindrop.x = raindrop.x + ((this.view.random.nextFloat() * 0.5f) - 0.25f);

            // Drift per frame is uniform in [-0.25, 0.25); a drop is replaced in place once y
            // exceeds height plus its length, e.g. past 820 for height 800 and length 20, so the
            // list size stays fixed.
            if (raindrop.y > height + raindrop.length) {
                this.view.drops.set(i, this.view.createDrop(width, height, false));
            }
        }
        this.view.invalidate();
    }
}

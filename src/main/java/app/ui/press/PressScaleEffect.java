/*
 * Adds press feedback to one view by installing a touch listener that starts a fresh 100 ms
 * ObjectAnimator on each down, up or cancel event. The listener always returns false, so the
 * view's own touch handling still runs and clicks and pressed states work as before. A view
 * without a click listener gets a shared no-op one, which keeps it clickable so it goes on
 * receiving the rest of the gesture.
 */
package app.ui.press;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Shrinks a view to 0.93 on press and restores it on release or cancel, each over 100 ms. The
 * view is held weakly, so once it is collected the animators are null and touches pass through
 * unchanged.
 */
public final class PressScaleEffect {
       public final WeakReference<View> viewRef;

       public final Animator createScaleDownAnimator() {
              PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0F, 0.93F);
              PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0F, 0.93F);
              View view = this.viewRef.get();
              Animator result;
              if (view != null) {
                 ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
                 animator.setDuration(100L);
                 result = animator;
              } else {
                 result = null;
              }

              return result;
           }

       /**
        * Starts from 0.93 regardless of the view's current scale.
        */
       public final Animator createScaleUpAnimator() {
              PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.93F, 1.0F);
              PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.93F, 1.0F);
              View view = this.viewRef.get();
              Animator result;
              if (view != null) {
                 ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view, scaleX, scaleY);
                 animator.setDuration(100L);
                 result = animator;
              } else {
                 result = null;
              }

              return result;
           }

       public PressScaleEffect(View view) {
              super();
              this.viewRef = new WeakReference<>(view);
              // Without a click listener the view is not clickable, its own onTouchEvent declines
              // ACTION_DOWN, and the later up or cancel never reaches this listener, which would
              // leave the view shrunk at 0.93.
              if (!view.hasOnClickListeners()) {
                 view.setOnClickListener(NoOpClickListener.INSTANCE);
              }

              // Replaces any touch listener already set on the view.
              view.setOnTouchListener(new View.OnTouchListener() {
                 @Override
                 public final boolean onTouch(View v, MotionEvent event) {
                    Animator animator;
                    switch(event.getAction()) {
                       case MotionEvent.ACTION_DOWN:
                          animator = PressScaleEffect.this.createScaleDownAnimator();
                          if (animator == null) {
                             return false;
                          }
                          break;
                       case MotionEvent.ACTION_UP:
                       case MotionEvent.ACTION_CANCEL:
                          animator = PressScaleEffect.this.createScaleUpAnimator();
                          if (animator == null) {
                             return false;
                          }
                          break;
                       // Moves and other actions leave the scale as it is.
                       default:
                          return false;
                    }

                    animator.start();
                    return false;
                 }
              });
           }

       /**
        * One shared instance serves every wrapped view; it only makes the view clickable.
        */
       public static final class NoOpClickListener implements View.OnClickListener {
              public static final NoOpClickListener INSTANCE = new NoOpClickListener();

              @Override
              public final void onClick(View view) {
              }

              NoOpClickListener() {
                 }
           }
}

package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import c.f.a.a.a_2;
import c.f.a.a.b_2;
import c.f.a.a.c_2;
import c.f.a.a.f;
import c.f.a.a.g;
import c.f.a.a.h;

/**
 * Stand-in for the CardStackView library's layout manager: lays out the top card over the next
 * ones, follows horizontal drags of the top card and swipes it off-screen.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final a_2 listener;
    private final float density;
    private int visibleCount = 3;
    private float translationInterval = 8f; // dp between stacked cards
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f; // fraction of the width
    private float maxDegree = 20f;
    private List<b_2> directions = b_2.g;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private g setting = new g(b_2.Right, c_2.Normal.c, new AccelerateInterpolator(), null);

    private int top;          // adapter position of the top card
    private float drag;       // horizontal drag offset of the top card
    private boolean swiping;  // a swipe animation is running
    private boolean announced; // the listener was told the current top card appeared

    public CardStackLayoutManager(Context context, a_2 listener) {
        this.listener = listener;
        density = context.getResources().getDisplayMetrics().density;
    }

    // StackFrom, SwipeableMethod and the overlay interpolator change nothing here: this stand-in has
    // only None, AutomaticAndManual and no overlay.
    public void a(f stackFrom) { }
    /**
     * The library's setters throw IllegalArgumentException on out-of-range values, such as a
     * visible count below 1 or a swipe threshold outside 0 to 1; these setters store any value.
     */
    public void m(int visibleCount) { this.visibleCount = visibleCount; }
    public void d(float translationInterval) { this.translationInterval = translationInterval; }
    public void b(float scaleInterval) { this.scaleInterval = scaleInterval; }
    public void c(float swipeThreshold) { this.swipeThreshold = swipeThreshold; }
    public void a(float maxDegree) { this.maxDegree = maxDegree; }
    public void a(List<b_2> directions) { this.directions = directions; }
    public void a(boolean canScrollHorizontal) { this.canScrollHorizontal = canScrollHorizontal; }
    public void b(boolean canScrollVertical) { this.canScrollVertical = canScrollVertical; }
    public void a(h swipeableMethod) { }
    public void a(Interpolator overlayInterpolator) { }
    /** How the next CardStackView.a() swipes. */
    public void a(g setting) { this.setting = setting; }

    /** Adapter position of the top card. */
    public int R() { return top; }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Lays out the top card and up to visibleCount - 1 cards behind it, each filling the parent. */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = getItemCount();
        // added back to front so the top card is drawn last
        for (int i = Math.min(top + visibleCount, count) - 1; i >= top; i--) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            // cards behind sit lower by the translation interval and smaller by the scale interval
            int k = i - top;
            int offset = Math.round(k * translationInterval * density);
            layoutDecoratedWithMargins(view, getPaddingLeft(), getPaddingTop() + offset,
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom() + offset);
            float scale = 1f - k * (1f - scaleInterval);
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(k == 0 ? drag : 0f);
            view.setRotation(k == 0 ? rotationFor(drag) : 0f);
        }
        announceTop();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && !swiping && top < getItemCount();
    }

    @Override
    public boolean canScrollVertically() {
        // Unlike the library, vertical drags never move a card here: there is no
        // scrollVerticallyBy override, so RecyclerView's default consumes no vertical scroll.
        return canScrollVertical;
    }

    /** A horizontal drag moves the top card with the finger and reports the drag ratio. */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        View view = findViewByPosition(top);
        if (view == null || swiping) return 0;
        drag -= dx;
        view.setTranslationX(drag);
        view.setRotation(rotationFor(drag));
        if (drag != 0f) {
            float ratio = Math.min(1f, Math.abs(drag) / (swipeThreshold * getWidth()));
            listener.a(drag > 0 ? b_2.Right : b_2.Left, ratio);
        }
        return dx;
    }

    /** When a drag ends: swipe past the threshold in an allowed direction, else snap back. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || drag == 0f || swiping) return;
        b_2 direction = drag > 0 ? b_2.Right : b_2.Left;
        if (Math.abs(drag) >= swipeThreshold * getWidth() && directions.contains(direction)) {
            swipe(direction, setting.duration, setting.interpolator);
            return;
        }
        drag = 0f;
        View view = findViewByPosition(top);
        if (view != null) {
            view.animate().translationX(0f).rotation(0f).setDuration(c_2.Normal.c).start();
        }
        listener.f();
    }

    /** Swipes the top card as the current setting says. */
    void swipe() {
        swipe(setting.direction, setting.duration, setting.interpolator);
    }

    /** Animates the top card off-screen, then reports it and moves the top to the next card. */
    private void swipe(b_2 direction, int duration, Interpolator interpolator) {
        View view = findViewByPosition(top);
        if (view == null || swiping || !directions.contains(direction)) return;
        // Unlike the library, which drives an automatic swipe through a smooth scroller, this stub
        // animates the view's translation directly and reports no drag ratio while the card
        // leaves.
        swiping = true;
        view.animate().cancel();
        // a ValueAnimator, so that the item animator's view.animate().cancel() cannot stop it
        ValueAnimator animator = ValueAnimator.ofFloat(view.getTranslationX(),
                (direction == b_2.Right ? 2 : -2) * Math.max(getWidth(), view.getWidth()));
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            float x = (float) a.getAnimatedValue();
            view.setTranslationX(x);
            view.setRotation(rotationFor(x));
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                swiping = false;
                drag = 0f;
                listener.b(view, top);
                top++;
                listener.a(direction);
                announced = false;
                announceTop();
                requestLayout();
            }
        });
        animator.start();
    }

    /** Tells the listener once that the current top card appeared, when its view is there. */
    private void announceTop() {
        View view = announced || top >= getItemCount() ? null : findViewByPosition(top);
        if (view != null) {
            announced = true;
            listener.a(view, top);
        }
    }

    private float rotationFor(float offset) {
        return getWidth() == 0 ? 0f : maxDegree * Math.max(-1f, Math.min(1f, offset / getWidth()));
    }
}

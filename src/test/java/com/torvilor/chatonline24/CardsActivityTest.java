/*
 * Drives CardsActivity through its buttons, idling the main looper after each click so swipes
 * complete, then checks the top index, the adapter's item list, the views in the stack and the
 * activities started.
 */
package com.torvilor.chatonline24;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import androidx.recyclerview.widget.RecyclerView;
import app.chat.CardAdapter;
import app.chat.CardItem;
import app.chat.ViewIds;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The cards screen: like and dislike swipe the top card, the stack refills, back opens the flags. */
@RunWith(RobolectricTestRunner.class)
public class CardsActivityTest {
    private final CardsActivity activity = Robolectric.buildActivity(CardsActivity.class).setup().get();

    /** Clicks a view and lets the swipe animation finish. */
    private void click(int id) {
        activity.findViewById(id).performClick();
        // 300 ms of looper time lets a swipe animation finish before the next click or assertion.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private int top() {
        return CardsActivity.layoutManagerOf(activity).R();
    }

    private List<CardItem> items() {
        return activity.getCardAdapter2().items;
    }

    @Test
    public void likeSwipesTheTopCardAndOpensItsProfile() {
        click(ViewIds.dislikeBtn);
        // After one dislike the second card is on top, so its image is the one the like should
        // pass on.
        int image = items().get(1).imageRes;
        click(ViewIds.likeBtn);
        // A like advances the stack too: two swipes in total give 2.
        assertEquals(2, top());
        // getNextStartedActivity removes the intent it returns, so each check sees only later
        // starts.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(image, next.getIntExtra("image", 0));
    }

    @Test
    public void dislikeSwipesTheTopCardAndOpensNothing() {
        click(ViewIds.dislikeBtn);
        assertEquals(1, top());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void fiveCardsBeforeTheEndANewShuffledBatchIsAppended() {
        List<CardItem> first = new ArrayList<>(items());
        assertEquals(20, first.size());
        while (top() < 14) click(ViewIds.dislikeBtn);
        // Fourteen swipes leave the list at its first 20 items.
        assertEquals(20, items().size());
        // Registered only now, so the observer records just the change the next swipe causes.
        StringBuilder updates = new StringBuilder();
        activity.getCardAdapter2().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() { updates.append("all "); }
            @Override public void onItemRangeChanged(int at, int n) { updates.append("changed " + at + "," + n + " "); }
            @Override public void onItemRangeInserted(int at, int n) { updates.append("inserted " + at + "," + n + " "); }
            @Override public void onItemRangeRemoved(int at, int n) { updates.append("removed " + at + "," + n + " "); }
            @Override public void onItemRangeMoved(int from, int to, int n) { updates.append("moved "); }
        });
        // This swipe puts top at 15, five before the end of 20, which triggers the append.
        click(ViewIds.dislikeBtn);
        assertEquals(40, items().size());
        // One range insert at 20 of 20 items, not a full change, so cards already bound keep their
        // views.
        assertEquals("inserted 20,20 ", updates.toString());
        assertEquals(first, items().subList(0, 20));
        HashSet<Integer> oldImages = new HashSet<>(), newImages = new HashSet<>();
        for (int i = 0; i < 20; i++) {
            oldImages.add(items().get(i).imageRes);
            newImages.add(items().get(20 + i).imageRes);
        }
        // Set equality: the new batch reuses the same images, in any order.
        assertEquals(oldImages, newImages);

        // the stack goes on past the old end: a like there opens the first card of the new batch
        while (top() < 20) click(ViewIds.dislikeBtn);
        // Reaching index 20 means swiping past where the first list ended.
        click(ViewIds.likeBtn);
        assertEquals(21, top());
        assertEquals(items().get(20).imageRes, shadowOf(activity).getNextStartedActivity().getIntExtra("image", 0));
        RecyclerView stack = activity.findViewById(ViewIds.cardStackView);
        // With top at 21 the stack holds items 21 to 23.
        assertEquals(3, stack.getChildCount());
        for (int i = 0; i < 3; i++) {
            CardAdapter.CardViewHolder holder = (CardAdapter.CardViewHolder) stack.getChildViewHolder(stack.getChildAt(i));
            // Child 0 holds the deepest card, 23, and the last child the top card, 21, so the top
            // card is drawn over the others.
            assertEquals(items().get(23 - i).imageRes, shadowOf(holder.imageView.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void backButtonAndBackKeyOpenMainActivity() {
        click(ViewIds.backBtn);
        assertOpensMain();
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertOpensMain();
    }

    private void assertOpensMain() {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking ignores any other flags on the intent; CLEAR_TOP must be among them.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertFalse(activity.isFinishing());
    }
}

/*
 * Shows a swipeable stack of shuffled image cards and keeps the stack from running out. The layout
 * manager and the CardAdapter are created lazily on first use, then configured and attached in
 * onCreate. The activity receives the stack's callbacks itself: a(View, int) records the current
 * card position, and a(direction) opens InfoActivity for that card on a right swipe. When the
 * layout manager's R() value reaches five below the item count, a(direction) appends a fresh
 * shuffled batch and reports the change through a computed diff instead of a full refresh. Three
 * buttons are wired through ButtonClickListener.
 */
package com.torvilor.chatonline24;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.chat.CardAdapter;
import app.chat.MessageDiffCallback;
import app.chat.CardItem;
import app.chat.ViewIds;
import app.util.Utils;

import b.p.d.j;

import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import app.util.SynchronizedLazy;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class CardsActivity extends AppCompatActivity implements c.f.a.a.a_2 {
  public static final KProperty[] delegatedProperties;
  /**
   * Maps each view id to the View found for it; the map is created on the first findCachedViewById
   * call.
   */
  public HashMap viewCache;
  public final Lazy layoutManagerDelegate;
  public final Lazy cardAdapterDelegate;
  /**
   * Holds the last value passed to a(View, int). a(direction) uses it as an index into the
   * adapter's items, so it must be a valid index when a right swipe arrives.
   */
  public int position;

  static {
    // Reflection references named after the two lazily created properties, stored in
    // delegatedProperties in the order layout manager, then adapter.
    PropertyReference1Impl layoutManagerProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CardsActivity.class), "layoutManager", "getLayoutManager()Lcom/yuyakaido/android/cardstackview/CardStackLayoutManager;");
    Reflection.property1(layoutManagerProperty);
    PropertyReference1Impl cardAdapterProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CardsActivity.class), "cardAdapter", "getCardAdapter()Lcom/torvilor/chatonline24/CardStackAdapter;");
    Reflection.property1(cardAdapterProperty);
    delegatedProperties = new KProperty[] { layoutManagerProperty, cardAdapterProperty };
  }

  public CardsActivity() {
    final class LayoutManagerFactory extends Lambda implements Function0 {
      @Override
      public Object invoke() {
        // Passes the activity twice: once as Context and once as the a_2 implementation whose
        // methods follow below.
        return new CardStackLayoutManager(CardsActivity.this, CardsActivity.this);
      }

      LayoutManagerFactory() {
        super(0);
      }
    }
    // both the layout manager and the adapter are created lazily on first access
    LayoutManagerFactory layoutManagerFactory = new LayoutManagerFactory();
    layoutManagerDelegate = new SynchronizedLazy<>(layoutManagerFactory, null, 2);
    CardAdapterFactory cardAdapterFactory = CardAdapterFactory.INSTANCE;
    // The factory is the shared INSTANCE, but each invoke creates a new CardAdapter, so each
    // activity instance gets its own adapter.
    cardAdapterDelegate = new SynchronizedLazy<>(cardAdapterFactory, null, 2);
  }

  @Override
  public void a(View view, int newPosition) {
    position = newPosition;
  }

  @Override
  public void a(c.f.a.a.b_2 direction, float ratio) {
  }

  @Override
  public void a(c.f.a.a.b_2 direction) {
    String val = direction != null?direction.name():null;
    // The hash comparison only filters, and equals confirms the name. Only the constant named
    // Right opens InfoActivity; a null direction or any other name skips to the append check.
    if ((val != null) && (val.hashCode() == 78959100) && (val.equals("Right"))) {
      Intent intent = new Intent(this, InfoActivity.class);
      // Only the card's imageRes is passed on, under the key "image" that InfoActivity reads with
      // getInt.
      intent.putExtra("image", getCardAdapter2().items.get(position).imageRes);
      intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
      startActivity(intent);
    }
    // close to the end of the stack: append a new shuffled batch of cards
    if (getLayoutManager2().R() == getCardAdapter2().getItemCount() - 5) {
      // Worked example: createCards returns 20 items, so a 20-item list gets its batch when R()
      // returns 15. The combined list then holds 40 items and the next append waits for 35. Old
      // items keep their order and the new batch follows them.
      List<CardItem> currentItems = getCardAdapter2().items;
      Collection newItems = createCards();

      if (currentItems == null) {
        Intrinsics.checkParameterIsNotNull(currentItems, "$this$plus");
        throw null;
      }
      // Sized to both lists, so the ArrayList does not grow during the two addAll calls.
      int capacity = currentItems.size() + newItems.size();
      ArrayList<CardItem> combined = new ArrayList<>(capacity);
      combined.addAll(currentItems);
      combined.addAll(newItems);

      j.c_2 diffResult = j.a(new MessageDiffCallback(currentItems, combined));
      Intrinsics.checkExpressionValueIsNotNull(diffResult, "DiffUtil.calculateDiff(callback)");
      // items switches to the combined list before any notification is sent, so the adapter
      // already reports the new count when the callbacks below reach it.
      getCardAdapter2().items = combined;

      // dispatch the computed diff to the adapter through a batching callback
      CardAdapter adapter = this.getCardAdapter2();

      AdapterListUpdateCallback adapterCallback = new AdapterListUpdateCallback(adapter);
      // adapterCallback is always a fresh AdapterListUpdateCallback, so the else branch wraps it.
      // The batching wrapper merges consecutive events of the same kind into one adapter
      // notification.
      BatchingListUpdateCallback batchingCallback = (Object) adapterCallback instanceof BatchingListUpdateCallback ? (BatchingListUpdateCallback) (Object) adapterCallback : new BatchingListUpdateCallback(adapterCallback);

      // Holds j.d_2 entries added for flag 16 on either side. The single-removal and
      // single-insertion branches shift each entry's b field by one so it keeps matching the list
      // as changes are reported.
      List<j.d_2> postponedUpdates = new ArrayList<>();
      // Start at the full list lengths. At the end of each pass they become the start of the
      // processed entry, so every pass handles the gap between the current entry's end and the
      // entry processed before it.
      int oldSize = diffResult.e;
      int newSize = diffResult.f;
      // Walks diffResult.a from last to first. Each removal or insertion is then reported at or
      // after every position still to be handled, so earlier indices stay valid.
      for (int index = diffResult.a.size() - 1; index >= 0; --index) {
        j.f snake = diffResult.a.get(index);
        int size = snake.c;
        // Worked example: with 20 old and 40 new items, an entry with a = 0, b = 0 and c = 20
        // gives endX = 20 and endY = 20. Nothing is removed because endX equals oldSize, and 20
        // insertions follow at old position 20.
        int endX = snake.a + size;
        int endY = snake.b + size;
        if (endX < oldSize) {
          int removedCount = oldSize - endX;
          if (diffResult.g) {
            for (int offset = removedCount - 1; offset >= 0; --offset) {
              // The low five bits of each status value hold the flag. The bits above them, read
              // with >> 5, hold the related position.
              int flag = diffResult.b[(endX + offset)] & 31;
              switch (flag) {
                case 0:
                  // Removing one item shifts everything after it, so each postponed entry's b
                  // drops by one.
                  batchingCallback.onRemoved(endX + offset, 1);
                  Iterator<j.d_2> removeIterator = postponedUpdates.iterator();

                  while (removeIterator.hasNext()) {
                    removeIterator.next().b -= 1;
                  }
                  break;
                case 4:
                case 8:
                  int movedPosition = diffResult.b[(endX + offset)] >> 5;
                  j.d_2 update = j.c_2.a(postponedUpdates, movedPosition, false);
                  batchingCallback.onMoved(endX + offset, update.b - 1);
                  // Flag 4 sends a change notification for the moved item after the move; flag 8
                  // reports only the move.
                  if (flag == 4) {
                    int changedPosition = update.b - 1;
                    diffResult.d.a();
                    batchingCallback.onChanged(changedPosition, 1, null);
                    continue;
                  }
                  continue;
                case 16:
                  // Flag 16 reports nothing yet and only records the position in postponedUpdates.
                  postponedUpdates.add(new j.d_2(endX + offset, endX + offset, true));
                  break;
                default:
                  // Any flag other than 0, 4, 8 or 16 stops dispatch with an IllegalStateException
                  // that names the position and shows the flag in binary.
                  throw new IllegalStateException("unknown flag for pos " + (endX + offset) + " " + Long.toBinaryString(flag));
              }
            }
          } else {
            // When diffResult.g is false, no per-item flags are read and the whole gap is reported
            // as one removal of removedCount items at endX.
            batchingCallback.onRemoved(endX, removedCount);
          }
        }
        if (endY < newSize) {
          int insertedCount = newSize - endY;
          if (diffResult.g) {
            for (int offset = insertedCount - 1; offset >= 0; --offset) {
              int status = diffResult.c[(endY + offset)];
              int flag = status & 31;
              switch (flag) {
                case 0:
                  // Insertions use endX, an old-list position, because every notification sent so
                  // far lies at or after endX and the list before it is unchanged.
                  batchingCallback.onInserted(endX, 1);
                  Iterator<j.d_2> insertIterator = postponedUpdates.iterator();
                  while (insertIterator.hasNext()) {
                    ++insertIterator.next().b;
                  }
                  break;
                case 4:
                case 8:
                  int movedPosition = diffResult.c[(endY + offset)] >> 5;
                  int fromPosition = j.c_2.a(postponedUpdates, movedPosition, true).b;
                  batchingCallback.onMoved(fromPosition, endX);
                  if (flag == 4) {
                    diffResult.d.a();
                    batchingCallback.onChanged(endX, 1, null);
                    continue;
                  }
                  continue;
                case 16:
                  postponedUpdates.add(new j.d_2(endY + offset, endX, false));
                  break;
                default:
                  throw new IllegalStateException("unknown flag for pos " + (endY + offset) + " " + Long.toBinaryString(flag));
              }
            }
          } else {
            // Without per-item flags, the gap becomes one insertion of insertedCount items at
            // endX; in the example above this is onInserted(20, 20).
            batchingCallback.onInserted(endX, insertedCount);
          }
        }

        // Within the matched run, only items flagged 2 get a change notification.
        for (int offset = snake.c - 1; offset >= 0; --offset) {
          int flag = diffResult.b[(snake.a + offset)] & 31;
          if (flag == 2) {
            diffResult.d.a();
            batchingCallback.onChanged(snake.a + offset, 1, null);
          }
        }

        oldSize = snake.a;
        newSize = snake.b;
      }
      // Sends the event the batching callback still holds; without this call the last merged
      // change never reaches the adapter.
      batchingCallback.dispatchLastEvent();
    }
  }

  @Override
  public void e() {
  }

  @Override
  public void f() {
  }

  @Override
  public void b(View view, int cardPosition) {
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_cards);
    Window window = this.getWindow();

    if (window != null) {
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "it.decorView");
      int uiFlags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

      decorView.setSystemUiVisibility(uiFlags);
    }

    // The layout manager is fully configured before setLayoutManager attaches it to the view.
    this.getLayoutManager2().a(c.f.a.a.f.None);
    this.getLayoutManager2().m(3);
    this.getLayoutManager2().d(8.0F);
    this.getLayoutManager2().b(0.95F);
    this.getLayoutManager2().c(0.3F);
    this.getLayoutManager2().a(10.0F);
    this.getLayoutManager2().a(c.f.a.a.b_2.g);
    this.getLayoutManager2().a(true);
    this.getLayoutManager2().b(false);
    this.getLayoutManager2().a(c.f.a.a.h.AutomaticAndManual);
    this.getLayoutManager2().a(new LinearInterpolator());

    CardStackView cardStackView = (CardStackView)this.findCachedViewById(ViewIds.cardStackView);
    Intrinsics.checkExpressionValueIsNotNull(cardStackView, "cardStackView");
    cardStackView.setLayoutManager(this.getLayoutManager2());
    cardStackView = (CardStackView)this.findCachedViewById(ViewIds.cardStackView);
    Intrinsics.checkExpressionValueIsNotNull(cardStackView, "cardStackView");
    cardStackView.setAdapter(this.getCardAdapter2());
    CardAdapter cardAdapter = this.getCardAdapter2();
    // items is replaced directly, so notifyDataSetChanged is needed for the view to show the first
    // batch.
    cardAdapter.items = createCards();
    cardAdapter.notifyDataSetChanged();
    cardStackView = (CardStackView)this.findCachedViewById(ViewIds.cardStackView);
    Intrinsics.checkExpressionValueIsNotNull(cardStackView, "cardStackView");
    RecyclerView.ItemAnimator itemAnimator = cardStackView.getItemAnimator();
    // Change animations are turned off only when the view's animator is a SimpleItemAnimator; any
    // other animator is left as it is.
    if(itemAnimator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);
    }

    FrameLayout backButton = (FrameLayout)this.findCachedViewById(ViewIds.backBtn);
    Intrinsics.checkExpressionValueIsNotNull(backButton, "backBtn");
    // Each button is prepared by Utils.prepareButton before its listener is set, and the
    // listener's index selects its action.
    Utils.prepareButton(backButton);
    backButton = (FrameLayout)this.findCachedViewById(ViewIds.backBtn);
    backButton.setOnClickListener(new ButtonClickListener(0, this));

    CardView dislikeButton = (CardView)this.findCachedViewById(ViewIds.dislikeBtn);
    Intrinsics.checkExpressionValueIsNotNull(dislikeButton, "dislikeBtn");
    Utils.prepareButton(dislikeButton);
    dislikeButton = (CardView)this.findCachedViewById(ViewIds.dislikeBtn);
    dislikeButton.setOnClickListener(new ButtonClickListener(1, this));

    CardView likeButton = (CardView)this.findCachedViewById(ViewIds.likeBtn);
    Intrinsics.checkExpressionValueIsNotNull(likeButton, "likeBtn");
    Utils.prepareButton(likeButton);
    likeButton = (CardView)this.findCachedViewById(ViewIds.likeBtn);
    likeButton.setOnClickListener(new ButtonClickListener(2, this));
  }

  /**
   * Gives ButtonClickListener access to the lazy layout manager; that listener holds the activity
   * only as an Object and casts it back.
   */
  public static final CardStackLayoutManager layoutManagerOf(CardsActivity activity) {
    return activity.getLayoutManager2();
  }

  @Override
  public void onBackPressed(){
    BackPressHandler.handle();
    // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is brought forward and the
    // activities above it are finished. super.onBackPressed is not called.
    Intent intent = new Intent(CardsActivity.this, MainActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
  }

  /**
   * Builds 20 cards, one for each drawable from img1 to img20, each with 0 and 1 as its other
   * arguments. Each call returns them in a new random order, so repeated batches show the same
   * images in different orders.
   */
  public final List<CardItem> createCards() {
    ArrayList cardItems = new ArrayList();

    cardItems.add(new CardItem(0,R.drawable.img1, 1));
    cardItems.add(new CardItem(0,R.drawable.img2, 1));
    cardItems.add(new CardItem(0,R.drawable.img3, 1));
    cardItems.add(new CardItem(0,R.drawable.img4, 1));
    cardItems.add(new CardItem(0,R.drawable.img5, 1));
    cardItems.add(new CardItem(0,R.drawable.img6, 1));
    cardItems.add(new CardItem(0,R.drawable.img7, 1));
    cardItems.add(new CardItem(0,R.drawable.img8, 1));
    cardItems.add(new CardItem(0,R.drawable.img9, 1));
    cardItems.add(new CardItem(0,R.drawable.img10, 1));
    cardItems.add(new CardItem(0,R.drawable.img11, 1));
    cardItems.add(new CardItem(0,R.drawable.img12, 1));
    cardItems.add(new CardItem(0,R.drawable.img13, 1));
    cardItems.add(new CardItem(0,R.drawable.img14, 1));
    cardItems.add(new CardItem(0,R.drawable.img15, 1));
    cardItems.add(new CardItem(0,R.drawable.img16, 1));
    cardItems.add(new CardItem(0,R.drawable.img17, 1));
    cardItems.add(new CardItem(0,R.drawable.img18, 1));
    cardItems.add(new CardItem(0,R.drawable.img19, 1));
    cardItems.add(new CardItem(0,R.drawable.img20, 1));

    Collections.shuffle(cardItems);
    return cardItems;
  }

  public final CardStackLayoutManager getLayoutManager2() {

    // The first call runs LayoutManagerFactory, and later calls return that same instance.
    return (CardStackLayoutManager)layoutManagerDelegate.getValue();
  }

  public final CardAdapter getCardAdapter2() {

    return (CardAdapter)cardAdapterDelegate.getValue();
  }

  /**
   * Finds a view once and keeps it in viewCache. A null result is stored too, but it reads back as
   * absent, so an id missing from the layout is looked up again on every call.
   */
  public View findCachedViewById(int id) {
    if(viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View)viewCache.get(Integer.valueOf(id));
    if(view == null) {
      view = findViewById(id);
      viewCache.put(Integer.valueOf(id), view);
    }

    return view;
  }

}

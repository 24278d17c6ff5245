/*
 * Opens single screens with given intents and checks navigation between them, the loader's timing,
 * the info screen's name check, the button press effect and ThemedRadioButton's theme tint.
 * Helpers build and resume an activity, pop and check the next started activity, and advance the
 * main looper in frame-sized steps.
 */
package com.torvilor.chatonline24;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Looper;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.ui.radio.ThemedRadioButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  static <T extends Activity> T open(Class<T> c, Intent i) {
    // setup() runs create, start and resume and makes the window visible, so views are laid out
    // and clickable.
    return Robolectric.buildActivity(c, i).setup().get();
  }

  static Intent to(Class<?> c) {
    return new Intent(RuntimeEnvironment.getApplication(), c);
  }

  static Intent next(Activity a, Class<?> c) {
    // Pops the intent, so a later call sees only later starts; no start gives null and a
    // NullPointerException on the next line.
    Intent i = shadowOf(a).getNextStartedActivity();
    assertEquals(c.getName(), i.getComponent().getClassName());
    return i;
  }

  static void idle(long ms) { // in 10 ms steps, each a frame
    // With the Choreographer paused, each 10 ms step draws one frame, so animations move with the
    // clock: 1900 ms is 190 frames.
    for (long t = 0; t < ms; t += 10) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
  }

  static int shownImage(Activity a) {
    return shadowOf(((ImageView) a.findViewById(R.id.userImage)).getDrawable()).getCreatedFromResId();
  }

  @Test public void privacyOpensFromStartAndBackClosesIt() {
    StartActivity start = open(StartActivity.class, null);
    start.findViewById(R.id.privacyText).performClick();
    PrivacyActivity privacy = open(PrivacyActivity.class, next(start, PrivacyActivity.class));
    // Start stays open beneath privacy, so back from privacy returns there.
    assertFalse(start.isFinishing());
    privacy.findViewById(R.id.backBtn).performClick();
    assertTrue(privacy.isFinishing());
  }

  @Test public void everyFlagOpensLoader() {
    MainActivity main = open(MainActivity.class, null);
    for (int id : new int[] {R.id.flag1, R.id.flag2, R.id.flag3, R.id.flag4, R.id.flag5, R.id.flag6}) {
      main.findViewById(id).performClick();
      // next pops each intent, so every pass checks its own flag's click.
      next(main, LoaderActivity.class);
    }
  }

  @Test public void loaderFillsBarIn2To3sThenShows20Cards() {
    // Without the pause the first idle would run the whole animation at once.
    ShadowChoreographer.setPaused(true); // frames follow the clock
    LoaderActivity loader = open(LoaderActivity.class, null);
    ProgressBar bar = loader.findViewById(R.id.progress);
    idle(1900);
    assertTrue(bar.getProgress() > 0 && bar.getProgress() < bar.getMax());
    assertNull(shadowOf(loader).getNextStartedActivity());
    // 3.1 s in total: past the point where the bar must be full and the cards screen started.
    idle(1200);
    assertEquals(bar.getMax(), bar.getProgress());
    CardsActivity cards = open(CardsActivity.class, next(loader, CardsActivity.class));
    assertEquals(20, cards.getCardAdapter2().getItemCount());
  }

  @Test public void infoNeedsNameThenOpensChatWithImage() {
    InfoActivity info = open(InfoActivity.class, to(InfoActivity.class).putExtra("image", R.drawable.img7));
    assertEquals(R.drawable.img7, shownImage(info));
    info.findViewById(R.id.btnStartChat).performClick();
    // An empty name shows a toast and opens nothing.
    assertEquals("Заполните имя", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(info).getNextStartedActivity());
    ((TextView) info.findViewById(R.id.editName)).setText("Аня");
    info.findViewById(R.id.btnStartChat).performClick();
    assertEquals(R.drawable.img7, next(info, ChatActivity.class).getIntExtra("image", 0));
  }

  @Test public void chatShowsImageAndBackClosesIt() {
    ChatActivity chat = open(ChatActivity.class, to(ChatActivity.class).putExtra("image", R.drawable.img3));
    assertEquals(R.drawable.img3, shownImage(chat));
    chat.findViewById(R.id.backBtn).performClick();
    assertTrue(chat.isFinishing());
  }

  @Test public void pressedButtonShrinksAndIsRestored() {
    View button = open(StartActivity.class, null).findViewById(R.id.btnAccept);
    // ACTION_DOWN at (1, 1), inside the button; the down and event times are in ms.
    button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
    idle(150);
    assertEquals(0.93f, button.getScaleX(), 1e-4f);
    assertEquals(0.93f, button.getScaleY(), 1e-4f);
    button.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 1, 1, 0));
    idle(150);
    assertEquals(1f, button.getScaleX(), 1e-4f);
    assertEquals(1f, button.getScaleY(), 1e-4f);
    button.dispatchTouchEvent(MotionEvent.obtain(0, 300, MotionEvent.ACTION_DOWN, 1, 1, 0));
    idle(150);
    // A cancel, as when a parent takes over the touch, also restores full size.
    button.dispatchTouchEvent(MotionEvent.obtain(0, 450, MotionEvent.ACTION_CANCEL, 1, 1, 0));
    idle(150);
    assertEquals(1f, button.getScaleX(), 1e-4f);
  }

  @Test public void radioButtonTakesThemeTint() {
    Activity act = open(MainActivity.class, null);
    ThemedRadioButton fromXml = radio(act, "true", null);
    ThemedRadioButton off = radio(act, "false", null);
    ThemedRadioButton tinted = radio(act, "true", ColorStateList.valueOf(0xFFFF0000));
    ColorStateList t = fromXml.getButtonTintList();
    // Checked and enabled must take the theme's colorControlActivated; unchecked and disabled each
    // get a different color.
    int checked = t.getColorForState(new int[] {android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
    int unchecked = t.getColorForState(new int[] {android.R.attr.state_enabled}, 0);
    int disabled = t.getColorForState(new int[] {android.R.attr.state_checked}, 0);
    TypedValue accent = new TypedValue();
    act.getTheme().resolveAttribute(R.attr.colorControlActivated, accent, true);
    assertEquals(accent.data, checked);
    assertNotEquals(checked, unchecked);
    assertNotEquals(unchecked, disabled);
    // An empty state set gets the disabled color, not the default 1, so the list has an entry
    // matching any state.
    assertEquals(disabled, t.getColorForState(new int[0], 1));
    assertNull(off.getButtonTintList());
    // A tint set after construction replaces the theme one.
    assertEquals(0xFFFF0000, tinted.getButtonTintList().getDefaultColor());
    // Switching the flag at runtime builds or drops the theme tint list.
    off.setUseMaterialThemeColors(true);
    assertEquals(unchecked, off.getButtonTintList().getColorForState(new int[] {android.R.attr.state_enabled}, 0));
    fromXml.setUseMaterialThemeColors(false);
    assertNull(fromXml.getButtonTintList());
  }

  static ThemedRadioButton radio(Activity act, String use, ColorStateList tint) {
    // Only the one attribute is given; adding the button to the content view attaches it to a
    // window as a layout button would be.
    ThemedRadioButton b = new ThemedRadioButton(act, Robolectric.buildAttributeSet()
        .addAttribute(R.attr.useMaterialThemeColors, use).build());
    if (tint != null) b.setButtonTintList(tint);
    ((ViewGroup) act.findViewById(android.R.id.content)).addView(b);
    return b;
  }
}

/*
 * Shows a progress bar driven by a ValueAnimator over a randomly chosen duration before the cards
 * screen. onCreate stores the animator in a field, sets its duration, attaches a
 * LoaderProgressListener and a LoaderAnimatorListener that both receive this activity, and starts
 * it. onDestroy ends a still-running animator and removes its update listeners. startCardsFrom is
 * a static way into startCardsActivity.
 */
package com.torvilor.chatonline24;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import app.chat.LoaderAnimatorListener;
import app.chat.LoaderProgressListener;
import app.chat.ViewIds;
import app.util.Utils;

import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;

import java.util.HashMap;

public final class LoaderActivity extends AppCompatActivity {
  public HashMap $_findViewCache;
  public ValueAnimator animator;

  @Override
  public void onCreate(Bundle savedInstanceState) {

    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_loader);

    Window window = getWindow();
    if (window != null) {
      View decorView = window.getDecorView();
      Intrinsics.checkExpressionValueIsNotNull(decorView, "it.decorView");
      int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
      decorView.setSystemUiVisibility(uiOptions);
    }

    // the progress animation runs for a random time between 2 and 3 seconds
    IntRange range = new IntRange(2000, 3000);
    Random random = Random.Default;

    // Utils.random picks the duration from the range using the default Random, so each launch can
    // take a different time.
    int duration = Utils.random(range, random);
    RoundedHorizontalProgressBar progressBar = (RoundedHorizontalProgressBar)findCachedViewById(ViewIds.progress);
    Intrinsics.checkExpressionValueIsNotNull(progressBar, "progress");
    int max = progressBar.getMax();
    // The animator counts from 0 to the bar's own max, so its values cover the bar's whole range
    // whatever max the layout sets.
    ValueAnimator created = ValueAnimator.ofInt(new int[]{0, max});
    Intrinsics.checkExpressionValueIsNotNull(created, "ValueAnimator.ofInt(0, progress.max)");

    // The field is set before any listener is attached, and onDestroy reads this same field later.
    animator = created;
    ValueAnimator current = animator;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("animator");
      throw null;
    } else {
      current.setDuration(duration);
      current = animator;
      if (current == null) {
        Intrinsics.throwUninitializedPropertyAccessException("animator");
        throw null;
      } else {
        current.addUpdateListener(new LoaderProgressListener(this));
        current = animator;
        if (current == null) {
          Intrinsics.throwUninitializedPropertyAccessException("animator");
          throw null;
        } else {
          current.addListener(new LoaderAnimatorListener(this));
          current = animator;
          if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("animator");
            throw null;
          } else {
            current.start();
          }
        }
      }
    }
  }


  public static final void startCardsFrom(LoaderActivity activity) {
    activity.startCardsActivity();
  }

  /**
   * Caches each view by id; a null result is stored but reads back as absent, so it triggers a
   * fresh findViewById on every call.
   */
  public View findCachedViewById(int i) {
    if ($_findViewCache == null) {
      $_findViewCache = new HashMap();
    }
    View viewById = (View) $_findViewCache.get(Integer.valueOf(i));
    if (viewById == null) {
      viewById = findViewById(i);
      $_findViewCache.put(Integer.valueOf(i), viewById);
    }
    return viewById;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ValueAnimator current = animator;
    if (current == null) {
      Intrinsics.throwUninitializedPropertyAccessException("animator");
      throw null;
    } else if(current.isRunning()) {
      current = animator;
      if(current == null) {
        Intrinsics.throwUninitializedPropertyAccessException("animator");
        throw null;
      }

      // end() jumps to the final value and notifies the listeners still attached. It runs before
      // removeAllUpdateListeners, so the update listeners still receive that final value.
      current.end();
      current = animator;
      if(current == null) {
        Intrinsics.throwUninitializedPropertyAccessException("animator");
        throw null;
      }

      current.removeAllUpdateListeners();
    }
  }

  /**
   * Opens CardsActivity with FLAG_ACTIVITY_NO_ANIMATION, so the switch shows no transition.
   */
  public final void startCardsActivity() {
    // This activity is not finished here and stays below the cards screen.
    startActivity(new Intent(this, CardsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
  }

}

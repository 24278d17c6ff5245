/*
 * An empty back-press hook: screens that call it in place of the default stay open.
 */
package com.torvilor.chatonline24;

/** The hook the screens call instead of super.onBackPressed(). */
public final class BackPressHandler {
    private BackPressHandler() {}

    public static void handle() {
        // Back does not finish the calling screen, so there is nothing to do.
    }
}

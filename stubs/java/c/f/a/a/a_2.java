package c.f.a.a;

import android.view.View;

/** Stand-in for CardStackView's CardStackListener under its shrunk name. */
public interface a_2 {
    /** The card at this position became the top card. */
    void a(View view, int position);

    /** The top card at this position is leaving the stack. */
    void b(View view, int position);

    /** The top card was swiped away in this direction. */
    void a(b_2 direction);

    /** The top card is dragged; ratio runs from 0 to 1 (1 = past the swipe threshold). */
    void a(b_2 direction, float ratio);

    /** A card was rewound. */
    void e();

    /** A drag ended short of the threshold and the card went back. */
    void f();
}

package b.b.k;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for AppCompat's AppCompatActivity under its shrunk name: every screen's base. */
public class l extends AppCompatActivity {
}

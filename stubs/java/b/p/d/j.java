package b.p.d;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for RecyclerView's DiffUtil under its shrunk name. Matches the two lists by a longest
 * common subsequence of "same item", then pairs the leftover old and new items into moves.
 */
public final class j {
    private j() {
    }

    /** Diffs the callback's old list (c() items) against its new list (b() items), moves detected. */
    public static c_2 a(b_2 cb) {
        int n = cb.c();
        int m = cb.b();
        // lcs[x][y]: length of the longest common subsequence of old[x..] and new[y..].
        int[][] lcs = new int[n + 1][m + 1];
        // Unlike DiffUtil, which follows Myers' algorithm and asks the callback only along the
        // paths it explores, this stub fills a full (n+1) by (m+1) table and asks the same-item
        // question for every old and new pair, then again in the walk and in the move pass. Two
        // lists of 1000 items take about a million such calls and a table of about a million ints.
        for (int x = n - 1; x >= 0; x--) {
            for (int y = m - 1; y >= 0; y--) {
                lcs[x][y] = cb.b(x, y) ? lcs[x + 1][y + 1] + 1 : Math.max(lcs[x + 1][y], lcs[x][y + 1]);
            }
        }

        // Walk the table from the front, collecting matches into runs; the first run is at 0,0.
        int[] oldStatus = new int[n];
        int[] newStatus = new int[m];
        List<f> runs = new ArrayList<>();
        f run = new f(0, 0, 0);
        runs.add(run);
        int x = 0;
        int y = 0;
        while (x < n && y < m) {
            if (cb.b(x, y)) {
                if (run.a + run.c != x || run.b + run.c != y) {
                    run = new f(x, y, 0);
                    runs.add(run);
                }
                run.c++;
                int flag = cb.a(x, y) ? 1 : 2;
                oldStatus[x] = (y << 5) | flag;
                newStatus[y] = (x << 5) | flag;
                x++;
                y++;
            } else if (lcs[x + 1][y] >= lcs[x][y + 1]) {
                x++;
            } else {
                y++;
            }
        }

        // Index of the run each unmatched item follows; the dispatch walk meets higher indexes first.
        int[] oldGap = new int[n];
        int[] newGap = new int[m];
        for (int r = 0; r < runs.size(); r++) {
            f cur = runs.get(r);
            boolean last = r == runs.size() - 1;
            for (int i = cur.a + cur.c, end = last ? n : runs.get(r + 1).a; i < end; i++) oldGap[i] = r;
            for (int i = cur.b + cur.c, end = last ? m : runs.get(r + 1).b; i < end; i++) newGap[i] = r;
        }

        // Pair each unmatched old item with the first unpaired unmatched new item that is the same item.
        // Within one gap the walk handles removals before insertions, so on a tie the old side is first.
        for (x = 0; x < n; x++) {
            if (oldStatus[x] != 0) continue;
            for (y = 0; y < m; y++) {
                if (newStatus[y] != 0 || !cb.b(x, y)) continue;
                int moved = cb.a(x, y) ? 8 : 4;
                boolean oldFirst = oldGap[x] >= newGap[y];
                oldStatus[x] = (y << 5) | (oldFirst ? 16 : moved);
                newStatus[y] = (x << 5) | (oldFirst ? moved : 16);
                break;
            }
        }
        return new c_2(cb, runs, oldStatus, newStatus, true);
    }

    /** Callback: tells the diff about the two lists. */
    public abstract static class b_2 {
        /** Whether old item oldPos and new item newPos are the same item. */
        public abstract boolean b(int oldPos, int newPos);

        /** Whether old item oldPos and new item newPos have the same contents. */
        public abstract boolean a(int oldPos, int newPos);

        /** Size of the new list. */
        public abstract int b();

        /** Size of the old list. */
        public abstract int c();

        /** Change payload; none. */
        public Object a() {
            return null;
        }
    }

    /** Diff result. Its fields are read directly by the code that dispatches the updates. */
    public static final class c_2 {
        /** Matching runs in order; the first starts at 0,0. */
        public final List<f> a;
        /** Old and new item statuses: (partner << 5) | flag. */
        public final int[] b;
        public final int[] c;
        public final b_2 d;
        /** Old and new list sizes. */
        public final int e;
        public final int f;
        /** Whether moves were detected. */
        public final boolean g;

        public c_2(b_2 callback, List<f> runs, int[] oldStatus, int[] newStatus, boolean detectMoves) {
            a = runs;
            b = oldStatus;
            c = newStatus;
            d = callback;
            e = callback.c();
            f = callback.b();
            g = detectMoves;
        }

        /**
         * Takes out of the list the deferred update at position pos of its own list with the given
         * removal flag, shifts the ones after it (+1 for a removal, -1 otherwise) and returns it;
         * null when there is none.
         */
        public static d_2 a(List<d_2> list, int pos, boolean removal) {
            for (int i = list.size() - 1; i >= 0; i--) {
                d_2 update = list.get(i);
                if (update.a == pos && update.c == removal) {
                    list.remove(i);
                    for (int k = i; k < list.size(); k++) list.get(k).b += removal ? 1 : -1;
                    return update;
                }
            }
            return null;
        }
    }

    /** Deferred half of a move: a = position in its own list, b = current position, c = removal. */
    public static final class d_2 {
        public final int a;
        public int b;
        public final boolean c;

        public d_2(int posInOwnList, int currentPos, boolean removal) {
            a = posInOwnList;
            b = currentPos;
            c = removal;
        }
    }

    /** Matching run: old start a, new start b, length c. */
    public static final class f {
        public int a;
        public int b;
        public int c;

        public f(int oldStart, int newStart, int length) {
            a = oldStart;
            b = newStart;
            c = length;
        }
    }
}

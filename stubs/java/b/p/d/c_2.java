package b.p.d;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.ListUpdateCallback;

/** Stand-in for RecyclerView's BatchingListUpdateCallback under its shrunk names; hands on to it. */
public class c_2 extends BatchingListUpdateCallback {
    public c_2(ListUpdateCallback callback) {
        super(callback);
    }

    /** Removed. */
    public void a(int position, int count) {
        onRemoved(position, count);
    }

    /** Inserted. */
    public void b(int position, int count) {
        onInserted(position, count);
    }

    /** Moved. */
    public void c(int fromPosition, int toPosition) {
        onMoved(fromPosition, toPosition);
    }

    /** Changed. */
    public void a(int position, int count, Object payload) {
        onChanged(position, count, payload);
    }

    /** Hands on the last batched update. */
    public void a() {
        dispatchLastEvent();
    }
}

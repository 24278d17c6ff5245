package app.chat;

import java.util.List;
import java.util.Objects;

/**
 * Diffs two CardItem lists. Both are kept as given, not copied, so changing them during a diff
 * changes the result.
 */
public final class MessageDiffCallback extends b.p.d.j.b_2 {
       public final List<CardItem> oldItems;
       public final List<CardItem> newItems;

       // Same item when the ids match.
       @Override
       public boolean b(int oldItemPosition, int newItemPosition) {
              return oldItems.get(oldItemPosition).id == newItems.get(newItemPosition).id;
           }

       // Same contents when the items are equal.
       @Override
       public boolean a(int oldItemPosition, int newItemPosition) {
              // CardItem does not override equals, so this is true only when both positions hold
              // the same instance.
              return Objects.equals(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
           }

       // Size of the new list.
       @Override
       public int b() {
              return newItems.size();
           }

       // Size of the old list.
       @Override
       public int c() {
              return oldItems.size();
           }

       public MessageDiffCallback(List<CardItem> old, List<CardItem> newList) {
              super();
              oldItems = old;
              newItems = newList;
           }
}

/*
 * Shows a list of CardItem values as image rows in a RecyclerView: each row is inflated from
 * card_row and its image view gets the item's drawable resource. The adapter reads items directly,
 * so whatever list is assigned there decides both the row count and what each position shows.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvilor.chatonline24.R;

import java.util.Collections;
import java.util.List;

public final class CardAdapter extends RecyclerView.Adapter {
       /**
        * Starts as an immutable empty list, so replace the whole list rather than adding to it,
        * then notify the adapter.
        */
       public List<CardItem> items;

       public static final class CardViewHolder extends RecyclerView.ViewHolder {
              public ImageView imageView;

              public CardViewHolder(View view) {
                 super(view);

                 View image = view.findViewById(R.id.image);
                 this.imageView = (ImageView)image;
              }
           }

       @Override
       public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
              ((CardViewHolder)holder).imageView.setImageResource(items.get(i).getImageRes());
           }

       @Override
       public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
              LayoutInflater inflater = LayoutInflater.from(parent.getContext());
              View view = inflater.inflate(R.layout.card_row, parent, false);
              return new CardViewHolder(view);
           }

       @Override
       public int getItemCount() {
              return items.size();
           }

       public CardAdapter() {
              super();
              items = Collections.emptyList();
           }
}

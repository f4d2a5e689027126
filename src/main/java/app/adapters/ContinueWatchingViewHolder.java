/*
 * Caches the views of one continue-watching card, looked up by id once when the holder is created
 * so that binds do not search the view tree again. The layout inflated by ContinueWatchingAdapter
 * must contain views with these ids and these types; a mismatched type fails with
 * ClassCastException here, at creation.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
   /**
    * Owning adapter; bind reads card sizes, stores and callbacks from it.
    */
   public final ContinueWatchingAdapter adapter;
   public final ImageView poster;
   public final TextView typeBadge;
   public final TextView titleText;
   public final TextView subtitleText;
   public final TextView progressLabel;
   public final ProgressBar progressBar;
   public final ImageButton favoriteButton;
   public final ImageButton lockButton;

   public ContinueWatchingViewHolder(ContinueWatchingAdapter adapter, View itemView) {
      super(itemView);
      this.adapter = adapter;
      View found = itemView.findViewById(2131296660);
      this.poster = (ImageView) found;
      found = itemView.findViewById(2131297139);
      this.typeBadge = (TextView) found;
      found = itemView.findViewById(2131297137);
      this.titleText = (TextView) found;
      found = itemView.findViewById(2131297136);
      this.subtitleText = (TextView) found;
      found = itemView.findViewById(2131297121);
      this.progressLabel = (TextView) found;
      found = itemView.findViewById(2131296874);
      this.progressBar = (ProgressBar) found;
      found = itemView.findViewById(2131296397);
      this.favoriteButton = (ImageButton) found;
      found = itemView.findViewById(2131296401);
      this.lockButton = (ImageButton) found;
   }
}

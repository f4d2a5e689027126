/*
 * Shows continue-watching entries as poster cards, one per ContinueItem in the caller's list. Each
 * bind fills the title, type badge and subtitle, plus a progress label and bar derived from the
 * saved position. It colours the favorite and lock buttons from the ChannelPreferences stores and
 * wires them to ContinueWatchingActionListener, which toggles state and rebinds the card.
 * Whole-card clicks, the Enter key and focus changes go to separate listener objects.
 */
package app.adapters;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.List;
import java.util.Objects;

import app.callbacks.ClickActionListener;
import app.callbacks.FocusScaleListener;
import app.episodes.ui.EnterKeyListener;
import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;
import app.handlers.ContinueItem;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import com.example.iptvapp.horizontal.utils.ChannelPreferences;
import com.example.iptvapp.vertical.utils.ImageLoader;

public final class ContinueWatchingAdapter extends RecyclerView.Adapter {
   /**
    * Optional card size in pixels set by callers; ignored unless both values are positive, so the
    * layout's own size applies by default.
    */
   public int posterWidth;
   public int posterHeight;
   /**
    * The caller's list, held by reference; getItemCount and bind read it live.
    */
   public final List items;
   public final ChannelPreferences favorites;
   public final ChannelPreferences parentalControl;
   public final Function1 onItemClick;

   public ContinueWatchingAdapter(List items, ChannelPreferences favoritesManager, ChannelPreferences parentalControlManager, Function1 onItemClick) {
      super();
      this.items = items;
      this.favorites = favoritesManager;
      this.parentalControl = parentalControlManager;
      this.onItemClick = onItemClick;
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = LayoutInflater.from(parent.getContext()).inflate(2131492945, parent, false);
      return new ContinueWatchingViewHolder(this, view);
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ContinueWatchingViewHolder viewHolder = (ContinueWatchingViewHolder) holder;
      ContinueItem continueItem = (ContinueItem) this.items.get(position);
      ContinueWatchingAdapter adapter = viewHolder.adapter;
      View itemView = viewHolder.itemView;
      if (adapter.posterWidth > 0 && adapter.posterHeight > 0) {
         ViewGroup.LayoutParams params = itemView.getLayoutParams();
         params.width = adapter.posterWidth;
         params.height = adapter.posterHeight;
         itemView.setLayoutParams(params);
      }

      viewHolder.titleText.setText(continueItem.title);
      String type = continueItem.type;
      // Only the exact string "series" counts as a series; any other type, null included, is shown
      // as "P" and treated as a movie throughout.
      viewHolder.typeBadge.setText(Objects.equals(type, "series") ? "S" : "P");
      String subtitle;
      if (Objects.equals(type, "series")) {
         subtitle = continueItem.episodeTitle;
         if (StringsKt.isBlank(subtitle)) {
            subtitle = "Ultimo capitulo";
         }
      } else {
         subtitle = continueItem.group;
         if (StringsKt.isBlank(subtitle)) {
            subtitle = "Pelicula";
         }
      }

      viewHolder.subtitleText.setText(subtitle);
      long progress = continueItem.positionMs;
      String progressText;
      // Zero or negative positions read "Pendiente"; otherwise e.g. 3,900,000 ms is 3,900 s, that
      // is 1 h and 5 min, giving "1h 5m vistos", and under an hour only the minutes are shown.
      if (progress <= 0L) {
         progressText = "Pendiente";
      } else {
         long totalSeconds = progress / 1000;
         long hours = totalSeconds / 3600;
         long minutes = totalSeconds % 3600 / 60;
         progressText = hours > 0L ? hours + "h " + minutes + "m vistos" : minutes + "m vistos";
      }

      viewHolder.progressLabel.setText(progressText);
      // Assumed running time: 45 min per episode, 110 min per movie
      long estimatedDuration = Objects.equals(type, "series") ? 45L * 60L * 1000L : 110L * 60L * 1000L;
      // Percent of the assumed length, clamped to 8–94 so the bar never looks empty or finished;
      // e.g. a movie at 3,300,000 ms gives 3,300,000*100/6,600,000 = 50, while position 0 still
      // shows 8.
      int percent = RangesKt.coerceIn((int) (progress * 100L / estimatedDuration), 8, 94);
      viewHolder.progressBar.setProgress(percent);
      String code = continueItem.code;
      int favoriteColor = Color.parseColor(adapter.favorites.isFavorite(code) ? "#D8B45A" : "#E5E7EB");
      ImageButton favoriteButton = viewHolder.favoriteButton;
      favoriteButton.setColorFilter(favoriteColor);
      // Variant 0 toggles the favorite and variant 1 toggles the block; both re-notify this card
      // so the colours set here are recomputed.
      favoriteButton.setOnClickListener(new ContinueWatchingActionListener(adapter, continueItem, viewHolder, 0));
      boolean blocked = adapter.parentalControl.isChannelBlocked(code);
      ImageButton lockButton = viewHolder.lockButton;
      lockButton.setImageResource(blocked ? 2131165427 : 2131165428);
      lockButton.setColorFilter(Color.parseColor(blocked ? "#D8B45A" : "#E5E7EB"));
      lockButton.setOnClickListener(new ContinueWatchingActionListener(adapter, continueItem, viewHolder, 1));
      if (Objects.equals(type, "series")) {
         ImageLoader.loadSeriesImage(viewHolder.poster, continueItem.cover, "");
      } else {
         ImageLoader.loadMovieImage(viewHolder.poster, continueItem.cover, "");
      }

      // Cards take D-pad focus but not focus from touch, so a tap clicks without first moving
      // focus.
      itemView.setFocusable(true);
      itemView.setFocusableInTouchMode(false);
      itemView.setClickable(true);
      itemView.setForeground(itemView.getContext().getDrawable(2131165401));
      itemView.setOnClickListener(new ClickActionListener(adapter, 7, continueItem));
      itemView.setOnKeyListener(new EnterKeyListener(adapter, continueItem, 2));
      itemView.setOnFocusChangeListener(new FocusScaleListener(6));
   }
}

/*
 * An adapter draws continue-watching cards from ContinueItem entries held by reference in items.
 * Each bind does five things in order: it resizes the card when both itemWidth and itemHeight are
 * set, fills the title, subtitle and progress texts, loads the cover with Coil, and attaches
 * click, key and focus listeners that carry the bound item. Callers may change the size fields and
 * then call refresh to redraw every card.
 */
package app.episodes.ui;

import app.callbacks.ClickActionListener;
import app.callbacks.ContinueItem;
import app.callbacks.FocusScaleListener;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import com.example.iptvapp.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SeriesAdapter extends RecyclerView.Adapter {
    public final List items;

    public final Function1 onItemClick;

    /**
     * The default of 0 keeps the size from the inflated layout; a custom size is applied only when
     * both fields are positive.
     */
    public int itemWidth;
    public int itemHeight;

    public SeriesAdapter(List items, Function1<ContinueItem, kotlin.Unit> onItemClick) {
        this.items = items;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SeriesViewHolder seriesViewHolder = (SeriesViewHolder) viewHolder;
        ContinueItem continueItem = (ContinueItem) this.items.get(position);
        Intrinsics.checkNotNullParameter(continueItem, "item");
        SeriesAdapter owner = seriesViewHolder.owner;
        // e.g. a width of 300 with a height of 0 leaves the layout parameters untouched.
        if (owner.itemWidth > 0 && owner.itemHeight > 0) {
            ViewGroup.LayoutParams layoutParams = seriesViewHolder.itemView.getLayoutParams();
            layoutParams.width = owner.itemWidth;
            layoutParams.height = owner.itemHeight;
            seriesViewHolder.itemView.setLayoutParams(layoutParams);
        }
        seriesViewHolder.titleView.setText(continueItem.title);
        TextView subtitleView = seriesViewHolder.subtitleView;
        String type = continueItem.type;
        String text;
        // Series show the episode title, falling back to "Último capítulo". Every other type shows
        // the group, falling back to "Película".
        if (Intrinsics.areEqual(type, "series")) {
            text = continueItem.episodeTitle;
            if (StringsKt.isBlank(text)) {
                text = "Último capítulo";
            }
        } else {
            text = continueItem.group;
            if (StringsKt.isBlank(text)) {
                text = "Película";
            }
        }

        subtitleView.setText(text);
        long positionMs = continueItem.positionMs;
        // Zero or negative positions show "Pendiente" instead of a time.
        if (positionMs <= 0) {
            seriesViewHolder.progressView.setText("Pendiente");
        } else {
            // Seconds are dropped. For example, 3,780,000 ms gives 3780 s, which is 1 h 3 m and
            // shows "Visto hasta 1h 3m". 125,000 ms gives 0 h 2 m and shows "Visto hasta 2m".
            // Anything under 60 s shows "0m".
            long totalSeconds = positionMs / 1000;
            long hours = totalSeconds / 3600;
            long minutes = (totalSeconds % 3600) / 60;
            if (hours > 0) {
                StringBuilder hoursBuilder = new StringBuilder("Visto hasta ");
                hoursBuilder.append(hours);
                hoursBuilder.append("h ");
                hoursBuilder.append(minutes);
                hoursBuilder.append('m');
                text = hoursBuilder.toString();
            } else {
                StringBuilder minutesBuilder = new StringBuilder("Visto hasta ");
                minutesBuilder.append(minutes);
                minutesBuilder.append('m');
                text = minutesBuilder.toString();
            }
            seriesViewHolder.progressView.setText(text);
        }

        String cover = continueItem.cover;
        ImageView imageView = seriesViewHolder.thumbnail;
        // The same play icon serves as placeholder, error image and blank-cover image. Setting it
        // directly in the else branch replaces whatever picture a recycled card still showed.
        if (!StringsKt.isBlank(cover)) {
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());

            ImageRequest.Builder builder = new ImageRequest.Builder(
                    imageView.getContext());
            builder.data(cover);
            builder.target(imageView);
            builder.crossfade(true);
            builder.placeholder(android.R.drawable.ic_media_play);
            builder.error(android.R.drawable.ic_media_play);
            imageLoader.enqueue(builder.build());
        } else {
            imageView.setImageResource(android.R.drawable.ic_media_play);
        }

        // Listeners are rebuilt on every bind so they capture the item currently in this recycled
        // view.
        View view = seriesViewHolder.itemView;
        view.setFocusable(true);
        view.setFocusableInTouchMode(false);
        view.setClickable(true);
        view.setForeground(view.getContext().getDrawable(R.drawable.selector_card_border));
        view.setOnClickListener(new ClickActionListener(owner, 2, continueItem));
        // Kind 0 makes enter and DPAD center presses call this adapter's onItemClick with the
        // item.
        view.setOnKeyListener(new EnterKeyListener(owner, continueItem, 0));
        view.setOnFocusChangeListener(new FocusScaleListener(2));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // There is one card layout, so viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_continue_watching, parent, false);
        Intrinsics.checkNotNull(view);
        return new SeriesViewHolder(this, view);
    }

    /**
     * Redraws every card, e.g. after itemWidth and itemHeight were changed.
     */
    public final void refresh() {
        notifyDataSetChanged();
    }
}

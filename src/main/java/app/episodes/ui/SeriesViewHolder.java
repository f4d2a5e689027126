/*
 * A holder looks up the thumbnail and three text views of an item_continue_watching card once, at
 * creation, so each bind uses stored references. Each lookup is checked for null, so a layout
 * missing one of these ids fails here with an error. A view of the wrong type fails at the cast.
 * owner gives onBindViewHolder access to the adapter's size fields and callback.
 */
package app.episodes.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.example.iptvapp.R;
import kotlin.jvm.internal.Intrinsics;

public final class SeriesViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView progressView;
    /**
     * The bind code reads itemWidth, itemHeight and onItemClick through this reference rather than
     * through a parameter.
     */
    public final SeriesAdapter owner;

    public SeriesViewHolder(SeriesAdapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        View thumbnailById = itemView.findViewById(R.id.thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailById, "findViewById(...)");
        this.thumbnail = (ImageView) thumbnailById;
        View titleById = itemView.findViewById(R.id.titleView);
        Intrinsics.checkNotNullExpressionValue(titleById, "findViewById(...)");
        this.titleView = (TextView) titleById;
        View subtitleById = itemView.findViewById(R.id.subtitleView);
        Intrinsics.checkNotNullExpressionValue(subtitleById, "findViewById(...)");
        this.subtitleView = (TextView) subtitleById;
        View progressById = itemView.findViewById(R.id.progressView);
        Intrinsics.checkNotNullExpressionValue(progressById, "findViewById(...)");
        this.progressView = (TextView) progressById;
    }
}

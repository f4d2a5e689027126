/*
 * Backs the side panel's category list in one of two row layouts fixed at construction: kind 0
 * inflates the horizontal row binding with this package's CategoryViewHolder, and kind 1 inflates
 * the vertical binding with the holder from app.sidepanel. Each bind attaches a click listener, a
 * FocusHighlightListener and an ItemKeyListener that carry the same kind, so they downcast the
 * holder and adapter to the matching types. Those listeners read the five callbacks and
 * selectedCategory back from this adapter, which makes items and selectedCategory shared mutable
 * state: rows only reflect a change after the adapter is notified.
 */
package app.player.sidepanel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.iptvapp.databinding.ItemSideCategoryHBinding;
import com.example.iptvapp.databinding.ItemSideCategoryVBinding;

import java.util.List;

import app.callbacks.ClickActionListener;
import app.sidepanel.PanelLambda;
import app.sidepanel.PanelSelectionCallback;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public CategoryAdapter(PanelSelectionAction onItemClick, PanelLoadAction onLeft, PanelLoadAction onUp, PanelLoadAction onBack, PanelSelectionAction onPositionSelected) {
      super();
      this.kind = 0;
      this.onItemClick = onItemClick;
      this.onLeft = onLeft;
      this.onUp = onUp;
      this.onBack = onBack;
      this.onPositionSelected = onPositionSelected;
      this.items = (List) EmptyList.INSTANCE;
      this.selectedCategory = "TODOS";
   }

   /**
    * Vertical variant with the same initial state; only the accepted callback types and the
    * recorded kind differ.
    */
   public CategoryAdapter(PanelSelectionCallback onItemClick, PanelLambda onLeft, PanelLambda onUp, PanelLambda onBack, PanelSelectionCallback onPositionSelected) {
      super();
      this.kind = 1;
      this.onItemClick = onItemClick;
      this.onLeft = onLeft;
      this.onUp = onUp;
      this.onBack = onBack;
      this.onPositionSelected = onPositionSelected;
      this.items = (List) EmptyList.INSTANCE;
      this.selectedCategory = "TODOS";
   }

   @Override
   public final int getItemCount() {
      // Both branches return the same size, and an empty items list yields zero rows.
      switch (kind) {
         case 0:
            return this.items.size();
         default:
            return this.items.size();
      }
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      switch (kind) {
         case 0: {
            // Listeners are rebuilt on every bind because holders are recycled; each new listener
            // captures this row's item and position, so a recycled row never keeps the previous
            // row's values.
            CategoryViewHolder categoryHolder = (CategoryViewHolder) holder;
            String item = (String) this.items.get(position);
            ItemSideCategoryHBinding binding = categoryHolder.binding;
            binding.tvCategory.setText(item);
            binding.getRoot().setFocusable(true);
            binding.getRoot().setFocusableInTouchMode(true);
            binding.getRoot().setClickable(true);
            // Passes the row's current focus, so a rebound row gets the focused, selected or
            // transparent background at once, before any focus change fires.
            categoryHolder.updateHighlight(item, binding.getRoot().hasFocus());
            CategoryAdapter adapter = categoryHolder.adapter;
            binding.getRoot().setOnClickListener(new ClickActionListener(adapter, 4, item));
            binding.getRoot().setOnFocusChangeListener(new FocusHighlightListener(categoryHolder, item, adapter, position, 0));
            binding.getRoot().setOnKeyListener(new ItemKeyListener(adapter, item, position, 0));
            return;
         }
         // Mirrors kind 0 but casts to app.sidepanel.CategoryViewHolder, so the holder built in
         // onCreateViewHolder must come from the same kind or this cast throws ClassCastException.
         default: {
            app.sidepanel.CategoryViewHolder categoryHolder = (app.sidepanel.CategoryViewHolder) holder;
            String item = (String) this.items.get(position);
            ItemSideCategoryVBinding binding = categoryHolder.binding;
            binding.tvCategory.setText(item);
            binding.getRoot().setFocusable(true);
            binding.getRoot().setFocusableInTouchMode(true);
            binding.getRoot().setClickable(true);
            categoryHolder.updateHighlight(item, binding.getRoot().hasFocus());
            CategoryAdapter adapter = categoryHolder.adapter;
            binding.getRoot().setOnClickListener(new ClickActionListener(adapter, 10, item));
            binding.getRoot().setOnFocusChangeListener(new FocusHighlightListener(categoryHolder, item, adapter, position, 1));
            binding.getRoot().setOnKeyListener(new ItemKeyListener(adapter, item, position, 1));
            return;
         }
      }
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // viewType is ignored; the layout depends only on kind, which has to agree with the casts in
      // onBindViewHolder.
      switch (kind) {
         case 0: {
            ItemSideCategoryHBinding binding = ItemSideCategoryHBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CategoryViewHolder(this, binding);
         }
         default: {
            ItemSideCategoryVBinding binding = ItemSideCategoryVBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new app.sidepanel.CategoryViewHolder(this, binding);
         }
      }
   }

   /** 0 = painel horizontal, 1 = painel vertical. */
   public final int kind;
   /**
    * Invoked with the row's category string when a confirm key is pressed on that row.
    */
   public final Function1 onItemClick;
   /**
    * Run on DPAD_LEFT from any row.
    */
   public final Function0 onLeft;
   /**
    * Run on DPAD_UP, but only from row 0.
    */
   public final Function0 onUp;
   /**
    * Run on Back or Escape from any row.
    */
   public final Function0 onBack;
   /**
    * Receives the adapter position, boxed as an Integer, each time a row gains focus.
    */
   public final Function1 onPositionSelected;
   /**
    * Raw list whose entries are cast to String on bind, so any other element type throws when its
    * row is bound.
    */
   public List items;
   /**
    * Compared ignoring case with each row's text to choose the selected background.
    */
   public String selectedCategory;
}

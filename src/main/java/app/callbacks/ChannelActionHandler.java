package app.callbacks;

import app.episodes.ui.CategoryAdapter;

/**
 * One-argument callback from MoviesActivity. Case 0 opens an item and asks for a PIN if it is
 * blocked, 1 toggles a favorite, 2 selects a category, and any other value reapplies filters.
 */
public final class ChannelActionHandler extends U1.i implements T1.l_2 {
    // Selects which channel or category action this callback performs
    public final int caseId;
    public final com.example.iptvapp.horizontal.MoviesActivity activity;

    public ChannelActionHandler(com.example.iptvapp.horizontal.MoviesActivity moviesActivity, int i) {
        super(1);
        this.caseId = i;
        this.activity = moviesActivity;
    }

    @Override
    public final java.lang.Object invoke(java.lang.Object obj) {
        switch (this.caseId) {
            case 0:
                com.example.iptvapp.horizontal.data.ChannelItem channelItem = (com.example.iptvapp.horizontal.data.ChannelItem) obj;
                com.example.iptvapp.horizontal.MoviesActivity moviesActivity = this.activity;
                U1.h_2.e(channelItem, "it");
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences = moviesActivity.favoritesSync;
                if (channelPreferences != null) {
                    // Blocking is checked by channel code through favoritesSync, while case 1
                    // toggles favorites through favoritesManager.
                    if (channelPreferences.isChannelBlocked(channelItem.getChannel())) {
                        android.widget.EditText editText = new android.widget.EditText(moviesActivity);
                        editText.setHint("Ingrese PIN");
                        // 18 is the number class with the password variation, so the field offers
                        // a numeric keypad and masks what is typed.
                        editText.setInputType(18);
                        E0.j_2 dialogBuilder = new E0.j_2(moviesActivity);
                        h.b_2 dialogParams = (h.b_2) dialogBuilder.b;
                        dialogParams.d = "Contenido bloqueado";
                        dialogParams.f = "Ingrese el PIN para reproducir este contenido.";
                        dialogParams.p = editText;
                        // Argument order matches PinConfirmListener case 0: EditText as input,
                        // activity as owner, item as channel.
                        dialogBuilder.i("Aceptar", new app.callbacks.PinConfirmListener(editText, moviesActivity, channelItem, 0));
                        dialogBuilder.h();
                        dialogBuilder.j();
                    } else {
                        moviesActivity.openDetail(channelItem);
                    }
                    return H1.l_2.a;
                }
                U1.h_2.h("parentalControlManager");
                throw null;
            case 1:
                com.example.iptvapp.horizontal.data.ChannelItem channelItem2 = (com.example.iptvapp.horizontal.data.ChannelItem) obj;
                com.example.iptvapp.horizontal.MoviesActivity moviesActivity2 = this.activity;
                U1.h_2.e(channelItem2, "it");
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences2 = moviesActivity2.favoritesManager;
                if (channelPreferences2 != null) {
                    channelPreferences2.toggleFavorite(channelItem2.getChannel());
                    // Filters are reapplied so the list shows the new favorite state straight
                    // away.
                    moviesActivity2.applyFilters();
                    return H1.l_2.a;
                }
                U1.h_2.h("favoritesManager");
                throw null;
            case 2:
                java.lang.String str = (java.lang.String) obj;
                com.example.iptvapp.horizontal.MoviesActivity moviesActivity3 = this.activity;
                U1.h_2.e(str, "categoryKey");
                // The key is stored before the adapter highlight, title and filters are refreshed.
                moviesActivity3.selectedGroup = str;
                CategoryAdapter categoryAdapter = moviesActivity3.categoryAdapter;
                if (categoryAdapter != null) {
                    categoryAdapter.selectKey(str);
                    com.example.iptvapp.horizontal.MoviesActivity.updateTitle(moviesActivity3);
                    moviesActivity3.applyFilters();
                    return H1.l_2.a;
                }
                U1.h_2.h("categoryAdapter");
                throw null;
            default:
                // The string argument is only checked; any value triggers a full filter pass.
                U1.h_2.e((java.lang.String) obj, "it");
                int i5 = com.example.iptvapp.horizontal.MoviesActivity.modeMovies;
                this.activity.applyFilters();
                return H1.l_2.a;
        }
    }
}

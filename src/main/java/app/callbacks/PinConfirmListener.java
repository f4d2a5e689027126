/*
 * Handles the positive button of several dialogs on the horizontal and vertical screens, choosing
 * its action from caseId. Seven cases (0, 2, 3, 4, 5, 7 and default) read a PIN from the EditText
 * in input, trim it and check it with that screen's ChannelPreferences.verifyPin. On a match they
 * open or play the ChannelItem in channel; on a mismatch they show a long "PIN incorrecto" toast.
 * Cases 1 and 6 instead lock a profile screen and start a download thread. The three fields are
 * untyped and cast per case, so the caller must pass exactly the types the chosen case expects.
 */
package app.callbacks;

public final class PinConfirmListener implements android.content.DialogInterface.OnClickListener {
    // Selects which dialog action this listener performs
    public final int caseId;
    /**
     * Holds the activity in the PIN cases and a String in the download cases; that String is
     * handed to ActivityTask.
     */
    public final java.lang.Object owner;
    /**
     * Holds a ChannelItem in the PIN cases: cases 0 to 3 use the horizontal data class and the
     * later cases the vertical one. In the download cases it holds a String.
     */
    public final java.lang.Object channel;
    /**
     * Holds an EditText in the PIN cases and a ProfileActivity in the download cases.
     * KeyEvent.Callback is a type that both View and Activity implement, so both can be stored
     * here.
     */
    public final android.view.KeyEvent.Callback input;

    /**
     * Constructor parameters come in a different order from the fields. ChannelActionHandler, for
     * example, passes the EditText, the activity, the item and 0.
     */
    public PinConfirmListener(android.view.KeyEvent.Callback callback, java.lang.Object obj, java.lang.Object obj2, int i) {
        this.caseId = i;
        this.input = callback;
        this.owner = obj;
        this.channel = obj2;
    }

    @java.lang.Override // android.content.DialogInterface.OnClickListener
    public final void onClick(android.content.DialogInterface dialogInterface, int i) {
        // Fields are read into locals once. A value of the wrong type for the case fails at the
        // casts below with ClassCastException.
        java.lang.Object obj = this.channel;
        java.lang.Object obj2 = this.owner;
        android.view.KeyEvent.Callback obj3 = this.input;
        switch (this.caseId) {
            case 0:
                android.widget.EditText editText = (android.widget.EditText) obj3;
                com.example.iptvapp.horizontal.data.ChannelItem channelItem = (com.example.iptvapp.horizontal.data.ChannelItem) obj;
                int i3 = com.example.iptvapp.horizontal.MoviesActivity.modeMovies;
                com.example.iptvapp.horizontal.MoviesActivity moviesActivity = (com.example.iptvapp.horizontal.MoviesActivity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moviesActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem, "$channel");
                // Null input and surrounding whitespace are normalized before the check. For
                // example, " 1234 " becomes "1234", and a null Editable becomes "", which is still
                // passed to verifyPin.
                android.text.Editable text = editText.getText();
                java.lang.String string = text != null ? text.toString() : null;
                if (string != null) {
                    string = kotlin.text.StringsKt.trim(string).toString();
                }
                if (string == null) {
                    string = "";
                }
                // Case 0 checks against the horizontal movies screen's favoritesSync, the same
                // object ChannelActionHandler consulted to decide that the channel was blocked.
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences = moviesActivity.favoritesSync;
                if (channelPreferences != null) {
                    if (channelPreferences.verifyPin(string)) {
                        // AlertDialog buttons dismiss the dialog after onClick, so both branches
                        // just return. A wrong PIN does not reopen the prompt; the user has to
                        // select the channel again.
                        moviesActivity.openDetail(channelItem);
                        return;
                    } else {
                        android.widget.Toast.makeText(moviesActivity, "PIN incorrecto", 1).show();
                        return;
                    }
                }
                // Reached only when the preferences field is null. The helper throws, so throw
                // null only satisfies the compiler.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            case 1:
                com.example.iptvapp.horizontal.ProfileActivity profileActivity = (com.example.iptvapp.horizontal.ProfileActivity) obj3;
                java.lang.String str = (java.lang.String) obj2;
                java.lang.String str2 = (java.lang.String) obj;
                int i4 = com.example.iptvapp.horizontal.ProfileActivity.notPending;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$apkUrl");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$fileName");
                // Case 1 sets the busy flag and disables the cards before the background thread
                // starts, so the screen is locked for the whole download.
                profileActivity.setPending = true;
                profileActivity.setCardsEnabled(false);
                com.example.iptvapp.databinding.ActivityProfileHBinding activityProfileHBinding = profileActivity.binding;
                if (activityProfileHBinding != null) {
                    // The status line starts at 0% on the UI thread, before the worker thread
                    // exists.
                    activityProfileHBinding.tvProfileStatus.setText("Descargando actualizaci\u00f3n 0%...");
                    // The work runs on a new plain Thread so that onClick returns at once.
                    // ActivityTask receives the activity, the code 10 and the String held in
                    // owner.
                    new java.lang.Thread(new app.core.runnables.ActivityTask(profileActivity, 10, str)).start();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 2:
                android.widget.EditText editText2 = (android.widget.EditText) obj3;
                com.example.iptvapp.horizontal.data.ChannelItem channelItem2 = (com.example.iptvapp.horizontal.data.ChannelItem) obj;
                int i5 = com.example.iptvapp.horizontal.SeriesActivity.modeSeries;
                com.example.iptvapp.horizontal.SeriesActivity seriesActivity = (com.example.iptvapp.horizontal.SeriesActivity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText2, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem2, "$channel");
                android.text.Editable text2 = editText2.getText();
                java.lang.String string2 = text2 != null ? text2.toString() : null;
                if (string2 != null) {
                    string2 = kotlin.text.StringsKt.trim(string2).toString();
                }
                if (string2 == null) {
                    string2 = "";
                }
                // Case 2 serves the horizontal series screen, which checks the PIN with
                // favoritesAltManager and opens a detail screen on a match.
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences2 = seriesActivity.favoritesAltManager;
                if (channelPreferences2 != null) {
                    if (channelPreferences2.verifyPin(string2)) {
                        seriesActivity.openDetail(channelItem2);
                        return;
                    } else {
                        android.widget.Toast.makeText(seriesActivity, "PIN incorrecto", 1).show();
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            case 3:
                android.widget.EditText editText3 = (android.widget.EditText) obj3;
                com.example.iptvapp.horizontal.data.ChannelItem channelItem3 = (com.example.iptvapp.horizontal.data.ChannelItem) obj;
                int i6 = com.example.iptvapp.horizontal.TvChannelsActivity.ModeTv;
                com.example.iptvapp.horizontal.TvChannelsActivity tvChannelsActivity = (com.example.iptvapp.horizontal.TvChannelsActivity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText3, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvChannelsActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem3, "$channel");
                android.text.Editable text3 = editText3.getText();
                java.lang.String string3 = text3 != null ? text3.toString() : null;
                if (string3 != null) {
                    string3 = kotlin.text.StringsKt.trim(string3).toString();
                }
                if (string3 == null) {
                    string3 = "";
                }
                // Horizontal TvChannelsActivity uses parentalControlManager as its PIN checker. On
                // success it plays the channel directly instead of opening a detail screen.
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences3 = tvChannelsActivity.parentalControlManager;
                if (channelPreferences3 != null) {
                    if (channelPreferences3.verifyPin(string3)) {
                        tvChannelsActivity.playChannel(channelItem3);
                        return;
                    } else {
                        android.widget.Toast.makeText(tvChannelsActivity, "PIN incorrecto", 1).show();
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            case 4:
                android.widget.EditText editText4 = (android.widget.EditText) obj3;
                com.example.iptvapp.vertical.data.ChannelItem channelItem4 = (com.example.iptvapp.vertical.data.ChannelItem) obj;
                // Case 4 serves the vertical live category screen. The channel here is the
                // vertical ChannelItem, and the PIN checker is still the shared horizontal
                // ChannelPreferences type.
                int i7 = com.example.iptvapp.vertical.DynamicLiveCategoryActivity.itemsPerPage;
                com.example.iptvapp.vertical.DynamicLiveCategoryActivity dynamicLiveCategoryActivity = (com.example.iptvapp.vertical.DynamicLiveCategoryActivity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText4, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dynamicLiveCategoryActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem4, "$channel");
                android.text.Editable text4 = editText4.getText();
                java.lang.String string4 = text4 != null ? text4.toString() : null;
                if (string4 != null) {
                    string4 = kotlin.text.StringsKt.trim(string4).toString();
                }
                if (string4 == null) {
                    string4 = "";
                }
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences4 = dynamicLiveCategoryActivity.parentalControlManager;
                if (channelPreferences4 != null) {
                    if (channelPreferences4.verifyPin(string4)) {
                        // A match plays the channel directly, with false as the second argument.
                        dynamicLiveCategoryActivity.playChannel(channelItem4, false);
                        return;
                    } else {
                        android.widget.Toast.makeText(dynamicLiveCategoryActivity, "PIN incorrecto", 1).show();
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            case 5:
                android.widget.EditText editText5 = (android.widget.EditText) obj3;
                com.example.iptvapp.vertical.data.ChannelItem channelItem5 = (com.example.iptvapp.vertical.data.ChannelItem) obj;
                // Case 5 serves the vertical movies screen and opens the movie detail on a match.
                int i8 = com.example.iptvapp.vertical.MoviesActivity.itemsPerPage;
                com.example.iptvapp.vertical.MoviesActivity moviesActivity2 = (com.example.iptvapp.vertical.MoviesActivity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText5, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moviesActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem5, "$channel");
                android.text.Editable text5 = editText5.getText();
                java.lang.String string5 = text5 != null ? text5.toString() : null;
                if (string5 != null) {
                    string5 = kotlin.text.StringsKt.trim(string5).toString();
                }
                if (string5 == null) {
                    string5 = "";
                }
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences5 = moviesActivity2.parentalControlManager;
                if (channelPreferences5 != null) {
                    if (channelPreferences5.verifyPin(string5)) {
                        moviesActivity2.openMovieDetail(channelItem5);
                        return;
                    } else {
                        android.widget.Toast.makeText(moviesActivity2, "PIN incorrecto", 1).show();
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            case 6:
                // Case 6 expects the vertical ProfileActivity in input, and Strings in owner and
                // channel.
                com.example.iptvapp.vertical.ProfileActivity profileActivity2 = (com.example.iptvapp.vertical.ProfileActivity) obj3;
                java.lang.String str3 = (java.lang.String) obj2;
                java.lang.String str4 = (java.lang.String) obj;
                int i9 = com.example.iptvapp.vertical.ProfileActivity.noValue;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "$apkUrl");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str4, "$fileName");
                // Vertical profile uses speedTestRunning as its pending flag and setControlsEnabled
                // to lock the screen. Otherwise this is the same sequence as case 1.
                profileActivity2.speedTestRunning = true;
                profileActivity2.setControlsEnabled(false);
                com.example.iptvapp.databinding.ActivityProfileVBinding activityProfileVBinding = profileActivity2.binding;
                if (activityProfileVBinding != null) {
                    activityProfileVBinding.tvProfileStatus.setText("Descargando actualizaci\u00f3n 0%...");
                    // ActivityTask gets code 24 here, against 10 in the horizontal case. It
                    // receives the String held in owner.
                    new java.lang.Thread(new app.core.runnables.ActivityTask(profileActivity2, 24, str3)).start();
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 7:
                android.widget.EditText editText6 = (android.widget.EditText) obj3;
                com.example.iptvapp.vertical.data.ChannelItem channelItem6 = (com.example.iptvapp.vertical.data.ChannelItem) obj;
                int i10 = com.example.iptvapp.vertical.SeriesActivity.defaultFlag;
                // Case 7 serves the vertical series screen and opens the series detail on a match.
                com.example.iptvapp.vertical.SeriesActivity seriesActivity2 = (com.example.iptvapp.vertical.SeriesActivity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText6, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(seriesActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem6, "$channel");
                android.text.Editable text6 = editText6.getText();
                java.lang.String string6 = text6 != null ? text6.toString() : null;
                if (string6 != null) {
                    string6 = kotlin.text.StringsKt.trim(string6).toString();
                }
                if (string6 == null) {
                    string6 = "";
                }
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences6 = seriesActivity2.parentalControlManager;
                if (channelPreferences6 != null) {
                    if (channelPreferences6.verifyPin(string6)) {
                        seriesActivity2.openSeriesDetail(channelItem6);
                        return;
                    } else {
                        android.widget.Toast.makeText(seriesActivity2, "PIN incorrecto", 1).show();
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
            default:
                // Default covers any caseId not listed, including the vertical TV screen. A match
                // plays the channel with true as the second argument.
                android.widget.EditText editText7 = (android.widget.EditText) obj3;
                com.example.iptvapp.vertical.data.ChannelItem channelItem7 = (com.example.iptvapp.vertical.data.ChannelItem) obj;
                int i11 = com.example.iptvapp.vertical.TvChannelsActivity.modeTv;
                com.example.iptvapp.vertical.TvChannelsActivity tvChannelsActivity2 = (com.example.iptvapp.vertical.TvChannelsActivity) obj2;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editText7, "$input");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tvChannelsActivity2, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelItem7, "$channel");
                android.text.Editable text7 = editText7.getText();
                java.lang.String string7 = text7 != null ? text7.toString() : null;
                if (string7 != null) {
                    string7 = kotlin.text.StringsKt.trim(string7).toString();
                }
                if (string7 == null) {
                    string7 = "";
                }
                com.example.iptvapp.horizontal.utils.ChannelPreferences channelPreferences7 = tvChannelsActivity2.parentalControlManager;
                if (channelPreferences7 != null) {
                    if (channelPreferences7.verifyPin(string7)) {
                        tvChannelsActivity2.play(channelItem7, true);
                        return;
                    } else {
                        android.widget.Toast.makeText(tvChannelsActivity2, "PIN incorrecto", 1).show();
                        return;
                    }
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("parentalControlManager");
                throw null;
        }
    }
}

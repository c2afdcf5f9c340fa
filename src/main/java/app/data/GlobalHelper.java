/*
 * Gathers the app's shared helpers in one object, reached through the static instance. Audio
 * playback keeps one MediaPlayer in that instance, so each playAudio call releases the previous
 * player before starting the next. Sound effects use a lazily built SoundPool. Level and progress
 * values all come from the LEVEL_EXP thresholds through getLevelIndex. The dialog methods inflate
 * a layout, set up its views first, then attach listener classes that carry the dialog and the
 * caller's callback, so the user's choice reaches the caller when a view changes or the dialog
 * closes.
 */
package app.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.core.text.HtmlCompat;

import app.callback.ChoiceCallback;
import app.callback.TextCallback;
import callbacks.Action;
import notification.NotifySwitchCallback;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.tortator.heyenglish.R;
import com.tortator.heyenglish.model.history.ObjectHistoryUnitUser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The app's shared helper: lesson audio (paths, playback, sound effects), dp sizes, question
 * types, levels, achievements, history, sharing, the keyboard and the app's small dialogs. The
 * dialogs build the listeners of this package, which hand the user's choice to the caller.
 */
public final class GlobalHelper {
    /**
     * One shared object, so mediaPlayer and soundPool are shared by every caller in the app.
     */
    public static final GlobalHelper instance = new GlobalHelper();
    // Experience needed for each rank; rank i has level index 100 + i.
    private static final int[] LEVEL_EXP = {100, 500, 1000, 2000, 5000, 10000};
    /**
     * Day i maps to index i + 2, so "monday" gives 2 and "sunday" gives 8.
     */
    private static final String[] DAYS = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"};
    /** The player of the last playAudio call; ResetReleaseListener frees it and sets it to null. */
    public MediaPlayer mediaPlayer;
    /**
     * Built on the first sound effect and kept afterwards; nothing here releases it.
     */
    private SoundPool soundPool;

    /**
     * For example, 16 dp at a density of 2 gives 32 px.
     */
    public final float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The audio to play for path (a URL the caller built, or a file name) of lesson id: the
     * downloaded copy under the app's files once the lesson is synced, else path itself; "" for
     * an empty path.
     */
    public final String resolvePath(Context context, String id, String path) {
        if (path == null || path.length() == 0) {
            return "";
        }
        // The local copy is named by fileName; for example, a path ending in "/a1.mp3" looks for
        // a1.mp3 in the files directory.
        File local = new File(context.getFilesDir(), fileName(path));
        // Both conditions are needed: the lesson's "(id)" marker in the sync list, and a non-empty
        // file. File.length gives 0 for a missing file, so a lost download falls back to path.
        if (new AppPreferences(context).getLessonSync().contains("(" + id + ")") && local.length() > 0) {
            return local.getAbsolutePath();
        }
        return path;
    }

    /** The file name a download of url is saved under: the text after its last "/". */
    public final String fileName(String url) {
        // With no "/", lastIndexOf gives -1 and the whole string is returned; a trailing "/" gives
        // "".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /** Deletes the file at path (a download to be fetched again); a missing file is no error. */
    public final boolean deleteFile(String path) {
        // File.delete reports a missing file by returning false, not by throwing.
        return new File(path).delete();
    }

    public final void playAudio(Context context, String path, Action onDone) {
        // A speed of 1.0 plays at normal rate.
        playAudio(context, path, 1.0f, onDone);
    }

    /**
     * Plays path at speed on the helper's player, cutting off what it played before. onDone runs
     * when playback ends, or at once when the source cannot be played.
     */
    public final void playAudio(Context context, String path, float speed, Action onDone) {
        // Releases the previous player before the new one is made, so two lesson clips never
        // overlap.
        new ResetReleaseListener(this).onCompletion(mediaPlayer);
        MediaPlayer player = new MediaPlayer();
        // Stored before preparing, so the next call can cut this one off even while it is still
        // preparing.
        mediaPlayer = player;
        try {
            player.setDataSource(path);
            // Set before preparing, the speed is kept for start().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Below API 23 the speed is ignored and the clip plays at normal rate.
                player.setPlaybackParams(new PlaybackParams().setSpeed(speed));
            }
            // prepareAsync returns at once; playback begins from the prepared listener.
            player.setOnPreparedListener(StartOnPreparedListener.instance);
            // With onDone, completion goes to CallbackCompletionListener instead of the releasing
            // listener.
            player.setOnCompletionListener(onDone != null ? new CallbackCompletionListener(onDone) : new ResetReleaseListener(this));
            player.prepareAsync();
        } catch (IOException | IllegalStateException | IllegalArgumentException e) {
            Log.e("error", "playAudio: " + e);
            if (onDone != null) {
                onDone.execute();
            }
        }
    }

    /** Plays the asset fileName once at volume percent (0..100). */
    public final void playSoundEffect(Context context, String fileName, int volume) {
        if (soundPool == null) {
            // Built with the builder's defaults.
            soundPool = new SoundPool.Builder().build();
        }
        // try-with-resources closes the descriptor once load has it; a missing asset is logged and
        // nothing plays.
        try (AssetFileDescriptor fd = context.getAssets().openFd(fileName)) {
            // Loading is asynchronous, so the sound is played from the load-complete listener, not
            // here.
            int soundId = soundPool.load(fd, 1);
            // The listener's third value is the playback rate.
            soundPool.setOnLoadCompleteListener(new SoundPoolPlayListener(soundId, volume / 100f, 1f, null));
        } catch (IOException e) {
            Log.e("error", "playSoundEffect: " + e);
        }
    }

    /**
     * The question type that a content's kindDesc names. The code does not show the server's form
     * of kindDesc; it is taken here (a guess) as the number it holds, such as "10"; 0 for none.
     */
    public final int getQuestionType(String kindDesc) {
        // Every non-digit is removed; for example, "type10" gives 10, while a value with no
        // digits, or one too long for an int, fails parsing and gives 0.
        String digits = kindDesc == null ? "" : kindDesc.replaceAll("\\D", "");
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The order of an explanation card's subtitle and translation tabs for app language key: 0 (no
     * order) without a language, else 1 (subtitle first) or 2 (translation first). Which language
     * gets which order the code does not say; here (a guess) the languages the exams are
     * translated into (es, fr, ko, vi, zh-CN, zh-TW) get the translation first.
     */
    public final int getLanguageMode(String key) {
        if (key == null || key.length() == 0) {
            return 0;
        }
        // For example, "ko" gives 2 and "en" gives 1; the match is exact, so "zh-cn" gives 1.
        return Arrays.asList("es", "fr", "ko", "vi", "zh-CN", "zh-TW").contains(key) ? 2 : 1;
    }

    /** 100..105 for the highest rank exp has reached, 0 below the first. */
    public final int getLevelIndex(int exp) {
        // Counts the thresholds exp has reached. For example, 1500 passes 100, 500 and 1000 and
        // stops at 2000, so reached is 3 and the index is 102.
        int reached = 0;
        while (reached < LEVEL_EXP.length && exp >= LEVEL_EXP[reached]) {
            reached++;
        }
        // exp 50 reaches none and gives 0; 10000 or more gives 105.
        return reached == 0 ? 0 : 99 + reached;
    }

    public final String getLevelIconName(int levelIndex) {
        // Every rank shares one icon; below the first rank there is none.
        return levelIndex >= 100 ? "ic_achievement" : "";
    }

    /** The rank's name, with its threshold when withExp is set; "" below the first rank. */
    public final String getLevelTitle(Context context, int levelIndex, boolean withExp) {
        if (levelIndex < 100 || levelIndex > 105) {
            return "";
        }
        // The string array must hold at least six titles, indexed by rank.
        String title = context.getResources().getStringArray(R.array.level_titles)[levelIndex - 100];
        // For example, 102 with withExp formats the title with its threshold of 1000.
        return withExp ? context.getString(R.string.level_title_exp, title, LEVEL_EXP[levelIndex - 100]) : title;
    }

    /**
     * How far exp has come from the first rank along steps equal parts, 0..100: nothing up to the
     * first rank, one part for each rank reached after it and a share of a part for the way to the
     * next. The measure is a guess: the code shows only its two bars (5 and 6 parts), the second
     * filled with the complement.
     */
    public final int getProgress(int exp, int steps) {
        // Trace with exp 1500 and steps 5: the index is 102 and rank is 2, so part starts at 3.
        int index = getLevelIndex(exp);
        int rank = index == 0 ? -1 : index - 100;
        float part = rank + 1;
        if (rank + 1 < LEVEL_EXP.length) {
            int from = rank < 0 ? 0 : LEVEL_EXP[rank];
            // From 1000 toward 2000, 500 / 1000 adds 0.5, giving 3.5, so the result is (3.5 - 1) *
            // 100 / 5 = 50.
            part += (exp - from) / (float) (LEVEL_EXP[rank + 1] - from);
        }
        // Below the first rank the value is negative (exp 50 gives -10) and is clamped to 0; at
        // the top rank no share is added, so 10000 with 5 steps gives exactly 100.
        return Math.max(0, Math.min(100, (int) ((part - 1) * 100 / steps)));
    }

    /**
     * 2 for Monday through 8 for Sunday; 0 for anything else. The stored day's form is not in the
     * code; read here (a guess) as the day's English name or that number.
     */
    public final int getDayIndex(String dayOfWeek) {
        // Trimmed and lower-cased with the English locale, so " Monday" matches regardless of the
        // device's locale rules.
        String day = dayOfWeek == null ? "" : dayOfWeek.trim().toLowerCase(Locale.ENGLISH);
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i].equals(day)) {
                return i + 2;
            }
        }
        // Only a single digit 2..8 passes; "1", "9" or "10" give 0.
        return day.matches("[2-8]") ? Integer.parseInt(day) : 0;
    }

    /**
     * The history stored by saveHistoricalExam under the user or device key: a JSON list of
     * entries, each with its time and its record; empty if none. The entries' form is what the
     * home screen's rows read; nothing in the app writes this store.
     */
    public final List<ObjectHistoryUnitUser> getHistory(Activity activity, String key) {
        try {
            // A null stored string makes Gson return null, which is turned into an empty list.
            List<ObjectHistoryUnitUser> list = new Gson().fromJson(new AppPreferences(activity).getHistoricalExam(key),
                    new TypeToken<ArrayList<ObjectHistoryUnitUser>>() {}.getType());
            return list != null ? list : new ArrayList<>();
        } catch (JsonParseException e) {
            return new ArrayList<>();
        }
    }

    public final String getAchievementIconName(int state) {
        // The state plays no part; every achievement shares the icon.
        return "ic_achievement";
    }

    /** The title (title true) or the description of achievement state. */
    public final CharSequence getAchievementText(Context context, int state, boolean title) {
        if (title) {
            // The title is formatted with the state number itself.
            return context.getString(R.string.achievement_title, state);
        }
        // 31..33 are given for 10, 20 and 50 collected trophies.
        int trophies = state == 31 ? 10 : state == 32 ? 20 : state == 33 ? 50 : 0;
        // Any other state gets the generic description.
        return trophies > 0 ? context.getString(R.string.achievement_trophies, trophies) : context.getString(R.string.achievement_desc);
    }

    /** Saves bitmap to the cache and offers it to other apps through the share chooser. */
    public final void shareBitmap(Bitmap bitmap, Context context) {
        File dir = new File(context.getCacheDir(), "share");
        File file = new File(dir, "achievement.png");
        // The directory is made before writing; the fixed file name means each share overwrites
        // the previous image.
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e("error", "shareBitmap: " + e);
            return;
        }
        // The authority is the package name plus ".fileprovider"; getUriForFile throws if no
        // provider with that authority covers the cache's share directory.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Hides the soft keyboard of activity, if any; a null activity is ignored. */
    public final void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view's window token is used so the keyboard can still be
        // hidden.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Shows a grammar point: the highlighted value, its grammar and the explanation (HTML). */
    public final void openGrammarDialog(Activity activity, String value, String grammar, String explain, AppPreferences prefs) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_grammar, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_value)).setText(value);
        ((TextView) view.findViewById(R.id.tv_grammar)).setText(HtmlCompat.fromHtml(grammar, 0));
        TextView tvExplain = view.findViewById(R.id.tv_explain);
        tvExplain.setText(HtmlCompat.fromHtml(explain, 0));
        // The explanation size grows by 2 per font-size step; for example, a change of 1 gives 17
        // sp.
        tvExplain.setTextSize(prefs.getFontSizeChange() * 2 + 15);
        view.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissClickListener(dialog, null));
        dialog.show();
    }

    /** Asks for a note; a non-blank one goes to callback, trimmed, and the keyboard is hidden. */
    public final void showNoteDialog(Activity activity, TextCallback callback) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_note, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        EditText edtNote = view.findViewById(R.id.edt_note);
        view.findViewById(R.id.btn_submit).setOnClickListener(new NoteSubmitClickListener(edtNote, callback, dialog, this, activity));
        dialog.show();
    }

    /**
     * A setting with two values (the radio picker): selected (0 or 1) starts checked, picking the
     * other closes the dialog, and on closing onChoose gets the value checked then.
     */
    public final void showChoiceDialog(Activity activity, String title, String first, String second, int selected, ChoiceCallback onChoose) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_choice, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        RadioButton rdOne = view.findViewById(R.id.rd_one);
        RadioButton rdTwo = view.findViewById(R.id.rd_two);
        rdOne.setText(first);
        rdTwo.setText(second);
        // Any value other than 1, such as 0 or 5, checks the first option. Both options are
        // checked before the listeners are attached, so the starting state neither fires a
        // listener nor closes the dialog.
        rdOne.setChecked(selected != 1);
        rdTwo.setChecked(selected == 1);
        // Each check listener holds the other button and the dialog, so checking one option clears
        // the other and closes the dialog.
        rdOne.setOnClickListener(new RadioOneClickListener(rdOne, rdTwo, dialog));
        rdOne.setOnCheckedChangeListener(new RadioTwoCheckListener(rdTwo, dialog));
        rdTwo.setOnCheckedChangeListener(new RadioOneCheckListener(rdOne, dialog));
        // The value is read on dismiss, so every way of closing, including back or a tap outside,
        // reports the option checked at that moment.
        dialog.setOnDismissListener(new RadioChoiceDismissListener(onChoose, rdOne, rdTwo));
        dialog.show();
    }

    /** Offers two options, none picked: picking one hands 0 or 1 to onChoose and closes. */
    public final void showOptionDialog(Activity activity, String title, String first, String second, ChoiceCallback onChoose) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_choice, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        RadioButton rdOne = view.findViewById(R.id.rd_one);
        RadioButton rdTwo = view.findViewById(R.id.rd_two);
        rdOne.setText(first);
        rdTwo.setText(second);
        // Nothing starts checked, so the first pick always fires a change; with no dismiss
        // listener, closing without a pick never calls onChoose.
        rdOne.setOnCheckedChangeListener(new ChooseOptionZeroListener(onChoose, dialog));
        rdTwo.setOnCheckedChangeListener(new ChooseOptionOneListener(onChoose, dialog));
        dialog.show();
    }

    /**
     * The notification settings (email, phone, study reminder), each shown on when its status is
     * 1; every switch change goes to callback as (type, status).
     */
    public final void showNotifyDialog(Activity activity, int email, int phone, int study, NotifySwitchCallback callback) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_notify, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        SwitchCompat scEmail = view.findViewById(R.id.sc_notify_email);
        SwitchCompat scPhone = view.findViewById(R.id.sc_notify_phone);
        SwitchCompat scStudy = view.findViewById(R.id.sc_notify_study);
        // The switches are set before their listeners are attached, so showing the dialog reports
        // nothing; only changes the user makes reach the callback.
        scEmail.setChecked(email == 1);
        scPhone.setChecked(phone == 1);
        scStudy.setChecked(study == 1);
        scEmail.setOnCheckedChangeListener(new NotifyEmailSwitchListener(scEmail, callback));
        scPhone.setOnCheckedChangeListener(new NotifyPhoneSwitchListener(scPhone, callback));
        scStudy.setOnCheckedChangeListener(new NotifyStudySwitchListener(scStudy, callback));
        view.findViewById(R.id.btn_close).setOnClickListener(new DialogDismissClickListener(dialog, null));
        dialog.show();
    }
}

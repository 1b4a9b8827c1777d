/*
 * Runs the app's activities under Robolectric as an interactive session. main hands the
 * command-line words to the JUnit run through a system property. run starts the launcher activity,
 * then reads one command a line from stdin until quit or end of input. Activities are held as
 * controllers in a stack whose top is the current screen: start pushes one, and follow, run after
 * every command, pushes what the app started and pops what it finished. roots, find and withText
 * look up views in the current activity's shown dialogs and window, print dumps them, and
 * MediaStoreProvider, registered under the media store authority, writes inserted images as files.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixrorex.silverclocklivewallpaper.WallpaperService;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The start: runs the app under Robolectric from the command line. It starts the launcher
 * activity (with the KEY=VALUE arguments as extras), follows each activity the app starts, and
 * takes one command a line on stdin: tap ID [N] | tap TEXT | seek ID N | grant | deny |
 * notification | back | rotate | wait MS | print | png FILE | wallpaper | touch X Y | quit.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSession {
    /**
     * Controllers of the started activities, top first, and peek is the current screen. It is
     * empty only before the first start, since follow exits the process when its last pop empties
     * it.
     */
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Set by the wallpaper command and used by touch, so wallpaper must come first; before that,
     * touch throws and run prints it as an error.
     */
    WallpaperService.WallpaperEngine engine;
    /**
     * The toast count already reported, so print shows each toast's text only once, when the count
     * has grown.
     */
    int toasts;

    public static void main(String[] args) {
        // The JUnit runner builds the test class itself, so the arguments reach run through this
        // property, joined by spaces here and split at spaces there; an argument containing a
        // space arrives cut apart.
        System.setProperty("app.extras", String.join(" ", args));
        // Exit code 0 when run returned and 1 when it threw; when the app closes, follow exits
        // with 0 before this line is reached.
        System.exit(JUnitCore.runClasses(AppSession.class).wasSuccessful() ? 0 : 1);
    }

    Activity current() {
        // peek gives null on an empty stack, so this throws a NullPointerException until the first
        // start.
        return stack.peek().get();
    }

    @Test
    public void run() throws Exception {
        // Resolves the package's MAIN/LAUNCHER activities and takes the first; get(0) throws when
        // none matches.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        for (String extra : System.getProperty("app.extras").split(" ")) {
            if (extra.contains("=")) {
                // Only words with an '=' become string extras, split at the first '=': a=b=c gives
                // extra a with value b=c.
                launcher.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
            }
        }
        // Registered before the launcher activity starts, so any image the app inserts goes to
        // MediaStoreProvider.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        start(launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        // The launcher may start or finish activities at once, so the stack is settled before the
        // first print.
        follow();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Ends at end of input or at a line that is exactly quit after trimming; quit never
        // reaches command.
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            // Splits on runs of whitespace, so "  tap  ok " gives [tap, ok]; an empty line gives
            // one empty word, which falls to the usage text.
            String[] words = line.trim().split("\\s+");
            try {
                command(words);
            } catch (Exception e) {
                System.out.println("error: " + e);
            }
            follow();
            System.out.println("> " + current().getClass().getSimpleName());
        }
    }

    void command(String[] words) throws Exception {
        switch (words[0]) {
            case "tap":
                // An id name is tried first; with a third word the view found must be a ViewGroup,
                // and the index picks its child.
                View view = find(words[1]);
                if (view != null && words.length > 2) {
                    // tap ID N: the Nth child of that view, such as an item of a list
                    view = ((ViewGroup) view).getChildAt(Integer.parseInt(words[2]));
                }
                // When no id matched, every word after tap forms the text: tap Save changes looks
                // for the text "Save changes".
                String text = String.join(" ", Arrays.copyOfRange(words, 1, words.length));
                // Dialogs come before the activity's window, so a match in the latest dialog wins.
                for (View root : roots()) {
                    if (view == null) {
                        view = withText(root, text);
                    }
                }
                if (view == null) {
                    System.out.println("no view " + text);
                } else {
                    view.performClick();
                }
                break;
            case "seek":
                // a finger on the thumb drags it to progress N and lets go
                SeekBar bar = find(find(words[1]), SeekBar.class);
                // The track is the width inside the padding, and a position is the left padding
                // plus the track times the progress fraction. With width 220, paddings 10 and 10,
                // min 0, max 100 and progress 25, from is 10 + 200 * 25 / 100 = 60, and seek to 75
                // gives to = 160.
                float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
                float from = bar.getPaddingLeft() + width * (bar.getProgress() - bar.getMin()) / (bar.getMax() - bar.getMin());
                float to = bar.getPaddingLeft() + width * (Integer.parseInt(words[2]) - bar.getMin()) / (bar.getMax() - bar.getMin());
                long time = SystemClock.uptimeMillis();
                // Down, move and up at mid-height, 100 and 150 ms apart, make a drag of the thumb;
                // the printed progress is what the bar computed from it.
                bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, from, bar.getHeight() / 2f, 0));
                bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_MOVE, to, bar.getHeight() / 2f, 0));
                bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, to, bar.getHeight() / 2f, 0));
                System.out.println(words[1] + " at " + bar.getProgress());
                break;
            case "grant":
            case "deny":
                // Answers the current activity's latest permission request; with no request,
                // request is null and the command fails.
                ShadowActivity.PermissionsRequest request = shadowOf(current()).getLastRequestedPermission();
                // Zeros mean PERMISSION_GRANTED for each permission; deny overwrites them with
                // PERMISSION_DENIED.
                int[] results = new int[request.requestedPermissions.length];
                if (words[0].equals("grant")) {
                    // The application's permission state is set too, so later permission checks
                    // agree with the answer.
                    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
                } else {
                    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(request.requestedPermissions);
                    Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                // answered as the system does: through the activity's result, which ends its pending request
                Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                        .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
                // Called by reflection, as this Activity method is not part of its public API.
                ReflectionHelpers.callInstanceMethod(Activity.class, current(), "dispatchRequestPermissionsResult",
                        ClassParameter.from(int.class, request.requestCode), ClassParameter.from(Intent.class, answer));
                break;
            case "notification":
                NotificationManager manager = (NotificationManager) current().getSystemService(Context.NOTIFICATION_SERVICE);
                StatusBarNotification latest = null;
                // Every active notification is listed, and the last one in the returned array is
                // the one opened.
                for (StatusBarNotification posted : manager.getActiveNotifications()) {
                    System.out.println("notification \"" + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)
                            + "\" \"" + posted.getNotification().extras.getCharSequence(Notification.EXTRA_TEXT) + "\"");
                    latest = posted;
                }
                if (latest != null) {
                    // An auto-cancel notification is removed first, as tapping it would remove it.
                    if ((latest.getNotification().flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                        manager.cancel(latest.getTag(), latest.getId());
                    }
                    // Sending the content intent lets the following follow pick up any activity it
                    // starts; a notification without one throws here.
                    latest.getNotification().contentIntent.send();
                }
                break;
            case "back":
                // The activity decides what back does; if it finishes, follow pops it afterwards.
                current().onBackPressed();
                break;
            case "rotate":
                int orientation = current().getResources().getConfiguration().orientation;
                // Flips the qualifiers: landscape becomes port, and any other orientation becomes
                // land.
                RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "port" : "land");
                // The controller applies the new configuration to the top activity.
                stack.peek().configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
                break;
            case "wait":
                // Sleeps and advances the main looper in 50 ms steps, so both clocks move; a count
                // that isn't a multiple of 50 rounds up, so wait 120 runs three steps, 150 ms.
                for (long left = Long.parseLong(words[1]); left > 0; left -= 50) {
                    Thread.sleep(50);
                    shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
                }
                break;
            case "print":
                print();
                break;
            case "png":
                View root = current().getWindow().getDecorView();
                // Draws the decor view at its laid-out size; a zero width or height makes
                // createBitmap throw.
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    // PNG is lossless, so the quality of 100 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + words[1]);
                break;
            case "wallpaper":
                // Each wallpaper command makes a new service and engine and replaces the engine
                // held here.
                WallpaperService service = Robolectric.setupService(WallpaperService.class);
                engine = (WallpaperService.WallpaperEngine) service.onCreateEngine();
                // The engine is created on its own surface holder and then made visible, so touch
                // events reach a running engine.
                engine.onCreate(engine.getSurfaceHolder());
                engine.onVisibilityChanged(true);
                break;
            case "touch":
                long now = SystemClock.uptimeMillis();
                float x = Float.parseFloat(words[1]);
                float y = Float.parseFloat(words[2]);
                // A tap is a down and an up at the same point and time.
                engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                break;
            default:
                System.out.println("commands: tap ID [N] | tap TEXT | seek ID N | grant | deny | notification | back | rotate"
                        + " | wait MS | print | png FILE | wallpaper | touch X Y | quit");
        }
    }

    void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            // The covered activity is paused and stopped first, as it would be under a new
            // activity.
            stack.peek().pause().stop();
        }
        // setup runs create, start, postCreate, resume and visible, so the new activity is the
        // shown screen.
        stack.push(Robolectric.buildActivity(type, intent).setup());
        System.out.println("started " + type.getSimpleName());
    }

    /** Starts what the app started in the app's own package, and closes what it finished. */
    void follow() throws ClassNotFoundException {
        // Runs pending main-looper work, so started activities and finish calls are recorded
        // before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // current() changes after each start, so the next intent read is one the new top started.
        while ((next = shadowOf(current()).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            // Only explicit intents into the app's own package start an activity; all others are
            // printed only.
            if (component != null && component.getPackageName().equals(current().getPackageName())) {
                // Read before start, since start pauses and stops this activity.
                boolean finishing = current().isFinishing();
                start(next);
                if (finishing) {
                    // A finishing starter is taken out from under the new top: pop the new one,
                    // destroy the old one, push the new one back.
                    ActivityController<? extends Activity> top = stack.pop();
                    stack.pop().destroy();
                    stack.push(top);
                }
            } else if (Intent.ACTION_CHOOSER.equals(next.getAction())) {
                // A chooser wraps the real intent in EXTRA_INTENT; its subject, text and stream
                // extras print by the key's last part, so EXTRA_TEXT prints as TEXT.
                Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("chooser " + shared.getAction() + " " + shared.getType());
                for (String key : new String[]{Intent.EXTRA_SUBJECT, Intent.EXTRA_TEXT, Intent.EXTRA_STREAM}) {
                    if (shared.hasExtra(key)) {
                        System.out.println("  " + key.substring(key.lastIndexOf('.') + 1) + ": " + shared.getExtras().get(key));
                    }
                }
            } else {
                System.out.println("intent " + next.getAction() + " " + next.getDataString());
            }
        }
        // Pops each finishing activity and brings back the one under it; when the last is gone,
        // the process exits with 0.
        while (current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("the app closed");
                System.exit(0);
            }
            stack.peek().restart().resume();
            System.out.println("back to " + current().getClass().getSimpleName());
        }
        // Idles again so that work posted by the lifecycle calls runs before the next command.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The current activity's open dialogs' windows, the latest first, then the activity's. */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        // The shown dialogs of every activity are listed, so each dialog's context is unwrapped to
        // its activity and kept only while showing and owned by the current one.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context owner = dialog.getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (dialog.isShowing() && owner == current()) {
                // Inserting at index 0 reverses the listed order.
                roots.add(0, dialog.getWindow().getDecorView());
            }
        }
        // The activity's window is always last, which print relies on.
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    /** The view of that id name, the app's or android's, in the roots' order. */
    View find(String name) {
        for (View root : roots()) {
            // The app's package is tried before android's, so an app id hides a framework id of
            // the same name; getIdentifier gives 0 for an unknown name.
            for (String pkg : new String[]{current().getPackageName(), "android"}) {
                int id = current().getResources().getIdentifier(name, "id", pkg);
                if (id != 0 && root.findViewById(id) != null) {
                    return root.findViewById(id);
                }
            }
        }
        return null;
    }

    /** The view itself or its first descendant of that type. */
    <T extends View> T find(View view, Class<T> type) {
        // Depth-first with children in order, and the view itself counts.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The nearest clickable view holding a visible text view with that text. */
    View withText(View view, String text) {
        // A hidden view is skipped with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match; from the match it climbs the parents to the first clickable
        // view, and when none is clickable the search goes on into the children.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            for (View clickable = view; clickable instanceof View; clickable = (View) clickable.getParent()) {
                if (clickable.isClickable()) {
                    return clickable;
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    void print() {
        System.out.println("screen: " + current().getClass().getSimpleName());
        List<View> roots = roots();
        // The last root is the activity's window; what remains are the dialogs, latest first.
        print(roots.remove(roots.size() - 1), "  ");
        for (View dialog : roots) {
            System.out.println("dialog:");
            print(dialog, "  ");
        }
        // Only a toast shown since the last print is reported, and only the newest when several
        // came.
        if (ShadowToast.shownToastCount() > toasts) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            toasts = ShadowToast.shownToastCount();
        }
    }

    void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids with top byte 0x7f or 0x01 are looked up; NO_ID, which is -1 with top byte
        // 0xff, never is.
        boolean named = view.getId() >>> 24 == 0x7f || view.getId() >>> 24 == 0x01;
        String id = named ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A view prints when it has a named id or non-empty text; only a named view indents its
        // children further, so unnamed containers add no depth.
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + (id != null ? "#" + id + " " : "") + (text != null ? "\"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (id != null ? "  " : ""));
            }
        }
    }

    /** The host's media store: keeps each inserted image as a file under target/media. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Relative to the working directory.
         */
        final File folder = new File("target/media");
        /**
         * Display names by row id: an item's id is its index here, so the first insert gets id 0.
         */
        final List<String> names = new ArrayList<>();

        File file(Uri uri) {
            // parseId reads the last path segment; an id not in the list throws
            // IndexOutOfBoundsException.
            return new File(folder, names.get((int) ContentUris.parseId(uri)));
        }

        @Override
        public boolean onCreate() {
            // True when the folder was made now or already existed.
            return folder.mkdirs() || folder.isDirectory();
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Two inserts with the same display name share one file, so the later write replaces
            // the earlier.
            names.add(values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            return ContentUris.withAppendedId(uri, names.size() - 1);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            File file = file(uri);
            try {
                // The close listener runs on the main looper once the descriptor is closed and
                // prints the file's size then, which shows what the app wrote.
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode), new Handler(Looper.getMainLooper()),
                        error -> System.out.println("media store: " + file.getName() + " " + file.length() + " bytes"));
            } catch (IOException e) {
                throw new FileNotFoundException(e.toString());
            }
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // 1 when the file was removed, else 0; the name stays in the list, so the id keeps
            // pointing at it.
            return file(uri).delete() ? 1 : 0;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}

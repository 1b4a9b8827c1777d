import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrorex.silverclocklivewallpaper.WallpaperService;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: runs the app under Robolectric from the command line. It starts the launcher
 * activity, follows each activity the app starts, and takes one command a line on stdin:
 * tap ID [N] | back | rotate | wait MS | print | png FILE | wallpaper | touch X Y | quit.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSession {
    final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    WallpaperService.WallpaperEngine engine;

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppSession.class).wasSuccessful() ? 0 : 1);
    }

    Activity current() {
        return stack.peek().get();
    }

    @Test
    public void run() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        start(launcher.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name)));
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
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
                Activity activity = current();
                View view = activity.findViewById(activity.getResources().getIdentifier(words[1], "id", activity.getPackageName()));
                if (view != null && words.length > 2) {
                    // tap ID N: the Nth child of that view, such as an item of a list
                    view = ((ViewGroup) view).getChildAt(Integer.parseInt(words[2]));
                }
                if (view == null) {
                    System.out.println("no view " + words[1]);
                } else {
                    view.performClick();
                }
                break;
            case "back":
                current().onBackPressed();
                break;
            case "rotate":
                int orientation = current().getResources().getConfiguration().orientation;
                RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "port" : "land");
                stack.peek().configurationChange(RuntimeEnvironment.getApplication().getResources().getConfiguration());
                break;
            case "wait":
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
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream(words[1])) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved " + words[1]);
                break;
            case "wallpaper":
                WallpaperService service = Robolectric.setupService(WallpaperService.class);
                engine = (WallpaperService.WallpaperEngine) service.onCreateEngine();
                engine.onCreate(engine.getSurfaceHolder());
                engine.onVisibilityChanged(true);
                break;
            case "touch":
                long now = SystemClock.uptimeMillis();
                float x = Float.parseFloat(words[1]);
                float y = Float.parseFloat(words[2]);
                engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
                break;
            default:
                System.out.println("commands: tap ID [N] | back | rotate | wait MS | print | png FILE | wallpaper | touch X Y | quit");
        }
    }

    void start(Intent intent) throws ClassNotFoundException {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        stack.push(Robolectric.buildActivity(type, intent).setup());
        System.out.println("started " + type.getSimpleName());
    }

    /** Starts what the app started in the app's own package, and closes what it finished. */
    void follow() throws ClassNotFoundException {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(current()).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component != null && component.getPackageName().equals(current().getPackageName())) {
                boolean finishing = current().isFinishing();
                start(next);
                if (finishing) {
                    ActivityController<? extends Activity> top = stack.pop();
                    stack.pop().destroy();
                    stack.push(top);
                }
            } else {
                System.out.println("intent " + next.getAction() + " " + next.getDataString());
            }
        }
        while (current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("the app closed");
                System.exit(0);
            }
            stack.peek().restart().resume();
            System.out.println("back to " + current().getClass().getSimpleName());
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    void print() {
        System.out.println("screen: " + current().getClass().getSimpleName());
        print(current().getWindow().getDecorView(), "  ");
    }

    void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + (id != null ? "#" + id + " " : "") + (text != null ? "\"" + text + "\"" : ""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (id != null ? "  " : ""));
            }
        }
    }
}

/*
 * Launches MainActivity and then NearSellerActivity under Robolectric with native graphics. For
 * each screen it waits until the screen's request ends, prints the visible text and writes a PNG
 * of the window into target/.
 */
package com.brivotra;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivotra.activity.MainActivity;
import com.brivotra.app.ModeFragment;
import com.brivotra.unique.heyoubbs.NearSellerActivity;

import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: runs the app's screens in Robolectric, prints them and saves PNGs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() runs the activity through create, start, postCreate and resume, so the
        // fragment's query has already begun.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The fragment was added to android.R.id.content, so it is found by that container id.
        ModeFragment fragment = (ModeFragment) main.getFragmentManager().findFragmentById(android.R.id.content);
        // A false bRunning marks the end of the request. Wait.until polls 400 times, 25 ms apart,
        // about 10 seconds, then fails the test.
        show("main", main, () -> !fragment.bRunning);
        // NearSellerActivity is built directly with a name extra, and its own bRunning tracks its
        // request.
        NearSellerActivity sellers = Robolectric.buildActivity(NearSellerActivity.class, new Intent().putExtra("name", "附近商户")).setup().get();
        show("nearseller", sellers, () -> !sellers.bRunning);
    }

    private static void show(String name, Activity activity, BooleanSupplier loaded) throws Exception {
        Wait.until(loaded);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName());
        print(root);
        // The bitmap takes the decor view's laid-out size. A zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws. The target directory must
        // already exist, or opening the file fails.
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved target/" + name + ".png");
    }

    private static void print(View view) {
        // isShown checks this view and every ancestor, so a hidden subtree is skipped as a whole.
        if (!view.isShown()) {
            return;
        }
        // Only non-empty text prints. Buttons are TextViews, so their labels print too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Runs the app from its launcher activity under Robolectric and reports the screen it lands on.
 * main starts the test class through JUnitCore, prints each failure's trace and exits with a
 * status code. When the host is x86-64, main first switches Robolectric to native graphics. The
 * test prints the stub server's base URL and sets up WelcomeActivity. It then builds whichever
 * activity the next started intent names and prints its visible texts. Under native graphics it
 * also draws that screen into target/start.png.
 */
package com.drametor.edutoteacherapp;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drametor.edutoteacherapp.ui.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import static com.drametor.edutoteacherapp.TestSupport.nextStarted;
import static com.drametor.edutoteacherapp.TestSupport.server;

/**
 * The start (README): the server replacement, then the app under Robolectric from its launcher;
 * lets the splash pass, prints the screen now shown and writes target/start.png where
 * Robolectric's native graphics load (x86 here).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static void main(String[] args) {
        // String.matches must match the whole property value, so only "amd64" or "x86_64" select
        // native graphics. The property is set before JUnitCore runs, so Robolectric can read it
        // when the test class loads.
        if (System.getProperty("os.arch").matches("amd64|x86_64")) {
            System.setProperty("robolectric.graphicsMode", "NATIVE");
        }
        Result result = JUnitCore.runClasses(Start.class);
        // JUnitCore.runClasses prints nothing on its own, so each failure's stack trace is printed
        // here.
        for (Failure failure : result.getFailures()) System.out.println(failure.getTrace());
        // The process status is 0 only when every test passed and 1 otherwise, so a calling script
        // can check the outcome.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("server replacement at " + server().baseUrl());
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        Intent next = nextStarted();
        // The launcher's intent must name an explicit component. Its class is loaded by name and
        // narrowed with asSubclass, so a target that is not an Activity throws ClassCastException.
        // The intent is passed on so the screen gets its extras.
        Activity shown = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        View root = shown.getWindow().getDecorView();
        System.out.println("screen: " + shown.getClass().getName());
        printTexts(root);
        // This reads the same property main sets. When the test runs under another runner without
        // that property, only the texts are printed.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory, and FileOutputStream
            // throws if target/ does not exist there.
            File png = new File("target/start.png");
            try (OutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so Android ignores the quality value 100 for this format.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + png.getAbsolutePath());
        }
    }

    /**
     * Views that are INVISIBLE or GONE end the walk for their whole subtree. A visible TextView
     * with non-empty text is printed with a two-space indent. A visible ViewGroup's children are
     * then visited in child order, depth first.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

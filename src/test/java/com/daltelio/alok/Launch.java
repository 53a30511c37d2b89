/*
 * Walks the app's startup chain under Robolectric, one screen per pass. Each pass builds the
 * activity named by the current intent and drains the main looper so posted callbacks have run. It
 * then prints the window's visible text, the latest toast and any dialog still showing, and takes
 * the intent that screen started as the next one to build. The walk ends after HomeOneActivity, or
 * earlier when a screen starts nothing.
 */
package com.daltelio.alok;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltelio.alok.activities.HomeOneActivity;
import com.google.firebase.provider.FirebaseInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as Android would: creates the manifest's FirebaseInitProvider, starts the
 * launcher activity from the package's launch intent and follows each activity that the running
 * screen starts, printing what each screen shows, until the start screen is up.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void launch() throws Exception {
        // This has to run before the first activity is built, so that FirebaseApp exists when the
        // splash asks for it.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.daltelio.alok.firebaseinitprovider");
        // This resolves to the manifest's launcher activity, which SplashActivityTest expects to
        // be SplashActivity.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.daltelio.alok");
        while (true) {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // setup() drives create, start and resume. The idle that follows runs what those steps
            // posted, so the printout includes their results.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("== " + screen.getName() + ": " + activity.getTitle());
            print(activity.getWindow().getDecorView());
            // Resetting keeps one screen's toast from being printed again under the next screen,
            // since the latest toast outlives the activity that showed it.
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
                ShadowToast.reset();
            }
            // The latest dialog may belong to an earlier screen. The showing check skips one that
            // has already been dismissed.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("  dialog:");
                print(dialog.getWindow().getDecorView());
            }
            // This consumes the queued start. A null result means the screen started nothing,
            // which ends the walk.
            intent = shadowOf(activity).getNextStartedActivity();
            // The walk stops at the start screen even if that screen has queued a start of its
            // own.
            if (screen == HomeOneActivity.class || intent == null) {
                return;
            }
        }
    }

    /**
     * The walk is depth-first. A view that is not VISIBLE (GONE or INVISIBLE) is skipped together
     * with all its children.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Base for Robolectric tests of the main page: resets EventBus before each test, fully starts
 * MainActivity and clicks inside the latest dialog.
 */
package com.ralvano.ldb.ds;

import android.app.Dialog;

import com.ralvano.ldb.ds.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Starts the main page as Android does, from a clean EventBus. */
@RunWith(RobolectricTestRunner.class)
public abstract class MainPage {

    @Before
    public void cleanEventBus() {
        // With the static default cleared, EventBus.getDefault builds a new bus, so subscribers
        // left by earlier tests' activities get no events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    protected ActivityController<MainActivity> start() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    protected Dialog clickInDialog(int id) {
        // The dialog shown last, even if it is already dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        return dialog;
    }
}

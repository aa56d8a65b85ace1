/*
 * Tests the Install screen as reached from Descripition's continue button with ads off. Installing
 * copies a pack from assets into the game's behavior pack folder on external storage, then walks a
 * chain of dialogs. When settings access is denied, the copy waits for storage permission.
 * Launching starts the game's launcher activity, or shows a toast when the game is not installed.
 * Each test builds a fresh screen through open, and installAndAnswer turns a walk through the
 * dialogs into the store link that was started or the last dialog's message.
 */
package com.galranix.maps.mid.mcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;

import com.galranix.maps.mid.mcpe.activity.Descripition;
import com.galranix.maps.mid.mcpe.activity.Install;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {

    /**
     * The folder the pack is copied into; open creates it, and one test deletes it to make the
     * install fail.
     */
    private final File packs = new File(Environment.getExternalStorageDirectory(), "games/com.mojang/behavior_packs");

    /** The Install screen as Descripition's Continue opens it (no ads); the game's folder made as the game would. */
    private Install open() throws Exception {
        // CHAIN[0] makes no ad service fill, so no interstitial stands between the screens.
        Ads.set(false, Ads.CHAIN[0]);
        packs.mkdirs();
        Activity description = Robolectric.buildActivity(Descripition.class).setup().get();
        description.findViewById(R.id.mainbtncontinue).performClick();
        return (Install) AppStart.open(AppStart.awaitNext(description));
    }

    private static AlertDialog click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the newest dialog after the click: the next one in the chain, or the same one
        // when no new dialog opened.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private String installAndAnswer(Install install, int... buttons) {
        install.findViewById(R.id.descripitionbtninstal).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(install.getString(R.string.installcomplete), shadowOf(dialog).getMessage());
        for (int button : buttons) {
            dialog = click(dialog, button);
        }
        Intent started = shadowOf(install).getNextStartedActivity();
        // The result is the data of a started activity when a button opened one; otherwise the
        // message of a dialog still showing; otherwise null, when the chain ended with no dialog
        // left open.
        return started == null ? (dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null) : started.getDataString();
    }

    @Test
    public void installCopiesPackAndAsksForRating() throws Exception {
        Install install = open();
        // Positive on the completion dialog leads to the rating question, and the copied pack must
        // match the asset byte for byte.
        assertEquals(install.getString(R.string.rateus), installAndAnswer(install, DialogInterface.BUTTON_POSITIVE));
        try (InputStream asset = install.getAssets().open("plus-explosion.mcpack")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(new File(packs, "plus-explosion.mcpack").toPath()));
        }
        // Negative leads instead to the question about more maps. Answering that one positively
        // asks about more apps, and two negatives end with nothing shown.
        assertEquals(install.getString(R.string.moremapsormod), installAndAnswer(install, DialogInterface.BUTTON_NEGATIVE));
        assertEquals(install.getString(R.string.moreApps),
                installAndAnswer(install, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE));
        assertNull(installAndAnswer(install, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEGATIVE));
    }

    @Test
    public void installWithoutTheGamesFolderSaysItFailed() throws Exception {
        Install install = open();
        packs.delete();
        install.findViewById(R.id.descripitionbtninstal).performClick();
        // Without the folder no completion dialog appears, only the failure toast.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(install.getString(R.string.installfailed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutSettingsAccessTheCopyWaitsForThePermission() throws Exception {
        Install install = open();
        AppOpsManager appOps = (AppOpsManager) install.getSystemService(Context.APP_OPS_SERVICE);
        // With write-settings access denied, the click requests storage permissions with code 2909
        // instead of copying.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), install.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        install.findViewById(R.id.descripitionbtninstal).performClick();
        assertEquals(2909, shadowOf(install).getLastRequestedPermission().requestCode);
        String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        File pack = new File(packs, "plus-explosion.mcpack");
        // The two result arrays differ only in the first entry, write access. Denied copies
        // nothing; granted copies the full asset, compared by size.
        install.onRequestPermissionsResult(2909, permissions, new int[]{PackageManager.PERMISSION_DENIED, 0});
        assertFalse(pack.exists());
        install.onRequestPermissionsResult(2909, permissions, new int[]{PackageManager.PERMISSION_GRANTED, 0});
        assertEquals(install.getAssets().open("plus-explosion.mcpack").available(), pack.length());
    }

    @Test
    public void launchStartsTheGame() throws Exception {
        Install install = open();
        ResolveInfo game = new ResolveInfo();
        game.activityInfo = new ActivityInfo();
        game.activityInfo.packageName = "com.mojang.minecraftpe";
        game.activityInfo.name = "com.mojang.minecraftpe.MainActivity";
        // The launcher query for the game's package; registering a resolver for it lets the launch
        // start that activity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(game.activityInfo.packageName);
        shadowOf(install.getPackageManager()).addResolveInfoForIntent(launcher, game);
        install.findViewById(R.id.descripitionbtnlaunch).performClick();
        assertEquals(game.activityInfo.name, shadowOf(install).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void launchWithoutTheGameSaysSo() throws Exception {
        Install install = open();
        install.findViewById(R.id.descripitionbtnlaunch).performClick();
        // With no resolver registered, the click starts nothing and shows the not-found toast.
        assertNull(shadowOf(install).getNextStartedActivity());
        assertEquals(install.getString(R.string.mcpe_not_found), ShadowToast.getTextOfLatestToast());
    }
}

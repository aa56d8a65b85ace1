/*
 * Shows a bundled install page with two buttons: one copies a pack from the app's assets into a
 * folder on external storage, and the other launches a game package by its hardcoded id. From
 * Android M on, the install path checks Settings.System.canWrite and, if that is false, requests
 * the storage permissions. The answer comes back through onRequestPermissionsResult under the same
 * request code and, if granted, runs the copy. A successful copy opens a rate dialog whose NO
 * button opens a second dialog offering more apps. A banner is added behind the same background
 * online gate that Descripition uses.
 */
package com.galranix.maps.mid.mcpe.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import c.b.k.k;
import c.b.k.l;

import com.galranix.maps.mid.mcpe.R;
import com.facebook.ads.AdSize;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdView;

import app.ads.listeners.InstallBannerListener;

import d.g.b.a.a.a_2;
import d.g.b.a.a.c_2;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Install extends l implements View.OnClickListener {

    public WebView webView;
    public AdView adView;
    public Button installButton, launchButton;
    public com.facebook.ads.AdView fbAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install);
        // Audience Network is initialised before the banner thread below can create its view.
        AudienceNetworkAds.initialize(Install.this);

        this.webView = (WebView) findViewById(R.id.descripitionwebview);
        this.adView = (AdView) findViewById(R.id.adView);
        this.installButton = (Button) findViewById(R.id.descripitionbtninstal);
        this.launchButton = (Button) findViewById(R.id.descripitionbtnlaunch);

        this.installButton.setOnClickListener(this);
        this.launchButton.setOnClickListener(this);

        // Same gate as in Descripition: a Wi-Fi or mobile connection, a successful ping, and
        // MainActivity.adsEnabled.
        // The check runs off the main thread and the banner is added back on it.
        new Thread(() -> {
            boolean showAds = isOnline(Install.this) && pingGoogle() && MainActivity.adsEnabled;
            runOnUiThread(() -> {
                // isDestroyed stops a banner from being added to a screen that closed while the
                // ping was running.
                if (showAds && !isDestroyed()) {
                    fbAdView = new com.facebook.ads.AdView(this, getResources().getString(R.string.fbbannerid), AdSize.BANNER_HEIGHT_50);
                    LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
                    adContainer.addView(fbAdView);
                    fbAdView.setAdListener(new InstallBannerListener(Install.this));
                    fbAdView.loadAd();
                }
            });
        }).start();

        // The page comes from the app's assets, and LOAD_NO_CACHE below makes each visit read it
        // again.
        webView.loadUrl("file:///android_asset/install.html");
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }
        else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Only ad objects that exist are released; fbAdView stays null when the online gate failed.
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.a();
        }
        if (fbAdView != null) {
            fbAdView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Same banner setup as in Descripition: the callback that takes an int hides adView, and the
     * rest do nothing.
     */
    public final void loadAdmobBanner() {
        c_2 adRequest = new c_2.a_2().a();
        adView.a(adRequest);
        adView.setAdListener(new a_2() {
            @Override
            public void a(int i) {
                adView.setVisibility(View.GONE);
            }

            @Override
            public void H() {

            }

            @Override
            public void a() {

            }

            @Override
            public void c() {

            }

            @Override
            public void d() {

            }

            public void e() {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == this.installButton) {
            // Before M the copy runs directly. From M on it runs directly only when canWrite is
            // true; otherwise the two storage permissions are requested, and the copy waits for
            // the result callback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.System.canWrite(this)) {
                    // 2909 is the request code that onRequestPermissionsResult matches in order to
                    // resume the copy.
                    requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    }, 2909);
                } else {
                    copyPackToStorage();
                }
            } else {
                copyPackToStorage();
            }

        }

        if (v == this.launchButton) {
            try {
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher activity, and the toast below reports that case.
                Intent intent = getPackageManager().getLaunchIntentForPackage("com.mojang.minecraftpe");
                if (intent != null) {
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), getString(R.string.mcpe_not_found), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 2909 is handled; any other code matches no case and does nothing.
        switch (requestCode) {
            case 2909: {
                try {
                    // Only the first result is checked, which by the request's order is
                    // WRITE_EXTERNAL_STORAGE. An empty array, as when the request is interrupted,
                    // throws here and lands in the catch.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        Log.e("Permission", "Granted");
                        copyPackToStorage();
                    } else {
                        Log.e("Permission", "Denied");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    // Copies the bundled pack into Minecraft's behavior_packs folder on external storage, then asks
    // for a rating, or says that the copy failed.
    public final void copyPackToStorage() {
        AssetManager mgr = getApplicationContext().getAssets();
        InputStream in = null;
        FileOutputStream out = null;
        try {
            in = mgr.open("plus-explosion.mcpack");
            // No folders are created here, so the target folder must already exist; an existing
            // file of the same name is overwritten.
            String outFileName = "" + Environment.getExternalStorageDirectory().getAbsolutePath() + "/games/com.mojang/behavior_packs/plus-explosion.mcpack";
            out = new FileOutputStream(outFileName);
            // Copies in 1024-byte chunks. For example, a 2500-byte asset may be read as 1024, 1024
            // and 452 bytes, after which read returns -1 and the loop ends.
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            // in is set to null after closing so that finally skips it. out is closed here and
            // again in finally, where a second close of a FileOutputStream has no effect.
            in.close();
            in = null;
            out.flush();
            out.close();
        } catch (Exception e) {
            // Any failure, such as a missing folder or a denied permission, is logged under the
            // tag "Descripition" and told to the user, with no rate dialog.
            Log.d("Descripition", "" + e);
            Toast.makeText(getApplicationContext(), getString(R.string.installfailed), Toast.LENGTH_LONG).show();
            // Returning here skips the rate dialog, while finally still closes whatever streams
            // were opened.
            return;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {

                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {

                }
            }
        }
        // The rate dialog, which says the pack is installed, opens once the copy is done. A
        // BadTokenException is only printed.
        try {
            showRateDialog();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a dialog carrying the installcomplete text and two listeners. The Rate listener opens
     * the rateus string as a URL and falls back to rateusifplaystorenotinstall when no app handles
     * it. The NO listener builds a second dialog.
     */
    public final void showRateDialog() {
        k.a_2 builder = new k.a_2(Install.this);
        builder.a.h = getResources().getString(R.string.installcomplete);
        DialogInterface.OnClickListener rateListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Install.this.getResources().getString(R.string.rateus)));
                    // These are the same flags the store links use: the opened page leaves no
                    // history and runs as its own task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    Install.this.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Install.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Install.this.getResources().getString(R.string.rateusifplaystorenotinstall))));
                }
            }
        };
        // positive button
        builder.a.i = "Rate";
        builder.a.k = rateListener;

        // declining the rating offers more maps or mods instead
        DialogInterface.OnClickListener noListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A fresh builder is used, so the second dialog takes none of the first one's text
                // or listeners.
                k.a_2 builder = new k.a_2(Install.this);
                builder.a.h = getResources().getString(R.string.moremapsormod);

                DialogInterface.OnClickListener moreAppsListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // moreApps is tried as a URL first, and moreAppsifplaystorenotinstall
                            // is the fallback when nothing handles it.
                            Install.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Install.this.getResources().getString(R.string.moreApps))));
                        } catch (ActivityNotFoundException e) {
                            Install.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Install.this.getResources().getString(R.string.moreAppsifplaystorenotinstall))));
                        }
                    }
                };
                builder.a.i = "OK";
                builder.a.k = moreAppsListener;

                DialogInterface.OnClickListener notNowListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // NO on the second dialog only cancels it, which ends the chain of
                        // dialogs.
                        dialog.cancel();
                    }
                };
                builder.a.l = "NO";
                builder.a.n = notNowListener;
                builder.a().show();
            }
        };
        // negative button
        builder.a.l = "NO";
        builder.a.n = noListener;
        builder.a().show();
    }

    /**
     * Same blocking ping as in Descripition: it returns true only for exit code 0 and false on any
     * exception, and the banner thread calls it off the main thread.
     */
    public Boolean pingGoogle() {
        try {
            Process p1 = java.lang.Runtime.getRuntime().exec("ping -c 1 www.google.com");
            int exitValue = p1.waitFor();
            // destroy also closes the process's streams
            p1.destroy();
            return (exitValue == 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same check as Descripition.isOnline: a connected active network is not enough unless the
     * Wi-Fi or mobile entry is also connected or connecting.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) return true;
            else return false;
        } else
            return false;
    }
}

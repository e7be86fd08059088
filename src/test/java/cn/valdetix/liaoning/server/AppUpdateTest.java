/*
 * Runs StartActivity's start-up against the ShopServerRule server and checks the update path both
 * ways. When the server's androidVersion is raised to 2, an update dialog appears, and its confirm
 * button leads to an install intent for the downloaded file. When the version is left alone, no
 * dialog appears. Before each test the device gets a session and a city, and the installed package
 * is given the certificate from the keystore named by the standin.keystore property. Robolectric
 * cannot parse APKs, so archiveReadsAsTheShopsApk registers what the download path reads as, using
 * the signer taken from the served APK.
 */
package cn.valdetix.liaoning.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;
import cn.valdetix.liaoning.R;
import cn.valdetix.liaoning.ShopServerRule;
import cn.valdetix.liaoning.StartActivity;
import cn.valdetix.liaoning.Wait;
import cn.valdetix.liaoning.util.AppPrefs;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** StartActivity's update check: a newer version on the stand-in is downloaded and offered to the installer. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @Rule
    public final ShopServerRule shop = new ShopServerRule();

    /** A device that has started the app before: a session and a city, as the start screen checks. */
    @Before
    public void returningDevice() throws Exception {
        shop.handshake();
        AppPrefs prefs = ShopServerRule.prefs();
        prefs.setCityId("107");
        prefs.setCity("沈阳市");
        // the installed app is signed with the key the shop signs its APKs with
        Application app = RuntimeEnvironment.getApplication();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        // The path comes from a system property set outside the test, and the password is fixed.
        // If the property is missing, FileInputStream throws NullPointerException, and the test
        // errors before it starts.
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore"))) {
            ks.load(in, "changeit".toCharArray());
        }
        // This is the PackageInfo the package manager itself holds, so replacing its signatures
        // changes what the app sees for its own package.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        installed.signatures = new Signature[] {new Signature(ks.getCertificate("standin").getEncoded())};
    }

    /**
     * Robolectric's package manager cannot read an APK file, so what Android would read from the
     * downloaded file is told to it: this app's package, signed by the certificate that signed the
     * stand-in's APK (checked here with the JDK's jar verification).
     */
    static void archiveReadsAsTheShopsApk(String path) throws Exception {
        // The APK is fetched from the same download address the server serves, and the local copy
        // is only read for its signer.
        HttpURLConnection c = (HttpURLConnection) new URL("http://data.m.sample.example/download/liaoning-1.apk").openConnection();
        File copy = File.createTempFile("shop", ".apk");
        try (InputStream in = c.getInputStream()) {
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Certificate signer;
        try (JarFile jar = new JarFile(copy, true)) {
            JarEntry manifest = jar.getJarEntry("AndroidManifest.xml");
            try (InputStream in = jar.getInputStream(manifest)) {
                // With verify=true, getCertificates gives null until the entry has been read to
                // its end, which is why the bytes are read and thrown away.
                in.readAllBytes();
            }
            // Only the first certificate, the signer's own, is used.
            signer = manifest.getCertificates()[0];
        }
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[] {new Signature(signer.getEncoded())};
        // The archive info is keyed by path, so the app must save its download at exactly this
        // path for it to read as the shop's APK.
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(path, archive);
    }

    @Test
    public void aNewerVersionIsDownloadedAndOfferedToTheInstaller() throws Exception {
        // This server-side version is what makes the start screen see an update; the other test
        // leaves the server's default.
        shop.server().state().site.androidVersion = 2;
        File apk = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "apk/AppUpdate.apk");
        archiveReadsAsTheShopsApk(apk.getPath());
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // The dialog can only appear after the network reply has been delivered through the main
        // looper, so the test polls for up to 10 s.
        Wait.idleMainLooperUntil(() -> ShadowDialog.getLatestDialog() != null, 10_000);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals("软件更新", ((TextView) update.findViewById(R.id.dialog_title)).getText().toString());

        update.findViewById(R.id.dialog_button_done).performClick();
        ShadowActivity shadow = shadowOf(start.get());
        // the start screen may go on to the main screen meanwhile; the installer is asked for a result
        Intent[] install = new Intent[1];
        Wait.idleMainLooperUntil(() -> {
            ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
            // Each call takes the next started activity off the queue, so other starts, such as
            // the main screen, are dropped; only requestCode 0 is taken as the installer.
            if (started != null && started.requestCode == 0) {
                install[0] = started.intent;
            }
            return install[0] != null;
        }, 20_000);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals(apk.getPath(), install[0].getData().getPath());
        // Opening the saved file as a verified jar and finding resources.arsc shows it is a
        // readable APK, not a cut-off or empty file.
        try (JarFile jar = new JarFile(apk, true)) {
            assertTrue(jar.getJarEntry("resources.arsc") != null);
        }
    }

    @Test
    public void theSameVersionAsksNothing() throws Exception {
        Robolectric.buildActivity(StartActivity.class).setup();
        // Waiting for the version request in the server log first proves the check was sent;
        // otherwise the missing dialog would also pass if no request ever went out.
        Wait.idleMainLooperUntil(() -> shop.server().log.stream().anyMatch(l -> l.contains("[get_APP_version]")), 10_000);
        // the reply reaches the app and is handled within this time
        long handled = System.nanoTime() + 1_500_000_000L;
        // The condition ignores the app, so this wait always runs until the moment passes, and the
        // 10 s timeout never ends it.
        Wait.idleMainLooperUntil(() -> System.nanoTime() > handled, 10_000);
        assertNull(ShadowDialog.getLatestDialog());
    }
}

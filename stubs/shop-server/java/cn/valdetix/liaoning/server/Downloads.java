/*
 * Stand-in of the shop's server: the app's APK at the link get_APP_version answers. There is no other
 * build of the app here, so it is this build's package (aapt's resources.ap_ beside the stand-in's
 * keystore: manifest and resources, no code), signed (v1, jar signing) with the stand-in's key, as the
 * shop signs its releases.
 */
package cn.valdetix.liaoning.server;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.CertPath;
import java.security.cert.CertificateFactory;
import java.util.Collections;
import java.util.zip.ZipFile;
import jdk.security.jarsigner.JarSigner;

final class Downloads {

    private Downloads() {
    }

    static ShopServer.HttpReply apk(ShopState state, String path) {
        if (!state.site.apkLink.endsWith(path)) {
            return ShopServer.HttpReply.notFound(path);
        }
        File keystore = new File(System.getProperty("standin.keystore"));
        File unsigned = new File(keystore.getParentFile(), "resources.ap_");
        char[] password = "changeit".toCharArray();
        try (InputStream in = new FileInputStream(keystore); ZipFile zip = new ZipFile(unsigned)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, password);
            CertPath certs = CertificateFactory.getInstance("X.509")
                    .generateCertPath(Collections.singletonList(ks.getCertificate("standin")));
            JarSigner signer = new JarSigner.Builder((PrivateKey) ks.getKey("standin", password), certs).build();
            ByteArrayOutputStream apk = new ByteArrayOutputStream();
            signer.sign(zip, apk);
            return new ShopServer.HttpReply(200, "application/vnd.android.package-archive", apk.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}

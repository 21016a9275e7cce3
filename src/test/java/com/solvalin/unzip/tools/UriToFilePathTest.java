/*
 * Registers a documents provider under the Downloads authority through Robolectric's package
 * manager shadow, then builds a document URI whose id has the "msf:" prefix rather than a row
 * number. Both UriToFilePath.getPathFromUri and FilesTool.getPathFromUri must return null for it
 * rather than a path.
 */
package com.solvalin.unzip.tools;

import android.app.Application;
import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.solvalin.unzip.AppTestCase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** A file picked from the Downloads documents provider of a newer Android, whose ids are not row numbers. */
public class UriToFilePathTest extends AppTestCase {

    @Test
    public void downloadsDocumentOfNewerAndroidGivesNoPath() {
        Application app = RuntimeEnvironment.getApplication();
        String authority = "com.android.providers.downloads.documents";
        // The phone's Downloads documents provider, as Android registers it.
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        ComponentName downloads = new ComponentName("com.android.providers.downloads", "DownloadStorageProvider");
        ProviderInfo provider = packages.addProviderIfNotPresent(downloads);
        provider.authority = authority;
        packages.addOrUpdateProvider(provider);
        // DocumentsContract recognises a document URI only when an installed provider answers
        // PROVIDER_INTERFACE with that authority, so without this filter the URI would not count
        // as a document URI at all.
        packages.addIntentFilterForProvider(downloads, new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));
        Uri picked = DocumentsContract.buildDocumentUri(authority, "msf:12");
        assertNull(UriToFilePath.getPathFromUri(app, picked));
        assertNull(FilesTool.INSTANCE.getPathFromUri(app, picked));
    }
}

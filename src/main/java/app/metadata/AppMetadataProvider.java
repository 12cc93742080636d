/*
 * Produces component instances in one of two ways, picked by code. Code 0 turns a
 * ContextValueExtractor payload into a MetadataEntry keyed by label, with a value read from the
 * Android Context that is fetched through the argument's a(Context.class). Any other code runs the
 * payload ComponentSpec's factory inside a systrace section named by label. For code 0, the
 * extractor's kind selects the target SDK, the minimum SDK, the device form factor or the
 * installer.
 */
package app.metadata;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import androidx.appcompat.widget.e4_2;

import com.google.firebase.FirebaseCommonRegistrar;

import components.ComponentSpec;
import components.InstanceFactory;

import extractors.ContextValueExtractor;

public final class AppMetadataProvider implements InstanceFactory {
    /**
     * Selects the branch in create: 0 builds a metadata entry, and any other value makes a traced
     * factory call.
     */
    public final int code;
    public final String label;
    /**
     * Must be a ContextValueExtractor for code 0 and a ComponentSpec for any other code; a
     * mismatch fails with ClassCastException at the cast.
     */
    public final Object payload;

    public AppMetadataProvider(int i, Object obj, String str) {
        this.code = i;
        this.label = str;
        this.payload = obj;
    }

    @Override // components.InstanceFactory
    public final Object create(e4_2 knApp) {
        int i = this.code;
        String str = this.label;
        Object obj = this.payload;
        switch (i) {
            case 0:
                MetadataType metadataType = (MetadataType) obj;
                Context context = (Context) knApp.a(Context.class);
                int extractorKind = ((ContextValueExtractor) metadataType).kind;
                // Stays empty when the requested fact is unavailable, so the entry is still
                // created, with an empty value rather than null.
                String value = "";
                switch (extractorKind) {
                    case 12:
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        break;
                    case 13:
                        ApplicationInfo minSdkInfo = context.getApplicationInfo();
                        // ApplicationInfo.minSdkVersion only exists from API 24, so older devices
                        // get an empty value.
                        if (minSdkInfo != null && Build.VERSION.SDK_INT >= 24) {
                            value = String.valueOf(minSdkInfo.minSdkVersion);
                            break;
                        }
                        break;
                    case 14:
                        int sdkInt = Build.VERSION.SDK_INT;
                        // The checks run in order and the first match wins. The automotive and
                        // embedded checks are gated to API 23 and API 26. A device that reports
                        // none of the features gets an empty value.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        } else if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        break;
                    default:
                        // Every other kind reports the installing package; when the installer is
                        // unknown this is null and the value stays empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.a(installerPackageName);
                            break;
                        }
                        break;
                }
                return new MetadataEntry(str, value);
            default:
                ComponentSpec componentSpec = (ComponentSpec) obj;
                try {
                    // Because endSection sits in the finally block, the section is closed even
                    // when the factory throws, which keeps begin and end calls paired on this
                    // thread.
                    Trace.beginSection(str);
                    return componentSpec.factory.create(knApp);
                } finally {
                    Trace.endSection();
                }
        }
    }
}

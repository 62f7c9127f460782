/*
 * Builds a Glide Key from the app's version code so cached images can be tied to the installed
 * build. getSignature checks a per-package cache first and falls back to createSignature only on a
 * miss; createSignature reads PackageInfo and wraps the version string in an ObjectKey.
 */
package cache.key2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Key;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * 获取 APP版本号
 */
public final class AppVersionSignature {

    public static final ConcurrentMap<String, Key> CACHE = new ConcurrentHashMap<>();

    @Nullable
    public static PackageInfo getPackageInfo2(@NonNull Context context) {
        PackageInfo packageInfo = null;
        // Flags of 0 ask for basic package info only; a lookup failure is logged and yields null.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 /* flags */);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("AppVersionSignature", "Cannot resolve info for" + context.getPackageName(), e);
        }

        return packageInfo;
    }

    @NonNull
    public static String getVersionString(@Nullable PackageInfo packageInfo) {
        String versionCode = "";
        if (packageInfo != null) {
            versionCode = String.valueOf(packageInfo.versionCode);
        } else {
            versionCode = UUID.randomUUID().toString();
        }
        return versionCode;
    }

    @NonNull
    public static Key getSignature(@NonNull Context context) {
        String packageName = context.getPackageName();
        Key signature = CACHE.get(packageName);
        if (null == signature) {
            signature = createSignature(context);
            // putIfAbsent settles races: if another thread stored a key first, that key is
            // returned, so every caller shares a single key per package.
            Key existing = CACHE.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }

        return signature;
    }

    @NonNull
    public static Key createSignature(@NonNull Context context) {
        String version = getVersionString(getPackageInfo2(context));
        return new ObjectKey(version);
    }
}

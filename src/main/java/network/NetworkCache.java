/*
 * Stores downloaded Lottie data as files in a dedicated folder under the app cache directory and
 * finds them again by cache key. File names come from buildCacheFileName, which strips non-word
 * characters from the key, replaces an overlong key with its MD5 hex digest, and adds a fixed
 * prefix and the format's extension. writeToCache writes under the temporary name variant.
 * findCachedFile looks only for the non-temporary names, trying JSON, then ZIP, then GZIP.
 */
package network;

import app.iap.StringConcat;

import com.airbnb.lottie.network.FileExtension;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** @noinspection ResultOfMethodCallIgnored*/
public final class NetworkCache {
    public final androidx.work.impl.b_2 context;

    public NetworkCache(androidx.work.impl.b_2 appContext) {
        context = appContext;
    }

    /**
     * Returns the first file that exists, or null if none does; each probe calls getCacheDir, so
     * the folder is created as a side effect even on a miss.
     */
    public final File findCachedFile(String cacheKey) {
        File cachedFile = new File(getCacheDir(), buildCacheFileName(cacheKey, FileExtension.JSON, false));
        if (cachedFile.exists()) {
            return cachedFile;
        }

        cachedFile = new File(getCacheDir(), buildCacheFileName(cacheKey, FileExtension.ZIP, false));
        if (cachedFile.exists()) {
            return cachedFile;
        }
        cachedFile = new File(getCacheDir(), buildCacheFileName(cacheKey, FileExtension.GZIP, false));
        if (cachedFile.exists()) {
            return cachedFile;
        }
        return null;
    }

    public final File getCacheDir() {
        File cacheDir = new File(context.a.getCacheDir(), "lottie_network_cache");
        // A plain file occupying the folder's path is deleted so that the directory can be created
        // there.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    public static String buildCacheFileName(String cacheKey, FileExtension extension, boolean tempFile) {
        String extensionStr = extension.extension;
        if (tempFile) {
            extensionStr = ".temp" + extension.extension;
        }
        // Ensure the cache key doesn't contain characters that aren't allowed in a file system.
        cacheKey = cacheKey.replaceAll("\\W+", "");
        // 242 plus the 13-character "lottie_cache_" prefix caps the full name at 255 characters.
        int maxFileNameLength = 242;
        // Ensure the fileName is less than the max file size.
        int maxFileNameWithoutExtensionLength = maxFileNameLength - extensionStr.length();
        // With a 5-character extension such as ".json" the key limit is 237, and with ".temp.json"
        // it is 232; a longer key is hashed.
        if (cacheKey.length() > maxFileNameWithoutExtensionLength) {
            MessageDigest digest;
            try {
                digest = MessageDigest.getInstance("MD5");

            } catch (NoSuchAlgorithmException e) {
                // If MD5 is unavailable, the key is truncated to the limit instead of being
                // hashed.
                cacheKey = cacheKey.substring(0, maxFileNameWithoutExtensionLength);
                return StringConcat.concat("lottie_cache_", cacheKey, extensionStr);
            }
            byte[] digestBytes = digest.digest(cacheKey.getBytes());
            StringBuilder encoded = new StringBuilder();
            for (int i = 0; i < digestBytes.length; i++) {
                // %02x keeps leading zeros, so each of the 16 digest bytes becomes exactly two hex
                // characters, 32 in all.
                encoded.append(String.format("%02x", digestBytes[i]));
            }
            cacheKey = encoded.toString();
        }
        return StringConcat.concat("lottie_cache_", cacheKey, extensionStr);
    }

    /**
     * Copies the stream in 1024-byte chunks into the temporary-named file and returns it. Both
     * streams are closed even when copying fails, and the IOException then propagates to the
     * caller.
     */
    public final File writeToCache(String cacheKey, InputStream result, FileExtension extension) throws IOException {
        String fileName = buildCacheFileName(cacheKey, extension, true);
        File file = new File(getCacheDir(), fileName);

        try {
            OutputStream output = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = result.read(buffer)) != -1) {
                    output.write(buffer, 0, read);
                }
                output.flush();
            } finally {
                output.close();
            }
        } finally {
            result.close();
        }
        return file;
    }
}

/*
 * Static helpers for executor wrapping, clock-stamped event tracking, file writing, directory
 * handling and MIME type checks, plus three shared instances acting as task continuation, flag
 * supplier and component factory. Both event helpers read the time from the service registry's
 * clock.
 */
package app.support;

import android.text.TextUtils;

import crypto.DirectExecutor;
import crypto.EventData;
import crypto.EventTracker;
import crypto.PendingFuture;
import crypto.RejectionPropagatingExecutor;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;

import common.Defaults;

import di.Component;
import di.ComponentFactory;

import flags.Flag;
import flags.FlagSupplier;
import flags.Flags;

import measurement.FlagValues;

import services.ServiceRegistry;

public class AppUtils implements Continuation, FlagSupplier, ComponentFactory {
    public static final AppUtils defaultInstance = new AppUtils();
    public static final AppUtils secondaryInstance = new AppUtils();
    public static final AppUtils tertiaryInstance = new AppUtils();

    /**
     * A null executor throws at once; the direct executor is returned unchanged, and any other is
     * wrapped together with the future.
     */
    public static Executor sequentialExecutor(Executor executor, PendingFuture future) {
        Objects.requireNonNull(executor);
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return new RejectionPropagatingExecutor(executor, future);
    }

    /**
     * Returns false without tracking when either argument is null or the tracker is disabled;
     * otherwise stamps the event with the current clock time.
     */
    public static boolean recordEvent(EventTracker tracker, EventData event, String... propertyNames) {
        if (tracker == null || event == null || !tracker.enabled) return false;
        long timestamp = ServiceRegistry.instance.clock.now();
        tracker.track(event, timestamp, propertyNames);
        return true;
    }

    /** Writes all bytes to file; returns true on success */
    public static boolean writeBytesToFile(File file, byte[] data) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            fos.write(data);
            fos.flush();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            // A failed close is ignored, so success is still reported once write and flush
            // returned; an IOException while opening, writing or flushing yields false.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {}
            }
        }
    }

    /**
     * Returns an event holding only the current time, or null when the tracker is null or
     * disabled.
     */
    public static EventData createTimestampedEvent(EventTracker tracker) {
        if (tracker == null) return null;
        long timestamp = ServiceRegistry.instance.clock.now();
        return tracker.enabled ? new EventData(timestamp, null, null) : null;
    }

    @Override
    public Object getTimestamp() {
        Flag<Long> timeSource = Flags.longFlag;
        return FlagValues.supplier.get().getLong();
    }


    @Override
    public Object then(Task task) {
        Object status = Defaults.value;
        return -1;
    }

    /**
     * With the flag set, a plain file at the path is deleted so mkdirs can create a directory;
     * results of delete and mkdirs are ignored, so the returned File may still not be a directory.
     */
    public static File ensureDirectory(File directoryOrFile, boolean recreateIfNotDirectory) {
        if (recreateIfNotDirectory && directoryOrFile.exists() && !directoryOrFile.isDirectory()) {
            directoryOrFile.delete();
        }
        if (!directoryOrFile.exists()) {
            directoryOrFile.mkdirs();
        }
        return directoryOrFile;
    }

    /**
     * Returns null for a null or empty name; otherwise the child directory of parent, created if
     * missing.
     */
    public static File getSubDirectory(String name, File parent) {
        if (TextUtils.isEmpty(name)) return null;
        File dir = new File(parent, name);
        ensureDirectory(dir, false);
        return dir;
    }

    /**
     * Both names must be non-empty, else null; the directory is created but the file itself is
     * not.
     */
    public static File getChildFile(String directoryName, String fileName, File parent) {
        if (TextUtils.isEmpty(directoryName) || TextUtils.isEmpty(fileName)) return null;
        File dir = getSubDirectory(directoryName, parent);
        return new File(dir, fileName);
    }

    public static boolean isAudioMimeType(String mimeType) {
        return "audio".equals(getMimeTypeTopLevel(mimeType));
    }

    public static boolean isVideoMimeType(String mimeType) {
        return "video".equals(getMimeTypeTopLevel(mimeType));
    }

    /**
     * Returns the text before the first slash, e.g. "video/mp4" gives "video"; null gives null, so
     * the audio and video checks return false, but text without a slash throws.
     */
    public static String getMimeTypeTopLevel(String mimeType) {
        if (mimeType == null) return null;
        int index = mimeType.indexOf('/');
        if (index == -1) throw new IllegalArgumentException("Invalid mime type: ".concat(mimeType));
        return mimeType.substring(0, index);
    }

    /**
     * Child results are ignored; if any child remains, deleting the directory fails and false is
     * returned. A missing file counts as deleted.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            // A directory that cannot be listed cannot be emptied.
            if (children == null) return false;
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    @Override
    public Object create(Component container) {
        return AnalyticsConnectorRegistrar.createAnalyticsConnector(container);
    }
}

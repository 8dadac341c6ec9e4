/*
 * Downloads the resource at a URL into a file in the app's private storage and reports that file
 * as an Optional. getFile does the blocking work, and getFileObservable wraps it so the work
 * starts on subscription.
 */
package com.pridenor.rc2module.tasks;

import android.content.Context;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.utils.Optional;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.reactivex.Observable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public class DownloadFileTask {
    private Context context;
    private String url;
    private String outputFileName;

    public static DownloadFileTask getInstance(String url, String outputFileName) {
        return new DownloadFileTask(RC2Module.getContext(), url, outputFileName);
    }

    private DownloadFileTask(Context context, String url, String outputFileName) {
        this.context = context;
        this.url = url;
        this.outputFileName = outputFileName;
    }

    // boolean describes whether or not an actual file has been retrieved
    public Optional<File> getFile() {
        Boolean successful = false;
        // A null URL, an unsuccessful response, or an IOException while fetching or writing each
        // give an Optional holding null.
        if (url == null) {
            return new Optional<>(null);
        }

        try {
            Request request = new Request.Builder().url(url).build();

            Response response = new OkHttpClient().newCall(request).execute();
            if (!response.isSuccessful()) {
                return new Optional<>(null);
            }

            InputStream in = new BufferedInputStream(response.body().byteStream());

            // MODE_PRIVATE replaces any existing file of this name rather than appending to it.
            FileOutputStream fos = context.openFileOutput(outputFileName, Context.MODE_PRIVATE);
            BufferedOutputStream bos = new BufferedOutputStream(fos);

            int b;
            // Copies one byte at a time; the buffered streams on both sides keep this from
            // becoming one stream call per byte.
            while ((b = in.read()) != -1) {
                bos.write(b);
            }

            in.close();
            bos.close();
            successful = true;
        } catch (IOException e) {
            Timber.e(e);
        }

        // The returned path is built from getFilesDir, the directory that openFileOutput writes
        // into.
        return successful ? new Optional<>(new File(context.getFilesDir().getPath() + "/" + outputFileName)) : new Optional<>(null);
    }

    public Observable<Optional<File>> getFileObservable() {
        // fromCallable defers the download until subscription and emits its single result, on the
        // subscribing thread unless the caller adds a scheduler.
        return Observable.fromCallable(this::getFile);
    }
}

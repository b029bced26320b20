/*
 * Runs one HTTP request as an AsyncTask. onPreExecute tells the delegate on the main thread that
 * the request starts, doInBackground reads the whole body as UTF-8 on a worker thread, and
 * onPostExecute passes a non-null body back on the main thread. The delegate is fixed at
 * construction and shared by these steps.
 */
package com.ixlefen.strangersvideocall.randomvideocall.libGlobalClass;

import android.os.AsyncTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * execute(url, method) sends the request off the main thread and hands the answer's body to
 * processFinish. A failed request hands on nothing.
 */
public class JvbNetworkCall extends AsyncTask<String, Void, String> {

    private final AsyncResponse delegate;

    public JvbNetworkCall(AsyncResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onPreExecute() {
        delegate.processStart();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            // execute must be given the URL first and the HTTP method second, for example "GET";
            // with fewer arguments this indexing throws.
            connection.setRequestMethod(params[1]);
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                // try-with-resources closes the stream before this finally runs, so disconnect
                // comes last whether reading succeeds or throws.
                connection.disconnect();
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Null marks failure, and onPostExecute drops it, so the delegate then sees only
            // processStart.
            return null;
        }
    }

    @Override
    protected void onPostExecute(String output) {
        if (output != null) {
            delegate.processFinish(output);
        }
    }
}

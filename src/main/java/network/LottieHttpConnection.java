/*
 * Wraps an HttpURLConnection so it can be used as a Closeable, where closing disconnects it, and
 * turns a failed response into readable text. getErrorMessage returns null for a 2xx status.
 * Otherwise it builds a message from the URL, the status code and the error body, read line by
 * line.
 */
package network;

import com.airbnb.lottie.utils.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class LottieHttpConnection implements Closeable {

    public final HttpURLConnection connection;

    public LottieHttpConnection(HttpURLConnection connection) {

        this.connection = connection;
    }

    @Override
    public final void close() {

        connection.disconnect();
    }

    /**
     * Returns the response code and error body if the request didn't succeed, otherwise null.
     */
    public final String getErrorMessage() {
        HttpURLConnection connection = this.connection;
        boolean isSuccessful;
        try {
            // Integer division maps 204 to 2 and 404 to 4, so only codes 200 to 299 count as
            // success; an IOException while reading the code is treated as failure.
            isSuccessful = connection.getResponseCode() / 100 == 2;
        } catch (IOException e) {
            isSuccessful = false;
        }
        if (!isSuccessful) {
            try {
                StringBuilder error = new StringBuilder();
                error.append("Unable to fetch ").append(connection.getURL()).append(". Failed with ").append(connection.getResponseCode()).append("\n");
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
                StringBuilder errorBuilder = new StringBuilder();
                try {
                    String line;
                    // Each line is appended with a trailing newline, because readLine strips the
                    // line terminators.
                    while ((line = reader.readLine()) != null) {
                        errorBuilder.append(line);
                        errorBuilder.append('\n');
                    }
                } finally {
                    // The reader is closed even when reading throws, and any close error is
                    // swallowed so it cannot replace the result.
                    try {
                        reader.close();
                    } catch (Exception e1) {
                    }
                }
                error.append(errorBuilder.toString());
                return error.toString();
            } catch (IOException e) {
                Logger.warning("get error failed ", e);
                return e.getMessage();
            }
        }

        return null;
    }
}

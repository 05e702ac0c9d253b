/*
 * OkHttp interceptor that estimates server time. Each response's round trip is timed, and when it
 * is the fastest seen so far the response's Date header sets an offset from elapsedRealtime; now()
 * then compares wall-clock time against that extrapolation.
 */
package app.util3;

import android.os.SystemClock;

import java.util.Date;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 服务器时间：响应头 Date + elapsedRealtime 外推（不受手机改系统时间影响）。
 * 仅在往返更短时重新校准；系统时间早于外推值、或晚于外推值超过往返时长的三分之一时，返回外推值。
 */
public final class ServerClock implements Interceptor {
	public static final ServerClock INSTANCE = new ServerClock();

	public long offsetMillis;
	public boolean synced;
	public volatile long roundTripMillis = Long.MAX_VALUE;

	public static long now() {
		return INSTANCE.nowMillis();
	}

	private synchronized long nowMillis() {
		long wall = System.currentTimeMillis();
		if (!synced) return wall;
		long extrapolated = SystemClock.elapsedRealtime() + offsetMillis;
		long rtt = roundTripMillis;
		if (rtt != Long.MAX_VALUE
		    && (wall < extrapolated || wall > extrapolated + rtt / 3)) {
			return extrapolated;
		}
		return wall;
	}

	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		long sendElapsed = SystemClock.elapsedRealtime();
		Response response = chain.proceed(request);
		long rtt = SystemClock.elapsedRealtime() - sendElapsed;
		Headers headers = response.headers();
		try {
			if (rtt < roundTripMillis) {
				Date serverDate = headers.getDate("Date");
				if (serverDate != null) {
					long serverMillis = serverDate.getTime();
					synchronized (this) {
						// Checked again under the lock because another response may have stored a
						// shorter round trip since the first check.
						if (rtt < roundTripMillis) {
							// The offset is taken once the response has arrived, so the server's
							// time is treated as current at receipt.
							offsetMillis = serverMillis - SystemClock.elapsedRealtime();
							synced = true;
							// Volatile and also read outside the lock. Written only here under the
							// lock, so it only ever decreases.
							roundTripMillis = rtt;
						}
					}
				}
			}
		} catch (Throwable t) {
			// ignore
		}
		return response;
	}
}

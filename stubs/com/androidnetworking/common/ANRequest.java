// Stand-in for Fast Android Networking's request (com.androidnetworking.common.ANRequest): one
// HTTP call over OkHttp, its answer or error handed to the listener on the main thread.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.StringRequestListener;

import java.io.IOException;
import java.net.URI;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private final OkHttpClient client;
  private final Request request;

  ANRequest(OkHttpClient client, Request request) {
    this.client = client;
    this.request = request;
  }

  public void getAsString(final StringRequestListener listener) {
    client.newCall(request).enqueue(new Callback() {
      @Override public void onFailure(Call call, IOException e) {
        MAIN.post(() -> listener.onError(new ANError(e)));
      }

      @Override public void onResponse(Call call, Response response) {
        try {
          String body = response.body() == null ? "" : response.body().string();
          if (response.isSuccessful()) {
            MAIN.post(() -> listener.onResponse(body));
          } else {
            // The body read above is dropped here and the error holds only a text message, whereas
            // the library's ANError carries the status as its error code and the body as its error
            // body.
            MAIN.post(() -> listener.onError(new ANError("HTTP " + response.code())));
          }
        } catch (IOException e) {
          onFailure(call, e);
        } finally {
          response.close();
        }
      }
    });
  }

  /** The address the request really goes to: see {@link AndroidNetworking#REDIRECT_PROPERTY}. */
  static String target(String url) {
    // Rewriting the address to the redirect base is this stub's own behaviour; the library sends
    // each request to the address it is given.
    String base = System.getProperty(AndroidNetworking.REDIRECT_PROPERTY);
    if (base == null || base.isEmpty()) {
      return url;
    }
    URI uri = URI.create(url);
    String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
    String path = uri.getRawPath() == null ? "" : uri.getRawPath();
    return base.replaceAll("/$", "") + "/" + uri.getRawAuthority() + path + query;
  }

  public static class Builder {
    private final OkHttpClient client;
    private final Request.Builder request;

    public Builder(OkHttpClient client, String method, String url) {
      this.client = client;
      this.request = new Request.Builder().url(target(url))
        .method(method, "POST".equals(method) ? RequestBody.create(null, new byte[0]) : null);
    }

    public Builder setUserAgent(String userAgent) {
      request.header("User-Agent", userAgent);
      return this;
    }

    public ANRequest build() {
      return new ANRequest(client, request.build());
    }
  }
}

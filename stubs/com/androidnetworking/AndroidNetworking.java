// Stand-in for Fast Android Networking (com.androidnetworking), which no registry here serves:
// the calls the project makes, done over OkHttp, answers delivered on the main thread.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

public class AndroidNetworking {
  /**
   * When this system property holds a base address (http://127.0.0.1:PORT), every request goes
   * there instead, the original host kept as the first path segment.
   */
  public static final String REDIRECT_PROPERTY = "androidnetworking.redirect";

  static OkHttpClient client;

  public static void initialize(Context context) {
    if (client == null) {
      client = new OkHttpClient();
    }
  }

  public static ANRequest.Builder get(String url) {
    return new ANRequest.Builder(client(), "GET", url);
  }

  public static ANRequest.Builder post(String url) {
    return new ANRequest.Builder(client(), "POST", url);
  }

  private static OkHttpClient client() {
    initialize(null);
    return client;
  }
}

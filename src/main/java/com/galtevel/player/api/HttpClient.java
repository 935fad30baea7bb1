package com.galtevel.player.api;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A blocking call, for code that runs on its own thread.
 */
public class HttpClient {
  private static final OkHttpClient HTTP = new OkHttpClient();

  /** Posts the activation code to url (the server's address as set) and returns the answer, or "". */
  public static String request(String url, String code) {
    String target = url.replace(ApiClient.DEFAULT_SERVER, ApiClient.server());
    Request request = new Request.Builder().url(target)
      .post(new FormBody.Builder().add("code", code == null ? "" : code).build()).build();
    try (Response response = HTTP.newCall(request).execute()) {
      return response.body() == null ? "" : response.body().string();
    } catch (IOException e) {
      return "";
    }
  }
}

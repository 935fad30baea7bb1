package com.galtevel.player.api;

import android.os.Handler;
import android.os.Looper;

import com.galtevel.player.model.Authentification;
import com.galtevel.player.model.Channels;
import com.galtevel.player.model.PackageList;
import com.galtevel.player.model.UserInfo;
import com.galtevel.player.model.VersionInfo;
import com.galtevel.player.model.VodChannels;
import com.galtevel.player.util.ApiRequests;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * The IPTV server's calls. Answers arrive on the main thread; an empty answer fails with
 * EOFException.
 */
public class ApiClient {
  /** The system property that points the app at another server; unset, it is DEFAULT_SERVER. */
  public static final String SERVER_PROPERTY = "iptv.server";
  public static final String DEFAULT_SERVER = "http://api.player.example/";

  private static final OkHttpClient HTTP = new OkHttpClient();
  private static Api api;
  private static String apiServer;

  interface Api {
    @GET("apinew/auth") Observable<Authentification> authenticate(@QueryMap Map<String, String> params);

    @GET("apinew/packages") Observable<PackageList> packages(@Query("code") String code, @Query("id") Long id);

    @GET("apinew/channels") Observable<Channels> channels(@Query("code") String code, @Query("id") long id);

    @GET("apinew/vod") Observable<VodChannels> vodChannels(@Query("code") String code, @Query("id") long id);

    @GET("apinew/version") Observable<VersionInfo> versionInfo();
  }

  public interface DownloadListener {
    void onProgress(long current, long total);

    void onComplete();

    void onError(Exception e);
  }

  public static String server() {
    return System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
  }

  private static synchronized Api api() {
    if (api == null || !server().equals(apiServer)) {
      apiServer = server();
      api = new Retrofit.Builder().baseUrl(apiServer).client(HTTP)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
        .build().create(Api.class);
    }
    return api;
  }

  private static <T> Observable<T> onMain(Observable<T> call) {
    return call.observeOn(AndroidSchedulers.mainThread());
  }

  public static Observable<Authentification> authenticate(Map<String, String> params) {
    return onMain(api().authenticate(params));
  }

  public static Observable<Authentification> getAuthentification(UserInfo userInfo) {
    return authenticate(ApiRequests.buildAuthParams(userInfo.code));
  }

  /** The packages under id; a null id gives the top of the tree. */
  public static Observable<PackageList> getPackages(Long id, UserInfo userInfo) {
    return onMain(api().packages(userInfo.code, id).map(list -> {
      ApiRequests.restorePackages(list.bouquets);
      return list;
    }));
  }

  /** The packages of a VOD category (101 series, 102 films) or of one of its packages. */
  public static Observable<PackageList> getCategoryPackages(long id, UserInfo userInfo) {
    return getPackages(id, userInfo);
  }

  public static Observable<Channels> getChannels(long packId, UserInfo userInfo) {
    return onMain(api().channels(userInfo.code, packId).map(channels -> {
      ApiRequests.restoreChannels(channels.channels);
      return channels;
    }));
  }

  public static Observable<VodChannels> getVodChannels(long packId, UserInfo userInfo) {
    return onMain(api().vodChannels(userInfo.code, packId).map(channels -> {
      ApiRequests.restoreVodChannels(channels.channels);
      return channels;
    }));
  }

  public static Observable<VersionInfo> getVersionInfo() {
    return onMain(api().versionInfo());
  }

  /** Writes the file at url to path; progress and the outcome arrive on the main thread. */
  public static void download(final String url, final String path, final DownloadListener listener) {
    final Handler main = new Handler(Looper.getMainLooper());
    new Thread(() -> {
      try (Response response = HTTP.newCall(new Request.Builder().url(url).build()).execute()) {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
          throw new IOException("HTTP " + response.code() + " for " + url);
        }
        long total = body.contentLength();
        long current = 0;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(path))) {
          for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
            current += n;
            final long done = current;
            main.post(() -> listener.onProgress(done, total));
          }
        }
        main.post(listener::onComplete);
      } catch (IOException e) {
        main.post(() -> listener.onError(e));
      }
    }).start();
  }
}

// Stand-in for the video sites that the player's fetchers and YouTube helper read (they can't
// be reached here): with the networking stand-in's redirect, a request for
// https://HOST/PATH arrives as /HOST/PATH. Each host answers in the shape its fetcher reads,
// built from the catalogue "videos" of iptv.json (video id -> qualities -> this server's stream
// files), and answers an unknown id with that site's error shape.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Sites {
  /** One answer: status, content type, body. */
  static final class Answer {
    final int status;
    final String type;
    final String body;

    Answer(int status, String type, String body) {
      this.status = status;
      this.type = type;
      this.body = body;
    }
  }

  private static final String HTML = "text/html";
  private static final String JSON = "application/json";

  /** The answer of host for the rest of the address, or null for a host that is not a site here. */
  static Answer answer(JsonObject videos, String host, String rest, String base) {
    String id = null;
    for (String key : videos.keySet()) {
      if (rest.contains(key)) id = key;
    }
    List<String[]> mp4 = new ArrayList<>();
    String hls = null;
    if (id != null) {
      for (JsonElement e : videos.getAsJsonArray(id)) {
        String file = base + e.getAsJsonObject().get("file").getAsString();
        String quality = e.getAsJsonObject().get("quality").getAsString();
        if (file.endsWith(".m3u8")) hls = file;
        else mp4.add(new String[] {quality, file});
      }
    }
    boolean known = id != null;
    switch (host) {
      case "player.vimeo.com": {
        if (!known) return new Answer(404, JSON, "{\"message\":\"Sorry, we couldn't find that video\"}");
        JsonArray progressive = new JsonArray();
        for (String[] f : mp4) progressive.add(object("quality", f[0], "url", f[1]));
        JsonObject files = new JsonObject();
        files.add("progressive", progressive);
        JsonObject request = new JsonObject();
        request.add("files", files);
        JsonObject config = new JsonObject();
        config.add("request", request);
        return new Answer(200, JSON, config.toString());
      }
      case "voe.sx":
        if (!known) return new Answer(404, HTML, "<h1>404 - File not found</h1>");
        return new Answer(200, HTML, "<script>let sources = {'hls': '" + hls + "', 'video_height': 720, 'mp4': '"
          + mp4.get(0)[1] + "'};</script>");
      case "wapi.voot.com": {
        if (!known) return new Answer(200, JSON, "{\"status\":{\"code\":\"404\",\"message\":\"Media not found\"}}");
        JsonArray files = new JsonArray();
        files.add(object("Format", "DASH_Widevine", "URL", mp4.get(0)[1]));
        files.add(object("Format", "HLS_PremiumHD", "URL", hls));
        JsonObject assets = new JsonObject();
        assets.add("Files", files);
        JsonObject answer = new JsonObject();
        answer.add("assets", assets);
        return new Answer(200, JSON, answer.toString());
      }
      case "vudeo.net":
        if (!known) return new Answer(404, HTML, "<b>File Not Found</b>");
        return new Answer(200, HTML, "<script>var player = new Clappr.Player({sources: [\"" + mp4.get(0)[1] + "\"]});</script>");
      case "www.dailymotion.com": {
        if (!known) return new Answer(200, JSON, "{\"error\":{\"code\":404,\"title\":\"This video does not exist\"}}");
        JsonObject qualities = new JsonObject();
        for (String[] f : mp4) qualities.add(f[0].replace("p", ""), array(object("type", "video/mp4", "url", f[1])));
        if (hls != null) qualities.add("auto", array(object("type", "application/x-mpegURL", "url", hls)));
        JsonObject answer = new JsonObject();
        answer.add("qualities", qualities);
        return new Answer(200, JSON, answer.toString());
      }
      case "www.facebook.com":
        if (!known) return new Answer(404, HTML, "<title>Content not found</title>");
        return new Answer(200, HTML, "<script>{\"playable_url\":\"" + escape(mp4.get(mp4.size() - 1)[1])
          + "\",\"playable_url_quality_hd\":\"" + escape(mp4.get(0)[1]) + "\"}</script>");
      case "www.fembed.com": {
        if (!known) return new Answer(200, JSON, "{\"success\":false,\"data\":\"Video not found or has been removed\"}");
        JsonArray data = new JsonArray();
        for (String[] f : mp4) {
          JsonObject file = object("file", f[1], "label", f[0]);
          file.addProperty("type", "mp4");
          data.add(file);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.add("data", data);
        return new Answer(200, JSON, answer.toString());
      }
      case "mediashore.org": {
        if (!known) return new Answer(404, HTML, "<h1>Not Found</h1>");
        StringBuilder page = new StringBuilder("<video controls>");
        for (String[] f : mp4) page.append("<source src=\"").append(f[1]).append("\" type=\"video/mp4\" label=\"").append(f[0]).append("\">");
        return new Answer(200, HTML, page.append("</video>").toString());
      }
      case "mixdrop.co":
        if (!known) return new Answer(200, HTML, "<h2>WE ARE SORRY</h2><p>Video will be available soon</p>");
        return new Answer(200, HTML, "<script>" + pack("MDCore.wurl=\"" + mp4.get(0)[1] + "\";") + "</script>");
      case "ok.ru": {
        if (!known) return new Answer(200, HTML, "<div class=\"vp_video_stub_txt\">The video has been blocked</div>");
        JsonArray list = new JsonArray();
        for (String[] f : mp4) list.add(object("name", f[0], "url", f[1]));
        JsonObject metadata = new JsonObject();
        metadata.add("videos", list);
        if (hls != null) metadata.addProperty("hlsManifestUrl", hls);
        JsonObject flashvars = new JsonObject();
        flashvars.addProperty("metadata", metadata.toString());
        JsonObject options = new JsonObject();
        options.add("flashvars", flashvars);
        return new Answer(200, HTML, "<div data-module=\"OKVideo\" data-options=\""
          + options.toString().replace("&", "&amp;").replace("\"", "&quot;") + "\"></div>");
      }
      case "cdn.syndication.twimg.com": {
        if (!known) return new Answer(404, JSON, "");
        JsonArray variants = new JsonArray();
        for (String[] f : mp4) {
          JsonObject variant = object("content_type", "video/mp4", "url", f[1]);
          variant.addProperty("bitrate", 3000L * Integer.parseInt(f[0].replace("p", "")));
          variants.add(variant);
        }
        if (hls != null) variants.add(object("content_type", "application/x-mpegURL", "url", hls));
        JsonObject info = new JsonObject();
        info.add("variants", variants);
        JsonObject media = new JsonObject();
        media.add("video_info", info);
        JsonObject answer = new JsonObject();
        answer.add("mediaDetails", array(media));
        return new Answer(200, JSON, answer.toString());
      }
      case "vk.com": {
        if (!known) return new Answer(200, HTML, "<div class=\"message_page_body\">This video has been removed</div>");
        JsonObject params = new JsonObject();
        for (String[] f : mp4) params.addProperty("url" + f[0].replace("p", ""), f[1]);
        if (hls != null) params.addProperty("hls", hls);
        return new Answer(200, HTML, "<script>var playerParams = {\"params\":[" + escape(params.toString()) + "]};</script>");
      }
      case "www.youtube.com": {
        JsonObject response = new JsonObject();
        if (!known) {
          response.add("playabilityStatus", object("status", "ERROR", "reason", "Video unavailable"));
        } else {
          JsonArray formats = new JsonArray();
          for (String[] f : mp4) {
            JsonObject format = object("qualityLabel", f[0], "url", f[1]);
            // Only 720p and 360p get the itags that YouTube uses for those progressive mp4
            // formats, 22 and 18. Any other quality gets 100 plus its place in the list, which is
            // not a real YouTube itag. For example, a third entry labelled 1080p gets 102.
            format.addProperty("itag", f[0].equals("720p") ? 22 : f[0].equals("360p") ? 18 : 100 + formats.size());
            formats.add(format);
          }
          JsonObject streaming = new JsonObject();
          streaming.add("formats", formats);
          response.add("streamingData", streaming);
        }
        return new Answer(200, HTML, "<script>var ytInitialPlayerResponse = " + response + ";</script>");
      }
      default:
        return null;
    }
  }

  private static JsonObject object(String k1, String v1, String k2, String v2) {
    JsonObject object = new JsonObject();
    object.addProperty(k1, v1);
    object.addProperty(k2, v2);
    return object;
  }

  private static JsonArray array(JsonElement element) {
    JsonArray array = new JsonArray();
    array.add(element);
    return array;
  }

  /** Writes addresses as a page's inline JSON does, with escaped slashes. */
  private static String escape(String text) {
    return text.replace("/", "\\/");
  }

  /** Packs a script as eval(function(p,a,c,k,e,d){…}('payload',36,count,'words'.split('|'),0,{})). */
  static String pack(String script) {
    // Each distinct word is numbered in base 36 by its first appearance, and every word is kept in
    // the list. For example, MDCore.wurl="x"; has the words MDCore, wurl and x, coded 0, 1 and 2,
    // which gives the payload 0.1="2";.
    List<String> words = new ArrayList<>();
    java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b\\w+\\b").matcher(script);
    StringBuffer payload = new StringBuffer();
    while (m.find()) {
      if (!words.contains(m.group())) words.add(m.group());
      m.appendReplacement(payload, Integer.toString(words.indexOf(m.group()), 36));
    }
    m.appendTail(payload);
    // The unpacker is the short loop form. Since a is 36, c.toString(a) gives the same code the
    // payload holds, so eval rebuilds the script by replacing each whole-word code with its word,
    // from the last code down to 0.
    return "eval(function(p,a,c,k,e,d){while(c--)if(k[c])p=p.replace(new RegExp('\\\\b'+c.toString(a)+'\\\\b','g'),k[c]);return p}('"
      + payload + "',36," + words.size() + ",'" + String.join("|", words) + "'.split('|'),0,{}))";
  }
}

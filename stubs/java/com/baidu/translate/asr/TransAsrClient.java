// Stand-in for the speech translation SDK (com.baidu.translate.asr), which no registry serves and whose speech
// engine cannot be had here. It "hears" the text that a run or a test hands to hear(): stopRecognize returns
// that text as recognised in the language asked for, with its translation from the translation API (the same
// http address the app uses, so through the stub server), and an error result when it heard nothing.
package com.baidu.translate.asr;

import android.content.Context;
import android.os.Handler;

import com.baidu.translate.asr.data.RecognitionResult;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class TransAsrClient {
    public static final int ERROR_NOTHING_HEARD = 1;
    public static final int ERROR_TRANSLATION = 2;
    private static final String API = "http://api.fanyi.baidu.com/api/trans/vip/translate";
    private static volatile String heard = "";

    private final Handler mainHandler;
    private final TransAsrConfig config;
    private OnRecognizeListener listener;
    private String from;
    private String to;
    private boolean listening;

    public TransAsrClient(Context context, TransAsrConfig config) {
        this.mainHandler = new Handler(context.getMainLooper());
        this.config = config;
    }

    /** What the microphone hears before the next stopRecognize. */
    public static void hear(String text) {
        heard = text == null ? "" : text;
    }

    public void setRecognizeListener(OnRecognizeListener listener) {
        this.listener = listener;
    }

    public void startRecognize(String from, String to) {
        this.from = from;
        this.to = to;
        listening = true;
    }

    public void stopRecognize() {
        if (!listening) {
            return;
        }
        listening = false;
        String text = heard;
        heard = "";
        new Thread(() -> {
            RecognitionResult result = recognize(text);
            mainHandler.post(() -> {
                if (listener != null) {
                    listener.onRecognized(0, result);
                }
            });
        }).start();
    }

    /** Ends any listening and drops the listener; a result still under way is not delivered. */
    public void destroy() {
        listening = false;
        listener = null;
    }

    private RecognitionResult recognize(String text) {
        if (text.trim().isEmpty()) {
            return new RecognitionResult(ERROR_NOTHING_HEARD, "nothing heard", from, "", "");
        }
        try {
            return new RecognitionResult(0, "", from, text, translate(text));
        } catch (Exception e) {
            return new RecognitionResult(ERROR_TRANSLATION, e.toString(), from, text, "");
        }
    }

    private String translate(String text) throws Exception {
        String salt = String.valueOf(System.currentTimeMillis());
        byte[] digest = MessageDigest.getInstance("MD5")
                .digest((config.appId + text + salt + config.secretKey).getBytes(StandardCharsets.UTF_8));
        StringBuilder sign = new StringBuilder();
        for (byte b : digest) {
            sign.append(String.format("%02x", b));
        }
        String form = "q=" + URLEncoder.encode(text, "UTF-8") + "&from=" + from + "&to=" + to
                + "&appid=" + URLEncoder.encode(config.appId, "UTF-8") + "&salt=" + salt + "&sign=" + sign;
        HttpURLConnection connection = (HttpURLConnection) new URL(API).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer;
        try (InputStream in = connection.getInputStream()) {
            answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        if (answer.has("error_code")) {
            throw new IllegalStateException(answer.optString("error_msg"));
        }
        return answer.getJSONArray("trans_result").getJSONObject(0).getString("dst");
    }
}

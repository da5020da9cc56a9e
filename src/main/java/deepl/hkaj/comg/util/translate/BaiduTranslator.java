/*
 * Sends one piece of text to a remote translation endpoint and reports either the first translated
 * segment or a failure message through TranslateCallback. The request is signed with an MD5 from
 * Md5Util over the app id, text, salt and key, and the fields are posted as a form. The JSON reply
 * is parsed inside the observer. A reply that carries neither an error nor results reaches no
 * callback method.
 */
package deepl.hkaj.comg.util.translate;

import androidx.lifecycle.LifecycleOwner;

import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.observers.DefaultObserver;

import app.net.FormRequest;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 百度翻译
 */
public class BaiduTranslator {

    /**
     * 翻译
     *
     * @param lifecycle   生命周期
     * @param srcTxt      原始字符串
     * @param from        源语言
     * @param to          目标语言
     * @param callback    回调
     */
    public static void translate(LifecycleOwner lifecycle, String srcTxt, String from, String to, TranslateCallback callback) {
        String appid = "YOUR_BAIDU_APP_ID";
        String key = "YOUR_BAIDU_SECRET_KEY";

        // The timestamp salt is generated once so that the same value goes into both the sign and
        // the salt form field.
        String salt = String.valueOf(System.currentTimeMillis());
        // The concatenation order is appid, text, salt, key; changing this order changes the
        // resulting sign.
        String str1 = appid + srcTxt + salt + key;
        String sign = Md5Util.md5(str1);
        FormRequest request = FormRequest.postForm("http://api.fanyi.baidu.com/api/trans/vip/translate");
        request.add("q", srcTxt);
        request.add("from", from);
        request.add("to", to);
        request.add("appid", appid);
        request.add("salt", salt);
        request.add("sign", sign);

        // RxLife.toMain delivers the reply on the main thread and disposes the subscription along
        // with the lifecycle owner, so callbacks run on the UI thread and stop once the owner is
        // destroyed.
        request.asString()
                .to(RxLife.toMain(lifecycle))
                .subscribe(new DefaultObserver<String>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or transport failures give a fixed message instead of the
                        // exception text.
                        if (callback != null) {
                            callback.onFailure("request error");
                        }
                    }

                    @Override
                    public void onNext(String s) {
                        // With no callback, the reply is not parsed at all.
                        if (callback != null) {
                            try {
                                JSONObject resultObj = new JSONObject(s);
                                // An API error reaches onFailure with its message, and only once.
                                if (resultObj.has("error_code")) {
                                    String errorMsg = resultObj.getString("error_msg");
                                    System.out.println(errorMsg);
                                    callback.onFailure(errorMsg);
                                    return;
                                }
                                if (resultObj.has("trans_result")) {
                                    JSONArray transResult = resultObj.getJSONArray("trans_result");
                                    // Only the first segment's "dst" is used; an empty array
                                    // throws and ends in onFailure below.
                                    JSONObject firstResult = transResult.getJSONObject(0);
                                    callback.onSuccess(firstResult.getString("dst"));
                                }
                            } catch (Exception e) {
                                // Parse failures end here with a fixed message, including a
                                // missing dst field or an error_code reply that lacks error_msg.
                                e.printStackTrace();
                                callback.onFailure("response error");
                            }
                        }
                    }
                });
    }
}

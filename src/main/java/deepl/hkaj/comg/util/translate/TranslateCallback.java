/*
 * Receives translated text; failures are ignored unless onFailure is overridden.
 */
package deepl.hkaj.comg.util.translate;

/**
 * 翻译回调
 */
public interface TranslateCallback {
    void onSuccess(String result);

    default void onFailure(String errorMsg) {

    }

}

/*
 * Static catalogue of translation languages and the voice screen's opening tips. Each language is
 * a TitleCodeItem that pairs a display title with a code. Both language lists are filled on first
 * request, and later calls return the same list objects, so changes made by one caller persist for
 * every later caller. The source list is the target list with an "auto" entry in front.
 * getWelcomeTips instead builds a new two-item list on every call.
 */
package translate.recognize.lib.language;

import java.util.ArrayList;

import translate.recognize.lib.R;
import translate.recognize.lib.model.TitleCodeItem;
import translate.recognize.lib.model.VoiceItem;

public class LanguageData {
    private static final ArrayList<TitleCodeItem> sourceLanguages = new ArrayList<>();
    private static final ArrayList<TitleCodeItem> targetLanguages = new ArrayList<>();

    public static ArrayList<TitleCodeItem> getSourceLanguages() {
        // Filled only while empty. The first call adds "auto" at index 0 and then copies the 28
        // target entries, giving 29, so target index i sits at source index i+1.
        if (sourceLanguages.isEmpty()) {
            sourceLanguages.add(new TitleCodeItem("自动检测", "auto"));
            // This call fills the target list first if nobody has requested it yet.
            sourceLanguages.addAll(getTargetLanguages());
        }
        return sourceLanguages;
    }


    public static ArrayList<TitleCodeItem> getTargetLanguages() {
        // The 28 entries below are added once, in this order, which is the order callers see.
        if (targetLanguages.isEmpty()) {
            targetLanguages.add(new TitleCodeItem("中文", "zh"));
            targetLanguages.add(new TitleCodeItem("繁体中文", "cht"));
            targetLanguages.add(new TitleCodeItem("粤语", "yue"));
            targetLanguages.add(new TitleCodeItem("文言文", "wyw"));
            targetLanguages.add(new TitleCodeItem("英语", "en"));
            targetLanguages.add(new TitleCodeItem("日语", "jp"));
            targetLanguages.add(new TitleCodeItem("韩语", "kor"));
            targetLanguages.add(new TitleCodeItem("法语", "fra"));
            targetLanguages.add(new TitleCodeItem("西班牙语", "spa"));
            targetLanguages.add(new TitleCodeItem("泰语", "th"));
            targetLanguages.add(new TitleCodeItem("阿拉伯语", "ara"));
            targetLanguages.add(new TitleCodeItem("俄语", "ru"));
            targetLanguages.add(new TitleCodeItem("葡萄牙语", "pt"));
            targetLanguages.add(new TitleCodeItem("德语", "de"));
            targetLanguages.add(new TitleCodeItem("意大利语", "it"));
            targetLanguages.add(new TitleCodeItem("希腊语", "el"));
            targetLanguages.add(new TitleCodeItem("荷兰语", "nl"));
            targetLanguages.add(new TitleCodeItem("波兰语", "pl"));
            targetLanguages.add(new TitleCodeItem("保加利亚语", "bul"));
            targetLanguages.add(new TitleCodeItem("爱沙尼亚语", "est"));
            targetLanguages.add(new TitleCodeItem("丹麦语", "dan"));
            targetLanguages.add(new TitleCodeItem("芬兰语", "fin"));
            targetLanguages.add(new TitleCodeItem("捷克语", "cs"));
            targetLanguages.add(new TitleCodeItem("罗马尼亚语", "rom"));
            targetLanguages.add(new TitleCodeItem("斯洛文尼亚语", "slo"));
            targetLanguages.add(new TitleCodeItem("瑞典语", "swe"));
            targetLanguages.add(new TitleCodeItem("匈牙利语", "hu"));
            targetLanguages.add(new TitleCodeItem("越南语", "vie"));
        }
        return targetLanguages;
    }

    private final static ArrayList<VoiceItem> welcomeTips = new ArrayList<>();
    private final static ArrayList<VoiceItem> recommendTips = new ArrayList<>();

    public static ArrayList<VoiceItem> getWelcomeTips() {
        ArrayList<VoiceItem> tips = new ArrayList<>();
        // Each VoiceItem is built with a layout resource id, one per tip kind.
        VoiceItem welcomeItem = new VoiceItem(R.layout.item_welcome_tips);
        welcomeItem.setTitle("欢迎使用语音翻译，目前支持中英互译");
        welcomeItem.setContent("Welcome to voice translation, it supports translation between Chinese and English");
        tips.add(welcomeItem);
        VoiceItem recommendItem = new VoiceItem(R.layout.item_voice_recommend);
        recommendItem.setTitle("Press the button below to speak");
        recommendItem.setContent("长按下方按钮开始说话吧");
        tips.add(recommendItem);
        // A fresh list on every call, so callers may change it without affecting each other.
        return tips;
    }
}

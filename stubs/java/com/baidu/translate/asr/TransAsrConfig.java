// Part of the stand-in for the speech translation SDK (com.baidu.translate.asr); see TransAsrClient.
package com.baidu.translate.asr;

public class TransAsrConfig {
    final String appId;
    final String secretKey;

    public TransAsrConfig(String appId, String secretKey) {
        this.appId = appId;
        this.secretKey = secretKey;
    }
}

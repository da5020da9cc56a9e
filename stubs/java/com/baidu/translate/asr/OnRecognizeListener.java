// Part of the stand-in for the speech translation SDK (com.baidu.translate.asr); see TransAsrClient.
package com.baidu.translate.asr;

import com.baidu.translate.asr.data.RecognitionResult;

public interface OnRecognizeListener {
    /** resultType 0: the final result of a recognition. */
    void onRecognized(int resultType, RecognitionResult result);
}

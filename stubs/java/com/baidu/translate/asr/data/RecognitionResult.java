// Part of the stand-in for the speech translation SDK (com.baidu.translate.asr); see TransAsrClient.
package com.baidu.translate.asr.data;

public class RecognitionResult {
    private final int error;
    private final String errorMsg;
    private final String from;
    private final String asrResult;
    private final String transResult;

    public RecognitionResult(int error, String errorMsg, String from, String asrResult, String transResult) {
        this.error = error;
        this.errorMsg = errorMsg;
        this.from = from;
        this.asrResult = asrResult;
        this.transResult = transResult;
    }

    public int getError() {
        return error;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getFrom() {
        return from;
    }

    public String getAsrResult() {
        return asrResult;
    }

    public String getTransResult() {
        return transResult;
    }
}

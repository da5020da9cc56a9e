// Part of the stand-in for the speech translation SDK (com.baidu.translate.asr); see TransAsrClient.
package com.baidu.translate.asr.data;

public enum Language {
    Chinese("zh"),
    English("en");

    private final String abbreviation;

    Language(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public String getAbbreviation() {
        return abbreviation;
    }
}

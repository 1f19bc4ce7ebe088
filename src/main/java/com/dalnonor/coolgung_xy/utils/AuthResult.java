package com.dalnonor.coolgung_xy.utils;

import android.text.TextUtils;

import java.util.Map;

/**
 * Stands in for the missing utils/AuthResult, written from its callers (PayChooseAty,
 * MyWalletTopUpRechargeAty): reads the map that Alipay's PayTask.payV2 answers, with its keys
 * resultStatus ("9000" = paid), result and memo. When result is "key=value&..." text, its
 * result_code and auth_code are taken out of it; removeBrackets drops the quotes around them.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            if (pair.startsWith("result_code=")) {
                resultCode = value(pair, "result_code=", removeBrackets);
            } else if (pair.startsWith("auth_code=")) {
                authCode = value(pair, "auth_code=", removeBrackets);
            }
        }
    }

    private static String value(String pair, String key, boolean removeBrackets) {
        String value = pair.substring(key.length());
        if (removeBrackets) {
            if (value.startsWith("\"")) {
                value = value.substring(1);
            }
            if (value.endsWith("\"")) {
                value = value.substring(0, value.length() - 1);
            }
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}

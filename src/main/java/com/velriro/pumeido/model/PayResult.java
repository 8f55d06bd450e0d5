package com.velriro.pumeido.model;

/**
 * Result of an Alipay payment, read from the raw string that PayTask.pay returns, which holds
 * fields written as key={value} and separated by ";", e.g. resultStatus={9000};memo={};result={...}.
 * resultStatus "9000" means paid; a field that is missing reads as "".
 */
public class PayResult {

    private String resultStatus = "";
    private String result = "";

    public PayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // A value may itself hold ";", so the string is only cut before a ";" that starts the
        // next key={ field.
        for (String field : rawResult.split(";(?=\\w+=\\{)")) {
            int open = field.indexOf("={");
            if (open < 0) {
                continue;
            }
            String key = field.substring(0, open).trim();
            String value = field.substring(open + 2);
            if (value.endsWith("}")) {
                value = value.substring(0, value.length() - 1);
            }
            if ("resultStatus".equals(key)) {
                resultStatus = value;
            } else if ("result".equals(key)) {
                result = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}

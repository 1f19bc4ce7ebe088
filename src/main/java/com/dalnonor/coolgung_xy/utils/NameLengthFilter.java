/*
 * Limits an EditText by weighted length: each char from U+4E00 to U+9FA5 costs two and every other
 * char costs one.
 */
package com.dalnonor.coolgung_xy.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 昵称长度限制：一个汉字算两个字符，其它字符算一个，总数不超过构造时给的上限。
 * 超出时只保留放得下的部分。
 */
public class NameLengthFilter implements InputFilter {

    private int maxLength;

    public NameLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 输入框里保留下来的部分（被替换的 dstart..dend 不算）
        int keep = count(dest, 0, dstart) + count(dest, dend, dest.length());
        int room = maxLength - keep;
        if (count(source, start, end) <= room) {
            return null;
        }
        // Returning null keeps the typed text as it is. Otherwise chars are taken from the front
        // while they fit. For example, with max 10 and three ASCII chars kept, room is 7, so
        // typing 你好世界 keeps 你好世 (6) and drops 界, which needs 2 with only 1 left.
        int i = start;
        while (i < end) {
            int w = width(source.charAt(i));
            if (w > room) {
                break;
            }
            room -= w;
            i++;
        }
        return source.subSequence(start, i);
    }

    private static int count(CharSequence s, int from, int to) {
        int n = 0;
        for (int i = from; i < to; i++) {
            n += width(s.charAt(i));
        }
        return n;
    }

    private static int width(char c) {
        return (c >= '\u4e00' && c <= '\u9fa5') ? 2 : 1;
    }
}

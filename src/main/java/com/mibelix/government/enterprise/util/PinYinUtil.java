/*
 * Builds an uppercase pinyin sort key with getPinYinUpperCase, and getFirst then takes the index
 * letter from that key. pinyin4j converts one character at a time, and anything it cannot convert
 * is copied uppercased.
 */
package com.mibelix.government.enterprise.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 汉字转拼音（城市排序与字母索引用）
 */
public class PinYinUtil {

    /**
     * 大写无声调的全拼，如 "海口市" → "HAIKOUSHI"；多音字取第一个读音，非汉字原样转大写
     */
    public static String getPinYinUpperCase(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as V, so "绿" becomes "LV".
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder builder = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                // Returns null for characters that are not Chinese; the else branch below handles
                // those.
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // On this exception the character is kept uppercased, like a non-Chinese one.
                e.printStackTrace();
            }
            if (pinyins != null && pinyins.length > 0) {
                builder.append(pinyins[0]);
            } else {
                // "3号" becomes "3HAO", and "a" becomes "A".
                builder.append(Character.toUpperCase(c));
            }
        }
        return builder.toString();
    }

    /**
     * 拼音的首字母 A-Z，其它为 "#"
     */
    public static String getFirst(String pinYin) {
        if (pinYin == null || pinYin.isEmpty()) {
            return "#";
        }
        char first = pinYin.charAt(0);
        // "HAIKOUSHI" gives "H"; "3HAO" gives "#", as lowercase input would, since only A-Z
        // counts.
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }
}

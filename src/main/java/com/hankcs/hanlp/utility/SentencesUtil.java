/*
 * Splits text into sentences by copying characters one at a time into a buffer and flushing it at
 * punctuation, line breaks and spaces, so each delimiter stays at the end of its sentence.
 * addSentence trims each flushed buffer and drops empty ones. The overloads without a flag pass
 * shortest as true, which also splits on commas and semicolons.
 */
package com.hankcs.hanlp.utility;

import com.hankcs.hanlp.corpus.tag.Nature;
import com.hankcs.hanlp.seg.common.Term;

import java.util.LinkedList;
import java.util.List;

/**
 * 一些关于中文断句的实用程序。
 */
public class SentencesUtil
{
    /**
     * @param sentence 准备加入List的字符数组
     * @param result   句子集合
     */
    public static void addSentence(StringBuilder sentence, List<String> result)
    {
        String s = sentence.toString().trim();
        if (s.length() > 0)
        {
            result.add(s);
        }
    }

    /**
     * Compares by reference and stops at the first match; an empty list gives false.
     */
    public static boolean hasNature(List<Term> resultList, Nature nature)
    {
        for (Term term : resultList)
        {
            if (term.nature == nature)
            {
                return true;
            }
        }

        return false;
    }

    /**
     * 切分为句子列表
     *
     * @param text 大段文本
     * @return 句子列表
     */
    public static List<String> toSentenceList(String text)
    {
        return toSentenceList(text.toCharArray(), true);
    }

    /**
     * 切分为句子列表
     *
     * @param text         大段文本
     * @param shortest     是否切分为最细的单位（将逗号、分号也视作分隔符）
     * @return 句子列表
     */
    public static List<String> toSentenceList(String text, boolean shortest)
    {
        return toSentenceList(text.toCharArray(), shortest);
    }

    /**
     * 切分为句子列表
     *
     * @param text 大段文本
     * @return 句子列表
     */
    public static List<String> toSentenceList(char[] text)
    {
        return toSentenceList(text, true);
    }

    /**
     * 切分为句子列表
     *
     * @param text     大段文本
     * @param shortest 是否切分为最细的单位（将逗号、分号也视作分隔符）
     * @return 句子列表
     */
    public static List<String> toSentenceList(char[] text, boolean shortest)
    {
        StringBuilder sb = new StringBuilder();
        LinkedList<String> sentences = new LinkedList<>();
        for (int i = 0; i < text.length; i++)
        {
            // Whitespace is skipped only while the buffer is empty, so a sentence never starts
            // with it.
            if (sb.length() == 0 && (Character.isWhitespace(text[i]) || text[i] == ' '))
            {
                continue;
            }
            sb.append(text[i]);
            switch (text[i])
            {
                case '.':
                {
                    // A period splits only when the next char is above 0x80, so "3.5" stays whole,
                    // while a period followed by a Chinese character ends a sentence.
                    if (i < text.length - 1 && text[i + 1] > 0x80)
                    {
                        addSentence(sb, sentences);
                        sb = new StringBuilder();
                    }
                }
                break;
                case '…':
                {
                    // Only a doubled ellipsis ends a sentence; both characters are kept and i
                    // skips past the second. A single one stays in the buffer.
                    if (i < text.length - 1 && text[i + 1] == '…')
                    {
                        sb.append('…');
                        addSentence(sb, sentences);
                        sb = new StringBuilder();
                        ++i;
                    }
                }
                break;
                case '\r':
                case '\n':
                case '？':
                case '！':
                case '?':
                case '!':
                case ' ':
                case '\t':
                case '\u00A0':
                case '。':
                {
                    addSentence(sb, sentences);
                    sb = new StringBuilder();
                }
                break;
                case '；':
                case ';':
                case '，':
                case ',':
                {
                    // With shortest false the comma or semicolon stays in the buffer; for example
                    // "a,b。c" gives ["a,b。", "c"] instead of ["a,", "b。", "c"].
                    if (!shortest) continue;
                    addSentence(sb, sentences);
                    sb = new StringBuilder();
                }
                break;
            }
        }
        // Flushes trailing text that had no closing delimiter.
        if (sb.length() > 0)
        {
            addSentence(sb, sentences);
        }

        return sentences;
    }
}

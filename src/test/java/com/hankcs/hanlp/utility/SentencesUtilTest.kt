/*
 * Pins SentencesUtil's splitting. Sentence-ending marks always end a piece, while commas end one
 * only in the default shortest mode. Whitespace between pieces is dropped, a period inside a
 * number does not split, and an ellipsis stays whole. Also checks hasNature, and that
 * GlobalObjectPool.put returns the previous value.
 */
package com.hankcs.hanlp.utility

import com.hankcs.hanlp.corpus.tag.Nature
import com.hankcs.hanlp.seg.common.Term
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SentencesUtilTest {

    @Test
    fun splitsOnSentenceEndsAndOnCommasOnlyWhenShortest() {
        assertEquals(listOf("你好，", "世界。", "再见！"), SentencesUtil.toSentenceList("你好，世界。 再见！"))
        assertEquals(listOf("你好，世界。", "再见！"), SentencesUtil.toSentenceList("你好，世界。再见！", false))
        assertEquals(listOf("圆周率3.14好.", "的"), SentencesUtil.toSentenceList("圆周率3.14好.的"))
        assertEquals(listOf("等等……", "走"), SentencesUtil.toSentenceList("等等……走"))
    }

    @Test
    fun hasNatureLooksForTheGivenNature() {
        val terms = listOf(Term("剧", Nature.n), Term("看", Nature.v))
        assertTrue(SentencesUtil.hasNature(terms, Nature.v))
        assertFalse(SentencesUtil.hasNature(terms, Nature.a))
    }

    @Test
    fun poolPutGivesThePreviousValue() {
        // The pool is global, so it is cleared first; a value left by another test would make the
        // first put return non-null.
        GlobalObjectPool.clear()
        assertNull(GlobalObjectPool.put("dict", "first"))
        assertEquals("first", GlobalObjectPool.put("dict", "second"))
        assertEquals("second", GlobalObjectPool.get<String>("dict"))
    }
}

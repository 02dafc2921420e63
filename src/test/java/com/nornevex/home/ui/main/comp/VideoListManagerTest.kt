/*
 * Checks how VideoListManager deals its list out for the update button: six items at a time,
 * wrapping to the start, a list of six or fewer given whole on every call, no chunk at all for an
 * empty list, and a replaced list taking up the current position within its own size.
 */
package com.nornevex.home.ui.main.comp

import com.nornevex.base.dto.BaseVideoInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class VideoListManagerTest {

    /**
     * Makes a new manager for each call, with ids equal to positions, and records the ids of each
     * chunk in turn; a null entry means no chunk was given.
     */
    private fun chunks(size: Int, calls: Int): List<List<Int>?> {
        val manager = VideoListManager()
        manager.videoList = (0 until size).map { BaseVideoInfo().apply { id = it } }
        return (1..calls).map { manager.getNextChunk()?.map { it.id } }
    }

    @Test
    fun shortListsShowWholeAndLongOnesGoOnSixAtATimeWrapping() {
        assertEquals(listOf(listOf(0, 1, 2, 3), listOf(0, 1, 2, 3)), chunks(4, 2))
        assertEquals(listOf((0..5).toList(), (0..5).toList()), chunks(6, 2))
        // With 14 items the third chunk holds 12 and 13 and then wraps to 0 through 3, and the
        // fourth goes on from 4 to 9.
        assertEquals(
            listOf((0..5).toList(), (6..11).toList(), listOf(12, 13, 0, 1, 2, 3), (4..9).toList()),
            chunks(14, 4)
        )
        // An empty list gives null rather than an empty chunk.
        assertNull(chunks(0, 1)[0])
    }

    @Test
    fun aShorterNewListGoesOnFromWithinItself() {
        val manager = VideoListManager()
        manager.videoList = (0 until 20).map { BaseVideoInfo().apply { id = it } }
        // Three chunks of twenty leave the next start at 18.
        repeat(3) { manager.getNextChunk() }
        manager.videoList = (0 until 10).map { BaseVideoInfo().apply { id = it } }
        // Given ten items, that start of 18 lands on 8, so the chunk is 8, 9 and then wraps to 0
        // through 3.
        assertEquals(listOf(8, 9, 0, 1, 2, 3), manager.getNextChunk()?.map { it.id })
    }
}

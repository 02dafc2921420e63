/*
 * Tests the shared, process-wide provider of the playing drama: the episode list goes into
 * mediaPlaying, items are found by index or by mid, one item is marked as playing, and the follow
 * state is kept in the first episode's iszj field. The provider is a single object shared by all
 * tests, so each test loads its own list, and release runs after every test so the next one starts
 * with no list and every index at -1.
 */
package com.nornevex.detail.play

import com.nornevex.detail.bean.MediaDetailEntry
import com.nornevex.detail.bean.MediaEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ShortPlayVideoPlayingProviderTest {

    /**
     * Builds an episode whose id is the given number and whose iszj defaults to 1; every other
     * constructor argument is the same for all episodes.
     */
    private fun episode(id: Int, iszj: Int = 1) =
        MediaDetailEntry(id, "1", "E$id", "Drama", "", "u$id", 0, "0", "0", iszj)

    /**
     * Replaces the whole list in order; called with no episodes, it leaves an empty list rather
     * than none.
     */
    private fun load(vararg episodes: MediaDetailEntry) {
        ShortPlayVideoPlayingProvider.mediaPlaying = MediaEntry(arrayListOf(*episodes), null)
    }

    @After
    fun reset() = ShortPlayVideoPlayingProvider.release()

    @Test
    fun indexLookupsStayInsideTheListAndMarkThePlayingItem() {
        val provider = ShortPlayVideoPlayingProvider
        // With no list loaded, an index lookup gives null instead of failing.
        assertNull(provider.getPlayItemByIndex(0))
        load(episode(101), episode(102), episode(103))
        // Indices outside 0 until size give null, so -1 and 3 miss in a list of three while 2
        // gives the last, 103.
        assertNull(provider.getPlayItemByIndex(-1))
        assertNull(provider.getPlayItemByIndex(3))
        assertEquals(103, provider.getPlayItemByIndex(2)?.id)

        // One call moves the item, playMID and playIndex together, so all three must agree
        // afterwards.
        provider.setPlayingItemByIndex(1)
        assertEquals(102, provider.mediaPlayingItem?.id)
        assertEquals(102, provider.playMID)
        assertEquals(1, provider.playIndex)
        assertTrue(provider.isPlayingItemByIndex(1))
        assertFalse(provider.isPlayingItemByIndex(0))
        // An index past the end never counts as playing.
        assertFalse(provider.isPlayingItemByIndex(5))

        // An item that is not in the list plays at index 0.
        provider.setPlayingItem(episode(999))
        // The index falls back to 0, but playMID still follows the item that was set.
        assertEquals(0, provider.playIndex)
        assertEquals(999, provider.playMID)
    }

    @Test
    fun midLookupsFindTheEpisodeOrFallBackToTheFirst() {
        val provider = ShortPlayVideoPlayingProvider
        // With no list, the index by mid is 0, which is the same answer an unknown mid gets below.
        assertEquals(0, provider.getIndexByMid(102))
        load(episode(101), episode(102), episode(103))
        assertEquals(2, provider.getIndexByMid(103))
        assertEquals(0, provider.getIndexByMid(404))
        // assertSame shows the lookup hands back the very object stored in the list.
        assertSame(provider.mediaPlaying?.data?.get(1), provider.getPlayingItemByMid(102))
        // An unknown mid gives null for the item, even though its index reads as 0.
        assertNull(provider.getPlayingItemByMid(404))

        provider.setPlayingItemByIndex(2)
        assertTrue(provider.isPlayingItemByMid(103))
        assertFalse(provider.isPlayingItemByMid(101))
    }

    @Test
    fun followStateLivesOnTheFirstEpisode() {
        val provider = ShortPlayVideoPlayingProvider
        // On an empty list there is no first episode, so setting the follow flag has no effect and
        // it still reads false.
        load()
        assertFalse(provider.isFollow)
        provider.isFollow = true
        assertFalse(provider.isFollow)
        assertNull(provider.firstVideo)

        // Only the first episode's iszj decides the flag: 2 reads as followed, even though the
        // second episode has 1.
        load(episode(101, iszj = 2), episode(102))
        assertTrue(provider.isFollow)
        // Clearing the flag writes 1 into the first episode's iszj.
        provider.isFollow = false
        assertEquals(1, provider.firstVideo?.iszj)
        // Setting it writes 2 into the first episode only; the second keeps 1.
        provider.isFollow = true
        assertEquals(2, provider.mediaPlaying?.data?.get(0)?.iszj)
        assertEquals(1, provider.mediaPlaying?.data?.get(1)?.iszj)

        // Release clears the list as well, so the flag reads false again and the play ids go back
        // to -1.
        provider.release()
        assertFalse(provider.isFollow)
        assertEquals(-1, provider.playIndex)
        assertEquals(-1, provider.playMID)
        assertEquals(-1, provider.playPid)
    }
}

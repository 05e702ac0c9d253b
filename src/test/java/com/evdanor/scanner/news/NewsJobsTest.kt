/*
 * Walks three news flows through real activities built with Robolectric against the backend that
 * WithBackend provides. Each step clicks a view, reads the Intent the app started through
 * NewsTestSupport.nextStarted, and builds the next activity from that Intent, so the extras one
 * page writes are the ones the next page parses. Asynchronous loads are awaited with waitUntil,
 * which idles the main looper between checks. The article test saves a city first so the
 * recommended list can be checked for local stories, and the read-feed test fills the news table
 * directly before opening the feed.
 */
package com.evdanor.scanner.news

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.evdanor.scanner.MainActivity
import com.evdanor.scanner.R
import com.evdanor.scanner.WithBackend
import com.evdanor.scanner.db.DataDatabase
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.model.news.NewsEntity
import com.evdanor.scanner.network.news.entity.NewsInfo
import com.evdanor.scanner.ui.news.HotNewsActivity
import com.evdanor.scanner.ui.news.NewsDetailsActivity
import com.evdanor.scanner.ui.news.NewsOriginalActivity
import com.evdanor.scanner.ui.news.NewsReadActivity
import com.evdanor.scanner.ui.news.adapter.NewsHotAdapter
import com.evdanor.scanner.ui.news.adapter.NewsRecommendAdapter
import com.evdanor.scanner.ui.weather.location.CityOrient
import com.evdanor.scanner.ui.widget.HotNewsView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows

/** Hot news from Home, reading an article and its original page, the read-news feed. */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest : WithBackend() {

    /** Home's hot news strip -> "more" -> today's hot list -> a story opens (this flavor: its original page). */
    @Test
    fun hotNewsFromHomeOpensAStory() {
        // setup() brings Home to the resumed state; the hot news strip then loads in the
        // background.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val hot = main.findViewById<HotNewsView>(R.id.view_hot_news)
        // The strip must have items, be shown, and contain at least one item with an entity, so
        // there is something real behind the "more" link.
        assertTrue("no hot news on Home", NewsTestSupport.waitUntil {
            (hot.binding.rvNews.adapter?.itemCount ?: 0) > 0 && hot.isShown &&
                (hot.binding.rvNews.adapter as HotNewsView.HotNewsAdapter).data.any { it.entity != null }
        })
        hot.binding.tvMore.performClick()
        // Other activities started in the meantime are passed over; the result is null if no
        // HotNewsActivity starts within ten seconds.
        val listIntent = NewsTestSupport.nextStarted(HotNewsActivity::class.java)
        assertNotNull(listIntent)

        // Built from the captured intent, so the list receives whatever extras the strip set.
        val list = Robolectric.buildActivity(HotNewsActivity::class.java, listIntent).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.rv_recommend)
        // Assigned inside the wait, so the index checked last is the one clicked; -1 means no bean
        // with newsInfo has arrived yet.
        var first = -1
        assertTrue("hot list empty", NewsTestSupport.waitUntil {
            val beans = (rv.adapter as? NewsHotAdapter)?.newsBeanList ?: return@waitUntil false
            first = beans.indexOfFirst { it.newsInfo != null }
            // The view holder must also be laid out, because the click goes to its view_root.
            first >= 0 && rv.findViewHolderForAdapterPosition(first) != null
        })
        val story = (rv.adapter as NewsHotAdapter).newsBeanList[first].newsInfo!!
        rv.findViewHolderForAdapterPosition(first)!!.itemView.findViewById<View>(R.id.view_root).performClick()
        // In this flavor the story opens NewsOriginalActivity, which must receive the story's link
        // URL under KEY_DADA.
        val open = NewsTestSupport.nextStarted(NewsOriginalActivity::class.java)
        assertEquals(story.linkUrl, open!!.getStringExtra(NewsOriginalActivity.KEY_DADA))
    }

    /**
     * An article shows its text and image parts and a recommended list, local stories of the
     * user's city first; "view all" opens the original in a web view.
     */
    @Test
    fun articleShowsContentRecommendationsAndOriginal() {
        // Saves Lakeside as the user's city before the article loads, so the recommended list can
        // be checked for its local stories.
        CityOrient.saveCity(lat = 41.9, lng = -87.6, cityName = "Lakeside", stateName = "Lake District")
        // A feed item as the lists hand it on: the summary only, so the article is fetched by id.
        val info = runBlocking { NewsData.requestLocalNewsList(null, null, null) }!!.list!!.first()
        // The story goes in as JSON under KEY_DADA, together with the ordinal of the INFO source,
        // which is the form NewsDetailsActivity reads.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), NewsDetailsActivity::class.java)
            .putExtra(NewsDetailsActivity.KEY_DADA, GsonUtils.toJson(info))
            .putExtra(NewsDetailsActivity.KEY_SOURCE, NewsDetailsActivity.Companion.Source.INFO.ordinal)
        val details = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup().get()
        val content = details.findViewById<RecyclerView>(R.id.rv_content)
        val recommend = details.findViewById<RecyclerView>(R.id.rv_recommend)
        // Both lists must fill: the parts of the article fetched by id and the recommendations.
        assertTrue("article not loaded", NewsTestSupport.waitUntil {
            (content.adapter?.itemCount ?: 0) > 0 && (recommend.adapter?.itemCount ?: 0) > 0
        })
        val title = details.findViewById<TextView>(R.id.tv_title).text.toString()
        assertTrue(title.isNotEmpty())
        val parts = (content.adapter as com.evdanor.scanner.ui.news.adapter.NewsContentAdapter).data
        // The fetched article must contain at least one image part and at least one text part.
        assertTrue(parts.any { it.contentItemType == NewsData.ContentItemType.IMAGE })
        assertTrue(parts.any { it.contentItemType == NewsData.ContentItemType.TEXT })
        val recommended = (recommend.adapter as NewsRecommendAdapter).newsBeanList.mapNotNull { it.newsInfo }
        // The first recommended story must be tagged with the saved city name, which shows local
        // stories are listed first.
        assertEquals("Lakeside", recommended.first().areaKeywords)

        details.findViewById<View>(R.id.tv_view_all).performClick()
        val original = NewsTestSupport.nextStarted(NewsOriginalActivity::class.java)!!
        val link = original.getStringExtra(NewsOriginalActivity.KEY_DADA)!!
        // The original link must end with the story's own page, news/<id>.html.
        assertTrue(link.endsWith("news/${info.newsId}.html"))
        val page = Robolectric.buildActivity(NewsOriginalActivity::class.java, original).setup().get()
        val web = page.findViewById<android.webkit.WebView>(R.id.web_view)
        // The web view's shadow records the last URL loaded, which must be exactly the link handed
        // over.
        assertEquals(link, Shadows.shadowOf(web).lastLoadedUrl)
    }

    /** The read-news feed shows the stored stories 12 at a time; reaching the end loads page 2. */
    @Test
    fun readNewsFeedLoadsTheNextPageAtTheEnd() {
        // runBlocking waits for the suspend request and the DAO writes to finish before the
        // activity is built.
        runBlocking {
            // 15 read stories, as opening an article stores them (newest last).
            val story = NewsData.requestLocalNewsList(null, null, null)!!.list!!.first()
            val dao = DataDatabase.getInstance().newsDao()
            // Emptying the table first keeps the count at exactly 15, whatever earlier tests
            // stored.
            dao.deleteAll()
            for (i in 1..15) {
                val info = story.copy(newsId = i.toLong(), title = "Story $i")
                // The last value rises with i, from 1001 for story 1 to 1015 for story 15, and the
                // feed's order follows it: story 15 comes first.
                dao.insertOrUpdate(NewsEntity(i.toLong(), GsonUtils.toJson(info), 1000L + i))
            }
        }
        val activity = Robolectric.buildActivity(NewsReadActivity::class.java).setup().get()
        val rv = activity.findViewById<RecyclerView>(R.id.rv_data)
        val adapter = rv.adapter as NewsRecommendAdapter
        fun stories() = adapter.newsBeanList.mapNotNull { it.newsInfo?.title }
        // stories() counts only beans with newsInfo, so any other adapter items do not affect the
        // count of 12.
        assertTrue(NewsTestSupport.waitUntil { stories().size == 12 })
        assertEquals("Story 15", stories().first())

        // Scrolling to the last adapter position triggers the next-page load; of the 15 stored
        // stories, 12 are already shown, so page 2 adds 3.
        rv.scrollToPosition(adapter.itemCount - 1)
        assertTrue("page 2 not loaded", NewsTestSupport.waitUntil { stories().size == 15 })
        // Story 1, the lowest of the rising values, must end the list once page 2 is appended.
        assertEquals("Story 1", stories().last())
    }
}

/*
 * Turns news timestamps into short relative or dated labels, and splits article text into one row
 * per rendered line with native ad rows mixed in. parseRow measures text with the TextView the
 * caller passes in, so it overwrites that view's text and splits lines at the view's current
 * width. Its ad counter runs across all text items in one call.
 */
package com.evdanor.scanner.ui.news.utils

import android.content.Context
import android.widget.TextView

import com.evdanor.scanner.R
import com.evdanor.scanner.ad.AdControl
import com.evdanor.scanner.model.NewsData
import com.evdanor.scanner.utils.DateUtils
import com.evdanor.scanner.utils.NetTime

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import poly.ad.core.ADType

object NewsUtil {

    /**
     * Picks a label by age. Under a minute gives the "now" string, under an hour gives minutes,
     * under a day gives hours, and anything older gives a date. For example, a distanceHour of 5
     * fills App_hoursago with "5H ".
     */
    fun getHowLongAgo(context: Context, time:Long): String{
        val todayYear= Calendar.getInstance().get(Calendar.YEAR)

        // Both distances are measured from NetTime.timeMillis, while todayYear comes from the
        // device clock.
        val distanceHour= DateUtils.getTimeDistance(NetTime.timeMillis,time, 60*60*1000)
        val distanceMin= DateUtils.getTimeDistance(NetTime.timeMillis,time, 60*1000)
        var showSrc=""
        if (distanceHour<1){
            showSrc = if (distanceMin<1){
                context.getString(R.string.App_Date_Now)
            }else{
                context.getString(R.string.App_hoursago, "$distanceMin"+"Min ")
            }
        } else if (distanceHour<24){
            showSrc = context.getString(R.string.App_hoursago, "$distanceHour"+"H ")
        }else{
            val timeYear=SimpleDateFormat("yyyy").format(Date(time))
            // The year is dropped only for items in the current year, giving "MM/dd" instead of
            // "yyyy/MM/dd" in the default locale and time zone.
            val format = if (timeYear == todayYear.toString()) SimpleDateFormat("MM/dd") else SimpleDateFormat("yyyy/MM/dd")
            showSrc= format.format(Date(time)).toString()
        }
        return showSrc

    }

    /**
     * Items that are not TEXT are copied through unchanged and do not advance ref.
     */
    fun parseRow(
        contentList: List<NewsData.NewsContentMulti>,
        textView: TextView,
    ): List<NewsData.NewsContentMulti> {
        val mutableList = mutableListOf<NewsData.NewsContentMulti>()
        // Counts the text rows emitted so far across the whole list; addAdRow reads it after each
        // increment.
        var ref = 0

        // Inserts a native ad row after the 12th text line and then after every 20 further lines
        fun addAdRow() {
            // Below 12, ref - 12 is negative with a non-zero remainder, so no ad comes earlier. At
            // ref 12, a refused News_12lines check falls through to News_20lines because 0 % 20 is
            // 0. Later checks come at 32, 52 and so on.
            if (ref == 12 && AdControl.isCanShow(ADType.NATIVE, "News_12lines")) {
                mutableList.add(
                    NewsData.NewsContentMulti(
                        NewsData.ContentItemType.AD,
                        "",
                        "News_12lines"
                    )
                )
            } else if ((ref - 12) % 20 == 0 && AdControl.isCanShow(ADType.NATIVE, "News_20lines")) {
                mutableList.add(
                    NewsData.NewsContentMulti(
                        NewsData.ContentItemType.AD,
                        "",
                        "News_20lines"
                    )
                )
            }
        }

        contentList.forEach {
            if (it.contentItemType == NewsData.ContentItemType.TEXT) {
                textView.text = it.content
                // Line breaks come from the view's layout; when there is no layout yet, the whole
                // content becomes one row.
                textView.layout?.let { layout ->
                    val lineCount = layout.lineCount
                    for (i in 0 until lineCount) {
                        val start = layout.getLineStart(i)
                        val end = layout.getLineEnd(i)
                        val lineText = textView.text.subSequence(start, end).toString()
                            .replace("\n", "")

                        mutableList.add(
                            NewsData.NewsContentMulti(
                                NewsData.ContentItemType.TEXT,
                                lineText
                            )
                        )
                        ref++

                        addAdRow()

                    }
                } ?: run {
                    mutableList.add(
                        NewsData.NewsContentMulti(
                            NewsData.ContentItemType.TEXT,
                            it.content
                        )
                    )
                    ref++

                    addAdRow()
                }
            } else {
                mutableList.add(it)
            }
        }
        return mutableList
    }
}

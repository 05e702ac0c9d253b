/*
 * Lists the places where news is shown; id keys the per-source push-status rows in
 * requestPagerNews.
 */
package com.evdanor.scanner.ui.news

enum class NewsShowSource(val id: Int) {
    Health(0),
    Newest(3),
    /**
     * 推送消息
     */
    Push(1),

    /**
     * 锁屏冷屏
     */
    PushWakeUp(11),

    /**
     * 锁屏声屏
     */
    PushSleep(12),

    /**
     * 锁屏热点
     */
    PushHot(13),

    Recommend(3),
    Science(5),
    Result(6),
    Home(8),
    Read(7),
    Sleep(10),
}

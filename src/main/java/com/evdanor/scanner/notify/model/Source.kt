/*
 * Names eight origins in the notify model; the entries carry no data.
 */
package com.evdanor.scanner.notify.model

enum class Source {
    ScreenOn,ScreenOff,Unlock,Normal,Alarm,BackGround,FCM,Work;
}

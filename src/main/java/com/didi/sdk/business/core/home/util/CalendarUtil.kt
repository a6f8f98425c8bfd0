package com.didi.sdk.business.core.home.util

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * Writes events with a reminder into the device calendar.
 */
object CalendarUtil {

    /** An event: its text, start and end (epoch milliseconds) and a reminder so many minutes before. */
    data class CalendarEvent(
        val title: String,
        val desc: String,
        val beginMs: Long,
        val endMs: Long,
        val remindMinutes: Int
    )

    /**
     * Inserts the event into the first calendar and returns its id, or null with no calendar or
     * no access.
     */
    fun insert(context: Context, event: CalendarEvent): Long? {
        val resolver = context.contentResolver
        val calendarId = try {
            resolver.query(CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null)
                ?.use { if (it.moveToFirst()) it.getLong(0) else null }
        } catch (e: SecurityException) {
            null
        } ?: return null
        val values = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, event.title)
            put(CalendarContract.Events.DESCRIPTION, event.desc)
            put(CalendarContract.Events.DTSTART, event.beginMs)
            put(CalendarContract.Events.DTEND, event.endMs)
            put(CalendarContract.Events.HAS_ALARM, 1)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventId = resolver.insert(CalendarContract.Events.CONTENT_URI, values)?.lastPathSegment?.toLongOrNull() ?: return null
        resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, event.remindMinutes)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        })
        return eventId
    }
}

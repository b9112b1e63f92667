package com.ixnetro.memorize.data.database.entity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Класс напоминаний. Состоит из:
 * <list>
 *     <li>{@property id} ИД напоминания,</li>
 *     <li>{@property title} имени,</li>
 *     <li>{@property date} даты,</li>
 *     <li>{@property time} время,</li>
 *     <li>{@property nextTrigger} времени до запуска,</li>
 *     <li>{@property enabled} включения,</li>
 *     <li>{@property repeat} повторения,</li>
 *     <li>{@property repeatInterval} интервала повторения.</li>
 * </list>
 */
public final class Reminder {
    /**
     * Получить дату.
     * @return Дата.
     */
    public final String getDate() {
        // Starts as "" rather than null; time does the same.
        return this.date;
    }
    /**
     * Проверка включения.
     * @return Включено ли
     */
    public final boolean getEnabled() {
        return this.enabled;
    }
    /**
     * Получение ИД
     * @return ИД.
     */
    public final long getId() {
        return this.id;
    }
    /**
     * Получение времени до запуска.
     * @return Время до запуска.
     */
    public final long getNextTrigger() {
        // Starts at 1. enabled starts true, repeat false and repeatInterval 0.
        return this.nextTrigger;
    }
    /**
     * Получение проверки на повторение.
     * @return Проверка на повторение.
     */
    public final boolean getRepeat() {
        return this.repeat;
    }
    /**
     * Получение интервала повторения.
     * @return Интервал.
     */
    public final int getRepeatInterval() {
        return this.repeatInterval;
    }
    /**
     * Получение Времени.
     * @return Время.
     */
    public final String getTime() {
        return this.time;
    }
    /**
     * Получение имени.
     * @return Имя.
     */
    public final String getTitle() {
        return this.title;
    }
    /**
     * Установка даты.
     * @param date Дата.
     */
    public final void setDate(String date) {
        Intrinsics.checkNotNullParameter(date, "<set-?>");
        this.date = date;
    }
    /**
     * Установка включения.
     * @param enabled Включение.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    /**
     * Установка ИД.
     * @param id ИД.
     */
    public final void setId(long id) {
        this.id = id;
    }
    /**
     * Установка времени до запуска.
     * @param nextTrigger Время до запуска.
     */
    public final void setNextTrigger(long nextTrigger) {
        this.nextTrigger = nextTrigger;
    }
    /**
     * Установка повторения.
     * @param repeat Повторение.
     */
    public final void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
    /**
     * Установка интервала повторения.
     * @param repeatInterval Интервал.
     */
    public final void setRepeatInterval(int repeatInterval) {
        this.repeatInterval = repeatInterval;
    }
    /**
     * Установка времени.
     * @param time Время.
     */
    public final void setTime(String time) {
        Intrinsics.checkNotNullParameter(time, "<set-?>");
        this.time = time;
    }
    /**
     * Установка названия.
     * @param title Название.
     */
    public final void setTitle(String title) {
        // title has no default and may stay null, unlike date and time.
        this.title = title;
    }
    /**
     * Идентификатор.
     */

    private long id;
    /** Имя. */

    private String title;
    /** Дата. */

    private String date = "";
    /** Время. */

    private String time = "";
    /** Время до запуска. */

    private long nextTrigger = 1;
    /** Включение. */

    private boolean enabled = true;
    /** Повторение. */

    private boolean repeat;
    /** Интервал повторения. */

    private int repeatInterval;

    @Override
    public String toString() {
        // A fresh Reminder prints Reminder(id=0, title=null, date='', time='', nextTrigger=1,
        // enabled=true, repeat=false, repeatInterval=0). Date and time are quoted so an empty
        // value shows as '', but title is not.
        return "Reminder(id=" + id + ", title=" + title + ", date='" + date + "', time='" + time + "', nextTrigger="
                + nextTrigger + ", enabled=" + enabled + ", repeat=" + repeat + ", repeatInterval=" + repeatInterval
                + ")";
    }

}

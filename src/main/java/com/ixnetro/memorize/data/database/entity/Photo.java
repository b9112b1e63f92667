package com.ixnetro.memorize.data.database.entity;

/**
 * Класс Фото.
 */


public final class Photo {
    /**
     * Получение Даты.
     * @return Дату.
     */
    public final Long getDate() {
        // Set when the object is built, from System.currentTimeMillis (milliseconds since the
        // epoch), unless setDate replaces it. It is null only if setDate(null) is called.
        return this.date;
    }

    /**
     * Получение ИД.
     * @return ИД.
     */
    public final long getId() {
        // 0 until setId.
        return this.id;
    }

    /**
     * Получение Md5.
     * @return Md5.
     */
    public final String getMd5() {
        return this.md5;
    }

    /**
     * Получение ИД памяти.
     * @return ИД памяти.
     */
    public final Long getMemoryId() {
        // Starts at 0L rather than null; it is null only if setMemoryId(null) is called.
        return this.memoryId;
    }

    /**
     * Получение пути.
     * @return Путь.
     */
    public final String getPath() {
        return this.path;
    }

    /**
     * Получение типа.
     * @return Тип.
     */
    public final String getType() {
        return this.type;
    }

    /**
     * Установка Даты.
     * @param date Дата.
     */
    public final void setDate(Long date) {
        this.date = date;
    }

    /**
     * Установка ИД.
     * @param id ИД.
     */
    public final void setId(long id) {
        this.id = id;
    }

    /**
     * Установка Md5.
     * @param md5 Md5.
     */
    public final void setMd5(String md5) {
        this.md5 = md5;
    }

    /**
     * Установка ИД памяти.
     * @param memoryId ИД памяти.
     */
    public final void setMemoryId(Long memoryId) {
        this.memoryId = memoryId;
    }

    /**
     * Установка пути.
     * @param path Путь.
     */
    public final void setPath(String path) {
        this.path = path;
    }

    /**
     * Установка Типа.
     * @param type Тип.
     */
    public final void setType(String type) {
        this.type = type;
    }

    /**
     * ИД.
     */

    private long id = 0L;
    /**
     * Дата.
     */

    private Long date = Long.valueOf(System.currentTimeMillis());
    /**
     * Путь.
     */

    private String path;
    /**
     * ИД вопоминания.
     */

    private Long memoryId = 0L;
    /**
     * Тип файла.
     */

    private String type;
    /**
     * Md5 файла.
     */

    private String md5;
}

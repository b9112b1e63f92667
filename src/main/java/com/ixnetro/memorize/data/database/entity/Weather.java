/*
 * Holds one weather record as a mutable id, temperature, code and description. Code and
 * description start as null until set.
 */
package com.ixnetro.memorize.data.database.entity;

public final class Weather {
    public final String getCode() {
        return this.code;
    }

    public final String getDescription() {
        return this.description;
    }

    public final long getId() {
        return this.id;
    }

    public final Double getTemperature() {
        return this.temperature;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setTemperature(Double temperature) {
        this.temperature = temperature;
    }


    private long id;

    /**
     * Starts at 0.0 rather than null, so a new record reports a temperature before one is ever
     * set.
     */
    private Double temperature = (Double) 0.0d;

    private String code;

    private String description;
}

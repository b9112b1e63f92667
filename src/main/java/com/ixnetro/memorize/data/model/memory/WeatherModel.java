/*
 * Gson mapping for a weather response whose "currently" object holds an icon, a summary and a
 * temperature. @Expose matters only when Gson is set to skip fields without it, and getCurrently
 * returns null when the key was absent.
 */
package com.ixnetro.memorize.data.model.memory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class WeatherModel {
    @Expose
    @SerializedName("currently")
    private Currently currently;

    public final class Currently {
        @Expose
        @SerializedName("icon")
        private String icon;
        @Expose
        @SerializedName("summary")
        private String summary;
        @Expose
        @SerializedName("temperature")
        private Double temperature;

        public Currently() {
        }

        public final String getIcon() {
            return this.icon;
        }

        public final String getSummary() {
            return this.summary;
        }

        public final Double getTemperature() {
            return this.temperature;
        }

        public final void setIcon(String icon) {
            this.icon = icon;
        }

        public final void setSummary(String summary) {
            this.summary = summary;
        }

        public final void setTemperature(Double temperature) {
            this.temperature = temperature;
        }
    }

    public WeatherModel() {
    }

    public final Currently getCurrently() {
        return this.currently;
    }
}

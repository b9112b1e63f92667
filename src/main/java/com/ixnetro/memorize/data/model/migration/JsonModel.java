package com.ixnetro.memorize.data.model.migration;

import app.ext.CommonExtensionsKt;

/**
 * Migration models extend this; getJson passes the subclass instance itself to toJson.
 */
public class JsonModel {

    public final String getJson() {
        return CommonExtensionsKt.toJson(this);
    }
}

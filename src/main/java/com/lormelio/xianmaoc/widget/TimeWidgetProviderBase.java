/*
 * Abstract, empty subclass of AppWidgetProvider that adds no behaviour.
 */
package com.lormelio.xianmaoc.widget;

import android.appwidget.AppWidgetProvider;

public abstract class TimeWidgetProviderBase extends AppWidgetProvider {
}

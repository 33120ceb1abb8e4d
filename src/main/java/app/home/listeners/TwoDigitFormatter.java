/*
 * Formats NumberPicker values as decimal strings padded with zeros to at least two digits, so 5
 * shows as "05" while 123 stays "123".
 */
package app.home.listeners;

import android.widget.NumberPicker;

import java.util.Locale;

public final class TwoDigitFormatter implements NumberPicker.Formatter {
    public final int kind;

    public TwoDigitFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public final String format(int value) {
        return String.format(Locale.CHINA, "%02d", value);
    }
}

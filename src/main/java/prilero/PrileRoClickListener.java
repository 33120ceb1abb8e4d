/*
 * Turns a view click into a call to one of ten static handlers on PrileRoFragment. The handler is
 * chosen by an integer fixed when the listener is built. Each handler gets the stored fragment and
 * the clicked view, so the handler, not this class, decides what the click does. Callers must give
 * each view the kind value that matches its purpose.
 */
package prilero;

import android.view.View;

import com.lormelio.xianmaoc.layout.prilero.PrileRoFragment;

/**
 * One listener class serves several views of the fragment. kind selects which fragment handler
 * runs, and the same fragment instance is passed to every handler.
 */
public final class PrileRoClickListener implements android.view.View.OnClickListener {
    /**
     * Values 0 through 8 each select one named handler. Any other value, including negatives,
     * selects the about handler.
     */
    public final int kind;
    public final PrileRoFragment fragment;

    /**
     * The fragment comes before kind here, the reverse of the field order. Callers passing two
     * values must keep this order.
     */
    public PrileRoClickListener(PrileRoFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onSleepCycleClick(this.fragment, v);
                break;
            case 1:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onRitualClick(this.fragment, v);
                break;
            case 2:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onDateReminderClick(this.fragment, v);
                break;
            case 3:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onStopwatchClick(this.fragment, v);
                break;
            case 4:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onTimerClick(this.fragment, v);
                break;
            case 5:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onToggleComponentClick(this.fragment, v);
                break;
            case 6:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onFeedbackClick(this.fragment, v);
                break;
            case 7:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onPrivacyClick(this.fragment, v);
                break;
            case 8:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onAgreementClick(this.fragment, v);
                break;
            // Catch-all branch: kind 9 or -1 both land here, so a wrong kind shows the about
            // screen rather than throwing.
            default:
                com.lormelio.xianmaoc.layout.prilero.PrileRoFragment.onAboutClick(this.fragment, v);
                break;
        }
    }
}
